/*
 * Turns a quick drama deep link into navigation. isQuickUri checks the link text, and
 * handleQuickUri reads the quickUrl and jumpType query parameters. It then reports the container
 * type and either opens quickUrl through JumpHelper or routes to the drama detail web page through
 * ARouter. The class holds only constants, so each call depends on nothing but its Uri.
 */
package com.heytap.yoli

import android.net.Uri
import app.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.config.utils.TellaToLogger
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.tellaTo.statistics.TellaToReporter

/**
 * 处理短剧快剧deeplink
 */
class TellaToDeepLinkHandler {

    companion object {
        private const val TAG = "TellaToDeepLink"
        // 短剧快剧跳转链接
        private const val tellaToQuickScheme = "yoli://yoli.com.light/tellaTo/quick"
        // 快剧跳转url
        private const val quickUrlParam = "quickUrl"
        // 为空或者为qapp时直接打开quickUrl；为h5时打开短剧详情web页
        private const val jumpTypeParam = "jumpType"
        private const val dramaIdParam = "dramaId"
        private const val sourceParam = "source"
        // null或者qapp代表短剧快剧
        private const val qappType = "qapp"
        private const val h5Type = "h5"
    }

    private fun openQuickUrl(quickUrl: String) {
        TellaToLogger.i(TAG, quickUrl)
        JumpHelper.openUrl(quickUrl, AppContextHolder.getInstance().getContext())
    }

    /**
     * Sends quickUrl as dramaJumpUrl to the detail_web route. The dramaId and source parameters
     * are passed even when they are missing, as null strings.
     */
    private fun openDramaDetailWeb(jumpUrl: String, dramaType: Int, uri: Uri) {
        val dramaId = uri.getQueryParameter(dramaIdParam)
        val dramaSource = uri.getQueryParameter(sourceParam)
        ARouter.getInstance()
            .build("/tellaTo/detail_web")
            .withString("dramaJumpUrl", jumpUrl)
            .withString("dramaId", dramaId)
            .withInt("dramaType", dramaType)
            .withString("source", dramaSource)
            .navigation()
    }

    /**
     * Returns false without reporting or navigating when the uri is null or quickUrl is missing or
     * empty. In every other case it navigates and returns true.
     */
    fun handleQuickUri(uri: Uri?): Boolean {
        if (uri == null) {
            TellaToLogger.logError(TAG, "uri is null")
            return false
        }
        val quickUrl = uri.getQueryParameter(quickUrlParam)
        if (quickUrl.isNullOrEmpty()) {
            TellaToLogger.logError(TAG, "quickUrl is invalid $quickUrl")
            return false
        }
        // Lowercasing makes the match case-insensitive, so jumpType=H5 takes the h5 branch. An
        // empty value is treated the same as a missing one.
        val jumpType = uri.getQueryParameter(jumpTypeParam)?.lowercase()
        if (jumpType.isNullOrEmpty()) {
            // 默认是快剧
            TellaToReporter.reportDramaContainer(uri.toString(), 1)
            openQuickUrl(quickUrl)
        } else if (h5Type == jumpType) {
            // H5剧：打开短剧详情web页
            TellaToReporter.reportDramaContainer(uri.toString(), 2)
            // The detail page gets dramaType 3, while the report for this branch uses 2.
            openDramaDetailWeb(quickUrl, 3, uri)
        } else if (qappType == jumpType) {
            TellaToReporter.reportDramaContainer(uri.toString(), 1)
            openQuickUrl(quickUrl)
        } else {
            // 跳转类型不支持，直接打开quickUrl
            TellaToReporter.reportDramaContainer(uri.toString(), null)
            // An unknown jump type still opens quickUrl, but the report gets a null container
            // type.
            openQuickUrl(quickUrl)
        }
        return true
    }

    fun isQuickUri(uri: Uri?): Boolean {
        if (uri == null) {
            TellaToLogger.logError(TAG, "uri is null")
            return false
        }
        return uri.toString().contains(tellaToQuickScheme)
    }
}
