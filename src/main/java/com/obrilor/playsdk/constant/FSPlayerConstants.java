package com.obrilor.playsdk.constant;

/**
 * 播放器相关信息
 */

public class FSPlayerConstants {

    /**
     * 查询播放状态的时间间隔
     */
    public static final long PLAYER_STATE_CHECK_TIME = 300;

    /**
     * 根据状态判断，此时播放器是否存在请求且请求还未完成
     */
    public static final int STATUS_WAIT = 1;

    /**
     * 根据状态判断，此时播放器正在请求且请求还未完成
     */
    public static final int STATUS_REQUEST = 2;

    /**
     * 根据Play状态，此时播放器是否存在请求且请求还未完成
     */
    public static int PLAYER_STATE = STATUS_WAIT;

    /**
     * 记录播放器上一次收到PlayListener-OnPlayRequest的时间
     */
    public static long LAST_PLAY_REQUEST_TIME = 0;

    /**
     * 获取到的播放地址中包含 m3u8 等特殊字段  继续缓存下载
     */
    public static String DOWNLOAD_MEDIA_PATH = "";

    /**
     * 记录播放状态异常的次数
     */
    public static int COUNT_PLAYER_STATE_EXCEPTION = 0;
}
