/*
 * Turns report arguments into form parameters and posts them through the inherited reportClient.
 * buildCommonParams gathers device, app, user and play-session fields. sendReport and sendPlayData
 * add the per-report fields, take the host (h) and path (l) from the URL, and choose the endpoint
 * by channel type. The useAltVersion field, which the caller sets before sending, decides the app
 * version in v and aver, and sendPlayData overrides it with its own flag.
 */
package com.cyvenor.thirdsdk.datareport.playreport;

import android.content.Context;

import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.RequestParams;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.DateFormatter;
import com.rallerel.imgo.util.NetworkUtil2;
import com.rallerel.imgo.data.PlaybackFlag;
import com.rallerel.imgo.b.PlaySession;
import com.rallerel.imgo.report.ReportUrls;
import com.rallerel.imgo.a.ReportBase;

import java.io.IOException;
import java.net.URL;

public class ReportRequestSender extends ReportBase {

    private boolean useAltVersion;
    private String token;
    private static final String logTag = "com.cyvenor.thirdsdk.datareport.a.d";
    private ReportRequestSender(Context context) {
        super(context);
        this.context = context;
    }

    public static ReportRequestSender create(Context context) {
        return new ReportRequestSender(context);
    }

    /**
     * Returns "" for a null URL, or for one that URL cannot parse, since MalformedURLException is
     * an IOException.
     */
    private String extractHost(String url) {
        if (url == null) {
            return "";
        }
        try {
            return new URL(url).getHost();
        }
        catch(IOException e) {
            Logger2.error(ReportRequestSender.logTag, e.getMessage(), true);
            return "";
        }
    }

    /**
     * Arguments are positional and map to the f, s, t, e, z, a, b, si, ex and type fields. A
     * player type of -1 leaves pt out, and multiLine sends ml as 2 rather than 1. Channel types 4
     * and 1 each post to a fixed endpoint of their own, and any other type posts to
     * ReportUrls.getAltInfoUrl().
     */
    public void sendReport(int stage, int status, int channelType, String code, String extra, int result, int mode, int definition, String sourceTag, String url, boolean multiLine, int playerType, int type) {
        RequestParams params = this.buildCommonParams();
        params.put("p", "3");
        params.put("f", status);
        params.put("s", stage);
        params.put("type", type);
        params.put("h", this.extractHost(url));
        params.put("t", channelType);
        params.put("e", code);
        params.put("cv", "20170105");
        params.put("a", mode);
        params.put("b", definition);
        params.put("n", "");
        params.put("i", "");
        params.put("si", sourceTag);
        params.put("ex", extra);
        params.put("z", result);
        if (playerType != -1) {
            params.put("pt", playerType);
        }
        params.put("l", this.extractPath(url));
        params.put("ml", multiLine ? 2 : 1);
        params.put("uvip", PlaybackFlag.getInstance().isEnabled() ? 1 : 0);
        this.clearSuuidForType(params, channelType);
        if (channelType == 4) {
            reportClient.postParams("https://report-res.log.example/info.php", params);
        } else if (channelType == 1) {
            reportClient.postParams("https://report-hw.log.example/info.php", params);
        } else {
            reportClient.postParams(ReportUrls.getAltInfoUrl(), params);
        }
    }

    /**
     * Reads useAltVersion when called, so the version sent is whatever the last setUseAltVersion
     * call left. The time is formatted from the current clock and suuid is read from the
     * PlaySession instance.
     */
    private RequestParams buildCommonParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("c", String.valueOf(1));
        requestParams.put("m", AppInfo2.getMac());
        requestParams.put("mf", AppInfo2.getManufacturer());
        requestParams.put("mod", AppInfo2.getModel());
        requestParams.put("net", NetworkUtil2.getNetworkTypeCode());
        requestParams.put("sv", AppInfo2.getOsVersion());
        requestParams.put("v", AppInfo2.getAppVersion(this.useAltVersion));
        requestParams.put("u", AppInfo2.getUserId());
        requestParams.put("did", AppInfo2.getDeviceId());
        requestParams.put("time", DateFormatter.format(System.currentTimeMillis()));
        requestParams.put("ch", AppInfo2.getChannel());
        requestParams.put("suuid", PlaySession.getInstance().sessionId);
        requestParams.put("sver", AppInfo2.getOsVersion());
        requestParams.put("aver", AppInfo2.getAppVersion(this.useAltVersion));
        requestParams.put("src", AppInfo2.getSource());
        requestParams.put("tk", this.token);
        return requestParams;
    }

    /**
     * Unlike sendReport, it always sends pt and also sends ct. It overrides v and aver from
     * altVersion without changing the stored useAltVersion. Channel type 4 has no endpoint of its
     * own here.
     */
    public void sendPlayData(boolean altVersion, int stage, int status, int channelType, String code, String extra, int result, int mode, int definition, String sourceTag, String url, boolean multiLine, int playerType, int codecType, int type) {
        Logger2.verbose(ReportRequestSender.logTag, "sendPlayThirdData:t=" + channelType + "; s=" + stage, true);
        RequestParams params = this.buildCommonParams();
        params.put("v", AppInfo2.getAppVersion(altVersion));
        params.put("aver", AppInfo2.getAppVersion(altVersion));
        params.put("p", String.valueOf(3));
        params.put("f", status);
        params.put("s", stage);
        params.put("type", type);
        params.put("h", this.extractHost(url));
        params.put("t", channelType);
        params.put("e", code);
        params.put("cv", "20170105");
        params.put("a", mode);
        params.put("b", definition);
        params.put("n", "");
        params.put("i", "");
        params.put("si", sourceTag);
        params.put("ex", extra);
        params.put("z", result);
        params.put("pt", playerType);
        params.put("ct", codecType);
        params.put("l", this.extractPath(url));
        int lineValue = multiLine ? 2 : 1;
        params.put("ml", lineValue);
        boolean vip = PlaybackFlag.getInstance().isEnabled();
        params.put("uvip", (vip ? 1 : 0));
        params = this.clearSuuidForType(params, channelType);
        if(channelType == 1) {
            reportClient.postParams("https://report-hw.log.example/info.php", params);
        }
        else {
            reportClient.postParams(ReportUrls.getAltInfoUrl(), params);
        }
    }

    private String extractPath(String url) {
        String value = "";
        if(url == null) {
            return value;
        }
        try {
            String host = this.extractHost(url);
            String[] parts = host.isEmpty() ? new String[] { url } : url.split(host);
            if(parts.length == 2) {
                return parts[1];
            }
            return parts[0];
        }
        catch(Exception e) {
            return value;
        }
    }

    /**
     * Only channel type 8 blanks suuid. The same params object is changed and returned.
     */
    private RequestParams clearSuuidForType(RequestParams params, int type) {
        if(8 == type) {
            params.put("suuid", "");
        }
        return params;

    }

    /**
     * The value persists and applies to every later sendReport until it is set again.
     */
    public void setUseAltVersion(boolean useAltVersion) {
        this.useAltVersion = useAltVersion;
    }
}
