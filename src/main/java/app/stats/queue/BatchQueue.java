/*
 * MemoryQueueBase subclass for CacheRecord items that only passes config, file-path queue and the
 * name "Batch" to its base.
 */
package app.stats.queue;

import java.util.Queue;

import cache.CacheRecord;
import config.CacheConfig;

public class BatchQueue extends MemoryQueueBase<CacheRecord> {

    public BatchQueue(CacheConfig config, Queue<String> filePathQueue) {
        super(config, filePathQueue, "Batch");
    }

}
