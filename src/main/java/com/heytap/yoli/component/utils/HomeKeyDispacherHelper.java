/*
 * Forwards home-key and recent-apps presses to a single listener, detected through a broadcast
 * receiver. A system-dialog-close broadcast counts only when its reason extra is "homekey" or
 * "recentapps". The vendor recents-switch action counts whatever extras it carries. Callers pair
 * registerReceiver and unregisterReceiver on the same Context.
 */
package com.heytap.yoli.component.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.heytap.common.utils.ContextExtKt;

import app.log4.YoliLog;

public class HomeKeyDispacherHelper {

    private static final String TAG = "HomeKeyDispacherHelper";

    public interface OnHomeKeyPressListener {
        void onHomeKeyPress();
    }

    /**
     * Declared non-static so it can reach the enclosing helper's listener.
     */
    public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {

        public static final String ACTION_RECENTS_APP_SWITCH = "oppo.intent.action.ACTION_RECENTS_APP_SWITCH";

        public static final String EXTRA_REASON = "reason";
        private static final String RECENT_APPS_REASON = "recentapps";

        private static final String HOME_KEY_REASON = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(EXTRA_REASON);
                // Other close-dialog reasons, or a missing reason, are ignored.
                if (HOME_KEY_REASON.equals(reason) || RECENT_APPS_REASON.equals(reason)) {
                    if (HomeKeyDispacherHelper.this.listener != null) {
                        HomeKeyDispacherHelper.this.listener.onHomeKeyPress();
                    }
                }
            } else if (ACTION_RECENTS_APP_SWITCH.equals(action)) {
                // 多任务键处理
                if (HomeKeyDispacherHelper.this.listener != null) {
                    HomeKeyDispacherHelper.this.listener.onHomeKeyPress();
                }
            }
        }
    }

    /**
     * One receiver instance per helper, so unregisterReceiver removes the same object that
     * registerReceiver added.
     */
    private final HomeKeyEventBroadCastReceiver receiver = new HomeKeyEventBroadCastReceiver();
    private final OnHomeKeyPressListener listener;

    public HomeKeyDispacherHelper(OnHomeKeyPressListener listener) {
        this.listener = listener;
    }

    public void registerReceiver(Context context) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            filter.addAction(HomeKeyEventBroadCastReceiver.ACTION_RECENTS_APP_SWITCH);
            // Registration errors are logged and swallowed, so a failed registration just means no
            // callbacks arrive.
            ContextExtKt.registerReceiverAutoSwitchThread(context, receiver, filter,
                    2);
        } catch (Exception e) {
            YoliLog.error(TAG, e.getMessage());
        }
    }

    public void unregisterReceiver(Context context) {
        try {
            // All exceptions are swallowed, so this is harmless when the receiver was never
            // registered or was already removed.
            ContextExtKt.unregisterReceiverAutoSwitchThread(context, receiver);
        } catch (Exception e) {
            // ignore
        }
    }

}
