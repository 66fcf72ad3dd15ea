package jsapi;

import androidx.annotation.Nullable;

import java.util.Map;

/** Takes a web page's statistic event (event id, key, values, whether it is a show event) to report it. */
public abstract class StatisticInterceptor {

    public abstract void onStatistic(String eventId, String key, @Nullable Map<String, String> mapValue, boolean show);
}
