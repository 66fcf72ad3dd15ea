/*
 * Shows ad messages in a small toast dialog built on AbsCustomToast, which supplies the dialog,
 * root view and layout inflation. The constructor lifts the toast above the main tab bar and sets
 * its background and text colours. The view getters look up children of the layout named by
 * getLayout. setPosition anchors the window to the bottom, caps its width and lets touches and
 * focus stay with the screen behind it. The context must be an Activity, because setPosition casts
 * it to get the screen width.
 */
package com.heytap.mid_kit.common.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.heytap.common.ad.widget.AbsCustomToast;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.yoli.R;
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService;
import com.heytap.yoli.component.utils.ScreenUtils3;

import app.service.ServiceRouter;

@SuppressLint("InflateParams")
public class AdCustomToast extends AbsCustomToast {
    private static final String TAG = "AdCustomToast";

    public AdCustomToast(@NonNull Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        // The y offset is the tab bar height plus 48, so with bottom gravity the toast floats 48
        // above the bar rather than covering it.
        setPosition(ServiceRouter.getService(
                IMainTabService.class).getTabBarHeight() + 48);
        setBackground(getContext().getResources().getColor(R.color.custom_toast));
        getContentTextview().setTextColor(getContext().getResources().getColor(R.color.milk_white_90));
    }

    @Override
    public void setPosition(int position) {
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // FLAG_NOT_TOUCH_MODAL passes touches outside the toast to the windows behind it, and
        // FLAG_NOT_FOCUSABLE leaves key focus with the activity underneath.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The cast throws ClassCastException for a non-Activity context; the width is the app
        // screen width minus a 60 margin converted by getPx.
        int appScreenWidth = ScreenUtils3.getAppScreenWidth((Activity) getContext()) - DimenExtendsKt.getPx(60.0F);
        // Caps the width at getPx(328). For example, a 1080 screen with getPx(60) = 165 gives 915,
        // and if getPx(328) = 902 the toast is 902 wide. A narrow screen keeps the smaller
        // computed width.
        layoutParams.width = appScreenWidth > DimenExtendsKt.getPx(328.0F) ? DimenExtendsKt.getPx(328.0F) : appScreenWidth;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With Gravity.BOTTOM, y is measured upward from the bottom edge of the screen.
        layoutParams.y = position;
        window.setAttributes(layoutParams);
    }

    @NonNull
    @Override
    public TextView getActionTextView() {
        return getRootView().findViewById(R.id.tv_action_text);
    }

    @NonNull
    @Override
    public TextView getContentTextview() {
        return getRootView().findViewById(R.id.tv_message);
    }

    @NonNull
    @Override
    public ImageView getIconView() {
        return getRootView().findViewById(R.id.iv_icon);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_yoli_coui_custom_toast;
    }
}
