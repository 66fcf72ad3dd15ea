/*
 * Static helpers that show toasts through ToastUtils only for a valid Activity, and build the
 * duration tip text from a count or seconds.
 */
package app.toast2;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.heytap.common.utils.toast.ToastUtils;

import app.ui.ActivityChecker;

public class  ToastHelper {
    /**
     * Returns silently when ActivityChecker rejects the activity. Only Toast.LENGTH_LONG selects a
     * long toast; any other duration value gives a short one.
     */
    public static void showTextToast(Activity activity, String text, int duration) {
        if (!ActivityChecker.isActivityValid(activity)) {
            return;
        }
        ToastUtils.showToast(activity, text, duration == Toast.LENGTH_LONG);
    }

    /**
     * Same rules as showTextToast, with a string resource id in place of text.
     */
    public static void showResToast(Activity activity, int resId, int duration) {
        if (!ActivityChecker.isActivityValid(activity)) {
            return;
        }
        ToastUtils.showToast(activity, resId, duration == Toast.LENGTH_LONG);
    }

    /**
     * 获取投放次数或投放时长的提示文案
     *
     * @param context          上下文
     * @param contentDurationTimes 投放次数
     * @param duration 投放时长，单位秒
     * @return 提示文案
     */
    public static String getDurationText(Context context, int contentDurationTimes, long duration) {
        // A null context yields an empty string instead of a tip.
        if (context == null) {
            return "";
        }
        // A positive count wins over duration. Otherwise positive seconds become whole minutes
        // rounded down but never below 1: 150 gives 2, and 30 gives 0, shown as 1. Zero or
        // negative values for both give the default tip.
        if (contentDurationTimes > 0) {
            return context.getString(R.string.oc_app_param_advertisement_param_duration_format_times_tip, contentDurationTimes);
        }
        if (duration > 0) {
            long minutes = duration / 60L;
            return context.getString(R.string.oc_app_param_advertisement_param_duration_format_minutes_tip, minutes > 0 ? minutes : 1);
        }
        return context.getString(R.string.oc_app_param_advertisement_param_duration_format_default_tip);
    }
}
