/*
 * Thin facade that passes daily video record counting and inserting straight to its own
 * DailyVideoRecordRepo instance, adding no logic.
 */
package com.heytap.mid_kit.common.player.playreport.dailyrecord

import io.reactivex.Single

class DailyVideoRecordModel {

    private val dailyVideoRecordRepo = DailyVideoRecordRepo()

    fun getDailyVideoNum(type: String): Single<Int> {
        return dailyVideoRecordRepo.getDailyVideoNum(type)
    }

    fun updateVideoRecord(docId: String, videoType: String) {
        dailyVideoRecordRepo.updateVideoRecord(docId, videoType)
    }
}
