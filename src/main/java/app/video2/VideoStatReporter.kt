package app.video2

import android.content.Context
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.statistic_api.stat.ModelStat

/**
 * Page-level stats of the comment pages (native and web): each call sends one ModelStat event of
 * the comment group "10001" for the page slot it is given. The comment submit, result, list
 * failure and report events use the ids that NewMainModelStatUtils sends for them.
 */
object VideoStatReporter {
    private const val GROUP = "10001"

    private fun page(context: Context, pageId: String?, modulePos: Int, moduleId: String?, position: Int, eventId: String): ModelStat {
        return ModelStat.createPage(context, pageId ?: "", modulePos, moduleId ?: "", position)
            .setEventGroup(GROUP)
            .setEventId(eventId)
    }

    /** A comment or reply was sent. */
    fun reportCommentWording(
        context: Context, pageId: String?, modulePos: Int, moduleId: String?, position: Int,
        docId: String?, wording: String?, title: String?, category: String?, isReply: Int, source: String?
    ) {
        page(context, pageId, modulePos, moduleId, position, "20180013")
            .put("docID", docId).put("wording", wording).put("title", title).put("category", category)
            .putInt("isReply", isReply).put("source", source)
            .report()
    }

    /** Sending a comment or reply failed. */
    fun reportCommentFailed(
        context: Context, pageId: String?, modulePos: Int, moduleId: String?, position: Int,
        docId: String?, category: String?, title: String?, failedInfo: String?, isReply: Int, source: String?
    ) {
        page(context, pageId, modulePos, moduleId, position, "20180014")
            .put("docID", docId).put("category", category).put("title", title).put("failedInfo", failedInfo)
            .putInt("isReply", isReply).put("source", source)
            .report()
    }

    /** The comment input was opened for submitting. */
    fun reportCommentSubmit(
        context: Context, pageId: String?, modulePos: Int, moduleId: String?, position: Int,
        docId: String?, category: String?, source: String?
    ) {
        page(context, pageId, modulePos, moduleId, position, "20180028")
            .put("docID", docId).put("category", category).put("source", source)
            .report()
    }

    /** The comment list of a video could not be fetched. */
    fun reportUrlFailure(
        context: Context, pageId: String?, modulePos: Int, moduleId: String?, position: Int,
        docId: String?, url: String?, failedInfo: String?
    ) {
        page(context, pageId, modulePos, moduleId, position, "20180010")
            .put("docID", docId).put("url", url).put("failedInfo", failedInfo)
            .report()
    }

    /** A comment was reported, with the reasons picked. */
    fun reportVideoContent(
        context: Context, pageId: String?, modulePos: Int, moduleId: String?, position: Int,
        docId: String?, category: String?, title: String?, url: String?, reason: String?, extra: String?, source: String?
    ) {
        page(context, pageId, modulePos, moduleId, position, "20180027")
            .put("docID", docId).put("category", category).put("title", title).put("url", url)
            .put("reason", reason).put("extra", extra).put("source", source)
            .report()
    }

    private fun reportEntity(
        context: Context, pageId: String?, modulePos: Int, moduleId: String?, position: Int,
        entity: UnifiedVideoArticleEntity?, eventId: String
    ) {
        page(context, pageId, modulePos, moduleId, position, eventId)
            .put("docID", entity?.articleId).put("title", entity?.title)
            .put("category", CategoryResolver.getCategory(entity)).put("source", entity?.source)
            .report()
    }

    fun reportVideoPlay(context: Context, pageId: String?, modulePos: Int, moduleId: String?, position: Int, entity: UnifiedVideoArticleEntity?) =
        reportEntity(context, pageId, modulePos, moduleId, position, entity, "videoPlay")

    fun reportVideoComment(context: Context, pageId: String?, modulePos: Int, moduleId: String?, position: Int, entity: UnifiedVideoArticleEntity?) =
        reportEntity(context, pageId, modulePos, moduleId, position, entity, "videoComment")

    fun reportVideoShare(context: Context, pageId: String?, modulePos: Int, moduleId: String?, position: Int, entity: UnifiedVideoArticleEntity?) =
        reportEntity(context, pageId, modulePos, moduleId, position, entity, "videoShare")

    fun reportVideoDetail(context: Context, pageId: String?, modulePos: Int, moduleId: String?, position: Int, entity: UnifiedVideoArticleEntity?) =
        reportEntity(context, pageId, modulePos, moduleId, position, entity, "videoDetail")

    fun reportContentPlaceholder(context: Context, pageId: String?, modulePos: Int, moduleId: String?, position: Int, entity: UnifiedVideoArticleEntity?) =
        reportEntity(context, pageId, modulePos, moduleId, position, entity, "contentPlaceholder")

    fun reportCommentPanelShow(context: Context, pageId: String?, modulePos: Int, moduleId: String?, position: Int, entity: UnifiedVideoArticleEntity?) =
        reportEntity(context, pageId, modulePos, moduleId, position, entity, "commentPanelShow")
}
