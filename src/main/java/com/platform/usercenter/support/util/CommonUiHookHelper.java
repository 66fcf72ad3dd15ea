/*
 * Decides what happens when a page is leaving. hookFinish first tries hookFinishBackMain, which
 * relaunches the package's main entry with CLEAR_TOP when the intent asks to go back to main.
 * Otherwise it falls to hookFinishBackAlert, which, for a task root, requires two back presses
 * within 2000 ms. mFirstTime lives on the instance, so the double press is only detected if the
 * same helper is reused.
 */
package com.platform.usercenter.support.util;

import android.app.Activity;
import android.content.Intent;

import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.ui.CustomToast;

/**
 * 主页返回拦截器
 */
public class CommonUiHookHelper {

    /**
     * Used both as an extra key (boolean or string) and as an intent action when detecting a
     * launch from a push.
     */
    private static final String ACTION_FROM_PUSH = "com.veldatia.action.activity.FROM_PUSH";

    private static final int CONTINUOUS_CLICK_TIME_INTERVAL = 2000;
    public static final String TRUE = "true";
    public static final String BACK_MAIN = "backMain";
    public static final String SELECT_CURRENT_TAB = "select_current_tab";
    public static final String EXIT_REMIND = "exit_remind";
    public static final String KEY_TAB_TYPE = "KEY_TAB_TYPE";

    /**
     * Time of the last press that showed the toast. Starting at 0 means the first press always
     * exceeds the interval.
     */
    private long mFirstTime = 0L;

    /**
     * 先处理返回主界面，再处理再按一次退出的提示
     */
    public boolean hookFinish(Activity activity, Intent intent) {
        if (hookFinishBackMain(activity, intent)) {
            return true;
        }
        return hookFinishBackAlert(activity, intent);
    }

    /**
     * 根任务弹框，连点2次，退出页面
     */
    public boolean hookFinishBackAlert(Activity activity, Intent intent) {
        // Outside the task root, no prompt is shown and the method returns true at once.
        if (!activity.isTaskRoot()) {
            return true;
        }
        // 触发"再按一次退出程序"的提示
        if (intent.getIntExtra(EXIT_REMIND, 0) == 0) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the toast and returns false. A press at 11500
            // gives a gap of 1500, within 2000, so it returns true. A press at 12100 instead gives
            // a gap of 2100, which shows the toast again and resets the time.
            if (secondTime - mFirstTime > CONTINUOUS_CLICK_TIME_INTERVAL) {
                mFirstTime = secondTime;
                CustomToast.showToast(activity, activity.getString(2131888402,
                        ApkInfoHelper.getAppName(activity, activity.getPackageName())));
                return false;
            }
        }
        return true;
    }

    /**
     * 带有backMain标记时，跳转到主界面
     */
    public boolean hookFinishBackMain(Activity activity, Intent intent) {
        try {
            // The push origin is accepted in any of three forms: a boolean extra, the intent's
            // action, or the string "true".
            boolean isFromPush = intent.getBooleanExtra(ACTION_FROM_PUSH, false)
                    || ACTION_FROM_PUSH.equals(intent.getAction())
                    || TRUE.equals(intent.getStringExtra(ACTION_FROM_PUSH));
            // backMain is likewise accepted as a boolean extra or as the string "true".
            boolean backMain = intent.getBooleanExtra(BACK_MAIN, false) || TRUE.equals(intent.getStringExtra(BACK_MAIN));
            if (backMain) {
                final Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
                launcherIntent.setPackage(activity.getPackageName());
                // The push flag and tab type are forwarded so the main page can tell where the
                // user came from; the tab type may be null.
                launcherIntent.putExtra(ACTION_FROM_PUSH, isFromPush);
                launcherIntent.putExtra(KEY_TAB_TYPE, intent.getStringExtra(KEY_TAB_TYPE));
                launcherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(launcherIntent);
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
