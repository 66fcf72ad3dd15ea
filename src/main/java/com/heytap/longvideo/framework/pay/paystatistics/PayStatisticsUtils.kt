/*
 * Holds the pay module's statistics string values: module identifiers and VIP type identifiers.
 * Each group sits in the companion of an annotation class that can mark parameters, fields or
 * functions expected to take those values.
 */
package com.heytap.longvideo.framework.pay.paystatistics

object PayStatisticsUtils {

    /**
     * pay模块
     * 统计
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD,AnnotationTarget.FUNCTION)
    annotation class ModuleType {
        /**
         * The annotation has SOURCE retention and is absent from bytecode, so at runtime only
         * these plain strings carry the meaning.
         */
        companion object{
            const val TASK_GET_VIP= "task_get_vip"
            const val PURCHASE_ENTRANCE= "purchase_entrance"
            const val ME_VIP_BANNER= "me_vipbanner"
        }
    }
    /**
     * mango_vip-芒果VIP
     * video_vip-普通视频满VIP
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD,AnnotationTarget.FUNCTION)
    annotation class VipType{
        companion object{
            const val VIDEO_VIP ="video_vip"
            const val MANGO_VIP= "mango_vip"
        }
    }


}
