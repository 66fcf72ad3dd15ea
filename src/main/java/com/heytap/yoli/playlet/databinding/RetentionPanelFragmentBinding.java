/*
 * Binds the retention_panel_fragment layout, whose root is a LinearLayoutCompat, to seventeen
 * typed child views found by id. The children form three sets that share the suffixes 0, 1 and 2.
 * Each set has a container, an image, a title, an episode and a status text. The negative and
 * positive button text views complete the list. inflate passes the root to bind, which checks
 * every child in a fixed order and only then calls the private constructor, so a binding never
 * exists with a field left null.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.playlet.R;

public final class RetentionPanelFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts to LinearLayoutCompat, so a layout with
   * another root type fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The episode, status and title fields each come in three copies with suffixes 0, 1 and 2. No
   * array groups them, so a caller filling the panel by index has to choose the field with the
   * matching suffix.
   */
  @NonNull
  public final TextView contentEpisode0;

  @NonNull
  public final TextView contentEpisode1;

  @NonNull
  public final TextView contentEpisode2;

  @NonNull
  public final TextView contentStatus0;

  @NonNull
  public final TextView contentStatus1;

  @NonNull
  public final TextView contentStatus2;

  @NonNull
  public final TextView contentTitle0;

  @NonNull
  public final TextView contentTitle1;

  @NonNull
  public final TextView contentTitle2;

  /**
   * If the view with this id has another type, the assignment in bind throws ClassCastException,
   * since findChildViewById only checks for null.
   */
  @NonNull
  public final DrawableView retentionContentImage0;

  @NonNull
  public final DrawableView retentionContentImage1;

  @NonNull
  public final DrawableView retentionContentImage2;

  /**
   * These three containers are children found by id, separate from the root, even though they
   * share its LinearLayoutCompat type.
   */
  @NonNull
  public final LinearLayoutCompat retentionContentRoot0;

  @NonNull
  public final LinearLayoutCompat retentionContentRoot1;

  @NonNull
  public final LinearLayoutCompat retentionContentRoot2;

  /**
   * Both buttons are declared as plain TextView; the binding sets no click handling on them, so
   * callers must attach any listener themselves.
   */
  @NonNull
  public final TextView retentionNegativeButton;

  @NonNull
  public final TextView retentionPositiveButton;

  /**
   * Private: bind is the only caller, and it passes each view already checked for null, in the
   * same order as the fields.
   */
  private RetentionPanelFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView contentEpisode0, @NonNull TextView contentEpisode1,
      @NonNull TextView contentEpisode2, @NonNull TextView contentStatus0,
      @NonNull TextView contentStatus1, @NonNull TextView contentStatus2,
      @NonNull TextView contentTitle0, @NonNull TextView contentTitle1,
      @NonNull TextView contentTitle2, @NonNull DrawableView retentionContentImage0,
      @NonNull DrawableView retentionContentImage1, @NonNull DrawableView retentionContentImage2,
      @NonNull LinearLayoutCompat retentionContentRoot0,
      @NonNull LinearLayoutCompat retentionContentRoot1,
      @NonNull LinearLayoutCompat retentionContentRoot2, @NonNull TextView retentionNegativeButton,
      @NonNull TextView retentionPositiveButton) {
    this.rootView = rootView;
    this.contentEpisode0 = contentEpisode0;
    this.contentEpisode1 = contentEpisode1;
    this.contentEpisode2 = contentEpisode2;
    this.contentStatus0 = contentStatus0;
    this.contentStatus1 = contentStatus1;
    this.contentStatus2 = contentStatus2;
    this.contentTitle0 = contentTitle0;
    this.contentTitle1 = contentTitle1;
    this.contentTitle2 = contentTitle2;
    this.retentionContentImage0 = retentionContentImage0;
    this.retentionContentImage1 = retentionContentImage1;
    this.retentionContentImage2 = retentionContentImage2;
    this.retentionContentRoot0 = retentionContentRoot0;
    this.retentionContentRoot1 = retentionContentRoot1;
    this.retentionContentRoot2 = retentionContentRoot2;
    this.retentionNegativeButton = retentionNegativeButton;
    this.retentionPositiveButton = retentionPositiveButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RetentionPanelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetentionPanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the panel's own root; the parent,
    // if any, only decides the type of layout params created for it.
    View root = inflater.inflate(R.layout.retention_panel_fragment, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetentionPanelFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order: episodes, statuses, titles, images, containers, then the two
    // buttons. The first null breaks out with id left at that lookup's id.
    missingId: {
      id = R.id.content_episode_0;
      TextView contentEpisode0 = ViewBindings.findChildViewById(rootView, id);
      if (contentEpisode0 == null) {
        break missingId;
      }

      id = R.id.content_episode_1;
      TextView contentEpisode1 = ViewBindings.findChildViewById(rootView, id);
      if (contentEpisode1 == null) {
        break missingId;
      }

      id = R.id.content_episode_2;
      TextView contentEpisode2 = ViewBindings.findChildViewById(rootView, id);
      if (contentEpisode2 == null) {
        break missingId;
      }

      id = R.id.content_status_0;
      TextView contentStatus0 = ViewBindings.findChildViewById(rootView, id);
      if (contentStatus0 == null) {
        break missingId;
      }

      id = R.id.content_status_1;
      TextView contentStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (contentStatus1 == null) {
        break missingId;
      }

      id = R.id.content_status_2;
      TextView contentStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (contentStatus2 == null) {
        break missingId;
      }

      id = R.id.content_title_0;
      TextView contentTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle0 == null) {
        break missingId;
      }

      id = R.id.content_title_1;
      TextView contentTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle1 == null) {
        break missingId;
      }

      id = R.id.content_title_2;
      TextView contentTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle2 == null) {
        break missingId;
      }

      id = R.id.retention_content_image_0;
      DrawableView retentionContentImage0 = ViewBindings.findChildViewById(rootView, id);
      if (retentionContentImage0 == null) {
        break missingId;
      }

      id = R.id.retention_content_image_1;
      DrawableView retentionContentImage1 = ViewBindings.findChildViewById(rootView, id);
      if (retentionContentImage1 == null) {
        break missingId;
      }

      id = R.id.retention_content_image_2;
      DrawableView retentionContentImage2 = ViewBindings.findChildViewById(rootView, id);
      if (retentionContentImage2 == null) {
        break missingId;
      }

      id = R.id.retention_content_root_0;
      LinearLayoutCompat retentionContentRoot0 = ViewBindings.findChildViewById(rootView, id);
      if (retentionContentRoot0 == null) {
        break missingId;
      }

      id = R.id.retention_content_root_1;
      LinearLayoutCompat retentionContentRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (retentionContentRoot1 == null) {
        break missingId;
      }

      id = R.id.retention_content_root_2;
      LinearLayoutCompat retentionContentRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (retentionContentRoot2 == null) {
        break missingId;
      }

      id = R.id.retention_negative_button;
      TextView retentionNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (retentionNegativeButton == null) {
        break missingId;
      }

      id = R.id.retention_positive_button;
      TextView retentionPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (retentionPositiveButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root cast is then the only
      // step left that can fail.
      return new RetentionPanelFragmentBinding((LinearLayoutCompat) rootView, contentEpisode0,
          contentEpisode1, contentEpisode2, contentStatus0, contentStatus1, contentStatus2,
          contentTitle0, contentTitle1, contentTitle2, retentionContentImage0,
          retentionContentImage1, retentionContentImage2, retentionContentRoot0,
          retentionContentRoot1, retentionContentRoot2, retentionNegativeButton,
          retentionPositiveButton);
    }
    // Example: if the layout lacks both content_status_1 and retention_positive_button, the
    // lookups stop at content_status_1, the fifth one, and the message ends with
    // package:id/content_status_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
