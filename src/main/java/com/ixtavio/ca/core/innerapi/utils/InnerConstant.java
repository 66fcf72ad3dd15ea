/*
 * String constants used when filling stat urls and converting click data, grouped into click
 * positions, click results and interaction modes. Values repeat across groups: "9" is both
 * CLICK_POSITION_SHAKE and CLICK_RESULT_WX_NATIVE_PAGE, and "16" both CLICK_POSITION_SWIPE and
 * CLICK_RESULT_OPEN_MAP_CANCEL. A value therefore means something only together with the field it
 * is compared against. ActionUtilities maps the position constants to the interaction modes.
 */
package com.ixtavio.ca.core.innerapi.utils;

/**
 * stat url 替换 或 其他 的 常量类
 */
public class InnerConstant {
    ////////================clickPositionType（点击方式）常量================////////
    /**
     * 点击方式-未知
     * @see #CLICK_INTERACTIVE_MODE_UNKNOWN
     */
    public static final String CLICK_POSITION_QUICK_OPEN = "10";
    /**
     * 点击方式-摇一摇
     * @see #CLICK_INTERACTIVE_MODE_SHAKE
     */
    public static final String CLICK_POSITION_SHAKE = "9";
    /**
     * 点击方式-滑动
     * @see #CLICK_INTERACTIVE_MODE_SLIDE
     */
    public static final String CLICK_POSITION_SWIPE = "16";

    /**
     * A click result value placed ahead of the click result group heading; it is distinct from
     * every other value in this class.
     */
    public static final String CLICK_RESULT_TK_LIVE ="21";

    /**
     * 微信小游戏直接启动到原生页面
     */
    public static final String CLICK_RESULT_WX_NATIVE_PAGE = "9";

    ////////================clickResultType（上报点击区域对应的跳转结果类型）常量================////////
    public static final String CLICK_RESULT_OTHER = "0";
    /**
     * The three map outcomes take consecutive values from 15 to 17.
     */
    public static final String CLICK_RESULT_OPEN_MAP_SUCCESS = "15";
    public static final String CLICK_RESULT_OPEN_MAP_CANCEL = "16";
    public static final String CLICK_RESULT_OPEN_MAP_FAIL = "17";
    /**
     * Its value 18 follows directly after the map outcome values.
     */
    public static final String CLICK_RESULT_CREATE_INSTANT_ICON ="18"; //秒开软件图标
    ////////=======点击方式（InteractionMode）常量=====////////
    /**
     * 点击方式-未知
     * @see #CLICK_POSITION_QUICK_OPEN
     */
    public static final String CLICK_INTERACTIVE_MODE_UNKNOWN = "0";
    /** 点击方式-点击 */
    public static final String CLICK_INTERACTIVE_MODE_CLICK = "1";
    /** 点击方式-摇一摇 */
    public static final String CLICK_INTERACTIVE_MODE_SHAKE = "2";
    /** 点击方式-滑动 */
    public static final String CLICK_INTERACTIVE_MODE_SLIDE = "3";

    ////////=======（InteractiveExt）常量=======//////
    /** 点击类型-预约 */
    public static final String CLICK_POSITION_APPOINTMENT = "7";
    /** 点击类型-导航 */
    public static final String CLICK_POSITION_NAVIGATE = "8";

    ////////=======（click_result_type 微信小游戏恢复到关闭时页面）常量=======//////
    public static final String CLICK_RESULT_RESTORE_APP = "61";
}
