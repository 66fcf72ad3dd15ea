package com.ixtavio.ca.core.nativead;

import java.util.Map;

/**
 * 互动创意信息 json: <br/>
 * "interactive":{ "type": "互动类型" (手机震动值为1), "mapData": "互动数据" }
 */
public abstract class Interactive{

    /**
     * 互动广告
     */
    public static final int TYPE_INTERACTION_MAT = 0;

    /**
     *  广告摇一摇
     */
    public static final int TYPE_SHAKE = 1;

    /**
     * 碎窗广告
     */
    public static final int TYPE_BROKEN_WINDOW = 2;

    /**
     * 开屏图片摇一摇
     */
    public static final int TYPE_SPLASH_IMAGE_SHAKE = 10;

    /**
     * 开屏视频摇一摇
     */
    public static final int TYPE_SPLASH_VIDEO_SHAKE = 11;

    /**
     * 在信息流广告图片列表互动创意
     */
    public static final int TYPE_IMAGE_LIST = 17;

    /**
     * 在信息流广告视频列表互动创意
     */
    public static final int TYPE_VIDEO_IMAGE_LIST = 33;

    /**
     * 信息流广告文字列表互动创意
     */
    public static final int TYPE_TEXT_LIST = 16;

    /**
     * 开屏滑一滑
     */
    public static final int TYPE_SPLASH_SWIPE = 23;

    /**
     * 互动创意类型
     * @return 类型
     */
    public abstract int getType();

    /**
     *  hover广告出现倒计时(毫秒)
     * @return 毫秒数
     */
    public abstract int getHoverAppearCountDown();

    /**
     * 获取hover逐渐消失增加的时间
     * @return 毫秒数
     */
    public abstract int getHoverFadeCountDown();

    /**
     * 获取hover广告在曝光的多少的时候认为是有效曝光（单位：%)
     * @return 比例（大于0且小于100）
     */
    public abstract int getHoverValidPercent();

    /**
     * 获取重力加速度（需要控制触发摇一摇的激烈程度）
     * @return 重力加速度
     */
    public abstract float getAcceleration();

    /**
     * 三轴加速度传感器的读取间隔
     * @return 间隔毫秒数
     */
    public abstract int getAccRecInterval();

    /**
     * 获取主标题
     * @return 主标题，文本
     */
    public abstract String getMainTitle();

    /**
     * 获取副标题
     * @return 副标题，文本
     */
    public abstract String getSubTitle();

    /**
     * 获取摇一摇触发间隔
     * @return 时间毫秒数
     */
    public abstract int getShakeWaitTimeMill();

    /**
     * 获取广告曝光统计方式 //1:像素级曝光;2:可见面积曝光
     * @return 1或者2
     */
    public abstract int getAdExposeMeasure();

    /**
     * titleTextColor 标题颜色: 0:黑色;1:白色
     * @return 0或者1
     */
    public abstract String getTitleTextColor();

    /**
     * 获取偏转度数
     * @return 度数
     */
    public abstract int getSlideOffsetAngle();

    /**
     * 获取直线距离
     * @return 距离
     */
    public abstract int getSlideStraightDistance();

    /**
     * 获取加速度
     * @return 加速度
     */
    public abstract int getAccelerationOld();

    /**
     * 获取摇一摇方式
     * 摇一摇方式，1：震动，2：摇晃，3：摇晃+震动
     * @return 摇一摇方式
     */
    public abstract int getShakeMethod();

    /**
     * 摇一摇mapdata对象
     * @return map数据对象
     */
    public abstract Map<String, String> getMapData();

    /**
     * 碎窗广告出现倒计时
     * @return 毫秒数
     */
    public abstract long getBrokenWindowAppearCountDown();

    /**
     * 碎窗广告json
     * @return json
     */
    public abstract String getBrokenWindowMat();

    /**
     * 碎窗广告宽
     * @return 宽px
     */
    public abstract int getBrokenWindowMatWidth();

    /**
     * 碎窗广告高
     * @return 高px
     */
    public abstract int getBrokenWindowMatHeight();

    /**
     * 碎窗广告视频时长
     * @return 毫秒
     */
    public abstract int getBrokenWindowMatDuration();

    /**
     * 碎窗广告缓存比例
     * @return 比例
     */
    public abstract int getBrokenWindowCachePercent();
}
