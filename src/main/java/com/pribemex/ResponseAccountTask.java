/*
 * Looks up an account entity for an AcInfoCallback that had none. Once the lookup finishes, it
 * passes the stored response body, the entity found, and the owner's context and callback to
 * AccountResultHelper.handleResponse.
 */
package com.pribemex;

import android.content.Context;

import com.heytap.usercenter.accountsdk.AccountAsyncTask;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;

import retrofit2.Response;

public class ResponseAccountTask extends AccountAsyncTask {

    public final Response response;
    public final AcInfoCallback owner;

    public ResponseAccountTask(AcInfoCallback owner, Context context, String appId, Response response) {
        super(context, appId);
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void onPostExecute(AccountEntity entity) {
        // The response is kept as a raw type, so its body is cast back to CoreResponse here.
        AccountResultHelper.handleResponse(owner.context, entity, (CoreResponse) response.body(), owner.callback);
    }
}
