/*
 * Binds the player_scale_trans_right_ticket layout's root FrameLayout and its three required
 * children (a PrinterView, an ImageView and a TextView) to typed fields. Callers either use
 * inflate, which builds the view tree and passes it to bind, or call bind directly on a tree that
 * already exists. bind returns a fully populated instance or throws, so every field is non-null
 * once an instance exists.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.player.ui.widget.print.PrinterView;
import com.heytap.longvideo.detail.R;

public final class PlayerScaleTransRightTicketBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout, because bind passes the single root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final PrinterView ticketPrinter;

  @NonNull
  public final ImageView ticketSaveImg;

  @NonNull
  public final TextView ticketSaveText;

  private PlayerScaleTransRightTicketBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull PrinterView ticketPrinter,
      @NonNull ImageView ticketSaveImg, @NonNull TextView ticketSaveText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ticketPrinter = ticketPrinter;
    this.ticketSaveImg = ticketSaveImg;
    this.ticketSaveText = ticketSaveText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerScaleTransRightTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerScaleTransRightTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself. The addView below then
    // attaches it only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.player_scale_trans_right_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerScaleTransRightTicketBinding bind(@NonNull View rootView) {
    FrameLayout rootLayout = (FrameLayout) rootView;

    // id always holds the ID currently being looked up, so after a break it names the first
    // missing child. Lookups run in this order: printer, save image, then save text.
    int id;
    missingId: {
      id = R.id.ticket_printer;
      PrinterView ticketPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrinter == null) {
        break missingId;
      }

      id = R.id.ticket_save_img;
      ImageView ticketSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (ticketSaveImg == null) {
        break missingId;
      }

      id = R.id.ticket_save_text;
      TextView ticketSaveText = ViewBindings.findChildViewById(rootView, id);
      if (ticketSaveText == null) {
        break missingId;
      }

      return new PlayerScaleTransRightTicketBinding((FrameLayout) rootView, rootLayout,
          ticketPrinter, ticketSaveImg, ticketSaveText);
    }
    // For example, if ticket_save_img is absent, id still holds R.id.ticket_save_img, and the
    // message ends with that ID's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
