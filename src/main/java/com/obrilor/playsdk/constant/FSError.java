/*
 * Holds the SDK's error codes and an error value that carries one of them. The codes fall into
 * ranges: 0 for success, 10000–10019 for general request, native library and P2P callback
 * failures, 10100–10133 for player requests, media info and definition changes, 20000–20004 for
 * authorization, 30000–30011 for downloads, 40000–40014 for remote play, plus 401, 404, 405 and
 * 1801. Every code value in the class is distinct. The codes are public static but not final, so
 * any code can reassign them at runtime, and they cannot serve as switch case labels. An instance
 * pairs a code with a message and an HTTP status that defaults to 200.
 */
package com.obrilor.playsdk.constant;

/**
 * @Description 播放时可能会遇到的错误信息
 */
public class FSError {
    /****************SO部分*********************/
    public static int SUCCESS = 0;
    //p2p callback 部分
    //文件错误
    public static int ERROR_P2P_CALLBACK_DATA = 10006;
    //BT种子下载失败
    public static int ERROR_PLAY_VIDEO = 10007;
    //服务端返回参数解析失败
    public static int ERROR_PARSE_SERVER_RESPONSE = 10008;
    //调用p2p播放失败
    public static int ERROR_START_P2P_TASK = 10009;
    //TOKEN为空
    public static int ERROR_TOKEN_NULL = 10010;
    //SDK 广告容器为空（测试广告的时候）
    public static int ERROR_AD_CONTAINER_NULL = 10011;
    //SDK UID为空
    public static int ERROR_UID_NULL = 10012;
    //请求媒体信息返回为空
    public static int ERROR_MEDIA_INFO_RESPONSE_NULL = 10013;
    //请求媒体信息请求参数为空
    public static int ERROR_MEDIA_INFO_PARAMETER_NULL = 10014;
    //播放状态轮询检测异常
    public static int ERROR_CHECK_PLAY_STATE = 10015;
    //so不支持的请求
    public static int ERROR_DOWNLOAD_SO_REQUEST_EXCEPTION = 10016;
    //加载的so路径使用有误
    public static int ERROR_SO_PATH_INCORRECT = 10017;
    //despoke接口获取播放状态为空，异常
    public static int ERROR_NO_RESOURCE_EXIT = 10019;


    /****************授权（auth）部分*********************/
    //解析授权结果失败异常
    public static int ERROR_REQUEST_TOKEN_EXCEPTION = 20001;
    //请求授权结果失败
    public static int ERROR_REQUEST_TOKEN_FAIL = 20002;
    //动态授权码获取为空
    public static int ERROR_AUTH_CODE_GETTER_NULL = 20003;
    //获取授权码为null
    public static int ERROR_AUTH_CODE_NULL = 20004;
    //授权失败
    public static int ERROR_REGISTER_RESPONSE = 20000;

    /**
     * Codes 10000–10005 cover generic request, parameter and server response failures. They are
     * declared after the authorization block but belong to the 10000 range.
     */
    public static int ERROR_REQUEST_CPC_MEDIA_INFO = 10004;
    public static int ERROR_REQUEST_MEDIA_INFO = 10002;


    public static int ERROR_SERVER_RESPONSE = 10005;
    public static int ERROR_PARAMETER = 10001;
    public static int ERROR_UNKNOWN = 10000;

    public static int ERROR_REQUEST_VIDEO_INFO = 10003;

