package com.heytap.video.unified.biz.entity

import com.heytap.longvideo.protocols.convert.IConvertService
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean
import kotlin.jvm.JvmField
import app.service.ServiceRouter

/**
 * 功　　能：应用内小窗video卡片数据实体
 */
class UnifiedWindowPlayEntity(
    entity: PageElementEntity,
    fromId: String,
    index: Int
) : UnifiedLongVideoCommonEntity(entity, fromId, index) {

    val videoBean: WindowVideoBean?
    override var content: SignContentEntity? = null
    val category: String = "longVideo"
    override var isTelveNex = false
    @JvmField
    var isCanTelveNex: Boolean? = null

    /**
     * 标记该item是否已完成入场动画序列的处理.
     */
    var isAlbumAnimationProcessed = false

    init {
        // Only the first content element is converted, so an element with an empty contents list
        // throws here; a null conversion leaves videoBean null and skips the extra fields.
        videoBean = ServiceRouter.getService(IConvertService::class.java).getConverter(WindowVideoBean::class.java)
            .convert(pageElementEntity.contents[0])?.apply {
                fromAiSource = pageElementEntity.contents[0].checkIsAiSource()
                contentTemplateCode = entity.contentTemplateCode
                transparent = entity.transparent
                highLight = pageElementEntity.contents[0].isHighLight
            }
        // The first content element is mutated in place and shared with videoBean, and its refresh
        // count is taken from the extend bean, falling back to the element's own refresh count.
        this.content = pageElementEntity.contents[0]?.apply {
            this.windowVideoBean = videoBean
            this.refreshCount = entity.extendBean?.refreshCount ?: entity.refreshCount
            this.moduleHitStrategyId = entity.hitStrategyId
            this.contentTemplateCode = entity.contentTemplateCode
        }
        // Catch-video defaults to false when there is no content, while isCanTelveNex stays null
        // to keep "unknown" apart from "not allowed".
        this.isTelveNex = content?.isTelveNex ?: false
        this.isCanTelveNex = content?.isAllowTelveNex
    }
}
