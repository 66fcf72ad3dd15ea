/*
 * Serializable configuration bean for a task center. It holds an id, a page URL and a rule URL, a
 * task list kept both as a List of strings and as a separate string, a float entry switch with tip
 * text and a tip status flag, int start and end values, and a nested dialog configuration. Every
 * setter stores its argument as given, with no checks, so setTasks keeps the caller's list
 * reference.
 */
package com.heytap.mid_kit.common.taskcenter.awards.bean;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TaskCenterConfig implements Serializable {
    private int id;
    private String url;
    private String ruleUrl;
    //任务列表
    private List<String> tasks;
    //浮标开关，判断是否显示浮标
    private boolean floatEntry;
    /**
     * Plain ints; nothing here checks that startTime comes before endTime or gives their unit.
     */
    private int startTime;
    private int endTime;
    private String floatTips;
    private boolean floatTipsStatus;
    /**
     * A string kept apart from tasks; no code in this class keeps the two in step.
     */
    private String taskList;
    //弹窗配置
    private TaskCenterDialogConfig taskCenterDialogConfig;

    public int getEndTime() {
        return endTime;
    }

    public String getFloatTips() {
        return floatTips;
    }

    public int getId() {
        return id;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public int getStartTime() {
        return startTime;
    }

    public TaskCenterDialogConfig getTaskCenterDialogConfig() {
        return taskCenterDialogConfig;
    }

    public String getTaskList() {
        return taskList;
    }

    public List<String> getTasks() {
        return tasks;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFloatEntry() {
        return floatEntry;
    }

    public boolean isFloatTipsStatus() {
        return floatTipsStatus;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFloatEntry(boolean floatEntry) {
        this.floatEntry = floatEntry;
    }

    public void setFloatTips(String floatTips) {
        this.floatTips = floatTips;
    }

    public void setFloatTipsStatus(boolean floatTipsStatus) {
        this.floatTipsStatus = floatTipsStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTaskCenterDialogConfig(TaskCenterDialogConfig taskCenterDialogConfig) {
        this.taskCenterDialogConfig = taskCenterDialogConfig;
    }

    public void setTaskList(String taskList) {
        this.taskList = taskList;
    }

    public void setTasks(List<String> tasks) {
        this.tasks = tasks;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @NotNull
    @Override
    public String toString() {
        return "TaskCenterConfig{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", ruleUrl='" + ruleUrl + '\'' +
                ", tasks=" + tasks +
                ", floatEntry=" + floatEntry +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", floatTips='" + floatTips + '\'' +
                ", floatTipsStatus=" + floatTipsStatus +
                ", taskList=" + taskList +
                ", taskCenterDialogConfig=" + taskCenterDialogConfig +
                '}';
    }
}
