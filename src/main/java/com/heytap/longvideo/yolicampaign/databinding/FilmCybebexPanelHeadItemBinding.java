/*
 * Gives typed access to the head item layout's two DrawableView images and its title and subtitle
 * TextViews. inflate creates R.layout.film_cybebex_panel_head_item, optionally attaches it, and
 * passes the root to bind. bind resolves head_bg, head_subtitle, head_title and vip_icon in that
 * order. It stops at the first one that is absent and throws with its resource name. The fields
 * are fixed once the private constructor has run.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.yolicampaign.R;

/**
 * Binding for film_cybebex_panel_head_item, with a ConstraintLayout root and four required
 * children.
 */
public final class FilmCybebexPanelHeadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView headBg;

  @NonNull
  public final TextView headSubtitle;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final DrawableView vipIcon;

  private FilmCybebexPanelHeadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView headBg, @NonNull TextView headSubtitle, @NonNull TextView headTitle,
      @NonNull DrawableView vipIcon) {
    this.rootView = rootView;
    this.headBg = headBg;
    this.headSubtitle = headSubtitle;
    this.headTitle = headTitle;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCybebexPanelHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are derived from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexPanelHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.film_cybebex_panel_head_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexPanelHeadItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so the code after the block knows which view was
    // missing. For example, a missing head_title leaves id equal to R.id.head_title, and vip_icon
    // is not searched.
    missingId: {
      id = R.id.head_bg;
      DrawableView headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.head_subtitle;
      TextView headSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headSubtitle == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      DrawableView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // All four children were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new FilmCybebexPanelHeadItemBinding((ConstraintLayout) rootView, headBg,
          headSubtitle, headTitle, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
