/*
 * Binds the top banner card layout. inflate creates the view tree, bind resolves the banner
 * container, default image, banner pager and page indicator by id, and the private constructor
 * stores them. The root card is both rootView and cardViewContainer, so the two fields always
 * refer to the same view. A missing child aborts binding with a NullPointerException that names
 * that child's id.
 */
package com.heytap.longvideo.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.heytap.longvideo.framework.R;
import com.heytap.yoli.component.view.yolibanner.YoliBanner;

public final class FilmCoreLayoutBannerTopBinding implements ViewBinding {
  @NonNull
  private final COUICardView rootView;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final ImageView bannerDefaultImage;

  @NonNull
  public final YoliBanner bannerViewPager;

  /**
   * The same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final COUICardView cardViewContainer;

  @NonNull
  public final COUIPageIndicator indicatorInsideIndicator;

  private FilmCoreLayoutBannerTopBinding(@NonNull COUICardView rootView,
      @NonNull RelativeLayout bannerContainer, @NonNull ImageView bannerDefaultImage,
      @NonNull YoliBanner bannerViewPager, @NonNull COUICardView cardViewContainer,
      @NonNull COUIPageIndicator indicatorInsideIndicator) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerDefaultImage = bannerDefaultImage;
    this.bannerViewPager = bannerViewPager;
    this.cardViewContainer = cardViewContainer;
    this.indicatorInsideIndicator = indicatorInsideIndicator;
  }

  @Override
  @NonNull
  public COUICardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCoreLayoutBannerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCoreLayoutBannerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.film_core_layout_banner_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCoreLayoutBannerTopBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id set to the view that was not found, and the code
    // after the block turns that id into the message.
    missingId: {
      id = R.id.banner_container;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_default_image;
      ImageView bannerDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerDefaultImage == null) {
        break missingId;
      }

      id = R.id.banner_view_pager;
      YoliBanner bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      // The cast comes before the indicator lookup, so a root that is not a card fails here with
      // ClassCastException rather than with the missing-id error.
      COUICardView cardViewContainer = (COUICardView) rootView;

      id = R.id.indicator_inside_indicator;
      COUIPageIndicator indicatorInsideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (indicatorInsideIndicator == null) {
        break missingId;
      }

      return new FilmCoreLayoutBannerTopBinding((COUICardView) rootView, bannerContainer,
          bannerDefaultImage, bannerViewPager, cardViewContainer, indicatorInsideIndicator);
    }
    // Reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
