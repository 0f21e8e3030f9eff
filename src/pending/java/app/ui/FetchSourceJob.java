/*
 * Blocks the running thread on a SourceCodeCallable run by a one-off single-thread executor. The
 * callable receives url, 0 and the fragment's adManager, and u() is applied to the returned
 * Document. A null adManager or any failure leaves the literal text "null" in the ref.
 */
package app.ui;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import logging.ErrorLogger;
import kotlin.ResultKt;
import web.SourceCodeCallable;
import kotlin.Unit;
/**
 * Coroutine body that fetches page source for url and writes it as a string into the shared
 * Ref.ObjectRef.
 */
public final class FetchSourceJob extends SuspendLambda implements Function2 {
    /**
     * Shared with the code that built the job; invokeSuspend writes it once, at the very end.
     */
    public final Ref.ObjectRef result;
    public final FacebookFragment model;
    public final String url;

    public FetchSourceJob(Ref.ObjectRef objectRef, FacebookFragment facebookFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.result = objectRef;
        this.model = facebookFragment;
        this.url = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FacebookFragment facebookFragment = this.model;
        return new FetchSourceJob(result, facebookFragment, this.url, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FetchSourceJob job = (FetchSourceJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(continuation);
        // With a null adManager no fetch runs and sourceCodeWeb stays null.
        S1.a_2 javaScriptInterface = this.model.adManager;

        String sourceCodeWeb = null;
        if (javaScriptInterface != null) {
            String str = this.url;
            try {
                // Each run makes its own executor; shutdown in the finally releases its thread
                // even when get throws.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                try {
                    // get blocks until the callable finishes; a failure inside it arrives as
                    // ExecutionException and, like an InterruptedException, is caught below.
                    sourceCodeWeb = ((org.jsoup.nodes.Document) executor.submit(new SourceCodeCallable(str, 0, javaScriptInterface)).get()).u();
                } finally {
                    executor.shutdown();
                }
            } catch (Exception e) {
                ErrorLogger.logError(e, new StringBuilder("getSourceCodeWeb: "), "Functions__");
            }
        }
        // String.valueOf(null) gives the four-letter text "null", so a skipped or failed fetch
        // stores that string rather than a null reference.
        String valueOf = String.valueOf(sourceCodeWeb);
        this.result.t = valueOf;
        return Unit.INSTANCE;
    }
}
