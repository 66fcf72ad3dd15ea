/*
 * Holds a reply made of a message id, system time, message text, extra parameters, a result code,
 * a description, an order status and a pc id, all as Strings. No field has an initializer, so each
 * getter returns null until its setter runs. toString lists all eight fields in declaration order.
 */
package com.cyvenor.downloader.free.bean.response;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.io.Serializable;

public class PcIDRep implements JsonInterface, Serializable {


    private String msgId;
    private String systemTime;
    private String message;
    private String expandParams;
    private String resultcode;
    private String desc;
    private String orderStatus;
    private String pcId;

    /**
     * The accessor name getDec does not match the field desc it returns; setDec is its matching
     * writer.
     */
    public String getDec() {
        return desc;
    }

    public String getExpandParams() {
        return expandParams;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPcId() {
        return pcId;
    }

    /**
     * getResultCode and setResultCode map to the lower-case field resultcode, and toString prints
     * the key as resultcode.
     */
    public String getResultCode() {
        return resultcode;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setDec(String value) {
        desc = value;
    }

    public void setExpandParams(String value) {
        expandParams = value;
    }

    public void setMessage(String value) {
        message = value;
    }

    public void setMsgId(String value) {
        msgId = value;
    }

    public void setOrderStatus(String value) {
        orderStatus = value;
    }

    public void setPcId(String value) {
        pcId = value;
    }

    public void setResultCode(String value) {
        resultcode = value;
    }

    public void setSystemTime(String value) {
        systemTime = value;
    }

    @Override
    public String toString() {
        // Unset fields append as the text null inside quotes, so a fresh object begins
        // {"msgId":"null". Each value is copied in verbatim.
        StringBuilder source = new StringBuilder();
        source.append("{");
        source.append("\"msgId\":" + "\"");
        source.append(msgId);
        source.append("\", ");
        source.append("\"systemTime\":" + "\"");
        source.append(systemTime);
        source.append("\", ");
        source.append("\"message\":" + "\"");
        source.append(message);
        source.append("\", ");
        source.append("\"expandParams\":" + "\"");
        source.append(expandParams);
        source.append("\", ");
        source.append("\"resultcode\":" + "\"");
        source.append(resultcode);
        source.append("\", ");
        source.append("\"desc\":" + "\"");
        source.append(desc);
        source.append("\", ");
        source.append("\"orderStatus\":" + "\"");
        source.append(orderStatus);
        source.append("\", ");
        source.append("\"pcId\":" + "\"");
        source.append(pcId);
        // The last pair takes no trailing comma.
        source.append("\"");
        source.append("}");
        return source.toString();
    }
}
