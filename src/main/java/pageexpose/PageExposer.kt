package pageexpose

/**
 * Decides when a page may report the exposure of its visible items: a page in a pager reports only
 * while it is the selected one, and again once the pager's scrolling comes to rest.
 */
interface PageExposer {

    /** The pager selected this page ([selected] true) or another one. */
    fun onSelectChanged(selected: Boolean)

    /** The pager's scrolling came to rest. */
    fun onPageIdle()

    /** Whether the page may report its items' exposure now. */
    fun canExpose(): Boolean
}
