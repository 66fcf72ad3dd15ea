/*
 * Binds a LinearLayoutCompat-rooted layout that holds two required text views, looking up each
 * child by resource id and failing fast if either is absent. The root serves both as the private
 * root and as layoutPipView, so those fields are one view. Callers either bind an existing view or
 * inflate a new one, and a new one goes through the same checks in bind.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmDetailPlayerviewPipBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat layoutPipView;
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final TextView tvPipHint;
    @NonNull
    public final TextView tvPipTitle;

    private FilmDetailPlayerviewPipBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayoutCompat;
        this.layoutPipView = linearLayoutCompat2;
        this.tvPipHint = textView;
        this.tvPipTitle = textView2;
    }

    @NonNull
    public static FilmDetailPlayerviewPipBinding bind(@NonNull View view) {
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
        // i always holds the id being looked up, so a failed lookup can report exactly which child
        // was missing. The hint view is checked first and the title view second, so a layout
        // missing both reports the hint's id.
        int i = 2131366641;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = 2131366642;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // The same cast root is passed for both rootView and layoutPipView.
                return new FilmDetailPlayerviewPipBinding(linearLayoutCompat, linearLayoutCompat, textView, textView2);
            }
        }
        // This is reached only when a child lookup returned null. getResourceName turns the last
        // id tried into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilmDetailPlayerviewPipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilmDetailPlayerviewPipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached, so bind sees the new root. When attachToParent is true,
        // it is added to viewGroup by hand afterwards.
        View inflate = layoutInflater.inflate(2131559030, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
