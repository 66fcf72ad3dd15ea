package app.analytics2;

import androidx.annotation.Nullable;

public interface DeviceInfoProvider {

    /**
     * Both values may be null when they cannot be read.
     */
    @Nullable
    String getMac();

    /**
     * IMSI (International Mobile Subscriber Identity)（国际移动用户识别码）
     */
    @Nullable
    String getImsi();
}
