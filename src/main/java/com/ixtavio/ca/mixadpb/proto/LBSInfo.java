/*
 * Defines a protobuf message with one optional string field, tag 1, built on the Wire runtime.
 * Instances are immutable and are made either directly through the constructors or through the
 * mutable Builder, whose build() is also what the decoder calls. The nested ProtoAdapter writes
 * the field only when it is non-null and then the unknown fields, and keeps any unrecognised tags
 * on decode so a decode-then-encode round trip preserves them.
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

public final class LBSInfo extends Message<LBSInfo, LBSInfo.Builder> {
  public static final ProtoAdapter<LBSInfo> ADAPTER = new ProtoAdapter_LBSInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LBSKEYWORD = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String lbsKeyWord;

  /**
   * Starts with no unknown fields, so encoding yields only the tag-1 field when lbsKeyWord is
   * non-null.
   */
  public LBSInfo(String lbsKeyWord) {
    this(lbsKeyWord, ByteString.EMPTY);
  }

  public LBSInfo(String lbsKeyWord, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.lbsKeyWord = lbsKeyWord;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.lbsKeyWord = lbsKeyWord;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LBSInfo)) return false;
    LBSInfo o = (LBSInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(lbsKeyWord, o.lbsKeyWord);
  }

  @Override
  public int hashCode() {
    // The computed hash is cached in the inherited hashCode field, with 0 meaning "not yet
    // computed", so a hash that really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (lbsKeyWord != null ? lbsKeyWord.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (lbsKeyWord != null) builder.append(", lbsKeyWord=").append(lbsKeyWord);
    // Each present field is appended with a leading ", " that replace(0, 2, ...) swaps for the
    // class prefix, so "cafe" gives "LBSInfo{lbsKeyWord=cafe}" and a null field gives "LBSInfo{}".
    return builder.replace(0, 2, "LBSInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LBSInfo, Builder> {
    public String lbsKeyWord;

    public Builder() {
    }

    public Builder lbsKeyWord(String lbsKeyWord) {
      this.lbsKeyWord = lbsKeyWord;
      return this;
    }

    @Override
    public LBSInfo build() {
      return new LBSInfo(lbsKeyWord, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_LBSInfo extends ProtoAdapter<LBSInfo> {
    public ProtoAdapter_LBSInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, LBSInfo.class);
    }

    @Override
    public int encodedSize(LBSInfo value) {
      // Counts the key byte, the length varint and the UTF-8 bytes, so "abc" costs 1 + 1 + 3 = 5
      // bytes, plus the raw unknown-field bytes.
      return (value.lbsKeyWord != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.lbsKeyWord) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LBSInfo value) throws IOException {
      if (value.lbsKeyWord != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.lbsKeyWord);
      // Unknown fields are written after the known one as the same raw bytes they were read as.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LBSInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds, and a repeated tag 1 overwrites
      // the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.lbsKeyWord(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are decoded in their raw wire form and kept on the builder rather
            // than dropped.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public LBSInfo redact(LBSInfo value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so redaction only strips the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
