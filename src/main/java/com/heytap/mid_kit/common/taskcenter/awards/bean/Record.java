/*
 * Holds one credit entry: a type, a task id, a credit amount and a time. A Record is either built
 * empty and filled through setters, or copied field by field from a protobuf record through
 * readFromPb.
 */
package com.heytap.mid_kit.common.taskcenter.awards.bean;

import com.heytap.mid_kit.common.network.pb.PbAwardsRecord;

import java.io.Serializable;

public class Record implements Serializable {
    //积分类型 0:短视频积分 1:小视频积分
    private int type;
    private String taskId;
    //金币数目
    private int credits;
    //记录时间
    private long time;

    /**
     * A null record returns at once and leaves every field as it was; on a new Record that means
     * type 0, a null taskId, 0 credits and time 0.
     */
    public void readFromPb(PbAwardsRecord.Record record) {
        if (record == null) {
            return;
        }

        type = record.getType();
        taskId = record.getTaskId();
        credits = record.getCredits();
        time = record.getTime();
    }

    public Record() {
    }

    /**
     * Constructor used when server records are loaded; it has the same null handling as
     * readFromPb.
     */
    public Record(PbAwardsRecord.Record record) {
        readFromPb(record);
    }

    public int getCredits() {
        return credits;
    }

    public String getTaskId() {
        return taskId;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Record{" +
                "type=" + type +
                ", taskId='" + taskId + '\'' +
                ", credits=" + credits +
                ", time=" + time +
                '}';
    }
}
