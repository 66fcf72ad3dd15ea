/*
 * Gives typed access to the views of the search-result tag page layout: two nested item bindings,
 * a loading image and a card list. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order. It builds the binding only when every lookup succeeds,
 * and otherwise throws naming the first id it could not find. All fields are set once in the
 * private constructor and never reassigned.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.databinding.StLayoutExpandMoreItemBinding;
import com.heytap.yoli.component.databinding.StLayoutOpenAllItemBinding;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchResultTagPageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StLayoutOpenAllItemBinding endItemAll;

  @NonNull
  public final StLayoutExpandMoreItemBinding endItemMore;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final RecyclerView rvCardContent;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private YoliSearchResultTagPageViewBinding(@NonNull LinearLayout rootView,
      @NonNull StLayoutOpenAllItemBinding endItemAll,
      @NonNull StLayoutExpandMoreItemBinding endItemMore,
      @NonNull AppCompatImageView ivLoading, @NonNull RecyclerView rvCardContent) {
    this.rootView = rootView;
    this.endItemAll = endItemAll;
    this.endItemMore = endItemMore;
    this.ivLoading = ivLoading;
    this.rvCardContent = rvCardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchResultTagPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchResultTagPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the parent only supplies
    // layout params; attaching this way requires a non-null parent.
    View root = inflater.inflate(R.layout.yoli_search_result_tag_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchResultTagPageViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after any failure it still names the view that
    // was not found.
    int id;
    // Labeled block: a failed lookup leaves it, either by break or by skipping the nested ifs, and
    // lands on the throw below instead of returning.
    missingId: {
      View endItemAll;
      id = R.id.end_item_all;
      endItemAll = ViewBindings.findChildViewById(rootView, id);
      // A null here skips the rest of the block with id still set to end_item_all, which reaches
      // the same error path as a break.
      if (endItemAll != null) {
        // The nested binding is built before the later ids are checked, so its own bind can throw
        // first if the included layout lacks its inner views.
        StLayoutOpenAllItemBinding binding_endItemAll = StLayoutOpenAllItemBinding.bind(endItemAll);
        View endItemMore;
        id = R.id.end_item_more;
        endItemMore = ViewBindings.findChildViewById(rootView, id);
        if (endItemMore != null) {
          StLayoutExpandMoreItemBinding binding_endItemMore = StLayoutExpandMoreItemBinding.bind(endItemMore);
          AppCompatImageView ivLoading;
          id = R.id.iv_loading;
          ivLoading = ViewBindings.findChildViewById(rootView, id);
          if (ivLoading == null) {
            break missingId;
          }

          RecyclerView rvCardContent;
          id = R.id.rv_card_content;
          rvCardContent = ViewBindings.findChildViewById(rootView, id);
          if (rvCardContent == null) {
            break missingId;
          }

          // The cast assumes the layout's root is a LinearLayout; any other root type fails here
          // with a ClassCastException.
          return new YoliSearchResultTagPageViewBinding((LinearLayout) rootView, binding_endItemAll,
              binding_endItemMore, ivLoading, rvCardContent);
        }
      }
    }
    // Turns the numeric id into its resource name, in the package:id/name form, so the message
    // reads as a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
