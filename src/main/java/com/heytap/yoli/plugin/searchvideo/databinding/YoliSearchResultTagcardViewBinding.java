/*
 * Gives typed access to the tag card view layout: a RecyclerView of tags and a FrameLayout for the
 * card content inside a LinearLayout root. Both inflate overloads end in bind. Bind finds the two
 * children in order and throws naming the first id it cannot find.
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

import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchResultTagcardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCardTag;

  @NonNull
  public final FrameLayout vpCardContent;

  /**
   * Private, so the two views handed in have been found by bind.
   */
  private YoliSearchResultTagcardViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCardTag, @NonNull FrameLayout vpCardContent) {
    this.rootView = rootView;
    this.rvCardTag = rvCardTag;
    this.vpCardContent = vpCardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchResultTagcardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchResultTagcardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.yoli_search_result_tagcard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchResultTagcardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names rv_card_tag.
      id = R.id.rv_card_tag;
      RecyclerView rvCardTag = ViewBindings.findChildViewById(rootView, id);
      if (rvCardTag == null) {
        break missingId;
      }

      id = R.id.vp_card_content;
      // In this layout vp_card_content is a FrameLayout, whereas the detail fragment binding finds
      // a ViewPager2 under the same id name.
      FrameLayout vpCardContent = ViewBindings.findChildViewById(rootView, id);
      if (vpCardContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new YoliSearchResultTagcardViewBinding((LinearLayout) rootView, rvCardTag,
          vpCardContent);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
