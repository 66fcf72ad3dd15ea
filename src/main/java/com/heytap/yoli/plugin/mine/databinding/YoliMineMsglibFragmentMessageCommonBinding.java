/*
 * Binds the shared message-list fragment layout: a comment input and send button, a divider, the
 * reply bar, a page-status view, a recycler view and a refresh layout, all under a LinearLayout
 * root. inflate loads the layout and passes the root to bind, which resolves seven ids in order
 * and then reuses the root itself as rootLayout. Ids come from the plugin's R class except
 * divider_line, which is read from com.support.appcompat.R. The first missing id ends bind with a
 * NullPointerException naming it.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.support.appcompat.R;

public final class YoliMineMsglibFragmentMessageCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final ImageButton commentSend;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout etReplySend;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final COUIRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  /**
   * The same object as rootView; bind fills it by casting the root, not by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private YoliMineMsglibFragmentMessageCommonBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentInput, @NonNull ImageButton commentSend,
      @NonNull View dividerLine, @NonNull ConstraintLayout etReplySend,
      @NonNull STPageStatusView pageStatus, @NonNull COUIRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshlayout, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.commentSend = commentSend;
    this.dividerLine = dividerLine;
    this.etReplySend = etReplySend;
    this.pageStatus = pageStatus;
    this.recyclerView = recyclerView;
    this.refreshlayout = refreshlayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineMsglibFragmentMessageCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineMsglibFragmentMessageCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the plugin's fully qualified R because the imported R here is
    // com.support.appcompat.R.
    View root = inflater.inflate(com.heytap.yoli.plugin.mine.R.layout.yoli_mine_msglib_fragment_message_common, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineMsglibFragmentMessageCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups share one id variable; if, say, page_status is absent, the first four succeed,
    // id holds R.id.page_status when the block breaks, and that name goes into the exception.
    missingId: {
      id = com.heytap.yoli.plugin.mine.R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = com.heytap.yoli.plugin.mine.R.id.comment_send;
      ImageButton commentSend = ViewBindings.findChildViewById(rootView, id);
      if (commentSend == null) {
        break missingId;
      }

      // Read from the imported com.support.appcompat.R, unlike every other id in this method.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = com.heytap.yoli.plugin.mine.R.id.et_reply_send;
      ConstraintLayout etReplySend = ViewBindings.findChildViewById(rootView, id);
      if (etReplySend == null) {
        break missingId;
      }

      id = com.heytap.yoli.plugin.mine.R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = com.heytap.yoli.plugin.mine.R.id.recycler_view;
      COUIRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.heytap.yoli.plugin.mine.R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this role, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // rootView is cast again, so the first and last constructor arguments are the same
      // reference.
      return new YoliMineMsglibFragmentMessageCommonBinding((LinearLayout) rootView, commentInput,
          commentSend, dividerLine, etReplySend, pageStatus, recyclerView, refreshlayout,
          rootLayout);
    }
    // Reached only through break, with id set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
