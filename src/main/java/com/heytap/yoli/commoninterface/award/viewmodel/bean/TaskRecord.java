package com.heytap.yoli.commoninterface.award.viewmodel.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * The type Task record.
 */
@Entity(tableName = "task_record")
public class TaskRecord implements Serializable {

    /**
     * Left at 0 by both constructors; with autoGenerate, Room treats 0 as unset and assigns a new
     * id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long rowId;
    private int eventType;
    private int current;
    /**
     * A single string for all article ids; this class neither splits nor joins it.
     */
    private String articleIds;
    private long totalPlayTime;

    private int taskCategory;
    private String uid;

    /**
     * Instantiates a new Task record.
     */
    @Ignore
    public TaskRecord() {
    }


    /**
     * Instantiates a new Task record.
     *
     * @param eventType     the event type
     * @param current       the current
     * @param articleIds    the article ids
     * @param totalPlayTime the total play time
     * @param taskCategory  the task category
     * @param uid           the uid
     */
    public TaskRecord(int eventType, int current, String articleIds, long totalPlayTime, int taskCategory, String uid) {
        // Room uses this constructor for reading rows because the no-argument one is @Ignore'd.
        // rowId is not a parameter, so Room fills it afterwards through setRowId.
        this.eventType = eventType;
        this.current = current;
        this.articleIds = articleIds;
        this.totalPlayTime = totalPlayTime;
        this.taskCategory = taskCategory;
        this.uid = uid;
    }

    public String getArticleIds() {
        return articleIds;
    }

    public int getCurrent() {
        return current;
    }

    public int getEventType() {
        return eventType;
    }

    public long getRowId() {
        return rowId;
    }

    public int getTaskCategory() {
        return taskCategory;
    }

    public long getTotalPlayTime() {
        return totalPlayTime;
    }

    public String getUid() {
        return uid;
    }

    public void setArticleIds(String articleIds) {
        this.articleIds = articleIds;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    /**
     * Lets Room set the generated key after construction; a non-zero value set here is written as
     * the key on insert instead of a generated one.
     */
    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setTaskCategory(int taskCategory) {
        this.taskCategory = taskCategory;
    }

    public void setTotalPlayTime(long totalPlayTime) {
        this.totalPlayTime = totalPlayTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @NotNull
    @Override
    public String toString() {
        return "TaskRecord{" +
                "rowId=" + rowId +
                ", eventType=" + eventType +
                ", current=" + current +
                ", articleIds='" + articleIds + '\'' +
                ", totalPlayTime=" + totalPlayTime +
                ", taskCategory=" + taskCategory +
                ", uid='" + uid + '\'' +
                '}';
    }
}
