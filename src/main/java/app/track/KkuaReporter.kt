/*
 * Registers a device-info provider with the shared UserAgent instance, built from a single install
 * id string. report wraps the given id in ReportParams2 and hands it to setProvider. ReportParams2
 * returns that id from getInstallId and fixed empty answers (false, null, 0.0 or an empty string)
 * from every other method. Its fillParams adds nothing to the map.
 */
package app.track

import android.content.Context

import app.task3.UserAgent

import com.heytap.browser.tools.util.KKUAUtil

class KkuaReporter {
    companion object {
        /**
         * JvmStatic lets Java callers call report directly on KkuaReporter.
         */
        @JvmStatic
        fun report(iv: String) {
            UserAgent.getInstance().setProvider(ReportParams2(iv))
        }


        internal class ReportParams2 (
            private val installId: String
        ) : UserAgent.DeviceInfoProvider {

            /**
             * The Context is ignored; the id passed to report is returned unchanged.
             */
            override fun getInstallId(context: Context): String {
                return this.installId
            }

            override fun isHighDensity(context: Context?): Boolean {
                return false
            }

            override fun getOpAccount(context: Context): String? {
                return null
            }

            override fun getReleaseVersion(context: Context): String? {
                return null
            }

            override fun getSystemLocale(context: Context): String? {
                return null
            }

            override fun getLatitude(context: Context): Double {
                return 0.0
            }

            override fun isMobileNetwork(context: Context): Boolean {
                return false
            }

            override fun isImeiAllowed(context: Context): Boolean {
                return false
            }

            override fun getArea(context: Context?): String {
                return ""
            }

            override fun getLongitude(context: Context): Double {
                return 0.0
            }

            override fun getNetworkStatus(context: Context): String? {
                return null
            }

            /**
             * Leaves the map untouched, so this provider contributes no extra KKUA parameters.
             */
            override fun fillParams(map: MutableMap<KKUAUtil.Key, String>) {
            }

        }

    }
}
