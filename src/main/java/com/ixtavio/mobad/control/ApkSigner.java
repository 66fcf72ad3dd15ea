/*
 * Holds three signature digest strings for an APK as an immutable protobuf message built on Wire.
 * Adapter turns an instance into wire bytes and back, reading tags 1 to 3 into a Builder and
 * keeping any unrecognized tag as an unknown field so that re-encoding writes it again. newBuilder
 * and build move values between message and Builder, and redact reuses that path to drop the
 * unknown fields.
 */
package com.ixtavio.mobad.control;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ApkSigner extends Message<ApkSigner, ApkSigner.Builder> {
  /**
   * apk签名信息
   */
  public static final ProtoAdapter<ApkSigner> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  /**
   * md5
   */
  public final String md5;

  /**
   * sha1
   */
  public final String sha1;

  /**
   * sha256
   */
  public final String sha256;

  /**
   * Starts with no unknown fields, so the encoded form holds only the non-null digests.
   */
  public ApkSigner(String md5, String sha1, String sha256) {
    this(md5, sha1, sha256, ByteString.EMPTY);
  }

  public ApkSigner(String md5, String sha1, String sha256, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.md5 = md5;
    this.sha1 = sha1;
    this.sha256 = sha256;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.md5 = md5;
    builder.sha1 = sha1;
    builder.sha256 = sha256;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is written with a leading ", ", and the final replace swaps those first
    // two characters for the class prefix, so md5 "a" alone gives "ApkSigner{md5=a}" and all-null
    // fields give "ApkSigner{}".
    if (md5 != null) builder.append(", md5=").append(md5);
    if (sha1 != null) builder.append(", sha1=").append(sha1);
    if (sha256 != null) builder.append(", sha256=").append(sha256);
    return builder.replace(0, 2, "ApkSigner{").append('}').toString();
  }

  public static final class Adapter extends ProtoAdapter<ApkSigner> {
    public Adapter() {
      // LENGTH_DELIMITED is the framing used when this message is nested as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, ApkSigner.class);
    }

    @Override
    public int encodedSize(ApkSigner value) {
      // Must count exactly what encode writes, with the same null checks, because a length prefix
      // computed from this size precedes the bytes when the message is nested; unknown fields
      // count as their raw byte length.
      return (value.md5 != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.md5) : 0)
          + (value.sha1 != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.sha1) : 0)
          + (value.sha256 != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sha256) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ApkSigner value) throws IOException {
      if (value.md5 != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.md5);
      if (value.sha1 != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sha1);
      if (value.sha256 != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sha256);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ApkSigner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must go back to endMessage to close this message's bounds, and
      // nextTag returns -1 once those bounds are reached.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen more than once goes through its setter again, so the last value read is
          // kept.
          case 1: builder.setMd5(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.setSha1(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setSha256(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read by their wire type and stored on the builder, which keeps
            // them in the built message.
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
    public ApkSigner redact(ApkSigner value) {
      // No field here is marked sensitive, so redaction only removes unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ApkSigner, ApkSigner.Builder> {
    public String md5;

    public String sha1;

    public String sha256;

    @Override
    public ApkSigner build() {
      return new ApkSigner(md5, sha1, sha256, super.buildUnknownFields());
    }

    public Builder setMd5(String md5) {
      this.md5 = md5; return this;
    }

    public Builder setSha1(String sha1) {
      this.sha1 = sha1; return this;
    }

    public Builder setSha256(String sha256) {
      this.sha256 = sha256; return this;
    }
  }
}
