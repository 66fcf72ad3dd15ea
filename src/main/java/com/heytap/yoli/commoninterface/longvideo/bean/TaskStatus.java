package com.heytap.yoli.commoninterface.longvideo.bean;

/**
 * State of the episode-unlock task posted to the player plugins: status 3 means the task is under
 * way, and statusTips is the text the plugins then show on their task button.
 */
public class TaskStatus {

    private int status;

    private String statusTips;

    public TaskStatus() {
    }

    public TaskStatus(int status, String statusTips) {
        this.status = status;
        this.statusTips = statusTips;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusTips() {
        return statusTips;
    }

    public void setStatusTips(String statusTips) {
        this.statusTips = statusTips;
    }
}
