/*
 * Picks one of four app id/key pairs for the uniform login. The application context's package name
 * chooses between the yoli set and the other set, and isAlt chooses main or alternate within that
 * set. getAppId and getAppKey use the same branches, so calling both with the same flag in the
 * same package gives a matching pair.
 */
package com.heytap.yoli.uniformlogin

import android.content.Context
import app.AppContextHolder

object AppIdConfig {

    private const val yoliAppIdMain = "APP_ID_PLACEHOLDER_1"
    private const val yoliAppKeyMain = "APP_KEY_PLACEHOLDER_1"

    private const val otherAppIdMain = "APP_ID_PLACEHOLDER_2"
    private const val otherAppKeyMain = "APP_KEY_PLACEHOLDER_2"

    private const val yoliAppIdAlt = "APP_ID_PLACEHOLDER_3"
    private const val yoliAppKeyAlt = "APP_KEY_PLACEHOLDER_3"

    private const val otherAppIdAlt = "APP_ID_PLACEHOLDER_4"
    private const val otherAppKeyAlt = "APP_KEY_PLACEHOLDER_4"

    /**
     * This is an exact string match, so any other package name, including a suffixed variant, gets
     * the other set.
     */
    private fun isYoliPackage(context: Context): Boolean = "com.heytap.yoli" == context.packageName

    fun getAppId(isAlt: Boolean): String {
        val context = AppContextHolder.getInstance().appContext
        return if (isYoliPackage(context)) {
            if (isAlt) {
                yoliAppIdAlt
            } else {
                yoliAppIdMain
            }
        } else {
            if (isAlt) {
                otherAppIdAlt
            } else {
                otherAppIdMain
            }
        }
    }

    fun getAppKey(isAlt: Boolean): String {
        val context = AppContextHolder.getInstance().appContext
        return if (isYoliPackage(context)) {
            if (isAlt) {
                yoliAppKeyAlt
            } else {
                yoliAppKeyMain
            }
        } else {
            if (isAlt) {
                otherAppKeyAlt
            } else {
                otherAppKeyMain
            }
        }
    }
}
