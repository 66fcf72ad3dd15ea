/*
 * Lists the reasons a video playback stops, each pairing a short machine value with a Chinese
 * description.
 */
package com.heytap.yoli.axelladapter.playable.constants;

/**
 * 停止方式
 *
 */
public enum StopMode {
    //下滑进入视频
    ROLL_DOWN("roll_down", "下滑进入视频"),
    //上滑进入视频
    ROLL_UP("roll_up", "上滑进入视频"),
    //超时销毁
    OVER_TIME("overtime", "超时销毁"),
    //进入个人主页
    ENTER_PROFILE("enter_profile", "进入个人主页"),
    //退出内流，包含回到外流
    LEAVE("leave", "退出内流，包含回到外流"),
    //点击相关视频
    CLICK("click", "点击相关视频"),
    //自动完播播下一个
    FINISH("finish", "自动完播播下一个"),
    //退后台
    RETURN_HOME_PAGE("return_homepage", "退后台"),
    //下拉刷新
    REFRESH("refresh", "下拉刷新"),
    //覆盖其他触发播放结束的场景
    OTHERS("others", "覆盖其他触发播放结束的场景"),
    //未定义的停止方式
    TODO("NULL", "未定义");

    private String mDescribe;
    private String mValue;

    StopMode(String value, String describe) {
        this.mDescribe = describe;
        this.mValue = value;
    }

    public String getDescribe() {
        return mDescribe;
    }

    public String getValue() {
        return mValue;
    }

    /**
     * toString yields the description, so logging RETURN_HOME_PAGE prints its Chinese text rather
     * than "return_homepage".
     */
    @Override
    public String toString() {
        return this.getDescribe();
    }
}
