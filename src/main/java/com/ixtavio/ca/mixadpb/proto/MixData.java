/*
 * Holds one request message of 37 tagged fields and converts it to and from the protobuf wire
 * format through the Wire runtime. The fields are single values, repeated lists and string or
 * int32 maps. Callers fill a MixData.Builder, and its build() passes every field plus any
 * collected unknown fields to the full constructor. The static ADAPTER sizes messages
 * (encodedSize), writes them (encode) and reads them (decode), with decode filling a fresh Builder
 * one tag at a time. Nested OuterChannelReqExt, AppReq, QueryIntentInfo and Correlation values go
 * through their own ADAPTER instances. Adding a field means changing the field list, both
 * constructors, newBuilder, equals, hashCode, toString, the Builder and all four adapter methods
 * together.
 */
package com.ixtavio.ca.mixadpb.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * Every field is final, so a message cannot change after construction. Collection fields are
 * assumed non-null: equals, hashCode, toString and the adapter call methods on them without a null
 * check.
 */
public final class MixData extends Message<MixData, MixData.Builder> {
  /**
   * One codec shared by all instances. The full constructor hands it to the Message base class, so
   * every instance is serialized through this adapter.
   */
  public static final ProtoAdapter<MixData> ADAPTER = new ProtoAdapter_MixData();

  private static final long serialVersionUID = 0L;

  /**
   * An absent single field stays null on the message rather than taking one of these DEFAULT_
   * values. Readers who want the proto default must substitute the matching constant themselves.
   */
  public static final String DEFAULT_MODULEID = "";

  public static final String DEFAULT_PARMODULEID = "";

  public static final String DEFAULT_ENTERID = "";

  public static final Boolean DEFAULT_OUTERCHNREQ = false;

  public static final Integer DEFAULT_PAGE = 0;

  public static final Integer DEFAULT_PAGESIZE = 0;

  public static final Integer DEFAULT_CACHETIME = 0;

  /**
   * ByteString.EMPTY is the zero-length okio byte string, which is the protobuf default for a
   * bytes field.
   */
  public static final ByteString DEFAULT_SDKTRANSPARENT = ByteString.EMPTY;

  public static final Boolean DEFAULT_ISMIXSORT = false;

  public static final String DEFAULT_QUERY = "";

  public static final Long DEFAULT_ENTERAPPID = 0L;

  public static final Integer DEFAULT_ADCOUNT = 0;

  public static final Integer DEFAULT_ENFORCEADID = 0;

  public static final Integer DEFAULT_ISADVERTORIAL = 0;

  public static final Boolean DEFAULT_ISMEDIAINSTALLDEDUPLICATION = false;

  public static final String DEFAULT_MSPTRANSPARENT = "";

  public static final String DEFAULT_RELATEID = "";

  public static final Integer DEFAULT_MEDIARELATETAGCODE = 0;

