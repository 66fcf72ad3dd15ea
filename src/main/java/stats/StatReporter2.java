/*
 * Holds the common report parameters and routes each statistics event either straight to the
 * network or into the local report store. initCommonParams and addDeviceParams fill the shared
 * params, and enqueue and sendNow require these before anything is sent. When report caching is
 * on, enqueue applies the remote report switch and a 24-hour cool-down that starts after more than
 * 500 events in five minutes. It then stores the merged parameters as JSON and asks ReportFlusher
 * to flush. fetchReportSwitch, run by FlushScheduler, updates the switch preference that both
 * paths read.
 */
package stats;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obrilor.http.FSHttp;
import com.obrilor.http.FSHttpHandler;
import com.obrilor.http.FSHttpParams;
import com.obrilor.http.FSHttpRequest;
import com.obrilor.http.FSHttpResponse;
import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.playsdk.util.FSPlayPreference;
import com.obrilor.video.config.FSApp;
import com.obrilor.video.das.FSDas;
import com.obrilor.video.das.FSHandler;
import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.util.FSCompleteDeviceInfo;
import com.obrilor.video.util.FSDigest;

import org.json.JSONException;
import org.json.JSONObject;

import play.request.PlayRequests;
import version.VersionInfo;
import app.meltenia.DataReportEntity;
import app.meltenia.FsDataReportDao;
import app.obrilor.sdk.DeviceIdProvider;
import extra.ExtraParams.ParamsBuilder;

/**
 * 上报类
 * 以及上报缓存开关
 */

public class StatReporter2 {

    /**
     * Number of events counted in the five-minute window that begins at windowStart; a windowStart
     * of 0 means no window is open.
     */
    public long windowCount = 0;

    public long windowStart = 0;

    /**
     * Created lazily by getInstance on first use.
     */
    public static StatReporter2 instance = null;

    public static StatReporter2 getInstance() {
        if (instance == null) {
            instance = new StatReporter2();
        }
        return instance;
    }

    public FSHttpParams getParams() {
        return params;
    }

    /**
     * Common fields placed ahead of every event; enqueue and sendNow drop events until ver,
     * app_code and app_type are set here.
     */
    public FSHttpParams params = FSHttpParams.newParams();

