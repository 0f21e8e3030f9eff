package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.teldeto.allsocial.fastsave.bio.activity.ActivityBio;
import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptions;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityDpTabs;
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTag;

import java.util.Map;

/**
 * One class serves several callbacks selected by type. onResult treats type 1 as a scan result and
 * every other type as a permission map. execute opens DpTabs for 2, Captions for 4, Bio for 5, and
 * HashTag for any other type.
 */
public final class ToolsMenuCallback implements androidx.core.widget.j, f.b_2, ads.Action {
    public final int type;
    public final SearchFragment fragment;

    public ToolsMenuCallback(SearchFragment searchFragment, int type) {
        this.type = type;
        this.fragment = searchFragment;
    }

    @Override // f.b_2
    public final void onResult(Object obj) {
        switch (this.type) {
            case 1: {
                I6.t_2 scanIntentResult = (I6.t_2) obj;
                // A result without contents leaves the preference and the page untouched.
                if (scanIntentResult.a != null) {
                    SearchFragment searchFragment = this.fragment;
                    searchFragment.getPrefs().putBoolean("linkSearch", true);
                    String contents = scanIntentResult.a;
                    N9.j.d(contents, "getContents(...)");
                    searchFragment.openUrl(contents);
                }
                break;
            }
            default: {
                Map<String, Boolean> results = (Map) obj;
                N9.j.e(results, "results");
                Object readResult = results.get("android.permission.READ_EXTERNAL_STORAGE");
                Boolean bool = Boolean.TRUE;
                // Both storage entries must be TRUE to take the grant path. A missing key or FALSE
                // falls through to the fallback.
                boolean storageGranted = N9.j.a(readResult, bool) && N9.j.a(results.get("android.permission.WRITE_EXTERNAL_STORAGE"), bool);
                SearchFragment searchFragment = this.fragment;
                if (storageGranted) {
                    searchFragment.markPermissionsGranted();
                    break;
                } else {
                    HomeFragmentCallback callback = new HomeFragmentCallback(searchFragment, 8);
                    N9.j.e(searchFragment, "fragment");
                    Activity activity = searchFragment.getActivity();
                    // The fallback runs only while the fragment is attached and its activity is
                    // neither finishing nor destroyed. Otherwise the denial passes without any
                    // action.
                    if (activity != null && searchFragment.isAdded() && !searchFragment.isDetached()) {
                        try {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                callback.invoke(activity);
                                break;
                            }
                        } catch (Exception e) {
                            // The exception is printed and swallowed, so a failing fallback does
                            // not escape this callback.
                            e.printStackTrace();
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override // ads.Action
    public final void execute() {
        switch (this.type) {
            case 2: {
                androidx.fragment.app.D_2 host = this.fragment;
                // requireActivity throws IllegalStateException when the fragment has no activity,
                // so this must run while the fragment is attached.
                androidx.fragment.app.I_2 activity = host.requireActivity();
                host.startActivity(new Intent(activity, ActivityDpTabs.class));
                break;
            }
            case 4: {
                androidx.fragment.app.D_2 host = this.fragment;
                androidx.fragment.app.I_2 activity = host.requireActivity();
                host.startActivity(new Intent(activity, ActivityCaptions.class));
                break;
            }
            case 5: {
                androidx.fragment.app.D_2 host = this.fragment;
                androidx.fragment.app.I_2 activity = host.requireActivity();
                host.startActivity(new Intent(activity, ActivityBio.class));
                break;
            }
            default: {
                androidx.fragment.app.D_2 host = this.fragment;
                androidx.fragment.app.I_2 activity = host.requireActivity();
                host.startActivity(new Intent(activity, ActivityHashTag.class));
                break;
            }
        }
    }
}
