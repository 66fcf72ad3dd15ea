package com.oplus.nearx.track.internal.common.content;

import android.content.Context;

import app.AppContextHolder;

import com.heytap.yoli.component.utils.DeviceIdProvider;
import com.heytap.yoli.component.utils.DeviceIdUtils;
import com.oplus.nearx.track.d_2;

/**
 * The track SDK's global content holder (p): the host application's context, whose package name
 * names the SDK's content providers.
 */
public final class b_2 {

    public static final b_2 p = new b_2();

    private b_2() {
    }

    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    /** The device ids the SDK reports, from the app's own device id helpers. */
    public static final class e {
        private e() {
        }

        /** The IMEI, "" without the phone-state permission. */
        public static String b() {
            return DeviceIdUtils.getImei(p.getContext());
        }

        /** The open-ID DUID and OUID. */
        public static d_2 d() {
            return new d_2(DeviceIdProvider.getDuid(), DeviceIdProvider.getOuid());
        }
    }
}
