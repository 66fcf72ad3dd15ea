package track.provider

import android.net.Uri
import com.oplus.nearx.track.internal.common.content.b_2

class TrackCommonContract {
    companion object {
        private val packageName = b_2.p.context.packageName
        private val authority = "$packageName.Track.TrackCommonProvider"
        val contentUri: Uri = Uri.parse("content://$authority")
    }

    class AppIdMethods {
        companion object {
            const val saveAppIdsName = "saveAppIds"
            const val queryAppIdsName = "queryAppIds"
            const val appIdsColumn = "appIds"
            const val appIdsArrayColumn = "appIdsArray"
        }
    }

    class AppConfigMethods {
        companion object {
            const val saveAppConfigName = "saveAppConfig"
            const val saveCustomHeadName = "saveCustomHead"
            const val queryAppConfigName = "queryAppConfig"

            /**
             * appConfigColumn and appConfigKey hold the same string, so either name reads the same
             * entry.
             */
            const val appIdColumn = "appId"
            const val appConfigColumn = "appConfig"

            const val appConfigKey = "appConfig"
        }
    }
}
