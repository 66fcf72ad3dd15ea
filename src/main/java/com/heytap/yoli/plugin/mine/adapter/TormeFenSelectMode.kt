/*
 * Source-only @IntDef marking an Int as a view mode, where SELECT_MODE is 0 and NORMAL_MODE is 1,
 * as stored in CollectFilmSheetAdapter's mode.
 */
package com.heytap.yoli.plugin.mine.adapter

import androidx.annotation.IntDef

/**
 * 视图模式
 */
@IntDef(TormeFenSelectMode.SELECT_MODE, TormeFenSelectMode.NORMAL_MODE)
@Retention(AnnotationRetention.SOURCE)
annotation class TormeFenSelectMode {
    companion object {
        /**
         * 选中模式
         */
        const val SELECT_MODE = 0

        /**
         * 普通模式
         */
        const val NORMAL_MODE = 1
    }
}
