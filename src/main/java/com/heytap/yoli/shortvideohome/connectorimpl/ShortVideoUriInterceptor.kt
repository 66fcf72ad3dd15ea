/*
 * Rewrites routed URIs for the short video home. A matching short_video URI that carries id and
 * source has its push data saved through PushInsertHelper. If it also carries pushinsert=1, its
 * path is switched to main/rec. Paths and all other URIs pass through unchanged.
 */
package com.heytap.yoli.shortvideohome.connectorimpl

import android.net.Uri
import com.heytap.mid_kit.common.utils.PushInsertHelper
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import app.route4.UriInterceptor

class ShortVideoUriInterceptor : UriInterceptor {
    companion object {
        private const val PUSH_INSERT_VALUE = "1"
    }

    override fun interceptPath(path: String): String {
        return path
    }

    override fun interceptUri(uri: Uri): Uri {
        return if (isShortVideoUri(uri)) {
            handlePushInsert(uri)
        } else {
            uri
        }
    }

    /**
     * 判断是否为短视频主页 URI
     */
    private fun isShortVideoUri(uri: Uri): Boolean {
        // A plain prefix test on the whole URI string. It is skipped on special-shaped devices, so
        // such URIs are returned unchanged there.
        return !isSpecialShapedDevice() && uri.toString().startsWith("yoli://yoli.com/yoli/short_video")
    }

    /**
     * 处理推送插入逻辑
     * 1. 解析参数，保存推送数据
     * 2. 检查 pushinsert 是否为 1
     * 3. 如果是，将 short_video 替换为 main/rec
     */
    private fun handlePushInsert(uri: Uri): Uri {
        val id = uri.getQueryParameter("id")
        val source = uri.getQueryParameter("source")
        
        // 如果缺少必要参数，直接返回原 URI
        if (id == null || source == null) {
            return uri
        }
        
        // 保存推送数据
        if (!PushInsertHelper.setPushInsertData(uri, id, source)) {
            return uri
        }
        
        // 检查 pushinsert 参数
        return if (hasPushInsertFlag(uri)) {
            replaceShortVideoPath(uri)
        } else {
            uri
        }
    }

    /**
     * 检查是否携带 pushinsert=1 参数
     */
    private fun hasPushInsertFlag(uri: Uri): Boolean {
        return uri.getQueryParameter("pushinsert") == PUSH_INSERT_VALUE
    }

    /**
     * 将 URI 中的 short_video 路径替换为 main/rec
     */
    private fun replaceShortVideoPath(uri: Uri): Uri {
        val uriString = uri.toString()
        val newUriString = uriString.replace("/yoli/short_video", "/yoli/main/rec")
        return Uri.parse(newUriString)
    }
}
