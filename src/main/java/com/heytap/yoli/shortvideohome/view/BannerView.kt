/*
 * Shows one carousel banner item in one of three modes: an SDK ad rendered into a container, a
 * plain image loaded from a URL, or that image with a game panel for reserving or downloading.
 * bindBanner picks the mode from picType. Each show method then sets the visibility of the image,
 * the ad container and the game panel. bindBanner also stores the activity, article id, source and
 * position in fields that the click handlers read later, so no click listener exists until a bind
 * has happened. Reserve results come back through GameSubscribeProxy callbacks, which restyle the
 * button and notify an optional ReserveSuccessListener.
 */
package com.heytap.yoli.shortvideohome.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.search2.getSdkAdId
import app.service.ServiceRouter
import com.garberex.appcompat.cardview.COUICardView
import com.heytap.common.ad.cavideo.YoliCaVideoPubAdManager
import com.heytap.common.ad.cavideo.scene.RecommendBannerAdLoader
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom
import com.heytap.common.ad.widget.SingleLineAppInfoView
import com.heytap.common.image.ImageManager
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.getPx
import com.heytap.common.utils.NetworkObserver
import com.heytap.mid_kit.common.game.GameSubscribeProxy
import com.heytap.mid_kit.common.game.GameSubscribeStatInfo
import com.heytap.mid_kit.common.stat_impl.GameStatUtils
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.shortvideohome.R
import io.reactivex.disposables.Disposable

