/*
 * Kotlin suspend contract for handling pushes: process takes only a continuation, while
 * processNotification also takes a payload and an int.
 */
package app.notification;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import push.NotificationPayload;

public interface NotificationProcessor {

    Object process(Continuation<? super Unit> continuation);

    Object processNotification(NotificationPayload notificationPayload, int i, Continuation<? super Unit> continuation);
}
