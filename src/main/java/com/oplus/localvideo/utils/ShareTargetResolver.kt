/*
 * Maps an activity name to a display label and package name pair by keyword. The name is
 * lowercased with the default locale and checked for each entry's keywords, and the first entry
 * that matches is returned. A null name, or one with no matching keyword, gets the fallback pair,
 * whose package name is empty.
 */
package com.oplus.localvideo.utils

import java.util.Locale

/** 按类型匹配应用名 */
object ShareTargetResolver {

    /**
     * Keys are arrays, so entries are only ever scanned, never looked up by key. When several
     * entries match, HashMap iteration order decides which one wins, not the order written here.
     */
    private val shareTargets = HashMap<Array<String>, Pair<String, String>>().apply {
        put(arrayOf("weixin"), Pair("微信", "com.tencent.mm"))
        put(arrayOf("weibo"), Pair("微博", "com.sina.weibo"))
        put(arrayOf("qiyi"), Pair("爱奇艺", "com.qiyi.video"))
        put(arrayOf("qq", "tencent"), Pair("QQ", "com.tencent.mobileqq"))
        put(arrayOf("camera"), Pair("相册", "com.coloros.gallery3d"))
        put(arrayOf("dingtalk"), Pair("钉钉", "com.alibaba.android.rimet"))
        put(arrayOf("alipay"), Pair("支付宝", "com.eg.android.AlipayGphone"))
        put(arrayOf("baidu"), Pair("百度", "com.baidu.searchbox"))
        put(arrayOf("keep"), Pair("Keep", "com.gotokeep.keep"))
        put(arrayOf("quark"), Pair("夸克浏览器", "com.quark.browser"))
        put(arrayOf("instagram"), Pair("instagram", "com.instagram.android"))
    }

    private val defaultTarget = Pair("其他", "")

    @JvmStatic
    fun resolveShareTarget(activityName: String?): Pair<String, String> {
        // For example, "a.Camera.Share" lowercases to "a.camera.share", which contains "camera",
        // so that entry's pair is returned.
        return activityName
            ?.lowercase(Locale.getDefault())
            ?.let { lowerName ->
                shareTargets.entries.find { (keywords, _) ->
                    keywords.any { lowerName.contains(it) }
                }?.value
            }
            ?: defaultTarget
    }
}
