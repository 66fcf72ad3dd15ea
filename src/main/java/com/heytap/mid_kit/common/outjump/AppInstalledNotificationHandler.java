/*
 * Handles the open_app event. If the intent carries a package name, it marks that package's ad red
 * packet as received and then launches the app. Without a package name, it does nothing.
 */
package com.heytap.mid_kit.common.outjump;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.heytap.browser.tools.util.AppUtils;
import com.heytap.common.ad.bean.AdRedPacketStatus;
import com.heytap.common.ad.utils.AdRedPacketHelper;

/**
 * Describe: app安装后事件处理器
 */
public final class AppInstalledNotificationHandler {

    public static void handle(@NonNull Context context, @NonNull Intent intent) {
        String packageName = intent.getStringExtra(TransferJumpConstants.KEY_EXTRA_PACKAGE_NAME);
        if (packageName != null) {
            // The status is set before the launch, so it is recorded even if opening the app does
            // not succeed.
            AdRedPacketHelper.Companion.setRedPacketStatus(packageName, AdRedPacketStatus.RECEIVE);
            AppUtils.openApp(context.getApplicationContext(), packageName);
        }
    }

}
