package listener

/**
 * Told when the search history kept in the old preferences file has been imported into the new
 * store, so it can read the history again.
 */
interface SearchHistoryListener {
    fun afterImportData()
}
