/*
 * Runs a web page screen for an Activity: it reads the URL, stats and flags from the launching
 * Intent, finds the views, tries to move video playback into the page's player view through
 * PlayCast, loads the URL and reports stats. onCreate must come first; it sets the content view
 * and runs delayOnCreate at once, or posts it to the decor view when the layout has a
 * web_layout_stub, so mWebLayout, mWebStat and the player stay null until then and most methods
 * check for null. WebLayoutEventListener feeds page events into the shared mWebStat, and
 * performWebStat builds and sends stats on a worker pool. A file chooser request stores its
 * callback, which onActivityResult answers later.
 */
package com.ixtavio.ca.ui.web.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.innerapi.utils.WebStat;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.MobileDownloadDialog;
import com.ixtavio.ca.ui.common.view.VideoPlayerView;
import com.ixtavio.ca.ui.web.R;
import com.ixtavio.ca.ui.web.api.view.WebLayout;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.PlayCast;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.WebInteractionListener;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.FeedNativeAd;

public abstract class WebActivityHelper implements View.OnClickListener {

  private static final String WEB_STAT = "web_stat";
  private static final String KEY_HTTP_URL = "http_url";
  private static final String KEY_SHOW_SHARE = "show_share";
  private static final String KEY_LAUNCH_FROM_EXTERNAL = "launch_from_external";
  private static final String TAG = "WebActivityHelper";
  private static final int CODE_SHOW_FILE_CHOOSER = 101;
  private static final String KEY_SHARE_DATA = "share_data";
  private final Activity mActivity;
  private VideoPlayerView mPlayerView;
  private WebLayout mWebLayout;
  private View mBackView;
  private View mShareView;
  /**
   * URL after the $visid$ replacement; stays empty until delayOnCreate loads a page, and share and
   * the stat task read it.
   */
  private String mHttpUrl = "";
  private WebStat mWebStat;
  private FeedNativeAd mNativeAd;
  /**
   * Pending file chooser callback, set by onShowFileChooser and answered in onActivityResult.
   */
  private ValueCallback<Uri[]> mValueCallback;
  /**
   * Cast data from playCast, handed back in castBack.
   */
  private PlayCast.CastData mCastData;
  /**
   * Parsed from the Intent on the first share call and then reused.
   */
  private WebInteractionListener.ShareData mShareData;

  public WebActivityHelper(Activity activity) {
    mActivity = activity;
  }

