/*
 * Asks the user to confirm a download over the mobile network, and shows a toast when a download
 * starts. show builds a MobileDownloadDialogView with a hint, using a size-specific hint when the
 * byte cost is positive, and places it in a COUI alert dialog whose buttons run the caller's
 * runnables. The dialog closes when its window loses focus or when the lifecycle callback reports
 * a pause; that callback is registered after showing and removed on dismissal. Night mode follows
 * either the view's configuration changes or external onModeChanged calls, chosen by
 * mInternalControlNightMode.
 */
package com.ixtavio.ca.ui.ca.api.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.ixtavio.ca.core.innerapi.provider.AbsMobileDownloadDialog;
import com.ixtavio.ca.core.innerapi.provider.ILifeCycleCallback;
import com.ixtavio.ca.core.innerapi.provider.LifeCycleManager;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.ui.ca.api.util.CaUiUtilities;
import com.ixtavio.ca.ui.ca.apiimpl.view.MobileDownloadDialogView;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.FeedToast;
import com.ixtavio.cmn.an.logan.LogTool;

public class MobileDownloadDialogImpl extends AbsMobileDownloadDialog {

  private static final String TAG = "MobileDownloadDialogImpl";

  private final Context mContext;

  /**
   * The dialog currently shown, replaced on each show; the earlier one is dismissed first.
   */
  private AlertDialog mDialog;

  /**
   * Hint view inside the current dialog; null before the first show, and recolored by setMode.
   */
  private TextView mText;

  /**
   * Last applied mode, compared against in onModeChangedInternal and passed to the toast in
   * showToast.
   */
  public boolean mNightMode;

  private Runnable mOnDismissRunnable;

  /**
   * True by default: the mode then follows the view's configuration changes, and onModeChanged
   * does nothing. When false, only onModeChanged updates the mode.
   */
  private boolean mInternalControlNightMode = true;

  public MobileDownloadDialogImpl(Context context) {
    mContext = context;
  }

  /**
   * A pause dismisses the dialog through the same path as a loss of window focus.
   */
  private final ILifeCycleCallback mLifeCycleCallback = new ILifeCycleCallback() {
    @Override
    public void onPause() {
      super.onPause();
      dismissOnWindowFocusLost();
    }
  };

  /**
   * Reached only for the current dialog, so a replaced dialog's late dismissal cannot unregister
   * the callback that a newer dialog relies on.
   */
  private void onDialogDismiss() {
    LogTool.d(TAG, "onDialogDismiss: ");
    LifeCycleManager.getInstance().removeLifeCycleCallback(mLifeCycleCallback);
  }

  /**
   * A real mode change closes the open dialog rather than restyling it; with the same mode, only
   * the text is recolored.
   */
  private void onModeChangedInternal(boolean nightMode) {
    if (mNightMode != nightMode) {
      ViewUtilities.dismissDialog(mDialog);
    }
    setMode(nightMode);
  }

  private void setMode(boolean nightMode) {
    mNightMode = nightMode;
    LogTool.d(TAG, "onModeChanged: nightMode = " + nightMode);
    Resources resources = mContext.getResources();
    ViewUtilities.setTextColor(mText,
        resources.getColor(nightMode ? R.color.opos_ca_dlg_desc_text_night : R.color.opos_ca_dlg_desc_text));
  }

  @Override
  public void onDownloadStart(boolean chargeSwitch, @Nullable ExtInfo extInfo) {
    // With chargeSwitch false no toast is shown at all.
    if (!chargeSwitch) {
      return;
    }
    // Shows the downloading message when a network is available, otherwise the waiting-for-wifi
    // message.
    if (FeedUtilities.isNetworkAvailable(mContext)) {
      showToast(mContext.getResources().getString(R.string.opos_ca_ca_downloading));
    } else {
      showToast(mContext.getResources().getString(R.string.opos_ca_ca_waiting_for_wifi));
    }
  }

  @Override
  public void onModeChanged(boolean nightMode) {
    // Ignored while the mode is controlled internally by configuration changes.
    if (!mInternalControlNightMode) {
      onModeChangedInternal(nightMode);
    }
  }

