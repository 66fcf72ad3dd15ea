/*
 * Ties the detail screen's layout to typed fields: the home button, the custom error page, the
 * page status view, the back image and the content container. inflate builds the view tree from
 * its layout and passes it to bind, which looks up each required child by id and casts the root to
 * FrameLayout. If any child is missing, bind throws, naming that id's resource, so a layout change
 * that drops or renames one of these ids fails at bind time.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.playlet.R;

public final class ActivityTellaToDetaiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonHome;

  @NonNull
  public final ConstraintLayout customErrorPage;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final ImageView ellatiaBack;

  @NonNull
  public final FrameLayout ellatiaContainer;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityTellaToDetaiBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buttonHome, @NonNull ConstraintLayout customErrorPage,
      @NonNull STPageStatusView pageStatus, @NonNull ImageView ellatiaBack,
      @NonNull FrameLayout ellatiaContainer) {
    this.rootView = rootView;
    this.buttonHome = buttonHome;
    this.customErrorPage = customErrorPage;
    this.pageStatus = pageStatus;
    this.ellatiaBack = ellatiaBack;
    this.ellatiaContainer = ellatiaContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTellaToDetaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTellaToDetaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.activity_short_drama_detai, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTellaToDetaiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks the ids in the order shown, and id always holds the one being looked up, so a break
    // reports exactly the first one found missing.
    missingId: {
      id = R.id.button_home;
      TextView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.custom_error_page;
      ConstraintLayout customErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (customErrorPage == null) {
        break missingId;
      }

      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.ellatia_back;
      ImageView ellatiaBack = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaBack == null) {
        break missingId;
      }

      id = R.id.ellatia_container;
      FrameLayout ellatiaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityTellaToDetaiBinding((FrameLayout) rootView, buttonHome,
          customErrorPage, pageStatus, ellatiaBack, ellatiaContainer);
    }
    // Reached only by a break: turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
