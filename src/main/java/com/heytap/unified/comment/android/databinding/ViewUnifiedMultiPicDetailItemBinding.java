/*
 * Binds the view_unified_multi_pic_detail_item layout, whose root view is itself a NiceImageView.
 * Unlike the other bindings, bind does no id lookup. It checks the view for null, casts it, and
 * stores the same object as both the root and ivPicDetail.
 */
package com.heytap.unified.comment.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.unified.comment.android.R;
import com.heytap.unified.comment.base.common.ui.NiceImageView;

import java.util.Objects;

public final class ViewUnifiedMultiPicDetailItemBinding implements ViewBinding {

    @NonNull
    public final NiceImageView ivPicDetail;
    @NonNull
    private final NiceImageView rootView;

    private ViewUnifiedMultiPicDetailItemBinding(@NonNull NiceImageView niceImageView,
            @NonNull NiceImageView niceImageView2) {
        this.rootView = niceImageView;
        this.ivPicDetail = niceImageView2;
    }

    @NonNull
    public static ViewUnifiedMultiPicDetailItemBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView".
        Objects.requireNonNull(view, "rootView");
        // Throws ClassCastException if the root is not a NiceImageView.
        NiceImageView niceImageView = (NiceImageView) view;
        // The same object is passed twice, so ivPicDetail and getRoot() always return the same
        // view.
        return new ViewUnifiedMultiPicDetailItemBinding(niceImageView, niceImageView);
    }

    @NonNull
    public static ViewUnifiedMultiPicDetailItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewUnifiedMultiPicDetailItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below.
        View view = layoutInflater.inflate(R.layout.view_unified_multi_pic_detail_item, viewGroup, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null viewGroup.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NiceImageView getRoot() {
        return this.rootView;
    }
}
