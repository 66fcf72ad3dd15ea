/*
 * Shows a block-feedback dialog for an ad: the tags and statistic monitors are resolved on a
 * computation pool thread, then the controller is set up and shown on the main looper. Tags and
 * monitors come from the ad's native data when the ad is a FeedAd with a native ad; otherwise
 * getBlockingTags, getExposeMonitor and getClickMonitor read them from blockingJSONObject. A
 * user's choice goes through ActionUtilities.onFeedback with both monitors, and the Runnable given
 * to it forwards the tag to the params' listener. Night-mode changes are passed straight to the
 * controller.
 */
package com.ixtavio.ca.ui.ca.api.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.BlockingDialog;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.nativead.BlockingTag;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.StatisticMonitors;

import java.util.List;

public class BlockingDialogImpl extends BlockingDialog {

  private static final String TAG = "BlockingDialogImpl";

  /**
   * Bound to the main looper, because the controller is used there after the tag lookup has run on
   * a pool thread.
   */
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());

  private final Context mContext;
  /**
   * Never null: the constructor builds a new BlockController from the context when none is given.
   */
  private final BlockController mBlockController;

  public BlockingDialogImpl(@NonNull Context context, @Nullable BlockController blockController) {
    mContext = context;
    mBlockController = blockController != null ? blockController : new BlockController(context);
  }

  @Override
  public void onModeChanged(boolean nightMode) {
    LogTool.d(TAG, "onModeChanged: " + nightMode);
    mBlockController.onModeChanged(nightMode);
  }

  @Override
  public void show(boolean nightMode, @Nullable View anchor,
      @NonNull BlockingDialogParams blockingDialogParams) {

    LogTool.dArray(TAG, "show: nightMode = ", nightMode, ", anchor = ", anchor,
        ", blockingDialogParams = ", blockingDialogParams);

    // Leaves early when there is neither a JSON object nor a FeedAd to read tags from, so no pool
    // task is started.
    if (blockingDialogParams.blockingJSONObject == null
        && !(blockingDialogParams.uniqueAd instanceof FeedAd)) {
      return;
    }

    ThreadPoolTool.computation().execute(new Runnable() {
      @Override
      public void run() {
        // Stays null when the ad is not a FeedAd or has no native ad; in both cases the JSON
        // object is used instead.
        FeedNativeAd feedNativeAd = null;
        if (blockingDialogParams.uniqueAd instanceof FeedAd) {
          feedNativeAd = ((FeedAd) blockingDialogParams.uniqueAd).getNativeAd();
        }
        List<BlockingTag> blockingTags;
        if (feedNativeAd != null) {
          blockingTags = feedNativeAd.getBlockingTags();
        } else {
          blockingTags = getBlockingTags(blockingDialogParams.blockingJSONObject);
        }
        // With no tags no dialog is shown, and the feedback listener is never reached.
        if (blockingTags == null || blockingTags.isEmpty()) {
          LogTool.d(TAG, "show: blockingTags isEmpty");
          return;
        }

        // 501: exposure monitor, 502: click monitor
        StatisticMonitors.StatisticMonitor exposeMonitor = feedNativeAd != null ?
            feedNativeAd.getMonitors().getStatisticMonitor(501)
            : getExposeMonitor(blockingDialogParams.blockingJSONObject);
        StatisticMonitors.StatisticMonitor clickMonitor = feedNativeAd != null ?
            feedNativeAd.getMonitors().getStatisticMonitor(502)
            : getClickMonitor(blockingDialogParams.blockingJSONObject);

        // The controller is set up and shown on the main looper, after the pool thread has
        // finished its lookups.
        mMainHandler.post(new Runnable() {
          @Override
          public void run() {
            LogTool.dArray(TAG, "show: exposeMonitor = ", exposeMonitor, ", clickMonitor = ", clickMonitor);
            mBlockController.setup(blockingDialogParams.uniqueAd, nightMode, new BlockController.OnBlockFeedbackListener() {
              @Override
              public void onBlockFeedback(int feedbackType, BlockingTag selectedBlockingTag) {
                LogTool.d(TAG,
                    "onBlockFeedback: " + "feedbackType = " + feedbackType + ", selectedBlockingTag = " + selectedBlockingTag);
                // The params' listener is reached only through this Runnable, and a null listener
                // is skipped.
                ActionUtilities.onFeedback(mContext, feedbackType, selectedBlockingTag, null, exposeMonitor, clickMonitor, new Runnable() {
                  @Override
                  public void run() {
                    OnFeedbackListener onFeedbackListener = blockingDialogParams.onFeedbackListener;
                    if (onFeedbackListener != null) {
                      onFeedbackListener.onFeedback(selectedBlockingTag);
                    }
                  }
                });
              }
            });
            // Called after setup, so the feedback listener is already attached when the tags are
            // shown.
            mBlockController.show(blockingTags);
          }
        });
      }
    });
  }
}
