/*
 * Lists browsing history, either all of it or one host's entries, in a one-column list with a
 * search field, a clear button and an empty-state image. The title, read from the url argument,
 * picks the source: "History" loads everything through the view model with a callback, and any
 * other value observes hostHistory. filterHistory builds filteredResults as a flat list in which
 * each date string is followed by that date's matching entries. showList hands a list to the
 * adapter, and updateEmptyState switches the views based on the adapter's item count. clearHistory
 * and clearSearch reset the screen and notify the view model.
 */
package app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemHolder;
import kotlin.text.StringsKt;
import app.dispatch2.ActionRunnable;
import app.download.ui.ObserverAdapter;
import app.factory.FragmentViewModelInitializer;
import app.instagram.DownloadViewModel;
import app.splash.MultiTypeAdapter;
import app.splash.TextWatcherAdapter;
import time.TimeUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.teldeto.allsocial.fastsave.model.History;

import java.util.ArrayList;
import java.util.List;

import ui.layout.SearchListBinding;

public final class HistoryFragment extends Fragment {
    public SearchListBinding binding;
    public int historyTabIndex;
    public final MultiTypeAdapter adapter;
    public final ArrayList groupedItems;
    public List allItems;
    public List filteredItems;
    /**
     * filterHistory only appends to this list, and it also scans the list to decide which date
     * headers already exist.
     */
    public final ArrayList filteredResults;
    /**
     * Starts at 1. showList scrolls to scrollPosition - 1 when it is non-zero, so the default
     * shows the top of the list.
     */
    public int scrollPosition;
    /**
     * "History" means the full list. Any other value came from the url argument and selects
     * per-host history.
     */
    public String title;
    public final Object viewModel;

