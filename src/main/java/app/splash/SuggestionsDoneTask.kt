package app.splash

import com.teldeto.allsocial.fastsave.activity.ActivityUserSuggestion
import kotlinx.coroutines.CoroutineScope

/**
 * Last step of the app-suggestion save, on the main thread: the main screen opens.
 */
class SuggestionsDoneTask(val suggestion: ActivityUserSuggestion) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suggestion.openMainActivity()
    }
}
