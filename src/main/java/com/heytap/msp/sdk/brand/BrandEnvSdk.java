package com.heytap.msp.sdk.brand;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.provider.Settings;

import com.heytap.msp.sdk.brand.support.BrandConfig;
import com.heytap.msp.sdk.brand.support.BrandLogger;
import com.heytap.msp.sdk.brand.support.BrandUtils;
import com.heytap.msp.sdk.brand.support.StatisticsHelper2;

import java.util.concurrent.atomic.AtomicBoolean;

public class BrandEnvSdk {
    private static final String TAG = "BrandEnvSdk";
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    // Reacts to changes of the system log switch setting
    public static ContentObserver observer = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            BrandLogger.onLogSwitchChanged();
            super.onChange(selfChange);
        }
    };

    public static synchronized int init(Context context) {
        BrandLogger.debug(TAG, "SdkAgent init 1.0.1");
        BrandLogger.debug(TAG, "env:release isDebug:false");
        if (initialized.get()) {
            BrandLogger.info(TAG, "SdkAgent initialized");
            return 1;
        } else if (context == null) {
            BrandLogger.error(TAG, "context is null");
            return -2;
        } else {
            Context mainContext = context;
            if (context.getApplicationContext() != null) {
                mainContext = context.getApplicationContext();
            }
            BrandConfig.init(mainContext);
            StatisticsHelper2.init(mainContext);
            context.getContentResolver().registerContentObserver(Settings.System.getUriFor("log_switch_type"), true, observer);
            initialized.set(true);
            BrandLogger.info(TAG, "BaseSdkAgent init finish");
            return 0;
        }
    }

    public static boolean checkBrandEnv(Context context) {
        boolean flag = false;
        if (context == null) {
            BrandLogger.error(TAG, "context is null");
            return false;
        }
        try {
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            flag = true ^ BrandUtils.isChinaRegion();
            if (flag) {
                Intent intent = new Intent(context, BrandEnvActivity.class);
                intent.addFlags(268435456);
                intent.addFlags(65536);
                context.startActivity(intent);
                StatisticsHelper2.reportBrandIntercept(context);
            }
        } catch (Exception e) {
            BrandLogger.info(TAG, "checkBrandEnv error:" + e.getMessage());
        }
        BrandLogger.info(TAG, "checkBrandEnv:" + flag);
        return flag;
    }
}
