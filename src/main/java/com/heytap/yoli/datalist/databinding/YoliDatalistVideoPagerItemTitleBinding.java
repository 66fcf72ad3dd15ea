/*
 * Binds the views of the yoli_datalist_video_pager_item_title layout to typed fields: a
 * ConstraintLayout header with back and share icons, a title, and a battery-and-clock group. The
 * inflate overloads create the view hierarchy and pass it to bind. bind finds each required child
 * by ID and builds the holder, and a missing child ends binding with an exception.
 */
package com.heytap.yoli.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.view.HeytapBatteryView;
import com.heytap.yoli.datalist.R;

/**
 * Fields are set once in the private constructor and never reassigned, and the root layout also
 * serves as playbackDetailHeader.
 */
public final class YoliDatalistVideoPagerItemTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HeytapBatteryView batteryView;

    @NonNull
    public final TextClock clock;

    @NonNull
    public final ImageView detailBack;

    @NonNull
    public final ConstraintLayout detailBatteryTime;

    @NonNull
    public final ImageView detailHeaderShare;

    @NonNull
    public final TextView detailTitle;

    @NonNull
    public final ConstraintLayout playbackDetailHeader;

    private YoliDatalistVideoPagerItemTitleBinding(@NonNull ConstraintLayout rootView, @NonNull HeytapBatteryView batteryView, @NonNull TextClock clock, @NonNull ImageView detailBack, @NonNull ConstraintLayout detailBatteryTime, @NonNull ImageView detailHeaderShare, @NonNull TextView detailTitle, @NonNull ConstraintLayout playbackDetailHeader) {
        this.rootView = rootView;
        this.batteryView = batteryView;
        this.clock = clock;
        this.detailBack = detailBack;
        this.detailBatteryTime = detailBatteryTime;
        this.detailHeaderShare = detailHeaderShare;
        this.detailTitle = detailTitle;
        this.playbackDetailHeader = playbackDetailHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliDatalistVideoPagerItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliDatalistVideoPagerItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is done separately below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.yoli_datalist_video_pager_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliDatalistVideoPagerItemTitleBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup stores its ID in id before searching, so when a lookup
        // returns null the break leaves id naming the first missing view for the error message
        // below.
        missingId: {
            id = R.id.battery_view;
            HeytapBatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
            if (batteryView == null) {
                break missingId;
            }

            id = R.id.clock;
            TextClock clock = ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            id = R.id.detail_back;
            ImageView detailBack = ViewBindings.findChildViewById(rootView, id);
            if (detailBack == null) {
                break missingId;
            }

            id = R.id.detail_battery_time;
            ConstraintLayout detailBatteryTime = ViewBindings.findChildViewById(rootView, id);
            if (detailBatteryTime == null) {
                break missingId;
            }

            id = R.id.detail_header_share;
            ImageView detailHeaderShare = ViewBindings.findChildViewById(rootView, id);
            if (detailHeaderShare == null) {
                break missingId;
            }

            id = R.id.detail_title;
            TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
            if (detailTitle == null) {
                break missingId;
            }

            // The root itself is the playback header, so rootView must be a ConstraintLayout or
            // the cast throws ClassCastException.
            ConstraintLayout playbackDetailHeader = (ConstraintLayout) rootView;

            return new YoliDatalistVideoPagerItemTitleBinding((ConstraintLayout) rootView, batteryView,
                    clock, detailBack, detailBatteryTime, detailHeaderShare, detailTitle,
                    playbackDetailHeader);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
