/*
 * Defines an immutable protobuf message with three optional strings, region (tag 1), language (tag
 * 2) and country (tag 3), using the Wire runtime. LocalInfoAdapter reads tagged fields into a
 * LocalInfoBuilder and then builds the instance. Encoding writes the non-null strings in tag order
 * and then any preserved unknown bytes. toBuilder copies an instance back into a builder, which
 * redact uses to produce a copy without unknown fields.
 */
package com.ixtavio.mobad.control;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class LocalInfo extends Message<LocalInfo, LocalInfo.LocalInfoBuilder> {
  public static final ProtoAdapter<LocalInfo> ADAPTER = new LocalInfoAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * 地域信息
   */
  public final String region;

  /**
   * 语言信息
   */
  public final String language;

  /**
   * 国家
   */
  public final String country;

  /**
   * Any argument may be null, meaning the field is absent from the encoded form.
   */
  public LocalInfo(String region, String language, String country, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.region = region;
    this.language = language;
    this.country = country;
  }

  /**
   * The string references and unknown bytes are copied into a new builder, so the original stays
   * unchanged when the builder is edited.
   */
  public LocalInfoBuilder toBuilder() {
    LocalInfoBuilder builder = new LocalInfoBuilder();
    builder.region = region;
    builder.language = language;
    builder.country = country;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public LocalInfoBuilder newBuilder() {
    return toBuilder();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (region != null) builder.append(", region=").append(region);
    if (language != null) builder.append(", language=").append(language);
    if (country != null) builder.append(", country=").append(country);
    // Absent fields are skipped, and the leading ", " of the first present one is replaced by the
    // prefix. country "X" alone gives "LocalInfo{country=X}", and no fields gives "LocalInfo{}".
    return builder.replace(0, 2, "LocalInfo{").append('}').toString();
  }

  public static final class LocalInfoBuilder extends Message.Builder<LocalInfo, LocalInfoBuilder> {
    public String region;

    public String language;

    public String country;

    public LocalInfoBuilder() {
    }

    /**
     * 地域信息
     */
    public LocalInfoBuilder setRegion(String region) {
      this.region = region;
      return this;
    }

    /**
     * Build the {@link LocalInfo}.
     */
    public LocalInfo buildLocalInfo() {
      // No defaults or validation are applied here. An empty string stays empty and null stays
      // null.
      return new LocalInfo(region,
              language,
              country,
              super.buildUnknownFields());
    }

    /**
     * 语言信息
     */
    public LocalInfoBuilder setLanguage(String language) {
      this.language = language;
      return this;
    }

    @Override
    public LocalInfo build() {
      return buildLocalInfo();
    }

    /**
     * 国家
     */
    public LocalInfoBuilder setCountry(String country) {
      this.country = country;
      return this;
    }
  }

  public static final class LocalInfoAdapter extends ProtoAdapter<LocalInfo> {
    public LocalInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LocalInfo.class);
    }

    @Override
    public int encodedSize(LocalInfo value) {
      // The total is tag plus length prefix plus UTF-8 bytes for each present string. language
      // "en" costs 1 + 1 + 2 = 4 bytes. A 128-byte string needs a two-byte length prefix, for 131.
      return (value.region != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.region) : 0)
          + (value.language != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.language) : 0)
          + (value.country != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.country) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LocalInfo value) throws IOException {
      // An empty string is non-null and is still written as a tag with zero length. Only null
      // leaves a field out.
      if (value.region != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.region);
      if (value.language != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.language);
      if (value.country != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LocalInfo decode(ProtoReader reader) throws IOException {
      LocalInfoBuilder builder = new LocalInfoBuilder();
      long token = reader.beginMessage();
      // Fields may come in any order. A duplicate tag keeps the last string read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setRegion(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.setLanguage(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setCountry(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are stored with their wire encoding, so a decode followed by an
            // encode carries them through.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.buildLocalInfo();
    }

    @Override
    public LocalInfo redact(LocalInfo value) {
      // region, language and country are kept; only the unknown-field bytes are dropped.
      LocalInfoBuilder builder = value.toBuilder();
      builder.clearUnknownFields();
      return builder.buildLocalInfo();
    }
  }
}
