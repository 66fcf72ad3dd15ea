/*
 * Carries SDK version data as an immutable Wire protobuf message: a numeric version, a version
 * name and two more integer codes. Values flow from the Builder through build() into the message,
 * and back again through toBuilder(). The nested adapter writes each non-null field under its tag,
 * 1 to 4, and then appends any unknown fields. Decode rebuilds the message by reading tags until
 * the message ends and feeding each value to a new Builder.
 */
package com.ixtavio.mobad.control;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * sdk的相关信息
 */
public final class SdkInfo extends Message<SdkInfo, SdkInfo.Builder> {

  public static final ProtoAdapter<SdkInfo> ADAPTER = new ProtoAdapter_SdkInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_VER_CODE = 0;

  public static final Integer DEFAULT_C_VER_CODE = 0;

  public static final Integer DEFAULT_STAT_SDK_VC = 0;

  /**
   * sdk的版本号
   */
  public final Integer verCode;

  /**
   * sdk的版本名字
   */
  public final String verName;

  public final Integer cVerCode;

  /**
   * 统计sdk的版本号
   */
  public final Integer statSdkVc;

  /**
   * No field is required: any argument may be null, which means the field is absent on the wire.
   */
  public SdkInfo(Integer verCode, String verName, Integer cVerCode, Integer statSdkVc,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.verCode = verCode;
    this.verName = verName;
    this.cVerCode = cVerCode;
    this.statSdkVc = statSdkVc;
  }

  /**
   * Used by newBuilder and redact; it carries the unknown fields over, so the copy re-encodes the
   * same extra bytes.
   */
  public Builder toBuilder() {
    Builder builder = new Builder();
    builder.verCode = verCode;
    builder.verName = verName;
    builder.cVerCode = cVerCode;
    builder.statSdkVc = statSdkVc;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public Builder newBuilder() {
    return toBuilder();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (verCode != null) builder.append(", verCode=").append(verCode);
    if (verName != null) builder.append(", verName=").append(verName);
    if (cVerCode != null) builder.append(", cVerCode=").append(cVerCode);
    if (statSdkVc != null) builder.append(", statSdkVc=").append(statSdkVc);
    // Only non-null fields are printed, in tag order; whichever field comes first still starts
    // with ", ", so the replace removes exactly that separator.
    return builder.replace(0, 2, "SdkInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SdkInfo, Builder> {
    public Integer verCode;

    public String verName;

    public Integer cVerCode;

    public Integer statSdkVc;

    public Builder() {
    }

    public Builder setVerCode(Integer verCode) {
      this.verCode = verCode;
      return this;
    }

    public Builder setVerName(String verName) {
      this.verName = verName;
      return this;
    }

    public Builder setCVerCode(Integer cVerCode) {
      this.cVerCode = cVerCode;
      return this;
    }

    public Builder setStatSdkVc(Integer statSdkVc) {
      this.statSdkVc = statSdkVc;
      return this;
    }

    @Override
    public SdkInfo build() {
      return new SdkInfo(verCode, verName, cVerCode, statSdkVc, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_SdkInfo extends ProtoAdapter<SdkInfo> {
    public ProtoAdapter_SdkInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, SdkInfo.class);
    }

    @Override
    public int encodedSize(SdkInfo value) {
      // verName is length-delimited, with a key of 18 in one byte, a varint length and then the
      // UTF-8 bytes, so "1.2.0" costs 7 bytes; a negative int32 takes a 10-byte varint.
      return (value.verCode != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.verCode) : 0)
          + (value.verName != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.verName) : 0)
          + (value.cVerCode != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.cVerCode) : 0)
          + (value.statSdkVc != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.statSdkVc) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SdkInfo value) throws IOException {
      if (value.verCode != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.verCode);
      if (value.verName != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.verName);
      if (value.cVerCode != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cVerCode);
      if (value.statSdkVc != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.statSdkVc);
      // Unknown fields go last, after the known fields in tag order, and their size matches the
      // unknownFields().size() term in encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SdkInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setVerCode(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setVerName(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setCVerCode(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.setStatSdkVc(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type, so the reader
            // stays aligned and the value is stored instead of being dropped.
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
    public SdkInfo redact(SdkInfo value) {
      // Redaction drops only the unknown fields; all four known fields, including the version
      // name, are kept.
      Builder builder = value.toBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
