package app.ad4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ad.filter.AdFilterChain
import app.player3.LayoutParamsFactory
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker
import com.heytap.common.ad.api.IAldaNorView
import com.heytap.common.ad.api.IVideoAdPlayerViewListener
import com.heytap.common.ad.bean.SpecCode
import com.heytap.common.ad.scene.patch.bean.ExtraInfo
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.utils.AldaNorFactory
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService

/**
 * Shows one AldaNorInfo directly; adShowing guards the one-time render report.
 */
class AldaNorLayer : AbstractAldaNorProvider() {

    // ========== 状态变量 ==========
    // 当前广告是否正在显示
    var adShowing = false

    // ========== 核心组件 ==========
    // 广告视图实例
    var adView: IAldaNorView<AldaNorBean>? = null

    // 广告展示条件判断
    var adStatsTracker = AdFilterChain()

    /**
     * 显示广告视图并设置广告内容
     *
     * @param aldaNorInfo 广告数据信息
     * @param context 上下文，用于创建视图
     * @param playerViewLayoutId 播放器视图布局ID
     * @param videoDetailBean 视频详情数据
     * @param container 广告视图的容器
     * @param adAction 广告事件回调
     * @param extraInfo 附加信息，包含广告位置等
     * @return 创建的广告视图实例
     */
    override fun createAldaNorViewFromInfo(
        aldaNorInfo: AldaNorInfo,
        context: Context,
        playerViewLayoutId: Int,
        videoDetailBean: VideoDetailBean,
        container: ViewGroup,
        adAction: AldaNorViewListener,
        extraInfo: ExtraInfo
    ): IAldaNorView<AldaNorBean>? {
        // 重置广告显示状态
        adShowing = false

        // 创建广告视图
        adView = createAdView(
            aldaNorInfo, videoDetailBean, context, playerViewLayoutId,
            container, adAction
        )

        // 初始化广告数据
        val aldaNorList = mutableListOf(aldaNorInfo)
        // Built after createAdView so adView?.adLocation reads the new view's location.
        val aldaNorStatInfo = AldaNorStatInfo(
            1,
            true,
            StatisticsPageTracker.getLastPageId(),
            StatisticsPageTracker.getParentPageId(),
            "",
            adView?.adLocation,
            "video"
        )

        // 配置并显示广告
        extraInfo.jumpText = videoDetailBean.jumpText
        // Data is set before show so the view has the ad when display starts at position 0.
        adView?.setData(aldaNorList, aldaNorStatInfo, extraInfo)
        adView?.show(0L, true)

        // 显示广告内容
        setContentVisible(true)

        return adView
    }

    /**
     * 广告数据存在时上报关闭点击统计
     */
    override fun release() {
        // Reports a close click only when the view holds ad data; nothing is removed or cleared
        // here.
        adView?.let { view ->
            if (view.getAd() != null) {
                view.statAdCloseClick()
            }
        }
    }

    /**
     * 判断是否可以显示广告
     *
     * @param videoDetailBean 视频详情数据
     * @param startPos 开始播放位置
     * @param endPos 结束播放位置
     * @return 是否可以显示广告
     */
    override fun canShowAldaNor(
        videoDetailBean: VideoDetailBean,
        startPos: Long,
        endPos: Long
    ): Boolean {
        // Pre-filter stage of the filter chain; shouldShowAldaNor uses the post-filter stage.
        return adStatsTracker.checkPreFilter(videoDetailBean, startPos, endPos)
    }

    /**
     * 判断广告是否可用
     *
     * @param videoDetailBean 视频详情数据
     * @param startPos 开始播放位置
     * @param endPos 结束播放位置
     * @return 是否可以显示广告
     */
    override fun shouldShowAldaNor(
        videoDetailBean: VideoDetailBean,
        startPos: Long,
        endPos: Long
    ): Boolean {
        return adStatsTracker.checkPostFilter(videoDetailBean, startPos, endPos)
    }

    /**
     * 设置广告内容的可见性
     *
     * @param visible 是否可见
     */
    private fun setContentVisible(visible: Boolean) {
        // 设置广告视图可见性
        adView?.hideOrShowContent(visible)

        // 广告显示时收起正在显示的播放控制面板
        if (visible) {
            // Hides the control panel only if it is showing, so the ad is not covered by it.
            if (PlayerStrategyUtils.isShowing(PlayControlPanel.getInstance())) {
                PlayerStrategyUtils.setPanelShowing(PlayControlPanel.getInstance(), false)
            }
        }
    }

