/*
 * Holds the activity-level award settings taken from a PbAwardsConfig.ActivityConfig message: a
 * server time, two status flags, the play-credits settings, the task-center settings with dialog
 * options, a pass-through string and an ad-task flag. readFromPb fills it and reuses the nested
 * PlayCreditsConfig and TaskCenterConfig it already holds, so a second call updates those objects
 * in place rather than replacing them.
 */
package com.heytap.mid_kit.common.taskcenter.business.model;

import com.heytap.mid_kit.common.network.pb.PbAwardsConfig;
import com.heytap.mid_kit.common.taskcenter.awards.bean.TaskCenterConfig;
import com.heytap.mid_kit.common.taskcenter.awards.bean.TaskCenterDialogConfig;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class AwardActivityConfig implements Serializable {
    private long curTime;
    private boolean playCreditsStatus;
    private boolean taskCenterStatus;
    private PlayCreditsConfig config;
    private TaskCenterConfig taskCenterConfig;
    private String transparent;
    private boolean hasAdTask;

    public AwardActivityConfig() {
    }

    /**
     * A null message returns at once and changes nothing. Fields guarded by has-checks keep
     * earlier values when the message omits them, so a reused instance can mix values from two
     * messages.
     */
    public void readFromPb(PbAwardsConfig.ActivityConfig activityConfig) {
        if (activityConfig == null) {
            return;
        }
        curTime = activityConfig.getCurTime();
        playCreditsStatus = activityConfig.getPlayCreditsStatus();
        // Created once, then refilled by its own readFromPb, so a reference taken earlier from
        // getConfig sees the new values.
        if (config == null) {
            config = new PlayCreditsConfig();
        }
        config.readFromPb(activityConfig.getPlayCreditsConfig());

        // When absent, taskCenterStatus keeps its earlier value, which is false on a fresh
        // instance.
        if (activityConfig.hasTaskCenterStatus()) {
            taskCenterStatus = activityConfig.getTaskCenterStatus();
        }

        // Created even when the message has no task-center settings, so getTaskCenterConfig is
        // non-null after any call with a non-null message.
        if (taskCenterConfig == null) {
            taskCenterConfig = new TaskCenterConfig();
        }

        PbAwardsConfig.TaskCenterConfig centerConfig = activityConfig.getTaskCenterConfig();
        if (null != centerConfig) {
            taskCenterConfig.setId(centerConfig.getId());
            taskCenterConfig.setUrl(centerConfig.getUrl());
            taskCenterConfig.setRuleUrl(centerConfig.getRuleUrl());
            taskCenterConfig.setTasks(centerConfig.getTasksList());
            taskCenterConfig.setFloatEntry(centerConfig.getFloatEntry());
            taskCenterConfig.setStartTime(centerConfig.getStartTime());
            taskCenterConfig.setEndTime(centerConfig.getEndTime());
            // Copied only when present, so omitted tips, tips status and task list keep values
            // from an earlier call.
            if (centerConfig.hasFloatTips()) {
                taskCenterConfig.setFloatTips(centerConfig.getFloatTips());
            }
            if (centerConfig.hasFloatTipsStatus()) {
                taskCenterConfig.setFloatTipsStatus(centerConfig.getFloatTipsStatus());
            }
            if (centerConfig.hasTaskList()) {
                taskCenterConfig.setTaskList(centerConfig.getTaskList());
            }

            // Built anew on each pass and replaces the previous dialog config as a whole, unlike
            // the guarded fields above.
            TaskCenterDialogConfig taskCenterDialogConfig = new TaskCenterDialogConfig();
            taskCenterDialogConfig.setSignPopUpStatus(centerConfig.getSignPopUpStatus());
            taskCenterDialogConfig.setJumpButtonDesc(centerConfig.getJumpButtonDesc());
            taskCenterDialogConfig.setPopupJumpType(centerConfig.getPopupJumpType());
            taskCenterDialogConfig.setJumpType(centerConfig.getJumpType());
            taskCenterDialogConfig.setJumpValue(centerConfig.getJumpValue());
            taskCenterConfig.setTaskCenterDialogConfig(taskCenterDialogConfig);
        }

        transparent = activityConfig.getTransparent();
        // Any status other than exactly 1, such as 0 or 2, stores false.
        hasAdTask = activityConfig.getAdTaskStatus() == 1;
    }

    public PlayCreditsConfig getConfig() {
        return config;
    }

    public long getCurTime() {
        return curTime;
    }

    public TaskCenterConfig getTaskCenterConfig() {
        return taskCenterConfig;
    }

    public String getTransparent() {
        return transparent;
    }

    public boolean hasAdTask() {
        return hasAdTask;
    }

    public boolean isPlayCreditsStatus() {
        return playCreditsStatus;
    }

    public boolean isTaskCenterStatus() {
        return taskCenterStatus;
    }

    /**
     * Setting null here makes the next readFromPb create a fresh PlayCreditsConfig instead of
     * refilling this one.
     */
    public void setConfig(PlayCreditsConfig config) {
        this.config = config;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setHasAdTask(boolean hasAdTask) {
        this.hasAdTask = hasAdTask;
    }

    public void setPlayCreditsStatus(boolean playCreditsStatus) {
        this.playCreditsStatus = playCreditsStatus;
    }

    public void setTaskCenterConfig(TaskCenterConfig taskCenterConfig) {
        this.taskCenterConfig = taskCenterConfig;
    }

    public void setTaskCenterStatus(boolean taskCenterStatus) {
        this.taskCenterStatus = taskCenterStatus;
    }

    public void setTransparent(String transparent) {
        this.transparent = transparent;
    }

    @NotNull
    @Override
    public String toString() {
        return "AwardActivityConfig{" +
                "curTime=" + curTime +
                ", playCreditsStatus=" + playCreditsStatus +
                ", taskCenterStatus=" + taskCenterStatus +
                ", config=" + config +
                ", taskCenterConfig=" + taskCenterConfig +
                ", transparent=" + transparent +
                ", hasAdTask=" + hasAdTask +
                '}';
    }
}
