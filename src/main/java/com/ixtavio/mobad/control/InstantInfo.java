/*
 * Defines an immutable protobuf message describing an install state, two version strings and two
 * 64-bit first-active times, using the Wire runtime. The tags are installed 1 (bool), version 2,
 * sdkVersion 3 (strings), firstActiveTime 4 and dayFirstActiveTime 5 (int64). InstantInfoAdapter
 * turns bytes into an InstantInfoBuilder and then into an instance, and writes an instance back
 * field by field followed by any unknown bytes. toBuilder and redact go through the builder, so
 * any new field must be added to the constructor, toBuilder, the builder, encodedSize, encode and
 * decode together.
 */
package com.ixtavio.mobad.control;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class InstantInfo extends Message<InstantInfo, InstantInfo.InstantInfoBuilder> {
  public static final ProtoAdapter<InstantInfo> ADAPTER = new InstantInfoAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the builder or by decode. A field missing from the
   * bytes stays null, so readers must fall back to these values themselves.
   */
  public static final Boolean DEFAULT_INSTALLED = Boolean.FALSE;

  public static final Long DEFAULT_FIRST_ACTIVE_TIME = 0L;

  /**
   * This reuses the same boxed 0L as DEFAULT_FIRST_ACTIVE_TIME, so the two defaults are always
   * equal.
   */
  public static final Long DEFAULT_DAY_FIRST_ACTIVE_TIME = DEFAULT_FIRST_ACTIVE_TIME;

  /**
   * 是否安装
   */
  public final Boolean installed;

  public final String version;

  /**
   * sdk版本号
   */
  public final String sdkVersion;

  public final Long firstActiveTime;

  public final Long dayFirstActiveTime;

  /**
   * The argument order matches the tag order 1 to 5, with the unknown-field bytes last. Any null
   * argument marks that field as absent.
   */
  public InstantInfo(Boolean installed, String version, String sdkVersion, Long firstActiveTime, Long dayFirstActiveTime, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.installed = installed;
    this.version = version;
    this.sdkVersion = sdkVersion;
    this.firstActiveTime = firstActiveTime;
    this.dayFirstActiveTime = dayFirstActiveTime;
  }

  /**
   * Every known field and the unknown bytes are copied, so editing the returned builder does not
   * change this instance.
   */
  public InstantInfoBuilder toBuilder() {
    InstantInfoBuilder builder = new InstantInfoBuilder();
    builder.installed = installed;
    builder.version = version;
    builder.sdkVersion = sdkVersion;
    builder.firstActiveTime = firstActiveTime;
    builder.dayFirstActiveTime = dayFirstActiveTime;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public InstantInfoBuilder newBuilder() {
    return toBuilder();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (installed != null) builder.append(", installed=").append(installed);
    if (version != null) builder.append(", version=").append(version);
    if (sdkVersion != null) builder.append(", sdkVersion=").append(sdkVersion);
    if (firstActiveTime != null) builder.append(", firstActiveTime=").append(firstActiveTime);
    if (dayFirstActiveTime != null) builder.append(", dayFirstActiveTime=").append(dayFirstActiveTime);
    // Only non-null fields are listed, in tag order. For installed false and version "1", the
    // output is "InstantInfo{installed=false, version=1}".
    return builder.replace(0, 2, "InstantInfo{").append('}').toString();
  }

  public static final class InstantInfoBuilder extends Message.Builder<InstantInfo, InstantInfoBuilder> {
    public Boolean installed;

    public String version;

    public String sdkVersion;

    public Long firstActiveTime;

    public Long dayFirstActiveTime;

    public InstantInfoBuilder() {
    }

    /**
     * 是否安装
     */
    public InstantInfoBuilder setInstalled(Boolean installed) {
      this.installed = installed;
      return this;
    }

    public InstantInfoBuilder setFirstActiveTime(Long firstActiveTime) {
      this.firstActiveTime = firstActiveTime;
      return this;
    }

    public InstantInfoBuilder setVersion(String version) {
      this.version = version;
      return this;
    }

    /**
     * sdk版本号
     */
    public InstantInfoBuilder setSdkVersion(String sdkVersion) {
      this.sdkVersion = sdkVersion;
      return this;
    }

    public InstantInfoBuilder setDayFirstActiveTime(Long dayFirstActiveTime) {
      this.dayFirstActiveTime = dayFirstActiveTime;
      return this;
    }

    /**
     * Build the {@link InstantInfo}.
     */
    public InstantInfo buildInstantInfo() {
      // The builder fields are passed straight through with no null check or default substitution.
      return new InstantInfo(installed,
              version,
              sdkVersion,
              firstActiveTime,
              dayFirstActiveTime,
              super.buildUnknownFields());
    }

    @Override
    public InstantInfo build() {
      return buildInstantInfo();
    }
  }

  public static final class InstantInfoAdapter extends ProtoAdapter<InstantInfo> {
    public InstantInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, InstantInfo.class);
    }

    @Override
    public int encodedSize(InstantInfo value) {
      // Each present field costs a one-byte tag plus its value. installed takes 2 bytes, and
      // firstActiveTime 0 takes 2 bytes. A large timestamp is a varint of several bytes, and a
      // negative int64 takes ten.
      return (value.installed != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.installed) : 0)
          + (value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.version) : 0)
          + (value.sdkVersion != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sdkVersion) : 0)
          + (value.firstActiveTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.firstActiveTime) : 0)
          + (value.dayFirstActiveTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.dayFirstActiveTime) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstantInfo value) throws IOException {
      if (value.installed != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.installed);
      if (value.version != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
      if (value.sdkVersion != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sdkVersion);
      if (value.firstActiveTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.firstActiveTime);
      if (value.dayFirstActiveTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.dayFirstActiveTime);
      // Unknown bytes from an earlier decode come last, after all known fields in tag order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InstantInfo decode(ProtoReader reader) throws IOException {
      InstantInfoBuilder builder = new InstantInfoBuilder();
      long token = reader.beginMessage();
      // Tags may arrive in any order. If a tag appears twice, the later value overwrites the
      // earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setInstalled(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.setVersion(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setSdkVersion(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.setFirstActiveTime(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.setDayFirstActiveTime(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // peekFieldEncoding must run before the value is read, so the raw adapter consumes
            // exactly one field of the right wire type.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.buildInstantInfo();
    }

    @Override
    public InstantInfo redact(InstantInfo value) {
      // All five known values are kept; only the unknown-field bytes are cleared.
      InstantInfoBuilder builder = value.toBuilder();
      builder.clearUnknownFields();
      return builder.buildInstantInfo();
    }
  }
}
