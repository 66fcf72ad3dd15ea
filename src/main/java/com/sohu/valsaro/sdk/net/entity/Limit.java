/*
 * Carries network-restriction values named by the string constants, each stored in an int behind a
 * getter and setter with no range checks.
 */
package com.sohu.valsaro.sdk.net.entity;

public class Limit {

    /* json字段 */
    /** 使用移动数据网络是否收费 **/
    public static final String THIRDG = "thirdg";
    /** 接口是否支持返回判断当前网络运营商 **/
    public static final String AREACODE = "areacode";
    /** 接口是否支持返回判断当前网络城市 **/
    public static final String AREACITY = "areacity";
    /** IP限制 **/
    public static final String IPLIMIT = "iplimit";

    /* java字段 */
    private int iplimit = 0;
    /**
     * Defaults differ per field: iplimit starts at 0, thirdg at 1, and areacode and areacity at
     * -1, so an unset thirdg reads as 1 rather than 0.
     */
    private int thirdg = 1;
    private int areacode = -1;
    private int areacity = -1;

    public int getAreacity() {
        return areacity;
    }

    public int getAreacode() {
        return areacode;
    }

    public int getIplimit() {
        return iplimit;
    }

    public int getThirdg() {
        return thirdg;
    }

    public void setAreacity(int areacity) {
        this.areacity = areacity;
    }

    public void setAreacode(int areacode) {
        this.areacode = areacode;
    }

    public void setIplimit(int iplimit) {
        this.iplimit = iplimit;
    }

    public void setThirdg(int thirdg) {
        this.thirdg = thirdg;
    }
}
