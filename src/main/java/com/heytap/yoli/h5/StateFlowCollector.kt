/*
 * Applies each StateData from the view model to the activity. LOADING shows the progress bar and
 * starts an indicator. Any other state finishes the indicator and hides the bar. A non-error
 * result loads nothing unless its URL still equals activity.currentUrl. When it does, APK shows
 * the intercept view and NOT_APK restores the title and loads the page.
 */
package com.heytap.yoli.h5

import android.view.View
import com.heytap.yoli.h5.utils.ProgressBarIndicator
import h5helper.H5UrlHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * 状态变更监听
 */
class StateFlowCollector(val activity: HtmlDetailActivityN) :
    FlowCollector<HtmlDetailViewModel.StateData> {
    override suspend fun emit(value: HtmlDetailViewModel.StateData) {
        handleState(value)
    }

    private suspend fun handleState(stateData: HtmlDetailViewModel.StateData) {
        if (stateData.getStatus() == HtmlDetailViewModel.STATE_LOADING) {
            activity.binding.progressBar.visibility = View.VISIBLE
            val progressIndicator = activity.progressIndicator
            if (progressIndicator == null) {
                // The indicator is created once and reused, with 5000, the same figure the view
                // model uses as its timeout.
                activity.progressIndicator = ProgressBarIndicator(activity.binding.progressBar, 5000)
            }
            activity.progressIndicator?.attach(activity)
            activity.progressIndicator?.start()
        } else {
            activity.progressIndicator?.finish()
            activity.binding.progressBar.visibility = View.INVISIBLE
            if (stateData.getStatus() != HtmlDetailViewModel.STATE_ERROR) {
                // Skips stale results, for example from a check started before the activity moved
                // to another URL.
                if (stateData.getRequestUrl() == activity.currentUrl) {
                    if (stateData.getStatus() == HtmlDetailViewModel.STATE_APK) {
                        activity.showJumpInterceptView()
                    } else {
                        activity.restoreTitle()
                        // Loads activity.url, not the url carried in the state.
                        H5UrlHelper.loadUrl(activity.binding.webDetail, activity.url)
                    }
                }
            }
        }
    }

}
