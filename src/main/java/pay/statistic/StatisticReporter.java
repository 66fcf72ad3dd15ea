/*
 * Defines a statistics backend: init takes a settings map, after which events are reported or
 * recorded by id with a data map.
 */
package pay.statistic;

import android.content.Context;

import java.util.Map;

public interface StatisticReporter {


    void reportEvent(Context mContext, String eventId, Map<String, String> data);


    void recordEvent(Context mContext, String eventId, Map<String, String> data);


    void init(Context mContext, Map<String, String> initData);

}
