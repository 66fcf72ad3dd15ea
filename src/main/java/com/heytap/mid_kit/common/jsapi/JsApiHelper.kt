/*
 * Gathers the helpers that web pages reach through the JS bridge. They report which video tabs
 * exist, the pictorial app version and a device-info JSON, and they open deeplinks, notification
 * settings, credit pages, WeChat mini programs and other apps. openDeepLink is the main entry: it
 * handles the sign and push links itself and passes any other link to jumpPathSyncFromH5, which
 * may rebuild it from the current page URL before JumpHelper opens it. Login state from
 * IUniformLoginService decides whether the sign and credit pages open, or whether the login page
 * or a toast appears instead. The object keeps no mutable state, and each call reads services and
 * the app context afresh.
 */
package com.heytap.mid_kit.common.jsapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresApi
import app.AppContextHolder
import app.IApp
import app.common3.BuildFlags
import app.common3.ParamKeys
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.browser.tools.SystemFeature
import com.heytap.browser.tools.util.AppUtils
import com.heytap.browser.tools.util.NetworkUtils
import com.heytap.common.ad.constants.ConstantKeys
import com.heytap.common.json.JsonObject
import com.heytap.common.utils.SHA2256
import com.heytap.common.utils.StringUtils
import com.heytap.common.utils.toast.ToastEx
import com.heytap.login.webservice.KKUAUtils
import com.heytap.mid_kit.common.R
import com.heytap.mid_kit.common.route.ARouterOpenHelper
import com.heytap.mid_kit.common.uccredit.UCCreditAgentWrapper
import com.heytap.mid_kit.common.utils.DeviceCompat
import com.heytap.video.unified.utils.DeviceCollectionUtil
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.db.collection.CollectionHelper
import com.heytap.yoli.component.db.collection.DataType
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.deeplink.DeeplinkJumper
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.DeviceIdProvider
import com.heytap.yoli.component.utils.DeviceIdUtils
import com.heytap.yoli.component.utils.DialogHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer

/**
 * JsApi 相关工具类
 */
object JsApiHelper {
    const val TAG = "JsApiHelper"

    /**
     * Compared with the incoming deeplink by exact string equality, so the same link with an added
     * query string is not treated as the push shortcut and goes to the generic H5 jump instead.
     */
    private const val PUSH = "yoli://yoli.com/yoli/open_push"
    /**
     * Matched only on exact equality, like PUSH; once matched, openDeepLink returns true whether
     * or not the sign page actually opens.
     */
    private const val SIGN = "yoli://yoli.com/yoli/sign"
    /**
     * Package used before Android Q; getPictorialVersionName switches to PICTORIAL_Q from Q on.
     */
    private const val PICTORIAL_P = "com.coloros.pictorial"
    private const val PICTORIAL_Q = "com.heytap.pictorial"


    /**
     * Returns a JSON string saying which video modules the main tab service supports.
     * haveShortVideo and haveSmallVideo both come from the HOME_PAGE check, so with a home tab but
     * no long-video tab the result is
     * {"haveShortVideo":true,"haveSmallVideo":true,"haveLongVideo":false}.
     */
    @JvmStatic
    fun getDependentModules(): String {
        var modulesJson: JsonObject = JsonObject()
        val mainTabService: IMainTabService = ServiceRouter.of(IMainTabService::class.java)
        var isHaveShortVideo: Boolean = mainTabService.isTabTypeSupported(TabTypeHelper.TabType.HOME_PAGE.type)
        var isHaveLongVideo: Boolean = mainTabService.isTabTypeSupported(TabTypeHelper.TabType.LONG_VIDEO.type)
        modulesJson.put("haveShortVideo", isHaveShortVideo)
        modulesJson.put("haveSmallVideo", isHaveShortVideo)
        modulesJson.put("haveLongVideo", isHaveLongVideo)
        return modulesJson.toString()
    }

