package app.report;

import app.model.Joiner;
import app.player.core.MediaPlayerCore;
import app.player.core.PlayerBackend;
import app.player.dns.IpUtils;
import app.util.DeviceInfo2;
import app.util.HashUtil;
import app.util.Md5Utils;
import com.rallerel.imgo.log.NetworkUtils2;
import app.util.ReflectUtils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rallerel.media.config.NetPlayConfig;
import com.rallerel.media.drm.IDrmSession;
import com.rallerel.media.drm.MgtvDrmHelper;
import com.rallerel.media.global.Constants;
import com.rallerel.media.global.PlayerReferenceObserver;
import com.rallerel.media.p2p.P2pMgr;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.player.datasource.p2p.CdnM3u8Entity;
import com.rallerel.media.player.datasource.p2p.MGTVP2pDirectMediaDataSource;
import com.rallerel.media.player.helper.MediaCodecHelp;
import com.rallerel.media.player.libnative.IMGTVMediaDataSource;
import com.rallerel.media.player.libnative.ImgoMediaPlayerLib;
import com.rallerel.media.player.loader.ImgoLibLoader;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.pragma.PlayerConfig;
import com.rallerel.media.player.smooth.SmoothMediaSource;
import com.rallerel.media.player.utils.CodeUtil;
import com.rallerel.media.player.utils.StringUtil;
import com.rallerel.media.player.utils.SystemUtil;
import com.rallerel.media.player.utils.UrlUtil;
import com.rallerel.media.report.ReportParams;
import com.rallerel.media.report.entity.BufferEntity;
import com.rallerel.media.report.entity.CommonEntity;
import com.rallerel.media.report.entity.EndEntity;
import com.rallerel.media.report.entity.ErrorEntity;
import com.rallerel.media.report.entity.HeartBeatEntity;
import com.rallerel.media.report.entity.PVEntity;
import com.rallerel.media.report.entity.SeekEntity;
import com.rallerel.media.report.entity.ServiceEntity;
import com.rallerel.media.report.entity.VVEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ReportManager {
    public Context context;
    public MgtvMediaPlayer player;
    public int seekIndex; //拖动索引
    public int bufferIndex; //缓冲索引
    public ReportStatus currentStatus;
    public ReportParams reportParams; //上报参数信息
    public SmoothMediaSource smoothSource; //超高清源 切换上报的数据

    public Object syncLock = new Object();
    public boolean isSourceChange; //是否纯源切换产生的上报

    /**
     * 位播放起播开始时间
     */
    public long renderStartTime = -1;
    public long bufferStartTime = -1;
    public long seekStartTime = -1;

    public String playSessionUuid;

    public ReportManager(Context context, MgtvMediaPlayer player) {
        this(context, player, false);
    }
    public ReportManager(Context context, MgtvMediaPlayer player, boolean isSourceChange) {
        this.context = context;
        this.player = player;
        this.currentStatus = ReportStatus.NONE;
        this.isSourceChange = isSourceChange;
    }

    public void setSmoothSource(SmoothMediaSource source) {
        this.smoothSource = source;
    }

    public ReportManager(MgtvMediaPlayer player, boolean isSource) {
        this(player != null? player.getContext() : null, player, isSource);
    }

    public void reset() {
    }

    public void setReportParams(ReportParams reportParams) {
        this.reportParams = reportParams;
    }

    public String getPlaySessionUuid() {
        return playSessionUuid;
    }

    public void setPlaySessionUuid(String playSessionUuid) {
        this.playSessionUuid = playSessionUuid;
    }

    /**
     * 生成播放会话ID
     */
    public static String generateSessionId(Context context) {
        long seed = new Random().nextLong();
        String s = DeviceInfo2.getManufacturer() + DeviceInfo2.getModel() + seed;
        String s2 = StringUtil.trim(s);
        String s3 = s2 + System.currentTimeMillis();
        s = HashUtil.hash(s3);
        if (s == null || "".equals(s.trim())) {
            s = s2 + System.currentTimeMillis();
        }
        return s;
    }

    /**
     * 判断是否为重大错误
     */
    public static boolean isCriticalError(int what, int extra) {
        return (what == 300001 || what == 300002 ||
                what == 300003 || what == 300004
                || extra == 100911 || extra == 100910);
    }

    public static boolean isTimeoutError(int code, int extra) {
        boolean ret = isCriticalError(code, extra);
        ret = ret || MGTVP2pDirectMediaDataSource.isP2pDirectTimeoutError(code, extra);
        return ret;
    }

    public class ErrorInfo2 implements ReportExtra {
        public int errorCode;
        public int errorExtra;
        public ErrorEntity errorEntity;

        public ErrorInfo2(int c, int e, ErrorEntity entity) {
            this.errorCode = c;
            this.errorExtra = e;
            this.errorEntity = entity;
        }
    }

    public static final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");

    public final CommonEntity buildCommonEntity(Context context, ReportExtra reportExtra, String errStrNew) {
        CommonEntity entity = new CommonEntity();
        ServiceEntity serviceEntity = entity.service;
        //common
        if (playSessionUuid == null) {
            playSessionUuid = generateSessionId(this.context);
        }

        entity.psuuid = playSessionUuid;
        String strTemp = ReportParams.GlobalSet.getsAppVersionName();

        entity.aver = StringUtil.isEmpty(strTemp) ? DeviceInfo2.getVersionName(context) : strTemp;
        entity.time = String.valueOf(System.currentTimeMillis());
        entity.mod = DeviceInfo2.getModel();
        entity.mf = DeviceInfo2.getManufacturer();
        entity.net = NetworkUtils2.getNetworkType(context);
        entity.sver = DeviceInfo2.getOsRelease();
        entity.psdkv = DeviceInfo2.getSdkVersion();
        entity.logver = PlayerConfig.getLibFullVersion();

        entity.prst = NetPlayConfig.getPrst();

        if (DeviceInfo2.supportsHdr10(context)) {
            entity.pshdrt = "1"; //硬件支持
        } else {
            entity.pshdrt = "0" + (DeviceInfo2.supportsHdr10Plus(context) ? "1" : "0") +
                    (DeviceInfo2.supportsHdrVivid(context) ? "1" : "0") +
                    (DeviceInfo2.supportsDolbyVision(context) ? "1" : "0");
        }
        if (player != null) {
            entity.prottp = buildUrlTag(player.getPlayingUrl());
            entity.vtp = getVideoTypeTag(player.getVideoType()); //视频类型

            entity.sctp = String.valueOf(player.getDataSourceTypeOrdinal()); //数据源的类型
            entity.ptp = player.getPlayerType() == 0 ? "1" : "0";
            strTemp = entity.logver;
            strTemp += "_" + (player.getRetryLastErrorCode() != 0 ? player.getRetryLastErrorCode() + "" : ""); //重试的最后一次错误码
            strTemp += (reportParams != null ? "_" + reportParams.getAddrInfoInt() : "");
            entity.logver = strTemp;
            if (reportParams != null && reportParams.getVideoType() == ReportParams.VideoType.LOCAL) {
                    //下载SDK版本
                    entity.dnst =  reportParams.getDownloadSDKVersion();
            } else if (player != null) {
                //DNS解析类型
                entity.dnst = player.getMaxDnsType() + "";
            }
            if (player.getVideoType() == ReportParams.VideoType.HOME_PREVIEW || player.getVideoType() == ReportParams.VideoType.INTERACTIVE) {
                entity.s3 = player.getPlayerMode() + "";
            }
            serviceEntity.ct = String.valueOf(player.getCurrentPosition() / 1000);
            serviceEntity.et = String.valueOf(player.getCurrentPosition() / 1000);
            serviceEntity.vts = String.valueOf(player.getDuration() / 1000);
            entity.fstime = "";
            String firstBufferFinishTime = player.getFstime();
            if (!StringUtil.isEmpty(firstBufferFinishTime)) {
                String[] fstime_strs = firstBufferFinishTime.split("/");
                if (fstime_strs != null && fstime_strs.length >= 2) {
                    if (!"21".equalsIgnoreCase(fstime_strs[0])) {
                        entity.fstime = fstime_strs[1];
                    }
                }
            }

            entity.imp4d = player.getImp4dh() + "";
            entity.mpx = player.getMpx() + "";

            IDrmSession session = player.getDrmSession();
            if (session != null) {
                entity.drmt = session.getDrmt();
                entity.drmdi = session.getDrmdi();
                String libdrmLoadErrorMsg = ImgoLibLoader.getInstance().getDrmLibLoadErrorMsg();
                if (!StringUtil.isEmpty(libdrmLoadErrorMsg)) {
                    entity.drmdi = entity.drmdi + "" + libdrmLoadErrorMsg;
                }
            }
            String drmMethodName = player.getCurrentDrmMetodName();
            if (!StringUtil.isEmpty(drmMethodName)) {
                entity.drmdi = entity.drmdi + "" + drmMethodName;
            }
            entity.pcdnf = UrlUtil.getUrlParamsValue(player.getPlayingOriginUrl(), "");
            entity.scid = UrlUtil.getUrlParamsValue(player.getPlayingOriginUrl(), "scid");
            entity.pbox = UrlUtil.getUrlParamsValue(player.getPlayingOriginUrl(), "pbox");
            entity.vfmt = player.getVideoFormat();
            entity.afmt = player.getAudioFormat();
            entity.vfmt = player.getVideoFormat();
            entity.waev = player.waev;
            entity.wadls = player.wadls + "";
            entity.tldls = MediaPlayerCore.getNativeDlopenStatus();
            entity.dcpf = UrlUtil.getUrlParamsValue(player.getPlayingOriginUrl(), "");
            entity.devci = DeviceInfo2.getCpuHardware();
            if (null != smoothSource) {
                entity.vsri = smoothSource.getVsri();
                entity.vfps = smoothSource.getVfps();
            } else {
                entity.vsri = player.vsri + "";
                if (null != reportParams) {
                    entity.vfps = reportParams.getVfps();//透传来的FPS
                }
            }
        }

        entity.appgn = DeviceInfo2.getPackageName(context);

        // ext_info
        if(isSourceChange) {
            entity.reschg = "4"; // 纯换源上报
        }
        if (reportParams != null) {
            entity.def = reportParams.getDef();
            entity.isndn = reportParams.getIsndn() + "";
            entity.renvtp = String.valueOf(reportParams.getRenvtp());
            entity.suuid = reportParams.getVideoSession();
            entity.vtp = getVideoTypeTag(reportParams.getVideoType());
            entity.retry = String.valueOf(reportParams.getRetryIndex());

            if (!isSourceChange) {
                entity.reschg = String.valueOf(reportParams.getCaseType());
            }

            entity.proxy = String.valueOf(reportParams.getProxyType().ordinal());

            // local =本地播放表示md5校验情况，vod=表示dns解析耗时
            if (reportParams.getVideoType() == ReportParams.VideoType.LOCAL) {
                if ("0".equalsIgnoreCase(reportParams.getLocalMd5()) || "1".equalsIgnoreCase(reportParams.getLocalMd5())) {
                    entity.snum1 = entity.snum1 + reportParams.getLocalMd5(); //本地的MD5
                } else if (reportParams.getRemoteMd5() == null || "".equalsIgnoreCase(reportParams.getRemoteMd5().trim())) {
                    entity.snum1 = entity.snum1 + "2";
                } else if (reportParams.getLocalMd5() == null || "".equalsIgnoreCase(reportParams.getLocalMd5().trim())) {
                    entity.snum1 = entity.snum1 + "3";
                } else {
                    entity.snum1 = entity.snum1 + (Md5Utils.isSameMd5(reportParams.getRemoteMd5(), reportParams.getLocalMd5()) ? "1" : "0"); //本地的MD5
                }
            } else if (reportParams.getVideoType() == ReportParams.VideoType.VOD && player != null) {
                entity.snum1 = player.getMaxDnsMs() + "";//dns耗时
            }
            entity.abt = reportParams.getAbt();
            entity.exCommonFields = reportParams.getExCommonFields();
            entity.vid = reportParams.getVid();
            entity.url = reportParams.getCdnip();
            if (StringUtil.isEmpty(entity.url) || "".equalsIgnoreCase(entity.url)) {
                if (player != null) {
                    String ip = UrlUtil.getHostName(player.getPlayingOriginUrl());
                    if (!StringUtil.isEmpty(ip)) {
                        entity.url = ip;
                    }
                }
            }
            entity.chash = "" + reportParams.getRenderType() + "_" + reportParams.getEnhanceQualityType();
            if (player != null) {
                entity.chash = entity.chash + "_" + (player.isMediaCodecSWRender() ? 1 : 0);
            }
            if (player != null && reportParams.getVideoType() == ReportParams.VideoType.IMMERSIVE) {
                entity.chash = player.getMediaCodecColorFormat()+"";
            }
            entity.p2ps = "" + (isSourceChange ? (player == null ? "00" : player.getSwitchP2ps() + "") : reportParams.getP2ps());
            entity.rdtp = "" + reportParams.getRenderType();
            String cdnip = reportParams.getCdnip();
            if (StringUtil.isEmpty(cdnip)) {
                entity.s2 = "0";// 无CDNIP
            } else if (IpUtils.isIpAddress(cdnip)) {
                entity.s2 = "1"; // 是IP
            } else {
                entity.s2 = "2"; // 是域名
            }
            entity.s3 = reportParams.getDef();// 清晰度
            entity.has_ad = reportParams.getHasAd() + "";

            if ( reportParams != null && reportParams.getDrm() != null && (reportParams.getProxyType() == ReportParams.ProxyType.NOPROXY_DRM
                    || reportParams.getProxyType() == ReportParams.ProxyType.P2P_DRM
                    || reportParams.getProxyType() == ReportParams.ProxyType.UNICOM_DRM)) {
                Joiner dsc = new Joiner();
                dsc.append("", "1");
                dsc.append("", reportParams.getDrm().lic);
                dsc.append("firm", reportParams.getDrm().firm);
                dsc.append("", reportParams.getDrm().ec);
                if (player != null) {
                    dsc.append("", player.getDuration() <= 0 ? "1" : "0");
                }
                dsc.append("", errStrNew);
                entity.dsc = dsc.toString();
            } else  if (reportParams != null) {
                Joiner dsc = new Joiner();
                dsc.append("", "3");
                dsc.append("kerr", reportParams.getKeyInfo().keyInfoRet + "");
                dsc.append("", reportParams.getKeyInfo().keyinfoVid);
                dsc.append("", reportParams.getKeyInfo().keyinfoDef);
                dsc.append("url", UrlUtil.getHostName(reportParams.getKeyInfo().keyinfoUrl));
                dsc.append("", UrlUtil.getFileName(reportParams.getKeyInfo().keyinfoUrl));
                if (!StringUtil.isEmpty(reportParams.getKeyInfo().reqHttpCode)) {
                    dsc.append("", reportParams.getKeyInfo().reqHttpCode);
                }
                if (!StringUtil.isEmpty(reportParams.getKeyInfo().reqErrMsg)) {
                    String errMsg = reportParams.getKeyInfo().reqErrMsg;
                    dsc.append("", errMsg.substring(0, errMsg.length() > 8 ? 8 : errMsg.length()));//keyinfo错误信息截止8位
                }
                dsc.append("", reportParams.getIstry());
                dsc.append("", player != null ? (IpUtils.isIpv6(player.getLastIP()) ? "2" : IpUtils.isIpv4(player.getLastIP()) ? "1" : "0") : "0");//收这一个key的cdn的ip
                if (player != null) {
                    dsc.append("", player.getDuration() <= 0 ? "1" : "0");
                }
                dsc.append("", errStrNew);
                entity.dsc = dsc.toString();
            }
            // 平台下发key的那一层
            String layer = reportParams.getKeyInfo().keyInfoRet != 0 ? "0" : reportParams.getKeyInfo().keyInfoSetLayer + "";
            entity.iskid = (reportParams.getKeyInfo().keyInfoExist ? "1" : "0") + (reportParams.getKeyInfo().keyInfoSet ? "1" : "0") + layer;
            entity.svtp = reportParams.getSvtp() + "";
            String data = reportParams.getSvds();// 只有以“FFF”开头时才上报
            if (data != null && data.toUpperCase().startsWith("FFF")) {
                entity.svds = data;
            }

            entity.encinfo = reportParams.getEncinfo();

            int p2pt = reportParams.isP2p() ? 1 : 0;
            if (p2pt == 1&& P2pMgr.isMgP2p()){
                p2pt = 2;
            }
            String  p2ptStrtemp = "";
            if (player!=null && player.getReadDataSourceType() != 2){
                int p2pt_temp = 2;
                if (P2pMgr.isYfProxyP2p(player.getPlayingUrl())) {
                    p2pt_temp = 1;
                }else if (!P2pMgr.isMgProxyP2p(player.getPlayingUrl())){
                    p2pt_temp = 0;
                }
                if( p2pt != p2pt_temp ){
                    p2ptStrtemp = "_"+p2pt_temp;
                }
            }
            entity.p2pt = p2pt+p2ptStrtemp;
            entity.flowt = reportParams.getFlowt();
            entity.sptp = reportParams.getSptp() + "";
            entity.fhash = reportParams.getVideoFileHash();
            entity.pptp = reportParams.getPlayPreviewType();
            entity.addrty = "";
            NetPlayConfig netPlayConfig = NetPlayConfig.getsGlobalNetPlayConfig();
            if (netPlayConfig != null) {
                entity.addrty = netPlayConfig.getAddrinfo_type();
            }

            serviceEntity.bsid = reportParams.getBsid();
            serviceEntity.pay = reportParams.getPay();
            serviceEntity.fpid = reportParams.getFpid();
            serviceEntity.ap = reportParams.getAp();
            serviceEntity.def = reportParams.getDef();
            serviceEntity.fpn = reportParams.getFpn();
            serviceEntity.url = reportParams.getUrl();
            serviceEntity.vid = reportParams.getVid();
            serviceEntity.cdnip = reportParams.getCdnip();
            serviceEntity.plid = reportParams.getPlid();
            serviceEntity.fpa = reportParams.getFpa();
            serviceEntity.cid = reportParams.getCid();
            serviceEntity.istry = reportParams.getIstry();
            serviceEntity.isad = reportParams.getIsad();
            serviceEntity.pt = getVideoTypeTag(reportParams.getVideoType());
            serviceEntity.cf = reportParams.getCf();
            serviceEntity.switcher = reportParams.getSwitcher();
            serviceEntity.submit = reportParams.getSubmit();
            serviceEntity.bdid = reportParams.getBdid();
            serviceEntity.cpn = reportParams.getCpn();
            serviceEntity.datano = reportParams.getDatano();
            serviceEntity.refmdid = reportParams.getRefmdid();
            serviceEntity.acp = reportParams.getAcp();
            serviceEntity.exServiceFields = reportParams.getExServiceFields();
        }
        entity.rdtp = entity.rdtp + "_ref_"+ PlayerReferenceObserver.size();

        ArrayList<MediaCodecHelp.CodecPerformance> codecPerformances = MediaCodecHelp.getDecoderPerformanceList();

        int sHD_Avc = 0;
        int sHD_Hevc = 0;
        String sMIME_VIDEO_AVC = null;
        String sMIME_VIDEO_HEVC = null;

        for (int k = 0; k < codecPerformances.size(); k++) {

            final String amime = codecPerformances.get(k).mimeType;
            final String maxFps = codecPerformances.get(k).performance;
            final String hdr = codecPerformances.get(k).hdr;

            if (amime.equals(MediaCodecHelp.AMIME_VIDEO_AVC)) {
                if (maxFps.contains(MediaCodecHelp.UHD) || maxFps.contains(MediaCodecHelp.SHD)) {
                    sHD_Avc = 1;
                }

                if (StringUtil.isEmpty(sMIME_VIDEO_AVC)) {
                    sMIME_VIDEO_AVC = maxFps + hdr;
                } else {
                    sMIME_VIDEO_AVC = sMIME_VIDEO_AVC + (maxFps + hdr);
                }

                entity.sfhdamf = codecPerformances.get(k).max_fps_1080p;
            }

            if (amime.equals(MediaCodecHelp.AMIME_VIDEO_HEVC)) {
                if (maxFps.contains(MediaCodecHelp.UHD) || maxFps.contains(MediaCodecHelp.SHD)) {
                    sHD_Hevc = 1;
                }

                if (StringUtil.isEmpty(sMIME_VIDEO_HEVC)) {
                    sMIME_VIDEO_HEVC = maxFps + hdr;
                } else {
                    sMIME_VIDEO_HEVC = sMIME_VIDEO_HEVC + maxFps + hdr;
                }

                //hevc
                entity.s4kmf = codecPerformances.get(k).max_fps_4k;
                entity.sfhdhmf = codecPerformances.get(k).max_fps_1080p;
                entity.shdrt = codecPerformances.get(k).shdrt;
            }
        }

        entity.s4k = sHD_Avc + "" + sHD_Hevc;

        entity.sshdr = MediaCodecHelp.getScreenPerformance(context).sshdr;
        entity.srpf = MediaCodecHelp.getScreenPerformance(context).srpf;
        entity.srpll = MediaCodecHelp.getScreenPerformance(context).srpll;
        entity.srplh = MediaCodecHelp.getScreenPerformance(context).srplh;
        entity.cdpf = sMIME_VIDEO_AVC + "__" + sMIME_VIDEO_HEVC;
        entity.drmveri = "";
        entity.tappgn = ReportParams.GlobalSet.getsValidPackageNames();
        entity.emdid = ReportParams.GlobalSet.getsChannelId();

        return entity;
    }

    public final CommonEntity buildCommonEntity(Context context, String errStrNew) {
        return buildCommonEntity(context, null, errStrNew);
    }

    public final String buildLeaveErrorTag(int code, int extra) {
        if (reportParams != null) {
            long leaveTimeS = reportParams.getLeaveTimeS();
            if (CodeUtil.isHttp4XX(code, extra) && leaveTimeS > 9 * 60) {
                leaveTimeS = leaveTimeS > 2 * 60 * 60 ? (2 * 60 * 60) : leaveTimeS;
                int multiple = (1 + (int) (leaveTimeS / 1800L));
                String errMsg = "err_" + multiple + "_" + extra;
                return errMsg;
            }
        }
        return null;
    }

    public final String buildUrlTag(String url) {
        String protocol = UrlUtil.getProtocol(url);
        String fileFormat = "";
        if (player != null && player.getFileFormat() != null
                && !"".equals(player.getFileFormat().trim())) {
            fileFormat = player.getFileFormat();
        }
        return protocol + getUrlSuffixType() + "_" + fileFormat;
    }

    public final String getUrlSuffixType() {
        String type = "";
        if (player != null) {
            if (UrlUtil.isSuffixUrl(player.getPlayingUrl(), "")
                    || UrlUtil.isSuffixUrl(player.getPlayingUrl(), "")) {
                type = "1";
            } else if (UrlUtil.isSuffixUrl(player.getPlayingUrl(), "")) {
                type = "2";
            } else if (UrlUtil.isSuffixUrl(player.getPlayingUrl(), "")) {
                type = "4";
            } else if (UrlUtil.isSuffixUrl(player.getPlayingUrl(), ".tmp")) {
                type = "5";
            } else if (UrlUtil.isSuffixUrl(player.getPlayingUrl(), "")
                    || UrlUtil.isSuffixUrl(player.getPlayingUrl(), "")) {
                type = "10";
            } else if (UrlUtil.isSuffixUrl(player.getPlayingUrl(), ".flac")
                    || UrlUtil.isSuffixUrl(player.getPlayingUrl(), "")) {
                type = "11";
            } else {
                type = "0";
            }
        } else {
            type = "-1";
        }
        return type;
    }

    public enum ReportStatus {
        NONE(0),
        PV(1),
        VV(2),
        ERR(3),
        END(4);

        public final int value;

        ReportStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public final String getStatusTag(ReportStatus targetStatus) {
        if (targetStatus == null) {
            return "";
        }
        if (targetStatus == currentStatus) {
            DebugLog.e("ReportManager", "mCurrentStatus already equals targetStatus,targetStatus = " + targetStatus);
        }
        return (targetStatus == currentStatus ? "1" : "0") + currentStatus.getValue();
    }

    public final String getHw2SwTypeTag(MgtvMediaPlayer player) {
        String hw = String.valueOf(0);
        switch (player.getHw2SwType()) {
            case NONE:
                hw = player.isHardware() ? String.valueOf(1) : String.valueOf(0);
                break;
            case HW_2_SW_RESET:
                hw = String.valueOf(2);
                break;
            case HW_2_SW_DEFAULT:
                hw = String.valueOf(3);
                break;
            default:
                hw = String.valueOf(4);
                break;
        }
        return hw;
    }

    public final String getErrorTypeTag(MgtvMediaPlayer player, int code, int extra) {
        boolean isTimeoutError = isTimeoutError(code, extra);
        return (isTimeoutError ? ((player == null || !player.isRendered()) ? "201" : (code == 300003 ? "203" : "202")) : ((player == null || !player.isRendered()) ? "101" : "102"));
    }

    public final String getVideoTypeTag(ReportParams.VideoType type) {
        String str;
        str = ReportParams.getVideoTypeStr(type);
        switch (str) {
            case "1":
                if (player != null && UrlUtil.isLocal(player.getPlayingUrl())) {
                    str = "3";
                }
                break;
        }
        return str;
    }

    public final HashMap<String, String> toParamMap(Object obj) {
        return ReflectUtils.extractStringFields(obj);
    }

    public final boolean isVodOrLocal() {
        return reportParams != null && (reportParams.getVideoType() == ReportParams.VideoType.VOD
                || reportParams.getVideoType() == ReportParams.VideoType.LOCAL);
    }

    public void reportSeekStart() {
        synchronized (syncLock) {
            seekIndex++;
            sendSeekEvent("0");
        }
    }

    public void reportSeekEnd() {
        synchronized (syncLock) {
            sendSeekEvent("1");
        }
    }

    public void reportComplete(int what, int extra) {
        DebugLog.i("ReportManager", "reportComplete in. " + what + "-" + extra);
        synchronized (syncLock) {
            String endTypeTag = "";
            int lastErrcode = 0, lastErrcodeExtra = 0;
            if (what == 0) { //播放正常结束
                endTypeTag = "0";
            } else if (what == 400802) {
                endTypeTag = "101";
            } else {
                endTypeTag = "9"; //异常结束
                lastErrcode = what;
                lastErrcodeExtra = extra;
            }
            sendEndEvent(endTypeTag, lastErrcode, lastErrcodeExtra);
        }
        DebugLog.i("ReportManager", "reportComplete out.");
    }

    public final String getDecoderName() {
        String h_av1Name = MediaCodecHelp.getALLAV1Decoder(false);
        if (h_av1Name != null) {
            return h_av1Name;
        }
        String h_265Name = MgtvMediaPlayer.getH265Decoder(false);
        return h_265Name;
    }

    public void reportStop() {
        DebugLog.i("ReportManager", "reportStop in.");
        synchronized (syncLock) {
            String endTypeTag = "";
            if (reportParams != null) {
                if (reportParams.getEnd().isInnerRetry()){
                    endTypeTag = "";
                }else {
                    switch (reportParams.getEnd().getTarget()) {
                        case CHANGE_DEFINITION:
                            endTypeTag = "";
                            break;
                        case CHANGE_SOURCE:
                            endTypeTag = "";
                            break;
                    }
                }
            }
            sendEndEvent(endTypeTag, 0, 0);
        }
        DebugLog.i("ReportManager", "reportStop out.");
    }

    public void reportBufferStart(String endReason) {
        synchronized (syncLock) {
            bufferIndex++;
            sendBufferEvent("0", endReason);
        }
    }

    public void reportVV() {
        DebugLog.i("ReportManager", "reportVV in");
        synchronized (syncLock) {
            sendVVEvent();
        }
        DebugLog.i("ReportManager", "reportVV out");
    }

    public interface ReportExtra {

    }

    public void reportError(int what, int extra, String errMsg) {
        DebugLog.i("ReportManager", "reportErr in."+what+"-"+extra);
        synchronized (syncLock) {
            doReportError(what, extra, errMsg);
        }
        DebugLog.i("ReportManager", "reportErr out");
    }

    public void reportBufferEnd(String endReason) {
        synchronized (syncLock) {
            sendBufferEvent("1", endReason);
        }
    }

    public void reportEndWithError(int what, int extra){
        DebugLog.i("ReportManager", "reportEndWithErrorMp in. "+what+"-"+extra);
        synchronized (syncLock) {
            sendEndWithErrorEvent(what, extra);
        }
        DebugLog.i("ReportManager", "reportEndWithErrorMp out.");
    }

    public void reportPV() {
        DebugLog.i("ReportManager", "reportPV in");
        synchronized (syncLock) {
            sendPVEvent();
        }
        DebugLog.i("ReportManager", "reportPV out");
    }

    public void reportHeartBeat(int index) {
        synchronized (syncLock) {
            if (!isReportable() || !isVodOrLocal()) {
                return;
            }
            HeartBeatEntity entity = new HeartBeatEntity();
            if (player != null) {
                entity.current_position = String.valueOf(player.getCurrentPosition());
                entity.duration = String.valueOf(player.getDuration());
            }
            entity.common = buildCommonEntity(context, getStatusTag((ReportStatus) null));
            entity.common.service.idx = String.valueOf(index);
            sendReport(toParamMap(entity));
        }
    }

    public final void sendPVEvent() {
        resetReportState();
        ReportStatus targetStatus = ReportStatus.PV;
        String statusTag = getStatusTag(targetStatus);
        currentStatus = targetStatus;
        renderStartTime = System.currentTimeMillis();
        playSessionUuid = generateSessionId(context);

        PVEntity entity = new PVEntity();
        entity.common = buildCommonEntity(context, statusTag);

        if (entity.common != null && player != null) {
            if (player.getCacheTsPaths() != null) {
                int mm = player.getCacheTsPaths().length;
            }
        }

        if (entity.common != null) {
            Joiner drmdi = new Joiner("__");
            boolean root = SystemUtil.isRoot1();//是否root
            drmdi.append("root", "" + root);
            drmdi.append("", MgtvDrmHelper.getWidevineSupportMsg());
            if ("".equalsIgnoreCase(DeviceInfo2.getManufacturer())) {
                drmdi.append("", MgtvDrmHelper.getWisePlaySupportMsg());
            }
            entity.common.drmdi = drmdi.toString();
        }
        sendReport(toParamMap(entity));
    }

    public final void sendVVEvent() {
        ReportStatus targetStatus = ReportStatus.VV;
        String statusTag = getStatusTag(targetStatus);
        if (currentStatus != ReportStatus.PV) return;
        currentStatus = targetStatus;
        VVEntity entity = new VVEntity();
        entity.setImgovsrDeviceInfo(ReportParams.GlobalSet.getImgovsrDeviceInfo());

        int decoderError = 0;
        if (MediaCodecHelp.sCreateCodecBlackList.isEmpty() == false) decoderError = 1;
        int renderError = 0;
        if (MediaCodecHelp.sFlushCodecBlackList.isEmpty() == false) renderError = 1;
        entity.cdtp = getDecoderName() + "" + decoderError + "" + renderError;
        if (renderStartTime > 0) {
            long cost = System.currentTimeMillis() - renderStartTime;
            if (isDurationValid(cost)) {
                entity.ltst = String.valueOf(cost);
            } else {
                entity.ltst = "0";
            }
            DebugLog.i("ReportManager", "reportVV render_start cost:" + cost + "");
        }
        if (player != null) {
            entity.dectp = player.getCurrentVideoDecoderName();
            entity.hddc = getHw2SwTypeTag(player);
            // 检查当前时间点的播放进度是否 > 10s
            if (player.getCurrentPosition() > 10000)
                entity.mp = "1";
            else
                entity.mp = "0";
            entity.cip = player.getLastIP();
            if (player.getImgoMediaPlayer() != null) {
                PlayerBackend backend = player.getImgoMediaPlayer().getBackend();
                if (backend instanceof ImgoMediaPlayerLib) {
                    ImgoMediaPlayerLib imp = (ImgoMediaPlayerLib) backend;
                    long vvtTim = imp.getVVTimeStatisticVVT();
                    long vvtvvb = imp.getVVTimeStatisticVVBT();

                    if (isSourceChange) {
                        // 纯换源
                        entity.t2 = "0";
                        entity.t3 = "0";
                        entity.t5 = "0";

                        if (null != smoothSource) {
                            entity.t1 = smoothSource.getVVTimeT1() + "";
                            entity.t4 = smoothSource.getVVTimeT4() + "";
                            entity.t6 = smoothSource.getVVTimeT6() + "";
                            entity.vvt = smoothSource.getVVTimeVVT() + "";
                        }
                    } else {
                        entity.t1 = imp.getVVTimeStatisticT1() + "";
                        entity.t2 = imp.getVVTimeStatisticT2() + "";
                        entity.t3 = imp.getVVTimeStatisticT3() + "";
                        entity.t4 = imp.getVVTimeStatisticT4() + "";
                        entity.t5 = imp.getVVTimeStatisticT5() + "";
                        entity.t6 = imp.getVVTimeStatisticT6() + "";
                        entity.vvt = vvtTim + "";
                    }
                    entity.vvbt = vvtvvb + "";

                    long bytes_size = player.getInnerFlowDataStatistic().getTotalBytes();
                    if (vvtTim > 0) {
                        entity.vvs = 1000 * bytes_size / vvtTim + "";
                    } else {
                        entity.vvs = bytes_size + "";
                    }

                    {
                        Joiner netd = new Joiner();
                        netd.append("", "" + player.getNetdSVCTimeMs());
                        netd.append("", bytes_size + "");
                        netd.append("buft", player.getVVbuft() + "");
                        entity.netd = netd.toString();
                    }

                    entity.dlpt = imp.getVVTimeStatisticDLPT() + "";
                }

            }
            entity.vsinfo = player.hdrInfo;
            entity.vsrver = player.vsrver;
            entity.vsrvkver = player.vsrvkver;
        }

        entity.common = buildCommonEntity(context, statusTag);
        if (entity.common != null) {
            if (player != null) {
                if (reportParams != null && reportParams.getVideoType() == ReportParams.VideoType.VOD) {
                    MgtvMediaPlayer.DataSourceInfo
                            currentDataSourceInfo = player.getDataSourceInfo();
                    if (currentDataSourceInfo != null) {
                        if (currentDataSourceInfo.getVideoWidth() == player.getVideoWidth()
                                && currentDataSourceInfo.getVideoHeight() == player.getVideoHeight()) {
                            entity.common.s3 = entity.common.s3 + "";
                        } else {
                            entity.common.s3 = entity.common.s3 + "" + currentDataSourceInfo.getVideoWidth() + "" + currentDataSourceInfo.getVideoHeight() + "_" + player.getVideoWidth() + "" + player.getVideoHeight();
                        }
                    }
                }
            }
        }

        sendReport(toParamMap(entity));
    }

    public final void sendEndEvent(String endTypeTag, int lastErrcode, int lastErrcodeExtra) {
        ReportStatus targetStatus = ReportStatus.END;
        String statusTag = getStatusTag(targetStatus);
        if (!isReportable() || currentStatus == ReportStatus.NONE) return;
        bufferStartTime = -1;
        seekStartTime = -1;
        currentStatus = targetStatus;
        EndEntity entity = new EndEntity();
        String drmMethodTag = "";
        String videoIsRenderedTag = player != null && player.isRendered() ? "20_" : "10_";
        if (player != null && player.getDrmSession() != null) {
            if (player.getImgoMediaPlayer() != null) {
                PlayerBackend backend = player.getImgoMediaPlayer().getBackend();
                if (backend instanceof ImgoMediaPlayerLib) {
                    ImgoMediaPlayerLib imp = (ImgoMediaPlayerLib) backend;
                    drmMethodTag = "_" + imp.getDrmPreparedStatus();
                    entity.vsrcount = "" + imp.getPImgoVsrExeInfo(20410, 0L);
                    entity.vsravgt = "" + imp.getPImgoVsrExeInfo(20411, 0L);
                    entity.vsrmint = "" + imp.getPImgoVsrExeInfo(20412, 0L);
                    entity.vsrmaxt = "" + imp.getPImgoVsrExeInfo(20413, 0L);
                }
            }
        }
        entity.endtp = videoIsRenderedTag + endTypeTag + drmMethodTag;
        if (player != null) {
            entity.cdtp = player.getLastTsSkipErrExtra() + "_" + (player.getLastTsSkipErrFileName()) + "_";

            float maxplayspeed = player.getRecordMaxPlaySpeed();
            entity.umaxs = "" + maxplayspeed;

            MediaPlayerCore player2 = player.getImgoMediaPlayer();
            if (player2 != null && player2.isLiveStream()) {
                entity.cdtp = entity.cdtp + "" + player2.getLastError();
            } else {
                entity.cdtp = entity.cdtp + "" ;
            }
            entity.dectp = player.getCurrentVideoDecoderName();
            entity.hddc = getHw2SwTypeTag(player);
            entity.ptst = player.isRendered() ? String.valueOf(player.getPlayTicker().getTickCount()) : String.valueOf((System.currentTimeMillis() - renderStartTime) / 1000);
            entity.cip = player.getLastIP();
        }
        if ("9".equalsIgnoreCase(endTypeTag)) {
            entity.endtp = entity.endtp + "_" + lastErrcode + "_" + lastErrcodeExtra;
            String err = buildLeaveErrorTag(lastErrcode, lastErrcodeExtra);
            if (err != null) {
                entity.ptst = err;
            }
        }

        entity.common = buildCommonEntity(context, statusTag);
        if (entity.common != null && player != null) {
            entity.common.rdtp = entity.common.rdtp + "_fps_" + player.getFpsMsg();
            try {
                entity.common.rdtp = entity.common.rdtp + "" + twoDecimalFormat.format(player.getPropertyFloat(10007, -2.0f));
            } catch (Exception e) {
                entity.common.rdtp = entity.common.rdtp + "";
            }
        }

        sendReport(toParamMap(entity));
        resetReportState();
    }

    public final void sendEndWithErrorEvent(int what, int extra) {
        ReportStatus targetStatus = ReportStatus.END;
        String videoIsRenderedTag = "10";
        String statusTag = getStatusTag(targetStatus);
        bufferStartTime = -1;
        seekStartTime = -1;
        currentStatus = targetStatus;

        EndEntity entity = new EndEntity();

        entity.endtp = videoIsRenderedTag +"_"+ videoIsRenderedTag +"_"+ what+"_"+ extra;
        String err = buildLeaveErrorTag(what, extra);
        if (err != null) {
            entity.ptst = err;
        }
        entity.common = buildCommonEntity(context, statusTag);
        sendReport(toParamMap(entity));
        resetReportState();
    }

    public final void sendBufferEvent(String bufferTypeTag, String endReason) {
        if (!isReportable()) {
            return;
        }
        BufferEntity entity = new BufferEntity();
        entity.buffer_type = bufferTypeTag;
        entity.buffer_kind = endReason;
        entity.common = buildCommonEntity(context, getStatusTag((ReportStatus) null));
        if (bufferTypeTag.equals("0")) {
            bufferStartTime = System.currentTimeMillis();
        } else if (bufferStartTime > -1) {
            long duration = System.currentTimeMillis() - bufferStartTime;
            if (isDurationValid(duration)) {
                entity.common.service.td = String.valueOf(duration);
            }
        }
        entity.common.service.idx = String.valueOf(bufferIndex);
        sendReport(toParamMap(entity));
    }

    public final void sendSeekEvent(String seekTypeTag) {
        if (!isReportable()) {
            return;
        }
        SeekEntity entity = new SeekEntity();
        entity.seek_type = seekTypeTag;
        entity.common = buildCommonEntity(context, getStatusTag((ReportStatus) null));
        if (seekTypeTag.equals("0")) {
            seekStartTime = System.currentTimeMillis();
        } else if (seekStartTime > -1) {
            long duration = System.currentTimeMillis() - seekStartTime;
            if (isDurationValid(duration)) {
                entity.common.service.td = String.valueOf(duration);
            }
        }
        entity.common.service.idx = String.valueOf(seekIndex);
        sendReport(toParamMap(entity));
    }

    public void doReportError(int what, int extra, String errMsg) {
        ReportStatus targetStatus = ReportStatus.ERR;
        String statusTag = getStatusTag(targetStatus);
        if (!isReportable()) {
            return;
        }
        currentStatus = targetStatus;
        ErrorEntity entity = new ErrorEntity();
        entity.et = getErrorTypeTag(player, what, extra);
        entity.sc = String.valueOf(what);
        entity.exr = String.valueOf(extra);

        Joiner statusCodeString = new Joiner();
        String originUrl = "";
        if (reportParams != null) {
            statusCodeString.append("", "" + reportParams.getLastErrorCodeExtra());
        }
        if (player != null) {
            int sourceRetryCount = player.getSourceRetryCount();
            statusCodeString.append("", "" + sourceRetryCount);
            int sourceRetryCode = player.getSourceRetryCode();
            statusCodeString.append("", "" + sourceRetryCode);
            statusCodeString.append("dns", player.getCurrentDnsDsc());
            statusCodeString.append("live", player.isLive()+"");
            String method = player.getCurrentDrmMetodName();
            if (method != null) statusCodeString.append("", method);
            statusCodeString.append("", player.isInitMp4Error()?"1":"0");
            statusCodeString.append("", "" + player.getLastIPCount());
            statusCodeString.append("", "" + player.getLastIpIndex());
            statusCodeString.append("", "" + player.getLastDnsType());

            if (reportParams != null) {
                statusCodeString.append("", UrlUtil.getFileName(player.getLastRequestUrl()));
            }

            IMGTVMediaDataSource datasource = null;
            if (player.getImgoMediaPlayer() != null) {
                datasource = player.getImgoMediaPlayer().getMediaDataSource();
            }
            if (datasource instanceof MGTVP2pDirectMediaDataSource) {
                CdnM3u8Entity m3u8Entity = ((MGTVP2pDirectMediaDataSource) datasource).getLastM3u8Entity();
                if (m3u8Entity != null && m3u8Entity.isSizeError == true) {
                    statusCodeString.append("",m3u8Entity.contentLength+"_"+m3u8Entity.httpBodySize);
                }
            }
            statusCodeString.append("", player.getCodecName());
            statusCodeString.append("netc", "" + (player.isNetworkChangeWhilePlaying() ? 1 : 0));
            statusCodeString.append("", "" + (player.getLastDlSize() > 0 ? 1 : 0));
            statusCodeString.append("", IpUtils.isIpv4(player.getLastIP()) ? "1" : IpUtils.isIpv6(player.getLastIP()) ? "2" : "0");
            originUrl = player.getPlayingOriginUrl();
            originUrl = StringUtil.isEmpty(originUrl) ? player.getPlayingUrl() : originUrl;
            if (player.getImgoMediaPlayer() != null) {
                statusCodeString.append("gif", player.getImgoMediaPlayer().isFlagSet() ? "1" : "0");
            }
            entity.surl = UrlUtil.urlEncode(player.getPlayingOriginUrl());
            if(player.getDataSourceInfo()!=null && player.getDataSourceInfo().getAudioChildInfo()!=null){
                entity.licurl = player.getDataSourceInfo().getAudioChildInfo().getLicenseUrl(); // drm的licURL
            }
        }
        statusCodeString.append("", UrlUtil.getFileName(originUrl));
        entity.cdtp = getDecoderName();
        if (player != null) {
            MediaPlayerCore player2 = player.getImgoMediaPlayer();
            if (player2 != null && player2.isLiveStream()) {
                entity.cdtp = entity.cdtp + "" + player2.getLastError();
            } else {
                entity.cdtp = entity.cdtp + "" ;
            }
            entity.dectp = player.getCurrentVideoDecoderName();
            entity.hddc = getHw2SwTypeTag(player);
            entity.ptst = player.isRendered() ? String.valueOf(player.getPlayTicker().getTickCount()) : String.valueOf((System.currentTimeMillis() - renderStartTime) / 1000);
            entity.cip = player.getLastIP();
        }
        String err = buildLeaveErrorTag(what, extra);
        if (err != null) {
            entity.ptst = err;
        }

        entity.common = buildCommonEntity(context, new ErrorInfo2(what, extra, entity), statusTag);
        DebugLog.i("ReportManager", "reportErr statics_num1:" + entity.common.snum1 + ",video_type" + entity.common.vtp);
        if (entity.common != null) {
            statusCodeString.append("", statusTag);
            entity.common.dsc = statusCodeString.toString();
        }

        sendReport(toParamMap(entity));
    }

    public final boolean isReportable() {
        return currentStatus != ReportStatus.ERR && currentStatus != ReportStatus.END;
    }

    public final void sendReport(HashMap<String, String> map) {
        if (reportParams != null && (reportParams.getVideoType() == ReportParams.VideoType.AD_PRE ||
                reportParams.getVideoType() == ReportParams.VideoType.AD_MID ||
                reportParams.getVideoType() == ReportParams.VideoType.HOME)) {
            return;
        }
        switch (Constants.REPORT_WAY) {
            case BROADCAST:
                broadcastReport(map, false);
                break;
            default:
                broadcastReport(map, true);
                break;
        }
    }

    public final synchronized void broadcastReport(HashMap<String, String> map, boolean isSelf) {
        try {
            if (context != null) {
                Intent intent = new Intent("mgtv.player.action.PLAYER_REPORT_EVENT");
                intent.putExtra("EXTRA_REPORT_PARAMS", map);
                if (isSelf) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                } else {
                    context.sendBroadcast(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isDurationValid(long duration) {
        return (duration >= 0 && duration <= 1800000L);
    }

    public final void resetReportState() {
        seekIndex = 0;
        bufferIndex = 0;
        renderStartTime = -1;
        if (reportParams != null) {
            if (reportParams.getEnd().isInnerRetry()) {
                reportParams.getEnd().setInnerRetry(false);
            } else {
                reportParams.getEnd().setTarget(ReportParams.End.Target.CHANGE_SOURCE);
            }
        }
    }

}
