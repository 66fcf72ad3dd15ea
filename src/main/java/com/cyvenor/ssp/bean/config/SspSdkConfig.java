/*
 * Holds the SDK configuration as parsed from JSON, with field names acting as the keys under
 * default Gson naming, since none carry @SerializedName. Almost all accessors are plain reads and
 * writes. getReportH5 is the one that transforms: it decrypts the stored text with Xxtea and a
 * fixed key literal, then substitutes the __ABROAD__ placeholder. Server domain names sit apart in
 * the nested DomainConfig object reached through getGlobalConf.
 */
package com.cyvenor.ssp.bean.config;

import com.rallerel.imgo.b.PlaySettings;
import com.cyvenor.irouting.net.HttpInterface.JsonInterface;
import com.cyvenor.ssp.util.Xxtea;

public class SspSdkConfig implements JsonInterface {

    /**
     * Every field is private and has a getter and setter pair; renaming a field changes the JSON
     * key it binds to, because no annotation pins the name.
     */
    private String cxid;
    private String downloadUrlHls;
    private String downloadUrlMp4;
    private String pdata;
    /**
     * Stored encrypted as received; setReportH5 keeps its argument unchanged, so it must be given
     * ciphertext.
     */
    private String reportH5;
    private String rtype;
    private int cardInfMerge;
    private int detailInfMerge;

    /**
     * Kept as a raw string; this class does not parse it further.
     */
    private String downloadServerConfig;

    /**
     * Null when the key is absent, so callers of getGlobalConf must check before reading its
     * domain fields.
     */
    private DomainConfig globalConf;

    private int immersionInfMerge;
    private int lmFrontPid;
    private int maxDownloadTaskNum;
    private int maxOfflineDownloadSpeedKB;
    private int qmSdk;
    private int render;
    /**
     * The explicit 0 equals the Java default, so the value is 0 whenever the key is missing.
     */
    private int saveBreakPoint = 0;
    private int showLoading;
    /**
     * The only long field; the other numeric settings are int, and each reads as 0 when missing.
     */
    private long loadingTime;
    private String loadingIcon;
    private String loadingTitle;
    private int status;
    private int supportVip;
    private String tokenA;
    private String vipVideoHint;
    private int vodInfMerge;
    private int vodSoundOff;



    /**
     * Each retry count is paired with its own domain string, one pair for api and one for cp; the
     * class itself never combines them.
     */
    private String apiRetryDomain;
    private int apiRetry;
    private String cpRetryDomain;
    private int cpRetry;



    public int getApiRetry() {
        return apiRetry;
    }

    public String getApiRetryDomain() {
        return apiRetryDomain;
    }

    /**
     * The merge flags, like the other int settings here, are returned as parsed, with no range
     * check and no default beyond 0.
     */
    public int getCardInfMerge() {
        return cardInfMerge;
    }

    public int getCpRetry() {
        return cpRetry;
    }

    public String getCpRetryDomain() {
        return cpRetryDomain;
    }

    public String getCxid() {
        return cxid;
    }

    public int getDetailInfMerge() {
        return detailInfMerge;
    }

    public String getDownloadServerConfig() {
        return downloadServerConfig;
    }

    public String getDownloadUrlHls() {
        return downloadUrlHls;
    }

    public String getDownloadUrlMp4() {
        return downloadUrlMp4;
    }

    public DomainConfig getGlobalConf() {
        return globalConf;
    }

    public int getImmersionInfMerge() {
        return immersionInfMerge;
    }

    public int getLmFrontPid() {
        return lmFrontPid;
    }

    public String getLoadingIcon() {
        return loadingIcon;
    }

    public long getLoadingTime() {
        return loadingTime;
    }

    public String getLoadingTitle() {
        return loadingTitle;
    }

    public int getMaxDownloadTaskNum() {
        return maxDownloadTaskNum;
    }

    public int getMaxOfflineDownloadSpeedKB() {
        return maxOfflineDownloadSpeedKB;
    }

    public String getPdata() {
        return pdata;
    }

    public int getQmSdk() {
        return qmSdk;
    }

    public int getRender() {
        return render;
    }

    public String getReportH5() {
        // Decrypts on each call with no caching. The decrypted text must be non-null because
        // replace is applied directly, and the substitute comes from PlaySettings.getLevelText at
        // call time.
        return Xxtea.decryptString(reportH5,"SCHEMA_CIPHER_KEY").replace("__ABROAD__",PlaySettings.getLevelText());
    }

