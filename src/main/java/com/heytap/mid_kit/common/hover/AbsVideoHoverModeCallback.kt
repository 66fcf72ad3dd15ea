/*
 * Base hover-mode callback that publishes the bean's hoverViewHeight to ConstraintLayout shared
 * values, keyed by the guideline view's id. Entering and exiting take the same path after debug
 * logging. Subclasses that override either method must call super, or the height is not published.
 */
package com.heytap.mid_kit.common.hover

import android.view.View
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import app.common3.BuildFlags
import app.log4.YoliLog

internal abstract class AbsVideoHoverModeCallback(private val guidelineView: View) :
  HoverModeModel.IHoverModeCallback {

  @CallSuper
  override fun enterHoverMode(hoverModeBean: HoverModeBean) {
    if (BuildFlags.isDebug) {
      YoliLog.debug(HoverModeConstants.TAG, "enterHoverMode:$hoverModeBean")
    }
    onHoverModeChanged(hoverModeBean)
  }

  @CallSuper
  override fun exitHoverMode(hoverModeBean: HoverModeBean) {
    if (BuildFlags.isDebug) {
      YoliLog.debug(HoverModeConstants.TAG, "exitHoverMode:$hoverModeBean")
    }
    onHoverModeChanged(hoverModeBean)
  }

  private fun onHoverModeChanged(bean: HoverModeBean) {
    if (BuildFlags.isDebug) {
      YoliLog.debug(HoverModeConstants.TAG, "onHoverModeChanged")
    }
    val id = guidelineView.id
    // A view without an id has no key for a shared value, so nothing is published.
    if (id == View.NO_ID) {
      if (BuildFlags.isDebug) {
        YoliLog.debug(HoverModeConstants.TAG, "id is NO_ID")
      }
      return
    }
    ConstraintLayout.getSharedValues().fireNewValue(id, bean.hoverViewHeight)
  }
}
