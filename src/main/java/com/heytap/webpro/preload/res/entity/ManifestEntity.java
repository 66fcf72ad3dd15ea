package com.heytap.webpro.preload.res.entity;

import com.heytap.webpro.preload.res.db.entity.H5OfflineRecord;

import java.util.List;

/** manifest.json of an unpacked package: its id, app id, version and the files it holds. */
public class ManifestEntity {
    public long id;
    public int appId;
    public String version;
    public List<H5OfflineRecord> contents;
}
