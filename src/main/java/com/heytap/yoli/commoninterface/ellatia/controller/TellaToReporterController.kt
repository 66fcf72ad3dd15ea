/*
 * Declares a routed reporting contract built around an item context that supplies a report time
 * and builds a stat listener for immersive ad views.
 */
package com.heytap.yoli.commoninterface.ellatia.controller

import adapteritem.ItemContext
import app.entity.TellaToEntity
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.common.ad.cavideo.view.CaImmerseAdView
import com.heytap.yoli.component.app.service.Service

@Service(
    path = TellaToReporterController.PATH,
)
interface TellaToReporterController: IProvider {

    companion object {
        const val PATH = "/ellatia/controller/TellaToReporterController"
    }

    fun getReportTime(context: ItemContext): Long

    fun createStatReportListener(context: ItemContext): CaImmerseAdView.CaImmerseStatReportListener

    /**
     * event is a bare integer code whose meaning lies with the implementation.
     */
    fun reportEvent(context: ItemContext, entity: TellaToEntity, event: Int)
}
