/*
 * Binds the view tree of the yoli_stablesuit_transmit_dialog_page_2_layout resource to three
 * typed, non-null fields plus its ConstraintLayout root. inflate inflates the layout and passes it
 * to bind. bind can also be used on an existing view. It looks up the three ids in order, throws
 * on the first one that is absent, and otherwise hands all of them to the private constructor,
 * which only stores them.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.view.ScaleSimpleDraweeView;
import com.heytap.yoli.stablesuit.R;

public final class YoliStablesuitTransmitDialogPage2LayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ScaleSimpleDraweeView more;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final LinearLayout userOpLayout;

    private YoliStablesuitTransmitDialogPage2LayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ScaleSimpleDraweeView more,
            @NonNull LinearLayout shareLayout,
            @NonNull LinearLayout userOpLayout) {
        this.rootView = rootView;
        this.more = more;
        this.shareLayout = shareLayout;
        this.userOpLayout = userOpLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliStablesuitTransmitDialogPage2LayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliStablesuitTransmitDialogPage2LayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root for bind. parent, if
        // given, only supplies layout params until addView below, and addView needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.yoli_stablesuit_transmit_dialog_page_2_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliStablesuitTransmitDialogPage2LayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup so that a break leaves the failing id in place.
        // Example: with share_layout absent, more passes and id becomes R.id.share_layout. The
        // message then names that entry, and user_op_layout is never looked up.
        missingId: {
            id = R.id.more;
            ScaleSimpleDraweeView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.share_layout;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.user_op_layout;
            LinearLayout userOpLayout = ViewBindings.findChildViewById(rootView, id);
            if (userOpLayout == null) {
                break missingId;
            }

            // The cast requires the bound view to be a ConstraintLayout.
            return new YoliStablesuitTransmitDialogPage2LayoutBinding((ConstraintLayout) rootView,
                    more, shareLayout, userOpLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
