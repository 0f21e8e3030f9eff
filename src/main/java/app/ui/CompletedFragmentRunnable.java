/*
 * Runs deferred UI tasks for CompletedFragment, one per kind: clearing the selection, a guarded
 * start of CompletedFragmentCallback kind 7, a toast, a one-shot PIN request with notification
 * cleanup, and the default reset of the empty-state views. Tasks that need the activity first
 * check that the fragment is added and not detached and that the activity is neither finishing nor
 * destroyed. They print and swallow any exception from that point on.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ads.DownloadUtils;
import app.instagram.DownloadViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.services.AdvanceDownloaderService;
import kotlin.jvm.internal.Intrinsics;
import ui.layout.CompletedBinding;

/** Deferred tasks of {@link CompletedFragment}; {@code kind} selects which one runs. */
public final class CompletedFragmentRunnable implements Runnable {
    /**
     * Values 0 to 3 have their own case; any other value runs the default reset.
     */
    public final int kind;
    public final CompletedFragment fragment;

    public CompletedFragmentRunnable(CompletedFragment completedFragment, int kind) {
        this.kind = kind;
        this.fragment = completedFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.selectedList.clear();
                return;
            // Calls CompletedFragmentCallback kind 7 with the activity only when the lifecycle
            // checks pass; otherwise it returns without doing anything.
            case 1: {
                CompletedFragment completedFragment = this.fragment;
                CompletedFragmentCallback completedFragmentCallback = new CompletedFragmentCallback(completedFragment, 7);
                Intrinsics.checkNotNullParameter(completedFragment, "fragment");
                Activity activity = completedFragment.getActivity();
                if (activity == null || !completedFragment.isAdded() || completedFragment.isDetached()) {
                    return;
                }
                try {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    completedFragmentCallback.invoke(activity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2:
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.fragment.getContext(), this.fragment.getString(2132017784), 0).show();
                return;
            case 3: {
                CompletedFragment completedFragment = this.fragment;
                SharedPreferences sharedPreferences = completedFragment.getPreferences().prefs;
                // The showPrivateFolder flag is consumed: it is reset to false before
                // showPinDialog is posted, so each time the flag is set the dialog is requested
                // once.
                if (sharedPreferences != null && sharedPreferences.getBoolean("showPrivateFolder", false)) {
                    completedFragment.getPreferences().putBoolean("showPrivateFolder", false);
                    DownloadViewModel viewModel = completedFragment.getViewModel();
                    viewModel.showPinDialog.postValue(Boolean.TRUE);
                }
                Activity activity = completedFragment.getActivity();
                if (activity == null || !completedFragment.isAdded() || completedFragment.isDetached()) {
                    return;
                }
                try {
                    // Notifications are cancelled only while AdvanceDownloaderService is not
                    // running.
                    if (activity.isFinishing() || activity.isDestroyed() || DownloadUtils.isServiceRunning(activity, AdvanceDownloaderService.class)) {
                        return;
                    }
                    DownloadUtils.cancelAllNotifications(activity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                // Hides the empty state, stops its Lottie animation and resets the list's bottom
                // padding to 0. This undoes the 170 pixels set by select-all in
                // CompletedFragmentCallback kind 1.
                CompletedFragment completedFragment = this.fragment;
                CompletedBinding completedBinding = completedFragment.binding;
                if (completedBinding != null && ((ConstraintLayout) completedBinding.emptyState) != null) {
                    ((ConstraintLayout) completedBinding.emptyState).setVisibility(8);
                }
                CompletedBinding completedBinding2 = completedFragment.binding;
                if (completedBinding2 != null && ((LottieAnimationView) completedBinding2.lottieView) != null) {
                    ((LottieAnimationView) completedBinding2.lottieView).cancelAnimation();
                }
                CompletedBinding completedBinding3 = completedFragment.binding;
                if (completedBinding3 == null || ((RecyclerView) completedBinding3.recyclerView) == null) {
                    return;
                }
                ((RecyclerView) completedBinding3.recyclerView).setPadding(0, 0, 0, 0);
                return;
            }
        }
    }
}
