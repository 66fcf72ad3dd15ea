package deviceid.oaid.provider;

import android.content.Context;

/**
 * A source of the device's OAID: whether it can give one here, and the OAID it reads.
 */
public interface OaidProvider {

    OaidInfo getOaidInfo(Context context);

    boolean isSupported(Context context);
}
