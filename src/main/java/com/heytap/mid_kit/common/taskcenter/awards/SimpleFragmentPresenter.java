/*
 * Awards indicator presenter for a fragment that runs an AwardsGuider before showing the awards
 * icon. While the guider exists, showAwards does nothing and dragging of mDraggableLayout stays
 * off. The guider's onGuideEnd override drops the reference, shows the icon and turns dragging
 * back on. stop and a resumed onStartChanged both detach the guider, and non-null record updates
 * from the view model trigger refresh.
 */
package com.heytap.mid_kit.common.taskcenter.awards;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.heytap.mid_kit.common.stat_impl.AwardsStatUtils;
import com.heytap.mid_kit.common.taskcenter.business.model.AwardActivityConfig;
import com.heytap.yoli.component.extendskt.APIExtendKt;

import feeds.stat.FeedsStatisticsHelper;

public class SimpleFragmentPresenter extends AwardsIndicatorPresenter {

    private AwardsGuider mGuider;

    /**
     * Disabled means interception is disallowed and track recording is off; enabled reverses both.
     */
    private void setDraggableLayoutOptions(boolean enabled) {
        if (enabled) {
            mDraggableLayout.setDisallowIntercept(false);
            mDraggableLayout.setRecordTrack(true);
        } else {
            mDraggableLayout.setDisallowIntercept(true);
            mDraggableLayout.setRecordTrack(false);
        }
    }

    private void statFire(String id) {
        AwardsStatUtils.fire(mAwards.getContext(),
                getPage(),
                id
        );
    }

    public static SimpleFragmentPresenter newInstance(View mProgressIcon) {
        return new SimpleFragmentPresenter(mProgressIcon);
    }

    public SimpleFragmentPresenter(View logo) {
        super(logo);
        // The observer is registered in a posted runnable, so it is added after construction
        // finishes; without a lifecycleOwner no record refresh is set up.
        if (lifecycleOwner != null) {
            // 延后订阅积分记录，记录更新时刷新
            mDraggableLayout.post(() -> {
                getViewModel().getRecordLiveData().observe(lifecycleOwner, playCreditsRecord -> {
                    if (playCreditsRecord != null) {
                        refresh();
                    }
                });
            });
        }
    }

    @Override
    public void setContentView(View root) {
        // The anonymous guider routes its hooks into this presenter. attach runs before
        // super.setContentView and setViewModel after it.
        mGuider = new AwardsGuider() {
            @Override
            public void beforeShow() {
                super.beforeShow();
                setDraggableLayoutOptions(false);
            }

            @Override
            public void onGuideEnd(int riskResult) {
                super.onGuideEnd(riskResult);
                // Clearing mGuider first is what lets showAwards pass its guard.
                mGuider = null;
                showAwards();
                setDraggableLayoutOptions(true);
            }

            @Override
            public void onStatFire(String id) {
                statFire(id);
            }
        };
        mGuider.attach(root);

        super.setContentView(root);

        mGuider.setViewModel(getViewModel());

        // 初始化时先关闭拖动
        setDraggableLayoutOptions(false);
    }

    @Override
    public void tryShow() {
        super.tryShow();
        // 尝试显示新手引导
        if (mGuider != null && APIExtendKt.isNetworkConnected()) {
            mGuider.shouldShow();
        }
        // 尝试显示积分图标
        showAwards();
    }

    public final void showAwards() {
        // Returns without change while the guide exists, when there is no awards view, or when it
        // is already visible.
        if (mGuider != null || mAwards == null || mAwards.getVisibility() == View.VISIBLE) {
            return;
        }
        mAwards.setVisibility(View.VISIBLE);
        if (mProgressView.getVisibility() != View.VISIBLE) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stop() {
        // detach either plays the closing animations or ends the guide at once.
        if (mGuider != null) {
            // 尝试终止新手引导
            mGuider.detach();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        statFire("20180130");
        // The play report is skipped without config, without a task-center part, or when
        // canNotShow is true; here it goes through reportPlay with no page id.
        AwardActivityConfig config = getViewModel().getAwardActivityConfig();
        if (config != null) {
            if (config.getTaskCenterConfig() == null) {
                return;
            }
            if (getViewModel().canNotShow()) {
                return;
            }
            String linkUrl = config.getTaskCenterConfig().getUrl();
            FeedsStatisticsHelper.INSTANCE.reportPlay(
                    "integral_time_icon",
                    null,
                    null,
                    null,
                    -1,
                    null,
                    "integral_time_icon",
                    null,
                    null,
                    null,
                    linkUrl,
                    null,
                    System.currentTimeMillis()
            );

        }

    }

    @Override
    public void onStartChanged(Object input) {
        super.onStartChanged(input);
        // A start change while resumed detaches any guide still running.
        if (mGuider != null && lifecycleOwner != null
                && lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            mGuider.detach();
        }
        if (mProgressView.getVisibility() != View.VISIBLE) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
