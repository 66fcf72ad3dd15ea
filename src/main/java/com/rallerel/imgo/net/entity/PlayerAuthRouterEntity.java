/*
 * Describes one playable source from an authorization response: play addresses, quality level,
 * payment flag and media details, with toString printing only definition, needPay, url, disp, m3u8
 * and fileSize.
 */
package com.rallerel.imgo.net.entity;

public class PlayerAuthRouterEntity extends JsonEntity {

    /**
     * Candidate values for definition, 0 through 3; INT_FALSE and INT_TRUE suit int flags such as
     * needPay.
     */
    public static final int DEFINITION_FLOW = 0;
    public static final int DEFINITION_NORMAL = 1;
    public static final int DEFINITION_HIGH = 2;
    public static final int DEFINITION_SUPER = 3;

    public static final int INT_FALSE = 0;
    public static final int INT_TRUE = 1;

    public int fileSourceType;
    public String m3u8;// m3u8播放地址
    public String url;// 普通播放地址
    public String filebitrate;// 码率(m3u8)
    public String name;
    public String type;// 视频的来源
    public PlayerRealUrlEntity disp;
    public int needPay;// =1，需要付费
    public int definition;// 清晰度标识(见 DEFINITION_* 常量)
    public String framerate;//帧率(m3u8)
    /**
     * Dimensions, size and times are held as strings, e.g. a videoWidth of 1920 arrives as text
     * and must be parsed before any arithmetic.
     */
    public String scale;// 分辨率(1920*1080)
    public String videoformat;// 视频格式
    public String videoWidth;// 视频宽(1920)
    public String videoHeight;// 视频高(1080)
    public String fileStartTime;// 视频文件开始时间戳
    public String fileSize;// 文件大小

    @Override
    public String toString() {
        return "PlayerAuthRouterEntity{" +
                "definition=" + definition +
                ", needPay=" + needPay +
                ", url=" + url +
                ", disp=" + disp +
                ", m3u8=" + m3u8 +
                ", fileSize=" + fileSize +
                '}';
    }
}
