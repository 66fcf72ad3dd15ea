/*
 * Binds the views of the slide tab card item layout to typed fields under a constraint layout
 * root. Each inflate path passes its new root to bind, which searches for seven child ids one
 * after another and returns a binding only if none comes back null. The root also serves as
 * rootLayout, so that field matches getRoot. When a child is missing, binding ends with an
 * exception naming the first id that could not be found.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListItemSlideTabCardBinding implements ViewBinding {
    /**
     * Root view handed back by getRoot; bind also stores it as rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView coverGradient;

    @NonNull
    public final RelativeLayout imageLayout;

    @NonNull
    public final DrawableView ivImg1;

    /**
     * Holds the root itself, taken by a cast in bind rather than by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout roundLayout;

    @NonNull
    public final DrawableView tagImg;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvTitle1;

    /**
     * Reached only from bind, after all seven children have been found.
     */
    private FilmHomeListItemSlideTabCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableView coverGradient, @NonNull RelativeLayout imageLayout,
            @NonNull DrawableView ivImg1, @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout roundLayout, @NonNull DrawableView tagImg,
            @NonNull TextView tvContent1, @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.coverGradient = coverGradient;
        this.imageLayout = imageLayout;
        this.ivImg1 = ivImg1;
        this.rootLayout = rootLayout;
        this.roundLayout = roundLayout;
        this.tagImg = tagImg;
        this.tvContent1 = tvContent1;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeListItemSlideTabCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListItemSlideTabCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached with parent only for layout params, so the addView below is the one
        // place the root is attached.
        View root = inflater.inflate(R.layout.film_home_list_item_slide_tab_card, parent, false);
        // parent has to be non-null when this is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListItemSlideTabCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its id, so the first null found exits the block with that id
        // ready for the error. For example, if tag_img is found but tvContent1 is not, the message
        // names tvContent1 and tvTitle1 is never looked up.
        missingId: {
            id = R.id.cover_gradient;
            DrawableView coverGradient = ViewBindings.findChildViewById(rootView, id);
            if (coverGradient != null) {
                id = R.id.imageLayout;
                RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
                if (imageLayout != null) {
                    id = R.id.ivImg1;
                    DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
                    if (ivImg1 != null) {
                        // This cast leaves id untouched, so a root of another type throws a
                        // ClassCastException instead of the missing-view message.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        id = R.id.roundLayout;
                        ConstraintLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
                        if (roundLayout != null) {
                            id = R.id.tag_img;
                            DrawableView tagImg = ViewBindings.findChildViewById(rootView, id);
                            if (tagImg != null) {
                                id = R.id.tvContent1;
                                TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
                                if (tvContent1 != null) {
                                    id = R.id.tvTitle1;
                                    TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle1 != null) {
                                        // Reached only when every one of the seven lookups
                                        // returned a view.
                                        return new FilmHomeListItemSlideTabCardBinding((ConstraintLayout) rootView,
                                                coverGradient, imageLayout, ivImg1, rootLayout, roundLayout, tagImg, tvContent1, tvTitle1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Looking up the resource name of the failed id gives the message a readable name instead
        // of a number.
        String missingId = "with ID: " + rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view ".concat(missingId));
    }
}
