package listener

/**
 * Told when the search history that was kept in the old SharedPreferences file has been copied
 * into the new store (the copy runs in the background on first use), so a screen that already
 * showed the history can read it again.
 */
interface SearchHistoryListener {
    fun afterImportData()
}
