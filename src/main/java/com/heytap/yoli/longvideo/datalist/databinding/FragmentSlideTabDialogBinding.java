/*
 * Binds a dialog variant of the slide-tab layout: a FrameLayout root, exposed both as the root and
 * as flContentRoot, plus a RecyclerView for the cards. bind needs only one lookup. If it fails,
 * the NullPointerException names rv_slide_tab_card.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.longvideo.datalist.R;

public final class FragmentSlideTabDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final FrameLayout flContentRoot;

  @NonNull
  public final RecyclerView rvSlideTabCard;

  private FragmentSlideTabDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContentRoot, @NonNull RecyclerView rvSlideTabCard) {
    this.rootView = rootView;
    this.flContentRoot = flContentRoot;
    this.rvSlideTabCard = rvSlideTabCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideTabDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideTabDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_slide_tab_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideTabDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a FrameLayout throws
      // ClassCastException before the missing-id path can be reached.
      FrameLayout flContentRoot = (FrameLayout) rootView;

      id = R.id.rv_slide_tab_card;
      // A plain RecyclerView, unlike the nested horizontal one in the non-dialog slide-tab
      // binding.
      RecyclerView rvSlideTabCard = ViewBindings.findChildViewById(rootView, id);
      if (rvSlideTabCard == null) {
        break missingId;
      }

      return new FragmentSlideTabDialogBinding((FrameLayout) rootView, flContentRoot, rvSlideTabCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
