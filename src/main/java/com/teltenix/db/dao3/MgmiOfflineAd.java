/*
 * Holds one offline ad row: a name, an integer status and an update time, keyed by id. DaoSession
 * registers it with MgmiOfflineAdDao. Every field is boxed, so the no-arg constructor leaves all
 * four null and each getter can return null.
 */
package com.teltenix.db.dao3;

public class MgmiOfflineAd {

    private Long id;
    private Integer status;
    private String adName;
    private Long updateTime;

    public MgmiOfflineAd() {
    }

    public Long getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public MgmiOfflineAd(Long id, Integer status, String adName, Long updateTime) {
        this.id = id;
        this.status = status;
        this.adName = adName;
        this.updateTime = updateTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdName() {
        return adName;
    }

    public Long getUpdateTime() {
        return updateTime;
    }
}
