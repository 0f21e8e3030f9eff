package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user drag a view of the DP editor (the photo under the frame, an added text) with one
 * finger.
 */
public final class DpTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return false;
        }
    }
}
