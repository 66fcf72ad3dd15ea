/*
 * A ConstraintLayout that shows an ad's title, advertiser name, app info row and a download/detail
 * button, and hosts an embedded DetailFeedAdCard. Taps on its own views either start an app
 * download through DownloadUtil or open the ad through AdHelper, and each path first reports to
 * the optional IClickListener. The card's callbacks are forwarded to that same listener. bind must
 * run before any tap, because every handler reads the entity that bind stores;
 * updateDownloadStatus later refreshes the button without rebinding.
 */
package com.heytap.yoli.plugin.detailfeed.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.common.ad.market.view.DownloadInstallButton
import com.heytap.common.ad.utils.AdHelper
import com.heytap.common.ad.widget.SingleLineAppInfoView
import com.heytap.common.utils.px
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.isAppAd
import com.heytap.video.unified.biz.entity.isInstantAppAd
import com.heytap.yoli.plugin.detailfeed.widget.DetailFeedAdCard
import app.norrelia.AdEntityConverter

class DetailFeedAdContentView : ConstraintLayout {

    /**
     * Host callbacks; onClickEvent receives the report type string: "6" for name or description
     * taps, "1" for the detail view, "2" for the button on non-app ads, or whatever the card
     * passes.
     */
    interface IClickListener {
        fun onClickEvent(type: String)
        fun onCardClose()
        fun onDownloadClick()
    }

    /**
     * Nullable and always called with safe-call, so events are dropped silently while no host
     * listener is set.
     */
    var mClickListener: IClickListener? = null
    private val mTvName: AppCompatTextView
    private val mTvDesc: AppCompatTextView
    private val mAppInfo: SingleLineAppInfoView
    val adCard: DetailFeedAdCard
    val downloadBtn: DownloadInstallButton
    /**
     * lateinit: a tap before bind throws UninitializedPropertyAccessException, since all click
     * handlers read this field.
     */
    private lateinit var mFeedsVideoInfo: UnifiedMixAdEntity
    /**
     * Ad slot index passed into AdEntityConverter for click reporting; updated on every bind.
     */
    private var mPosition: Int = 0

