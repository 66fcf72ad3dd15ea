/*
 * Holds public placement fields, plus a Base64 string that getCommercialAdTransMessage decodes
 * into bytes on first use.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

import android.util.Base64;

public class TransAdInfo extends BaseEntity {
    public int adMode;
    public String id;
    public String adPosId;
    public int ecpm;
    public String adModuleId;
    public int pos;
    //透传数据推广信息
    public byte[] commercialAdTransMessage;
    public String adTransparentByteArray;


    public byte[] getCommercialAdTransMessage() {
        // Decodes only while the cached bytes are null; after that, later changes to
        // adTransparentByteArray are ignored.
        if (adTransparentByteArray != null && commercialAdTransMessage == null) {
            commercialAdTransMessage = Base64.decode(adTransparentByteArray, Base64.DEFAULT);
        }

        return commercialAdTransMessage;
    }
}
