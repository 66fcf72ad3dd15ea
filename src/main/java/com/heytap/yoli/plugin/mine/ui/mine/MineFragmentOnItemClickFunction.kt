/*
 * A three-argument function bound to a MineFragment that forwards a view, a HistoryMode and a
 * position to its three-parameter onClick; the signature string tells it apart from the
 * one-argument onClick overload.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.heytap.yoli.plugin.mine.ui.mine

import android.view.View
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MineFragmentOnItemClickFunction(mineFragment: MineFragment) :
    FunctionReferenceImpl(3, mineFragment, MineFragment::class.java, "onClick", "onClick(Landroid/view/View;Lcom/heytap/yoli/commoninterface/minetab/viewmodel/bean/HistoryMode;I)V", 0),
    (View, HistoryMode, Int) -> Unit {

    override fun invoke(p1: View, p2: HistoryMode, p3: Int) {
        (receiver as MineFragment).onClick(p1, p2, p3)
    }

}
