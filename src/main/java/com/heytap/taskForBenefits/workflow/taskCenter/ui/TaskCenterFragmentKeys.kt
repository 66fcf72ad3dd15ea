package com.heytap.taskForBenefits.workflow.taskCenter.ui

object TaskCenterFragmentKeys {
    /**
     * Key string for passing the page type to a page item fragment; it is private, so only code in
     * this object can read it.
     */
    private const val typeKey = "TaskCenterPageItemFragment.TYPE_KEY"
}
