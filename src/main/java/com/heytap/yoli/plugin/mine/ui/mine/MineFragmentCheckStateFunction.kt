/*
 * A bound one-argument function that passes its Int to the fragment's checkState; its name and
 * signature strings must match that method.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.heytap.yoli.plugin.mine.ui.mine

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MineFragmentCheckStateFunction(mineFragment: MineFragment) :
    FunctionReferenceImpl(1, mineFragment, MineFragment::class.java, "checkState", "checkState(I)V", 0),
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        (receiver as MineFragment).checkState(p1)
    }

}
