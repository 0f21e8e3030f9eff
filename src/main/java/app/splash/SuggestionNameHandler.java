package app.splash;

import android.view.View;

import com.teldeto.allsocial.fastsave.activity.ActivityUserSuggestion;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;

import app.dispatch2.FragmentWhatsappBinding;
import app.ui.SearchResultsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Answer of a name dialog: (done, name). kind 0: the app-suggestion chips (see below). kind 1: the search results' rename; once the file was
 * renamed, the record of the current item takes the new name and path.
 */
public final class SuggestionNameHandler implements Function2<Object, Object, Unit> {
    public final Object owner;
    public final int kind;

    public SuggestionNameHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object done, Object name) {
        if (this.kind == 0) {
            // kind 0: a chip of the app-suggestion screen was toggled; done = anything still
            // selected, name = "Others" when that chip was just selected (its text field opens).
            ActivityUserSuggestion activity = (ActivityUserSuggestion) this.owner;
            FragmentWhatsappBinding binding = activity.binding;
            if (binding != null) {
                binding.button.setAlpha(Boolean.TRUE.equals(done) ? 1f : 0.5f);
                if (name != null) {
                    binding.second.setVisibility(View.VISIBLE);
                }
            }
        }
        if (this.kind == 1) {
            SearchResultsFragment fragment = (SearchResultsFragment) this.owner;
            VideoDetailsBucket item = fragment.currentItem;
            File file = fragment.currentFile;
            if (Boolean.TRUE.equals(done) && item != null && file != null) {
                String newName = String.valueOf(name);
                File renamed = new File(file.getParentFile(), newName);
                fragment.getViewModel().renameVideo(item.getId(), newName, renamed.getAbsolutePath(), renamed.length(), false);
            }
        }
        return Unit.INSTANCE;
    }
}
