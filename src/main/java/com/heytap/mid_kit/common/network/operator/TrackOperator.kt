/*
 * Turns three protobuf track shapes into Track beans: two TrackInfo forms that already carry a URL
 * list, and PbArticle.Track, whose URLs arrive as one JSON-encoded string. Each public list method
 * maps its input element by element in the same order. It hands each element to the private
 * single-item overload that Kotlin picks by parameter type. A caught JSONException does not
 * escape; the Track keeps its type and lacks urls.
 */
package com.heytap.mid_kit.common.network.operator

import com.heytap.mid_kit.common.network.pb.PbArticle
import com.heytap.video.pb.ad.PbAdFeeds
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Track
import org.json.JSONArray
import org.json.JSONException

class TrackOperator {

    companion object {

        /**
         * An empty input list gives an empty ArrayList, not null.
         */
        fun parseFormByAdFeedsTrackInfo(list: List<PbAdFeeds.TrackInfo>): List<Track> {
            val tracks = ArrayList<Track>()
            list.forEach {
                val track = parseFormByAdFeedsTrackInfo(it)
                tracks.add(track)
            }
            return tracks
        }

        fun parseFormByTrackInfo(list: List<PbArticle.TrackInfo>): List<Track> {
            val trackList = ArrayList<Track>()
            list.forEach {
                val track = parseFormByTrackInfo(it)
                trackList.add(track)
            }
            return trackList
        }

        fun parseFrom(list: List<PbArticle.Track>): List<Track> {
            val trackList = ArrayList<Track>()
            list.forEach {
                val track = parseFrom(it)
                trackList.add(track)
            }
            return trackList
        }

        private fun parseFormByTrackInfo(info: PbArticle.TrackInfo): Track {
            val track = Track()
            track.type = info.type
            try {
                track.urls = info.urlsList.toTypedArray()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return track
        }

        private fun parseFormByAdFeedsTrackInfo(info: PbAdFeeds.TrackInfo): Track {
            val track = Track()
            track.type = info.type
            try {
                track.urls = info.urlsList.toTypedArray()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return track
        }

        // urls holds a JSON array of strings
        private fun parseFrom(track: PbArticle.Track): Track {
            val res = Track()
            res.type = track.type
            try {
                val array = JSONArray(track.urls)
                // An empty array such as "[]" leaves urls at the Track default instead of
                // assigning a zero-length array.
                if (array.length() > 0) {
                    val list = Array(array.length()) { "" }
                    // For ["a","b"] this fills list with a and b; if any getString throws, urls is
                    // never assigned because the assignment comes after the loop.
                    for (i in 0 until array.length()) {
                        list[i] = array.getString(i)
                    }
                    res.urls = list
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return res
        }
    }

}
