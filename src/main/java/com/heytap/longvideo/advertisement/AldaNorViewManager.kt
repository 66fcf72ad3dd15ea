/*
 * Shows a patch ad inside a container that the caller supplies, and reuses the current ad view
 * when it still fits or builds a new one when it does not. showAldaNor picks the ad, gets a view
 * through obtainAdView, binds the data, shows the view and sizes it for the window type. The
 * adView and adShowing fields keep state between calls. On refresh it clears
 * LongVideoAldaNorManager's cached ads and starts a new request only while the network is
 * connected, so a later call can pick up new data.
 */
package com.heytap.longvideo.advertisement

import com.heytap.yoli.R

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad4.LongVideoAldaNorManager
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.utils.AldaNorFactory
import com.heytap.common.ad.scene.patch.utils.isSameLayoutAndSameAldaNorType
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView
import com.heytap.common.utils.NetworkObserver
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.utils.ResourceUtils

class AldaNorViewManager {
    var adView: BaseAldaNorView<AldaNorBean>? = null
    private var adShowing = false

    @SuppressLint("ClickableViewAccessibility")
    private fun obtainAdView(
        context: Context,
        ad: AldaNorBean,
        switchType: Int,
        adParentLayout: ViewGroup,
        layoutModel: Int
    ): BaseAldaNorView<AldaNorBean>? {
        var view = adView
        // A new view is built when there is none, when the layout and ad-type check fails for the
        // incoming ad, or when the old view has been detached from any parent. Otherwise the
        // existing view is returned unchanged.
        if (view == null || !isSameLayoutAndSameAldaNorType(layoutModel, view, switchType, ad) || view.parent == null) {
            // Takes the stale view out of the container before the replacement is added.
            adParentLayout.removeView(adView)
            // The factory result is nullable, so the setup steps below use safe calls.
            view = AldaNorFactory.getBackAldaNorViewByModel(layoutModel, context, ad, switchType) as BaseAldaNorView<AldaNorBean>?
            view?.isClickable = true
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The view is centred and wraps its content, and updateAdViewSize sets its final size
            // later.
            layoutParams.gravity = Gravity.CENTER
            view?.layoutParams = layoutParams
            adParentLayout.addView(view, layoutParams)
        }
        return view
    }

    fun updateAdViewSize(windowType: UIConfig.WindowType) {
        //适配大小屏变化广告大小
        val width: Int
        val height: Int
        // The SMALL window type uses the card_text dimensions and every other type uses card_img.
        // Float dimensions are truncated, so 120.7 becomes 120.
        when (windowType) {
            UIConfig.WindowType.SMALL -> {
                width = ResourceUtils.getDimensionFloat(R.dimen.card_text_width).toInt()
                height = ResourceUtils.getDimensionFloat(R.dimen.card_text_height).toInt()
            }
            else -> {
                width = ResourceUtils.getDimensionFloat(R.dimen.card_img_width).toInt()
                height = ResourceUtils.getDimensionFloat(R.dimen.card_img_height).toInt()
            }
        }
        adView?.setAdViewSize(width, height)
    }

    /*
    * 刷新广告数据前，保证网络已连接
    */
    fun loadAdIfNetworkConnected(context: Context, videoDetailBean: VideoDetailBean) {
        // When offline, no request is sent, so after a refresh the cleared cache stays empty.
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            LongVideoAldaNorManager.requestAds(videoDetailBean)
        }
    }

    /**
     * 如果不考虑缓存广告，则直接重新请求广告数据。
     * [isRefresh]是否刷新广告，
     * [firstLoad]是否首次请求
     * [containerView]为广告父容器
    * */
    fun showAldaNor(isRefresh: Boolean,firstLoad:Boolean ,context: Context, switchType: Int, videoDetailBean: VideoDetailBean, containerView: ViewGroup,windowType: UIConfig.WindowType): Boolean {
        //有无缓存广告
        var ad = if (isRefresh) null else adView?.ad
        // For example, with isRefresh true the shown ad is ignored and the first cached ad is
        // used. If the cache is empty, ad stays null and the else branch hides the view.
        ad = ad ?: LongVideoAldaNorManager.getCachedAds()?.firstOrNull()
        if (ad != null){
            // The layout model is fixed at 1 here.
            adView = obtainAdView(context, ad, switchType, containerView, 1)
            // Binds a one-item list holding the chosen ad, with default stat info.
            adView!!.setData(mutableListOf(ad), AldaNorStatInfo(0, false, ""))
            // The return value of show decides both visibility and the result of this method.
            adShowing = adView!!.show(-1,isRefresh)
            adView?.visibility = if (!adShowing) View.GONE else View.VISIBLE
            updateAdViewSize(windowType)
        }else{
            // With no ad available, any remaining view is hidden rather than removed.
            adShowing = false
            adView?.visibility = View.GONE
        }
        // The cache is cleared only after it was read above. Clearing it earlier would leave a
        // refresh with nothing to show.
        if (isRefresh) {
            LongVideoAldaNorManager.clearCachedAds()//广告数据没用了，清理缓存数据，准备加载新数据
            loadAdIfNetworkConnected(context, videoDetailBean)
        }

        return adShowing == true
    }



}
