/*
 * Wraps the sys_video_pick_activity layout, whose root is a FrameLayout, and looks up no children
 * by ID. The inflate overloads inflate that layout and pass the root to bind, which only checks it
 * for null and casts it. Both fields of the result therefore hold the same FrameLayout.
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

public final class CalneTroPickActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView, made public so callers can reach the root without getRoot.
     */
    @NonNull
    public final FrameLayout pickRootLayout;

    private CalneTroPickActivityBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout pickRootLayout) {
        this.rootView = rootView;
        this.pickRootLayout = pickRootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalneTroPickActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalneTroPickActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root. Attaching, if
        // requested, is done below, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.sys_video_pick_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalneTroPickActivityBinding bind(@NonNull View rootView) {
        // rootView is annotated non-null, yet this check still rejects a null argument with a
        // message naming the parameter. Apart from the casts below, it is the only way this bind
        // can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself serves as pickRootLayout rather than a child found by ID, so no
        // missing-view check is needed. A root that is not a FrameLayout throws ClassCastException
        // here.
        FrameLayout pickRootLayout = (FrameLayout) rootView;

        return new CalneTroPickActivityBinding((FrameLayout) rootView, pickRootLayout);
    }
}
