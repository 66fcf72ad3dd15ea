/*
 * Shares the selected seat through one LiveData. Only this class may replace the LiveData itself,
 * but any caller may post values to it.
 */
package com.heytap.yoli.livedetail.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.heytap.yoli.livedetail.bean.LiveDetailBean

/**
 * @Desc 直播间座位数据
 */
class LiveSeatViewModel(application: Application) : AndroidViewModel(application) {
    /** 选中的机位数据 */
    var seatLiveData = MutableLiveData<LiveDetailBean.SeatTypeBean>()
        private set
}
