/*
 * Adds a "back to browser" button over a FrameLayout when the deep-link source string contains
 * "browser". Tapping it launches the first installed browser from a fixed package list. The
 * constructor builds and attaches the button, sets its visibility from the current orientation and
 * reports a show event. After that the host drives visibility through onConfigChanged, show and
 * hide. The button appears only in portrait. Both stat events read the current video through
 * videoInfoCallback, and neither is reported when the callback returns null.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.TextView
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.utils.getPx
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.video.unified.biz.utils.asVideoArticle
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeepLinkBackManager(
    private val anchorView: ViewParent,
    private val deepLinkFrom: String,
    private val videoInfoCallback: () -> DrareVanContentEntity?
) : View.OnClickListener {

    /**
     * Null when the source is not a browser or after hide(true); every visibility method then does
     * nothing.
     */
    private var backView: View? = null

    companion object {
        private const val PACKAGE_DEFAULT: String = "com.android.browser"
        private const val PACKAGE_COLOR_OS: String = "com.coloros.browser"
        private const val PACKAGE_NEARME: String = "com.nearme.browser"
        private const val PACKAGE_HEYTAP: String = "com.heytap.browser"

        /**
         * Returns the first installed package in array order, so the array order sets the
         * priority. Returns an empty string when none of them is installed.
         */
        internal fun findExistApp(pkgs: Array<String>, context: Context): String {
            for (pkg in pkgs) {
                if (AppUtils.isApkInstalled(context, pkg)) {
                    return pkg
                }
            }
            return ""
        }
    }

    init {
        // anchorView is cast unchecked to View here, so it must be a View whenever the source is a
        // browser.
        if (isFromBrowser()) {
            initBackView((anchorView as View).context)
        }
    }

    /**
     * Returns true only when the view had a ViewGroup parent and was removed from it.
     */
    private fun checkRemoveFromParent(view: View?): Boolean {
        if (view == null) {
            return false
        }
        val parentView: ViewGroup? = if (view.parent is ViewGroup) {
            (view.parent as ViewGroup)
        } else {
            null
        }
        return if (parentView != null) {
            parentView.removeView(view)
            true
        } else {
            false
        }
    }

    /**
     * Visible in portrait, gone otherwise. The view is written only when its visibility actually
     * changes.
     */
    private fun checkShow(orientaionProt: Boolean) = backView?.let { it ->
        if (orientaionProt) {
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            }
        } else {
            if (it.visibility != View.GONE) {
                it.visibility = View.GONE
            }
        }
    }

    private fun initBackView(context: Context) {
        backView = TextView(context).apply {
            val lp = FrameLayout.LayoutParams(66f.getPx(), 66f.getPx())
            lp.gravity = Gravity.START or Gravity.BOTTOM
            lp.marginStart = 8f.getPx()

            val dr = resources.getDrawable(R.drawable.browser_back)
            val dw = dr.intrinsicWidth
            val dh = dr.intrinsicHeight
            dr.setBounds(0, 0, dw, dh)
            val left = compoundDrawables
            // compoundDrawables is ordered left, top, right, bottom, so the back icon goes above
            // the label and the other three drawables are kept.
            setCompoundDrawables(left[0], dr, left[2], left[3])

            lp.bottomMargin = 60.333332f.getPx()
            layoutParams = lp
            val paddingTB = 5f.getPx()
            // Only the top padding changes; the other sides keep their current values.
            setPaddingRelative(paddingLeft, paddingTB, paddingRight, paddingBottom)
            setTextColor(Color.BLACK)
            background = resources.getDrawable(R.drawable.browser_back_bg)
            setText(R.string.back_to_browser)
            isSingleLine = true
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
            setOnClickListener(this@DeepLinkBackManager)
        }

        // A view that already has a parent cannot be added again, so any old parent is cleared
        // first. The button is attached only when the anchor is a FrameLayout.
        checkRemoveFromParent(backView)
        (anchorView as? FrameLayout)?.let { viewGroup ->
            viewGroup.addView(backView)
        }
        checkShow(context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        // The show event is reported during construction, so videoInfoCallback must already return
        // the video by then. If it returns null, nothing is reported.
        statShow(context.applicationContext, SourcePageInfo("6001", "", "", "", -1, "-1", -1, 0))
    }

    @Suppress("UnnecessaryVariable")
    internal fun statClicked(context: Context, sourcePageInfo: SourcePageInfo) {
        // Reports a click event with the source page fields plus the article id and the video URL
        // of the current entity.
        videoInfoCallback.invoke()?.let {
            val ret = ModelStat.createPage(context, sourcePageInfo.pageID, sourcePageInfo.modulePos, sourcePageInfo.moduleID, sourcePageInfo.position)
                .setEventGroup("10001")
                .setEventId("20180103")
                .put("pageDetail", sourcePageInfo.pageDetail)
                .put("spageID", sourcePageInfo.sPageID)
                .put("spageDetail", sourcePageInfo.sPageDetail)
                .put("resType", sourcePageInfo.resType)
                .put("resID", sourcePageInfo.resID)
                .put("docID", it.articleId)
                .put("url", it.asVideoArticle()?.videoArticle?.video?.url)
            ret.report()
        }
    }

    private fun statShow(context: Context, sourcePageInfo: SourcePageInfo) {
        videoInfoCallback.invoke()?.let {
            val ret = ModelStat.createPageWithSlot(context, sourcePageInfo.pageID, sourcePageInfo.modulePos, sourcePageInfo.moduleID, sourcePageInfo.position, sourcePageInfo.slot)
                .setEventId("20180102")
                .setEventGroup("10001")
                .put("pageDetail", sourcePageInfo.pageDetail)
                .put("spageID", sourcePageInfo.sPageID)
                .put("spageDetail", sourcePageInfo.sPageDetail)
                .put("resType", sourcePageInfo.resType)
                .put("resID", sourcePageInfo.resID)
                .put("docID", it.articleId)
                .put("url", it.asVideoArticle()?.videoArticle?.video?.url)
            ret.report()
        }
    }

    /**
     * Hides the button. With releaseBackView true it also drops the reference, so later show and
     * onConfigChanged calls have no effect. The view itself is not removed from its parent.
     */
    fun hide(releaseBackView: Boolean) {
        backView?.let {
            if (it.visibility != View.GONE) {
                it.visibility = View.GONE
            }
        }
        if (releaseBackView) {
            backView = null
        }
    }

    private fun backToBrowser(context: Context) {
        // Runs in a GlobalScope coroutine, so it is not cancelled with the screen.
        GlobalScope.launch {
            try {
                val pm = context.packageManager
                if (pm != null) {
                    val pkgs = arrayOf(
                        PACKAGE_DEFAULT,
                        PACKAGE_COLOR_OS,
                        PACKAGE_NEARME,
                        PACKAGE_HEYTAP
                    )

                    val intent = pm.getLaunchIntentForPackage(findExistApp(pkgs, context.applicationContext))
                    // The browser is started only when a launch intent is found. NEW_TASK is added
                    // because the context may not be an activity.
                    intent?.apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(this)
                    }

                }
                // The click is reported even when no browser was launched, unless starting the
                // activity threw first.
                statClicked(context.applicationContext, SourcePageInfo("6001", "", "", "", -1, "-1", -1, 0))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun isFromBrowser(): Boolean {
        return deepLinkFrom.contains("browser")
    }

    override fun onClick(v: View?) {
        // The button's own click listener is this object, so the tap is handled only for a browser
        // source.
        if (isFromBrowser()) {
            v?.context?.let { backToBrowser(it) }
        }
    }

    fun onConfigChanged(newConfig: Configuration) {
        checkShow(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    fun show() {
        // When backView is null the comparison gives false, and checkShow does nothing.
        val orientationPortrait = backView?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
        checkShow(orientationPortrait)
    }
}
