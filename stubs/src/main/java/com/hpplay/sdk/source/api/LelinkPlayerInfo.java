// Stands in for the Lelink (hpplay) cast SDK, served by no registry and not in the tree.
// What to play on a device: url, local path, media type, device, start position and header.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkPlayerInfo {
    private String url;
    private String localPath;
    private int type;
    private LelinkServiceInfo lelinkServiceInfo;
    private int startPosition;
    private String header;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo lelinkServiceInfo) {
        this.lelinkServiceInfo = lelinkServiceInfo;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
