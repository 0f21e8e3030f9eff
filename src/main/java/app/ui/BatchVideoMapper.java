package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer of a batch's files while a batch video is moved into the private folder: each file is
 * hidden through SaveCompletionAction (with the live activity), and after the last selected video
 * the list is reset.
 */
public final class BatchVideoMapper implements Function1 {
    public final VideoDetailsBucket bucket;
    public final View view;
    public final int position;
    public final ArrayList items;
    public final VideoListFragment owner;

    public BatchVideoMapper(VideoDetailsBucket bucket, View view, int position, ArrayList items, VideoListFragment owner) {
        this.bucket = bucket;
        this.view = view;
        this.position = position;
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        List<BatchDetailsBucket> list = (List) obj;
        VideoListFragment owner = this.owner;
        if (list != null) {
            FragmentActivity activity = owner.getActivity();
            for (BatchDetailsBucket file : list) {
                // Only while the list is attached to a live activity
                if (activity != null && owner.isAdded() && !owner.isDetached() && !activity.isFinishing() && !activity.isDestroyed()) {
                    new SaveCompletionAction(owner, file.getVideoName(), new File(file.getVideoPath()), this.bucket.getVideoPath(), this.bucket.getId(), file.getId()).invoke(activity);
                }
            }
        }
        if (this.position == this.items.size() - 1) {
            VideoMoveStepsKt.refreshAfterMove(owner);
        }
        return Unit.INSTANCE;
    }
}
