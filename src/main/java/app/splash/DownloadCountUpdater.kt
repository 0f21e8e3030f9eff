/*
 * Works as a single-argument callback whose `mode` picks how the constructor values are read. In
 * mode 0, `target`, `payload` and the input are cast to a Firestore reference, an item name and a
 * snapshot. The counter document is then incremented or created from them. In any other mode, they
 * are cast to a HistoryFragment, a list and an Activity to act on the chosen history entry. A
 * mismatched type throws ClassCastException.
 */
package app.splash

import android.app.Activity
import app.actions2.AppActions
import app.listeners.TaskSuccessListener
import app.ui.HistoryFragment
import app.ui.VideoActionCallback
import app.util.ActivityUtils
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.teldeto.allsocial.fastsave.model.History
import java.io.Serializable

// Mode 0 updates or creates a suggestion counter document; any other mode opens a history item.
class DownloadCountUpdater(
    val target: Any?,
    val number: Int,
    val payload: Serializable?,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val documentRef = target as DocumentReference
                val num = number
                val itemName = payload as String
                val snapshot = input as DocumentSnapshot
                if (snapshot.exists()) {
                    // A missing or null "count" field counts as 0, so a stored 4 with number 2
                    // writes 6.
                    val updatedCount = (snapshot.getLong("count") ?: 0L) + num
                    // This only replaces the field with the computed sum, so two callers reading
                    // the same snapshot value can both write the same total.
                    documentRef.update(
                        "count", updatedCount
                    ).addOnSuccessListener(TaskSuccessListener(AppActions(1), 0)).addOnFailureListener(FailureListenerWrapper(0))
                } else {
                    // An absent document is created with the name and the initial count. Tag 1,
                    // versus 0 for the update path, marks which branch succeeded.
                    documentRef.set(
                        mapOf(
                            "itemName" to itemName,
                            "count" to num
                        )
                    ).addOnSuccessListener(TaskSuccessListener(AppActions(1), 1)).addOnFailureListener(FailureListenerWrapper(0))
                }
            }
            else -> {
                val activity = input as Activity
                val fragment = target as HistoryFragment
                val position = number

                // scrollPosition is stored even when the position is negative or out of range. The
                // action runs only for an in-range History item.
                fragment.scrollPosition = position

                // Negative positions stop here before the list is touched.
                if (position >= 0) {
                    val items = payload as ArrayList<*>
                    // The bounds and type check stops index errors and wrong element types from
                    // reaching the cast below.
                    if (position < items.size && items[position] is History) {
                        val item = items[position] as History
                        ActivityUtils.runWithActivity(
                            activity,
                            VideoActionCallback(position, 1, fragment, item, activity)
                        )
                    }
                }
            }
        }
        // Unit is always returned, so callers get no result from either branch.
        return Unit
    }
}
