/*
 * Client type created for the cast API. It names itself "CAST_CLIENT" and passes construction
 * straight to BaseClient.
 */
package com.oplus.ocs.cast;

import android.content.Context;
import android.os.Looper;

import com.oplus.ocs.base.common.api.BaseClient;

public final class CastClient extends BaseClient {
    public CastClient(Context context, Looper looper) {
        super(context, looper);
    }

    @Override
    public final String getClientName() {
        return "CAST_CLIENT";
    }
}
