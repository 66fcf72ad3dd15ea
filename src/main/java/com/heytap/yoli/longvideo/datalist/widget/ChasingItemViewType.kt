/*
 * Declares a source-retained IntDef annotation that limits item view type ints to the three
 * constants below.
 */
package com.heytap.yoli.longvideo.datalist.widget

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(ChasingItemViewType.ITEM_TYPE_INFO, ChasingItemViewType.ITEM_TYPE_END, ChasingItemViewType.ITEM_TYPE_AD)
@Retention(AnnotationRetention.SOURCE)
annotation class ChasingItemViewType {
    companion object {
        const val ITEM_TYPE_INFO = 1
        /**
         * The recycler view compares the last visible item's view type against this value to
         * enable the pull arrow.
         */
        const val ITEM_TYPE_END = 2
        const val ITEM_TYPE_AD = 3
    }
}
