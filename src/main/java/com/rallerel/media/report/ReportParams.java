package com.rallerel.media.report;

import android.content.Context;

import com.rallerel.imgo.util.AppInfo2;

import java.util.Map;
import java.util.UUID;

/**
 * The play report's parameters that a player view hands its media player: what is played (video
 * type, vid, definition, CDN address), how (proxy, render and enhance types, retries) and the
 * business fields that the report manager copies into its PV, VV, end and service events. Setters
 * return this, so a view can build one in a chain.
 */
public class ReportParams {

    /** What a player plays; the report's type tag is {@link #getVideoTypeStr}. */
    public enum VideoType {
        NONE, VOD, LIVE, LOCAL, AD_PRE, AD_MID, AD_BOOT, ALPHA_PLAY, HOME, HOME_PREVIEW, IMMERSIVE, INTERACTIVE
    }

    /** How the stream reaches the player; the report sends the ordinal. */
    public enum ProxyType {
        NO_PROXY, ONLY_P2P, LOCAL_PROXY, NOPROXY_DRM, P2P_DRM, UNICOM_DRM
    }

    /** How the last play ended: an inner retry, or a switch to another definition or source. */
    public static class End {
        public enum Target {
            NONE, CHANGE_DEFINITION, CHANGE_SOURCE
        }

        private boolean innerRetry;
        private Target target = Target.NONE;

        public boolean isInnerRetry() {
            return innerRetry;
        }

        public void setInnerRetry(boolean innerRetry) {
            this.innerRetry = innerRetry;
        }

        public Target getTarget() {
            return target;
        }

        public void setTarget(Target target) {
            this.target = target == null ? Target.NONE : target;
        }
    }

    /** The key lookup of an encrypted stream, reported with the error description. */
    public static class KeyInfo {
        public int keyInfoRet;
        public String keyinfoVid = "";
        public String keyinfoDef = "";
        public String keyinfoUrl = "";
        public String reqHttpCode = "";
        public String reqErrMsg = "";
        public int keyInfoSetLayer;
        public boolean keyInfoExist;
        public boolean keyInfoSet;
    }

    /** The DRM licence state of a protected stream. */
    public static class Drm {
        public String lic = "";
        public String firm = "";
        public String ec = "";
    }

    /** Values shared by every report of the process. */
    public static class GlobalSet {
        private static String sValidPackageNames = "";
        private static String sImgovsrDeviceInfo = "";

        public static String getsAppVersionName() {
            return AppInfo2.getVersionName();
        }

        public static String getsChannelId() {
            return AppInfo2.getChannel();
        }

        public static String getsValidPackageNames() {
            return sValidPackageNames;
        }

        public static String getImgovsrDeviceInfo() {
            return sImgovsrDeviceInfo;
        }
    }

    private VideoType videoType = VideoType.NONE;
    private ProxyType proxyType = ProxyType.NO_PROXY;
    private final End end = new End();
    private final KeyInfo keyInfo = new KeyInfo();
    private Drm drm;
    private String videoSession = "";
    private String vid = "";
    private String def = "";
    private String url = "";
    private String cdnip = "";
    private String cid = "";
    private String bsid = "";
    private String plid = "";
    private String istry = "";
    private String acp = "";
    private String refmdid = "";
    private String datano = "";
    private String abt = "";
    private String bdid = "";
    private String cpn = "";
    private String ap = "";
    private String switcher = "";
    private String submit = "";
    private String svds = "";
    private String vfps = "";
    private String localMd5 = "";
    private String remoteMd5 = "";
    private String downloadSDKVersion = "";
    private String encinfo = "";
    private String flowt = "";
    private String videoFileHash = "";
    private String playPreviewType = "";
    private String pay = "";
    private String fpid = "";
    private String fpn = "";
    private String fpa = "";
    private String isad = "";
    private String cf = "";
    private String exCommonFields = "";
    private Map<String, String> exServiceFields;
    private int retryIndex;
    private int caseType;
    private int sptp;
    private int p2ps;
    private int addrInfoInt;
    private int renderType;
    private int enhanceQualityType;
    private int lastErrorCodeExtra;
    private int isndn;
    private int renvtp;
    private int hasAd;
    private int svtp;
    private long leaveTimeS;

    public ReportParams() {
    }

