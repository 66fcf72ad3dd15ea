package com.heytap.common.ad.api

import android.view.View
import android.view.ViewGroup
import com.heytap.browser.player.ui.PlayerView
import com.heytap.common.ad.scene.patch.bean.ExtraInfo
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener
import adinfo.AdView
import kotlin.jvm.JvmDefault

/**
 * A patch ad view that also exposes countdown control through IPatchPlayCountdown.
 */
interface IAldaNorView<T : AldaNorBean> : AdView, IPatchPlayCountdown {

    val adView: View

    val backPatchMode: Int

    /**
     * Defaults to false unless an implementation overrides it.
     */
    @JvmDefault
    fun reimbursePlay(): Boolean {
        return false
    }
    @JvmDefault
    fun clickPipAdLink() {}

    val ad: AldaNorBean?

    val playerView: PlayerView?

    val adCode: String

    val adLocation: String

    @JvmDefault
    fun hideOrShowContent(visible: Boolean) {}

    @JvmDefault
    fun onFullScreenChanged(isFullScreen: Boolean) {}

    /**
     * 右上角的退出全屏按钮显示和隐藏
     */
    @JvmDefault
    fun switchFScreenBtnVisibility(isVisible: Boolean?)

    /**
     * [IAldaNorView]是否已经被移除
     */
    fun getHasRemove(): Boolean

    /**
     * 设置画中画模式
     */
    @JvmDefault
    fun setIsInPipMode(inPipMode: Boolean) {}

    /**
     * Both show overloads are abstract or default as written; the single-argument version does
     * nothing and returns false unless it is overridden.
     */
    fun show(curPosition: Long, ignoreShowPortrait: Boolean): Boolean

    fun show(curPosition: Long): Boolean {
        return false
    }
    @JvmDefault
    fun onPictureInPictureModeChanged (isInPipMode: Boolean) {}

    fun removeViewFrom(parent: ViewGroup)

    @JvmDefault
    fun statAdCloseClick() {}

    fun reset()

    fun setActionListener(actionListener: BackAldaNorActionListener?)

    @JvmDefault
    fun setOutIAdPlayerListener(mOutIAdPlayerListener: IVideoAdPlayerViewListener?) {}

    /**
     * The two-argument form forwards to the three-argument form with null extra info.
     */
    @JvmDefault
    fun setData(ads: List<AldaNorBean>, statInfo: AldaNorStatInfo) {
        setData(ads, statInfo, null)
    }

    fun setData(ads: List<AldaNorBean>, statInfo: AldaNorStatInfo, extraInfo: ExtraInfo?)

    /**
     * Returns null when no view matches pos.
     */
    fun findAldaNorView(pos: Int): IAldaNorView<T>?
}