    public String getRtype() {
        return rtype;
    }

    public int getSaveBreakPoint() {
        return saveBreakPoint;
    }

    public int getShowLoading() {
        return showLoading;
    }

    public int getStatus() {
        return status;
    }

    public int getSupportVip() {
        return supportVip;
    }

    public String getTokenA() {
        return tokenA;
    }

    public String getVipVideoHint() {
        return vipVideoHint;
    }

    public int getVodInfMerge() {
        return vodInfMerge;
    }

    public int getVodSoundOff() {
        return vodSoundOff;
    }

    public void setApiRetry(int apiRetry) {
        this.apiRetry = apiRetry;
    }

    public void setApiRetryDomain(String apiRetryDomain) {
        this.apiRetryDomain = apiRetryDomain;
    }

    public void setCardInfMerge(int cardInfMerge) {
        this.cardInfMerge = cardInfMerge;
    }

    public void setCpRetry(int cpRetry) {
        this.cpRetry = cpRetry;
    }

    public void setCpRetryDomain(String cpRetryDomain) {
        this.cpRetryDomain = cpRetryDomain;
    }

    public void setCxid(String cxid) {
        this.cxid = cxid;
    }

    public void setDetailInfMerge(int detailInfMerge) {
        this.detailInfMerge = detailInfMerge;
    }

    public void setDownloadServerConfig(String downloadServerConfig) {
        this.downloadServerConfig = downloadServerConfig;
    }

    public void setDownloadUrlHls(String downloadUrlHls) {
        this.downloadUrlHls = downloadUrlHls;
    }

    public void setDownloadUrlMp4(String downloadUrlMp4) {
        this.downloadUrlMp4 = downloadUrlMp4;
    }

    public void setGlobalConf(DomainConfig globalConf) {
        this.globalConf = globalConf;
    }

    public void setImmersionInfMerge(int immersionInfMerge) {
        this.immersionInfMerge = immersionInfMerge;
    }

    public void setLmFrontPid(int lmFrontPid) {
        this.lmFrontPid = lmFrontPid;
    }

    public void setLoadingIcon(String loadingIcon) {
        this.loadingIcon = loadingIcon;
    }

    public void setLoadingTime(long loadingTime) {
        this.loadingTime = loadingTime;
    }

    public void setLoadingTitle(String loadingTitle) {
        this.loadingTitle = loadingTitle;
    }

    public void setMaxDownloadTaskNum(int maxDownloadTaskNum) {
        this.maxDownloadTaskNum = maxDownloadTaskNum;
    }

    public void setMaxOfflineDownloadSpeedKB(int maxOfflineDownloadSpeedKB) {
        this.maxOfflineDownloadSpeedKB = maxOfflineDownloadSpeedKB;
    }

    public void setPdata(String pdata) {
        this.pdata = pdata;
    }

    public void setQmSdk(int qmSdk) {
        this.qmSdk = qmSdk;
    }

    public void setRender(int render) {
        this.render = render;
    }

    public void setReportH5(String reportH5) {
        this.reportH5 = reportH5;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public void setSaveBreakPoint(int saveBreakPoint) {
        this.saveBreakPoint = saveBreakPoint;
    }

    public void setShowLoading(int showLoading) {
        this.showLoading = showLoading;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupportVip(int supportVip) {
        this.supportVip = supportVip;
    }

    public void setTokenA(String tokenA) {
        this.tokenA = tokenA;
    }

    public void setVipVideoHint(String vipVideoHint) {
        this.vipVideoHint = vipVideoHint;
    }

    public void setVodInfMerge(int vodInfMerge) {
        this.vodInfMerge = vodInfMerge;
    }

    public void setVodSoundOff(int vodSoundOff) {
        this.vodSoundOff = vodSoundOff;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing SspSdkConfig. Its
     * twelve public domain strings have no accessors, are read and written directly, and stay null
     * for any key the JSON leaves out.
     */
    public class DomainConfig implements JsonInterface {

        public String apiDomain;
        public String apperrLogDomain;
        public String bzDomain;
        public String cpDomain;
        public String dataDomain;
        public String dsunDomain;
        public String getTokenDomain;
        public String guidDomain;
        public String playLogDomain;
        public String retryDomain;
        public String supportDomain;
        public String v2LogDomain;

    }
}
