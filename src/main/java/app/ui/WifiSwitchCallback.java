/*
 * Callback that takes a Boolean and, when it is true, sets the stored isWifi preference to false
 * on the in-progress fragment. Mode 0 also calls resumePendingDownloads right after. A false
 * argument does nothing in either mode.
 */
package app.ui;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WifiSwitchCallback implements Function1 {
    public final int mode;
    public final InProgressFragment fragment;

    public WifiSwitchCallback(InProgressFragment inProgressFragment, int i) {
        this.mode = i;
        this.fragment = inProgressFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // The argument must be a Boolean; null or any other type fails here.
                if (((Boolean) obj).booleanValue()) {
                    InProgressFragment inProgressFragment = this.fragment;
                    inProgressFragment.getPreferences().putBoolean("isWifi", false);
                    // Called only after the preference has been written, so it runs with isWifi
                    // already false.
                    inProgressFragment.resumePendingDownloads();
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    this.fragment.getPreferences().putBoolean("isWifi", false);
                }
                return Unit.INSTANCE;
        }
    }
}
