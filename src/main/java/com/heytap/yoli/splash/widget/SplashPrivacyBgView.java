/*
 * Builds the background for the privacy notice. Each constructor inflates the notice layout into
 * this frame and fills its texts and top icon from resources, and create also picks a background
 * image for the device type and orientation. updateBackground is reached only through create, so
 * instances built from XML keep the image the layout supplies.
 */
package com.heytap.yoli.splash.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.yoli.R;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;

/**
 * 隐私声明 背景视图
 */
public class SplashPrivacyBgView extends FrameLayout {
    private Context context;
    private ImageView backgroundImage;

    public SplashPrivacyBgView(@NonNull Context context) {
        super(context);
        initView(context);
    }
    /**
     * Tablets choose by orientation: landscape gets the horizontal image and portrait the tablet
     * vertical one, while any other orientation value leaves the image as it is. Fold devices
     * always get the tablet vertical image and other phones the plain vertical one. Returns this
     * so create can chain it.
     */
    private SplashPrivacyBgView updateBackground() {
        int orientation = context.getResources().getConfiguration().orientation;

        if (ResponsiveUtilsKt.isTabletDevice()) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                backgroundImage.setImageResource(R.drawable.privacy_bg_horizontal);
            }
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                backgroundImage.setImageResource(R.drawable.privacy_bg_tablet_vertical);
            }
        } else {
            if (ResponsiveUtilsKt.isFoldDevice()) {
                backgroundImage.setImageResource(R.drawable.privacy_bg_tablet_vertical);
            } else {
                backgroundImage.setImageResource(R.drawable.privacy_bg_vertical);
            }
        }
        return this;
    }

    private void initView(Context context) {
        // Attaching to this frame lets the findViewById calls below resolve the inflated children.
        LayoutInflater.from(context).inflate(R.layout.portrait_splash_privacy_bg_item_view, this, true);
        FrameLayout content = findViewById(R.id.noticeAppNameContainer);
        TextView titleTv = findViewById(R.id.tvFirstF86KH);
        TextView serviceTv = findViewById(R.id.noticeService);
        TextView agreePrivacyTv = findViewById(R.id.agreePrivacy);
        TextView osNameTv = findViewById(R.id.osName);
        ImageView splashTextIcon = findViewById(R.id.splashTextIcon);
        backgroundImage = findViewById(R.id.backgroundImage);
        // Kept for updateBackground, which reads the current orientation from it.
        this.context = context;

        titleTv.setText(R.string.splash_privacy_notice_title);
        serviceTv.setText(R.string.splash_privacy_notice_service);
        agreePrivacyTv.setText(R.string.splash_privacy_notice_agree_private);
        osNameTv.setText(R.string.splash_privacy_notice_os_name);
        splashTextIcon.setImageResource(R.drawable.icon_top_text);
    }

    public SplashPrivacyBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SplashPrivacyBgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SplashPrivacyBgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    public static SplashPrivacyBgView create(Context context){
        return new SplashPrivacyBgView(context).updateBackground();
    }
}
