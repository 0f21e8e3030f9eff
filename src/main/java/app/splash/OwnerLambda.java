package app.splash;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.teldeto.allsocial.fastsave.activity.ActivityXLogin;

/**
 * Layout listener of the X login screen: when the soft keyboard shows or hides, the screen's root
 * view is resized to the part of the window left visible, so the login form stays reachable.
 * statusCode keeps the last visible height seen.
 */
public final class OwnerLambda implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityXLogin activity;

    public OwnerLambda(ActivityXLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        ActivityXLogin activity = this.activity;
        Rect visible = new Rect();
        activity.contentChild.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        if (usableHeight != activity.statusCode) {
            int fullHeight = activity.contentChild.getRootView().getHeight();
            int keyboardHeight = fullHeight - usableHeight;
            // More than a quarter of the screen hidden means the keyboard is up
            if (keyboardHeight > fullHeight / 4) {
                activity.layoutParams.height = fullHeight - keyboardHeight;
            } else {
                activity.layoutParams.height = fullHeight;
            }
            activity.contentChild.requestLayout();
            activity.statusCode = usableHeight;
        }
    }
}
