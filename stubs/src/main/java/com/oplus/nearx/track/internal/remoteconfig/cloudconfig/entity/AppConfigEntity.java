// Stand-in for the track SDK's app config entity (an outside SDK no registry serves): a plain data
// holder with the fields its one reader (app.cloudconfig.AppGlobalCloudConfig) clamps, all 0 by default.
package com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity;

public class AppConfigEntity {
    public int uploadIntervalCount;
    public long uploadIntervalTime;
    public long hashTimeFrom;
    public long hashTimeUntil;
    public int hashUploadIntervalCount;
    public long balanceIntervalTime;
    public long balanceFlushIntervalTime;
}
