/*
 * Exposes three fixed code strings through companion getters, while the constants themselves stay
 * private to the companion object.
 */
package com.heytap.httpdns.env

class HttpDnsCodes {

    companion object {

        private const val codeHostNotInWhiteList = "CODE_HOST_NOT_IN_WHITE_LIST"

        /**
         * 强制本地切换
         */

        private const val codeForceLocal = "CODE_FORCE_LOCAL"

        private const val domainUnitSet = "DOMAIN_UNIT_SET"

        fun getDomainUnitSet(): String {
            return domainUnitSet
        }

        fun getCodeForceLocal(): String {
            return codeForceLocal
        }

        fun getCodeHostNotInWhiteList(): String {
            return codeHostNotInWhiteList
        }
    }

}
