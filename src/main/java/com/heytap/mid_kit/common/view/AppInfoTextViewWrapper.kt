/*
 * Wraps AppInfoTextView so that it reports an ad click statistic. Construction creates one
 * AppInfoStat and binds it to this view as the click action. Callers then bind either a feed ad
 * entity (withFeedsContentEntity) or a patch ad plus its feed entity (withAldaNorInfo). Each call
 * pushes app info into the view and returns the helper, so setNeedAppName and show can be chained.
 * On a click, the helper builds one ModelStat event from whatever data was bound last and reports
 * it.
 */
package com.heytap.mid_kit.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.widget.AppInfoTextView
import com.heytap.mid_kit.common.R
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import app.feed.entity.castTo
import app.feed.entity.getDeeplink2
import app.feed.entity.getInstantAppLink2
import app.feed.entity.getSource3
import app.feed.entity.getTargetUrl2

/**
 * Both constructors delegate to AppInfoTextView, and the init block below runs for each, so every
 * instance has its helper before any method can be called.
 */
class AppInfoTextViewWrapper : AppInfoTextView {

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Holds the view and the ad data bound last; statAdTextClick reads this shared state on each
     * click, so a later with... call changes what the next click reports.
     */
    class AppInfoStat : AppInfoTextView.IOnClickAction {
        private var appInfoView: AppInfoTextView? = null
        private var adLocation: String? = null
        private var feedsContentEntity: DrareVanContentEntity? = null
        private var aldaNorInfo: AldaNorInfo? = null

        // Must run before the with... calls: while appInfoView is null they only store data, no
        // view is updated, and clicks report nothing.
        fun init(appInfoView: AppInfoTextView) {
            this.appInfoView = appInfoView
        }

        fun withFeedsContentEntity(
            entity: DrareVanContentEntity?,
            adLocation: String?
        ): AppInfoStat {
            this.adLocation = adLocation
            feedsContentEntity = entity
            // Clearing the patch ad here keeps a click from reporting patch ad fields left over
            // from an earlier withAldaNorInfo call.
            aldaNorInfo = null
            // The helper passes itself as the click action, which is how the view's clicks reach
            // onClick below.
            appInfoView?.init(entity?.castTo(UnifiedMixAdEntity::class.java)?.appInfo, this)
            return this
        }

        fun withAldaNorInfo(
            aldaNorInfo: AldaNorInfo?,
            feedsContentEntity: DrareVanContentEntity?,
            adLocation: String?,
            isFullRow: Boolean
        ): AppInfoStat {
            this.adLocation = adLocation
            this.aldaNorInfo = aldaNorInfo
            this.feedsContentEntity = feedsContentEntity
            appInfoView?.init(aldaNorInfo?.appInfo, this)
            // A non-full-row patch ad uses the double-row layout; the link and divider colors are
            // set only on this path, and the feed path leaves them as they were.
            appInfoView?.setDoubleRowDisplay(!isFullRow)
            appInfoView?.setLinkColor(R.color.bs_wt_0)
            appInfoView?.setDividerColor(R.color.bs_wt_30)
            return this
        }

        fun setNeedAppName(boolean: Boolean): AppInfoStat {
            appInfoView?.setNeedAppName(boolean)
            return this
        }

        fun show() {
            appInfoView?.show()
        }

        override fun onClick(view: View, adClickType: String) {
            statAdTextClick(adClickType)
        }

        override fun onClickEmpty(view: View) {
            //NOP
        }

