/*
 * Binds a card layout, rooted at a COUICardView, to ten text views that are found by id and stored
 * in final fields. inflate builds the card and passes its root to bind, and callers with an
 * existing root can call bind directly. bind fills every field or throws, so a returned binding
 * never holds a null view. The layout and the lookup ids for tvCopy, tvName, tvOrder,
 * tvOrderTitle, tvPrice and tvPriceTitle are the same numbers that
 * YoliMinePayhistoryItemProgramBinding uses.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;

public final class YoliMinePayhistoryItemMemberBinding implements ViewBinding {
    @NonNull
    private final COUICardView rootView;

    @NonNull
    public final TextView tvChannel;

    @NonNull
    public final TextView tvChannelTitle;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDateTitle;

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

    private YoliMinePayhistoryItemMemberBinding(@NonNull COUICardView rootView,
            @NonNull TextView tvChannel, @NonNull TextView tvChannelTitle,
            @NonNull TextView tvCopy, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
            @NonNull TextView tvName, @NonNull TextView tvOrder, @NonNull TextView tvOrderTitle,
            @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle) {
        this.rootView = rootView;
        this.tvChannel = tvChannel;
        this.tvChannelTitle = tvChannelTitle;
        this.tvCopy = tvCopy;
        this.tvDate = tvDate;
        this.tvDateTitle = tvDateTitle;
        this.tvName = tvName;
        this.tvOrder = tvOrder;
        this.tvOrderTitle = tvOrderTitle;
        this.tvPrice = tvPrice;
        this.tvPriceTitle = tvPriceTitle;
    }

    @Override
    @NonNull
    public COUICardView getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinePayhistoryItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinePayhistoryItemMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The card is inflated detached so that bind gets the COUICardView itself. It is added to
        // the parent afterwards only when attachToParent is true, and then parent must not be
        // null.
        View root = inflater.inflate(2131560019, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinePayhistoryItemMemberBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups run in a fixed order, and each writes its id before searching the root's
        // descendants. The first null breaks out of the block, so later views are never searched
        // and the error reports only that first missing id. For example, if every view up to
        // tvDateTitle exists but tvName does not, id holds 2131366617 at the throw.
        missingId: {
            id = 2131366465;
            TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvChannel == null) {
                break missingId;
            }

            id = 2131366466;
            TextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelTitle == null) {
                break missingId;
            }

            id = 2131366487;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = 2131366491;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = 2131366492;
            TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTitle == null) {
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

            // The constructor arguments follow the field order, from tvChannel to tvPriceTitle.
            // All of them are TextView, so a swapped pair would still compile but would bind the
            // wrong views, which makes the order worth checking after any change.
            return new YoliMinePayhistoryItemMemberBinding((COUICardView) rootView, tvChannel,
                    tvChannelTitle, tvCopy, tvDate, tvDateTitle, tvName, tvOrder, tvOrderTitle,
                    tvPrice, tvPriceTitle);
        }
        // The stored id is converted to its resource name only on this failure path. The
        // successful path never touches Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
