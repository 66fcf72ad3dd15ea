/*
 * Sets out the patch ad controller contract, on top of the player hooks from AdPlayerCallback.
 * Every method has a default body that shows nothing. The checks return false, the view builders
 * return null and hideAldaNor does nothing, so an implementer overrides only what it supports.
 */
package app.ad.patch

import android.content.Context
import android.view.ViewGroup
import com.heytap.common.ad.api.IAldaNorView
import com.heytap.common.ad.scene.patch.bean.ExtraInfo
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import app.ad4.AldaNorViewListener

interface AldaNorController : AdPlayerCallback {


    fun reimbursePlay() : Boolean{
        return false;
    }


    /**
     * canShowAldaNor and shouldShowAldaNor take the same video, playback position and episode
     * duration, and both default to false. A controller that overrides neither never reports that
     * an ad should appear.
     */
    fun canShowAldaNor(
        videoDetailBean: VideoDetailBean,
        mCurrentPosition: Long,
        episodeDuration: Long
    ): Boolean {
        return false
    }

    fun shouldShowAldaNor(
        videoDetailBean: VideoDetailBean,
        mCurrentPosition: Long,
        episodeDuration: Long
    ): Boolean {
        return false
    }

    /**
     *
     * Desc：创建patch广告view
     *
     */
    fun createAldaNorView(
        isFullscreen: Boolean,
        context: Context,
        patchType: Int,
        videoDetailBean: VideoDetailBean,
        adPlayContainer: ViewGroup,
        listener: AldaNorViewListener,
        extraInfo: ExtraInfo,
        startVideo: Boolean
    ): IAldaNorView<AldaNorBean>? {
        // Null is the default result, meaning no ad view was built by this controller.
        return null
    }

    /**
     * Same as createAldaNorView, but built from ad info that is already loaded. It has no
     * isFullscreen or startVideo flag.
     */
    fun createAldaNorViewFromInfo(
        adInfo: AldaNorInfo,
        context: Context,
        patchType: Int,
        videoDetailBean: VideoDetailBean,
        adPlayContainer: ViewGroup,
        listener: AldaNorViewListener,
        extraInfo: ExtraInfo
    ): IAldaNorView<AldaNorBean>? {
        return null
    }

    fun hideAldaNor() {}


}
