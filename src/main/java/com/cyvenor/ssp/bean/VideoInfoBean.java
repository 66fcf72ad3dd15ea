/*
 * Holds one video entry mapped from JSON by Gson, with each field pinned to its wire key by
 * @SerializedName. Most getters return the stored value untouched. The two exceptions,
 * getIntactSchema and getReportH5, decrypt the stored text with Xxtea and a fixed key literal each
 * time they are called, and getReportH5 also fills in a placeholder. getIntactSchemaV2 returns the
 * undecrypted form. A local exposure flag, not bound to any annotated key, can only be switched on
 * through setExposed and read through hasExposed.
 */
package com.cyvenor.ssp.bean;

import com.google.gson.annotations.SerializedName;
import com.rallerel.imgo.b.PlaySettings;
import com.cyvenor.irouting.net.HttpInterface.JsonInterface;
import com.cyvenor.ssp.util.Xxtea;

public class VideoInfoBean implements JsonInterface {

    /**
     * The annotation names match the field names, so their main effect is to keep the JSON keys
     * fixed if a field is renamed.
     */
    @SerializedName("clipName")
    private String clipName;

    /**
     * The int fields here, duration, hasClip, isPay and schemaHint, read as 0 when their key is
     * missing from the JSON.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("fdParams")
    private String fdParams;

    @SerializedName("hasClip")
    private int hasClip;

    @SerializedName("imgX")
    private String imgX;

    @SerializedName("imgY")
    private String imgY;

    @SerializedName("intactImgX")
    private String intactImgX;

    @SerializedName("intactImgY")
    private String intactImgY;

    /**
     * Kept in encrypted form as received; setIntactSchema stores its argument as is, so callers
     * must pass ciphertext for getIntactSchema to decrypt it.
     */
    @SerializedName("intactSchema")
    private String intactSchema;

    @SerializedName("intactTitle")
    private String intactTitle;

    @SerializedName("intactVcode")
    private String intactVcode;

    @SerializedName("isPay")
    private int isPay;

    @SerializedName("mgDownloadH5")
    private String mgDownloadH5;

    @SerializedName("previewVcode")
    private String previewVcode;

    @SerializedName("releaseTime")
    private String releaseTime;

    /**
     * Also stored encrypted; only getReportH5 decrypts it.
     */
    @SerializedName("reportH5")
    private String reportH5;

    @SerializedName("schemaHint")
    private int schemaHint;

    @SerializedName("shortType")
    private String shortType;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("title")
    private String title;

    @SerializedName("ugcName")
    private String ugcName;

    @SerializedName("vcode")
    private String vcode;

    @SerializedName("year")
    private String year;

    /**
     * Starts false and is only ever set to true; no method clears it. It is not transient and not
     * annotated, so under default Gson settings it is still mapped under its own name.
     */
    private boolean alreadyExposed = false;

    public String getClipName() {
        return clipName;
    }

    public int getDuration() {
        return duration;
    }

    public String getFdParams() {
        return fdParams;
    }

    public int getHasClip() {
        return hasClip;
    }

    public String getImgX() {
        return imgX;
    }

    public String getImgY() {
        return imgY;
    }

    public String getIntactImgX() {
        return intactImgX;
    }

    public String getIntactImgY() {
        return intactImgY;
    }

    public String getIntactSchema() {
        // Decryption runs on every call and nothing is cached, so repeated reads cost a full
        // decrypt each time.
        return Xxtea.decryptString(intactSchema, "SCHEMA_CIPHER_KEY");
    }

    public String getIntactSchemaV2() {
        return intactSchema;
    }

    public String getIntactTitle() {
        return intactTitle;
    }

    public String getIntactVcode() {
        return intactVcode;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getMgDownloadH5() {
        return mgDownloadH5;
    }

    public String getPreviewVcode() {
        return previewVcode;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    // 復号したリンクの __ABROAD__ を実際の値に置き換えます。
    public String getReportH5() {
        // The decrypted text must be non-null since replace is called on it directly; the
        // substituted value is fetched from PlaySettings.getLevelText on each call, not stored.
        return Xxtea.decryptString(reportH5, "SCHEMA_CIPHER_KEY").replace("__ABROAD__", PlaySettings.getLevelText());
    }

    public int getSchemaHint() {
        return schemaHint;
    }

    public String getShortType() {
        return shortType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUgcName() {
        return ugcName;
    }

    public String getVcode() {
        return vcode;
    }

    public String getYear() {
        return year;
    }

    public boolean hasExposed() {
        return alreadyExposed;
    }

    public void setClipName(String clipName) {
        this.clipName = clipName;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * One-way: once marked, the entry reports hasExposed as true for the rest of its life.
     */
    public void setExposed() {
        this.alreadyExposed = true;
    }

    public void setFdParams(String fdParams) {
        this.fdParams = fdParams;
    }

    public void setHasClip(int hasClip) {
        this.hasClip = hasClip;
    }

    public void setImgX(String imgX) {
        this.imgX = imgX;
    }

    public void setImgY(String imgY) {
        this.imgY = imgY;
    }

    public void setIntactImgX(String intactImgX) {
        this.intactImgX = intactImgX;
    }

    public void setIntactImgY(String intactImgY) {
        this.intactImgY = intactImgY;
    }

    public void setIntactSchema(String intactSchema) {
        this.intactSchema = intactSchema;
    }

    public void setIntactTitle(String intactTitle) {
        this.intactTitle = intactTitle;
    }

    public void setIntactVcode(String intactVcode) {
        this.intactVcode = intactVcode;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setMgDownloadH5(String mgDownloadH5) {
        this.mgDownloadH5 = mgDownloadH5;
    }

    public void setPreviewVcode(String previewVcode) {
        this.previewVcode = previewVcode;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setReportH5(String reportH5) {
        this.reportH5 = reportH5;
    }

    public void setSchemaHint(int schemaHint) {
        this.schemaHint = schemaHint;
    }

    public void setShortType(String shortType) {
        this.shortType = shortType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUgcName(String ugcName) {
        this.ugcName = ugcName;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setYear(String year) {
        this.year = year;
    }


}
