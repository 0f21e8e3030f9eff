/*
 * Offers a static bridge that fills in the default for the count argument of processNotification
 * and then forwards the call to the processor.
 */
package app.notification

import com.onesignal.notifications.internal.restoration.impl.c_2
import kotlin.coroutines.Continuation
import payload.NotificationPayload

abstract class NotificationDefaults {
    companion object {
        // Fills in the default of the Int argument when bit 2 of the mask is set
        @JvmStatic
        fun `processNotification$default`(
            processor: NotificationProcessor,
            payload: NotificationPayload,
            count: Int,
            continuation: Continuation<*>,
            defaultMask: Int,
            superMarker: Any?
        ): Any? {
            // A non-null marker signals a super call, which this bridge rejects.
            if (superMarker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: processNotification")
            }
            // For example, a mask of 2 turns any passed count into 0, while a mask of 0 keeps it.
            val actualCount = if ((defaultMask and 2) != 0) 0 else count
            // The cast throws ClassCastException when the processor is not a c_2.
            return (processor as c_2).processNotification(payload, actualCount, continuation)
        }
    }
}
