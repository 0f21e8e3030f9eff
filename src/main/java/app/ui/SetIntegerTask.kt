package app.ui

/**
 * Drops the record of a download whose file is gone (a null id means 0), so the list shows only
 * files that can be opened. Called on a background dispatcher.
 */
class SetIntegerTask(
    private val fragment: SearchResultsFragment,
    private val id: Int?
) {
    fun invoke() {
        fragment.viewModel.repository.database.deleteById(id ?: 0)
    }
}