    /**
     * All three constructors repeat the same inflation and wiring, so a change to one must be
     * copied to the other two.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.df_layout_detail_feed_ad_content_view, this, true)
        mTvName = findViewById(R.id.tv_name)
        mTvDesc = findViewById(R.id.tv_des)
        downloadBtn = findViewById(R.id.download_button)
        mAppInfo = findViewById(R.id.appInfo_view)
        //下载、点击事件
        findViewById<ImageView>(R.id.iv_ad_close).setOnClickListener { mClickListener?.onCardClose() }
        mTvName.setOnClickListener { go2DetailPage("6", false) }
        mTvDesc.setOnClickListener { go2DetailPage("6", false) }
        findViewById<View>(R.id.tv_detail).setOnClickListener { go2DetailPage("1", false) }
        downloadBtn.setOnClickListener {
            // Downloads only for app ads with a non-empty package; every other ad opens through
            // go2DetailPage with report type "2".
            if (isAppAd(mFeedsVideoInfo) && !mFeedsVideoInfo.mixAd.pkg.isNullOrEmpty()) {
                downloadApp()
            } else {
                go2DetailPage("2", ignoreADType = true)
            }
        }
        adCard = findViewById(R.id.feed_ad_card)
        // Maps the card's onCloseClick to onCardClose so the host sees a single close event from
        // either close control.
        adCard.mClickListener = object : DetailFeedAdCard.IClickListener {
            override fun onClickEvent(type: String) {
                mClickListener?.onClickEvent(type)
            }

            override fun onCloseClick() {
                mClickListener?.onCardClose()
            }

            override fun onDownloadClick() {
                mClickListener?.onDownloadClick()
            }

        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.df_layout_detail_feed_ad_content_view, this, true)
        mTvName = findViewById(R.id.tv_name)
        mTvDesc = findViewById(R.id.tv_des)
        downloadBtn = findViewById(R.id.download_button)
        mAppInfo = findViewById(R.id.appInfo_view)
        //下载、点击事件
        findViewById<ImageView>(R.id.iv_ad_close).setOnClickListener { mClickListener?.onCardClose() }
        mTvName.setOnClickListener { go2DetailPage("6", false) }
        mTvDesc.setOnClickListener { go2DetailPage("6", false) }
        findViewById<View>(R.id.tv_detail).setOnClickListener { go2DetailPage("1", false) }
        downloadBtn.setOnClickListener {
            if (isAppAd(mFeedsVideoInfo) && !mFeedsVideoInfo.mixAd.pkg.isNullOrEmpty()) {
                downloadApp()
            } else {
                go2DetailPage("2", ignoreADType = true)
            }
        }
        adCard = findViewById(R.id.feed_ad_card)
        adCard.mClickListener = object : DetailFeedAdCard.IClickListener {
            override fun onClickEvent(type: String) {
                mClickListener?.onClickEvent(type)
            }

            override fun onCloseClick() {
                mClickListener?.onCardClose()
            }

            override fun onDownloadClick() {
                mClickListener?.onDownloadClick()
            }

        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.df_layout_detail_feed_ad_content_view, this, true)
        mTvName = findViewById(R.id.tv_name)
        mTvDesc = findViewById(R.id.tv_des)
        downloadBtn = findViewById(R.id.download_button)
        mAppInfo = findViewById(R.id.appInfo_view)
        //下载、点击事件
        findViewById<ImageView>(R.id.iv_ad_close).setOnClickListener { mClickListener?.onCardClose() }
        mTvName.setOnClickListener { go2DetailPage("6", false) }
        mTvDesc.setOnClickListener { go2DetailPage("6", false) }
        findViewById<View>(R.id.tv_detail).setOnClickListener { go2DetailPage("1", false) }
        downloadBtn.setOnClickListener {
            if (isAppAd(mFeedsVideoInfo) && !mFeedsVideoInfo.mixAd.pkg.isNullOrEmpty()) {
                downloadApp()
            } else {
                go2DetailPage("2", ignoreADType = true)
            }
        }
        adCard = findViewById(R.id.feed_ad_card)
        adCard.mClickListener = object : DetailFeedAdCard.IClickListener {
            override fun onClickEvent(type: String) {
                mClickListener?.onClickEvent(type)
            }

            override fun onCloseClick() {
                mClickListener?.onCardClose()
            }

            override fun onDownloadClick() {
                mClickListener?.onDownloadClick()
            }

        }
    }

    //绑定下载按钮
    private fun bindDownloadBtn(feedsVideoEntity: UnifiedMixAdEntity) {
        // App ad with a package: the button is keyed to the package, shows the current
        // MarketDownloadManager state so existing progress appears at once, and registers for
        // later updates. Otherwise progress resets, the default detail style applies and the
        // button is unregistered, so it no longer gets updates for a package registered by an
        // earlier bind.
        if (isAppAd(feedsVideoEntity) && !TextUtils.isEmpty(feedsVideoEntity.mixAd.pkg)) {
            downloadBtn.setPkgName(feedsVideoEntity.mixAd.pkg)
            val downloadInfo = MarketDownloadManager.queryState(feedsVideoEntity.mixAd.pkg)
            downloadBtn.setText(context.getString(R.string.ad_download))
            downloadBtn.refreshState(downloadInfo)
            MarketDownloadManager.registerListener(downloadBtn)
        } else {
            downloadBtn.setProgress(0)
            // Reads mFeedsVideoInfo rather than the parameter; through bind both are the same
            // entity because bind assigns the field first.
            val textId = if (isInstantAppAd(mFeedsVideoInfo)) R.string.item_app_detail_immediate else R.string.item_detail
            val replaceDownloadString = context.getString(textId)
            DownloadUtil.setDownloadButtonDefaultUI(
                downloadBtn,
                replaceDownloadString,
                R.color.feeds_ad_app_name_color,
                R.drawable.feeds_ad_btn_bg,
                R.color.feeds_ad_detail_color_selector,
                R.color.feeds_ad_detail_color_selector
            )
            MarketDownloadManager.unRegisterListener(downloadBtn)
        }
    }

    //绑定其他视图
    private fun bindOtherView() {
        val title = mFeedsVideoInfo.title
        // A null title makes the range check false. Example: a 16-character title gets the
        // narrower 215 width, while 14 or 20 characters get 245, both converted by px.
        if (title?.length in 15..17) {
            mTvDesc.maxWidth = 215f.px
        } else {
            mTvDesc.maxWidth = 245f.px
        }
        mTvDesc.text = mFeedsVideoInfo.title
        mTvName.text = "@${mFeedsVideoInfo.mixAd.subTitle}"
        if (isAppAd(mFeedsVideoInfo)) {
            mAppInfo.show(mFeedsVideoInfo.appInfo)
        }
        // Set after show so non-app ads hide the app info row left visible by an earlier bind.
        mAppInfo.visibility = if (isAppAd(mFeedsVideoInfo)) View.VISIBLE else View.GONE

    }

    //下载操作
    private fun downloadApp() {
        // Through the button handler the package is already non-empty; the empty fallback only
        // keeps the query non-null.
        val pkgName = mFeedsVideoInfo.mixAd.pkg ?: ""
        val downloadInfo = MarketDownloadManager.queryState(pkgName)
        // No recorded download is treated as UNINITIALIZED.
        val downloadStatus = downloadInfo?.status ?: DownStatus.UNINITIALIZED
        // Report type "4" when the app is already installed, "2" for any other state.
        val reportType = if (downloadStatus == DownStatus.INSTALLED) "4" else "2"
        // The true flag marks this as a download click; go2DetailPage passes false. The shared
        // click counter is incremented once per tap.
        val adEntity = AdEntityConverter.toAdEntity(
            mFeedsVideoInfo,
            mPosition,
            true,
            reportType,
            "",
            AdStatCountObject.getAdClickCounter().increment()
        )
        // The host is told of a download tap unless a download is already RUNNING;
        // DownloadUtil.handleClick still receives the tap in every state.
        if (downloadStatus != DownStatus.RUNNING) {
            mClickListener?.onDownloadClick()
        }
        DownloadUtil.handleClick(0, pkgName, downloadStatus, downloadBtn, adEntity, "drawPicture", null)
    }

    /**
     * Reports to the host first, then builds an ad entity with the tap's report type and a fresh
     * click count, and hands it to AdHelper.onCommonAreaClicked with the "drawPicture" source.
     */
    private fun go2DetailPage(reportType: String, ignoreADType: Boolean) {
        val key = reportType
        mClickListener?.onClickEvent(key)
        val adEntity = AdEntityConverter.toAdEntity(
            mFeedsVideoInfo,
            mPosition,
            false,
            reportType,
            "",
            AdStatCountObject.getAdClickCounter().increment()
        )
        AdHelper.onCommonAreaClicked(
            0,
            context,
            adEntity,
            null,
            "drawPicture",
            null,
            null
        )
    }

