/*
 * Binds the yoli_videocom_title_bar_view resource to typed public fields: a FrameLayout root with
 * title texts, a battery view, a clock, a group of icon views and a title container. Callers get
 * an instance either through inflate, which creates the view tree and forwards its root, or by
 * calling bind on a tree inflated elsewhere. bind resolves sixteen children by ID in a fixed order
 * and casts each to its field type. It builds the binding only when all sixteen are present;
 * otherwise it throws an exception naming the first absent ID.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.R;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.mid_kit.common.view.HeytapBatteryView;

public final class YoliVideocomTitleBarViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. The same instance is also stored in rootLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView barMarqueeTitle;

    @NonNull
    public final TextView barTitle;

    @NonNull
    public final HeytapBatteryView batteryView;

    @NonNull
    public final TextClock clock;

    @NonNull
    public final DrawableView iconBack;

    @NonNull
    public final ConstraintLayout iconBatteryClock;

    @NonNull
    public final DrawableView iconCastScreen;

    @NonNull
    public final DrawableView iconCastScreenOff;

    @NonNull
    public final DrawableView iconDownload;

    @NonNull
    public final LinearLayout iconGroup;

    @NonNull
    public final DrawableView iconJumpSysSetting;

    @NonNull
    public final DrawableView iconReportMovies;

    @NonNull
    public final DrawableView iconSetting;

    @NonNull
    public final DrawableView iconSmallWindow;

    /**
     * Not looked up by ID. bind casts the root argument, so this field and getRoot always refer to
     * the same FrameLayout.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final DrawableView tvFindMovies;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter.
     * Argument order must match the bind call: many parameters share the DrawableView type, so a
     * swap would still compile.
     */
    private YoliVideocomTitleBarViewBinding(@NonNull FrameLayout rootView,
            @NonNull TextView barMarqueeTitle, @NonNull TextView barTitle,
            @NonNull HeytapBatteryView batteryView, @NonNull TextClock clock,
            @NonNull DrawableView iconBack, @NonNull ConstraintLayout iconBatteryClock,
            @NonNull DrawableView iconCastScreen, @NonNull DrawableView iconCastScreenOff,
            @NonNull DrawableView iconDownload, @NonNull LinearLayout iconGroup,
            @NonNull DrawableView iconJumpSysSetting, @NonNull DrawableView iconReportMovies,
            @NonNull DrawableView iconSetting, @NonNull DrawableView iconSmallWindow,
            @NonNull FrameLayout rootLayout, @NonNull LinearLayout titleContainer,
            @NonNull DrawableView tvFindMovies) {
        this.rootView = rootView;
        this.barMarqueeTitle = barMarqueeTitle;
        this.barTitle = barTitle;
        this.batteryView = batteryView;
        this.clock = clock;
        this.iconBack = iconBack;
        this.iconBatteryClock = iconBatteryClock;
        this.iconCastScreen = iconCastScreen;
        this.iconCastScreenOff = iconCastScreenOff;
        this.iconDownload = iconDownload;
        this.iconGroup = iconGroup;
        this.iconJumpSysSetting = iconJumpSysSetting;
        this.iconReportMovies = iconReportMovies;
        this.iconSetting = iconSetting;
        this.iconSmallWindow = iconSmallWindow;
        this.rootLayout = rootLayout;
        this.titleContainer = titleContainer;
        this.tvFindMovies = tvFindMovies;
    }

    /**
     * Returns the root with the FrameLayout type, which overrides the ViewBinding method, so
     * callers get it without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliVideocomTitleBarViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are derived and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomTitleBarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout's root instead of the parent. If
        // attaching is requested, addView does it, and it throws NullPointerException when
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.yoli_videocom_title_bar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliVideocomTitleBarViewBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up. Each break jumps past the return to the code that
        // reports that ID.
        int id;
        missingId: {
            id = R.id.bar_marquee_title;
            // findChildViewById searches below the root. A view with the right ID but another
            // class makes the cast throw ClassCastException instead of reaching the missing-view
            // message.
            TextView barMarqueeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barMarqueeTitle == null) {
                break missingId;
            }

            id = R.id.bar_title;
            TextView barTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (barTitle == null) {
                break missingId;
            }

            id = R.id.batteryView;
            HeytapBatteryView batteryView = (HeytapBatteryView) ViewBindings.findChildViewById(rootView, id);
            if (batteryView == null) {
                break missingId;
            }

            id = R.id.clock;
            TextClock clock = (TextClock) ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            id = R.id.icon_back;
            DrawableView iconBack = (DrawableView) ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.icon_battery_clock;
            ConstraintLayout iconBatteryClock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (iconBatteryClock == null) {
                break missingId;
            }

            id = R.id.icon_cast_screen;
            DrawableView iconCastScreen = (DrawableView) ViewBindings.findChildViewById(rootView, id);
            if (iconCastScreen == null) {
                break missingId;
            }

            id = R.id.icon_cast_screen_off;
            DrawableView iconCastScreenOff = (DrawableView) ViewBindings.findChildViewById(rootView, id);
            if (iconCastScreenOff == null) {
                break missingId;
            }

            id = R.id.icon_download;
            DrawableView iconDownload = (DrawableView) ViewBindings.findChildViewById(rootView, id);
            if (iconDownload == null) {
                break missingId;
            }

            id = R.id.icon_group;
            LinearLayout iconGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (iconGroup == null) {
                break missingId;
            }

            id = R.id.icon_jump_sys_setting;
            DrawableView iconJumpSysSetting = (DrawableView) ViewBindings.findChildViewById(rootView, id);
            if (iconJumpSysSetting == null) {
                break missingId;
            }

            id = R.id.icon_report_movies;
            DrawableView iconReportMovies = (DrawableView) ViewBindings.findChildViewById(rootView, id);
            if (iconReportMovies == null) {
                break missingId;
            }

            id = R.id.icon_setting;
            DrawableView iconSetting = (DrawableView) ViewBindings.findChildViewById(rootView, id);
            if (iconSetting == null) {
                break missingId;
            }

            id = R.id.icon_small_window;
            DrawableView iconSmallWindow = (DrawableView) ViewBindings.findChildViewById(rootView, id);
            if (iconSmallWindow == null) {
                break missingId;
            }

            // The root is cast rather than searched for. A root that is not a FrameLayout throws
            // ClassCastException at this point, after the fourteen earlier lookups have succeeded.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.title_container;
            LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.tv_find_movies;
            DrawableView tvFindMovies = (DrawableView) ViewBindings.findChildViewById(rootView, id);
            if (tvFindMovies == null) {
                break missingId;
            }

            // rootView and rootLayout receive the same object, once through each cast.
            return new YoliVideocomTitleBarViewBinding((FrameLayout) rootView, barMarqueeTitle,
                    barTitle, batteryView, clock, iconBack, iconBatteryClock, iconCastScreen,
                    iconCastScreenOff, iconDownload, iconGroup, iconJumpSysSetting, iconReportMovies,
                    iconSetting, iconSmallWindow, rootLayout, titleContainer, tvFindMovies);
        }
        // Lookups stop at the first missing view in the order above. A layout lacking both clock
        // and tv_find_movies reports only clock, using its full resource name in package:id/clock
        // form.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
