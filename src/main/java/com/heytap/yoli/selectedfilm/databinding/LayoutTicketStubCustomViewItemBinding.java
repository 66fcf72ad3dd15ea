/*
 * Binds the item variant of the ticket stub layout. It has a ConstraintLayout root with six
 * DrawableView parts, five TextView children and one ImageView. inflate loads the item ticket stub
 * layout and forwards its root to bind. bind checks the twelve children one at a time in a fixed
 * order and stops at the first one that cannot be found. It then throws a NullPointerException
 * carrying that resource name. On success it returns an instance holding the root and all twelve
 * views, with no other state.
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

/**
 * Item 样式
 */
public final class LayoutTicketStubCustomViewItemBinding implements ViewBinding {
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
     * Despite its name, this is looked up by id as a child. The root is held separately in
     * rootView and returned by getRoot.
     */
    @NonNull
    public final DrawableView underlyingRootView;

    /**
     * Only bind constructs this class, so every field is non-null once an instance exists.
     */
    private LayoutTicketStubCustomViewItemBinding(@NonNull ConstraintLayout rootView,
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
    public static LayoutTicketStubCustomViewItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTicketStubCustomViewItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is read for layout parameters during inflation but not attached to. Attaching
        // happens next, and only when attachToParent is true, so that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_ticket_stub_custom_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTicketStubCustomViewItemBinding bind(@NonNull View rootView) {
        // Records which id is being looked up, so the code after the labeled block can name the
        // view that was missing. Example: if ticket_num is absent, the nine lookups before it
        // succeed and id becomes R.id.ticket_num. Its lookup returns null, the break fires, and
        // ticket_title and underlying_root_view are skipped.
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
            // The generic lookup casts to ImageView on assignment. A view of another class under
            // this id throws ClassCastException rather than reaching the null check.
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

            // The root cast happens only after all twelve lookups have succeeded. A root that is
            // not a ConstraintLayout throws ClassCastException here.
            return new LayoutTicketStubCustomViewItemBinding((ConstraintLayout) rootView,
                    colorPickerLayer, endDividing, postmark, startDividing, subTitle, textureLayer,
                    ticketDate, ticketDoc, ticketLines, ticketNum, ticketTitle, underlyingRootView);
        }
        // Reached only through a break. The resource name of the failing id becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
