/*
 * Serializable holder pairing a level with a pay status, both plain ints that stay 0 until their
 * setters run.
 */
package com.heytap.longvideo.protocols.download.bean;

import java.io.Serializable;

public class AlbumDefinitionBean implements Serializable {
    private int level;
    private int payStatus;

    public int getLevel() {
        return level;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
