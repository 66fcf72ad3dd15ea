/*
 * Reads player settings from nested PlayerConfig maps through MapUtils.safeGet. Each lookup first
 * takes the sub-config stored under a key, then reads the biz type, int or boolean setting from
 * it. The biz type falls back to the top-level config when the sub-config gives 0.
 */
package app.media4

import app.config.ConfigKey
import app.log2.MapUtils
import com.heytap.browser.player.common.PlayerConfig

class PlayerConfigReader {
    companion object {
        /**
         * A nonzero bizTypeForConfig is returned as is; only 0 triggers a read of KEY_BIZ_TYPE
         * from config, with 1 as the default.
         */
        fun resolveInt(config: PlayerConfig?, bizTypeForConfig: Int): Int {
            var result = bizTypeForConfig
            if (bizTypeForConfig == 0) {
                val bizType: Int = MapUtils.safeGet(
                    config,
                    ConfigKey.KEY_BIZ_TYPE,
                    Int::class.javaObjectType,
                    1
                )!!
                result = bizType
            }
            return result
        }

        /**
         * Example: a sub-config with biz type 2 gives 2. A missing sub-config, or a value of 0,
         * falls back to the top-level value, say 3. If neither is present, the result is 1.
         */
        fun readBizType(config: PlayerConfig?, key: String?): Int {
            val playerConfig: PlayerConfig? = MapUtils.safeGet(
                config,
                key,
                PlayerConfig::class.java,
                null
            )
            val bizTypeForConfig: Int = MapUtils.safeGet(
                playerConfig,
                ConfigKey.KEY_BIZ_TYPE,
                Int::class.javaObjectType,
                0
            )!!
            return resolveInt(config, bizTypeForConfig)
        }

        /** The player type: forcePlayerType when not zero, else the config's (see resolveInt). */
        fun getPlayerType(config: PlayerConfig?, forcePlayerType: Int): Int = resolveInt(config, forcePlayerType)

        /** The player type of a business (see readBizType). */
        fun getPlayerType(config: PlayerConfig?, businessId: String?): Int = readBizType(config, businessId)

        /**
         * Gives the same result as getPlayerType with a business id, and as readPlayerType below.
         */
        fun playerTypeFor(config: PlayerConfig?, businessId: String?): Int = readBizType(config, businessId)

        fun readPlayerType(config: PlayerConfig?, businessId: String?): Int = readBizType(config, businessId)

        /**
         * Gives -1 when the sub-config is absent, or when safeGet falls back to its default for
         * KEY_INT_CONFIG.
         */
        fun readIntConfig(playerConfig: PlayerConfig?, key: String?): Int {
            val config: PlayerConfig? = MapUtils.safeGet(
                playerConfig,
                key,
                PlayerConfig::class.java,
                null
            )
            if (config != null) {
                val value: Int = MapUtils.safeGet(
                    config,
                    ConfigKey.KEY_INT_CONFIG,
                    Int::class.javaObjectType,
                    -1
                )!!
                return value
            }
            return -1
        }

        /**
         * Gives false when the sub-config is absent, or when KEY_BOOL_CONFIG falls back to its
         * default.
         */
        fun readBooleanConfig(playerConfig: PlayerConfig?, key: String?): Boolean {
            val config: PlayerConfig? = MapUtils.safeGet(
                playerConfig,
                key,
                PlayerConfig::class.java,
                null
            )
            if (config != null) {
                val value: Boolean = MapUtils.safeGet(
                    config,
                    ConfigKey.KEY_BOOL_CONFIG,
                    Boolean::class.javaObjectType,
                    false
                )!!
                return value
            }
            return false
        }
    }
}
