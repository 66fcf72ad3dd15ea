/*
 * Holds ad type names; isVideoAds matches only the exact VideoAds string.
 */
package app.common3

object AdSourceChecker {
    const val VIDEO_ADS_TYPE = "VideoAds"
    const val VIDEO_BACK_PATCH_ADS_TYPE  = "VideoBackPatchAds"

    fun isVideoAds(adsType: String?) : Boolean {
        return VIDEO_ADS_TYPE == adsType
    }
}
