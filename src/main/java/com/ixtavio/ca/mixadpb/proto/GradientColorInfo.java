/*
 * Holds an immutable protobuf message with four optional strings, a start and an end colour for a
 * gradient in a normal and in a dark mode, and converts it to and from wire bytes through the
 * nested adapter. The Builder collects values and build() freezes them; newBuilder() reverses that
 * for edits. Decode fills a fresh Builder from tags 1 to 4 and keeps other tags as unknown fields.
 * Encode and encodedSize visit tags 1 to 4 in order, skip nulls and finish with the preserved
 * unknown bytes.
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

/**
 * 渐变色参数信息
 */
public final class GradientColorInfo extends Message<GradientColorInfo, GradientColorInfo.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Single shared adapter that each instance hands to Message; every encode, decode and redact of
   * GradientColorInfo goes through it.
   */
  public static final ProtoAdapter<GradientColorInfo> ADAPTER = new ProtoAdapter_GradientColorInfo();

  /**
   * Empty-string defaults for the four colours; decode does not fill them in, so a missing tag
   * leaves its field null.
   */
  public static final String DEFAULT_BRIGHTMINCOLOR = "";

  public static final String DEFAULT_BRIGHTMAXCOLOR = "";

  public static final String DEFAULT_DARKMINCOLOR = "";

  public static final String DEFAULT_DARKMAXCOLOR = "";

  /**
   * 渐变色开始颜色
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String brightMinColor;

  /**
   * 渐变色结束颜色
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String brightMaxColor;

  /**
   * 黑色模式渐变色开始颜色
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String darkMinColor;

  /**
   * 黑色模式渐变色结束颜色
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String darkMaxColor;

  public GradientColorInfo(String brightMinColor, String brightMaxColor, String darkMinColor, String darkMaxColor) {
    // Starts with ByteString.EMPTY, so a message made this way re-encodes only its own non-null
    // colours.
    this(brightMinColor, brightMaxColor, darkMinColor, darkMaxColor, ByteString.EMPTY);
  }

  public GradientColorInfo(String brightMinColor, String brightMaxColor, String darkMinColor, String darkMaxColor, ByteString unknownFields) {
    // Message stores the adapter and unknown fields; the four strings are immutable, so keeping
    // the references needs no copies.
    super(ADAPTER, unknownFields);
    this.brightMinColor = brightMinColor;
    this.brightMaxColor = brightMaxColor;
    this.darkMinColor = darkMinColor;
    this.darkMaxColor = darkMaxColor;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Builder fields are assigned directly because the strings are immutable; unknown fields are
    // added after them so a rebuilt message keeps them.
    builder.brightMinColor = brightMinColor;
    builder.brightMaxColor = brightMaxColor;
    builder.darkMinColor = darkMinColor;
    builder.darkMaxColor = darkMaxColor;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GradientColorInfo)) return false;
    GradientColorInfo o = (GradientColorInfo) other;
    // Equality covers the unknown bytes and all four colours with null-aware comparison, so a null
    // colour never equals an empty string.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(brightMinColor, o.brightMinColor)
        && Internal.equals(brightMaxColor, o.brightMaxColor)
        && Internal.equals(darkMinColor, o.darkMinColor)
        && Internal.equals(darkMaxColor, o.darkMaxColor);
  }

  @Override
  public int hashCode() {
    // A hash of 0 in the cached field means not yet computed, so the fields are combined again on
    // each call in that case; any other value is reused.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (brightMinColor != null ? brightMinColor.hashCode() : 0);
      result = result * 37 + (brightMaxColor != null ? brightMaxColor.hashCode() : 0);
      result = result * 37 + (darkMinColor != null ? darkMinColor.hashCode() : 0);
      result = result * 37 + (darkMaxColor != null ? darkMaxColor.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (brightMinColor != null) builder.append(", brightMinColor=").append(brightMinColor);
    if (brightMaxColor != null) builder.append(", brightMaxColor=").append(brightMaxColor);
    if (darkMinColor != null) builder.append(", darkMinColor=").append(darkMinColor);
    if (darkMaxColor != null) builder.append(", darkMaxColor=").append(darkMaxColor);
    // Nulls are left out of the text: only brightMinColor set to "x" gives
    // "GradientColorInfo{brightMinColor=x}", and no fields give "GradientColorInfo{}".
    return builder.replace(0, 2, "GradientColorInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GradientColorInfo, Builder> {
    public String brightMinColor;

    public String brightMaxColor;

    public String darkMinColor;

    public String darkMaxColor;

    /**
     * All four colours start null, so build() with no setters yields an empty message that encodes
     * to zero bytes.
     */
    public Builder() {
    }

    /**
     * 渐变色开始颜色
     */
    public Builder brightMinColor(String brightMinColor) {
      this.brightMinColor = brightMinColor;
      return this;
    }

    /**
     * 渐变色结束颜色
     */
    public Builder brightMaxColor(String brightMaxColor) {
      this.brightMaxColor = brightMaxColor;
      return this;
    }

    /**
     * 黑色模式渐变色开始颜色
     */
    public Builder darkMinColor(String darkMinColor) {
      this.darkMinColor = darkMinColor;
      return this;
    }

    /**
     * 黑色模式渐变色结束颜色
     */
    public Builder darkMaxColor(String darkMaxColor) {
      this.darkMaxColor = darkMaxColor;
      return this;
    }

    @Override
    public GradientColorInfo build() {
      // super.buildUnknownFields() supplies the tags collected through addUnknownField during
      // decode or through newBuilder.
      return new GradientColorInfo(brightMinColor, brightMaxColor, darkMinColor, darkMaxColor, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GradientColorInfo extends ProtoAdapter<GradientColorInfo> {
    public ProtoAdapter_GradientColorInfo() {
      // LENGTH_DELIMITED means an enclosing message writes this one behind a byte-count prefix,
      // which comes from encodedSize.
      super(FieldEncoding.LENGTH_DELIMITED, GradientColorInfo.class);
    }

    @Override
    public int encodedSize(GradientColorInfo value) {
      // Sums the same pieces encode writes: a 7-character ASCII colour costs one tag byte, one
      // length byte and 7 bytes, 9 in all, so four such colours give 36 bytes plus any unknown
      // bytes.
      return (value.brightMinColor != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.brightMinColor) : 0)
          + (value.brightMaxColor != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.brightMaxColor) : 0)
          + (value.darkMinColor != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.darkMinColor) : 0)
          + (value.darkMaxColor != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.darkMaxColor) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GradientColorInfo value) throws IOException {
      if (value.brightMinColor != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.brightMinColor);
      if (value.brightMaxColor != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brightMaxColor);
      if (value.darkMinColor != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.darkMinColor);
      if (value.darkMaxColor != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.darkMaxColor);
      // Unknown bytes go last, after tags 1 to 4, so fields from a newer schema survive a decode
      // and re-encode in this class.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GradientColorInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag() returns -1 at the end of this message; endMessage must then
      // receive the token from beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case goes through the builder's setter, so a colour tag seen twice keeps its last
          // value.
          case 1: builder.brightMinColor(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.brightMaxColor(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.darkMinColor(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.darkMaxColor(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read raw by its wire encoding and stored on the builder, so it is not
          // lost.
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
    public GradientColorInfo redact(GradientColorInfo value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields; all four colours are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
