package com.heytap.usercenter.accountsdk.http;

import android.content.Context;

import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.tools.log.UCLogUtil;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SignInCallback implements Callback<CoreResponse<BasicUserInfo>> {
    public final AccountEntity entity;
    public final Context context;
    public final String token;
    public final AccountNameTask.onReqAccountCallback callback;
    public final String packageName;

    public SignInCallback(AccountEntity entity, Context context, String token,
            AccountNameTask.onReqAccountCallback callback, String processAppId) {
        this.entity = entity;
        this.context = context;
        this.token = token;
        this.callback = callback;
        this.packageName = processAppId;
    }

    @Override
    public void onResponse(@NotNull Call<CoreResponse<BasicUserInfo>> call, @NotNull Response<CoreResponse<BasicUserInfo>> response) {
        if (this.entity == null && response.isSuccessful()) {
            UCLogUtil.i("UCDataRepository onResponse failure");
            new ResponseAccountTask(this, this.context, this.packageName, response);
        } else {
            UCLogUtil.i("UCDataRepository onResponse success");
            UCDataRepository.postReqAccountInfoResult(this.context, response.body(), this.entity,
                    this.token, this.callback);
        }
    }

    @Override
    public void onFailure(Call<CoreResponse<BasicUserInfo>> call, Throwable throwable) {
        UCDataRepository.postReqAccountInfoResult(this.context, null, this.entity, this.token, this.callback);
    }
}