  /**
   * Does the actual page setup, after onCreate or posted from it; localWebStat holds the stats
   * recorded at onCreate time.
   */
  private void delayOnCreate(@NonNull WebStat localWebStat, @Nullable ViewStub webLayoutStub) {
    long startTime = System.currentTimeMillis();
    LogTool.d(TAG, "delayOnCreate: start");

    WebStat webStat = null;
    String httpUrl = null;
    boolean launchFromExternal = false;
    boolean showShare = true;
    // Extras are read inside try, so a failure while reading them leaves the defaults, and a null
    // URL then ends the activity below.
    try {
      Intent intent = mActivity.getIntent();
      httpUrl = intent.getStringExtra(KEY_HTTP_URL);
      launchFromExternal = intent.getBooleanExtra(KEY_LAUNCH_FROM_EXTERNAL, false);
      webStat = intent.getParcelableExtra(WEB_STAT);
      showShare = intent.getBooleanExtra(KEY_SHOW_SHARE, true);
    } catch (Exception e) {
      LogTool.w(TAG, "delayOnCreate", e);
    }
    // Uses the caller's WebStat if one came in the Intent, else a fresh one, and merges in the
    // onCreate stats.
    mWebStat = webStat != null ? webStat : new WebStat();
    mWebStat.attachHttpUrl(httpUrl);
    mWebStat.put(localWebStat);
    LogTool.i(TAG,
        "delayOnCreate: httpUrl = " + httpUrl + ", launchFromExternal = " + launchFromExternal
            + ", webStat = " + webStat);

    // A missing or empty URL finishes the activity; mWebStat is already set here, so onDestroy
    // still sends its stat.
    if (httpUrl == null || httpUrl.length() == 0) {
      finish();
      return;
    }

    // Inflating the stub creates web_layout and the player views that the lookups below need.
    if (webLayoutStub != null) {
      webLayoutStub.inflate();
    }
    VideoPlayerView playerView = findViewById(R.id.player_view);
    WebLayout webLayout = findViewById(R.id.web_layout);
    LogTool.i(TAG,
        "delayOnCreate: playerView = " + playerView + ", webLayout = " + webLayout
            + ", webLayoutStub = " + webLayoutStub);

    // Without a WebLayout nothing can be shown, so the activity finishes and mWebLayout stays
    // null.
    if (webLayout == null) {
      finish();
      return;
    }
    mWebLayout = webLayout;

    final View loadingView = findViewById(R.id.loading);
    // The loading view follows the WebLayout's loading state: visible while loading, gone
    // otherwise.
    webLayout.setOnLoadingChangedListener(new WebLayout.OnLoadingChangedListener() {
      @Override
      public void onLoadingChanged(boolean loading) {
        ViewUtilities.setVisibility(loadingView, loading ? View.VISIBLE : View.GONE);
      }
    });

    webLayout.setEventListener(new WebLayoutEventListener());
    webLayout.onModeChanged(WebUtilities.isNightMode(mActivity));

    FeedAd feedAd;
    PlayCast.CastResult castResult = null;
    // An external launch hides the player area. Otherwise playCast moves playback into playerView:
    // on success it sets the title, shows the player area and links the player to the page; on
    // failure it hides the area. With no player view, castResult stays null and the area is left
    // as is.
    if (launchFromExternal) {
      ViewUtilities.setVisibility(findViewById(R.id.player_layout), View.GONE);
    } else {
      if (playerView != null) {
        playerView.setPlayWithMute(2);
        castResult = PlayCast.getInstance().playCast(playerView, playerView, false);
        mCastData = castResult.castData;
        LogTool.i(TAG, "delayOnCreate: castResult = " + castResult);
        if (castResult.success) {
          feedAd = castResult.feedAd;
          playerView.setTitle(feedAd != null ? feedAd.getNativeAd().getTitle() : null);
          mPlayerView = playerView;
          ViewUtilities.setVisibility(findViewById(R.id.player_layout), View.VISIBLE);
          webLayout.setPlayerView(playerView);
        } else {
          ViewUtilities.setVisibility(findViewById(R.id.player_layout), View.GONE);
        }
      }
    }

    // 设置FeedAd，castResult中的feedAd可能为null
    FeedNativeAd nativeAd = null;
    if (castResult != null) {
      feedAd = castResult.feedAd;
      nativeAd = feedAd != null ? feedAd.getNativeAd() : null;
    }

    // The page always gets PlayCast's current FeedAd. Its native ad is used only when the cast
    // gave none and the launch was not external.
    feedAd = PlayCast.getInstance().getFeedAd();
    webLayout.setFeedAd(feedAd);
    if (nativeAd == null && !launchFromExternal && feedAd instanceof FeedAdImpl) {
      nativeAd = ((FeedAdImpl) feedAd).getNativeAd();
    }

    if (nativeAd != null) {
      webLayout.setNativeAd(nativeAd);

      // Resource caching is on when the ad's extra info has a resource URL or a resource list URL.
      boolean resourceCachedEnable =
          !TextUtils.isEmpty(nativeAd.getExtraInfo().getWebResourceUrl())
              || !TextUtils.isEmpty(nativeAd.getExtraInfo().getWebResourceListUrl());
      webLayout.setResourceCachedEnable(resourceCachedEnable);
      mNativeAd = nativeAd;
    }

    // 带上访问id和是否外部启动标示
    String visitId = webLayout.getVisitId();
    // Each $visid$ in the URL becomes the URL-encoded visit id, for example "a=$visid$&b=1"
    // becomes "a=<encoded id>&b=1".
    mWebStat.setVisitId(visitId);
    httpUrl = httpUrl.replace("$visid$", FeedUtilities.urlEncode(visitId));
    mWebStat.setLaunchFromExternal(launchFromExternal);

    //透传给业务
    afterPlayCasted(playerView, castResult);

    mBackView = findViewById(R.id.ivBack);
    ViewUtilities.setOnClickListener(mBackView, this);

    mShareView = findViewById(R.id.ivShare);
    ViewUtilities.setOnClickListener(mShareView, this);
    ViewUtilities.setVisibility(mShareView, showShare ? View.VISIBLE : View.GONE);

    // 统计，访问Web
    mWebStat.onLoadUrl(httpUrl);
    // mHttpUrl is set only after the load call, so before this share and stats see an empty URL.
    webLayout.loadUrl(httpUrl);
    mHttpUrl = httpUrl;

    // From API 29 the system is kept from darkening this window by force; night mode goes to the
    // page through onModeChanged.
    if (Build.VERSION.SDK_INT >= 29) {
      getWindow().getDecorView().setForceDarkAllowed(false);
    }

    // Sends stat event 103 with the stats gathered so far.
    performWebStat(103);
    LogTool.d(TAG, "delayOnCreate: costTime " + (System.currentTimeMillis() - startTime));
  }

