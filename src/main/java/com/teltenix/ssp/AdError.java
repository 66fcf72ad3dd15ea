/*
 * Carries an error as a numeric code plus a message, and is handed to listener callbacks such as
 * onNoAd and onAdError. The constants name the codes the SDK raises itself, while codes copied
 * from the loader's widget info pass through unchanged. Both fields stay mutable through the
 * setters after construction.
 */
package com.teltenix.ssp;

public class AdError {

    /**
     * Codes are plain ints rather than an enum, so an AdError can hold values outside this list,
     * such as a code taken straight from an AdWidgetInfoImp.
     */
    public static final int ERROR_REASON_NOAD_C2S_ERROR = 2001;
    public static final int ERROR_REASON_NOAD_ERROR = 2002;
    public static final int ERROR_REASON_NOAD_VIP_ERROR = 2003;
    public static final int ERROR_REASON_NO_NET_ERROR = 3001;
    public static final int ERROR_REASON_NET_ERROR = 3002;
    public static final int ERROR_REASON_DATA_ERROR = 3003;
    public static final int ERROR_REASON_ANDROID_SDK_NOT_SUPPORT = 4013;
    public static final int ERROR_REASON_NO_EXPOSE_ERROR = 4006;
    public static final int ERROR_REASON_PID_ERROR = 4003;
    /** 广告尺寸不支持 **/
    public static final int ERROR_REASON_PID_STYLE_ERROR = 4004;
    /** 广告请求超时 **/
    public static final int ERROR_REASON_TIME_OUT = 4011;
    /** 广告没有权限 **/
    public static final int ERROR_REASON_NATIVE_PERMISION = 4018;
    /** 下载失败 **/
    public static final int ERROR_REASON_DOWNLOAD_VIDEO_ERROR = 5002;
    public static final int ERROR_REASON_PLAY_VIDEO_ERROR = 5003;
    /** 该广告位广告被重拉屏蔽 **/
    public static final int ERROR_REASON_RETRY_FORBIDE = 5004;
    public static final int ERROR_REASON_OUT_AD_REQUEST = 5005;
    /** 包名报名与官网不一致 */
    public static final int ERROR_REASON_PACKAGE_ERROR = 5006;
    /** 广告位黑名单**/
    public static final int ERROR_REASON_PID_BLACKLIST = 5007;
    /** 媒体黑名单**/
    public static final int ERROR_REASON_MID_BLACKLIST = 5008;
    /**
     * 错误码
     */
    private int errorCode;
    /**
     * 错误信息
     */
    private String errorMsg;

    /**
     * Neither argument is checked, so any int code and a null message are accepted as given.
     */
    public AdError(int errorCode, String errorMsg){
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode(){
        return errorCode;
    }

    public String getErrorMsg(){
        return errorMsg;
    }

    public void setErrorCode(int errorCode){
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg){
        this.errorMsg = errorMsg;
    }
}
