package app.player;

import android.app.Activity;
import android.content.Intent;

import com.teldeto.allsocial.fastsave.activity.PlayerActivity;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import ads.Action;

/**
 * What runs after the interstitial when a finished download is opened; kind 1: the player opens
 * on it, with the whole downloads list (JSON, as PlayerActivity reads "list") so it can step
 * through the others.
 */
public final class PlayerLaunchAction implements Action {
    public final Activity activity;
    public final VideoDetailsBucket bucket;
    public final int position;
    public final String listJson;
    public final CompletedFragment fragment;
    public final int kind;

    public PlayerLaunchAction(Activity activity, VideoDetailsBucket bucket, int position, String listJson,
                              CompletedFragment fragment, int kind) {
        this.activity = activity;
        this.bucket = bucket;
        this.position = position;
        this.listJson = listJson;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("url", bucket != null ? bucket.getVideoPath() : null);
        intent.putExtra("id", bucket != null ? String.valueOf(bucket.getId()) : "0");
        intent.putExtra("position", position);
        intent.putExtra("list", listJson);
        intent.putExtra("show_share", true);
        activity.startActivity(intent);
    }
}
