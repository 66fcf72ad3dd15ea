/*
 * Public record of one third-party SDK request: the target URL, the server request time, total and
 * render cost, and a reported flag; toString joins them into one labeled line.
 */
package com.teltenix.net.bean;

/**
 * 第三方SDK
 */
public class ThirdSdkCostItem {

    public boolean reported = false;
    public long  serRequestTime;//从后台即将发过来
    public String  thirdUrl;//请求的第三方URL
    public long  thirdSdkCostTime;//请求三方的总耗时 (rep_time + render_time)
    public long renderCostTime ; //渲染耗时

    @Override
    public String toString() {
        return  "+isReport ="+reported+
                " @mgSerRequestTime = "+serRequestTime +
                " @thirdUrl = "+thirdUrl+
                "  @thirdSdkCostTime ="+thirdSdkCostTime+
                "  @renderCostTime ="+renderCostTime;
    }
}
