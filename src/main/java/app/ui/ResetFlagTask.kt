/*
 * Waits 500 ms, then sets WhatsappImagesFragment.isRefreshing back to false.
 */
package app.ui

import com.teldeto.allsocial.fastsave.fragment.WhatsappImagesFragment
import kotlinx.coroutines.delay

class ResetFlagTask {
    suspend fun run() {
        delay(500)
        WhatsappImagesFragment.isRefreshing = false
    }
}
