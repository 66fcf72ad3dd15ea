/*
 * Holds a live broadcast's play information as public fields with no logic: timing, camera stream,
 * default and forced quality, preview limits, chat settings and the list of playable sources, plus
 * a nested User.
 */
package com.rallerel.imgo.net.entity;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.util.List;

public class LiveSourceEntity extends JsonEntity {

    public int vip;// vip标识
    public User user;// 用户信息
    public String servertime;// 服务器当前时间
    public String type;// 视频类型
    public String activityId;// 直播id
    public String activityName;// 直播名称
    public String beginTime;// 直播开始时间
    public String endTime;// 直播结束时间
    public String streamBeginTime;// 切片开始时间
    public String subTitle;// 描述
    public String summary;// 描述
    public String cameraId;// 直播流
    public String cameraName;// 直播流名称
    public String default_quality;// 默认选中的清晰度
    public String default_quality_force;// 强制播放清晰度
    public String chatKey;// 直播聊天key
    public String chatFlag;// 直播聊天标识
    public String exp_v;
    public int isp2p;
    public int preview;// 是否可以试看
    public int activityType;// 直播类型
    public int previewBeginTimeStamp;// 开始试看时间戳
    public int preview_range;// 试看时长
    public String adParams;
    public String playableErrCode;// 空表示没有错误
    public List<LiveItemSourceEntity> sources;// 直播-播放源
    public LiveCheckOutEntity tips;// buttons

    /**
     * A separate type from PlayerAuthDataEntity.User with the same fields; its toString prints
     * only isVip, leaving uuid and the status fields out of any log line.
     */
    public static class User implements JsonInterface {
        public String uuid; //用户uuid
        public String pstatus;
        public int isVip; //是否是vip用户
        public int tstatus;

        @Override
        public String toString() {
            return "User{" +
                    "isVip=" + isVip +
                    '}';
        }
    }


}