    /**
     * Order matters: the entity and position are stored first because bindDownloadBtn,
     * bindOtherView and later taps read the fields. The card is bound last with the same data.
     */
    fun bind(feedsVideoEntity: UnifiedMixAdEntity, adPosition: Int) {
        mFeedsVideoInfo = feedsVideoEntity
        mPosition = adPosition
        bindDownloadBtn(feedsVideoEntity)
        bindOtherView()
        adCard.bindData(feedsVideoEntity, adPosition)
    }

    /**
     * Only refreshes state or resets the default look; it never registers or unregisters the
     * button, relying on what bind set up. The fallback label comes from the bound entity, not
     * from the argument. The card is then updated with the argument.
     */
    fun updateDownloadStatus(feedsVideoInfo: UnifiedMixAdEntity) {
        if (isAppAd(feedsVideoInfo) && !TextUtils.isEmpty(feedsVideoInfo.mixAd.pkg)) {
            val downloadInfo = MarketDownloadManager.queryState(feedsVideoInfo.mixAd.pkg)
            downloadBtn.refreshState(downloadInfo)
        } else {
            downloadBtn.setProgress(0)
            val textId = if (isInstantAppAd(mFeedsVideoInfo)) R.string.item_app_detail_immediate else R.string.item_detail
            val replaceDownloadString = context.getString(textId)
            DownloadUtil.setDownloadButtonDefaultUI(
                downloadBtn,
                replaceDownloadString,
                R.color.feeds_ad_app_name_color,
                R.drawable.feeds_ad_btn_bg,
                R.color.feeds_ad_detail_color_selector,
                R.color.feeds_ad_detail_color_selector
            )
        }
        adCard.updateDownloadStatus(feedsVideoInfo)
    }
}
