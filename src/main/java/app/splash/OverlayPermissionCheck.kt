/*
 * Waits 800 ms, then starts the floating player only if the app is now allowed to draw overlays.
 */
package app.splash

import android.provider.Settings
import com.teldeto.allsocial.fastsave.activity.PlayerActivity
import kotlinx.coroutines.delay

public class OverlayPermissionCheck(private val activity: PlayerActivity) {

    public suspend fun check() {
        delay(800L)
        if (Settings.canDrawOverlays(activity)) {
            activity.startFloatingPlayer()
        }
    }
}
