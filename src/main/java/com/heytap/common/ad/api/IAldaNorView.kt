/*
 * The contract for a patch ad view laid over the player. It receives ads through setData, shows
 * them from a playback position, reports whether it was removed and forwards user actions to a
 * listener. Picture-in-picture, full screen and content visibility hooks have empty defaults, so
 * implementers override only what they need. The countdown interface adds pause and resume.
 */
package com.heytap.common.ad.api

import android.view.View
import android.view.ViewGroup
import com.heytap.browser.player.ui.PlayerView
import com.heytap.common.ad.scene.patch.bean.ExtraInfo
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener
import adinfo.AdView

interface IAldaNorView<T : AldaNorBean> : AdView, IPatchPlayCountdown {

    val adView: View

    fun getBackPatchMode(): Int

    /**
     * By default the view reports that it does not replay.
     */
    fun reimbursePlay(): Boolean {
        return false
    }
    fun clickPipAdLink() {}

    fun getAd(): AldaNorBean?

    fun getPlayerView(): PlayerView?

    val adCode: String

    val adLocation: String

    fun hideOrShowContent(visible: Boolean) {}

    fun onFullScreenChanged(isFullScreen: Boolean) {}

    /**
     * 右上角的退出全屏按钮显示和隐藏
     */
    fun switchFScreenBtnVisibility(isVisible: Boolean?)

    /**
     * [IAldaNorView]是否已经被移除
     */
    fun getHasRemove(): Boolean

    /**
     * 设置画中画模式
     */
    fun setIsInPipMode(inPipMode: Boolean) {}

    fun show(curPosition: Long, ignoreShowPortrait: Boolean): Boolean

    /**
     * This one-argument overload returns false by default and does not delegate to the
     * two-argument show.
     */
    fun show(curPosition: Long): Boolean {
        return false
    }
    fun onPictureInPictureModeChanged (isInPipMode: Boolean) {}

    fun removeViewFrom(parent: ViewGroup)

    fun statAdCloseClick() {}

    fun reset()

    fun setActionListener(actionListener: BackAldaNorActionListener?)

    fun setOutIAdPlayerListener(mOutIAdPlayerListener: IVideoAdPlayerViewListener?) {}

    /**
     * Delegates with null extra info, so implementers handle only the three-argument form.
     */
    fun setData(ads: List<AldaNorBean>, statInfo: AldaNorStatInfo) {
        setData(ads, statInfo, null)
    }

    fun setData(ads: List<AldaNorBean>, statInfo: AldaNorStatInfo, extraInfo: ExtraInfo?)

    fun findAldaNorView(pos: Int): IAldaNorView<T>?
}
