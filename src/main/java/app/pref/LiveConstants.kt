/*
 * Names the MMKV stores and keys that MmkvHolder opens and reads, plus the fallback environment
 * value.
 */
package app.pref

class LiveConstants {

    companion object {

        const val PACKAGE_NAME = "com.heytap.live"

        /**
         * 环境值key
         */
        const val ENV_KEY = "live_env"

        /**
         * MmkvHolder uses this as the ID of the whole account store, not as a key inside it.
         */
        const val ACCOUNT_ENV_KEY = "live_account_env"

        const val KKUA_KEY = "live_kkua"

        /**
         *
         * 单独用于request接口的请求环境值key
         */
        const val REQUEST_ENV_KEY = "live_request_env"

        const val ACCOUNT_USER_ENV_KEY = "live_account_user_env"

        /**
         * 视频 移动网络 播放提示选择key
         */
        const val MOBILE_PLAY_CHOICE_KEY = "is_mobleplay_choice"

        const val FLAG_KKUA_KEY = "flagKkua"

        const val GLOBAL_CONFIG_KEY = "global_config"

        /**
         *
         * 默认环境
         */
        const val DEFAULT_ENV = 0
    }

}
