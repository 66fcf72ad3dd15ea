/*
 * Binds one row of the play-speed selector: a divider image, a selected-state image and a name
 * label under a LinearLayout root. inflate builds the row from
 * short_drama_play_speed_selector_item and adds it to parent only when asked. It then hands the
 * row to bind, which finds the three children by id. A missing child, or a root that is not a
 * LinearLayout, makes bind throw.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

public final class TellaToPlaySpeedSelectorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLine;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final TextView tvName;

    private TellaToPlaySpeedSelectorItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgLine, @NonNull ImageView imgSelected, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgLine = imgLine;
        this.imgSelected = imgSelected;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToPlaySpeedSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row has no layout params from a parent until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellaToPlaySpeedSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is given here only for layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.short_drama_play_speed_selector_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellaToPlaySpeedSelectorItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookup order img_line, img_selected, tv_name decides which id the error reports when
        // several are missing.
        missingId: {
            id = R.id.img_line;
            ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
            if (imgLine == null) {
                break missingId;
            }

            id = R.id.img_selected;
            ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // This cast fails with a ClassCastException if the row's root is not a LinearLayout.
            return new TellaToPlaySpeedSelectorItemBinding((LinearLayout) rootView, imgLine, imgSelected, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
