/*
 * Binds the ticket stub detail layout. inflate expands it, optionally adds it to a parent, and
 * passes the root to bind, which looks up the page status view, the printer view and the finish,
 * go-list and save views by id. A complete set yields an immutable instance, while the first
 * missing id aborts with an exception naming it. The root must be a ConstraintLayout and is
 * exposed both through getRoot and as rootLayout.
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

import com.heytap.browser.player.ui.widget.print.PrinterView;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.selectedfilm.R;

public final class FragmentTicketStubDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ticketDetailFinish;

  @NonNull
  public final ImageView ticketGoListImg;

  @NonNull
  public final TextView ticketGoListText;

  @NonNull
  public final PrinterView ticketPrinter;

  @NonNull
  public final ImageView ticketSaveImg;

  @NonNull
  public final TextView ticketSaveText;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private FragmentTicketStubDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull STPageStatusView pageStatus, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ticketDetailFinish, @NonNull ImageView ticketGoListImg,
      @NonNull TextView ticketGoListText, @NonNull PrinterView ticketPrinter,
      @NonNull ImageView ticketSaveImg, @NonNull TextView ticketSaveText) {
    this.rootView = rootView;
    this.pageStatus = pageStatus;
    this.rootLayout = rootLayout;
    this.ticketDetailFinish = ticketDetailFinish;
    this.ticketGoListImg = ticketGoListImg;
    this.ticketGoListText = ticketGoListText;
    this.ticketPrinter = ticketPrinter;
    this.ticketSaveImg = ticketSaveImg;
    this.ticketSaveText = ticketSaveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketStubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketStubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; attaching, when requested, is done by
    // the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ticket_stub_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketStubDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break here skips the return and reaches the error path, carrying the failed id in id.
    missingId: {
      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      // The cast follows the page_status lookup, so a non-ConstraintLayout root with page_status
      // missing reports the missing view, not a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ticket_detail_finish;
      ImageView ticketDetailFinish = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailFinish == null) {
        break missingId;
      }

      id = R.id.ticket_go_list_img;
      ImageView ticketGoListImg = ViewBindings.findChildViewById(rootView, id);
      if (ticketGoListImg == null) {
        break missingId;
      }

      id = R.id.ticket_go_list_text;
      TextView ticketGoListText = ViewBindings.findChildViewById(rootView, id);
      if (ticketGoListText == null) {
        break missingId;
      }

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

      // Reached only when all lookups succeeded; rootView and rootLayout are the same object.
      return new FragmentTicketStubDetailBinding((ConstraintLayout) rootView, pageStatus,
          rootLayout, ticketDetailFinish, ticketGoListImg, ticketGoListText, ticketPrinter,
          ticketSaveImg, ticketSaveText);
    }
    // For example, if ticket_printer is absent, the lookups up to ticket_go_list_text succeed, id
    // holds R.id.ticket_printer, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
