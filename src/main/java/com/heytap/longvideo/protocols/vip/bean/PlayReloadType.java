/*
 * Mutable carrier of a reload flag plus change-scene and business-type ints, used as
 * IFilmVipService's play-reload LiveData value; public fields make direct writes equal to setters,
 * defaulting to false and 0.
 */
package com.heytap.longvideo.protocols.vip.bean;

public class PlayReloadType {
    public boolean needReload;

    public int changeScene;

    public int businessType;

    public int getBusinessType() {
        return businessType;
    }

    public int getChangeScene() {
        return changeScene;
    }

    public boolean isNeedReload() {
        return needReload;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setChangeScene(int changeScene) {
        this.changeScene = changeScene;
    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }
}
