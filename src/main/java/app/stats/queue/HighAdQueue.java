/*
 * MemoryQueueBase subclass for CacheRecord items that only passes config, file-path queue and the
 * name "HighAd" to its base.
 */
package app.stats.queue;

import java.util.Queue;

import cache.CacheRecord;
import config.CacheConfig;

public class HighAdQueue extends MemoryQueueBase<CacheRecord> {

    public HighAdQueue(CacheConfig config, Queue<String> filePathQueue) {
        super(config, filePathQueue, "HighAd");
    }

}
