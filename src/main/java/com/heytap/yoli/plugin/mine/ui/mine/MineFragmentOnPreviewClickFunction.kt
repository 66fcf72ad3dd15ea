/*
 * A two-argument function bound to a MineFragment that forwards a preview bean and its position to
 * onPreviewClick; the name and signature strings must match that method.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.heytap.yoli.plugin.mine.ui.mine

import com.heytap.yoli.plugin.mine.entity.MinePreviewBean
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MineFragmentOnPreviewClickFunction(mineFragment: MineFragment) :
    FunctionReferenceImpl(2, mineFragment, MineFragment::class.java,
        "onPreviewClick", "onPreviewClick(Lcom/heytap/yoli/plugin/mine/entity/MinePreviewBean;I)V",
        0),
    (MinePreviewBean, Int) -> Unit {

    override fun invoke(p1: MinePreviewBean, p2: Int) {
        (receiver as MineFragment).onPreviewClick(p1, p2)
    }

}
