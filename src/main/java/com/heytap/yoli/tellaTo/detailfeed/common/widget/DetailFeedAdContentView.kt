/*
 * Shows an ad's title, description, app info and download button above a nested DetailFeedAdCard,
 * and reports user actions to one ClickCallback. Calling bind stores the ad entity and position,
 * then sets up the download button and text views from that entity. Clicks on the title,
 * description or ad info area report a type code and open the ad through AdHelper. The download
 * button either runs the download flow through MarketDownloadManager and DownloadUtil or opens the
 * ad like the other areas. The nested card's events are forwarded to the same callback, and bind
 * must run before any click or updateDownloadStatus call reads the stored entity.
 */
package com.heytap.yoli.tellaTo.detailfeed.common.widget

import com.heytap.yoli.tellaTo.R
import app.norrelia.AdEntityConverter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.common.ad.market.view.DownloadInstallButton
import com.heytap.common.ad.utils.AdHelper
import com.heytap.common.ad.widget.SingleLineAppInfoView
import com.heytap.common.utils.px
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.isAppAd
import com.heytap.video.unified.biz.entity.isInstantAppAd
import com.heytap.yoli.tellaTo.detailfeed.widget.DetailFeedAdCard

class DetailFeedAdContentView : ConstraintLayout {
    private val titleView: AppCompatTextView
    private val descView: AppCompatTextView
    val downloadBtn: DownloadInstallButton
    private val appInfoView: SingleLineAppInfoView
    val adCard: DetailFeedAdCard
    /**
     * Assigned only in bind; the click listeners set in the constructors read it, so a click
     * before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var mFeedsVideoInfo: UnifiedMixAdEntity
    /**
     * Passed to AdEntityConverter.toAdEntity on every click so the built ad entity carries the
     * feed position.
     */
    private var position: Int = 0
    /**
     * Receives this view's own clicks and those forwarded from adCard; when null, the events are
     * dropped, but AdHelper and DownloadUtil still run.
     */
    var mClickListener: ClickCallback? = null

    interface ClickCallback {
        fun onCardClose()
        fun onClickEvent(type: String)
        fun onDownloadClick()
    }

    constructor(context: Context) : super(context) {
        // Inflating with attachToRoot true adds the layout's children to this view, so the
        // findViewById lookups below search this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_detail_feed_ad_content, this, true)
        titleView = view.findViewById(R.id.tv_name)
        descView = view.findViewById(R.id.tv_des)
        downloadBtn = view.findViewById(R.id.download_button)
        appInfoView = view.findViewById(R.id.appInfo_view)
        view.findViewById<ImageView>(R.id.close_icon).setOnClickListener { onCloseIconClicked(it) }
        titleView.setOnClickListener { onTitleClicked(it) }
        descView.setOnClickListener { onDescClicked(it) }
        view.findViewById<View>(R.id.adInfo).setOnClickListener { onAdInfoClicked(it) }
        downloadBtn.setOnClickListener { onDownloadButtonClicked(it) }

        adCard = view.findViewById(R.id.feed_ad_card)
        // The forwarding object reads mClickListener at event time, so a callback assigned after
        // construction still gets the card's events.
        adCard.mClickListener = (object : DetailFeedAdCard.AdCardListener {
            override fun onClickEvent(type: String) {
                mClickListener?.onClickEvent(type)
            }

            override fun onCloseClick() {
                mClickListener?.onCardClose()
            }

            override fun onDownloadClick() {
                mClickListener?.onDownloadClick()
            }

        })
    }