    // 播放器相关error码
    public static int ERROR_PREREQUEST_PARAMETER_NULL = 10100;
    public static int ERROR_PREREQUEST_PARAMETER_CMCODE_NULL = 10101;
    public static int ERROR_PREREQUEST_REQUEST_MEDIA_PATH_EXCEPTION = 10102;
    /**
     * 10103–10108 and 40003–40008 name the same checks in the same order for local and remote
     * play, so 10105 and 40005 both mean the play parameter is null.
     */
    public static int ERROR_REQUEST_PLAY_PARAMETER_CMCODE_NULL = 10103;
    public static int ERROR_REQUEST_PLAY_PARAMETER_CECODE_NULL = 10104;
    public static int ERROR_REQUEST_PLAY_PARAMETER_NULL = 10105;
    public static int ERROR_REQUEST_PLAY_REQUEST_MEDIA_PATH_EXCEPTION = 10106;
    public static int ERROR_REQUEST_PLAY_ON_RECEIVE_PLAY_URL_INFOHASH_NULL = 10107;
    public static int ERROR_REQUEST_PLAY_ON_RECEIVE_PLAY_URL_NULL = 10108;
    public static int ERROR_CHANGE_DEFINITION_VIDEOGETTER_NULL = 10109;
    /**
     * Media info codes 10110–10116 and video info codes 10117–10123 follow the same sequence,
     * seven apart: null result, failed request, exception, no playlist, no resource for the
     * definition, P2P play exception and JSON parse exception. For example, 10111 pairs with
     * 10118.
     */
    public static int ERROR_REQUEST_MEDIA_INFO_NULL = 10110;
    /**
     * 请求MediaInfo详情，返回结果https.code！=200
     */
    public static int ERROR_REQUEST_MEDIA_INFO_FAIL = 10111;
    public static int ERROR_REQUEST_MEDIA_INFO_EXCEPTION = 10112;
    /**
     * 请求MediaInfo详情，返回结果表中缺少playlist参数字段
     */
    public static int ERROR_MEDIA_RESPONSE_PLAYLIST_NULL = 10113;
    public static int ERROR_MEDIA_RESOURCE_NOT_EXIST_FOR_THE_SOLUTION = 10114;
    public static int ERROR_P2P_PLAY_MEDIA_EXCEPTION = 10115;
    public static int ERROR_MEDIA_RESPONSE_PARSE_JSON_EXCEPTION = 10116;
    public static int ERROR_REQUEST_VIDEO_INFO_NULL = 10117;
    public static int ERROR_REQUEST_VIDEO_INFO_FAIL = 10118;
    public static int ERROR_REQUEST_VIDEO_INFO_EXCEPTION = 10119;
    public static int ERROR_VIDEO_RESPONSE_PLAYLIST_NULL = 10120;
    public static int ERROR_VIDEO_RESOURCE_NOT_EXIST_FOR_THE_SOLUTION = 10121;
    public static int ERROR_P2P_PLAY_VIDEO_EXCEPTION = 10122;
    public static int ERROR_VIDEO_RESPONSE_PARSE_JSON_EXCEPTION = 10123;
    /**
     * The try media info codes 10124–10126 repeat the first three steps of that sequence: null,
     * fail, exception.
     */
    public static int ERROR_REQUEST_TRY_MEDIA_INFO_NULL = 10124;
    public static int ERROR_REQUEST_TRY_MEDIA_INFO_FAIL = 10125;
    public static int ERROR_REQUEST_TRY_MEDIA_INFO_EXCEPTION = 10126;
    /**
     * Definition change failures use 10127–10131, together with 10109 declared above.
     */
    public static int ERROR_CHANGE_DEFINITION_GET_NULL_FOR_THE_ID = 10127;
    public static int ERROR_CHANGE_DEFINITION_METHOD_EXCEPTION = 10128;
    public static int ERROR_CHANGE_DEFINITION_CODE_NULL = 10129;
    public static int ERROR_CHANGE_DEFINITION_PLAYINFO_NULL = 10130;
    public static int ERROR_CHANGE_DEFINITION_PLAYLIST_NULL = 10131;
    public static int ERROR_MEDIA_PLAYER_ERROR = 10132;
    public static int ERROR_NO_TRY_RESOURCE_EXIT = 10133;

