/*
 * Holds six mutable key strings that Java sees as static accessors through @JvmStatic. Each keeps
 * its initial value until something assigns it.
 */
package com.heytap.common.ad.constants

class ConstantKeys {
    companion object {
        private const val TAG = "SDKKeys"

        @JvmStatic
        var INSTANT_ORIGIN = ""

        @JvmStatic
        var INSTANT_SKEY = ""

        @JvmStatic
        var MARKET_ENTER_ID = ""

        @JvmStatic
        var MARKET_SECRET = ""

        @JvmStatic
        var SHARE_APP_ID = ""

        @JvmStatic
        var WX_SECRET = ""

        /**
         * Joins all six keys into one string as "NAME: value" lines, in a fixed order, separated
         * by newlines.
         */
        fun printKeys(): String {
            return "INSTANT_ORIGIN: $INSTANT_ORIGIN" +
                "\nINSTANT_SKEY: $INSTANT_SKEY" +
                "\nMARKET_ENTER_ID: $MARKET_ENTER_ID" +
                "\nMARKET_SECRET: $MARKET_SECRET" +
                "\nSHARE_APP_ID: $SHARE_APP_ID" +
                "\nWX_SECRET: $WX_SECRET"
        }
    }
}
