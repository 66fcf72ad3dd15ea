/*
 * A process-wide singleton that starts the mob ad SDK the first time a token, hot splash ad or
 * reward video ad is requested. It then builds those ads and forwards their SDK callbacks to the
 * app's listeners. initMobAdSdkIfNeeded runs first in every public request method and reads the
 * shared volatile initStatus, so a failed init is retried on the next request. Reward ads are kept
 * per scene string, and their callbacks look up the current entry by scene. The splash callbacks
 * read the listener field when they fire, so a later load or releaseSplashAd redirects or silences
 * them.
 */
package com.heytap.common.ad.mobad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.heytap.common.ad.api.AdInterface;
import com.heytap.common.ad.api.TaskRecordModelInter;
import com.heytap.common.ad.mobad.impl.YoliMobAdCodeManager;
import com.heytap.common.ad.mobad.interf.YoliMobAdCodeGetter;
import com.heytap.common.ad.mobad.interf.YoliMobRewardVideoListener;
import com.heytap.common.ad.mobad.interf.YoliMobSplashAdListener;
import com.heytap.msp.mobad.api.ClassifyByAgeProvider;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.HotSplashAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.IHotSplashListener;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import app.AppContextHolder;
import app.valdanix.LaunchTracer;
import app.common3.BuildFlags;
import app.log4.YoliLog;
import app.service.ServiceRouter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class YoliMobAdManger {
  private static final String TAG = "YoliMobAdManger";

  /**
   * Initialization-on-demand holder: INSTANCE is created when Holder is first touched, which is
   * the first getInstance call, and JVM class initialization makes that happen once.
   */
  public static class Holder {
    @SuppressLint("StaticFieldLeak")
    private static final YoliMobAdManger INSTANCE = new YoliMobAdManger();

    private Holder() {
    }
  }

  /**
   * Status codes 0 to 3. INIT_FAILED counts as not started for isInitNowOrFinished, so it triggers
   * a fresh init.
   */
  private static final int NOT_INIT = 0;
  private static final int INITING = NOT_INIT + 1;
  private static final int INIT_FINISHED = INITING + 1;
  private static final int INIT_FAILED = INIT_FINISHED + 1;

  /**
   * Passed to setFetchTimeout for both the hot splash params and the reward video params.
   */
  private static final int FETCH_TIME_OUT = 3000;

  private static final YoliMobAdCodeGetter mAdCodeGetter = new YoliMobAdCodeManager();
  /**
   * Taken from AppContextHolder when this class is initialized. It is used for SDK init and reward
   * ads, while splash ads use the caller's context to inflate their bottom view.
   */
  private static final Context mAppContext = AppContextHolder.getInstance().getAppContext();

  private SplashAd mSplashAd = null;
  private HotSplashAd mHotSplashAd = null;

  /**
   * Read inside the hot splash callbacks at fire time, not captured, so replacing or nulling it
   * changes who receives later events.
   */
  private YoliMobSplashAdListener mYoliMobSplashAdListener = null;

  /**
   * Keyed by the scene passed to loadMobRewardVideoAd, with at most one entry per scene.
   */
  private final Map<String, RewardAdInfo> rewardVideoAdMap = new HashMap<>();

  /**
   * Volatile so that status written from the SDK init callbacks is seen by threads calling
   * isInitNowOrFinished.
   */
  private volatile int initStatus = NOT_INIT;

  public static YoliMobAdManger getInstance() {
    return Holder.INSTANCE;
  }

  private void initMobAdSdk() {
    LaunchTracer.INSTANCE.beginTrace("YoliMobAdManger.initMobAdSdk", false);
    // Set before init is called so a second request made meanwhile sees INITING and does not start
    // another init.
    initStatus = INITING;
    ClassifyByAgeProvider classifyByAgeProvider = new ClassifyByAgeProvider() {
      @Override
      public String getClassifyByAge() {
        // The login service's getAccessToken answers the user's age level (UniformLoginServiceImpl
        // returns LoginManager.userAgeLevel), looked up on each call.
        return ServiceRouter.getService(IUniformLoginService.class).getAccessToken();
      }
    };
    InitParams initParams = new InitParams.Builder()
      .setClassifyByAgeProvider(classifyByAgeProvider)
      .setDebug(BuildFlags.isDebug)
      .build();
    MobAdManager.getInstance().init(mAppContext, mAdCodeGetter.getAppId(), initParams, new IInitListener() {
      @Override
      public void onFailed(String s) {
        initStatus = INIT_FAILED;
        YoliLog.info("YoliMobAdManger", "mob ad init fail:" + s);
      }

      @Override
      public void onSuccess() {
        initStatus = INIT_FINISHED;
        YoliLog.info("YoliMobAdManger", "mob ad init success.");
      }
    });
    // Records whatever status holds when init returns: INITING if neither callback has fired yet,
    // or the final status if one fired during init.
    LaunchTracer.INSTANCE.endTrace("YoliMobAdManger.initMobAdSdk", convertInitStatus(initStatus), false);
  }

  /**
   * Starts init only from NOT_INIT or INIT_FAILED; INITING and INIT_FINISHED just log and return.
   */
  private void initMobAdSdkIfNeeded() {
    if (isInitNowOrFinished()) {
      YoliLog.info("YoliMobAdManger", "initMobAdSdkIfNeeded: is initializing or finished! initStatus= " + initStatus);
      return;
    }
    initMobAdSdk();
  }

  public String getToken(String posId, int adType) {
    YoliLog.info("YoliMobAdManger", "getToken: posId= " + posId + ", posType= " + adType);
    // Init is triggered here, but getToken is called without waiting for its callback.
    initMobAdSdkIfNeeded();
    return MobAdManager.getInstance().getToken(posId, adType);
  }

  public void loadMobHotSplashAd(Context context, YoliMobSplashAdListener mobSplashListener) {
    YoliLog.info("YoliMobAdManger", "load mob hot splash ad");

    initMobAdSdkIfNeeded();

    // The earlier hot splash ad is destroyed before the field is replaced, so only one is held at
    // a time.
    if (mHotSplashAd != null) {
      mHotSplashAd.destroyAd();
    }
    mYoliMobSplashAdListener = mobSplashListener;
    // Inflated with no parent; the view is only handed to the splash params as the bottom area.
    View bottomView = LayoutInflater.from(context).inflate(R.layout.bottom_ad_view, null);
    SplashAdParams splashAdParams = new SplashAdParams.Builder()
      .setFetchTimeout(FETCH_TIME_OUT)
      .setShowPreLoadPage(false)
      .setBottomArea(bottomView)
      .build();

    YoliLog.info("YoliMobAdManger", "return mob ad success");
    // The callbacks read mHotSplashAd when they fire, so onMobAdLoad and onMobAdShow receive
    // whichever ad the field holds at that moment.
    mHotSplashAd = new HotSplashAd(context, mAdCodeGetter.getSplashAdCodeId(), new IHotSplashListener() {
      @Override
      public void onAdReady() {
        if (null != mYoliMobSplashAdListener) {
          mYoliMobSplashAdListener.onMobAdLoad(mHotSplashAd);
        }
      }

      @Override
      public void onAdFailed(int i, String s) {
        if (null != mYoliMobSplashAdListener) {
          mYoliMobSplashAdListener.onMobAdFailed(i, s);
        }
      }

      @Override
      public void onAdDismissed() {
        if (null != mYoliMobSplashAdListener) {
          mYoliMobSplashAdListener.onMobAdDismiss();
        }
      }

      @Override
      public void onAdShow(String s) {
        if (null != mYoliMobSplashAdListener) {
          mYoliMobSplashAdListener.onMobAdShow(mHotSplashAd);
        }
      }

      @Override
      public void onAdClick() {
        if (null != mYoliMobSplashAdListener) {
          mYoliMobSplashAdListener.onMobAdClick();
        }
      }
    }, splashAdParams);
  }

  public void loadMobRewardVideoAd(final String mobAdScenes, YoliMobRewardVideoListener mobRewardVideoListener) {
    YoliLog.info("YoliMobAdManger", "loadMobRewardVideoAd");

    initMobAdSdkIfNeeded();

    RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(FETCH_TIME_OUT).build();
    RewardVideoAd rewardVideoAd = new RewardVideoAd(
      mAppContext,
      mAdCodeGetter.getRewardAdCodeId(mobAdScenes),
      new IRewardVideoAdListener() {
        @Override
        public void onAdSuccess() {
          YoliLog.info("YoliMobAdManger", "mob reward video ad load success.");
          final RewardAdInfo info = rewardVideoAdMap.get(mobAdScenes);
          if (null != info && null != info.listener) {
            // The listener gets a show action rather than the ad. When run, the action shows the
            // ad held in this entry only if isReady returns true, and otherwise does nothing.
            info.listener.onRewardAdLoad(() -> {
              final RewardVideoAd rewardVideoAd = info.rewardVideoAd;
              if (rewardVideoAd.isReady()) {
                rewardVideoAd.showAd();
              }
            });
          }
        }

        // This overload is ignored; failures reach the listener only through the code-and-message
        // overload.
        @Override
        public void onAdFailed(String s) {
        }

        @Override
        public void onAdFailed(int i, String s) {
          YoliLog.info("YoliMobAdManger", "mob reward video ad load fail.code=" + i + "=msg=" + s);
          RewardAdInfo info = rewardVideoAdMap.get(mobAdScenes);

          if (null != info && null != info.listener) {
            info.listener.onRewardAdFailed(i, s);
          }
        }

        @Override
        public void onAdClick(long l) {
          RewardAdInfo info = rewardVideoAdMap.get(mobAdScenes);
          if (null != info && null != info.listener) {
            info.listener.onAdClick(l);
          }
        }

        @Override
        public void onReward(Object... objects) {
          YoliLog.info("YoliMobAdManger", "mob reward video ad on reward.");
          TaskRecordModelInter mTaskRecordModelInter = AdInterface.INSTANCE.getMTaskRecordModelInter();

          // Only the "task_center" scene records a task. Each reward passes a new random UUID from
          // generateFakeId, so repeated rewards never share an id.
          if (null != mTaskRecordModelInter && "task_center".equals(mobAdScenes)) {
            mTaskRecordModelInter.updateTaskRecord(32, generateFakeId(), 0);
          }
          RewardAdInfo info = rewardVideoAdMap.get(mobAdScenes);

          if (null != info) {
            // Set before notifying, so any later onRewardAdClosed for this entry reports true.
            info.isGetReward = true;
            if (null != info.listener) {
              info.listener.onRewardAdSuccess();
            }
          }
        }

        @Override
        public void onVideoPlayStart() {
          YoliLog.info("YoliMobAdManger", "mob reward video ad play start.");
        }

        @Override
        public void onVideoPlayComplete() {
          YoliLog.info("YoliMobAdManger", "mob reward video ad play complete.");
        }

        @Override
        public void onVideoPlayError(String s) {
          YoliLog.info("YoliMobAdManger", "mob reward video ad play error." + s);
        }

        @Override
        public void onVideoPlayClose(long l) {
          YoliLog.info("YoliMobAdManger", "mob reward video ad play close.");
          RewardAdInfo info = rewardVideoAdMap.get(mobAdScenes);
          if (null != info && null != info.listener) {
            // Both this callback and onLandingPageClose report onRewardAdClosed, so one ad can
            // report closing more than once, each time with the current reward flag.
            info.listener.onRewardAdClosed(info.isGetReward);
          }
        }

        @Override
        public void onLandingPageOpen() {
          YoliLog.info("YoliMobAdManger", "mob reward video ad landing page open.");
        }

        @Override
        public void onLandingPageClose() {
          YoliLog.info("YoliMobAdManger", "mob reward video ad landing page close.");
          RewardAdInfo info = rewardVideoAdMap.get(mobAdScenes);
          if (null != info && null != info.listener) {
            info.listener.onRewardAdClosed(info.isGetReward);
          }
        }
      });

    rewardVideoAd.loadAd(params);
    // The entry is stored after loadAd starts; callbacks look it up by scene at fire time, so an
    // entry stored under the same scene replaces the earlier one, whose ad is destroyed.
    final RewardAdInfo previous =
      rewardVideoAdMap.put(mobAdScenes, new RewardAdInfo(rewardVideoAd, mobRewardVideoListener));
    if (null != previous) {
      previous.rewardVideoAd.destroyAd();
    }
  }

  /**
   * Removes the scene's entry first, so later callbacks from that ad find nothing and reach no
   * listener. An unknown scene does nothing.
   */
  public void releaseRewardAd(String mobAdScene) {
    final RewardAdInfo info = rewardVideoAdMap.remove(mobAdScene);
    if (null != info) {
      info.rewardVideoAd.destroyAd();
    }
  }

  /**
   * Destroys whichever splash ads are held and clears the listener, so late callbacks from a
   * destroyed ad are dropped by the null checks.
   */
  public void releaseSplashAd() {
    if (null != mSplashAd) {
      mSplashAd.destroyAd();
    }
    if (null != mHotSplashAd) {
      mHotSplashAd.destroyAd();
    }
    mSplashAd = null;
    mHotSplashAd = null;
    mYoliMobSplashAdListener = null;
  }

  /**
   * Turns a status code into a name for the launch trace; any value outside 0 to 3 gives
   * "UNKNOWN".
   */
  private String convertInitStatus(int statusCode) {
    String status = "UNKNOWN";
    switch (statusCode) {
      case NOT_INIT:
        status = "NOT_INIT";
        break;
      case INITING:
        status = "INITING";
        break;
      case INIT_FINISHED:
        status = "INIT_FINISHED";
        break;
      case INIT_FAILED:
        status = "INIT_FAILED";
        break;
      default:
        break;
    }
    return status;
  }

  private String generateFakeId() {
    return UUID.randomUUID().toString();
  }

  /**
   * True for INITING and INIT_FINISHED only; NOT_INIT and INIT_FAILED both allow a new init.
   */
  private boolean isInitNowOrFinished() {
    return initStatus == INITING || initStatus == INIT_FINISHED;
  }

  /**
   * Ties one reward ad to the listener given at load time. isGetReward starts false, is set by
   * onReward, and is reported when the ad closes.
   */
  public static class RewardAdInfo {
    private final RewardVideoAd rewardVideoAd;
    private final YoliMobRewardVideoListener listener;
    private boolean isGetReward;

    public RewardAdInfo(RewardVideoAd rewardVideoAd, YoliMobRewardVideoListener listener) {
      this.rewardVideoAd = rewardVideoAd;
      this.listener = listener;
    }
  }
}
