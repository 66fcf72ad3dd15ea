/*
 * Shows an app's download or install state as text by mapping a download info's status to a string
 * resource. The download callbacks onUpdate and refreshState each pass their info to changeStatus.
 * setCurrentStatus first checks whether the package set through setPkgName is installed, so
 * setPkgName should be called before it. setInitString supplies the text for the uninitialized
 * state. The interface's setText, setState and setProgress hooks do nothing, so text changes here
 * come through super.setText.
 */
package com.heytap.common.ad.market.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.common.ad.market.interf.IDownloadStateView

/**
 * browser market download view
 * you can see show this view change
 * download,downloading,downloaded, pause status
 */
class BrowserInstallTextView: AppCompatTextView, IDownloadObserver,
    IDownloadStateView {
    private var pkgName: String? = null
    private var initString: String? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    /**
     * A null info returns without touching the text, and a status with no branch below leaves the
     * current text as it is.
     */
    private fun changeStatus(info: ApkDownInfo?) {
        if (null == info) {
            return;
        }

        if (info!!.status === DownStatus.UNINITIALIZED) {
            // Shows the string stored by setInitString, which stays null until that setter is
            // called.
            super.setText(initString as CharSequence?);
        } else if (info!!.status === DownStatus.INSTALLING) {
            super.setText(context.getText(R.string.market_install));
        } else if (info.status === DownStatus.INSTALLED) {
            super.setText(context.getText(R.string.market_installed));
        } else if (info!!.status === DownStatus.RUNNING) {
            super.setText(context.getText(R.string.market_downloading));
        } else if (info!!.status === DownStatus.PAUSED) {
            super.setText(context.getText(R.string.market_downloadpause));
        } else if ((info!!.status === DownStatus.WAITING) || info!!.status === DownStatus.PREPARE) {
            super.setText(context.getText(R.string.market_download_wait));
        }
    }

    /**
     * Text sent through this interface method is dropped.
     */
    override fun setText(txt: String?) {
    }

    override fun setState(state: Int) {
    }

    override fun setProgress(progress: Int) {
    }

    /**
     * Runs the inherited handling first, then relabels from the new status.
     */
    override fun onUpdate(info: ApkDownInfo) {
        super.onUpdate(info);
        changeStatus(info);
    }

    override fun refreshState(info: ApkDownInfo?) {
        super.refreshState(info);
        changeStatus(info);
    }

    // set current status;
    fun setCurrentStatus(info: ApkDownInfo?) {
        // An installed package wins over any status in info.
        if (AppUtils.isApkInstalled(context, pkgName)) {
            super.setText(context.getText(R.string.market_installed));
        } else {
            // if apk is not installed, test it's status;
            changeStatus(info)
        }
    }

    // 获取包名
    override fun getPkgName(): String? {
        return pkgName;
    }

    override fun onDownloadStart() {
        super.onDownloadStart()
    }

    fun setInitString(word: String?) {
        initString = word;
    }

    fun setPkgName(pkgName: String?) {
        this.pkgName = pkgName
    }
}
