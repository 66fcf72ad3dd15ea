/*
 * Gives typed access to the views of the falls-flow card layout, either by inflating it or by
 * binding a root that already exists. Both inflate methods end in bind, which checks every
 * required child in a fixed order and builds the binding only when all of them exist. The root
 * card also fills fallsFlowCard, so that field and getRoot return the same object. If any child is
 * absent, binding stops with an exception that names the first missing id.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListItemShortVideoFallsFlowBinding implements ViewBinding {
    /**
     * Root card of the layout; bind stores this same view in fallsFlowCard as well.
     */
    @NonNull
    private final COUICardView rootView;

    @NonNull
    public final DrawableView coverGradient;

    /**
     * Filled from the root itself rather than by an id lookup, so a layout whose root is not a
     * card fails in bind with a ClassCastException.
     */
    @NonNull
    public final COUICardView fallsFlowCard;

    @NonNull
    public final DrawableView ivFilmThumb;

    @NonNull
    public final ImageView ivOperator;

    @NonNull
    public final LinearLayout titleContent;

    @NonNull
    public final TextView tvFilmScore;

    @NonNull
    public final TextView tvFilmTitle;

    @NonNull
    public final TextView tvItemPosition;

    /**
     * Private so that only bind creates bindings, and only after every lookup has returned a view.
     */
    private FilmHomeListItemShortVideoFallsFlowBinding(@NonNull COUICardView rootView,
            @NonNull DrawableView coverGradient, @NonNull COUICardView fallsFlowCard,
            @NonNull DrawableView ivFilmThumb, @NonNull ImageView ivOperator,
            @NonNull LinearLayout titleContent, @NonNull TextView tvFilmScore,
            @NonNull TextView tvFilmTitle, @NonNull TextView tvItemPosition) {
        this.rootView = rootView;
        this.coverGradient = coverGradient;
        this.fallsFlowCard = fallsFlowCard;
        this.ivFilmThumb = ivFilmThumb;
        this.ivOperator = ivOperator;
        this.titleContent = titleContent;
        this.tvFilmScore = tvFilmScore;
        this.tvFilmTitle = tvFilmTitle;
        this.tvItemPosition = tvItemPosition;
    }

    @Override
    @NonNull
    public COUICardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeListItemShortVideoFallsFlowBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListItemShortVideoFallsFlowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent only shapes the root's layout params, and the step
        // below adds the root once.
        View root = inflater.inflate(R.layout.film_home_list_item_short_video_falls_flow, parent, false);
        // A true flag needs a non-null parent, otherwise addView is called on null and throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListItemShortVideoFallsFlowBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so when a lookup returns null and control falls out
        // of this block, id still names that view. For example, if cover_gradient and
        // iv_film_thumb are found but ivOperator is not, the error reports ivOperator and the four
        // later ids are never looked up.
        missingId: {
            id = R.id.cover_gradient;
            DrawableView coverGradient = ViewBindings.findChildViewById(rootView, id);
            if (coverGradient != null) {
                // The cast sits between lookups but does not change id, so a wrong root type
                // surfaces as a ClassCastException, not as a missing-view message.
                COUICardView fallsFlowCard = (COUICardView) rootView;
                id = R.id.iv_film_thumb;
                DrawableView ivFilmThumb = ViewBindings.findChildViewById(rootView, id);
                if (ivFilmThumb != null) {
                    id = R.id.ivOperator;
                    ImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
                    if (ivOperator != null) {
                        id = R.id.title_content;
                        LinearLayout titleContent = ViewBindings.findChildViewById(rootView, id);
                        if (titleContent != null) {
                            id = R.id.tv_film_score;
                            TextView tvFilmScore = ViewBindings.findChildViewById(rootView, id);
                            if (tvFilmScore != null) {
                                id = R.id.tv_film_title;
                                TextView tvFilmTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvFilmTitle != null) {
                                    id = R.id.tv_item_position;
                                    TextView tvItemPosition = ViewBindings.findChildViewById(rootView, id);
                                    if (tvItemPosition != null) {
                                        // Reached only after all seven child lookups succeeded.
                                        return new FilmHomeListItemShortVideoFallsFlowBinding((COUICardView) rootView,
                                                coverGradient, fallsFlowCard, ivFilmThumb, ivOperator, titleContent,
                                                tvFilmScore, tvFilmTitle, tvItemPosition);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable.
        String missingId = "with ID: " + rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view ".concat(missingId));
    }
}
