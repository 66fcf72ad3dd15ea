/*
 * Tracks one ad slot: its load or render state, the SDK view, and the container and list position
 * it is bound to. attach and detach bind or unbind the container. callOnLoadError and release move
 * the state and tell or drop the listener. The is* checks read only mobAdStatus, except
 * isAttached, which reads the container, so decisions on reloading or rendering follow the last
 * status set.
 */
package com.heytap.common.ad.mobad.raw

import android.view.ViewGroup
import com.heytap.msp.mobad.api.params.INativeTempletAdView

class MobAdViewInfo(
    val adId: String,
    val adParams: MobAdParams,
    var mobAdStatus: MobAdStatus = MobAdStatus.LOAD_AD_INIT,// 当前广告状态
    var adView: INativeTempletAdView? = null,
    var adContainer: ViewGroup? = null,
    var position: Int = -1,
    var renderCallback: MobAdRenderListener? = null,
    private var errorReason: String? = null
) {
    /**
     * Passing a null container still stores the position, but isAttached then stays false.
     */
    fun attach(adContainer: ViewGroup?, position: Int) {
        this.adContainer = adContainer
        this.position = position
    }

    fun callOnLoadError(errorCode: Int, reason: String) {
        // For example, 1109 becomes MOB_AD_NOT_EXIST, which isAdViewInvalid treats as
        // unrecoverable. 11003 and -1 become reloadable states. Other codes give
        // LOAD_AD_ERROR_ALL, which is neither invalid nor reloadable.
        mobAdStatus = when (errorCode) {
            MobAdStatus.MOB_AD_NOT_EXIST.code -> {
                MobAdStatus.MOB_AD_NOT_EXIST
            }
            MobAdStatus.MOB_AD_TIME_OUT.code -> {
                MobAdStatus.MOB_AD_TIME_OUT
            }
            MobAdStatus.MOB_AD_TOO_OFTEN.code -> {
                MobAdStatus.MOB_AD_TOO_OFTEN
            }
            else -> {
                MobAdStatus.LOAD_AD_ERROR_ALL
            }
        }
        errorReason = reason
        // The status and reason are set before this call, so the listener already sees the new
        // state.
        renderCallback?.onAdRenderFailed(reason)
    }

    fun detach() {
        adContainer?.removeAllViews()
        adContainer = null
        position = -1
        renderCallback = null
    }

    /** 广告View状态是否失效（不可恢复） */
    fun isAdViewInvalid(): Boolean {
        return mobAdStatus == MobAdStatus.AD_REMOVED ||
                mobAdStatus == MobAdStatus.AD_VIEW_RECYCLED_INVALID ||
                mobAdStatus == MobAdStatus.MOB_AD_NOT_EXIST
    }

    /**
     * The status is set first, then detach clears the container and the listener, so no callback
     * fires after release. The SDK view is destroyed last.
     */
    fun release(status: MobAdStatus) {
        mobAdStatus = status
        detach()
        releaseAdView()
    }

    fun releaseAdView() {
        adView?.destroy()
        adView = null
    }

    /** 后续是否需要重新去加载广告 */
    private fun isReloadAbleError(): Boolean {
        return mobAdStatus == MobAdStatus.MOB_AD_TIME_OUT || mobAdStatus == MobAdStatus.MOB_AD_TOO_OFTEN
    }

    fun desc(): String {
        // A stored non-empty reason takes precedence over the status description.
        return if (errorReason.isNullOrEmpty()) {
            mobAdStatus.desc
        } else {
            errorReason?:""
        }
    }

    fun isAttached(): Boolean {
        return adContainer != null
    }

    fun isLoading(): Boolean {
        return mobAdStatus == MobAdStatus.LOAD_AD_ING
    }

    /** 是否需要重新去加载广告 */
    fun isReloadAble(): Boolean {
        // True for AD_VIEW_RECYCLED, LOAD_SUCCEED, RENDER_SUCCEED, MOB_AD_TIME_OUT and
        // MOB_AD_TOO_OFTEN.
        return mobAdStatus == MobAdStatus.AD_VIEW_RECYCLED
                || isRenderAble()
                || isReloadAbleError()
    }

    fun isRenderAble(): Boolean {
        return mobAdStatus == MobAdStatus.LOAD_SUCCEED || isRenderSucceed()
    }

    fun isRenderSucceed(): Boolean {
        return mobAdStatus == MobAdStatus.RENDER_SUCCEED
    }
}
