/*
 * Holds the player's current status as observable LiveData. statusOf builds a status that carries
 * only a state code, with no play bean attached.
 */
package com.heytap.yoli.livedetail.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.heytap.yoli.livedetail.bean.LivePlayBean

/**
 * @Desc 播放状态相关的数据
 */
class LivePlayerStatusViewModel(application: Application) : AndroidViewModel(application) {
    var status = MutableLiveData<PlayerStatus>()
        private set

    class PlayerStatus(
        var state: Int, // 播放器的播放状态
        var playBean: LivePlayBean? // 播放地址等的信息
    )

    companion object {
        fun statusOf(state: Int): PlayerStatus {
            return PlayerStatus(state, null)
        }
    }
}
