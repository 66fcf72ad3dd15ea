/*
 * Routed UI helper for drama views. It recognizes drama feed view holders by their type and, when
 * handed a drama home fragment, asks it to refresh if visible. It keeps no state.
 */
package com.heytap.yoli.facade

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToViewController
import com.heytap.yoli.tellaTo.ui.TellaToHomeFragment
import com.heytap.yoli.tellaTo.widget.TellaToFeedViewHolder

/**
 * 短剧UI控制相关接口实现
 */
@Route(path = "/ellatia/controller/TellaToViewController")
class TellaToViewControllerImpl: TellaToViewController {

    override fun init(context: Context?) {
        // Delegates to the interface's default init with nothing added.
        super.init(context)
    }

    /**
     * 判断是否为短剧信息流viewHolder
     * @param holder viewHolder对象
     * @return true：是[TellaToFeedViewHolder]，false：不是
     */
    override fun isVisible(holder: RecyclerView.ViewHolder?): Boolean {
        // A null holder, or a holder of any other type, yields false.
        return holder is TellaToFeedViewHolder
    }

    /**
     * 若传入的是[TellaToHomeFragment]，调用其刷新逻辑
     */
    override fun attachFragment(fragment: Fragment) {
        (fragment as? TellaToHomeFragment)?.autoRefreshIfVisible()
    }
}
