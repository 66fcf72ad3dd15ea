/*
 * Represents one protobuf message with sixteen tagged fields (ints, strings, three repeated nested
 * messages and a string-to-string map) as an immutable Wire Message. Instances come from the
 * constructor or from Builder, whose fields build() passes to the full constructor. newBuilder()
 * copies the values back the other way, so a changed copy can be made. ProtoAdapter_Item does the
 * wire work: encodedSize and encode walk the same tags in the same order, decode reads tags into a
 * Builder, and redact rebuilds a copy with nested messages redacted. Tags the adapter does not
 * know are kept as unknown fields and written back out by encode.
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

public final class Item extends Message<Item, Item.Builder> {
  /**
   * The single adapter passed to the Message base by every constructor call; WireField annotations
   * name adapters in this "Class#ADAPTER" form, as tags 7, 8 and 12 do for the nested types.
   */
  public static final ProtoAdapter<Item> ADAPTER = new ProtoAdapter_Item();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ITEMTYPE = 0;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_SUBTITLE = "";

  public static final String DEFAULT_TARGETURL = "";

  public static final String DEFAULT_INSTANTURL = "";

  public static final String DEFAULT_DPLURL = "";

  public static final Long DEFAULT_CREATIVEID = 0L;

  public static final String DEFAULT_TRANSPARENT = "";

  public static final String DEFAULT_VIDEOURL = "";

  public static final Integer DEFAULT_VIDEODURATION = 0;

  public static final String DEFAULT_WECHATAPPLETID = "";

  public static final String DEFAULT_WECHATAPPLETPATH = "";

  /**
   * The tag numbers in these annotations must match the case labels in ProtoAdapter_Item.decode
   * and the tags used in encode and encodedSize, so all four places change together.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer itemType;

  /**
   * 物料标题
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * 物料副标题
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String subTitle;

  /**
   * 物料落地链接
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String targetUrl;

  /**
   * 快应用地址
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String instantUrl;

  /**
   * depplink 地址
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String dplUrl;

  /**
   * 物料信息
   */
  @WireField(
      tag = 7,
      adapter = "com.ixtavio.ca.mixadpb.proto.Mat#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Mat> mats;

  /**
   * 物料地址:上报地址
   */
  @WireField(
      tag = 8,
      adapter = "com.ixtavio.ca.mixadpb.proto.Track#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Track> tracks;

  /**
   * 扩展字段
   */
  @WireField(
      tag = 9,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> ext;

  /**
   * 创意位id
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long creativeId;

  /**
   * 透传字段
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String transparent;

  /**
   * 物料内容的标签
   */
  @WireField(
      tag = 12,
      adapter = "com.ixtavio.ca.mixadpb.proto.Tag#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Tag> tags;

  /**
   * 物料视频url
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String videoUrl;

  /**
   * 物料视频时长
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer videoDuration;

  /**
   * 小程序ID
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String wechatAppletId;

  /**
   * 小程序path
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String wechatAppletPath;

  /**
   * Convenience form that starts with no preserved unknown fields by passing ByteString.EMPTY.
   */
  public Item(Integer itemType, String title, String subTitle, String targetUrl,
      String instantUrl, String dplUrl, List<Mat> mats, List<Track> tracks,
      Map<String, String> ext, Long creativeId, String transparent, List<Tag> tags,
      String videoUrl, Integer videoDuration, String wechatAppletId, String wechatAppletPath) {
    this(itemType, title, subTitle, targetUrl, instantUrl, dplUrl, mats, tracks, ext, creativeId, transparent, tags, videoUrl, videoDuration, wechatAppletId, wechatAppletPath, ByteString.EMPTY);
  }

  public Item(Integer itemType, String title, String subTitle, String targetUrl,
      String instantUrl, String dplUrl, List<Mat> mats, List<Track> tracks,
      Map<String, String> ext, Long creativeId, String transparent, List<Tag> tags,
      String videoUrl, Integer videoDuration, String wechatAppletId, String wechatAppletPath,
      ByteString unknownFields) {
    // Scalar arguments are stored as given, including null, so a field that was never set stays
    // null rather than taking one of the DEFAULT_ values.
    super(ADAPTER, unknownFields);
    this.itemType = itemType;
    this.title = title;
    this.subTitle = subTitle;
    this.targetUrl = targetUrl;
    this.instantUrl = instantUrl;
    this.dplUrl = dplUrl;
    // Collections go through Internal.immutableCopyOf with the field name as a label; equals,
    // hashCode and toString call methods on these fields without null checks, so they rely on this
    // step leaving them non-null.
    this.mats = Internal.immutableCopyOf("mats", mats);
    this.tracks = Internal.immutableCopyOf("tracks", tracks);
    this.ext = Internal.immutableCopyOf("ext", ext);
    this.creativeId = creativeId;
    this.transparent = transparent;
    this.tags = Internal.immutableCopyOf("tags", tags);
    this.videoUrl = videoUrl;
    this.videoDuration = videoDuration;
    this.wechatAppletId = wechatAppletId;
    this.wechatAppletPath = wechatAppletPath;
  }

  @Override
  public Builder newBuilder() {
    // The collections go through Internal.copyOf, so the builder works on its own containers and
    // adding to builder.mats or the others leaves this message untouched.
    Builder builder = new Builder();
    builder.itemType = itemType;
    builder.title = title;
    builder.subTitle = subTitle;
    builder.targetUrl = targetUrl;
    builder.instantUrl = instantUrl;
    builder.dplUrl = dplUrl;
    builder.mats = Internal.copyOf("mats", mats);
    builder.tracks = Internal.copyOf("tracks", tracks);
    builder.ext = Internal.copyOf("ext", ext);
    builder.creativeId = creativeId;
    builder.transparent = transparent;
    builder.tags = Internal.copyOf("tags", tags);
    builder.videoUrl = videoUrl;
    builder.videoDuration = videoDuration;
    builder.wechatAppletId = wechatAppletId;
    builder.wechatAppletPath = wechatAppletPath;
    // Carries the preserved unknown bytes into the builder so build() puts them back and a round
    // trip through newBuilder keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity shortcut first, then a type check, so objects of any other class are never equal to
    // an Item.
    if (other == this) return true;
    if (!(other instanceof Item)) return false;
    Item o = (Item) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different preserved unknown bytes are unequal. Scalars use Internal.equals to allow null on
    // either side, while the lists and the map are compared directly.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(itemType, o.itemType)
        && Internal.equals(title, o.title)
        && Internal.equals(subTitle, o.subTitle)
        && Internal.equals(targetUrl, o.targetUrl)
        && Internal.equals(instantUrl, o.instantUrl)
        && Internal.equals(dplUrl, o.dplUrl)
        && mats.equals(o.mats)
        && tracks.equals(o.tracks)
        && ext.equals(o.ext)
        && Internal.equals(creativeId, o.creativeId)
        && Internal.equals(transparent, o.transparent)
        && tags.equals(o.tags)
        && Internal.equals(videoUrl, o.videoUrl)
        && Internal.equals(videoDuration, o.videoDuration)
        && Internal.equals(wechatAppletId, o.wechatAppletId)
        && Internal.equals(wechatAppletPath, o.wechatAppletPath);
  }

  @Override
  public int hashCode() {
    // hashCode here is the cache field inherited from Message, and 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on every call. Caching holds because every
    // field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; for
      // example, with an unknown-field hash of 5 and itemType 2, the result after this line is
      // 5*37+2 = 187. The same fields as in equals are used, so equal messages give equal hashes.
      result = result * 37 + (itemType != null ? itemType.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (subTitle != null ? subTitle.hashCode() : 0);
      result = result * 37 + (targetUrl != null ? targetUrl.hashCode() : 0);
      result = result * 37 + (instantUrl != null ? instantUrl.hashCode() : 0);
      result = result * 37 + (dplUrl != null ? dplUrl.hashCode() : 0);
      result = result * 37 + mats.hashCode();
      result = result * 37 + tracks.hashCode();
      result = result * 37 + ext.hashCode();
      result = result * 37 + (creativeId != null ? creativeId.hashCode() : 0);
      result = result * 37 + (transparent != null ? transparent.hashCode() : 0);
      result = result * 37 + tags.hashCode();
      result = result * 37 + (videoUrl != null ? videoUrl.hashCode() : 0);
      result = result * 37 + (videoDuration != null ? videoDuration.hashCode() : 0);
      result = result * 37 + (wechatAppletId != null ? wechatAppletId.hashCode() : 0);
      result = result * 37 + (wechatAppletPath != null ? wechatAppletPath.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ". Null scalars are left out, and
    // collections appear only when non-empty.
    StringBuilder builder = new StringBuilder();
    if (itemType != null) builder.append(", itemType=").append(itemType);
    if (title != null) builder.append(", title=").append(title);
    if (subTitle != null) builder.append(", subTitle=").append(subTitle);
    if (targetUrl != null) builder.append(", targetUrl=").append(targetUrl);
    if (instantUrl != null) builder.append(", instantUrl=").append(instantUrl);
    if (dplUrl != null) builder.append(", dplUrl=").append(dplUrl);
    if (!mats.isEmpty()) builder.append(", mats=").append(mats);
    if (!tracks.isEmpty()) builder.append(", tracks=").append(tracks);
    if (!ext.isEmpty()) builder.append(", ext=").append(ext);
    if (creativeId != null) builder.append(", creativeId=").append(creativeId);
    if (transparent != null) builder.append(", transparent=").append(transparent);
    if (!tags.isEmpty()) builder.append(", tags=").append(tags);
    if (videoUrl != null) builder.append(", videoUrl=").append(videoUrl);
    if (videoDuration != null) builder.append(", videoDuration=").append(videoDuration);
    if (wechatAppletId != null) builder.append(", wechatAppletId=").append(wechatAppletId);
    if (wechatAppletPath != null) builder.append(", wechatAppletPath=").append(wechatAppletPath);
    // Replaces the first two characters with "Item{": for itemType 1 and title "a", the text ",
    // itemType=1, title=a" becomes "Item{itemType=1, title=a}". With nothing appended,
    // StringBuilder.replace clamps the end to the empty length and the result is "Item{}".
    return builder.replace(0, 2, "Item{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields can be set directly or through the chained setters; decode
   * writes into the collection fields directly.
   */
  public static final class Builder extends Message.Builder<Item, Builder> {
    public Integer itemType;

    public String title;

    public String subTitle;

    public String targetUrl;

    public String instantUrl;

    public String dplUrl;

    public List<Mat> mats;

    public List<Track> tracks;

    public Map<String, String> ext;

    public Long creativeId;

    public String transparent;

    public List<Tag> tags;

    public String videoUrl;

    public Integer videoDuration;

    public String wechatAppletId;

    public String wechatAppletPath;

    /**
     * Starts the collections as empty mutable containers so decode can append to mats, tracks and
     * tags and merge into ext without calling a setter first.
     */
    public Builder() {
      mats = Internal.newMutableList();
      tracks = Internal.newMutableList();
      ext = Internal.newMutableMap();
      tags = Internal.newMutableList();
    }

    public Builder itemType(Integer itemType) {
      this.itemType = itemType;
      return this;
    }

    /**
     * 物料标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * 物料副标题
     */
    public Builder subTitle(String subTitle) {
      this.subTitle = subTitle;
      return this;
    }

    /**
     * 物料落地链接
     */
    public Builder targetUrl(String targetUrl) {
      this.targetUrl = targetUrl;
      return this;
    }

    /**
     * 快应用地址
     */
    public Builder instantUrl(String instantUrl) {
      this.instantUrl = instantUrl;
      return this;
    }

    /**
     * depplink 地址
     */
    public Builder dplUrl(String dplUrl) {
      this.dplUrl = dplUrl;
      return this;
    }

    /**
     * 物料信息
     */
    public Builder mats(List<Mat> mats) {
      // Rejects null elements through Internal.checkElementsNotNull, then keeps the caller's list
      // itself, so the caller's later changes to that list show up in the builder until build().
      Internal.checkElementsNotNull(mats);
      this.mats = mats;
      return this;
    }

    /**
     * 物料地址:上报地址
     */
    public Builder tracks(List<Track> tracks) {
      Internal.checkElementsNotNull(tracks);
      this.tracks = tracks;
      return this;
    }

    /**
     * 扩展字段
     */
    public Builder ext(Map<String, String> ext) {
      // Same null check as for the lists, applied here to the map.
      Internal.checkElementsNotNull(ext);
      this.ext = ext;
      return this;
    }

    /**
     * 创意位id
     */
    public Builder creativeId(Long creativeId) {
      this.creativeId = creativeId;
      return this;
    }

    /**
     * 透传字段
     */
    public Builder transparent(String transparent) {
      this.transparent = transparent;
      return this;
    }

    /**
     * 物料内容的标签
     */
    public Builder tags(List<Tag> tags) {
      Internal.checkElementsNotNull(tags);
      this.tags = tags;
      return this;
    }

    /**
     * 物料视频url
     */
    public Builder videoUrl(String videoUrl) {
      this.videoUrl = videoUrl;
      return this;
    }

    /**
     * 物料视频时长
     */
    public Builder videoDuration(Integer videoDuration) {
      this.videoDuration = videoDuration;
      return this;
    }

    /**
     * 小程序ID
     */
    public Builder wechatAppletId(String wechatAppletId) {
      this.wechatAppletId = wechatAppletId;
      return this;
    }

    /**
     * 小程序path
     */
    public Builder wechatAppletPath(String wechatAppletPath) {
      this.wechatAppletPath = wechatAppletPath;
      return this;
    }

    @Override
    public Item build() {
      // buildUnknownFields returns the bytes gathered by addUnknownField and addUnknownFields, so
      // unknown tags read by decode or carried over by newBuilder end up in the new message.
      return new Item(itemType, title, subTitle, targetUrl, instantUrl, dplUrl, mats, tracks, ext, creativeId, transparent, tags, videoUrl, videoDuration, wechatAppletId, wechatAppletPath, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Item extends ProtoAdapter<Item> {
    /**
     * Map adapter for tag 9, built once in the constructor from STRING key and value adapters and
     * reused by encodedSize, encode and decode.
     */
    private final ProtoAdapter<Map<String, String>> ext;

    public ProtoAdapter_Item() {
      // LENGTH_DELIMITED because an Item nested inside another message is written as a
      // length-prefixed value.
      super(FieldEncoding.LENGTH_DELIMITED, Item.class);
      this.ext = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    }

    @Override
    public int encodedSize(Item value) {
      // The sum of each field's tagged size plus the raw unknown bytes must equal what encode
      // writes, so both methods list the same adapters and tags. asRepeated sizes each element of
      // a list with its own tag.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.itemType)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.subTitle)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.targetUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.instantUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.dplUrl)
          + Mat.ADAPTER.asRepeated().encodedSizeWithTag(7, value.mats)
          + Track.ADAPTER.asRepeated().encodedSizeWithTag(8, value.tracks)
          + ext.encodedSizeWithTag(9, value.ext)
          + ProtoAdapter.INT64.encodedSizeWithTag(10, value.creativeId)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.transparent)
          + Tag.ADAPTER.asRepeated().encodedSizeWithTag(12, value.tags)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.videoUrl)
          + ProtoAdapter.INT32.encodedSizeWithTag(14, value.videoDuration)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.wechatAppletId)
          + ProtoAdapter.STRING.encodedSizeWithTag(16, value.wechatAppletPath)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Item value) throws IOException {
      // Fields are written in tag order from 1 to 16, then the preserved unknown bytes, so tags
      // this class does not know come back out after the known ones.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.itemType);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subTitle);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.targetUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.instantUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.dplUrl);
      Mat.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.mats);
      Track.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.tracks);
      ext.encodeWithTag(writer, 9, value.ext);
      ProtoAdapter.INT64.encodeWithTag(writer, 10, value.creativeId);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.transparent);
      Tag.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.tags);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.videoUrl);
      ProtoAdapter.INT32.encodeWithTag(writer, 14, value.videoDuration);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.wechatAppletId);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.wechatAppletPath);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Item decode(ProtoReader reader) throws IOException {
      // Fills a fresh Builder. The token from beginMessage must be handed to endMessage after the
      // loop to close this message.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 at the end of this message. For a singular field, a later occurrence of
      // the tag overwrites the earlier value through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.itemType(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.subTitle(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.targetUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.instantUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.dplUrl(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags append one decoded element per occurrence, so three tag-7 records yield
          // a mats list of three in input order.
          case 7: builder.mats.add(Mat.ADAPTER.decode(reader)); break;
          case 8: builder.tracks.add(Track.ADAPTER.decode(reader)); break;
          // Each map entry arrives as its own tag-9 record; putAll merges it in, so when a key
          // repeats, the value read last is kept.
          case 9: builder.ext.putAll(ext.decode(reader)); break;
          case 10: builder.creativeId(ProtoAdapter.INT64.decode(reader)); break;
          case 11: builder.transparent(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.tags.add(Tag.ADAPTER.decode(reader)); break;
          case 13: builder.videoUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.videoDuration(ProtoAdapter.INT32.decode(reader)); break;
          case 15: builder.wechatAppletId(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.wechatAppletPath(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and stored as an
            // unknown field instead of being dropped, so encode can reproduce it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Item redact(Item value) {
      // Works on a builder copy so the given message is left unchanged. Each element of the three
      // nested lists is replaced by its own adapter's redacted form, scalar fields and the ext map
      // carry over as they are, and unknown fields are cleared.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.mats, Mat.ADAPTER);
      Internal.redactElements(builder.tracks, Track.ADAPTER);
      Internal.redactElements(builder.tags, Tag.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
