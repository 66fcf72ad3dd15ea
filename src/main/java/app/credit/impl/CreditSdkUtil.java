package app.credit.impl;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.heytap.usercenter.accountsdk.AccountAgent;
import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.credits.AccountCallBack;
import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.credits.data.response.GetDailySignInfoData;
import com.platform.usercenter.credits.data.response.LinkDataCredit;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.newcommon.router.LinkInfo;
import com.platform.usercenter.newcommon.router.LinkInfoHelp;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

import org.json.JSONObject;

import java.util.Map;

/**
 * Helpers of the credits pages: the signed-in account (through the account SDK), the server
 * config urls, the cached daily sign info, the flip dialog's frequency, screen measures and
 * statistics.
 */
public final class CreditSdkUtil {

    private static final String TAG = "UcCreditSdk";
    private static final String KEY_LAST_CONFIG_URL = "key_last_config_url_";
    private static final String KEY_SIGN_INFO = "key_sign_info_";
    private static final String KEY_LAST_SIGN_TIME = "key_last_sign_time_";
    /** Same prefix the sign page scans when it drops expired flip-dialog records. */
    private static final String KEY_FLIP_DIALOG_PREFIX = "key_flip_dialog_prefix_";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /** Widest content the sign page lays out, in dp; wider screens get side padding. */
    private static final int MAX_CONTENT_WIDTH_DP = 600;

    /** ssoid of the last account the SDK answered with; empty until one was read. */
    private static volatile String sLastSsoid = "";
    /** Token of the account that sLastSsoid belongs to. */
    private static volatile String sLastToken = "";

    private CreditSdkUtil() {
    }

    // ---------------------------------------------------------------- account

    public static boolean isLogin(Context context) {
        return AccountAgent.isLogin(context, CreditConstant.appCode);
    }

    public static String getToken(Context context) {
        return AccountAgent.getToken(context, CreditConstant.appCode);
    }

    /** ssoid of the signed-in user, or "" when nobody is signed in. */
    public static String getSsoid(Context context) {
        if (!isLogin(context)) {
            return "";
        }
        if (!TextUtils.equals(getToken(context), sLastToken)) {
            sLastSsoid = "";
        }
        if (TextUtils.isEmpty(sLastSsoid)) {
            // Refreshes the cache for the next call; the SDK may answer at once.
            fetchAccount(context, null);
        }
        return sLastSsoid == null ? "" : sLastSsoid;
    }

    /** Reads the signed-in account and hands it (or null) to the callback. */
    public static void fetchAccount(Context context, final AccountCallBack<AccountCallBack.AccountEntity> callback) {
        AccountAgent.getSignInAccount(context, CreditConstant.appCode, new AccountEntityCallback(callback));
    }

    public static void getAccount(Context context, AccountCallBack<AccountCallBack.AccountEntity> callback) {
        fetchAccount(context, callback);
    }

    public static void getAccountEntity(Context context, AccountCallBack<AccountCallBack.AccountEntity> callback) {
        fetchAccount(context, callback);
    }

    /** Asks the user to sign in again; the new account (or null) goes to the callback. */
    public static void reSignIn(Context context, AccountCallBack<AccountCallBack.AccountEntity> callback) {
        AccountAgent.reqSignInAccount(context, CreditConstant.appCode, new AccountEntityCallback(callback));
    }

    /** Asks the user to sign in again; the new token and user go to the callback. */
    public static void reSignin(Context context, AccountCallBack<AccountCallBack.ReSigninInfo> callback) {
        AccountAgent.reqSignInAccount(context, CreditConstant.appCode, new ReSigninAccountCallback(callback));
    }

    /** Opens the sign-in of the account SDK; the callback may be null. */
    public static void startLogin(Context context, AccountCallBack<AccountCallBack.ReSigninInfo> callback) {
        reSignin(context, callback);
    }

