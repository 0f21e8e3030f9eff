package app.common;

import android.app.Activity;
import android.content.Intent;

import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTagDetails;

import ads.Action;

/**
 * What runs after an interstitial; kind picks it. Kind 9: a hashtag group of the hashtag screen
 * opens its details (its name and its hashtags).
 */
public final class DeferredAction implements Action {
    public final Activity activity;
    public final String title;
    public final String detail;
    public final int kind;

    public DeferredAction(Activity activity, String title, String detail, int kind) {
        this.activity = activity;
        this.title = title;
        this.detail = detail;
        this.kind = kind;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, ActivityHashTagDetails.class);
        intent.putExtra("tag_name", title);
        intent.putExtra("tag_name_detail", detail);
        activity.startActivity(intent);
    }
}
