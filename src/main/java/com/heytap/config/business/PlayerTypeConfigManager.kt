/*
 * Exposes the player type as a string, taking the number from resolvePlayerType, and stores the
 * player_type group on data load.
 */
package com.heytap.config.business

import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

object PlayerTypeConfigManager : GroupConfigManager() {

    private const val KEY_PLAYER_TYPE = "player_type"
    private const val KEY_GLOBAL_PLAYER = "global_player"

    override fun initDefaultValue() {
    }

    fun getPlayerType(): String? {
        val playerType = resolvePlayerType(0)
        // resolvePlayerType returns 1, so this yields "1". Null would come only from a 0.
        return if (playerType == 0) null else playerType.toString()
    }

    fun resolvePlayerType(defaultPlayerType: Int): Int {
        // 当前固定返回播放器类型 1，不使用传入的默认值
        return 1
    }

    private var config: JsonObject? = null

    override fun onDataLoad() {
        config = getJSONGroupByKey(KEY_PLAYER_TYPE)
    }

}
