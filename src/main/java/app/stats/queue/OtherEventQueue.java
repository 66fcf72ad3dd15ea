/*
 * MemoryQueueBase subclass for CacheRecord items that only passes config, file-path queue and the
 * name "Other" to its base.
 */
package app.stats.queue;

import java.util.Queue;

import cache.CacheRecord;
import config.CacheConfig;

public class OtherEventQueue extends MemoryQueueBase<CacheRecord> {
    public OtherEventQueue(CacheConfig config, Queue<String> filePathQueue) {
        super(config, filePathQueue, "Other");
    }

}
