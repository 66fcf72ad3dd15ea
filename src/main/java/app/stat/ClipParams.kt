/*
 * Holds one shared set of ten clip statistics fields, keyed by name, with each value defaulting to
 * "-1". setClipParams overwrites every key, turning null arguments into "-1". getClipParams
 * returns the backing map itself.
 */
package app.stat

object ClipParams {
    interface ClipMarker

    /**
     * A linked map keeps the keys in the order initDefaults first inserts them, so iteration order
     * is the same on every read.
     */
    private val params: MutableMap<String, String> = linkedMapOf()

    init {
        initDefaults()
    }

    private fun initDefaults() {
        params.apply {
            put("sid", "-1")
            put("sidName", "-1")
            put("docID", "-1")
            put("title", "-1")
            put("category", "-1")
            put("clipFrom", "-1")
            put("classID", "-1")
            put("totalTime", "-1")
            put("contentProvider", "-1")
            put("payType", "-1")
        }
    }

    fun setClipParams(
        sid: String?,
        sidName: String?,
        docID: String?,
        title: String?,
        category: String?,
        clipFrom: String?,
        classId: String?,
        totalTime: String?,
        provider: String?,
        payType: String?
    ) {
        initDefaults()
        // Null becomes "-1", the same placeholder the defaults use, so every key always maps to a
        // non-null string.
        params["sid"] = sid ?: "-1"
        params["sidName"] = sidName ?: "-1"
        params["docID"] = docID ?: "-1"
        params["title"] = title ?: "-1"
        params["category"] = category ?: "-1"
        params["clipFrom"] = clipFrom ?: "-1"
        params["classID"] = classId ?: "-1"
        params["totalTime"] = totalTime ?: "-1"
        params["contentProvider"] = provider ?: "-1"
        params["payType"] = payType ?: "-1"
    }

    fun getClipParams(): Map<String, String> {
        return params
    }
}
