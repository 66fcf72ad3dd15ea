package app.crashstore;

import com.oplus.nearx.visulization_assist.TrackField;

import app.visualization.ScreenProperties;

/**
 * One crash record of a tracked module: the module, its version, the stack trace and its md5
 * fingerprint, the module's key/value properties as JSON and when it happened. The TrackField
 * fields are what a track sink reports.
 */
public class CrashEntity implements ScreenProperties {

    @TrackField("moduleId")
    public long moduleId;

    @TrackField("moduleVersion")
    public String moduleVersion;

    @TrackField("kvProperties")
    public String kvProperties;

    @TrackField("md5")
    public String md5;

    @TrackField("exception")
    public String exception;

    @TrackField("eventTime")
    public long eventTime;

    @Override
    public String toString() {
        return "CrashEntity{moduleId=" + moduleId + ", moduleVersion=" + moduleVersion
                + ", md5=" + md5 + ", eventTime=" + eventTime + "}";
    }
}
