/*
 * Runs one of three FragmentLambda actions for an ActionHostFragment, chosen by kind: 0 uses code
 * 1, 1 uses code 2, and any other value uses code 0. The action receives the host activity only
 * while the fragment is added and not detached and that activity is neither finishing nor
 * destroyed; otherwise run returns without doing anything.
 */
package app.ui;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionRunnable implements Runnable {
    public final int kind;
    public final ActionHostFragment fragment;

    public FragmentActionRunnable(ActionHostFragment actionHostFragment, int i) {
        this.kind = i;
        this.fragment = actionHostFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind is fixed at construction, so one instance always runs the same action each time it
        // is run.
        switch (this.kind) {
            case 0:
                ActionHostFragment actionHostFragment2 = this.fragment;
                FragmentLambda fragmentLambda = new FragmentLambda(actionHostFragment2, 1);
                Intrinsics.checkNotNullParameter(actionHostFragment2, "fragment");
                Activity activity = actionHostFragment2.getActivity();
                // Fragment state is checked first because by the time this runnable runs, the
                // fragment may already be removed and getActivity may return null.
                if (activity != null && actionHostFragment2.isAdded() && !actionHostFragment2.isDetached()) {
                    // Exceptions from the activity checks or the action are printed and swallowed,
                    // so run does not throw them to whoever executes it.
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            fragmentLambda.invoke(activity);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                ActionHostFragment actionHostFragment3 = this.fragment;
                // Same guarded call as case 0, with lambda code 2.
                FragmentLambda fragmentLambda2 = new FragmentLambda(actionHostFragment3, 2);
                Intrinsics.checkNotNullParameter(actionHostFragment3, "fragment");
                Activity activity2 = actionHostFragment3.getActivity();
                if (activity2 != null && actionHostFragment3.isAdded() && !actionHostFragment3.isDetached()) {
                    try {
                        if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                            fragmentLambda2.invoke(activity2);
                            break;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            default:
                ActionHostFragment actionHostFragment4 = this.fragment;
                // Same guarded call as case 0, with lambda code 0; any kind other than 0 or 1 ends
                // up here.
                FragmentLambda fragmentLambda3 = new FragmentLambda(actionHostFragment4, 0);
                Intrinsics.checkNotNullParameter(actionHostFragment4, "fragment");
                Activity activity3 = actionHostFragment4.getActivity();
                if (activity3 != null && actionHostFragment4.isAdded() && !actionHostFragment4.isDetached()) {
                    try {
                        if (!activity3.isFinishing() && !activity3.isDestroyed()) {
                            fragmentLambda3.invoke(activity3);
                            break;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                break;
        }
    }
}
