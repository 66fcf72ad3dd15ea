/*
 * Shows a bottom tip inviting the user to enable notifications, and opens the system notification
 * settings when its agree text is tapped. show attaches the inflated view to the activity's decor
 * view at once. After the configured display delay, onShown makes the view visible, reports the
 * display, records the server time of the tip and schedules hide after the display duration. All
 * delayed work runs on one Handler, and removeCallbacksAndMessages in hide, onShown and onDestroy
 * cancels whatever is still pending. When the context is a BaseActivity, its destruction cancels
 * those callbacks.
 */
package com.heytap.yoli.push.pushguide;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.config.business.bean.PushSwitchConfigBean;
import com.heytap.mid_kit.common.base.BaseActivity;
import com.heytap.yoli.commoninterface.splash.interfaces.DialogClickType;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.utils.PermissionDialogStats;
import com.heytap.yoli.component.utils.ServerTimeChecker;
import com.heytap.yoli.push.R;

import app.pref.PrefsHelper;

public class PushPermissionTipsPopView implements DefaultLifecycleObserver {
    private final String TAG = PushPermissionTipsPopView.class.getSimpleName();
    private final PushSwitchConfigBean config;
    private final Context context;
    private final int margin;
    private final View popView;
    /**
     * The no-argument Handler uses the constructing thread's Looper, so this object must be
     * created on the main thread for its callbacks to touch views.
     */
    private final Handler handler = new Handler();
    private SourcePageInfo pageInfo;
    private final Runnable hideRunnable = () -> hide();

    public PushPermissionTipsPopView(final Context context, final PushSwitchConfigBean config) {
        this.context = context;
        this.margin = DimenExtendsKt.getPx(16);
        this.config = config;
        popView = LayoutInflater.from(context).inflate(R.layout.layout_push_permission_permission_dynamic_view, null);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getLifecycle().addObserver(this);
        }
        pageInfo = new SourcePageInfo("video", "", "", 0, "-1", 0, 0);
    }

    /**
     * Clearing callbacks first stops a pending onShown from making the view visible again after it
     * is hidden. Detaching the view from its parent lets the next show add it to a decor view
     * again, and GONE makes isShowing false.
     */
    private void hide() {
        handler.removeCallbacksAndMessages(null);
        popView.setVisibility(View.GONE);
        if (popView.getParent() instanceof ViewGroup) {
            ((ViewGroup) popView.getParent()).removeView(popView);
        }
    }

    private void onAgreeClicked(View v) {
        PermissionDialogStats.reportPermissionDialogClick(context, pageInfo, "07"
                , "\u901a\u77e5\u6743\u9650\u5e95\u90e8\u5f39\u7a97\u63d0\u793a", DialogClickType.AGREE.getValue());
        // The uid is passed as a decimal string; the tip stays on screen after the tap.
        PushGuideHelper.PushGuideManager.openNotificationSettings(context, context.getPackageName(), context.getApplicationInfo().uid + "");
    }

    private void onShown(Activity activity) {
        PermissionDialogStats.reportPermissionDialogShow(activity, pageInfo, "07", "\u901a\u77e5\u6743\u9650\u5e95\u90e8\u5f39\u7a97\u63d0\u793a");
        // Records when the tip was shown in server seconds rather than device time.
        PrefsHelper.savePushTipsSettingTime(ServerTimeChecker.getInstance().getServerSeconds());
        popView.setVisibility(View.VISIBLE);
        handler.removeCallbacksAndMessages(null);
        // The duration is in seconds and is converted to milliseconds, so a display duration of 5
        // hides the view 5000 ms after it appears.
        handler.postDelayed(hideRunnable, config.getDisplayDuration() * 1000);
    }

    public void show(final Activity activity) {
        if (isShowing()) {
            return;
        }
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The side and bottom margins use the same getPx(16) value, with getPx(66) more added at
        // the bottom.
        layoutParams.setMargins(margin, 0, margin, margin + DimenExtendsKt.getPx(66));
        layoutParams.gravity = Gravity.BOTTOM;
        decorView.addView(popView, layoutParams);
        TextView title = popView.findViewById(R.id.push_permission_remind);
        if (!TextUtils.isEmpty(config.getMainText())) {
            title.setText(config.getMainText());
        }
        TextView agreeText = popView.findViewById(R.id.push_permission_agree);
        agreeText.setOnClickListener(v -> onAgreeClicked(v));
        // The delay is in seconds. This runs on handler, so handler.removeCallbacksAndMessages
        // cancels it.
        handler.postDelayed(() -> onShown(activity), config.getDisplayDelay() * 1000);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Only pending show and hide callbacks are cancelled here; the view stays attached to the
        // decor view.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Tests the visibility that onShown sets to VISIBLE and hide sets to GONE.
     */
    private boolean isShowing() {
        return popView.getVisibility() == View.VISIBLE;
    }
}
