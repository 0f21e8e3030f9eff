/*
 * Handles clicks on several controls of an InstagramHdFragment, with kind selecting the behaviour.
 * Every branch except kind 2 first increments the shared SharedState.clickCount. Kinds 0 and 1
 * post a FragmentDialogRunnable to the fragment's view, so the action runs on a later pass of the
 * UI thread; kind 2 toggles the Instagram login state kept in SharedPreferences; kind 3 shows an
 * onboarding dialog; kind 4 pops the fragment; kind 5 opens the Instagram website; any other kind
 * pops the fragment and sends the site URL to the view model.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.teldeto.allsocial.fastsave.activity.ActivityLoginInstagram;

import java.util.List;

import ads.PrefsHolder;
import ads.SharedState;
import app.download.ui.OnBoardingInstaFragment;
import kotlin.jvm.internal.Intrinsics;
import ui.layout.ToolbarScreenBinding;

public final class InstagramClickListener implements View.OnClickListener {
    public final int kind;
    public final InstagramHdFragment fragment;

    public InstagramClickListener(InstagramHdFragment instagramHdFragment, int i) {
        this.kind = i;
        this.fragment = instagramHdFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentManager fragmentManager;
        String str;
        ToolbarScreenBinding toolbarScreenBinding;
        ToolbarScreenBinding toolbarScreenBinding2;
        ToolbarScreenBinding toolbarScreenBinding3;
        switch (this.kind) {
            case 0:
                // Counts the click in shared static state that all listeners update.
                SharedState.clickCount++;
                InstagramHdFragment instagramHdFragment = this.fragment;
                View view2 = instagramHdFragment.getView();
                // When the fragment has no view, the click only raises the count and no runnable
                // is posted.
                if (view2 != null) {
                    view2.post(new FragmentDialogRunnable(instagramHdFragment, 0));
                    break;
                }
                break;
            case 1:
                SharedState.clickCount++;
                InstagramHdFragment instagramHdFragment2 = this.fragment;
                View view3 = instagramHdFragment2.getView();
                if (view3 != null) {
                    view3.post(new FragmentDialogRunnable(instagramHdFragment2, 1));
                    break;
                }
                break;
            case 2:
                // z is true only when preferences are loaded and the login flag is set; missing
                // preferences count as logged out and lead to the login screen.
                boolean z = PrefsHolder.prefs != null && PrefsHolder.prefs.getBoolean("instagramLogInHdVideoDownloaderApp", false);
                InstagramHdFragment instagramHdFragment3 = this.fragment;
                if (z) {
                    SharedPreferences sharedPreferences = PrefsHolder.prefs;
                    // Reads the flag a second time; the switch is set checked only when this
                    // second read finds the user not logged in or preferences gone.
                    if (sharedPreferences == null || !sharedPreferences.getBoolean("instagramLogInHdVideoDownloaderApp", false)) {
                        toolbarScreenBinding2 = instagramHdFragment3.binding;
                        if (toolbarScreenBinding2 != null) {
                            ((SwitchMaterial) toolbarScreenBinding2.loginSwitch).setChecked(true);
                        }
                    } else {
                        // Logging out: unchecks the switch, stores the marker below, clears
                        // cookies and blanks each stored session value, then hides the account
                        // area.
                        toolbarScreenBinding = instagramHdFragment3.binding;
                        if (toolbarScreenBinding != null) {
                            ((SwitchMaterial) toolbarScreenBinding.loginSwitch).setChecked(false);
                        }
                        SharedPreferences sharedPreferences2 = PrefsHolder.prefs;
                        if (sharedPreferences2 != null) {
                            SharedPreferences.Editor editorEdit = sharedPreferences2.edit();
                            if (editorEdit != null) {
                                // Stores the string true, not a boolean, under this key.
                                SharedPreferences.Editor editorPutString = editorEdit.putString("fbLogInInstaDownload", "true");
                                if (editorPutString != null) {
                                    editorPutString.apply();
                                }
                            }
                        }
                        // removeAllCookie clears every WebView cookie of the app, not only those
                        // for Instagram.
                        CookieManager.getInstance().removeAllCookie();
                        SharedPreferences sharedPreferences3 = PrefsHolder.prefs;
                        if (sharedPreferences3 != null) {
                            SharedPreferences.Editor editorEdit2 = sharedPreferences3.edit();
                            if (editorEdit2 != null) {
                                // Each change uses its own editor and apply, which writes in the
                                // background, so the edits are not saved as one transaction and a
                                // crash can leave some of them unsaved.
                                SharedPreferences.Editor editorPutBoolean = editorEdit2.putBoolean("instagramLogInHdVideoDownloaderApp", false);
                                if (editorPutBoolean != null) {
                                    editorPutBoolean.apply();
                                }
                            }
                        }
                        SharedPreferences sharedPreferences4 = PrefsHolder.prefs;
                        if (sharedPreferences4 != null) {
                            SharedPreferences.Editor editorEdit3 = sharedPreferences4.edit();
                            if (editorEdit3 != null) {
                                // Session values are overwritten with empty strings rather than
                                // removed, so later reads get an empty string, not their default.
                                SharedPreferences.Editor editorPutString2 = editorEdit3.putString("instagramCookiesHdVideoDownloaderApp", "");
                                if (editorPutString2 != null) {
                                    editorPutString2.apply();
                                }
                            }
                        }
                        SharedPreferences sharedPreferences5 = PrefsHolder.prefs;
                        if (sharedPreferences5 != null) {
                            SharedPreferences.Editor editorEdit4 = sharedPreferences5.edit();
                            if (editorEdit4 != null) {
                                SharedPreferences.Editor editorPutString3 = editorEdit4.putString("instagramDsUserIdHdVideoDownloaderApp", "");
                                if (editorPutString3 != null) {
                                    editorPutString3.apply();
                                }
                            }
                        }
                        SharedPreferences sharedPreferences6 = PrefsHolder.prefs;
                        if (sharedPreferences6 != null) {
                            SharedPreferences.Editor editorEdit5 = sharedPreferences6.edit();
                            if (editorEdit5 != null) {
                                SharedPreferences.Editor editorPutString4 = editorEdit5.putString("instagramSessionIdHdVideoDownloaderApp", "");
                                if (editorPutString4 != null) {
                                    editorPutString4.apply();
                                }
                            }
                        }
                        SharedPreferences sharedPreferences7 = PrefsHolder.prefs;
                        if (sharedPreferences7 != null) {
                            SharedPreferences.Editor editorEdit6 = sharedPreferences7.edit();
                            if (editorEdit6 != null) {
                                SharedPreferences.Editor editorPutString5 = editorEdit6.putString("instagramCsrfTokenHdVideoDownloaderApp", "");
                                if (editorPutString5 != null) {
                                    editorPutString5.apply();
                                }
                            }
                        }
                        // Hides the account view, progress bar and list one by one, each only if
                        // the binding still exists; 8 is View.GONE.
                        toolbarScreenBinding3 = instagramHdFragment3.binding;
                        if (toolbarScreenBinding3 != null) {
                            toolbarScreenBinding3.accountView.setVisibility(8);
                        }
                        ToolbarScreenBinding toolbarScreenBinding4 = instagramHdFragment3.binding;
                        if (toolbarScreenBinding4 != null) {
                            ((LinearProgressIndicator) toolbarScreenBinding4.progressIndicator).setVisibility(8);
                        }
                        ToolbarScreenBinding toolbarScreenBinding5 = instagramHdFragment3.binding;
                        if (toolbarScreenBinding5 != null) {
                            ((RecyclerView) toolbarScreenBinding5.recyclerView).setVisibility(8);
                        }
                    }
                } else {
                    // Opens the login activity with request code 100; its result comes back
                    // through the fragment's onActivityResult.
                    instagramHdFragment3.startActivityForResult(new Intent(instagramHdFragment3.getContext(), (Class<?>) ActivityLoginInstagram.class), 100);
                }
                break;
            case 3:
                SharedState.clickCount++;
                DialogFragment onBoardingInstaFragment = new OnBoardingInstaFragment();
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    fragmentManager = activity.getSupportFragmentManager();
                } else {
                    fragmentManager = null;
                }
                // checkNotNull throws when the fragment has no activity, so this click fails with
                // an exception instead of doing nothing.
                Intrinsics.checkNotNull(fragmentManager);
                str = "onBoardingInsta_fragment";
                onBoardingInstaFragment.show(fragmentManager, str);
                break;
            case 4:
                SharedState.clickCount++;
                this.fragment.popFragment();
                break;
            case 5:
                SharedState.clickCount++;
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null && fragment.isAdded() && !fragment.isDetached()) {
                    try {
                        if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                            PackageManager packageManager = activity2.getPackageManager();
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("https://www.instagram.com/"));
                            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which limits the query
                            // to activities that accept the default category.
                            List<ResolveInfo> listQueryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
                            Intrinsics.checkNotNullExpressionValue(listQueryIntentActivities, "queryIntentActivities(...)");
                            // Both branches start an ACTION_VIEW intent for the same URL; if no
                            // activity can handle it, startActivity throws
                            // ActivityNotFoundException, which the catch below prints.
                            if (listQueryIntentActivities.isEmpty()) {
                                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/")));
                            } else {
                                fragment.startActivity(intent);
                            }
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                SharedState.clickCount++;
                InstagramHdFragment instagramHdFragment4 = this.fragment;
                // Unlike kind 4, the pop is followed by a URL request, so the view model is read
                // after popFragment has already been called.
                instagramHdFragment4.popFragment();
                str = "https://www.instagram.com";
                instagramHdFragment4.getViewModel().urlRequest.g(str);
                break;
        }
    }
}
