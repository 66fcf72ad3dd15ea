/*
 * Holds preference file and key names as constants in nested interfaces, so callers write
 * AdSpConstants.ENV.KEY_... without any instance.
 */
package com.heytap.common.ad.sp

interface AdSpConstants {

    interface SETTTING {
        companion object {
            /**
             * Preference file name that AdSpUtils.getSettingConfig opens.
             */
            const val FN = "setting_config"
        }
    }

    interface ENV {
        companion object {
            const val KEY_TT_AD_ENV = "key_tt_ad_env"
            const val KEY_MOB_AD_ENV = "key_mob_ad_env"
            const val KEY_START_PRE_AD_VIDEO_TIME = "key_start_pre_ad_video_time"
            const val KEY_SHOW_PRE_AD_VIDEO_TIME = "key_show_pre_ad_video_time"
        }
    }


}
