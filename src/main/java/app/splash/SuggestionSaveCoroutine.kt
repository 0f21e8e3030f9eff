/*
 * Counts how often each selected item name occurs and starts one Firestore read per distinct name.
 * "Others" is read from a freshly generated document in its own collection, with the user id
 * passed on. Any other name is read from a document named after it, and DownloadCountUpdater
 * applies the count. The read tasks are only started, not awaited, before SuggestionsDoneTask runs
 * on the main thread.
 */
package app.splash

import app.listeners.TaskSuccessListener
import com.teldeto.allsocial.fastsave.activity.ActivityUserSuggestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveSuggestions(
    selectedItems: ArrayList<String>,
    suggestion: ActivityUserSuggestion,
    userId: String
) {
    // For example, ["A", "A", "Others"] becomes {A=2, Others=1}.
    val countMap = selectedItems
        .groupingBy { it }
        .eachCount()

    countMap.forEach { (itemName, count) ->

        val collectionName =
            if (itemName == "Others") {
                "Others_3.0.64"
            } else {
                "selectedItems_3.0.64"
            }

        // The "Others" count is not passed on, so duplicates of "Others" produce only one read.
        if (collectionName == "Others_3.0.64") {
            // "Others" entries get a new document with a generated id
            val documentRef = suggestion.firestore
                .collection(collectionName)
                .document()

            documentRef.get()
                .addOnSuccessListener(TaskSuccessListener(
                    OtherSuggestionCallback(
                        userId,
                        documentRef,
                        suggestion,
                        0
                    ),
                    2)
                )
                .addOnFailureListener(SuggestionFailureListener(
                     suggestion,
                    1)
                )

        } else{

            // Using the item name as the document id makes repeated saves of the same name add
            // onto one counter.
            val documentRef = suggestion.firestore
                .collection(collectionName)
                .document(itemName)

            documentRef.get()
                .addOnSuccessListener(TaskSuccessListener(
                    DownloadCountUpdater(documentRef,
                        count,
                        itemName,0
                    ),
                    3)
                )
                .addOnFailureListener(FailureListenerWrapper(0))
        }
    }

    // This may run before the Firestore listeners above have fired.
    withContext(Dispatchers.Main, SuggestionsDoneTask(suggestion))
}
