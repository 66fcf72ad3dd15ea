/*
 * Picks the Mob template ad unit id, the test app id and the token from two checks: the
 * test-environment flag in AdSpUtils and DeviceUtil.isColorOsApp. In the test environment posId is
 * the test unit id for every device; otherwise it depends on the ColorOS check. rawToken feeds
 * posId into the ad manager's getToken.
 */
package com.heytap.common.ad.widget

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.ad.mobad.YoliMobAdManger
import com.heytap.common.ad.sp.AdSpUtils
import com.heytap.yoli.component.utils.DeviceUtil

class YoliMobTemplateAdConfig {
    companion object {
        private const val TAG = "YoliMobTemplateAdView"

        /** 测试环境模板沉浸式广告类型 */
        private const val MOB_TEST_RAW_TEMP_POS_TYPE = "449100"

        /** 测试环境AppId */
        private const val APP_ID_MOB_TEST = "YOUR_MOB_TEST_APP_ID"

        /** colorOS沉浸式广告ID */
        private const val POS_ID_COLOROS = "1822697"
        /** heytap沉浸式广告ID */
        private const val POS_ID_HEYTAP = "1822693"

        /** 获取广告单元id */
        val posId: String get() {
            // The test-environment check comes first, so ColorOS is only consulted outside it; the
            // log line is written only on debug builds.
            return if (isMobTestEnv()) {
                if (BuildFlags.isDebug)
                    YoliLog.debug(TAG, "isMobTestEnv return $MOB_TEST_RAW_TEMP_POS_TYPE")
                MOB_TEST_RAW_TEMP_POS_TYPE
            } else {
                if (DeviceUtil.isColorOsApp())
                    POS_ID_COLOROS
                else POS_ID_HEYTAP
            }
        }

        /** 是否是Mob测试环境 */
        private fun isMobTestEnv(): Boolean {
            return AdSpUtils.isMobAdTestEnv()
        }

        /** 获取测试环境应用id，非测试环境获取null */
        fun getRawTestEnvAppId(): String? {
            // Both conditions are required: a test environment on a non-ColorOS app still returns
            // null.
            val result = if (isMobTestEnv() && DeviceUtil.isColorOsApp()) APP_ID_MOB_TEST else null
            if (BuildFlags.isDebug)
                YoliLog.debug(TAG, "getRawTestEnvAppId, result:$result")
            return result
        }

        /** 获取广告token */
        val rawToken: String? get() {
            // The token follows posId, so switching the test-environment flag changes the unit it
            // is requested for; the 5 is passed through unchanged.
            return YoliMobAdManger.getInstance().getToken(posId, 5)
        }
    }
}
