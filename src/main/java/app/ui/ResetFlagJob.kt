/*
 * Waits 500 ms, then clears the shared WhatsappVideosFragment.isRefreshing flag.
 */
package app.ui

import com.teldeto.allsocial.fastsave.fragment.WhatsappVideosFragment

internal suspend fun ResetFlagJob() {
            kotlinx.coroutines.delay(500)
            WhatsappVideosFragment.isRefreshing = false
        }
