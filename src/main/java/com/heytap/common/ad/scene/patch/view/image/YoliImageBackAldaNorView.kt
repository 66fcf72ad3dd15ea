/*
 * Shows a post-roll image ad and turns taps on its image, detail button and close control into
 * helper calls and stat reports. showInternal loads the first non-blank material URL, starts the
 * countdown and sets up the detail button from the ad's type. For app ads the button is bound to a
 * package, registered with the download manager and paired with a download observer. Detaching the
 * view clears the package and unregisters the button. The source module, location, ad code and
 * "bigPicture" style sent with every report are fixed here.
 */
package com.heytap.common.ad.scene.patch.view.image

import android.content.Context
import android.util.AttributeSet
import android.view.ViewStub
import app.log4.YoliLog
import com.heytap.common.ad.bean.AdType
import com.heytap.common.ad.constants.AdClickType
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.utils.AldaNorHelper
import com.heytap.common.ad.scene.patch.utils.PatchDownAdObserverManager
import com.heytap.common.ad.scene.patch.view.baseadview.backpatch.BaseImageBackAldaNorView
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.LogBusinessAdReport
import com.heytap.common.utils.findActivity
import com.heytap.common.utils.dp

open class YoliImageBackAldaNorView : BaseImageBackAldaNorView<AldaNorInfo> {

    private var mAdImageStub: ViewStub? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, style: Int) : super(context, style)

    override fun clickCloseAdInternal() {
        ad?.let {
            // The reported duration is (15 - mCurrentTime) seconds in milliseconds, so
            // mCurrentTime 10 reports 5000.
            AdStatUtil.statAldaNorCloseClicked(sourceModule, mAdStatInfo.pageId, it.id,
                    it.copyWriter, it.brandName, it.targetUrl, mAdStatInfo.isDetailPage, it.adSource,
                    adLocation,
                    "bigPicture",
                    it.dplUrl, it.pkg, "", it.adOwner,
                    (15 - mCurrentTime) * 1000L, it.extraInfo)
        }
    }

    override fun clickViewBtnInternal() {
        ad?.let {
            // App type is checked first, so an ad that is both an app and an applet takes the
            // download path.
            if (it.isAppType) {
                // The detail button is passed in so the helper can act on it directly.
                AldaNorHelper.handleDownloadClick(
                        it, mAdStatInfo, adLocation, sourceModule, mViewDetailBtn, "bigPicture", adCode)
            } else if (it.isAppletType) {
                AldaNorHelper.handleJumpToAppletClick(
                        context.findActivity(), it,
                        mAdStatInfo, adLocation, sourceModule, "bigPicture", AdClickType.AD_VIEW_BTN.posId, adCode)
            } else {
                // Link-style ads fall through to the shared click handler, tagged with the
                // view-button position id.
                handleAdClick(AdClickType.AD_VIEW_BTN.posId)
            }
        }
    }

    override fun clickFullScreenInternal() {
        ad?.let {
            //全屏
            AdStatUtil.statAldaNorFullScreenClick(context, it, sourceModule)
        }
    }

    override fun clickAdImgInternal() {
        // Unlike the view button, an image tap never starts a download: app ads also go through
        // handleAdClick.
        ad?.let {
            if (it.isAppletType) {
                AldaNorHelper.handleJumpToAppletClick(
                        context.findActivity(), it,
                        mAdStatInfo, adLocation, sourceModule, "bigPicture", AdClickType.AD_IMAGE.posId, adCode)
            } else {
                handleAdClick(AdClickType.AD_IMAGE.posId)
            }
        }
    }

    private fun handleAdClick(posId: String) {
        // Every non-applet click from this view ends here, so each carries the same activity, stat
        // info and "bigPicture" style.
        ad?.let {
            AldaNorHelper.handleAdClick(
                    context.findActivity(), it, mAdStatInfo, adLocation, sourceModule, posId, "bigPicture", adCode)
        }
    }

    override fun showInternal(): Boolean {
        ad?.let {
            // Blank and null material URLs are skipped, so an ad whose first picture has no URL
            // can still show a later one.
            val matInfo = it.picUrls.filter { picUrl -> !picUrl.matUrl.isNullOrBlank() }.firstOrNull()
            val imageUrl = matInfo?.matUrl
            // With no usable URL nothing is loaded and false is returned, as it is when there is
            // no ad.
            if (imageUrl.isNullOrBlank()) {
                YoliLog.warn(TAG, "there is no patch ad image url")
            } else {
                mAdImg.setImageUrl(imageUrl)
                // The countdown starts only after an image URL is known.
                scheduleCountDown(0)
                initButtonText(it)
                return true
            }
        }
        return false
    }

    override fun exposeStat() {
        ad?.let {
            AldaNorHelper.handleAdExpose(
                    it, mAdStatInfo, adLocation, sourceModule, this, "bigPicture", adCode)
        }
    }

    private fun initButtonText(info: AldaNorInfo) {
        if (info.isAppType) {
            // If the button is missing, the whole app-type setup, including both registrations, is
            // skipped.
            updateState(mViewDetailBtn ?: return, info.pkg)
            mViewDetailBtn?.setPkgName(info.pkg)
            MarketDownloadManager.registerListener(mViewDetailBtn)
            // The observer is keyed by package name and holds a report object built from the
            // current click count.
            PatchDownAdObserverManager.getInstance().register(info.pkg,
                    LogBusinessAdReport.convertToAdvert(info, mAdStatInfo.position,
                            AdStatCountObject.getAdClickCounter().getCurrentCount(), info.posId, "", adCode))
            mViewDetailBtn.setHeigthAndWidth(44.dp, 24.dp)
        } else {
            // Clearing the package and unregistering undoes any app binding left from a previous
            // ad shown in this view.
            mViewDetailBtn?.setPkgName(null)
            MarketDownloadManager.unRegisterListener(mViewDetailBtn)
            mViewDetailBtn.switchHighLightModeDirectly()
            mViewDetailBtn.setProgress(0)

            // Instant apps and applets share the jump label and the narrower 44dp width; other ads
            // get the detail label at 68dp.
            if (AdType.INSTANT_APP.type == info.typeCode || info.isAppletType) {
                mViewDetailBtn.setText(context.getString(R.string.patch_jump_applet))
                mViewDetailBtn.setHeigthAndWidth(44.dp, 24.dp)
            } else {
                mViewDetailBtn.setText(context.getString(R.string.patch_view_detail))
                mViewDetailBtn.setHeigthAndWidth(68.dp, 24.dp)
            }
        }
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
        return 0
    }

    override val adLocation: String get() {
        return "post-roll"
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_patch_back_ad
    }

    override val adCode: String get() {
        return "3"
    }

    override fun getBackPatchMode(): Int {
        return 1
    }

    override fun initView() {
        mAdImageStub = findViewById(R.id.view_stub_img)
        // A ViewStub loses its parent once inflated, and inflate() on a parentless stub throws, so
        // this check makes a repeated initView harmless.
        if (mAdImageStub?.parent != null) {
            mAdImageStub!!.inflate()
        }
        // The stub is inflated first so its content already exists when the base setup runs.
        super.initView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This reverses the package binding and listener registration done in initButtonText for
        // app ads.
        mViewDetailBtn?.setPkgName(null)
        MarketDownloadManager.unRegisterListener(mViewDetailBtn)
    }
}