        // Builds nothing and reports nothing when no view is bound; adLocation is left out of the
        // map when null.
        private fun statAdTextClick(contentType: String) {
            appInfoView?.let {
                val statModuleStat =
                    ModelStat.createModule(it.context, "10008", "1002")
                        .setEventId("20180006")
                        .put("adClickType", contentType)
                val statValueMap = mutableMapOf<String, String>()

                adLocation?.let { location ->
                    statValueMap["adLocation"] = location
                }

                // adInfo
                feedsContentEntity?.let { content ->
                    if (content is UnifiedMixAdEntity) {
                        //adInfo
                        statValueMap["adId"] = content.articleId
                        // These fields come only from a UnifiedMixAdEntity; other entity types add
                        // no ad fields, and null values become empty strings.
                        statValueMap["adSource"] = content.getSource3() ?: ""
                        statValueMap["adTitle"] = content.title ?: ""
                        statValueMap["advertiser"] = content.mixAd.subTitle ?: ""
                        statValueMap["adType"] =
                            AdStatUtil.toAdType(content.styleType)

                        //adLinkInfo
                        statValueMap["adLinkH5"] = content.getTargetUrl2() ?: ""
                        statValueMap["adLinkDeepLink"] = content.getDeeplink2() ?: ""
                        statValueMap["adLinkPackage"] = content.mixAd.pkg ?: ""
                        statValueMap["adLinkInstantLink"] =
                            content.getInstantAppLink2() ?: ""

                        //video video相关的参数
                        if ("horizontalFeed" != adLocation) {
                            //vidInfo
                            statValueMap["vidDocID"] = content.articleId
                            // Sent only when adLocation is not "horizontalFeed"; vidSource repeats
                            // the advertiser subtitle and vidDevID repeats adSource.
                            statValueMap["vidSource"] = content.mixAd.subTitle ?: ""
                            statValueMap["vidDevID"] = content.getSource3() ?: ""
                        }

                    }
                }
                // Runs after the feed block, so when withAldaNorInfo also bound a
                // UnifiedMixAdEntity, these writes replace the same keys; adLinkInstantLink has no
                // counterpart here and keeps the feed value.
                aldaNorInfo?.let { ad ->
                    //adInfo
                    statValueMap["adId"] = ad.id
                    statValueMap["adSource"] = ad.adSource
                    statValueMap["adTitle"] = ad.copyWriter ?: ""
                    statValueMap["advertiser"] = ad.brandName ?: ""
                    statValueMap["adType"] =
                        AdStatUtil.toAdType(ad.bizType)

                    //adLinkInfo
                    statValueMap["adLinkH5"] = ad.targetUrl ?: ""
                    statValueMap["adLinkDeepLink"] = ad.dplUrl ?: ""
                    statValueMap["adLinkPackage"] = ad.pkg

                    //video
                    statValueMap["vidDocID"] =
                        feedsContentEntity?.articleId ?: ""
                    statValueMap["vidSource"] =
                        feedsContentEntity?.castTo(UnifiedMixAdEntity::class.java)?.mixAd?.subTitle
                            ?: ""
                    statValueMap["vidDevID"] =
                        feedsContentEntity?.getSource3() ?: ""
                }

                // One report per click carries the module event, the click type and every
                // collected field.
                statModuleStat.putAll(statValueMap).report()
            }
        }
    }

    /**
     * Assigned by the init block during construction, so the delegating methods below never see it
     * uninitialized.
     */
    private lateinit var mAppInfoStat: AppInfoStat

    init {
        init()
    }

    private fun init() {
        mAppInfoStat = AppInfoStat().also { it.init(this) }
    }

    /**
     * Returns the shared helper so callers can chain setNeedAppName and show after binding.
     */
    fun withFeedsContentEntity(entity: DrareVanContentEntity?, adLocation: String?): AppInfoStat {
        return mAppInfoStat.withFeedsContentEntity(entity, adLocation)
    }

    fun withAldaNorInfo(
        aldaNorInfo: AldaNorInfo?,
        feedsContentEntity: DrareVanContentEntity?,
        adLocation: String?,
        isFullRow: Boolean
    ): AppInfoStat {
        return mAppInfoStat.withAldaNorInfo(aldaNorInfo, feedsContentEntity, adLocation, isFullRow)
    }
}
