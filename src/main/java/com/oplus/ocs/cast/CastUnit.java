/*
 * Static entry point that returns the shared cast client from CastUnitClient.initialize, which
 * needs API level 23.
 */
package com.oplus.ocs.cast;

import android.content.Context;

import androidx.annotation.RequiresApi;

public final class CastUnit {
    @RequiresApi(api = 23)
    public static CastUnitClient getCastClient(Context context) {
        return CastUnitClient.initialize(context);
    }
}
