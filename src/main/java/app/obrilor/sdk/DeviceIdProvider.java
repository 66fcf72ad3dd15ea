package app.obrilor.sdk;

import android.text.TextUtils;

import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.playsdk.util.FSPlayPreference;

import java.util.Random;

/**
 * Returns the device id, looking first in memory, then in preferences, and generating one only if
 * both are empty. Any value found is cached back into ObrilorConstants.FUDID.
 */
public class DeviceIdProvider {

    public static String getFunDeviceId() {
        String result = ObrilorConstants.FUDID;
        if (TextUtils.isEmpty(result)) {
            result = FSPlayPreference.a().d(FSPlayPreference.PreferenceID.PREF_FUDID);
        }
        if (TextUtils.isEmpty(result)) {
            StringBuilder sb = new StringBuilder();
            // Generated id is current millis followed by three random numbers from 0 to 9999. It
            // is persisted so later calls return the same id.
            sb.append(System.currentTimeMillis()).append(new Random().nextInt(10000)).append(new Random().nextInt(10000)).append(new Random().nextInt(10000));
            result = sb.toString();
            FSPlayPreference.a().a(FSPlayPreference.PreferenceID.PREF_FUDID, result);
        }
        ObrilorConstants.FUDID = result;
        return result;

    }

}
