package tablayout

/** The tab layout callback of the comment lists, under the name the merged comment service uses. */
typealias TabLayoutListener = tab.TabLayoutCallback
