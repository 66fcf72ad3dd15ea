/*
 * Base activity for film screens that applies the deep link parser before creation, records the
 * launch source for statistics and reads a numeric start mode from the intent before reporting app
 * start. onCreate fixes the order: deep link parsing, super.onCreate, open-from tracking, font
 * scale setup, start mode parsing, then the start report, which is sent only when a subclass
 * returns a non-empty page id. Every resource lookup and configuration change is routed through
 * FontScaleUtils and the FontScaleProxy created in onCreate. finish is gated by the app service,
 * which can make a finish request do nothing.
 */
package com.heytap.longvideo.framework.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.framework.base.FontScaleProxy;
import com.heytap.longvideo.protocols.statistic.IStatisticService;
import com.heytap.mid_kit.common.utils.DeepLinkDirectPageHelper;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService;
import com.heytap.yoli.component.app.BaseVideoActivity;
import com.heytap.yoli.component.app.swip.SwipeBack;
import com.heytap.yoli.component.utils.StatusBarUtils;

import fontcallback.FontScaleCallback;

import app.fontscale.FontScaleUtils;
import app.service.ServiceRouter;
import app.statreport.FilmEventReportUtil;

@SwipeBack(false)
public abstract class FilmActivity extends BaseVideoActivity {

    private FontScaleProxy mFontScaleProxy;

    /**
     * Default start mode reported when the intent carries no parsable "startMode" extra.
     */
    private int startMode = 1;

    private Resources getDefaultResources(@NonNull Resources resources) {
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1.0F) {
            configuration = new Configuration(configuration);
            configuration.fontScale = 1.0F;//非正常模式 设置为正常
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    private void initFontScaleProxy() {
        // The proxy is built once and reused, while initFontScale runs on every call.
        if (mFontScaleProxy == null) {
            mFontScaleProxy = new FontScaleProxy(this);
        }
        mFontScaleProxy.initFontScale();
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relies on onCreate having created the proxy; a configuration change arriving earlier
        // would dereference null.
        if (mFontScaleProxy.shouldHandleConfig(newConfig)) {
            FontScaleUtils.handleConfigurationChanged(this, newConfig, new FontScaleCallback(mFontScaleProxy));
        }
    }

    /**
     * Returning the empty string disables the app start report; subclasses return a page id to
     * enable it.
     */
    public String getPageId() {
        return "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Parsed before super.onCreate so the base class already sees the result for the launching
        // intent.
        DeepLinkDirectPageHelper.INSTANCE.parseDeepLinkIfNeeded(this, this.getIntent());
        super.onCreate(savedInstanceState);
        refreshOpenFrom(getIntent());
        initFontScaleProxy();
        // Must run before reportStartSDK so the report carries the parsed start mode instead of
        // the default.
        getCommonIntentParams();

        reportStartSDK();
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        // Parses the new intent passed in, since setIntent has not been called yet.
        DeepLinkDirectPageHelper.INSTANCE.parseDeepLinkIfNeeded(this, intent);
        super.onNewIntent(intent);
    }

    /**
     * 打点 -- Statistic
     */
    private void refreshOpenFrom(Intent intent) {
        // Only intents with a non-null "openFrom" string extra update the tracker; otherwise the
        // previous value stays.
        if (null == intent || !intent.hasExtra("openFrom")) {
            return;
        }

        String openFrom = intent.getStringExtra("openFrom");
        if (openFrom != null) {
            IStatisticService statisticService = (IStatisticService) ARouter.getInstance().build("/statistic/service/base_event").navigation();
            statisticService.getEventTracker().setOpenFrom(openFrom);
        }
    }

    private void reportStartSDK() {
        String pageId = getPageId();
        // Skipped when getPageId returns null or the empty string.
        if (!TextUtils.isEmpty(pageId)) {
            FilmEventReportUtil.reportAppStart(this, startMode, pageId);
        }
    }

    public void getCommonIntentParams() {
        String startParams = getIntentParameter("startMode");
        if (!TextUtils.isEmpty(startParams)) {
            try {
                // A non-numeric value such as "abc" is caught and logged, leaving startMode at its
                // previous value.
                startMode = Integer.parseInt(startParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getIntentParameter(String key) {
        // Null when there is no intent or the key is absent; only string extras are read.
        return getIntent() == null ? null :
                (getIntent().hasExtra(key) ?
                        getIntent().getStringExtra(key) : null);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final IMainTabActService mainTabActService = ServiceRouter.getService(IMainTabActService.class);
        // The status bar helper handles the item only when the main tab is not visible for this
        // activity; super is called either way.
        if (!mainTabActService.isTabVisible(this)) {
            StatusBarUtils.INSTANCE.onHomeItemSelected(this, item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Without an app service the activity finishes normally; with one, it finishes only if the
        // service reports it contains this activity, otherwise the call has no effect.
        if (ServiceRouter.getService(IAppService.class) == null) {
            super.finish();
            return;
        }
        if (ServiceRouter.getService(IAppService.class).containsActivity(this)) {
            super.finish();
        }
    }

    @Override
    public Resources getResources() {
        // Every resource request, including those from the framework, is passed through
        // FontScaleUtils.
        return FontScaleUtils.getResources(super.getResources());
    }
}
