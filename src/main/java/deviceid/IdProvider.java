package deviceid;

import android.content.Context;

/**
 * A source of a device id (a phone maker's id service): whether it can give one on this device,
 * the id it reads, and its name.
 */
public interface IdProvider {

    boolean isSupported(Context context);

    /** The id read, or null when none was read. */
    IdResult getId(Context context);

    String getName();

    /** An id that a provider read. */
    class IdResult {
        public String value;
    }
}