    /** A copy, so a view's later changes do not reach a report already under way. */
    public ReportParams(ReportParams other) {
        if (other == null) {
            return;
        }
        videoType = other.videoType;
        proxyType = other.proxyType;
        end.innerRetry = other.end.innerRetry;
        end.target = other.end.target;
        keyInfo.keyInfoRet = other.keyInfo.keyInfoRet;
        keyInfo.keyinfoVid = other.keyInfo.keyinfoVid;
        keyInfo.keyinfoDef = other.keyInfo.keyinfoDef;
        keyInfo.keyinfoUrl = other.keyInfo.keyinfoUrl;
        keyInfo.reqHttpCode = other.keyInfo.reqHttpCode;
        keyInfo.reqErrMsg = other.keyInfo.reqErrMsg;
        keyInfo.keyInfoSetLayer = other.keyInfo.keyInfoSetLayer;
        keyInfo.keyInfoExist = other.keyInfo.keyInfoExist;
        keyInfo.keyInfoSet = other.keyInfo.keyInfoSet;
        if (other.drm != null) {
            drm = new Drm();
            drm.lic = other.drm.lic;
            drm.firm = other.drm.firm;
            drm.ec = other.drm.ec;
        }
        videoSession = other.videoSession;
        vid = other.vid;
        def = other.def;
        url = other.url;
        cdnip = other.cdnip;
        cid = other.cid;
        bsid = other.bsid;
        plid = other.plid;
        istry = other.istry;
        acp = other.acp;
        refmdid = other.refmdid;
        datano = other.datano;
        abt = other.abt;
        bdid = other.bdid;
        cpn = other.cpn;
        ap = other.ap;
        switcher = other.switcher;
        submit = other.submit;
        svds = other.svds;
        vfps = other.vfps;
        localMd5 = other.localMd5;
        remoteMd5 = other.remoteMd5;
        downloadSDKVersion = other.downloadSDKVersion;
        encinfo = other.encinfo;
        flowt = other.flowt;
        videoFileHash = other.videoFileHash;
        playPreviewType = other.playPreviewType;
        pay = other.pay;
        fpid = other.fpid;
        fpn = other.fpn;
        fpa = other.fpa;
        isad = other.isad;
        cf = other.cf;
        exCommonFields = other.exCommonFields;
        exServiceFields = other.exServiceFields;
        retryIndex = other.retryIndex;
        caseType = other.caseType;
        sptp = other.sptp;
        p2ps = other.p2ps;
        addrInfoInt = other.addrInfoInt;
        renderType = other.renderType;
        enhanceQualityType = other.enhanceQualityType;
        lastErrorCodeExtra = other.lastErrorCodeExtra;
        isndn = other.isndn;
        renvtp = other.renvtp;
        hasAd = other.hasAd;
        svtp = other.svtp;
        leaveTimeS = other.leaveTimeS;
    }

