/*
 * Implements IInstant on the com.oplus.instant.router SDK, using that SDK's Instant and Callback
 * types. The guards, callback mapping and error codes match NearMeInstantImpl. InstantTool tries
 * to create this class first and falls back to NearMeInstantImpl only if reading this SDK's
 * version, or constructing this class, throws. Query methods give false, or an empty string from
 * getVersion, when inputs are missing or the SDK throws. Launch methods report bad input,
 * exceptions and null responses to the InstantCallback as -10000 and pass other response codes
 * through unchanged.
 */
package com.ixtavio.cmn.third.instant.impl;

import android.content.Context;

import com.oplus.instant.router.Instant;
import com.oplus.instant.router.callback.Callback;
import com.ixtavio.cmn.an.ext.StringTool;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.third.instant.InstantCallback;

public class OplusInstantImpl implements IInstant {
    public OplusInstantImpl(){
    }

    /**
     * Does nothing, so device ids given here are dropped; NearMeInstantImpl instead forwards them
     * to UpgradeManager.
     */
    @Override
    @Deprecated
    public void setDeviceId(Context context, String usrSettingDeviceId, String usrSettingSerial) {
    }

    @Override
    public boolean isFitPltVersion(Context context, String processName) {
        boolean bRet = false;
        try {
            // A null context or an empty process name returns false without calling the SDK; an
            // SDK exception is logged and also yields false.
            if(context != null && !StringTool.isNullOrEmpty(processName)) {
                bRet = Instant.isFitPltVersion(context, processName);
            }
        } catch (Exception e) {
            LogTool.w("NewInstant", "", e);
        }
        return bRet;
    }

    @Override
    public boolean isFitPltVersionStrict(Context context, String processName) {
        boolean bRet = false;
        try {
            // Same guard and fallback as isFitPltVersion, calling the strict SDK check instead.
            if(context != null && !StringTool.isNullOrEmpty(processName)) {
                bRet = Instant.isFitPltVersionStrict(context, processName);
            }
        } catch (Exception e) {
            LogTool.w("NewInstant", "", e);
        }
        return bRet;
    }

    @Override
    public boolean isInstantPlatformInstalled(Context context) {
        boolean bRet = false;
        try {
            // A null context gives false, as does an SDK exception, so false does not prove the
            // platform is absent.
            if(context != null) {
                bRet = Instant.isInstantPlatformInstalled(context);
            }
        } catch (Exception e) {
            LogTool.w("NewInstant", "", e);
        }
        return bRet;
    }

    @Override
    public boolean isInstantOapsUri(String oapsUrl) {
    	boolean bRet = false;
        try{
            // A null or empty URL returns false without asking the SDK.
            if(!StringTool.isNullOrEmpty(oapsUrl)) {
                bRet = Instant.isInstantOapsUri(oapsUrl);
            }
        }catch (Exception e){
            LogTool.w("NewInstant", "", e);
        }
        return bRet;
    }

    @Override
    public void prepare(Context context, String origin, String secret, String oapsUrl, String scene, String traceId) {
        try {
            // All four of context, origin, secret and URL must be non-empty; otherwise the call
            // silently does nothing.
            if (context != null && !StringTool.isNullOrEmpty(origin) && !StringTool.isNullOrEmpty(secret) && !StringTool.isNullOrEmpty(oapsUrl)) {
                Instant.Builder builder = Instant.createBuilder(origin, secret);
                builder.setRequestUrl(oapsUrl);
                // The preload callback only logs the code and message, since prepare takes no
                // caller callback.
                builder.setCallback(new Callback() {
                    @Override
                    public void onResponse(Callback.Response response) {
                        if (null != response) {
                            LogTool.i("NewInstant", "prepare code:" + response.getCode() + ", msg:" + response.getMsg());
                        } else {
                            LogTool.i("NewInstant", "prepare response is null");
                        }
                    }
                });
                // Attached only when the SDK builds a non-empty string from scene and traceId;
                // both may be null.
                String from = Instant.createFromBuilder().setScene(scene).setTraceId(traceId).build();
                if (!StringTool.isNullOrEmpty(from)) {
                    builder.setFrom(from);
                }
                // Ends with preload(context) where the launch methods call request(context).
                builder.build().preload(context);
            }
        } catch (Exception e) {
            LogTool.w("NewInstant", "", e);
        }
    }

