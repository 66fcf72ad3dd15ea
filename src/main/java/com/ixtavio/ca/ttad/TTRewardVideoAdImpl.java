/*
 * Wraps a reward video ad from the SDK as a FeedAdImpl and turns its full-screen callbacks into
 * the app's external events and stats. showFullScreen binds a placeholder view, installs the
 * listener and starts playback, so exposure, click, close and reward events come back through
 * mRewardListener. A reward can arrive through onRewardVerify or onRewardArrived. The listener's
 * mRewardArrived flag lets only the first of them reach onExternalRewardArrived and stat 132.
 */
package com.ixtavio.ca.ttad;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.RewardInfoImpl;
import com.ixtavio.ca.core.innerapi.utils.AppContext;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.play.EmptyNativeAdView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

public class TTRewardVideoAdImpl extends FeedAdImpl {
    private static final String TAG = "TTRewardVideoAdImpl";
    private final TTRewardVideoAd rewardVideoAd;
    /**
     * Empty view built from the app context in the constructor, so that showFullScreen has a view
     * to bind before the SDK shows the ad.
     */
    private final EmptyNativeAdView emptyAdView;

    public TTRewardVideoAdImpl(@NonNull FeedNativeAdImpl nativeAd, @NonNull TTRewardVideoAd rewardVideoAd) {
        super(nativeAd);
        this.rewardVideoAd = rewardVideoAd;
        emptyAdView = new EmptyNativeAdView(AppContext.get());
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString() + ", " + describeAd();
    }

    @NonNull
    private String describeAd() {
        // Any SDK exception yields an empty string, so SDK failures do not break toString.
        try {
            return "TTRewardVideoAdImpl"
                    + "{"
                    + "interactionType=" + rewardVideoAd.getInteractionType()
                    + ", rewardVideoAdType=" + rewardVideoAd.getRewardVideoAdType()
                    + ", mTTRewardVideoAd=" + rewardVideoAd
                    + "}";
        } catch (Throwable e) {
            return "";
        }
    }

    @Override
    public boolean showFullScreen(@NonNull Activity activity) {
        // The listener is installed before showRewardVideoAd so it is in place when playback
        // starts. The method returns true whatever the SDK then does.
        super.showFullScreen(activity);
        bindView(emptyAdView);
        rewardVideoAd.setRewardAdInteractionListener(mRewardListener);
        rewardVideoAd.showRewardVideoAd(activity);
        return true;
    }

    @NonNull
    public TTRewardVideoAd getRewardVideoAd() {
        return rewardVideoAd;
    }

    private final TTRewardVideoAd.RewardAdInteractionListener mRewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {

        // Set true only in dispatchRewardMessages and never reset, so this ad object dispatches at
        // most one reward.
        private boolean mRewardArrived;

        @Override
        public void onAdShow() {
            logMessage("onAdShow: ");
            onExternalExposed();
        }

        @Override
        public void onAdVideoBarClick() {
            logMessage("onAdVideoBarClick: ");
            // No view is known for the bar click, so null is passed. Interaction type 4 adds the
            // market-detail signal.
            onExternalClick(null);
            if (rewardVideoAd.getInteractionType() == 4) {
                onExternalMarketDetailStarted();
            }
        }

        @Override
        public void onAdClose() {
            logMessage("onAdClose: ");
            // Close is reported with code 0 and an empty message.
            onExternalClose(0, "");
        }

        @Override
        public void onVideoError() {
            logMessage("onVideoError: ");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            logMessage("onRewardVerify: "
                    + "rewardVerify = " + rewardVerify
                    + ", rewardAmount = " + rewardAmount
                    + ", rewardName = " + rewardName
                    + ", errorCode = " + errorCode
                    + ", errorMsg = " + errorMsg
            );
            // Unverified rewards are dropped with only a log line, while onRewardArrived reports
            // stat 133 instead. A verified reward is passed on with reward type 0.
            if (!rewardVerify) {
                return;
            }
            dispatchRewardMessages(0, rewardAmount, rewardName);
        }

        @Override
        public void onSkippedVideo() {
            logMessage("onSkippedVideo: ");
            // A skip is recorded only as stat 134; no external event is fired.
            Stat.newStat(null, 134)
                    .putStatType("TTRewardAd")
                    .setFeedNativeAd(getNativeAd())
                    .fire();
        }

        @Override
        public void onVideoComplete() {
            logMessage("onVideoComplete: ");
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            logMessage("onRewardArrived: "
                    + "isRewardValid = " + isRewardValid
                    + ", rewardType = " + rewardType
                    + ", extraInfo = " + extraInfo);
            // A null bundle is replaced by an empty one, so the lookups give their defaults: error
            // code 0, a null message, amount -1 and a null name.
            if (extraInfo == null) {
                extraInfo = new Bundle();
            }
            if (!isRewardValid) {
                int errorCode = extraInfo.getInt("reward_extra_key_error_code");
                String errorMsg = extraInfo.getString("reward_extra_key_error_msg");
                logMessage("onRewardArrived !isRewardValid: code = " + errorCode + ", message = " + errorMsg);
                Stat.newStat(null, 133)
                        .putStatType("TTRewardAd")
                        .putStatCode(String.valueOf(errorCode))
                        .putStatMsg(errorMsg)
                        .setFeedNativeAd(getNativeAd())
                        .fire();
                return;
            }
            // A missing amount key gives -1, and that value is still dispatched.
            int amount = extraInfo.getInt("reward_extra_key_reward_amount", -1);
            String name = extraInfo.getString("reward_extra_key_reward_name");
            dispatchRewardMessages(rewardType, amount, name);
        }

        // Both reward paths call this, and the first call wins. For example, onRewardVerify(true,
        // 10, ...) followed by onRewardArrived(true, 1, ...) dispatches amount 10 with type 0 and
        // ignores the second call. Only the amount goes into RewardInfoImpl; the type and name go
        // only into the stat.
        private void dispatchRewardMessages(int rewardType, int rewardAmount, String rewardName) {
            if (mRewardArrived) {
                return;
            }
            logMessage("onRewardArrived: "
                    + "rewardType = " + rewardType
                    + ", rewardAmount = " + rewardAmount
                    + ", rewardName = " + rewardName);
            mRewardArrived = true;
            onExternalRewardArrived(new RewardInfoImpl.Builder().setAmount(rewardAmount).build());
            Stat.newStat(null, 132)
                    .putStatType("TTRewardAd")
                    .putStatMsg(Stat.newStatMsgObject()
                            .put("rewardAmount", String.valueOf(rewardAmount))
                            .put("rewardType", String.valueOf(rewardType))
                            .put("rewardName", rewardName)
                            .getStatMsg()
                    )
                    .setFeedNativeAd(getNativeAd())
                    .fire();
        }
    };

    private String formatMessage(String msg) {
        // Appends this object's toString, which includes the SDK ad description, to each log line.
        return msg + ", TTRewardVideoAdImpl = " + this;
    }

    private void logMessage(String msg) {
        LogTool.i(TAG, formatMessage(msg));
    }
}
