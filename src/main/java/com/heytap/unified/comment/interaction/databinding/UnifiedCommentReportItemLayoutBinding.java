/*
 * Exposes the report item layout, a RelativeLayout root with a CheckBox and a TextView, through
 * typed fields. inflate creates the layout and passes its root to bind; bind can also be used on a
 * root inflated elsewhere, and it looks up both children by ID before the private constructor is
 * called.
 */
package com.heytap.unified.comment.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.unified.comment.interaction.R;

public final class UnifiedCommentReportItemLayoutBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView describe;

    @NonNull
    private final RelativeLayout rootView;

    private UnifiedCommentReportItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox checkBox, @NonNull TextView describe) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.describe = describe;
    }

    @NonNull
    public static UnifiedCommentReportItemLayoutBinding bind(@NonNull View rootView) {
        // checkBox is looked up first and describe second; id tracks the current lookup, so a
        // failed check reports the right resource name, e.g. R.id.describe when only the text view
        // is missing.
        int id = R.id.checkBox;
        CheckBox checkBox = (CheckBox) rootView.findViewById(id);
        if (checkBox != null) {
            id = R.id.describe;
            TextView describe = (TextView) rootView.findViewById(id);
            if (describe != null) {
                return new UnifiedCommentReportItemLayoutBinding((RelativeLayout) rootView, checkBox, describe);
            }
        }
        String msg = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static UnifiedCommentReportItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnifiedCommentReportItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters here; if attaching is requested,
        // addView below performs it before binding.
        View root = inflater.inflate(R.layout.unified_comment_report_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
