package errors;

import android.util.Log;

/**
 * Reports an action that the system refused (such as a foreground service started while the app
 * is in the background); the action is dropped.
 */
public final class ActionErrors {
    private ActionErrors() {
    }

    public static void handle(Exception e) {
        Log.e("ActionErrors", "Action not allowed: " + e.getMessage(), e);
    }
}
