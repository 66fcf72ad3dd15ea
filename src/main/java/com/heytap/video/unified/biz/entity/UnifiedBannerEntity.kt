/*
 * Turns the contents of a banner PageElementEntity into banner items, changing each content in
 * place during construction. For every content it converts a WindowVideoBean through the
 * IConvertService converter, then copies the AI source, template, transparency and highlight flags
 * onto it. Each content also gets a report context built from the module's context, with its own
 * position. The companion helpers test a content for a usable film vid or an ad type.
 */
package com.heytap.video.unified.biz.entity

import android.text.TextUtils
import app.service.ServiceRouter
import com.heytap.longvideo.protocols.convert.IConvertService
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext

class UnifiedBannerEntity(entity: PageElementEntity, fromId: String, index: Int) : UnifiedLongVideoCommonEntity(entity, fromId, index) {

    /**
     * also returns the same list, so contentsBeans holds the very contents changed below.
     */
    var contentsBeans: List<SignContentEntity> = pageElementEntity.contents.also { contents ->
        contents.forEachIndexed { index, contentEntity ->
            contentEntity.windowVideoBean = (ServiceRouter.getService(IConvertService::class.java)
                .getConverter(WindowVideoBean::class.java)
                .convert(contentEntity) as WindowVideoBean?)?.apply {
                fromAiSource = contentEntity.checkIsAiSource()
                contentTemplateCode = pageElementEntity.contentTemplateCode
                transparent = pageElementEntity.transparent
                highLight = contentEntity.isHighLight
            }
            // Only fills moduleId while it is still empty, so the first non-empty element code
            // wins.
            if (TextUtils.isEmpty(reportContext.moduleId)) {
                reportContext.moduleId = contentEntity.elementCode
            }
            // Position is the content's index; for example, the third banner gets 2.
            contentEntity.reportContext = FilmChannelReportContext.copy(reportContext).apply {
                position = index
                this.sourcePageInfoEntity?.moduleType = "rotation-pic"
            }
            // The extend bean's refresh count takes precedence over the element's own refresh
            // count.
            contentEntity.refreshCount = entity.extendBean?.refreshCount ?: entity.refreshCount
            contentEntity.moduleHitStrategyId = entity.hitStrategyId
            contentEntity.contentTemplateCode = entity.contentTemplateCode
        }
    }

    companion object {
        /**
         * Returns true only when windowVideoBean exists and its filmVid is neither empty nor the
         * literal "unknown". A null entity or bean gives false.
         */
        fun hasValidFilmVid(entity: SignContentEntity?): Boolean {
            entity ?: return false
            return entity.windowVideoBean?.let {
                !TextUtils.isEmpty(it.filmVid) && "unknown" != it.filmVid
            } ?: false
        }

        /** An ad (API or SDK) content of a banner; a null content is none. */
        fun isAdBanner(entity: SignContentEntity?): Boolean = entity?.isAdType == true
    }
}
