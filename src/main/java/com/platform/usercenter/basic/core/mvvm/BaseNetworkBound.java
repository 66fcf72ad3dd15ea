package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.protocol.ProtocolCommand;

/** Runs a protocol command once, on creation, and hands on the LiveData of its states. */
public class BaseNetworkBound<ResultType> {

    private final ProtocolCommand<ResultType> command;

    public BaseNetworkBound(ProtocolCommand<ResultType> command) {
        this.command = command;
        command.handle();
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return command.asLiveData();
    }
}
