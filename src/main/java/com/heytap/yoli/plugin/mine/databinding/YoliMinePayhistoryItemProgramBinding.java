/*
 * Binds a program card whose root is a COUICardView. It holds an image mask, a DrawableView poster
 * and nine text views, all found by id once and kept in final fields. inflate builds the card and
 * passes its root to bind, and bind can also be applied to a root that already exists. bind either
 * fills all eleven fields or throws. Several text views use the same lookup ids as
 * YoliMinePayhistoryItemMemberBinding, so code that fills those shared fields can work on either
 * binding's field of the same name.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.image.widget.DrawableView;

public final class YoliMinePayhistoryItemProgramBinding implements ViewBinding {
    @NonNull
    private final COUICardView rootView;

    @NonNull
    public final ImageView ivMask;

    @NonNull
    public final DrawableView ivPoster;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvOrderTitle;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceTitle;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvValid;

    @NonNull
    public final TextView tvValidTitle;

    private YoliMinePayhistoryItemProgramBinding(@NonNull COUICardView rootView,
            @NonNull ImageView ivMask, @NonNull DrawableView ivPoster, @NonNull TextView tvCopy,
            @NonNull TextView tvName, @NonNull TextView tvOrder, @NonNull TextView tvOrderTitle,
            @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle, @NonNull TextView tvTag,
            @NonNull TextView tvValid, @NonNull TextView tvValidTitle) {
        this.rootView = rootView;
        this.ivMask = ivMask;
        this.ivPoster = ivPoster;
        this.tvCopy = tvCopy;
        this.tvName = tvName;
        this.tvOrder = tvOrder;
        this.tvOrderTitle = tvOrderTitle;
        this.tvPrice = tvPrice;
        this.tvPriceTitle = tvPriceTitle;
        this.tvTag = tvTag;
        this.tvValid = tvValid;
        this.tvValidTitle = tvValidTitle;
    }

    @Override
    @NonNull
    public COUICardView getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinePayhistoryItemProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinePayhistoryItemProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The card is inflated detached and then optionally added, so the view handed to bind is
        // always the card itself. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(2131560020, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinePayhistoryItemProgramBinding bind(@NonNull View rootView) {
        int id;
        // The eleven lookups run in order, beginning with ivMask and ivPoster. id records each id
        // just before its lookup, and the first lookup that returns null exits the block with id
        // still naming that view. For example, if only tvTag is missing, id is 2131366756 when the
        // message is built.
        missingId: {
            id = 2131363810;
            ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
            if (ivMask == null) {
                break missingId;
            }

            id = 2131363838;
            // ivPoster is typed as DrawableView, not as ImageView. The view at this id must
            // therefore be a DrawableView, or the assignment fails with ClassCastException instead
            // of reaching the missing-view message.
            DrawableView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            // This id and the five text-view ids after it (tvName, tvOrder, tvOrderTitle, tvPrice
            // and tvPriceTitle) match the member card's lookups.
            id = 2131366487;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = 2131366617;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = 2131366632;
            TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
                break missingId;
            }

            id = 2131366633;
            TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTitle == null) {
                break missingId;
            }

            id = 2131366646;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = 2131366647;
            TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTitle == null) {
                break missingId;
            }

            id = 2131366756;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = 2131366789;
            TextView tvValid = ViewBindings.findChildViewById(rootView, id);
            if (tvValid == null) {
                break missingId;
            }

            id = 2131366790;
            TextView tvValidTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvValidTitle == null) {
                break missingId;
            }

            // Nine of the constructor parameters share the TextView type, so their order must
            // match the field order. A swap would compile without error but would show text in the
            // wrong view.
            return new YoliMinePayhistoryItemProgramBinding((COUICardView) rootView, ivMask, ivPoster,
                    tvCopy, tvName, tvOrder, tvOrderTitle, tvPrice, tvPriceTitle, tvTag, tvValid,
                    tvValidTitle);
        }
        // The resource name is looked up only after a failure, and it turns the numeric id into
        // the entry name shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
