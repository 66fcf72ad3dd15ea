/*
 * Reports statistics events for the Mine module through ModelStat: entry clicks, history and
 * collection edits, assistant messages, switches, mobile-download settings, sign-in and task
 * toasts. Each public method builds a page stat for a fixed or given page id, sets the event group
 * and id, adds its fields and reports immediately; no state is kept. The two go2NextModule
 * overloads look up registration from the login service and pass it to one private click reporter.
 * The sign-in methods read the button text and entry type from SignInEntranceConfigManager at
 * report time. Most events send an empty spageID.
 */
package com.heytap.mid_kit.common.stat_impl;

import android.content.Context;

import com.heytap.config.business.SignInEntranceConfigManager;
import com.heytap.mid_kit.common.network.operator.SmallVideoConstantsOperator;
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import java.util.List;

import app.service.ServiceRouter;

/**
 * 我的 模块统计辅助类
 */
public class MineModelStatUtils {

    /**
     * Public string constants for callers. The report methods below send their string arguments
     * unchanged, so whichever value is passed is recorded verbatim.
     */
    public static final String EN_ENTRY_MESSAGE = "messageEntry";
    public static final String EN_CUSTOMENTER = "customEnter";
    public static final String EN_MYSIGNSTATE = "mysignState";
    public static final String EN_MYCOLLECTION = "myCollection";
    public static final String EN_MYHISTORY = "myHistory";
    public static final String EN_MYLIKE = "myLike";
    public static final String EN_ACCOUNTSETTINGS = "accountsettings";
    public static final String EN_MANGGUOVIP = "mangguovip";
    public static final String EN_MYMESSAGE = "myMessage";
    public static final String EN_POINTSMALL = "Points Mall";
    public static final String EN_MYCRYSTAL = "mycrystal";
    public static final String EN_TASKCENTER = "Taskcenter";
    public static final String EN_SETTING = "setting";
    public static final String EN_FEEDBACK = "feedback";
    public static final String EN_ABOUT = "about";
    public static final String EN_APPVERSION = "appVersion";
    public static final String EN_APPVERSIONUPDATEABLE = "appVersionUpdateable";
    public static final String EN_CLEARCACHE = "clearCache";
    public static final String EN_ACCOUNTHELP = "accounthelp";
    public static final String EN_PERSONALINFO = "personalInfo";
    public static final String EN_ACCOUNTINFO = "accountInfo";
    public static final String EN_MODIFYINFORMATION = "modifyinformation";
    public static final String EN_THIRDPARTYLIST = "thirdPartyList";
    public static final String EN_CLOSEACCOUNT = "closeaccount";
    public static final String EN_USERPOLICY = "userPolicy";
    public static final String EN_PRIVATEPOLICY = "privatePolicy";
    public static final String EN_ABOUTVIDEOSETTINGS = "aboutvideosettngs";
    public static final String EN_BASICPRIVATEPOLICY = "basicPrivatePolicy";
    public static final String EN_UNSUBSCRIBE = "unsubscribe";

    public static final String ASSISTANT_MSG_TYPE_WORD = "word";
    public static final String ASSISTANT_MSG_TYPE_PIC_BUTTON = "picbutton";
    public static final String ASSISTANT_MSG_TYPE_WORD_BUTTON = "wordbutton";
    public static final String ASSISTANT_MSG_TYPE_VIDEO = "video";

    /**
     * Switch names. chooseSwitch sends its type argument under "type" unchanged.
     */
    public static final String TEENMODE_SWITCH = "teenMode";
    public static final String PUSH_SWITCH = "push";
    public static final String AUTOPLAY_SWITCH = "autoPlay";
    public static final String AUTOCONTINUOUS_SWITCH = "autoContinuous";
    public static final String AUTONEXT_SWITCH = "autoNextPlay";
    public static final String ONLINEVIDEO_SWITCH = "onlineVideo";
    public static final String PERSONALIZEDRECOMMENDATION_SWITCH = "personalizedRecommendation";

    /**
     * Placeholder for page-stat numeric arguments that an event leaves unset.
     */
    public static final int UNKNOWN = -1;

    /**
     * 下一跳判断（查询是否是注册状态）
     */
    public static void go2NextModule(Context context, String sPageId, String pageId, String enterName, int position, String pageUrl, String activityId) {
        // Registration is queried when the event fires and sent as 1 or 0. This overload sends
        // pageUrl and activityId with an empty update status.
        boolean isLogin = ServiceRouter.getService(IUniformLoginService.class).isRegistered();
        minePageItemClick(context, sPageId, pageId, isLogin? 1: 0, enterName, position, pageUrl, activityId, "");
    }

    public static void go2NextModule(Context context, String spageID, String pageId, String enterName, String updateStatus, int position) {
        // This overload sends the update status with empty pageUrl and activityId.
        boolean isLogin = ServiceRouter.getService(IUniformLoginService.class).isRegistered();
        minePageItemClick(context, spageID, pageId, isLogin ? 1 : 0, enterName, position, "", "", updateStatus);
    }

