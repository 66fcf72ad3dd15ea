/*
 * Binds the speed icon and speed label of the play-speed layout. inflate adds the contents of
 * short_drama_panel_play_speed_view into the given parent and binds that parent, so getRoot
 * returns the caller's container. bind requires both children and throws naming the first one that
 * is missing.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

import java.util.Objects;

public final class TellaToPanelPlaySpeedViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imgSpeed;

    @NonNull
    public final TextView playSpeedTv;

    private TellaToPanelPlaySpeedViewBinding(@NonNull View rootView, @NonNull ImageView imgSpeed,
            @NonNull TextView playSpeedTv) {
        this.rootView = rootView;
        this.imgSpeed = imgSpeed;
        this.playSpeedTv = playSpeedTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToPanelPlaySpeedViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected here with the message "parent" before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.short_drama_panel_play_speed_view, parent);
        // The binding's root is parent itself, not a newly created view.
        return bind(parent);
    }

    @NonNull
    public static TellaToPanelPlaySpeedViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If img_speed is absent, the block breaks before play_speed_tv is checked, so only the
        // first missing id is reported.
        missingId: {
            id = R.id.img_speed;
            ImageView imgSpeed = ViewBindings.findChildViewById(rootView, id);
            if (imgSpeed == null) {
                break missingId;
            }

            id = R.id.play_speed_tv;
            TextView playSpeedTv = ViewBindings.findChildViewById(rootView, id);
            if (playSpeedTv == null) {
                break missingId;
            }

            return new TellaToPanelPlaySpeedViewBinding(rootView, imgSpeed, playSpeedTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
