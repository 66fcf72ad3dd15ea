/*
 * Binds the long-press guide layout, whose LinearLayout root holds a Lottie animation view.
 * inflate creates the view tree from short_drama_long_press_guide_content and adds it to a parent
 * only when asked. bind then finds the animation by id and wraps it together with the root. If
 * that child is absent, bind throws instead of returning.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.yoli.playlet.R;

public final class TellaToLongPressGuideContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView tellaToLongPressAnimation;

    @NonNull
    public final LinearLayout tellaToLongPressGuide;

    private TellaToLongPressGuideContentBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView tellaToLongPressAnimation,
            @NonNull LinearLayout tellaToLongPressGuide) {
        this.rootView = rootView;
        this.tellaToLongPressAnimation = tellaToLongPressAnimation;
        this.tellaToLongPressGuide = tellaToLongPressGuide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToLongPressGuideContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates with no parent and no attach; the caller adds the
        // root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellaToLongPressGuideContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, and the add below happens only when attachToParent is true; in
        // that case a null parent fails at addView.
        View root = inflater.inflate(R.layout.short_drama_long_press_guide_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellaToLongPressGuideContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Only one lookup can fail, so a break here always means short_drama_long_press_animation
        // is missing.
        missingId: {
            id = R.id.short_drama_long_press_animation;
            LottieAnimationView tellaToLongPressAnimation = ViewBindings.findChildViewById(rootView, id);
            if (tellaToLongPressAnimation == null) {
                break missingId;
            }

            // tellaToLongPressGuide and the private root are the same view, so changes through
            // either field affect both.
            LinearLayout tellaToLongPressGuide = (LinearLayout) rootView;

            return new TellaToLongPressGuideContentBinding((LinearLayout) rootView,
                    tellaToLongPressAnimation, tellaToLongPressGuide);
        }
        // Resolves the id left by the failed lookup into a resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
