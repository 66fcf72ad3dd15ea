/*
 * Reports payment SDK events to a statistics upload service, keyed by country. init reads the
 * upload url and country code from a settings map. It then configures the shared
 * StatisticUploadManager with a StatisticUploaderImpl and registers the url under a key made of a
 * country id plus eventCode. reportEvent later rebuilds the same key from the stored countryCode,
 * so init must run first for events to reach a registered url. recordEvent does nothing.
 */
package pay.statistic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qualevel.statistic.StatisticUploadManager;

import device.info.PayLog;

import java.util.Map;

public class PaySdkStatistic implements StatisticReporter {

    private String countryCode;
    public final static String appKey="20151";
    /**
     * Prefixed with a country id to form the upload key, for example "IN" gives "IN2015198".
     */
    public final static String eventCode="2015198";

    public PaySdkStatistic() {
        countryCode="";
    }


    @Override
    public void init(Context mContext, Map<String, String> initData) {
        String reportUrl = initData.get("url");
        if (TextUtils.isEmpty(reportUrl)) {
            PayLog.log("kibana url is null");
            return;
        }
        // When the url is missing the method returns above, so countryCode stays "" and the upload
        // manager is never configured.
        countryCode = initData.get("country_code") == null ? "" : initData.get("country_code");
        String countryId;
        switch (countryCode) {
            case "CN":
                countryId = "CN";
                break;
            case "IN":
                countryId = "IN";
                break;
            // "SG" and every unlisted code fall to SG, so "US" registers the url under
            // "SG2015198".
            case"SG":
            default:countryId = "SG";
        }
        Log.e("abc", "initStatistic===" + reportUrl);
        StatisticUploadManager.getInstance().init(mContext.getApplicationContext(),appKey,new StatisticUploaderImpl(mContext));
        StatisticUploadManager.getInstance().addUploadUrl(countryId + eventCode,reportUrl);
        StatisticUploadManager.getInstance().setMaxNum(1);
        StatisticUploadManager.getInstance().setUploadSize(1);
        StatisticUploadManager.getInstance().showLog(false);

    }

    @Override
    public void recordEvent(Context mContext, String eventId, Map<String, String> data) {

    }

    @Override
    public void reportEvent(Context mContext, String eventId, Map<String, String> data) {
        String countryId;
        if (!TextUtils.isEmpty(countryCode)) {
            if (
                    TextUtils.equals(countryCode, "CN")
                            ||
                            TextUtils.equals(countryCode, "IN")
            )
                countryId = countryCode + eventCode;
            else countryId = "SG" + eventCode;
        }else{
            // An empty countryCode, for example after init skipped a missing url, reports under
            // the SG key, as init registers it.
            countryId = "SG" + eventCode;
        }

        // countryId is the same key init registered; the raw countryCode is passed along
        // unchanged, even when it is empty.
        StatisticUploadManager.getInstance().addEvent(mContext,eventCode,"PaySDK","PaySDK","SDK",eventId,countryCode,countryId,data);
    }
}
