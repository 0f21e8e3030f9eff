package app.splash;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.Toast;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.model.History;

import java.util.ArrayList;

import app.status.DeleteByUrlTask;
import app.status.StatusRepository;
import app.ui.SearchFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import utils.ExecutorUtils;

/**
 * The options of a history suggestion on the search screen (app.dispatch.TaskDispatcher kind 11
 * builds kind 3 and hands it to ActivityUtils.runWithActivity). invoke gets the chosen code: 2
 * opens the entry's URL, 3 shares it, 4 copies it and 5 deletes the entry from the history and
 * removes its row from the suggestions. Other codes do nothing.
 */
public final class FragmentShowHost implements Function1 {
    public final SearchFragment fragment;
    public final History item;
    public final Ref.IntRef position;
    public final int kind;

    public FragmentShowHost(SearchFragment fragment, History item, Ref.IntRef position, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int code = ((Integer) obj).intValue();
        String hostUrl = this.item.getHostUrl();
        Activity activity = this.fragment.requireActivity();
        switch (code) {
            case 2:
                this.fragment.handleInput(hostUrl);
                break;
            case 3: {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.share));
                intent.setFlags(402653184);
                intent.putExtra("android.intent.extra.TEXT", hostUrl);
                activity.startActivity(Intent.createChooser(intent, "Choose one"));
                break;
            }
            case 4: {
                try {
                    Object systemService = activity.getSystemService("clipboard");
                    ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", hostUrl));
                    }
                } catch (Exception e) {
                }
                Toast.makeText(activity, activity.getString(R.string.link_copied_to_clipboard), Toast.LENGTH_SHORT).show();
                break;
            }
            case 5: {
                StatusRepository repository = this.fragment.getViewModel().repository;
                ExecutorUtils.execute(repository, new DeleteByUrlTask(repository, hostUrl, 2));
                ArrayList items = (ArrayList) this.fragment.suggestionsAdapter.items;
                int index = this.position.element;
                // The row is removed only while the list still has it at that index.
                if (index >= 0 && index < items.size()) {
                    items.remove(index);
                    this.fragment.suggestionsAdapter.notifyItemRemoved(index);
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
