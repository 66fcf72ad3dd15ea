package com.heytap.common.ad.market.utils

import android.content.pm.PackageManager
import app.AppContextHolder
import app.download.DownloadApi
import com.heytap.struct.webservice.executor.AppExecutors

/**
 * 应用市场能力查询：市场版本号，以及市场是否支持应用内下载（由 DownloadApi.support() 判断，结果缓存，
 * 回到页面时通过 [refreshMarketSupport] 刷新）。
 */
object MarketHelper {

    @Volatile
    private var downloadApi: DownloadApi? = null

    @Volatile
    private var apkDownInlineSupport: Boolean = false

    /**
     * 市场下载 SDK 初始化后调用，随即在后台查询一次支持情况。
     */
    @JvmStatic
    fun initHelper(api: DownloadApi) {
        downloadApi = api
        refreshMarketSupport()
    }

    /**
     * 在后台重新查询市场是否支持应用内下载；未初始化时不变。
     */
    @JvmStatic
    fun refreshMarketSupport() {
        val api = downloadApi ?: return
        AppExecutors.runOnBackground {
            apkDownInlineSupport = try {
                api.support()
            } catch (e: Throwable) {
                false
            }
        }
    }

    /**
     * 最近一次查询的结果；尚未查询或查询失败时为 false。
     */
    @JvmStatic
    fun isApkDownInlineSupport(): Boolean = apkDownInlineSupport

    /**
     * 已安装的应用市场的 versionCode，未安装时为 0。
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun geAppMarketVersionCode(): Int {
        val context = AppContextHolder.getInstance().appContext ?: return 0
        return try {
            context.packageManager.getPackageInfo(CheckMarketNameUtil.getMarketPkgName(), 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        } catch (e: RuntimeException) {
            0
        }
    }
}
