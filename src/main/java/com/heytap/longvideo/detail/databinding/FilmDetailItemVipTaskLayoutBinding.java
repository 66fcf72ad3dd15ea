/*
 * Binds the film_detail_item_vip_task_layout resource, a ConstraintLayout holding thirteen
 * required children, to typed fields. The inflate overloads inflate the resource and pass its root
 * to bind. bind looks up every child in a fixed order, stops at the first absent one and throws
 * with its resource name, and builds an instance only when all thirteen are found. Several views
 * come as a plain and a Full pair, such as vipContainer and vipContainerFull, and each member of a
 * pair has its own id and field.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.ui.adapter.view.CybeBexProcessView;

public final class FilmDetailItemVipTaskLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated or passed-in root, cast to ConstraintLayout only once
   * every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOpenVip;

  @NonNull
  public final ImageView imgTask;

  /**
   * Declared as COUIButton, so the view at open_vip_btn_full must be that class or a subclass, or
   * the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final COUIButton openVipBtnFull;

  @NonNull
  public final RelativeLayout taskContainer;

  @NonNull
  public final CybeBexProcessView txtTaskSubTitle;

  @NonNull
  public final TextView txtTaskTitle;

  @NonNull
  public final TextView txtVipSubTitle;

  @NonNull
  public final TextView txtVipSubTitleFull;

  @NonNull
  public final TextView txtVipTitle;

  @NonNull
  public final TextView txtVipTitleFull;

  /**
   * vipContainer is a RelativeLayout while vipContainerFull is a ConstraintLayout, so changing
   * either container's class in the layout means changing its field type here as well.
   */
  @NonNull
  public final RelativeLayout vipContainer;

  @NonNull
  public final ConstraintLayout vipContainerFull;

  @NonNull
  public final ImageView vipIconFull;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked as non-null before it gets here.
   */
  private FilmDetailItemVipTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOpenVip, @NonNull ImageView imgTask,
      @NonNull COUIButton openVipBtnFull, @NonNull RelativeLayout taskContainer,
      @NonNull CybeBexProcessView txtTaskSubTitle, @NonNull TextView txtTaskTitle,
      @NonNull TextView txtVipSubTitle, @NonNull TextView txtVipSubTitleFull,
      @NonNull TextView txtVipTitle, @NonNull TextView txtVipTitleFull,
      @NonNull RelativeLayout vipContainer, @NonNull ConstraintLayout vipContainerFull,
      @NonNull ImageView vipIconFull) {
    this.rootView = rootView;
    this.imgOpenVip = imgOpenVip;
    this.imgTask = imgTask;
    this.openVipBtnFull = openVipBtnFull;
    this.taskContainer = taskContainer;
    this.txtTaskSubTitle = txtTaskSubTitle;
    this.txtTaskTitle = txtTaskTitle;
    this.txtVipSubTitle = txtVipSubTitle;
    this.txtVipSubTitleFull = txtVipSubTitleFull;
    this.txtVipTitle = txtVipTitle;
    this.txtVipTitleFull = txtVipTitleFull;
    this.vipContainer = vipContainer;
    this.vipContainerFull = vipContainerFull;
    this.vipIconFull = vipIconFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailItemVipTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailItemVipTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; the view is attached solely by the addView
    // below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.film_detail_item_vip_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailItemVipTaskLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves id pointing at the view that
      // was not found.
      id = R.id.img_open_vip;
      ImageView imgOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenVip == null) {
        break missingId;
      }

      id = R.id.img_task;
      ImageView imgTask = ViewBindings.findChildViewById(rootView, id);
      if (imgTask == null) {
        break missingId;
      }

      id = R.id.open_vip_btn_full;
      COUIButton openVipBtnFull = ViewBindings.findChildViewById(rootView, id);
      if (openVipBtnFull == null) {
        break missingId;
      }

      id = R.id.task_container;
      RelativeLayout taskContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskContainer == null) {
        break missingId;
      }

      id = R.id.txt_task_sub_title;
      // The view must be a CybeBexProcessView even though its id follows the text naming of the
      // others; a plain TextView at this id would fail the assignment.
      CybeBexProcessView txtTaskSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_task_title;
      TextView txtTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskTitle == null) {
        break missingId;
      }

      id = R.id.txt_vip_sub_title;
      TextView txtVipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVipSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_vip_sub_title_full;
      TextView txtVipSubTitleFull = ViewBindings.findChildViewById(rootView, id);
      if (txtVipSubTitleFull == null) {
        break missingId;
      }

      id = R.id.txt_vip_title;
      TextView txtVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVipTitle == null) {
        break missingId;
      }

      id = R.id.txt_vip_title_full;
      TextView txtVipTitleFull = ViewBindings.findChildViewById(rootView, id);
      if (txtVipTitleFull == null) {
        break missingId;
      }

      id = R.id.vip_container;
      RelativeLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = R.id.vip_container_full;
      ConstraintLayout vipContainerFull = ViewBindings.findChildViewById(rootView, id);
      if (vipContainerFull == null) {
        break missingId;
      }

      id = R.id.vip_icon_full;
      ImageView vipIconFull = ViewBindings.findChildViewById(rootView, id);
      if (vipIconFull == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new FilmDetailItemVipTaskLayoutBinding((ConstraintLayout) rootView, imgOpenVip, imgTask,
          openVipBtnFull, taskContainer, txtTaskSubTitle, txtTaskTitle, txtVipSubTitle,
          txtVipSubTitleFull, txtVipTitle, txtVipTitleFull, vipContainer, vipContainerFull,
          vipIconFull);
    }
    // Example: if every view up to txt_task_title is found but txt_vip_sub_title is absent, id
    // holds R.id.txt_vip_sub_title, and getResourceName turns it into the package:type/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
