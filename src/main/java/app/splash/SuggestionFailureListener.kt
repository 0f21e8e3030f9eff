package app.splash

import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener
import com.teldeto.allsocial.fastsave.activity.ActivityUserSuggestion

/**
 * Failure of the "Others" read of the app-suggestion save (kind 1): logged and told in a toast.
 */
class SuggestionFailureListener(val suggestion: ActivityUserSuggestion, val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
        Toast.makeText(suggestion, e.message, Toast.LENGTH_SHORT).show()
    }
}
