package com.ixtavio.mobad.template.data;

/** An image of the ad: its address and the MD5 of its file (empty when not given). */
public class IconInfo {
    public String url;
    public String md5;
}
