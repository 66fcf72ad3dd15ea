/*
 * Records a transition's stage and position into the shared Ref holders, but only when the
 * transition's desk player reference points at this holder's player view.
 */
package com.heytap.yoli.datalist.videolist.item

import app.ad2.SectionTransitionInfo
import kotlin.jvm.internal.Ref

private class DoClickPlayBizOwnerCapture(
    val holder: AbsVideoViewItem.ViewHolder,
    val stage: Ref.IntRef,
    val offset: Ref.LongRef
): (SectionTransitionInfo) -> Unit {
    override fun invoke(info: SectionTransitionInfo) {
        val owner: Any? = info.deskPlayerRef?.get()
        // A missing or cleared reference gives null, which matches only when playerView is also
        // null.
        if (owner == holder.playerView) {
            stage.element = info.stage
            offset.element = info.position
        }
    }
}
