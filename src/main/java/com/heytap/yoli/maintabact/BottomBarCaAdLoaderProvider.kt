/*
 * Supplies the bottom-bar ad loader as a function object and asks YoliCaVideoPubAdManager for it
 * on every invoke.
 */
package com.heytap.yoli.maintabact

import com.heytap.common.ad.cavideo.YoliCaVideoPubAdManager
import com.heytap.common.ad.cavideo.scene.BottomBarCaAdLoader

internal object BottomBarCaAdLoaderProvider : () -> BottomBarCaAdLoader{
    override fun invoke(): BottomBarCaAdLoader {
        return YoliCaVideoPubAdManager.getBottomBarCaAdLoader()
    }
}
