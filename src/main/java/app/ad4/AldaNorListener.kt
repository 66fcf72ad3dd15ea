/*
 * A single callback that delivers a loaded ad list, which may be null.
 */
package app.ad4

import com.heytap.common.ad.scene.patch.bean.AldaNorBean

/**
 * 片中广告列表回调。
 */
interface AldaNorListener {
    fun onPatchAdsLoaded(ads: List<AldaNorBean>?)
}
