/*
 * Holds the download state of one offline ad resource: its url, local path, bytes received against
 * total, an expiry time and a failure flag. The three checks read only these fields and treat null
 * as not completed, not failed and not expired.
 */
package com.teltenix.db.dao3;

import java.util.Date;

/**
 * Entity mapped to table "MGMI_OFFLINEADRESOURCE_DB".
 */
public class OfflineAdResource {

    private Long id;
    private Long total;
    private Long received;
    private String url;
    private String path;
    private Long expire;
    private Long failed; // 素材下载失败标记，值为 1 时表示失败

    public OfflineAdResource() {
    }

    public OfflineAdResource(Long id, Long total, Long received, String url, String path, Long expire, Long failed) {
        this.id = id;
        this.total = total;
        this.received = received;
        this.url = url;
        this.path = path;
        this.expire = expire;
        this.failed = failed;
    }

    public Long getId() {
        return id;
    }

    public Long getTotal() {
        return total;
    }

    public Long getReceived() {
        return received;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompleted() {
        // Needs both counts present, non-zero and equal by value: 500 of 500 gives true, while 0
        // of 0 or 400 of 500 gives false.
        if(received != null && total != null && 0 != received && 0 != total) {
            return received.equals(total);
        } else {
            return  false;
        }
    }

    public boolean isFailed() {
        if(this.failed == null) {
            return false;
        }

        // failed is unboxed and compared with 1, so 1 gives true and 0, 2 or any other value gives
        // false.
        return this.failed == 0x1 ? true : false;
    }

    public boolean isExpired() {
        if(expire == null) {
            return  false;
        }
        // expire is taken as seconds since the epoch and multiplied by 1000 to get the
        // milliseconds Date expects. The resource counts as expired only once the current time is
        // strictly after that instant.
        Date expiredTime = new Date(expire * 1000);

        Date currentTime = new Date();
        return currentTime.after(expiredTime);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public void setReceived(Long received) {
        this.received = received;
    }

    public void setExpire(Long expire) {
        this.expire = expire;
    }

    public void setFailed(Long failed) {
        this.failed = failed;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getExpire() {
        return expire;
    }

    public Long getFailed() {
        return failed;
    }
}
