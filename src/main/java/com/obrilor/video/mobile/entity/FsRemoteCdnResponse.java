package com.obrilor.video.mobile.entity;

import com.obrilor.video.entity.FSBaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the remote (projection) CDN call: the return code and message of {@link FSBaseEntity}
 * and the CDN addresses of the episode, best first.
 */
public class FsRemoteCdnResponse extends FSBaseEntity {
    private static final long serialVersionUID = 1L;

    public List<CdnUrl> cdn_urls;

    public List<CdnUrl> getCdn_urls() {
        return cdn_urls;
    }

    public void setCdn_urls(List<CdnUrl> cdn_urls) {
        this.cdn_urls = cdn_urls;
    }

    /** One CDN address of the episode. */
    public static class CdnUrl implements Serializable {
        private static final long serialVersionUID = 1L;

        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
