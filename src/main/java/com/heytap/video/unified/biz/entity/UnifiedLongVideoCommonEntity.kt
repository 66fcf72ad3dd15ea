/*
 * Base class for long-video feed items built from a PageElementEntity: its init copies the
 * element's title, template code, hit strategy id, theme, colors, ad helpers and refresh count
 * into fields, and builds a FilmChannelReportContext from the element and its extendBean.
 * Subclasses supply content, a SignContentEntity, and the preload, playable and image methods all
 * route through it. When UnifiedCommonHelper judges content article-style, these calls go to its
 * videoArticleEntity; otherwise the DrareVanContentEntity behaviour applies. With no content, the
 * preload URLs are empty strings, getIFilmPlayable is null and hasImage and hasPlayable return
 * false.
 */
package com.heytap.video.unified.biz.entity

import app.feed4.Preloadable
import com.heytap.common.ad.cavideo.longdetail.ChasingCommercialAdHelper
import com.heytap.common.ad.cavideo.longdetail.common.FilmBannerCommercialAdHelper
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPlayable
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext

open class UnifiedLongVideoCommonEntity(
    entity: PageElementEntity,
    fromId: String, itemType: Int
) : DrareVanContentEntity(fromId, itemType), Preloadable {
    open var content: SignContentEntity? = null
    open var isSingleRow: Boolean = false
    override var articleId: String = "unknown"
    /**
     * Keeps the constructor's itemType as a mutable field of this class.
     */
    var itemType: Int = itemType
    var reportContext: FilmChannelReportContext
    var designThemeRes: DesignThemeRes?
    open var pageElementEntity: PageElementEntity = entity
    var reportData: MutableMap<String, String?>
    /**
     * The JvmName renames the JVM accessors to titleValue so they do not clash with the getTitle
     * override below.
     */
    @get:JvmName("titleValue") @set:JvmName("titleValue")
    var title: String? = null

    override fun getTitle(): String? = title
    var showTitle: Int
    var immerseColorEntity: ImmerseColorEntity?
    var transparent: String?
    var refreshCount: Int
    var contentTemplateCode: String?
    var moduleHitStrategyId: String?
    var adHelper: ChasingCommercialAdHelper?
    var filmBannerAdHelper: FilmBannerCommercialAdHelper?
    open var isTelveNex = false
    open var titleDeepLink: String? = null

    init {
        this.reportContext = FilmChannelReportContext().apply {
            moduleTitle = entity.title ?: ""
            moduleType = entity.extendBean?.moduleType ?: ""
            // Prefers the extendBean's modulePosition and falls back to the element's own when
            // extendBean or its value is null.
            modulePosition =
                entity.extendBean?.modulePosition ?: entity.modulePosition
            moduleId = entity.code ?: ""
            templateCode = entity.contentTemplateCode ?: ""
            pageEntity = entity.extendBean?.pageEntity
            sourcePageInfoEntity = entity.extendBean?.sourcePageInfoEntity?.copy()
            position = entity.extendBean?.position ?: 0
        }
        this.designThemeRes = entity.extendBean?.designThemeRes
        this.pageElementEntity = entity
        this.reportData = mutableMapOf()
        title = entity.title
        showTitle = entity.showTitle
        immerseColorEntity = entity.extendBean?.immerseColorEntity
        transparent = entity.transparent
        // -1 stands for a missing extendBean or refresh count.
        refreshCount = entity.extendBean?.refreshCount ?: -1
        contentTemplateCode = entity.contentTemplateCode
        moduleHitStrategyId = entity.hitStrategyId
        adHelper = entity.extendBean?.adHelper
        filmBannerAdHelper = entity.extendBean?.filmBannerAdHelper
        // Runs in the base init, before subclass initializers assign content, so content is still
        // null here; isTelveNex is false unless a subclass reads it again later.
        isTelveNex = content?.isTelveNex ?: false
        titleDeepLink = entity.deepLink
    }

    override fun getCanPreloadImageUrl(): String? {
            // The inner return leaves the method with "" when content is null; otherwise run makes
            // content the receiver.
            return (content ?: return "").run {
                if (UnifiedCommonHelper.isArticleStyleContent(this))
                    // Article-style content delegates to its videoArticleEntity, which must be
                    // non-null here or the call throws.
                    videoArticleEntity!!.getCanPreloadImageUrl()
                else
                    super<DrareVanContentEntity>.getCanPreloadImageUrl()
            }
        }

    override fun getCanPreloadPlayUrl(): String? {
            return (content ?: return "").run {
                if (UnifiedCommonHelper.isArticleStyleContent(this))
                    videoArticleEntity!!.getCanPreloadPlayUrl()
                else
                    super<DrareVanContentEntity>.getCanPreloadPlayUrl()
            }
        }

    override fun getIFilmPlayable(): IFilmPlayable? {
        return content?.run {
            // This return exits getIFilmPlayable before the style check, so ad content with a
            // non-article style also makes hasPlayable false.
            if (isAdType) {
                return null
            }
            if (UnifiedCommonHelper.isArticleStyleContent(this)) {
                videoArticleEntity
            } else {
                this.windowVideoBean
            }
        }
    }

    override fun hasImage(): Boolean {
        return content?.run {
            if (UnifiedCommonHelper.isArticleStyleContent(this))
                videoArticleEntity!!.hasImage()
            else
                super<DrareVanContentEntity>.hasImage()
        } ?: false
    }

    override fun hasPlayable(): Boolean {
        return content?.run {
            if (UnifiedCommonHelper.isArticleStyleContent(this))
                videoArticleEntity!!.hasPlayable()
            else
                this@UnifiedLongVideoCommonEntity.getIFilmPlayable() != null
        } ?: false
    }

    /**
     * Reports the inherited styleType, not the itemType field above.
     */
    override fun getViewType(): Int {
        return styleType
    }
}
