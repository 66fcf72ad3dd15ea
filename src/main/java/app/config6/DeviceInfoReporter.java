/*
 * Turns each LogEvent record into one text line and appends it to a LogStore, tagging every entry
 * with this reporter's fixed level 104. The line is the tag and a bar when a tag exists, then the
 * extras as key:value pairs closed by a bar, then the payload. Both submit paths behave the same.
 * Each drops the record when the store is null or the payload is not a String.
 */
package app.config6;

import android.text.TextUtils;

import app.core.LogEvent;
import log.bridge.LevelSource;
import log.store.LogStore;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class DeviceInfoReporter implements LevelSource, RecordSink {
    private final LogStore sink;

    public DeviceInfoReporter(LogStore sink2) {
        this.sink = sink2;
    }

    // Scales the raw value down by 2^20 and keeps at most two decimals.
    private static String formatMegabytes(String sizeStr) {
        // A null or unparsable string is caught and leaves size at 0, giving "0".
        long size = 0;
        try {
            size = Long.parseLong(sizeStr);
        } catch (Throwable th) {
        }
        // For example "1572864" gives 1.5 and "3221225472" gives 3072; "##.##" shows at most two
        // fraction digits and drops trailing zeros.
        return new DecimalFormat("##.##").format(((float) size) / 1048576.0f);
    }

    private static String formatRecord(LogEvent record) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(record.tag)) {
            sb.append(record.tag);
            sb.append("|");
        }
        // Example: tag "Dev", extras {RAMSize:"1572864"} and payload "ok" produce
        // "Dev|RAMSize:1.5GB|ok".
        return sb.append(formatExtras(record)).append(record.payload).toString();
    }

    private static String formatExtras(LogEvent record) {
        StringBuilder sb = new StringBuilder();
        HashMap<String, String> extras = record.extras;
        if (extras != null) {
            // HashMap iteration order is unspecified, so the order of pairs in the output can
            // differ between records.
            Iterator<Map.Entry<String, String>> it = extras.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String key = null;
                String value = null;
                try {
                    key = entry.getKey();
                    value = entry.getValue();
                } catch (Throwable th) {
                }
                // Pairs with a null or empty key or value are left out of the output.
                if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                    if ("RAMSize".equals(key)) {
                        value = formatMegabytes(value) + "GB";
                    }
                    if ("InternalFreeSpace".equals(key)) {
                        value = formatMegabytes(value) + "GB";
                    }
                    sb.append(key);
                    sb.append(":");
                    sb.append(value);
                    // A separator is added whenever another map entry follows, even if that entry
                    // is then skipped for an empty key or value.
                    if (it.hasNext()) {
                        sb.append(", ");
                    }
                }
            }
            // The closing bar is added whenever the map is non-null, so an empty map still yields
            // a lone "|".
            sb.append("|");
        }
        return sb.toString();
    }

    @Override
    public final void submit(LogEvent record) {
        LogStore sink = this.sink;
        if (sink != null && (record.payload instanceof String)) {
            sink.append(record.name, formatRecord(record), record.level, getLevel());
        }
    }

    @Override
    public final void submitImmediately(LogEvent record) {
        LogStore sink = this.sink;
        if (sink != null && (record.payload instanceof String)) {
            sink.append(record.name, formatRecord(record), record.level, getLevel());
        }
    }

    @Override
    public final int getLevel() {
        return 104;
    }
}
