/*
 * Holds references to the title bar's back icon, ticket stub entry icon, red dot and two text
 * views. It also exposes the root under a second public name. bind finds each child by id and
 * stops at the first one missing. The inflate overloads inflate the layout and then delegate to
 * bind.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.reddot.COUIHintRedDot;
import com.garberex.appcompat.textview.COUITextView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.selectedfilm.R;

public final class LayoutTitleBarBinding implements ViewBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final DrawableView ivTicketStubEnter;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUIHintRedDot ticketRedDot;

    /**
     * Holds the same object as rootView, since bind passes rootView2 for both. Callers can reach
     * the root through this field as well as through getRoot.
     */
    @NonNull
    public final ConstraintLayout titleBarRootView;

    @NonNull
    public final COUITextView tvJump;

    @NonNull
    public final COUITextView tvTitle;

    private LayoutTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull DrawableView ivTicketStubEnter, @NonNull COUIHintRedDot ticketRedDot, @NonNull ConstraintLayout titleBarRootView, @NonNull COUITextView tvJump, @NonNull COUITextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivTicketStubEnter = ivTicketStubEnter;
        this.ticketRedDot = ticketRedDot;
        this.titleBarRootView = titleBarRootView;
        this.tvJump = tvJump;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Throws NullPointerException naming the first id that is not found. Views are searched in
     * this order: ivBack, ivTicketStubEnter, ticket_red_dot, tvJump, tvTitle.
     */
    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View rootView) {
        int id2 = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id2);
        if (ivBack != null) {
            id2 = R.id.ivTicketStubEnter;
            DrawableView ivTicketStubEnter = (DrawableView) ViewBindings.findChildViewById(rootView, id2);
            if (ivTicketStubEnter != null) {
                id2 = R.id.ticket_red_dot;
                COUIHintRedDot ticketRedDot = (COUIHintRedDot) ViewBindings.findChildViewById(rootView, id2);
                if (ticketRedDot != null) {
                    // The root cast happens before tvJump and tvTitle are searched. A root that is
                    // not a ConstraintLayout fails with ClassCastException even if those two views
                    // are missing.
                    ConstraintLayout rootView2 = (ConstraintLayout) rootView;
                    id2 = R.id.tvJump;
                    COUITextView tvJump = (COUITextView) ViewBindings.findChildViewById(rootView, id2);
                    if (tvJump != null) {
                        id2 = R.id.tvTitle;
                        COUITextView tvTitle = (COUITextView) ViewBindings.findChildViewById(rootView, id2);
                        if (tvTitle != null) {
                            return new LayoutTitleBarBinding(rootView2, ivBack, ivTicketStubEnter, ticketRedDot, rootView2, tvJump, tvTitle);
                        }
                    }
                }
            }
        }
        // id2 was last set before the failed lookup, so the message names the missing view. For
        // example, a layout without tvJump yields that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually below rather than by the inflater. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
