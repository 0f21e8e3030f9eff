package app.action;

import android.app.Activity;
import android.content.Intent;

import com.teldeto.allsocial.fastsave.activity.ActivityViewImage;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.util.List;

import ads.Action;
import ads.SharedState;

/**
 * What runs after the interstitial; kind picks it. Kind 4: a finished image download opens in the
 * image viewer; position indexes the list the downloads screen shows (SharedState.historyItems).
 */
public final class ActivityAction implements Action {
    public final Activity activity;
    public final int position;
    public final CompletedFragment fragment;
    public final int kind;

    public ActivityAction(Activity activity, int position, CompletedFragment fragment, int kind) {
        this.activity = activity;
        this.position = position;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void execute() {
        List items = SharedState.historyItems;
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        VideoDetailsBucket bucket = (VideoDetailsBucket) items.get(position);
        Intent intent = new Intent(activity, ActivityViewImage.class);
        intent.putExtra("path", bucket.getVideoPath());
        activity.startActivity(intent);
    }
}
