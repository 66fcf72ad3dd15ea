/*
 * Shows a play-next tip with a countdown and, when the countdown reaches zero, hands the stored
 * article and position to a TipCallback. startTip inflates and binds the tip from a ViewStub on
 * first use, fills it from the article, and posts a runnable every second on a Handler. Each tick
 * decrements mCnt and redraws the text until it reaches zero. Tapping the tip enters immediately,
 * and tapping the clear view closes it. cancleTip, stopTip and reStartTip hide, freeze or rerun
 * the countdown, and the lifecycle observer drops pending ticks on destroy.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui;

import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.common.utils.toast.ToastEx;
import com.heytap.mid_kit.common.bean.AutoPlaySetting;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.utils.StringFormatUtils;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalPlaybackDetailPlaynextTipBinding;

import app.log4.YoliLog;

import app.feed.entity.FeedEntityUtilKt;

public class AutoplayModule implements DefaultLifecycleObserver {

    private final String TAG = AutoplayModule.class.getSimpleName();

    private final PlaybackDetailActivityN mActivity;

    private View inflatedView;
    private YoliVideodetailfeedImmersedhorizontalPlaybackDetailPlaynextTipBinding mModeBinding;

    private final Handler mHandler = new Handler();

    /**
     * Seconds left in the countdown. It is reset to the tip duration before each run and
     * decremented once per tick.
     */
    private int mCnt = AutoPlaySetting.getTIP_DURATION();

    private DrareVanContentEntity mArticle;
    private int mPosition;

    private final TipCallback mCallback;

    public AutoplayModule(PlaybackDetailActivityN activity, TipCallback callbank) {
        mActivity = activity;
        // Registering here means onDestroy below runs when the activity is destroyed, clearing any
        // tick still queued.
        mActivity.getLifecycle().addObserver(this);
        this.mCallback = callbank;
    }

    private void hideTipView() {
        // Passing null removes every queued tick on this handler, so no later tick can call
        // onTimerEnter after the tip is hidden.
        mHandler.removeCallbacksAndMessages(null);
        mModeBinding.getRoot().setVisibility(View.GONE);
    }

    private void initView() {
        // If the article is not a video article, the view stays hidden, and startTip sees that and
        // never starts the countdown.
        UnifiedVideoArticleEntity videoArticle = FeedEntityUtilKt.asVideoArticle(mArticle);
        if (videoArticle == null) {
            return;
        }
        mModeBinding.tipImg.setImageUrl(videoArticle.getVideoArticle().getVideo().getImage());
        mModeBinding.tipTitle.setText(videoArticle.getTitle());
        setTipDesc(AutoPlaySetting.getTIP_DURATION());
        mModeBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the stub and binds it only once; later calls reuse the existing binding.
     */
    private void onCreate(ViewStub stub) {
        // The inflatedView guard matters because a ViewStub can be inflated only once; a second
        // inflate would throw.
        if (stub != null && inflatedView == null) {
            inflatedView = stub.inflate();
        }

        if (inflatedView != null && mModeBinding == null) {
            mModeBinding = YoliVideodetailfeedImmersedhorizontalPlaybackDetailPlaynextTipBinding.bind(inflatedView);
            /**
             * 默认隐藏掉
             */
            mModeBinding.getRoot().setVisibility(View.GONE);

            // Both click handlers reset the countdown before calling back, so no queued tick can
            // fire the callback a second time.
            mModeBinding.getRoot().setOnClickListener(v -> {
                if (mCallback != null) {
                    cancleTip();
                    mCallback.onTimerEnter(mArticle, mPosition);
                }
            });

            mModeBinding.tipClear.setOnClickListener(v -> {
                if (mCallback != null) {
                    cancleTip();
                    mCallback.onCloseTip();
                }
            });
        }
    }

    private void setTipDesc(int second) {
        String prefix = StringFormatUtils.getFormattedString(mActivity, 2131889735, second);
        int highLight = mActivity.getResources().getColor(2131103507);
        ForegroundColorSpan span = new ForegroundColorSpan(highLight);

        SpannableString ss = new SpannableString(prefix);
        // Finds where the number appears in the formatted text so it can be coloured; if the text
        // does not contain the number, it is shown without the span.
        int index = prefix.indexOf(String.valueOf(second));
        YoliLog.debug(TAG, "index = " + index);
        if (index != -1) {
            ss.setSpan(span, index, index + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        mModeBinding.tipDesc.setText(ss);
    }

    private final Runnable mTipRunnable = () -> updateTipTime();

    /**
     * With a duration of 5, the ticks show 4, 3, 2 and 1, and the fifth tick, about five seconds
     * after the start, reaches 0 and enters.
     */
    private void updateTipTime() {
        mCnt--;
        if (mCnt == 0) {
            if (mCallback != null) {
                // At zero with no network, the tip is hidden and the callback is skipped; mCnt is
                // left at 0, and the next startTip resets it.
                if (!APIExtendKt.isNetworkConnected()) {
                    ToastEx.makeText(mActivity.getApplicationContext(), 2131889590).show();
                    hideTipView();
                    return;
                }
                // The callback runs before cancleTip resets mCnt and hides the view.
                mCallback.onTimerEnter(mArticle, mPosition);
                cancleTip();
            }
        } else {
            setTipDesc(mCnt);
            mHandler.postDelayed(mTipRunnable, 1000);
        }
    }


    public void cancleTip() {
        if (mModeBinding == null) {
            return;
        }
        hideTipView();
        mCnt = AutoPlaySetting.getTIP_DURATION();
    }

    /**
     * 重新开始提示
     */
    public void reStartTip() {
        if (mModeBinding == null) {
            return;
        }
        // Only a visible tip is restarted, and it counts from the full duration again; a hidden
        // tip is left alone.
        if (mModeBinding.getRoot().getVisibility() == View.VISIBLE) {

            if (!APIExtendKt.isNetworkConnected()) {
                ToastEx.makeText(mActivity.getApplicationContext(),
                        2131889590).show();
                hideTipView();
                return;
            }

            mCnt = AutoPlaySetting.getTIP_DURATION();
            // Clearing first keeps a single chain of ticks, so calling this twice does not make
            // the countdown run twice as fast.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(mTipRunnable, 1000);
        }
    }

    /**
     * Each call inflates and binds the tip only once, then checks the network before starting the
     * countdown.
     */
    public void startTip(DrareVanContentEntity article, int position, ViewStub stub) {
        onCreate(stub);
        // This check runs after onCreate so that the binding exists for hideTipView.
        if (!APIExtendKt.isNetworkConnected()) {
            ToastEx.makeText(mActivity.getApplicationContext(), 2131889590).show();
            hideTipView();
            return;
        }

        /**
         * 当前处于tip的中间时
         */
        if (mModeBinding.getRoot().getVisibility() == View.VISIBLE) {
            YoliLog.verbose(TAG, "startTip recalled ");
            return;
        }

        mArticle = article;
        mPosition = position;

        initView();
        // initView leaves the tip hidden when the article is not a video article, and then no
        // countdown starts.
        if (mModeBinding.getRoot().getVisibility() != View.VISIBLE) {
            return;
        }
        mCnt = AutoPlaySetting.getTIP_DURATION();
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(mTipRunnable, 1000);
    }

    public void stopTip() {
        if (mModeBinding == null) {
            return;
        }

        // Freezes the countdown: ticks stop and the text is replaced, but the view stays visible,
        // so reStartTip can later run it again from the full duration.
        if (mModeBinding.getRoot().getVisibility() == View.VISIBLE) {
            mHandler.removeCallbacksAndMessages(null);
            mModeBinding.tipDesc.setText(2131889734);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Drops any pending tick so none runs against the destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives the tip's outcome: onTimerEnter with the article and position stored by startTip,
     * or onCloseTip when the clear view is tapped.
     */
    public interface TipCallback {
        void onTimerEnter(DrareVanContentEntity article, int position);

        void onCloseTip();
    }
}
