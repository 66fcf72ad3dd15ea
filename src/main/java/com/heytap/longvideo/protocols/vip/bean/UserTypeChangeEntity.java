/*
 * Pairs a business int and a scene int for a user-type change; public fields default to 0 and can
 * be written without the setters.
 */
package com.heytap.longvideo.protocols.vip.bean;

public class UserTypeChangeEntity {

    public int changeBusiness;
    public int changeScene;

    public int getChangeBusiness() {
        return changeBusiness;
    }

    public int getChangeScene() {
        return changeScene;
    }

    public void setChangeBusiness(int changeBusiness) {
        this.changeBusiness = changeBusiness;
    }

    public void setChangeScene(int changeScene) {
        this.changeScene = changeScene;
    }
}
