/*
 * Gives typed access to the film_core_list_item_summary layout, which holds a DrawableView image
 * and two text views. inflate builds the tree from R.layout.film_core_list_item_summary, and bind
 * resolves those three children under its root before constructing the binding. bind throws
 * instead of returning a partial binding, so all fields are non-null on any binding it returns.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;

public final class FilmCoreListItemSummaryBinding implements ViewBinding {
    @NonNull
    public final DrawableView ivActorImg;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvActName;

    @NonNull
    public final TextView tvName;

    private FilmCoreListItemSummaryBinding(@NonNull LinearLayout rootView, @NonNull DrawableView ivActorImg, @NonNull TextView tvActName, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivActorImg = ivActorImg;
        this.tvActName = tvActName;
        this.tvName = tvName;
    }

    @NonNull
    public static FilmCoreListItemSummaryBinding bind(@NonNull View view) {
        // Lookups run ivActorImg, tvActName, tvName, and i keeps the current id so the message
        // below names the first one missing.
        int i = R.id.iv_actor_img;
        DrawableView drawableView = (DrawableView) ViewBindings.findChildViewById(view, i);
        if (drawableView != null) {
            i = R.id.tv_act_name;
            TextView tvActName = (TextView) ViewBindings.findChildViewById(view, i);
            if (tvActName != null) {
                i = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, i);
                if (tvName != null) {
                    // The root is cast only once all three children exist, and a root that is not
                    // a LinearLayout then throws ClassCastException.
                    return new FilmCoreListItemSummaryBinding((LinearLayout) view, drawableView, tvActName, tvName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilmCoreListItemSummaryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the item gets no parent-derived layout params and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilmCoreListItemSummaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With a parent given, its layout params apply while attachment waits for attachToParent.
        // Passing true with a null parent fails at addView.
        View root = layoutInflater.inflate(R.layout.film_core_list_item_summary, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
