package com.sohu.valsaro.sdk.statistic;

import java.io.Serializable;
import java.util.Map;

/**
 * Base of the statistics log items: each kind marks itself with mItemType (0 user action, 1 video
 * play), fills its device and app fields in fillParams() and flattens them into request
 * parameters in getParams().
 */
public abstract class StatisticItem implements Serializable {

    private static final long serialVersionUID = 1L;

    protected int mItemType;

    public int getItemType() {
        return mItemType;
    }

    public abstract void fillParams();

    public abstract Map<String, String> getParams();
}
