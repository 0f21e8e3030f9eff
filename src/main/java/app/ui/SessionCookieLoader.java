/*
 * A coroutine body that reads three named values from a cookie string. Only when all three are
 * present does it store the session and user id values in static BrowserFragment fields. It never
 * suspends, so one run of invokeSuspend does all the work.
 */
package app.ui;

import ads.DownloadUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
public final class SessionCookieLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String cookie;

    public SessionCookieLoader(String cookie, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.cookie = cookie;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance carrying the same cookie string.
        return new SessionCookieLoader(this.cookie, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionCookieLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String cookieValue = DownloadUtils.getCookieValue(this.cookie, "sessionid");
        String cookieValue2 = DownloadUtils.getCookieValue(this.cookie, "csrftoken");
        String cookieValue3 = DownloadUtils.getCookieValue(this.cookie, "ds_user_id");
        // The csrftoken value must be present but is not stored. If any of the three values is
        // missing, the static fields keep their previous values.
        if (cookieValue != null && cookieValue2 != null && cookieValue3 != null) {
            BrowserFragment.sessionId = cookieValue;
            BrowserFragment.dsUserId = cookieValue3;
        }
        return Unit.INSTANCE;
    }
}
