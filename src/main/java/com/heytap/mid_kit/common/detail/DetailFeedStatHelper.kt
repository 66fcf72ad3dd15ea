/*
 * Builds and sends statistics events for the video detail feed through ModelStat. Each reporting
 * method other than switchNetwork fills a ParamsBuilder with its event fields and passes it, with
 * an event group and event ID, to the private fire. fire creates a page event from the app context
 * and page ID, sets the group, event ID and spageID, merges the parameters, then reports. Most
 * methods turn null strings into empty ones before sending. The nested Expose and Click objects
 * group exposure and click events, and Event and Field hold key and value strings, of which
 * moreClick uses moreField, button and listButton.
 */
package com.heytap.mid_kit.common.detail

import app.AppContextHolder
import app.feed.entity.asVideoArticle
import app.feed.entity.castTo
import app.feed.entity.getCategoryName
import app.feed.entity.getPublisherInfo2
import app.feed.entity.getSource3
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.statistic_api.stat.ParamsBuilder

/**
 * 视频详情相关的统计上报
 */
object DetailFeedStatHelper {

    /**
     * Returns "smallVideo" when the flag is true and "shortVideo" otherwise.
     */
    fun getCategory(isLongVideo: Boolean): String {
        return if (isLongVideo) "smallVideo" else "shortVideo"
    }

    /**
     * Reports event 20180015 in group 10001 with docID and title, sending nulls as empty strings.
     * It repeats fire's steps inline, so changes to fire do not reach it.
     */
    @JvmStatic
    fun switchNetwork(spageId: String?, pageId: String?, docId: String?, title: String?) {
        ModelStat.createPage(
            AppContextHolder.getInstance().getAppContext(),
            pageId ?: "", 0, "", 0

        )
            .setEventGroup("10001")
            .setEventId("20180015")
            .put("spageID", spageId ?: "")
            .addParams(
                ParamsBuilder.create()
                    .put("docID", docId ?: "")
                    .put("title", title ?: "")
            )
            .report()

    }

    /**
     * Reports event 20180003, using categoryCode as the event group (default 10001). refreshInfo
     * is "1" for long content and "0" otherwise. failedPage repeats the page ID, or is empty when
     * it is null.
     */
    @JvmStatic
    fun emptyContent(
        spageId: String?,
        pageId: String?,
        isLong: Boolean,
        refreshAction: String,
        categoryCode: String = "10001"
    ) {
        fire(
            spageId,
            categoryCode,
            "20180003",
            pageID = pageId,
            paramsBuilder = ParamsBuilder.create()
                .put("refreshInfo", if (isLong) "1" else "0")
                .put("failedPage", pageId ?: "")
                .put("refreshAction", refreshAction)
        )
    }

    fun report20180021(
        info: DrareVanContentEntity,
        sourcePageInfo: SourcePageInfo?,
        startTime: Long,
        endTime: Long,
    ) {
        // With no source page, the method falls back to a SourcePageInfo whose first two arguments
        // are both "6001", so the event is still reported with spageID and pageID taken from that
        // object.
        val mSourcePageInfo = sourcePageInfo ?: SourcePageInfo(
            "6001",
            "6001",

            )
        fire(
            mSourcePageInfo.sPageID, "10001", "20180021",
            pageID = mSourcePageInfo.pageID,
            paramsBuilder = ParamsBuilder.create()
                .put("docID", info.articleId)
                .put("title", info.title)
                .putLong("startTime", startTime)
                .putLong("endTime", endTime)
                .put("category", "shortVideo")
                .put("setProgressMode", "seekBar")
        )
    }

    /**
     * Reports event 20180068 with the publisher fields from buildMediaInfoParams plus
     * contentProvider, docID, playTime and way. A null data still reports, with empty IDs and
     * following set to 0.
     */
    @JvmStatic
    fun showMediaInfo(
        spageId: String?,
        pageId: String?,
        data: DrareVanContentEntity?,
        playTime: Long,
        field: String,
    ) {
        // getPublisherInfo2 is also called inside buildMediaInfoParams; here only its mediaSource
        // is used, as contentProvider.
        val publisherInfo2 = data?.getPublisherInfo2()

        fire(
            spageId, "10001", "20180068",
            pageID = pageId,
            paramsBuilder = buildMediaInfoParams(data)
                .put("contentProvider", publisherInfo2?.mediaSource ?: "")
                .put("docID", data?.articleId ?: "")
                .putLong("playTime", playTime)
                .put("way", field)
                .put("category", "shortVideo")
        )
    }

