/*
 * Holds play-credits settings for short and small videos: a duration, a count and an ordered list
 * of credit entries for each, a time window, an activity link and the in-play guide options.
 * readFromPb copies a PbAwardsConfig.PlayCreditsConfig message in, turning each TaskConfig entry
 * into a TaskConfigDetail, and the index lookups read those lists by position. AwardActivityConfig
 * keeps one instance and calls readFromPb on it for each new message, so every call overwrites the
 * fields and swaps in new lists.
 */
package com.heytap.mid_kit.common.taskcenter.business.model;

import com.heytap.mid_kit.common.network.pb.PbAwardsConfig;
import com.heytap.mid_kit.common.taskcenter.awards.bean.TaskConfigDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayCreditsConfig implements Serializable {

    private int shortVideoDuration;
    private int smallVideoDuration;
    private int startTime;
    private int endTime;
    private int shortVideoTimes;
    private int smallVideoTimes;
    /**
     * Entry order follows the message list; null until readFromPb runs with a non-null message.
     */
    private List<TaskConfigDetail> shortVideoCredits;
    private List<TaskConfigDetail> smallVideoCredits;
    private String activityUrl;

    // 播放中积分引导
    private boolean guideSwitch;//引导开关  true-开；false-关
    private String iconImage;//icon图url
    private String popImage;//弹窗图片url
    private int guideStartTime;//开始时间
    private int guideEndTime;//结束时间
    // 播放中积分引导 end

    public PlayCreditsConfig() {
    }

    /**
     * A null message gives the same defaults as the no-arg constructor, with both credit lists
     * null.
     */
    public PlayCreditsConfig(PbAwardsConfig.PlayCreditsConfig playCreditsConfig) {
        readFromPb(playCreditsConfig);
    }

    /**
     * A null message returns with nothing changed. Otherwise every field is overwritten with no
     * presence checks, unlike AwardActivityConfig.readFromPb.
     */
    public void readFromPb(PbAwardsConfig.PlayCreditsConfig playCreditsConfig) {
        if (playCreditsConfig == null) {
            return;
        }
        shortVideoDuration = playCreditsConfig.getShortVideoDuration();
        smallVideoDuration = playCreditsConfig.getSmallVideoDuration();
        startTime = playCreditsConfig.getStartTime();
        endTime = playCreditsConfig.getEndTime();
        shortVideoTimes = playCreditsConfig.getShortVideoTimes();
        smallVideoTimes = playCreditsConfig.getSmallVideoTimes();

        // New lists are made on every call rather than cleared, so a list a caller got earlier or
        // passed to a setter is left untouched, and an empty message list leaves an empty,
        // non-null list.
        shortVideoCredits = new ArrayList<>();
        smallVideoCredits = new ArrayList<>();

        if (playCreditsConfig.getShortVideoConfigList() != null && playCreditsConfig.getShortVideoConfigList().size() > 0) {
            for (PbAwardsConfig.TaskConfig config : playCreditsConfig.getShortVideoConfigList()) {
                // Keeps the task id, credits and the min and max credits; a three-entry message
                // list yields details at indices 0 to 2.
                shortVideoCredits.add(new TaskConfigDetail(config.getTaskId(), config.getCredits(), config.getMinCredits(), config.getMaxCredits()));
            }
        }

        if (playCreditsConfig.getSmallVideoConfigList() != null && playCreditsConfig.getSmallVideoConfigList().size() > 0) {
            for (PbAwardsConfig.TaskConfig config : playCreditsConfig.getSmallVideoConfigList()) {
                smallVideoCredits.add(new TaskConfigDetail(config.getTaskId(), config.getCredits(), config.getMinCredits(), config.getMaxCredits()));
            }
        }

        activityUrl = playCreditsConfig.getActivityUrl();

        guideSwitch = playCreditsConfig.getGuideSwitch();
        iconImage = playCreditsConfig.getIconImage();
        popImage = playCreditsConfig.getPopImage();
        guideStartTime = playCreditsConfig.getGuideStartTime();
        guideEndTime = playCreditsConfig.getGuideEndTime();
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getGuideEndTime() {
        return guideEndTime;
    }

    public int getGuideStartTime() {
        return guideStartTime;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getPopImage() {
        return popImage;
    }

    /**
     * Returns null when the list is null or the index is at or past its end: with three entries,
     * index 2 gives the last one and index 3 gives null.
     */
    public TaskConfigDetail getShortVideoCredit(int index) {
        TaskConfigDetail taskConfigDetail = null;
        if (this.shortVideoCredits != null && index < this.shortVideoCredits.size()) {
            taskConfigDetail = this.shortVideoCredits.get(index);
        }
        return taskConfigDetail;
    }

    /**
     * Returns the held list itself, so a caller's changes show up in getShortVideoCredit.
     */
    public List<TaskConfigDetail> getShortVideoCredits() {
        return shortVideoCredits;
    }

    public int getShortVideoDuration() {
        return shortVideoDuration;
    }

    public int getShortVideoTimes() {
        return shortVideoTimes;
    }

    /**
     * Same bounds rule as getShortVideoCredit, applied to the small-video list.
     */
    public TaskConfigDetail getSmallVideoCredit(int index) {
        TaskConfigDetail taskConfigDetail = null;
        if (this.smallVideoCredits != null && index < this.smallVideoCredits.size()) {
            taskConfigDetail = this.smallVideoCredits.get(index);
        }
        return taskConfigDetail;
    }

    public List<TaskConfigDetail> getSmallVideoCredits() {
        return smallVideoCredits;
    }

    public int getSmallVideoDuration() {
        return smallVideoDuration;
    }

    public int getSmallVideoTimes() {
        return smallVideoTimes;
    }

    public int getStartTime() {
        return startTime;
    }

    public boolean isGuideSwitch() {
        return guideSwitch;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setGuideEndTime(int guideEndTime) {
        this.guideEndTime = guideEndTime;
    }

    public void setGuideStartTime(int guideStartTime) {
        this.guideStartTime = guideStartTime;
    }

    public void setGuideSwitch(boolean guideSwitch) {
        this.guideSwitch = guideSwitch;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public void setPopImage(String popImage) {
        this.popImage = popImage;
    }

    public void setShortVideoCredits(List<TaskConfigDetail> shortVideoCredits) {
        this.shortVideoCredits = shortVideoCredits;
    }

    public void setShortVideoDuration(int shortVideoDuration) {
        this.shortVideoDuration = shortVideoDuration;
    }

    public void setShortVideoTimes(int shortVideoTimes) {
        this.shortVideoTimes = shortVideoTimes;
    }

    public void setSmallVideoCredits(List<TaskConfigDetail> smallVideoCredits) {
        this.smallVideoCredits = smallVideoCredits;
    }

    public void setSmallVideoDuration(int smallVideoDuration) {
        this.smallVideoDuration = smallVideoDuration;
    }

    public void setSmallVideoTimes(int smallVideoTimes) {
        this.smallVideoTimes = smallVideoTimes;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
