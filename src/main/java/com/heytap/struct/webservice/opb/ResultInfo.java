/*
 * Holds the status and metadata of one envelope response, along with helpers that classify its ret
 * code. ret starts at ERROR_UNKNOWN until a converter sets it. Every is* method reads ret, either
 * directly or through the static isRetryable.
 */
package com.heytap.struct.webservice.opb;

import java.util.List;

public class ResultInfo {
    /**
     * Not listed in isRetryable, so isRetryable(FAIL) returns true.
     */
    public static final int FAIL = 1;        // 请求失败

    public static final int SUCCESS = 0;            // 请求成功
    public static final int ERROR_UNKNOWN = -1;
    public static final int NO_DATA = 1003;     // 无数据返回
    public static final int UNAVAILABLE_VIDEO = 1004; // 无可用视频返回时
    public static final int BAD_REQUEST = 1400;     // 错误请求
    public static final int NO_AUTHORIZED = 1401;   // 无权访问
    public static final int ILLEGAL_REQUEST = 1402; // 非法请求
    public static final int INVALID_SESSION = 1403; // session 过期
    public static final int INVALID_CHANNEL = 1404; // 无效的频道 id
    public static final int INVALID_PARAM = 1405;   // 请求参数不正确
    public static final int INTERNAL_ERROR = 1500;  // 服务器内部错误
    public static final int SERVER_ERROR = 1502;   // 服务器错误
    public static final int THIRD_PARTY_TIMEOUT = 1504; // 第三方超时

    public static final int HTTP_NOT_IMPLEMENTED = 501;
    public static final int HTTP_BAD_GATEWAY = 502;
    public static final int HTTP_SERVICE_UNAVAILABLE = 503;
    public static final int HTTP_GATEWAY_TIMEOUT = 504;
    public static final int HTTP_VERSION_NOT_SUPPORTED = 505;
    public static final int HTTP_INTERNAL_SERVER_ERROR = 500;
    public static final int HTTP_NOT_FOUND = 404;
    public static final int HTTP_FORBIDDEN = 403;

    /**
     * ERROR_PARSE_RESULT_EXCEPTION is the ret that BRPbResponseBodyConverter sets when protobuf
     * decoding fails.
     */
    public static final int ERROR_PARSE_RESULT_EXCEPTION = -10;
    public static final int NETWORK_CONNECT_FAIL = 10001;
    public static final int ERROR_REQUEST_PARAMS = -1004;
    public static final int ERROR_BUILD_REQUEST = 10002;
    public static final int ERROR_SESSION_INVALID = -1003;
    public int version;
    /**
     * Starting at ERROR_UNKNOWN means a ResultInfo never filled in by a converter counts as
     * neither successful nor retryable.
     */
    public int ret = ERROR_UNKNOWN;     //0:有效内容 1003：无数据
    public String msg;
    public Object data;

    public String terminatedReason = "";

    public String feedSession;
    /**
     * -1 means the response carried no request gap.
     */
    public int reqGapMillis = -1;

    public String requestId;
    public long timestamp;

    public List<EchoCookie> echoCookie;

    public Object reuqestParam;
    public Object object;

    public ResultInfo() {
    }

    /**
     * Works as a deny list: the listed client, HTTP and channel codes return false, and every
     * other code returns true, including SUCCESS, NO_DATA and INVALID_SESSION. For example,
     * isRetryable(1404) is false while isRetryable(1403) is true.
     */
    public static boolean isRetryable(int code) {
        switch (code) {
            case ERROR_REQUEST_PARAMS:
            case ERROR_SESSION_INVALID:
            case ERROR_PARSE_RESULT_EXCEPTION:
            case ERROR_UNKNOWN:
            case INVALID_CHANNEL:
            case HTTP_NOT_IMPLEMENTED:
            case HTTP_BAD_GATEWAY:
            case HTTP_SERVICE_UNAVAILABLE:
            case HTTP_GATEWAY_TIMEOUT:
            case HTTP_VERSION_NOT_SUPPORTED:
            case HTTP_INTERNAL_SERVER_ERROR:
            case HTTP_NOT_FOUND:
            case HTTP_FORBIDDEN:
            case NETWORK_CONNECT_FAIL:
            case ERROR_BUILD_REQUEST:
                return false;
            default:
                return true;
        }
    }

    public boolean isNoData() {
        return ret == NO_DATA;
    }

    public boolean isRetryable() {
        return isRetryable(ret);
    }

    public boolean isSessionExpired() {
        return INVALID_SESSION == ret;
    }

    public boolean isSuccessful() {
        return ret == SUCCESS;
    }

    @Override
    public String toString() {
        // Prints only ret, version, msg and data, leaving out the session, cookies and request id.
        return "ret:" + ret + ",version:" + version + ",msg:" + msg + ",data:" + data;
    }
}
