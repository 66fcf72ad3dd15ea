package track.provider

import android.net.Uri
import com.oplus.nearx.track.internal.common.content.b_2

class EventContract {
    companion object {
        /**
         * Evaluated on first access to contentUri, not on use of the const members, which are
         * inlined at their use sites.
         */
        private val packageName = b_2.p.context.packageName
        private val authority = "$packageName.Track.TrackEventProvider"
        val contentUri: Uri = Uri.parse("content://$authority")
        const val appIdKey = "appId"
    }

    class EventMethods {
        companion object {
            const val insertEventName = "insertEvent"
            const val removeEventName = "removeEvent"
            const val queryEventName = "queryEvent"
            const val queryEventCountName = "queryEventCount"
            const val flushName = "flush"
            const val flushCheckName = "flushCheck"
            const val updateEventCacheStatusName = "updateEventCacheStatus"

            const val eventListKey = "eventList"
            const val startIndexKey = "startIndex"
            const val limitKey = "limit"
            const val eventNetTypeKey = "eventNetType"
            const val numKey = "num"
            const val isRealTimeKey = "isRealTime"
            const val uploadTypeKey = "uploadType"
            const val dataTypeKey = "dataType"
            const val eventCacheStatusKey = "eventCacheStatus"
            /**
             * Matches the underscore-prefixed id column name that Android cursors conventionally
             * use.
             */
            const val idColumn = "_id"
            const val idListKey = "idList"
            const val countKey = "count"

            const val queryDataName = "queryData"
        }
    }

    /**
     * Holds the one method name and column used to flush with a track bean.
     */
    class FlushMethods {
        companion object {
            const val flushWithTrackBeanName = "flushWithTrackBean"
            const val trackBeanColumn = "trackBean"
        }
    }
}
