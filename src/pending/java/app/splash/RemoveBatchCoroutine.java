/*
 * Runs without suspending on the static lists in SharedState, which it changes in place with no
 * locking of its own. It first has the view model update the batch with the favourite's id, its
 * batch id and the activity's media path count. It then walks historyItems to rewrite every
 * matching batch entry, and only then removes the favourite.
 */
package app.splash;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import app.util.CollectionUtils;

import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.List;

import ads.SharedState;

/**
 * Updates the batch entry in the history list that matches the favourite at position, then
 * removes that favourite.
 */
public final class RemoveBatchCoroutine extends SuspendLambda implements Function2 {
    public final int position;
    public final ShowWhatsappData activity;

    public RemoveBatchCoroutine(int i, ShowWhatsappData showWhatsappData, Continuation continuation) {
        super(2, continuation);
        this.position = i;
        this.activity = showWhatsappData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveBatchCoroutine(this.position, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        RemoveBatchCoroutine removeBatchCoroutine = (RemoveBatchCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        removeBatchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // position must be a valid index into favoriteItems, or get throws
        // IndexOutOfBoundsException before anything changes.
        int batchId = SharedState.favoriteItems.get(this.position).getBatchId();
        int i = ShowWhatsappData.defaultPosition;
        ShowWhatsappData showWhatsappData = this.activity;
        int i2 = this.position;
        showWhatsappData.getViewModel().updateBatch(true, SharedState.favoriteItems.get(i2).getId(), batchId, showWhatsappData.mediaPaths.size());
        List<VideoDetailsBucket> list = SharedState.historyItems;
        // historyItems must not be null, or checkNotNull throws NullPointerException before the
        // loop.
        Intrinsics.checkNotNull(list);
        int i3 = 0;
        for (Object item : list) {
            int i4 = i3 + 1;
            Integer num = null;
            // The running index goes negative only after int overflow, past Integer.MAX_VALUE
            // entries, and the helper then throws.
            if (i3 >= 0) {
                VideoDetailsBucket bucket = (VideoDetailsBucket) item;
                // Every entry whose batch flag is exactly TRUE and whose name equals the
                // favourite's is changed, not just the first. A null flag counts as not a batch,
                // and areEqual also matches two null names.
                if (Intrinsics.areEqual(bucket.getBatch(), Boolean.TRUE) && Intrinsics.areEqual(bucket.getVideoName(), SharedState.favoriteItems.get(i2).getVideoName())) {
                    VideoDetailsBucket historyItem = SharedState.historyItems.get(i3);
                    historyItem.setVideoName(SharedState.favoriteItems.get(i2).getVideoName());
                    historyItem.setVideoPath(SharedState.favoriteItems.get(i2).getVideoPath());
                    Integer batchCount = historyItem.getBatchCount();
                    if (batchCount != null) {
                        // For example, a batch count of 3 becomes 2, and a null count stays null.
                        num = new Integer(batchCount.intValue() - 1);
                    }
                    historyItem.setBatchCount(num);
                    // The entry is unmarked as a batch only when the activity holds exactly one
                    // media path; with two paths the count drops but the flag stays.
                    if (showWhatsappData.mediaPaths.size() == 1) {
                        historyItem.setBatch(Boolean.FALSE);
                    }
                }
                i3 = i4;
            } else {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
        }
        // The item is removed only after the loop, so the get(i2) calls above read the removed item.
        SharedState.favoriteItems.remove(i2);
        return Unit.INSTANCE;
    }
}
