/*
 * Source-only int constants selecting the seek bar look: 0 for the normal bar, 1 for particles.
 */
package com.heytap.browser.player.ui.widget

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(value = [YoliSeekBarStyle.STYLE_NORMAL, YoliSeekBarStyle.STYLE_PARTICLE])
annotation class YoliSeekBarStyle {
    companion object {

        const val STYLE_NORMAL = 0

        const val STYLE_PARTICLE = 1
    }
}
