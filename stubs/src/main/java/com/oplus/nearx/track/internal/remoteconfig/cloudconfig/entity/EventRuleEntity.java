// Stand-in for the track SDK's event content rule entity (an outside SDK no registry serves): a plain data holder
// with the fields its one reader (app.cloudconfig.AppGlobalCloudConfig) keys it by.
package com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity;

public class EventRuleEntity {
    public String eventType;
    public String eventId;
}
