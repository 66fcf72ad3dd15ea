/*
 * Wraps a ranking slide drawer module layout whose root is a FrameLayout. inflate expands the
 * layout and passes its root to bind. bind treats the root as contentFrame and finds two
 * background images, a nested vertical RecyclerView and a title row by id. The title row holds a
 * title, a "more" text and an arrow. Any missing child ends binding with a NullPointerException
 * that names the first missing id, so a returned binding never holds a null view.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.widget.NestedVerticalRecyclerView;

public final class FilmHomeListRankingSlideDrawerModuleBinding implements ViewBinding {
    /**
     * The inflated root, exposed through getRoot and also stored as contentFrame.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final DrawableView ivRankBg;

    @NonNull
    public final DrawableView ivRankGradient;

    @NonNull
    public final NestedVerticalRecyclerView listRank;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleMore;

    @NonNull
    public final ImageView tvTitleMoreArrow;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private FilmHomeListRankingSlideDrawerModuleBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentFrame, @NonNull DrawableView ivRankBg,
            @NonNull DrawableView ivRankGradient, @NonNull NestedVerticalRecyclerView listRank,
            @NonNull LinearLayout titleLayout, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleMore, @NonNull ImageView tvTitleMoreArrow) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.ivRankBg = ivRankBg;
        this.ivRankGradient = ivRankGradient;
        this.listRank = listRank;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
        this.tvTitleMore = tvTitleMore;
        this.tvTitleMoreArrow = tvTitleMoreArrow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeListRankingSlideDrawerModuleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Convenience form with no parent: layout params from a parent are not applied, and the
        // result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListRankingSlideDrawerModuleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself; attaching goes through addView so
        // that bind always receives the inflated root rather than the parent. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(2131559111, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListRankingSlideDrawerModuleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Needs no lookup, so it comes before the first id check; a root that is not a
            // FrameLayout fails this cast with ClassCastException.
            FrameLayout contentFrame = (FrameLayout) rootView;

            // Each lookup records its id first. If, say, listRank is missing, the break leaves id
            // at listRank's value and the message below names it.
            id = 2131363850;
            DrawableView ivRankBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRankBg == null) {
                break missingId;
            }

            id = 2131363851;
            DrawableView ivRankGradient = ViewBindings.findChildViewById(rootView, id);
            if (ivRankGradient == null) {
                break missingId;
            }

            id = 2131364100;
            // findChildViewById infers the target type from the assignment, so a view of another
            // class under this id fails with ClassCastException instead of returning null.
            NestedVerticalRecyclerView listRank = ViewBindings.findChildViewById(rootView, id);
            if (listRank == null) {
                break missingId;
            }

            id = 2131365820;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = 2131366769;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131366773;
            TextView tvTitleMore = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMore == null) {
                break missingId;
            }

            id = 2131366774;
            ImageView tvTitleMoreArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMoreArrow == null) {
                break missingId;
            }

            // Only reached when all seven lookups succeeded; the root is passed twice, as rootView
            // and as contentFrame.
            return new FilmHomeListRankingSlideDrawerModuleBinding((FrameLayout) rootView,
                    contentFrame, ivRankBg, ivRankGradient, listRank, titleLayout, tvTitle,
                    tvTitleMore, tvTitleMoreArrow);
        }
        // getResourceName maps the recorded id back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
