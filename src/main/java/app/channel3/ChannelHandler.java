package app.channel3;

import java.util.List;

import cache.CacheRecord;

/**
 * Channel 统一管理接口，支持多种类型数据的接入、查询与维护。
 */
public interface ChannelHandler {

  /**
   * 将数据写入对应的 Channel 缓存中。
   *
   * @param data Cache记录数据
   */
  void dispatchIncoming(CacheRecord data, int channelId);

  /**
   * 判断 Channel 缓存中是否有待处理的数据。
   *
   * @return 有待处理数据时返回 true
   */
  boolean hasPendingMessages(int channelId, boolean requiredTag);

  /**
   * Returns the next batch of records to handle, or null when none is ready.
   */
  List<CacheRecord> queryMessages(int startIndex, int count, List<String> filters);
  /**
   * Puts records back into the cache they came from.
   */
  void pushMessages(int startIndex, List<CacheRecord> entries);

}
