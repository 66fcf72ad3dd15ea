/*
 * Builds and sends statistics events for short-video screens. Each public reporter reads fields
 * from its arguments or from a UnifiedVideoArticleEntity or UnifiedMixAdEntity, turns most nulls
 * into empty strings (a few docIDs use "unknown"), and passes a ParamsBuilder to the private fire
 * method. fire makes a ModelStat page record from the context held by AppContextHolder, sets the
 * event group and id, adds spageID and the collected parameters, then reports it. Click holds
 * interaction events and SmallVideo holds the dialog-timing, ad, empty-content and comment-failure
 * events; Event and Field supply the keys and values they share. No state is kept: each call
 * builds and reports one new record.
 */
package com.heytap.mid_kit.common.stat_impl

import android.text.TextUtils
import app.feed.entity.getCategoryName
import app.feed.entity.getIssuedReason2
import app.feed.entity.getSource3
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.getRealPlayUrl
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.statistic_api.stat.ParamsBuilder
import app.AppContextHolder

object SmallVideoStatisticsHelper {

    /**
     * Parameter key names, sent exactly as written. Changing a value here, such as the spelling of
     * "iconPositon" or the capital in "Checked", changes the key that appears in every report
     * using it.
     */
    object Event {
        const val videoTag = "videoTag"
        const val url: String = "url"
        const val coverUrl: String = "coverUrl"
        const val iconPositon: String = "iconPositon"
        const val docHeight = "docHeight"
        const val info = "info"
        const val videoHeight = "videoHeight"
        const val commentIsReply = "commentIsReply"
        const val failedInfo = "failedInfo"
        const val field = "field"
        const val failedPage = "failedPage"
        const val checked = "Checked"
        const val content = "Content"
        const val piracyName = "piracyName"
        const val piracyNumber = "piracyNumber"
        const val piracyMail = "piracyMail"
        const val piracyReason = "piracyReason"
        const val shareSource = "shareSource"
        const val screenStatus = "screenStatus"
        const val shareTo = "shareTo"
        const val moreField = "moreField"
        const val way = "way"
    }

    /**
     * Fixed parameter values. Inside this object, popup and card fill iconPositon, and button and
     * listButton fill moreField.
     */
    object Field {
        const val pullHead = "pullHead"
        const val pullFoot = "pullFoot"
        const val clickBottomTab = "clickBottomTab"
        const val clickChannel = "clickChannel"
        const val Weibo = "Weibo"
        const val More = "More"
        const val Link = "Link"
        const val WeChat = "WeChat"
        const val WeChatFriends = "WeChatFriends"
        const val popup = "Popup"
        const val card = "Card"
        const val commentBottom = "commentBottom"
        const val commentHead = "commentHead"
        const val detailButton = "detailButton"
        const val learnMore = "learnMore"
        const val back = "back"
        const val button = "button"
        const val listButton = "listButton"
    }

    /**
     * Reporters for user actions. Most use event group "10001" and entity id "1001", and differ in
     * event id and payload.
     */
    object Click {

        /**
         * Every nullable argument becomes "" before it is put, so the report always carries all
         * fourteen keys. Category is always "smallVideo", whatever the caller passes elsewhere.
         */
        @JvmStatic
        fun reportSuccess(
            spageId: String?,
            pageName: String?,
            docId: String?,
            title: String?,
            contentProvider: String?,
            url: String?,
            coverUrl: String?,
            mediaId: String?,
            checked: String?,
            content: String?,
            piracyName: String?,
            piracyNumber: String?,
            piracyMail: String?,
            piracyReason: String?
        ) {
            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20180028",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("docID", docId ?: "")
                    .put("title", title ?: "")
                    .put("category", "smallVideo")
                    .put("contentProvider", contentProvider ?: "")
                    .put(Event.url, url ?: "")
                    .put(Event.coverUrl, coverUrl ?: "")
                    .put("mediaID", mediaId ?: "")
                    .put(Event.checked, checked ?: "")
                    .put(Event.content, content ?: "")
                    .put(Event.piracyName, piracyName ?: "")
                    .put(Event.piracyNumber, piracyNumber ?: "")
                    .put(Event.piracyMail, piracyMail ?: "")
                    .put(Event.piracyReason, piracyReason ?: "")
            )
        }