    /**
     * 点击事件公共方法
     **/
    private static void minePageItemClick(Context context, String spageID, String pageId, int isLogged, String enterName, int position, String pageUrl, String activityId, String updateState) {
        // Shared body for both go2NextModule overloads. enterID is always empty, and the caller's
        // position fills the last page argument.
        ModelStat.createPage(context, pageId, UNKNOWN, "-1", position)
                .setEventGroup("10005")
                .setEventId("20180080")
                .putInt("isLogged", isLogged)//0表示未登陆，1表示登陆
                .put("enterID", "")
                .put("enterName", enterName)//入口名字
                .put("pageUrl", pageUrl)
                .put("activityId", activityId)
                .put("spageID", spageID)
                .put("updateStatus", updateState)
                .report();
    }

    public static void statMyMsgItemClick(Context context, String pageId, int isLogged, String enterName, int position, int hasRedDot,int num) {
        // Same event group and id as minePageItemClick, but the caller supplies isLogged directly.
        // The red-dot state and count go under highlight and highlighttype, and spageID is empty.
        ModelStat.createPage(context, pageId, UNKNOWN, "-1", position)
                .setEventGroup("10005")
                .setEventId("20180080")
                .putInt("isLogged", isLogged)//0表示未登陆，1表示登陆
                .put("enterID", "")
                .put("enterName", enterName)//入口名字
                .putInt("highlight", hasRedDot)
                .putInt("highlighttype", num)
                .put("spageID", "")
                .report();
    }

    public static void clickFollowEntry(Context context) {
        // Unlike the other events here, spageID is fixed to "4001".
        ModelStat.createPage(context, "7003", UNKNOWN, "-1", UNKNOWN)
                .setEventGroup("10005")
                .setEventId("20180177")
                .put("spageID", "4001")
                .report();
    }

    /**历史浏览删除埋点*/
    public static void historyDeleteClick(Context context,List<HistoryMode> successList,int longVideoCount) {

        // The total starts from the long-video count and grows by the list size. smallCount covers
        // items whose content type isSmallVideo accepts, and shortCount is the rest of the list.
        // Example: 5 items with 2 small and longVideoCount 3 give deleteCount 8, smallCount 2,
        // shortCount 3 and longCount 3.
        int totalcount = longVideoCount;
        int smallcount=0;
        int shortcount=0;
        // A null or empty list leaves smallCount and shortCount at 0 and deleteCount equal to
        // longVideoCount.
        if (successList!=null && !successList.isEmpty()) {
            totalcount+=successList.size();
            for (HistoryMode success : successList) {
                if (SmallVideoConstantsOperator.isSmallVideo(success.getContentType())) {
                    smallcount++;
                }
            }
            shortcount=successList.size()-smallcount;
        }
        ModelStat.createPage(context, "4002", UNKNOWN, "-1", UNKNOWN)
                .setEventGroup("10005")
                .setEventId("20210002")
                .putInt("deleteCount", totalcount)//删除总数
                .putInt("smallCount", smallcount)//删除微视数
                .putInt("shortCount", shortcount) //删除短视数
                .putInt("longCount", longVideoCount) //删除追剧 个数
                .put("spageID", "")//父页面ID
                .report();
    }

    /**历史浏览编辑*/
    public static void historyEditClick(Context context) {
        // Shares page "4002" with historyDeleteClick under a different event id; enterName is
        // fixed to "editor".
        ModelStat.createPage(context, "4002", UNKNOWN, "-1", UNKNOWN)
                .setEventGroup("10005")
                .setEventId("20210001")
                .put("enterName", "editor")
                .put("spageID", "")//父页面ID
                .report();
    }

/**收藏编辑*/
public static void collectEditClick(Context context) {
    // Same shape as historyEditClick, for page "4004" with its own event id.
    ModelStat.createPage(context, "4004", UNKNOWN, "-1", UNKNOWN)
            .setEventGroup("10005")
            .setEventId("20210003")
            .put("enterName", "editor")
            .put("spageID", "")//父页面ID
            .report();
}

    /**我的消息 助手删除次数*/
    public static void assistantMsgDeleteClick(Context context, int deleteCount) {
        // deleteCount is sent as the caller counted it.
        ModelStat.createPage(context, "4011", UNKNOWN, "-1", UNKNOWN)
                .setEventGroup("10005")
                .setEventId("20210006")
                .putInt("deleteCount", deleteCount)//删除总数
                .put("spageID", "")//父页面ID
                .report();
    }

    /**我的消息 助手编辑*/
    public static void assistantMsgEditClick(Context context) {
        // Same page as assistantMsgDeleteClick; enterName is fixed to "editor".
        ModelStat.createPage(context, "4011", UNKNOWN, "-1", UNKNOWN)
                .setEventGroup("10005")
                .setEventId("20210005")
                .put("enterName", "editor")
                .put("spageID", "")//父页面ID
                .report();
    }

