/*
 * Plain holder for a result code, a number of open days and a VIP type string, with the same
 * fields as PrivaRiaEntity but in a flat shape with no nested object.
 */
package com.heytap.longvideo.framework.pay.webservice.bean;

public class InterestsPrivaRiaEntity {
    private int openDays;
    private int result;
    private String vipType;
    public int getOpenDays() {
        return openDays;
    }
    public int getResult() {
        return result;
    }
    public String getVipType() {
        return vipType;
    }
    public void setOpenDays(int openDays) {
        this.openDays = openDays;
    }
    public void setResult(int result) {
        this.result = result;
    }
    public void setVipType(String vipType) {
        this.vipType = vipType;
    }


}
