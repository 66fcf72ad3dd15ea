/*
 * Gives typed access to the tag card detail fragment layout: a divider, a container, a page status
 * view, a tag list and a ViewPager2 for the card content. Both inflate overloads end in bind. Bind
 * checks five ids one after another and stops at the first one missing. The binding exists only if
 * all five are found, and each field then refers to a child of the FrameLayout root.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchResultTagcardDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout frameLayoutContainer;

  @NonNull
  public final STPageStatusView pageStatusView;

  @NonNull
  public final RecyclerView rvCardTag;

  @NonNull
  public final ViewPager2 vpCardContent;

  /**
   * Private, so every argument has already been found and non-null by the time the constructor
   * runs.
   */
  private YoliSearchResultTagcardDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerLine, @NonNull LinearLayout frameLayoutContainer,
      @NonNull STPageStatusView pageStatusView, @NonNull RecyclerView rvCardTag,
      @NonNull ViewPager2 vpCardContent) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.frameLayoutContainer = frameLayoutContainer;
    this.pageStatusView = pageStatusView;
    this.rvCardTag = rvCardTag;
    this.vpCardContent = vpCardContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchResultTagcardDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchResultTagcardDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent's layout params without attaching; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_search_result_tagcard_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchResultTagcardDetailFragmentBinding bind(@NonNull View rootView) {
    // After a break, id is the last id tried, which is the first one whose view was missing.
    int id;
    missingId: {
      View dividerLine;
      // Checked first, so a layout missing several views reports dividerLine before the others.
      id = R.id.dividerLine;
      dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      LinearLayout frameLayoutContainer;
      // In this layout the container id resolves to a LinearLayout, unlike the FrameLayout of the
      // same name in the tag card activity and fragment bindings.
      id = R.id.frameLayout_container;
      frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      STPageStatusView pageStatusView;
      id = R.id.page_status_view;
      // Found like any other child, so this custom status view needs no extra setup here.
      pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      RecyclerView rvCardTag;
      id = R.id.rv_card_tag;
      rvCardTag = ViewBindings.findChildViewById(rootView, id);
      if (rvCardTag == null) {
        break missingId;
      }

      ViewPager2 vpCardContent;
      id = R.id.vp_card_content;
      vpCardContent = ViewBindings.findChildViewById(rootView, id);
      if (vpCardContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new YoliSearchResultTagcardDetailFragmentBinding((FrameLayout) rootView, dividerLine,
          frameLayoutContainer, pageStatusView, rvCardTag, vpCardContent);
    }
    // Resolves the failing id to its resource name so the exception names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