  @Override
  public void show(boolean nightMode, Runnable onPositiveClickRunnable, Runnable onNegativeClickRunnable,
      Runnable onDismissRunnable, ExtInfo extInfo) {

    try {

      // -1 when extInfo is null; any value of 0 or below selects the generic hint, and a positive
      // value such as 2048 puts Utils.getFormatSize(2048, 1) into hint2.
      long byteCost = extInfo != null ? extInfo.getByteCost() : -1;

      LogTool.i(TAG, "show:"
          + " onPositiveClickRunnable = " + onPositiveClickRunnable
          + ", onNegativeClickRunnable = " + onNegativeClickRunnable
          + ", onDismissRunnable = " + onDismissRunnable
          + ", extInfo = " + extInfo
          + ", byteCost = " + byteCost);

      final String textHint;
      if (byteCost > 0) {
        textHint = mContext.getString(R.string.opos_ca_ca_download_dialog_hint2, Utils.getFormatSize(byteCost, 1));
      } else {
        textHint = mContext.getString(R.string.opos_ca_ca_download_dialog_hint1);
      }

      MobileDownloadDialogView view = new MobileDownloadDialogView(mContext);

      view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          LogTool.d(TAG, "onWindowFocusChanged: " + hasFocus);
          if (!hasFocus) {
            dismissOnWindowFocusLost();
          }
        }
      });

      if (mInternalControlNightMode) {
        view.setOnConfigurationChanged(new MobileDownloadDialogView.ConfigurationListener() {
          @Override
          public void onConfigurationChanged(Configuration configuration) {
            // Reads the app-level night mode from Providers and ignores the passed configuration.
            boolean nightMode = Providers.getInstance(mContext).getAppNightMode().isNightMode();
            onModeChangedInternal(nightMode);
          }
        });
      }

      // Any earlier dialog is dismissed first; its dismiss callback runs the runnable it was
      // shown with.
      ViewUtilities.dismissDialog(mDialog);

      mOnDismissRunnable = onDismissRunnable;

      // Looked up in the new view before the dialog is shown, so the setMode call at the end
      // recolors this dialog's text.
      mText = view.findViewById(R.id.text);
      if (mText != null) {
        mText.setText(textHint);
      }

      COUIAlertDialogBuilder alertDialogBuilder = CaUiUtilities.createCOUIAlertDialogBuilder(mContext, nightMode);

      alertDialogBuilder.setTitle(mContext.getResources().getString(R.string.opos_ca_ca_mobile_network_downloading));

      // A failure to set the blur is ignored, and the dialog is still built without it.
      try {
        alertDialogBuilder.setBlurBackgroundDrawable(true);
      } catch (Throwable t) {
      }

      mDialog = alertDialogBuilder
          .setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              if (onPositiveClickRunnable != null) {
                onPositiveClickRunnable.run();
              }
            }
          }, true)
          .setNegativeButton("稍后下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              if (onNegativeClickRunnable != null) {
                onNegativeClickRunnable.run();
              }
            }
          })
          .setView(view)
          .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              LogTool.d(TAG, "onDismiss");
              // Unregisters the lifecycle callback only for the current dialog, but the caller's
              // dismiss runnable runs for every dialog shown.
              if (dialog == mDialog) {
                onDialogDismiss();
              }
              if (onDismissRunnable != null) {
                onDismissRunnable.run();
              }
            }
          }).show();

      // Applied after show, once the dialog instance exists.
      CaUiUtilities.disableForceDark(mDialog);

      LogTool.d(TAG, "show");
      // Registered only after a successful show, so a pause before this point does not dismiss the
      // dialog.
      LifeCycleManager.getInstance().addLifeCycleCallback(mLifeCycleCallback);

    } catch (Throwable t) {
      // Any failure is logged and returns before setMode, so mNightMode keeps its old value.
      LogTool.i(TAG, "show: ", t);
      return;
    }

    // Records the mode and colors the hint of the dialog that was just shown.
    setMode(nightMode);
  }

  public void showToast(String msg) {
    FeedToast.showToast(mContext, msg, Toast.LENGTH_SHORT);
    // The toast takes the last recorded mNightMode, which a failed show leaves unchanged.
    FeedToast.onModeChange(mContext, mNightMode);
  }

  private void dismissOnWindowFocusLost() {
    CaUiUtilities.dismissOnWindowFocusLost(mDialog);
  }

  @Override
  public void dismiss() {
    // Dismissal fires the dismiss listener, which unregisters the lifecycle callback and runs the
    // caller's dismiss runnable.
    ViewUtilities.dismissDialog(mDialog);
  }

  @Override
  public void setInternalControlNightMode(boolean internalControlNightMode) {
    // The configuration listener is attached only if this flag is true when show runs, while
    // onModeChanged checks it on each call.
    mInternalControlNightMode = internalControlNightMode;
  }
}
