/*
 * Plain data holder for one VIP exchange activity's configuration, and the response type of
 * getVipExchangeConfig. It keeps the activity id, dialog type, picture, jump target with an H5
 * fallback, a start/end time window and a user-condition string. Some fields are public and read
 * directly; the others are private behind getter/setter pairs. A static nested class holds three
 * boolean user flags.
 */
package com.heytap.longvideo.activity.webservice.bean;

public class VipExchangeConfigEntity {

    /**
     * 活动id
     */
    private String activityId;
    /**
     * 活动类型
     */
    public String dialogType;
    
    /**
     * Public like dialogType and detailTopdocID, so none of the three has an accessor; callers
     * read and assign the field itself.
     */
    public String sid;
    /**
     * 详情topDocId
     */
    public String detailTopdocID;
    /**
     * 图片url
     */
    private String picUrl;
    /**
     * 跳转类型
     */
    private int jumpType;
    /**
     * 跳转地址
     */
    private String jumpUrl;
    /**
     * h5兜底
     */
    private String backupH5Url;
    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 结束时间
     */
    private long endTime;
    /**
     * 用户条件
     */
    private String userTypeCondition;
    
    /**
     * Static, so it can be created without an outer instance; each flag defaults to false until
     * set, and the snake_case names stand as written.
     */
    public static class UserConditionEntity {
        /**
         * 是否开会员
         */
        private boolean video_vip;
        /**
         * mongo是否开会员
         */
        private boolean mongo_video_vip;
        /**
         * 原login状态
         */
        private boolean loginStatus;

        public boolean isVideo_vip() {
            return video_vip;
        }

        public boolean isMongo_video_vip() {
            return mongo_video_vip;
        }

        public boolean isLoginStatus() {
            return loginStatus;
        }

        public void setVideo_vip(boolean video_vip) {
            this.video_vip = video_vip;
        }

        public void setMongo_video_vip(boolean mongo_video_vip) {
            this.mongo_video_vip = mongo_video_vip;
        }

        public void setLoginStatus(boolean loginStatus) {
            this.loginStatus = loginStatus;
        }
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Zero when never set, since the field is a primitive int.
     */
    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getBackupH5Url() {
        return backupH5Url;
    }

    public void setBackupH5Url(String backupH5Url) {
        this.backupH5Url = backupH5Url;
    }

    /**
     * Both times are primitive longs and default to 0; this class neither checks their order nor
     * fixes their unit.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Kept as a raw String; nothing here parses it into UserConditionEntity.
     */
    public String getUserTypeCondition() {
        return userTypeCondition;
    }

    public void setUserTypeCondition(String userTypeCondition) {
        this.userTypeCondition = userTypeCondition;
    }
}
