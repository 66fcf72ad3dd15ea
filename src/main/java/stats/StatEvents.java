/*
 * Builds the parameters for each playback statistics event and hands them to StatReporter2.enqueue
 * with a report type and endpoint. The type numbers match the table ReportFlusher.sendRecord uses
 * to choose an endpoint for cached records. enqueue adds the common fields and network code later,
 * so each method supplies only event-specific keys. reportBuffer also passes an encoded query
 * string to Transfer.
 */
package stats;

import android.content.Context;
import android.text.TextUtils;

import com.obrilor.http.FSHttpParams;

import transfer.Transfer;

/**
 * 上报通道
 */

public class StatEvents {

    /**
     * Sends no event-specific keys; the bootstrap endpoint is one that enqueue and sendNow let
     * through while the report switch is off.
     */
    public static void reportBootstrap() {
        FSHttpParams params1 = new FSHttpParams();
        StatReporter2.getInstance().enqueue(100, "http://stat.example/foc/bootstrap", params1);
    }

    /**
     * Numbers are sent as strings, for example vt 2 becomes "2".
     */
    public static void reportPlayRequest(String cmCode, String ceCode, int vt, String vid, String sp) {
        FSHttpParams params1 = new FSHttpParams();

        params1.put("vt", "" + vt);
        params1.put("sp", sp);

        // A non-empty vid replaces the ce_code and cm_code pair, so a request carries one form of
        // identification, never both.
        if (!TextUtils.isEmpty(vid)) {
            params1.put("vid", vid);
        } else {
            params1.put("ce_code", ceCode)
                    .put("cm_code", cmCode);
        }

        StatReporter2.getInstance().enqueue(102, "http://stat.example/foc/playrequest", params1);
    }

    public static void reportDownload(String cmCode, String ceCode, String ih, int ok, int cl, int vt, String sp, String cpUid, int isVip, Context context) {

        FSHttpParams params = new FSHttpParams();
        // Here ih is sent under its own key, while reportCpRequest sends its ih argument as vid.
        params.put("cm_code", cmCode)
                .put("ce_code", ceCode)
                .put("ih", ih)
                .put("cl", "" + cl)
                .put("ok", "" + ok)
                .put("vt", "" + vt)
                .put("isvip", "" + isVip);
        StatReporter2.getInstance().enqueue(106, "http://stat.example/foc/download", params);
    }

    public static void reportPreload(String cmCode, String ceCode, String cpUid, int vt, long time, int ok) {
        FSHttpParams params1 = new FSHttpParams();
        // sp is fixed at "2" and the cpUid argument is sent as vid.
        params1.put("ce_code", ceCode)
                .put("cm_code", cmCode)
                .put("vid", cpUid)
                .put("sp", "2")
                .put("vt", "" + vt)
                .put("pre_ok", ok + "")
                .put("pre_tm", time + "");
        StatReporter2.getInstance().enqueue(108, "http://stat.example/foc/preload", params1);
    }

    public static void reportCpRequest(String cmCode, String ceCode, String ih, int vt, String sp) {

        FSHttpParams params = new FSHttpParams();
        params.put("cm_code", cmCode)
                .put("ce_code", ceCode)
                .put("sp", sp)
                .put("vid", ih)
                .put("vt", "" + vt);
        StatReporter2.getInstance().enqueue(103, "http://stat.example/foc/cprequest", params);
    }

    public static void reportPlayTime(String ceCode, String cmCode, String ih, String cl, int vt, int isVip, long tm) {
        FSHttpParams params = new FSHttpParams();
        // cl is already a string; concatenating it with "" turns a null cl into the text "null".
        // tm is sent under duration.
        params.put("ce_code", ceCode)
                .put("cm_code", cmCode)
                .put("vid", ih)
                .put("cl", "" + cl)
                .put("vt", "" + vt)
                .put("isvip", "" + isVip)
                .put("duration", "" + tm);
        StatReporter2.getInstance().enqueue(105, "http://stat.example/foc/playtm", params);
    }

    public static class TimeHolder {
        public long time;
    }

    public static void reportProjection(String cmCode, String ceCode, String ih, String urlHost, String cl, int ok, long bufferTime, long playTime, int vt, String uid, int isVip, String eCode, String eExtra, String errMsg) {
        FSHttpParams params = new FSHttpParams();

        // sp is fixed at "1", urlHost goes under ih and ih under vid. Projection passes the switch
        // check in sendNow but not in the cached path of enqueue.
        params.put("cm_code", cmCode)
                .put("ce_code", ceCode)
                .put("vid", ih)
                .put("vt", "" + vt)
                .put("ih", urlHost)
                .put("cl", cl)
                .put("ok", "" + ok)
                .put("btm", "" + bufferTime)
                .put("rtm", "" + playTime)
                .put("cp_uid", uid)
                .put("isvip", "" + isVip)
                .put("sp", "1")
                .put("ecode", eCode)
                .put("eextra", eExtra)
                .put("emsg", errMsg);

        StatReporter2.getInstance().enqueue(109, "http://stat.example/foc/projection", params);
    }

    public static void reportBuffer(String cmCode, String ceCode, String ih, String ib, String cl, int ok,
                                    long btm, long rtm, int vt, String isComplete, String cpUid, int isVip, String sp, String ecode, String eextra, String emsg, String eurl) {

        FSHttpParams params = new FSHttpParams();

        params.put("cm_code", cmCode)
                .put("ce_code", ceCode)
                .put("vid", ih)
                .put("vt", "" + vt)
                .put("ih", ib)
                .put("cl", cl)
                .put("ok", "" + ok)
                .put("btm", "" + btm)
                .put("rtm", "" + rtm)
                .put("is_complete", isComplete)
                .put("cp_uid", cpUid)
                .put("isvip", "" + isVip)
                .put("sp", sp)
                .put("eurl", eurl)
                .put("ecode", ecode)
                .put("eextra", eextra)
                .put("emsg", emsg);

        StatReporter2.getInstance().enqueue(104, "http://stat.example/foc/fbuffer", params);

        // Runs after enqueue has received params. The common parameters are merged in front of the
        // same object and the result is encoded as a query path for Transfer. A failure here is
        // only printed and does not undo the enqueued report.
        try {
            params.mergeToHead(StatReporter2.getInstance().getParams());
            Transfer.getInstance().setDirectory("foc/fbuffer?" + params.encode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
