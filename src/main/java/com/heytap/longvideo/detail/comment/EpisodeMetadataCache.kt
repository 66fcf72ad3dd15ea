/*
 * Keeps one process-wide map from episode id to its metadata, in insertion order, where entries
 * stay until they are removed explicitly.
 */
package com.heytap.longvideo.detail.comment

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import java.util.LinkedHashMap

/**
 * @Description  这里现在缓存的集
 */
object EpisodeMetadataCache {
    private val metadataMap: MutableMap<String, EpisodeBean.MetadataBean?> = LinkedHashMap()

    fun getMetadata(episodeId: String): EpisodeBean.MetadataBean? {
        return metadataMap[episodeId]
    }

    fun removeMetadata(episodeId: String) {
        metadataMap.remove(episodeId)
    }

    /**
     * A null bean is stored as an entry, but getMetadata returns null for it just as it does for
     * an id that was never put.
     */
    fun putMetadata(episodeId: String, bean: EpisodeBean.MetadataBean?) {
        metadataMap[episodeId] = bean
    }

}
