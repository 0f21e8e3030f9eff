/*
 * Coroutine body that deletes a set of completed downloads and then signals the fragment. For each
 * bucket it deletes the video file and its view-model record. Batch entries also start observing
 * their batch's items, and other entries ask the media scanner to rescan the deleted path.
 * Afterwards it may turn off the showDelete preference, posts true to deletionDone, and schedules
 * CompletedFragmentRunnable variant 4 on the main looper after a delay.
 */
package app.ui;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;

import app.download.ui.ObserverAdapter;
import app.splash.ScanCompletedListener;

public final class BucketDeleter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The entries actually deleted; the loop processes each one.
     */
    public final ArrayList<VideoDetailsBucket> buckets;
    /**
     * Only the size of this list is read here, to compare it with batchSize and to choose the
     * delay.
     */
    public final ArrayList<VideoDetailsBucket> deleteList;
    public final int batchSize;
    public final CompletedFragment fragment;
    public final Activity activity;

    public BucketDeleter(ArrayList<VideoDetailsBucket> arrayList, ArrayList<VideoDetailsBucket> arrayList2, int i, CompletedFragment completedFragment, Activity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.buckets = arrayList;
        this.deleteList = arrayList2;
        this.batchSize = i;
        this.fragment = completedFragment;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BucketDeleter(this.buckets, this.deleteList, this.batchSize, this.fragment, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BucketDeleter) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CompletedFragment completedFragment;
        String[] strArr;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        for (VideoDetailsBucket videoDetailsBucket : this.buckets) {
            // Comparing with TRUE through areEqual sends both a null and a false batch flag to the
            // non-batch branch.
            if (kotlin.jvm.internal.Intrinsics.areEqual(videoDetailsBucket.getBatch(), Boolean.TRUE)) {
                new File(videoDetailsBucket.getVideoPath()).delete();
                this.fragment.getViewModel().deleteVideo(videoDetailsBucket.getId());
                if (videoDetailsBucket.getBatchId() != null) {
                    CompletedFragment completedFragment2 = this.fragment;
                    androidx.lifecycle.LiveData batchItems = completedFragment2.getViewModel().getBatchItems(videoDetailsBucket.getBatchId() != null ? videoDetailsBucket.getBatchId().intValue() : 0);
                    androidx.lifecycle.LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
                    completedFragment = completedFragment2;
                    // LiveData.observe requires the main thread, so this body must run there. Each
                    // batch entry with a batch id adds one more observer, bound to the view
                    // lifecycle, whose updates go to CompletedFragmentCallback variant 12.
                    ObserverAdapter observerAdapter = new ObserverAdapter(2, new CompletedFragmentCallback(completedFragment, 12));
                    batchItems.observe(viewLifecycleOwner, observerAdapter);
                }
            } else {
                strArr = null;
                File file = new File(videoDetailsBucket.getVideoPath());
                file.delete();
                String file2 = file.toString();
                // Scanning the deleted path lets the media store update its entry for it; the null
                // MIME type array leaves the type for the scanner to work out.
                MediaScannerConnection.scanFile(this.activity, new String[]{file2}, strArr, new ScanCompletedListener(3));
                this.fragment.getViewModel().deleteVideo(videoDetailsBucket.getId());
            }
        }
        // For example, with batchSize 5, five entries in deleteList turn the preference off, and
        // four leave it as it is.
        if (this.deleteList.size() == this.batchSize) {
            this.fragment.getPreferences().setBoolean("showDelete", false);
        }
        this.fragment.getViewModel().deletionDone.postValue(Boolean.TRUE);
        final CompletedFragment completedFragment3 = this.fragment;
        // For example, 9 entries wait 1000 ms, and 8 or fewer wait 1500 ms. The Handler is bound
        // to the main looper, so the runnable runs on the UI thread whatever thread this body
        // used.
        new Handler(Looper.getMainLooper()).postDelayed(new CompletedFragmentRunnable(completedFragment3, 4), this.deleteList.size() > 8 ? 1000L : 1500L);
        return kotlin.Unit.INSTANCE;
    }
}
