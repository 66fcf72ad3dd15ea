/*
 * Wraps the developer config detail layout, whose root is a LinearLayout, and exposes its save
 * TextView, editable EditText and title TextView as typed fields. inflate builds the view tree and
 * passes the root to bind, or a caller can run bind on a root it already has. bind looks up the
 * three children in a fixed order and either returns a complete instance or throws, naming the
 * first id it could not find.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

public final class YoliMineactlibActDeveloperConfigDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView title;

  private YoliMineactlibActDeveloperConfigDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSave, @NonNull EditText content, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibActDeveloperConfigDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibActDeveloperConfigDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which is
    // what bind needs. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.yoli_mineactlib_act_developer_config_detail, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibActDeveloperConfigDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id holding the first view that was not found, so only that id is reported
    // even if later views are also absent.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = androidx.transition.R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast runs only after all three children are found, and it throws ClassCastException
      // if the root is not a LinearLayout.
      return new YoliMineactlibActDeveloperConfigDetailBinding((LinearLayout) rootView, btnSave,
          content, title);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
