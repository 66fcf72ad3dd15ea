/*
 * Awards indicator presenter for an activity screen. It shows the awards view and its progress
 * view as soon as content is set. On each onShow it fires an exposure statistic and, when a
 * task-center config exists and the view model allows showing, reports a play event with the
 * task-center URL and the page id.
 */
package com.heytap.mid_kit.common.taskcenter.awards;

import android.view.View;

import com.heytap.mid_kit.common.stat_impl.AwardsStatUtils;
import com.heytap.mid_kit.common.taskcenter.business.model.AwardActivityConfig;

import feeds.stat.FeedsStatisticsHelper;

public class SimpleActivityPresenter extends AwardsIndicatorPresenter {

    /**
     * Stays null when the one-argument constructor is used, and is then passed on as null to
     * reportVideoPlay.
     */
    private String prelaodPageID = null;

    public static SimpleActivityPresenter newInstance(View mProgressIcon, String prelaodPageID) {
        return new SimpleActivityPresenter(mProgressIcon, prelaodPageID);
    }

    public static SimpleActivityPresenter newInstance(View mProgressIcon) {
        return new SimpleActivityPresenter(mProgressIcon);
    }

    public SimpleActivityPresenter(View logo, String prelaodPageID) {
        super(logo);
        this.prelaodPageID = prelaodPageID;
    }

    public SimpleActivityPresenter(View logo) {
        super(logo);
    }

    @Override
    public void setContentView(View root) {
        super.setContentView(root);
        // Both views become visible right after the base setup, with no guide step in between.
        mAwards.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShow() {
        super.onShow();
        exposure();
    }

    /**
     * The exposure statistic fires on every call; the play report is skipped when the config or
     * its task-center part is missing or when canNotShow is true.
     */
    private void exposure(){
        AwardsStatUtils.fire(mAwards.getContext(),
                getPage(),
                "20180130"
        );

        AwardActivityConfig config = getViewModel().getAwardActivityConfig();
        if (config != null) {
            if (config.getTaskCenterConfig() == null) {
                return;
            }
            if (getViewModel().canNotShow()) {
                return;
            }
            String linkUrl = config.getTaskCenterConfig().getUrl();
            FeedsStatisticsHelper.INSTANCE.reportVideoPlay(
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
                    System.currentTimeMillis(),prelaodPageID);
        }
    }
}
