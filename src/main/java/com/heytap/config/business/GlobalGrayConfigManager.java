package com.heytap.config.business;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.config.GroupConfigManager;
import com.heytap.yoli.component.utils.GrayScaleHelper;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.log4.YoliLog;

/**
 * The server switch that shows the whole app in gray scale (days of mourning and the like). When
 * it is on, every activity's window is drawn in gray (GlobalGrayLifecycleCallbacks); the pages
 * with their own gray effect skip theirs then.
 */
public class GlobalGrayConfigManager extends GroupConfigManager {

    private static final String TAG = "GlobalGrayConfigManager";
    private static final String globalGrayKey = "globalGray";

    private volatile boolean grayEnabled = false;

    public static class InstanceHolder {
        public static final GlobalGrayConfigManager INSTANCE = new GlobalGrayConfigManager();
    }

    public static GlobalGrayConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isGrayEnabled() {
        return grayEnabled;
    }

    private void parseConfig() {
        grayEnabled = getBooleanGroupByKey(globalGrayKey, false);
        YoliLog.info(TAG, "parseConfig: grayEnabled = " + grayEnabled);
    }

    @Override
    public void initDefaultValue() {
        grayEnabled = false;
    }

    @Override
    public void onDataLoad() {
        parseConfig();
    }

    @Override
    public void onDataRefresh(List<String> changedKeys) {
        if (changedKeys == null || changedKeys.contains(globalGrayKey)) {
            parseConfig();
        }
    }

    /**
     * Draws each resumed activity's decor view in gray while the switch is on, and in colour
     * again once it is off.
     */
    public static class GlobalGrayLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        private final Map<Activity, GrayScaleHelper> helpers = new WeakHashMap<>();

        private void apply(Activity activity) {
            if (activity.getWindow() == null) {
                return;
            }
            View decorView = activity.getWindow().getDecorView();
            GrayScaleHelper helper = helpers.get(activity);
            if (helper == null) {
                helper = new GrayScaleHelper(decorView);
                helpers.put(activity, helper);
            }
            helper.setGrayScale(getInstance().isGrayEnabled());
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            apply(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            helpers.remove(activity);
        }
    }
}
