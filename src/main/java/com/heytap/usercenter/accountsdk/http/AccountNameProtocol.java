/*
 * Fetches basic user info for a user token over Retrofit and passes the outcome to a callback as a
 * UCCommonResponse, whether the call succeeded, returned an HTTP error or failed outright. Before
 * the request starts, the callback gets start and loading notices, and it receives onReqFinish
 * from onResponse or onFailure. Error outcomes are also sent to statistics through a builder that
 * both callbacks share. Private helpers map a BasicUserInfo into an AccountResult, with extra
 * rules for exp builds on versions below 500. AccountNameParam stamps and signs its own fields
 * when it is constructed.
 */
package com.heytap.usercenter.accountsdk.http;

import android.text.TextUtils;

import com.heytap.usercenter.accountsdk.AccountResult;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.tools.UCStatisticsHelper;
import com.heytap.usercenter.accountsdk.utils.GsonUtil;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.basic.annotation.NoSign;
import com.platform.usercenter.basic.annotation.Path;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.tools.algorithm.MD5Util;
import com.platform.usercenter.tools.algorithm.UCSignHelper;
import com.platform.usercenter.tools.log.UCLogUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Keep
@Deprecated
public class AccountNameProtocol {

    /**
     * Null info gives null. Otherwise the name is marked modified when the user name does not need
     * modifying, binding is needed when there is no bound phone, and jumping to bind is allowed
     * above version 330, so 331 gives true and 330 gives false.
     */
    private static AccountResult formatByBasicInfo(BasicUserInfo basicUserInfo, int versionCode, boolean isExp) {
        AccountResult accountResult = null;
        if (basicUserInfo != null) {
            accountResult = new AccountResult();
            accountResult.setResultCode(30001001);
            accountResult.setResultMsg("success");
            accountResult.setOldUserName(basicUserInfo.userName);
            accountResult.setAccountName(basicUserInfo.accountName);
            accountResult.setNameModified(!basicUserInfo.userNameNeedModify);
            accountResult.setNeedBind(TextUtils.isEmpty(basicUserInfo.boundPhone));
            accountResult.setCanJump2Bind(versionCode > 330);
            formatByExp(isExp, accountResult, basicUserInfo, versionCode);
        }
        return accountResult;
    }

    private static void formatByExp(boolean isExp, AccountResult result, BasicUserInfo basicUserInfo, int versionCode) {
        //仅处理exp且版本低于500的情况
        if (result == null || basicUserInfo == null || !isExp || versionCode >= 500) {
            return;
        }
        // For these builds this overrides the flag derived from userNameNeedModify.
        result.setNameModified(true);
        if (TextUtils.isEmpty(result.getAccountName())) {
            //账号名为空时优先邮箱，其次用户名
            if (!TextUtils.isEmpty(basicUserInfo.boundEmail)) {
                result.setAccountName(basicUserInfo.boundEmail);
            } else {
                result.setAccountName(basicUserInfo.userName);
            }
        }
    }

    public static void requestTask(final String userToken, final AccountNameTask.onReqAccountCallback reqAccountCallback) {
        // With no callback nothing is sent, and no request is made.
        if (reqAccountCallback == null) {
            return;
        }
        // Both notices fire on the calling thread before the request is enqueued.
        reqAccountCallback.onReqStart();
        reqAccountCallback.onReqLoading();
        // The same builder is captured by both callbacks, and it is sent only on a failure or an
        // error path.
        final UCStatisticsHelper.StatBuilder statBuilder = new UCStatisticsHelper.StatBuilder()
                .logTag("106")
                .eventId("AccountNameProtocol");
        AccountBasicParam param = new AccountBasicParam(userToken);
        // The request parameters are recorded as JSON before the call, so the error statistics
        // include them.
        statBuilder.putInfo("param", GsonUtil.toJson(param));
        UCProviderRepository.provideAccountService(UCServiceApi.class).reqSignInAccount(param).enqueue(new Callback<CoreResponse<BasicUserInfo>>() {
            @Override
            public void onFailure(Call<CoreResponse<BasicUserInfo>> call, Throwable t) {
                // Any exception while building or delivering the failure response is logged and
                // not rethrown.
                try {
                    // There is no body on failure, so parserData yields null and only the
                    // throwable's message is carried.
                    UCCommonResponse<BasicUserInfo> realResponse = new UCCommonResponse<BasicUserInfo>() {
                        @Override
                        public BasicUserInfo parserData(JSONObject jsonObject) {
                            return null;
                        }
                    };
                    realResponse.setSuccess(false);
                    realResponse.error.message = t.getMessage();
                    reqAccountCallback.onReqFinish(realResponse);
                    // Statistics are sent after the callback has been notified.
                    statBuilder.putInfo("onFailure", t.getMessage()).statistics();
                } catch (Exception e) {
                    UCLogUtil.e(e);
                }

            }

            @Override
            public void onResponse(Call<CoreResponse<BasicUserInfo>> call, final Response<CoreResponse<BasicUserInfo>> response) {
                UCCommonResponse<BasicUserInfo> realResponse = new UCCommonResponse<BasicUserInfo>() {
                    @Override
                    public BasicUserInfo parserData(JSONObject jsonObject) {
                        // Returns the body data only when the HTTP call succeeded and a body
                        // exists.
                        if (response.isSuccessful() && response.body() != null) {
                            return response.body().data;
                        }
                        return null;
                    }
                };
                // When the HTTP call succeeds and there is a body, the success flag and data come
                // from the body, and any body error is copied with its code turned into a string.
                if (response.isSuccessful() && response.body() != null) {
                    realResponse.setSuccess(response.body().isSuccess());
                    realResponse.data = response.body().data;
                    if (response.body().error != null) {
                        realResponse.error = new UCCommonResponse.ErrorResp();
                        realResponse.error.code = String.valueOf(response.body().error.code);
                        realResponse.error.message = response.body().error.message;
                    }
                } else {
                    realResponse.setSuccess(false);
                    realResponse.error = new UCCommonResponse.ErrorResp();
                    // In this branch the body is null or the HTTP status failed, so the code holds
                    // the HTTP status code.
                    realResponse.error.code = String.valueOf(response.code());
                    realResponse.error.message = response.message();
                }
                // The callback is notified before statistics are sent.
                reqAccountCallback.onReqFinish(realResponse);
                // Statistics are sent only for an HTTP failure or an error inside the body; a
                // successful HTTP call with a null body, or with a body that has no error, sends
                // nothing.
                if (!response.isSuccessful()) {
                    statBuilder.putInfo("response", response.code() + "  " + response.message()).statistics();
                } else if (response.body() != null && response.body().error != null) {
                    statBuilder.putInfo("response", response.body().error.code + "  " + response.body().error.message).statistics();
                }
            }
        });
    }


    @Path(path = "v5.0/userinfo/basic")
    @Keep
    @Deprecated
    public static class AccountNameParam extends UCAccountHostParam {
        @NoSign
        public String sign;
        private long timestamp;
        private String userToken;

        /**
         * The timestamp and userToken are set before signing, so the signature string is built
         * from their final values.
         */
        public AccountNameParam(String userToken) {
            this.timestamp = System.currentTimeMillis();
            this.userToken = userToken;
            String stringData = UCSignHelper.signWithAnnotation(this);
            // The stored sign is the MD5 hex digest of the string produced by signWithAnnotation.
            this.sign = MD5Util.md5Hex(stringData);
        }

    }
}
