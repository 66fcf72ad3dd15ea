/*
 * Holds the member status bar data as public fields: login state, user name and logo, VIP icon,
 * tips, expiry and button texts, plus a list of member channel entries with a poster, titles and a
 * jump URL.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

import java.util.List;

/**
 * @ClassName : LongVipStatusBean
 * @Description : 会员状态栏
 */

public class LongVipStatusBean {

    //0：未登录;
    //      1：已登录;
    //      2：已是会员
    public int      loginStatus;
    public String nickName;
    public String logo;
    public String vipIcon;
    public String tips;
    public String expireTime;
    public String buttonTips;
    public String buttonLabel;
    public List<ChannelInfoBean>  channelInfoList;

    /**  判断是否已登录并且是会员**/
    public boolean isLoginAndVip(){

        // Only loginStatus 2 counts; 0, 1 or any other value returns false.
        return loginStatus==2;
    }

    /**
     * @ClassName : ChannelInfoBean
     * @Description : 会员频道列表
     */

    public static class  ChannelInfoBean{
        public String  posterImg;
        public String  title;
        public String  subTitle;
        public String jumpUrl;


    }
}
