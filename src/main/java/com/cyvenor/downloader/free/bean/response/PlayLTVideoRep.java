/*
 * Holds the reply to an online play request: a playback address, two flags, a display name and a
 * detail link. All five are Strings that start empty, each with a paired getter and setter, and
 * toString renders them for logs.
 */
package com.cyvenor.downloader.free.bean.response;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.io.Serializable;

/**
 * 类说明：在线播放视频(validate方式)
 * 应答内容
 */
public class PlayLTVideoRep implements JsonInterface, Serializable
{
    //播放地址
    private String url = "";

    //是否视频，可选值0或者1，是或者否有版权
    private String isvideo = "";

    //是否超过并发限制帐号：1表示超过，0表示否
    private String overstep = "";

    //运营商名字
    private String icon = "";

    //运营商详情展示url
    private String descurl = "";

    //region getter and setter
    public String getDescurl() {
        return descurl;
    }

    /**
     * Setters store whatever they receive, null included, and a stored null then prints as null in
     * toString.
     */
    public void setDescurl(String descurl) {
        this.descurl = descurl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(String isvideo) {
        this.isvideo = isvideo;
    }

    public String getOverstep() {
        return overstep;
    }

    public void setOverstep(String overstep) {
        this.overstep = overstep;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    //endregion


    @Override
    public String toString()
    {
        // Renders url, isvideo, overstep, icon and descurl as quoted pairs. On a fresh object
        // every value is empty, giving {"url":"", and so on.
        StringBuilder rep = new StringBuilder();
        rep.append("{");
        rep.append("\"url\":" + "\"");
        rep.append(url);
        rep.append("\", ");

        rep.append("\"isvideo\":" + "\"");
        rep.append(isvideo);
        rep.append("\", ");

        rep.append("\"overstep\":" + "\"");
        rep.append(overstep);
        rep.append("\", ");

        rep.append("\"icon\":" + "\"");
        rep.append(icon);
        rep.append("\", ");

        rep.append("\"descurl\":" + "\"");
        rep.append(descurl);
        // The last pair omits the comma, so the output ends with a quote and a closing brace.
        rep.append("\"");
        rep.append("}");
        return rep.toString();
    }
}
