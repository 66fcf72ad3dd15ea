/*
 * Holds references to the thirteen child views of the ticket stub player layout, found once so
 * callers can use them without repeated lookups. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up every child by id in a fixed order and builds the binding
 * only if all of them exist. If any lookup fails, bind throws instead of returning a partial
 * binding. The binding keeps no state beyond these final references.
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

public final class LayoutTicketStubCustomViewPlayerBinding implements ViewBinding {

    /**
     * The layout's root, returned by getRoot; bind casts whatever view it receives to this type.
     */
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
     * Although named like a root, this is a child found by id under rootView, not the root itself.
     */
    @NonNull
    public final DrawableView underlyingRootView;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null.
     */
    private LayoutTicketStubCustomViewPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableView colorPickerLayer, @NonNull DrawableView endDividing, @NonNull DrawableView postmark, @NonNull DrawableView startDividing, @NonNull TextView subTitle, @NonNull DrawableView textureLayer, @NonNull TextView ticketDate, @NonNull ImageView ticketDoc, @NonNull TextView ticketLines, @NonNull TextView ticketNum, @NonNull TextView ticketTitle, @NonNull DrawableView underlyingRootView) {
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

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup runs only if the previous one succeeded, so the first missing id stops the chain
     * and the later ids are never searched.
     */
    @NonNull
    public static LayoutTicketStubCustomViewPlayerBinding bind(@NonNull View rootView) {
        // id2 always holds the id being searched for, so after a failed lookup it still names the
        // missing view for the error message below.
        int id2 = R.id.color_picker_layer;
        DrawableView colorPickerLayer = (DrawableView) ViewBindings.findChildViewById(rootView, id2);
        if (colorPickerLayer != null) {
            id2 = R.id.end_dividing;
            DrawableView endDividing = (DrawableView) ViewBindings.findChildViewById(rootView, id2);
            if (endDividing != null) {
                id2 = R.id.postmark;
                DrawableView postmark = (DrawableView) ViewBindings.findChildViewById(rootView, id2);
                if (postmark != null) {
                    id2 = R.id.start_dividing;
                    DrawableView startDividing = (DrawableView) ViewBindings.findChildViewById(rootView, id2);
                    if (startDividing != null) {
                        id2 = R.id.subTitle;
                        TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id2);
                        if (subTitle != null) {
                            id2 = R.id.texture_layer;
                            DrawableView textureLayer = (DrawableView) ViewBindings.findChildViewById(rootView, id2);
                            if (textureLayer != null) {
                                id2 = R.id.ticket_date;
                                TextView ticketDate = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                if (ticketDate != null) {
                                    id2 = R.id.ticket_doc;
                                    ImageView ticketDoc = (ImageView) ViewBindings.findChildViewById(rootView, id2);
                                    if (ticketDoc != null) {
                                        id2 = R.id.ticket_lines;
                                        TextView ticketLines = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                        if (ticketLines != null) {
                                            id2 = R.id.ticket_num;
                                            TextView ticketNum = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                            if (ticketNum != null) {
                                                id2 = R.id.ticketTitle;
                                                TextView ticketTitle = (TextView) ViewBindings.findChildViewById(rootView, id2);
                                                if (ticketTitle != null) {
                                                    id2 = R.id.underlying_root_view;
                                                    DrawableView underlyingRootView = (DrawableView) ViewBindings.findChildViewById(rootView, id2);
                                                    if (underlyingRootView != null) {
                                                        // Casting the root to ConstraintLayout throws
                                                        // ClassCastException if the given view is another
                                                        // type, even when every child was found.
                                                        return new LayoutTicketStubCustomViewPlayerBinding((ConstraintLayout) rootView, colorPickerLayer, endDividing, postmark, startDividing, subTitle, textureLayer, ticketDate, ticketDoc, ticketLines, ticketNum, ticketTitle, underlyingRootView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if ticket_doc is absent, id2 is
        // still R.id.ticket_doc here, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutTicketStubCustomViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout parameters from the
        // XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTicketStubCustomViewPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, though parent still supplies
        // layout parameters. Attaching is done below so that every path ends in bind.
        View root = inflater.inflate(R.layout.layout_ticket_stub_custom_view_player, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
