package com.heytap.msp.push.statis;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.mode.MessageStat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import reporting.StatisticReporter;

public class StatisticUtils {
    public static boolean statisticEvent(Context context, String strStatisticValue) {
        List<MessageStat> stats = new ArrayList<>();
        String packageName = context.getPackageName();
        stats.add(new MessageStat(packageName, strStatisticValue));
        return StatisticReporter.report(context, stats);
    }

    public static boolean statisticEvent(Context context, String strStatisticValue, DataMessage message) {
        List<MessageStat> stats = new ArrayList<>();
        String packageName = context.getPackageName();
        if (message == null) {
            stats.add(new MessageStat(packageName, strStatisticValue));
        } else {
            stats.add(new MessageStat(message.getMessageType(), packageName, message.getGlobalId(), message.getTaskID(), strStatisticValue, null, message.getStatisticsExtra(), message.getDataExtra()));
        }
        return StatisticReporter.report(context, stats);
    }

    public static boolean statisticEvent(Context context, List<String> list) {
        List<MessageStat> stats = new ArrayList<>();
        String packageName = context.getPackageName();
        if (list == null || list.size() == 0) {
            return StatisticReporter.report(context, stats);
        }
        for (String strStatisticValue : list) {
            stats.add(new MessageStat(packageName, strStatisticValue));
        }
        return StatisticReporter.report(context, stats);
    }

    public static boolean statisticEvent(Context context, Map<String, List<DataMessage>> messages) {
        if (messages == null) {
            return false;
        }
        String packageName = context.getPackageName();
        List<MessageStat> stats = new ArrayList<>();
        for (String strStatisticValue : messages.keySet()) {
            List<DataMessage> message = messages.get(strStatisticValue);
            if (message != null) {
                for (DataMessage msg : message) {
                    stats.add(new MessageStat(msg.getMessageType(), packageName, msg.getGlobalId(), msg.getTaskID(), strStatisticValue, null, msg.getStatisticsExtra(), msg.getDataExtra()));
                }
            } else {
                stats.add(new MessageStat(packageName, strStatisticValue));
            }
        }
        return StatisticReporter.report(context, stats);
    }
}
