/*
 * A one-argument function bound to a MineFragment that passes a clicked View to its onClick(View);
 * the signature string selects that overload.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.heytap.yoli.plugin.mine.ui.mine

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MineFragmentOnClickFunction(selected: MineFragment) :
    FunctionReferenceImpl(1, selected, MineFragment::class.java, "onClick", "onClick(Landroid/view/View;)V", 0),
    (View) -> Unit {

    override fun invoke(p1: View) {
        (receiver as MineFragment).onClick(p1)
    }

}
