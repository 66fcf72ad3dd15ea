/*
 * Holds the data part of a playback authorization response: user, video identity, quality
 * settings, preview time, button tips, marker points and two lists of PlayerAuthRouterEntity
 * sources. All members are public fields, with toString for logging and no other logic.
 * AuthErrorEntity attaches an instance of this class to an error.
 */
package com.rallerel.imgo.net.entity;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.util.List;

public class PlayerAuthDataEntity implements JsonInterface {

    public User user;
    public int time;
    public List<String> videoDomains;
    public String plId;
    public int previewTime;
    public String videoName;
    public String fstlvlId;
    public String videoId;
    public List<AuthButtons> middle;
    public int default_quality;
    public int qualityEnhanceFilter;
    public String adParams;
    public AuthInfo auth_info;
    public String playableErrCode;
    public int hdcp;
    public int default_quality_force;

    public String clipId;           // 短视频id
    public String seriesId;         // 短视频专辑id
    public AuthButtons freeTryTips; // 试看提示
    public List<PointEntity> point; // 打点

    public List<PlayerAuthRouterEntity> shadowSources;
    public List<PlayerAuthRouterEntity> videoSources;   // 视频源列表

    /**
     * Prints a subset only: auth_info, adParams, playableErrCode, the quality fields and the
     * button tips are left out. Lists print through List.toString, which calls each element's own
     * toString, so sources and points appear in their short forms; null fields print as null.
     */
    @Override
    public String toString() {
        return "PlayerAuthDataEntity{" +
                "user=" + user +
                ", time=" + time +
                ", videoDomains=" + videoDomains +
                ", fstlvlId='" + fstlvlId + '\'' +
                ", videoId='" + videoId + '\'' +
                ", videoName='" + videoName + '\'' +
                ", clipId='" + clipId + '\'' +
                ", seriesId='" + seriesId + '\'' +
                ", shadowSources=" + shadowSources +
                ", videoSources=" + videoSources +
                ", point=" + point +
                '}';
    }

    /**
     * Same fields and toString as LiveSourceEntity.User, but a distinct class, so the two cannot
     * be assigned to each other.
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

    public static class AuthButtons implements JsonInterface {
        public int tag;
        public String title_tip;
        public String title;
        public String desc;
        public String info;

        @Override
        public String toString() {
            return "AuthButtons{" +
                    "tag=" + tag +
                    ", title_tip='" + title_tip + '\'' +
                    ", title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", info='" + info + '\'' +
                    '}';
        }
    }

    public static class PointEntity implements JsonInterface {

        /**
         * Values named for pointType; the class does not check them, so any other number passes
         * through unchanged.
         */
        public static final int TYPE_POINT_START = 1;
        public static final int TYPE_POINT_END = 2;

        public int pointStart;
        public int pointType;

        @Override
        public String toString() {
            return "PointEntity{" +
                    "pointStart=" + pointStart +
                    ", pointType=" + pointType +
                    '}';
        }
    }
}
