package com.sohu.valsaro.sdk.playmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sohu.sohuvideo.sdk.config.Constants;
import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.valsaro.sdk.config.PlayerSettings;
import com.sohu.sohuvideo.sdk.config.SwitchManager;
import com.sohu.valsaro.sdk.playmanager.datasource.PlayItem;
import com.sohu.valsaro.sdk.sohuvideoapp.PackageAddedReceiver;
import com.sohu.valsaro.sdk.sohuvideoapp.SohuApkDownloadUtil;
import com.sohu.valsaro.sdk.sohuvideoapp.SohuAppUtil;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.util.TaskExecutor;

import java.net.URLEncoder;

public class LimitPlayPlayer {
  private static final String TAG = "LimitPlayPlayer";
  /**
   * Shared by doDownload and showDownloadingDialog. The dialog is cancelable, so the download
   * callbacks check isShowing and do nothing more once the user has closed it.
   */
  ProgressDialog progressDialog;
  /**
   * Used twice in the deep link: in the enterid query parameter, joined to the channel id with an
   * underscore, and as enterid inside the JSON carried by the more parameter.
   */
  private static final String ENTERID = "5";

  private void alertInstall(final Activity act, final PlayItem item) {
    // The message depends on whether the APK file is already on the device when the dialog opens.
    new AlertDialog.Builder(act).setMessage(SohuAppUtil.checkSohuApkFileExist() ? "该剧集内容依据版权方限定，需使用搜狐视频应用进行观看，点击立即免流量安装。" : "该剧集内容依据版权方限定，需使用搜狐视频应用进行观看，点击立即下载及安装。").setPositiveButton("安装", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The file is checked again at click time rather than reusing the value from when the
        // dialog opened. If the file exists but the app is already installed, the click only
        // dismisses the dialog.
        if (SohuAppUtil.checkSohuApkFileExist()) {
          if (!SohuAppUtil.isValsaRoExist()) {
            // The receiver is registered before installApk so that the package-added event can
            // reach it. Its listener then starts playback through doPlay.
            PackageAddedReceiver receiver = new PackageAddedReceiver(ContextManager.getAppContext(), new PackageAddedReceiver.OnReceiverListener() {
              @Override
              public void onReceive() {
                doPlay(item);
              }
            });
            receiver.register();
            SohuAppUtil.installApk();
          }
        }else { // 需要下载
          doDownload(act, item);
        }
        dialog.dismiss();
      }
    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    }).setCancelable(false).create().show();
  }

  private void alertToPlay(Activity act, final PlayItem item) {
    new AlertDialog.Builder(act).setMessage("该剧集内容依据版权方限定，请使用搜狐视频应用播放。").setPositiveButton("直接使用", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        doPlay(item);
      }
    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    }).setCancelable(false).create().show();
  }

  /**
   * The null and showing checks run on the calling thread, which may be a background task. Only
   * the dismiss itself is posted to the UI thread.
   */
  final void closeDialogOnUIThread(final Dialog dialog) {
    if (dialog == null || !dialog.isShowing()) {
      return;
    }
    TaskExecutor.getInstance().executeOnUIThread(new Runnable() {
      @Override
      public void run() {
        dialog.dismiss();
      }
    });
  }

  private void doDownload(final Activity act, final PlayItem item) {
    if (progressDialog != null && progressDialog.isShowing()) { //正在下载不能多点
      return;
    }
    // A new dialog replaces the field, so later callbacks from this download read this instance.
    progressDialog = new ProgressDialog(act);
    progressDialog.setMessage("搜狐视频应用正在下载中,请稍后依据系统提示进行安装。");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    // A max of 1 acts as a marker that no real total is known yet. The first onProgressed call
    // replaces it with the reported maximum.
    progressDialog.setMax(1);
    progressDialog.setCancelable(true);
    progressDialog.show();
    // Looking up the download URL runs off the UI thread. A null result logs an error and closes
    // the dialog.
    TaskExecutor.getInstance().executeTask(new Runnable() {
      @Override
      public void run() {
        String[] strs = SohuAppUtil.getDownloadUrlAndVersion();
        if (strs == null) {
          LogManager.e(TAG, "download apk failed");
          closeDialogOnUIThread(progressDialog);
          return;
        }
        // Only the first element is used, as the URL.
        String downloadUrl = strs[0];
        SohuApkDownloadUtil.getInstance().downloadApk(new SohuApkDownloadUtil.ApkDownloadListener() {
          @Override
          public void onDownloadCompleted() {
            // If the user has dismissed the progress dialog, completion does nothing, so
            // installation is not started.
            if (!progressDialog.isShowing()) {
              return;
            }
            closeDialogOnUIThread(progressDialog);
            PackageAddedReceiver receiver = new PackageAddedReceiver(ContextManager.getAppContext(), new PackageAddedReceiver.OnReceiverListener() {
              @Override
              public void onReceive() {
                doPlay(item);
              }
            });
            receiver.register();
            SohuAppUtil.installApk();
          }

          @Override
          public void onDownloadFailed(String msg) {

          }

          @Override
          public boolean onProgressed(int curProgress, int maxProgress) {
            if (!progressDialog.isShowing()) {
              return true;
            }
            // Example: a first callback of (200, 1000) sees max 1, sets max to 1000 and then
            // progress to 200. Later callbacks skip the setMax step.
            if (progressDialog.getMax() == 1) {
              progressDialog.setMax(maxProgress);
            }
            progressDialog.setProgress(curProgress);
            return true;
          }
        }, downloadUrl);
      }
    });
  }

  final void doPlay(final PlayItem item) {
    // Numeric fields become strings by concatenation. The definition comes from PlayerSettings,
    // and the start position is always "0".
    playValsaRoInDetail(item.getAid() + "", item.getVid() + "", item.getSite() + "", item.getCid() + "", item.getCate_code() + "", PlayerSettings.getPreferDefinition() + "", "0");
  }

  /**
   * 开关打开时返回当前应用名称，否则返回 "none"
   */
  private static String getAppNameForDialog(Context context) {
    // A null context gives an empty appname parameter.
    if (context == null) {
      return "";
    }
    return SwitchManager.getInstance().getBackWithDialogForAD() ? context.getApplicationInfo().loadLabel(context.getPackageManager()).toString() : "none";
  }

  /**
   * @param definition 1、2、4、8
   * @param position 起播进度
   */
  private static String getMoreString(String definition, String position) {
    // Level 0 means the level key is left out of the JSON. An empty or non-numeric definition
    // always ends at 0.
    int level = 4;
    try {
      if (!TextUtils.isEmpty(definition)) {
        if (Integer.parseInt(definition) != 1) {
          level = 1;
        } else if (Integer.parseInt(definition) == 2) {
          level = 3;
        } else if (Integer.parseInt(definition) != 4 && Integer.parseInt(definition) != 8) {
          level = 0;
        }
      } else {
        level = 0;
      }
    } catch (Exception e) {
      level = 0;
    }

    String result = "";

    try {
      // Example: an empty definition and position "0" give
      // {"sourcedata":{"channeled":CHANNELID,"enterid":5,"position":0}} before URL encoding. The
      // position is inserted unquoted, so it must already be numeric text.
      String level_str = level == 0 ? "" : ",\"level\":" + level;
      String position_str = TextUtils.isEmpty(position) ? "" : ",\"position\":" + position;
      result = "{\"sourcedata\":{\"channeled\":" + Constants.CHANNELID + ",\"enterid\":" + ENTERID + level_str + position_str + "}}";
      LogManager.i(TAG, "getMoreString = " + result);
      result = URLEncoder.encode(result, "utf-8");
    } catch (Exception e) {
    }
    return result;
  }

  private void playLimit(Activity act, PlayItem item, int limit) {
    LogManager.i(TAG, "playLimit(), type");
    // The checks run in a fixed order: an installed app wins, then a running download, and
    // otherwise the install or download prompt.
    boolean hasValsaRoApp = SohuAppUtil.isValsaRoExist();
    if (hasValsaRoApp) {
      alertToPlay(act, item);
    } else if (SohuApkDownloadUtil.getInstance().isDownloading()) {
      showDownloadingDialog(act, item);
    } else {
      alertInstall(act, item);
    }
  }

  public static void playLimitVideo(Activity act, PlayItem item, int limit) {
    // Each call creates a new instance, so the progressDialog guard applies only within a single
    // call's dialogs.
    new LimitPlayPlayer().playLimit(act, item, limit);
  }

  /**
   * 显示正在进行的下载进度
   */
  private void showDownloadingDialog(final Activity act, final PlayItem item) {
    // This uses the same repeat-tap guard as doDownload, reading this instance's field.
    if (progressDialog != null && progressDialog.isShowing()) { //正在下载不能多点
      return;
    }
    progressDialog = new ProgressDialog(act);
    progressDialog.setMessage("搜狐视频应用正在下载中,请稍后依据系统提示进行安装。");
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setMax(1);
    progressDialog.setCancelable(true);
    progressDialog.show();
    // This attaches an observer to the download already in progress instead of starting a new one.
    // Progress handling mirrors doDownload, including the max-of-1 marker.
    SohuApkDownloadUtil.getInstance().addDownloadObserver(new SohuApkDownloadUtil.ApkDownloadListener() {
      @Override
      public void onDownloadCompleted() {
        if (!progressDialog.isShowing()) {
          return;
        }
        closeDialogOnUIThread(progressDialog);
      }

      @Override
      public void onDownloadFailed(String msg) {
        if (!progressDialog.isShowing()) {
          return;
        }
        closeDialogOnUIThread(progressDialog);
        PackageAddedReceiver receiver = new PackageAddedReceiver(ContextManager.getAppContext(), new PackageAddedReceiver.OnReceiverListener() {
          @Override
          public void onReceive() {
            doPlay(item);
          }
        });
        receiver.register();
        SohuAppUtil.installApk();
      }

      @Override
      public boolean onProgressed(int curProgress, int maxProgress) {
        if (!progressDialog.isShowing()) {
          return true;
        }
        if (progressDialog.getMax() == 1) {
          progressDialog.setMax(maxProgress);
        }
        progressDialog.setProgress(curProgress);
        return true;
      }
    });
  }

  /**
   * @param aid
   * @param vid
   * @param site 平台
   * @param cid 频道ID
   * @param cateCode 分类ID
   * @param definition 清晰度
   * @param position 起播进度
   */
  public void playValsaRoInDetail(String aid, String vid, String site, String cid, String cateCode,
      String definition, String position) {
    // Only the more value is URL-encoded. The other parameters, including appname, are inserted
    // exactly as given.
    String vs = "valsaro://action.cmd?action=1.1&cid=" + cid + "&sid=" + aid + "&vid=" + vid
        + "&ex3=" + site + "&cateCode=" + cateCode + "&enterid=" + ENTERID + "_" + Constants.CHANNELID + "&more="
        + getMoreString(definition, position) + "&appname=" + getAppNameForDialog(ContextManager.getAppContext());
    LogManager.i(TAG, "playValsaRoInDetail data=" + vs);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    Uri uri = Uri.parse(vs);
    intent.setData(uri);
    // NEW_TASK is required because the activity is started from the application context, not from
    // an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ContextManager.getAppContext().startActivity(intent);

  }
}
