/*
 * Extends Playable with default film metadata that implementers override, and derives a play range
 * and a play URL from it. The range checks build on getFilmPlayStart and getFilmPlayEnd, which
 * scale the relate values. getFilmPlayUrl picks its URL by the value of getFilmSource.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

import org.json.JSONException
import org.json.JSONObject
import player.api.Playable

interface IFilmPlayable : Playable {

    fun isFilmEnable(): Boolean {
        return true
    }

    fun getFilmSource(): String? {
        return null
    }

    fun getFilmVid(): String {
        return "unknown"
    }

    fun getFilmSourceVideoId(): String {
        return ""
    }

    fun getFilmSourceAlbumId(): String {
        return ""
    }

    fun setFilmUrl(value: String) {
        TODO()
    }

    fun getFilmUrl(): String {
        return ""
    }

    fun getFilmSourceVideoType(): Int {
        return 0
    }

    fun getFilmSourceSite(): String? {
        return null
    }

    fun getFilmRelateStart(): Long {
        return 0;
    }

    fun getFilmRelateEnd(): Long {
        return 0;
    }

    fun isNotPart(): Boolean {
        return getFilmPlayEnd() <= getFilmPlayStart()
    }

    /**
     * With relate start 10 and end 20, the range is 10000 to 20000: 10000 and 20000 give false,
     * 15000 gives true.
     */
    fun isInPart(position: Long): Boolean {
        val start = getFilmPlayStart() + 1L
        return position >= start && position < getFilmPlayEnd()
    }

    /**
     * With the same range, position 20000 gives true and 19999 gives false.
     */
    fun isPartInEnd(position: Long): Boolean {
        // the part end must lie between the start and the given position
        val start = getFilmPlayStart() + 1L
        val end = getFilmPlayEnd()
        return start <= end && end <= position
    }

    fun getFilmPlayStart(): Long {
        // Zero or negative gives 0, so with both relate values unset isNotPart is true.
        return if (getFilmRelateStart() > 0) getFilmRelateStart() * 1000 else 0
    }

    fun getFilmPlayEnd(): Long {
        return if (getFilmRelateEnd() > 0) getFilmRelateEnd() * 1000 else 0
    }

    /**
     * A null or unmatched source falls to getFilmUrl.
     */
    fun getFilmPlayUrl(): String? {
        when (getFilmSource()) {
            "obrilor_lv" -> {
                return getFilmUrl()
            }
            "huashi" -> {
                return getFilmUrl()
            }
            "sohu" -> {
                return initSohuMediaUrl(this)
            }
            "senyu" -> {
                return getFilmUrl()
            }
            "mgmobile" -> {
                return getFilmSourceVideoId()
            }
            "weidiou" -> {
                return getFilmUrl()
            }
            else -> {
                return getFilmUrl()
            }
        }
    }

    /**
     * Builds a JSON string from vid, site and a fixed online type.
     */
    private fun initSohuMediaUrl(data: IFilmPlayable): String {
        val vid = data.getFilmSourceVideoId()
        val site = data.getFilmSourceSite()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("vid", vid)
            jsonObject.put("site", site)
            jsonObject.put("type", "online")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }
}
