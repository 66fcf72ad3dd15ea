/*
 * Binds the film__detail__playerview_controller layout, whose root is the project's
 * FilmPlayerControllerUI view, and exposes 24 public fields: 23 children found by ID plus the root
 * itself. inflate creates the tree and passes it to bind. bind resolves each child in a fixed
 * order and records the current ID, so the first absent view becomes the message of a
 * NullPointerException, and only a complete set reaches the private constructor. TimeSeekBar,
 * CustomRelativeLayout, DanMuSwitchView and PlayerTitleBarView are project view classes, so
 * inflating the layout runs their constructors as well as the root's.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.player.core.view.FilmPlayerControllerUI;
import com.heytap.longvideo.framework.widget.CustomRelativeLayout;
import com.heytap.mid_kit.common.view.PlayerTitleBarView;
import com.heytap.yoli.danmu.widget.DanMuSwitchView;

/**
 * Instances come only from bind, because the constructor is private; because the class is final,
 * the lookup logic cannot be overridden.
 */
public final class FilmDetailPlayerviewControllerBinding implements ViewBinding {
    /**
     * This is the value getRoot() returns, typed as the FilmPlayerControllerUI class that sits at
     * the layout root.
     */
    @NonNull
    private final FilmPlayerControllerUI rootView;

    /**
     * This field is declared as a plain View, so a view of any class under
     * bottom_controller_divider_1 satisfies bind; the same holds for the second divider.
     */
    @NonNull
    public final View bottomControllerDivider1;

    @NonNull
    public final View bottomControllerDivider2;

    @NonNull
    public final TextView btnDanMuPublish;

    @NonNull
    public final ImageView btnDanMuSetting;

    @NonNull
    public final ImageButton btnLock;

    @NonNull
    public final ImageView btnNextVideo;

    @NonNull
    public final ImageButton btnSetFullscreen;

    @NonNull
    public final ImageButton btnTimelinePlay;

    @NonNull
    public final ImageView cbVideoPlay;

    /**
     * This is not a child: bind sets it by casting rootView, so it is the same instance as
     * rootView and getRoot(), and the root's own ID is never searched for.
     */
    @NonNull
    public final FilmPlayerControllerUI filmUiController;

    @NonNull
    public final ConstraintLayout layoutTimeline;

    /**
     * This field is typed as TextView, as is layoutTimelineUiPosition, so bind requires text views
     * under both IDs despite the layout prefix in their names.
     */
    @NonNull
    public final TextView layoutTimelineUiDuration;

    @NonNull
    public final TextView layoutTimelineUiPosition;

    @NonNull
    public final RelativeLayout layoutVideoLock;

    @NonNull
    public final TimeSeekBar ptbVideoPlayTimeline;

    @NonNull
    public final LinearLayout rlBottomController;

    @NonNull
    public final ConstraintLayout rlBottomControllerFun;

    @NonNull
    public final CustomRelativeLayout rlPlayController;

    @NonNull
    public final DanMuSwitchView switchDanMu;

    @NonNull
    public final PlayerTitleBarView titleBar;

    @NonNull
    public final TextView tvVideoDefinition;

    @NonNull
    public final TextView tvVideoLockHint;

    @NonNull
    public final TextView tvVideoMultiple;

    @NonNull
    public final TextView tvVideoSelect;

