/*
 * Click handler for GalleryFragment. Mode 0 increments SharedState.clickCount and resets the
 * search. Any other mode hands the host activity to BookmarkObserver mode 1, which passes it to
 * ActivityUtils.whenActivityReady with BookmarkObserver mode 3.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import ads.SharedState;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final GalleryFragment fragment;

    public FragmentClickListener(GalleryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // clickCount is a static counter and rises on every mode-0 click, before
                // resetSearch runs.
                SharedState.clickCount++;
                this.fragment.resetSearch();
                return;
            default:
                GalleryFragment fragment = this.fragment;
                BookmarkObserver observer = new BookmarkObserver(fragment, 1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
                Activity activity = fragment.getActivity();
                // Runs the observer only while the fragment is added and attached and its activity
                // is alive. Exceptions are printed and swallowed.
                if (activity != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            observer.invoke(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }
}
