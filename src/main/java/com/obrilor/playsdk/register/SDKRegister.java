/*
 * Obtains an SDK token and makes it available to the rest of the SDK. register either reuses the
 * token saved in preferences or asks AuthCodeManager for an auth code, which getToken exchanges
 * with the server. handlerRegisterInfo checks and saves the reply, and initTokenData marks the SDK
 * initialized, adds the token and UC to the shared request parameters and reports success. Every
 * outcome goes through the one static callback stored by the last register call.
 */
package com.obrilor.playsdk.register;

import android.text.TextUtils;

import com.obrilor.http.FSHttpParams;
import com.obrilor.http.OnComCallback;
import com.obrilor.playsdk.callback.ObrilorPlayInitCallback;
import com.obrilor.playsdk.constant.FSError;
import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.playsdk.util.FSPlayPreference;
import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.entity.SDKRegisterResponse;

import java.util.HashMap;
import java.util.Map;

import play.request.FallbackRequester;

import common.CommonParams;

import app.obrilor.sdk.ObrilorLog;

import sdk.SdkState;

public class SDKRegister {
    /**
     * Shared by all requests: each register call overwrites it, so a request still in flight
     * reports to whichever callback was set last, and null means outcomes are only logged.
     */
    public static ObrilorPlayInitCallback mCallback;

