/*
 * Turns one crash into at most one CrashEntity per module id by offering the crash to every
 * builder in list order.
 */
package app.tracking3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crashstore.CrashEntity;

public class RecordCollector {

    public List<CrashRecordBuilder> builders;
    public RecordCollector(List<CrashRecordBuilder> builders) {
        this.builders = builders;

    }

    public List<CrashEntity> collectRecords(Thread thread, Throwable throwable) {
        Map<Long, CrashEntity> entityMap = new HashMap<>();
        for (CrashRecordBuilder builder : builders) {
            if (builder.accepts(thread, throwable)) {
                CrashEntity entity = builder.build();
                long moduleId = entity.moduleId;
                // The first accepting builder for a module wins: if two builders for module 7 both
                // accept, only the first one's record is kept.
                if (!entityMap.containsKey(moduleId)) {
                    entityMap.put(moduleId, entity);
                }
            }
        }
        // The result order follows HashMap iteration, not builder order.
        return new ArrayList<>(entityMap.values());
    }
}