    /**
     * Looks up the version name of the pictorial package that matches the running Android level,
     * and returns an empty string when that package is not installed (NameNotFoundException).
     */
    @JvmStatic
    fun getPictorialVersionName(): String {
        val context: Context = AppContextHolder.getInstance().appContext
        val packageManager: PackageManager = context.packageManager
        val appInfo: PackageInfo?
        val versionName = try {
            appInfo = packageManager.getPackageInfo(if (ComponentUtils.isAtLeastQ()) PICTORIAL_Q else PICTORIAL_P, 0)
            appInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

        return versionName
    }


    /**
     * 获取视频信息
     * @param canGetImeiAndPcba 是否允许获取IMEI和PCBA
     */
    @JvmStatic
    fun getVideoInfo(canGetImeiAndPcba: Boolean): String? {
        val context: Context = AppContextHolder.getInstance().appContext
        val stringer: JSONStringer = JSONStringer()
        try {
            stringer.run {
                `object`().key("uuid").value(DeviceIdProvider.getDeviceUUID())
                // imei and pcbaid are written only when the caller allows it and the privacy
                // service reports its dialog as showing; otherwise those keys are absent from the
                // JSON.
                if (canGetImeiAndPcba && ServiceRouter.of(IBaseUserPrivacyService::class.java).isPrivacyDialogShowing()) {
                    key("imei").value(DeviceIdUtils.getImei(context))
                    // The PCBA id is passed through SHA2256.shaEncrypt, and a null result becomes
                    // an empty string.
                    key("pcbaid").value(StringUtils.nullToFallback(SHA2256.shaEncrypt(DeviceCompat.getPcbaId()), ""))
                }
                // ROM version and network type are also stored through CollectionHelper on every
                // call, as a side effect besides filling the JSON.
                val romVersion: String = SystemFeature.getRomVersionText(context)
                CollectionHelper.insertRecord(DataType.DEVICE_SYSTEM_VERSION, romVersion)

                //浏览器网络类型即时获取，加入本地库
                val netWorkType: String = NetworkUtils.getNetTypeName(context)
                CollectionHelper.insertRecord(DataType.DEVICE_CONNECT, netWorkType)

                key("mobileName").value(DeviceCollectionUtil.getDeviceType())
                    .key("brand").value(ParamKeys.deviceBrand)
                    .key("colorOsVersion").value(romVersion)
                    .key("mobileRomVersion").value(Build.DISPLAY)
                    .key("androidReleaseVersion").value(Build.VERSION.RELEASE)
                    .key("browserVersion").value(AppUtils.getVersionName(context))
                    .key("networkType").value(netWorkType)
                    .key("ouid").value(DeviceIdProvider.getOuid())
                    .key("duid").value(DeviceIdProvider.getDuid())
                    .key("android_id").value(DeviceCollectionUtil.getAndroidId(context))
                    .key("kkua").value(KKUAUtils.getKKUAV3(context))
                // endObject closes the object opened by `object`(); without it toString would not
                // yield a complete JSON object.
                endObject()
            }

            val videoInfo = stringer.toString()
            YoliLog.info(TAG, "videoInfo=$videoInfo")
            return videoInfo
        } catch (e: JSONException) {
        }
        // Reached only when building the JSON throws JSONException, so callers get null rather
        // than partial data.
        return null
    }


    /**
     * 跳转到系统设置拉起push
     * @param activity 当前页面
     * @param finishSelf 跳转后是否结束当前页面
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun go2SystemPushSwitch(activity: Activity?, finishSelf: Boolean) {
        // Does nothing when activity is null. The notification-settings intent is built first. If
        // setting its extras throws, the action switches to the app details page with a package:
        // URI for this app, and that intent is started instead.
        activity?.run {
            val intent = Intent()
            try {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            } catch (e: Exception) {
                YoliLog.error(TAG, "go2SystemPushSwitch error:%s", e.toString())
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                var uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
            }
            startActivity(intent)
            // finishSelf closes the calling Activity right after settings starts; openDeepLink
            // always passes true.
            if (finishSelf) {
                finish()
            }
        }
    }


    /**
     * 通过指定deeplink跳转到目标页面，签到和push设置链接单独处理
     *
     * @param pageUrl 当前H5页面地址
     * @param context 当前Activity
     * @param deepLink 传进来的dpl
     * @return 是否已处理
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun openDeepLink(pageUrl: String?, context: Activity?, deepLink: String?): Boolean {
        // Returns true for the sign and push links even when no page opens (not logged in, null
        // context), which tells the H5 caller the link was consumed. An empty link returns false.
        if (!TextUtils.isEmpty(deepLink)) {
            if (SIGN == deepLink) {
                if (ServiceRouter.of(IUniformLoginService::class.java).isRegistered()) {
                    context?.run {
                        val sign = UCCreditAgentWrapper.startCreditSignActivity(this)
                        YoliLog.info(TAG, "openDeepLink,jump to sign,dp:%s,success:%s", deepLink, sign)
                    } ?: YoliLog.info(TAG, "openDeepLink,jump to sign,dp:%s,context is null", deepLink)
                } else {
                    YoliLog.info(TAG, "openDeepLink,jump to sign,dp:%s,no login", deepLink)
                    ToastEx.makeText(AppContextHolder.getInstance().appContext, R.string.yoli_component_please_login_first).show()
                }
                return true
            } else if (PUSH == deepLink) {
                YoliLog.info(TAG, "openDeepLink,jump to push,dp:%s", deepLink)
                go2SystemPushSwitch(context, true)
                return true
            } else {
                // Any other link goes through the H5 jump, and that jump's result becomes the
                // return value.
                return jumpPathSyncFromH5(pageUrl, deepLink, context)
            }
        } else {
            YoliLog.info(TAG, "openDeepLink,dpl is empty")
        }
        return false
    }


    /**
     * 打开贝壳信用订单列表页面
     * @param context Context
     * @return Boolean 是否打开成功
     */
    @JvmStatic
    fun openCreditDetail(context: Context?): Boolean {
        // Returns true only when logged in and context is non-null. When not logged in, the login
        // page opens for an Activity context, but the result is still false, so the caller knows
        // the credit page did not open.
        if (ServiceRouter.of(IUniformLoginService::class.java).isRegistered()) {
            context?.run {
                UCCreditAgentWrapper.startCreditHistoryActivity(this)
                return true
            }
        } else {
            if (context is Activity) {
                ServiceRouter.of(IUniformLoginService::class.java).openLoginPage(context)
            }
        }
        return false
    }

    /**
     * 打开贝壳信用说明协议页面
     * @param context Context
     * @return Boolean 是否打开成功
     */
    @JvmStatic
    fun openCreditInstructions(context: Context?): Boolean {
        // Follows the same login and return rules as openCreditDetail but opens the instructions
        // page.
        if (ServiceRouter.of(IUniformLoginService::class.java).isRegistered()) {
            context?.run {
                UCCreditAgentWrapper.startCreditInstructionsActivity(this)
                return true
            }
        } else {
            if (context is Activity) {
                ServiceRouter.of(IUniformLoginService::class.java).openLoginPage(context)
            }
        }
        return false
    }

    /**
     * Sends a WeChat launch request for the mini program whose original id is userName. path is
     * set only when non-null, and the return value is the SDK's sendReq result.
     */
    @JvmStatic
    fun openWXMiniProgram(c: Context, appId: String, userName: String, path: String?): Boolean {
        var req = WXLaunchMiniProgram.Req() //拉起小程序对象
        req.userName = userName //小程序原始id

        path?.run {
            req.path = path  // 填写页面的path，打开小程序指定的页面
        }

        var sendResult: Boolean = WXAPIFactory.createWXAPI(c, appId).sendReq(req)
        return sendResult
    }

    @JvmStatic
    fun openWXMiniProgramByJs(c: Context, jsonInfo: String?): Boolean {
        if (jsonInfo.isNullOrEmpty()) {
            YoliLog.error(TAG, " openWXMiniProgramByJs miniprogram jsonData is null")
            return false
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, " openWXMiniProgramByJs miniprogram jsonData = $jsonInfo")
        }
        try {
            var jsonData: JSONObject = JSONObject(jsonInfo);
            // Expects JSON such as {"programId":"id1","programPath":"pages/index"}. programId is
            // read with get, so a missing key throws JSONException and returns false; programPath
            // uses opt and may be absent.
            var programId: String? = jsonData.get("programId") as String?
            var programPath: String? = jsonData.opt("programPath") as String?

            if (programId.isNullOrEmpty()) {
                YoliLog.error(TAG, " openWXMiniProgramByJs miniprogram programId is null")
                return false
            }

            // The WeChat app id always comes from ConstantKeys.SHARE_APP_ID, never from the page
            // JSON.
            return openWXMiniProgram(c, ConstantKeys.SHARE_APP_ID, programId, programPath);
        } catch (exception: JSONException) {
            YoliLog.error(TAG, " openWXMiniProgramByJs miniprogram jsonData is not a jsonString")
            return false
        }
    }


