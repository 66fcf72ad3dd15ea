package track.provider

import android.net.Uri
import com.oplus.nearx.track.internal.common.content.b_2

class BalanceEventContract {
    companion object {
        /**
         * This is read when the companion is initialized, on first use of contentUri; the const
         * members are inlined and do not trigger it.
         */
        private val packageName = b_2.p.context.packageName
        private val authority = "$packageName.Track.BalanceEventProvider"
        val contentUri: Uri = Uri.parse("content://$authority")

        const val appIdKey = "appId"
    }

    class BalanceMethods {
        companion object {
            const val insertBalanceCreateCountName = "insertBalanceCreateCount"
            const val insertBalanceUploadCountName = "insertBalanceUploadCount"

            const val queryBalanceCompletenessName = "queryBalanceCompleteness"
            const val queryBalanceRCompletenessName = "queryBalanceRCompleteness"
            const val queryBalanceHashCompletenessName = "queryBalanceHashCompleteness"
            const val removeBalanceName = "removeBalance"
            const val cleanOverdueBalanceName = "cleanOverdueBalance"

            const val eventTimeColumn = "eventTime"
            const val numColumn = "num"
            const val isRealtimeColumn = "isRealtime"
            const val uploadTypeColumn = "uploadType"

            const val balanceListKey = "balanceList"

            const val queryBalanceCompletenessDataName = "queryBalanceCompletenessData"
            const val queryBalanceRCompletenessDataName = "queryBalanceRCompletenessData"
            const val queryBalanceHashCompletenessDataName = "queryBalanceHashCompletenessData"
        }
    }
}
