/*
 * Routes CacheRecords into up to six in-memory queues keyed by each record's module and category
 * bytes, and hands batches back out in a fixed priority order. The constructor creates a queue
 * only when its QueueSwitches flag is on, takes that queue's CacheConfig from AppRegistry, and has
 * every queue share the caller's Queue<String>. dispatchIncoming adds one record and queryMessages
 * takes the first non-empty ready batch. pushMessages returns a batch to the queue chosen by its
 * first record, and hasPendingMessages asks whether any enabled queue is ready at its configured
 * batch size. All four methods read the switches again on each call rather than caching them.
 */
package app.channel3;

import java.util.List;
import java.util.Queue;

import cache.CacheRecord;
import config.CacheConfig;
import core.AppRegistry;
import app.stats.queue.AdEventMemoryQueue;
import app.stats.queue.AdV3MemoryQueue;
import app.stats.queue.BatchQueue;
import app.stats.queue.HighAdQueue;
import app.stats.queue.OtherEventQueue;
import app.stats.queue.StatsQueue;
import app.stats.report.StatCounter;
import app.stats.setting.QueueSwitches;
import app.stats.setting.StatKeys;

public class ChannelDispatcher implements ChannelHandler {
    private HighAdQueue audioSender;
    private AdV3MemoryQueue imageSender;
    private AdEventMemoryQueue videoSender;
    private StatsQueue textSender;
    private BatchQueue dataSender;
    private OtherEventQueue fileSender;
    private Queue<String> queue;
    private CacheConfig audioConfig;
    private CacheConfig imageConfig;
    private CacheConfig videoConfig;
    private CacheConfig dataConfig;
    private CacheConfig textConfig;
    private CacheConfig fileConfig;
    /**
     * Database source from AppRegistry, loaded at construction and public for other code to read.
     */
    public DatabaseSource sourceConfig;


    /**
     * The HighAd queue uses getHighAdConfig, Batch uses getBatchConfig and OtherEvent uses
     * getOtherEventConfig, while AdV3, AdEvent and Stats each get the default config. A
     * switched-off queue leaves both its queue field and its config field null.
     */
    public ChannelDispatcher(Queue<String> queue) {
        this.queue = queue;
        sourceConfig = AppRegistry.getInstance().getDbPath();

        if (QueueSwitches.isHighAdEnabled()) {
            audioConfig = AppRegistry.getInstance().getHighAdConfig();
            audioSender = new HighAdQueue(audioConfig, queue);
        }

        if (QueueSwitches.isAdV3Enabled()) {
            imageConfig = AppRegistry.getInstance().getDefaultConfig();
            imageSender = new AdV3MemoryQueue(imageConfig, queue);
        }

        if (QueueSwitches.isAdEventEnabled()) {
            videoConfig = AppRegistry.getInstance().getDefaultConfig();
            videoSender = new AdEventMemoryQueue(videoConfig, queue);
        }

        if (QueueSwitches.isStatsEnabled()) {
            textConfig = AppRegistry.getInstance().getDefaultConfig();
            textSender = new StatsQueue(textConfig, queue);
        }

        if (QueueSwitches.isBatchEnabled()) {
            dataConfig = AppRegistry.getInstance().getBatchConfig();
            dataSender = new BatchQueue(dataConfig, queue);
        }

        if (QueueSwitches.isOtherEventEnabled()) {
            fileConfig = AppRegistry.getInstance().getOtherEventConfig();
            fileSender = new OtherEventQueue(fileConfig, queue);
        }
    }


