package tab

/**
 * What a comment list tells the page's tab layout above it: the tab layout shows its bottom line
 * only while the list is scrolled away from its top.
 */
interface TabLayoutCallback {
    fun enableTabLayoutLine(enable: Boolean)
}
