/*
 * Binds a layout with a CoordinatorLayout root that holds a scroll container, a demo area, two
 * section seek bars with titles and card views, two Lottie animation views, a phone image and a
 * description text. It also holds two included scale layouts, each wrapped in its own nested
 * binding. Both inflate overloads end in bind. bind looks up the children in a fixed order and
 * throws a NullPointerException naming the first missing id. The two included layouts are found as
 * plain views and then passed to YoliMinetabLayoutPlayerSpeedBinding.bind, so that nested call
 * runs in the middle of the lookup sequence. The public rootView field is a child layout; the
 * binding's root is the private root field returned by getRoot().
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.cardview.COUICardView;
import com.garberex.appcompat.grid.COUIPercentWidthConstraintLayout;
import com.garberex.appcompat.seekbar.COUISectionSeekBar;
import com.support.appcompat.R;

public final class YoliMinetabActivityPlayerSpeedBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final ScrollView containerLayout;

    @NonNull
    public final ConstraintLayout demoView;

    @NonNull
    public final COUISectionSeekBar longSeek;

    @NonNull
    public final COUIPercentWidthConstraintLayout rootView;

    @NonNull
    public final COUISectionSeekBar shortSeek;

    @NonNull
    public final TextView speedDecs;

    @NonNull
    public final LottieAnimationView speedFastForward;

    @NonNull
    public final YoliMinetabLayoutPlayerSpeedBinding speedLongScale;

    @NonNull
    public final TextView speedLongTitle;

    @NonNull
    public final COUICardView speedLongTitleCardView;

    @NonNull
    public final AppCompatImageView speedPhone;

    @NonNull
    public final COUICardView speedPhoneCardView;

    @NonNull
    public final YoliMinetabLayoutPlayerSpeedBinding speedShortScale;

    @NonNull
    public final TextView speedShortTitle;

    @NonNull
    public final COUICardView speedShortTitleCardView;

    @NonNull
    public final LottieAnimationView speedSpread;

    /**
     * Only stores its seventeen arguments; their order must match the call at the end of bind,
     * where swapping two same-typed views, such as the two seek bars or the two card views, would
     * still compile.
     */
    private YoliMinetabActivityPlayerSpeedBinding(@NonNull CoordinatorLayout root,
            @NonNull ScrollView containerLayout, @NonNull ConstraintLayout demoView,
            @NonNull COUISectionSeekBar longSeek,
            @NonNull COUIPercentWidthConstraintLayout rootView,
            @NonNull COUISectionSeekBar shortSeek, @NonNull TextView speedDecs,
            @NonNull LottieAnimationView speedFastForward,
            @NonNull YoliMinetabLayoutPlayerSpeedBinding speedLongScale,
            @NonNull TextView speedLongTitle,
            @NonNull COUICardView speedLongTitleCardView, @NonNull AppCompatImageView speedPhone,
            @NonNull COUICardView speedPhoneCardView,
            @NonNull YoliMinetabLayoutPlayerSpeedBinding speedShortScale,
            @NonNull TextView speedShortTitle,
            @NonNull COUICardView speedShortTitleCardView,
            @NonNull LottieAnimationView speedSpread) {
        this.root = root;
        this.containerLayout = containerLayout;
        this.demoView = demoView;
        this.longSeek = longSeek;
        this.rootView = rootView;
        this.shortSeek = shortSeek;
        this.speedDecs = speedDecs;
        this.speedFastForward = speedFastForward;
        this.speedLongScale = speedLongScale;
        this.speedLongTitle = speedLongTitle;
        this.speedLongTitleCardView = speedLongTitleCardView;
        this.speedPhone = speedPhone;
        this.speedPhoneCardView = speedPhoneCardView;
        this.speedShortScale = speedShortScale;
        this.speedShortTitle = speedShortTitle;
        this.speedShortTitleCardView = speedShortTitleCardView;
        this.speedSpread = speedSpread;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static YoliMinetabActivityPlayerSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree, leaving it to the caller to add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabActivityPlayerSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it returns the inflated view itself; attaching,
        // if asked for, is done by addView below.
        View root = inflater.inflate(2131560060, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinetabActivityPlayerSpeedBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error path can name whichever view was
        // absent.
        int id;
        missingId: {
            id = 2131362605;
            ScrollView containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = 2131362842;
            ConstraintLayout demoView = ViewBindings.findChildViewById(rootView, id);
            if (demoView == null) {
                break missingId;
            }

            id = 2131364223;
            COUISectionSeekBar longSeek = ViewBindings.findChildViewById(rootView, id);
            if (longSeek == null) {
                break missingId;
            }

            // This id comes from the imported support R class. The local is named rootView_
            // because the parameter already uses the name rootView.
            id = R.id.rootView;
            COUIPercentWidthConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            id = 2131365347;
            COUISectionSeekBar shortSeek = ViewBindings.findChildViewById(rootView, id);
            if (shortSeek == null) {
                break missingId;
            }

            id = 2131365435;
            TextView speedDecs = ViewBindings.findChildViewById(rootView, id);
            if (speedDecs == null) {
                break missingId;
            }

            id = 2131365437;
            LottieAnimationView speedFastForward = ViewBindings.findChildViewById(rootView, id);
            if (speedFastForward == null) {
                break missingId;
            }

            id = 2131365439;
            // Fetched as a plain View so that it can be handed whole to the nested binding's bind.
            View speedLongScale = ViewBindings.findChildViewById(rootView, id);
            if (speedLongScale == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup, so any exception it throws leaves this
            // method at once. Only break statements reach the missing-id path below, so such an
            // exception is not rewritten into this method's message.
            YoliMinetabLayoutPlayerSpeedBinding binding_speedLongScale = YoliMinetabLayoutPlayerSpeedBinding.bind(speedLongScale);

            id = 2131365440;
            TextView speedLongTitle = ViewBindings.findChildViewById(rootView, id);
            if (speedLongTitle == null) {
                break missingId;
            }

            id = 2131365441;
            COUICardView speedLongTitleCardView = ViewBindings.findChildViewById(rootView, id);
            if (speedLongTitleCardView == null) {
                break missingId;
            }

            id = 2131365442;
            AppCompatImageView speedPhone = ViewBindings.findChildViewById(rootView, id);
            if (speedPhone == null) {
                break missingId;
            }

            id = 2131365443;
            COUICardView speedPhoneCardView = ViewBindings.findChildViewById(rootView, id);
            if (speedPhoneCardView == null) {
                break missingId;
            }

            id = 2131365445;
            View speedShortScale = ViewBindings.findChildViewById(rootView, id);
            if (speedShortScale == null) {
                break missingId;
            }
            // Same wrapping as for the long scale, using the same binding class on a different
            // included view.
            YoliMinetabLayoutPlayerSpeedBinding binding_speedShortScale = YoliMinetabLayoutPlayerSpeedBinding.bind(speedShortScale);

            id = 2131365446;
            TextView speedShortTitle = ViewBindings.findChildViewById(rootView, id);
            if (speedShortTitle == null) {
                break missingId;
            }

            id = 2131365447;
            COUICardView speedShortTitleCardView = ViewBindings.findChildViewById(rootView, id);
            if (speedShortTitleCardView == null) {
                break missingId;
            }

            id = 2131365448;
            LottieAnimationView speedSpread = ViewBindings.findChildViewById(rootView, id);
            if (speedSpread == null) {
                break missingId;
            }

            // The root cast happens only after every child and both nested bindings succeed; a
            // root that is not a CoordinatorLayout throws ClassCastException here.
            return new YoliMinetabActivityPlayerSpeedBinding((CoordinatorLayout) rootView,
                    containerLayout, demoView, longSeek, rootView_, shortSeek, speedDecs,
                    speedFastForward, binding_speedLongScale, speedLongTitle, speedLongTitleCardView,
                    speedPhone, speedPhoneCardView, binding_speedShortScale, speedShortTitle,
                    speedShortTitleCardView, speedSpread);
        }
        // Example: if the short seek bar is absent, id still holds 2131365347, and its resource
        // name becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
