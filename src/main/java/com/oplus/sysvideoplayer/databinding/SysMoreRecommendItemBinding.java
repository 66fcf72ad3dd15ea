/*
 * Binds a "more recommendations" entry made of an arrow drawable view and a text label under a
 * ConstraintLayout root. The inflate methods build the layout and pass its root to bind. bind
 * finds both children by id, arrow first, and throws naming the id of the first one missing.
 */
package com.oplus.sysvideoplayer.databinding;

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

public final class SysMoreRecommendItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView sysArrowDv;

    @NonNull
    public final TextView sysMoreTv;

    private SysMoreRecommendItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull DrawableView sysArrowDv, @NonNull TextView sysMoreTv) {
        this.rootView = rootView;
        this.sysArrowDv = sysArrowDv;
        this.sysMoreTv = sysMoreTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SysMoreRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the entry has no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysMoreRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so root is the entry itself. The optional attach below
        // needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(2131559645, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysMoreRecommendItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the searched id.
        // If both views are missing, the arrow's id is reported because it is checked first.
        missingId: {
            id = 2131365577;
            DrawableView sysArrowDv = ViewBindings.findChildViewById(rootView, id);
            if (sysArrowDv == null) {
                break missingId;
            }

            id = 2131365587;
            TextView sysMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (sysMoreTv == null) {
                break missingId;
            }

            // Reached only after both lookups succeed. The root cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new SysMoreRecommendItemBinding((ConstraintLayout) rootView, sysArrowDv, sysMoreTv);
        }
        // Looks up the resource name of the failing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
