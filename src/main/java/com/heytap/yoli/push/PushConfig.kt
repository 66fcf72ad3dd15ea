package com.heytap.yoli.push

import ad.config2.ThirdPartyConfig

/**
 * This class is used to manage configuration values for push service
 *
 * Note: This class should not be instantiated as it is designed to hold
 * static configuration values only.
 */
class PushConfig private constructor() {

    /**
     * Any instantiation, including through reflection, fails; only the companion values are meant
     * to be used.
     */
    init {
        throw IllegalStateException("Utility class")
    }

    companion object {
        /**
         * Both are mutable, so they may be replaced at runtime; the defaults come from
         * ThirdPartyConfig.
         */
        var appSecret: String = ThirdPartyConfig.KEYS.secretValue
        var appKey: String = ThirdPartyConfig.KEYS.appKeyValue
    }
}
