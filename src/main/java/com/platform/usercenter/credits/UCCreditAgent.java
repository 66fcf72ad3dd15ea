package com.platform.usercenter.credits;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.credits.data.response.CreditSignInBean;
import com.platform.usercenter.credits.ui.CreditsInstructionsActivity;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

import java.util.Locale;

import app.credit.impl.CreditRouter;
import app.credit.impl.IntentUtils;

/**
 * Entry of the credits (sign-in and credit market) module. It is set up once with a [Builder]; the
 * pages it opens belong to the user-center app and are reached by its actions, with this app's
 * code, package and region as extras. The sign page, the market and the instructions fall back to
 * the built-in credits pages (CreditRouter) when the user-center app does not answer; the history
 * then opens nothing. getSignInfo answers an error, so callers show the "not signed, 0 credits"
 * state.
 */
public final class UCCreditAgent {
    private static final String TAG = "UcCreditSdk";

    /** Error code answered when the user-center credits service cannot be reached. */
    public static final int CODE_SERVICE_UNAVAILABLE = -1001;

    private static final String ACTION_PREFIX = "com.veldatia.action.activity.credits.";
    private static final String PAGE_HISTORY = "history";
    private static final String PAGE_INSTRUCTIONS = "instructions";

    private static volatile boolean sInited;
    private static volatile String sAppCode = "";
    private static volatile MutableLiveData<Resource<CreditSignInBean>> sSignInfo;

    /** Answers the region whose credits server serves this app; asked each time it is needed. */
    public interface IBaseDispatcher {
        String getRegion();
    }

    private UCCreditAgent() {
    }

    public static final class Builder {
        private final Context context;
        private IBaseDispatcher baseDispatcher;
        private String appCode = "";

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setBaseDispatcher(IBaseDispatcher dispatcher) {
            this.baseDispatcher = dispatcher;
            return this;
        }

        public Builder setAppCode(String appCode) {
            this.appCode = appCode == null ? "" : appCode;
            return this;
        }

        public UCCreditAgent build() {
            BaseApp.init(context);
            sAppCode = appCode;
            ServiceManager.getInstance().setServingAppCode(appCode);
            ServiceManager.getInstance().setFromPkgName(context.getPackageName());
            final IBaseDispatcher dispatcher = baseDispatcher;
            if (dispatcher != null) {
                UcCreditDispatcherManager.getInstance().setExternalInfoDispatcher(new RegionDispatcher(dispatcher));
            }
            sInited = true;
            UCLogUtil.i(TAG, "UCCreditAgent built, appCode:" + appCode);
            return new UCCreditAgent();
        }
    }

    /** The host's region through the base dispatcher; everything else as the dispatcher manager answers by default. */
    private static final class RegionDispatcher implements UcCreditDispatcherManager.IExternalInfoDispatcher {
        private final IBaseDispatcher dispatcher;

        RegionDispatcher(IBaseDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        @Override
        public boolean isExp(Context context) {
            return !"CN".equalsIgnoreCase(getHostRegion());
        }

        @Override
        public String getHostRegion() {
            String region = dispatcher.getRegion();
            return TextUtils.isEmpty(region) ? ServiceManager.getInstance().getBuzRegion() : region;
        }

        @Override
        public String getSettingRegion(Context context) {
            return Locale.getDefault().getCountry();
        }

        @Override
        public String getDeviceType(Context context) {
            return "mobile";
        }

        @Override
        public String getBusinessSystem(Context context) {
            return "";
        }

        @Override
        public boolean isExternalDevice(Context context) {
            return false;
        }
    }

    public static boolean isInited() {
        return sInited;
    }

    /** Drops the sign info loaded before, so the next getSignInfo asks again. */
    public static void refreshPreload() {
        sSignInfo = null;
    }

    /**
     * The user's sign-in state. The state is held by the user-center app's credits service, which
     * is not reachable from here, so the LiveData holds an error with
     * {@link #CODE_SERVICE_UNAVAILABLE} (callers then show "not signed, 0 credits").
     */
    public static LiveData<Resource<CreditSignInBean>> getSignInfo(Context context) {
        MutableLiveData<Resource<CreditSignInBean>> liveData = sSignInfo;
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            // The sign state lives in the user-center app's credits service, which answers
            // through its own pages; no sign info can be read here.
            liveData.postValue(Resource.error(CODE_SERVICE_UNAVAILABLE, "credit service unavailable", null));
            sSignInfo = liveData;
        }
        return liveData;
    }

    public static boolean startCreditSignActivity(Context context, Bundle exParam) {
        return context != null && CreditRouter.startCreditSignActivity(context, exParam);
    }

    public static boolean startCreditHistoryActivity(Context context, Bundle exParam) {
        return startPage(context, PAGE_HISTORY, exParam);
    }

    public static boolean startCreditInstructionsActivity(Context context, Bundle exParam) {
        if (context == null || startPage(context, PAGE_INSTRUCTIONS, exParam)) {
            return context != null;
        }
        Intent intent = new Intent(context, CreditsInstructionsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", CreditRouter.getCreditInstructionsUrl(context));
        context.startActivity(intent);
        return true;
    }

    /** Opens the credit market; a "url" in exParam names the market page to open. */
    public static boolean startCreditMarketActivity(Context context, Bundle exParam) {
        return context != null && CreditRouter.startCreditMarketActivity(context, exParam);
    }

    /** The user-center app's action for a credits page, following its runtime flavour (orange, red, green; ".exp" abroad). */
    private static String action(String page) {
        String colour = UCRuntimeEnvironment.isOrange ? "orange" : (UCRuntimeEnvironment.isRed ? "red" : "green");
        return ACTION_PREFIX + page + "." + colour + (UCRuntimeEnvironment.sIsExp ? ".exp" : "");
    }

    private static boolean startPage(Context context, String page, Bundle exParam) {
        if (context == null) {
            return false;
        }
        String action = action(page);
        if (!IntentUtils.isIntentResolvable(context, action)) {
            UCLogUtil.w(TAG, "credits page not available: " + action);
            return false;
        }
        try {
            Intent intent = new Intent(action);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setPackage(ApkInfoHelper.getUcPackage(context));
            intent.putExtra("APP_CODE", sAppCode);
            intent.putExtra("KEY_FROM_PKG", context.getApplicationContext().getPackageName());
            intent.putExtra("KEY_BUZ_REGION", UcCreditDispatcherManager.getInstance().getHostRegion());
            if (exParam != null) {
                intent.putExtras(exParam);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
            return false;
        }
    }
}
