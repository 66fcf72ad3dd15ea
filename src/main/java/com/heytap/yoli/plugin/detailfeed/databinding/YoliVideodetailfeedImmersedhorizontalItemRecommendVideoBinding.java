/*
 * Binds one list-item layout to typed fields: a ConstraintLayout root holding a DrawableView and
 * three TextViews. The inflate overloads build the tree from one fixed layout resource and hand it
 * to bind, and bind can also be called on a tree the caller already has. bind resolves the four
 * children in a fixed order and throws on the first it cannot find, so a returned binding never
 * has a null field.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class YoliVideodetailfeedImmersedhorizontalItemRecommendVideoBinding implements ViewBinding {
    @NonNull
    public final DrawableView recDrawable;

    @NonNull
    public final TextView recSource;

    @NonNull
    public final TextView recTitle;

    @NonNull
    public final TextView recVideolength;

    @NonNull
    private final ConstraintLayout rootView;

    private YoliVideodetailfeedImmersedhorizontalItemRecommendVideoBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableView recDrawable, @NonNull TextView recSource, @NonNull TextView recTitle, @NonNull TextView recVideolength) {
        this.rootView = rootView;
        this.recDrawable = recDrawable;
        this.recSource = recSource;
        this.recTitle = recTitle;
        this.recVideolength = recVideolength;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRecommendVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRecommendVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the root gets layout params built for it, and attaching
        // happens below through addView. When z is true, viewGroup must therefore be non-null.
        View inflate = layoutInflater.inflate(2131560324, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRecommendVideoBinding bind(@NonNull View view) {
        // i is set to each ID just before its lookup, so the throw at the end always names the
        // view that was missing.
        int i = 2131364940;
        DrawableView drawableView = (DrawableView) ViewBindings.findChildViewById(view, i);
        if (drawableView != null) {
            i = 2131364942;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = 2131364943;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = 2131364944;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        // The arguments are the image, then the source, title and video-length
                        // text views. Three of them share the TextView type, so reordering them
                        // still compiles but binds the wrong views.
                        return new YoliVideodetailfeedImmersedhorizontalItemRecommendVideoBinding((ConstraintLayout) view, drawableView, textView, textView2, textView3);
                    }
                }
            }
        }
        // For example, if the image and source views are found but the title is not, i holds the
        // title's ID, and its resource name rather than the raw number goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
