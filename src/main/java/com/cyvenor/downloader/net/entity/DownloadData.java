/*
 * Holds one download query response as a plain bean. Its fields are public and also have getters
 * and setters, so either route reads and writes the same value. It is Serializable so it can be
 * passed or stored whole, and toString prints every field by name.
 */
package com.cyvenor.downloader.net.entity;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.io.Serializable;

public class DownloadData implements JsonInterface, Serializable {
    public String status;
    public String info;
    /**
     * Like code, this int is 0 until it is set.
     */
    public int t;
    public String isothercdn;
    public String idc;
    public int code;
    public String ext;

    public int getCode() {
        return code;
    }

    public String getExt() {
        return ext;
    }

    public String getIdc() {
        return idc;
    }

    public String getInfo() {
        return info;
    }

    public String getIsothercdn() {
        return isothercdn;
    }

    public String getStatus() {
        return status;
    }

    public int getT() {
        return t;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setIdc(String idc) {
        this.idc = idc;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsothercdn(String isothercdn) {
        this.isothercdn = isothercdn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setT(int t) {
        this.t = t;
    }

    /**
     * String fields are printed inside single quotes and ints are printed bare. A null string
     * shows as 'null', for example status='null'.
     */
    @Override
    public String toString() {
        return "DownloadData{" +
                "status='" + status + '\'' +
                ", info='" + info + '\'' +
                ", t=" + t +
                ", isothercdn='" + isothercdn + '\'' +
                ", idc='" + idc + '\'' +
                ", code=" + code +
                ", ext='" + ext + '\'' +
                '}';
    }
}
