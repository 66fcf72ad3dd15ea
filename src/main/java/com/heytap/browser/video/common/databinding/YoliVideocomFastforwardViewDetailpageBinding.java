/*
 * Binds a small indicator layout with a LinearLayout root and exposes a Lottie animation view and
 * two text views. Both inflate overloads build the tree and then call bind. bind resolves the
 * three children by id, fails on the first missing one, and builds the binding otherwise. It uses
 * the same three child ids as the fullscreen variant in this package; only the inflated layout
 * resource differs.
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

public final class YoliVideocomFastforwardViewDetailpageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A Lottie animation view; bind casts to this type, so the layout must declare it at this id.
     */
    @NonNull
    public final LottieAnimationView speedFastForward;

    @NonNull
    public final AppCompatTextView tvTipDescription;

    @NonNull
    public final AppCompatTextView tvTipSpeed;

    /**
     * Private; instances exist only after bind has found all three children.
     */
    private YoliVideocomFastforwardViewDetailpageBinding(@NonNull LinearLayout rootView,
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
    public static YoliVideocomFastforwardViewDetailpageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so root layout params from a container
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomFastforwardViewDetailpageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; attaching is left to the addView call so that bind gets the
        // inflated root in both cases.
        View root = inflater.inflate(2131560233, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliVideocomFastforwardViewDetailpageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // Lookup order is speedFastForward, tvTipDescription, tvTipSpeed; the exception names
            // the first one that is missing.
            id = 2131365437;
            LottieAnimationView speedFastForward = ViewBindings.findChildViewById(rootView, id);
            if (speedFastForward == null) {
                break missingId;
            }

            // The two text ids are adjacent literals and are looked up one after the other.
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

            // The root is cast to LinearLayout, and a root of another type throws
            // ClassCastException.
            return new YoliVideocomFastforwardViewDetailpageBinding((LinearLayout) rootView, speedFastForward,
                    tvTipDescription, tvTipSpeed);
        }
        // id holds the lookup that failed; its resource name is added to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
