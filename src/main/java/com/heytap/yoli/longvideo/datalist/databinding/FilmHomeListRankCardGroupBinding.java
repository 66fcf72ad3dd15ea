/*
 * Wraps a rank card group layout whose root is a ConstraintLayout in typed view fields. The two
 * inflate overloads expand the layout and pass its root to bind. bind looks up an image, an
 * episode RecyclerView, a subtitle and a title by id, and throws if any of them is absent. As a
 * result, a returned binding holds only non-null views. rootLayout and the private rootView refer
 * to the same inflated root.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class FilmHomeListRankCardGroupBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same instance as rootLayout, since bind casts the root once for
     * each.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView ivImg1;

    @NonNull
    public final RecyclerView listEpisode;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, after every child lookup has succeeded.
     */
    private FilmHomeListRankCardGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableView ivImg1, @NonNull RecyclerView listEpisode,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView subTitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.ivImg1 = ivImg1;
        this.listEpisode = listEpisode;
        this.rootLayout = rootLayout;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeListRankCardGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller must add getRoot() to a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListRankCardGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view below instead; the parent is still passed
        // so its layout params can be built. When attachToParent is true, parent must be non-null
        // or addView throws a NullPointerException.
        View root = inflater.inflate(2131559110, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListRankCardGroupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup so that a failed lookup leaves it holding that view's
            // id. For example, if ivImg1 is found but listEpisode is not, the thrown message names
            // listEpisode's resource.
            id = 2131363795;
            DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivImg1 == null) {
                break missingId;
            }

            id = 2131364097;
            RecyclerView listEpisode = ViewBindings.findChildViewById(rootView, id);
            if (listEpisode == null) {
                break missingId;
            }

            // The root doubles as rootLayout without a lookup and cannot break out; the cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = 2131365521;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FilmHomeListRankCardGroupBinding((ConstraintLayout) rootView, ivImg1,
                    listEpisode, rootLayout, subTitle, title);
        }
        // Reached only through a break; getResourceName turns the id of the first missing view
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
