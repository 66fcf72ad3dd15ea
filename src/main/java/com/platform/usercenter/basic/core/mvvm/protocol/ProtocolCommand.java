package com.platform.usercenter.basic.core.mvvm.protocol;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;

/** One API call run for the UI: handle() starts it, asLiveData() carries its states. */
public interface ProtocolCommand<ResultType> {

    void handle();

    LiveData<Resource<ResultType>> asLiveData();
}
