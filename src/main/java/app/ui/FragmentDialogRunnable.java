/*
 * Defers one of four UrlActionHandler actions on an InstagramHdFragment until run is called, for
 * example after InstagramClickListener posts it to the fragment's view. kind picks the handler
 * code: 0 gives 4, 1 gives 3, 2 gives 5, and any other value gives 9. Each branch passes the host
 * activity to the handler only while the fragment is added and not detached and the activity is
 * neither finishing nor destroyed. Otherwise the action is dropped without any message.
 */
package app.ui;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentDialogRunnable implements Runnable {
    /**
     * Chooses the branch in run; any value outside 0 to 2 goes to the default branch with handler
     * code 9.
     */
    public final int kind;
    public final InstagramHdFragment fragment;

    public FragmentDialogRunnable(InstagramHdFragment instagramHdFragment, int i) {
        this.kind = i;
        this.fragment = instagramHdFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                InstagramHdFragment instagramHdFragment2 = this.fragment;
                UrlActionHandler urlActionHandler = new UrlActionHandler(instagramHdFragment2, 4);
                Intrinsics.checkNotNullParameter(instagramHdFragment2, "fragment");
                Activity activity = instagramHdFragment2.getActivity();
                // Fragment state is checked before the activity is used, so a runnable that fires
                // after the fragment was removed does nothing.
                if (activity != null && instagramHdFragment2.isAdded() && !instagramHdFragment2.isDetached()) {
                    try {
                        // Exceptions from the activity checks or the handler are caught and
                        // printed, so run does not throw them to whoever executes it.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            urlActionHandler.invoke(activity);
                            // This break leaves the switch at once; when the activity check fails,
                            // control reaches the break after the if block instead, with the same
                            // result.
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                InstagramHdFragment instagramHdFragment3 = this.fragment;
                // Same guarded call as case 0, with handler code 3.
                UrlActionHandler urlActionHandler2 = new UrlActionHandler(instagramHdFragment3, 3);
                Intrinsics.checkNotNullParameter(instagramHdFragment3, "fragment");
                Activity activity2 = instagramHdFragment3.getActivity();
                if (activity2 != null && instagramHdFragment3.isAdded() && !instagramHdFragment3.isDetached()) {
                    try {
                        if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                            urlActionHandler2.invoke(activity2);
                            break;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case 2:
                InstagramHdFragment instagramHdFragment4 = this.fragment;
                // Same guarded call as case 0, with handler code 5.
                UrlActionHandler urlActionHandler3 = new UrlActionHandler(instagramHdFragment4, 5);
                Intrinsics.checkNotNullParameter(instagramHdFragment4, "fragment");
                Activity activity3 = instagramHdFragment4.getActivity();
                if (activity3 != null && instagramHdFragment4.isAdded() && !instagramHdFragment4.isDetached()) {
                    try {
                        if (!activity3.isFinishing() && !activity3.isDestroyed()) {
                            urlActionHandler3.invoke(activity3);
                            break;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                break;
            default:
                InstagramHdFragment instagramHdFragment5 = this.fragment;
                // Same guarded call as case 0, with handler code 9; any kind outside 0 to 2 ends
                // up here.
                UrlActionHandler urlActionHandler4 = new UrlActionHandler(instagramHdFragment5, 9);
                Intrinsics.checkNotNullParameter(instagramHdFragment5, "fragment");
                Activity activity4 = instagramHdFragment5.getActivity();
                if (activity4 != null && instagramHdFragment5.isAdded() && !instagramHdFragment5.isDetached()) {
                    try {
                        if (!activity4.isFinishing() && !activity4.isDestroyed()) {
                            urlActionHandler4.invoke(activity4);
                            break;
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                break;
        }
    }
}
