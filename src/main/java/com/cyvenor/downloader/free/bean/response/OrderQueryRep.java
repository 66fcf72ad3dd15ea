/*
 * Holds one order record of the shape shown in the field comment: user and provider ids, order,
 * cancel and end times, channel, region, type and status, plus video id, update time, device id,
 * tips, a list of definitions and a subtitle. Every String field starts as an empty string, so its
 * getter returns "" rather than null unless a setter stores null; only the definition list starts
 * null. Each accessor reads or replaces a single field, and toString renders every field for logs.
 */
package com.cyvenor.downloader.free.bean.response;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderQueryRep implements JsonInterface, Serializable
{
    /**
     [
     {
     "userid":"xxxxxx",                                  //用户id
     "cpid":"xxxxxx",                                   //主体id
     "spid":"1",
     "ordertime":"20151201121200",         //订购时间
     "canceltime":"0",                           //退订时间
     "endtime":"20151230121200",              //会员到期时间
     "channel":"104",                           //末尾00表示总订购，01表示p2p，02表示点播
     "province":"beijing",                        //省份，可能为空
     "area":"beijing",                           //地区，可能为空
     "ordertype":"12",
     "orderstatus":"12"
     }
     ]
     */
    private String userid = "";
    private String cpid = "";
    private String spid = "";
    private String ordertime = "";
    private String canceltime = "";
    private String endtime = "";
    private String channel = "";
    private String province = "";
    private String area = "";
    private String ordertype = "";
    private String orderstatus = "";
    private String videoid = "";

    /**
     * Returns last_updated even though its field is declared further down. All instance
     * initializers run at construction, so this returns "" on a fresh object.
     */
    public String getLast_updated()
    {
        return last_updated;
    }

    public String getDevid()
    {
        return devid;
    }

    public String getTips()
    {
        return tips;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this object. It
     * is null until setDefinition is called.
     */
    public ArrayList<String> getDefinition()
    {
        return definition;
    }

    private String last_updated = "";
    private String devid = "";
    private String tips = "";
    /**
     * Unlike the String fields, this starts null, so callers must check it before iterating.
     */
    private ArrayList<String> definition = null;

    public String getSubtitle()
    {
        return subtitle;
    }

    private String subtitle = "";

    /**
     * videoid does not appear in the sample shape above, but toString includes it like the rest.
     */
    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public void setTips(String tips)
    {
        this.tips = tips;
    }

    public void setLast_updated(String last_updated)
    {
        this.last_updated = last_updated;
    }

    public void setDevid(String devid)
    {
        this.devid = devid;
    }

    /**
     * Keeps the caller's list as-is without copying, so later edits to that list show through
     * getDefinition and toString.
     */
    public void setDefinition(ArrayList<String> definition)
    {
        this.definition = definition;
    }

    public String getUserid()
    {
        return userid;
    }

    public String getCpid()
    {
        return cpid;
    }

    public String getSpid()
    {
        return spid;
    }

    public String getOrdertime()
    {
        return ordertime;
    }

    public String getCanceltime()
    {
        return canceltime;
    }

    public String getEndtime()
    {
        return endtime;
    }

    public String getChannel()
    {
        return channel;
    }

    public String getProvince()
    {
        return province;
    }

    public String getArea()
    {
        return area;
    }

    public String getOrdertype()
    {
        return ordertype;
    }

    public String getOrderstatus()
    {
        return orderstatus;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }

    public void setCpid(String cpid)
    {
        this.cpid = cpid;
    }

    public void setSpid(String spid)
    {
        this.spid = spid;
    }

    public void setOrdertime(String ordertime)
    {
        this.ordertime = ordertime;
    }

    public void setCanceltime(String canceltime)
    {
        this.canceltime = canceltime;
    }

    public void setEndtime(String endtime)
    {
        this.endtime = endtime;
    }

    public void setChannel(String channel)
    {
        this.channel = channel;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    public void setArea(String area)
    {
        this.area = area;
    }

    public void setOrdertype(String ordertype)
    {
        this.ordertype = ordertype;
    }

    public void setOrderstatus(String orderstatus)
    {
        this.orderstatus = orderstatus;
    }

    public String getVideoid()
    {
        return videoid;
    }

    public void setVideoid(String videoid)
    {
        this.videoid = videoid;
    }

    @Override
    public String toString()
    {
        // Renders every field as a "name":"value" pair in declaration order and appends each value
        // verbatim. A fresh object prints "userid":"" for the empty defaults.
        StringBuilder rep = new StringBuilder();
        rep.append("{");
        rep.append("\"userid\":" + "\"");
        rep.append(userid);
        // The closing quote plus comma and space ends this value and separates the next pair. Only
        // the final subtitle pair omits the comma.
        rep.append("\", ");

        rep.append("\"cpid\":" + "\"");
        rep.append(cpid);
        rep.append("\", ");

        rep.append("\"spid\":" + "\"");
        rep.append(spid);
        rep.append("\", ");

        rep.append("\"ordertime\":" + "\"");
        rep.append(ordertime);
        rep.append("\", ");

        rep.append("\"canceltime\":" + "\"");
        rep.append(canceltime);
        rep.append("\", ");

        rep.append("\"endtime\":" + "\"");
        rep.append(endtime);
        rep.append("\", ");

        rep.append("\"channel\":" + "\"");
        rep.append(channel);
        rep.append("\", ");

        rep.append("\"province\":" + "\"");
        rep.append(province);
        rep.append("\", ");

        rep.append("\"area\":" + "\"");
        rep.append(area);
        rep.append("\", ");

        rep.append("\"ordertype\":" + "\"");
        rep.append(ordertype);
        rep.append("\", ");

        rep.append("\"orderstatus\":" + "\"");
        rep.append(orderstatus);
        rep.append("\", ");

        rep.append("\"videoid\":" + "\"");
        rep.append(videoid);
        rep.append("\", ");

        rep.append("\"last_updated\":" + "\"");
        rep.append(last_updated);
        rep.append("\", ");

        rep.append("\"devid\":" + "\"");
        rep.append(devid);
        rep.append("\", ");

        rep.append("\"tips\":" + "\"");
        rep.append(tips);
        rep.append("\", ");

        rep.append("\"defintion\":" + "\"");
        // The null check keeps definition.toString() from being called on null, so a null list
        // prints as the text null. A list holding a and b prints as [a, b].
        rep.append(definition == null ? definition : definition.toString());
        rep.append("\", ");

        rep.append("\"subtitle\":" + "\"");
        rep.append(subtitle);
        // The last value gets only its closing quote before the brace.
        rep.append("\"");
        rep.append("}");
        return rep.toString();
    }
}