    /** The token the protected credit calls carry, once the SDK has answered. */
    public static LiveData<String> loadSecondaryToken(Context context) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        fetchAccount(context, entity -> data.postValue(entity == null ? "" : entity.authToken));
        return data;
    }

    // ---------------------------------------------------------------- config and links

    /** Server config of the current environment, as ServerConfigProtocol saved it. */
    private static JSONObject getServerConfig() {
        String config = SPreferenceCommonHelper.getString(BaseApp.mContext,
                KEY_LAST_CONFIG_URL + CreditConstant.getCreditEnv(), "");
        return toJsonObject(config);
    }

    /** The url the server config holds under key, or "" when none. */
    public static String getConfigUrl(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return getServerConfig().optString(key, "");
    }

    /** A fixed H5 address from the server config, or "" so the caller builds the default. */
    public static String getFixedUrl(String key) {
        return getConfigUrl(key);
    }

    public static LinkInfo getLinkInfo(Context context, LinkDataCredit linkDataCredit) {
        if (linkDataCredit == null) {
            return null;
        }
        return LinkInfoHelp.getLinkInfoFromAccount(context, LinkDataCredit.Credit2AccountData(linkDataCredit));
    }

    public static String getCreditRegion() {
        return UcCreditDispatcherManager.getInstance().getHostRegion();
    }

    /** Test server environments are 2 and 3 (see CreditConstant). */
    public static boolean isTestEnv(Context context) {
        return CreditConstant.getCreditEnv() >= 2;
    }

    /**
     * Action of the account app's own sign page. When no activity answers it, the caller opens
     * the built-in sign page instead.
     */
    public static String getCreditSignAction(Context context) {
        String ucPackage = ApkInfoHelper.getUcPackage(context);
        return TextUtils.isEmpty(ucPackage) ? "" : ucPackage + ".credits.sign";
    }

    /**
     * Package info of the app store that serves the credits market, or null when it is not
     * installed. The store is the app that answers market links on this device.
     */
    public static PackageInfo getStorePackageInfo(Context context) {
        try {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=" + context.getPackageName()));
            PackageManager pm = context.getPackageManager();
            android.content.pm.ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null || info.activityInfo == null) {
                return null;
            }
            return pm.getPackageInfo(info.activityInfo.packageName, PackageManager.GET_META_DATA);
        } catch (Exception e) {
            UCLogUtil.w(TAG, "getStorePackageInfo " + e.getMessage());
            return null;
        }
    }

    // ---------------------------------------------------------------- sign info cache

    public static GetDailySignInfoData getCachedSignInfo(String userHash) {
        String json = SPreferenceCommonHelper.getString(BaseApp.mContext, KEY_SIGN_INFO + userHash, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, GetDailySignInfoData.class);
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
            return null;
        }
    }

    /** Caches the sign info of a known user (an empty hash is not cached). */
    public static void saveSignInfo(String json, String userHash, long time) {
        if (TextUtils.isEmpty(userHash)) {
            return;
        }
        SPreferenceCommonHelper.setString(BaseApp.mContext, KEY_SIGN_INFO + userHash, json);
    }

    public static void saveLastSignTime(long time, String userHash) {
        if (TextUtils.isEmpty(userHash)) {
            return;
        }
        SPreferenceCommonHelper.setLong(BaseApp.mContext, KEY_LAST_SIGN_TIME + userHash, time);
    }

    // ---------------------------------------------------------------- flip dialog

    /**
     * Whether the flip dialog id may show for ssoid now: only inside [startTime, endTime] of the
     * server time, and at most fixedTimes times per fixedPreDay days (frequencyType "0" or empty
     * counts over the whole period). Each showing is recorded.
     */
    public static boolean shouldShowFlipDialog(String ssoid, String id, int fixedPreDay, int fixedTimes,
                                               long serverTime, long startTime, long endTime, String frequencyType) {
        if (serverTime < startTime || (endTime > 0 && serverTime > endTime)) {
            return false;
        }
        String key = KEY_FLIP_DIALOG_PREFIX + ssoid + "_" + id;
        JSONObject record = toJsonObject(SPreferenceCommonHelper.getString(BaseApp.mContext, key, ""));
        long periodStart = record.optLong("periodStart", 0L);
        int shown = record.optInt("times", 0);
        boolean byDays = !TextUtils.isEmpty(frequencyType) && !"0".equals(frequencyType) && fixedPreDay > 0;
        if (periodStart == 0L || (byDays && serverTime - periodStart >= fixedPreDay * DAY_MILLIS)) {
            periodStart = serverTime;
            shown = 0;
        }
        if (fixedTimes > 0 && shown >= fixedTimes) {
            return false;
        }
        try {
            JSONObject next = new JSONObject();
            next.put("periodStart", periodStart);
            next.put("times", shown + 1);
            next.put("endTime", endTime > 0 ? endTime : Long.MAX_VALUE);
            SPreferenceCommonHelper.setString(BaseApp.mContext, key, next.toString());
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
        }
        return true;
    }

    /** The JSON object in value, or an empty one when value is empty or not JSON. */
    public static JSONObject toJsonObject(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONObject(value);
            } catch (Exception e) {
                UCLogUtil.w(TAG, "toJsonObject " + e.getMessage());
            }
        }
        return new JSONObject();
    }

    // ---------------------------------------------------------------- screen

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /** Multiplier of the side padding: 1 on screens wider than the content, else 0. */
    public static int getWidthRatio(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels > MAX_CONTENT_WIDTH_DP * dm.density ? 1 : 0;
    }

    /**
     * The term that, added to ppi, gives the side padding which centres the content on a wide
     * screen; the caller adds it to screenWidth, so the result also takes screenWidth away.
     */
    public static int calculateWidth(Context context, int screenWidth, int ppi) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int content = (int) (MAX_CONTENT_WIDTH_DP * dm.density);
        int side = Math.max(0, (screenWidth - content) / 2);
        return side - ppi - screenWidth;
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }

    // ---------------------------------------------------------------- messages and statistics

    public static void showErrorMessage(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        logWarning(msg);
    }

    public static void logToast(String msg) {
        UCLogUtil.i(TAG, "toast " + msg);
    }

    public static void logWarning(String msg) {
        UCLogUtil.w(TAG, msg);
    }

    public static void trackEvent(Context context, String eventId, Map<String, String> params) {
        UcCreditDispatcherManager.getInstance().onStatistics(CreditConstant.appCode, "106", eventId, params);
    }

    /** Turns the account SDK's SignInAccount into an AccountEntity and remembers its ssoid. */
    private static final class AccountEntityCallback implements AccountNameTask.onReqAccountCallback<SignInAccount> {
        private final AccountCallBack<AccountCallBack.AccountEntity> callback;

        AccountEntityCallback(AccountCallBack<AccountCallBack.AccountEntity> callback) {
            this.callback = callback;
        }

        @Override
        public void onReqStart() {
        }

        @Override
        public void onReqLoading() {
        }

        @Override
        public void onReqFinish(SignInAccount account) {
            AccountCallBack.AccountEntity entity = null;
            if (account != null && account.isLogin) {
                entity = new AccountCallBack.AccountEntity();
                entity.authToken = account.token;
                entity.deviceId = account.deviceId;
                BasicUserInfo info = account.userInfo;
                if (info != null) {
                    entity.ssoid = info.ssoid;
                    entity.accountName = info.accountName;
                    entity.accountCountry = info.country;
                    entity.userName = info.userName;
                    sLastSsoid = info.ssoid;
                    sLastToken = account.token;
                }
            }
            if (callback != null) {
                callback.callBack(entity);
            }
        }
    }
}
