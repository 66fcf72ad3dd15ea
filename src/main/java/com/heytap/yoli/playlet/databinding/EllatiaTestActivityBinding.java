/*
 * Binds the ellatia_test_activity layout to typed fields. The inflate methods build the view tree
 * and pass its root to bind. bind looks up ten required children below that root and hands them,
 * with the root, to the private constructor. A binding therefore only exists once every field has
 * been found. A missing child throws an exception, so no half-filled binding is ever returned.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

/**
 * Holds the views of the ellatia test layout, each found once by id so callers skip repeated
 * lookups.
 */
public final class EllatiaTestActivityBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot as a LinearLayout; bind enforces that
   * type with a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindCardView;

  @NonNull
  public final Button btnDeleteHistory;

  @NonNull
  public final Button btnGoToDetail;

  @NonNull
  public final Button btnGoToHome;

  @NonNull
  public final Button btnLoadEllatiaId;

  @NonNull
  public final Button btnReplay;

  @NonNull
  public final EditText inputBatchEllatiaId;

  @NonNull
  public final EditText inputEllatiaId;

  /**
   * Found by id like the other children, so it is a view below the root, not the root LinearLayout
   * itself.
   */
  @NonNull
  public final LinearLayout ellatiaContainer;

  @NonNull
  public final TextView tvInitStatus;

  /**
   * Private so that bind is the only way to build an instance; each argument has already been
   * checked for null there.
   */
  private EllatiaTestActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnBindCardView,
      @NonNull Button btnDeleteHistory, @NonNull Button btnGoToDetail, @NonNull Button btnGoToHome,
      @NonNull Button btnLoadEllatiaId, @NonNull Button btnReplay,
      @NonNull EditText inputBatchEllatiaId, @NonNull EditText inputEllatiaId,
      @NonNull LinearLayout ellatiaContainer, @NonNull TextView tvInitStatus) {
    this.rootView = rootView;
    this.btnBindCardView = btnBindCardView;
    this.btnDeleteHistory = btnDeleteHistory;
    this.btnGoToDetail = btnGoToDetail;
    this.btnGoToHome = btnGoToHome;
    this.btnLoadEllatiaId = btnLoadEllatiaId;
    this.btnReplay = btnReplay;
    this.inputBatchEllatiaId = inputBatchEllatiaId;
    this.inputEllatiaId = inputEllatiaId;
    this.ellatiaContainer = ellatiaContainer;
    this.tvInitStatus = tvInitStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EllatiaTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated with no container to generate its
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EllatiaTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the parent only decides which layout params the root gets.
    View root = inflater.inflate(R.layout.ellatia_test_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EllatiaTestActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump to the error path below with id still set to
    // the id that failed; the block otherwise ends only by returning.
    missingId: {
      id = R.id.btn_bind_card_view;
      Button btnBindCardView = ViewBindings.findChildViewById(rootView, id);
      if (btnBindCardView == null) {
        break missingId;
      }

      id = R.id.btn_delete_history;
      Button btnDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteHistory == null) {
        break missingId;
      }

      id = R.id.btn_go_to_detail;
      Button btnGoToDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDetail == null) {
        break missingId;
      }

      id = R.id.btn_go_to_home;
      Button btnGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToHome == null) {
        break missingId;
      }

      id = R.id.btn_load_ellatia_id;
      Button btnLoadEllatiaId = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadEllatiaId == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      Button btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.input_batch_ellatia_id;
      EditText inputBatchEllatiaId = ViewBindings.findChildViewById(rootView, id);
      if (inputBatchEllatiaId == null) {
        break missingId;
      }

      id = R.id.input_ellatia_id;
      EditText inputEllatiaId = ViewBindings.findChildViewById(rootView, id);
      if (inputEllatiaId == null) {
        break missingId;
      }

      id = R.id.ellatia_container;
      LinearLayout ellatiaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaContainer == null) {
        break missingId;
      }

      id = R.id.tv_init_status;
      TextView tvInitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInitStatus == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new EllatiaTestActivityBinding((LinearLayout) rootView, btnBindCardView,
          btnDeleteHistory, btnGoToDetail, btnGoToHome, btnLoadEllatiaId, btnReplay,
          inputBatchEllatiaId, inputEllatiaId, ellatiaContainer, tvInitStatus);
    }
    // Example: if btn_go_to_detail and tv_init_status are both absent, the lookups stop at
    // btn_go_to_detail, so the message names that one, in the form package:id/btn_go_to_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
