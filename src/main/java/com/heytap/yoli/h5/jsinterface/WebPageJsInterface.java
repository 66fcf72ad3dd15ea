/*
 * Connects an H5 page in a WebView to native features: the public methods marked
 * @JavascriptInterface are called from page script, and the other public methods are called by the
 * hosting screen. The host first supplies state through setUrl, setActivity, registerBackAction,
 * setPageMenuInfoCallback and setHorizontalScrollChecker, and the script-facing methods read that
 * state later. Many script calls are gated by the domain whitelist on mUrl, by checkJumpUrl and by
 * the lock-screen check in ShowOnLock. Results of background work go back to the page by loading
 * "javascript:callback(...)" URLs on the main thread. Native-to-page queries use
 * evaluateJavascript and drop their results once the activity is finishing.
 */
package com.heytap.yoli.h5.jsinterface;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.heytap.browser.tools.util.NetworkUtils;
import com.heytap.common.json.JsonArray;
import com.heytap.common.json.JsonObject;
import com.heytap.common.json.JsonUnified;
import com.heytap.common.utils.StringExtendsKt;
import com.heytap.common.utils.StringUtils;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.config.business.h5.DomainWhiteListManager;
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy;
import com.heytap.mid_kit.common.jsapi.JsApiHelper;
import com.heytap.mid_kit.common.player.playreport.H5PlayRecorderManager;
import com.heytap.mid_kit.common.player.playreport.dailyrecord.DailyVideoRecordModel;
import com.heytap.mid_kit.common.share.WxShare;
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel1PermissionStrategy;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel2PermissionStrategy;
import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskData;
import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskRecord;
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService;
import com.heytap.yoli.commoninterface.share.model.ShareInfo;
import com.heytap.yoli.commoninterface.shortvideo.utils.ShareInfoHelper;
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider;
import com.heytap.yoli.component.db.collection.CollectionHelper;
import com.heytap.yoli.component.db.collection.DataType;
import com.heytap.yoli.component.extendskt.ContextExtKt2;
import com.heytap.yoli.component.jump.constants.ArouterConstants;
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;
import com.heytap.yoli.component.utils.ActivityUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.SystemBarUtils;
import com.heytap.yoli.component.utils.ShowOnLock;
import com.heytap.yoli.h5.HtmlDetailActivityN;
import com.heytap.yoli.h5.PictureOptionsDialog;

import app.AppContextHolder;
import app.common3.BuildFlags;
import app.log4.YoliLog;
import app.navigation.TimestampStore;
import app.service.ServiceRouter;
import app.share.dialog.ShareDialogHelper;

import h5.menu.H5MenuCallback;
import h5.menu.H5PageMenuBean;

import scroll.HorizontalScrollChecker;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import jsaction.BrowserLauncher;
import app.webview2.CalendarAlarmBridge;
import app.webview2.SystemNotificationUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Holds the state of one page. The activity field is shared by many methods and can be filled
 * lazily by checkActivity or shouldNotCallBack.
 */
public class WebPageJsInterface extends BaseJsInterface {
    private static final String TAG = "WebPageJsInterface";
    private static final String WEB_PIC_OPTIONS_DIALOG_TAG = "web_pic_options";
    /**
     * Format pattern filled by processKeyBoard. For example, a height of 300 produces
     * "OppoWebPage.processKeyboard(300)".
     */
    private static final String KEYBOARD_METHOD = "OppoWebPage.processKeyboard(%d)";

    /**
     * Set by setActivity, or filled from the web view context by checkActivity and
     * shouldNotCallBack. showToast, jumpPrivacy and finishH5Page read it as it stands.
     */
    private Activity activity;
    private H5MenuCallback menuInfoCallback;
    private FragmentManager mFragmentManager;
    /**
     * Derived only by the two-argument setUrl from the leaveConfirm query parameter.
     * isSupportH5ToDetain reports it.
     */
    private boolean supportToDetain;
    private HorizontalScrollChecker mHorizontalScrollChecker;
    /**
     * Created on the first savePicture call and reused by later dialogs. It is released and set to
     * null when the container view detaches from its window.
     */
    private PictureOptionsDialog.DownloadController mDownloadHelper;
    @Nullable
    private Function0<Unit> backAction = null;
    /**
     * Taken once, when the object is built, from the shared H5 play recorder. getDailyVideoNum
     * queries it.
     */
    private DailyVideoRecordModel mDailyVideoRecordModel = H5PlayRecorderManager.INSTANCE.getPlayRecorder()
            .getDailyVideoRecordModel();

    /**
     * Receives the boolean parsed from the result of an evaluated page script.
     */
    public interface BooleanCallback {
        void onResult(boolean result);
    }

