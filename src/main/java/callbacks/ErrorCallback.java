package callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed Volley request whose caller waits for nothing (kind 21: the browser's Instagram post
 * request): the failure is only logged.
 */
public final class ErrorCallback implements Response.ErrorListener {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("ErrorCallback", "request failed: " + error.getMessage());
    }
}