    @Override
    public String getSdkVersion() {
        // No try/catch here; InstantTool.getSdkVersion catches SDK errors and returns an empty
        // string.
        String ret = null;
        ret = Instant.getSDKVersion();
        return ret;
    }

    @Override
    public String getVersion(Context context) {
        // The empty default is what callers get for a null context or an SDK exception.
        String ret = "";
        if(context != null){
            try {
                ret = Instant.getVersion(context);
            } catch(Exception e) {
                LogTool.w("NewInstant", "", e);
            }
        }
        return ret;
    }

    @Override
    public void startInstant(Context context, String origin, String secret, String oapsUrl, String scene, String traceId, final InstantCallback instantCallback) {
        try {
            // Missing input goes to the else branch and is reported as onFail(-10000, "instant
            // params has error").
            if(context != null && !StringTool.isNullOrEmpty(origin) && !StringTool.isNullOrEmpty(secret) && !StringTool.isNullOrEmpty(oapsUrl)) {
                Instant.Builder builder = Instant.createBuilder(origin, secret);
                builder.setRequestUrl(oapsUrl);
                // No SDK callback is set when the caller passes none, so results are not reported
                // anywhere.
                if (instantCallback != null) {
                    builder.setCallback(new Callback() {
                        @Override
                        public void onResponse(Callback.Response response) {
                            LogTool.iArray("NewInstant", "startInstant response:", response);
                            // A null response gives onFail(-10000). Code 1 gives onSuccess(1,
                            // "success"). Any other code is passed through with its message; for
                            // example code 2 with message m becomes onFail(2, m).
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
                String from = Instant.createFromBuilder().setScene(scene).setTraceId(traceId).build();
                if (!StringTool.isNullOrEmpty(from)) {
                    builder.setFrom(from);
                }
                // Logging happens after request returns; the outcome arrives later through the
                // callback.
                builder.build().request(context);
                LogTool.i("NewInstant", "startInstant origin:"+origin+" oaps:"+oapsUrl+" scene:"+scene+" traceId:"+traceId);
            } else {
                if (instantCallback != null) {
                    instantCallback.onFail(-10000, "instant params has error");
                }
            }
        } catch (Exception e) {
            // Exceptions share the -10000 code with bad input and null responses; only the message
            // differs.
            LogTool.w("NewInstant", "", e);
            if (instantCallback != null) {
                instantCallback.onFail(-10000, "instant run occured exception");
            }
        }
    }

    @Override
    public void startInstantByPlatform(Context context, String origin, String secret, String oapsUrl, String scene, String traceId, final InstantCallback instantCallback) {
        try {
            // Same flow as startInstant, plus signAsPlatform() before the from string and request.
            if(context != null && !StringTool.isNullOrEmpty(origin) && !StringTool.isNullOrEmpty(secret) && !StringTool.isNullOrEmpty(oapsUrl)) {
                Instant.Builder builder = Instant.createBuilder(origin, secret);
                builder.setRequestUrl(oapsUrl);
                if (instantCallback != null) {
                    builder.setCallback(new Callback() {
                        @Override
                        public void onResponse(Callback.Response response) {
                            LogTool.iArray("NewInstant", "startInstantByPlatform response:", response);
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
                // Placed after the callback and before build(), so the built request carries the
                // platform signature.
                builder.signAsPlatform();
                String from = Instant.createFromBuilder().setScene(scene).setTraceId(traceId).build();
                if (!StringTool.isNullOrEmpty(from)) {
                    builder.setFrom(from);
                }
                builder.build().request(context);
                LogTool.i("NewInstant", "startInstantByPlatform origin:"+origin+" oaps:"+oapsUrl+" scene:"+scene+" traceId:"+traceId);
            } else {
                if (instantCallback != null) {
                    instantCallback.onFail(-10000, "instant params has error");
                }
            }
        } catch (Exception e) {
            LogTool.w("NewInstant", "", e);
            if (instantCallback != null) {
                instantCallback.onFail(-10000, "instant run occured exception");
            }
        }
    }
}