    public WebPageJsInterface(BaseJsApiProxy proxy) {
        super(proxy);
        // The proxy's web view context must be a FragmentActivity, or this cast throws
        // ClassCastException. share shows its dialog through this fragment manager.
        mFragmentManager = (((FragmentActivity) mJsApiProxy.getWebViewContext())).getSupportFragmentManager();
    }

    public void setHorizontalScrollChecker(HorizontalScrollChecker checker) {
        mHorizontalScrollChecker = checker;
    }

    /**
     * Field initializers run after the superclass constructor, so this starts as the proxy's URL
     * at construction. Every whitelist check reads this field, so setUrl changes what later calls
     * may do.
     */
    private String mUrl = mJsApiProxy.getUrl();

    /**
     * Stays null until the two-argument setUrl runs. checkJumpUrl treats null or empty as allowed.
     */
    private String mJumpUrl = null;

    /**
     * Replaces only the page URL. mJumpUrl and supportToDetain keep their values.
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url, String jumpUrl) {
        this.mUrl = url;
        this.mJumpUrl = jumpUrl;
        try {
            Uri mUri = Uri.parse(url);
            // Android's getQueryParameter throws UnsupportedOperationException on non-hierarchical
            // URIs such as "mailto:x", so those are mapped to "" first.
            String leaveConfirm = mUri.isHierarchical() ? mUri.getQueryParameter("leaveConfirm") : "";
            supportToDetain = "1".equals(leaveConfirm);
        } catch (Exception e) {
            supportToDetain = false;
            YoliLog.info(TAG, "setUrl illegal url:%s", url);
        }
    }

    //有无需要确认弹窗
    public void getLeaveConfirmDialogStatus(final BooleanCallback callback) {
        // parseBoolean gives true only for the text "true", in any letter case. Null or any other
        // result counts as false.
        mJsApiProxy.evaluateJavascript("getLeaveConfirmDialogStatus()", result -> {
            // Results that arrive while the activity is finishing are dropped, so the callback
            // never runs on a closing screen.
            if (shouldNotCallBack()) {
                return;
            }
            boolean shouleHide = Boolean.parseBoolean(result);
            if (callback != null) {
                callback.onResult(shouleHide);
            }
        });
    }

    //有无需要确认弹窗
    public void isShouldShow(final BooleanCallback callback) {
        // Same flow as getLeaveConfirmDialogStatus, but it asks the page's getLeaveConfirmStatus
        // function.
        mJsApiProxy.evaluateJavascript("getLeaveConfirmStatus()", result -> {
            if (shouldNotCallBack()) {
                return;
            }
            boolean shouldShow = Boolean.parseBoolean(result);
            if (callback != null) {
                callback.onResult(shouldShow);
            }
        });
    }

    //是否支持需要确认弹窗
    public boolean isSupportH5ToDetain() {
        return supportToDetain;
    }

    //通知业务方点击返回箭头
    public void notifyBackClick2H5(final BooleanCallback callback) {
        // Tells the page that the client back arrow was pressed. The boolean the page returns is
        // passed on with the same finishing-activity and null-callback guards.
        mJsApiProxy.evaluateJavascript("javascript:heytapClientCall.clickClientBackBtn()", result -> {
            if (shouldNotCallBack()) {
                return;
            }
            boolean shouleHide = Boolean.parseBoolean(result);
            if (callback != null) {
                callback.onResult(shouleHide);
            }
        });
    }

    //显示确认弹窗
    public void showLeaveConfirm() {
        // Sent through loadUrl as a javascript: URL, so no result comes back to native code.
        mJsApiProxy.loadUrl("javascript:showLeaveConfirm()");
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fills activity only when it is still null. The cast assumes the web view context is an
     * Activity.
     */
    private void checkActivity() {
        if (activity == null) {
            activity = (Activity) mJsApiProxy.getWebViewContext();
        }
    }