    /**
     * 从h5跳转
     * @param pageUrl 当前H5页面地址，在首页内跳转时会拼接上path中的参数
     * @param path 目标deeplink
     * @param context 发起跳转的上下文
     * @param haveTargets 附加的跳转参数
     * @return 是否跳转成功
     */
    private fun jumpPathSyncFromH5(pageUrl: String?, path: String?, context: Context?, vararg haveTargets: CommonDeeplink.DeeplinkParams): Boolean {
        // Returns false when path or context is null or empty, or when pageUrl is empty, whatever
        // the context.
        if (!TextUtils.isEmpty(path)) {
            context?.run {
                if (TextUtils.isEmpty(pageUrl)) { // JS端必传入参
                    return false;
                }

                val app: IApp = AppContextHolder.getInstance().appContext as IApp
                // When the caller is an instance of the app's home class, the link opened is built
                // by ARouterOpenHelper.addParmasWithUri from pageUrl and the parsed path, and a
                // null result gives false. Any other context opens path unchanged.
                if (app.getHomeClass().isInstance(context)) {
                    pageUrl?.run {
                        val adDeepLink: String? = ARouterOpenHelper.addParmasWithUri(this, Uri.parse(path))
                        adDeepLink?.run {
                            // Opened synchronously through JumpHelper, with the extra haveTargets
                            // params spread as varargs.
                            return JumpHelper.openDeeplinkSync(adDeepLink, context, null, true, *(haveTargets))
                        }
                    }

                } else {
                    path?.run {
                        return JumpHelper.openDeeplinkSync(path, context, null, true, *(haveTargets))
                    }
                }
            }
        }
        return false
    }


