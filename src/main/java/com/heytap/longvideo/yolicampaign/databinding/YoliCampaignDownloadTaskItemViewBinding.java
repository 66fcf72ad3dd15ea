/*
 * Binds the nine required children of the download-task list item layout to typed fields. inflate
 * creates the item, optionally attaches it to a parent, then passes the root to bind. bind finds
 * each child in turn and builds the object only when all are present; otherwise it throws, naming
 * the first id it could not find. getRoot returns the same ConstraintLayout that bind cast from
 * the root view.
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
 * Created only through bind, since the constructor is private; each field keeps the view it was
 * given for the whole life of the binding.
 */
public final class YoliCampaignDownloadTaskItemViewBinding implements ViewBinding {
  /**
   * Item root, cast to ConstraintLayout in bind instead of being found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adCompany;

  @NonNull
  public final LinearLayout adContent;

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

  /**
   * Only stores views that bind has already confirmed are non-null.
   */
  private YoliCampaignDownloadTaskItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adCompany, @NonNull LinearLayout adContent, @NonNull TableLayout adDetail,
      @NonNull AppInfoTextView adPrivacy, @NonNull TextView adTitle, @NonNull DrawableView appIcon,
      @NonNull TextView appOpened, @NonNull BrowserInstallProgressCustom installBtn,
      @NonNull FrameLayout statusContainer) {
    this.rootView = rootView;
    this.adCompany = adCompany;
    this.adContent = adContent;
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

  /**
   * Inflates with no container, so the root has no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static YoliCampaignDownloadTaskItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliCampaignDownloadTaskItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still shapes the layout params. With
    // attachToParent true, parent has to be non-null for the addView below.
    View root = inflater.inflate(R.layout.yoli_campaign_download_task_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView. Their order fixes which id is reported if more than one is
   * absent.
   */
  @NonNull
  public static YoliCampaignDownloadTaskItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching. Example: if adCompany, adContent and adDetail are
    // found but adPrivacy is not, id is R.id.adPrivacy on leaving, and the five remaining lookups
    // do not run.
    missingId: {
      id = R.id.adCompany;
      TextView adCompany = ViewBindings.findChildViewById(rootView, id);
      if (adCompany == null) {
        break missingId;
      }

      id = R.id.adContent;
      LinearLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.adDetail;
      TableLayout adDetail = ViewBindings.findChildViewById(rootView, id);
      if (adDetail == null) {
        break missingId;
      }

      id = R.id.adPrivacy;
      AppInfoTextView adPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (adPrivacy == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.appIcon;
      DrawableView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appOpened;
      TextView appOpened = ViewBindings.findChildViewById(rootView, id);
      if (appOpened == null) {
        break missingId;
      }

      id = R.id.installBtn;
      BrowserInstallProgressCustom installBtn = ViewBindings.findChildViewById(rootView, id);
      if (installBtn == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; casting a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new YoliCampaignDownloadTaskItemViewBinding((ConstraintLayout) rootView, adCompany,
          adContent, adDetail, adPrivacy, adTitle, appIcon, appOpened, installBtn, statusContainer);
    }
    // Converts the numeric id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
