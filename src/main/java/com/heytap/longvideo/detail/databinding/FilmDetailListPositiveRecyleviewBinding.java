/*
 * Binds a section layout whose ConstraintLayout root holds a title container, two TextViews and an
 * included tab/view-pager layout. inflate builds the tree from its layout resource and passes it
 * to bind. bind finds the children in a fixed order and wraps the included one in its own
 * StTabLinkViewpagerBinding before constructing this object. A missing child stops the sequence
 * and raises a NullPointerException naming that child's resource.
 */
package com.heytap.longvideo.detail.databinding;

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

public final class FilmDetailListPositiveRecyleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPositive;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView positive;

  /**
   * This is the binding of the included layout rather than a plain view; reach its children
   * through this object.
   */
  @NonNull
  public final StTabLinkViewpagerBinding tab;

  @NonNull
  public final ConstraintLayout titleContainer;

  private FilmDetailListPositiveRecyleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPositive, @NonNull TextView more, @NonNull TextView positive,
      @NonNull StTabLinkViewpagerBinding tab, @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.clPositive = clPositive;
    this.more = more;
    this.positive = positive;
    this.tab = tab;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailListPositiveRecyleviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailListPositiveRecyleviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558996, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailListPositiveRecyleviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clPositive = (ConstraintLayout) rootView;

      id = 2131364392;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = 2131364816;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = 2131365619;
      // The include's root is located here and handed to StTabLinkViewpagerBinding.bind. Anything
      // that bind throws passes straight out of this one, before titleContainer is checked.
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      StTabLinkViewpagerBinding binding_tab = StTabLinkViewpagerBinding.bind(tab);

      id = 2131365815;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new FilmDetailListPositiveRecyleviewBinding((ConstraintLayout) rootView, clPositive,
          more, positive, binding_tab, titleContainer);
    }
    // Reached only by a break. id still holds the lookup that failed, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
