/*
 * Plain Int codes 0 to 10, one per patch ad category, split by source and by image or video slot.
 */
package com.heytap.common.ad.constants

object AdPatchCategoryType {
    const val AD_TT_IMAGE = 0
    const val AD_YOLI_IMAGE = 1
    const val AD_TT_VIDEO = 2
    const val AD_YOLI_VIDEO = 3
    const val AD_YOLI_PAUSE_IMAGE = 4
    const val AD_YOLI_PRE_VIDEO = 5
    const val AD_YOLI_MID_VIDEO = 6
    const val AD_SDK_PATCH_BACK = 7
    const val AD_YOLI_PRE_IMAGE = 8
    const val AD_YOLI_MID_IMAGE = 9
    const val AD_YOLI_LONG_VIDEO_MULTI_SLICE = 10
}
