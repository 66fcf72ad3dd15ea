package pageinfo

import org.json.JSONObject

/**
 * The fields of a page-info statistics event (event 2707009: page id, channel, identity, video,
 * name, class, source, order). Unset fields stay null and are left out of the report.
 */
class PageInfo {
    var pageId: String? = null
    var channelName: String? = null
    var identity: String? = null
    var videoId: String? = null
    var name: String? = null
    var classId: String? = null
    var source: String? = null
    var orderId: String? = null
    var vipType: String? = null

    /**
     * The set fields as one JSON text, the form the identity and strategy events carry, e.g.
     * {"vipType":"svip"}; "{}" when nothing is set.
     */
    val params: String
        get() {
            val json = JSONObject()
            pageId?.let { json.put("pageID", it) }
            channelName?.let { json.put("channelName", it) }
            identity?.let { json.put("identity", it) }
            videoId?.let { json.put("videoID", it) }
            name?.let { json.put("name", it) }
            classId?.let { json.put("classID", it) }
            source?.let { json.put("source", it) }
            orderId?.let { json.put("orderID", it) }
            vipType?.let { json.put("vipType", it) }
            return json.toString()
        }
}
