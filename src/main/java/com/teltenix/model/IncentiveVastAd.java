package com.teltenix.model;

/**
 * An incentive (reward) ad of a VAST schedule: besides the common ad fields, the entrance it is
 * offered at and its icon.
 */
public class IncentiveVastAd extends VASTAd {
    private String entrance;
    private String icon;

    public String getEntrance() {
        return entrance;
    }

    public void setEntryce(String entrance) {
        this.entrance = entrance;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
