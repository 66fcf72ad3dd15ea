package com.heytap.taskForBenefits.workflow.taskCenter.ui

object TaskCenterFragmentKeys {
    /**
     * Key string for passing the page type to a page item fragment.
     */
    const val typeKey = "TaskCenterPageItemFragment.TYPE_KEY"
}
