package com.heytap.webpro.preload.res.entity;

import java.util.List;

/** The data of a product's preload config: the apps (resource packages) it offers. */
public class PreloadOffline {
    public List<PreloadOfflineData> apps;

    /**
     * One app's package: its id, status (0 usable, anything else withdrawn), version, the version a
     * patch starts from, the package url, its md5 and size in bytes (0 unknown).
     */
    public static class PreloadOfflineData {
        public int appId;
        public int status;
        public String version;
        public String baseVersion;
        public String url;
        public String md5;
        public long size;
    }
}
