/*
 * Title bar of the video player, with a title, a back button, the system time and a battery icon,
 * shown mainly in full screen. Its visibility follows controller callbacks: visibility requests
 * apply only in full screen, lock changes hide or show it, the listed play states hide it, and
 * player state 11 shows it when the controls are showing and unlocked. A BatteryReceiver built in
 * each constructor is registered when the view attaches to a window and unregistered on detach,
 * and it sets the battery icon's drawable level. attach must be called before these callbacks or a
 * back click, because controller is used without a null check.
 */
package com.cyvenor.ssp.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvenor.ssp.control.ControlComponent;
import com.cyvenor.ssp.control.PlayerControl;
import com.cyvenor.ssp.util.ActivityUtils;

/**
 * 播放器标题栏
 */
public class TitleView extends FrameLayout implements ControlComponent {

    private PlayerControl controller;
    private TextView titleText;
    /**
     * Tracks registration so attach and detach events never register the receiver twice or
     * unregister one that is not registered.
     */
    private boolean receiverRegistered;
    private BatteryReceiver batteryReceiver;
    private TextView timeText;
    private LinearLayout topBar;

    public TitleView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title, this, true);
        topBar = findViewById(R.id.top_bar);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = ActivityUtils.getActivity(getContext());
                // The back button acts only in full screen: it requests portrait first, then
                // leaves full screen; outside full screen a click does nothing.
                if (activity != null && controller.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    controller.switchFullScreen(false);
                }
            }
        });
        titleText = findViewById(R.id.title);
        timeText = findViewById(R.id.sys_time);
        ImageView batteryLevel = findViewById(R.id.iv_battery);
        batteryReceiver = new BatteryReceiver(batteryLevel);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title, this, true);
        topBar = findViewById(R.id.top_bar);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = ActivityUtils.getActivity(getContext());
                if (activity != null && controller.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    controller.switchFullScreen(false);
                }
            }
        });
        titleText = findViewById(R.id.title);
        timeText = findViewById(R.id.sys_time);
        ImageView batteryLevel = findViewById(R.id.iv_battery);
        batteryReceiver = new BatteryReceiver(batteryLevel);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title, this, true);
        topBar = findViewById(R.id.top_bar);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = ActivityUtils.getActivity(getContext());
                if (activity != null && controller.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    controller.switchFullScreen(false);
                }
            }
        });
        titleText = findViewById(R.id.title);
        timeText = findViewById(R.id.sys_time);
        ImageView batteryLevel = findViewById(R.id.iv_battery);
        batteryReceiver = new BatteryReceiver(batteryLevel);
    }

    public void setTitle(String s) {
        titleText.setText(s);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!receiverRegistered) {
            //注册电量广播，用于监听电量变化
            getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            receiverRegistered = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverRegistered) {
            // Unregistering on detach stops the context from keeping a receiver that holds this
            // view's icon.
            getContext().unregisterReceiver(batteryReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void attach(@NonNull PlayerControl controller) {
        this.controller = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibility, Animation anim) {
        // Outside full screen the bar is left as it is, whatever is requested.
        if (!controller.isFullScreen()) {
            return;
        }
        if (isVisibility) {
            // Acts only on a real change, so the animation plays once per show or hide; the time
            // label is refreshed just before showing.
            if (getVisibility() == GONE) {
                timeText.setText(ActivityUtils.getCurrentSystemTime());
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The listed states hide the bar; any other state leaves it unchanged.
        switch (playState) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 11:
            case 13:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking shows the bar even outside full screen and refreshes the time.
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            timeText.setText(ActivityUtils.getCurrentSystemTime());
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // State 11 shows the bar only when the controls are showing and not locked, but it always
        // selects the title; any other state hides the bar and clears the selection.
        if (playerState == 11) {
            if (controller.isShowing() && !controller.isLocked()) {
                setVisibility(VISIBLE);
                timeText.setText(ActivityUtils.getCurrentSystemTime());
            }
            titleText.setSelected(true);
        } else {
            setVisibility(GONE);
            titleText.setSelected(false);
        }
        Activity activity = ActivityUtils.getActivity(getContext());
        // Same cutout rule as the bottom bar: left padding in landscape, right padding in reverse
        // landscape, none in portrait; other orientations keep the last padding.
        if (activity != null && controller.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutout = controller.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                topBar.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                topBar.setPadding(cutout, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                topBar.setPadding(0, 0, cutout, 0);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    /**
     * Static, so it holds only the icon and no reference to the TitleView.
     */
    public static class BatteryReceiver extends BroadcastReceiver {
        private ImageView pow;

        public BatteryReceiver(ImageView pow) {
            this.pow = pow;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without extras are ignored.
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            int current = bundle.getInt("level");// 获得当前电量
            int total = bundle.getInt("scale");// 获得总电量
            // Turns level of scale into a whole percent, e.g. level 45 of scale 100 gives 45 and
            // level 3 of scale 4 gives 75, then passes it to setLevel, so the icon's levels are
            // read on a 0–100 scale.
            int percent = current * 100 / total;
            pow.getDrawable().setLevel(percent);
        }
    }
}