    /**
     * Same setup as the single-argument constructor; a change to the child views or listeners must
     * be made in all three constructors.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_detail_feed_ad_content, this, true)
        titleView = view.findViewById(R.id.tv_name)
        descView = view.findViewById(R.id.tv_des)
        downloadBtn = view.findViewById(R.id.download_button)
        appInfoView = view.findViewById(R.id.appInfo_view)
        view.findViewById<ImageView>(R.id.close_icon).setOnClickListener { onCloseIconClicked(it) }
        titleView.setOnClickListener { onTitleClicked(it) }
        descView.setOnClickListener { onDescClicked(it) }
        view.findViewById<View>(R.id.adInfo).setOnClickListener { onAdInfoClicked(it) }
        downloadBtn.setOnClickListener { onDownloadButtonClicked(it) }

        adCard = view.findViewById(R.id.feed_ad_card)
        adCard.mClickListener = (object : DetailFeedAdCard.AdCardListener {
            override fun onClickEvent(type: String) {
                mClickListener?.onClickEvent(type)
            }

            override fun onCloseClick() {
                mClickListener?.onCardClose()
            }

            override fun onDownloadClick() {
                mClickListener?.onDownloadClick()
            }
        })
    }

    /**
     * Third copy of the same setup, used when a default style attribute is supplied.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_detail_feed_ad_content, this, true)

        titleView = view.findViewById(R.id.tv_name)
        descView = view.findViewById(R.id.tv_des)
        downloadBtn = view.findViewById(R.id.download_button)
        appInfoView = view.findViewById(R.id.appInfo_view)
        view.findViewById<ImageView>(R.id.close_icon).setOnClickListener { onCloseIconClicked(it) }
        titleView.setOnClickListener { onTitleClicked(it) }
        descView.setOnClickListener { onDescClicked(it) }
        view.findViewById<View>(R.id.adInfo).setOnClickListener { onAdInfoClicked(it) }
        downloadBtn.setOnClickListener { onDownloadButtonClicked(it) }

        adCard = view.findViewById(R.id.feed_ad_card)
        adCard.mClickListener = (object : DetailFeedAdCard.AdCardListener {
            override fun onClickEvent(type: String) {
                mClickListener?.onClickEvent(type)
            }

            override fun onCloseClick() {
                mClickListener?.onCardClose()
            }

            override fun onDownloadClick() {
                mClickListener?.onDownloadClick()
            }
        })
    }

    private fun onCloseIconClicked(v: View) {
        mClickListener?.onCardClose()
    }

    private fun onTitleClicked(v: View) {
        // The title and description both report click type "6", so they are indistinguishable to
        // the callback.
        go2DetailPage("6", false)
    }

    private fun onDescClicked(v: View) {
        go2DetailPage("6", false)
    }

    private fun onAdInfoClicked(v: View) {
        // The ad info area reports type "1".
        go2DetailPage("1", false)
    }

    private fun onDownloadButtonClicked(v: View) {
        // Only app ads with a non-empty package take the download flow; any other ad opens through
        // go2DetailPage with type "2".
        if (isAppAd(mFeedsVideoInfo) && !mFeedsVideoInfo.mixAd.pkg.isNullOrEmpty()) {
            downloadApp()
        } else {
            go2DetailPage("2", true)
        }
    }

    private fun bindDownloadBtn(info: UnifiedMixAdEntity) {
        // An app ad gets its package set, its current market state applied, and the button
        // registered with MarketDownloadManager. Other ads get a reset progress bar and default
        // styling, and the registration from any earlier bind of an app ad is removed. The else
        // branch reads mFeedsVideoInfo rather than info, which works because bind assigns it
        // first.
        if (isAppAd(info) && !info.mixAd.pkg.isNullOrEmpty()) {
            downloadBtn.setPkgName(info.mixAd.pkg)
            val state = MarketDownloadManager.queryState(info.mixAd.pkg)
            downloadBtn.text = context.getString(com.heytap.common.ad.R.string.detail_feed_ad_download)
            downloadBtn.refreshState(state)

            MarketDownloadManager.registerListener(downloadBtn)
        } else {
            downloadBtn.setProgress(0)

            DownloadUtil.setDownloadButtonDefaultUI(
                downloadBtn,
                context.getString(
                    if (isInstantAppAd(mFeedsVideoInfo)) {
                        R.string.feeds_video_ad_attach_game
                    } else {
                        R.string.feeds_video_ad_download_now
                    }
                ),
                R.color.color_eeeeee,
                R.drawable.short_dramas_ad_download_button_bg,
                R.color.color_ff9b00,
                R.color.color_ff9b00
            )
            MarketDownloadManager.unRegisterListener(downloadBtn)
        }
    }

    private fun bindOtherView() {
        // titles of 15 to 17 characters get a narrower description width
        val titleLength = mFeedsVideoInfo.title?.length ?: 0
        // For example, a 16-character title gives a max width of 215f.px, while a 14- or
        // 18-character title, or a null title counted as 0, gives 245f.px.
        if (titleLength in 15..17) {
            descView.maxWidth = 215f.px
        } else {
            descView.maxWidth = 245f.px
        }
        descView.text = mFeedsVideoInfo.title

        titleView.text = "@${mFeedsVideoInfo.mixAd.subTitle}"
        // Only app ads pass their appInfo to show; the next line hides the view for every other
        // ad, so stale info from an earlier bind is not visible.
        if (isAppAd(mFeedsVideoInfo)) {
            appInfoView.show(mFeedsVideoInfo.appInfo)
        }
        appInfoView.visibility = if (isAppAd(mFeedsVideoInfo)) View.VISIBLE else View.GONE
    }

    private fun go2DetailPage(type: String, isDownloadFlow: Boolean) {
        // The callback is told the type before AdHelper handles the click. Each call increments
        // the shared ad click counter once, and the third argument to toAdEntity is false here but
        // true in downloadApp.
        mClickListener?.onClickEvent(type)
        AdHelper.onCommonAreaClicked(
            0,
            context,
            AdEntityConverter.toAdEntity(
                mFeedsVideoInfo,
                position,
                false,
                type,
                "",
                AdStatCountObject.getAdClickCounter().increment()
            ),
            null,
            "drawPicture",
            null,
            null
        )
    }

    private fun downloadApp() {
        // The empty-string fallback is not reached from onDownloadButtonClicked, which only calls
        // this method when the package is non-empty.
        val pkgName: String = mFeedsVideoInfo.mixAd.pkg ?: ""
        val apkDownInfo: ApkDownInfo? = MarketDownloadManager.queryState(pkgName)
        // A package with no known state is treated as UNINITIALIZED. An INSTALLED package reports
        // type "4", and every other status reports "2".
        val status = apkDownInfo?.status ?: DownStatus.UNINITIALIZED
        val type: String = if (status == DownStatus.INSTALLED) {
            "4"
        } else {
            "2"
        }
        val adEntity = AdEntityConverter.toAdEntity(
            mFeedsVideoInfo,
            position,
            true,
            type,
            "",
            AdStatCountObject.getAdClickCounter().increment()
        )
        // onDownloadClick is skipped while a download is RUNNING. DownloadUtil still receives the
        // click with that status.
        if (status != DownStatus.RUNNING) {
            mClickListener?.onDownloadClick()
        }
        DownloadUtil.handleClick(
            0,
            pkgName,
            status,
            downloadBtn,
            adEntity,
            "drawPicture",
            null
        )
    }

    fun bind(info: UnifiedMixAdEntity, position: Int) {
        // The entity and position are stored before the bind helpers run, because bindOtherView
        // and the else branch of bindDownloadBtn read the stored fields.
        mFeedsVideoInfo = info
        this.position = position
        bindDownloadBtn(info)
        bindOtherView()

        adCard.bindData(info, position)
    }

    fun updateDownloadStatus(info: UnifiedMixAdEntity) {
        // This refreshes only the button state. It neither registers a listener nor resets the
        // button text, so bind must have run for this entity first, and the else branch also reads
        // the stored entity.
        if (isAppAd(info) && !info.mixAd.pkg.isNullOrEmpty()) {
            val state = MarketDownloadManager.queryState(info.mixAd.pkg)
            downloadBtn.refreshState(state)
        } else {
            downloadBtn.setProgress(0)

            DownloadUtil.setDownloadButtonDefaultUI(
                downloadBtn,
                context.getString(
                    if (isInstantAppAd(mFeedsVideoInfo)) {
                        R.string.feeds_video_ad_attach_game
                    } else {
                        R.string.feeds_video_ad_download_now
                    }
                ),
                R.color.color_eeeeee,
                R.drawable.short_dramas_ad_download_button_bg,
                R.color.color_ff9b00,
                R.color.color_ff9b00
            )
        }
        adCard.updateDownloadStatus(info)
    }
}