    @Override
    public void dispatchIncoming(CacheRecord record, int priority) {
        try {
            // Routing by (module, category): (0,1) HighAd, (3,2) AdV3, (0,2) AdEvent, (1,2) Stats,
            // (1,3) Batch, (2,3) OtherEvent. A record with any other pair, or whose queue is
            // switched off, is dropped without notice; for example, module 1 with category 1
            // matches no branch.
            byte module = record.getModule();
            byte category = record.getCategory();
            if (module == 0 && category == 1 && (QueueSwitches.isHighAdEnabled())) {
                audioSender.enqueue(record);
            } else if (module == 3 && category == 2 && QueueSwitches.isAdV3Enabled()) {
                imageSender.enqueue(record);
            } else if (module == 0 && category == 2 && QueueSwitches.isAdEventEnabled()) {
                videoSender.enqueue(record);
            } else if (module == 1 && category == 2 && QueueSwitches.isStatsEnabled()) {
                textSender.enqueue(record);
            } else if (module == 1 && category == 3 && QueueSwitches.isBatchEnabled()) {
                dataSender.enqueue(record);
            } else if (module == 2 && category == 3 && QueueSwitches.isOtherEventEnabled()) {
                fileSender.enqueue(record);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<CacheRecord> queryMessages(int limit, int minCount, List<String> types) {
        List<CacheRecord> result;
        // Queues are tried in the order HighAd, AdV3, AdEvent, Stats, Batch, OtherEvent, each only
        // when isReady(limit, minCount) holds; a null or empty batch falls through to the next
        // queue. Example: HighAd is not ready, AdV3 is ready but returns an empty list, and
        // AdEvent returns three records. The adEventKey counter then goes up by 1 and those three
        // records are returned.
        if (QueueSwitches.isHighAdEnabled() && audioSender.isReady(limit, minCount)) {
            result = audioSender.takeBatch(limit, minCount);
            if (result != null && result.size() != 0) {
                // Counters are bumped only for HighAd, AdEvent, Stats and Batch batches; AdV3 and
                // OtherEvent batches are returned uncounted.
                StatCounter.add(StatKeys.instance.highAdKey(), 1);
                return result;
            }
        }

        if (QueueSwitches.isAdV3Enabled() && imageSender.isReady(limit, minCount)) {
            result = imageSender.takeBatch(limit, minCount);
            if (result != null && result.size() != 0) {
                return result;
            }
        }

        if (QueueSwitches.isAdEventEnabled() && videoSender.isReady(limit, minCount)) {
            result = videoSender.takeBatch(limit, minCount);
            if (result != null && result.size() != 0) {
                StatCounter.add(StatKeys.instance.adEventKey(), 1);
                return result;
            }
        }

        if (QueueSwitches.isStatsEnabled() && textSender.isReady(limit, minCount)) {
            result = textSender.takeBatch(limit, minCount);
            if (result != null && result.size() != 0) {
                StatCounter.add(StatKeys.instance.statsKey(), 1);
                return result;
            }
        }

        if (QueueSwitches.isBatchEnabled() && dataSender.isReady(limit, minCount)) {
            result = dataSender.takeBatch(limit, minCount);
            if (result != null && result.size() != 0) {
                StatCounter.add(StatKeys.instance.batchKey(), 1);
                return result;
            }
        }

        if (QueueSwitches.isOtherEventEnabled() && fileSender.isReady(limit, minCount)) {
            result = fileSender.takeBatch(limit, minCount);
            if (result != null && result.size() != 0) {
                return result;
            }
        }

        // Null, not an empty list, signals that no queue produced a batch.
        return null;
    }

    @Override
    public void pushMessages(int limit, List<CacheRecord> messages) {
        // The whole list goes to the queue picked from its first record, so a batch is expected to
        // share one module and category. A null or empty list, or a null first element, does
        // nothing.
        if (messages != null && messages.size() != 0 && messages.get(0) != null) {
            CacheRecord first = messages.get(0);
            byte category = first.getCategory();
            byte module = first.getModule();
            if (module == 0 && category == 1 && QueueSwitches.isHighAdEnabled()) {
                audioSender.requeue(limit, messages);
            } else if (module == 3 && category == 2 && QueueSwitches.isAdV3Enabled()) {
                imageSender.requeue(limit, messages);
            } else if (module == 0 && category == 2 && QueueSwitches.isAdEventEnabled()) {
                videoSender.requeue(limit, messages);
            } else if (module == 1 && category == 2 && QueueSwitches.isStatsEnabled()) {
                textSender.requeue(limit, messages);
            } else if (module == 1 && category == 3 && QueueSwitches.isBatchEnabled()) {
                dataSender.requeue(limit, messages);
            } else if (module == 2 && category == 3 && QueueSwitches.isOtherEventEnabled()) {
                fileSender.requeue(limit, messages);
            }
        }
    }

    @Override
    public boolean hasPendingMessages(int limit, boolean checkQueue) {
        // Each branch confirms the queue and its config exist, then uses the config's batch size
        // as the readiness threshold. The first ready queue returns true, checked in the same
        // order queryMessages uses.
        if (QueueSwitches.isHighAdEnabled() && audioSender != null && audioConfig != null
                && audioSender.isReady(limit, audioConfig.getBatchSize())) {
            return true;
        } else if (QueueSwitches.isAdV3Enabled() && imageSender != null && imageConfig != null
                && imageSender.isReady(limit, imageConfig.getBatchSize())) {
            return true;
        } else if (QueueSwitches.isAdEventEnabled() && videoSender != null && videoConfig != null
                && videoSender.isReady(limit, videoConfig.getBatchSize())) {
            return true;
        } else if (QueueSwitches.isStatsEnabled() && textSender != null && textConfig != null
                && textSender.isReady(limit, textConfig.getBatchSize())) {
            return true;
        } else if (QueueSwitches.isBatchEnabled() && dataSender != null && dataConfig != null
                && dataSender.isReady(limit, dataConfig.getBatchSize())) {
            return true;
        } else {
            // The last queue's readiness is the answer, so false means no enabled queue is ready.
            return QueueSwitches.isOtherEventEnabled() && fileSender != null && fileConfig != null
                    && fileSender.isReady(limit, fileConfig.getBatchSize());
        }
    }
}
