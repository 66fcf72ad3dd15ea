package com.heytap.common.ad.scene.patch.utils

import com.heytap.common.ad.bean.SpecCode
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.repo.PatchSdkAdInfo
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView

/**
 * description：贴片背广告工具类
 *
 **/


/**
 * 获取背贴类型
 */
fun getBackAldaNorType(@AldaNorMode type: Int, bean: AldaNorBean?): Int {
    // Returns -1 for an unknown mode or an unsupported bean. The factory has no -1 case, so this
    // value must not be passed to getBackAldaNorViewByType.
    return when (type) {
        0 -> getVideoBackAldaNorType(bean) // 短视频背贴类型
        1 -> getLongVideoBackAldaNorType(bean) //中长视频背贴类型
        else -> -1
    }
}

private fun getLongVideoBackAldaNorType(bean: AldaNorBean?): Int {
    return if (bean is AldaNorInfo) {
        when (bean.specCode) {
            // These codes must match the views chosen in getLongVideoAldaNorViewByModel.
            SpecCode.LARGE_IMAGE.code -> 4 //YoliImagePauseAdView
            SpecCode.VIDEO_LARGE.code -> 5   // LongVideoPreAldaNorView
            else -> -1
        }
    } else {
        -1
    }
}

private fun getVideoBackAldaNorType(bean: AldaNorBean?): Int {
    return if (bean is AldaNorInfo) {
        when (bean.specCode) {
            SpecCode.LARGE_IMAGE.code -> 1 //YoliImageBackAldaNorView
            SpecCode.VIDEO_LARGE.code -> 3   //YoliVideoBackAldaNorView
            else -> -1
        }
    } else if (bean is PatchSdkAdInfo) {
        // Every SDK ad maps to 7, whatever its content.
        7
    } else {
        -1
    }
}

internal fun isSameLayoutAndSameAldaNorType(
    @AldaNorMode adModel: Int,
    adView: BaseAldaNorView<*>?,
    layoutId: Int,
    adInfo: AldaNorBean?,
): Boolean {
    // A view can be reused only if both its layout and its patch type match. With no view the
    // result is false, so a new one is built.
    return adView?.let { view ->
        view.resultLayoutId == layoutId &&
                view.backPatchMode == getBackAldaNorType(adModel, adInfo)
    } ?: false
}


/**
 *判断是否是短视频背贴广告
 */
internal fun isShortVideoBackAldaNor(adInfo: AldaNorBean?): Boolean {
    // Always checks in short-video mode, whatever mode the caller is using.
    val backAldaNorType = getBackAldaNorType(0, adInfo)
    return backAldaNorType == 3 ||  // 视频背贴
            backAldaNorType == 2 ||
            backAldaNorType == 7 // 第三方sdk背贴
}
