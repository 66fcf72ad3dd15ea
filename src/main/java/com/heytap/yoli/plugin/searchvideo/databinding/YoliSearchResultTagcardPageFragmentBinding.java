/*
 * Gives typed access to the tag card page fragment layout. The layout holds a nested footer
 * binding, a page status view, a content list and a SmartRefreshLayout. Both inflate overloads end
 * in bind. Bind looks these up in that order and builds the footer's own binding right after
 * finding its root. The binding exists only if all four lookups succeed, and the first missing id
 * is reported otherwise.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.searchvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliSearchResultTagcardPageFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentSearchDetailCommonFooterBinding contentFooter;

  @NonNull
  public final STPageStatusView pageStatusView;

  @NonNull
  public final RecyclerView rvTagContent;

  @NonNull
  public final SmartRefreshLayout tagPageRefreshLayout;

  /**
   * Private, so every argument has passed through bind's checks.
   */
  private YoliSearchResultTagcardPageFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentSearchDetailCommonFooterBinding contentFooter,
      @NonNull STPageStatusView pageStatusView, @NonNull RecyclerView rvTagContent,
      @NonNull SmartRefreshLayout tagPageRefreshLayout) {
    this.rootView = rootView;
    this.contentFooter = contentFooter;
    this.pageStatusView = pageStatusView;
    this.rvTagContent = rvTagContent;
    this.tagPageRefreshLayout = tagPageRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchResultTagcardPageFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchResultTagcardPageFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching; attaching happens below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.yoli_search_result_tagcard_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchResultTagcardPageFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the throw below names the first view not found.
    int id;
    missingId: {
      View contentFooter;
      id = R.id.content_footer;
      // Only the footer's root is found here; its inner views are checked by the footer's own
      // bind.
      contentFooter = ViewBindings.findChildViewById(rootView, id);
      if (contentFooter == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a broken footer layout throws from the nested bind
      // before the status view, list or refresh layout are checked.
      FragmentSearchDetailCommonFooterBinding binding_contentFooter = FragmentSearchDetailCommonFooterBinding.bind(contentFooter);

      STPageStatusView pageStatusView;
      id = R.id.page_status_view;
      pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      RecyclerView rvTagContent;
      id = R.id.rv_tag_content;
      rvTagContent = ViewBindings.findChildViewById(rootView, id);
      if (rvTagContent == null) {
        break missingId;
      }

      SmartRefreshLayout tagPageRefreshLayout;
      id = R.id.tag_page_refresh_layout;
      // The refresh layout is found as an ordinary child by id, like the list and status view, so
      // its placement among the root's descendants does not matter here.
      tagPageRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagPageRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new YoliSearchResultTagcardPageFragmentBinding((FrameLayout) rootView,
          binding_contentFooter, pageStatusView, rvTagContent, tagPageRefreshLayout);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
