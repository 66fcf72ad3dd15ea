package com.obrilor.http;

import com.alibaba.fastjson.JSON;
import com.obrilor.video.das.FSHandler;

/**
 * Reads a data-service answer into an entity of the given class and passes it to an
 * {@link OnComCallback}; an unreadable answer or a failed call goes to onFail.
 *
 * @param <T> the entity class
 */
public class FsTemplateHttpHandler<T> extends FSHandler {
    /** onFail code when the answer could not be read into the entity class. */
    public static final int ERROR_PARSE = -2;

    private final OnComCallback<T> callback;
    private final Class<T> entityClass;

    public FsTemplateHttpHandler(OnComCallback<T> callback, Class<T> entityClass) {
        this.callback = callback;
        this.entityClass = entityClass;
    }

    @Override
    public void onSuccess(SResp resp) {
        if (callback == null) {
            return;
        }
        T entity;
        try {
            entity = JSON.parseObject(resp == null ? null : resp.getJsonStr(), entityClass);
        } catch (RuntimeException e) {
            callback.onFail(ERROR_PARSE, "parse error: " + e.getMessage());
            return;
        }
        if (entity == null) {
            callback.onFail(ERROR_PARSE, "empty answer");
            return;
        }
        callback.onSuccess(entity);
    }

    @Override
    public void onFailed(EResp resp) {
        if (callback != null) {
            callback.onFail(resp == null ? -1 : resp.getErrCode(), resp == null ? null : resp.getErrMsg());
        }
    }
}
