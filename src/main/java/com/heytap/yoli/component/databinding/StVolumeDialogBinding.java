/*
 * Gives typed access to the volume dialog's views: a RelativeLayout root holding a LinearLayout
 * content area, a nested RelativeLayout, an icon and a progress bar. The inflate overloads create
 * the layout and pass its top view to bind. bind looks up the four children in order, leaves at
 * the first one missing, and throws naming it. A caller thus receives either every view resolved
 * or an exception, and never nulls.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.R;

public final class StVolumeDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentVolume;

    /**
     * A nested RelativeLayout found by id; it is a child of the root, not the root that getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout layoutVolume;

    @NonNull
    public final ImageView volumeImg;

    /**
     * The progress bar shown by the dialog; any level set on it is up to callers, since this
     * binding only exposes it.
     */
    @NonNull
    public final ProgressBar volumeProgressbar;

    private StVolumeDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentVolume, @NonNull RelativeLayout layoutVolume, @NonNull ImageView volumeImg, @NonNull ProgressBar volumeProgressbar) {
        this.rootView = rootView;
        this.contentVolume = contentVolume;
        this.layoutVolume = layoutVolume;
        this.volumeImg = volumeImg;
        this.volumeProgressbar = volumeProgressbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StVolumeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView lets a null parent be used
        // when attachToParent is false. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.st_volume_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StVolumeDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order is content_volume, layout_volume, volume_img, volume_progressbar. If only
            // volume_img is absent, the first two succeed and the exception names volume_img.
            id = R.id.content_volume;
            LinearLayout contentVolume = ViewBindings.findChildViewById(rootView, id);
            if (contentVolume == null) {
                break missingId;
            }

            id = R.id.layout_volume;
            RelativeLayout layoutVolume = ViewBindings.findChildViewById(rootView, id);
            if (layoutVolume == null) {
                break missingId;
            }

            id = R.id.volume_img;
            ImageView volumeImg = ViewBindings.findChildViewById(rootView, id);
            if (volumeImg == null) {
                break missingId;
            }

            id = R.id.volume_progressbar;
            ProgressBar volumeProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (volumeProgressbar == null) {
                break missingId;
            }

            // All four lookups succeeded; the cast throws ClassCastException if the top view is
            // not a RelativeLayout.
            return new StVolumeDialogBinding((RelativeLayout) rootView, contentVolume, layoutVolume, volumeImg,
                    volumeProgressbar);
        }
        // Runs only after a break, so id is the last id searched and getResourceName formats it
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
