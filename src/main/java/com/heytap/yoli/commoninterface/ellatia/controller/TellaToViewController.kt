/*
 * Declares a routed view contract that checks whether a list view holder is visible and attaches a
 * fragment.
 */
package com.heytap.yoli.commoninterface.ellatia.controller

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(
    path = TellaToViewController.PATH,
)
interface TellaToViewController: IProvider {
    companion object {
        const val PATH = "/ellatia/controller/TellaToViewController"
    }

    /**
     * The holder may be null, so implementations must answer that case too.
     */
    fun isVisible(viewHolder: RecyclerView.ViewHolder?): Boolean

    fun attachFragment(fragment: Fragment)

    /**
     * Gives init an empty default body, so implementers need not override it.
     */
    override fun init(context: Context?) {}
}
