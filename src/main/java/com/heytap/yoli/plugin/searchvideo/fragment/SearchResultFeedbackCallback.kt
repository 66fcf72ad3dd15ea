/*
 * Opens the feedback web page with the fragment's feedback data, but only when the flag is true.
 * False does nothing.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import app.navigation.H5Navigator

class SearchResultFeedbackCallback constructor(private val fragment: SearchResultItemFragment) :
    ((Boolean) -> Unit) {
    override fun invoke(evalAllow: Boolean) {
        if (evalAllow) {
            H5Navigator.openFeedbackPage(
                fragment.searchActivity,
                fragment.feedback
            )
        }
    }
}
