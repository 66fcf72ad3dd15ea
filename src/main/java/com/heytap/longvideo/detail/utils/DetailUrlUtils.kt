/*
 * Turns a DetailCopy's link into a route string. A link beginning with "http" becomes the H5
 * detail route, with the link passed as its "url" query parameter, and any other link is kept as
 * it is. The private extension appends each non-null parameter unless the link already has a
 * non-empty value for that key.
 */
package com.heytap.longvideo.detail.utils

import android.net.Uri
import android.text.TextUtils
import android.util.ArrayMap
import com.heytap.yoli.commoninterface.longvideo.bean.DetailCopy
import com.heytap.yoli.component.extendskt.removeNullValues

object DetailUrlUtils {

    @JvmStatic
    fun getDetailUrl(detailCopy: DetailCopy): String {
        val defaultParams: ArrayMap<String, String> = ArrayMap()

        val validUrl = detailCopy.getValidUrl()
        // The prefix test matches both "http" and "https" links. For a non-http link,
        // defaultParams stays empty, so the link passes through unchanged.
        val url = if (validUrl.startsWith("http")) {
            // 使用H5详情页，原链接作为url参数
            defaultParams["url"] = validUrl
            "/YoliH5/detail"
        } else {
            // 非http链接直接使用
            validUrl
        }

        // appendQueryParams returns null only for an empty string. In that case the empty validUrl
        // is returned.
        return url.appendQueryParams(defaultParams) ?: validUrl
    }

    private fun String?.appendQueryParams(params: Map<String, String?>?): String? {
        if (TextUtils.isEmpty(this)) {
            return null
        }

        // Entries with null values are dropped. A null map means nothing is appended.
        val safeParams = params?.toMutableMap()?.removeNullValues() ?: hashMapOf()
        val originalUri = Uri.parse(this)
        val queryNames = originalUri.queryParameterNames
        // Create a modified Uri builder
        val modifiedUriBuilder = originalUri.buildUpon()
        // Append only parameters that are missing or empty in the original url
        safeParams.forEach { (key, value) ->
            // Keep an existing non-empty parameter
            if (queryNames.contains(key) && !originalUri.getQueryParameter(key).isNullOrEmpty()) {
                return@forEach
            }
            modifiedUriBuilder.appendQueryParameter(key, value)
        }
        return modifiedUriBuilder.toString()
    }
}
