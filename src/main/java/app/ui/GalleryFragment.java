/*
 * Displays a list in a one-column grid with a search field, a clear button and a toolbar, all
 * bound from the layout in onCreateView. onViewCreated shows the list field, wires the toolbar's
 * second child, the clear button and a text watcher, then posts a FragmentRunnable. showItems
 * replaces the adapter's items and click handler on each call and restores scrollPosition.
 * resetSearch empties and hides the search field, asks the view model to refresh, and posts
 * another FragmentRunnable.
 */
package app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemHolder;
import app.factory.FragmentViewModelInitializer;
import app.factory.LazyFactory;
import app.instagram.DownloadViewModel;
import app.splash.MultiTypeAdapter;
import app.splash.TextWatcherAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import ui.layout.SearchListBinding;

/**
 * Shows the passed items in a RecyclerView with a search field. viewModel holds a lazy holder:
 * resetSearch casts it to kotlin.Lazy and uses getValue() as the DownloadViewModel.
 */
public final class GalleryFragment extends Fragment {
    public SearchListBinding binding;
    /**
     * Read as one-based: showItems scrolls to index scrollPosition - 1. For example, 5 scrolls to
     * index 4.
     */
    public int scrollPosition;
    public final MultiTypeAdapter adapter;
    /**
     * Passed to showItems in onViewCreated. The adapter then holds this same list object as its
     * items.
     */
    public final ArrayList list;
    public List listOld;
    public final ArrayList filteredList;
    public final Object viewModel;

    public GalleryFragment() {
        // Items start as an empty list, so the adapter has something to hold before showItems
        // runs.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(4, false);
        multiTypeAdapter.items = new ArrayList<>();
        adapter = multiTypeAdapter;
        list = new ArrayList<>();
        listOld = new ArrayList<>();
        filteredList = new ArrayList<>();
        LazyFactory owner = new LazyFactory(this, 29);
        // With LazyThreadSafetyMode.NONE the lazy holder is not synchronized, so it is meant to be
        // read from one thread only.
        viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(12, this, owner));
    }

    public final void showItems(ArrayList list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        // The click handler captures this particular list, so it is rebuilt on each call to match
        // the new items.
        ItemHolder onItemClick = new ItemHolder(13, this, list);
        MultiTypeAdapter adapter = this.adapter;
        adapter.items = list;
        adapter.data = onItemClick;
        adapter.notifyDataSetChanged();
        // A grid with one span, where GallerySpanSizeLookup decides each row's span size.
        GridLayoutManager manager = new GridLayoutManager(requireActivity(), 1);
        manager.setSpanSizeLookup(new GallerySpanSizeLookup(0));
        SearchListBinding binding = this.binding;
        // With no binding, before the view exists or after it is gone, only the adapter is updated
        // and no scroll happens.
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(this.scrollPosition - 1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558536, group, false);
        // Each lookup first records the ID it is about to check, so the exception below names the
        // first absent view.
        int missingId = 2131362397;
        AppCompatImageView clearButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362397);
        if (clearButton != null) {
            missingId = 2131362425;
            AppCompatImageView emptyState = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362425);
            if (emptyState != null) {
                missingId = 2131362912;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362912);
                if (recyclerView != null) {
                    missingId = 2131362950;
                    TextInputEditText searchField = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362950);
                    if (searchField != null) {
                        missingId = 2131363097;
                        MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363097);
                        if (toolbar != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            // The final argument 0 picks this binding's variant; HistoryFragment
                            // passes 1.
                            binding = new SearchListBinding(root, clearButton, emptyState, recyclerView, searchField, toolbar, 0);
                            return root;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Any absent child makes view creation fail outright instead of returning a partial view.
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        showItems(this.list);
        SearchListBinding binding = this.binding;
        ViewGroup toolbar;
        View childAt;
        if (binding != null && (toolbar = binding.toolbar) != null) {
            // The toolbar's child at index 1 gets the click listener. getChildAt returns null when
            // there are fewer children, and then nothing is wired.
            childAt = toolbar.getChildAt(1);
        } else {
            childAt = null;
        }
        if (childAt != null) {
            childAt.setOnClickListener(new FragmentClickListener(this, 0));
        }
        // Posted to the view's queue, so it runs after onViewCreated has returned.
        view.post(new FragmentRunnable(this, 1));
        binding = this.binding;
        if (binding != null) {
            View clearButton = binding.clearButton;
            if (clearButton != null) {
                clearButton.setOnClickListener(new FragmentClickListener(this, 1));
            }
        }
        binding = this.binding;
        if (binding != null) {
            TextView searchField = binding.searchField;
            if (searchField != null) {
                searchField.addTextChangedListener(new TextWatcherAdapter(this, 1));
            }
        }
    }

    public final void resetSearch() {
        SearchListBinding binding = this.binding;
        if (binding != null) {
            Editable text = binding.searchField.getText();
            if (text != null) {
                text.clear();
            }
        }
        binding = this.binding;
        if (binding != null) {
            // 8 is View.GONE.
            binding.searchField.setVisibility(8);
        }
        ((DownloadViewModel) ((kotlin.Lazy) viewModel).getValue()).refresh(true);
        View view = getView();
        if (view != null) {
            // Posted only while the fragment still has a view.
            view.post(new FragmentRunnable(this, 0));
        }
    }
}
