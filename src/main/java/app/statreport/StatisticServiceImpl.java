/*
 * Statistics service registered with ARouter at "/statistic/service/base_event". It lazily creates
 * one play-params object and one common-params object per service instance; their state is static
 * anyway. Both report methods share trackEvent, which normalises page, module and position fields
 * and sends the event through ModelStat; they differ only in the business id.
 */
package app.statreport;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.longvideo.protocols.statistic.IStatisticService;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;
import com.heytap.yoli.component.statistic_api.stat.Track;

import logging.AppLog;
import statistic.PlayStatisticParams;
import statistic.StatisticParams;

import java.util.Map;

@Route(path = "/statistic/service/base_event")
public class StatisticServiceImpl implements IStatisticService {
    private FilmPlayStatistics  playStatistics;
    private FilmStatisticParams commonStatistics;


    @Override
    public void init(Context context) {
    }


    @Override
    public PlayStatisticParams getStatisticConfig() {
        // Created on first request and then reused by this service instance.
        if (playStatistics == null) {
            playStatistics = new FilmPlayStatistics();
        }
        return playStatistics;
    }


    @Override
    public StatisticParams getEventTracker() {
        if (commonStatistics == null) {
            commonStatistics = new FilmStatisticParams();
        }
        return commonStatistics;
    }


    @Override
    public void reportEvent(Context context, String s, String s1, Map<String, String> params) {
        trackEvent(context, s, s1, params, false);
    }

    @Override
    public void reportEventImmediately(Context context, String s, String s1, Map<String, String> params) {
        trackEvent(context, s, s1, params, true);
    }

    private void trackEvent(Context context, String s, String s1, Map<String, String> params, boolean immediately) {
        // A null context drops the event silently. A null params map throws inside the try and is
        // only logged.
        if (context == null) {
            return;
        }
        try {
            String pageID = params.get("pageID");
            if (TextUtils.isEmpty(pageID)) {
                pageID = "";
            }
            String modulePosTemp = params.get("modulePos");
            if (TextUtils.isEmpty(modulePosTemp)) {
                modulePosTemp = "0";
            }
            String moduleIDTemp = params.get("moduleID");
            if (TextUtils.isEmpty(moduleIDTemp)) {
                moduleIDTemp = "";
            }

            String positionTemp = params.get("position");
            if (TextUtils.isEmpty(positionTemp)) {
                positionTemp = "0";
            }

            // Non-numeric or out-of-range values fall back to 0, for example "abc" gives 0 and "3"
            // gives 3. Empty values were already replaced by "0" above.
            int modulePosInt;
            try {
                modulePosInt = Integer.parseInt(modulePosTemp);
            } catch (Exception e) {
                modulePosInt = 0;
            }

            int positionInt;
            try {
                positionInt = Integer.parseInt(positionTemp);
            } catch (Exception e) {
                positionInt = 0;
            }

            // The module uses group s and "-1", with the normalised fields set. putAll also sends
            // every raw param. immediately selects SHORT_VEDIO when true and LONG_VEDIO otherwise.
            ModelStat.createModule(context, s, "-1").setPageId(pageID).setModulePos(modulePosInt).setModuleId(moduleIDTemp).setPosition(positionInt).setEventId(s1).putAll(params).sendToBusiness(immediately ? Track.BusinessID.SHORT_VEDIO : Track.BusinessID.LONG_VEDIO);

        } catch (Exception e) {
            // Any failure while building or sending is logged and not rethrown, so callers never
            // see reporting errors.
            AppLog.error("StatisticServiceImpl", "上报发生异常：" + e.toString());
        }
    }

}
