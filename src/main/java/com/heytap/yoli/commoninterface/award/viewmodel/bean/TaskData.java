/*
 * Room entity for table task_data, keyed by a non-null taskId. It records one task's event type,
 * title, condition number, completion toast text, uid and article id. Every field has a plain
 * getter and setter, and toString lists all seven.
 */
package com.heytap.yoli.commoninterface.award.viewmodel.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * The type Task data.
 */
@Entity(tableName = "task_data")
public class TaskData implements Serializable {
    @PrimaryKey
    @NotNull
    private String taskId;

    private int eventType;
    private String title;
    private int condition;
    private String doneToast;
    private String uid;
    private String articleId;

    /**
     * Instantiates a new Task data.
     */
    @Ignore
    public TaskData() {
    }

    /**
     * Instantiates a new Task data.
     *
     * @param taskId    the task id
     * @param eventType the event type
     * @param title     the title
     * @param condition the condition
     * @param doneToast the done toast
     * @param uid       the uid
     * @param articleId the article id
     */
    public TaskData(@NotNull String taskId, int eventType, String title, int condition, String doneToast, String uid, String articleId) {
        // Room builds instances through this constructor, since the no-argument one is marked
        // @Ignore; the parameter names match the fields so Room can bind each column to one.
        this.taskId = taskId;
        this.eventType = eventType;
        this.title = title;
        this.condition = condition;
        this.doneToast = doneToast;
        this.uid = uid;
        this.articleId = articleId;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getCondition() {
        return condition;
    }

    public String getDoneToast() {
        return doneToast;
    }

    public int getEventType() {
        return eventType;
    }

    @NotNull
    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setDoneToast(String doneToast) {
        this.doneToast = doneToast;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    /**
     * Changing the key makes this object refer to a different row in task_data for later updates
     * or deletes.
     */
    public void setTaskId(@NotNull String taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @NotNull
    @Override
    public String toString() {
        // Only taskId is wrapped in quotes; the other strings print bare.
        return "TaskData{" +
                "taskId='" + taskId + '\'' +
                ", eventType=" + eventType +
                ", title=" + title +
                ", condition=" + condition +
                ", doneToast=" + doneToast +
                ", uid=" + uid +
                ", articleId=" + articleId +
                '}';
    }
}
