/*
 * A three-argument function bound to a MineFragment that forwards a tapped view, its dynamic entry
 * data and the position to onTableListener; the name and signature strings must match that method.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.heytap.yoli.plugin.mine.ui.mine

import android.view.View
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MineFragmentOnTableListenerFunction(mineFragment: MineFragment) :
    FunctionReferenceImpl(3, mineFragment, MineFragment::class.java, "onTableListener", "onTableListener(Landroid/view/View;Lcom/heytap/yoli/commoninterface/minetab/viewmodel/bean/DynamicEntryInfo;I)V", 0), (View, DynamicEntryInfo, Int) -> Unit {

    override fun invoke(p1: View, p2: DynamicEntryInfo, p3: Int) {
        (receiver as MineFragment).onTableListener(p1, p2, p3)
    }

}
