/*
 * Shows an image ad as a floating element over long-video playback, placed by margins taken from a
 * list of (key, left, bottom) triples and ended after a fixed delay. onCreateView finds the child
 * views, then waits for the first global layout to apply the margins for flag and reveal the
 * content. onBindView shows an install label for app ads and registers a download observer that
 * keeps the label current. Attaching posts the view itself as a Runnable after delayMillis, whose
 * run calls handleCountDownFinish; detaching cancels it.
 */
package com.heytap.common.ad.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.log4.YoliLog
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.bean.AdType
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.IDownloadObserver

@SuppressLint("ViewConstructor")
class LongVideoGarroTiaView<T : YoliImageAdInfo>(
    context: Context,
    style: Int,
    private val delayMillis: Long,
    private val flag: Int,
    private val list: MutableList<Triple<Int, Int, Int>>
) : YoliImageAdView<T>(context, style), Runnable {
    private var appDownLoadDescView: TextView? = null
    private var adCloseView: View? = null

    companion object {
        /**
         * Flag values tested in onCreateView: the two SHOW values reveal the content 50 ms after
         * layout, and any other value reveals it at once.
         */
        const val HIDE_CONTROLLER_VIEW_FULL_SCREEN = 1
        const val HIDE_CONTROLLER_VIEW_NORMAL_SCREEN = 0
        const val SHOW_CONTROLLER_VIEW_FULL_SCREEN = 17
        const val SHOW_CONTROLLER_VIEW_NORMAL_SCREEN = 16
    }

    /**
     * A null or blank package name counts as not installed without asking the system.
     */
    private fun isAppInstall(pkgName: String?): Boolean {
        return if (pkgName.isNullOrBlank()) {
            false
        } else {
            AppUtils.isApkInstalled(context, pkgName)
        }
    }

    /**
     * Both branches make the label visible; only the text differs.
     */
    private fun updateInstallStatus(isInstall: Boolean) {
        appDownLoadDescView?.apply {
            if (isInstall) {
                this.visibility = View.VISIBLE
                setText(this.context.getString(R.string.msg_installed_label))
            } else {
                this.visibility = View.VISIBLE
                setText(this.context.getString(R.string.msg_install_label))
            }
        }

    }

    override fun onCreateView(context: Context, style: Int) {
        super.onCreateView(context, style)
        iconView = findViewById(R.id.yolii_ad_icon)
        titleView = findViewById(R.id.yolii_ad_title)
        appDownLoadDescView = findViewById(R.id.yolii_ad_download_desc)
        adCloseView = findViewById(R.id.yolii_ad_close)
        val internalVto = viewTreeObserver
        internalVto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes this run only on the first layout pass, so
                // later relayouts neither reapply margins nor repost the reveal.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                matchParams(flag)
                if (flag == SHOW_CONTROLLER_VIEW_NORMAL_SCREEN
                    || flag == SHOW_CONTROLLER_VIEW_FULL_SCREEN
                ) {
                    contentView?.postDelayed({
                        contentView?.visibility = View.VISIBLE
                    }, 50)
                } else {
                    contentView?.visibility = View.VISIBLE
                }
            }
        })
    }

    private val downloadObserver: IDownloadObserver by lazy {
        object : IDownloadObserver {
            override fun getPkgName(): String? {
                // Returns null when no ad is bound, and an empty string when the ad has no app
                // package name.
                return adInfo?.let { it.appInfo?.pkgName ?: "" }
            }

            /**
             * Both callbacks map only DownStatus.INSTALLED to the installed label and every other
             * status to the install label; a null refreshState argument leaves the label as it is.
             */
            override fun onUpdate(downInfo: ApkDownInfo) {
                this@LongVideoGarroTiaView.updateInstallStatus(downInfo.status == DownStatus.INSTALLED)
            }

            override fun refreshState(downInfo: ApkDownInfo?) {
                downInfo?.let {
                    this@LongVideoGarroTiaView.updateInstallStatus(it.status == DownStatus.INSTALLED)
                }
            }

        }
    }


    override fun onBindView(
        adInfo: T,
        statInfo: YoliAdStatInfo,
        cfg: YoliAdImmerseColorCfg?
    ) {
        super.onBindView(adInfo, statInfo, cfg)
        appDownLoadDescView?.apply {
            // Non-app ads hide the label and register nothing; app ads get the current install
            // state at once and later changes through the observer, which is lazy, so each bind
            // registers the same instance.
            if (adInfo.typeCode == AdType.APP.type) {
                this.visibility = View.VISIBLE
                updateInstallStatus(isAppInstall(adInfo.appInfo?.pkgName))
                MarketDownloadManager.registerListener(downloadObserver)
            } else {
                this.visibility = View.GONE
            }
        }
    }

    /**
     * 浮标广告点击统计的附加视频信息
     */
    override fun getClickExtraInfo(): MutableMap<String, String?> {
        // Every key is always present; each value is null when statInfo is null or lacks that
        // field.
        return hashMapOf<String, String?>().apply {
            this["videoID"] = statInfo?.videoId
            this["source"] = statInfo?.videoSource
            this["supply"] = statInfo?.videoSupply
            this["name"] = statInfo?.videoName
            this["classID"] = statInfo?.videoClassId
            this["videoType"] = statInfo?.videoType
            this["payType"] = statInfo?.videoPayType
            this["playType"] = statInfo?.videoPlayType
        }
    }

    private fun updateLayoutLocation(leftMargin: Int, bottomMargin: Int) {
        val view = contentView
        if (view == null) {
            return
        }
        // The cast assumes contentView sits in a ConstraintLayout; reassigning layoutParams makes
        // the new margins take effect on the next layout.
        val layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams)
        layoutParams.leftMargin = leftMargin
        layoutParams.bottomMargin = bottomMargin
        view.layoutParams = layoutParams
    }

    override fun getStyleLayout(): Int {
        // Base style 23 and any other unknown style use the header layout; only 24 uses the plain
        // buoy layout.
        return when (getBaseStyle(style)) {
            23 -> R.layout.yoli_ad_nine_video_buoy_header_view
            24 -> R.layout.yoli_ad_nine_video_buoy_view
            else -> R.layout.yoli_ad_nine_video_buoy_header_view
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach restarts the full delay, and onDetachedFromWindow removes the pending post,
        // so a detached view does not reach handleCountDownFinish through it.
        postDelayed(this, delayMillis)
        YoliLog.info(TAG, "skipTime: $delayMillis")
    }

    override fun getAdCloseViews(): ArrayList<View>? {
        val view = arrayListOf<View>()
        // Returns null rather than an empty list when the layout has no close view.
        if (adCloseView == null) {
            return null
        }
        view.add(adCloseView!!)
        return view
    }

    fun matchParams(key: Int) {
        YoliLog.info(TAG, "matchParams:$key")
        // Matching triples are applied in list order, so the last one with the key wins; for
        // example, key 16 with [(16, 20, 40)] sets left 20 and bottom 40, and no match leaves the
        // margins unchanged.
        for ((first, second, third) in list) {
            if (key == first) {
                updateLayoutLocation(second, third)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(this)
    }

    override fun run() {
        handleCountDownFinish()
    }

}