    /**
     * Success and server failure arrive through the OnComCallback; only an exception thrown by
     * requestWithFallback itself reaches the catch block and is reported as
     * ERROR_REQUEST_TOKEN_EXCEPTION.
     */
    public static void getToken(final String authCode){
        FSHttpParams params = FSHttpParams.newParams().put("auth_code", authCode);
        params.put("ctime", System.currentTimeMillis()+"");
        params.put(CommonParams.getInstance().getCommonParams());

        try {
            new FallbackRequester().requestWithFallback("v1/config/register",params,new OnComCallback<SDKRegisterResponse>() {
                @Override
                public void onFail(int errId, String errMsg) {
                    FSLogcat.e("[SDKRegister]onFail:errCode = " + errId + ",errMsg = " + errMsg);
                    if (mCallback != null) {
                        mCallback.onFail(FSError.ERROR_REQUEST_TOKEN_FAIL, errMsg);
                    }
                }

                @Override
                public void onSuccess(final SDKRegisterResponse response) {
                    // A reply counts only when it exists, its retcode is the string "200" and it
                    // carries data; a retcode of "201" or a missing data block both end here with
                    // ERROR_REGISTER_RESPONSE, carrying retmsg, or null when there is no response.
                    if (response == null || !TextUtils.equals(response.getRetcode(), "200")
                            || response.getData() == null) {
                        FSLogcat.e("[SDKRegister]response error");
                        if (mCallback != null) {
                            mCallback.onFail(FSError.ERROR_REGISTER_RESPONSE,
                                    response == null ? null : response.getRetmsg());
                        }
                        return;
                    }
                    handlerRegisterInfo(response.getData());
                }
            }, SDKRegisterResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            FSLogcat.e( "[SDKRegister]request token exception");
            if(mCallback != null){
                mCallback.onFail(FSError.ERROR_REQUEST_TOKEN_EXCEPTION,"request token throws exception:" + e.toString());
            }
        }
    }

    /**
     * Expects non-null data, which getToken checks first. An empty token is reported as a failure;
     * otherwise initTokenData fires onSuccess before the token and its time are saved and before
     * the optional server values below are applied.
     */
    public static void handlerRegisterInfo(SDKRegisterResponse.SdkTokenData data) {
        if (!TextUtils.isEmpty(data.getSdk_token())) {
            ObrilorLog.logInfo("SDK register Success");
            initTokenData(data.getSdk_token());

            // register compares this saved time against its 18-hour window on the next call.
            FSPlayPreference.getInstance().setLong(FSPlayPreference.PreferenceID.LAST_SDK_TOKEN_TIME,System.currentTimeMillis());
            FSPlayPreference.getInstance().setString(FSPlayPreference.PreferenceID.SDK_TOKEN,data.getSdk_token());

            // Each server value replaces its constant only when present, so an empty or missing
            // field keeps the current setting. initTokenData has already run, so the uc it put
            // into the common parameters is the value held before this reply.
            if(!TextUtils.isEmpty(data.getUc())){
                ObrilorConstants.UC = data.getUc();
            }

            if(!TextUtils.isEmpty(data.getDefault_download_definition())){
                ObrilorConstants.DEFAULT_DOWNLOAD_DEFINITION = data.getDefault_download_definition();
            }

            if(!TextUtils.isEmpty(data.getDefault_play_definition())){
                ObrilorConstants.DEFAULT_PLAY_DEFINITION = data.getDefault_play_definition();
            }

            if(data.getPlay_codec_list() != null){
                ObrilorConstants.PLAY_CODEC_LIST = data.getPlay_codec_list();
            }

            if(data.getDownload_codec_list() != null){
                ObrilorConstants.DOWNLOAD_CODEC_LIST = data.getDownload_codec_list();
            }
        } else {
            if(mCallback != null){
                mCallback.onFail(FSError.ERROR_REGISTER_RESPONSE, "Token is null");
            }
            FSLogcat.e("[SDKRegister]Token is null");
        }
    }

    /**
     * Serves both a fresh token and one reused from preferences; it never writes the stored token
     * time, so reusing a token does not extend its 18-hour life.
     */
    public static void initTokenData(String sdk_token){
        ObrilorLog.logInfo("[initTokenData]");

        SdkState.initialized = true;
        ObrilorConstants.SDK_TOKEN = sdk_token;
        Map<String, String> params = new HashMap<>();
        params.put("sdk_token", ObrilorConstants.SDK_TOKEN);
        params.put("uc",ObrilorConstants.UC);
        CommonParams.getInstance().putCommonParams(params);

        if(mCallback != null){
            mCallback.onSuccess();
        }
    }

    /**
     * The saved token is loaded first so the freshness test below can use it; it is an empty
     * string when none was saved.
     */
    public static void register(ObrilorPlayInitCallback callback){
        ObrilorLog.logInfo("SDK start getAuthCode");
        ObrilorConstants.SDK_TOKEN = FSPlayPreference.getInstance().getString(FSPlayPreference.PreferenceID.SDK_TOKEN);

        mCallback = callback;

        // This check comes before the cached-token path, so without an auth code source
        // registration fails even when a fresh token is stored.
        if(null == AuthCodeManager.getInstance()){
            if(mCallback != null){
                mCallback.onFail(FSError.ERROR_AUTH_CODE_GETTER_NULL,"IAuthCodeGetter can not be null");
            }
            FSLogcat.e("[SDKRegister]IAuthCodeGetter can not be null");
            return;
        }

        // a stored token younger than 18 hours is reused
        long lastTokenTime = FSPlayPreference.getInstance().getLong(FSPlayPreference.PreferenceID.LAST_SDK_TOKEN_TIME);
        // 18 * 3600 * 1000 is 64,800,000 ms and fits in an int. With no saved time the default 0
        // makes the difference the whole current time, so a new token is fetched; a saved time
        // later than the clock gives a negative difference and the token is reused.
        if((System.currentTimeMillis() - lastTokenTime) < 18 * 3600 * 1000 && !TextUtils.isEmpty(ObrilorConstants.SDK_TOKEN)){
            initTokenData(ObrilorConstants.SDK_TOKEN);
            return;
        }

        AuthCodeManager.getInstance().getAuthCode(new IAuthCodeGetter.AuthCodeCallBack() {
            @Override
            public void onSuccess(String authcode) {
                // An empty auth code is reported as ERROR_AUTH_CODE_NULL, the same code onFail
                // below uses.
                if(!TextUtils.isEmpty(authcode)){
                    ObrilorLog.logInfo("SDK getAuthCode onSuccess");
                    getToken(authcode);
                } else {
                    if(mCallback != null){
                        mCallback.onFail(FSError.ERROR_AUTH_CODE_NULL,"authCode is null");
                    }
                    FSLogcat.e("[SDKRegister]authCode is null");
                }
            }

            @Override
            public void onFail() {
                if(mCallback != null){
                    mCallback.onFail(FSError.ERROR_AUTH_CODE_NULL,"getAuthCode onFail");
                }
                FSLogcat.e("[SDKRegister]getAuthCode onFail");
            }
        });
    }
}
