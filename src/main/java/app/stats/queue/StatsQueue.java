/*
 * MemoryQueueBase subclass for CacheRecord items that only passes config, file-path queue and the
 * name "Stats" to its base.
 */
package app.stats.queue;

import java.util.Queue;

import cache.CacheRecord;
import config.CacheConfig;

public class StatsQueue extends MemoryQueueBase<CacheRecord> {

    public StatsQueue(CacheConfig config, Queue<String> filePathQueue) {
        super(config, filePathQueue, "Stats");
    }

}
