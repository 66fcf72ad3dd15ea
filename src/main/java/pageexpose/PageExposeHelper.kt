package pageexpose

/**
 * The plain [PageExposer]: a page counts as selected until a pager says otherwise (a page that no
 * pager holds always reports), and [fillExposure] runs whenever the page becomes selected or the
 * pager comes to rest on it.
 */
class PageExposeHelper(private val fillExposure: () -> Unit) : PageExposer {

    private var selected = true

    override fun onSelectChanged(selected: Boolean) {
        this.selected = selected
        if (selected) {
            fillExposure()
        }
    }

    override fun onPageIdle() {
        if (selected) {
            fillExposure()
        }
    }

    override fun canExpose(): Boolean = selected
}
