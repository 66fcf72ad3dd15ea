/*
 * Builds at most one VIP entity from a page element, after a skip check and after tagging the
 * UnifiedExtendBean with a VIP module type. The caller-supplied data type drives moduleType, while
 * the element's own dataType and memberType choose the style type. The two can disagree if
 * parseVipList is given a different type; parseFeeds supplies entity.dataType itself.
 */
package app.video.drawer

import android.text.TextUtils
import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVipEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

/**
 * VIP 模块公共 entity 构造。
 */
object VipEntityBuilder {

    fun parseFeeds(
        entity: PageElementEntity,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        val extendBean = QueryParamUtil.getExtendBean(param)
        val type = entity.dataType
        return buildVipList(entity, type, extendBean)
    }

    fun parseVipList(
        entity: PageElementEntity,
        type: String,
        extendBean: UnifiedExtendBean?
    ): List<UnifiedVipEntity> {
        return buildVipList(entity, type, extendBean)
    }

    /**
     * 构建单个 Vip 实体（不操作 extendBean modulePosition/moduleType）。
     */
    private fun buildVipEntity(entity: PageElementEntity?): UnifiedVipEntity? {
        entity ?: return null
        // Example: a VIP status element whose memberType is "mongo_video_vip" gets 23 and other
        // status elements get 5. Notices get 7, and any other type falls back to 5.
        val styleType = when {
            entity.dataType == VideoDrawerDataType.VIP_STATUS.code -> {
                if (entity.memberType == "mongo_video_vip") {
                    23
                } else {
                    5
                }
            }
            entity.dataType == VideoDrawerDataType.VIP_NOTICE.code -> 7
            else -> 5
        }
        return UnifiedVipEntity(entity, entity.code, styleType)
    }

    /**
     * VIP 列表少于 3 项，或通知首项缺少跳转链接/标题时不展示。
     */
    private fun shouldSkip(entity: PageElementEntity): Boolean {
        // Status elements are never skipped, even without channel info.
        if (entity.checkIsVipStatus()) return false

        // Every non-status element needs channel info with a non-empty channel list, otherwise it
        // is skipped.
        val vipChannelInfo = entity.vipChannelInfo
            ?: return true

        val channelInfoList = vipChannelInfo.channelInfoList
            ?.takeIf { it.isNotEmpty() }
            ?: return true

        // Example: a VIP list with two channels is skipped while one with three passes. A notice
        // with one channel passes only if that first item has both jumpUrl and title.
        return (entity.checkIsVipList() && channelInfoList.size < 3) ||
                (entity.checkIsVipNotice() &&
                    (TextUtils.isEmpty(channelInfoList.first().jumpUrl) ||
                            TextUtils.isEmpty(channelInfoList.first().title)))
    }

    private fun buildVipList(
        entity: PageElementEntity,
        dataType: String,
        extendBean: UnifiedExtendBean?
    ): List<UnifiedVipEntity> {
        // A skipped element returns before the bean is touched, so modulePosition only advances
        // for modules that yield an entity.
        if (shouldSkip(entity)) return emptyList()

        val result = mutableListOf<UnifiedVipEntity>()
        extendBean?.let { it.modulePosition = it.modulePosition + 1 }
        extendBean?.position = 1
        // Any data type other than status or notice gets an empty moduleType.
        extendBean?.moduleType = when {
            dataType == VideoDrawerDataType.VIP_STATUS.code -> "vip_status"
            dataType == VideoDrawerDataType.VIP_NOTICE.code -> "vip_notice"
            else -> ""
        }

        entity.extendBean = extendBean
        buildVipEntity(entity)?.let { result.add(it) }

        return result
    }
}
