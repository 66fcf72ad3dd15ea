package com.cyvenor.ssp.play;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallerel.imgo.util.AppInfo2;
import com.cyvenor.ssp.R;
import com.cyvenor.ssp.authbase.AccountInfo;
import com.cyvenor.ssp.control.ControlComponent;
import com.cyvenor.ssp.control.PlayerControl;
import com.cyvenor.ssp.model.PlayerAuthData;

/**
 * The overlay a list view lays over its player when authorization or playback fails: the message,
 * a back button in landscape, and one action for the code. An authorization code (1101xx) asks a
 * signed-out user to log in and a signed-in one to open the VIP page; any other error offers a
 * retry.
 */
public class PlayErrorView extends FrameLayout implements ControlComponent {

    public interface OnErrorViewCallback {
        void onDismiss();

        void toLogin();

        void toVip(String vipUrl);

        boolean isFull();

        void onBack();

        void retry();
    }

    private final TextView msgView;
    private final TextView actionView;
    private final ImageView backView;
    private OnErrorViewCallback callback;
    private PlayerAuthData authData;
    private boolean landScreen;
    private String code;

    public PlayErrorView(@NonNull Context context, String code, String msg) {
        super(context);
        this.code = code;
        LayoutInflater.from(context).inflate(R.layout.mgtv_ssp_play_error_view, this, true);
        msgView = findViewById(R.id.ssp_error_msg);
        actionView = findViewById(R.id.ssp_error_action);
        backView = findViewById(R.id.ssp_error_back);
        msgView.setText(msg);
        backView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onBack();
            }
        });
        actionView.setOnClickListener(v -> onAction());
        setLandScreen(false);
    }

    public void setViewClick(OnErrorViewCallback callback) {
        this.callback = callback;
    }

    public void setLandScreen(boolean landScreen) {
        this.landScreen = landScreen;
        backView.setVisibility(landScreen ? VISIBLE : GONE);
    }

    public void setMsg(String msg) {
        msgView.setText(msg);
    }

    public void setAuthData(PlayerAuthData authData) {
        this.authData = authData;
    }

    public PlayerAuthData getAuthData() {
        return authData;
    }

    public void rendUi(String code) {
        rendUi(code, "-1");
    }

    /** Shows the action for code; previewVcode is the previewed clip's code ("-1": none). */
    public void rendUi(String code, String previewVcode) {
        this.code = code;
        if (isAuthCode()) {
            actionView.setText(AppInfo2.isLoggedIn() ? R.string.ssp_error_vip : R.string.ssp_error_login);
        } else {
            actionView.setText(R.string.ssp_error_retry);
        }
    }

    private boolean isAuthCode() {
        return code != null && code.startsWith("1101");
    }

    private void onAction() {
        if (callback == null) {
            return;
        }
        if (!isAuthCode()) {
            callback.onDismiss();
            callback.retry();
        } else if (AppInfo2.isLoggedIn()) {
            callback.toVip(AccountInfo.defaultVipUrl);
        } else {
            callback.toLogin();
        }
    }

    @Override
    public void attach(@NonNull PlayerControl mediaPlayerControl) {
    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // The overlay keeps the landscape state of the player (11: full screen, 10: normal).
        if (playerState == 11 || playerState == 10) {
            setLandScreen(playerState == 11);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }
}