    /**
     * Many parameters share a type (seven TextViews, three ImageButtons and three ImageViews), so
     * a reordered argument list at the call in bind would still compile but would wire fields to
     * the wrong views.
     */
    private FilmDetailPlayerviewControllerBinding(@NonNull FilmPlayerControllerUI rootView,
            @NonNull View bottomControllerDivider1, @NonNull View bottomControllerDivider2,
            @NonNull TextView btnDanMuPublish, @NonNull ImageView btnDanMuSetting,
            @NonNull ImageButton btnLock, @NonNull ImageView btnNextVideo,
            @NonNull ImageButton btnSetFullscreen, @NonNull ImageButton btnTimelinePlay,
            @NonNull ImageView cbVideoPlay, @NonNull FilmPlayerControllerUI filmUiController,
            @NonNull ConstraintLayout layoutTimeline, @NonNull TextView layoutTimelineUiDuration,
            @NonNull TextView layoutTimelineUiPosition, @NonNull RelativeLayout layoutVideoLock,
            @NonNull TimeSeekBar ptbVideoPlayTimeline, @NonNull LinearLayout rlBottomController,
            @NonNull ConstraintLayout rlBottomControllerFun,
            @NonNull CustomRelativeLayout rlPlayController, @NonNull DanMuSwitchView switchDanMu,
            @NonNull PlayerTitleBarView titleBar, @NonNull TextView tvVideoDefinition,
            @NonNull TextView tvVideoLockHint, @NonNull TextView tvVideoMultiple,
            @NonNull TextView tvVideoSelect) {
        this.rootView = rootView;
        this.bottomControllerDivider1 = bottomControllerDivider1;
        this.bottomControllerDivider2 = bottomControllerDivider2;
        this.btnDanMuPublish = btnDanMuPublish;
        this.btnDanMuSetting = btnDanMuSetting;
        this.btnLock = btnLock;
        this.btnNextVideo = btnNextVideo;
        this.btnSetFullscreen = btnSetFullscreen;
        this.btnTimelinePlay = btnTimelinePlay;
        this.cbVideoPlay = cbVideoPlay;
        this.filmUiController = filmUiController;
        this.layoutTimeline = layoutTimeline;
        this.layoutTimelineUiDuration = layoutTimelineUiDuration;
        this.layoutTimelineUiPosition = layoutTimelineUiPosition;
        this.layoutVideoLock = layoutVideoLock;
        this.ptbVideoPlayTimeline = ptbVideoPlayTimeline;
        this.rlBottomController = rlBottomController;
        this.rlBottomControllerFun = rlBottomControllerFun;
        this.rlPlayController = rlPlayController;
        this.switchDanMu = switchDanMu;
        this.titleBar = titleBar;
        this.tvVideoDefinition = tvVideoDefinition;
        this.tvVideoLockHint = tvVideoLockHint;
        this.tvVideoMultiple = tvVideoMultiple;
        this.tvVideoSelect = tvVideoSelect;
    }

    @Override
    @NonNull
    public FilmPlayerControllerUI getRoot() {
        // Returns the root with its FilmPlayerControllerUI type, a narrower return than the View
        // declared by ViewBinding, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static FilmDetailPlayerviewControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent, so the root is neither attached nor
        // given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailPlayerviewControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached whatever attachToParent says, so root is the controller
        // view itself rather than parent, and bind can cast it to FilmPlayerControllerUI.
        View root = inflater.inflate(R.layout.film__detail__playerview_controller, parent, false);
        // Callers that pass true must also pass a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailPlayerviewControllerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If any child is missing, control breaks to the statements after this block with id
        // holding that child's ID; the return inside is reached only when all 23 lookups succeed.
        missingId: {
            // Lookups follow field order, so with several absent views only the earliest in this
            // sequence is named; for example, missing both btn_lock and title_bar reports
            // btn_lock.
            id = R.id.bottom_controller_divider_1;
            View bottomControllerDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (bottomControllerDivider1 == null) {
                break missingId;
            }

            id = R.id.bottom_controller_divider_2;
            View bottomControllerDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomControllerDivider2 == null) {
                break missingId;
            }

            id = R.id.btn_dan_mu_publish;
            // A view found under this ID must be a TextView or a subclass of it; any other class
            // gives ClassCastException here instead of the missing-view error.
            TextView btnDanMuPublish = ViewBindings.findChildViewById(rootView, id);
            if (btnDanMuPublish == null) {
                break missingId;
            }

            id = R.id.btn_dan_mu_setting;
            ImageView btnDanMuSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnDanMuSetting == null) {
                break missingId;
            }