    public void processKeyBoard(int keyBoardHeight) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        final String script = String.format(Locale.US, KEYBOARD_METHOD, keyBoardHeight);
        if (mJsApiProxy.getContainerView() != null) {
            // Posting to the container view runs the script on its UI thread. If there is no
            // container view, nothing is sent.
            mJsApiProxy.getContainerView().post(new Runnable() {
                @Override
                public void run() {
                    mJsApiProxy.evaluateJavascript(script);
                }
            });
        }
    }

    //通知弹出原生分享弹窗
    @JavascriptInterface
    public void share(String json) {
        // Older pages call this overload, which uses share type 6.
        share(json, 6);
    }

    //通知弹出原生分享弹窗,防止js不兼容时出问题，新增了一个参数
    @JavascriptInterface
    @UnifiedJsApi(category = "Share", name = "sharePage", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void share(String json, int type) {
        if (mFragmentManager == null) {
            YoliLog.info(WEB_PIC_OPTIONS_DIALOG_TAG, "parameter mFragmentManager in share method  not be null");
            return;
        }
        // A null result is handled inside showShareDialog. Exceptions from showing the dialog are
        // caught and logged so they do not escape back into the script call.
        ShareInfo shareInfo = ShareInfoHelper.parseShareInfo(json);
        try {
            showShareDialog(mFragmentManager, shareInfo, type);
        } catch (Exception e) {
            YoliLog.info(WEB_PIC_OPTIONS_DIALOG_TAG, "showShareDialog failure : " + e.toString());
        }
    }

    //js立即设置闹钟
    @JavascriptInterface
    @UnifiedJsApi(category = "Action", name = "callAlarm", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void callAlarm() {
        // Both the current page URL and any jump URL must pass the domain whitelist. Otherwise the
        // call is ignored.
        if (!DomainWhiteListManager.isWhiteListedUrl(mUrl) || !checkJumpUrl()) {
            return;
        }
        CalendarAlarmBridge.showAlarms(mJsApiProxy.getWebViewContext(), mUrl);
    }

    //js设置闹钟
    @JavascriptInterface
    @UnifiedJsApi(category = "Action", name = "setAlarm", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void setAlarm(String json) {
        if (!DomainWhiteListManager.isWhiteListedUrl(mUrl) || !checkJumpUrl()) {
            return;
        }
        CalendarAlarmBridge.setAlarm(mJsApiProxy.getWebViewContext(), json, mUrl);
    }

    //js显示日历弹窗
    @JavascriptInterface
    @UnifiedJsApi(category = "Action", name = "showEvent", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void showEvent() {
        // This one has no whitelist check: only the lock-screen check can stop it.
        if (ShowOnLock.INSTANCE.handleLockedEntry(mJsApiProxy.getWebViewContext())) {
            return;
        }
        CalendarAlarmBridge.showCalendar(mJsApiProxy.getWebViewContext(), mUrl);
    }

    //js创建事件
    @JavascriptInterface
    @UnifiedJsApi(category = "Action", name = "createEvent", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void createEvent(String eventJsonObj) {
        if (!DomainWhiteListManager.isWhiteListedUrl(mUrl) || !checkJumpUrl()) {
            return;
        }
        CalendarAlarmBridge.createCalendarEvent(mJsApiProxy.getWebViewContext(), eventJsonObj, mUrl);
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "isApkInstalled", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    public boolean isApkInstalled(String eventJsonObj) {
        // Not gated by the whitelist here. The page URL is passed along with the query to the
        // bridge.
        return CalendarAlarmBridge.isAppInstalled(mJsApiProxy.getWebViewContext(), eventJsonObj, mUrl);
    }


    //跳转隐私页面
    @JavascriptInterface
    public void jumpPrivacy(int which) {
        Context context = mJsApiProxy.getWebViewContext();
        if (ShowOnLock.INSTANCE.handleLockedEntry(context)){
            return;
        }
        // The activity field is passed as it stands here; this method does not call checkActivity.
        ServiceRouter.getService(IUserProfileServiceProvider.class).jumpToUserPrivacyActivity(activity, which);
    }


    //获取app名称
    @UnifiedJsApi(category = "Common", name = "getAppName")
    public String getAppName() {
        // Fixed name returned whatever the page is.
        return "video";
    }

    //获取ABTest cookie
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "getABTestConfig", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public String getAbtCookies() {
        // Returns "" when the URL is not whitelisted, when there are no cookies or when
        // serialization fails. Otherwise it returns a JSON object such as {"a":"1","b":""}, in
        // which null values become "".
        if (!DomainWhiteListManager.isWhiteListedUrl(mUrl) || !checkJumpUrl()) {
            return "";
        }
        Map<String, String> abtMap = ServiceRouter.getService(ICookieService.class).collectCookies(null);
        if (abtMap == null || abtMap.isEmpty()) {
            return "";
        }

        JSONStringer stringer = new JSONStringer();
        try {
            stringer.object();
            for (String key : abtMap.keySet()) {
                stringer.key(key).value(StringUtils.nullToEmpty(abtMap.get(key)));
            }
            stringer.endObject();
            return stringer.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    //成功上报结果 -- 无回调
    @JavascriptInterface
    public void adReportSuccess(String jsonStr) {
    }

    //直接跳转三方浏览器
    @JavascriptInterface
    @UnifiedJsApi(category = "Redirection", name = "openBrowserByUrl", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void openBrowserByUrl(String url) {
        if (!DomainWhiteListManager.isWhiteListedUrl(mUrl) || !checkJumpUrl()) {
            return;
        }

        Context context = mJsApiProxy.getWebViewContext();
        // The lock check runs only after the whitelist passes, so a blocked page never triggers
        // the lock handling.
        if (ShowOnLock.INSTANCE.handleLockedEntry(context)) {
            return;
        }
        BrowserLauncher.openBrowser(context, url);
    }

    //打开app，通过包名
    @JavascriptInterface
    @UnifiedJsApi(category = "Redirection", name = "openAppByPackageName", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public boolean openAppByPackageName(String packageName) {
        if (!DomainWhiteListManager.isWhiteListedUrl(mUrl) || !checkJumpUrl()) {
            return false;
        }
        // Fills activity from the web view context if needed. It is required because the app is
        // opened from an Activity.
        checkActivity();
        if (activity == null) {
            return false;
        }
        if (ShowOnLock.INSTANCE.handleLockedEntry(mJsApiProxy.getWebViewContext())) {
            return false;
        }
        return JsApiHelper.openAppByPackageName(activity, packageName);
    }

    //唤醒app，通过DeepLink
    @RequiresApi(api = Build.VERSION_CODES.O)
    @JavascriptInterface
    @UnifiedJsApi(category = "Redirection", name = "openDeepLink", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public boolean openDeepLink(String deepLink) {
        // All three checks are evaluated before returning so the log line records which of them
        // failed.
        boolean show = DomainWhiteListManager.isWhiteListedUrl(mUrl);
        boolean jumPageUrl = checkJumpUrl();
        checkActivity();
        if (!show || !jumPageUrl || activity == null) {
            YoliLog.info(TAG, "openDeepLink return (%s,%s,%s)", show, jumPageUrl, (activity == null));
            return false;
        }

        YoliLog.info(TAG, "openDeepLink,mUrl:%s,mJumpUrl:%s,dpl:%s", mUrl, mJumpUrl, deepLink);

        // Returning true here reports the call as handled even though no deep link is opened. A
        // deep link for which isShowOnLock is true, and that does not match isMatchingPair, goes
        // on to open even while the lock-screen check would apply.
        if (ArouterConstants.INSTANCE.isMatchingPair(deepLink)
                && ShowOnLock.INSTANCE.handleLockedEntry(mJsApiProxy.getWebViewContext())) {
            YoliLog.debug(TAG, "h5dp showOnLock, return");
            return true;
        }

        final boolean isShowOnLockDp = ArouterConstants.INSTANCE.isShowOnLock(deepLink);
        if (!isShowOnLockDp &&
                ShowOnLock.INSTANCE.handleLockedEntry(mJsApiProxy.getWebViewContext())) {
            YoliLog.debug(TAG, "!isShowOnLockDp showOnLock, return");
            return true;
        }

        return JsApiHelper.openDeepLink(mUrl, activity, deepLink);
    }

    //通过弹框的方式打开app的某个页面
    @JavascriptInterface
    @UnifiedJsApi(category = "Redirection", name = "openDeepLinkWithDialog", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void openDeepLinkWithDialog(String deepLink) {
        if (!DomainWhiteListManager.isWhiteListedUrl(mUrl) || !checkJumpUrl()) {
            return;
        }

        // The dialog needs an on-screen container, so the call is dropped when there is none.
        if (mJsApiProxy.getContainerView() == null) {
            YoliLog.info(TAG, "mWebView not be null");
            return;
        }
        Context context = mJsApiProxy.getWebViewContext();
        if (ShowOnLock.INSTANCE.handleLockedEntry(context)) {
            return;
        }
        JsApiHelper.showOpenDeeplinkDialog(mJsApiProxy.getWebViewContext(), deepLink);
    }

    //唤醒微信小程序
    @RequiresApi(api = Build.VERSION_CODES.O)
    @JavascriptInterface
    @UnifiedJsApi(category = "Redirection", name = "openMiniProgram", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public boolean openMiniProgram(String jsonObject) {
        // Checked in order: whitelist, an activity to launch from, WeChat installed, then the lock
        // screen. The first failure returns false.
        boolean show = DomainWhiteListManager.isWhiteListedUrl(mUrl) && checkJumpUrl();
        checkActivity();
        if (!show || activity == null) {
            YoliLog.info(TAG, "openMiniProgram action:%s,inWhiteList:%s", jsonObject, show);
            return false;
        }

        if (!WxShare.isWxInstalled()) {
            return false;
        }

        if (ShowOnLock.INSTANCE.handleLockedEntry(mJsApiProxy.getWebViewContext())) {
            return false;
        }

        return JsApiHelper.openWXMiniProgramByJs(activity, jsonObject);
    }

    //打开跳转到系统的通知管理页面
    @JavascriptInterface
    @UnifiedJsApi(category = "Redirection", name = "goToNotificationSetting", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void goNotificationSetting() {
        // Opens the system notification settings for any page, with no whitelist or lock check.
        SystemNotificationUtils.openNotificationSettings(mJsApiProxy.getWebViewContext());
    }

    //系统通知是否开启
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "isSystemNotificationOpened", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public boolean isSystemNotificationOpened() {
        return SystemNotificationUtils.isNotificationEnabled(mJsApiProxy.getWebViewContext());
    }


    //显示toast
    @JavascriptInterface
    @UnifiedJsApi(category = "Action", name = "showToast", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void showToast(String msg) {
        // The toast appears only if the activity field is already non-null. This method does not
        // call checkActivity.
        if (activity != null) {
            ToastEx.makeText(activity, msg).show();
        }
    }

    //触发统计
    @JavascriptInterface
    public void statEvent(final String jsonParameter) {
        YoliLog.debug(TAG, "statEvent: " + jsonParameter);
        // Parsing and reporting run on the disk IO executor, off the thread that made the script
        // call.
        AppExecutors.diskIO().execute(() -> {
            if (TextUtils.isEmpty(jsonParameter)) {
                YoliLog.info(TAG, "statEvent empty");
                return;
            }

            try {
                JsonObject eventAttr = JsonUnified.parseObject(jsonParameter);
                // Both statId and category are required, and the event is silently dropped without
                // them. module defaults to "-1".
                String eventId = eventAttr.getStringOrNull("statId");
                String category = eventAttr.getStringOrNull("category");
                String module = eventAttr.getStringOrNull("module");
                module = module == null ? "-1" : module;
                String extra = eventAttr.getStringOrNull("extra");

                //create initialEvent
                if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(category)) {
                    return;
                }
                ModelStat modelStat = ModelStat.createModule(AppContextHolder.getInstance().getContext(), category, module).setEventId(eventId);
                //update extra or extras
                if (!TextUtils.isEmpty(extra)) {
                    // The extra text is parsed as a JSON object, and each value is turned into a
                    // string. For example, {"k":1,"n":null} becomes k="1" and n="".
                    Map attrs = JsonUnified.parseObject(extra);
                    if (attrs != null && !attrs.isEmpty()) {
                        Map<String, String> attrStringMap = new HashMap<>();
                        Set<String> entrys = (Set<String>) attrs.keySet();
                        for (String entry : entrys) {
                            Object value = attrs.get(entry);
                            attrStringMap.put(entry, value == null ? "" : value.toString());
                        }
                        modelStat.putAll(attrStringMap);
                    }
                }
                modelStat.report();
            } catch (Exception e) {
                // Any parse or reporting failure is logged and swallowed, so nothing is reported
                // for that event.
                YoliLog.infoThrown(TAG, e, "");
            }
        });
    }

    //设置页面菜单信息
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "putPageMenuInfo", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void putPageMenuInfo(String menuInfo) {
        // Nothing is delivered when the JSON is empty or no menu callback has been registered.
        if (TextUtils.isEmpty(menuInfo)) {
            YoliLog.debug(TAG, "putPageMenuInfo json empty");
            return;
        }
        if (menuInfoCallback == null) {
            YoliLog.debug(TAG, "putPageMenuInfo menuInfoCallback is null");
            return;
        }
        ArrayList<H5PageMenuBean> menuInfoBeans = new ArrayList<>();
        try {
            JsonArray jsonArray = JsonUnified.parseArray(menuInfo);
            if (jsonArray != null && !jsonArray.isEmpty()) {
                int length = jsonArray.size();
                for (int i = 0; i < length; i++) {
                    // Null array elements are skipped. Each field of a bean may be null when its
                    // key is missing.
                    JsonObject jsonObject = jsonArray.getJsonObject(i);
                    if (jsonObject != null) {
                        String title = jsonObject.getStringOrNull("title");
                        String linkType = jsonObject.getStringOrNull("linkType");
                        String linkValue = jsonObject.getStringOrNull("linkValue");
                        Boolean needLogin = jsonObject.getBooleanOrNull("needLogin");
                        menuInfoBeans.add(new H5PageMenuBean(title, linkType, linkValue, needLogin));
                    }
                }
            }
        } catch (Exception e) {
            // A failure part-way through keeps the items already parsed. The callback below is
            // still called, possibly with an empty list.
            YoliLog.debug(TAG, "putPageMenuInfo parse Exception ");
        }
        menuInfoCallback.onMenuItemsLoaded(menuInfoBeans);
    }

    // 获取视频时长
    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "getDayVideoPlayTime", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public int getVideoViewTime() {
        // Returns the current value of the type 21 task record. It gives 0 when there is no model
        // or no record, and 0 when the value cannot be read as an int.
        TaskRecordModel taskRecordModel = TaskRecordModel.getInstance();
        if (taskRecordModel == null) {
            return 0;
        }
        TaskRecord todayTaskRecord = taskRecordModel.getTaskRecord(21);
        if (todayTaskRecord == null) {
            return 0;
        }
        return StringExtendsKt.safeToInt(String.valueOf(todayTaskRecord.getCurrent()), 0);
    }

    // 获取当日视频播放数
    @JavascriptInterface
    @UnifiedJsApi(category = "Task", name = "getDayVideoPlayCount", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void getDailyVideoNum(String type, final String callBack) {
        YoliLog.info(TAG, "call getDailyVideoNum by js");
        // The count is fetched on the network IO executor and delivered on the main thread. For
        // example, a callBack of "onNum" and a count of 5 load "javascript:onNum(5)". The callback
        // name is used verbatim.
        mDailyVideoRecordModel.getDailyVideoNum(type)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        String script = "javascript:" + callBack + "(" + (integer == null ? 0 : integer) + ")";
                        mJsApiProxy.loadUrl(script);
                        YoliLog.info(TAG, "doOnSuccess callback %s by android", script);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On error the page still gets an answer, with the value 0, so its
                        // callback always fires once.
                        String script = "javascript:" + callBack + "(0)";
                        mJsApiProxy.loadUrl(script);
                        YoliLog.info(TAG, "doOnError callback %s by android", script);
                    }
                });
    }

    //  type形如{"types":[3,4,5]}
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "getTaskRecord", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void getTaskRecord(String type, final String callBackId) {
        // Expects input like {"types":[3,4,5]}. Daily records are reset before reading, and every
        // record of each listed type becomes one element of a flat JSON array.
        AppExecutors.diskIO().execute(() -> {

            try {
                JsonObject jsonObject;
                jsonObject = JsonUnified.parseObject(type);
                JsonArray jsonArray = jsonObject.getJsonArray("types");
                JsonArray result = new JsonArray();
                int length = jsonArray.size();
                if (length > 0) {
                    TaskRecordModel model = TaskRecordModel.getInstance();
                    model.resetDailyRecords();
                    for (int i = 0; i < length; i++) {
                        int taskTypeInt = jsonArray.getInt(i, 0);
                        List<TaskRecord> recordList = model.getTaskRecordList(taskTypeInt);
                        if (recordList != null) {
                            for (TaskRecord taskRecord : recordList) {
                                // 类型40的任务数据按文章id区分
                                TaskData taskData = (40 == taskTypeInt) ?
                                        model.getTaskData(taskTypeInt, taskRecord.getArticleIds()) :
                                        model.getTaskData(taskTypeInt);
                                result.add(getJsonObject(taskRecord, taskTypeInt, taskData));
                            }
                        }
                    }
                }
                AppExecutors.runOnMainThread(() -> {
                    try {
                        // URLEncoder encodes spaces as "+", and a literal "+" becomes "%2B".
                        // Replacing "+" with "%20" therefore only changes spaces, so the page can
                        // decode the text with decodeURIComponent.
                        String js = "javascript:" + callBackId + "(" + URLEncoder.encode(JsonUnified.toJson(result), "utf-8").replace("+", "%20") + ")";
                        mJsApiProxy.loadUrl(js);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                // Any failure, including input with no "types" array, is logged, and the page
                // callback is never invoked.
                YoliLog.warnThrown(TAG, e,"getTaskRecord error");
            }
        });
    }

    @NotNull
    private JsonObject getJsonObject(TaskRecord taskRecord, int taskTypeInt, TaskData taskData) {
        JsonObject data = new JsonObject();
        data.put("type", taskTypeInt);
        long totalPlayTime = taskRecord.getTotalPlayTime();
        // Milliseconds are cut down to whole minutes. For example, 150000 gives 2 and 30000 gives
        // 0.
        int minute = (int) (totalPlayTime / 1000 / 60);
        // The current value is reported only when there is no positive play time. A short positive
        // time still reports minutes, possibly 0.
        data.put("accumulate", totalPlayTime <= 0 ? taskRecord.getCurrent() : minute);
        data.put("title", (taskData == null) ? "" : taskData.getTitle());
        if (40 == taskTypeInt) {
            // Only type 40 items carry an id, which matches the per-article lookup in
            // getTaskRecord.
            data.put("id", taskRecord.getArticleIds());
        }
        return data;
    }

    // 获取app是否是夜间模式
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "isDarkMode")
    public boolean isNightMode() {
        return AppUtilsVideo.isDarkMode(mJsApiProxy.getWebViewContext());
    }

    //获取app版本号
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "getAppVersion", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public int getAppVersion() {
        return BuildFlags.REAL_VERSION_CODE;
    }

    //查询画报版本
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "getPictorialVersionName", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public String getPictorialVersionName() {
        return JsApiHelper.getPictorialVersionName();
    }

    //获取网络类型
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "getNetworkType", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public String getNetworkType() {
        View view = mJsApiProxy.getContainerView();
        // Uses the web view's application context when a container view exists, and the global app
        // context otherwise. The network type is also written into the collection records before
        // it is returned.
        Context context = (view != null) ? mJsApiProxy.getWebViewContext().getApplicationContext() :
                AppContextHolder.getInstance().getContext();
        String netType = NetworkUtils.getNetTypeName(context);
        CollectionHelper.INSTANCE.insertRecord(DataType.DEVICE_CONNECT, netType);
        return netType;
    }

    // 设置导航栏透明
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "transparentNavBar", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public int transparentNavBar() {
        // Returns -1 when there is no activity, when the activity is not an HtmlDetailActivityN,
        // or when the navigation bar height is not positive.
        Activity activity = ContextExtKt2.findActivity(mJsApiProxy.getWebViewContext());
        if (activity == null) {
            YoliLog.error(TAG, "Activity is null, get failed.");
            return -1;
        }
        // 非详情activity不设置
        if (activity instanceof HtmlDetailActivityN) {
            // The transparency change is queued on the UI thread, while the height below is
            // computed at once on the calling thread.
            activity.runOnUiThread(() -> SystemBarUtils.setNavigationBarTransparent(activity));
            int navBarHeight = ActivityUtils.getNavigationBarHeight(activity);
            if (navBarHeight > 0) {
                float screenWidth = ActivityUtils.getDeviceScreenWidth();
                float standardWidth = 360;
                float ration = screenWidth / standardWidth;
                // Scales the height to a 360-wide layout, truncates it, then multiplies by 3. For
                // example, a height of 126 on a 1080-wide screen gives a ratio of 3, then 42, and
                // returns 126.
                return (int) (navBarHeight / ration) * 3;
            } else {
                YoliLog.error(TAG, "Get nav bar height error");
            }
        } else {
            YoliLog.error(TAG, "Illegal activity: %s.", activity);
        }
        return -1;
    }

    //获取H5时间戳
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "getH5Timestamp")
    public String getH5Timestamp(int type) {
        YoliLog.info(TAG, "H5ClickTime: %s, H5LoadTime: %s", TimestampStore.INSTANCE.getFirstTime(),
                TimestampStore.INSTANCE.getSecondTime());
        // Type 1 reads the first stored time and type 2 the second. Any other type returns "-1".
        Long timestamp = -1L;
        if (type == 1) {
            timestamp = TimestampStore.INSTANCE.getFirstTime();
        } else if (type == 2) {
            timestamp = TimestampStore.INSTANCE.getSecondTime();
        }
        // The value is read before reset, and reset is called for every type, including unknown
        // ones.
        TimestampStore.INSTANCE.reset(type);
        return String.valueOf(timestamp);
    }

    //显示弹窗
    @JavascriptInterface
    @UnifiedJsApi(category = "Action", name = "savePicture", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void savePicture(final String pictureUrl) {
        if (mJsApiProxy.getContainerView() == null) {
            return;
        }
        // Dialog and fragment work is posted to the container view's UI thread.
        mJsApiProxy.getContainerView().post(new Runnable() {
            @Override
            public void run() {
                if (pictureUrl != null) {
                    if (mJsApiProxy.getWebViewContext() instanceof FragmentActivity) {
                        FragmentActivity activity = (FragmentActivity) mJsApiProxy.getWebViewContext();
                        // The download controller and its receiver are set up once per view
                        // lifetime. The detach listener unregisters and clears it, then removes
                        // itself so it fires only once.
                        if (mDownloadHelper == null) {
                            mDownloadHelper = new PictureOptionsDialog.DownloadController(activity.getApplicationContext());
                            mDownloadHelper.registerReceiver();
                            mJsApiProxy.getContainerView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                @Override
                                public void onViewAttachedToWindow(View v) {
                                }

                                @Override
                                public void onViewDetachedFromWindow(View v) {
                                    if (mDownloadHelper != null) {
                                        mDownloadHelper.unregisterReceiver();
                                        mDownloadHelper = null;
                                    }
                                    v.removeOnAttachStateChangeListener(this);
                                }
                            });
                        }
                        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                        // The cast assumes the fragment stored under this tag is an
                        // AppCompatDialogFragment.
                        DialogFragment prev = (AppCompatDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(WEB_PIC_OPTIONS_DIALOG_TAG);
                        if (prev != null) {
                            // A dialog already showing is left as it is. A stale one is removed so
                            // a fresh dialog replaces it under the same tag.
                            if (prev.getDialog() != null && prev.getDialog().isShowing()) {
                                return;
                            }
                            ft.remove(prev);
                        }
                        // Adding to the back stack lets the back key dismiss the dialog by popping
                        // this transaction.
                        ft.addToBackStack(null);
                        PictureOptionsDialog.newInstance(pictureUrl, mDownloadHelper).show(ft, WEB_PIC_OPTIONS_DIALOG_TAG);
                    }
                }
            }
        });
    }

    public void setPageMenuInfoCallback(H5MenuCallback menuCallback) {
        this.menuInfoCallback = menuCallback;
    }

    /**
     * 检查跳转网址，跳转网址为空或在白名单内则认为可以跳转
     */
    private boolean checkJumpUrl() {
        // An empty or null jump URL passes. Otherwise the jump URL must be on the same domain
        // whitelist as the page URL.
        return TextUtils.isEmpty(mJumpUrl) || DomainWhiteListManager.isWhiteListedUrl(mJumpUrl);
    }

    //注册退出h5页面时回调的处理器
    public void registerBackAction(Function0<Unit> action) {
        // Replaces any action registered earlier. Passing null restores the default finishing
        // behaviour.
        this.backAction = action;
    }

    // h5调用这个方法检查是否有客户端注册的返回处理器，如果有就执行客户端注册的返回处理器，没有就执行客户端默认行为--finish页面
    @JavascriptInterface
    @UnifiedJsApi(category = "Action", name = "finishH5Page", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void finishH5Page() {
        // The activity field is read as it stands. If it is null and no action is registered, the
        // call does nothing.
        if (backAction != null) {
            backAction.invoke();
        } else if (activity != null) {
            activity.finish();
        }
    }

    private void showShareDialog(FragmentManager fragmentManager, ShareInfo shareInfo, int type) {
        // Share JSON that could not be parsed ends here, with a log line and no dialog.
        if (shareInfo == null) {
            YoliLog.info(WEB_PIC_OPTIONS_DIALOG_TAG, "showShareDialog ShareInfo not be null");
            return;
        }
        Context context = mJsApiProxy.getWebViewContext();
        if (ShowOnLock.INSTANCE.handleLockedEntry(context)){
            return;
        }
        ShareDialogHelper.showTopicDialog(fragmentManager, shareInfo, type);
    }

    @JavascriptInterface
    public void canScrollHorizontal(boolean canScrollHorizontally) {
        // Forwards the page's horizontal scrolling state. It is ignored until
        // setHorizontalScrollChecker has been called.
        if (mHorizontalScrollChecker != null) {
            mHorizontalScrollChecker.setCanScroll(canScrollHorizontally);
        }
    }

    /**
     * Native-side counterpart of canScrollHorizontal, with the same effect on the checker.
     */
    public void setCanHorizontalScroll(boolean canScrollHorizontally) {
        if (mHorizontalScrollChecker != null) {
            mHorizontalScrollChecker.setCanScroll(canScrollHorizontally);
        }
    }

    @NotNull
    @Override
    public String getJsName() {
        // Name under which these methods are exposed to page script. It matches the prefix of
        // KEYBOARD_METHOD.
        return "OppoWebPage";
    }

    @Nullable
    private String getVideoInfo(boolean getAllInfo) {
        // Blocked pages get "" rather than null. getBrowserInfo asks for the full info and
        // getCommonBrowserInfo for the reduced info.
        if (!DomainWhiteListManager.isWhiteListedUrl(mUrl) || !checkJumpUrl()) {
            return "";
        }

        return JsApiHelper.getVideoInfo(getAllInfo);
    }

    // 获取浏览器信息
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "getBrowserInfo", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    public String getBrowserInfo() {
        return getVideoInfo(true);
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "getCommonBrowserInfo", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public String getCommonBrowserInfo() {
        return getVideoInfo(false);
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "getScreenType", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public int getScreenType() {
        // Returns 1 on a special-shaped device and 0 otherwise.
        return ResponsiveUtilsKt.isSpecialShapedDevice() ? 1 : 0;
    }


    // activity正在finish时不再回调js结果
    private boolean shouldNotCallBack() {
        // As a side effect, this caches the web view context as the activity when the field was
        // null. With no Activity context it never blocks the callback.
        if (activity != null) {
            return activity.isFinishing();
        }

        Context context = mJsApiProxy.getWebViewContext();
        if (context instanceof Activity) {
            activity = (Activity) context;
            return activity.isFinishing();
        }
        return false;
    }
}