/**
 * The layout is inflated once, at construction. The same instance can be rebound to another
 * SowingItem through bindBanner, and each bind resets the visibility of the image, the ad
 * container and the game panel.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var bannerItemView: View
    private lateinit var bannerImage: ImageView
    private lateinit var bannerCardContainer: COUICardView
    private lateinit var gameButton: RelativeLayout
    private lateinit var gameInfo: ConstraintLayout
    private lateinit var buttonBg: TextView
    private lateinit var downloadButton: BrowserInstallProgressCustom
    private lateinit var reserveButton: TextView
    private lateinit var adContainer: FrameLayout
    private lateinit var singleLineAppInfo: SingleLineAppInfoView
    private lateinit var developerTv: TextView
    private lateinit var adBlue: DrawableView
    private lateinit var bannerInfo: SowingItem
    private var sourceId: String? = null
    /**
     * Set only by bindBanner. It is read only from click handlers, which bindBanner installs, so
     * it is always initialized when read.
     */
    private lateinit var articleId: String
    /**
     * Stays -1 until bindBanner runs. It is passed unchanged into the reserve and download
     * statistics.
     */
    private var position = -1
    /**
     * Used as the host for the login check in onReserveClick.
     */
    private lateinit var activity: Activity
    private var sourcePageInfo: SourcePageInfo? = null
    private var reserveSuccessListener: ReserveSuccessListener? = null
    /**
     * Resolved on first use, which happens only in SDK ad mode.
     */
    private val recommendBannerAdLoader: RecommendBannerAdLoader by lazy {
        YoliCaVideoPubAdManager.recommendBannerAdLoader
    }

    /**
     * Defaults to -1. It is forwarded to showRecommendBannerView when the ad view is created.
     */
    private var adIndex: Int = -1

    init {
        initViews(context)
    }


    /**
     * 将游戏信息绑定到用户界面，包括设置开发者姓名、应用名称、版本和权限跳转等信息。
     *
     * @param appInfoView SingleLineAppInfoView对象，用于显示应用的简洁信息。
     * @param devTV TextView对象，用于显示开发者姓名。
     * @param gameInfo AppInfoBean对象，包含游戏的详细信息，如应用名称、版本名称等。
     * 此方法确保将游戏信息设置到对应的UI组件上，以供用户查看。
     */
    private fun bindAppInfo(appInfoView: SingleLineAppInfoView, devTV: TextView, gameInfo: AppInfoBean?) {
        // Builds a fresh bean holding only the listed fields; developer is not copied and goes to
        // devTV instead. A null gameInfo yields a bean whose fields are all null, and devTV is
        // still made visible with empty text.
        val desc = AppInfoBean().apply {
            appName = gameInfo?.appName // 应用名称
            versionName = gameInfo?.versionName // 应用版本名
            pkgPermiss = gameInfo?.pkgPermiss //应用权限
            privacyJump = gameInfo?.privacyJump //隐私条款跳转的参数
            permissionJump = gameInfo?.permissionJump //获取应用的权限跳转参数

            // 应用描述的跳转参数
            appDescUrl = gameInfo?.appDescUrl
            //备注相关内容
            this.desc = gameInfo?.desc
        }

        devTV.visibility = VISIBLE
        devTV.text = gameInfo?.developer
        appInfoView.show(desc)
    }

    /**
     * Hides the image and the game panel. If no ad is found for the item's SDK ad id, the
     * container is still shown but stays empty.
     */
    private fun showAdBanner(bannerInfo: SowingItem) {
        bannerImage.visibility = GONE
        setGameAdVisible(false)
        adContainer.visibility = VISIBLE
        val uniqueAd = YoliCaVideoPubAdManager.getUniqueAd(bannerInfo.getSdkAdId())
        if (uniqueAd != null) {
            recommendBannerAdLoader.showRecommendBannerView(adContainer, uniqueAd, adIndex)
        }
    }

    private fun showImageBanner(bannerInfo: SowingItem) {
        adContainer.visibility = GONE
        setGameAdVisible(false)
        bannerImage.visibility = VISIBLE
        ImageManager.getInstance().loadImage(bannerImage, bannerInfo.picUrl)
    }

    /**
     * Runs after showImageBanner, so the image is already visible. The panel appears only when
     * showButton is 1.
     */
    private fun showAppBanner(bannerInfo: SowingItem) {
        adContainer.visibility = GONE
        bannerImage.visibility = VISIBLE
        // Styles the reserve button even when the panel ends up hidden. For items that need a
        // subscription, updateButtonState styles it again.
        updateButtonStyle(bannerInfo, reserveButton)
        if (bannerInfo.isButtonVisible()) {
            setGameAdVisible(true)
            updateButtonState(bannerInfo)
            // Clears the scale touch behaviour from the download button before its click listener
            // is replaced.
            StViewScaleUtils.detachScaleTouchListeners(downloadButton)
            // The listeners capture the current item and are replaced on every bind, so a rebound
            // view acts on its newest item.
            reserveButton.setOnClickListener {
                onReserveClick(bannerInfo, reserveButton)
            }
            downloadButton.setOnClickListener {
                onDownloadClick(bannerInfo, downloadButton)
            }
            bindAppInfo(singleLineAppInfo, developerTv, bannerInfo.appInfo)
        } else {
            setGameAdVisible(false)
        }
    }

    private fun initViews(context: Context) {
        // Ensures the inflated layout is the only child.
        removeAllViews()
        // Inflating without a parent drops the root's own layout width and height; addView then
        // gives it FrameLayout's default match_parent parameters.
        bannerItemView = LayoutInflater.from(context).inflate(2131559987, null)
        bannerImage = bannerItemView.findViewById(R.id.bannerImage)
        bannerCardContainer = bannerItemView.findViewById(R.id.banner_card_container)
        gameButton = bannerItemView.findViewById(R.id.banner_game_button)
        buttonBg = bannerItemView.findViewById(R.id.banner_game_button_bg)
        downloadButton = bannerItemView.findViewById(R.id.banner_game_download_button)
        reserveButton = bannerItemView.findViewById(R.id.banner_game_reserve_button)
        adContainer = bannerItemView.findViewById(R.id.ad_container)
        singleLineAppInfo = bannerItemView.findViewById(R.id.tv_app_info)
        developerTv = bannerItemView.findViewById(R.id.developerTitle)
        gameInfo = bannerItemView.findViewById(R.id.game_info)
        adBlue = bannerItemView.findViewById(R.id.ad_blue_bk)
        addView(bannerItemView)
    }

    /**
     * If the privacy service check fails for the stored activity and source page, the tap does
     * nothing.
     */
    private fun onReserveClick(bannerInfo: SowingItem, reserveButton: TextView) {
        val iBaseUserPrivacyService: IBaseUserPrivacyService =
            ServiceRouter.getService(IBaseUserPrivacyService::class.java)
        if (!iBaseUserPrivacyService.isLoginWithBaseUserStatement(
                activity,
                sourcePageInfo,
                false
            )
        ) {
            return
        }
        // Tags the action with the "banner" scene, plus the source, article and position saved by
        // bindBanner.
        val statInfo = GameSubscribeStatInfo(
            sourceId,
            articleId,
            null,
            position,
            "banner",
            null
        )
        GameSubscribeProxy.handleSubscribe(
            bannerInfo.appInfo,
            statInfo,
            reserveButton,
            2,
            object : GameSubscribeProxy.OnSubscribeListener {
                override fun onSubscribeStart(disposable: Disposable?) {
                }

                // The subscribe and cancel results are handled the same way: the button is
                // restyled from the item's subscription state and the listener fires in both
                // cases.
                override fun onSubscribeDone(appInfoBean: AppInfoBean?, code: Int) {
                    updateButtonStyle(bannerInfo, this@BannerView.reserveButton)
                    reserveSuccessListener?.onReserveSuccess()
                }

                override fun onCancelSubscribeDone(appInfoBean: AppInfoBean?, code: Int) {
                    updateButtonStyle(bannerInfo, this@BannerView.reserveButton)
                    reserveSuccessListener?.onReserveSuccess()
                }
            })
    }

    /**
     * Shows or hides the button area, the ad badge and the app info row together.
     */
    private fun setGameAdVisible(visible: Boolean) {
        if (visible) {
            gameButton.visibility = VISIBLE
            adBlue.visibility = VISIBLE
            gameInfo.visibility = VISIBLE
        } else {
            gameButton.visibility = GONE
            adBlue.visibility = GONE
            gameInfo.visibility = GONE
        }
    }

    /**
     * Has three outcomes. A game that needs a subscription gets the reserve button. Otherwise, a
     * non-empty package name gets the download button, primed with that package's current market
     * state. Otherwise nothing changes, so button visibilities from an earlier bind remain. A null
     * appInfo returns at once.
     */
    private fun updateButtonState(bannerInfo: SowingItem) {
        val appInfo = bannerInfo.appInfo ?: return
        val needSubscribe = GameSubscribeProxy.isNeedSubscribe(appInfo)
        if (needSubscribe) {
            downloadButton.visibility = GONE
            buttonBg.visibility = VISIBLE
            reserveButton.visibility = VISIBLE
            updateButtonStyle(bannerInfo, reserveButton)
        } else if (appInfo.pkgName.hasText()) {
            reserveButton.visibility = GONE
            buttonBg.visibility = VISIBLE
            downloadButton.visibility = VISIBLE
            MarketDownloadManager.registerListener(downloadButton)
            // May be null when the package has no download record; initStatus and updateButtonText
            // receive it as is.
            val downloadInfo = MarketDownloadManager.queryState(appInfo.pkgName)
            downloadButton.setPkgName(appInfo.pkgName)
            downloadButton.initStatus(downloadInfo)
            DownloadUtil.updateButtonText(downloadInfo, downloadButton, 2, true)
        }
    }

    /**
     * Rebinds ad data onto the ad view that showAdBanner already created, without rebuilding it.
     * It does nothing when the container is empty or no ad matches the id.
     */
    fun bindAdView(bannerInfo: SowingItem) {
        val childView = adContainer.getChildAt(0)
        if (childView != null) {
            val uniqueAd = YoliCaVideoPubAdManager.getUniqueAd(bannerInfo.getSdkAdId())
            if (uniqueAd != null) {
                recommendBannerAdLoader.bindRecommendBannerView(childView, uniqueAd)
            }
        }
    }

    private fun SowingItem.isSdkAd(): Boolean {
        return "sdkAd" == picType
    }

    /**
     * Needs both app data and picType "app"; a missing appInfo falls back to a plain image banner.
     */
    private fun SowingItem.isAppItem(): Boolean {
        return appInfo != null && picType == "app"
    }

    /**
     * Only the exact value 1 shows the game panel.
     */
    private fun SowingItem.isButtonVisible(): Boolean {
        return showButton == 1
    }

    /**
     * If either colour is an empty string, the button keeps its previous style and text.
     */
    @SuppressLint("Range")
    private fun updateButtonStyle(bannerInfo: SowingItem, reserveButton: TextView) {
        if (bannerInfo.buttonTextColor.equals("") || bannerInfo.buttonBgColor.equals("")) {
            return
        }
        // mutate() gives this button its own drawable state, so tinting does not recolour other
        // views that share the resource.
        val buttonBg = ResourcesCompat.getDrawable(context.resources, R.drawable.game_reserve_button_bg, null)?.mutate()
        // Subscribed games get fixed resource colours and the reserved label. Others get the
        // item's colour strings, which must be parseable by Color.parseColor, e.g. "#FF6A00".
        if (GameSubscribeProxy.isSubscribed(bannerInfo.appInfo)) {
            buttonBg?.setTint(ContextCompat.getColor(context, R.color.color_EEF1F0))
            reserveButton.text = reserveButton.context.resources.getString(R.string.reserved)
            reserveButton.setTextColor(ContextCompat.getColor(reserveButton.context,R.color.color_33333333))
            reserveButton.background = buttonBg
        } else {
            buttonBg?.setTint(Color.parseColor(bannerInfo.buttonBgColor))
            reserveButton?.text = reserveButton?.context?.resources?.getString(R.string.common_reserve)
            reserveButton?.setTextColor(Color.parseColor(bannerInfo.buttonTextColor))
            reserveButton?.background = buttonBg
        }

    }

    /**
     * Returns early without a package name. A package with no download record is treated as
     * UNINITIALIZED, which selects the click behaviour in DownloadUtil.handleClick.
     */
    private fun onDownloadClick(bannerInfo: SowingItem, downloadButton: BrowserInstallProgressCustom) {
        val appInfo = bannerInfo.appInfo
        val pkgName = appInfo?.pkgName
        if (!pkgName.hasText()) {
            return
        }
        val downStatus: DownStatus = MarketDownloadManager.queryState(pkgName)?.status ?: DownStatus.UNINITIALIZED
        DownloadUtil.handleClick(
            2,
            pkgName,
            downStatus,
            downloadButton,
            GameSubscribeProxy.convertToAdEntity(appInfo, sourceId, "banner"),
            "banner",
            null
        )
        // The click statistic is skipped while the status is RUNNING or when there is no network;
        // the button type reported is derived from the status read before the click.
        if (DownStatus.RUNNING != downStatus && NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            GameStatUtils.reportClick(
                sourceId,
                articleId,
                null,
                position,
                appInfo,
                GameStatUtils.getDownloadButtonType(downStatus),
                "banner",
                null,
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * Stores the context used by later clicks, then dispatches. Example: picType "sdkAd" gives ad
     * mode and returns. "app" with appInfo shows the image and then the app panel. Any other value
     * shows the image only.
     */
    fun bindBanner(
        bannerInfo: SowingItem,
        sourceId: String?,
        articleId: String,
        position: Int,
        activity: Activity,
        sourcePageInfo: SourcePageInfo?,
        adIndex: Int
    ) {
        this.bannerInfo = bannerInfo
        this.sourceId = sourceId
        this.articleId = articleId
        this.position = position
        this.activity = activity
        this.sourcePageInfo = sourcePageInfo
        this.adIndex = adIndex

        if (bannerInfo.isSdkAd()) {
            showAdBanner(bannerInfo)
            return
        }

        showImageBanner(bannerInfo)

        if (bannerInfo.isAppItem()) {
            showAppBanner(bannerInfo)
        }
    }

    /**
     * The radius goes through getPx before it is applied, and invalidate forces a redraw with the
     * new corners.
     */
    fun setDrawableViewCornerRadius(radius: Float) {
        bannerCardContainer.radius = radius.getPx().toFloat()
        bannerCardContainer.invalidate()
    }

    /**
     * Colours the image view's background, which shows wherever the loaded picture does not cover
     * it.
     */
    fun setDrawableViewBackground(@ColorInt bgColor: Int) {
        bannerImage.setBackgroundColor(bgColor)
    }

    fun setOnReserveSuccessListener(successListener: ReserveSuccessListener) {
        this.reserveSuccessListener = successListener
    }

    /**
     * Called after either a subscribe or a cancel completes.
     */
    interface ReserveSuccessListener {
        fun onReserveSuccess()
    }
}
