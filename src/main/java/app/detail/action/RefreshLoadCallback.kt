/*
 * Hooks for pull-to-refresh, loading more, and the end of header or footer scrolling.
 */
package app.detail.action

interface RefreshLoadCallback {
    fun refresh(canceledContinueWatch: Boolean)
    fun loadMore()
    fun onFooterScrollEnd()
    fun onHeaderScrollEnd()
}
