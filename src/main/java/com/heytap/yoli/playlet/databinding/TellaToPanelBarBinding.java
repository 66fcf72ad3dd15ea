/*
 * Binds the panel bar's views into a container the caller supplies. inflate adds the contents of
 * short_drama_panel_bar straight into parent and then binds parent itself, so the binding's root
 * is the caller's view rather than a new one. bind finds the mute icon, bar, avatar, more button
 * and play-speed view by id. If any of them is absent, it throws.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;
import com.heytap.yoli.tellaTo.widget.TellaToPanelPlaySpeedView;

import java.util.Objects;

public final class TellaToPanelBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final LinearLayout panelBar;

    @NonNull
    public final ImageView panelBarAvatar;

    @NonNull
    public final ImageView panelBarMore;

    @NonNull
    public final TellaToPanelPlaySpeedView playSpeedView;

    private TellaToPanelBarBinding(@NonNull View rootView, @NonNull ImageView ivMute,
            @NonNull LinearLayout panelBar, @NonNull ImageView panelBarAvatar,
            @NonNull ImageView panelBarMore,
            @NonNull TellaToPanelPlaySpeedView playSpeedView) {
        this.rootView = rootView;
        this.ivMute = ivMute;
        this.panelBar = panelBar;
        this.panelBarAvatar = panelBarAvatar;
        this.panelBarMore = panelBarMore;
        this.playSpeedView = playSpeedView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToPanelBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent", before any inflation,
        // since the contents need a container to go into.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the contents to parent, so no separate addView is
        // needed.
        inflater.inflate(R.layout.short_drama_panel_bar, parent);
        // Binding parent rather than the inflated result makes getRoot return the caller's
        // container.
        return bind(parent);
    }

    @NonNull
    public static TellaToPanelBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in a fixed order; the first null sets the reported id, and views after it
        // are not checked.
        missingId: {
            id = R.id.iv_mute;
            ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
            if (ivMute == null) {
                break missingId;
            }

            id = R.id.panel_bar;
            LinearLayout panelBar = ViewBindings.findChildViewById(rootView, id);
            if (panelBar == null) {
                break missingId;
            }

            id = R.id.panel_bar_avatar;
            ImageView panelBarAvatar = ViewBindings.findChildViewById(rootView, id);
            if (panelBarAvatar == null) {
                break missingId;
            }

            id = R.id.panel_bar_more;
            ImageView panelBarMore = ViewBindings.findChildViewById(rootView, id);
            if (panelBarMore == null) {
                break missingId;
            }

            id = R.id.play_speed_view;
            TellaToPanelPlaySpeedView playSpeedView = ViewBindings.findChildViewById(rootView, id);
            if (playSpeedView == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any View type is accepted as the root.
            return new TellaToPanelBarBinding(rootView, ivMute, panelBar, panelBarAvatar,
                    panelBarMore, playSpeedView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
