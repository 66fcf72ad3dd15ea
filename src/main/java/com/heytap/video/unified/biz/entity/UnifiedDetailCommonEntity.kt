/*
 * Serves as an open base for detail entities. It keeps a settable title, an optional episode
 * detail and a report context, and its view type is the style type. The theme resources are read
 * once from the extend bean at construction.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext

open class UnifiedDetailCommonEntity(bean: UnifiedExtendBean?,fromId: String,styleType: Int) : DrareVanContentEntity(fromId,styleType) {
    private var title:String ?= null
    override var articleId: String = "unknown"
    override fun getViewType() = styleType
    override fun getTitle(): String? = title
    open fun setTitle(title: String?) {
        this.title = title
    }

    open var mediaDetail: EpisodeBean? = null
    open var reportContext: FilmChannelReportContext = FilmChannelReportContext()
    /**
     * Null when no bean is given. Later changes to the bean's theme are not reflected here.
     */
    val designThemeRes: DesignThemeRes? = bean?.designThemeRes
}
