/*
 * Builds push message statistics records and passes them to StatisticReporter, returning its
 * boolean result. Each record is tagged with the calling app's package name, taken from the
 * Context.
 */
package app.push3;

import android.content.Context;

import reporting.StatisticReporter;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.mode.MessageStat;

import java.util.ArrayList;
import java.util.List;

public class PushStatReporter {

    public static boolean reportSingle(Context context, String taskId) {
        List<MessageStat> messageStats = new ArrayList<>();
        String appPkgName = context.getPackageName();
        messageStats.add(new MessageStat(appPkgName, taskId));
        return StatisticReporter.report(context, messageStats);
    }

    public static boolean reportMessage(Context context, String taskId,
                                        DataMessage dataMessage) {
        List<MessageStat> messageStats = new ArrayList<>();
        String appPkgName = context.getPackageName();
        // Without a DataMessage, only the package and task id are recorded; otherwise the
        // message's type, global id, own task id, statistics extra and data extra are added
        // alongside the given taskId.
        if (dataMessage == null) {
            messageStats.add(new MessageStat(appPkgName, taskId));
        } else {
            messageStats.add(new MessageStat(dataMessage.getMessageType(), appPkgName,
                    dataMessage.getGlobalId(), dataMessage.getTaskID(),
                    taskId, null, dataMessage.getStatisticsExtra(),
                    dataMessage.getDataExtra()));
        }
        return StatisticReporter.report(context, messageStats);
    }

    public static boolean reportBatch(Context context, List<String> taskIds) {
        List<MessageStat> messageStats = new ArrayList<>();
        String appPkgName = context.getPackageName();
        // A null or empty list still reports, sending an empty record list rather than skipping
        // the call.
        if (taskIds == null || taskIds.size() == 0) {
            return StatisticReporter.report(context, messageStats);
        }
        // Adds one record per id; duplicate ids give duplicate records.
        for (String taskId : taskIds) {
            messageStats.add(new MessageStat(appPkgName, taskId));
        }
        return StatisticReporter.report(context, messageStats);
    }
}
