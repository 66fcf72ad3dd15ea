/*
 * Routed provider that builds the drama list and drama detail adapter items on demand, keeping no
 * state and doing nothing on init.
 */
package com.heytap.yoli.facade

import android.content.Context
import adapteritem.AdapterItem
import app.tellato.feed.TellaToDetailVideoItem
import app.tellato.feed.TellaToFeedVideoItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToItemViewProvider

@Route(path = "/ellatia/controller/TellaToItemViewProvider")
class TellaToItemViewProviderImpl : TellaToItemViewProvider {
    override fun init(context: Context?) = Unit

    /**
     * Each call returns a new item, so no two callers share an adapter item instance.
     */
    override fun getDramaListAdapter(): AdapterItem<*, *> {
        return TellaToDetailVideoItem()
    }

    override fun getDramaDetailAdapter(): AdapterItem<*, *> {
        return TellaToFeedVideoItem()
    }
}
