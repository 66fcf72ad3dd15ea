/*
 * Shared error codes and message strings. The codes are negative ints from -1 to -4. The messages
 * are fixed English strings: timeout and missing device info, failures to read values from a TV
 * response, and one failure message per playback action.
 */
package com.oplus.ocs.cast.sdk.config;

public class ErrorInfo {
    /**
     * -1：发送命令失败
     */
    public static final int ERROR_CODE_SEND_CMD_FAIL = -1;
    /**
     * -2：请求执行命令失败
     */
    public static final int ERROR_CODE_EXECUTE_CMD_FAIL = -2;
    /**
     * -3：远端TV返回请求失败
     */
    public static final int ERROR_CODE_REMOTE_TV_FAIL = -3;
    /**
     * -4：直连通道已断开
     */
    public static final int ERROR_CODE_CHANNEL_DISCONNECTED = -4;

    /**
     * Message for a request made before device info is available.
     */
    public static final String ERROR_MSG_DEVICEINFO_NOT_PREPARED = "device info is not prepared";

    public static final String ERROR_MSG_TIMEOUT = "timeout";

    /**
     * Messages for a failed set-volume, custom command or info query.
     */
    public static final String ERROR_MSG_SETVOLUME_FAIL = "set volume fail";

    public static final String ERROR_MSG_REMOTECUSTOMIZECMD_FAIL =
        "remote customize command fail";

    public static final String ERROR_MSG_QUERY_INFO_FAIL = "query info fail";

    /**
     * Matches the meaning of ERROR_CODE_CHANNEL_DISCONNECTED.
     */
    public static final String ERROR_MSG_CHANNEL_DISCONNECTED = "channel is disconnected";
    /**
     * The disconnect was triggered from the TV side.
     */
    public static final String ERROR_MSG_DISCONNECT_BY_TV = "disconnect by TV";

    /**
     * failed to get somethings from tv response.
     */
    public static final String ERROR_MSG_GETPOSITION_FAIL = "get position fail";
    /**
     * These follow the same pattern as the position message, for failing to read the player, play
     * state or URI from a response.
     */
    public static final String ERROR_MSG_GETPLAYER_FAIL = "get current player fail";
    public static final String ERROR_MSG_GETPLAYSTATE_FAIL = "get play state fail";
    public static final String ERROR_MSG_GETURI_FAIL = "get uri fail";

    /**
     * One failure message per playback action: set URI, seek, mute, pause, stop and play.
     */
    public static final String ERROR_MSG_SETURI_FAIL = "set uri fail";
    public static final String ERROR_MSG_SEEK_FAIL = "seek fail";
    public static final String ERROR_MSG_SETMUTE_FAIL = "set mute fail";
    public static final String ERROR_MSG_PAUSE_FAIL = "pause fail";
    public static final String ERROR_MSG_STOP_FAIL = "stop fail";
    public static final String ERROR_MSG_PLAY_FAIL = "play fail";
}
