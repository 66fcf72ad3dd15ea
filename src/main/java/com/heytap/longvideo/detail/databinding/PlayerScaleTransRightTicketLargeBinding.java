/*
 * Binds the player_scale_trans_right_ticket_large layout to typed fields. It exposes the root
 * FrameLayout plus one required PrinterView, ImageView and TextView, which share the child IDs of
 * the non-large ticket layout. Both inflate overloads end in bind, which looks up each child
 * beneath the root and either builds the binding or throws naming the first absent ID. This means
 * a constructed instance never has a null field.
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

public final class PlayerScaleTransRightTicketLargeBinding implements ViewBinding {
  /**
   * This holds the root returned by getRoot. It is the identical object stored in rootLayout.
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

  private PlayerScaleTransRightTicketLargeBinding(@NonNull FrameLayout rootView,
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
  public static PlayerScaleTransRightTicketLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view comes back detached, and the inflater has no parent
    // layout params to apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerScaleTransRightTicketLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below so that bind always receives the inflated root
    // itself. A true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.player_scale_trans_right_ticket_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerScaleTransRightTicketLargeBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a FrameLayout, before any child lookup
    // runs.
    FrameLayout rootLayout = (FrameLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID. Code
    // after the block runs only on failure.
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

      return new PlayerScaleTransRightTicketLargeBinding((FrameLayout) rootView, rootLayout,
          ticketPrinter, ticketSaveImg, ticketSaveText);
    }
    // getResourceName turns the numeric ID into a readable name for the message. It throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