        /**
         * The url here comes from entity.videoArticle.url, not entity.url. A null entity still
         * reports the event, with docID, title, contentProvider and url all empty.
         */
        @JvmStatic
        fun reportButton(
            spageId: String?,
            pageName: String?,
            entity: UnifiedVideoArticleEntity?
        ) {
            val articleId = entity?.articleId
            val title = entity?.title
            val source = entity?.source
            val videoArticleUrl = entity?.videoArticle?.url

            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20180027",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("docID", articleId ?: "")
                    .put("title", title ?: "")
                    .put("category", "smallVideo")
                    .put("contentProvider", source ?: "")
                    .put(Event.url, videoArticleUrl ?: "")
            )
        }

        /**
         * One method covers both outcomes of sending a comment: the event id depends on whether
         * failedInfo has text. isReply becomes commentIsReply, 1 or 0.
         */
        @JvmStatic
        fun sendCommentResult(
            spageId: String?,
            pageName: String?,
            docId: String?,
            title: String?,
            isReply: Boolean,
            failedInfo: String?=null
        ) {
            // Starts as the success id and is replaced only in the failure branch below.
            var eventId = "20180013"
            val builder = ParamsBuilder.create()
                .put("docID", docId ?: "")
                .put("title", title ?: "")
                .putInt(Event.commentIsReply, if (isReply) 1 else 0)

            // TextUtils.isEmpty is true for both null and "", so failedInfo is non-null inside
            // this branch. For example, failedInfo = "timeout" sends "20180014" with a failedInfo
            // key, while null or "" sends "20180013" with no failedInfo key.
            if (!TextUtils.isEmpty(failedInfo)) {
                eventId = "20180014"
                builder.put(Event.failedInfo, failedInfo)
            }

            // Added after the optional failure key, so category is present on both paths.
            builder.put("category", "smallVideo")

            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = eventId,
                entityId = "1001",
                pageName = pageName,
                params = builder
            )
        }

        /**
         * Same payload shape as unlikeComment, with a different event id. Title, docID and
         * contentProvider come from the entity and are empty when it is null.
         */
        @JvmStatic
        fun likeComment(
            spageId: String?,
            pageName: String?,
            entity: UnifiedVideoArticleEntity?,
            isReply: Boolean
        ) {
            val title = entity?.title
            val docId = entity?.articleId
            val contentProvider = entity?.source

            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20180024",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("title", title ?: "")
                    .put("category", "smallVideo")
                    .put("docID", docId ?: "")
                    .put("contentProvider", contentProvider ?: "")
                    .putInt(Event.commentIsReply, if (isReply) 1 else 0)
            )
        }

        /**
         * Mirrors likeComment field for field; only the event id differs, so any change to one
         * payload should be copied to the other.
         */
        @JvmStatic
        fun unlikeComment(
            spageId: String?,
            pageName: String?,
            entity: UnifiedVideoArticleEntity?,
            isReply: Boolean
        ) {
            val title = entity?.title
            val docId = entity?.articleId
            val contentProvider = entity?.source

            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20180191",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("title", title ?: "")
                    .put("category", "smallVideo")
                    .put("docID", docId ?: "")
                    .put("contentProvider", contentProvider ?: "")
                    .putInt(Event.commentIsReply, if (isReply) 1 else 0)
            )
        }

        /**
         * Minimal payload: only category and docID, with docID empty when null.
         */
        @JvmStatic
        fun clickComment(spageId: String?, pageName: String?, docId: String?) {
            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20180192",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("category", "smallVideo")
                    .put("docID", docId ?: "")
            )
        }

        /**
         * The caller's field string is sent under the key "clickSource". It is non-null, so no
         * fallback is needed.
         */
        @JvmStatic
        fun showCommentDialog(
            spageId: String?,
            pageName: String?,
            entity: UnifiedVideoArticleEntity?,
            field: String
        ) {
            val docId = entity?.articleId
            val contentProvider = entity?.source

            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20180011",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("category", "smallVideo")
                    .put("docID", docId ?: "")
                    .put("contentProvider", contentProvider ?: "")
                    .put("clickSource", field)
            )
        }

        /**
         * Unlike the other reporters, category can be overridden, with "smallVideo" as the
         * default. A missing spageId gets a fixed page id here instead of the "" that fire would
         * otherwise substitute.
         */
        @JvmStatic
        fun showInputDialog(
            spageId: String?,
            pageName: String?,
            docId: String?,
            contentProvider: String?,
            field: String,
            category: String="smallVideo"
        ) {
            // For example, spageId = null makes the report carry spageID "2002", while spageId =
            // "" is kept as "".
            var innerSpageId =spageId
            if (innerSpageId == null){
                innerSpageId = "2002"
            }

            fire(
                spageId = innerSpageId,
                eventGroup = "10001",
                eventId = "20180012",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("category", category)
                    .put("docID", docId ?: "")
                    .put("contentProvider", contentProvider ?: "")
                    .put("clickSource", field)
            )
        }

        /**
         * Starts from buildMediaInfoParams (mediaID, mediaName, following) and adds to it.
         * contentProvider comes from publisherInfo.mediaSource rather than entity.source, and a
         * missing articleId becomes "unknown" instead of "".
         */
        @JvmStatic
        fun showMediaInfo(
            spageId: String?,
            pageName: String?,
            entity: UnifiedVideoArticleEntity?,
            playTime: Long,
            field: String
        ) {
            val publisherInfo = entity?.publisherInfo
            val articleId = entity?.articleId
            val mediaSource = publisherInfo?.mediaSource

            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20180068",
                entityId = "1001",
                pageName = pageName,
                params = buildMediaInfoParams(entity)
                    .put("contentProvider", mediaSource ?: "")
                    .put("docID", articleId ?: "unknown")
                    .putLong("playTime", playTime)
                    .put(Event.way, field)
                    .put("category", "smallVideo")
            )
        }

        /**
         * Same event id as the entity overload, but all media fields come from the arguments.
         * following is always 0, and there is no playTime key.
         */
        @JvmStatic
        fun showMediaInfo(
            spageId: String?,
            pageName: String?,
            docId: String?,
            mediaId: String?,
            mediaName: String?,
            contentProvider: String?,
            field: String
        ) {
            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20180068",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("contentProvider", contentProvider ?: "")
                    .put("docID", docId ?: "")
                    .put(Event.way, field)
                    .put("mediaID", mediaId ?: "")
                    .put("mediaName", mediaName ?: "")
                    .putInt("following", 0)
                    .put("category", "smallVideo")
            )
        }

        /**
         * Public entry point that pulls share fields out of the entity. It uses entity.url (not
         * videoArticle.url), and aiRid becomes stat_id. Title is turned from null into "" before
         * delegating.
         */
        @JvmStatic
        fun share(
            spageId: String?,
            pageName: String?,
            entity: UnifiedVideoArticleEntity?,
            shareSource: String,
            shareTo: String
        ) {
            val docId = entity?.articleId
            val title = entity?.title
            val url = entity?.url
            val statId = entity?.aiRid
            val contentProvider = entity?.source

            share(
                spageId,
                pageName,
                docId,
                title ?: "",
                url,
                shareSource,
                shareTo,
                statId,
                contentProvider
            )
        }

        /**
         * Only reachable from the public share above, since it is private. screenStatus is always
         * "Portrait", and shareSource and shareTo are passed through unchanged.
         */
        @JvmStatic
        private fun share(
            spageId: String?,
            pageName: String?,
            docId: String?,
            title: String?,
            url: String?,
            shareSource: String,
            shareTo: String,
            statId: String?,
            contentProvider: String?
        ) {
            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20180009",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("docID", docId ?: "")
                    .put("title", title ?: "")
                    .put("category", "smallVideo")
                    .put(Event.url, url ?: "")
                    .put(Event.screenStatus, "Portrait")
                    .put(Event.shareSource, shareSource)
                    .put(Event.shareTo, shareTo)
                    .put("stat_id", statId ?: "")
                    .put("contentProvider", contentProvider ?: "")
            )
        }

        /**
         * Category comes from the caller rather than being fixed. mediaID comes from
         * publisherInfo.id, and url comes from videoArticle.url.
         */
        @JvmStatic
        fun noInterest(
            spageId: String?,
            pageName: String?,
            entity: UnifiedVideoArticleEntity?,
            category: String
        ) {
            val articleId = entity?.articleId
            val title = entity?.title
            val url = entity?.videoArticle?.url
            val source = entity?.source
            val mediaId = entity?.publisherInfo?.id

            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20180029",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("docID", articleId ?: "")
                    .put("title", title ?: "")
                    .put(Event.url, url ?: "")
                    .put("contentProvider", source ?: "")
                    .put("category", category)
                    .put("mediaID", mediaId ?: "")
            )
        }

        /**
         * isPopup chooses iconPositon: true gives "Popup" and false gives "Card". A missing
         * articleId is reported as "unknown".
         */
        @JvmStatic
        fun collectVideo(
            spageId: String?,
            pageName: String?,
            entity: UnifiedVideoArticleEntity?,
            isPopup: Boolean,
            category: String
        ) {
            val articleId = entity?.articleId
            val title = entity?.title
            val url = entity?.videoArticle?.url
            val source = entity?.source
            val aiRid = entity?.aiRid

            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20180026",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("docID", articleId ?: "unknown")
                    .put("title", title ?: "")
                    .put(Event.url, url ?: "")
                    .put("contentProvider", source ?: "")
                    .put("category", category)
                    .put(Event.iconPositon, if (isPopup) Field.popup else Field.card)
                    .put("stat_id", aiRid ?: "")
            )
        }

        /**
         * Same payload as collectVideo except for the event id and the url source. Here url comes
         * from getRealPlayUrl(0) instead of videoArticle.url, so the two reports may carry
         * different urls for the same entity.
         */
        @JvmStatic
        fun cancelCollectVideo(
            spageId: String?,
            pageName: String?,
            entity: UnifiedVideoArticleEntity?,
            isPopup: Boolean,
            category: String
        ) {
            val articleId = entity?.articleId
            val title = entity?.title
            val url = entity?.getRealPlayUrl(0)
            val source = entity?.source
            val aiRid = entity?.aiRid

            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20210010",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("docID", articleId ?: "unknown")
                    .put("title", title ?: "")
                    .put(Event.url, url ?: "")
                    .put("contentProvider", source ?: "")
                    .put("category", category)
                    .put(Event.iconPositon, if (isPopup) Field.popup else Field.card)
                    .put("stat_id", aiRid ?: "")
            )
        }

        /**
         * buttonClick chooses moreField: true gives "button" and false gives "listButton". docId
         * and title are handed to ParamsBuilder as received, with no "" fallback.
         */
        @JvmStatic
        fun moreClick(
            spageId: String?,
            pageName: String?,
            docId: String?,
            title: String?,
            buttonClick: Boolean
        ) {
            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20210009",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("docID", docId)
                    .put("title", title)
                    .put("category", "smallVideo")
                    .put(
                        Event.moreField,
                        if (buttonClick) Field.button else Field.listButton
                    )
            )
        }
    }

    /**
     * Reporters for the comment dialog's dwell time, ad clicks, empty feeds and comment-list load
     * failures.
     */
    object SmallVideo {
        /**
         * duration is sent as the long "pageDuration" without any unit conversion, so the caller
         * decides the unit.
         */
        @JvmStatic
        fun stayCommentDialogTime(
            spageId: String?,
            pageName: String?,
            docId: String?,
            title: String?,
            contentProvider: String?,
            duration: Long
        ) {
            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20180167",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("docID", docId ?: "")
                    .put("title", title ?: "")
                    .put("category", "smallVideo")
                    .put("contentProvider", contentProvider ?: "")
                    .putLong("pageDuration", duration)
            )
        }

        /**
         * The only reporter here using event group "10008". The base fields come from
         * buildVideoParams with category "smallVideo". playTime, videoHeight and interactType are
         * always 0. colorfulTheme is 1 only when channel is non-null and isColorfulTheme is true,
         * and channelDoodle falls back to 0 when channel is null.
         */
        @JvmStatic
        fun adClick(
            spageId: String?,
            pageName: String?,
            entity: UnifiedMixAdEntity?,
            itemPosition: Int,
            refreshTime: String,
            articleHeight: Int,
            channel: Channel?
        ) {
            fire(
                spageId = spageId,
                eventGroup = "10008",
                eventId = "20180006",
                entityId = "1001",
                pageName = pageName,
                params =
                buildVideoParams(
                    entity,
                    "smallVideo",
                    refreshTime,
                    itemPosition
                )
                    .putInt("playTime", 0)
                    .putInt(Event.docHeight, articleHeight)
                    .putInt(Event.videoHeight, 0)
                    .putInt("colorfulTheme", if (channel?.isColorfulTheme == true) 1 else 0)
                    .putInt("channelDoodle", channel?.channelDoodle ?: 0)
                    .putInt("interactType", 0)
            )
        }

        /**
         * categoryCode becomes the event group, "10001" unless overridden. pageName is sent twice:
         * as the page name inside fire and as failedPage, with "" when null.
         */
        @JvmStatic
        fun emptyContent(
            spageId: String?,
            pageName: String?,
            isRefresh: Boolean,
            refreshAction: String,
            categoryCode: String = "10001"
        ) {
            fire(
                spageId = spageId,
                eventGroup = categoryCode,
                eventId = "20180003",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put(
                        "refreshInfo",
                        if (isRefresh) "1" else "0"
                    ) // 0 未刷新，1 刷新
                    .put(Event.failedPage, pageName ?: "")
                    .put("refreshAction", refreshAction) // 刷新详情
            )
        }

        /**
         * Unlike most reporters, this one puts no category key. Every value falls back to "".
         */
        @JvmStatic
        fun fetchCommentListFailed(
            spageId: String?,
            pageName: String?,
            docId: String?,
            url: String?,
            failedInfo: String?
        ) {
            fire(
                spageId = spageId,
                eventGroup = "10001",
                eventId = "20180010",
                entityId = "1001",
                pageName = pageName,
                params = ParamsBuilder.create()
                    .put("docID", docId ?: "")
                    .put(Event.url, url ?: "")
                    .put(Event.failedInfo, failedInfo ?: "")
            )
        }
    }

    /**
     * Shared base for ad reports; the caller keeps chaining puts on the returned builder.
     * AlgStrategyID is always "", publishTime is always 0, and title, docID, videoTag,
     * contentProvider and issuedReason are "" when the entity or its value is null.
     */
    private fun buildVideoParams(
        entity: UnifiedMixAdEntity?,
        category: String,
        refreshTime: String,
        listPosition: Int
    ): ParamsBuilder {
        val title = entity?.title
        val docId = entity?.articleId
        // The let blocks run the extension functions only for a non-null entity; a null entity
        // leaves these three values null.
        val videoTag = entity?.let { it.getCategoryName() }
        val contentProvider = entity?.let { it.getSource3() }
        val reason = entity?.let { it.getIssuedReason2() }

        return ParamsBuilder.create()
            .put("title", title ?: "")
            .put("docID", docId ?: "")
            .put("category", category)
            .put(Event.videoTag, videoTag ?: "")
            .put("contentProvider", contentProvider ?: "")
            .put("refreshTime", refreshTime)
            .putInt("listPosition", listPosition)
            .put("AlgStrategyID", "")
            .put("issuedReason", reason ?: "")
            .putInt("publishTime", 0)
    }

    /**
     * Base media fields for the entity form of showMediaInfo. following is 1 only when entity is
     * non-null and hasRelation() returns true. A null entity gives empty mediaID and mediaName,
     * and following 0.
     */
    private fun buildMediaInfoParams(entity: UnifiedVideoArticleEntity?): ParamsBuilder {
        val publisherInfo = entity?.publisherInfo

        return ParamsBuilder.create()
            .put("mediaID", publisherInfo?.id ?: "")
            .put("mediaName", publisherInfo?.name ?: "")
            .putInt("following", if (entity?.hasRelation() == true) 1 else 0)
    }

    /**
     * Single exit point for every reporter here: all event groups, ids and parameters pass through
     * this method. A null pageName or spageId becomes "".
     */
    private fun fire(
        spageId: String?,
        eventGroup: String,
        eventId: String,
        entityId: String,
        pageName: String?,
        params: ParamsBuilder
    ) {
        // The page record is created from the application context in AppContextHolder, so this
        // works without a caller-supplied Context. spageID is put before the collected params are
        // added, and report() is called last, after the group, id and all parameters are set.
        ModelStat.createPage(
            AppContextHolder.instance.context,
            pageName ?: "",
            0,
            entityId,
            0
        ).setEventGroup(eventGroup).setEventId(eventId)
            .put("spageID", spageId ?: "")
            .addParams(params)
            .report()
    }
}
