package app.splash

import app.actions2.AppActions
import app.listeners.TaskSuccessListener
import com.google.firebase.firestore.DocumentReference
import com.teldeto.allsocial.fastsave.activity.ActivityUserSuggestion

/**
 * The "Others" choice of the app-suggestion screen (kind 0): once the read of the new document
 * (a generated id) answers, the typed app name is stored there with a count of 1, so each save
 * adds one entry.
 */
class OtherSuggestionCallback(
    val userId: String,
    val documentRef: DocumentReference,
    val suggestion: ActivityUserSuggestion,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        documentRef.set(
            mapOf(
                "itemName" to userId,
                "count" to 1
            )
        ).addOnSuccessListener(TaskSuccessListener(AppActions(1), 1)).addOnFailureListener(FailureListenerWrapper(0))
        return Unit
    }
}
