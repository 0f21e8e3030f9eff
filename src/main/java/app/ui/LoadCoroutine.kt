/*
 * Returns the fragment's parseFacebookData result for the stored URL unchanged.
 */
package app.ui

class LoadCoroutine (private val repository: FacebookFragment, private val url: String) {

    suspend fun load(): Any? {
        return repository.parseFacebookData(url)
    }
}
