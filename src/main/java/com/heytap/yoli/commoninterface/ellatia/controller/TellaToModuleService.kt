/*
 * Declares a routed service contract that opens a drama, binds an episode to an item context,
 * takes updated drama info, reports the current play speed and creates fragments by position.
 */
package com.heytap.yoli.commoninterface.ellatia.controller

import adapteritem.ItemContext
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.component.app.service.Service

@Service(
    path = TellaToModuleService.PATH,
)
interface TellaToModuleService: IProvider {
    companion object {
        const val PATH = "/ellatia/controller/TellaToService"
    }

    /**
     * extra is nullable, so implementations must handle a call that omits it.
     */
    fun openTellaTo(dramaId: String, source: String, position: Int, extra: String?)

    fun bindEpisode(context: ItemContext, dramaId: String, episodeId: String)

    fun updateDramaInfo(dramaInfo: TellaToInfo)

    fun getPlaySpeed(): Float

    fun createFragment(position: Int): Fragment
}
