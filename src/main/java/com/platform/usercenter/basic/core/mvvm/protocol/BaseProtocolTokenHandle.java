package com.platform.usercenter.basic.core.mvvm.protocol;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Objects;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.tools.word.WordManager;

/**
 * One account-centre call that needs the signed-in user's token: it waits for
 * {@link #getSecondaryToken()}, then runs {@link #createCall(String)} with it. Without a token
 * (nobody signed in) the call is not made and the result is an error with {@link #CODE_NO_TOKEN}.
 */
@MainThread
public abstract class BaseProtocolTokenHandle<ResultType> implements ProtocolCommand<ResultType> {

    /** The result code when there is no token to call with. */
    public static final int CODE_NO_TOKEN = 3040;

    private final MutableLiveData<Resource<ResultType>> result = new MutableLiveData<>();

    public abstract LiveData<String> getSecondaryToken();

    @NonNull
    @MainThread
    public abstract LiveData<CoreResponse<ResultType>> createCall(String token);

    @Override
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    private void setValue(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    @Override
    public void handle() {
        setValue(Resource.loading(null));
        LiveData<String> tokenLiveData = getSecondaryToken();
        if (tokenLiveData == null) {
            setValue(Resource.error(CODE_NO_TOKEN, "no token", null));
            return;
        }
        tokenLiveData.observeForever(new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(String token) {
                tokenLiveData.removeObserver(this);
                if (TextUtils.isEmpty(token)) {
                    setValue(Resource.error(CODE_NO_TOKEN, "no token", null));
                    return;
                }
                callWithToken(token);
            }
        });
    }

    private void callWithToken(String token) {
        createCall(token).observeForever(response -> {
            if (response.isSuccess()) {
                setValue(Resource.success(response.getData()));
            } else if (response.getError() != null) {
                setValue(Resource.error(response.getError().code, response.getError().message, response.getData()));
            } else {
                int errorCode = response.getCode();
                setValue(Resource.error(errorCode, WordManager.getInstance().getString(BaseApp.mContext, errorCode,
                        response.getMessage()), response.getData()));
            }
        });
    }
}
