/*
 * Collects device and app properties as public string fields that callers assign directly; only
 * osType has a starting value, "android". It implements JsonBean and Serializable for JSON and
 * serialized transfer, and toString renders every field as name='value' pairs in a fixed order.
 */
package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;

public class InteractDeviceInfo implements JsonBean, Serializable {
    public String aver;
    public String androidid;
    public String appVersion;
    public String brand;
    public String carrier;
    public String ch;
    public String channel;
    public String did;
    public String isNightSkin;
    public String mf;
    public String mod;
    public String model;
    public String net;
    public String network;
    public String oaid;
    public String os;
    /**
     * The only field with a default; every other field stays null until assigned.
     */
    public String osType = "android";
    public String osVersion;
    public String pkgch;
    public String sver;
    public String version;

    @Override
    public String toString() {
        // Lists all 21 fields; an unassigned field prints as the text null inside its quotes.
        return "InteractDeviceInfo{brand='" + this.brand + "', did='" + this.did + "', os='" + this.os + "', version='" + this.version + "', model='" + this.model + "', mf='" + this.mf + "', osType='" + this.osType + "', osVersion='" + this.osVersion + "', appVersion='" + this.appVersion + "', net='" + this.net + "', oaid='" + this.oaid + "', mod='" + this.mod + "', channel='" + this.channel + "', carrier='" + this.carrier + "', androidid='" + this.androidid + "', network='" + this.network + "', pkgch='" + this.pkgch + "', ch='" + this.ch + "', sver='" + this.sver + "', aver='" + this.aver + "', isNightSkin='" + this.isNightSkin + "'}";
    }
}
