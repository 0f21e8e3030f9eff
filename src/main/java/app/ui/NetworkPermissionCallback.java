/*
 * Two-stage callback that starts a download from MainFragment depending on the network. Mode 0,
 * built by the first constructor, waits for a true result and then passes a mode 1 copy of itself,
 * carrying the same state, to DownloadUtils.checkDownloadAllowed. Mode 1, on true, enqueues the
 * download when the network fits the wifiOnly setting and otherwise shows a mobile data or
 * no-internet dialog. The dialogShown reference is shared between both copies and whoever created
 * it, so the dialogs on the wifi-only path are shown at most once per reference.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import ads.DownloadUtils;
import app.util.ActivityUtils;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NetworkPermissionCallback implements Function1 {
    /**
     * 0 for the first stage and 1 for the second, fixed by which constructor is used.
     */
    public final int type;
    public final Activity activity;
    public final Boolean wifiOnly;
    public final String networkType;
    public final MainFragment fragment;
    public final GeneralVideoInfo videoInfo;
    /**
     * Mutable flag shared by reference. It is set to true once a wifi-only dialog has been
     * attempted.
     */
    public final Ref.BooleanRef dialogShown;

    public NetworkPermissionCallback(Activity activity, Boolean wifiOnly, String networkType, MainFragment fragment, GeneralVideoInfo videoInfo, Ref.BooleanRef dialogShown) {
        this.type = 0;
        this.activity = activity;
        this.wifiOnly = wifiOnly;
        this.networkType = networkType;
        this.fragment = fragment;
        this.videoInfo = videoInfo;
        this.dialogShown = dialogShown;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        // The argument must be a non-null Boolean. A false result ends either stage with no
        // action.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                if (booleanValue) {
                    String networkType = this.networkType;
                    Ref.BooleanRef booleanRef = this.dialogShown;
                    Boolean bool = this.wifiOnly;
                    MainFragment mainFragment = this.fragment;
                    GeneralVideoInfo generalVideoInfo = this.videoInfo;
                    Activity activity = this.activity;
                    // The argument order matches the second constructor, which sets mode 1. The
                    // first constructor's order would build another mode 0 callback.
                    DownloadUtils.checkDownloadAllowed(activity, new NetworkPermissionCallback(bool, networkType, mainFragment, generalVideoInfo, booleanRef, activity));
                }
                return Unit.INSTANCE;
            default:
                if (booleanValue) {
                    // A null wifiOnly counts as false, so the download is then allowed on either
                    // known network.
                    boolean isWifiOnly = Intrinsics.areEqual(this.wifiOnly, Boolean.TRUE);
                    String networkType2 = this.networkType;
                    MainFragment mainFragment2 = this.fragment;
                    GeneralVideoInfo generalVideoInfo2 = this.videoInfo;
                    if (!isWifiOnly) {
                        // Without the wifi-only setting, only "wifi" and "mobileData" allow the
                        // download. Any other string shows the no-internet dialog on every call,
                        // with no dialogShown guard.
                        if (!networkType2.equals("wifi") && !networkType2.equals("mobileData")) {
                            FragmentActivity requireActivity = mainFragment2.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                            ActivityUtils.showNoInternetDialog(requireActivity);
                        } else {
                            mainFragment2.enqueueDownload(generalVideoInfo2);
                        }
                    } else if (networkType2.equals("wifi")) {
                        mainFragment2.enqueueDownload(generalVideoInfo2);
                    } else {
                        boolean isMobileData = networkType2.equals("mobileData");
                        Ref.BooleanRef booleanRef2 = this.dialogShown;
                        if (isMobileData) {
                            // Skipped when a dialog was already attempted through this reference.
                            if (!booleanRef2.element) {
                                Intrinsics.checkNotNullParameter(mainFragment2, "fragment");
                                Activity hostActivity = mainFragment2.getActivity();
                                // The dialog is only shown while the fragment is attached and its
                                // activity is neither finishing nor destroyed. A failure while
                                // showing it is caught and printed.
                                if (hostActivity != null && mainFragment2.isAdded() && !mainFragment2.isDetached()) {
                                    try {
                                        if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
                                            ActivityUtils.showMobileDataDialog(hostActivity, new WifiResultHandler(mainFragment2, generalVideoInfo2, 0));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Set even when the dialog was not shown because the fragment or
                                // activity was gone, so later calls with the same reference skip
                                // it too.
                                booleanRef2.element = true;
                            }
                        } else if (!booleanRef2.element) {
                            // In wifi-only mode with neither wifi nor mobile data, this uses the
                            // activity given at construction rather than the fragment's.
                            ActivityUtils.showNoInternetDialog(this.activity);
                            booleanRef2.element = true;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public NetworkPermissionCallback(Boolean wifiOnly, String networkType, MainFragment fragment, GeneralVideoInfo videoInfo, Ref.BooleanRef dialogShown, Activity activity) {
        this.type = 1;
        this.wifiOnly = wifiOnly;
        this.networkType = networkType;
        this.fragment = fragment;
        this.videoInfo = videoInfo;
        this.dialogShown = dialogShown;
        this.activity = activity;
    }
}
