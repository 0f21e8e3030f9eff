/*
 * Shows one category's frames in a three-column grid built in code, with no layout file. onCreate
 * reads the category id. onViewCreated hands that id to a new CreatorImagesAdapter and observes
 * creatorData under the view's lifecycle, so updates stop when the view is destroyed.
 */
package category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ui.DispatchLambda;
import app.factory.FragmentViewModelInitializer;
import app.factory.LazyFactory;
import app.instagram.DownloadViewModel;
import app.splash.DelegatingObserver;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import store.CreatorImagesAdapter;

/**
 * One tab of the DP creator (CategoryPagerAdapter): the frames of the category whose id is the
 * "category" argument, taken from the activity's view model once the category list has loaded
 * (DispatchLambda kind 5).
 */
public final class CategoryHolder extends Fragment {
    public String categoryId;
    /**
     * Built on the first getValue without locking (LazyThreadSafetyMode.NONE), so it should only
     * be read on the main thread; onViewCreated is the first reader here.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(10, this, new LazyFactory(this, 27)));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, categoryId stays null and the adapter is built with null.
        if (arguments != null) {
            this.categoryId = arguments.getString("category");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        return recyclerView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made each time the view is created; the new observer then receives
        // creatorData's latest value and fills it.
        CreatorImagesAdapter adapter = new CreatorImagesAdapter(this.categoryId);
        ((RecyclerView) view).setAdapter(adapter);
        ((DownloadViewModel) this.viewModel.getValue()).creatorData.observe(getViewLifecycleOwner(),
                new DelegatingObserver(9, new DispatchLambda(5, this, adapter)));
    }
}