    /**
     * @param type 种类
     * @param isOpen 是否开启
     * @param position 顺序
     */
    public static void chooseSwitch(Context context, int isOpen, String type, int position) {
        // isOpen, type and position come straight from the caller.
        ModelStat.createPage(context, "4010", UNKNOWN, "-1", position)
                .setEventId("20180102")
                .setEventGroup("10005")
                .putInt("isOpen", isOpen)
                .put("type", type)//具体开关名称
                .put("spageID", "")
                .report();
    }

    /** 功能开关状态 */
    public static void funcitionSwitchStatus(Context context, boolean isAldaTec, boolean is4GBuyClient, int autoPlayMode) {
        // isAldaTec is sent under teenMode and is4GBuyClient under push, each as the string "1" or
        // "0"; autoPlayMode is sent as an integer.
        ModelStat.createPage(context, "4010", UNKNOWN, "-1", UNKNOWN)
                .setEventId("20180103")
                .setEventGroup("10005")
                .put("teenMode", isAldaTec ? "1" : "0")//青少年
                .put("push", is4GBuyClient ? "1" : "0")//push开启
                .putInt("autoPlay", autoPlayMode)//自动播放开关
                .put("spageID", "")
                .report();
    }

    /**
     * 移动网络下下载
     */
    public static void mobileDownloadSwitchClick(Context context, String source, String state) {
        // This event and settingEnableMobileDownload use page "4006" with group "10011" rather
        // than "10005"; source and state are sent unchanged.
        ModelStat.createPage(context, "4006", UNKNOWN, "-1", UNKNOWN)
                .setEventGroup("10011")
                .setEventId("20190017")
                .put("source", source)
                .put("state", state)
                .put("spageID", "")
                .report();
    }

    /**
     * 设置 中允许使用移动网络下载
     */
    public static void settingEnableMobileDownload(Context context, String click) {
        // click is sent as given.
        ModelStat.createPage(context, "4006", UNKNOWN, "-1", UNKNOWN)
                .setEventGroup("10011")
                .setEventId("20190018")
                .put("click", click)
                .put("spageID", "")
                .report();
    }

    // 我的页签到
    public static void reportSignButtonShow(Context context, String isLogin) {
        // The button text is read from the sign-in config when the event fires, so it reflects the
        // config current at that moment.
        String buttonText = SignInEntranceConfigManager.INSTANCE.getButtonContent();
        ModelStat.createPage(context, "4001", UNKNOWN, "-1", UNKNOWN)
                .setEventGroup("10005")
                .setEventId("20180086")
                .put("signState", isLogin)
                .put("spageID", "")
                .put("buttonContent", buttonText)
                .report();
    }

    // 我的页签到
    public static void reportSignButtonClick(Context context, String isLogin, String jumpUrl) {
        SignInEntranceConfigManager instance = SignInEntranceConfigManager.INSTANCE;
        int signInEntryType = instance.getEntryType();
        String jumpLink = instance.getJumpLink();
        String buttonText = instance.getButtonContent();

        // Entry type 0 replaces the link with "sdk", type 1 keeps the caller's jumpUrl, and any
        // other type reports the configured jump link. Example: type 2 with a configured link
        // reports that link, whatever jumpUrl was passed.
        if (signInEntryType == 0) {
            jumpUrl = "sdk";
        } else if (signInEntryType != 1) {
            jumpUrl = jumpLink;
        }

        ModelStat.createPage(context, "4001", UNKNOWN, "-1", UNKNOWN)
                .setEventGroup("10005")
                .setEventId("20180087")
                .put("signState", isLogin)
                .put("spageID", "")
                .putInt("type", signInEntryType)
                .put("jumpLink", jumpUrl)  // 点击后跳转链接
                .put("buttonContent", buttonText)
                .report();
    }

    // 任务完成提示框点击
    public static void reportTaskFinishToastClick(Context context, int position, String taskId, String jumpUrl, String isLogin) {
        // isLogin is sent under registerState. The click event adds pageUrl, which the show event
        // lacks.
        ModelStat.createPage(context, "4001", UNKNOWN, "-1", position)
                .setEventGroup("10005")
                .setEventId("20180085")
                .put("taskID", taskId)
                .put("pageUrl", jumpUrl)  // 跳转url
                .put("registerState", isLogin)
                .put("spageID", "")
                .report();
    }

    // 任务完成提示框曝光
    public static void reportTaskFinishToastShow(Context context, int position, String taskId, String isLogin) {
        // Same fields as reportTaskFinishToastClick, without pageUrl, under the show event id.
        ModelStat.createPage(context, "4001", UNKNOWN, "-1", position)
                .setEventGroup("10005")
                .setEventId("20180084")
                .put("taskID", taskId)
                .put("registerState", isLogin)
                .put("spageID", "")
                .report();
    }
}
