/*
 * Serializable bean for one task's credit settings: a task id, a credit amount and a minimum and
 * maximum credit. The fields are public and are also exposed through getters and setters.
 */
package com.heytap.mid_kit.common.taskcenter.awards.bean;

import java.io.Serializable;

public class TaskConfigDetail implements Serializable {
    public String taskId;
    public int credits;
    public int minCredits;
    public int maxCredits;

    /**
     * Leaves taskId null and all three credit values at 0.
     */
    public TaskConfigDetail() {
    }

    /**
     * Stores all four values as given; nothing checks that minCredits is at most maxCredits or
     * that credits lies between them.
     */
    public TaskConfigDetail(String taskId, int credits, int minCredits, int maxCredits) {
        this.taskId = taskId;
        this.credits = credits;
        this.minCredits = minCredits;
        this.maxCredits = maxCredits;
    }

    public int getCredits() {
        return credits;
    }

    public int getMaxCredits() {
        return maxCredits;
    }

    public int getMinCredits() {
        return minCredits;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setMaxCredits(int maxCredits) {
        this.maxCredits = maxCredits;
    }

    public void setMinCredits(int minCredits) {
        this.minCredits = minCredits;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
