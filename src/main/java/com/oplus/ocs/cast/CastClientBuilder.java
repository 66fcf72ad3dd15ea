/*
 * Factory that the cast Api uses to create clients. It ignores the settings and extra-object
 * arguments and returns a new CastClient for the given context and looper.
 */
package com.oplus.ocs.cast;

import android.content.Context;
import android.os.Looper;

import com.oplus.ocs.base.common.api.Api;
import com.oplus.ocs.base.internal.ClientSettings;

public final class CastClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj) {
        return new CastClient(context, looper);
    }
}
