/*
 * Converts protobuf ad messages for blocking tags and tracking entries into the app's own bean
 * types. Each parser returns a new mutable list in input order. parseTracking calls
 * parseListString for each entry's URL list, so every TrackInfo gets a fresh list instead of the
 * protobuf's own list.
 */
package com.heytap.common.ad.data.operator

import com.heytap.common.ad.bean.BlockingTag
import com.heytap.common.ad.bean.TrackInfo
import com.heytap.common.ad.pbbean.PbVideoAd

class DataOperator {

    companion object {

        /**
         * Each DTO becomes one BlockingTag, with id, name and url set field by field; an empty
         * input gives an empty list.
         */
        fun parseBlockingTag(list: List<com.heytap.common.ad.pbbean.PbVideoAd.BlockingTagDto>): List<BlockingTag> {
            val blockingTagList = mutableListOf<BlockingTag>()
            list.forEach {
                val blockingTag = BlockingTag()
                blockingTag.id = it.id
                blockingTag.name = it.name
                blockingTag.url = it.url
                blockingTagList.add(blockingTag)
            }
            return blockingTagList
        }

        fun parseListString(list: List<String>): List<String> {
            val listString = mutableListOf<String>()
            listString.addAll(list)

            return listString
        }

        fun parseTracking(list: List<com.heytap.common.ad.pbbean.PbVideoAd.TrackInfo>): List<TrackInfo> {
            val trackInfoList = mutableListOf<TrackInfo>()
            list.forEach {
                val type = it.type
                val urlsList = parseListString(it.urlsList)
                trackInfoList.add(TrackInfo(type, urlsList))
            }

            return trackInfoList
        }
    }
}
