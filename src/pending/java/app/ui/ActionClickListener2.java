/*
 * Dispatches clicks on the Facebook fragment's controls by `kind`. Kind 0 posts FacebookViewTask
 * variant 1 and any kind above 5 posts variant 0; 1 switches between logging in and logging out, 2
 * shows the onboarding dialog, 3 closes the fragment, 4 runs an AppActions dialog, and 5 closes
 * the fragment and opens the watch page. Every kind except 1 first increments the shared
 * SharedState.clickCount.
 */
package app.ui;

import ads.PrefsHolder;
import ads.SharedState;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.CookieManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.teldeto.allsocial.fastsave.activity.ActivityFbLogin;

import app.actions2.AppActions;
import app.download.ui.OnBoardingFbFragment;
import app.instagram.DownloadViewModel;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import ui.layout.ToolbarScreenBinding;

public final class ActionClickListener2 implements View.OnClickListener {
    public final FacebookFragment fragment;
    public final int kind;

    public ActionClickListener2(FacebookFragment fragmentVal, int kindVal) {
        this.kind = kindVal;
        this.fragment = fragmentVal;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            SharedState.clickCount++;
            final FacebookFragment fragment = this.fragment;
            View view2 = fragment.getView();
            // getView is null once the fragment's view has been destroyed, and then the click does
            // nothing; post queues the task on the view's UI thread instead of running it inside
            // the click.
            if (view2 != null) {
                view2.post(new FacebookViewTask(fragment, 1));
            }
            return;
            case 1:
            SharedPreferences value = PrefsHolder.prefs;
            // A stored true login flag leads to the logout path; a missing prefs object or a false
            // flag starts the login activity instead.
            if (((value != null ? value.getBoolean("fbLogInInstaDownload", false) : false))) {
                value = PrefsHolder.prefs;
                if (value != null ? !value.getBoolean("fbLogInInstaDownload", false) : true) {
                    ToolbarScreenBinding binding = this.fragment.binding;
                    if (binding != null) {
                        ((SwitchMaterial) binding.switchLogin).setChecked(true);
                    }
                } else {
                    // Logout: unchecks the switch, clears the cookies and the stored login values,
                    // then hides the login layout.
                    ToolbarScreenBinding binding = this.fragment.binding;
                    if (binding != null) {
                        ((SwitchMaterial) binding.switchLogin).setChecked(false);
                    }
                    value = PrefsHolder.prefs;
                    if (value != null) {
                        final android.content.SharedPreferences.Editor editor = value.edit();
                        if (editor != null) {
                            final SharedPreferences.Editor zVal = editor.putString("fbLogInInstaDownload", "true");
                            if (zVal != null) {
                                zVal.apply();
                            }
                        }
                    }
                    // removeAllCookie clears every cookie in the app's WebView cookie store, not
                    // just the cookies of one site.
                    CookieManager.getInstance().removeAllCookie();
                    final SharedPreferences sharedPrefs4 = PrefsHolder.prefs;
                    if (sharedPrefs4 != null) {
                        final android.content.SharedPreferences.Editor editor = sharedPrefs4.edit();
                        if (editor != null) {
                            final SharedPreferences.Editor zVal = editor.putBoolean("fbLogInInstaDownload", false);
                            if (zVal != null) {
                                zVal.apply();
                            }
                        }
                    }
                    final SharedPreferences value2 = PrefsHolder.prefs;
                    if (value2 != null) {
                        final android.content.SharedPreferences.Editor editor2 = value2.edit();
                        if (editor2 != null) {
                            final SharedPreferences.Editor zVal = editor2.putString("FbCookiesIdInstaDownload", "");
                            if (zVal != null) {
                                zVal.apply();
                            }
                        }
                    }
                    final ToolbarScreenBinding binding2 = this.fragment.binding;
                    if (binding2 != null) {
                        binding2.loginLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                // Request code 100 lets the fragment pick out this login result in
                // onActivityResult.
                final Intent instStarterObj = new Intent(this.fragment.getContext(), ActivityFbLogin.class);
                this.fragment.startActivityForResult(instStarterObj, 100);
            }
            return;
            case 2:
            SharedState.clickCount++;
            final OnBoardingFbFragment instInstance2 = new OnBoardingFbFragment();
            final FragmentActivity activity = this.fragment.getActivity();
            FragmentManager fragmentManager = null;
            if (activity != null) {
                fragmentManager = activity.getSupportFragmentManager();
            }
            // Throws a NullPointerException when the fragment has no activity, so the dialog is
            // only shown while the fragment is attached.
            Intrinsics.checkNotNull(fragmentManager);
            instInstance2.show(fragmentManager, "onBoardingFb_fragment");
            return;
            case 3:
            SharedState.clickCount++;
            this.fragment.closeFragment();
            return;
            case 4:
            SharedState.clickCount++;
            // The AppActions built with 5 is invoked with the activity as its argument.
            final AppActions dialogAction = new AppActions(5);
            final FacebookFragment fragment2 = this.fragment;
            final Activity activity2 = fragment2.getActivity();
            // The dialog only runs while the fragment is added and not detached and the activity
            // is neither finishing nor destroyed; any exception it throws is printed and
            // swallowed.
            if (activity2 != null && fragment2.isAdded() && !fragment2.isDetached()) {
                try {
                    if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                        dialogAction.invoke(activity2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
            case 5:
            SharedState.clickCount++;
            final FacebookFragment fragment3 = this.fragment;
            // The fragment closes before the page opens.
            fragment3.closeFragment();
            // dialogAction must hold a Lazy whose value is a DownloadViewModel, which is created
            // on the first getValue, or the casts throw.
            final Lazy lazy = (Lazy) fragment3.dialogLazy;
            ((DownloadViewModel) lazy.getValue()).browserHelper.openUrl("https://m.facebook.com/watch/");
            return;
            default:
            SharedState.clickCount++;
            final FacebookFragment fragment4 = this.fragment;
            final View view3 = fragment4.getView();
            if (view3 != null) {
                view3.post(new FacebookViewTask(fragment4, 0));
            }
            return;
        }
    }
}
