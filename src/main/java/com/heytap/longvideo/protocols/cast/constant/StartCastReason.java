package com.heytap.longvideo.protocols.cast.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 开始投屏的原因
 */

@Retention(RetentionPolicy.SOURCE)
public @interface StartCastReason {
    /**
     * 无投屏
     */
    String NO_CAST = "noCast";

    /**
     * 投屏控制：自动播放下一集
     */
    String CONTROL_AUTO_PLAY_NEXT = "Control.AutoPlayNext";

    /**
     * 投屏控制：切换选集
     */
    String CONTROL_SWITCH_EPISODE = "Control.SwitchEpisode";

    /**
     * 投屏控制：切换分辨率
     */
    String CONTROL_CHANGE_RESOLUTION = "Control.ChangeResolution";

    /**
     * 投屏控制：返回
     */
    String CONTROL_ON_BACK = "Control.OnBack";
    /**
     * 投屏控制：乐播重投
     */
    String CONTROL_RECAST = "Control.ReCast";

    /**
     * 投屏控制：弹窗乐播重投
     */
    String CONTROL_DIALOG_RECAST = "Control.DialogReCast";

    /**
     * 投屏控制：投屏退出
     */
    String CONTROL_QUIT_CAST = "Control.QuitCast";

    /**
     * 投屏控制：后台投屏
     */
    String CAST_BACK = "Cast.Background";

    /**
     * 投屏控制：试播退出投屏
     */
    String CONTROL_TRY_PLAY_QUIT_CAST = "Control.TryPlayQuitCast";

    /**
     * 投屏控制：切换设备
     */
    String CONTROL_SWITCH_DEVICE = "Control.SwitchDevice";

    /**
     * 详情页：自动播放下一集
     */
    String DETAIL_AUTO_PLAY_NEXT = "Detail.AutoPlayNext";
    /**
     * 详情页：切换选集
     */
    String DETAIL_SWITCH_EPISODE = "Detail.SwitchEpisode";

    /**
     * 详情页：切换分辨率
     */
    String DETAIL_CHANGE_RESOLUTION = "Detail.ChangeResolution";

    /**
     * 详情页：乐播重投
     */
    String DETAIL_RECAST = "Detail.ReCast";

    /**
     * 详情页：弹窗乐播重投
     */
    String DETAIL_DIALOG_RECAST = "Detail.DialogReCast";

    /**
     * 详情页：切换设备
     */
    String DETAIL_SWITCH_DEVICE = "Detail.switchDevice";

    /**
     * 详情页：投屏按钮
     */
    String DETAIL_CAST_BUTTON = "Detail.CastButton";

    /**
     * 列表页：投屏按钮
     */
    String LIST_PAGE_CAST = "ListPage.Cast";
    /**
     * 详情页：选择乐链还是异屏
     */
    String DETAIL_ONET_CAST_TYPE = "Detail.EvlaVelType";

}
