/*
 * Binds a view tree to thirteen child views found by id, including image views, relative layouts,
 * text views and custom views. inflate requires a parent: the layout is inflated straight into
 * parent, and parent is handed to bind and kept as the root. bind looks the children up one by one
 * in a fixed order. It constructs the holder only when every lookup succeeds, and otherwise throws
 * a NullPointerException naming the first id that was not found.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.noticeview.BuoyBubbonView;
import com.heytap.yoli.noticeview.RecommendViewContainer;
import com.support.appcompat.R;

import java.util.Objects;

public final class YoliWidgetNoticeviewViewRecommendBinding implements ViewBinding {
  /**
   * Kept as a plain View, not a specific layout type, so bind never casts the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DrawableView avatar;

  @NonNull
  public final RecommendViewContainer card;

  @NonNull
  public final ImageView close;

  /**
   * floating and floatingBottom are containers that are looked up like any other child. Views
   * nested inside them are found from the root as well, because each lookup searches the
   * descendants of the root's children.
   */
  @NonNull
  public final RelativeLayout floating;

  @NonNull
  public final RelativeLayout floatingBottom;

  @NonNull
  public final DrawableView floatingBottomBuoy;

  @NonNull
  public final BuoyBubbonView floatingBottomText;

  @NonNull
  public final DrawableView floatingBuoyEnd;

  @NonNull
  public final AppCompatImageView floatingDel;

  @NonNull
  public final DrawableView icon;

  @NonNull
  public final TextView recommendBtn;

  @NonNull
  public final TextView recommendContent;

  @NonNull
  public final TextView recommendTitle;

  private YoliWidgetNoticeviewViewRecommendBinding(@NonNull View rootView,
      @NonNull DrawableView avatar, @NonNull RecommendViewContainer card,
      @NonNull ImageView close, @NonNull RelativeLayout floating,
      @NonNull RelativeLayout floatingBottom, @NonNull DrawableView floatingBottomBuoy,
      @NonNull BuoyBubbonView floatingBottomText, @NonNull DrawableView floatingBuoyEnd,
      @NonNull AppCompatImageView floatingDel, @NonNull DrawableView icon,
      @NonNull TextView recommendBtn, @NonNull TextView recommendContent,
      @NonNull TextView recommendTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.card = card;
    this.close = close;
    this.floating = floating;
    this.floatingBottom = floatingBottom;
    this.floatingBottomBuoy = floatingBottomBuoy;
    this.floatingBottomText = floatingBottomText;
    this.floatingBuoyEnd = floatingBuoyEnd;
    this.floatingDel = floatingDel;
    this.icon = icon;
    this.recommendBtn = recommendBtn;
    this.recommendContent = recommendContent;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding comes from inflate, this is the parent that was passed in, not a view
    // created by the inflater.
    return rootView;
  }

  @NonNull
  public static YoliWidgetNoticeviewViewRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent". The inflated
    // views are added into parent, and parent is what gets bound.
    Objects.requireNonNull(parent, "parent");
    // The layout resource id is written as an integer literal. The two-argument inflate with a
    // non-null root attaches the inflated views to parent, so no addView follows.
    inflater.inflate(2131560406, parent);
    // Binding parent rather than the return value of inflate makes the lookups search everything
    // under parent. That includes any views parent already held before this layout was inflated
    // into it.
    return bind(parent);
  }

  @NonNull
  public static YoliWidgetNoticeviewViewRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block provides one shared failure exit for all thirteen lookups. The first null
    // breaks out with id still set to the id just tried.
    missingId: {
      // Ids written as integer literals are matched exactly like symbolic ones. getResourceName in
      // the failure path still turns them into readable names.
      id = 2131362128;
      DrawableView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362397;
      RecommendViewContainer card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // This id and the icon id are read from R classes of other libraries. The lookup compares
      // only the integer value, so any such reference works as long as it equals the id the
      // layout's view carries.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = 2131363370;
      RelativeLayout floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      id = 2131363371;
      RelativeLayout floatingBottom = ViewBindings.findChildViewById(rootView, id);
      if (floatingBottom == null) {
        break missingId;
      }

      id = 2131363372;
      DrawableView floatingBottomBuoy = ViewBindings.findChildViewById(rootView, id);
      if (floatingBottomBuoy == null) {
        break missingId;
      }

      id = 2131363373;
      // The variable's declared type is the type the child is cast to. A view with this id but a
      // different class throws ClassCastException, not the missing-view exception.
      BuoyBubbonView floatingBottomText = ViewBindings.findChildViewById(rootView, id);
      if (floatingBottomText == null) {
        break missingId;
      }

      id = 2131363374;
      DrawableView floatingBuoyEnd = ViewBindings.findChildViewById(rootView, id);
      if (floatingBuoyEnd == null) {
        break missingId;
      }

      id = 2131363376;
      AppCompatImageView floatingDel = ViewBindings.findChildViewById(rootView, id);
      if (floatingDel == null) {
        break missingId;
      }

      // Example of ordering: if avatar, card and close are found but floating is missing, the
      // exception names floating and the remaining nine views are never searched.
      id = androidx.media.R.id.icon;
      DrawableView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131364948;
      TextView recommendBtn = ViewBindings.findChildViewById(rootView, id);
      if (recommendBtn == null) {
        break missingId;
      }

      id = 2131364950;
      TextView recommendContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendContent == null) {
        break missingId;
      }

      id = 2131364957;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null, so every field of the new
      // holder is set.
      return new YoliWidgetNoticeviewViewRecommendBinding(rootView, avatar, card, close, floating,
          floatingBottom, floatingBottomBuoy, floatingBottomText, floatingBuoyEnd, floatingDel, icon,
          recommendBtn, recommendContent, recommendTitle);
    }
    // id here is the one whose lookup failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
