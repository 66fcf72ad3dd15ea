/*
 * Shows a small image ad while playback is paused, and the view itself acts as a download
 * observer. showInternal loads the first non-blank material URL, shows the brand name and
 * registers the view with the download manager, and detaching unregisters it. Download updates
 * relabel the state button only for app ads. refreshAdState without arguments sets the label and
 * width from the ad type. Both image and button taps go through one handler that picks either the
 * applet jump or the general click helper, reported with the "smallPicture" style.
 */
package com.heytap.common.ad.scene.patch.view.image

import android.content.Context
import android.util.AttributeSet
import android.view.ViewStub
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.heytap.browser.player.ui.PlayerView
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.bean.AdType
import com.heytap.common.ad.constants.AdClickType
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.repo.PatchVideoBusiness
import com.heytap.common.ad.scene.patch.utils.AldaNorHelper
import com.heytap.common.ad.scene.patch.view.baseadview.pausepatch.BaseImagePauseAdView
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.findActivity
import com.heytap.common.utils.dp

class YoliImagePauseAdView : BaseImagePauseAdView<AldaNorInfo>, IDownloadObserver {
    private var mAdPauseImageStub: ViewStub? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, style: Int) : super(context, style)

    /**
     * Image and button taps differ only in the position id sent with the click.
     */
    override fun clickAdImgInternal() {
        handleAdClick(AdClickType.AD_IMAGE.posId)
    }

    override fun clickViewBtnInternal() {
        handleAdClick(AdClickType.AD_VIEW_BTN.posId)
    }

    override fun clickCloseAdInternal() {
        ad?.let {
            // Time on screen is the milliseconds since mShowTime, so a close 4 seconds after
            // showing reports about 4000.
            AdStatUtil.statAldaNorCloseClicked(sourceModule,
                    mAdStatInfo.pageId, it.id, it.copyWriter, it.brandName, it.targetUrl,
                    mAdStatInfo.isDetailPage, it.adSource, adLocation,
                    "smallPicture",
                    it.dplUrl, it.pkg, "", it.adOwner,
                    System.currentTimeMillis() - mShowTime, it.extraInfo)
        }
    }

    private fun handleAdClick(posId: String) {
        ad?.let {
            // There is no separate download branch here: app ads are handled by the general click
            // helper.
            if (it.isAppletType) {
                AldaNorHelper.handleJumpToAppletClick(
                        context.findActivity(), it,
                        mAdStatInfo, adLocation, sourceModule, "smallPicture", posId, adCode)
            } else {
                AldaNorHelper.handleAdClick(
                        context.findActivity(), it,
                        mAdStatInfo, adLocation, sourceModule, posId, "smallPicture", adCode)
            }
        }
    }

    override fun refreshState(info: ApkDownInfo?) {
        refreshAdState(info)
    }

    override fun showInternal(): Boolean {
        ad?.let {
            // Null and blank material URLs are skipped; if none is left, the view shows nothing
            // and returns false without logging.
            val matInfo = it.picUrls.filter { picUrl -> !picUrl.matUrl.isNullOrBlank() }.firstOrNull()
            val imageUrl = matInfo?.matUrl
            if (imageUrl.isNullOrBlank()) {
                return false
            }

            mImageAdView.setImageUrl(imageUrl)
            mAdName.text = it.brandName
            // Registration happens only after a successful show and is undone in
            // onDetachedFromWindow.
            MarketDownloadManager.registerListener(this)

            return true
        }
        return false
    }

    override fun exposeStat() {
        ad?.let {
            AldaNorHelper.handleAdExpose(
                    it, mAdStatInfo, adLocation, sourceModule, this, "smallPicture", adCode)
        }
    }

    override fun refreshAdState() {
        ad?.let {
            // The width is reset to 44dp on every call, so a view that once showed a link at 68dp
            // does not keep that width for a later ad.
            mAdState.layoutParams.width = 44.dp
            when (PatchVideoBusiness.typeCodeFrom(it.typeCode)) {
                AdType.APP -> {
                    // For apps the label depends on whether the package is already installed: open
                    // if it is, view details if not.
                    if (AppUtils.isApkInstalled(context, it.pkg)) {
                        mAdState.text = resources.getString(R.string.patch_pause_open)
                    } else {
                        mAdState.text = resources.getString(R.string.patch_pause_view_detail)
                    }
                }
                AdType.LINK -> {
                    mAdState.text = resources.getString(R.string.patch_view_detail)
                    mAdState.layoutParams.width = 68.dp
                }
                // Other type codes leave the label as it was.
                AdType.WX_APPLET,
                AdType.INSTANT_APP -> {
                    mAdState.text = resources.getString(R.string.patch_jump_applet)
                }
                else -> {
                }
            }
        }
    }

    private fun refreshAdState(info: ApkDownInfo?) {
        ad?.let {
            // Download updates change nothing for non-app ads, and a null info is ignored.
            if (AdType.APP == PatchVideoBusiness.typeCodeFrom(it.typeCode)) {
                info ?: return
                // Only the not-started and installed states change the label; in-progress states
                // keep the current text.
                when (info.status) {
                    DownStatus.UNINITIALIZED -> {
                        mAdState.text = resources.getString(R.string.patch_pause_view_detail)
                    }
                    DownStatus.INSTALLED -> {
                        mAdState.text = resources.getString(R.string.patch_pause_open)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun initView() {
        mAdPauseImageStub = findViewById(R.id.view_stub_pause_img)
        // inflate() throws on a stub that already has no parent, so a repeated initView does not
        // inflate twice.
        if (mAdPauseImageStub?.parent != null) {
            mAdPauseImageStub!!.inflate()
        }
        super.initView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MarketDownloadManager.unRegisterListener(this)
    }

    override fun onDownloadStart() = Unit
    /**
     * Each download update is routed to the same label logic as refreshState.
     */
    override fun onUpdate(info: ApkDownInfo) {
        refreshAdState(info)
    }

    override fun setAdViewSize(width: Int, height: Int) {
        super.setAdViewSize(width, height)
        val drawableView = findViewById<DrawableView>(R.id.iv_ad_img)
        if (drawableView != null) {
            // The cast requires both views to sit directly in a ConstraintLayout; any other parent
            // throws a ClassCastException.
            val layoutParams = drawableView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = width
            layoutParams.height = height
            drawableView.layoutParams = layoutParams
        }

        // The top image overlay is sized to match the ad image exactly.
        val imageView = findViewById<ImageView>(R.id.iv_ad_top)
        if (imageView != null) {
            val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = width
            layoutParams.height = height
            imageView.layoutParams = layoutParams
        }
    }

    override val adCode: String get() {
        return "2"
    }

    /**
     * Null when no ad is set.
     */
    override fun getPkgName(): String? = ad?.pkg

    override fun getPlayerView(): PlayerView? {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAd(): AldaNorInfo? {
        // Returns null for no ad but throws for any ad that is not AldaNorInfo, so callers never
        // see a wrong ad type.
        if (super.getAd() == null) {
            return null
        }
        return if (super.getAd() is AldaNorInfo) {
            super.getAd() as AldaNorInfo?
        } else {
            throw IllegalArgumentException()
        }
    }

    override fun getSourceModule(): Int {
        return 1
    }

    override val adLocation: String get() {
        return "pause"
    }

    override fun getBackPatchMode(): Int {
        return 4
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_patch_back_ad
    }
}
