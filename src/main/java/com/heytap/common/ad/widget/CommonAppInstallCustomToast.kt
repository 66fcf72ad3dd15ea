/*
 * Concrete toast for app-install messages, built on the custom_toast layout with white message
 * text. Each view property looks its view up by id in the inflated root on every access.
 * setPosition anchors the window to the bottom and makes it non-focusable while letting outside
 * touches pass through. It also sizes the window by orientation and records whether the screen is
 * landscape. setIcon reads that flag to hide or show the icon container; since it starts true, an
 * icon set before setPosition stays hidden.
 */
package com.heytap.common.ad.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.log4.YoliLog
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.component.utils.ScreenUtils3

open class CommonAppInstallCustomToast(context: Context) : AbsCustomToast(context) {
    companion object {
        const val TAG = "CommonAppInstall"
    }

    /**
     * A getter with no backing state, so it already works when the base init block reads it.
     */
    override val layout: Int
        get() = R.layout.custom_toast

    override val iconView: ImageView
        get() = rootView.findViewById(R.id.img_app_icon)

    override val actionTextView: TextView
        get() = rootView.findViewById(R.id.clickMessage)

    final override val contentTextview: TextView
        get() = rootView.findViewById(R.id.toastMessage)

    /**
     * Initialised after the base init, so rootView is already inflated at this point.
     */
    private val iconLayout: View = rootView.findViewById(R.id.layout_app_con)

    init {
        contentTextview.setTextColor(context.resources.getColor(R.color.color_ffffff))
    }

    private var isScreenHorizon = true

    fun setTextBold() {
        actionTextView.setMediumTypeface()
        actionTextView.paint.isFakeBoldText = true
    }

    override fun setIcon(drawable: Drawable?) {
        // Landscape or a null drawable hides the container; the drawable still reaches the image
        // view either way.
        if (isScreenHorizon || drawable == null) {
            iconLayout.visibility = View.GONE
        } else {
            iconLayout.visibility = View.VISIBLE
        }
        super.setIcon(drawable)
    }

    override fun setPosition(y: Int) {
        YoliLog.debug(TAG,"  setPosition y $y  window ${dialog.window} ")
        val window = dialog.window
        if (window == null) {
            return
        }
        val params = window.attributes
        window.setGravity(Gravity.BOTTOM)
        // A non-Activity context is cast to null before it reaches ScreenUtils3.
        val screenWidth: Int = ScreenUtils3.getAppScreenWidth(context as? Activity)
        val minScreenSize = screenWidth.coerceAtMost(ScreenUtils3.getAppScreenHeight(context as? Activity))
        // Portrait case: the shorter screen side minus 96, e.g. 1080x2340 gives 984, with
        // content-wrapped height and the caller's y.
        var width = minScreenSize - 96
        var height = WindowManager.LayoutParams.WRAP_CONTENT
        var y2 = y
        // Landscape only when width strictly exceeds height; a square screen counts as portrait.
        isScreenHorizon = ScreenUtils3.getAppScreenWidth(context as? Activity) > ScreenUtils3.getAppScreenHeight(context as? Activity)
        if (isScreenHorizon) {
            // In landscape the caller's y is ignored and fixed values are used for offset and
            // size.
            y2 = 63
            width = 864
            height = 162
        }
        window.addFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        params.width = width
        params.height = height
        // With BOTTOM gravity this y is the offset up from the bottom edge.
        params.y = y2
        window.attributes = params
    }
}
