/*
 * Holds the paging and source parameters of a feed request in an Android Bundle, and hands them on
 * either as that Bundle through bundle or as string request parameters through toHashMap or toMap.
 * Every getter reads the Bundle with a default, and every setter writes straight into it, so the
 * Bundle and the fixed number are the only state. The first constructor fills a fresh Bundle with
 * media number, source and type, while the second wraps an existing one. reset prepares a new
 * first page, after which the map builders produce the query.
 */
package app.feed2

import android.os.Bundle

class FeedArgs {

    /**
     * Fixed at 15 and sent as the "number" parameter in both maps; it is not stored in the Bundle,
     * so bundle does not carry it.
     */
    val number = 15

    /**
     * Delegates to the Bundle constructor with a new empty Bundle and then writes into it, so this
     * object owns that Bundle from the start.
     */
    constructor(mediaNo: String, mediaSource: String, type: Int) : this(Bundle()) {
        setMediaNo(mediaNo)
        setMediaSource(mediaSource)
        setType(type)
    }

    constructor(args: Bundle) {
        this.args = args
    }


    /**
     * Single store for all values; bundle returns this same instance, so writes made through
     * either side are seen by both.
     */
    private val args: Bundle

    val mediaNo: String
        get() = args.getString("mediaNo", "")


    /**
     * When unset, each read returns the current time, so two reads can differ until setBeHotTime
     * or reset stores a value.
     */
    val beHotTime: Long
        get() = args.getLong("beHotTime", System.currentTimeMillis())

    fun setBeHotTime(beHotTime: Long) {
        args.putLong("beHotTime", beHotTime)
    }

    val pageNum: Int
        get() = args.getInt("pageNum", 1)

    fun setPageNum(pageNum: Int) {
        args.putInt("pageNum", pageNum)
    }

    val offset: Int
        get() = args.getInt("offset", 0)

    fun setOffset(pageNum: Int) {
        args.putInt("offset", pageNum)
    }

    val prompt: String
        get() = args.getString("prompt", "")

    fun setPrompt(prompt: String) {
        args.putString("prompt", prompt)
    }

    fun setMediaNo(mediaNo: String) {
        args.putString("mediaNo", mediaNo)
    }

    fun setType(type: Int) {
        args.putInt("type", type)
    }

    fun getType(): Int {
        return args.getInt("type", 1)
    }

    fun getMediaSource(): String {
        return args.getString("mediaSource", "")
    }

    fun setMediaSource(mediaSource: String) {
        args.putString("mediaSource", mediaSource)
    }

    fun getPageId(): String {
        return args.getString("pageId", "")
    }

    fun setPageId(pageId: String) {
        args.putString("pageId", pageId)
    }

    fun setPosition(position: Int) {
        args.putInt("position", position)
    }

    val position: Int
        get() = args.getInt("position", 0)

    fun getFromPosition(): String {
        return args.getString("fromPosition", "")
    }

    fun setFromPosition(position: String) {
        args.putString("fromPosition", position)
    }

    fun getHasMore(): Boolean {
        return args.getBoolean("hasMore", false)
    }

    fun setHasMore(hasMore: Boolean) {
        args.putBoolean("hasMore", hasMore)
    }

    fun setLastDocid(docid: String) {
        args.putString("lastDocid", docid)
    }

    fun getLastDocid(): String {
        return args.getString("lastDocid", "")
    }

    fun setLastPublishTime(time: String) {
        args.putString("lastPublishTime", time)
    }

    fun getLastPublishTime(): String {
        return args.getString("lastPublishTime", "")
    }

    val bundle: Bundle
        get() = args

    /**
     * Rewinds to the first page with a fresh timestamp and an empty prompt, leaving media, type,
     * position and last-item keys as they are.
     */
    fun reset() {
        setBeHotTime(System.currentTimeMillis())
        setPageNum(1)
        setOffset(0)
        setPrompt("")
    }


    /**
     * Builds the request parameters as strings; pageId, position and hasMore are left out. With
     * defaults, for example, pageNum gives "1" and offset gives "0".
     */
    fun toHashMap(): HashMap<String,String> {
        var map= hashMapOf<String,String>(
            "mediaNo" to mediaNo,
            "type" to getType().toString(),
            "number" to number.toString(),
            "mediaSource" to getMediaSource(),
            "beHotTime" to beHotTime.toString(),
            "pageNum" to pageNum.toString(),
            "offset" to offset.toString(),
            "prompt" to prompt,
            "fromPosition" to getFromPosition())
        // The two last-item keys are added only as a pair: if either is empty, neither is sent.
        if (getLastDocid().isNotEmpty() && getLastPublishTime().isNotEmpty()) {
            map.put("lastDocid", getLastDocid())
            map.put("lastPublishTime", getLastPublishTime())
        }
        return map
    }

    /**
     * Builds the same entries under the same pair rule as toHashMap, typed as a read-only Map.
     */
    fun toMap(): Map<String, String> {
        val params = mutableMapOf(
          "mediaNo" to mediaNo,
          "type" to getType().toString(),
          "number" to number.toString(),
          "mediaSource" to getMediaSource(),
          "beHotTime" to beHotTime.toString(),
          "pageNum" to pageNum.toString(),
          "offset" to offset.toString(),
          "prompt" to prompt,
          "fromPosition" to getFromPosition())
        if (getLastDocid().isNotEmpty() && getLastPublishTime().isNotEmpty()) {
            params.put("lastDocid", getLastDocid())
            params.put("lastPublishTime", getLastPublishTime())
        }
        return params
    }

}
