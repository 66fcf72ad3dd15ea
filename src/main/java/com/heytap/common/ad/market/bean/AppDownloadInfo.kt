/*
 * Pairs a package name with a token string and holds no logic.
 */
package com.heytap.common.ad.market.bean

data class AppDownloadInfo(val pkgName: String,val token: String) {
}
