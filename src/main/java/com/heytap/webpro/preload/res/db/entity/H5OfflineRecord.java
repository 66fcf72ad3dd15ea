package com.heytap.webpro.preload.res.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One file of a web page's offline resource package, as the h5_offline_record table keeps it:
 * the product and app (package) it belongs to, the package's group version, and the file's md5,
 * url, name, type and response headers.
 */
@Entity(tableName = "h5_offline_record")
public class H5OfflineRecord {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String productCode;
    private double appId;
    private String groupVersion;
    private String md5;
    private String url;
    private String name;
    private String type;
    private String headers;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public double getAppId() {
        return appId;
    }

    /** The app id as the whole number it is. */
    public int getAppIdInt() {
        return (int) appId;
    }

    public void setAppId(double appId) {
        this.appId = appId;
    }

    public String getGroupVersion() {
        return groupVersion;
    }

    public void setGroupVersion(String groupVersion) {
        this.groupVersion = groupVersion;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }
}
