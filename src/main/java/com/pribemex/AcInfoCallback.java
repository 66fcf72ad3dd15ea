/*
 * Handles the reply to an account-info network call. A successful reply goes on to account
 * handling, and any failure goes to the caller's callback. Every failure is logged through the
 * shared statistics builder, as is an HTTP error status or a business error in the body. When no
 * account entity was supplied, a ResponseAccountTask is created first, and the body is handled
 * later in that task's onPostExecute.
 */
package com.pribemex;

import android.content.Context;

import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.tools.UCStatisticsHelper;
import com.platform.sdk.center.sdk.mvvm.model.data.AcInfo;
import com.platform.sdk.center.sdk.mvvm.model.net.callback.AcAccountResultCallback;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcInfoCallback implements Callback<CoreResponse<AcInfo>> {
    /**
     * A null entity selects the deferred path in onResponse, where the entity is looked up before
     * the body is handled.
     */
    public final AccountEntity entity;
    public final Context context;
    public final AcAccountResultCallback callback;
    public final String sessionKey;
    public final UCStatisticsHelper.StatBuilder statBuilder;

    @Override
    public void onFailure(Call<CoreResponse<AcInfo>> call, Throwable throwable) {
        if (callback != null) {
            callback.onError(call, throwable, throwable.getMessage());
        }
        // The statistics record is sent after the caller is notified, and a null throwable is
        // logged as an empty message.
        statBuilder.putInfo("onFailure",throwable == null ? "" : throwable.getMessage()).statistics();
    }

    @Override
    public void onResponse(Call<CoreResponse<AcInfo>> call, Response<CoreResponse<AcInfo>> response) {
        if (response.isSuccessful()) {
            if (entity != null) {
                AccountResultHelper.handleResponse(context, entity, response.body(), callback);
            } else {
                // The task instance is not kept, and its onPostExecute reads context and callback
                // back from this object.
                new ResponseAccountTask(this, context, sessionKey, response);
            }
        } else {
            if (callback != null) {
                callback.onError(call, null, response.message());
            }
        }
        // Logging is a separate pass from handling. An HTTP failure logs its status code and
        // message, for example a 404 with message "Not Found" logs "404  Not Found". A successful
        // reply is logged only when its body carries a business error, so a clean success logs
        // nothing.
        if(!response.isSuccessful()){
            // HTTP 状态码与消息
            statBuilder.putInfo("response",response.code() + "  " + response.message()).statistics();
        }else{
            if(response.body() != null && response.body().error != null){
                // 业务错误码与消息
                statBuilder.putInfo("response",response.body().error.code + "  " + response.body().error.message)
                        .statistics();
            }
        }
    }

    public AcInfoCallback(AccountEntity entity, Context context, AcAccountResultCallback callback, String sessionKey, UCStatisticsHelper.StatBuilder statBuilder) {
        this.entity = entity;
        this.context = context;
        this.callback = callback;
        this.sessionKey= sessionKey;
        this.statBuilder = statBuilder;
    }

}
