/*
 * Carries what a report needs: page and module ids, a category defaulting to "tellaTo", optional
 * drama info and episode, and a mutable string map of extras filled by methods that return this
 * for chaining.
 */
package app.tellato.report

import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo

open class ReportParams2(
    val pageID: String, // 页面id
    val moduleType: String, // 模块type
    val category: String = "tellaTo", // 内容种类  保持不变
    var tellaToInfo: TellaToInfo?,
    val episode: TellaToEpisode?,
    // 添加可变Map来存储额外参数
    var extraMap: MutableMap<String, String> = mutableMapOf()
) {
    // 添加方法来获取额外参数
    fun getExtra(key: String): String {
        // Missing keys read as "-1", which BaseReporter writes into stats unchanged.
        return extraMap[key] ?: "-1"
    }


    // 添加方法使用 Map 更新所有参数
    fun putAllExtras(map: Map<String, String>): ReportParams2 {
        extraMap.putAll(map)
        return this
    }


    // 添加单个参数的 put 方法
    fun putExtra(key: String, value: String): ReportParams2 {
        extraMap[key] = value
        return this
    }
}
