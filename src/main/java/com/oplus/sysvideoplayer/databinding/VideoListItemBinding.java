/*
 * Binds a list-row layout rooted at a RelativeLayout with a thumbnail, bookmark views, drmIcon,
 * videoname and time text, a CheckBox and a ChoiceLayout. bind looks up nine children in a fixed
 * order and stops at the first null, throwing with that view's resource name. When all nine
 * resolve, the private constructor just stores them. relativeLayout is the root cast, not a child,
 * so it and getRoot() share one object.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.video.mycenter.view.ChoiceLayout;
import com.oplus.video.mycenter.view.VideoRoundImageView;

public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookmark;

  @NonNull
  public final ChoiceLayout choiceLayout;

  @NonNull
  public final ImageView drmIcon;

  @NonNull
  public final CheckBox oplusListviewScrollchoiceCheckbox;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final RelativeLayout thumbBookmarkIcon;

  @NonNull
  public final VideoRoundImageView thumbIcon;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView videoname;

  private VideoListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookmark,
      @NonNull ChoiceLayout choiceLayout, @NonNull ImageView drmIcon,
      @NonNull CheckBox oplusListviewScrollchoiceCheckbox,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rightLayout,
      @NonNull RelativeLayout thumbBookmarkIcon, @NonNull VideoRoundImageView thumbIcon,
      @NonNull TextView time, @NonNull TextView videoname) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.choiceLayout = choiceLayout;
    this.drmIcon = drmIcon;
    this.oplusListviewScrollchoiceCheckbox = oplusListviewScrollchoiceCheckbox;
    this.relativeLayout = relativeLayout;
    this.rightLayout = rightLayout;
    this.thumbBookmarkIcon = thumbBookmarkIcon;
    this.thumbIcon = thumbIcon;
    this.time = time;
    this.videoname = videoname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, because attach is false. The row
    // is added with addView only on request, which needs a non-null parent.
    View root = inflater.inflate(2131559901, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the lookup that failed. The first absent view in
    // the order below is the one named in the exception, even if later ones are absent too.
    missingId: {
      id = 2131362193;
      TextView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = 2131362481;
      ChoiceLayout choiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = 2131363013;
      ImageView drmIcon = ViewBindings.findChildViewById(rootView, id);
      if (drmIcon == null) {
        break missingId;
      }

      id = 2131364563;
      CheckBox oplusListviewScrollchoiceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (oplusListviewScrollchoiceCheckbox == null) {
        break missingId;
      }

      // The root is cast only after four children were found. A missing bookmark, choiceLayout,
      // drmIcon or checkbox is reported before a wrong root type would raise ClassCastException.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = 2131365059;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131365749;
      RelativeLayout thumbBookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbBookmarkIcon == null) {
        break missingId;
      }

      id = 2131365750;
      VideoRoundImageView thumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbIcon == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID comes from the androidx.media R class rather than a
      // literal. The row must contain a view carrying that ID for the lookup to succeed.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = 2131366946;
      TextView videoname = ViewBindings.findChildViewById(rootView, id);
      if (videoname == null) {
        break missingId;
      }

      return new VideoListItemBinding((RelativeLayout) rootView, bookmark, choiceLayout, drmIcon,
          oplusListviewScrollchoiceCheckbox, relativeLayout, rightLayout, thumbBookmarkIcon,
          thumbIcon, time, videoname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
