/*
 * Holds an ad slot's height and width as an immutable protobuf message built with the Wire
 * library. A Builder collects values and build() creates the message, and toBuilder() turns a
 * message back into a Builder. The nested adapter encodes each non-null field under tag 1 or 2,
 * and decodes bytes back through a fresh Builder. Tags it does not recognise are kept as unknown
 * fields and written back after the known ones, so decoding and then re-encoding keeps them.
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
 * 广告位大小
 */
public final class PosSize extends Message<PosSize, PosSize.Builder> {

  public static final ProtoAdapter<PosSize> ADAPTER = new ProtoAdapter_PosSize();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_HEIGHT = 0;

  public static final Integer DEFAULT_WIDTH = 0;

  /**
   * 广告位高度
   */
  public final Integer height;

  /**
   * 广告位宽度
   */
  public final Integer width;

  /**
   * A null dimension means the field is absent, and encode skips it.
   */
  public PosSize(Integer height, Integer width, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.height = height;
    this.width = width;
  }

  /**
   * Copies both fields and the retained unknown fields into a new Builder, so later edits through
   * it leave this message untouched.
   */
  public Builder toBuilder() {
    Builder builder = new Builder();
    builder.height = height;
    builder.width = width;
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
    if (height != null) builder.append(", height=").append(height);
    if (width != null) builder.append(", width=").append(width);
    // Each present field adds a leading ", " which replace(0, 2, ...) swaps for the prefix; with
    // both fields null the buffer is empty, the end index is clamped, and the result is PosSize{}.
    return builder.replace(0, 2, "PosSize{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PosSize, Builder> {
    public Integer height;

    public Integer width;

    public Builder() {
    }

    public Builder setHeight(Integer height) {
      this.height = height;
      return this;
    }

    public Builder setWidth(Integer width) {
      this.width = width;
      return this;
    }

    @Override
    public PosSize build() {
      return new PosSize(height, width, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_PosSize extends ProtoAdapter<PosSize> {
    public ProtoAdapter_PosSize() {
      super(FieldEncoding.LENGTH_DELIMITED, PosSize.class);
    }

    @Override
    public int encodedSize(PosSize value) {
      // Sums a key plus a varint for each present field: height 100 takes 1 key byte and 1 value
      // byte, and width 300 takes 1 key byte and 2 value bytes, so 5 bytes before the unknown
      // fields.
      return (value.height != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.height) : 0)
          + (value.width != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.width) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PosSize value) throws IOException {
      if (value.height != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.height);
      if (value.width != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PosSize decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; if a tag appears twice, the setter
      // overwrites it and the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setHeight(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setWidth(ProtoAdapter.INT32.decode(reader)); break;
          default: {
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
    public PosSize redact(PosSize value) {
      Builder builder = value.toBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
