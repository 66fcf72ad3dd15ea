/*
 * Binds a small layout with a RelativeLayout root and one image child. bind checks the image by
 * id, reuses the root as coinLayout and throws with the id's resource name if the image cannot be
 * found.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.yolicampaign.R;

public final class AwardCoinAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coinImage;

  /**
   * Same object as the root view; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout coinLayout;

  private AwardCoinAppWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coinImage, @NonNull RelativeLayout coinLayout) {
    this.rootView = rootView;
    this.coinImage = coinImage;
    this.coinLayout = coinLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardCoinAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardCoinAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.award_coin_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardCoinAppWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only coin_image is checked, so it is the only id an error from this method can name.
    missingId: {
      id = R.id.coin_image;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      // Throws ClassCastException, not the absent-view error, when the root is not a
      // RelativeLayout.
      RelativeLayout coinLayout = (RelativeLayout) rootView;

      return new AwardCoinAppWidgetBinding((RelativeLayout) rootView, coinImage, coinLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