    public HistoryFragment() {
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(6, false);
        multiTypeAdapter.items = new ArrayList<>();
        this.adapter = multiTypeAdapter;
        this.groupedItems = new ArrayList<>();
        this.allItems = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
        this.filteredResults = new ArrayList<>();
        this.scrollPosition = 1;
        this.title = "History";
        ProviderLambda owner = new ProviderLambda(this, 4);
        // The lazy holder uses mode NONE, so it is not synchronized, and getViewModel resolves it
        // on first use.
        this.viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(17, this, owner));
    }

    /**
     * Appends to filteredResults each History whose host URL contains query or, failing that,
     * whose tab host name does, case-sensitively. Before the first match of a day it adds that
     * day's formatted date. For example, two matches on one day and one on the next give [day1,
     * h1, h2, day2, h3]. The header check scans the whole list, so a date added in an earlier call
     * is not repeated.
     */
    public final void filterHistory(String query, List historyList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyList, "list");
        for (History history : (List<History>) historyList) {
            if (StringsKt.contains(history.getHostUrl(), query, false)) {
                // Each day's first match is preceded by its date header
                String convertDateNumTo = TimeUtils.formatTimestamp(history.getTimeStamp());
                if (!(this.filteredResults.contains(convertDateNumTo))) {
                    this.filteredResults.add(convertDateNumTo);
                    this.filteredResults.add(history);
                } else {
                    this.filteredResults.add(history);
                }
            } else {
                // Checked only when the host URL did not match, so an entry matching both fields
                // is added once.
                if ((StringsKt.contains(history.getTabHostName(), query, false))) {
                    String convertDateNumTo = TimeUtils.formatTimestamp(history.getTimeStamp());
                    if (!(this.filteredResults.contains(convertDateNumTo))) {
                        this.filteredResults.add(convertDateNumTo);
                        this.filteredResults.add(history);
                    } else {
                        this.filteredResults.add(history);
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with the same check-and-fail pattern as GalleryFragment: missingId names the
        // first absent view.
        View view = inflater.inflate(2131558545, group, false);
        int missingId = 2131362397;
        AppCompatImageView clearButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362397);
        if (clearButton != null) {
            missingId = 2131362429;
            AppCompatImageView emptyState = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362429);
            if (emptyState != null) {
                missingId = 2131362915;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362915);
                if (recyclerView != null) {
                    missingId = 2131362951;
                    TextInputEditText searchField = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362951);
                    if (searchField != null) {
                        missingId = 2131363098;
                        MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363098);
                        if (toolbar != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            // Variant 1 of the shared SearchListBinding; GalleryFragment passes 0.
                            binding = new SearchListBinding(root, clearButton, emptyState, recyclerView, searchField, toolbar, 1);
                            return root;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String tabName;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Falls back to "History" when there are no arguments, the bundle is empty, or it has no
        // url string.
        if (getArguments() != null) {
            Bundle args = getArguments();
            Bundle urlArgs;
            if (args != null && args.isEmpty() || (urlArgs = getArguments()) == null
                    || (tabName = urlArgs.getString("url")) == null) {
                tabName = "History";
            }
        } else {
            tabName = "History";
        }
        this.title = tabName;
        SearchListBinding binding = this.binding;
        View view2;
        if (binding == null) {
            view2 = null;
        } else {
            // The toolbar's child at index 1 gets the dialog listener when present. getChildAt
            // returns null when there are fewer children.
            view2 = binding.toolbar.getChildAt(1);
        }
        if (view2 != null) {
            view2.setOnClickListener(new DialogClickListener(this, 0));
        }
        // The title string is compared, not whether an argument exists, so a url argument equal to
        // "History" also takes the full-history path.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.title, "History")) {
            binding = this.binding;
            if (binding != null) {
                binding.toolbar.setTitle(getString(2132017450));
            }
            // Full history is delivered through a callback. The other branch observes hostHistory
            // with the view's lifecycle owner, so LiveData stops delivering once that view is
            // destroyed.
            getViewModel().loadAllHistory(new MultiActionCallback(this, 2));
        } else {
            binding = this.binding;
            if (binding != null) {
                binding.toolbar.setTitle(getString(2132017575));
            }
            getViewModel().hostHistory.observe(getViewLifecycleOwner(), new ObserverAdapter(5, new HistoryObserver(this, 0)));
        }
        binding = this.binding;
        if (binding != null) {
            binding.clearButton.setOnClickListener(new DialogClickListener(this, 1));
        }
        binding = this.binding;
        if (binding != null) {
            binding.searchField.addTextChangedListener(new TextWatcherAdapter(this, 3));
        }
    }

    public final void updateEmptyState() {
        // The cast requires items to be an ArrayList; clearHistory and showList both store
        // ArrayLists. With zero items, the search field and clear button become GONE (8) and the
        // empty image VISIBLE (0); otherwise it is the reverse. A null binding just skips that
        // step.
        if (((ArrayList) this.adapter.items).size() == 0) {
            SearchListBinding binding = this.binding;
            if (binding != null) {
                View searchField = binding.searchField;
                if (searchField != null) {
                    searchField.setVisibility(8);
                }
            }
            binding = this.binding;
            if (binding != null) {
                View emptyState = binding.emptyState;
                if (emptyState != null) {
                    emptyState.setVisibility(0);
                }
            }
            binding = this.binding;
            if (binding != null) {
                View clearButton = binding.clearButton;
                if (clearButton != null) {
                    clearButton.setVisibility(8);
                }
            }
        } else {
            SearchListBinding binding = this.binding;
            if (binding != null) {
                View searchField = binding.searchField;
                if (searchField != null) {
                    searchField.setVisibility(0);
                }
            }
            binding = this.binding;
            if (binding != null) {
                View emptyState = binding.emptyState;
                if (emptyState != null) {
                    emptyState.setVisibility(8);
                }
            }
            binding = this.binding;
            if (binding != null) {
                View clearButton = binding.clearButton;
                if (clearButton != null) {
                    clearButton.setVisibility(0);
                }
            }
        }
    }

    public final void clearHistory() {
        ArrayList arrayList = new ArrayList<>();
        MultiTypeAdapter adapter = this.adapter;
        // The old list is replaced by a new empty one rather than cleared, so a list passed to
        // showList is left untouched.
        adapter.items = arrayList;
        adapter.notifyDataSetChanged();
        // postValue delivers to observers later on the main thread, so they see the change after
        // this method returns.
        getViewModel().historyCleared.postValue(Boolean.TRUE);
        // The items were just emptied, so this always takes the empty-state branch.
        updateEmptyState();
    }

    public final DownloadViewModel getViewModel() {
        // The first call creates the view model through the lazy initializer, and later calls
        // return the same instance.
        return (DownloadViewModel) ((kotlin.Lazy) this.viewModel).getValue();
    }

    public final void showList(ArrayList historyList) {
        MultiTypeAdapter adapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyList, "list");
        // Any exception while wiring the adapter or layout manager is printed and swallowed, and
        // whatever was set before it stays in place.
        try {
            adapter.data = new ItemHolder(13, this, historyList);
            adapter.items = historyList;
            adapter.notifyDataSetChanged();
            // A one-column GridLayoutManager used through its LinearLayoutManager type. The scroll
            // requested below is applied when the RecyclerView lays out.
            LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            int position = this.scrollPosition;
            // For example, the default 1 scrolls to index 0, and 0 skips scrolling.
            if (position != 0) {
                layoutManager.scrollToPosition(position - 1);
            }
            SearchListBinding binding = this.binding;
            if (binding != null) {
                binding.recyclerView.setLayoutManager(layoutManager);
            }
            binding = this.binding;
            if (binding != null) {
                binding.recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearSearch() {
        SearchListBinding binding = this.binding;
        if (binding != null) {
            AppCompatEditText searchField = binding.searchField;
            if (searchField != null) {
                Editable text = searchField.getText();
                if (text != null) {
                    text.clear();
                }
            }
        }
        binding = this.binding;
        if (binding != null) {
            View searchField = binding.searchField;
            if (searchField != null) {
                searchField.setVisibility(8);
            }
        }
        // The refresh is requested even when there is no binding or view.
        getViewModel().refresh(true);
        View view = getView();
        if (view != null) {
            // Posted only while the fragment still has a view.
            view.post(new ActionRunnable(this, 19));
        }
    }
}