  /**
   * 请求体模块id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String moduleId;

  /**
   * 父模块id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String parModuleId;

  /**
   * 资源位列表
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> posIds;

  /**
   * 入口id
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String enterId;

  /**
   * Tag 5, encoded as a protobuf bool. Null means absent, and neither encodedSize nor encode emits
   * it. An explicit false is still written, because only the null check decides whether to write.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean outerChnReq;

  /**
   * 请求扩展参数
   */
  @WireField(
      tag = 6,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> ext;

  /**
   * 媒体实验
   */
  @WireField(
      tag = 7,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> mediaExps;

  /**
   * 列表页页码
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer page;

  /**
   * 列表页条目数量
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pageSize;

  /**
   * 缓存时长
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer cacheTime;

  /**
   * 资源位尺寸列表
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> posSize;

  /**
   * Nested message at tag 12, handled by OuterChannelReqExt.ADAPTER. If the wire carries a second
   * tag-12 record, decode replaces the first value through the setter instead of merging the two.
   */
  @WireField(
      tag = 12,
      adapter = "com.ixtavio.ca.mixadpb.proto.OuterChannelReqExt#ADAPTER"
  )
  public final OuterChannelReqExt outerChannelReqExt;

  /**
   * sdk透传
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString sdkTransparent;

  /**
   * Tag 14 bool. Like the other Boolean fields it has three states: null means not sent, and false
   * and true are both sent.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean isMixSort;

  /**
   * Repeated nested messages at tag 15. AppReq.ADAPTER.asRepeated() writes each element as its own
   * length-delimited record. Redact passes every element through AppReq.ADAPTER.redact.
   */
  @WireField(
      tag = 15,
      adapter = "com.ixtavio.ca.mixadpb.proto.AppReq#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AppReq> appItems;

  /**
   * 输入词
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String query;

  /**
   * 入口应用id
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long enterAppId;

  /**
   * 期望返回广告个数
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer adCount;

  /**
   * 缓存池的adId
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> cachedAdIds;

  /**
   * 播放列表里的adid
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> playedAdIds;

  /**
   * Tag 21 int32, written as a varint. A non-negative value such as 300 needs two payload bytes
   * after the key. A negative value is sign-extended and always takes ten bytes.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer enforceAdId;

  /**
   * Sent as an int32 at tag 22, not as a bool. Values other than 0 and 1 pass through encode and
   * decode unchanged, and nothing in this class limits the range.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer isAdvertorial;

  /**
   * 缓存池的matId
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> cachedMatIds;

  /**
   * 媒体透传参数
   */
  @WireField(
      tag = 24,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> mediaTransparent;

  /**
   * 查询意图信息
   */
  @WireField(
      tag = 25,
      adapter = "com.ixtavio.ca.mixadpb.proto.QueryIntentInfo#ADAPTER"
  )
  public final QueryIntentInfo queryIntentInfo;

  /**
   * Map with int32 keys and values at tag 26. Each entry is written as a separate tag-26 record
   * holding one key/value pair. Decode merges the records with putAll, so a repeated key keeps the
   * value read last.
   */
  @WireField(
      tag = 26,
      keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Map<Integer, Integer> adModeCountMap;

  /**
   * Nested message at tag 27, sized, written and read through Correlation.ADAPTER. When present,
   * redact replaces it with the redacted copy.
   */
  @WireField(
      tag = 27,
      adapter = "com.ixtavio.ca.mixadpb.proto.Correlation#ADAPTER"
  )
  public final Correlation correlation;

  /**
   * 应用黑名单列表
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> excludeAppIds;

  /**
   * 是否开启去已安装应用
   */
  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean isMediaInstallDeduplication;

  /**
   * 已安装的包id
   */
  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REPEATED
  )
  public final List<Long> installedAppIds;

  /**
   * Tag 31 string, carried as given. Null is left out of the encoding, but an empty string is
   * still written. Its key (31 << 3) | 2 = 250 needs two varint bytes, and the zero length needs
   * one more, so an empty value costs three bytes.
   */
  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String mspTransparent;

  /**
   * Tag 32 string. As with every tag of 16 or more, its key (here (32 << 3) | 2 = 258) exceeds 127
   * and so needs two varint bytes. Tags 1 to 15 fit in one.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String relateId;

  /**
   * 标签透传上报list
   */
  @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> mediaRelateTags;

  /**
   * 标签透传上报整数
   */
  @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer mediaRelateTagCode;

  /**
   * 当前媒体支持的全局模板
   */
  @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> mediaSupportGlobalSpecIds;

  /**
   * Repeated int32 at tag 36, written unpacked by asRepeated(), so every element carries its own
   * key. Three small values cost 3 × (2 key bytes + 1 value byte) = 9 bytes.
   */
  @WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> mediaSupportContentType;

  /**
   * Repeated string at tag 37. An empty list adds nothing to the encoding. Element order survives
   * a round trip because decode appends elements in the order it reads them.
   */
  @WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> excludePkgs;

  /**
   * Convenience form for a message with no unknown fields.
   */
  public MixData(String moduleId, String parModuleId, List<String> posIds, String enterId,
      Boolean outerChnReq, Map<String, String> ext, Map<String, String> mediaExps, Integer page,
      Integer pageSize, Integer cacheTime, List<String> posSize,
      OuterChannelReqExt outerChannelReqExt, ByteString sdkTransparent, Boolean isMixSort,
      List<AppReq> appItems, String query, Long enterAppId, Integer adCount,
      List<Integer> cachedAdIds, List<Integer> playedAdIds, Integer enforceAdId,
      Integer isAdvertorial, List<Integer> cachedMatIds, Map<String, String> mediaTransparent,
      QueryIntentInfo queryIntentInfo, Map<Integer, Integer> adModeCountMap,
      Correlation correlation, List<Long> excludeAppIds, Boolean isMediaInstallDeduplication,
      List<Long> installedAppIds, String mspTransparent, String relateId,
      List<Integer> mediaRelateTags, Integer mediaRelateTagCode,
      List<Integer> mediaSupportGlobalSpecIds, List<Integer> mediaSupportContentType,
      List<String> excludePkgs) {
    // ByteString.EMPTY stands for "no unrecognised tags", so encode appends nothing after the
    // known fields.
    this(moduleId, parModuleId, posIds, enterId, outerChnReq, ext, mediaExps, page, pageSize, cacheTime, posSize, outerChannelReqExt, sdkTransparent, isMixSort, appItems, query, enterAppId, adCount, cachedAdIds, playedAdIds, enforceAdId, isAdvertorial, cachedMatIds, mediaTransparent, queryIntentInfo, adModeCountMap, correlation, excludeAppIds, isMediaInstallDeduplication, installedAppIds, mspTransparent, relateId, mediaRelateTags, mediaRelateTagCode, mediaSupportGlobalSpecIds, mediaSupportContentType, excludePkgs, ByteString.EMPTY);
  }

  /**
   * Full form, reached from Builder.build() and so also from decode. unknownFields holds the raw
   * bytes of tags the adapter did not recognise.
   */
  public MixData(String moduleId, String parModuleId, List<String> posIds, String enterId,
      Boolean outerChnReq, Map<String, String> ext, Map<String, String> mediaExps, Integer page,
      Integer pageSize, Integer cacheTime, List<String> posSize,
      OuterChannelReqExt outerChannelReqExt, ByteString sdkTransparent, Boolean isMixSort,
      List<AppReq> appItems, String query, Long enterAppId, Integer adCount,
      List<Integer> cachedAdIds, List<Integer> playedAdIds, Integer enforceAdId,
      Integer isAdvertorial, List<Integer> cachedMatIds, Map<String, String> mediaTransparent,
      QueryIntentInfo queryIntentInfo, Map<Integer, Integer> adModeCountMap,
      Correlation correlation, List<Long> excludeAppIds, Boolean isMediaInstallDeduplication,
      List<Long> installedAppIds, String mspTransparent, String relateId,
      List<Integer> mediaRelateTags, Integer mediaRelateTagCode,
      List<Integer> mediaSupportGlobalSpecIds, List<Integer> mediaSupportContentType,
      List<String> excludePkgs, ByteString unknownFields) {
    // Hands the shared adapter and the unknown-field bytes to the Message base class, which
    // returns them from unknownFields().
    super(ADAPTER, unknownFields);
    this.moduleId = moduleId;
    this.parModuleId = parModuleId;
    // Each collection field goes through Internal.immutableCopyOf under its own field name. Single
    // fields are stored as given. The stored collections must not be null, because later methods
    // use them unchecked.
    this.posIds = Internal.immutableCopyOf("posIds", posIds);
    this.enterId = enterId;
    this.outerChnReq = outerChnReq;
    this.ext = Internal.immutableCopyOf("ext", ext);
    this.mediaExps = Internal.immutableCopyOf("mediaExps", mediaExps);
    this.page = page;
    this.pageSize = pageSize;
    this.cacheTime = cacheTime;
    this.posSize = Internal.immutableCopyOf("posSize", posSize);
    this.outerChannelReqExt = outerChannelReqExt;
    // Stored as the same ByteString. Okio byte strings cannot be modified, so sharing the
    // reference cannot change this message later.
    this.sdkTransparent = sdkTransparent;
    this.isMixSort = isMixSort;
    this.appItems = Internal.immutableCopyOf("appItems", appItems);
    this.query = query;
    this.enterAppId = enterAppId;
    this.adCount = adCount;
    this.cachedAdIds = Internal.immutableCopyOf("cachedAdIds", cachedAdIds);
    this.playedAdIds = Internal.immutableCopyOf("playedAdIds", playedAdIds);
    this.enforceAdId = enforceAdId;
    this.isAdvertorial = isAdvertorial;
    this.cachedMatIds = Internal.immutableCopyOf("cachedMatIds", cachedMatIds);
    this.mediaTransparent = Internal.immutableCopyOf("mediaTransparent", mediaTransparent);
    this.queryIntentInfo = queryIntentInfo;
    this.adModeCountMap = Internal.immutableCopyOf("adModeCountMap", adModeCountMap);
    this.correlation = correlation;
    this.excludeAppIds = Internal.immutableCopyOf("excludeAppIds", excludeAppIds);
    this.isMediaInstallDeduplication = isMediaInstallDeduplication;
    this.installedAppIds = Internal.immutableCopyOf("installedAppIds", installedAppIds);
    this.mspTransparent = mspTransparent;
    this.relateId = relateId;
    this.mediaRelateTags = Internal.immutableCopyOf("mediaRelateTags", mediaRelateTags);
    this.mediaRelateTagCode = mediaRelateTagCode;
    this.mediaSupportGlobalSpecIds = Internal.immutableCopyOf("mediaSupportGlobalSpecIds", mediaSupportGlobalSpecIds);
    this.mediaSupportContentType = Internal.immutableCopyOf("mediaSupportContentType", mediaSupportContentType);
    this.excludePkgs = Internal.immutableCopyOf("excludePkgs", excludePkgs);
  }

  /**
   * Rebuilds a Builder from this message, so a changed variant can be made without touching this
   * one. Redact starts from it.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.moduleId = moduleId;
    builder.parModuleId = parModuleId;
    // Lists and maps go through Internal.copyOf, so the builder gets its own collections. Redact
    // rewrites builder.appItems and depends on that list being separate from this message's list.
    builder.posIds = Internal.copyOf("posIds", posIds);
    builder.enterId = enterId;
    builder.outerChnReq = outerChnReq;
    builder.ext = Internal.copyOf("ext", ext);
    builder.mediaExps = Internal.copyOf("mediaExps", mediaExps);
    builder.page = page;
    builder.pageSize = pageSize;
    builder.cacheTime = cacheTime;
    builder.posSize = Internal.copyOf("posSize", posSize);
    builder.outerChannelReqExt = outerChannelReqExt;
    builder.sdkTransparent = sdkTransparent;
    builder.isMixSort = isMixSort;
    builder.appItems = Internal.copyOf("appItems", appItems);
    builder.query = query;
    builder.enterAppId = enterAppId;
    builder.adCount = adCount;
    builder.cachedAdIds = Internal.copyOf("cachedAdIds", cachedAdIds);
    builder.playedAdIds = Internal.copyOf("playedAdIds", playedAdIds);
    builder.enforceAdId = enforceAdId;
    builder.isAdvertorial = isAdvertorial;
    builder.cachedMatIds = Internal.copyOf("cachedMatIds", cachedMatIds);
    builder.mediaTransparent = Internal.copyOf("mediaTransparent", mediaTransparent);
    builder.queryIntentInfo = queryIntentInfo;
    builder.adModeCountMap = Internal.copyOf("adModeCountMap", adModeCountMap);
    builder.correlation = correlation;
    builder.excludeAppIds = Internal.copyOf("excludeAppIds", excludeAppIds);
    builder.isMediaInstallDeduplication = isMediaInstallDeduplication;
    builder.installedAppIds = Internal.copyOf("installedAppIds", installedAppIds);
    builder.mspTransparent = mspTransparent;
    builder.relateId = relateId;
    builder.mediaRelateTags = Internal.copyOf("mediaRelateTags", mediaRelateTags);
    builder.mediaRelateTagCode = mediaRelateTagCode;
    builder.mediaSupportGlobalSpecIds = Internal.copyOf("mediaSupportGlobalSpecIds", mediaSupportGlobalSpecIds);
    builder.mediaSupportContentType = Internal.copyOf("mediaSupportContentType", mediaSupportContentType);
    builder.excludePkgs = Internal.copyOf("excludePkgs", excludePkgs);
    // Unknown fields are carried over, so newBuilder().build() keeps them. Redact removes them
    // explicitly afterwards.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when all 37 fields and the unknown-field bytes match. Messages
   * that differ only in tags this class does not know therefore compare unequal.
   */
  @Override
  public boolean equals(Object other) {
    // Identity shortcut that skips comparing all fields against the same object.
    if (other == this) return true;
    // instanceof rejects null and every other type. Because MixData is final, no subclass can make
    // the comparison one-sided.
    if (!(other instanceof MixData)) return false;
    MixData o = (MixData) other;
    // Unknown fields are compared first. Single fields, which may be null, go through
    // Internal.equals. Collections use their own equals: lists compare in element order, while
    // maps ignore entry order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(moduleId, o.moduleId)
        && Internal.equals(parModuleId, o.parModuleId)
        && posIds.equals(o.posIds)
        && Internal.equals(enterId, o.enterId)
        && Internal.equals(outerChnReq, o.outerChnReq)
        && ext.equals(o.ext)
        && mediaExps.equals(o.mediaExps)
        && Internal.equals(page, o.page)
        && Internal.equals(pageSize, o.pageSize)
        && Internal.equals(cacheTime, o.cacheTime)
        && posSize.equals(o.posSize)
        && Internal.equals(outerChannelReqExt, o.outerChannelReqExt)
        && Internal.equals(sdkTransparent, o.sdkTransparent)
        && Internal.equals(isMixSort, o.isMixSort)
        && appItems.equals(o.appItems)
        && Internal.equals(query, o.query)
        && Internal.equals(enterAppId, o.enterAppId)
        && Internal.equals(adCount, o.adCount)
        && cachedAdIds.equals(o.cachedAdIds)
        && playedAdIds.equals(o.playedAdIds)
        && Internal.equals(enforceAdId, o.enforceAdId)
        && Internal.equals(isAdvertorial, o.isAdvertorial)
        && cachedMatIds.equals(o.cachedMatIds)
        && mediaTransparent.equals(o.mediaTransparent)
        && Internal.equals(queryIntentInfo, o.queryIntentInfo)
        && adModeCountMap.equals(o.adModeCountMap)
        && Internal.equals(correlation, o.correlation)
        && excludeAppIds.equals(o.excludeAppIds)
        && Internal.equals(isMediaInstallDeduplication, o.isMediaInstallDeduplication)
        && installedAppIds.equals(o.installedAppIds)
        && Internal.equals(mspTransparent, o.mspTransparent)
        && Internal.equals(relateId, o.relateId)
        && mediaRelateTags.equals(o.mediaRelateTags)
        && Internal.equals(mediaRelateTagCode, o.mediaRelateTagCode)
        && mediaSupportGlobalSpecIds.equals(o.mediaSupportGlobalSpecIds)
        && mediaSupportContentType.equals(o.mediaSupportContentType)
        && excludePkgs.equals(o.excludePkgs);
  }

  /**
   * The result is computed once and cached in the hashCode field inherited from Message. This
   * works because every field of the message is final.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks "not yet computed". A message whose hash really is 0 is recomputed on every call
    // and gives the same 0 each time.
    if (result == 0) {
      // Starts from the unknown-field hash, matching equals, which also compares unknown fields.
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null adding 0. For
      // example, unknown-field hash 1 and moduleId "a" (hash 97) give 1 * 37 + 97 = 134. Int
      // overflow simply wraps.
      result = result * 37 + (moduleId != null ? moduleId.hashCode() : 0);
      result = result * 37 + (parModuleId != null ? parModuleId.hashCode() : 0);
      // Collections add their hash directly because they are never null here. An empty list
      // contributes the list hash of an empty list, not 0.
      result = result * 37 + posIds.hashCode();
      result = result * 37 + (enterId != null ? enterId.hashCode() : 0);
      result = result * 37 + (outerChnReq != null ? outerChnReq.hashCode() : 0);
      result = result * 37 + ext.hashCode();
      result = result * 37 + mediaExps.hashCode();
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      result = result * 37 + (cacheTime != null ? cacheTime.hashCode() : 0);
      result = result * 37 + posSize.hashCode();
      result = result * 37 + (outerChannelReqExt != null ? outerChannelReqExt.hashCode() : 0);
      result = result * 37 + (sdkTransparent != null ? sdkTransparent.hashCode() : 0);
      result = result * 37 + (isMixSort != null ? isMixSort.hashCode() : 0);
      result = result * 37 + appItems.hashCode();
      result = result * 37 + (query != null ? query.hashCode() : 0);
      result = result * 37 + (enterAppId != null ? enterAppId.hashCode() : 0);
      result = result * 37 + (adCount != null ? adCount.hashCode() : 0);
      result = result * 37 + cachedAdIds.hashCode();
      result = result * 37 + playedAdIds.hashCode();
      result = result * 37 + (enforceAdId != null ? enforceAdId.hashCode() : 0);
      result = result * 37 + (isAdvertorial != null ? isAdvertorial.hashCode() : 0);
      result = result * 37 + cachedMatIds.hashCode();
      result = result * 37 + mediaTransparent.hashCode();
      result = result * 37 + (queryIntentInfo != null ? queryIntentInfo.hashCode() : 0);
      result = result * 37 + adModeCountMap.hashCode();
      result = result * 37 + (correlation != null ? correlation.hashCode() : 0);
      result = result * 37 + excludeAppIds.hashCode();
      result = result * 37 + (isMediaInstallDeduplication != null ? isMediaInstallDeduplication.hashCode() : 0);
      result = result * 37 + installedAppIds.hashCode();
      result = result * 37 + (mspTransparent != null ? mspTransparent.hashCode() : 0);
      result = result * 37 + (relateId != null ? relateId.hashCode() : 0);
      result = result * 37 + mediaRelateTags.hashCode();
      result = result * 37 + (mediaRelateTagCode != null ? mediaRelateTagCode.hashCode() : 0);
      result = result * 37 + mediaSupportGlobalSpecIds.hashCode();
      result = result * 37 + mediaSupportContentType.hashCode();
      result = result * 37 + excludePkgs.hashCode();
      // Stores the result so later calls return it at once.
      hashCode = result;
    }
    return result;
  }

  /**
   * Prints only the fields that are set: single fields when non-null and collections when
   * non-empty. Every value is printed in full as it is stored.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with ", ". The final replace turns the first two characters into the
    // class-name prefix.
    if (moduleId != null) builder.append(", moduleId=").append(moduleId);
    if (parModuleId != null) builder.append(", parModuleId=").append(parModuleId);
    if (!posIds.isEmpty()) builder.append(", posIds=").append(posIds);
    if (enterId != null) builder.append(", enterId=").append(enterId);
    if (outerChnReq != null) builder.append(", outerChnReq=").append(outerChnReq);
    if (!ext.isEmpty()) builder.append(", ext=").append(ext);
    if (!mediaExps.isEmpty()) builder.append(", mediaExps=").append(mediaExps);
    if (page != null) builder.append(", page=").append(page);
    if (pageSize != null) builder.append(", pageSize=").append(pageSize);
    if (cacheTime != null) builder.append(", cacheTime=").append(cacheTime);
    if (!posSize.isEmpty()) builder.append(", posSize=").append(posSize);
    if (outerChannelReqExt != null) builder.append(", outerChannelReqExt=").append(outerChannelReqExt);
    // The ByteString is shown through its own toString, not as raw text.
    if (sdkTransparent != null) builder.append(", sdkTransparent=").append(sdkTransparent);
    if (isMixSort != null) builder.append(", isMixSort=").append(isMixSort);
    if (!appItems.isEmpty()) builder.append(", appItems=").append(appItems);
    if (query != null) builder.append(", query=").append(query);
    if (enterAppId != null) builder.append(", enterAppId=").append(enterAppId);
    if (adCount != null) builder.append(", adCount=").append(adCount);
    if (!cachedAdIds.isEmpty()) builder.append(", cachedAdIds=").append(cachedAdIds);
    if (!playedAdIds.isEmpty()) builder.append(", playedAdIds=").append(playedAdIds);
    if (enforceAdId != null) builder.append(", enforceAdId=").append(enforceAdId);
    if (isAdvertorial != null) builder.append(", isAdvertorial=").append(isAdvertorial);
    if (!cachedMatIds.isEmpty()) builder.append(", cachedMatIds=").append(cachedMatIds);
    if (!mediaTransparent.isEmpty()) builder.append(", mediaTransparent=").append(mediaTransparent);
    if (queryIntentInfo != null) builder.append(", queryIntentInfo=").append(queryIntentInfo);
    if (!adModeCountMap.isEmpty()) builder.append(", adModeCountMap=").append(adModeCountMap);
    if (correlation != null) builder.append(", correlation=").append(correlation);
    if (!excludeAppIds.isEmpty()) builder.append(", excludeAppIds=").append(excludeAppIds);
    if (isMediaInstallDeduplication != null) builder.append(", isMediaInstallDeduplication=").append(isMediaInstallDeduplication);
    if (!installedAppIds.isEmpty()) builder.append(", installedAppIds=").append(installedAppIds);
    if (mspTransparent != null) builder.append(", mspTransparent=").append(mspTransparent);
    if (relateId != null) builder.append(", relateId=").append(relateId);
    if (!mediaRelateTags.isEmpty()) builder.append(", mediaRelateTags=").append(mediaRelateTags);
    if (mediaRelateTagCode != null) builder.append(", mediaRelateTagCode=").append(mediaRelateTagCode);
    if (!mediaSupportGlobalSpecIds.isEmpty()) builder.append(", mediaSupportGlobalSpecIds=").append(mediaSupportGlobalSpecIds);
    if (!mediaSupportContentType.isEmpty()) builder.append(", mediaSupportContentType=").append(mediaSupportContentType);
    if (!excludePkgs.isEmpty()) builder.append(", excludePkgs=").append(excludePkgs);
    // With moduleId "a" and page 3, the buffer ", moduleId=a, page=3" becomes MixData{moduleId=a,
    // page=3}. With nothing set the buffer is empty, so replace on 0..2 just inserts the prefix,
    // giving MixData{}.
    return builder.replace(0, 2, "MixData{").append('}').toString();
  }

  /**
   * Mutable staging area for a MixData. Fields may be set directly or through the chaining
   * setters, and each build() call makes a new message from the current state.
   */
  public static final class Builder extends Message.Builder<MixData, Builder> {
    /**
     * Single fields start null, and build() carries null into the message, where it means absent
     * and is not encoded.
     */
    public String moduleId;

    public String parModuleId;

    /**
     * Collection fields start as empty mutable containers from the constructor below. Decode
     * appends to them directly.
     */
    public List<String> posIds;

    public String enterId;

    public Boolean outerChnReq;

    public Map<String, String> ext;

    public Map<String, String> mediaExps;

    public Integer page;

    public Integer pageSize;

    public Integer cacheTime;

    public List<String> posSize;

    /**
     * Stays null unless set; it is then omitted from the encoding rather than written as an empty
     * nested message.
     */
    public OuterChannelReqExt outerChannelReqExt;

    /**
     * Starts null, not ByteString.EMPTY, so an unset value is not written at all.
     */
    public ByteString sdkTransparent;

    public Boolean isMixSort;

    public List<AppReq> appItems;

    public String query;

    public Long enterAppId;

    public Integer adCount;

    public List<Integer> cachedAdIds;

    public List<Integer> playedAdIds;

    public Integer enforceAdId;

    public Integer isAdvertorial;

    public List<Integer> cachedMatIds;

    public Map<String, String> mediaTransparent;

    public QueryIntentInfo queryIntentInfo;

    /**
     * Starts as an empty mutable map. Decode merges each tag-26 entry into it with putAll.
     */
    public Map<Integer, Integer> adModeCountMap;

    public Correlation correlation;

    public List<Long> excludeAppIds;

    public Boolean isMediaInstallDeduplication;

    public List<Long> installedAppIds;

    public String mspTransparent;

    public String relateId;

    public List<Integer> mediaRelateTags;

    public Integer mediaRelateTagCode;

    public List<Integer> mediaSupportGlobalSpecIds;

    public List<Integer> mediaSupportContentType;

    public List<String> excludePkgs;

    /**
     * Creates an empty mutable list or map for each of the 16 collection fields. Decode depends on
     * this, because it calls add and putAll on them with no null check.
     */
    public Builder() {
      this.posIds = Internal.newMutableList();
      this.ext = Internal.newMutableMap();
      this.mediaExps = Internal.newMutableMap();
      this.posSize = Internal.newMutableList();
      this.appItems = Internal.newMutableList();
      this.cachedAdIds = Internal.newMutableList();
      this.playedAdIds = Internal.newMutableList();
      this.cachedMatIds = Internal.newMutableList();
      this.mediaTransparent = Internal.newMutableMap();
      this.adModeCountMap = Internal.newMutableMap();
      this.excludeAppIds = Internal.newMutableList();
      this.installedAppIds = Internal.newMutableList();
      this.mediaRelateTags = Internal.newMutableList();
      this.mediaSupportGlobalSpecIds = Internal.newMutableList();
      this.mediaSupportContentType = Internal.newMutableList();
      this.excludePkgs = Internal.newMutableList();
    }

    /**
     * 请求体模块id
     */
    public Builder moduleId(String moduleId) {
      // Setters return this so calls can be chained. Passing null clears the field, and it is then
      // left out of the encoding.
      this.moduleId = moduleId;
      return this;
    }

    /**
     * 父模块id
     */
    public Builder parModuleId(String parModuleId) {
      this.parModuleId = parModuleId;
      return this;
    }

    /**
     * 资源位列表
     */
    public Builder posIds(List<String> posIds) {
      // The list is checked with Internal.checkElementsNotNull and then stored by reference, not
      // copied. Changes the caller makes to it before build() show up in the built message. If an
      // unmodifiable list is given, later add calls on builder.posIds throw.
      Internal.checkElementsNotNull(posIds);
      this.posIds = posIds;
      return this;
    }

    /**
     * 入口id
     */
    public Builder enterId(String enterId) {
      this.enterId = enterId;
      return this;
    }

    /**
     * A single Boolean has no elements to check, so no check runs here. Null leaves tag 5 out of
     * the encoding.
     */
    public Builder outerChnReq(Boolean outerChnReq) {
      this.outerChnReq = outerChnReq;
      return this;
    }

    /**
     * 请求扩展参数
     */
    public Builder ext(Map<String, String> ext) {
      // Checked with Internal.checkElementsNotNull and then kept by reference, like the list
      // setters. Replacing the map drops any entries put into the previous one.
      Internal.checkElementsNotNull(ext);
      this.ext = ext;
      return this;
    }

    /**
     * 媒体实验
     */
    public Builder mediaExps(Map<String, String> mediaExps) {
      // Same rules as ext: checked, then stored by reference.
      Internal.checkElementsNotNull(mediaExps);
      this.mediaExps = mediaExps;
      return this;
    }

    /**
     * 列表页页码
     */
    public Builder page(Integer page) {
      // Any int is accepted. No range check is made here, so a negative page is stored and encoded
      // as given.
      this.page = page;
      return this;
    }

    /**
     * 列表页条目数量
     */
    public Builder pageSize(Integer pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    /**
     * 缓存时长
     */
    public Builder cacheTime(Integer cacheTime) {
      this.cacheTime = cacheTime;
      return this;
    }

    /**
     * 资源位尺寸列表
     */
    public Builder posSize(List<String> posSize) {
      // Checked and stored by reference. Its order is the order written at tag 11.
      Internal.checkElementsNotNull(posSize);
      this.posSize = posSize;
      return this;
    }

    /**
     * Stored as given. It is redacted only when the adapter's redact runs, never by this setter.
     */
    public Builder outerChannelReqExt(OuterChannelReqExt outerChannelReqExt) {
      this.outerChannelReqExt = outerChannelReqExt;
      return this;
    }

    /**
     * sdk透传
     */
    public Builder sdkTransparent(ByteString sdkTransparent) {
      // Null and ByteString.EMPTY differ. Null is not encoded, while the empty value is written as
      // a zero-length tag-13 record.
      this.sdkTransparent = sdkTransparent;
      return this;
    }

    public Builder isMixSort(Boolean isMixSort) {
      this.isMixSort = isMixSort;
      return this;
    }

    /**
     * Checked for null elements, then stored by reference. Each element is later encoded
     * separately by AppReq.ADAPTER.
     */
    public Builder appItems(List<AppReq> appItems) {
      Internal.checkElementsNotNull(appItems);
      this.appItems = appItems;
      return this;
    }

    /**
     * 输入词
     */
    public Builder query(String query) {
      this.query = query;
      return this;
    }

    /**
     * 入口应用id
     */
    public Builder enterAppId(Long enterAppId) {
      // Encoded as int64, so values above Integer.MAX_VALUE are kept. A negative value takes ten
      // varint bytes.
      this.enterAppId = enterAppId;
      return this;
    }

    /**
     * 期望返回广告个数
     */
    public Builder adCount(Integer adCount) {
      this.adCount = adCount;
      return this;
    }

    /**
     * 缓存池的adId
     */
    public Builder cachedAdIds(List<Integer> cachedAdIds) {
      // Checked and kept by reference. Duplicates are neither removed nor detected, and each
      // occurrence is written separately.
      Internal.checkElementsNotNull(cachedAdIds);
      this.cachedAdIds = cachedAdIds;
      return this;
    }

    /**
     * 播放列表里的adid
     */
    public Builder playedAdIds(List<Integer> playedAdIds) {
      Internal.checkElementsNotNull(playedAdIds);
      this.playedAdIds = playedAdIds;
      return this;
    }

    /**
     * Stored as given. Null leaves tag 21 out, while 0 is still written.
     */
    public Builder enforceAdId(Integer enforceAdId) {
      this.enforceAdId = enforceAdId;
      return this;
    }

    /**
     * Any int is accepted, not only 0 or 1.
     */
    public Builder isAdvertorial(Integer isAdvertorial) {
      this.isAdvertorial = isAdvertorial;
      return this;
    }

    /**
     * 缓存池的matId
     */
    public Builder cachedMatIds(List<Integer> cachedMatIds) {
      Internal.checkElementsNotNull(cachedMatIds);
      this.cachedMatIds = cachedMatIds;
      return this;
    }

    /**
     * 媒体透传参数
     */
    public Builder mediaTransparent(Map<String, String> mediaTransparent) {
      // Same rules as ext: checked, then stored by reference.
      Internal.checkElementsNotNull(mediaTransparent);
      this.mediaTransparent = mediaTransparent;
      return this;
    }

    /**
     * 查询意图信息
     */
    public Builder queryIntentInfo(QueryIntentInfo queryIntentInfo) {
      this.queryIntentInfo = queryIntentInfo;
      return this;
    }

    /**
     * Replacing the map discards the entries that decode or earlier puts added to the previous
     * one.
     */
    public Builder adModeCountMap(Map<Integer, Integer> adModeCountMap) {
      Internal.checkElementsNotNull(adModeCountMap);
      this.adModeCountMap = adModeCountMap;
      return this;
    }

    /**
     * Stored as given. Redact later replaces it with Correlation.ADAPTER.redact of the same value.
     */
    public Builder correlation(Correlation correlation) {
      this.correlation = correlation;
      return this;
    }

    /**
     * 应用黑名单列表
     */
    public Builder excludeAppIds(List<Long> excludeAppIds) {
      // Checked for null elements and stored by reference. The values go out as unpacked int64
      // records at tag 28.
      Internal.checkElementsNotNull(excludeAppIds);
      this.excludeAppIds = excludeAppIds;
      return this;
    }

    /**
     * 是否开启去已安装应用
     */
    public Builder isMediaInstallDeduplication(Boolean isMediaInstallDeduplication) {
      this.isMediaInstallDeduplication = isMediaInstallDeduplication;
      return this;
    }

    /**
     * 已安装的包id
     */
    public Builder installedAppIds(List<Long> installedAppIds) {
      // Same rules as excludeAppIds, at tag 30.
      Internal.checkElementsNotNull(installedAppIds);
      this.installedAppIds = installedAppIds;
      return this;
    }

    /**
     * An empty string is still encoded. Only null leaves tag 31 out.
     */
    public Builder mspTransparent(String mspTransparent) {
      this.mspTransparent = mspTransparent;
      return this;
    }

    public Builder relateId(String relateId) {
      this.relateId = relateId;
      return this;
    }

    /**
     * 标签透传上报list
     */
    public Builder mediaRelateTags(List<Integer> mediaRelateTags) {
      // Checked and kept by reference. The values go out as unpacked int32 records at tag 33.
      Internal.checkElementsNotNull(mediaRelateTags);
      this.mediaRelateTags = mediaRelateTags;
      return this;
    }

    /**
     * 标签透传上报整数
     */
    public Builder mediaRelateTagCode(Integer mediaRelateTagCode) {
      this.mediaRelateTagCode = mediaRelateTagCode;
      return this;
    }

    /**
     * 当前媒体支持的全局模板
     */
    public Builder mediaSupportGlobalSpecIds(List<Integer> mediaSupportGlobalSpecIds) {
      // Checked and kept by reference. Every element gets its own two-byte tag-35 key.
      Internal.checkElementsNotNull(mediaSupportGlobalSpecIds);
      this.mediaSupportGlobalSpecIds = mediaSupportGlobalSpecIds;
      return this;
    }

    /**
     * Checked and kept by reference. Order is preserved through encode and decode.
     */
    public Builder mediaSupportContentType(List<Integer> mediaSupportContentType) {
      Internal.checkElementsNotNull(mediaSupportContentType);
      this.mediaSupportContentType = mediaSupportContentType;
      return this;
    }

    /**
     * Checked and kept by reference. An empty list writes nothing at tag 37.
     */
    public Builder excludePkgs(List<String> excludePkgs) {
      Internal.checkElementsNotNull(excludePkgs);
      this.excludePkgs = excludePkgs;
      return this;
    }

    /**
     * Passes every field, plus the unknown fields gathered through addUnknownField or
     * addUnknownFields, to the full constructor. Calling it twice yields two separate but equal
     * messages.
     */
    @Override
    public MixData build() {
      return new MixData(moduleId, parModuleId, posIds, enterId, outerChnReq, ext, mediaExps, page, pageSize, cacheTime, posSize, outerChannelReqExt, sdkTransparent, isMixSort, appItems, query, enterAppId, adCount, cachedAdIds, playedAdIds, enforceAdId, isAdvertorial, cachedMatIds, mediaTransparent, queryIntentInfo, adModeCountMap, correlation, excludeAppIds, isMediaInstallDeduplication, installedAppIds, mspTransparent, relateId, mediaRelateTags, mediaRelateTagCode, mediaSupportGlobalSpecIds, mediaSupportContentType, excludePkgs, super.buildUnknownFields());
    }
  }

  /**
   * Codec for MixData. encodedSize and encode must cover the same fields under the same null
   * checks, because Wire sizes the length prefix of a nested message from encodedSize before
   * encode writes its bytes.
   */
  public static final class ProtoAdapter_MixData extends ProtoAdapter<MixData> {
    /**
     * Map codecs are built once per adapter and reused. Each decode call reads a single key/value
     * entry record, which is why decode merges the result into the builder with putAll.
     */
    private final ProtoAdapter<Map<String, String>> ext = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    private final ProtoAdapter<Map<String, String>> mediaExps = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    private final ProtoAdapter<Map<String, String>> mediaTransparent = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    /**
     * Same one-entry-per-record scheme for the int32-to-int32 map at tag 26.
     */
    private final ProtoAdapter<Map<Integer, Integer>> adModeCountMap = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.INT32);

    /**
     * LENGTH_DELIMITED because a MixData nested in another message is written as a length-prefixed
     * run of bytes.
     */
    public ProtoAdapter_MixData() {
      super(FieldEncoding.LENGTH_DELIMITED, MixData.class);
    }

    /**
     * Adds tag-plus-payload sizes for every present field and then the raw unknown-field bytes,
     * giving the byte count encode writes for the same value.
     */
    @Override
    public int encodedSize(MixData value) {
      // For example, moduleId "ab" alone gives 1 key byte, 1 length byte and 2 payload bytes, 4 in
      // all. Repeated and map codecs give 0 for an empty collection, so they need no presence
      // check.
      return (value.moduleId != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.moduleId) : 0)
          + (value.parModuleId != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.parModuleId) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.posIds)
          + (value.enterId != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.enterId) : 0)
          + (value.outerChnReq != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.outerChnReq) : 0)
          + ext.encodedSizeWithTag(6, value.ext)
          + mediaExps.encodedSizeWithTag(7, value.mediaExps)
          + (value.page != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.page) : 0)
          + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, value.pageSize) : 0)
          + (value.cacheTime != null ? ProtoAdapter.INT32.encodedSizeWithTag(10, value.cacheTime) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.posSize)
          + (value.outerChannelReqExt != null ? OuterChannelReqExt.ADAPTER.encodedSizeWithTag(12, value.outerChannelReqExt) : 0)
          + (value.sdkTransparent != null ? ProtoAdapter.BYTES.encodedSizeWithTag(13, value.sdkTransparent) : 0)
          + (value.isMixSort != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.isMixSort) : 0)
          + AppReq.ADAPTER.asRepeated().encodedSizeWithTag(15, value.appItems)
          + (value.query != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.query) : 0)
          + (value.enterAppId != null ? ProtoAdapter.INT64.encodedSizeWithTag(17, value.enterAppId) : 0)
          + (value.adCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(18, value.adCount) : 0)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(19, value.cachedAdIds)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(20, value.playedAdIds)
          + (value.enforceAdId != null ? ProtoAdapter.INT32.encodedSizeWithTag(21, value.enforceAdId) : 0)
          + (value.isAdvertorial != null ? ProtoAdapter.INT32.encodedSizeWithTag(22, value.isAdvertorial) : 0)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(23, value.cachedMatIds)
          + mediaTransparent.encodedSizeWithTag(24, value.mediaTransparent)
          + (value.queryIntentInfo != null ? QueryIntentInfo.ADAPTER.encodedSizeWithTag(25, value.queryIntentInfo) : 0)
          + adModeCountMap.encodedSizeWithTag(26, value.adModeCountMap)
          + (value.correlation != null ? Correlation.ADAPTER.encodedSizeWithTag(27, value.correlation) : 0)
          + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(28, value.excludeAppIds)
          + (value.isMediaInstallDeduplication != null ? ProtoAdapter.BOOL.encodedSizeWithTag(29, value.isMediaInstallDeduplication) : 0)
          + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(30, value.installedAppIds)
          + (value.mspTransparent != null ? ProtoAdapter.STRING.encodedSizeWithTag(31, value.mspTransparent) : 0)
          + (value.relateId != null ? ProtoAdapter.STRING.encodedSizeWithTag(32, value.relateId) : 0)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(33, value.mediaRelateTags)
          + (value.mediaRelateTagCode != null ? ProtoAdapter.INT32.encodedSizeWithTag(34, value.mediaRelateTagCode) : 0)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(35, value.mediaSupportGlobalSpecIds)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(36, value.mediaSupportContentType)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(37, value.excludePkgs)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order, then appends the unknown-field bytes unchanged.
     * Unknown fields therefore come after all known ones, wherever they first appeared.
     */
    @Override
    public void encode(ProtoWriter writer, MixData value) throws IOException {
      // Single fields are skipped when null. The fields written here must be exactly those counted
      // in encodedSize, or a length prefix computed from it would not match.
      if (value.moduleId != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.moduleId);
      if (value.parModuleId != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.parModuleId);
      // Repeated fields are written unpacked, one key per element, for strings and for the int32
      // and int64 lists alike.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.posIds);
      if (value.enterId != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.enterId);
      if (value.outerChnReq != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.outerChnReq);
      // Map fields write one tag-6 (or 7, 24, 26) entry record per key and nothing when the map is
      // empty.
      ext.encodeWithTag(writer, 6, value.ext);
      mediaExps.encodeWithTag(writer, 7, value.mediaExps);
      if (value.page != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.page);
      if (value.pageSize != null) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.pageSize);
      if (value.cacheTime != null) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.cacheTime);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.posSize);
      if (value.outerChannelReqExt != null) OuterChannelReqExt.ADAPTER.encodeWithTag(writer, 12, value.outerChannelReqExt);
      if (value.sdkTransparent != null) ProtoAdapter.BYTES.encodeWithTag(writer, 13, value.sdkTransparent);
      if (value.isMixSort != null) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.isMixSort);
      AppReq.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.appItems);
      if (value.query != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.query);
      if (value.enterAppId != null) ProtoAdapter.INT64.encodeWithTag(writer, 17, value.enterAppId);
      if (value.adCount != null) ProtoAdapter.INT32.encodeWithTag(writer, 18, value.adCount);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 19, value.cachedAdIds);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 20, value.playedAdIds);
      if (value.enforceAdId != null) ProtoAdapter.INT32.encodeWithTag(writer, 21, value.enforceAdId);
      if (value.isAdvertorial != null) ProtoAdapter.INT32.encodeWithTag(writer, 22, value.isAdvertorial);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 23, value.cachedMatIds);
      mediaTransparent.encodeWithTag(writer, 24, value.mediaTransparent);
      if (value.queryIntentInfo != null) QueryIntentInfo.ADAPTER.encodeWithTag(writer, 25, value.queryIntentInfo);
      adModeCountMap.encodeWithTag(writer, 26, value.adModeCountMap);
      if (value.correlation != null) Correlation.ADAPTER.encodeWithTag(writer, 27, value.correlation);
      ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 28, value.excludeAppIds);
      if (value.isMediaInstallDeduplication != null) ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.isMediaInstallDeduplication);
      ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 30, value.installedAppIds);
      if (value.mspTransparent != null) ProtoAdapter.STRING.encodeWithTag(writer, 31, value.mspTransparent);
      if (value.relateId != null) ProtoAdapter.STRING.encodeWithTag(writer, 32, value.relateId);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 33, value.mediaRelateTags);
      if (value.mediaRelateTagCode != null) ProtoAdapter.INT32.encodeWithTag(writer, 34, value.mediaRelateTagCode);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 35, value.mediaSupportGlobalSpecIds);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 36, value.mediaSupportContentType);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 37, value.excludePkgs);
      // The unknown-field bytes are written after all 37 known fields.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads fields in whatever order they appear into a fresh Builder, then builds the message
     * once the reader reports the end of this message.
     */
    @Override
    public MixData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that must be passed back to endMessage. Nested messages
      // decoded inside the loop open and close their own ranges in the same way.
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of the current message are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A single field that appears more than once keeps the value read last, because the
          // setter overwrites.
          case 1: builder.moduleId(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.parModuleId(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated fields append in read order. Two tag-3 records "a" then "b" come back as
          // ["a", "b"].
          case 3: builder.posIds.add(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.enterId(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.outerChnReq(ProtoAdapter.BOOL.decode(reader)); break;
          // Each tag-6 record is one entry. putAll merges it, so a key that appears twice keeps
          // the later value.
          case 6: builder.ext.putAll(ext.decode(reader)); break;
          case 7: builder.mediaExps.putAll(mediaExps.decode(reader)); break;
          case 8: builder.page(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.pageSize(ProtoAdapter.INT32.decode(reader)); break;
          case 10: builder.cacheTime(ProtoAdapter.INT32.decode(reader)); break;
          case 11: builder.posSize.add(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated nested message replaces the earlier one rather than merging field by field.
          case 12: builder.outerChannelReqExt(OuterChannelReqExt.ADAPTER.decode(reader)); break;
          case 13: builder.sdkTransparent(ProtoAdapter.BYTES.decode(reader)); break;
          case 14: builder.isMixSort(ProtoAdapter.BOOL.decode(reader)); break;
          // Each tag-15 record is decoded into one AppReq and appended to the list.
          case 15: builder.appItems.add(AppReq.ADAPTER.decode(reader)); break;
          case 16: builder.query(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.enterAppId(ProtoAdapter.INT64.decode(reader)); break;
          case 18: builder.adCount(ProtoAdapter.INT32.decode(reader)); break;
          case 19: builder.cachedAdIds.add(ProtoAdapter.INT32.decode(reader)); break;
          case 20: builder.playedAdIds.add(ProtoAdapter.INT32.decode(reader)); break;
          case 21: builder.enforceAdId(ProtoAdapter.INT32.decode(reader)); break;
          case 22: builder.isAdvertorial(ProtoAdapter.INT32.decode(reader)); break;
          case 23: builder.cachedMatIds.add(ProtoAdapter.INT32.decode(reader)); break;
          case 24: builder.mediaTransparent.putAll(mediaTransparent.decode(reader)); break;
          case 25: builder.queryIntentInfo(QueryIntentInfo.ADAPTER.decode(reader)); break;
          case 26: builder.adModeCountMap.putAll(adModeCountMap.decode(reader)); break;
          case 27: builder.correlation(Correlation.ADAPTER.decode(reader)); break;
          case 28: builder.excludeAppIds.add(ProtoAdapter.INT64.decode(reader)); break;
          case 29: builder.isMediaInstallDeduplication(ProtoAdapter.BOOL.decode(reader)); break;
          case 30: builder.installedAppIds.add(ProtoAdapter.INT64.decode(reader)); break;
          case 31: builder.mspTransparent(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.relateId(ProtoAdapter.STRING.decode(reader)); break;
          case 33: builder.mediaRelateTags.add(ProtoAdapter.INT32.decode(reader)); break;
          case 34: builder.mediaRelateTagCode(ProtoAdapter.INT32.decode(reader)); break;
          case 35: builder.mediaSupportGlobalSpecIds.add(ProtoAdapter.INT32.decode(reader)); break;
          case 36: builder.mediaSupportContentType.add(ProtoAdapter.INT32.decode(reader)); break;
          case 37: builder.excludePkgs.add(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag not handled above is read with the generic codec for its wire type. It is
          // stored on the builder, so build() and then encode write it back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the range opened by beginMessage using its token, before the builder result is
      // built.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Returns a copy with nested messages redacted by their own adapters and unknown fields
     * dropped. The single and scalar repeated fields of this type are copied unchanged, because
     * none of them is handled here.
     */
    @Override
    public MixData redact(MixData value) {
      // Works on a builder from newBuilder, so the message passed in is left as it was.
      Builder builder = value.newBuilder();
      if (builder.outerChannelReqExt != null) builder.outerChannelReqExt = OuterChannelReqExt.ADAPTER.redact(builder.outerChannelReqExt);
      // Each appItems element is redacted within the builder's list from newBuilder, not within
      // the message's own list.
      Internal.redactElements(builder.appItems, AppReq.ADAPTER);
      if (builder.queryIntentInfo != null) builder.queryIntentInfo = QueryIntentInfo.ADAPTER.redact(builder.queryIntentInfo);
      if (builder.correlation != null) builder.correlation = Correlation.ADAPTER.redact(builder.correlation);
      // Unknown fields are removed entirely, because this adapter has no field information to
      // redact them selectively.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
