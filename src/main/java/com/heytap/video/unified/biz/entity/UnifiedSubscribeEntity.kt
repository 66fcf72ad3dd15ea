/*
 * Builds a long-video subscribe module from a page element. The first init block converts each
 * content item into a WindowVideoBean and stamps the item with module fields and its own report
 * context. The property initializers then select the first item and read its TelveNex flags. The
 * last init block parses the inner list. Kotlin runs init blocks and property initializers in
 * declaration order, so moving them changes what each step sees.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.longvideo.protocols.convert.IConvertService
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import app.service.ServiceRouter

 open class UnifiedSubscribeEntity(
    entity: PageElementEntity,
    fromId: String,
    itemType: Int
) : UnifiedLongVideoCommonEntity(entity, fromId, itemType) {

    init {
        // Every item is marked unselected here. The content initializer below then sets only index
        // 0 back to selected, so one item starts selected when the list is non-empty. A null
        // contents list skips all of this.
        entity.contents.let {
            it?.forEachIndexed { index, signContentEntity ->
                if (it?.size!! > 0 ){
                    // The converter is looked up through ServiceRouter for each item. When the
                    // conversion yields null, no window fields are set, but the null is still
                    // stored on the item.
                    var windowVideoBean =  ServiceRouter.getService(IConvertService::class.java)
                        .getConverter(WindowVideoBean::class.java)
                        .convert(signContentEntity) as WindowVideoBean?
                    windowVideoBean?.let {
                        windowVideoBean?.isFromAiSource = signContentEntity.checkIsAiSource();
                        windowVideoBean?.contentTemplateCode = entity.contentTemplateCode;
                        windowVideoBean?.transparent = entity.transparent;
                        windowVideoBean?.isHighLight = signContentEntity.isHighLight;
                    }
                    signContentEntity.windowVideoBean = windowVideoBean
                    signContentEntity.isSelected = false
                    signContentEntity.contentTemplateCode = entity.contentTemplateCode
                    signContentEntity.moduleHitStrategyId = entity.hitStrategyId
                    signContentEntity.refreshCount = entity.extendBean.refreshCount
                    // Each item gets a copy of the module's report context with only the position
                    // changed to its index; for example, the third item reports position 2.
                    signContentEntity.reportContext =
                        FilmChannelReportContext.copy(reportContext).also {
                            it.position = index
                        }
                }
            }
        }
    }

    override var pageElementEntity: PageElementEntity = entity
    /**
     * Takes the first content item, or null when contents is null or empty, and marks it selected
     * along with the module's refresh count, template code and strategy id.
     */
    override var content: SignContentEntity? = pageElementEntity.contents?.takeIf {
        it.isNotEmpty()
    }?.get(0)?.also {
        it.isSelected = true
        it.refreshCount = entity.extendBean.refreshCount
        it.contentTemplateCode = entity.contentTemplateCode
        it.moduleHitStrategyId = entity.hitStrategyId
    }
    var innerList: List<UnifiedSubscribeEntity?>? = null
    var selectPosition = 0

    /**
     * With no content, isTelveNex falls back to false, while isCanTelveNex below stays null.
     */
    override var isTelveNex = content?.isTelveNex ?: false

    var isCanTelveNex: Boolean? = null

    init {
        isCanTelveNex = content?.isAllowTelveNex
        // Runs after content and isCanTelveNex are assigned because the helper reads this
        // entity.
        innerList = UnifiedCommonHelper.parseSubscribeList(this)
    }
}
