/*
 * Scans the elements of a protobuf VideoPageListV3 for drawer data and turns the page list into a
 * database entity. Elements are classified by comparing their dataType string with the codes in
 * VideoDrawerDataType. The VIP checks count both VIP_STATUS and VIP_NOTICE as VIP, while
 * findMemberType looks only at VIP_STATUS. Each function walks the list in order and keeps no
 * state between calls.
 */
package app.util2

import android.text.TextUtils
import com.heytap.longvideo.database.home.entity.UnifiedLongVideoPageListDbEntity
import com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3
import com.heytap.video.unified.biz.constants.VideoDrawerDataType

/**
 * 视频抽屉页列表拆分类
 **/
object VideoDrawerParser {

    private fun isVipDataType(dataType: String): Boolean {
        return VideoDrawerDataType.VIP_STATUS.code == dataType
                || VideoDrawerDataType.VIP_NOTICE.code == dataType
    }

    fun toPageListDbEntity(
        videoPageList: VideoPageListV3,
        channelCode: String,
        currentPage: Int
    ): UnifiedLongVideoPageListDbEntity {
        // The whole message is serialized into pbDataBytes next to its link fields, channel code
        // and page number, so the stored entity keeps the full page list.
        return UnifiedLongVideoPageListDbEntity().apply {
            linkType = videoPageList.linkType
            linkValue = videoPageList.linkValue
            pbDataBytes = videoPageList.toByteArray()
            this.channelCode = channelCode
            this.currentPage = currentPage
        }
    }

    /**
     * Returns the memberChannelId of each VIP element in list order, skipping empty ids and
     * keeping duplicates. An empty element list gives an empty list.
     */
    fun collectMemberChannelIds(pageList: VideoPageListV3): List<String> {
        val result = mutableListOf<String>()

        // 检查是否包含抽屉数据
        if (pageList.elementsList.isEmpty()) {
            return result
        }

        // 遍历elements列表，筛选所有VIP类型（VIP_STATUS或VIP_NOTICE）的数据
        for (element in pageList.elementsList) {
            if (isVipDataType(element.dataType)) {
                // 提取memberChannelId（若存在则添加）
                element.memberChannelId.takeIf { !TextUtils.isEmpty(it) }?.let {
                    result.add(it)
                }
            }
        }

        return result
    }

    fun findMemberType(pageList: VideoPageListV3): String? {
        // 检查是否包含抽屉数据
        if (pageList.elementsList.isEmpty()) {
            return null
        }

        // 遍历elements列表，取最后一个带memberChannelId的VIP_STATUS数据的memberType
        var memberType: String? = null
        // Later matches overwrite earlier ones, so the last VIP_STATUS element with a non-empty
        // memberChannelId decides the result. If none matches, the result is null.
        for (element in pageList.elementsList) {
            if (isVipStatusType(element.dataType) &&
                !TextUtils.isEmpty(element.memberChannelId)
            ) {
                memberType = element.memberType
            }
        }
        return memberType
    }

    fun hasVipDrawer(pageList: VideoPageListV3): Boolean {
        // 检查是否包含抽屉数据
        if (pageList.elementsList.isEmpty()) {
            return false
        }

        // 遍历elements列表，查找VIP类型（VIP_STATUS或VIP_NOTICE）的数据
        for (element in pageList.elementsList) {
            // Returns on the first VIP element, so a match is found without scanning the rest of
            // the list.
            if (isVipDataType(element.dataType)) {
                return true
            }
        }
        return false
    }

    fun isWaterfallDataType(dataType: String): Boolean {
        return VideoDrawerDataType.ONE_COLUMN_WATERFALL_FLOW.code.equals(dataType) ||
                VideoDrawerDataType.PREVIEW_WINDOW_WATERFALL_SHORT_VIDEO.code.equals(
                    dataType
                ) ||
                VideoDrawerDataType.TWO_COLUMN_WATERFALL_FLOW.code.equals(dataType)
    }

    fun isCardTypeCode(code: Int): Boolean {
        return 109 == code
    }

    fun isShortVideoCardType(dataType: String): Boolean {
        return VideoDrawerDataType.SHORT_VIDEO_CARD.code.equals(dataType)
    }

    fun isVipNoticeType(dataType: String): Boolean {
        return VideoDrawerDataType.VIP_NOTICE.code.equals(dataType)
    }

    fun isVipStatusType(dataType: String): Boolean {
        return VideoDrawerDataType.VIP_STATUS.code.equals(dataType)
    }
}
