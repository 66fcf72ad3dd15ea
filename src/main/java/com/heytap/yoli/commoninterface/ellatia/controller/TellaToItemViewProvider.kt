/*
 * Declares a routed provider contract that hands out adapter items for a drama list and for a
 * drama detail view, found through the PATH constant.
 */
package com.heytap.yoli.commoninterface.ellatia.controller

import adapteritem.AdapterItem
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(
    path = TellaToItemViewProvider.PATH,
)
interface TellaToItemViewProvider: IProvider {
    companion object {
        const val PATH = "/ellatia/controller/TellaToItemViewProvider"
    }

    fun getDramaListAdapter(): AdapterItem<*, *>

    fun getDramaDetailAdapter(): AdapterItem<*, *>
}