            id = R.id.btn_lock;
            ImageButton btnLock = ViewBindings.findChildViewById(rootView, id);
            if (btnLock == null) {
                break missingId;
            }

            id = R.id.btn_next_video;
            ImageView btnNextVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnNextVideo == null) {
                break missingId;
            }

            id = R.id.btn_set_fullscreen;
            ImageButton btnSetFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (btnSetFullscreen == null) {
                break missingId;
            }

            id = R.id.btn_timeline_play;
            ImageButton btnTimelinePlay = ViewBindings.findChildViewById(rootView, id);
            if (btnTimelinePlay == null) {
                break missingId;
            }

            id = R.id.cb_video_play;
            ImageView cbVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (cbVideoPlay == null) {
                break missingId;
            }

            // This is a cast, not a lookup, so it cannot break out of the block; a root that is
            // not a FilmPlayerControllerUI fails here with ClassCastException before the remaining
            // lookups run.
            FilmPlayerControllerUI filmUiController = (FilmPlayerControllerUI) rootView;

            id = R.id.layout_timeline;
            ConstraintLayout layoutTimeline = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimeline == null) {
                break missingId;
            }

            id = R.id.layout_timeline_ui_duration;
            TextView layoutTimelineUiDuration = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimelineUiDuration == null) {
                break missingId;
            }

            id = R.id.layout_timeline_ui_position;
            TextView layoutTimelineUiPosition = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimelineUiPosition == null) {
                break missingId;
            }

            id = R.id.layout_video_lock;
            RelativeLayout layoutVideoLock = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoLock == null) {
                break missingId;
            }

            id = R.id.ptb_video_play_timeline;
            TimeSeekBar ptbVideoPlayTimeline = ViewBindings.findChildViewById(rootView, id);
            if (ptbVideoPlayTimeline == null) {
                break missingId;
            }

            id = R.id.rl_bottom_controller;
            LinearLayout rlBottomController = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomController == null) {
                break missingId;
            }

            id = R.id.rl_bottom_controller_fun;
            ConstraintLayout rlBottomControllerFun = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomControllerFun == null) {
                break missingId;
            }

            id = R.id.rl_play_controller;
            CustomRelativeLayout rlPlayController = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayController == null) {
                break missingId;
            }

            id = R.id.switch_dan_mu;
            DanMuSwitchView switchDanMu = ViewBindings.findChildViewById(rootView, id);
            if (switchDanMu == null) {
                break missingId;
            }

            id = R.id.title_bar;
            PlayerTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_video_definition;
            TextView tvVideoDefinition = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDefinition == null) {
                break missingId;
            }

            id = R.id.tv_video_lock_hint;
            TextView tvVideoLockHint = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLockHint == null) {
                break missingId;
            }

            id = R.id.tv_video_multiple;
            TextView tvVideoMultiple = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoMultiple == null) {
                break missingId;
            }

            // This is the last required child; adding a view to the binding needs a field, a
            // constructor parameter and a lookup step in this sequence, all kept in the same
            // order.
            id = R.id.tv_video_select;
            TextView tvVideoSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoSelect == null) {
                break missingId;
            }

            // rootView is cast again for the root argument, so rootView and filmUiController end
            // up as the same object.
            return new FilmDetailPlayerviewControllerBinding((FilmPlayerControllerUI) rootView,
                    bottomControllerDivider1, bottomControllerDivider2, btnDanMuPublish,
                    btnDanMuSetting, btnLock, btnNextVideo, btnSetFullscreen, btnTimelinePlay,
                    cbVideoPlay, filmUiController, layoutTimeline, layoutTimelineUiDuration,
                    layoutTimelineUiPosition, layoutVideoLock, ptbVideoPlayTimeline,
                    rlBottomController, rlBottomControllerFun, rlPlayController, switchDanMu,
                    titleBar, tvVideoDefinition, tvVideoLockHint, tvVideoMultiple, tvVideoSelect);
        }
        // Turns the numeric ID left in id into a package:type/name string, so the message names
        // the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
