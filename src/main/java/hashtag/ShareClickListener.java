/*
 * Handles clicks on an ActivityHashTagDetails screen. Every branch increments
 * SharedState.clickCount and copies the stored text through TagClickHelper.copyTags. Types 0, 1
 * and 2 then try to open another app chosen by package name, while any other type only copies.
 * Launch failures are caught and printed, so the copied text remains even when the app cannot be
 * opened.
 */
package hashtag;

import android.content.Intent;
import android.view.View;

import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTagDetails;

import ads.SharedState;

import helpers.TagClickHelper;

public final class ShareClickListener implements View.OnClickListener {

    public final String $shareUrl;
    public final ActivityHashTagDetails this$0;

    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                int i = ActivityHashTagDetails.DEFAULT_VALUE;
                SharedState.clickCount++;
                TagClickHelper.copyTags(this$0, $shareUrl);
                try {
                    // The copy runs before the try, so the text is copied even when the launch
                    // fails. This branch uses the application context, and any launch exception is
                    // printed and swallowed.
                    this$0.getApplicationContext().startActivity(this$0.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.instagram.android"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                int i2 = ActivityHashTagDetails.DEFAULT_VALUE;
                SharedState.clickCount++;
                try {
                    TagClickHelper.copyTags(this$0, $shareUrl);
                    Intent intent = new Intent("android.intent.category.LAUNCHER");
                    // Targets a fixed activity class inside the package by name. If it cannot be
                    // started, the exception is caught after the text has already been copied.
                    intent.setClassName("com.facebook.katana", "com.facebook.katana.LoginActivity");
                    this$0.startActivity(intent);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 2:
                int i3 = ActivityHashTagDetails.DEFAULT_VALUE;
                SharedState.clickCount++;
                try {
                    TagClickHelper.copyTags(this$0, $shareUrl);
                    Intent launchIntentForPackage = this$0.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                    // A null launch intent, which means the package has no launcher entry, returns
                    // quietly here instead of throwing.
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.putExtra("WHAT_TO_PUT_HERE?", "USER_ID");
                        this$0.startActivity(launchIntentForPackage);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                int i4 = ActivityHashTagDetails.DEFAULT_VALUE;
                SharedState.clickCount++;
                TagClickHelper.copyTags(this$0, $shareUrl);
                return;
        }
    }

    /**
     * helper is not stored. type selects the branch, and str becomes the text passed to copyTags.
     */
    public ShareClickListener(TagClickHelper helper, ActivityHashTagDetails activityHashTagDetails, String str, int i) {
        this.type = i;
        this$0 = activityHashTagDetails;
        $shareUrl = str;
    }
}