  public abstract void afterPlayCasted(@Nullable PlayerView playerView,
      @Nullable PlayCast.CastResult castResult);

  /**
   * mPlayerView is set only after a successful cast, so this does nothing when no playback was
   * moved into the page.
   */
  public void castBack() {
    if (mPlayerView != null) {
      mPlayerView.setControlViewVisibility(View.INVISIBLE);
      PlayCast.getInstance().castBack(mPlayerView, mCastData);
    }
  }

  public boolean isInFullScreen() {
    Window w = getWindow();
    if (w == null) {
      return false;
    }
    // Tests the FLAG_FULLSCREEN bit, which onConfigurationChanged sets in landscape and clears
    // otherwise.
    return (w.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
        WindowManager.LayoutParams.FLAG_FULLSCREEN;
  }

  public int getWebScrollY() {
    return mWebLayout != null ? mWebLayout.getWebScrollY() : 0;
  }

  /**
   * Share data comes from the JSON extra, parsed once against the current URL; when that fails or
   * is absent, a ShareData holding only the URL is used. The host listener gets the first chance,
   * and a result of 1 ends here; any other result falls back to the system chooser with a plain
   * text send, and errors there are ignored.
   */
  public void share() {
    WebInteractionListener h5InteractionListener = Providers.getInstance(mActivity)
        .getWebInteractionListener();
    if (mShareData == null) {
      try {
        mShareData = WebInteractionListener.ShareData.fromJson(mActivity.getIntent()
            .getStringExtra(KEY_SHARE_DATA), mHttpUrl);
      } catch (Exception e) {
        LogTool.w(TAG, "share", e);
      }
    }
    LogTool.i(TAG, "share: mShareData = " + mShareData);
    final WebInteractionListener.ShareData shareData =
        mShareData != null ? mShareData
            : new WebInteractionListener.ShareData.Builder().setUrl(mHttpUrl).build();
    if (h5InteractionListener != null
        && h5InteractionListener.openShare(mActivity, shareData, 1, 1, null) == 1) {
      return;
    }

    //default deal process
    try {
      Intent intent1 = new Intent();
      intent1.setAction(Intent.ACTION_SEND);
      intent1.setType("text/plain");
      intent1.putExtra(Intent.EXTRA_TEXT, shareData.url);
      intent1.putExtra(Intent.EXTRA_SUBJECT, shareData.title);

      Intent intent = Intent.createChooser(intent1, null);
      mActivity.startActivity(intent);
      LogTool.i(TAG, "share: shareData = " + shareData);
    } catch (Exception e) {
      //do nothing
    }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Only the file chooser request is handled. The result is one Uri, or null on cancel or
    // missing data; null is passed on too, so the waiting page still gets an answer. The callback
    // is not cleared afterwards.
    if (requestCode == CODE_SHOW_FILE_CHOOSER) {
      try {
        Uri[] results = null;
        if (intent != null) {
          Uri uri = intent.getData();
          if (null != uri) {
            results = new Uri[]{uri};
          }
        }
        if (mValueCallback != null) {
          mValueCallback.onReceiveValue(results);
        }
      } catch (Throwable t) {
        LogTool.e(TAG, "onActivityResult error!", t);
      }
    }
  }

  /**
   * The order matters: leaving video fullscreen comes first, then web history. Only when neither
   * applies is playback handed back and false returned, so the caller runs the default back
   * handling.
   */
  public boolean onBackPressed() {
    LogTool.i(TAG, "onBackPressed: ");
    if (isInFullScreen()) {
      if (mPlayerView != null) {
        if (mPlayerView.exitFullScreen()) {
          LogTool.i(TAG, "onBackPressed: isInFullScreen");
          return true;
        }
      }
    }

    WebLayout webLayout = mWebLayout;
    if (webLayout != null && webLayout.canGoBack()) {
      mWebLayout.goBack();
      return true;
    }
    castBack();
    return false;
  }

  @Override
  public void onClick(View v) {
    if (v == mBackView) {
      LogTool.i(TAG, "onClick: back " + v);
      back();
    } else if (v == mShareView) {
      share();
    }
  }

  /**
   * Playback is handed back before the activity finishes.
   */
  public void back() {
    castBack();
    finish();
  }

  public void onConfigurationChanged(android.content.res.Configuration newConfig) {
    LogTool.i(TAG, "onConfigurationChanged: " + newConfig);
    // Landscape makes the window fullscreen with no layout limits, and from API 28 lets it use the
    // short-edge display cutout; any other orientation undoes all three.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      Window window = getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
      if (Build.VERSION.SDK_INT >= 28) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      }
      window.setAttributes(params);
      window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    } else {
      Window window = getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      if (Build.VERSION.SDK_INT >= 28) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
      }
      window.setAttributes(params);
      window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    // A configuration change can also switch night mode, so the page mode is refreshed.
    if (mWebLayout != null) {
      mWebLayout.onModeChanged(WebUtilities.isNightMode(mActivity));
    }
  }

  public void onCreate(Bundle savedInstanceState, int contentLayout) {
    long startTime = System.currentTimeMillis();
    LogTool.d(TAG, "onCreate: start");
    // Created here so the stats hold the onCreate moment; delayOnCreate merges them into mWebStat.
    final WebStat localWebStat = new WebStat();
    localWebStat.onCreate();

    mActivity.setContentView(contentLayout);
    final ViewStub webLayoutStub = findViewById(R.id.web_layout_stub);
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        delayOnCreate(localWebStat, webLayoutStub);
      }
    };
    // With a stub, setup is posted to run later on the main thread and onCreate returns first;
    // without one it runs right away.
    if (webLayoutStub != null) {
      getWindow().getDecorView().post(runnable);
    } else {
      runnable.run();
    }

    LogTool.d(TAG, "onCreate: costTime " + (System.currentTimeMillis() - startTime));
  }

  /**
   * Releases the page, closes the stats, then sends stat event 105.
   */
  public void onDestroy() {
    LogTool.i(TAG, "onDestroy: ");
    if (mWebLayout != null) {
      mWebLayout.destroy();
    }
    if (mWebStat != null) {
      mWebStat.onDestroy();
    }

    performWebStat(105);
  }

  public void onResume() {
    if (mWebStat != null) {
      mWebStat.onResume();
    }
  }

  public void onStop() {
    if (mWebStat != null) {
      mWebStat.onStop();
    }
  }

  /**
   * 设置移动网络下载弹框
   *
   * @param mobileDownloadDialog 移动网络下载弹框
   */
  public void setMobileDownloadDialog(MobileDownloadDialog mobileDownloadDialog) {
    if (mWebLayout != null) {
      mWebLayout.setMobileDownloadDialog(mobileDownloadDialog);
    }
  }

  /**
   * 设置滚动位置，可和{@link #getWebScrollY()}结合使用
   */
  public void setWebWindowScrollY(boolean allAdInitHide, int webWindowScrollY) {
    if (mWebLayout != null) {
      mWebLayout.setWebWindowScrollY(allAdInitHide, webWindowScrollY);
    }
  }

  /**
   * Searches the whole window, so views inside the inflated stub are found.
   */
  private <T extends View> T findViewById(int id) {
    return mActivity.getWindow().findViewById(id);
  }

  private void finish() {
    mActivity.finish();
  }

  private Window getWindow() {
    return mActivity.getWindow();
  }

  /**
   * 上报web统计事件
   */
  private void performWebStat(int statisticCode) {
    // Nothing is sent before delayOnCreate has created mWebStat.
    if (mWebStat == null) {
      return;
    }
    // The stat objects are captured on the calling thread; merging, JSON building and sending run
    // on the computation pool. mHttpUrl and mNativeAd are read when the task runs, not at call
    // time.
    final WebStat webStat = mWebStat;
    final WebStat webLayoutStat = mWebLayout != null ? mWebLayout.getWebStat() : null;
    final Context context = mActivity.getApplicationContext();
    ThreadPoolTool.computation().execute(new Runnable() {
      @Override
      public void run() {
        if (webLayoutStat != null) {
          webStat.put(webLayoutStat);
        }

        String json = webStat.getStatJson();
        String msg = FeedUtilities.replaceComma(json);
        LogTool.d(TAG,
            "performWebStat: statisticCode = " + statisticCode + ", statJson = " + json
                + ", statMsg = "
                + msg);
        Stat.newStat(context, statisticCode) // 统计
            .putStatMsg(msg)
            .putStatUrl(mHttpUrl)
            .setFeedNativeAd(mNativeAd)
            .fire();
      }
    });
  }

  /**
   * Always runs on the UI thread: it goes back in web history when it can, else hands back
   * playback and finishes.
   */
  public void goBackOrFinish() {
    mActivity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        LogTool.d(TAG, "goBackOrFinish");
        if (mWebLayout != null && mWebLayout.canGoBack()) {
          mWebLayout.goBack();
        } else {
          back();
        }
      }
    });
  }

  /**
   * 打开系统文件选择，选择结果在onActivityResult中回调给mValueCallback
   */
  private boolean onShowFileChooser(ValueCallback<Uri[]> uploadFile, String[] acceptTypes) {
    try {
      mValueCallback = uploadFile;
      Intent intent = new Intent(Intent.ACTION_PICK);
      StringBuilder sb = new StringBuilder();
      if (acceptTypes != null && acceptTypes.length > 0) {
        for (String format : acceptTypes) {
          sb.append(format).append(';');
        }
      }
      String typeValue;
      if (sb.length() > 0) {
        typeValue = sb.substring(0, sb.length() - 1);
      } else {
        typeValue = "*/*";
      }
      intent.setType(typeValue);
      mActivity.startActivityForResult(intent, CODE_SHOW_FILE_CHOOSER);
    } catch (Throwable throwable) {
      if (null != mValueCallback) {
        mValueCallback.onReceiveValue(null);
      }
      LogTool.e(TAG, "onShowFileChooser error!", throwable);
    }
    return true;
  }

  /**
   * Turns page events into mWebStat calls; only the helper can create it.
   */
  public class WebLayoutEventListener extends WebLayout.EventListener {

    /**
     * Makes sure stat 104 goes out only once per listener, at the first page finish or error.
     */
    private boolean drawStated = false;

    private WebLayoutEventListener() {
    }

    private void performWebDrawStat() {
      if (drawStated) {
        return;
      }
      performWebStat(104);
      drawStated = true;
    }

    @Override
    public void onPageStarted(String httpUrl, Bitmap icon) {
      if (mWebStat != null) {
        mWebStat.onPageStarted(httpUrl);
      }
    }

    @Override
    public void didFirstVisuallyNonEmptyPaint() {
    }

    @Override
    public void onPageFinished(String httpUrl) {
      if (mWebStat != null) {
        mWebStat.onPageFinished(httpUrl);
      }
      performWebDrawStat();
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
      if (mWebStat != null) {
        mWebStat.onReceivedError(errorCode, description, failingUrl);
      }
      performWebDrawStat();
    }

    @Override
    public void onProgressChanged(int newProgress) {
      if (mWebStat != null) {
        mWebStat.onProgressChanged(newProgress);
      }
    }

    @Override
    public void onInterceptRequest(String url, boolean isAdResource) {
      if (mWebStat != null) {
        mWebStat.onInterceptRequest(url, isAdResource);
      }
    }

    @Override
    public void goBackOrFinish() {
      WebActivityHelper.this.goBackOrFinish();
    }

    @Override
    public boolean onShowFileChooser(ValueCallback<Uri[]> uploadFile, String[] acceptTypes) {
      return WebActivityHelper.this.onShowFileChooser(uploadFile, acceptTypes);
    }
  }
}
