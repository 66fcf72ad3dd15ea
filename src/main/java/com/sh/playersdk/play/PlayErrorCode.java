/*
 * Defines the error strings that OnErrorListener's contract refers to; each is four digits, where
 * the first two name the module (01 permission and authorization, 02 network, 03 certificate, 04
 * playback, 05 local content, 06 advertising) and the last two name the specific error. The values
 * are Strings, so callers must compare them with equals rather than ==.
 */
package com.sh.playersdk.play;

public interface PlayErrorCode {
    /** 0 无异常 */
    public static final String SUCESS = "0000";

    /** 网络异常 */
    public static final String NETWORK_URL_ERROR = "0201";
    /**
     * In every module group here, a last pair of 99 is that module's catch-all code, for example
     * 0299 for network errors.
     */
    public static final String NETWORK_CDN_ERROR = "0202";
    public static final String NETWORK_INTERRUPTION_ERROR = "0203";
    public static final String NETWORK_DEFAULT_ERROR = "0299";
    /** 授权错误（用户没有播放权限） */
    public static final String VOD_NOT_EXIST = "0101";
    public static final String VOD_SON_NOT_EXIST = "0102";
    public static final String DEFINITION_NOT_EXIST = "0103";
    public static final String USER_NO_PERMISSION_DEFINITION = "0104";
    public static final String URL_SERVICE_EXCEPTION = "0105";
    public static final String LOCATION_FAIL = "0106";
    /** 鉴权错误（客户端未鉴权或鉴权失败） */
    public static final String NO_ORDER_WITHOUT_PREVIEW = "0107";
    public static final String AUTH_FAILED_DEFAULT = "0108";
    public static final String AUTH_FAILED_AT_ERROR = "0109";
    public static final String AUTH_ERROR_DEFAULT = "0199";
    /**
     * 0100 also starts with 01, so a prefix check on "01" puts it with the permission and
     * authorization codes.
     */
    public static final String NO_ORDER_WITH_PREVIEW = "0100";
    /** 资源不存在或格式不对 */
    public static final String LOCAL_CONTENTID_ERROR = "0501";
    public static final String LOCAL_CONTENTID_NOT_EXIST = "0502";
    public static final String LOCAL_CONTENTID_TASK_UNFINISH = "0503";
    public static final String LOCAL_CONTENTID_DEFAULT = "0599";
    /** 证书错误 */
    public static final String CERTIFICATE_DEFAULT_ERROR = "0399";
    /** 播放异常 */
    public static final String NOT_SUPPORT_PLAY_SPEED_ERROR = "0402";
    /**
     * 0401 is declared after 0402; declaration order has no effect on the values.
     */
    public static final String RUNTIME_ERROR_PARSE_FAILED = "0401";
    public static final String RUNTIME_DEFAULT_ERROR = "0499";
    /** 广告异常 */
    public static final String AD_PLAY_ADDRESS_FAILED = "0601";
    public static final String AD_PLAY_NETWORK_EXCEPTION = "0602";
    public static final String AD_PLAY_UN_SUPPORT_SKIP = "0603";
    public static final String AD_PLAY_DEFAULT_ERROR = "0699";

}
