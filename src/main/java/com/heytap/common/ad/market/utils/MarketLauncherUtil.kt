package com.heytap.common.ad.market.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.route.DeepLinkKeys

/**
 * 跳转应用市场详情页：优先用市场自己的 deeplink（带包名、下载 token 和入口标识）打开已安装的应用市场，
 * 市场不接受时退回标准的 market://details 链接。
 */
class MarketLauncherUtil {
    companion object {
        private const val PARAM_TOKEN = "token"
        private const val PARAM_ENTER_MODULE = "enter_module"

        /**
         * 市场半屏详情页，[token] 为广告/分发下发的下载 token，[enterModule] 标明入口。
         */
        @JvmStatic
        fun jumpMarketHalfScreenDetail(context: Context?, pkgName: String?, token: String?, enterModule: String?): Boolean {
            if (context == null || pkgName.isNullOrEmpty()) {
                return false
            }
            val builder = Uri.parse(DeepLinkKeys.deepLinkPrefix + Uri.encode(pkgName)).buildUpon()
            if (!token.isNullOrEmpty()) {
                builder.appendQueryParameter(PARAM_TOKEN, token)
            }
            if (!enterModule.isNullOrEmpty()) {
                builder.appendQueryParameter(PARAM_ENTER_MODULE, enterModule)
            }
            return startMarket(context, builder.build(), false) || openStandardDetail(context, pkgName, false)
        }

        /**
         * 市场完整详情页；[newTask] 为 true 时在新任务栈中打开（非 Activity 的 context 总是如此）。
         */
        @JvmStatic
        fun jumpMarketDetail(context: Context?, pkgName: String?, enterModule: String?, newTask: Boolean): Boolean {
            if (context == null || pkgName.isNullOrEmpty()) {
                return false
            }
            val builder = Uri.parse(DeepLinkKeys.deepLinkPrefix + Uri.encode(pkgName)).buildUpon()
            if (!enterModule.isNullOrEmpty()) {
                builder.appendQueryParameter(PARAM_ENTER_MODULE, enterModule)
            }
            return startMarket(context, builder.build(), newTask) || openStandardDetail(context, pkgName, newTask)
        }

        /**
         * 是否能跳到应用市场：已装有应用市场时为 true。
         */
        @JvmStatic
        fun canJumpToMarket(context: Context?): Boolean {
            return context != null && CheckMarketNameUtil.isMarketExist() == true
        }

        private fun openStandardDetail(context: Context, pkgName: String, newTask: Boolean): Boolean {
            val uri = Uri.parse("market://details?id=" + Uri.encode(pkgName) + "&caller=" + context.packageName)
            return startMarket(context, uri, newTask)
        }

        private fun startMarket(context: Context, uri: Uri, newTask: Boolean): Boolean {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (CheckMarketNameUtil.isMarketExist() == true) {
                intent.setPackage(CheckMarketNameUtil.getMarketPkgName())
            }
            if (newTask || context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return try {
                if (intent.resolveActivity(context.packageManager) == null) {
                    false
                } else {
                    context.startActivity(intent)
                    true
                }
            } catch (e: Exception) {
                false
            }
        }
    }
}
