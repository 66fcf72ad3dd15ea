package com.ixtavio.ca.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.cmn.an.logan.LogTool;

/**
 * Started from the "install finished" notification of {@code BaseDownloadListener}: for event 1 it
 * opens the installed app named by "package_name", then finishes without showing anything.
 */
public class TransferActivity extends Activity {
    private static final String TAG = "TransferActivity";
    private static final int EVENT_OPEN_INSTALLED_APP = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.getBooleanExtra("show_when_locked", false)) {
                    FeedUtilities.setShowWhenLocked(this);
                }
                int event = intent.getIntExtra("event", 0);
                String packageName = intent.getStringExtra("package_name");
                LogTool.d(TAG, "onCreate: event = " + event + ", packageName = " + packageName);
                if (event == EVENT_OPEN_INSTALLED_APP && !TextUtils.isEmpty(packageName)) {
                    FeedUtilities.launchApp(this, packageName);
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "onCreate", e);
        }
        finish();
    }
}
