/*
 * Copies image entries from two protobuf article types into the shared ImageObj bean field by
 * field, keeping the input order. The two methods build identical beans and differ only in the
 * source message type and in whether a null input list is accepted.
 */
package com.heytap.mid_kit.common.network.operator

import com.heytap.mid_kit.common.network.pb.PbArticle
import com.heytap.video.pb.shortvideo.PbVideoArticle
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ImageObj

/**
 * 图集配图PB转骑Bean
 */
class ImageObjOperator {

    companion object {
        fun toImageObjList(imageObjs: List<PbVideoArticle.ImageObj>): List<ImageObj> {
            val imageObjList: MutableList<ImageObj> =
                ArrayList<ImageObj>()
            // An empty input gives a new empty list, never null.
            if (imageObjs.isEmpty()) return imageObjList
            imageObjs.forEach {
                val imgObj = ImageObj()
                imgObj.url = it.url
                imgObj.image = it.image
                imgObj.width = it.width
                imgObj.height = it.height
                imgObj.name = it.name
                imgObj.thirdpartyExposeUrl = it.thirdpartyExposeUrl
                imageObjList.add(imgObj)
            }
            return imageObjList
        }

        fun toList(imageObjs: List<PbArticle.ImageObj>?): List<ImageObj> {
            val imageObjList: MutableList<ImageObj> =
                ArrayList<ImageObj>()
            // Null or empty input both give a new empty list, so callers need no null check.
            if (imageObjs.isNullOrEmpty()) return imageObjList
            imageObjs.forEach {
                val imgObj = ImageObj()
                imgObj.url = it.url
                imgObj.image = it.image
                imgObj.width = it.width
                imgObj.height = it.height
                imgObj.name = it.name
                imgObj.thirdpartyExposeUrl = it.thirdpartyExposeUrl
                imageObjList.add(imgObj)
            }
            return imageObjList
        }
    }
}
