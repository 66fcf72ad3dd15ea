/*
 * Binds the detail variant of the ticket stub layout. It has a ConstraintLayout root holding six
 * DrawableView parts, five text views and one image view. Both inflate paths load the detail
 * ticket stub layout and pass the root to bind. bind resolves all twelve children in a fixed order
 * and throws a NullPointerException naming the first absent id. The resulting instance keeps the
 * root plus those twelve references and nothing else.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.selectedfilm.R;

public final class LayoutTicketStubCustomViewDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView colorPickerLayer;

    @NonNull
    public final DrawableView endDividing;

    @NonNull
    public final DrawableView postmark;

    @NonNull
    public final DrawableView startDividing;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final DrawableView textureLayer;

    @NonNull
    public final TextView ticketDate;

    @NonNull
    public final ImageView ticketDoc;

    @NonNull
    public final TextView ticketLines;

    @NonNull
    public final TextView ticketNum;

    @NonNull
    public final TextView ticketTitle;

    /**
     * Despite its name, this is a child found by id like the others, not the root. rootView is the
     * ConstraintLayout that getRoot returns.
     */
    @NonNull
    public final DrawableView underlyingRootView;

    /**
     * Private: bind is its only caller here, and passes the views in the field order declared
     * above.
     */
    private LayoutTicketStubCustomViewDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableView colorPickerLayer, @NonNull DrawableView endDividing,
            @NonNull DrawableView postmark, @NonNull DrawableView startDividing,
            @NonNull TextView subTitle, @NonNull DrawableView textureLayer,
            @NonNull TextView ticketDate, @NonNull ImageView ticketDoc,
            @NonNull TextView ticketLines, @NonNull TextView ticketNum,
            @NonNull TextView ticketTitle, @NonNull DrawableView underlyingRootView) {
        this.rootView = rootView;
        this.colorPickerLayer = colorPickerLayer;
        this.endDividing = endDividing;
        this.postmark = postmark;
        this.startDividing = startDividing;
        this.subTitle = subTitle;
        this.textureLayer = textureLayer;
        this.ticketDate = ticketDate;
        this.ticketDoc = ticketDoc;
        this.ticketLines = ticketLines;
        this.ticketNum = ticketNum;
        this.ticketTitle = ticketTitle;
        this.underlyingRootView = underlyingRootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTicketStubCustomViewDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTicketStubCustomViewDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from parent when it is present. The view is added to parent only
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_ticket_stub_custom_view_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTicketStubCustomViewDetailBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup out of the labeled block. A break leaves it at the
        // first null lookup, so the message names that view. Example: if ticket_doc is absent, the
        // first seven lookups succeed and id becomes R.id.ticket_doc. Then ticket_lines,
        // ticket_num, ticket_title and underlying_root_view are never checked.
        int id;
        missingId: {
            id = R.id.color_picker_layer;
            DrawableView colorPickerLayer = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerLayer == null) {
                break missingId;
            }

            id = R.id.end_dividing;
            DrawableView endDividing = ViewBindings.findChildViewById(rootView, id);
            if (endDividing == null) {
                break missingId;
            }

            id = R.id.postmark;
            DrawableView postmark = ViewBindings.findChildViewById(rootView, id);
            if (postmark == null) {
                break missingId;
            }

            id = R.id.start_dividing;
            DrawableView startDividing = ViewBindings.findChildViewById(rootView, id);
            if (startDividing == null) {
                break missingId;
            }

            id = R.id.sub_title;
            // findChildViewById is generic, so the assignment to TextView casts. A view of another
            // type under this id throws ClassCastException instead of the missing-view error.
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.texture_layer;
            DrawableView textureLayer = ViewBindings.findChildViewById(rootView, id);
            if (textureLayer == null) {
                break missingId;
            }

            id = R.id.ticket_date;
            TextView ticketDate = ViewBindings.findChildViewById(rootView, id);
            if (ticketDate == null) {
                break missingId;
            }

            id = R.id.ticket_doc;
            ImageView ticketDoc = ViewBindings.findChildViewById(rootView, id);
            if (ticketDoc == null) {
                break missingId;
            }

            id = R.id.ticket_lines;
            TextView ticketLines = ViewBindings.findChildViewById(rootView, id);
            if (ticketLines == null) {
                break missingId;
            }

            id = R.id.ticket_num;
            TextView ticketNum = ViewBindings.findChildViewById(rootView, id);
            if (ticketNum == null) {
                break missingId;
            }

            id = R.id.ticket_title;
            TextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
            if (ticketTitle == null) {
                break missingId;
            }

            id = R.id.underlying_root_view;
            DrawableView underlyingRootView = ViewBindings.findChildViewById(rootView, id);
            if (underlyingRootView == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup. A root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new LayoutTicketStubCustomViewDetailBinding((ConstraintLayout) rootView,
                    colorPickerLayer, endDividing, postmark, startDividing, subTitle, textureLayer,
                    ticketDate, ticketDoc, ticketLines, ticketNum, ticketTitle, underlyingRootView);
        }
        // getResourceName gives the full package:type/name form, which is appended to the message
        // before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
