/*
 * When the bucket belongs to a batch, observes that batch's videos from the owner fragment's view
 * model, bound to the fragment's view lifecycle. Each emission goes to a BatchVideoMapper built
 * from the bucket, view, position, item list and fragment. Buckets without a batch id cause no
 * work. The body never suspends, and invoke creates a fresh copy and runs it at once.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import app.download.ui.ObserverAdapter;
import app.instagram.DownloadViewModel;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BatchObserverJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDetailsBucket bucket;
    public final VideoListFragment owner;
    public final View view;
    public final int position;
    public final ArrayList items;

    public BatchObserverJob(VideoDetailsBucket videoDetailsBucket, VideoListFragment videoListFragment, View view, int position, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.bucket = videoDetailsBucket;
        this.owner = videoListFragment;
        this.view = view;
        this.position = position;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BatchObserverJob(this.bucket, this.owner, this.view, this.position, this.items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VideoDetailsBucket videoDetailsBucket = this.bucket;
        // Only batched buckets are observed. The id is read again below, and its fallback to 0
        // applies only if that second read returns null.
        if (videoDetailsBucket.getBatchId() != null) {
            VideoListFragment videoListFragment = this.owner;
            DownloadViewModel viewModel = videoListFragment.getViewModel();
            Integer batchId = videoDetailsBucket.getBatchId();
            LiveData batchVideos = viewModel.getBatchVideos(batchId != null ? batchId.intValue() : 0);
            // Tying the observer to the view lifecycle owner lets LiveData drop it when the
            // fragment's view is destroyed. Each run of this job still adds one more observer
            // while the view lives.
            LifecycleOwner viewLifecycleOwner = videoListFragment.getViewLifecycleOwner();
            // The adapter is built in mode 1 around the mapper, which receives the captured view,
            // position and items with every update of the batch list.
            batchVideos.observe(viewLifecycleOwner, new ObserverAdapter(1, new BatchVideoMapper(videoDetailsBucket, this.view, this.position, this.items, this.owner)));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BatchObserverJob batchObserverJob = (BatchObserverJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        batchObserverJob.invokeSuspend(unit);
        return unit;
    }
}
