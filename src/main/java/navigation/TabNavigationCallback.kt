package navigation

/**
 * How a route url opened from an intent reaches the main tabs: switchTab when the tab page is
 * already up (a new intent, or tabs present), openTab when it is still being built.
 */
interface TabNavigationCallback {

    fun switchTab(url: String)

    fun openTab(url: String)
}
