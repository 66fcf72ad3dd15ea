/*
 * Holds a version-check result: the update URL, the latest version, an upgrade flag and an update
 * tip, each under a key named by a public constant and exposed through a getter and setter.
 */
package com.sohu.valsaro.sdk.net.entity;

public class SohuVersion {

    private static final String TAG = "SohuVersion";
    /**更新地址**/
    public static final String UPDATE_URL = "updateurl";
    /**是否升级**/
    public static final String UP_GRADE = "upgrade";
    /**最新版本**/
    public static final String LATEST_VER = "latestver";
    /**更新提示**/
    public static final String UPDATE_TIP = "updatetip";

    private String updateurl;
    private String latestver;
    /**
     * upgrade is a plain int with no initializer, so a flag that was never set reads 0.
     */
    private int upgrade;
    private String updatetip;

    public String getLatestver() {
        return latestver;
    }

    public String getUpdatetip() {
        return updatetip;
    }

    public String getUpdateurl() {
        return updateurl;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public void setLatestver(String latestver) {
        this.latestver = latestver;
    }

    public void setUpdatetip(String updatetip) {
        this.updatetip = updatetip;
    }

    public void setUpdateurl(String updateurl) {
        this.updateurl = updateurl;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    /**
     * Only updateurl and latestver appear in the text; upgrade and updatetip are left out, and a
     * null field prints as null.
     */
    @Override
    public String toString() {
        return "SohuVersion{" +
                "updateurl='" + updateurl + '\'' +
                ", latestver='" + latestver + '\'' +
                '}';
    }
}
