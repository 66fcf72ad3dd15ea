/*
 * Holds an immutable request record made of an unsigned 64-bit id, an install flag, two strings
 * and a signed integer type, and converts it to and from protobuf wire format. Instances come from
 * the constructors or from Builder. ProtoAdapter_AppReq, exposed as ADAPTER, sizes, writes and
 * reads them, decoding into a Builder before calling build. Unrecognised tags survive as raw
 * unknown-field bytes that newBuilder copies, build reattaches and encode writes after the known
 * fields.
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

import okio.ByteString;

public final class AppReq extends Message<AppReq, AppReq.Builder> {
  public static final ProtoAdapter<AppReq> ADAPTER = new ProtoAdapter_AppReq();

  private static final long serialVersionUID = 0L;

  /**
   * Zero values for each field. The constructors do not apply them, so unset fields stay null and
   * are skipped by encode rather than written as zero, false or empty.
   */
  public static final Long DEFAULT_APPID = 0L;

  public static final Boolean DEFAULT_INSTALL = false;

  public static final String DEFAULT_PKGNAME = "";

  public static final String DEFAULT_ENCRYPTEDPKG = "";

  public static final Integer DEFAULT_ENCRYPTTYPE = 0;

  /**
   * Unsigned 64-bit on the wire but stored in a signed Long, so ids at or above 2^63 read back as
   * negative.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long appId;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean install;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pkgName;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String encryptedPkg;

  /**
   * Signed INT32 varint: a negative value such as -1 is sign-extended and takes 10 bytes plus the
   * 1-byte key.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer encryptType;

  public AppReq(Long appId, Boolean install, String pkgName, String encryptedPkg,
      Integer encryptType) {
    // Starts with no unknown fields.
    this(appId, install, pkgName, encryptedPkg, encryptType, ByteString.EMPTY);
  }

  public AppReq(Long appId, Boolean install, String pkgName, String encryptedPkg,
      Integer encryptType, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.appId = appId;
    this.install = install;
    this.pkgName = pkgName;
    this.encryptedPkg = encryptedPkg;
    this.encryptType = encryptType;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.appId = appId;
    builder.install = install;
    builder.pkgName = pkgName;
    builder.encryptedPkg = encryptedPkg;
    builder.encryptType = encryptType;
    // Unknown fields are copied too, so calling build on an unchanged builder gives an AppReq
    // equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppReq)) return false;
    AppReq o = (AppReq) other;
    // Unknown bytes take part in equality, and a null field is not equal to one holding its
    // default; for example, install null differs from install false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(appId, o.appId)
        && Internal.equals(install, o.install)
        && Internal.equals(pkgName, o.pkgName)
        && Internal.equals(encryptedPkg, o.encryptedPkg)
        && Internal.equals(encryptType, o.encryptType);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. Each step
    // multiplies by 37 and adds the field's hash, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (appId != null ? appId.hashCode() : 0);
      result = result * 37 + (install != null ? install.hashCode() : 0);
      result = result * 37 + (pkgName != null ? pkgName.hashCode() : 0);
      result = result * 37 + (encryptedPkg != null ? encryptedPkg.hashCode() : 0);
      result = result * 37 + (encryptType != null ? encryptType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (appId != null) builder.append(", appId=").append(appId);
    if (install != null) builder.append(", install=").append(install);
    if (pkgName != null) builder.append(", pkgName=").append(pkgName);
    if (encryptedPkg != null) builder.append(", encryptedPkg=").append(encryptedPkg);
    if (encryptType != null) builder.append(", encryptType=").append(encryptType);
    // Drops the first ", " by replacing it with the prefix. With only install=true set this yields
    // AppReq{install=true}, and with nothing set it yields AppReq{}.
    return builder.replace(0, 2, "AppReq{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields or chained setters collect values. build freezes them,
   * together with any unknown fields added during decoding, into an AppReq.
   */
  public static final class Builder extends Message.Builder<AppReq, Builder> {
    public Long appId;

    public Boolean install;

    public String pkgName;

    public String encryptedPkg;

    public Integer encryptType;

    public Builder() {
    }

    public Builder appId(Long appId) {
      this.appId = appId;
      return this;
    }

    public Builder install(Boolean install) {
      this.install = install;
      return this;
    }

    public Builder pkgName(String pkgName) {
      this.pkgName = pkgName;
      return this;
    }

    public Builder encryptedPkg(String encryptedPkg) {
      this.encryptedPkg = encryptedPkg;
      return this;
    }

    public Builder encryptType(Integer encryptType) {
      this.encryptType = encryptType;
      return this;
    }

    @Override
    public AppReq build() {
      return new AppReq(appId, install, pkgName, encryptedPkg, encryptType, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_AppReq extends ProtoAdapter<AppReq> {
    public ProtoAdapter_AppReq() {
      super(FieldEncoding.LENGTH_DELIMITED, AppReq.class);
    }

    @Override
    public int encodedSize(AppReq value) {
      // Each present field costs a 1-byte key plus its value. For appId=300 and install=true that
      // is 1+2 plus 1+1, so 5 bytes, plus the raw unknown bytes. It must stay in step with encode.
      return (value.appId != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.appId) : 0)
          + (value.install != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.install) : 0)
          + (value.pkgName != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.pkgName) : 0)
          + (value.encryptedPkg != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.encryptedPkg) : 0)
          + (value.encryptType != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.encryptType) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppReq value) throws IOException {
      if (value.appId != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.appId);
      if (value.install != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.install);
      if (value.pkgName != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pkgName);
      if (value.encryptedPkg != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.encryptedPkg);
      if (value.encryptType != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.encryptType);
      // Unknown fields go last as raw bytes that already carry their own tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's length-delimited span; a field seen twice
      // is overwritten by its later value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.appId(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.install(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.pkgName(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.encryptedPkg(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.encryptType(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any other tag is decoded with the raw adapter for its wire type and kept on the
            // builder, so re-encoding preserves it.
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
    public AppReq redact(AppReq value) {
      // Redaction keeps all five known fields and only drops unknown ones.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
