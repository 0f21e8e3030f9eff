/*
 * Reacts to a list of batch entries by starting one background BatchFileJob per entry. Each job
 * pairs the entry's name, path and id with the name, path and id of the single VideoDetailsBucket
 * held by this callback. The fragment supplies the lifecycle scope the jobs are launched in. Both
 * values of mode run the same loop, a null list starts nothing, and the result is always Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import coroutines.CoroutineLaunch;
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.List;

public final class BatchListCallback implements Function1 {
    public final PinLockFragment fragment;
    public final VideoDetailsBucket bucket;
    /**
     * Selects the switch branch in invoke: 0 takes the first case and any other value the default
     * case, which does the same work.
     */
    public final int mode;

    public BatchListCallback(PinLockFragment pinLockFragment, VideoDetailsBucket videoDetailsBucket, int i) {
        this.mode = i;
        this.fragment = pinLockFragment;
        this.bucket = videoDetailsBucket;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                List<BatchDetailsBucket> list = (List) obj;
                // A null list returns Unit at once; an empty list runs the loop zero times and
                // reaches the same Unit after the switch.
                if (list != null) {
                    for (BatchDetailsBucket x2 : list) {
                        PinLockFragment y3 = this.fragment;
                        String videoName = x2.getVideoName();
                        VideoDetailsBucket videoDetailsBucket = this.bucket;
                        String videoPath = videoDetailsBucket.getVideoPath();
                        int id = videoDetailsBucket.getId();
                        String videoName2 = videoDetailsBucket.getVideoName();
                        // Only the entry's path becomes a File; the bucket's path is passed on as
                        // a plain string.
                        File file = new File(x2.getVideoPath());
                        int id2 = x2.getId();
                        y3.getClass();
                        // Each entry gets its own job, so a list of three entries starts three
                        // separate jobs, all built from the same bucket values and launched with
                        // the IO dispatcher.
                        CoroutineLaunch.launch$default(LifecycleOwnerKt.getLifecycleScope(y3), Dispatchers.getIO(), new BatchFileJob(y3, file, videoName, id, videoName2, videoPath, id2, (Continuation) null), 2);
                    }
                    break;
                } else {
                    return Unit.INSTANCE;
                }
            default:
                List<BatchDetailsBucket> list2 = (List) obj;
                if (list2 != null) {
                    for (BatchDetailsBucket x : list2) {
                        PinLockFragment y = this.fragment;
                        String videoName3 = x.getVideoName();
                        VideoDetailsBucket videoDetailsBucket2 = this.bucket;
                        String videoPath2 = videoDetailsBucket2.getVideoPath();
                        int id3 = videoDetailsBucket2.getId();
                        String videoName4 = videoDetailsBucket2.getVideoName();
                        File file2 = new File(x.getVideoPath());
                        int id4 = x.getId();
                        y.getClass();
                        CoroutineLaunch.launch$default(LifecycleOwnerKt.getLifecycleScope(y), Dispatchers.getIO(), new BatchFileJob(y, file2, videoName3, id3, videoName4, videoPath2, id4, (Continuation) null), 2);
                    }
                    break;
                } else {
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
