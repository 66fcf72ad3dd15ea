package pageexpose

/** A page (fragment) that a pager tells about selection and scroll rest through its [PageExposer]. */
interface PageExposeOwner {
    fun getPageExposer(): PageExposer
}
