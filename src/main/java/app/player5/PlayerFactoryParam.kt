/*
 * Holds the mutable inputs a player factory needs and works out the player type from them.
 * resolvePlayerType returns cachedPlayerType when it is non-zero, and otherwise asks
 * PlayerConfigReader using config and forcePlayerType. reset overwrites all three fields in place,
 * clears the cached type and returns the same object so it can be reused.
 */
package app.player5

import com.heytap.browser.player.common.PlayerConfig
import com.heytap.browser.player.common.constant.Const
import app.media4.PlayerConfigReader

/**
 * 提供播放器工厂进行播放器创建所需的参数
 */
data class PlayerFactoryParam(
    var businessId: String? = null,

    /**
     * 强制指定当前播放器类型，如果没有指定，则由 PlayerConfig 里面的应用的配置来决定
     * 具体见 [Const.PlayerType]
     */
    @Const.PlayerType
    var forcePlayerType: Int = 0,
    var config: PlayerConfig? = null
){
    /**
     * Declared in the class body, so it is left out of the data class equals, hashCode and copy.
     */
    private var cachedPlayerType: Int = 0

    /**
     * 解析播放器参数中的播放器类型。
     */
    fun resolvePlayerType(): Int {
        if (cachedPlayerType != 0) return cachedPlayerType
        return PlayerConfigReader.getPlayerType(config, forcePlayerType)
    }

    fun reset(
        businessId: String?,
        @Const.PlayerType forcePlayerType: Int,
        config: PlayerConfig?,
    ): PlayerFactoryParam {
        this.businessId = businessId
        this.forcePlayerType = forcePlayerType
        this.config = config
        // Zeroing the cache makes the next resolvePlayerType call ask PlayerConfigReader again
        // with the new values.
        cachedPlayerType = 0;
        return this;
    }

    override fun toString(): String {
        return ("PlayerFactoryParam(businessId=$businessId, forcePlayerType=$forcePlayerType, config=$config)")
    }
}
