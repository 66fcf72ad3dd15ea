/*
 * Binds a ConstraintLayout-rooted item layout that holds a DrawableView and a text view, both
 * required. bind finds the DrawableView first and the text view second. It casts the root only
 * after both lookups succeed, so a root of the wrong type fails with ClassCastException rather
 * than with the missing-view error. The inflate overloads create the layout detached, optionally
 * attach it, and then run bind.
 */
package com.heytap.longvideo.detail.databinding;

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

public final class FilmDetailRetainDialogAdapterItemBinding implements ViewBinding {
    @NonNull
    public final DrawableView imageView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvContent;

    private FilmDetailRetainDialogAdapterItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull DrawableView drawableView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.imageView = drawableView;
        this.tvContent = textView;
    }

    @NonNull
    public static FilmDetailRetainDialogAdapterItemBinding bind(@NonNull View view) {
        // i tracks the id being searched, so the thrown message names whichever child was missing
        // first: the DrawableView's id if it is absent, otherwise the text view's.
        int i = 2131363581;
        DrawableView drawableView = (DrawableView) ViewBindings.findChildViewById(view, i);
        if (drawableView != null) {
            i = 2131366482;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root is cast to ConstraintLayout only here, after both children have been
                // found.
                return new FilmDetailRetainDialogAdapterItemBinding((ConstraintLayout) view, drawableView, textView);
            }
        }
        // This is reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilmDetailRetainDialogAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilmDetailRetainDialogAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached so bind receives the item root. The parent is used only
        // for layout params unless attachToParent asks for a manual add.
        View inflate = layoutInflater.inflate(2131559033, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
