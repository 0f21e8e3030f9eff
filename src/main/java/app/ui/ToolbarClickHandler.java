/*
 * Click listener that runs one of five toolbar actions on a host fragment, selected by the
 * actionId fixed at construction. Every branch first increments the shared SharedState.clickCount.
 * Mode 0 calls onToolbarAction. Modes 1 to 3 run an AppActions or TwitterSheetAction callback
 * against the host activity, but only when the fragment is added and not detached and the activity
 * is neither finishing nor destroyed. Any other value shows a PagerSheetFragment dialog.
 */
package app.ui;

import android.view.View;

import ads.SharedState;
import app.actions2.AppActions;
import app.download.ui.PagerSheetFragment;

public final class ToolbarClickHandler implements View.OnClickListener {
    public final int actionId;
    /**
     * Declared as FragmentHost and used below as an androidx Fragment for getActivity, isAdded and
     * isDetached.
     */
    public final FragmentHost fragment;

    public ToolbarClickHandler(FragmentHost androidxFragment, int i) {
        this.actionId = i;
        this.fragment = androidxFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                SharedState.clickCount++;
                fragment.onToolbarAction();
                return;
            case 1:
            SharedState.clickCount++;
            AppActions appActions = new AppActions(10);
                androidx.fragment.app.Fragment targetFragment = fragment;

                androidx.fragment.app.FragmentActivity activity = targetFragment.getActivity();
                if (activity != null) {
                // These nested checks skip the action without any message when the fragment has no
                // activity, is not added or is detached, or when its activity is finishing or
                // destroyed.
                if (targetFragment.isAdded() && !targetFragment.isDetached()) {
                    try {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            appActions.invoke(activity);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            // Case 1 returns here rather than falling through into case 2, including when the
            // activity is null.
            return;
            case 2:
            SharedState.clickCount++;
            // Cases 2 and 3 differ only in the mode number passed to TwitterSheetAction.
            TwitterSheetAction handler = new TwitterSheetAction(fragment, 2);
                androidx.fragment.app.Fragment targetFragment2 = fragment;

                // Fails fast if fragment is null, before any activity lookup.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetFragment2, "fragment");
                androidx.fragment.app.FragmentActivity activity2 = targetFragment2.getActivity();
                if (activity2 != null) {
                if (targetFragment2.isAdded() && !targetFragment2.isDetached()) {
                    try {
                        if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                            handler.invoke(activity2);
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            }
            return;
            case 3:
            SharedState.clickCount++;
            TwitterSheetAction handler2 = new TwitterSheetAction(fragment, 1);
                androidx.fragment.app.Fragment targetFragment3 = fragment;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(targetFragment3, "fragment");
                androidx.fragment.app.FragmentActivity activity3 = targetFragment3.getActivity();
                if (activity3 != null) {
                if (targetFragment3.isAdded() && !targetFragment3.isDetached()) {
                    try {
                        if (!activity3.isFinishing() && !activity3.isDestroyed()) {
                            handler2.invoke(activity3);
                            return;
                        }
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                return;
            }
            return;
            // Covers every actionId other than 0 to 3.
            default:
            SharedState.clickCount++;
            androidx.fragment.app.DialogFragment dialog = new PagerSheetFragment();

            androidx.fragment.app.FragmentActivity hostActivity = fragment.getActivity();
            androidx.fragment.app.FragmentManager supportFragmentManager = hostActivity != null ? hostActivity.getSupportFragmentManager() : null;
            // Throws when the fragment has no activity, since there is then no manager to show the
            // dialog on; the tag names the dialog within that manager.
            kotlin.jvm.internal.Intrinsics.checkNotNull(supportFragmentManager);
            dialog.show(supportFragmentManager, "onBoardingTwitter_fragment");
            // The only branch that ends with break rather than returning.
            break;
        }
    }
}
