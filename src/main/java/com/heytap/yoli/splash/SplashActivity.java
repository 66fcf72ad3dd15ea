package com.heytap.yoli.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.common.ad.cavideo.SplashAdInteractionListener;
import com.heytap.common.ad.scene.splash.YoliSplashAdManager;
import com.heytap.common.ad.scene.splash.bean.YoliSplashAd;
import com.heytap.common.ad.scene.splash.interf.ISplashAdEventListener;
import com.heytap.common.ad.scene.splash.interf.ISplashAdListener;
import com.heytap.yoli.commoninterface.splash.interfaces.DialogClickType;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;

import app.AppContextHolder;
import app.IApp;
import app.common3.BuildFlags;
import app.init.AppInitiator;
import app.log4.YoliLog;
import app.pref.PrefsHelper;
import app.service.ServiceRouter;
import app.splash2.ComplianceDialogFactory;

/**
 * Launcher activity (route /yoliStartUp/splash). It runs the two steps that subclasses hook:
 * {@link #onBeforeCreate} before the activity is created (deep-link and transition set-up in
 * SplashMcsActivity) and {@link #handleCreate} once it is, which by default shows the privacy
 * statement until it is agreed, then the splash ad, and goes on to the main tab screen, carrying
 * the launch intent's data and extras, and closes the splash screen. The app's start stages
 * (AppInitiator) run as the splash is created, is allowed the network and ends.
 */
public class SplashActivity extends AppCompatActivity implements ISplashAdEventListener {

    public static final String TAG = "SplashActivity";

    /** Route of the main tab screen (ARouter$$Group$$yoliMainTabAct). */
    public static final String MAIN_TAB_PATH = "/yoliMainTabAct/main";

    private static final String MAIN_TAB_CLASS = "com.heytap.yoli.maintabact.MainTabActivity";

    private ComplianceDialogFactory statement;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        onBeforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        AppInitiator.getInstance().finish(); // onAppCreateEnd
        AppInitiator.getInstance().cancel(); // onSplashCreate
        handleCreate(savedInstanceState);
    }

    /**
     * Called before super.onCreate; subclasses read or rewrite the launch intent here.
     */
    public void onBeforeCreate(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Called after super.onCreate: without an agreement the privacy statement is shown over its
     * background, as SysPrivacyActivity does; once agreed the splash goes on.
     */
    public void handleCreate(@Nullable Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(PrefsHelper.getPrivacyAgreeVersion())) {
            onPrivacyAgreed();
            return;
        }
        statement = ServiceRouter.getService(IBaseUserPrivacyService.class).getPrivacyStatement(true);
        setContentView(statement.createContentView(this));
        showPrivacyStatement(true);
    }

    /**
     * The statement's answer: agree stores it (PrivacyStartup.agreePrivacy) and goes on; disagree
     * on the first statement shows the second one, and any other answer leaves the app.
     */
    private void showPrivacyStatement(boolean first) {
        statement.createDialog(this, null, statement.getDialogStyle(first), !first, first, clickType -> {
            if (clickType == DialogClickType.AGREE || (first && clickType == DialogClickType.INCOGNITO)) {
                ServiceRouter.getService(IBaseUserPrivacyService.class).setPrivacyStatus(!first || clickType == DialogClickType.INCOGNITO, false);
                onPrivacyAgreed();
            } else if (first && clickType == DialogClickType.DISAGREE) {
                showPrivacyStatement(false);
            } else {
                ((IApp) AppContextHolder.getInstance().getContext()).trimToRoot();
            }
        }, true);
    }

    /**
     * The network is allowed: the splash ad shows, or with none the splash ends. A hot launch's ad
     * (SplashAdActivity, "from" as SplashServiceImpl sets it) was loaded by App.checkSplashAd.
     */
    private void onPrivacyAgreed() {
        AppInitiator.getInstance().stop(); // onSplashNetworkAllowed
        YoliSplashAdManager manager = YoliSplashAdManager.getInstance();
        if (getIntent().getStringExtra("from") != null) {
            showSplashAd(manager.getSplashAd());
        } else if (!manager.requestSplashAd(this, new ISplashAdListener() {
            @Override
            public void onSplashAdLoad(@NonNull YoliSplashAd splashAd) {
                showSplashAd(splashAd);
            }

            @Override
            public void onSplashAdLoadFail(int code, String codeMsg, int adSource) {
                endSplash();
            }
        }, true, BuildFlags.isSplashAdDev, false)) {
            endSplash();
        }
    }

    /**
     * A ca ad shows in the content view; a mob ad shows through its SDK. Either reports its
     * dismissal to this listener.
     */
    private void showSplashAd(@Nullable YoliSplashAd splashAd) {
        if (splashAd == null) {
            endSplash();
            return;
        }
        YoliSplashAdManager.getInstance().setSplashAdEventListener(this);
        if (splashAd.isCaAd() && !YoliSplashAdManager.getInstance().showCaAdView(
                (ViewGroup) findViewById(android.R.id.content), splashAd.getCaSplashAd(), new SplashAdInteractionListener(this))) {
            endSplash();
        }
    }

    @Override
    public void onSplashAdShow(@NonNull YoliSplashAd splashAd) {
    }

    @Override
    public void onSplashAdDismiss(@NonNull YoliSplashAd splashAd) {
        endSplash();
    }

    @Override
    public void onSplashAdClick(@NonNull YoliSplashAd splashAd) {
    }

    /**
     * The splash ends: a cold launch goes on to the main tab screen, a hot launch's ad returns to
     * the page below it.
     */
    private void endSplash() {
        AppInitiator.getInstance().clear(); // onSplashEnd
        if (getIntent().getStringExtra("from") == null) {
            openMainTab();
        }
        finish();
    }

    /**
     * Finds the main tab screen through its route and starts it with the launch intent; when the router
     * has not been set up or does not know the route, the activity is started by its class name.
     */
    protected void openMainTab() {
        Intent launch = getIntent();
        Uri data = launch != null ? launch.getData() : null;
        Bundle extras = launch != null ? launch.getExtras() : null;
        YoliLog.info(TAG, "openMainTab data = " + data);
        // The route names the screen; the intent carries the launch's data, which a routed start drops.
        Class<?> destination = null;
        try {
            Postcard postcard = ARouter.getInstance().build(MAIN_TAB_PATH);
            LogisticsCenter.completion(postcard);
            destination = postcard.getDestination();
        } catch (RuntimeException e) {
            YoliLog.warn(TAG, "openMainTab route failed: " + e);
        }
        Intent intent = new Intent();
        if (destination != null) {
            intent.setClass(this, destination);
        } else {
            intent.setClassName(this, MAIN_TAB_CLASS);
        }
        if (data != null) {
            intent.setData(data);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            YoliLog.error(TAG, "openMainTab failed: " + e);
        }
    }
}
