/*
 * Flattens a category search response into one list of result items, ordered by results, then
 * albums, then their data entries. parseItem walks each result's album list and each album's data,
 * copying the fields of every entry with a non-null sid into a new CategoryResultItemEntity. Every
 * item shares the SourcePageInfoEntity given to setSourcePageInfoEntity, so that setter must run
 * before parseItem for items to carry it.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryResultItemEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategorySearchEntity
import parser.ItemParser

class CategoryParseManager : ItemParser<CategoryResultItemEntity, CategorySearchEntity> {
    /**
     * Null until set; the same reference is handed to every item parsed afterward.
     */
    private var sourceEntity: SourcePageInfoEntity? = null

    private fun dealWithAlbumBean(
        dataBeans: MutableList<CategorySearchEntity.ResultsBean.AlbumBean.DataBean>,
        dataList: MutableList<CategoryResultItemEntity>
    ) {
        dataBeans.forEach {
            // Entries with a null sid are skipped.
            it.sid?.let { id ->
                val item = parseDataBean(it)
                dataList.add(item)
            }
        }
    }

    private fun dealWithResult(
        resultsBean: CategorySearchEntity.ResultsBean,
        dataList: MutableList<CategoryResultItemEntity>
    ) {
        // Null album lists and null data lists are skipped.
        resultsBean.album?.forEach {
            it.data?.let { dataBeans ->
                dealWithAlbumBean(dataBeans, dataList)
            }

        }

    }

    private fun parseDataBean(data: CategorySearchEntity.ResultsBean.AlbumBean.DataBean): CategoryResultItemEntity {
        val item = CategoryResultItemEntity()
        item.sid = data.sid
        item.title = data.title
        item.contentType = data.contentType
        item.copyrightCode = data.copyrightCode
        item.verticalIcon = data.verticalIcon
        item.score = data.score
        item.programInfo = data.programInfo
        item.featureType = data.featureType
        item.tagIconCode = data.tagIconCode
        item.source = data.source
        item.payStatus = data.payStatus
        item.supply = data.supply
        item.markCode = data.markCode
        item.recommendInfo = data.recommendInfo
        item.recommendInfoType = data.recommendInfoType
        item.recommendInfoIconType = data.recommendInfoIconType
        item.recommendInfoDp = data.recommendInfoDp
        item.sourceScore = data.sourceScore

        //这里的minorsPoolCode 赋值给每一项的数据的playListCode字段
        item.playListCode = data.minorsPoolCode
        item.deepLink = data.deepLink

        // The same instance goes into every item, so a change to it shows in all of them.
        item.sourcePageInfoEntity = sourceEntity
        return item
    }

    override fun parseItem(
        data: CategorySearchEntity?,
        filmStatus: Int
    ): MutableList<CategoryResultItemEntity> {
        val dataList = mutableListOf<CategoryResultItemEntity>()
        // A null entity returns the empty list early; results itself is iterated without a null
        // check.
        data?.let {
            it.results.forEach { item ->
                dealWithResult(item, dataList)
            }
        } ?: return dataList
        return dataList
    }

    fun setSourcePageInfoEntity(sourceEntity: SourcePageInfoEntity?) {
        this.sourceEntity = sourceEntity
    }
}
