/*
 * Server-bidding provider that injects no mixed ads: getMixAdInjection ignores the request and
 * returns null on every call.
 */
package com.ixtavio.ca.core.innerapi.provider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.params.IServerBidding;
import com.ixtavio.feed.api.params.BaseRequest;

public class ServerBidding implements IServerBidding {

    public ServerBidding() {
    }

    @Nullable
    public MixAdInjection getMixAdInjection(@NonNull BaseRequest request) {
        return null;
    }
}
