package com.qualevel.statistic.uploader;

import com.qualevel.statistic.bean.EventCheckMessage;

import java.util.List;

/**
 * Sends one batch of stored events (each a JSON text) to the url, then tells the listener.
 */
public interface IStatisticUpLoader {

    void upLoad(int statisticType, String url, List<String> content, StatisticUpLoadListener uploadListener,
                EventCheckMessage eventCheckMessage);
}
