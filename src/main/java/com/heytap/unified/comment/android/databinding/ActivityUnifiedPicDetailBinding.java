/*
 * Gives typed access to the activity_unified_pic_detail layout: a LinearLayout root holding a
 * NiceImageView, a RelativeLayout and two TextViews. inflate builds the tree and passes it to
 * bind. bind looks up the four children in a fixed order and stops at the first one that is
 * missing. The binding is built only when all four are found, and each reference is then final.
 */
package com.heytap.unified.comment.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.unified.comment.android.R;
import com.heytap.unified.comment.base.common.ui.NiceImageView;

public final class ActivityUnifiedPicDetailBinding implements ViewBinding {

    @NonNull
    public final NiceImageView ivPicDetail;
    @NonNull
    public final RelativeLayout rlTopBar;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    private ActivityUnifiedPicDetailBinding(@NonNull LinearLayout linearLayout,
            @NonNull NiceImageView niceImageView, @NonNull RelativeLayout relativeLayout,
            @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.ivPicDetail = niceImageView;
        this.rlTopBar = relativeLayout;
        this.tvCancel = textView;
        this.tvConfirm = textView2;
    }

    @NonNull
    public static ActivityUnifiedPicDetailBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.iv_pic_detail;
        // The first of four nested lookups; each one runs only if the one before it succeeded.
        NiceImageView iv_pic_detail = view.findViewById(R.id.iv_pic_detail);
        if (iv_pic_detail != null) {
            id = R.id.rl_top_bar;
            RelativeLayout rl_top_bar = view.findViewById(R.id.rl_top_bar);
            if (rl_top_bar != null) {
                // Updating id before the lookup keeps the error message accurate: if tv_cancel is
                // absent, the exception names R.id.tv_cancel, even though tv_confirm was never
                // checked.
                id = R.id.tv_cancel;
                TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                if (tv_cancel != null) {
                    id = R.id.tv_confirm;
                    TextView tv_confirm = view.findViewById(R.id.tv_confirm);

                    if (tv_confirm != null) {
                        // The cast requires the layout root to be a LinearLayout; otherwise it
                        // throws ClassCastException.
                        return new ActivityUnifiedPicDetailBinding((LinearLayout) view,
                                iv_pic_detail, rl_top_bar, tv_cancel, tv_confirm);
                    }
                }
            }
        }
        // Thrown when any of the four lookups returns null; id still holds the failing view's id.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityUnifiedPicDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityUnifiedPicDetailBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching; the parent, if given, supplies layout params only.
        View view = layoutInflater.inflate(R.layout.activity_unified_pic_detail,
                viewGroup, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null viewGroup; with null, this call throws
            // NullPointerException.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
