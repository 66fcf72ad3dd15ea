/*
 * Holds an immutable protobuf message with an optional url string and optional 32-bit width and
 * height, and converts it to and from wire bytes through the nested adapter. Values are set on the
 * Builder and frozen by build(); newBuilder() copies them back for changes. Decoding reads tags
 * into a fresh Builder. Encoding and size computation skip null fields and append preserved
 * unknown bytes last.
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

public final class FiveFigure extends Message<FiveFigure, FiveFigure.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Shared adapter registered with Message by the constructor; it does all encoding, decoding and
   * redaction for FiveFigure.
   */
  public static final ProtoAdapter<FiveFigure> ADAPTER = new ProtoAdapter_FiveFigure();

  public static final String DEFAULT_URL = "";

  public static final Integer DEFAULT_WIDTH = 0;

  public static final Integer DEFAULT_HEIGHT = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String url;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer width;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
  )
  public final Integer height;

  public FiveFigure(String url, Integer width, Integer height) {
    // Messages made this way carry no unknown fields; only a decode or a builder with added
    // unknown fields supplies them.
    this(url, width, height, ByteString.EMPTY);
  }

  public FiveFigure(String url, Integer width, Integer height, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.width = width;
    this.height = height;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.width = width;
    builder.height = height;
    // Carrying unknown fields into the builder means a message rebuilt from it re-encodes them
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FiveFigure)) return false;
    FiveFigure o = (FiveFigure) other;
    // Internal.equals compares possibly-null fields, so a null width only equals another null
    // width, not DEFAULT_WIDTH's 0.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(url, o.url)
        && Internal.equals(width, o.width)
        && Internal.equals(height, o.height);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in Message's hashCode field; the result depends on field order
    // through the repeated multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + (height != null ? height.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (url != null) builder.append(", url=").append(url);
    if (width != null) builder.append(", width=").append(width);
    if (height != null) builder.append(", height=").append(height);
    // Present fields are listed as ", name=value" and the first two characters become
    // "FiveFigure{": width=300 alone prints "FiveFigure{width=300}".
    return builder.replace(0, 2, "FiveFigure{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FiveFigure, Builder> {
    public String url;

    public Integer width;

    public Integer height;

    public Builder() {
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    public Builder height(Integer height) {
      this.height = height;
      return this;
    }

    @Override
    public FiveFigure build() {
      return new FiveFigure(url, width, height, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_FiveFigure extends ProtoAdapter<FiveFigure> {
    public ProtoAdapter_FiveFigure() {
      // LENGTH_DELIMITED tells an enclosing message to write this one behind a byte-length prefix
      // taken from encodedSize.
      super(FieldEncoding.LENGTH_DELIMITED, FiveFigure.class);
    }

    @Override
    public int encodedSize(FiveFigure value) {
      // Must count exactly what encode writes: width=300 alone is one tag byte plus a two-byte
      // varint, 3 bytes; a negative INT32 costs a 10-byte varint.
      return (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) : 0)
          + (value.width != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.width) : 0)
          + (value.height != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.height) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FiveFigure value) throws IOException {
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      if (value.width != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
      if (value.height != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.height);
      // Unknown bytes come after tags 1 to 3, so a re-encoded message can order fields differently
      // from the input it was decoded from.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FiveFigure decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag() returns -1; a repeated tag replaces the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.height(ProtoAdapter.INT32.decode(reader)); break;
          // Tags other than 1 to 3 are read raw by their wire encoding and kept on the builder
          // rather than dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Fields whose tags never appeared stay null, which encode then skips, so a decode and
      // re-encode omits them again.
      return builder.build();
    }

    @Override
    public FiveFigure redact(FiveFigure value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; url, width and height pass through redaction unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
