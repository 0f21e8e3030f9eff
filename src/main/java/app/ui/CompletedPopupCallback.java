/*
 * Two unrelated two-argument callbacks, chosen by kind. Kind 0 handles a rename dialog result for
 * a CompletedFragment. Any other kind sets up the search suggestion popup for a SearchFragment.
 * The rename path builds the new file path from the selected video's folder and leaves the rename
 * itself to UpdateVideoNameTask, run on an IO-dispatcher scope. The popup path stores the popup
 * and list, sets layout manager, history adapter, visibility and touch handling, then shows the
 * popup under the search input.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.RecyclerTouchListener;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;
import handlers.SearchItemClickHandler;
import ui.layout.ToolbarScreenBinding;

public final class CompletedPopupCallback implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Cast to CompletedFragment for kind 0 and to SearchFragment for every other kind, so a
     * fragment that does not match its kind fails with ClassCastException when invoked.
     */
    public final androidx.fragment.app.Fragment fragment;

    public CompletedPopupCallback(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Two callbacks share this class; kind selects which one runs.
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                {
                    // first is the confirmation flag and second the typed name; an unconfirmed
                    // dialog does nothing.
                    boolean confirmed = (Boolean) first;
                    String newName = (String) second;
                    if (confirmed) {
                        StringBuilder builder = new StringBuilder();
                        CompletedFragment completedFragment = (CompletedFragment) this.fragment;
                        VideoDetailsBucket selectedBucket = completedFragment.selectedBucket;
                        String videoPath;
                        String folder;
                        if (selectedBucket != null && (videoPath = selectedBucket.getVideoPath()) != null) {
                            // The folder is everything before the last slash, or the whole path if
                            // it has none. Example: /storage/Movies/clip.mp4 renamed to trip.mp4
                            // gives folder /storage/Movies and newPath /storage/Movies/trip.mp4.
                            // newName is appended as typed, so any extension must already be part
                            // of it.
                            folder = kotlin.text.StringsKt.substringBeforeLast(videoPath, "/", videoPath);
                        } else {
                            folder = null;
                        }
                        String newPath = builder.append(folder).append('/').append(newName).toString();
                        // The path is fixed at this point, while UpdateVideoNameTask reads the
                        // selected bucket's id only when it runs.
                        coroutines.CoroutineLaunch.launch(coroutines.CoroutineLaunch.createScope(kotlinx.coroutines.Dispatchers.getIO()), null,
                                new UpdateVideoNameTask(completedFragment, newName, newPath, null), 3);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    PopupWindow popupWindow = (PopupWindow) first;
                    RecyclerView recyclerView = (RecyclerView) second;
                    SearchFragment searchFragment = (SearchFragment) this.fragment;
                    searchFragment.popupWindow = popupWindow;
                    // recyclerView is a static field on SearchFragment, so all its instances share
                    // one list, while popupWindow belongs to this fragment alone.
                    SearchFragment.recyclerView = recyclerView;
                    recyclerView.getAdapter();
                    RecyclerView list = SearchFragment.recyclerView;
                    if (list != null) {
                        // A one-column grid lays the suggestions out as a single vertical list.
                        list.setLayoutManager(new GridLayoutManager(searchFragment.getActivity(), 1));
                    }
                    RecyclerView list2 = SearchFragment.recyclerView;
                    if (list2 != null) {
                        list2.setAdapter(searchFragment.historyAdapter);
                    }
                    // isSuggestionsHidden picks GONE (8) over VISIBLE (0).
                    if (!searchFragment.isSuggestionsHidden) {
                        View listView = SearchFragment.recyclerView;
                        if (listView != null) {
                            listView.setVisibility(0);
                        }
                    } else {
                        View listView = SearchFragment.recyclerView;
                        if (listView != null) {
                            listView.setVisibility(8);
                        }
                    }
                    RecyclerView list3 = SearchFragment.recyclerView;
                    if (list3 != null) {
                        Context context = searchFragment.requireContext();
                        RecyclerView touchTarget = SearchFragment.recyclerView;
                        SearchItemClickHandler listener = new SearchItemClickHandler(searchFragment, 18);
                        // Taps on list items go through RecyclerTouchListener to a
                        // SearchItemClickHandler bound to this fragment.
                        list3.addOnItemTouchListener(new RecyclerTouchListener(context, touchTarget, listener));
                    }
                    PopupWindow popup = searchFragment.popupWindow;
                    if (popup != null) {
                        ToolbarScreenBinding binding = searchFragment.binding;
                        // The popup drops 30 pixels below the search input, with no horizontal
                        // shift.
                        popup.showAsDropDown(binding != null ? (AppCompatEditText) binding.searchInput : null, 0, 30);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
