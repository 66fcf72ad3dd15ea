/*
 * Declares a manager contract under a literal route path that releases resources and opens a drama
 * detail page from loaded info or from an id.
 */
package com.heytap.yoli.commoninterface.ellatia.manager

import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.component.app.service.Service

@Service(path = "/short_drama/service/manager")
interface ITellaToManager : IProvider {

    fun release()

    /**
     * startTime defaults to the given info's play index, read at each call.
     */
    fun openTellaToDetail(
        info: TellaToInfo,
        startTime: Int = info.getPlayIndex(),
        fromPush: Boolean = false,
        autoPlay: Boolean = true,
    )

    /**
     * from has no default, so every call by id must name a source, while dramaInfo may pass along
     * data already held.
     */
    fun openTellaToDetail(
        dramaId: String,
        startTime: Int? = null,
        playIndex: Long = 0L,
        fromPush: Boolean = false,
        autoPlay: Boolean = true,
        from: String,
        getExtra: String? = null,
        dramaInfo: TellaToInfo? = null,
    )
}
