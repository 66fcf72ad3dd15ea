/*
 * Parses VIP drawers by converting each to a page element and passing it to VipEntityBuilder with
 * the element's own data type. Acceptance is decided from the drawer's type and its VIP channel
 * items.
 */
package app.video.drawer

import android.text.TextUtils
import com.heytap.video.pb.list.PbVideoPageList.VideoDrawer
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil
import app.util2.DrawerConverter
import app.util2.VideoDrawerParser

/**
 * VIP 模块 DrawerContentParser。
 */
class VipDrawerParser : DrawerContentParser {

    override fun parse(
        videoDrawer: VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity> {
        val extendBean = QueryParamUtil.getExtendBean(param)
        val entity = if (extendBean != null) {
            DrawerConverter
                .convertPageElement(videoDrawer, extendBean)
        } else null
        return entity?.let {
            // The type comes from the converted element rather than the drawer. Inside the builder
            // it selects both the moduleType and the style type.
            VipEntityBuilder.parseVipList(it, it.dataType, extendBean)
        } ?: emptyList()
    }

    override fun accepts(videoDrawer: VideoDrawer): Boolean {
        val dataType = videoDrawer.dataType
        // VIP status drawers are accepted unconditionally, before any channel data is converted.
        if (VideoDrawerParser.isVipStatusType(dataType)) return true
        // For other types the contents are converted to read the channel list. An empty or missing
        // list rejects the drawer, while non-notice types pass with any non-empty list.
        val vipEntity = DrawerConverter
            .convertVipStatusFromItems(videoDrawer.contentsList)
        // VIP 通知要求首个频道的跳转链接与标题均非空
        return vipEntity.channelInfoList?.isNotEmpty() == true
            && (!VideoDrawerParser.isVipNoticeType(dataType)
                || (!TextUtils.isEmpty(vipEntity.channelInfoList!!
                    .first()
                    .jumpUrl) && !TextUtils.isEmpty(vipEntity.channelInfoList!!.first().title)))
    }
}
