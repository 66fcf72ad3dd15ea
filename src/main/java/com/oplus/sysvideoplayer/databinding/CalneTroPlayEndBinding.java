/*
 * Binds the sys_video_play_end layout: a ConstraintLayout root holding a
 * SysHorizontalRecommendView, a COUIButton, a COUIIconButton and a LinearLayout, each exposed as a
 * final field. inflate creates the tree and hands the root to bind. bind finds the four children
 * by ID in order and builds the instance only when all are present. A missing child makes bind
 * throw a NullPointerException carrying that child's resource name.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.button.COUIIconButton;
import com.oplus.sysvideoplayer.R;
import com.oplus.video.view.SysHorizontalRecommendView;

public final class CalneTroPlayEndBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SysHorizontalRecommendView sysPlayEndRecommend;

    @NonNull
    public final COUIButton sysPlayerNextBtn;

    @NonNull
    public final COUIIconButton sysPlayerReplayBtn;

    /**
     * Found under the ID sys_video_play_end_button, which does not match this field's name, so
     * search the layout by that ID rather than by the field name.
     */
    @NonNull
    public final LinearLayout calneTroPlayEndButton;

    private CalneTroPlayEndBinding(@NonNull ConstraintLayout rootView,
            @NonNull SysHorizontalRecommendView sysPlayEndRecommend,
            @NonNull COUIButton sysPlayerNextBtn, @NonNull COUIIconButton sysPlayerReplayBtn,
            @NonNull LinearLayout calneTroPlayEndButton) {
        this.rootView = rootView;
        this.sysPlayEndRecommend = sysPlayEndRecommend;
        this.sysPlayerNextBtn = sysPlayerNextBtn;
        this.sysPlayerReplayBtn = sysPlayerReplayBtn;
        this.calneTroPlayEndButton = calneTroPlayEndButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalneTroPlayEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalneTroPlayEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root. Any attaching happens
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.sys_video_play_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalneTroPlayEndBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A failed lookup breaks out with id set to the ID just searched. Reaching the return
        // inside the block means all four were found.
        missingId: {
            id = R.id.sys_play_end_recommend;
            // Checked first, so if this view is missing it is reported even when later views are
            // missing too.
            SysHorizontalRecommendView sysPlayEndRecommend = ViewBindings.findChildViewById(
                    rootView, id);
            if (sysPlayEndRecommend == null) {
                break missingId;
            }

            id = R.id.sys_player_next_btn;
            COUIButton sysPlayerNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (sysPlayerNextBtn == null) {
                break missingId;
            }

            id = R.id.sys_player_replay_btn;
            COUIIconButton sysPlayerReplayBtn = ViewBindings.findChildViewById(rootView, id);
            if (sysPlayerReplayBtn == null) {
                break missingId;
            }

            // Checked last, so a missing sys_video_play_end_button is reported only when the three
            // views before it were all found.
            id = R.id.sys_video_play_end_button;
            LinearLayout calneTroPlayEndButton = ViewBindings.findChildViewById(rootView, id);
            if (calneTroPlayEndButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. A different root type throws
            // ClassCastException, and only after every child was found.
            return new CalneTroPlayEndBinding((ConstraintLayout) rootView, sysPlayEndRecommend,
                    sysPlayerNextBtn, sysPlayerReplayBtn, calneTroPlayEndButton);
        }
        // For example, if sys_player_replay_btn is absent, the first two lookups succeed and id
        // ends as R.id.sys_player_replay_btn. The message is then the fixed prefix plus a name of
        // the form package:id/sys_player_replay_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
