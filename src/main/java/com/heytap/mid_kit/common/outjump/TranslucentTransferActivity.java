/*
 * Invisible pass-through activity. It reads the event type from its intent, sends open_app events
 * to AppInstalledNotificationHandler, and then closes itself without any animation.
 */
package com.heytap.mid_kit.common.outjump;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;

import app.log4.YoliLog;

/**
 * Describe: 半透明跳转转场页
 */
public class TranslucentTransferActivity extends ComponentActivity {

    private static final String TAG = "TranslucentTransferActivity";

    /**
     * All work is inside try, so any failure, even one from super.onCreate, is only logged. The
     * finally block runs after the early return too, so the activity closes in every case. Unknown
     * or missing event types just close the activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            YoliLog.debug(TAG, "TranslucentTransferActivity called!!");
            Intent intent = getIntent();
            if (intent == null) {
                YoliLog.warn(TAG, "intent is null");
                return;
            }
            String eventType = intent.getStringExtra(TransferJumpConstants.KEY_EVENT_TYPE);
            if (eventType != null) {
                Context context = getApplicationContext();
                if (TransferJumpConstants.EVENT_TYPE_OPEN_APP.equals(eventType)) {
                    AppInstalledNotificationHandler.handle(context, intent);
                }
            }
        } catch (Throwable throwable) {
            YoliLog.warn(TAG, "onCreate fail = " + throwable.getMessage());
        } finally {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Turning off the exit transition keeps the pass-through activity from showing as it
        // closes.
        overridePendingTransition(0, 0);
    }
}
