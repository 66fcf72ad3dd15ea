/*
 * Binds a bubble layout with a LinearLayout root that holds an arrow image, a ConstraintLayout
 * content area, a Lottie animation view and a text view. inflate builds the tree from a layout
 * resource and passes it to bind. bind finds the four children by id in order and throws if one is
 * absent, so a constructed binding has all fields set.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class YoliMaintabLayoutBubbleBinding implements ViewBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final LottieAnimationView ivTabTips;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView text;

    private YoliMaintabLayoutBubbleBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow, @NonNull ConstraintLayout clContent, @NonNull LottieAnimationView ivTabTips, @NonNull TextView text) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.clContent = clContent;
        this.ivTabTips = ivTabTips;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliMaintabLayoutBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabLayoutBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params. When attachToParent is true, a null
        // parent makes addView throw.
        View root = inflater.inflate(2131559969, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabLayoutBubbleBinding bind(@NonNull View rootView) {
        // id records the lookup in progress so the exception can name it. For example, if arrow
        // and clContent are found but ivTabTips is not, the message names the ivTabTips resource.
        int id = 2131362084;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, 2131362084);
        if (arrow != null) {
            id = 2131362493;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362493);
            if (clContent != null) {
                id = 2131363894;
                LottieAnimationView ivTabTips = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131363894);
                if (ivTabTips != null) {
                    // This id comes from the imported R class instead of a literal, and the lookup
                    // and failure handling are unchanged.
                    id = R.id.text;
                    TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
                    if (text != null) {
                        // Casting the root to LinearLayout throws ClassCastException for a root of
                        // another type.
                        return new YoliMaintabLayoutBubbleBinding((LinearLayout) rootView, arrow, clContent, ivTabTips, text);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
