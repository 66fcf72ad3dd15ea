package com.oplus.dcc.internal.common.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.math.BigDecimal;

public final class CastClientDelegate {

    /**
     * Type: total storage
     */
    public static final int TYPE_TOTAL = 0;

    /**
     * Type: available storage
     */
    public static final int TYPE_AVAILABLE = 1;

    /**
     * Type: Unknown storage
     */
    private static final int TYPE_UNKNOWN = 3;

    /**
     * Returns the total or available size of the partition at the given path in GB,
     * or 0 when the path is empty, external storage is not mounted or the query fails.
     *
     * @param path The path of the partition.
     * @param type {@link #TYPE_TOTAL} or {@link #TYPE_AVAILABLE}.
     **/
    public static double getStorageSizeGb(final Context context, final String path, int type) {
        // Also returns 0 for a type other than TYPE_TOTAL or TYPE_AVAILABLE.
        if (TextUtils.isEmpty(path)) {
            return 0.0;
        }
        long blockSize = 0;
        long blockCount = 0;
        long availableBlockCount = 0;

        // The mount check is of external storage, whichever path is passed.
        String status = Environment.getExternalStorageState();
        boolean isMounted = Environment.MEDIA_MOUNTED.equals(status);
        if (isMounted) {
            try {
                StatFs stat = new StatFs(path);
                blockSize = stat.getBlockSizeLong();
                if (type == TYPE_TOTAL) {
                    blockCount = stat.getBlockCountLong();
                    // blockSize * blockCount in bytes; 4096 * 1000000 gives 4096000000 bytes,
                    // about 3.815 GB.
                    return bytesToGb(blockSize * blockCount);
                } else if (type == TYPE_AVAILABLE) {
                    availableBlockCount = stat.getAvailableBlocksLong();
                    return bytesToGb(blockSize * availableBlockCount);
                }
            } catch (Exception e) {
                AppLogger.error("getStorageSizeGB--Exception: " + e);
            }
        }
        return 0.0;
    }

    /**
     * Turn the unit of byte into GB
     *
     * @param bytes number of bytes
     * @return gb
     */
    public static double bytesToGb(final long bytes) {
        // Zero or negative sizes, including overflow to negative, give 0.
        if (bytes <= 0) {
            return 0.0;
        }
        // Shifting by 20 truncates to whole MiB first; 1572863 bytes gives 1 MiB and so 0.001 GB.
        long mb = bytes >> 20;
        double gb = mb / 1024.0;
        BigDecimal b = new BigDecimal(gb);
        // Rounds half up to three decimals; 1536 MiB gives 1.5.
        return b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
