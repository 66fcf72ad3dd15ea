/*
 * Implements IInstant by forwarding each call to the static API of the com.nearme.instant.router
 * SDK, and device ids to UpgradeManager. InstantTool creates this class only when creating
 * OplusInstantImpl, or reading that SDK's version, throws; it then sends every call through one
 * cached instance. Query methods give false, or an empty string from getVersion, when inputs are
 * missing or the SDK throws. Launch methods check context, origin, secret and URL, then fill a
 * Builder with the URL, an optional callback, an optional platform signature and a "from" string
 * built from scene and traceId, and finally call request or preload.
 */
package com.ixtavio.cmn.third.instant.impl;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.instant.upgrade.UpgradeManager;
import com.nearme.instant.router.Instant;
import com.nearme.instant.router.callback.Callback;
import com.ixtavio.cmn.an.ext.StringTool;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.third.instant.InstantCallback;

/**
 * Has no fields, so each call depends only on its arguments and the SDK's static state.
 */
public class NearMeInstantImpl implements IInstant {
    public NearMeInstantImpl(){
    }

    @Override
    @Deprecated
    public void setDeviceId(Context context, String usrSettingDeviceId, String usrSettingSerial) {
        try{
            // Proceeds when at least one id is non-empty; for example an empty device id with a
            // non-empty serial still reaches UpgradeManager. The manager is fetched with the
            // application context, not the context passed in.
            if((null != context) && ( !TextUtils.isEmpty(usrSettingDeviceId) || !TextUtils.isEmpty(usrSettingSerial))) {
                UpgradeManager.getInstance(context.getApplicationContext()).setDeviceId(usrSettingDeviceId, usrSettingSerial);
            }
        } catch(Exception e) {
            LogTool.w("OldInstant", "", e);
        }
    }

    @Override
    public boolean isFitPltVersion(Context context, String processName) {
        boolean bRet = false;
        try {
            // A null or empty process name returns false without calling the SDK. An SDK exception
            // is logged and also gives false, so false covers both "not fit" and "check failed".
            if(context != null && !StringTool.isNullOrEmpty(processName)) {
                bRet = com.nearme.instant.router.Instant.isFitPltVersion(context, processName);
            }
        } catch (Exception e) {
            LogTool.w("OldInstant", "", e);
        }
        return bRet;
    }

    @Override
    public boolean isFitPltVersionStrict(Context context, String processName) {
        boolean bRet = false;
        try {
            // Same guard and fallback as isFitPltVersion; only the SDK method called differs.
            if(context != null && !StringTool.isNullOrEmpty(processName)) {
                bRet = com.nearme.instant.router.Instant.isFitPltVersionStrict(context, processName);
            }
        } catch (Exception e) {
            LogTool.w("OldInstant", "", e);
        }
        return bRet;
    }

    @Override
    public boolean isInstantPlatformInstalled(Context context) {
        boolean bRet = false;
        try {
            if(context != null) {
                bRet = com.nearme.instant.router.Instant.isInstantPlatformInstalled(context);
            }
        } catch (Exception e) {
            LogTool.w("OldInstant", "", e);
        }
        return bRet;
    }

    @Override
    public boolean isInstantOapsUri(String oapsUrl) {
    	boolean bRet = false;
        try{
            // A null or empty URL returns false without asking the SDK.
            if(!StringTool.isNullOrEmpty(oapsUrl)) {
                bRet = com.nearme.instant.router.Instant.isInstantOapsUri(oapsUrl);
            }
        }catch (Exception e){
            LogTool.w("OldInstant", "", e);
        }
        return bRet;
    }

    @Override
    public void prepare(Context context, String origin, String secret, String oapsUrl, String scene, String traceId) {
        try {
            // If any of context, origin, secret or URL is missing, nothing happens and nothing is
            // logged, because prepare has no caller callback to report to.
            if (context != null && !StringTool.isNullOrEmpty(origin) && !StringTool.isNullOrEmpty(secret) && !StringTool.isNullOrEmpty(oapsUrl)) {
                Instant.Builder builder = com.nearme.instant.router.Instant.createBuilder(origin, secret);
                builder.setRequestUrl(oapsUrl);
                // This callback is always installed, but it only logs the response code and
                // message; results never reach the caller.
                builder.setCallback(new Callback() {
                    @Override
                    public void onResponse(Callback.Response response) {
                        if (null != response) {
                            LogTool.i("OldInstant", "prepare code:" + response.getCode() + ", msg:" + response.getMsg());
                        } else {
                            LogTool.i("OldInstant", "prepare response is null");
                        }
                    }
                });
                // The from string is built even when scene and traceId are both null, and is
                // attached only if the SDK returns something non-empty.
                String from = com.nearme.instant.router.Instant.createFromBuilder().setScene(scene).setTraceId(traceId).build();
                if (!StringTool.isNullOrEmpty(from)) {
                    builder.setFrom(from);
                }
                // Same builder setup as startInstant, but it ends with preload(context) where the
                // launch methods call request(context).
                builder.build().preload(context);
            }
        } catch (Exception e) {
            LogTool.w("OldInstant", "", e);
        }
    }

