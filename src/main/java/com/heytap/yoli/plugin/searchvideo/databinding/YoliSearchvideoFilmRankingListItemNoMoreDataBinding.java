/*
 * Wraps a layout whose root is a single TextView and gives typed access to it. The inflate
 * overloads build the view from the layout resource and hand the root to bind. bind casts the root
 * and stores the same TextView as both the root and noMoreDataTv, and getRoot returns it so a
 * caller can place it on screen.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class YoliSearchvideoFilmRankingListItemNoMoreDataBinding implements ViewBinding {
    @NonNull
    public final TextView noMoreDataTv;
    @NonNull
    private final TextView rootView;

    private YoliSearchvideoFilmRankingListItemNoMoreDataBinding(@NonNull TextView rootView, @NonNull TextView noMoreDataTv) {
        this.rootView = rootView;
        this.noMoreDataTv = noMoreDataTv;
    }

    @NonNull
    public static YoliSearchvideoFilmRankingListItemNoMoreDataBinding bind(@NonNull View rootView) {
        // A null root reaches the throw below, so the NullPointerException carries the parameter
        // name.
        if (rootView != null) {
            // The layout has no children to search, so the root itself is cast; a root that is not
            // a TextView throws ClassCastException here.
            TextView noMoreDataTv = (TextView) rootView;
            return new YoliSearchvideoFilmRankingListItemNoMoreDataBinding(noMoreDataTv, noMoreDataTv);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static YoliSearchvideoFilmRankingListItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFilmRankingListItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131560173, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
