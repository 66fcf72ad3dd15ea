/*
 * A three-argument function bound to a MineFragment that forwards a banner click (the clicked
 * view, the banner item list and the position) to its onBannerClick; the declared name and
 * signature must match that method.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.heytap.yoli.plugin.mine.ui.mine

import android.view.View
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MineFragmentOnBannerClickFunction(mineFragment: MineFragment) :
    FunctionReferenceImpl(3, mineFragment,
        MineFragment::class.java, "onBannerClick", "onBannerClick(Landroid/view/View;Ljava/util/List;I)V",
        0),
    (View, List<SowingItem>, Int) -> Unit {

    override fun invoke(view: View, sowingItems: List<SowingItem>, position: Int) {
        (receiver as MineFragment).onBannerClick(view,sowingItems,position)
    }

}
