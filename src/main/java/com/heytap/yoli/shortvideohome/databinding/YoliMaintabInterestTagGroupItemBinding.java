/*
 * Binds the views of an interest tag group card with a RelativeLayout root. inflate creates the
 * tree from a layout resource, and bind fetches six required children before calling the private
 * constructor: a close icon, an inner RelativeLayout, two titles, a check button and an
 * InterestTagGridView. The binding holds only view references for callers to fill and wire up.
 * Because bind throws on the first missing child, an instance always has every field set.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.shortvideohome.view.InterestTagGridView;

public final class YoliMaintabInterestTagGroupItemBinding implements ViewBinding {
    @NonNull
    public final ImageView cardCloseIcon;
    /**
     * An inner RelativeLayout found by its own id, distinct from rootView even though both have
     * the same type.
     */
    @NonNull
    public final RelativeLayout cardTagItem;
    @NonNull
    public final TextView cardTagMainTitle;
    @NonNull
    public final TextView cardTagSubtitle;
    @NonNull
    public final TextView checkButton;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final InterestTagGridView tagItemView;

    private YoliMaintabInterestTagGroupItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardCloseIcon, @NonNull RelativeLayout cardTagItem, @NonNull TextView cardTagMainTitle, @NonNull TextView cardTagSubtitle, @NonNull TextView checkButton, @NonNull InterestTagGridView tagItemView) {
        this.rootView = rootView;
        this.cardCloseIcon = cardCloseIcon;
        this.cardTagItem = cardTagItem;
        this.cardTagMainTitle = cardTagMainTitle;
        this.cardTagSubtitle = cardTagSubtitle;
        this.checkButton = checkButton;
        this.tagItemView = tagItemView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliMaintabInterestTagGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabInterestTagGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(2131559967, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabInterestTagGroupItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception names the first view not found. For
        // example, if the first four views are found but checkButton is not, id holds the check
        // button's id and the message names that resource.
        int id = 2131362401;
        ImageView cardCloseIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362401);
        if (cardCloseIcon != null) {
            id = 2131362407;
            RelativeLayout cardTagItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362407);
            if (cardTagItem != null) {
                id = 2131362408;
                TextView cardTagMainTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131362408);
                if (cardTagMainTitle != null) {
                    id = 2131362409;
                    TextView cardTagSubtitle = (TextView) ViewBindings.findChildViewById(rootView, 2131362409);
                    if (cardTagSubtitle != null) {
                        id = 2131362464;
                        TextView checkButton = (TextView) ViewBindings.findChildViewById(rootView, 2131362464);
                        if (checkButton != null) {
                            id = 2131365661;
                            InterestTagGridView tagItemView = (InterestTagGridView) ViewBindings.findChildViewById(rootView, 2131365661);
                            if (tagItemView != null) {
                                // rootView is cast to RelativeLayout. A root of another type fails
                                // with ClassCastException rather than the missing-view exception.
                                return new YoliMaintabInterestTagGroupItemBinding((RelativeLayout) rootView, cardCloseIcon, cardTagItem, cardTagMainTitle, cardTagSubtitle, checkButton, tagItemView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
