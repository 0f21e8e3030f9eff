/*
 * Coroutine body that works on the bucket shown on the pager's current page. It records whether
 * the bucket's host is threads. When the bucket has a batch id, it passes the activity and a kind
 * 0 DelegatingObserver around an ActionDispatcher to the view model's batch-status object. It
 * finishes without suspending and always returns Unit.
 */
package app.splash;

import ui.layout.TabPagerBinding;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.List;
import java.util.Locale;

public final class LoadBucketsCoroutine extends SuspendLambda implements Function2 {
    public final List buckets;
    public final ShowWhatsappData activity;

    public LoadBucketsCoroutine(List list, ShowWhatsappData showWhatsappData, Continuation continuation) {
        super(2, continuation);
        this.buckets = list;
        this.activity = showWhatsappData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadBucketsCoroutine(this.buckets, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // invoke makes a fresh instance with create and runs it at once; the scope argument is
        // only cast.
        LoadBucketsCoroutine loadBucketsCoroutine = (LoadBucketsCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadBucketsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final Ref.ObjectRef objectRef = new Ref.ObjectRef();
        TabPagerBinding tabPagerBinding = this.activity.binding;
        // With no binding, the first bucket is used. buckets must hold an entry at the chosen
        // index, or get throws IndexOutOfBoundsException.
        int currentItem = tabPagerBinding != null ? tabPagerBinding.viewPager.getCurrentItem() : 0;
        VideoDetailsBucket videoDetailsBucket = (VideoDetailsBucket) this.buckets.get(currentItem);
        String hostName = videoDetailsBucket.getHostName();
        // Locale.ROOT lowercases the same way under any device locale, so Threads and THREADS both
        // match. A null host name gives null and never matches.
        String lowerCase = hostName != null ? hostName.toLowerCase(Locale.ROOT) : null;
        if (Intrinsics.areEqual(lowerCase, "threads")) {
            // The flag reaches the dispatcher through the Ref, and it stays null, not false, for
            // other hosts.
            objectRef.element = true;
        }
        if (videoDetailsBucket.getBatchId() != null) {
            androidx.lifecycle.G_2 batchStatus = this.activity.getViewModel().getBatchStatus(videoDetailsBucket.getBatchId());
            ShowWhatsappData showWhatsappData = this.activity;
            final ActionDispatcher actionDispatcher = new ActionDispatcher(videoDetailsBucket, showWhatsappData, objectRef, 1);
            batchStatus.d(showWhatsappData, new DelegatingObserver(0, actionDispatcher));
        }
        return Unit.INSTANCE;
    }
}
