/*
 * Shows an HTML purchase page in a non-draggable bottom sheet of fixed height. openBuyPage
 * installs the web view as content, loads the intent and shows the sheet after a short delay.
 * PipSettings is enabled right before show and disabled by the dismiss listener, so it is on while
 * the sheet is visible. Between onStart and onStop, any configuration change of the activity
 * dismisses the sheet, and the web view's finish action dismisses it too.
 */
package com.heytap.yoli.h5.widget

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.garberex.appcompat.panel.COUIViewMarginUtil
import com.heytap.longvideo.framework.utils.PlayerWidthUtils
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ActivityUtils
import com.heytap.yoli.h5.HtmlDetailWebView
import app.webview2.PipSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BuyVipBottomDialog(private val activity: FragmentActivity) :
    COUIBottomSheetDialog(activity, R.style.BuyVipBottomDialog) {

    companion object {
        private const val SHOW_DELAY_MS = 200L
    }

    private val webView = HtmlDetailWebView(activity, this)

    /**
     * Dismisses on any configuration change instead of resizing, since panelHeight is applied only
     * once, in init.
     */
    private val configChangedListener = Consumer<Configuration> {
        dismiss()
    }

    init {
        behavior.isDraggable = false
        setIsShowInMaxHeight(false)
        setHideDragViewHeight(1)
        setHeight(panelHeight)
        setOnDismissListener { dialog -> onDisMiss(dialog) }
        webView.setFinishAction {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        activity.addOnConfigurationChangedListener(configChangedListener)
    }

    override fun onStop() {
        activity.removeOnConfigurationChangedListener(configChangedListener)
        super.onStop()
    }

    private fun adjustLayout() {
        findViewById<View>(R.id.drag_view)?.visibility = View.GONE
        if (ActivityUtils.isGestureNavigation(context)) {
            setShouldRegisterWindowInsetsListener(false)
            COUIViewMarginUtil.setMargin(findViewById<View>(R.id.contentPanel), 3, 0)
        }
    }

    /**
     * Available width plus the dimen_744px size minus one pixel, for example 1080 + 744 - 1 =
     * 1823. The navigation bar height is added only under gesture navigation.
     */
    private val panelHeight: Int
        get() {
            var height = PlayerWidthUtils.computeAvailableWidth(activity) +
                context.resources.getDimensionPixelSize(R.dimen.dimen_744px) - 1
            if (ActivityUtils.isGestureNavigation(context)) {
                height += ActivityUtils.getNavigationBarHeight(context)
            }
            return height
        }

    fun openBuyPage(intent: Intent) {
        // The same web view instance is installed again on every call.
        setContentView(webView)
        adjustLayout()
        webView.loadFromIntent(intent)
        // If the sheet is showing, this hides it and runs onDisMiss. The coroutine then waits
        // SHOW_DELAY_MS before enabling PipSettings and showing the sheet again.
        dismiss()
        lifecycleScope.launch {
            delay(SHOW_DELAY_MS)
            PipSettings.getInstance().enabled = true
            show()
        }
    }

    private fun onDisMiss(dialog: DialogInterface) {
        PipSettings.getInstance().enabled = false
    }
}
