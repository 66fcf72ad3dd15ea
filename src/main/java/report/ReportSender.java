package report;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import app.log4.YoliLog;

/**
 * Debug channel for tracking events: prints the parameters of one event (or one log record)
 * under a record name, so they can be read in the log next to the real upload.
 * <pre>
 *     ReportSender.of(appId + "-" + group + "-" + eventId).send(params);
 *     ReportSender.tag(TAG).log(map);
 * </pre>
 */
public final class ReportSender {
    private static final String TAG = "ReportSender";

    private final String name;

    private ReportSender(String name) {
        this.name = name == null ? "" : name;
    }

    /**
     * A sender for one event record, named e.g. "appId-eventGroup-eventId".
     */
    public static ReportSender of(String record) {
        return new ReportSender(record);
    }

    /**
     * A sender that prints under the caller's log tag.
     */
    public static ReportSender tag(String tag) {
        return new ReportSender(tag);
    }

    public String getName() {
        return name;
    }

    /**
     * Prints the event params (sorted by key) as one JSON line.
     */
    public void send(Map<String, String> params) {
        YoliLog.logLong(TAG, name + " " + toJson(params));
    }

    /**
     * Prints a log record under this sender's tag.
     */
    public void log(Map<String, String> map) {
        YoliLog.logLong(name.isEmpty() ? TAG : name, toJson(map));
    }

    private static String toJson(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return "{}";
        }
        // JSONObject escapes the values; "%" is doubled because logLong formats its text.
        return new JSONObject(new TreeMap<>(params)).toString().replace("%", "%%");
    }
}