    /**
     * following is 1 only when data casts to UnifiedVideoArticleEntity and hasRelation returns
     * true. It is 0 when data is null, when the cast gives null, or when there is no relation.
     * Missing publisher id or name is sent as an empty string.
     */
    private fun buildMediaInfoParams(data: DrareVanContentEntity?): ParamsBuilder {
        val publisherInfo = data?.getPublisherInfo2()
        val following = data?.castTo(UnifiedVideoArticleEntity::class.java)?.hasRelation() ?: false
        return ParamsBuilder.create()
            .put("mediaID", publisherInfo?.id ?: "")
            .put("mediaName", publisherInfo?.name ?: "")
            .putInt("following", if (following) 1 else 0)
    }

    /**
     * Every event in this object except switchNetwork passes through here. A null pageID becomes
     * an empty page name, and extra is the fourth createPage argument. extra defaults to empty and
     * no caller here passes it. spageID is put before paramsBuilder's entries are added.
     */
    private fun fire(
        spageId: String?,
        eventGroup: String,
        eventId: String,
        extra: String = "",
        pageID: String?,
        paramsBuilder: ParamsBuilder,
    ) {
        ModelStat.createPage(
            AppContextHolder.getInstance().getAppContext(),
            pageID ?: "", 0, extra, 0

        )
            .setEventGroup(eventGroup)
            .setEventId(eventId)
            .put("spageID", spageId ?: "")
            .addParams(paramsBuilder)
            .report()
    }

    object Expose {

        /**
         * Reports exposure event 20220011 with docID and the content's category name.
         * Click.clickGuideAutoNext sends the same fields under 20220012.
         */
        @JvmStatic
        fun showGuideAutoNext(
            spageId: String?,
            pageId: String?,
            data: DrareVanContentEntity?,
        ) {
            fire(
                spageId, "10001", "20220011",
                pageID = pageId,
                paramsBuilder = ParamsBuilder.create()
                    .put("docID", data?.articleId ?: "")
                    .put("category", data?.getCategoryName() ?: ""),
            )

        }

    }

    object Click {

        @JvmStatic
        fun clickGuideAutoNext(
            spageId: String?,
            pageId: String?,
            data: DrareVanContentEntity?,
        ) {
            fire(
                spageId, "10001", "20220012",
                pageID = pageId,
                paramsBuilder = ParamsBuilder.create()
                    .put("docID", data?.articleId ?: "")
                    .put("category", data?.getCategoryName() ?: ""),
            )

        }

        /**
         * Reports 20210009. docId and title are passed without the empty-string fallback used
         * elsewhere. moreField is "button" when isButton is true and "listButton" otherwise.
         */
        @JvmStatic
        fun moreClick(
            spageId: String?,
            pageId: String?,
            docId: String?,
            title: String?,
            isButton: Boolean,
        ) {
            fire(
                spageId, "10001", "20210009",
                pageID = pageId,
                paramsBuilder = ParamsBuilder.create()
                    .put("docID", docId)
                    .put("title", title)
                    .put("category", "shortVideo")
                    .put(Event.moreField, if (isButton) Field.button else Field.listButton)
            )

        }

        /**
         * Uses the same event ID 20180068 as the outer showMediaInfo. Here the caller supplies the
         * media fields, following and category directly, and no playTime is sent.
         */
        @JvmStatic
        fun showMediaInfo(
            spageId: String?,
            pageId: String?,
            docId: String?,
            mediaId: String?,
            mediaName: String?,
            mediaSource: String?,
            following: Int,
            field: String,
            category: String
        ) {
            fire(
                spageId, "10001", "20180068",
                pageID = pageId,
                paramsBuilder = ParamsBuilder.create()
                    .put("contentProvider", mediaSource ?: "")
                    .put("docID", docId ?: "")
                    .put("way", field)
                    .put("mediaID", mediaId ?: "")
                    .put("mediaName", mediaName ?: "")
                    .putInt("following", following)
                    .put("category", category)

            )
        }

