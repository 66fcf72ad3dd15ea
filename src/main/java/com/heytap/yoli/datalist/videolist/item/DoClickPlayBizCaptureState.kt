/*
 * Callback that copies a section transition's stage and position into shared Ref holders, so the
 * code that created it can read them after the call.
 */
package com.heytap.yoli.datalist.videolist.item

import app.ad2.SectionTransitionInfo
import kotlin.jvm.internal.Ref

private class DoClickPlayBizCaptureState(
    val stage: Ref.IntRef,
    val offset: Ref.LongRef
): (SectionTransitionInfo) -> Unit {
    override fun invoke(info: SectionTransitionInfo) {
        stage.element = info.stage
        offset.element = info.position
    }
}