    // 下载相关error码
    public static int ERROR_DOWNLOAD_LIMIT_VIP = 30000;
    /**
     * Download failures occupy 30000–30011.
     */
    public static int ERROR_NETWORK_DOWNLOAD = 30001;
    public static int ERROR_DOWNLOAD_NO_STORAGE_SPACE = 30002;
    public static int ERROR_P2P_DOWNLOAD_EXCEPTION = 30003;
    public static int ERROR_DOWNLOAD_MEDIAINFO_NULL = 30004;
    public static int ERROR_DOWNLOAD_CMCODE_NULL = 30005;
    public static int ERROR_DOWNLOAD_CECODE_NULL = 30006;
    public static int ERROR_DOWNLOAD_UID_NULL = 30007;
    public static int ERROR_DOWNLOAD_DEFINITION_NULL = 30008;
    public static int ERROR_REQUEST_DOWNLOAD_MEDIA_FAIL = 30009;
    public static int ERROR_REQUEST_DOWNLOAD_MEDIA_NULL = 30010;
    public static int ERROR_DOWNLOAD_PLAY_DETAIL_NULL = 30011;

    // 远程播放相关error码
    public static int ERROR_NOT_SUPPORT_REMOTE_PLAY = 40000;
    /**
     * Remote play failures occupy 40000–40014.
     */
    public static int ERROR_BIND_IP_FAIL = 40001;
    public static int ERROR_REMOTE_PLAY_UID_NULL = 40002;
    public static int ERROR_REMOTE_PLAY_PARAMETER_CMCODE_NULL = 40003;
    public static int ERROR_REMOTE_PLAY_PARAMETER_CECODE_NULL = 40004;
    public static int ERROR_REMOTE_PLAY_PARAMETER_NULL = 40005;
    public static int ERROR_REMOTE_PLAY_REQUEST_MEDIA_PATH_EXCEPTION = 40006;
    public static int ERROR_REMOTE_PLAY_ON_RECEIVE_PLAY_URL_INFOHASH_NULL = 40007;
    public static int ERROR_REMOTE_PLAY_ON_RECEIVE_PLAY_URL_NULL = 40008;
    public static int ERROR_REMOTE_PLAY_NOT_SUPPORT_SHORT_VIDEO = 40009;
    public static int ERROR_GET_OFFLINE_REMOTE_PLAY_URL_NULL = 40010;
    public static int ERROR_REMOTE_PLAY_VIDEOGETTER_NULL = 40011;
    public static int ERROR_REMOTE_PLAY_PLAY_DETAIL_NULL = 40012;
    public static int ERROR_REMOTE_PLAY_URL_IS_NULL = 40013;
    public static int ERROR_IP_NULL = 40014;

    /**
     * These four use small numbers: 401, 404 and 405 match HTTP status codes, while 1801 lies
     * outside every five-digit range.
     */
    public static int ERR_UNAUTHORIZED = 401;
    public static int ERR_MEDIA_NOT_FOUND = 404;
    public static int ERR_MEDIA_NOT_FOUND_405 = 405;
    public static int ERR_ACCESS_TOKEN = 1801;

    /**
     * 错误code
     */
    public int errorCode;
    /**
     * 错误详细信息
     */
    public String errorMessage;
    /**
     * http请求的错误code
     */
    public int httpCode = 200;

    /**
     * Leaves httpCode at its default of 200, so a caller that needs another status must use the
     * three-argument constructor.
     */
    public FSError(int errorCode, String errorMessage) {
        super();
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * The HTTP status is the middle argument. new FSError(ERROR_REQUEST_MEDIA_INFO_FAIL, 500, msg)
     * gives getErrorCode() 10111 and getHttpCode() 500. Both are plain ints, so swapping them
     * still compiles.
     */
    public FSError(int errorCode, int httpCode, String errorMessage) {
        super();
        this.httpCode = httpCode;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getHttpCode() {
        return httpCode;
    }

    @Override
    public String toString() {
        // httpCode is left out of the text, so two errors that differ only in HTTP status print
        // the same.
        return "FSError [errorCode=" + errorCode + ", errorMessage=" + errorMessage + "]";
    }
}
