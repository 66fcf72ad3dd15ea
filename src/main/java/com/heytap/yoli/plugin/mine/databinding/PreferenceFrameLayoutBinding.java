/*
 * Binds the preference frame layout, whose root is the only view it exposes. Both rootView and
 * preferenceFragment point to that one FrameLayout. Either inflate method builds the tree and
 * passes it to bind, which does a null check and a cast and no lookups by id. Missing child views
 * therefore cannot make this binding fail.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.plugin.mine.R;

public final class PreferenceFrameLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The root itself, not a child; getRoot returns the same instance.
     */
    @NonNull
    public final FrameLayout preferenceFragment;

    private PreferenceFrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout preferenceFragment) {
        this.rootView = rootView;
        this.preferenceFragment = preferenceFragment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceFrameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching; the parent is used only for layout params, and the addView
        // below attaches only when asked, requiring a non-null parent then.
        View root = inflater.inflate(R.layout.preference_frame_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceFrameLayoutBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null argument at runtime, so this check throws a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The only view is the root, so it is cast rather than looked up; anything other than a
        // FrameLayout fails with ClassCastException.
        FrameLayout preferenceFragment = (FrameLayout) rootView;

        return new PreferenceFrameLayoutBinding((FrameLayout) rootView, preferenceFragment);
    }
}
