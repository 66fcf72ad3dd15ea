/*
 * Binds the film_home_list_item_swipe_multiple_tabs layout, whose root is the clPositive
 * container. bind finds the more label, the tab view, the title container and the title text
 * beneath the root, and wraps the tab view in its own StTabLinkViewpagerBinding. It builds the
 * instance once all are present; otherwise the first missing ID is named in a
 * NullPointerException.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.databinding.StTabLinkViewpagerBinding;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListItemSwipeMultipleTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPositive;

  @NonNull
  public final TextView more;

  /**
   * A nested binding, not a view: the tab layout's children are reached through this object.
   */
  @NonNull
  public final StTabLinkViewpagerBinding tab;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView tvTitle;

  private FilmHomeListItemSwipeMultipleTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPositive, @NonNull TextView more,
      @NonNull StTabLinkViewpagerBinding tab, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPositive = clPositive;
    this.more = more;
    this.tab = tab;
    this.titleContainer = titleContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeListItemSwipeMultipleTabsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListItemSwipeMultipleTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.film_home_list_item_swipe_multiple_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListItemSwipeMultipleTabsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is clPositive itself, taken by a cast before any lookup. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout clPositive = (ConstraintLayout) rootView;

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tab;
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      // Called only once the tab view exists. Checks on the tab's inner views belong to
      // StTabLinkViewpagerBinding.bind, not to this block's break path.
      StTabLinkViewpagerBinding binding_tab = StTabLinkViewpagerBinding.bind(tab);

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FilmHomeListItemSwipeMultipleTabsBinding((ConstraintLayout) rootView, clPositive,
          more, binding_tab, titleContainer, tvTitle);
    }
    // id still holds the last ID assigned, which is the failed lookup. For example, a missing
    // titleContainer yields "Missing required view with ID: <package>:id/titleContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
