package com.qualevel.statistic.uploader;

import com.qualevel.statistic.bean.EventCheckMessage;

/**
 * Told how one upload went: success hands back the message of the events sent.
 */
public interface StatisticUpLoadListener {

    void upLoadSuccess(EventCheckMessage eventCheckMessage);

    void upLoadFail(int code, String msg);
}
