/*
 * Install button that shows download and install progress for the Xifan app. On each onUpdate or
 * refreshState callback, it passes the ApkDownInfo and itself to
 * XifanPromotionInstallManager.updateButtonState. It gives observers a fixed package name.
 */
package com.heytap.yoli.tellaTo.install.view

import android.content.Context
import android.util.AttributeSet
import com.garberex.appcompat.progressbar.COUIInstallLoadProgress
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.common.ad.market.interf.IDownloadStateView
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.yoli.tellaTo.R
import com.heytap.yoli.tellaTo.install.core.XifanPromotionInstallManager

/**
 * 安装进度条
 */
class XifanInstallProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : COUIInstallLoadProgress(context, attrs, defStyleAttr),
    IDownloadStateView,
    IDownloadObserver {
    companion object {
        const val TAG = "XifanInstall"
    }

    init {
        // Progress values range from 0 to 10000.
        this.max = 10000
        setTextId(R.string.short_drama_click_to_activate_tv)
    }

    /**
     * Returns to state 0 with the same label set in init, then redraws.
     */
    fun resetState() {
        this.state = 0
        setTextId(R.string.short_drama_click_to_activate_tv)
        this.invalidate()
    }

    override fun onUpdate(info: ApkDownInfo) {
        super.onUpdate(info)
        XifanPromotionInstallManager.updateButtonState(info, this)
    }

    override fun refreshState(info: ApkDownInfo?) {
        super.refreshState(info)
        XifanPromotionInstallManager.updateButtonState(info, this)
    }

    /**
     * In state 0 the level is set to 0 before the base toggle runs, so a toggle from that state
     * starts with empty progress.
     */
    override fun toggle() {
        if (mState == 0) {
            // 这里手动把 level 设置为 0
            DownloadUtil.setLevel(this, 0f, true)
        }
        super.toggle()
    }

    /**
     * Every instance reports this same package name.
     */
    override fun getPkgName(): String {
        return "com.xifan.drama"
    }

    override fun onDownloadStart() {
        // The qualified super call explicitly picks IDownloadObserver's implementation of
        // onDownloadStart.
        super<IDownloadObserver>.onDownloadStart()
    }
}
