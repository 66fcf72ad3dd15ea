/*
 * Exposes the sys_video_play_activity layout as a binding with a FrameLayout root and one
 * container field. inflate builds the tree and passes its root to bind, which checks for null and
 * casts. No child is looked up by ID, so bind fails only on a null root or a root that is not a
 * FrameLayout.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.sysvideoplayer.R;

public final class CalneTroPlayActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout calneTroPlayContainer;

    private CalneTroPlayActivityBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout calneTroPlayContainer) {
        this.rootView = rootView;
        this.calneTroPlayContainer = calneTroPlayContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalneTroPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalneTroPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root itself. parent is passed only so the root's
        // layout parameters are built for that container.
        View root = inflater.inflate(R.layout.sys_video_play_activity, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalneTroPlayActivityBinding bind(@NonNull View rootView) {
        // Despite the @NonNull annotation, a null root is rejected explicitly with a
        // NullPointerException whose message is the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // calneTroPlayContainer is the root itself, so both fields refer to the same FrameLayout.
        FrameLayout calneTroPlayContainer = (FrameLayout) rootView;

        // Both constructor arguments are casts of the same view, so getRoot and
        // calneTroPlayContainer return one object.
        return new CalneTroPlayActivityBinding((FrameLayout) rootView, calneTroPlayContainer);
    }
}
