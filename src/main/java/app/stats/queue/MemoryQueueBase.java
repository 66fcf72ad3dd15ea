package app.stats.queue;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import config.CacheConfig;

/**
 * Keeps records in memory, in arrival order, until a batch of them is taken for sending. The
 * label names the queue; the file path queue is the one the channel dispatcher shares among all
 * of its queues.
 */
public abstract class MemoryQueueBase<T> {
    protected final CacheConfig config;
    protected final Queue<String> filePathQueue;
    protected final String label;
    private final LinkedList<T> records = new LinkedList<>();

    protected MemoryQueueBase(CacheConfig config, Queue<String> filePathQueue, String label) {
        this.config = config;
        this.filePathQueue = filePathQueue;
        this.label = label;
    }

    public synchronized void enqueue(T record) {
        if (record != null) records.add(record);
    }

    /**
     * True when a batch can be taken: at least minCount records wait and at most limit may go.
     */
    public synchronized boolean isReady(int limit, int minCount) {
        return limit > 0 && !records.isEmpty() && records.size() >= minCount;
    }

    /**
     * Removes and returns the oldest records, at most limit of them, or null when fewer than
     * minCount wait.
     */
    public synchronized List<T> takeBatch(int limit, int minCount) {
        if (!isReady(limit, minCount)) return null;
        List<T> batch = new ArrayList<>(Math.min(limit, records.size()));
        while (batch.size() < limit && !records.isEmpty()) {
            batch.add(records.poll());
        }
        return batch;
    }

    /**
     * Puts records taken by takeBatch back at the head, in their order, so they go first next
     * time.
     */
    public synchronized void requeue(int limit, List<T> batch) {
        if (batch == null) return;
        for (int i = batch.size() - 1; i >= 0; i--) {
            T record = batch.get(i);
            if (record != null) records.addFirst(record);
        }
    }
}
