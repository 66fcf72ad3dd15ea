/*
 * MemoryQueueBase subclass for CacheRecord items that only passes config, file-path queue and the
 * name "AdV3Memory" to its base.
 */
package app.stats.queue;

import java.util.Queue;

import cache.CacheRecord;
import config.CacheConfig;

public class AdV3MemoryQueue extends MemoryQueueBase<CacheRecord> {

    public AdV3MemoryQueue(CacheConfig config, Queue<String> filePathQueue) {
        super(config, filePathQueue, "AdV3Memory");
    }

}
