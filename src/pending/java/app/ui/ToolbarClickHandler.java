package app.ui;

import android.view.View;

import ads.SharedState;
import app.actions2.AppActions;
import app.download.ui.PagerSheetFragment;

/**
 * actionId selects the action. Every branch increments the shared SharedState.clickCount first,
 * even when the action itself is then skipped.
 */
public final class ToolbarClickHandler implements View.OnClickListener {
    public final int actionId;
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
                // The action runs only while the fragment is added, not detached, and its activity
                // is neither finishing nor destroyed. Otherwise the click is dropped without
                // feedback.
                androidx.fragment.app.D_2 targetFragment = fragment;

                androidx.fragment.app.I_2 activity = targetFragment.getActivity();
                if (activity != null) {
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
            return;
            case 2:
            SharedState.clickCount++;
            // Cases 2 and 3 differ only in the mode number passed to ToolbarActivityAction.
            ToolbarActivityAction handler = new ToolbarActivityAction(fragment, 2);
                androidx.fragment.app.D_2 targetFragment2 = fragment;

                N9.j.e(targetFragment2, "fragment");
                androidx.fragment.app.I_2 activity2 = targetFragment2.getActivity();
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
            ToolbarActivityAction handler2 = new ToolbarActivityAction(fragment, 1);
                androidx.fragment.app.D_2 targetFragment3 = fragment;

                N9.j.e(targetFragment3, "fragment");
                androidx.fragment.app.I_2 activity3 = targetFragment3.getActivity();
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
            default:
            SharedState.clickCount++;
            // This case has no attached-state check. It needs a host activity to supply the
            // fragment manager for the sheet, which is shown under a fixed tag.
            androidx.fragment.app.r_2 dialog = new PagerSheetFragment();

            androidx.fragment.app.I_2 hostActivity = fragment.getActivity();
            androidx.fragment.app.d0 supportFragmentManager = hostActivity != null ? hostActivity.q() : null;
            N9.j.b(supportFragmentManager);
            dialog.show(supportFragmentManager, "onBoardingTwitter_fragment");
            break;
        }
    }
}
