/*
 * Wraps the inflated ad item layout so callers reach its child views through typed final fields
 * instead of repeated lookups. The two inflate methods create
 * R.layout.film_cybebex_panel_ad_item_view and pass the new root to bind. bind searches for each
 * child id in a fixed order and builds the instance only once every lookup has succeeded.
 * Otherwise it throws with the resource name of the first id that could not be found. All fields
 * are set once in the private constructor, which only bind calls.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.market.view.BrowserInstallProgressCustom;
import com.heytap.common.ad.widget.AppInfoTextView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.yolicampaign.R;

/**
 * Binding for the film_cybebex_panel_ad_item_view layout, holding its ConstraintLayout root and
 * ten required child views; bind fails rather than returning a partial binding.
 */
public final class FilmCybebexPanelAdItemViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adCompany;

  @NonNull
  public final LinearLayout adContent;

  @NonNull
  public final View adContentLine;

  @NonNull
  public final TableLayout adDetail;

  @NonNull
  public final AppInfoTextView adPrivacy;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final DrawableView appIcon;

  @NonNull
  public final TextView appOpened;

  @NonNull
  public final BrowserInstallProgressCustom installBtn;

  @NonNull
  public final FrameLayout statusContainer;

  private FilmCybebexPanelAdItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adCompany, @NonNull LinearLayout adContent, @NonNull View adContentLine,
      @NonNull TableLayout adDetail, @NonNull AppInfoTextView adPrivacy,
      @NonNull TextView adTitle, @NonNull DrawableView appIcon, @NonNull TextView appOpened,
      @NonNull BrowserInstallProgressCustom installBtn, @NonNull FrameLayout statusContainer) {
    this.rootView = rootView;
    this.adCompany = adCompany;
    this.adContent = adContent;
    this.adContentLine = adContentLine;
    this.adDetail = adDetail;
    this.adPrivacy = adPrivacy;
    this.adTitle = adTitle;
    this.appIcon = appIcon;
    this.appOpened = appOpened;
    this.installBtn = installBtn;
    this.statusContainer = statusContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCybebexPanelAdItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no layout params from the layout's root element and
    // attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexPanelAdItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated view itself, not parent; attaching, if asked for, is done
    // separately below.
    View root = inflater.inflate(R.layout.film_cybebex_panel_ad_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexPanelAdItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a null result that breaks out leaves id naming
    // the missing view. For example, if ad_company is found but ad_content is not, the exception
    // reports ad_content and the remaining eight ids are never searched.
    missingId: {
      id = R.id.ad_company;
      TextView adCompany = ViewBindings.findChildViewById(rootView, id);
      if (adCompany == null) {
        break missingId;
      }

      id = R.id.ad_content;
      LinearLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.ad_content_line;
      View adContentLine = ViewBindings.findChildViewById(rootView, id);
      if (adContentLine == null) {
        break missingId;
      }

      id = R.id.ad_detail;
      TableLayout adDetail = ViewBindings.findChildViewById(rootView, id);
      if (adDetail == null) {
        break missingId;
      }

      id = R.id.ad_privacy;
      AppInfoTextView adPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (adPrivacy == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.app_icon;
      DrawableView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_opened;
      TextView appOpened = ViewBindings.findChildViewById(rootView, id);
      if (appOpened == null) {
        break missingId;
      }

      id = R.id.install_btn;
      BrowserInstallProgressCustom installBtn = ViewBindings.findChildViewById(rootView, id);
      if (installBtn == null) {
        break missingId;
      }

      id = R.id.status_container;
      FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FilmCybebexPanelAdItemViewBinding((ConstraintLayout) rootView, adCompany,
          adContent, adContentLine, adDetail, adPrivacy, adTitle, appIcon, appOpened, installBtn,
          statusContainer);
    }
    // getResourceName turns the id left by the failing step into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
