package stats;

import tbl.LogUtil2;

/**
 * The TBL SDK's timing and error statistics (an event id and its value).
 */
public class StatsReporter {

    public static void report(int id, String value) {
        LogUtil2.debug("TBLSdk.Stats", "report " + id + ": " + value);
    }
}
