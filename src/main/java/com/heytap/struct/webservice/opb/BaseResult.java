package com.heytap.struct.webservice.opb;

import android.util.Pair;

/**
 * One decoded response: {@code first} is the status ({@link ResultInfo}), {@code second} the
 * decoded payload, null when the request failed or the payload was empty.
 */
public class BaseResult<T> extends Pair<ResultInfo, T> {

    public BaseResult(ResultInfo info, T result) {
        super(info, result);
    }

    public ResultInfo getInfo() {
        return first;
    }

    public T getResult() {
        return second;
    }

    public boolean isSuccessful() {
        return first != null && first.ret == ResultInfo.SUCCESS;
    }

    /** Whether this result was read from the local cache rather than the network; false here. */
    public boolean isFromCache() {
        return false;
    }
}
