/*
 * Runs one request that needs no token and reports its state through a LiveData of Resource, with
 * a second type for what gets stored. handle() emits loading, subscribes to createCall(), and on
 * success maps the data through parseCoreResponse() into the storable form. When
 * shouldSaveResult() is true and data is present, that form is saved on the disk-IO executor, and
 * success with the original network data is posted afterwards. Errors carry either the response's
 * error object or a localized text for its code.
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

/**
 * @param <ResultType>      网络请求返回结果。
 * @param <ParseResultType> 用于入数据库的存储结果。
 */
@MainThread
public abstract class BaseProtocolNoTokenHandleParse<ResultType, ParseResultType> implements ProtocolCommand<ResultType> {

    private MutableLiveData<Resource<ResultType>> result = new MutableLiveData<>();

    private final AppExecutors appExecutors;

    public BaseProtocolNoTokenHandleParse() {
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
     * 用于序列化本地数据库。
     */
    public abstract ParseResultType parseCoreResponse(ResultType response);

    @UiThread
    private void postValue(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.postValue(newValue);
        }
    }

    /**
     * Receives the parsed form, not the network result, and is called only with a non-null value
     * and only from the disk-IO task.
     */
    @WorkerThread
    public void saveCallResult(@NonNull ParseResultType item) {

    }

    public boolean shouldSaveResult() {
        return false;
    }

    @Override
    public void handle() {
        setValue(Resource.loading(null));

        final LiveData<CoreResponse<ResultType>> coreLiveData = createCall();
        coreLiveData.observeForever(response -> {
            //优先转换业务error，其次nw异常
            if (response.isSuccess()) {
                CoreResponse<ResultType> newResponse = parseResponse(response);
                ResultType coreResult = processResponse(newResponse);
                // Runs for every successful response, even when saving is disabled or the data is
                // null, so implementations receive a null argument in that case.
                ParseResultType parseResult = parseCoreResponse(coreResult);
                if (shouldSaveResult() && coreResult != null) {
                    appExecutors.diskIO().execute(() -> {
                        // A null parse result skips saving, but success is still posted with the
                        // network data.
                        if (parseResult != null) {
                            saveCallResult(parseResult);
                        }
                        postValue(Resource.success(coreResult));
                    });
                } else {
                    setValue(Resource.success(coreResult));
                }
            } else if (response.getError() != null) {
                setValue(Resource.error(response.getError().code,
                        response.getError().message, response.getData()));

            } else {
                // For example, code 401 with no error object yields error(401, the WordManager
                // text for 401 and the message, data).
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
