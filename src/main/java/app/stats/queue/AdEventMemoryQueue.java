/*
 * MemoryQueueBase subclass for CacheRecord items that only passes config, file-path queue and the
 * name "AdEventMemory" to its base.
 */
package app.stats.queue;

import java.util.Queue;

import cache.CacheRecord;
import config.CacheConfig;

public class AdEventMemoryQueue extends MemoryQueueBase<CacheRecord> {

    public AdEventMemoryQueue(CacheConfig config, Queue<String> filePathQueue) {
        super(config, filePathQueue, "AdEventMemory");
    }

}
