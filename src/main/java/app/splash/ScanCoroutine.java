/*
 * The batch lookup runs as a coroutine lambda. Each invoke builds a fresh instance through create
 * and runs its body at once. The database list arrives later through a LiveData observer tied to
 * the activity. Only that observer writes SharedState and opens the screen.
 */
package app.splash;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.teldeto.allsocial.fastsave.activity.ShowWhatsappData;
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.util.List;

import ads.SharedState;
import kotlin.collections.CollectionsKt;
import ui.layout.TabPagerBinding;

/**
 * Coroutine body of the viewer's batch button: the files of the current video's batch are read
 * once from the database into SharedState's batch list, then the pager opens in "batch" mode.
 * It never suspends.
 */
public final class ScanCoroutine extends F9.i implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final ShowWhatsappData activity;

    public ScanCoroutine(List items, ShowWhatsappData activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets its own instance with the same items and activity but the new
        // continuation.
        return new ScanCoroutine(this.items, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value this resumes with is a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        ShowWhatsappData activity = this.activity;
        TabPagerBinding binding = activity.binding;
        int position = binding != null ? binding.viewPager.getCurrentItem() : 0;
        // getOrNull gives null for an index past the end, e.g. page 5 of a 3-item list, and the
        // body then ends without a query.
        VideoDetailsBucket video = this.items != null ? (VideoDetailsBucket) CollectionsKt.getOrNull(this.items, position) : null;
        if (video == null || video.getBatchId() == null) {
            return kotlin.Unit.INSTANCE;
        }
        LiveData<List<BatchDetailsBucket>> batch = activity.getViewModel().getBatchItems(video.getBatchId());
        batch.observe(activity, new Observer<List<BatchDetailsBucket>>() {
            @Override
            public void onChanged(List<BatchDetailsBucket> list) {
                // Removed on the first delivery, so later database changes do not open the batch
                // screen again.
                batch.removeObserver(this);
                SharedState.favoriteItems = list;
                ShowWhatsappData.openBatchScreen(activity, false);
            }
        });
        // Returns before the list arrives; the screen opens from the observer.
        return kotlin.Unit.INSTANCE;
    }
}
