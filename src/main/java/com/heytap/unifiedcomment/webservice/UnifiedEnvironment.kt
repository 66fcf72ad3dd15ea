/*
 * Environment codes 0 to 3 as compile-time constants. NORMAL is the config default and the only
 * value for which useHttps returns true.
 */
package com.heytap.unifiedcomment.webservice

/**
 *  Description : 环境（在线、预发、测试、开发）
 */
class UnifiedEnvironment {

    companion object {

        /**
         * 在线环境
         */
        const val NORMAL = 0

        /**
         * 预发环境
         */
        const val PRE_RLS = 1

        /**
         * 测试环境
         */
        const val TEST = 2

        /**
         * 开发环境
         */
        const val DEV = 3
    }

}