    @Override
    public String getSdkVersion() {
        // Not wrapped in try/catch, so an SDK error propagates to InstantTool.getSdkVersion, which
        // turns it into an empty string.
        String ret = null;
        ret = com.nearme.instant.router.Instant.getSDKVersion();
        return ret;
    }

    @Override
    public String getVersion(Context context) {
        // Starts as the empty string, so a null context or an SDK exception both return "".
        String ret = "";
        if(context != null){
            try {
                ret = com.nearme.instant.router.Instant.getVersion(context);
            } catch(Exception e) {
                LogTool.w("OldInstant", "", e);
            }
        }
        return ret;
    }

    @Override
    public void startInstant(Context context, String origin, String secret, String oapsUrl, String scene, String traceId, final InstantCallback instantCallback) {
        try {
            // Unlike prepare, invalid input is reported through onFail(-10000, "instant params has
            // error") in the else branch.
            if(context != null && !StringTool.isNullOrEmpty(origin) && !StringTool.isNullOrEmpty(secret) && !StringTool.isNullOrEmpty(oapsUrl)) {
                Instant.Builder builder = com.nearme.instant.router.Instant.createBuilder(origin, secret);
                builder.setRequestUrl(oapsUrl);
                // With no caller callback, no SDK callback is set and the request runs without any
                // result reporting.
                if (instantCallback != null) {
                    builder.setCallback(new Callback() {
                        @Override
                        public void onResponse(Callback.Response response) {
                            LogTool.iArray("OldInstant", "startInstant response:", response);
                            // Maps the SDK response onto the caller's callback. A null response
                            // gives onFail(-10000). Code 1 gives onSuccess(1, "success"). Any
                            // other code is passed through with its message; for example code 3
                            // with message m becomes onFail(3, m).
                            if (response == null) {
                                if (instantCallback != null) {
                                    instantCallback.onFail(-10000, "instant response is null");
                                }
                                return;
                            }
                            if (1 == response.getCode()) {
                                if (instantCallback != null) {
                                    instantCallback.onSuccess(1, "success");
                                }
                            } else {
                                if (instantCallback != null) {
                                    instantCallback.onFail(response.getCode(), response.getMsg());
                                }
                            }
                        }
                    });
                }
                String from = com.nearme.instant.router.Instant.createFromBuilder().setScene(scene).setTraceId(traceId).build();
                if (!StringTool.isNullOrEmpty(from)) {
                    builder.setFrom(from);
                }
                // The log line after request only records that request returned; the outcome
                // arrives later through the callback.
                builder.build().request(context);
                LogTool.i("OldInstant", "startInstant origin:"+origin+" oaps:"+oapsUrl+" scene:"+scene+" traceId:"+traceId);
            } else {
                if (instantCallback != null) {
                    instantCallback.onFail(-10000, "instant params has error");
                }
            }
        } catch (Exception e) {
            // Exceptions while building or sending use the same -10000 code as bad input and null
            // responses, so only the message tells them apart.
            LogTool.w("OldInstant", "", e);
            if (instantCallback != null) {
                instantCallback.onFail(-10000, "instant run occured exception");
            }
        }
    }

    @Override
    public void startInstantByPlatform(Context context, String origin, String secret, String oapsUrl, String scene, String traceId, final InstantCallback instantCallback) {
        try {
            // Same validation, callback mapping and error codes as startInstant. The only addition
            // is signAsPlatform() before the from string and request.
            if(context != null && !StringTool.isNullOrEmpty(origin) && !StringTool.isNullOrEmpty(secret) && !StringTool.isNullOrEmpty(oapsUrl)) {
                Instant.Builder builder = com.nearme.instant.router.Instant.createBuilder(origin, secret);
                builder.setRequestUrl(oapsUrl);
                if (instantCallback != null) {
                    builder.setCallback(new Callback() {
                        @Override
                        public void onResponse(Callback.Response response) {
                            LogTool.iArray("OldInstant", "startInstantByPlatform response:", response);
                            if (response == null) {
                                if (instantCallback != null) {
                                    instantCallback.onFail(-10000, "instant response is null");
                                }
                                return;
                            }
                            if (1 == response.getCode()) {
                                if (instantCallback != null) {
                                    instantCallback.onSuccess(1, "success");
                                }
                            } else {
                                if (instantCallback != null) {
                                    instantCallback.onFail(response.getCode(), response.getMsg());
                                }
                            }
                        }
                    });
                }
                // Runs after the callback is set and before build(), so the built request carries
                // the platform signature.
                builder.signAsPlatform();
                String from = com.nearme.instant.router.Instant.createFromBuilder().setScene(scene).setTraceId(traceId).build();
                if (!StringTool.isNullOrEmpty(from)) {
                    builder.setFrom(from);
                }
                builder.build().request(context);
                LogTool.i("OldInstant", "startInstantByPlatform origin:"+origin+" oaps:"+oapsUrl+" scene:"+scene+" traceId:"+traceId);
            } else {
                if (instantCallback != null) {
                    instantCallback.onFail(-10000, "instant params has error");
                }
            }
        } catch (Exception e) {
            LogTool.w("OldInstant", "", e);
            if (instantCallback != null) {
                instantCallback.onFail(-10000, "instant run occured exception");
            }
        }
    }
}
