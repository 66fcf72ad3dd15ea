package history

/** The search history listener, under the name the search screens import. */
typealias SearchHistoryListener = listener.SearchHistoryListener
