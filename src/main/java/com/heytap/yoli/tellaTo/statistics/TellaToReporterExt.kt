/*
 * Chainable extensions that write a list position, extra string pairs and the drama and episode
 * being reported into a TellaToReporter's event parameters. Each returns the same reporter, so
 * calls can be chained.
 */
package com.heytap.yoli.tellaTo.statistics

import app.entity.TellaToEntity
import app.tellato.TellaToInfoWrapper
import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo

fun TellaToReporter.withParams(vararg pairs: Pair<String, String>): TellaToReporter {
    eventParams.extraParams().putAll(pairs)
    return this
}

fun TellaToReporter.withPosition(position: Int, info: TellaToInfo?): TellaToReporter {
    withParams("position" to position.toString())
    // The episode lookup uses position + 1, so position 0 selects episode 1; with null info only
    // the position is recorded.
    info?.run { withDramaEpisode(this, this.getTellaToEpisode(position + 1)) }
    return this
}

fun TellaToReporter.withEntityPosition(
    position: Int,
    iTellaToEntity: TellaToEntity
): TellaToReporter {
    withParams("position" to position.toString())
    withDramaEpisode(
        tellaToInfo = iTellaToEntity.realTellaTo,
        episode = iTellaToEntity.realEpisode
    )
    return this
}

fun TellaToReporter.withDramaEpisode(tellaToInfo: TellaToInfo, episode: TellaToEpisode? = null): TellaToReporter {
    eventParams.setTellaToInfo(TellaToInfoWrapper(tellaToInfo, episode))
    return this
}
