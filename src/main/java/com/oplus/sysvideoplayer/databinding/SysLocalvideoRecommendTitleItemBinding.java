/*
 * Binds the title row of a recommendation section, exposing a "more" link container, the title
 * text and the root layout. The inflate methods build the row and hand the root to bind. bind
 * looks up the two children by id in order and casts the root for the third field. A missing child
 * makes bind throw, naming the first id it failed to find.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SysLocalvideoRecommendTitleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout jumpMore;

    /**
     * Not a looked-up child: bind sets this to the root itself, so it is the same object as
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout recommendTitle;

    @NonNull
    public final TextView recommendTv;

    private SysLocalvideoRecommendTitleItemBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull LinearLayout jumpMore, @NonNull ConstraintLayout recommendTitle,
                                                   @NonNull TextView recommendTv) {
        this.rootView = rootView;
        this.jumpMore = jumpMore;
        this.recommendTitle = recommendTitle;
        this.recommendTv = recommendTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SysLocalvideoRecommendTitleItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, giving an unattached view without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysLocalvideoRecommendTitleItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so root is the row itself. The parent, when given, only
        // supplies layout params until it is added below; a null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(2131559643, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysLocalvideoRecommendTitleItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out of this block leaves it holding the id of
        // the missing view. If both children are absent, jumpMore's id is reported because it is
        // checked first.
        missingId: {
            id = 2131363925;
            LinearLayout jumpMore = ViewBindings.findChildViewById(rootView, id);
            if (jumpMore == null) {
                break missingId;
            }

            // Cast instead of looked up, so it cannot be missing. The cast throws
            // ClassCastException for a non-ConstraintLayout root, and id keeps jumpMore's value.
            ConstraintLayout recommendTitle = (ConstraintLayout) rootView;

            id = 2131364959;
            TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
            if (recommendTv == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; rootView and recommendTitle receive the same
            // object.
            return new SysLocalvideoRecommendTitleItemBinding((ConstraintLayout) rootView, jumpMore,
                    recommendTitle, recommendTv);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
