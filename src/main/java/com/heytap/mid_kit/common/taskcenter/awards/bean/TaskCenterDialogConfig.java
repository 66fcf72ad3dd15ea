/*
 * Serializable bean holding popup settings: a popup jump type, a button label, a sign popup
 * switch, and a jump type with its value. All are stored exactly as set, with no checks.
 */
package com.heytap.mid_kit.common.taskcenter.awards.bean;

import java.io.Serializable;

public class TaskCenterDialogConfig implements Serializable {

    private String popupJumpType;
    private String jumpButtonDesc;
    /**
     * The only non-string field; it defaults to false until setSignPopUpStatus is called.
     */
    private boolean signPopUpStatus;
    /**
     * jumpType and jumpValue are set apart from popupJumpType; nothing in this class links the
     * three.
     */
    private String jumpType;
    private String jumpValue;


    public String getJumpButtonDesc() {
        return jumpButtonDesc;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpValue() {
        return jumpValue;
    }

    public String getPopupJumpType() {
        return popupJumpType;
    }

    public boolean isSignPopUpStatus() {
        return signPopUpStatus;
    }

    public void setJumpButtonDesc(String jumpButtonDesc) {
        this.jumpButtonDesc = jumpButtonDesc;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpValue(String jumpValue) {
        this.jumpValue = jumpValue;
    }

    public void setPopupJumpType(String popupJumpType) {
        this.popupJumpType = popupJumpType;
    }

    public void setSignPopUpStatus(boolean signPopUpStatus) {
        this.signPopUpStatus = signPopUpStatus;
    }
}
