/*
 * Binds the ticket stub list layout in the same way. inflate expands the resource and passes its
 * root to bind, which finds the back image, the page status view, the list and the title by id.
 * bind then returns an instance whose fields all refer to found views, or throws naming the first
 * absent id. The root is cast to ConstraintLayout and serves as both getRoot's result and
 * rootLayout.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.selectedfilm.R;

public final class FragmentTicketStubListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This binding sets no adapter or layout manager on the list; the caller must configure both.
   */
  @NonNull
  public final COUIRecyclerView ticketStubList;

  @NonNull
  public final COUITextView tvTitle;

  private FragmentTicketStubListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull STPageStatusView pageStatus,
      @NonNull ConstraintLayout rootLayout, @NonNull COUIRecyclerView ticketStubList,
      @NonNull COUITextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pageStatus = pageStatus;
    this.rootLayout = rootLayout;
    this.ticketStubList = ticketStubList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketStubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketStubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens separately
    // so the root, not the parent, is bound.
    View root = inflater.inflate(R.layout.fragment_ticket_stub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketStubListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_back, page_status, ticket_stub_list, tv_title; if both iv_back
    // and tv_title are missing, the error names iv_back because the first break ends the search.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ticket_stub_list;
      COUIRecyclerView ticketStubList = ViewBindings.findChildViewById(rootView, id);
      if (ticketStubList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      COUITextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTicketStubListBinding((ConstraintLayout) rootView, ivBack, pageStatus,
          rootLayout, ticketStubList, tvTitle);
    }
    // Resolved only on failure, so the resource name lookup costs nothing on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
