/*
 * Boolean validators that each match the whole input string against one regular expression.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.utils

object ReportUtils {

    fun isEmail(strEmail: String): Boolean {
        return Regex("^\\w+([.-]?\\w+)*@\\w+([.-]?\\w+)*(\\.\\w{2,3})+$").matches(strEmail)
    }

    fun isMobileNO(mobiles: String): Boolean {
        // Accepts exactly eleven digits, the first being 1.
        return Regex("^1\\d{10}$").matches(mobiles)
    }

    fun isNameValid(name: String): Boolean {
        //1-20
        return Regex("^.{1,20}$").matches(name)
    }

}
