/*
 * Wire protobuf message for one ad position: repeated Ad entries, a template id, a position type,
 * experiment ids, repeated MixSortAd entries and a string-to-string extension map. Instances are
 * immutable. Changes go through newBuilder, which copies the fields into a mutable Builder, and
 * build, which copies them back. ProtoAdapter_AdPosData reads and writes tags 1 to 6 and keeps
 * unrecognised tags as unknown fields, so a decode and re-encode preserves them. equals and
 * hashCode also include those unknown fields.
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

public final class AdPosData extends Message<AdPosData, AdPosData.Builder> {
  /**
   * Single adapter instance, passed to the Message base class in the constructor, through which
   * encoding and decoding go.
   */
  public static final ProtoAdapter<AdPosData> ADAPTER = new ProtoAdapter_AdPosData();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor never applies these defaults: an unset scalar stays null in the message.
   */
  public static final Integer DEFAULT_POSTYPE = 0;

  public static final String DEFAULT_TEMPLATEID = "";

  public static final String DEFAULT_EXPIDS = "";

  /**
   * 广告资源
   */
  @WireField(
      tag = 1,
      adapter = "com.ixtavio.ca.mixadpb.proto.Ad#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Ad> ads;

  /**
   * 广告位的模板id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String templateId;

  /**
   * 广告位类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer posType;

  /**
   * 试验id
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String expIds;

  /**
   * 混排广告资源
   */
  @WireField(
      tag = 5,
      adapter = "com.ixtavio.ca.mixadpb.proto.MixSortAd#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MixSortAd> mixSortAds;

  /**
   * 扩展字段
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> ext;

  public AdPosData(List<Ad> ads, String templateId, Integer posType, String expIds,
      List<MixSortAd> mixSortAds, Map<String, String> ext) {
    this(ads, templateId, posType, expIds, mixSortAds, ext, ByteString.EMPTY);
  }

  /**
   * Lists and the map are stored as immutable copies, so later changes to the caller's collections
   * do not reach the message; a null scalar means the field is not set.
   */
  public AdPosData(List<Ad> ads, String templateId, Integer posType, String expIds,
      List<MixSortAd> mixSortAds, Map<String, String> ext, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ads = Internal.immutableCopyOf("ads", ads);
    this.templateId = templateId;
    this.posType = posType;
    this.expIds = expIds;
    this.mixSortAds = Internal.immutableCopyOf("mixSortAds", mixSortAds);
    this.ext = Internal.immutableCopyOf("ext", ext);
  }

  @Override
  public Builder newBuilder() {
    // Collections are copied into fresh mutable ones so editing the builder never touches this
    // message; unknown fields carry over too.
    Builder builder = new Builder();
    builder.ads = Internal.copyOf("ads", ads);
    builder.templateId = templateId;
    builder.posType = posType;
    builder.expIds = expIds;
    builder.mixSortAds = Internal.copyOf("mixSortAds", mixSortAds);
    builder.ext = Internal.copyOf("ext", ext);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AdPosData)) return false;
    AdPosData o = (AdPosData) other;
    // Two messages with the same known fields but different preserved unknown tags are not equal;
    // lists compare element by element in order.
    return unknownFields().equals(o.unknownFields())
        && ads.equals(o.ads)
        && Internal.equals(templateId, o.templateId)
        && Internal.equals(posType, o.posType)
        && Internal.equals(expIds, o.expIds)
        && mixSortAds.equals(o.mixSortAds)
        && ext.equals(o.ext);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field from Message, where 0 means not yet computed. Each step
    // multiplies by 37 and adds the next field's hash, with null scalars counting 0: from r, an
    // empty ads list (hash 1) gives r*37+1.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + ads.hashCode();
      result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
      result = result * 37 + (posType != null ? posType.hashCode() : 0);
      result = result * 37 + (expIds != null ? expIds.hashCode() : 0);
      result = result * 37 + mixSortAds.hashCode();
      result = result * 37 + ext.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", ", and the replace below swaps the first
    // two characters for the prefix. With only posType=3 set, ", posType=3" becomes
    // "AdPosData{posType=3}". With nothing set, the result is "AdPosData{}".
    if (!ads.isEmpty()) builder.append(", ads=").append(ads);
    if (templateId != null) builder.append(", templateId=").append(templateId);
    if (posType != null) builder.append(", posType=").append(posType);
    if (expIds != null) builder.append(", expIds=").append(expIds);
    if (!mixSortAds.isEmpty()) builder.append(", mixSortAds=").append(mixSortAds);
    if (!ext.isEmpty()) builder.append(", ext=").append(ext);
    return builder.replace(0, 2, "AdPosData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AdPosData, Builder> {
    public List<Ad> ads;

    public String templateId;

    public Integer posType;

    public String expIds;

    public List<MixSortAd> mixSortAds;

    public Map<String, String> ext;

    /**
     * Collections start empty rather than null so decode can add to them directly and build always
     * has something to copy.
     */
    public Builder() {
      ads = Internal.newMutableList();
      mixSortAds = Internal.newMutableList();
      ext = Internal.newMutableMap();
    }

    /**
     * 广告资源
     */
    public Builder ads(List<Ad> ads) {
      // Null elements are rejected here; the list is kept by reference until build makes the
      // immutable copy.
      Internal.checkElementsNotNull(ads);
      this.ads = ads;
      return this;
    }

    /**
     * 广告位的模板id
     */
    public Builder templateId(String templateId) {
      this.templateId = templateId;
      return this;
    }

    /**
     * 广告位类型
     */
    public Builder posType(Integer posType) {
      this.posType = posType;
      return this;
    }

    /**
     * 试验id
     */
    public Builder expIds(String expIds) {
      this.expIds = expIds;
      return this;
    }

    /**
     * 混排广告资源
     */
    public Builder mixSortAds(List<MixSortAd> mixSortAds) {
      Internal.checkElementsNotNull(mixSortAds);
      this.mixSortAds = mixSortAds;
      return this;
    }

    /**
     * 扩展字段
     */
    public Builder ext(Map<String, String> ext) {
      Internal.checkElementsNotNull(ext);
      this.ext = ext;
      return this;
    }

    @Override
    public AdPosData build() {
      // buildUnknownFields collects what addUnknownField and addUnknownFields recorded, so those
      // fields survive into the new message.
      return new AdPosData(ads, templateId, posType, expIds, mixSortAds, ext, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_AdPosData extends ProtoAdapter<AdPosData> {
    private final ProtoAdapter<Map<String, String>> ext = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public ProtoAdapter_AdPosData() {
      super(FieldEncoding.LENGTH_DELIMITED, AdPosData.class);
    }

    @Override
    public int encodedSize(AdPosData value) {
      // Must equal exactly what encode writes: null scalars count 0 and are skipped there too, and
      // the unknown-field bytes are added at the end.
      return Ad.ADAPTER.asRepeated().encodedSizeWithTag(1, value.ads)
          + (value.templateId != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.templateId) : 0)
          + (value.posType != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.posType) : 0)
          + (value.expIds != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.expIds) : 0)
          + MixSortAd.ADAPTER.asRepeated().encodedSizeWithTag(5, value.mixSortAds)
          + ext.encodedSizeWithTag(6, value.ext)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AdPosData value) throws IOException {
      // Fields are written in tag order, followed by the raw unknown-field bytes; empty repeated
      // fields and an empty map write nothing.
      Ad.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.ads);
      if (value.templateId != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.templateId);
      if (value.posType != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.posType);
      if (value.expIds != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.expIds);
      MixSortAd.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.mixSortAds);
      ext.encodeWithTag(writer, 6, value.ext);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AdPosData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each repeated tag appends one element and
      // map entries merge. A scalar seen twice keeps the last value: tag 3 read as 1 and then 5
      // leaves posType 5.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ads.add(Ad.ADAPTER.decode(reader)); break;
          case 2: builder.templateId(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.posType(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.expIds(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.mixSortAds.add(MixSortAd.ADAPTER.decode(reader)); break;
          case 6: builder.ext.putAll(ext.decode(reader)); break;
          default: {
            // An unknown tag is decoded by its wire encoding and kept on the builder, so it is
            // written back unchanged on re-encode.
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
    public AdPosData redact(AdPosData value) {
      Builder builder = value.newBuilder();
      // Nested ads and mix-sort ads are redacted by their own adapters and unknown fields are
      // dropped; the scalars and the ext map are copied unchanged.
      Internal.redactElements(builder.ads, Ad.ADAPTER);
      Internal.redactElements(builder.mixSortAds, MixSortAd.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