    /**
     * Fetches the remote report switch and stores it in preferences. Only a "switch" value of
     * exactly "1" or "0" changes the stored flag; any other value, a missing key or a failed
     * request leaves the previous setting in place.
     */
    public static void fetchReportSwitch() {
        FSHttpParams params = new FSHttpParams();
        params.put("type", "333");
        params.put("cl", "foc_sdk");
        params.put("si", ObrilorConstants.APP_ID);
        try {
            FSDas.getInstance().get(PlayRequests.SWITCH_CONFIG_REQUEST, params, new FSHandler() {
                @Override
                public void onSuccess(SResp resp) {
                    try {
                        JSONObject jsonObject = new JSONObject(resp.getJsonStr());
                        String jsonResp = jsonObject.optString("switch");
                        if (TextUtils.equals(jsonResp, "1")) {
                            FSPlayPreference.getInstance().setBoolean(FSPlayPreference.PreferenceID.PREF_REPORT_SWITCH, true);
                        } else if (TextUtils.equals(jsonResp, "0")) {
                            FSPlayPreference.getInstance().setBoolean(FSPlayPreference.PreferenceID.PREF_REPORT_SWITCH, false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailed(FSHandler.EResp resp) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With caching off, the event goes to sendNow and is not stored. With caching on, every
     * endpoint except bootstrap, fbuffer and playtm is dropped while the switch is off or a
     * cool-down is active.
     */
    public void enqueue(int reportType, String url, FSHttpParams params) {
        if (!ObrilorConstants.REPORT_CACHE_OPEN) {
            sendNow(url, params);
            return;
        } else {
            //自定义类上报通道不做屏蔽
            if (!TextUtils.equals(url, "http://stat.example/foc/bootstrap") && !TextUtils.equals(url, "http://stat.example/foc/fbuffer") && !TextUtils.equals(url, "http://stat.example/foc/playtm")) {
                //上报开关为关的情况下屏蔽本地缓存的上报
                if (!FSPlayPreference.getInstance().getBoolean(FSPlayPreference.PreferenceID.PREF_REPORT_SWITCH)) {
                    FSLogcat.d("Report switch is closed");
                    return;
                }
                //日上报量为封顶的情况下屏蔽本地缓存的上报
                if (isCoolingDown()) {
                    FSLogcat.d("Report is cool down");
                    return;
                }
            }
        }

        long now = System.currentTimeMillis();

        // Each event within 300 000 ms of windowStart increments windowCount, and every event
        // after the 500th in one window records now as the cool-down time. The first event after
        // the window expires only resets both counters and is not counted; the next event opens a
        // new window.
        if (windowStart == 0) {
            windowStart = now;
        }

        long elapsed = System.currentTimeMillis() - windowStart;

        if (elapsed < 300000) { //5min
            windowCount++;
            if (windowCount > 500) {
                FSPlayPreference.getInstance().setLong(FSPlayPreference.PreferenceID.PREF_REPORT_COOL_DOWN_TIME, now);
            }
        } else {
            windowStart = 0;
            windowCount = 0;
        }

        // The counting above runs before these checks, so events dropped here still count toward
        // the window.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (this.params == null) {
            return;
        }

        if (TextUtils.isEmpty(this.params.get("ver"))) {
            return;
        }

        if (TextUtils.isEmpty(this.params.get("app_code"))) {
            return;
        }

        if (TextUtils.isEmpty(this.params.get("app_type"))) {
            return;
        }

        try {
            // Built in three steps: the common fields, then the current network code under nt,
            // then the event's own parameters.
            FSHttpParams ps = FSHttpParams.newParams().mergeToEnd(this.params);
            ps.put("nt", "" + FSApp.getInstance().getNetCode());
            ps.mergeToEnd(params);

            //JSON formatted params
            String reportParams = JSON.toJSONString(ps.params);

            DataReportEntity dataReport = new DataReportEntity();
            dataReport.setReportTime(System.currentTimeMillis());
            dataReport.setReportType(reportType);
            dataReport.setReportData(reportParams);

            // Store, then flush: the new record may be sent at once if 20 or more are pending and
            // the one-minute throttle has passed.
            FsDataReportDao.getInstance().insertReport(dataReport);

            //Flush
            ReportFlusher.flushPending();

        } catch (Exception e) {
        }
    }

    /**
     * Must run before events are reported, since it sets the ver, app_code and app_type fields
     * that enqueue and sendNow check. The app name is sent only as its MD5 digest.
     */
    public void initCommonParams(Context context) {
        String pn = FSCompleteDeviceInfo.getPackageName(context);
        String an = FSCompleteDeviceInfo.getAPPName(context);

        params.put("ver", VersionInfo.VERSION);
        params.put("appid", ObrilorConstants.APP_ID);
        params.put("app_code", ObrilorConstants.APP_ID);
        params.put("app_type", ObrilorConstants.APP_TYPE);
        params.put("sdktype", ObrilorConstants.SDK_TYPE);
        params.put("pn", pn);
        params.put("an", FSDigest.md5(an));
    }

    /**
     * Direct send used when caching is off. Bootstrap, fbuffer, playtm and projection bypass the
     * report switch, and the cool-down is not checked here. Nothing is stored, so an unsuccessful
     * send is not retried by a later flush.
     */
    public void sendNow(String url, FSHttpParams params) {
        //自定义类型检查
        if (!TextUtils.equals(url, "http://stat.example/foc/bootstrap") && !TextUtils.equals(url, "http://stat.example/foc/fbuffer") && !TextUtils.equals(url, "http://stat.example/foc/playtm") && !TextUtils.equals(url, "http://stat.example/foc/projection")) {
            //上报开关检查
            if (!FSPlayPreference.getInstance().getBoolean(FSPlayPreference.PreferenceID.PREF_REPORT_SWITCH)) {
                return;
            }
        }

        if (this.params == null) {
            return;
        }

        if (TextUtils.isEmpty(this.params.get("ver"))) {
            return;
        }

        if (TextUtils.isEmpty(this.params.get("app_code"))) {
            return;
        }

        if (TextUtils.isEmpty(this.params.get("app_type"))) {
            return;
        }

        try {
            FSHttpParams ps = FSHttpParams.newParams().mergeToEnd(this.params);
            ps.put("nt", "" + FSApp.getInstance().getNetCode());
            ps.mergeToEnd(params);
            FSHttp.defaultHttpClient().get(url, ps, 3, new FSHttpHandler() {
                @Override
                public void onError(FSHttpRequest request, String error) {
                }

                @Override
                public void onFailed(FSHttpRequest request, FSHttpResponse response) {
                }

                @Override
                public void onRetry(FSHttpRequest request, String error) {
                }

                @Override
                public void onSuccess(FSHttpRequest request, FSHttpResponse response) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * True for 24 hours (86 400 000 ms) after the cool-down time that enqueue records once a
     * window passes 500 events.
     */
    public final boolean isCoolingDown() {
        long lastCoolDownTime = FSPlayPreference.getInstance().getLong(FSPlayPreference.PreferenceID.PREF_REPORT_COOL_DOWN_TIME);
        long elapsed = System.currentTimeMillis() - lastCoolDownTime;
        return elapsed < (3600000 * 24);
    }

    /**
     * Adds the device identifier and an extra field built from the OAID to the common parameters,
     * so every later event carries them.
     */
    public void addDeviceParams() {
        params.put("fudid", DeviceIdProvider.getFunDeviceId());

        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("oaid", ObrilorConstants.OAID);

        params.put("f_xx", paramsBuilder.build());
    }
}
