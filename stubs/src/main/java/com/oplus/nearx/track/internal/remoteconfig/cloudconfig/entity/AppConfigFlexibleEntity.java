// Stand-in for the track SDK's flexible app config entity (an outside SDK no registry serves): its
// one user (app.cloudconfig.AppGlobalCloudConfig) only creates and holds it, so it has no fields.
package com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity;

public class AppConfigFlexibleEntity {
}