    /**
     * 根据传入的dpl提示用户跳转到该应用，用户可以选择确定或取消。
     * @param context 当前运行的上下文
     * @param dpl Deeplink地址，跳转到对应应用的具体页面
     */
    @JvmStatic
    fun showOpenDeeplinkDialog(context: Context, dpl: String?) {
        // A confirmation dialog appears only when resolveIntent finds a target for dpl. The link
        // is opened from the positive button, and cancel only dismisses.
        if (DeeplinkJumper.resolveIntent(dpl, context) != null) {
            // 已安装APP，弹框提示用户是否继续打开
            DialogHelper.Params().apply {
                this.setTitleRes(R.string.yoli_component_confirm_open_right_now)
                this.setNegativeButtonRes(R.string.yoli_component_confirm_cancel) { dialog, which -> dialog.dismiss() }
                this.setPositiveButtonRes(R.string.yoli_component_confirm_open) { dialog, which ->
                    // 确定打开， APP跳转
                    JumpHelper.openDeeplink(dpl,context)
                    dialog.dismiss()
                }
            }.build().createAlertDialog(context)?.run { show() }
        } else {
            // 没有安装APP， 弹框提示用户安装APP
            ToastEx.makeText(context, R.string.yoli_component_need_install_app).show()
        }
    }



    // 获取Url的Host
    fun getUrlHost(url: String?): String? {
        var host: String? = ""
        try {
            if (url.isNullOrEmpty()) {
                return host
            }
            val uri = Uri.parse(url)
            host = uri?.host
        } catch (e: Exception) {
            //do nothing
        }
        return host
    }



    @JvmStatic
    fun openAppByPackageName(c: Context, pkgName: String): Boolean {
        // Delegates to AppUtils.openApp and returns its result unchanged.
        return AppUtils.openApp(c, pkgName)
    }
}
