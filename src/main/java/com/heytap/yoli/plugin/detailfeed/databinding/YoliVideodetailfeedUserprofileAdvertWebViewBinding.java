/*
 * Binds a layout that is inflated directly into a caller-supplied parent, exposing typed
 * references to a web container, a progress bar, a back button, a toolbar and a title. The
 * layout's views are added to the parent itself, so that parent becomes the binding's root. bind
 * searches it for five children in a fixed order and throws on the first one it does not find.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedUserprofileAdvertWebViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; when built through inflate this is the caller's
   * parent, not a view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final AppCompatImageButton webIbBack;

  @NonNull
  public final Toolbar webTlToolbar;

  @NonNull
  public final AppCompatTextView webTvTitle;

  private YoliVideodetailfeedUserprofileAdvertWebViewBinding(@NonNull View rootView,
      @NonNull FrameLayout flWeb, @NonNull ProgressBar pbProgress,
      @NonNull AppCompatImageButton webIbBack, @NonNull Toolbar webTlToolbar,
      @NonNull AppCompatTextView webTvTitle) {
    this.rootView = rootView;
    this.flWeb = flWeb;
    this.pbProgress = pbProgress;
    this.webIbBack = webIbBack;
    this.webTlToolbar = webTlToolbar;
    this.webTvTitle = webTvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileAdvertWebViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so this explicit test makes a null parent fail
    // with a named NullPointerException before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views, so they become
    // the parent's children and the parent is then bound as the root.
    inflater.inflate(R.layout.yoli_videodetailfeed_userprofile_advert_web_view, parent);
    return bind(parent);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileAdvertWebViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fl_web;
      FrameLayout flWeb = ViewBindings.findChildViewById(rootView, id);
      if (flWeb == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.web_ib_back;
      AppCompatImageButton webIbBack = ViewBindings.findChildViewById(rootView, id);
      if (webIbBack == null) {
        break missingId;
      }

      id = R.id.web_tl_toolbar;
      Toolbar webTlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webTlToolbar == null) {
        break missingId;
      }

      id = R.id.web_tv_title;
      AppCompatTextView webTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTvTitle == null) {
        break missingId;
      }

      return new YoliVideodetailfeedUserprofileAdvertWebViewBinding(rootView, flWeb, pbProgress,
          webIbBack, webTlToolbar, webTvTitle);
    }
    // id here is the one whose lookup just failed, for example R.id.pb_progress when the progress
    // bar is the first absent view; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
