package com.ixtavio.feed.nativead;

/**
 * 广告动作接口。<br>
 * This action is hit when the user clicks.
 */
public abstract class Action{
    /**
     * 默认触发类型<br>
     * The default action is hit when the user clicks.
     */
    public static final int TRIGGER_DEFAULT_TYPE = 0;
    /**
     * 自动触发安装<br>
     * It is automatically installed after user clicked
     */
    public static final int TRIGGER_INSTALL_AUTO_TYPE = 1;
    /**
     * 内跳WEB动作<br>
     * Internal WebView Action
     */
    public static final int TYPE_WEB = 1;
    /**
     * DEEPLINK动作<br>
     * Deeplink Action
     */
    public static final int TYPE_DEEPLINK = 2;
    /**
     * 即应用类型<br>
     * Instant App Action
     */
    public static final int TYPE_INSTANT_APP = 3;
    /**
     * 转化页类型<br>
     * Conversion Page Action
     */
    public static final int TYPE_CONVERSION = 4;
    /**
     * 微信小程序类型<br>
     * WeChat Mini program Action
     */
    public static final int TYPE_WX_MINI_PROGRAM = 5;

    /**
     * 广告主直播间类型<br>
     * Advertiser live room action
     */
    public static final int TYPE_TK_LIVE = 6;

    /**
     * Another action kind, outside the four types that the getType documentation lists. Its value
     * continues the TYPE_ sequence, so it has to stay distinct from 1 to 6. Note that TYPE_WEB
     * shares the value 1 with TRIGGER_INSTALL_AUTO_TYPE, but the two belong to separate fields
     * (getType versus getTriggerType), so they never collide.
     */
    public static final int TYPE_WX_NATIVE_PAGE = 7;

    /**
     * 可执行操作，操作如下：<br>
     * an operation to perform,which is as following types:
     * <ul>
     *     <li>{@link #TYPE_WEB}</li>
     *     <li>{@link #TYPE_DEEPLINK}</li>
     *     <li>{@link #TYPE_INSTANT_APP}</li>
     *     <li>{@link #TYPE_CONVERSION}</li>
     * </ul>
     *
     * @return  {@link #isExecutable()} 返回true前提下返回以上类型
     */
    public abstract int getType();

    /**
     * DEEPLINK以及即应用操作对应的{@link #isExecutable()} 返回true，对于其它情况返回null<br>
     * Return deeplink value for {@link #TYPE_DEEPLINK} and instant value for {@link #TYPE_INSTANT_APP},
     * return null for other type.
     *
     * @return  动作跳转链接<br>Action for link
     */
    public abstract String getDeeplinkUrl();

    /**
     * 网页操作或者转化页对应的{@link #isExecutable()} 返回true。<br>
     * Return link value for {@link #TYPE_WEB} and conversion value for {@link #TYPE_CONVERSION},
     * return null for other type.
     *
     * @return  动作跳转链接<br>Action for link
     */
    public abstract String getTargetUrl();

    /**
     * 即应用操作对应的{@link #isExecutable()} 返回true，对于其它情况返回null<br>
     * Return instant value for {@link #TYPE_INSTANT_APP},
     * return null for other type.
     *
     * @return  动作跳转链接<br>Action for link
     */
    public abstract String getInstantAppUrl();

    /**
     * 判断是否可以执行操作<br>
     * Determine whether an action can be performed.
     *
     * @return  返回true则可以执行操作，否则不能。<br>
     * if it is true,a action can performed and other judgement not.
     */
    public abstract boolean isExecutable();

    /**
     * 是否必须跳转普通落地页，判断{@link #isExecutable()} ，为true时必跳<br>
     * Determine whether an action must skip a normal landing page,if the return value is true,judge {@link #isExecutable()} .
     *
     * @return  为true时必跳<br>if it is true,judge {@link #isExecutable()}.
     */
    public abstract boolean isWebNecessary();

    /**
     * 是否来自市场DP（仅针对下载动作）<br>
     * Is it the from agent(only for download action).
     *
     * @return 是否来自DP的标志位<br>flag it is the from agent.
     */
    public abstract boolean isMarketDp();

    /**
     * 动作对应的应用包名<br>
     * Package name of the target application.
     *
     * @return 应用包名<br>package name
     */
    public abstract String getPackageName();

    /**
     * 触发类型<br>
     * Trigger type
     *
     * @return 触发类型<br>
     * {@link #TRIGGER_DEFAULT_TYPE}, {@link #TRIGGER_INSTALL_AUTO_TYPE}<br>
     */
    public abstract int getTriggerType();

    /**
     * 即应用拉起标识<br>
     *
     * @return instant_create_icon value<br>
     */
    public abstract String getInstantCreateIcon();

    /**
     * 轻游戏直播唯一ID
     * @return
     */
    public abstract String getTkRequestId();

    /**
     * 轻游戏跳转id，用于打点上报
     * @return
     */
    public abstract String getClientTraceId();

    /**
     * 轻游戏房间号
     * @return
     */
    public abstract String getTkRoomId();

    /**
     * 轻游戏广告位置
     * @return
     */
    public abstract int getTkPosition();

    /**
     * 轻游戏透传信息
     * @return
     */
    public abstract String getTkTrans();

    /**
     * Extra information for the WeChat mini program. It goes together with the program id and path
     * below when the type is TYPE_WX_MINI_PROGRAM. For any other type, implementations may return
     * null.
     */
    public abstract String getWxExtInfo();

    /**
     * Identifier of the WeChat mini program to open. It is only meaningful for
     * TYPE_WX_MINI_PROGRAM.
     */
    public abstract String getWxMiniProgramId();

    /**
     * Page path inside the mini program given by getWxMiniProgramId.
     */
    public abstract  String getWxMiniProgramPath();
}
