package app.splash

import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure of a Firestore read or write of the app-suggestion save (kind 0): only logged, the
 * screen has already moved on.
 */
class FailureListenerWrapper(val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
    }
}
