/*
 * Binds a fullscreen indicator layout with a LinearLayout root, exposing a Lottie animation view
 * and two text views. Both inflate overloads build the tree and then call bind. bind looks up the
 * three children and throws on the first one it cannot find. Child ids and field types match the
 * detail page variant in this package; only the layout resource passed to the inflater differs, so
 * both layouts must declare the same ids.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class YoliVideocomFastforwardViewFullscreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a Lottie animation view; bind casts to this type, so another view type at this id
     * throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView speedFastForward;

    @NonNull
    public final AppCompatTextView tvTipDescription;

    @NonNull
    public final AppCompatTextView tvTipSpeed;

    /**
     * Private; bind is the only caller, and it passes children that have already been checked for
     * null.
     */
    private YoliVideocomFastforwardViewFullscreenBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView speedFastForward, @NonNull AppCompatTextView tvTipDescription,
            @NonNull AppCompatTextView tvTipSpeed) {
        this.rootView = rootView;
        this.speedFastForward = speedFastForward;
        this.tvTipDescription = tvTipDescription;
        this.tvTipSpeed = tvTipSpeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliVideocomFastforwardViewFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach; the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomFastforwardViewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; addView below attaches when asked, so the returned
        // binding always wraps the inflated root.
        View root = inflater.inflate(2131560234, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliVideocomFastforwardViewFullscreenBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // Same lookup order as the detail page binding: speedFastForward, then
            // tvTipDescription, then tvTipSpeed.
            id = 2131365437;
            LottieAnimationView speedFastForward = ViewBindings.findChildViewById(rootView, id);
            if (speedFastForward == null) {
                break missingId;
            }

            // Each null result jumps straight to the throw with id still holding the value that
            // failed.
            id = 2131366765;
            AppCompatTextView tvTipDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvTipDescription == null) {
                break missingId;
            }

            id = 2131366766;
            AppCompatTextView tvTipSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvTipSpeed == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the fullscreen layout
            // uses another root type.
            return new YoliVideocomFastforwardViewFullscreenBinding((LinearLayout) rootView, speedFastForward,
                    tvTipDescription, tvTipSpeed);
        }
        // The failed id is turned into a resource name so the message names the view rather than a
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
