/*
 * Defines the scene keys passed to getRewardAdCodeId; the source-only annotation marks parameters
 * but enforces nothing at runtime.
 */
package com.heytap.common.ad.mobad.constants

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class MobAdScenes {
    companion object{
        const val SCENES_TASK_CENTER: String = "task_center"  //任务中心
        const val SCENES_SHORT_DRAMA: String = "short_drama"  //短剧
        const val SCENES_TASK_FOR_VIP: String = "task_for_vip"   //看广告赚VIP
    }

}
