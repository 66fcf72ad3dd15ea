package com.heytap.yoli.commoninterface.longvideo.bean;

import java.io.Serializable;

/**
 * Task offered on a film's detail page to unlock episodes or earn points: taskType 1 is an app
 * download, other types an ad click. progressTitle is the text shown once the task is in progress.
 */
public class TaskForEpisode implements Serializable {

    private long id;

    private int taskType;

    private String title;

    private String progressTitle;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProgressTitle() {
        return progressTitle;
    }

    public void setProgressTitle(String progressTitle) {
        this.progressTitle = progressTitle;
    }
}