    /**
     * 创建广告视图实例
     *
     * @param aldaNorInfo 广告数据信息
     * @param videoDetailBean 视频详情数据
     * @param context 上下文
     * @param playerViewLayoutId 播放器视图布局ID
     * @param container 广告视图容器
     * @param action 广告事件回调
     * @return 创建的广告视图实例
     */
    private fun createAdView(
        aldaNorInfo: AldaNorInfo?,
        videoDetailBean: VideoDetailBean?,
        context: Context,
        playerViewLayoutId: Int,
        container: ViewGroup,
        action: AldaNorViewListener
    ): BaseAldaNorView<AldaNorBean> {
        // 移除已存在的广告视图
        adView?.findAldaNorView(playerViewLayoutId)?.let {
            // Drops the previous ad view from the container first so repeated requests don't stack
            // views.
            it.removeViewFrom(container)
        }

        // 确定广告样式类型（大图或默认）
        val adStyle = if (aldaNorInfo?.specCode == SpecCode.LARGE_IMAGE.code) {
            // Style 9 for large-image spec codes, 6 for everything else, including a null
            // aldaNorInfo.
            9
        } else {
            6
        }

        // 创建广告视图实例
        val backAldaNorView = AldaNorFactory.getBackAldaNorViewByType(
            context, adStyle, playerViewLayoutId
        ) as BaseAldaNorView<AldaNorBean>

        // 设置事件监听器
        backAldaNorView.setActionListener(BackAldaNorActionAdapter(action))
        // Reported on the new view before any data is set.
        backAldaNorView.statAdCloseClick()
        // Callbacks read the adView field, not this local view, so they act on whatever view is
        // current when they fire.
        backAldaNorView.setOutIAdPlayerListener(object : IVideoAdPlayerViewListener {
            override fun onCompleted() {
                if (adView?.getAd() is AldaNorInfo) {
                    AldaNorStats.reportAldaNorEnd(adView)
                }
            }

            override fun onRenderStart() {
                // adShowing makes the render report fire once per request;
                // createAldaNorViewFromInfo resets it to false.
                if (adView?.getAd() is AldaNorInfo && !adShowing) {
                    adShowing = true
                    AldaNorStats.reportAldaNorStart(adView)
                }
            }

            override fun onStopped() {
                if (adView?.getAd() is AldaNorInfo) {
                    AldaNorStats.reportAldaNorEnd(adView)
                }
            }
        })

        // 设置点击行为
        backAldaNorView.clickPipAdLink()

        // 设置画中画模式状态
        val isInPipMode = ServiceRouter.getService(IPipManagerService::class.java)
            .isInPipMode()
        // Pip state is read once at creation; later changes arrive through
        // onPictureInPictureModeChanged.
        backAldaNorView.setIsInPipMode(isInPipMode)
        backAldaNorView.isClickable = true

        // 添加视图到容器
        container.addView(backAldaNorView, LayoutParamsFactory.createLayoutParams())

        return backAldaNorView
    }

    /**
     * 全屏状态变化回调
     */
    override fun onFullScreenChanged(full: Boolean) {
        adView?.onFullScreenChanged(full)
    }

    /**
     * 画中画模式变化回调
     */
    override fun onPictureInPictureModeChanged(isInPipMode: Boolean) {
        adView?.onPictureInPictureModeChanged(isInPipMode)
    }

    /**
     * 从容器中移除广告视图
     */
    override fun attachContainer(playerViewContainer: ViewGroup) {
        // Despite the name, this removes the ad view from the given container.
        adView?.removeViewFrom(playerViewContainer)
    }

    /**
     * 广告事件回调适配器
     *
     * 将广告事件转换为统一的回调接口
     *
     * @param adAction 广告事件监听器
     */
    class BackAldaNorActionAdapter(private val adAction: AldaNorViewListener) :
        BackAldaNorActionListener {

        /**
         * 广告关闭点击事件
         */
        override fun onAdCloseClick(v: View?, currentPosition: Int, isPlayingEnd: Boolean) {
            // The close click forwards only the current position; isPlayingEnd is ignored.
            adAction.onAdProgress(currentPosition)
        }

        /**
         * 视频播放完成事件
         */
        override fun onAdPlayerComplete(v: View?) {
            adAction.onAdFinished()
        }

        /**
         * 广告开始显示
         */
        override fun onAdStartShow(isSplashAd: Boolean, adLocation: String) {
        }

        /**
         * 广告点击事件
         */
        override fun onAdClick(v: View?) {
        }

        /**
         * 全屏按钮点击事件
         */
        override fun onFullScreenClick(view: View?) {
            // A full-screen click is reported to the listener as onAdEnd.
            adAction.onAdEnd()
        }

        /**
         * 返回按钮点击事件
         */
        override fun onBackClick(v: View?) {
            adAction.onBackClick()
        }

        override fun detachPlayer() {
        }
    }
}
