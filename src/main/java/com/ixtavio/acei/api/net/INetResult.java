package com.ixtavio.acei.api.net;

import com.ixtavio.acei.api.entity.RespEntity;

/**
 * Receives the result of an asynchronous request, on the main thread.
 */
public interface INetResult {
    void onResult(RespEntity result);
}
