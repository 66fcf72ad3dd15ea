/*
 * Binds a LinearLayout-rooted layout with four ImageViews, icon1 to icon4, to typed fields.
 * inflate creates the views from a layout resource and passes the root to bind. bind checks the
 * four ids in the order icon1, icon2, icon3, icon4. Only when all four are present does it build
 * the holder; otherwise it throws NullPointerException for the first one missing.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliMineAldatecPasswordLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    private YoliMineAldatecPasswordLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon1,
            @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMineAldatecPasswordLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each nested check reassigns id before its lookup, so after a break id is the first
        // missing icon's id. For example, if icon1 and icon2 are found but icon3 is not, the
        // message names icon3's resource and icon4 is never looked up.
        missingId: {
            id = 2131363530;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 != null) {
                id = 2131363531;
                ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
                if (icon2 != null) {
                    id = 2131363532;
                    ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
                    if (icon3 != null) {
                        id = 2131363533;
                        ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
                        if (icon4 != null) {
                            return new YoliMineAldatecPasswordLayoutBinding((LinearLayout) rootView, icon1, icon2, icon3, icon4);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static YoliMineAldatecPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineAldatecPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false still applies layout params derived from
        // parent; attaching is done separately below.
        View root = inflater.inflate(2131560032, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
