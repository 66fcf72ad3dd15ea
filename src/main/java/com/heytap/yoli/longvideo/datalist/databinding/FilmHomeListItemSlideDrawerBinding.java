/*
 * Gives typed access to the views of the slide-drawer item layout, whose root is a constraint
 * layout. Both inflate methods hand the new root to bind, which looks up seven children by id in a
 * fixed order and builds the binding only when every one is present. The root itself fills
 * rootLayout, so that field and getRoot share one object. A missing child stops binding with an
 * exception naming the first id not found.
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

public final class FilmHomeListItemSlideDrawerBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind passes this same view in as rootLayout.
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
     * Set to the root view itself in bind rather than found by id.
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
     * Private, so a binding exists only after bind has found all seven children.
     */
    private FilmHomeListItemSlideDrawerBinding(@NonNull ConstraintLayout rootView,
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
    public static FilmHomeListItemSlideDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root gets no container layout params and is not attached, so the caller
        // must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListItemSlideDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; parent only informs the root's layout params.
        View root = inflater.inflate(R.layout.film_home_list_item_slide_drawer, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListItemSlideDrawerBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup means a null result leaves the block with id naming the
        // missing view. For example, if roundLayout is found but tag_img is not, the message
        // reports tag_img, and tvContent1 and tvTitle1 are never searched.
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
                        // The root cast does not update id, so a root that is not a constraint
                        // layout fails with a ClassCastException instead of the missing-view
                        // message.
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
                                        // Only reached when all seven lookups succeed.
                                        return new FilmHomeListItemSlideDrawerBinding((ConstraintLayout) rootView,
                                                coverGradient, imageLayout, ivImg1, rootLayout, roundLayout, tagImg, tvContent1, tvTitle1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the failed id makes the error readable instead of a bare number.
        String missingId = "with ID: " + rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view ".concat(missingId));
    }
}
