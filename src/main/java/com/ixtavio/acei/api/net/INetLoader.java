package com.ixtavio.acei.api.net;

import com.ixtavio.acei.api.entity.RespEntity;

/**
 * Loads promoted apps from the server through an interceptor chain and a network engine.
 */
public interface INetLoader {
    INetLoader addInterceptor(Interceptor interceptor);

    RespEntity reqSync(NetRequest request);

    void reqAsync(NetRequest request, INetResult listener);

    INetLoader setNetEngine(INetEngine netEngine);
}
