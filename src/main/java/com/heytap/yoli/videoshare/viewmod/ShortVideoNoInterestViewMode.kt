package com.heytap.yoli.videoshare.viewmod

import ad.config.SmallVideoAdConfigManager
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import app.AppContextHolder
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.ad.utils.AdHelper
import com.heytap.common.json.JsonUnified
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.bean.NoInterestArg
import com.heytap.mid_kit.common.stat_impl.CategoryUtil
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils
import com.heytap.video.pb.pojo.common.ReasonObjBean
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.getRealPlayUrl
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.NoInterestInfo
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.videoshare.NoInterestDialogHelper
import com.heytap.yoli.videoshare.R
import app.common3.isAdOrTransparent
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.feed.entity.castTo
import com.heytap.video.unified.biz.utils.getDeeplink2
import com.heytap.video.unified.biz.utils.getIssuedReason2
import com.heytap.video.unified.biz.utils.getPublisherInfo2
import com.heytap.video.unified.biz.utils.getSource3
import io.reactivex.disposables.Disposable
import app.log4.YoliLog
import app.stat.StatisticsPageTracker
import java.util.HashMap

class ShortVideoNoInterestViewMode @JvmOverloads constructor(
    application: Application
) : BaseNoInterestViewMode(application) {
    var feedsEntity: DrareVanContentEntity? = null
        private set
    private var sourcePageInfo: SourcePageInfo? = null
    var isFromLikeVideo: Boolean = false
    var disposable: Disposable? = null

    companion object {
        private fun showDislikeError(e: Throwable) {
            ToastEx.makeText(AppContextHolder.getInstance().getContext(), R.string.delete_item_failed_1, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Dislike is enabled only for ad or transparent style types; a null entity counts as disabled.
     */
    override fun isDislikeEnabled() = isShortVideoStyle()

    private fun isShortVideoStyle(): Boolean =
        feedsEntity?.styleType?.let { isAdOrTransparent(it) } ?: false

    override fun reportClose() {
        super.reportClose()
        YoliLog.verbose(TAG, "pageid = ${sourcePageInfo?.pageID}")
        // Observers receive "-1" when no source page is known.
        LiveDataBus.get().with("event_transmitdialog_dismiss", String::class.java)
            .postValue(sourcePageInfo?.pageID ?: "-1")
    }

    fun reportExposure() {
        val map = HashMap<String, String?>()
        map["categoryCode"] = "10001"
        map["docID"] = feedsEntity?.articleId ?: "-1"
        map["title"] = feedsEntity?.title ?: "-1"
        map["category"] = feedsEntity?.let {
            CategoryUtil.getCategoryByStyleType(
                it.styleType
            )
        } ?: "-1"
        // itemTypes stays null when no reasons are loaded, unlike the other fields, which fall
        // back to "-1".
        map["itemTypes"] = noInterestItems?.let {
            NoInterestDialogHelper.getSelectedDisLikeReason(it)
        }
        map["contentProvider"] = feedsEntity?.let {
            feedsEntity?.getSource3()
        } ?: "-1"
        // url and coverUrl can be null here; the click report substitutes "-1" for both.
        map["url"] = feedsEntity?.let {
            feedsEntity?.asVideoArticle()?.getRealPlayUrl(0)
        }
        map["coverUrl"] =
            feedsEntity?.asVideoArticle()?.getCanPreloadImageUrl()
        map["moduleType"] = feedsEntity?.reportInfo?.moduleType
        val publisherInfo = feedsEntity?.getPublisherInfo2()
        // The publisher id is converted to a string, with "-1" when there is no publisher.
        map["mediaID"] = "${publisherInfo?.id ?: "-1"}"

        map["mediaName"] = publisherInfo?.name ?: "-1"
        map["iconPosition"] = "Popup"
        map["clipFrom"] = "0"
        map["pageConfigureID"] =
            StatisticsPageTracker.getPageConfigureId()
        NewMainModelStatUtils.noInterestExposureReport(
            AppContextHolder.getInstance().getContext(),
            sourcePageInfo ?: SourcePageInfo(),
            map
        )
    }

    override fun onReasonClick(item: ReasonObjBean, map: Map<String, Any?>?) {
        // A null or empty reason list ignores the click entirely, so nothing is reported or
        // submitted.
        if (noInterestItems.isNullOrEmpty()) {
            return
        }
        // Only selected reasons are serialized into jsonReason; the clicked item is also sent
        // separately as reason and reasonId.
        val list = mutableListOf<ReasonObjBean>()
        noInterestItems?.forEach {
            if (it.selected) {
                list.add(it)
            }
        }

        // Ad or transparent items take a separate path: they report ad feedback and return without
        // building a NoInterestArg or calling disLikeSubmit.
        if (isShortVideoStyle()) {
            val unifiedMixAdEntity =
                feedsEntity?.castTo(UnifiedMixAdEntity::class.java) ?: return
            setEventCode("02")
            val adStatMap = HashMap<String, String>()
            adStatMap["adId"] = unifiedMixAdEntity.articleId
            adStatMap["adTitle"] = unifiedMixAdEntity.title
            adStatMap["advertiser"] = unifiedMixAdEntity.mixAd.subTitle ?: ""
            adStatMap["adLinkH5"] = unifiedMixAdEntity.mixAd.targetUrl ?: ""
            adStatMap["adLinkDeepLink"] = unifiedMixAdEntity.getDeeplink2() ?: ""
            adStatMap["adLinkPackage"] = unifiedMixAdEntity.mixAd.pkg ?: ""
            adStatMap["adLinkInstantLink"] =
                unifiedMixAdEntity.mixAd.instantUrl ?: ""
            adStatMap["adSource"] =
                unifiedMixAdEntity.getSource3() ?: ""
            adStatMap["adType"] = AdStatUtil.toAdType(unifiedMixAdEntity.styleType)
            adStatMap["adLocation"] = adLocation
            adStatMap["dislikeReason"] = item.name ?: "-1"
            // toString() on a missing key yields the text "null" rather than an absent value.
            adStatMap["moduleType"] = map?.get("moduleType").toString()
            // The sPageID "100001" switches the ad feedback category code to "1006"; every other
            // source page, including a missing one, reports "10008".
            if ("100001" == sourcePageInfo?.sPageID) {
                adStatMap["categoryCode"] = "1006"
            } else {
                adStatMap["categoryCode"] = "10008"
            }
            // interactType is added only for pageID "2001" with an ad or transparent style;
            // elsewhere the key is absent rather than "0".
            if ("2001" == sourcePageInfo?.pageID
                && isAdOrTransparent(unifiedMixAdEntity.styleType)
            ) {
                adStatMap["interactType"] =
                    if (SmallVideoAdConfigManager.getInstance()
                            .shouldOpenAdCard(unifiedMixAdEntity)
                    ) "1" else "0"
            }
            // The feedback report is sent only when sourcePageInfo was supplied in the arguments.
            sourcePageInfo?.let {
                YoliAdStatReporter.adReportFeedback(
                    getApplication(),
                    it,
                    adStatMap
                )
            }
            successLiveData.value = true
            reportClickTrack(clickUrls, item, "02")
            // With a reason URL, the ad report page opens and noticeFeedbackSuccess is skipped;
            // otherwise it is called with false, so the ad dislike toast shows.
            if (!TextUtils.isEmpty(item.url)) {
                AdHelper.openAdReportHtml(getApplication(), item.url ?: "", "")
            } else {
                noticeFeedbackSuccess(!TextUtils.isEmpty(item.url))
            }
            return
        }

        val noInterestArg = NoInterestArg()
        val innerMap: MutableMap<String, String> = HashMap()
        val fromId = feedsEntity?.fromId ?: "-1"
        noInterestArg.channel_id = fromId
        val docId = feedsEntity?.articleId ?: "-1"
        noInterestArg.docid = docId
        val fromId1 = feedsEntity?.fromId ?: "-1"
        noInterestArg.fromId = fromId1
        noInterestArg.source = feedsEntity?.getSource3()
        noInterestArg.statisticsid = feedsEntity?.asVideoArticle()?.videoArticle?.statisticsid
        val transparent = feedsEntity?.reportInfo?.transparent ?: "-1"
        noInterestArg.transparent = transparent
        val issuedReason = feedsEntity?.getIssuedReason2() ?: "-1"
        noInterestArg.issuedReason = issuedReason

        noInterestArg.styleType = feedsEntity?.styleType.toString()
        val json = JsonUnified.toJson(list)
        noInterestArg.reason = item.name ?: "-1"
        noInterestArg.reasonId = item.id ?: "-1"
        noInterestArg.jsonReason = json

        //数据统计接口
        val docID = feedsEntity?.articleId ?: "-1"
        innerMap["docID"] = docID
        val title = feedsEntity?.title ?: "-1"
        innerMap["title"] = title
        // The fallback "shortVideo" applies only when feedsEntity is null; the exposure report
        // uses "-1" for the same case.
        val videoCategory = feedsEntity?.let {
            CategoryUtil.getCategoryByStyleType(
                it.styleType
            )
        } ?: "shortVideo"
        innerMap["category"] = videoCategory
        innerMap["itemTypes"] = item.name ?: "-1"
        innerMap["contentProvider"] = feedsEntity?.getSource3() ?: "-1"
        innerMap["url"] =
            feedsEntity?.asVideoArticle()?.getRealPlayUrl(0) ?: "-1"
        innerMap["coverUrl"] =
            feedsEntity?.asVideoArticle()?.getCanPreloadImageUrl() ?: "-1"
        // As above, a missing moduleType becomes the text "null".
        innerMap["moduleType"] = map?.get("moduleType").toString()
        val publisherInfo = feedsEntity?.getPublisherInfo2()
        innerMap["mediaID"] = publisherInfo?.id ?: "-1"
        innerMap["mediaName"] = publisherInfo?.name ?: "-1"
        innerMap["categoryCode"] = "10001"
        innerMap["iconPosition"] = "Popup"
        innerMap["pageConfigureID"] =
            StatisticsPageTracker.getPageConfigureId()
        feedsEntity?.asVideoArticle()?.aiRid?.let {
            innerMap["stat_id"] = it
        }
        NewMainModelStatUtils.noInterestClickReport(
            getApplication(),
            sourcePageInfo,
            innerMap
        )

        // The disposable is kept so onCleared can cancel a submit still in flight.
        disposable = disLikeSubmit(
            feedsEntity,
            noInterestArg,
            sourcePageInfo?.pageID ?: "-1"
        ) {
            showDislikeError(it)
        }
    }

    override fun initData(
        arguments: Bundle,
        noInterestInfo: List<ReasonObjBean>,
        picInfo: NoInterestInfo?
    ) {
        super.initData(arguments, noInterestInfo, picInfo)
        // From API 33 the typed getSerializable overload is used; older levels read the raw value
        // and cast it, so a wrong type yields null.
        val entity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments.getSerializable(
                "ShortVideoInfo",
                DrareVanContentEntity::class.java
            )
        else arguments["ShortVideoInfo"] as? DrareVanContentEntity
        // A missing or mistyped entry keeps any feedsEntity already set instead of clearing it.
        if (entity != null) {
            feedsEntity = entity
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable(
                "source_pageinfo",
                SourcePageInfo::class.java
            )?.let {
                sourcePageInfo = it
            }
        } else {
            val it = arguments["source_pageinfo"]
            if (it is SourcePageInfo) {
                sourcePageInfo = it
            }
        }
        // Defaults to false when the key is absent.
        isFromLikeVideo = arguments.getBoolean("is_from_likevideo")
    }

    /**
     * The toast appears only on failure; the bus events below are posted regardless of success.
     */
    override fun noticeFeedbackSuccess(success: Boolean) {
        if (!success) {
            ToastUtils.showToast(
                getApplication(),
                if (isShortVideoStyle()) {
                    R.string.ad_dislike_feedback
                } else {
                    R.string.delete_video_failed
                }, false
            )
        }
        // Items opened from a liked video notify the list through a named event carrying the whole
        // entity; other sources post a DeleteInfo.
        if (isFromLikeVideo) {
            val eventName = if (isShortVideoStyle())
                "feed_back_success_event"
            else
                "baozan_delete_item"
            LiveDataBus.get().with(eventName, DrareVanContentEntity::class.java)
                .postValue(feedsEntity)
        } else {
            // pageID "2001" routes the delete to the "delete_item_small" channel, and any other or
            // missing pageID to "delete_item".
            val pageId = if (TextUtils.equals(
                    sourcePageInfo?.pageID ?: "-1",
                    "2001"
                )
            ) {
                "delete_item_small"
            } else {
                "delete_item"
            }
            val fromId = feedsEntity?.fromId
            val articleId = feedsEntity?.articleId ?: "-1"
            val deleteInfo = DeleteInfo(
                fromId,
                articleId
            )
            LiveDataBus.get().with(pageId)
                .postValue(deleteInfo)
            // deleteLiveData is set synchronously, so this must run on the main thread, while the
            // bus uses postValue.
            deleteLiveData.value = deleteInfo
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    /**
     * Removes one trailing character and assumes suffixChar is a single character; for example
     * "a,b," with "," gives "a,b".
     */
    private fun String.stripSuffixChar(suffixChar: String): String? {
        return if (!TextUtils.isEmpty(this) && this.endsWith(suffixChar)) {
            this.substring(0, this.length - 1)
        } else {
            this
        }
    }
}
