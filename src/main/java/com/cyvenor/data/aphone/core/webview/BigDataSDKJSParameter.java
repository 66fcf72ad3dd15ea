package com.cyvenor.data.aphone.core.webview;

import java.io.Serializable;

/**
 * Report fields that a web page hands to the big-data SDK through its JS bridge (pv, click and
 * sctr events). Plain text values, copied as they came; a field the page did not send is null.
 */
public class BigDataSDKJSParameter implements Serializable {
    private static final long serialVersionUID = 1L;

    public String abroad;
    public String addr;
    public String bid;
    public String ch;
    public String cntp;
    public String cont;
    public String dc;
    public String did;
    public String direct;
    public String label;
    public String lastp;
    public String lob;
    public String mod;
    public String pix;
    public String pref;
    public String ref;
    public String sessionid;
    public String suuid;
    public String termid;
    public String time;
    public String url;
    public String uuid;
    public String uvip;
    public String ver;
    public String vid;

    @Override
    public String toString() {
        return "BigDataSDKJSParameter{"
                + "abroad=" + abroad
                + ", addr=" + addr
                + ", bid=" + bid
                + ", ch=" + ch
                + ", cntp=" + cntp
                + ", cont=" + cont
                + ", dc=" + dc
                + ", did=" + did
                + ", direct=" + direct
                + ", label=" + label
                + ", lastp=" + lastp
                + ", lob=" + lob
                + ", mod=" + mod
                + ", pix=" + pix
                + ", pref=" + pref
                + ", ref=" + ref
                + ", sessionid=" + sessionid
                + ", suuid=" + suuid
                + ", termid=" + termid
                + ", time=" + time
                + ", url=" + url
                + ", uuid=" + uuid
                + ", uvip=" + uvip
                + ", ver=" + ver
                + ", vid=" + vid
                + "}";
    }
}
