/*
 * Turns result and action callbacks into work on one SearchFragment, with the fragment and type
 * fixed at construction. A scan result with contents sets the linkSearch preference and hands the
 * text to the fragment's openUrl. A permission map with both storage permissions granted calls
 * markPermissionsGranted; otherwise a HomeFragmentCallback with code 8 is run on the host
 * activity, only while fragment and activity are still alive. execute starts a screen from the
 * fragment's host activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.teldeto.allsocial.fastsave.bio.activity.ActivityBio;
import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptions;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityDpTabs;
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTag;

import java.util.Map;

/**
 * One class serves several callbacks selected by type. onActivityResult treats type 1 as a scan result and
 * every other type as a permission map. execute opens DpTabs for 2, Captions for 4, Bio for 5, and
 * HashTag for any other type.
 */
public final class ToolsMenuCallback implements androidx.activity.result.ActivityResultCallback, ads.Action {
    /**
     * Values that match no case fall to the default branch, so 3 in execute opens HashTag and 2 in
     * onActivityResult is read as a permission map.
     */
    public final int type;
    public final SearchFragment fragment;

    public ToolsMenuCallback(SearchFragment searchFragment, int type) {
        this.type = type;
        this.fragment = searchFragment;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 1: {
                com.journeyapps.barcodescanner.ScanIntentResult scanIntentResult = (com.journeyapps.barcodescanner.ScanIntentResult) obj;
                // Null contents, as when the scan is cancelled, leave both the preference and
                // navigation untouched.
                if (scanIntentResult.getContents() != null) {
                    SearchFragment searchFragment = this.fragment;
                    // Written before openUrl, so the flag is already set while openUrl runs.
                    searchFragment.getPrefs().putBoolean("linkSearch", true);
                    String contents = scanIntentResult.getContents();
                    // Throws if getContents, called a second time here, returns null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contents, "getContents(...)");
                    searchFragment.openUrl(contents);
                }
                break;
            }
            default: {
                // Unchecked cast: keys are permission names and values are grant results.
                Map<String, Boolean> results = (Map) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(results, "results");
                Object readResult = results.get("android.permission.READ_EXTERNAL_STORAGE");
                Boolean bool = Boolean.TRUE;
                // areEqual tolerates null, so a missing key counts as denied; a map holding only
                // READ=true gives false.
                boolean storageGranted = kotlin.jvm.internal.Intrinsics.areEqual(readResult, bool) && kotlin.jvm.internal.Intrinsics.areEqual(results.get("android.permission.WRITE_EXTERNAL_STORAGE"), bool);
                SearchFragment searchFragment = this.fragment;
                if (storageGranted) {
                    searchFragment.markPermissionsGranted();
                    break;
                } else {
                    HomeFragmentCallback callback = new HomeFragmentCallback(searchFragment, 8);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchFragment, "fragment");
                    Activity activity = searchFragment.getActivity();
                    // Runs the callback only while the fragment is added and not detached and the
                    // activity is neither finishing nor destroyed; otherwise the denial passes
                    // with no action.
                    if (activity != null && searchFragment.isAdded() && !searchFragment.isDetached()) {
                        try {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                callback.invoke(activity);
                                break;
                            }
                        } catch (Exception e) {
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
                androidx.fragment.app.Fragment host = this.fragment;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so execute must run while it is.
                androidx.fragment.app.FragmentActivity activity = host.requireActivity();
                host.startActivity(new Intent(activity, ActivityDpTabs.class));
                break;
            }
            case 4: {
                androidx.fragment.app.Fragment host = this.fragment;
                androidx.fragment.app.FragmentActivity activity = host.requireActivity();
                host.startActivity(new Intent(activity, ActivityCaptions.class));
                break;
            }
            case 5: {
                androidx.fragment.app.Fragment host = this.fragment;
                androidx.fragment.app.FragmentActivity activity = host.requireActivity();
                host.startActivity(new Intent(activity, ActivityBio.class));
                break;
            }
            default: {
                androidx.fragment.app.Fragment host = this.fragment;
                androidx.fragment.app.FragmentActivity activity = host.requireActivity();
                host.startActivity(new Intent(activity, ActivityHashTag.class));
                break;
            }
        }
    }
}
