// Stand-in for the device push SDK's statistic reporter, which hands message statistics to the
// system push service (not in this tree, served by no registry). No push service is present here
// (see HeytapPushManager): nothing is sent, and each report answers false.
package reporting;

import android.content.Context;

import com.heytap.msp.push.mode.MessageStat;

import java.util.List;

public final class StatisticReporter {

    private StatisticReporter() {
    }

    public static boolean report(Context context, List<MessageStat> stats) {
        return false;
    }
}
