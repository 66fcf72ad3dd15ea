/*
 * Runs one request that needs no token and reports its state through a LiveData of Resource.
 * handle() emits loading, subscribes to the LiveData from createCall(), and turns each response
 * into success or error. When shouldSaveResult() is true and data is present, saveCallResult()
 * runs on the disk-IO executor before success is posted. Subclasses supply createCall() and may
 * override parseResponse(), saveCallResult() and shouldSaveResult().
 */
package com.platform.usercenter.mcbasic.mvvm.protocol;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Objects;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.ProtocolCommand;
import com.platform.usercenter.tools.word.WordManager;

@MainThread
public abstract class BaseProtocolNoTokenHandle<ResultType> implements ProtocolCommand<ResultType> {

    /**
     * Single output stream handed out by asLiveData(); every state change made by handle() reaches
     * it through setValue() or postValue().
     */
    private MutableLiveData<Resource<ResultType>> result = new MutableLiveData<>();

    private final AppExecutors appExecutors;

    public BaseProtocolNoTokenHandle() {
        appExecutors = AppExecutors.getInstance();
    }

    @NonNull
    @MainThread
    public abstract LiveData<CoreResponse<ResultType>> createCall();

    @Override
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    /**
     * Used from the disk-IO task, where LiveData.setValue() may not be called; the posted value
     * reaches observers later on the main thread.
     */
    @UiThread
    private void postValue(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.postValue(newValue);
        }
    }

    @WorkerThread
    public void saveCallResult(@NonNull ResultType item) {
    }

    public boolean shouldSaveResult() {
        return false;
    }

    @Override
    public void handle() {
        setValue(Resource.loading(null));
        final LiveData<CoreResponse<ResultType>> coreLiveData = createCall();
        // The observer stays registered, so every later emission of the call LiveData is converted
        // again.
        coreLiveData.observeForever(response -> {
            //优先转换业务error，其次nw异常
            if (response.isSuccess()) {
                CoreResponse<ResultType> newResponse = parseResponse(response);
                ResultType coreResult = processResponse(newResponse);
                // Null data skips saving even when saving is enabled, and falls through to a
                // success carrying null.
                if (shouldSaveResult() && coreResult != null) {
                    appExecutors.diskIO().execute(() -> {
                        saveCallResult(coreResult);
                        postValue(Resource.success(coreResult));
                    });
                } else {
                    setValue(Resource.success(coreResult));
                }
            } else if (response.getError() != null) {
                setValue(Resource.error(response.getError().code, response.getError().message, response.getData()));
            } else {
                // With no error object, the text comes from WordManager for the code. For example,
                // code 500 with message m becomes error(500, the text WordManager returns for 500
                // and m, data).
                int errorCode = response.getCode();
                setValue(Resource.error(errorCode, WordManager.getInstance().getString(BaseApp.mContext, errorCode, response.getMessage()), response.getData()));
            }
        });
    }

    public CoreResponse<ResultType> parseResponse(CoreResponse<ResultType> response) {
        return response;
    }

    private ResultType processResponse(CoreResponse<ResultType> response) {
        return response.getData();
    }

}
