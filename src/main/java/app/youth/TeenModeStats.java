/*
 * Sends statistics events through ModelStat, each with a fixed event id, a group id and a few
 * key-value fields. PreventDrownChecker calls reportTeenModeOpen each time it shows a prevent
 * dialog. reportTeenModePop records a password check, sending its boolean as "1" or "0". The
 * nested classes only hold string values for type fields, such as TeenModeEvent.POP.
 */
package app.youth;

import android.content.Context;

import com.heytap.yoli.component.statistic_api.stat.ModelStat;

public class TeenModeStats {

    public static void reportInstructionClick(Context context, String page) {
        ModelStat.create(context)
                .setEventId("20220031")
                .setEventGroup("10005")
                .setPageId("4012")
                .put("clickPosition", "teenModeInstructionPage")
                .put("clickType", page)
                .report();
    }

    public static void reportTeenModeOpen(Context context) {
        ModelStat.create(context)
                .setEventId("20180104")
                .setEventGroup("10005")
                .put("type", "teenMode")
                .report();
    }

    public static void reportTeenModePop(Context context, boolean result, String type) {
        ModelStat.create(context)
                .setEventId("20180105")
                .setEventGroup("10005")
                .put("result", result ?"1" : "0")
                .put("type", type)
                .report();
    }

    public class SwitchState{
        public static final String ON = "on";
        public static final String OFF ="off";
    }

    public class TeenModeEvent {
        public static final String OPEN = "teenModeOpen";
        public static final String CLOSE = "teenModeClose";
        public static final String POP = "teenModePop";

    }

}
