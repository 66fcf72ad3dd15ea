/*
 * Holds an immutable label record of six optional fields (an unsigned type code and five strings)
 * and converts it to and from protobuf wire format. Callers assemble one through Builder or the
 * constructors, and ProtoAdapter_AppLabel, reached through the shared ADAPTER, measures, writes
 * and reads it, sending decoded values through a Builder before build. Tags the adapter does not
 * recognise are kept as raw unknown-field bytes. newBuilder and build carry them along, and encode
 * writes them back after the known fields, so a decode-then-encode round trip keeps them.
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

public final class AppLabel extends Message<AppLabel, AppLabel.Builder> {
  /**
   * Single adapter instance passed to the superclass by every constructor; all encoding and
   * decoding of AppLabel values goes through it.
   */
  public static final ProtoAdapter<AppLabel> ADAPTER = new ProtoAdapter_AppLabel();

  private static final long serialVersionUID = 0L;

  /**
   * Zero values for each field. The constructors never apply them, so a field left null stays null
   * and is left out of the encoded output rather than written as 0 or an empty string.
   */
  public static final Integer DEFAULT_TYPE = 0;

  public static final String DEFAULT_COLOR = "";

  public static final String DEFAULT_TEXT = "";

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_IMGURL1 = "";

  public static final String DEFAULT_IMGURL2 = "";

  /**
   * Unsigned 32-bit on the wire but held in a Java Integer, so wire values above 2147483647 come
   * back as negative numbers.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String text;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String imgUrl1;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String imgUrl2;

  public AppLabel(Integer type, String color, String text, String id, String imgUrl1,
      String imgUrl2) {
    this(type, color, text, id, imgUrl1, imgUrl2, ByteString.EMPTY);
  }

  public AppLabel(Integer type, String color, String text, String id, String imgUrl1,
      String imgUrl2, ByteString unknownFields) {
    // Unknown fields are handed to the superclass and read back through unknownFields(); they
    // count in equals, hashCode, encodedSize and encode.
    super(ADAPTER, unknownFields);
    this.type = type;
    this.color = color;
    this.text = text;
    this.id = id;
    this.imgUrl1 = imgUrl1;
    this.imgUrl2 = imgUrl2;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.color = color;
    builder.text = text;
    builder.id = id;
    builder.imgUrl1 = imgUrl1;
    builder.imgUrl2 = imgUrl2;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppLabel)) return false;
    AppLabel o = (AppLabel) other;
    // Unknown-field bytes are compared first, so two labels with identical known fields but
    // different extra tags are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(color, o.color)
        && Internal.equals(text, o.text)
        && Internal.equals(id, o.id)
        && Internal.equals(imgUrl1, o.imgUrl1)
        && Internal.equals(imgUrl2, o.imgUrl2);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A label
    // whose hash really is 0 is recomputed on each call, which gives the same answer because every
    // field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (imgUrl1 != null ? imgUrl1.hashCode() : 0);
      result = result * 37 + (imgUrl2 != null ? imgUrl2.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (color != null) builder.append(", color=").append(color);
    if (text != null) builder.append(", text=").append(text);
    if (id != null) builder.append(", id=").append(id);
    if (imgUrl1 != null) builder.append(", imgUrl1=").append(imgUrl1);
    if (imgUrl2 != null) builder.append(", imgUrl2=").append(imgUrl2);
    // Each present field adds a leading ", ", so the first two characters are swapped for the
    // class prefix. With type=5 and color="red" this gives AppLabel{type=5, color=red}; with every
    // field null the empty builder becomes AppLabel{}.
    return builder.replace(0, 2, "AppLabel{").append('}').toString();
  }

  /**
   * Mutable staging area whose fields can be set directly or through the chained setters. build
   * copies them, plus any collected unknown fields, into a new immutable AppLabel.
   */
  public static final class Builder extends Message.Builder<AppLabel, Builder> {
    public Integer type;

    public String color;

    public String text;

    public String id;

    public String imgUrl1;

    public String imgUrl2;

    public Builder() {
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder imgUrl1(String imgUrl1) {
      this.imgUrl1 = imgUrl1;
      return this;
    }

    public Builder imgUrl2(String imgUrl2) {
      this.imgUrl2 = imgUrl2;
      return this;
    }

    @Override
    public AppLabel build() {
      return new AppLabel(type, color, text, id, imgUrl1, imgUrl2, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_AppLabel extends ProtoAdapter<AppLabel> {
    public ProtoAdapter_AppLabel() {
      super(FieldEncoding.LENGTH_DELIMITED, AppLabel.class);
    }

    @Override
    public int encodedSize(AppLabel value) {
      // Sums the key-plus-value sizes of the non-null fields and the raw unknown bytes. For type=5
      // and color="red" that is 1+1 plus 1+1+3, so 7 bytes. It must agree with encode, which
      // writes exactly these fields.
      return (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.type) : 0)
          + (value.color != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.color) : 0)
          + (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.text) : 0)
          + (value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.id) : 0)
          + (value.imgUrl1 != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.imgUrl1) : 0)
          + (value.imgUrl2 != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.imgUrl2) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppLabel value) throws IOException {
      if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.type);
      if (value.color != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color);
      if (value.text != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text);
      if (value.id != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.id);
      if (value.imgUrl1 != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.imgUrl1);
      if (value.imgUrl2 != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.imgUrl2);
      // Unknown fields are appended after the known ones as already-encoded bytes, so their
      // original tags are kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppLabel decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's length-delimited span, and nextTag
      // returns -1 once that span is used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag calls the setter again, so the last value read wins.
          case 1: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.text(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.imgUrl1(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.imgUrl2(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and stored on
            // the builder, so encode can write them back.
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
    public AppLabel redact(AppLabel value) {
      // Redaction only strips unknown fields; all six known fields are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
