/*
 * Opens one of three social web screens inside a search fragment's container, and the variant
 * fixed at construction decides which one. execute reads the activity from the shared reference
 * when it is called, not when the callback is built, so a later assignment to that reference is
 * seen. Each branch sets one static ContentFilter flag and then calls
 * DownloadUtils.loadWebFragment with a new fragment instance and two label strings.
 */
package app.ui;

import android.widget.FrameLayout;

import ads.Action;
import ads.ContentFilter;
import ads.DownloadUtils;
import ui.layout.ToolbarScreenBinding;

public final class AdLoadCallback implements Action {
    /**
     * Selects the branch in execute: 0 loads the Facebook screen, 1 loads the Instagram one, and
     * any other value loads the FragmentHost screen labelled Twitter.
     */
    public final int variant;
    /**
     * A shared mutable holder whose element must be an AppCompatActivity or null, because execute
     * casts it without checking.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef activityRef;
    public final SearchFragment fragment;

    public AdLoadCallback(kotlin.jvm.internal.Ref.ObjectRef activityRef, SearchFragment searchFragment, int i) {
        this.variant = i;
        this.activityRef = activityRef;
        this.fragment = searchFragment;
    }

    @Override
    public final void execute() {
        switch (this.variant) {
            case 0:
                // Nothing loads while element is null. Otherwise it is cast to the appcompat activity
                // type.
                Object obj = this.activityRef.element;
                if (obj != null) {
                    // The flag is already set by the time loadWebFragment runs.
                    ContentFilter.blockSocial = true;
                    androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) obj;
                    // When the fragment has no binding, null is passed as the container instead of
                    // failing at this point.
                    ToolbarScreenBinding toolbarScreenBinding = this.fragment.binding;
                    DownloadUtils.loadWebFragment(activity, toolbarScreenBinding != null ? (FrameLayout) toolbarScreenBinding.container : null, new FacebookFragment(), true, "Facebook", "loadFacebook");
                }
                break;
            case 1:
                Object obj2 = this.activityRef.element;
                if (obj2 != null) {
                    // The same steps as variant 0, but with the ads flag and the Instagram screen.
                    ContentFilter.blockAds = true;
                    androidx.appcompat.app.AppCompatActivity activity2 = (androidx.appcompat.app.AppCompatActivity) obj2;
                    ToolbarScreenBinding toolbarScreenBinding2 = this.fragment.binding;
                    DownloadUtils.loadWebFragment(activity2, toolbarScreenBinding2 != null ? (FrameLayout) toolbarScreenBinding2.container : null, new InstagramHdFragment(), true, "Instagram", "loadInstagram");
                }
                break;
            default:
                Object obj3 = this.activityRef.element;
                if (obj3 != null) {
                    // Any variant other than 0 or 1 takes this branch, setting the redirects flag.
                    ContentFilter.blockRedirects = true;
                    androidx.appcompat.app.AppCompatActivity activity3 = (androidx.appcompat.app.AppCompatActivity) obj3;
                    ToolbarScreenBinding toolbarScreenBinding3 = this.fragment.binding;
                    DownloadUtils.loadWebFragment(activity3, toolbarScreenBinding3 != null ? (FrameLayout) toolbarScreenBinding3.container : null, new FragmentHost(), true, "Twitter", "loadTwitter");
                }
                break;
        }
    }
}