        /**
         * Reports 20180009 with screenStatus fixed to Portrait and category fixed to shortVideo.
         * aiRid goes out as stat_id and mediaSource as contentProvider, with nulls as empty
         * strings. Being private, it is reached only through the entity overload below.
         */
        @JvmStatic
        private fun share(
            spageId: String?,
            pageId: String?,
            docId: String?,
            title: String?,
            videoUrl: String?,
            shareSource: String,
            shareTo: String,
            aiRid: String?,
            mediaSource: String?,
        ) {
            fire(
                spageId, "10001", "20180009",
                pageID = pageId,
                paramsBuilder = ParamsBuilder.create()
                    .put("docID", docId ?: "")
                    .put("title", title ?: "")
                    .put("category", "shortVideo")
                    .put("url", videoUrl ?: "")
                    .put("screenStatus", "Portrait")
                    .put("shareSource", shareSource)
                    .put("shareTo", shareTo)
                    .put("stat_id", aiRid ?: "")
                    .put("contentProvider", mediaSource ?: "")
            )
        }

        @JvmStatic
        fun share(
            spageId: String?,
            pageId: String?,
            data: DrareVanContentEntity?,
            shareSource: String,
            shareTo: String,
        ) {
            // The URL and aiRid come through asVideoArticle, which is called twice, and the
            // provider comes from getSource3. A null anywhere along these chains becomes an empty
            // string in the report.
            share(
                spageId, pageId, data?.articleId, data?.title,
                data?.asVideoArticle()?.videoArticle?.url, shareSource, shareTo,
                data?.asVideoArticle()?.aiRid, data?.getSource3()
            )
        }

        @JvmStatic
        fun likeVideo(
            spageId: String?,
            pageId: String?,
            data: DrareVanContentEntity?,
            field: String,
        ) {
            // stat_id and contentProvider are added only when data is a UnifiedVideoArticleEntity.
            // For any other type, or null, the map stays empty and putAll adds nothing after
            // likeField.
            val map = hashMapOf<String, String?>().apply {
                (data as? UnifiedVideoArticleEntity)?.let {
                    put("stat_id", it.aiRid)
                    put("contentProvider", it.source)
                }
            }
            fire(
                spageId, "10001", "20180018",
                pageID = pageId,
                paramsBuilder = ParamsBuilder.create()
                    .put("category", "shortVideo")
                    .put("docID", data?.articleId ?: "")
                    .put("title", data?.title ?: "")
                    .put("likeField", field).putAll(map)
            )

        }

        /**
         * Reports 20180190 with the same keys likeVideo can send. Because it takes a
         * UnifiedVideoArticleEntity directly, stat_id and contentProvider are always present, as
         * empty strings when data is null.
         */
        @JvmStatic
        fun unlikeVideo(
            spageId: String?,
            pageId: String?,
            data: UnifiedVideoArticleEntity?,
            field: String,
        ) {
            fire(
                spageId, "10001", "20180190",
                pageID = pageId,
                paramsBuilder = ParamsBuilder.create()
                    .put("category", "shortVideo")
                    .put("docID", data?.articleId ?: "")
                    .put("title", data?.title ?: "")
                    .put("stat_id", data?.aiRid ?: "")
                    .put("contentProvider", data?.source ?: "")
                    .put("likeField", field)
            )
        }

    }

    /**
     * Parameter key names. Several values, such as likeField, failedPage and way, equal literal
     * keys used above, but only moreField is referenced in this object.
     */
    object Event {
        const val screenStatus = "screenStatus"
        const val likeField = "likeField"
        const val checked = "Checked"
        const val moreField = "moreField"
        const val shareSource = "shareSource"
        const val shareTo = "shareTo"
        const val url = "url"
        const val failedPage = "failedPage"
        const val content = "Content"
        const val way = "way"
    }

    /**
     * Parameter values. Only button and listButton are referenced here, by moreClick, which picks
     * between them by isButton.
     */
    object Field {
        const val head = "head"
        const val name = "name"
        const val pullHead = "pullHead"
        const val pullFoot = "pullFoot"
        const val doubleClick = "doubleClick"
        const val swipe = "swipe"
        const val button = "button"
        const val listButton = "listButton"
        const val card = "Card"
    }

}
