// Stand-in for the vendor push SDK's message statistic bean (com.heytap.msp.push.mode, not in this
// tree, served by no registry): a plain holder of the fields the app sets.
package com.heytap.msp.push.mode;

public class MessageStat {
    private int type;
    private String appPackage;
    private String globalId;
    private String taskID;
    private String eventId;
    private String property;
    private String statisticsExtra;
    private String dataExtra;
    private long eventTime;

    public MessageStat() {
    }

    public MessageStat(String appPackage, String eventId) {
        this.appPackage = appPackage;
        this.eventId = eventId;
    }

    public MessageStat(int type, String appPackage, String globalId, String taskID, String eventId,
                       String property, String statisticsExtra, String dataExtra) {
        this.type = type;
        this.appPackage = appPackage;
        this.globalId = globalId;
        this.taskID = taskID;
        this.eventId = eventId;
        this.property = property;
        this.statisticsExtra = statisticsExtra;
        this.dataExtra = dataExtra;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getAppPackage() { return appPackage; }
    public void setAppPackage(String appPackage) { this.appPackage = appPackage; }
    public String getGlobalId() { return globalId; }
    public void setGlobalId(String globalId) { this.globalId = globalId; }
    public String getTaskID() { return taskID; }
    public void setTaskID(String taskID) { this.taskID = taskID; }
    public String getEventId() { return eventId; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public String getProperty() { return property; }
    public void setProperty(String property) { this.property = property; }
    public String getStatisticsExtra() { return statisticsExtra; }
    public void setStatisticsExtra(String statisticsExtra) { this.statisticsExtra = statisticsExtra; }
    public String getDataExtra() { return dataExtra; }
    public void setDataExtra(String dataExtra) { this.dataExtra = dataExtra; }
    public long getEventTime() { return eventTime; }
    public void setEventTime(long eventTime) { this.eventTime = eventTime; }
}
