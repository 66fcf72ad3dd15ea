/*
 * Turns the current account into a JSON object for callers that expect token data as LiveData.
 * loadAccountInfo returns an empty LiveData at once. CreditSdkUtil.fetchAccount later hands back
 * an entity, and the JSON object is built on a background thread. The result is posted back onto
 * that same LiveData, so observers see a value only after the fetch completes.
 */
package app.credit.impl;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import vip.bridge.TokenProvider;

import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.thread.BackgroundExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import app.result2.Result2;

public class AccountInfoProvider extends TokenProvider {

    @SuppressLint("RestrictedApi")
    @Override
    public LiveData<Result2<JSONObject>> loadAccountInfo(final Context context) {
        // The value is filled asynchronously, so a caller reading getValue right after the return
        // sees null.
        final MutableLiveData<Result2<JSONObject>> data = new MutableLiveData<>();

        CreditSdkUtil.fetchAccount(context, entity -> BackgroundExecutor.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                Result2<JSONObject> result;
                // A null entity still yields a success result: every field becomes an empty string
                // instead of failing.
                final String ssoId = entity == null ? "" : entity.ssoid;
                final String authToken = entity == null ? "" : entity.authToken;
                String accountName = entity == null ? "" : entity.accountName;
                String accountCountry = entity == null ? "" : entity.accountCountry;
                try {
                    JSONObject json = new JSONObject();
                    json.put("ssoid", ssoId);
                    json.put("authToken", authToken);
                    // secondaryToken carries the same value as authToken.
                    json.put("secondaryToken", authToken);
                    json.put("accountName", accountName);
                    json.put("country", accountCountry);
                    result = Result2.success(json);
                } catch (JSONException e) {
                    UCLogUtil.e("UcCreditSdk", e);
                    result = Result2.failureWithMessage(e.getMessage());
                }
                // postValue is required because this runs on a worker thread, where setValue would
                // throw.
                data.postValue(result);
            }
        }));

        return data;
    }
}
