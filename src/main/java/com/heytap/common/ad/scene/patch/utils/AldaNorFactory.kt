/*
 * Turns an ad bean and a display mode (0 short video, 1 long video) into a patch ad view.
 * getBackAldaNorViewByModel sends the bean to a mode-specific helper. That helper picks a numeric
 * type code from the bean's class or specCode. getBackAldaNorViewByType then builds the view for
 * that code. The codes chosen here match those from getBackAldaNorType, so
 * isSameLayoutAndSameAldaNorType can compare a view's backPatchMode when deciding whether to reuse
 * it. Unmatched beans or modes return null, while an unlisted type code throws.
 */
package com.heytap.common.ad.scene.patch.utils

import android.content.Context
import com.heytap.common.ad.bean.SpecCode
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.repo.PatchSdkAdInfo
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView
import com.heytap.common.ad.scene.patch.view.image.LongVideoMidImageAdView
import com.heytap.common.ad.scene.patch.view.image.LongVideoPreImageAdView
import com.heytap.common.ad.scene.patch.view.image.YoliImageBackAldaNorView
import com.heytap.common.ad.scene.patch.view.image.YoliImagePauseAdView
import com.heytap.common.ad.scene.patch.view.multislice.LongVideoMultiSliceAdView
import com.heytap.common.ad.scene.patch.view.video.LongVideoMidAldaNorView
import com.heytap.common.ad.scene.patch.view.video.LongVideoPreAldaNorView
import com.heytap.common.ad.scene.patch.view.video.YoliVideoBackAldaNorView
import com.heytap.common.ad.scene.patch.view.video.YoliVideoBackPatchSdkAdView

/**
 * description：贴片view生产工厂
 **/
internal object AldaNorFactory {

    /**
     * 获取短视频背贴View
     */
    private fun getVideoAldaNorViewByModel(
        context: Context,
        bean: AldaNorBean?,
        position: Int
    ): BaseAldaNorView<out AldaNorBean>? {
        var result: BaseAldaNorView<out AldaNorBean>? = null
        // A null bean or any other bean class falls to else and yields null.
        when(bean){
            is AldaNorInfo -> {
                // Spec codes other than LARGE_IMAGE and VIDEO_LARGE match no branch, so result
                // stays null.
                when(bean.specCode){
                    SpecCode.LARGE_IMAGE.code ->{
                        // Example: a short-video LARGE_IMAGE ad gets code 1, which builds
                        // YoliImageBackAldaNorView.
                        result = getBackAldaNorViewByType(context, 1, position)
                    }
                    SpecCode.VIDEO_LARGE.code  ->{
                        result = getBackAldaNorViewByType(context, 3, position)
                    }
                }
            }
            is PatchSdkAdInfo -> {
                // SDK ads always get code 7, whatever their content, which builds
                // YoliVideoBackPatchSdkAdView.
                result = getBackAldaNorViewByType(context,7, position)
            }
            else -> {result = null}
        }
        return result
    }


    private fun getLongVideoAldaNorViewByModel(
        context: Context,
        bean: AldaNorBean?,
        position: Int
    ): BaseAldaNorView<out AldaNorBean>? {
        var result: BaseAldaNorView<out AldaNorBean>? = null
        // Long-video mode supports only AldaNorInfo; SDK ads give null here.
        if (bean is AldaNorInfo) {
            when (bean.specCode) {
                SpecCode.LARGE_IMAGE.code -> {
                    // In long-video mode, LARGE_IMAGE gets code 4 (YoliImagePauseAdView), not the
                    // code 1 used in short mode.
                    result = getBackAldaNorViewByType(context, 4, position)
                }
                SpecCode.VIDEO_LARGE.code -> {
                    result = getBackAldaNorViewByType(context, 5, position)
                }
            }
        }
        return result
    }


    /**
     * 根据视频类型、广告规格、获取贴片view
     */
    fun getBackAldaNorViewByModel(
        @AldaNorMode mode: Int,
        context: Context,
        adModel: AldaNorBean,
        position: Int
    ): BaseAldaNorView<out AldaNorBean>? {
        var result: BaseAldaNorView<out AldaNorBean>? = null
        // Any mode other than 0 or 1 skips both branches and returns null.
        if (mode == 0){
            result = getVideoAldaNorViewByModel(context, adModel, position)
        }else if(mode == 1) {
            result = getLongVideoAldaNorViewByModel(context, adModel, position)
        }
        return result
    }

    /**
     * Type codes here must match those returned by getBackAldaNorType, because views are reused by
     * comparing backPatchMode. Any code not listed throws, so callers must pass only the listed
     * codes.
     */
    fun getBackAldaNorViewByType(context: Context, type: Int, position: Int): BaseAldaNorView<out AldaNorBean> {
        // The model-based methods in this file pass only 1, 3, 4, 5 and 7. Codes 6, 8, 9 and 10
        // are reached only by callers that pass a code directly.
        return when (type) {
            1 -> YoliImageBackAldaNorView(context,position) //图片背贴
            3-> YoliVideoBackAldaNorView(context,position) //视频补发常规
            7 -> YoliVideoBackPatchSdkAdView(context,position) // 视频第三方sdk横版
            4 -> YoliImagePauseAdView(context,position) //图片暂停广告
            5 -> LongVideoPreAldaNorView(context,position) // 长视频前贴常规视频 横版/自适应
            6 -> LongVideoMidAldaNorView(context,position) // 长视频中贴常规视频 横版
            8 -> LongVideoPreImageAdView(context,position) //前贴图片（和翻牌位置的图片样式有区别）
            9 -> LongVideoMidImageAdView(context,position) //中插样式的暂停广告，但是与类型“4”样式上有区别
            10 -> LongVideoMultiSliceAdView(context,position) //多分片广告
            else -> throw RuntimeException("match adview error")
        }

    }
}
