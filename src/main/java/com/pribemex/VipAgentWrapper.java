/*
 * Implements the AcAgentInterface entry points for membership features: account and privilege
 * queries, login, opening membership web pages, and setting up web preloading and dispatchers. The
 * account methods read the app code through AcConstants.getAppC, and regist is what sets it;
 * regist also registers the JS API executors and the page style, and builds the preload managers.
 * Account queries run on anonymous AccountAsyncTask subclasses. These gather the account result,
 * network state and account info in doInBackground, then report through AccountResultHelper in
 * onPostExecute. Page opening goes through startLinkActivity and openUcvipLink, which either
 * launch an installed app for the link or open an in-app web page. The two preload managers and
 * the parallel flag are instance state shared by regist, the enable setters and the refresh
 * methods.
 */
package com.pribemex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.usercenter.accountsdk.AccountAgent;
import com.heytap.usercenter.accountsdk.AccountAsyncTask;
import com.heytap.usercenter.accountsdk.AccountResult;
import com.heytap.usercenter.accountsdk.helper.AccountPrefUtils;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.heytap.usercenter.accountsdk.tools.UCStatisticsHelper;
import com.heytap.usercenter.accountsdk.utils.GsonUtil;
import com.heytap.webpro.core.StyleRegister;
import com.heytap.webpro.jsapi.JsApiRegister;
import com.platform.sdk.center.cons.AcConstants;
import com.platform.sdk.center.deprecated.AcDispatcherManager;
import com.platform.sdk.center.dispatcher.IAcCommunicationDispatcher;
import com.platform.sdk.center.pay.PayTaskCallback;
import com.platform.sdk.center.preload.ILocationCallback;
import com.platform.sdk.center.sdk.AcAgentInterface;
import com.platform.sdk.center.sdk.image.IImageLoad;
import com.platform.sdk.center.sdk.image.ImageLoadManager;
import com.platform.sdk.center.sdk.instant.AcIInstantDispatcher;
import com.platform.sdk.center.sdk.mvvm.model.data.AcAccount;
import com.platform.sdk.center.sdk.mvvm.model.data.AcInfo;
import com.platform.sdk.center.sdk.mvvm.model.data.AcPrivilegeResult;
import com.platform.sdk.center.sdk.mvvm.model.net.callback.AcAccountResultCallback;
import com.platform.sdk.center.sdk.mvvm.model.net.callback.IAcInfoAndPrivilegeResultCallback;
import com.platform.sdk.center.sdk.oaps.UCIOapsDispatcher;
import com.platform.sdk.center.sdk.statistics.UCIStatisticsDispatcher;
import com.platform.sdk.center.utils.AcAppUtils;
import com.platform.sdk.center.utils.AcNameTask;
import com.platform.sdk.center.utils.AcNetUtils;
import com.platform.sdk.center.webview.AcWebExtFragment;
import com.platform.sdk.center.webview.WebExtCompatActivity;
import com.platform.sdk.center.webview.interceptor.UwsGetTokenInterceptorImpl;
import com.platform.sdk.center.webview.js.Executor.AssistantScreenExecutor;
import com.platform.sdk.center.webview.js.Executor.GetVisitSessionExecutor;
import com.platform.sdk.center.webview.js.Executor.OperateVisitChainExecutor;
import com.platform.sdk.center.webview.js.Executor.OperateVisitNodeExecutor;
import com.platform.sdk.center.webview.js.Executor.PassthroughCommunicationExecutor;
import com.platform.sdk.center.webview.js.Executor.PayTaskExecutor;
import com.platform.sdk.center.webview.js.Executor.ReqAccountCountryExecutor;
import com.platform.sdk.center.webview.js.Executor.StartSmsCodeExecutor;
import com.platform.sdk.center.webview.js.Executor.SupportAccountCountryExecutor;
import com.platform.sdk.center.webview.js.Executor.UnlockKeyguardExecutor;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.UcRouterAgent;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.bizuws.BizUwsAgent;
import com.platform.usercenter.bizuws.utils.BizUwsJSSecurityChecker;
import com.platform.usercenter.tech_support.visit.UcVisitAgent;
import com.platform.usercenter.tech_support.visit.entity.UcVisitNodeStrategyEnum;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.env.EnvConstantManager;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.net.URLEncoder;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class VipAgentWrapper implements AcAgentInterface {

    private static final String TAG = "VipAgentWrapper";

    /**
     * Created only through getPreloadResManager, and only when regist receives a non-empty product
     * code. Until then it stays null, so refreshPreloadRes and setPreloadResEnable do nothing.
     */
    public fs.f_2 preloadResManager;

    /**
     * Built on the first regist call and reused by later ones. It is null before regist, so
     * refreshParallelConfig and setParallelEnable skip it until then.
     */
    public com.heytap.webpro.preload.parallel.e_2 parallelPreloadManager;

    /**
     * Read when either preload manager is built, so a value set before regist is passed into the
     * new managers. Changes made after that reach only the parallel manager, through
     * setParallelEnable.
     */
    public boolean parallelEnabled;
    /**
     * Created together with preloadResManager and handed to it. It stays null, and
     * getPreloadResStatistic returns null, until that manager is built.
     */
    public PreloadStatistic preloadStatistic;

    /**
     * Sets up UcVisitAgent on the application context using the environment's debug flag and log
     * decision. The domain checker accepts only URLs that BizUwsJSSecurityChecker reports as
     * available domains.
     */
    public final void initVisitAgent(Context context) {
        new UcVisitAgent.Builder((Application) context.getApplicationContext())
                .setDebug(EnvConstantManager.getInstance().DEBUG())
                .setOpenLog(UCLogUtil.getDecideResult())
                .setNodeStrategy(UcVisitNodeStrategyEnum.EASY)
                .setUcDomainChecker(url -> BizUwsJSSecurityChecker.getInstance().isAvailableDomain(url))
                .create();
    }

    // 获取会员账号信息
    @Override
    @SuppressLint("StaticFieldLeak")
    public void getVipAccount(Context context, boolean needLogin, AcAccountResultCallback callback) {
        UCLogUtil.i(TAG, "getVipAccount");
        // The task fields are filled in doInBackground and read in onPostExecute, so the account
        // result, connectivity and info all reach the callback together on the post-execute side.
        new AccountAsyncTask(context, AcConstants.getAppC()) {

            boolean connected;
            AcInfo info;
            AccountResult accountResult;

            @Override
            public AccountEntity doInBackground(String s) {
                // The account result and connectivity are sampled before the superclass looks up
                // the entity, and the info query then uses that entity.
                accountResult = AccountAgent.getAccountResult(context, AcConstants.getAppC());
                connected = AcNetUtils.isConnectNet(context);
                AccountEntity entity = super.doInBackground(s);
                // Passing false skips the privilege query; getVipAndPrivilegeListInfo passes true
                // for the same helper.
                info = AccountResultHelper.queryAccountInfo(context, entity, /* queryVipPrivilege*/false);
                return entity;
            }

            @Override
            public void onPostExecute(AccountEntity accountEntity) {
                // Notifications run in a fixed order. The account result comes first, then
                // notifyAccountResult with the entity's token (an empty string when there is no
                // entity), and only when needLogin is set, the login result, whose token is null
                // for a missing entity.
                AccountResultHelper.handleAccountResult(accountEntity, accountResult, callback, connected, info);
                AccountResultHelper.notifyAccountResult(context,
                        accountEntity == null ? "" : accountEntity.authToken, accountEntity,
                        AcConstants.getAppC(), callback);
                if (needLogin) {
                    AccountResultHelper.notifyLoginResult(accountEntity == null ? null :
                            accountEntity.authToken, callback);
                }
            }
        };
    }

    // 仅获取会员信息和特权信息
    @Override
    @SuppressLint("StaticFieldLeak")
    public void getVipAndPrivilegeListInfo(Context context, String sessionKey, IAcInfoAndPrivilegeResultCallback callback) {
        UCLogUtil.i(TAG, "getVipAndPrivilegeListInfo");
        new AccountAsyncTask(context, AcConstants.getAppC()) {

            boolean connected;
            AcInfo info;
            AccountResult accountResult;

            @Override
            public AccountEntity doInBackground(String s) {
                accountResult = AccountAgent.getAccountResult(context, AcConstants.getAppC());
                connected = AcNetUtils.isConnectNet(context);
                AccountEntity entity = super.doInBackground(s);
                info = AccountResultHelper.queryAccountInfo(context, entity, /* queryVipPrivilege*/true);
                return entity;
            }

            @Override
            public void onPostExecute(AccountEntity accountEntity) {
                // Only a present entity with a non-empty auth token is treated as signed in.
                // Anything else gives the callback a not-logged-in AcAccount with code "1001" and
                // the message from getResultMsg.
                if (accountEntity != null && !TextUtils.isEmpty(accountEntity.authToken)) {
                    AccountResultHelper.handleAccountResult(accountEntity, accountResult, callback, connected, info);
                } else {
                    if (callback != null) {
                        AcAccount failAccount = new AcAccount();
                        failAccount.isLogin = false;
                        failAccount.resultCode = "1001";
                        failAccount.resultMsg = AccountResultHelper.getResultMsg("1001");
                        callback.onAccountResult(failAccount);
                    }
                }
                // 从缓存获取会员特权列表信息，若缓存为空，返回null
                UCLogUtil.i("AcDataRepository", "postPrivilegeListCache");
                // The cache key is the fixed prefix plus the entity's ssoid, or its accountName
                // when ssoid is empty, or no suffix when there is no entity. For example, ssoid
                // "123" gives "k_sp_vip_privilege_info123".
                String privilegeJson = AccountPrefUtils.getString(context,
                        "k_sp_vip_privilege_info"
                        + (accountEntity != null ? TextUtils.isEmpty(accountEntity.ssoid)
                        ? accountEntity.accountName : accountEntity.ssoid : ""));
                // An empty cached string gives null. Otherwise the stored text is passed through
                // AccountCenterUtils.decode with argument 8 and parsed from JSON into
                // AcPrivilegeResult.
                AcPrivilegeResult acPrivilegeResult = TextUtils.isEmpty(privilegeJson) ? null
                        : GsonUtil.fromJson(AccountCenterUtils.decode(privilegeJson, 8), AcPrivilegeResult.class);
                if (callback != null) {
                    // This runs after either branch above, so a non-null callback receives
                    // onPrivilegeReceived after its account result even when sign-in failed,
                    // possibly with null.
                    callback.onPrivilegeReceived(acPrivilegeResult);
                }
            }
        };
    }

    // 购买 VIP 页面
    @Override
    public void openBuyVipPage(Context context, final PayTaskCallback callback) {
        // An empty buyVipPage URL ends the call before any receiver is registered or page opened.
        final String url = AcConstants.VipUrls.buyVipPage;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UCLogUtil.i(TAG, "registPayResultListener");
        BroadcastReceiver payResultReceiver = null;
        // The receiver is registered on the application context only when there is a callback, and
        // listens for the web-page exit action and the pay response action. From API 33 (TIRAMISU)
        // on, registration must state export status, so RECEIVER_EXPORTED is passed there.
        if (callback != null) {
            payResultReceiver = new PayResultReceiver(this, callback);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.heytap.vip.sdk.action_web_activity_exit");
            intentFilter.addAction("com.heytap.vip.sdk.nearme_pay_response");
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
                context.getApplicationContext().registerReceiver(payResultReceiver, intentFilter);
            } else {
                context.getApplicationContext().registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            }
        }
        // These arguments reach the web page as jsonArguments, and name the same exit action the
        // receiver listens for. A JSONException is only logged, which leaves a partly filled
        // object to be sent.
        JSONObject extraJson = new JSONObject();
        try {
            extraJson.put("business", "purchaseVip");

            extraJson.put("localBroadcast", false);
            extraJson.put("packageName", context.getPackageName());
            extraJson.put("action", "com.heytap.vip.sdk.action_web_activity_exit");
        } catch (JSONException e) {
            UCLogUtil.e(TAG, e);
        }
        // openUcvipLink opens a non-ucvip URL only when context is an Activity, so from another
        // context nothing opens, although the receiver is already registered.
        openUcvipLink(context, Uri.parse(url), extraJson.toString());
    }


    @Override
    public void refreshParallelConfig() {
        if (parallelPreloadManager != null) {
            parallelPreloadManager.refreshParallelConfig();
        }
    }

    @Override
    public void refreshPreloadRes() {
        if (preloadResManager != null) {
            preloadResManager.refreshPreloadRes();
        }
    }

    // 初始化
    @Override
    public AcAgentInterface regist(Context context, String appCode, String productCode,
                                   ILocationCallback locationCallback) {
        // 注册 JSAPI
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.getVisitSessionInfo", GetVisitSessionExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.reqAccountCountry", ReqAccountCountryExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.passthroughCommunication", PassthroughCommunicationExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.operateVisitNode", OperateVisitNodeExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.onStartSmsCode", StartSmsCodeExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.isSupportAccountCountry", SupportAccountCountryExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.operateVisitChain", OperateVisitChainExecutor.class);
        // vip api
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.assistantScreenApp", AssistantScreenExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.unlockKeyguard", UnlockKeyguardExecutor.class);
        JsApiRegister.INSTANCE.registerJsApiExecutor("vip.nativePay", PayTaskExecutor.class);

        // 注册 vip 页面样式
        StyleRegister.registerFragment("vip", AcWebExtFragment.class);

        // Stored before the setup below so that later account calls read this code through
        // getAppC.
        AcConstants.setAppC(appCode);
        // 设置调试环境
        cr.j_2.n(context).d(EnvConstantManager.getInstance().DEBUG()).a();
        // 基础组件初始化
        BaseApp.init(context.getApplicationContext());
        // 注册 Activity 生命周期监听
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        // 初始化访问链路
        initVisitAgent(context);
        // 初始化预加载引擎
        rr.g_2.b_2 config = new rr.g_2.b_2();
        // 初始化资源预加载引擎
        fs.f_2 preloadResManager = TextUtils.isEmpty(productCode) ? null : getPreloadResManager(context, productCode);
        rr.g_2.b_2 preloadBuilder = config.i(preloadResManager);
        // 初始化请求预加载引擎
        if (parallelPreloadManager == null) {
            String baseUrl = EnvUrlHelper.getEnvBaseUrl();
            parallelPreloadManager = new com.heytap.webpro.preload.parallel.e_2.b_2()
                    .h("vip")
                    .g(baseUrl)
                    .j(new PreloadCallback())
                    .k(new PreloadResultCallback(locationCallback))
                    .i(parallelEnabled)
                    .f();
            parallelPreloadManager.init(context);
        }
        // Both managers are placed in the config before e() submits it. This runs on every regist
        // call, even when the managers already existed.
        preloadBuilder.h(new rr.d_2.a_2[]{parallelPreloadManager})
                .f(new tr.b_2())
                // 提交预加载引擎
                .e();
        // 初始化 bizuws
        new BizUwsAgent.Builder(context, "UC_VIP")
                .addJsApiInterceptor(new UwsGetTokenInterceptorImpl())
                .addJsApiInterceptor(new com.pribemex.LoginJumper())
                .addJsApiInterceptor(new com.pribemex.StatisticReporter())
                .addJsApiInterceptor(new com.pribemex.LoginJsInterceptor())
                .addJsApiInterceptor(new com.pribemex.HeaderInfoProvider())
                .build();
        // 初始化调度路由
        UcRouterAgent.getInstance().setRouterService(new com.pribemex.RouterServiceImpl());
        return this;
    }

    @Override
    public AcAgentInterface regist(Context context, String appCode) {
        // The short form passes an empty product code and no location callback, so no resource
        // preload manager is built.
        return regist(context, appCode, "", null);
    }

    // 请求登录会员信息
    @SuppressLint("HandlerLeak")
    @Override
    public void reqSignInVipAccount(Context context, boolean needLogin, AcAccountResultCallback callback) {
        UCLogUtil.i(TAG, "reqSignInVipAccount");
        // The login outcome arrives in onReqFinish; onReqStart and onReqLoading do nothing.
        AccountCenterUtils.jumpToLogin(context, new AcNameTask.onReqAccountCallback() {
            @Override
            public void onReqStart() {

            }

            @Override
            public void onReqFinish(Object obj) {
                // A null result passes the cast and is treated as a failed login in
                // handleLoginMessage.
                SignInAccount signInAccount = (SignInAccount) obj;
                handleLoginMessage(context, needLogin, callback, signInAccount);
            }

            @Override
            public void onReqLoading() {

            }
        });
    }

    private void handleLoginMessage(Context context, boolean needLogin, AcAccountResultCallback callback, SignInAccount signInAccount) {
        // The log and the statistics record carry only the isLogin flag, or "null" when nothing
        // came back, never the token.
        UCLogUtil.i(TAG, "handleLoginMessage result token = " + (signInAccount == null ? "null" : signInAccount.isLogin));
        new UCStatisticsHelper.StatBuilder().logTag("106").eventId("handleLoginMessage")
                .putInfo("response", signInAccount == null ? "null" : String.valueOf(signInAccount.isLogin)).statistics();
        // On success the callback is notified with the sign-in token and no entity. On failure it
        // gets a not-logged-in account with code "1002", and when needLogin is set, a login result
        // with a null token.
        if (signInAccount != null && signInAccount.isLogin) {
            AccountResultHelper.notifyAccountResult(context, signInAccount.token, null, AcConstants.getAppC(), callback);
            if (needLogin) {
                AccountResultHelper.notifyLoginResult(signInAccount.token, callback);
            }
        } else {
            if (callback != null) {
                AcAccount failAccount = new AcAccount();
                failAccount.isLogin = false;
                failAccount.resultCode = "1002";
                failAccount.resultMsg = AccountResultHelper.getResultMsg("1002");
                callback.onAccountResult(failAccount);
            }
            if (needLogin) {
                AccountResultHelper.notifyLoginResult(null, callback);
            }
        }
    }

    @Override
    public AcAgentInterface setCommunicationDispatcher(IAcCommunicationDispatcher dispatcher) {
        // A null dispatcher keeps whatever the holder already has, and the method returns this for
        // chaining.
        DispatcherHolder holder = DispatcherHolder.INSTANCE;
        if (dispatcher != null) {
            holder.communicationDispatcher = dispatcher;
        }
        return this;
    }

    @Override
    public void setParallelEnable(boolean enable) {
        // The flag is stored even before regist so that managers built later use it. The resource
        // preload manager is not updated here, only the parallel one.
        parallelEnabled = enable;
        if (parallelPreloadManager != null) {
            parallelPreloadManager.m(enable);
        }
    }

    @Override
    public void setPreloadResEnable(boolean enabled) {
        if (preloadResManager != null) {
            preloadResManager.h(enabled);
        }
    }

    @Override
    public void startLinkActivity(Context context, Uri uri) {
        // A null URI is rejected before any package lookup.
        if (uri == null) {
            throw new IllegalArgumentException("uri can not be null");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Checks whether any activity on the device resolves the VIEW intent. With none, the link
        // opens in the in-app web page with empty arguments.
        boolean hasApp = !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        if (!hasApp) {
            openUcvipLink(context, uri, "");
        } else {
            // The two extras carry the caller's app code and package name, under key strings
            // produced by UCCommonXor8Provider.
            intent.putExtra(UCCommonXor8Provider.getNormalStrByDecryptXOR8("ixxWkglm"),
                    ApkInfoHelper.getAppCode(context));
            intent.putExtra(UCCommonXor8Provider.getNormalStrByDecryptXOR8("CMQWNZGEWXCO"), context.getPackageName());
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            // setFlags replaces any flags already on the intent.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // When AcAppUtils.checkEnable rejects the intent's package, a dialog is shown instead
            // of a launch. Launch exceptions are logged and swallowed.
            if (!AcAppUtils.checkEnable(context, intent.getPackage())) {
                AcAppUtils.showMBADialog(context, intent.getPackage());
            } else {
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    UCLogUtil.e("AcJumpHelper", e);
                }
            }
        }
    }

    // 主页面
    @Override
    public void startMain(Context context) {
        String href = AcConstants.VipUrls.mainPage;
        if (TextUtils.isEmpty(href)) {
            return;
        }
        // Builds linkPrefix, then "html=", then the URL-encoded main page. For example, prefix
        // "p?" with page "a b" gives "p?html=a+b".
        String baseUrl = AcConstants.VipUrls.linkPrefix;
        StringBuilder finalBuilder = new StringBuilder().append(baseUrl);
        finalBuilder.append("html=");
        finalBuilder.append(URLEncoder.encode(href));
        // Going through startLinkActivity means an installed app that handles the link is used
        // ahead of the in-app page.
        startLinkActivity(context, Uri.parse(finalBuilder.toString()));
    }


    public final void openUcvipLink(Context context, Uri uri, String jsonArguments) {
        // Only an empty URI string stops here; a null uri would fail on toString.
        if (TextUtils.isEmpty(uri.toString())) {
            return;
        }
        // 外部Scheme跳转
        if ("ucvip".equalsIgnoreCase(uri.getScheme())) {
            // A ucvip link without an html parameter opens nothing.
            String html = uri.getQueryParameter("html");
            if (!TextUtils.isEmpty(html)) {
                Set<String> keySet = uri.getQueryParameterNames();
                StringBuilder builder = new StringBuilder();
                // The other query parameters are re-joined as decoded key=value pairs with "&" and
                // then encoded as one value. For example, html H with x=1 and y=2 becomes
                // H&deepLinkParams=x%3D1%26y%3D2.
                for (String key : keySet) {
                    if ("html".equals(key)) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append("&");
                    }
                    builder.append(String.format("%s=%s", key, uri.getQueryParameter(key)));
                }
                if (builder.length() > 0) {
                    html = html + "&deepLinkParams=" + URLEncoder.encode(builder.toString());
                }
                new hr.l_2()
                        .l(html)
                        .h(com.platform.sdk.center.webview.AcWebExtFragment.class, com.platform.sdk.center.webview.WebExtCompatActivity.class)
                        .e("jsonArguments", jsonArguments)
                        .m(context);
            }
        } else {
            // url跳转
            if (context instanceof Activity) {
                String url = uri.toString();
                new hr.l_2()
                        .l(url)
                        .h(com.platform.sdk.center.webview.AcWebExtFragment.class, com.platform.sdk.center.webview.WebExtCompatActivity.class)
                        .e("jsonArguments", jsonArguments)
                        .m(context);
            }
        }
    }

    private fs.f_2 getPreloadResManager(Context context, String productCode) {
        // Built once, so later calls return the first instance whatever productCode they pass.
        // preloadStatistic is created alongside it and given to it.
        if (preloadResManager == null) {
            preloadStatistic = new PreloadStatistic();
            preloadResManager = new fs.f_2.c_2()
                    .f(EnvUrlHelper.getEnvBaseUrl())
                    .i(productCode)
                    .h(preloadStatistic)
                    .g(parallelEnabled)
                    .e();
            preloadResManager.init(context);
        }
        return preloadResManager;
    }

    @Override
    public PreloadStatistic getPreloadResStatistic() {
        // Stays null until a resource preload manager has been built.
        return preloadStatistic;
    }

    @Override
    public AcAgentInterface setOapsDispatcher(UCIOapsDispatcher dispatcher) {
        // This and the other dispatcher setters return this for chaining.
        AcDispatcherManager.getInstance().registOapsDispatcher(dispatcher);
        return this;
    }

    @Override
    public AcAgentInterface setStatisticsDispatcher(UCIStatisticsDispatcher dispatcher) {
        // The statistics dispatcher is registered with null as the first argument.
        AcDispatcherManager.getInstance().register(null, dispatcher);
        return this;
    }

    @Override
    public AcAgentInterface setImageLoadDispatcher(IImageLoad dispatcher) {
        // The loader is handed to ImageLoadManager's shared instance.
        ImageLoadManager.getInstance().setInstall(dispatcher);
        return this;
    }

    @Override
    public AcAgentInterface setInstantDispatcher(AcIInstantDispatcher dispatcher) {
        AcDispatcherManager.getInstance().registInstantDispatcher(dispatcher);
        return this;
    }
}
