/*
 * Abstract FrameLayout for rank views whose hooks for window changes, loading, data and lost
 * network do nothing by default, so subclasses override only what they need.
 */
package com.heytap.yoli.commoninterface.search

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.garberex.responsiveui.config.UIConfig
import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank
import com.heytap.yoli.component.utils.WindowSplitType

abstract class BaseRankView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int =0
): FrameLayout(context, attrs,  defStyleAttr){
    open fun onWindowTypeChange(changed: Boolean, windowType: UIConfig.WindowType, windowSplitType: WindowSplitType){}
    open fun loadingMsg(){}
    open fun setData(data: MutableList<Rank>?){}

    open fun handleNoNetwork(){}
    /**
     * Returns null unless a subclass overrides it, because the default setData stores nothing.
     */
    open fun getData(): MutableList<Rank>? {
        return null
    }
}
