/*
 * Click handler for a VideoListFragment toolbar, where type picks the action. Type 0 counts the
 * click and calls handleBack, type 1 counts the click and toggles a select-all mode, and any other
 * type lifts the search view's width cap. Selection state lives on the fragment's videos,
 * selectedItems and selectionMode, and the fragment's adapter is given the new mode.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import ads.SharedState;
import app.binding.SearchBinding;

public final class ToolbarClickListener2 implements View.OnClickListener {
    /**
     * Only 0 and 1 raise SharedState.clickCount; every other value takes the search-width path.
     */
    public final int type;
    public final VideoListFragment fragment;

    public ToolbarClickListener2(VideoListFragment model, int i) {
        this.type = i;
        this.fragment = model;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SharedState.clickCount++;
                this.fragment.handleBack();
                return;
            case 1:
                SharedState.clickCount++;
                    VideoListFragment model = this.fragment;
                    // With an empty video list only a toast is shown; selectionMode, selectedItems
                    // and the title stay unchanged.
                    if (!model.videos.isEmpty()) {
                        ArrayList selectedItems = model.selectedItems;
                        // Clearing first means entering adds exactly the current videos with no
                        // leftovers, and leaving starts from an empty list before resetSelection
                        // runs.
                        selectedItems.clear();
                        // Toggle selection mode; entering it selects every video
                        boolean wasSelecting = model.selectionMode;
                        // selecting holds the new mode and wasSelecting the old one; the branch
                        // below keys on the old value.
                        boolean selecting = model.selectionMode = !wasSelecting;

                        if (!wasSelecting) {
                            SearchBinding binding = model.binding;
                            if (binding != null) {
                            ((MaterialButton) binding.actionButton).setVisibility(View.VISIBLE);
                           }
                            SearchBinding binding2 = model.binding;
                            if (binding2 != null) {
                                ((SearchView) binding2.searchView).setVisibility(View.GONE);
                            }
                            SearchBinding binding3 = model.binding;
                            // setPadding takes raw pixels, so the 160 bottom padding is not scaled
                            // for screen density.
                            if (binding3 != null) {
                                ((RecyclerView) binding3.recyclerView).setPadding(0, 0, 0, 160);
                            }
                            selectedItems.addAll(model.videos);
                        } else {
                            model.resetSelection();
                        }
                        SearchBinding binding4 = model.binding;
                        // The title shows the list size, so entering with 12 videos gives "12 "
                        // followed by the string resource text.
                        if (binding4 != null) {
                            ((Toolbar) binding4.toolbar).setTitle(selectedItems.size()+" "+model.getString(2132017771));
                        }
                        // The adapter receives the new mode only after the list and title are
                        // updated.
                        model.adapter.setSelectionMode(selecting);
                    } else {
                        String string = model.getString(2132017714);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        FragmentActivity requireActivity = model.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        Toast.makeText(requireActivity, string, 0).show();
                    }
                    return;

            default:
                    SearchBinding binding5 = this.fragment.binding;
                    if (binding5 != null) {
                    SearchView searchView = (SearchView) binding5.searchView;
                    if (searchView != null) {
                    // Integer.MAX_VALUE removes SearchView's default maximum width so it can
                    // stretch across the toolbar.
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    }
                }
                return;
        }
    }
}
