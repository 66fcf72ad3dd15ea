/*
 * Holds one order record with the same fields as OrderQueryRep plus a mode map from String to
 * String, each reached through its own getter and setter. String fields start as empty strings and
 * both collection fields start null, so a newly built object reads "" from every String getter and
 * null from getDefinition and getMode. toString builds a quoted name-value listing of the record
 * for logs.
 */
package com.cyvenor.downloader.free.bean.response;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class OrderQueryV1Rep implements JsonInterface, Serializable {

    /**
     * [
     * {
     * "userid":"xxxxxx",                                  //用户id
     * "cpid":"xxxxxx",                                   //主体id
     * "spid":"1",
     * "ordertime":"20151201121200",         //订购时间
     * "canceltime":"0",                           //退订时间
     * "endtime":"20151230121200",              //会员到期时间
     * "channel":"104",                           //末尾00表示总订购，01表示p2p，02表示点播
     * "province":"beijing",                        //省份，可能为空
     * "area":"beijing",                           //地区，可能为空
     * "ordertype":"12",
     * "orderstatus":"12"
     * }
     * ]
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
    private String last_updated = "";
    private String devid = "";
    private String tips = "";
    /**
     * Starts null rather than empty, unlike the String fields, so readers of getDefinition need a
     * null check.
     */
    private ArrayList<String> definition = null;
    /**
     * Key-to-value map that stays null until setMode runs. No method other than setMode and
     * getMode reads or writes it.
     */
    private HashMap<String, String> mode = null;
    private String subtitle = "";

    /**
     * The no-argument constructor does nothing beyond the field initializers above, which give
     * every String its empty default.
     */
    public OrderQueryV1Rep() {
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public void setCanceltime(String canceltime) {
        this.canceltime = canceltime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public void setOrderstatus(String orderstatus) {
        this.orderstatus = orderstatus;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public void setLast_updated(String last_updated) {
        this.last_updated = last_updated;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here.
     */
    public void setDefinition(ArrayList<String> definition) {
        this.definition = definition;
    }

    /**
     * Like setDefinition, this keeps the map by reference, so edits the caller makes after the
     * call are visible through getMode.
     */
    public void setMode(HashMap<String, String> mode) {
        this.mode = mode;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUserid() {
        return userid;
    }

    public String getCpid() {
        return cpid;
    }

    public String getSpid() {
        return spid;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getCanceltime() {
        return canceltime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getChannel() {
        return channel;
    }

    public String getProvince() {
        return province;
    }

    public String getArea() {
        return area;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getLast_updated() {
        return last_updated;
    }

    public String getDevid() {
        return devid;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Hands out the internal list itself, so adding to it changes this object's state.
     */
    public ArrayList<String> getDefinition() {
        return definition;
    }

    /**
     * Returns the stored map or null, so callers that iterate it must handle the null default.
     */
    public HashMap<String, String> getMode() {
        return mode;
    }

    @Override
    public String toString() {
        // Writes fields userid through subtitle as "name":"value" pairs and appends each value
        // verbatim. An untouched object prints empty quotes for its String fields, such as
        // "userid":"".
        StringBuilder rep = new StringBuilder();
        rep.append("{");
        rep.append("\"userid\":" + "\"");
        rep.append(this.userid);
        // The closing quote is fused with the comma separator, so each pair ends the previous
        // value and the next pair can start directly.
        rep.append("\", ");
        rep.append("\"cpid\":" + "\"");
        rep.append(this.cpid);
        rep.append("\", ");
        rep.append("\"spid\":" + "\"");
        rep.append(this.spid);
        rep.append("\", ");
        rep.append("\"ordertime\":" + "\"");
        rep.append(this.ordertime);
        rep.append("\", ");
        rep.append("\"canceltime\":" + "\"");
        rep.append(this.canceltime);
        rep.append("\", ");
        rep.append("\"endtime\":" + "\"");
        rep.append(this.endtime);
        rep.append("\", ");
        rep.append("\"channel\":" + "\"");
        rep.append(this.channel);
        rep.append("\", ");
        rep.append("\"province\":" + "\"");
        rep.append(this.province);
        rep.append("\", ");
        rep.append("\"area\":" + "\"");
        rep.append(this.area);
        rep.append("\", ");
        rep.append("\"ordertype\":" + "\"");
        rep.append(this.ordertype);
        rep.append("\", ");
        rep.append("\"orderstatus\":" + "\"");
        rep.append(this.orderstatus);
        rep.append("\", ");
        rep.append("\"videoid\":" + "\"");
        rep.append(this.videoid);
        rep.append("\", ");
        rep.append("\"last_updated\":" + "\"");
        rep.append(this.last_updated);
        rep.append("\", ");
        rep.append("\"devid\":" + "\"");
        rep.append(this.devid);
        rep.append("\", ");
        rep.append("\"tips\":" + "\"");
        rep.append(this.tips);
        rep.append("\", ");
        rep.append("\"defintion\":" + "\"");
        // The null check keeps definition.toString() from being called on null, so a null list
        // appends as the text null. A list holding a and b appends as [a, b].
        rep.append(definition == null ? definition : definition.toString());
        rep.append("\", ");
        rep.append("\"subtitle\":" + "\"");
        rep.append(this.subtitle);
        // The final pair closes with a bare quote, so no trailing comma comes before the closing
        // brace.
        rep.append("\"");
        rep.append("}");
        return rep.toString();
    }
}
