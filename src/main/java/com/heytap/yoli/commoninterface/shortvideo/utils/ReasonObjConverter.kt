/*
 * Converts two protobuf reason trees into the shared ReasonObjBean model. Each public list method
 * maps the top-level reasons in order. Private recursive helpers copy id, name, selected and url,
 * and rebuild the nested items at every depth.
 */
package com.heytap.yoli.commoninterface.shortvideo.utils

import com.heytap.mid_kit.common.network.pb.PbArticle
import com.heytap.video.pb.common.PbReasonInfo
import com.heytap.video.pb.pojo.common.ReasonObjBean

object ReasonObjConverter {

    private fun convertPbArticleReason(reason: PbArticle.ReasonObj): ReasonObjBean {
        // A null items list counts as empty, so a leaf reason yields a bean with an empty child
        // list. Recursion goes as deep as the tree.
        val oneItems: List<PbArticle.ReasonObj> = reason.itemsList ?: emptyList()
        val items: MutableList<ReasonObjBean> = ArrayList(oneItems.size)
        for (one in oneItems) {
            items.add(convertPbArticleReason(one))
        }
        return ReasonObjBean(reason.id, reason.name, reason.selected, reason.url, items)
    }
    /**
     * Mirrors the PbArticle conversion. For example, a reason with two children that have no items
     * yields one bean holding two beans, each with an empty list.
     */
    private fun convertReasonInfo(reason: PbReasonInfo.ReasonObj): ReasonObjBean {
        val oneItems: List<PbReasonInfo.ReasonObj> = reason.itemsList ?: emptyList()
        val items: MutableList<ReasonObjBean> = ArrayList(oneItems.size)
        for (one in oneItems) {
            items.add(convertReasonInfo(one))
        }
        return ReasonObjBean(reason.id, reason.name, reason.selected, reason.url, items)
    }

    /**
     * The output keeps the input order and size, and an empty input returns an empty list.
     */
    fun convertReasonInfoList(multiLevelDislikeReasonsList: MutableList<PbReasonInfo.ReasonObj>): List<ReasonObjBean> {
       return ArrayList<ReasonObjBean>(multiLevelDislikeReasonsList.size).apply {
            for (reason in multiLevelDislikeReasonsList) {
                add(convertReasonInfo(reason))
            }
        }
    }

    /**
     * Same mapping as convertReasonInfoList, applied to PbArticle reasons.
     */
    fun convertPbArticleReasonList(multiLevelDislikeReasonsList: MutableList<PbArticle.ReasonObj>): List<ReasonObjBean> {
        return ArrayList<ReasonObjBean>(multiLevelDislikeReasonsList.size).apply {
            for (reason in multiLevelDislikeReasonsList) {
                add(convertPbArticleReason(reason))
            }
        }
    }
}
