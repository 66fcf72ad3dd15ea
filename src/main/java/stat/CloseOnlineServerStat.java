/*
 * Reports two statistics events for the closeOnlineServer page through ModelStat: a click and a
 * page view. Both are in event group 10006 and stamped with the server time from ServerTimeChecker
 * rather than the device clock.
 */
package stat;

import android.content.Context;

import com.heytap.yoli.component.statistic_api.stat.ModelStat;
import com.heytap.yoli.component.utils.ServerTimeChecker;

/**
 * 关闭正式服务器  统计类
 */
public class CloseOnlineServerStat {

    /**
     * VALUE_OK and VALUE_CANCEL are the click values defined alongside reportClick, which itself
     * accepts any string.
     */
    public static final String VALUE_OK = "OK";
    public static final String VALUE_CANCEL = "cancel";
    private static final int DEFAULT_VALUE = -1;

    private CloseOnlineServerStat() {
        throw new IllegalStateException("Utility class");
    }

    public static void reportClick(Context context, String click) {
        // DEFAULT_VALUE (-1) fills both integer slots of createPage; reportPageView builds the
        // same page and differs only in event id and payload.
        ModelStat stat = ModelStat.createPage(context, "closeOnlineServer", DEFAULT_VALUE, "6001", DEFAULT_VALUE);
        stat.setEventGroup("10006");
        stat.setEventId("20180006");
        stat.put("click", click);
        stat.putLong("eventTimeMillis", ServerTimeChecker.getInstance().getServerMillis());
        stat.report();
    }

    public static void reportPageView(Context context) {
        ModelStat stat = ModelStat.createPage(context, "closeOnlineServer", DEFAULT_VALUE, "6001", DEFAULT_VALUE);
        stat.setEventGroup("10006");
        stat.setEventId("20180007");
        stat.put("pageName", "closeOnlineServer");
        stat.putLong("eventTimeMillis", ServerTimeChecker.getInstance().getServerMillis());
        stat.report();
    }

}