    /** A new play session id. */
    public static String createSessionID(Context context) {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The name a log tag carries for the type. */
    public static String getVideoTypeName(VideoType type) {
        return (type == null ? VideoType.NONE : type).name().toLowerCase(java.util.Locale.ROOT);
    }

    /** The report's type tag: 1 on demand, 2 live, 3 local, then the ad and preview kinds. */
    public static String getVideoTypeStr(VideoType type) {
        if (type == null) {
            return "0";
        }
        return String.valueOf(type.ordinal());
    }

    public VideoType getVideoType() {
        return videoType;
    }

    public ReportParams setVideoType(VideoType videoType) {
        this.videoType = videoType == null ? VideoType.NONE : videoType;
        return this;
    }

    public ProxyType getProxyType() {
        return proxyType;
    }

    public ReportParams setProxyType(ProxyType proxyType) {
        this.proxyType = proxyType == null ? ProxyType.NO_PROXY : proxyType;
        return this;
    }

    public boolean isP2p() {
        return proxyType == ProxyType.ONLY_P2P || proxyType == ProxyType.P2P_DRM;
    }

    public End getEnd() {
        return end;
    }

    public KeyInfo getKeyInfo() {
        return keyInfo;
    }

    public Drm getDrm() {
        return drm;
    }

    public String getVideoSession() {
        return videoSession;
    }

    public ReportParams setVideoSession(String videoSession) {
        this.videoSession = videoSession;
        return this;
    }

    public String getVid() {
        return vid;
    }

    public ReportParams setVid(String vid) {
        this.vid = vid;
        return this;
    }

    public String getDef() {
        return def;
    }

    public ReportParams setDef(String def) {
        this.def = def;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ReportParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getCdnip() {
        return cdnip;
    }

    public ReportParams setCdnip(String cdnip) {
        this.cdnip = cdnip;
        return this;
    }

    public String getCid() {
        return cid;
    }

    public ReportParams setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public String getBsid() {
        return bsid;
    }

    public ReportParams setBsid(String bsid) {
        this.bsid = bsid;
        return this;
    }

    public String getPlid() {
        return plid;
    }

    public ReportParams setPlid(String plid) {
        this.plid = plid;
        return this;
    }

    public String getIstry() {
        return istry;
    }

    public ReportParams setIstry(String istry) {
        this.istry = istry;
        return this;
    }

    public String getAcp() {
        return acp;
    }

    public ReportParams setAcp(String acp) {
        this.acp = acp;
        return this;
    }

    public String getRefmdid() {
        return refmdid;
    }

    public ReportParams setRefmdid(String refmdid) {
        this.refmdid = refmdid;
        return this;
    }

    public String getDatano() {
        return datano;
    }

    public ReportParams setDatano(String datano) {
        this.datano = datano;
        return this;
    }

    public String getAbt() {
        return abt;
    }

    public ReportParams setAbt(String abt) {
        this.abt = abt;
        return this;
    }

    public String getBdid() {
        return bdid;
    }

    public ReportParams setBdid(String bdid) {
        this.bdid = bdid;
        return this;
    }

    public String getCpn() {
        return cpn;
    }

    public ReportParams setCpn(String cpn) {
        this.cpn = cpn;
        return this;
    }

    public String getAp() {
        return ap;
    }

    public ReportParams setAp(String ap) {
        this.ap = ap;
        return this;
    }

    public String getSwitcher() {
        return switcher;
    }

    public ReportParams setSwitcher(String switcher) {
        this.switcher = switcher;
        return this;
    }

    public String getSubmit() {
        return submit;
    }

    public ReportParams setSubmit(String submit) {
        this.submit = submit;
        return this;
    }

    public String getSvds() {
        return svds;
    }

    public ReportParams setSvds(String svds) {
        this.svds = svds;
        return this;
    }

    public String getVfps() {
        return vfps;
    }

    public ReportParams setVfps(String vfps) {
        this.vfps = vfps;
        return this;
    }

    public int getRetryIndex() {
        return retryIndex;
    }

    public ReportParams setRetryIndex(int retryIndex) {
        this.retryIndex = retryIndex;
        return this;
    }

    public int getCaseType() {
        return caseType;
    }

    public ReportParams setCaseType(int caseType) {
        this.caseType = caseType;
        return this;
    }

    public int getSptp() {
        return sptp;
    }

    public ReportParams setSptp(int sptp) {
        this.sptp = sptp;
        return this;
    }

    public int getP2ps() {
        return p2ps;
    }

    public ReportParams setP2ps(int p2ps) {
        this.p2ps = p2ps;
        return this;
    }

    public int getAddrInfoInt() {
        return addrInfoInt;
    }

    public ReportParams setAddrInfoInt(int addrInfoInt) {
        this.addrInfoInt = addrInfoInt;
        return this;
    }

    public int getRenderType() {
        return renderType;
    }

    public ReportParams setRenderType(int renderType) {
        this.renderType = renderType;
        return this;
    }

    public int getEnhanceQualityType() {
        return enhanceQualityType;
    }

    public ReportParams setEnhanceQualityType(int enhanceQualityType) {
        this.enhanceQualityType = enhanceQualityType;
        return this;
    }

    public int getLastErrorCodeExtra() {
        return lastErrorCodeExtra;
    }

    public ReportParams setLastErrorCodeExtra(int lastErrorCodeExtra) {
        this.lastErrorCodeExtra = lastErrorCodeExtra;
        return this;
    }

    public long getLeaveTimeS() {
        return leaveTimeS;
    }

    public ReportParams setLeaveTimeS(long leaveTimeS) {
        this.leaveTimeS = leaveTimeS;
        return this;
    }

    public String getLocalMd5() {
        return localMd5;
    }

    public String getRemoteMd5() {
        return remoteMd5;
    }

    public String getDownloadSDKVersion() {
        return downloadSDKVersion;
    }

    public ReportParams setDownloadSDKVersion(String downloadSDKVersion) {
        this.downloadSDKVersion = downloadSDKVersion;
        return this;
    }

    public int getIsndn() {
        return isndn;
    }

    public int getRenvtp() {
        return renvtp;
    }

    public int getHasAd() {
        return hasAd;
    }

    public int getSvtp() {
        return svtp;
    }

    public String getEncinfo() {
        return encinfo;
    }

    public String getFlowt() {
        return flowt;
    }

    public String getVideoFileHash() {
        return videoFileHash;
    }

    public String getPlayPreviewType() {
        return playPreviewType;
    }

    public String getPay() {
        return pay;
    }

    public String getFpid() {
        return fpid;
    }

    public String getFpn() {
        return fpn;
    }

    public String getFpa() {
        return fpa;
    }

    public String getIsad() {
        return isad;
    }

    public String getCf() {
        return cf;
    }

    public String getExCommonFields() {
        return exCommonFields;
    }

    public Map<String, String> getExServiceFields() {
        return exServiceFields;
    }

    @Override
    public String toString() {
        return "ReportParams{videoType=" + videoType + ", proxyType=" + proxyType + ", vid=" + vid + ", def=" + def
                + ", cdnip=" + cdnip + ", session=" + videoSession + ", retry=" + retryIndex + "}";
    }
}
