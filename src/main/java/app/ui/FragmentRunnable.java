/*
 * Runnable with two modes for GalleryFragment. Mode 0 removes the fragment and pops the back
 * stack, but only when it is hosted by MainActivity. Any other mode queues BottomSheetClickHandler
 * mode 5 on the repository's executor. It passes a BookmarkObserver mode 0 as the callback, which
 * expects a LiveData to observe.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.instagram.DownloadViewModel;
import app.status.StatusRepository;

import com.teldeto.allsocial.fastsave.activity.MainActivity;

import utils.ExecutorUtils;

public final class FragmentRunnable implements Runnable {
    public final int mode;
    public final GalleryFragment fragment;

    public FragmentRunnable(GalleryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Fragment fragment = this.fragment;
                // With any other host activity, or none, mode 0 does nothing.
                MainActivity mainAct = fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
                if (mainAct != null) {
                    FragmentManager supportFragmentManager = mainAct.getSupportFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                    // With an empty back stack nothing is removed, so the fragment stays in place.
                    if (supportFragmentManager.getBackStackEntryCount() > 0) {
                        fragmentTransaction.remove(fragment);
                        // commitAllowingStateLoss lets the removal go ahead even after the
                        // activity's state has been saved. The change is then lost if that state
                        // is restored.
                        fragmentTransaction.commitAllowingStateLoss();
                        // popBackStack is asynchronous and is queued after the removal commit.
                        supportFragmentManager.popBackStack();
                    }
                }
                return;
            default:
                GalleryFragment fragment2 = this.fragment;
                StatusRepository repository = ((DownloadViewModel) ((kotlin.Lazy) fragment2.viewModel).getValue()).repository;
                BookmarkObserver observer = new BookmarkObserver(fragment2, 0);
                repository.getClass();
                ExecutorUtils.execute(repository, new BottomSheetClickHandler(5, repository, observer));
                return;
        }
    }
}
