// Stand-in for the vendor push SDK's data message bean (com.heytap.msp.push.mode, not in this
// tree, served by no registry): a plain holder of the fields the app reads.
package com.heytap.msp.push.mode;

public class DataMessage {
    private int messageType;
    private String messageID = "";
    private String taskID = "";
    private String globalId = "";
    private String content = "";
    private int type;
    private String statisticsExtra;
    private String dataExtra;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getGlobalId() {
        return globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatisticsExtra() {
        return statisticsExtra;
    }

    public void setStatisticsExtra(String statisticsExtra) {
        this.statisticsExtra = statisticsExtra;
    }

    public String getDataExtra() {
        return dataExtra;
    }

    public void setDataExtra(String dataExtra) {
        this.dataExtra = dataExtra;
    }

    @Override
    public String toString() {
        return "DataMessage{messageType=" + messageType + ", messageID=" + messageID
                + ", taskID=" + taskID + ", globalId=" + globalId + ", type=" + type + "}";
    }
}
