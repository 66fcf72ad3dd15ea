/*
 * Holds an immutable protobuf message with an optional 64-bit id, an optional type string and a
 * string-to-string map, and converts it to and from wire bytes through the nested adapter. Callers
 * fill the mutable Builder and call build(); newBuilder() turns a message back into a Builder for
 * edits. The adapter's decode fills a fresh Builder tag by tag. Its encode and encodedSize walk
 * the same fields in tag order and append any unknown fields kept from an earlier decode.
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
import java.util.Map;

import okio.ByteString;

/**
 * 内嵌样式信息
 */
public final class EnhanceStyle extends Message<EnhanceStyle, EnhanceStyle.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * One adapter is shared by every EnhanceStyle; the constructor hands it to Message, and it
   * supplies encode, decode, encodedSize and redact.
   */
  public static final ProtoAdapter<EnhanceStyle> ADAPTER = new ProtoAdapter_EnhanceStyle();

  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_TYPE = "";

  /**
   * 内嵌样式id
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
  )
  public final Long id;

  /**
   * 内嵌样式类型
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String type;

  /**
   * 样式信息(键值对)
   */
  @WireField(
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final Map<String, String> styleInfo;

  public EnhanceStyle(Long id, String type, Map<String, String> styleInfo) {
    this(id, type, styleInfo, ByteString.EMPTY);
  }

  public EnhanceStyle(Long id, String type, Map<String, String> styleInfo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.type = type;
    // Internal.immutableCopyOf gives the message its own unmodifiable map, so later changes to the
    // map passed in, such as a Builder's, do not reach it.
    this.styleInfo = Internal.immutableCopyOf("styleInfo", styleInfo);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.type = type;
    // Internal.copyOf gives the builder a separate mutable map, so edits through the builder leave
    // this message unchanged.
    builder.styleInfo = Internal.copyOf("styleInfo", styleInfo);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnhanceStyle)) return false;
    EnhanceStyle o = (EnhanceStyle) other;
    // Unknown fields take part in equality, so two messages with the same id, type and map differ
    // if only one was decoded with extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(type, o.type)
        && styleInfo.equals(o.styleInfo);
  }

  @Override
  public int hashCode() {
    // The hash is cached in Message's hashCode field, with 0 meaning not yet computed; a message
    // whose real hash is 0 recomputes it on every call and gets the same value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + styleInfo.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (type != null) builder.append(", type=").append(type);
    if (!styleInfo.isEmpty()) builder.append(", styleInfo=").append(styleInfo);
    // Each present field adds a ", name=value" piece, and replace(0, 2, ...) swaps the first
    // leading comma and space for the class name: id=5 alone gives "EnhanceStyle{id=5}", and with
    // nothing set the empty buffer gives "EnhanceStyle{}".
    return builder.replace(0, 2, "EnhanceStyle{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnhanceStyle, Builder> {
    public Long id;

    public String type;

    public Map<String, String> styleInfo;

    public Builder() {
      // The map starts empty rather than null, so decode can call putAll on it for every tag-3
      // entry.
      styleInfo = Internal.newMutableMap();
    }

    /**
     * 内嵌样式id
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    /**
     * 内嵌样式类型
     */
    public Builder type(String type) {
      this.type = type;
      return this;
    }

    /**
     * 样式信息(键值对)
     */
    public Builder styleInfo(Map<String, String> styleInfo) {
      Internal.checkElementsNotNull(styleInfo);
      // The map is kept by reference here; only the message constructor called from build() makes
      // the unmodifiable copy.
      this.styleInfo = styleInfo;
      return this;
    }

    @Override
    public EnhanceStyle build() {
      return new EnhanceStyle(id, type, styleInfo, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_EnhanceStyle extends ProtoAdapter<EnhanceStyle> {
    private final ProtoAdapter<Map<String, String>> styleInfo = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public ProtoAdapter_EnhanceStyle() {
      // LENGTH_DELIMITED makes an enclosing message write EnhanceStyle as a length-prefixed field,
      // so encodedSize must match encode's output byte for byte.
      super(FieldEncoding.LENGTH_DELIMITED, EnhanceStyle.class);
    }

    @Override
    public int encodedSize(EnhanceStyle value) {
      // Mirrors encode part by part: a null scalar adds 0, and id=1 alone costs one tag byte plus
      // one varint byte, 2 bytes, before the map entries and the raw unknown bytes.
      return (value.id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) : 0)
          + (value.type != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.type) : 0)
          + styleInfo.encodedSizeWithTag(3, value.styleInfo)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnhanceStyle value) throws IOException {
      if (value.id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      if (value.type != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type);
      styleInfo.encodeWithTag(writer, 3, value.styleInfo);
      // Unknown fields go out after the known ones as stored bytes, so tags this class does not
      // know survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnhanceStyle decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bytes; a tag seen twice overwrites id or
      // type, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.type(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 occurrence decodes entries that putAll merges in; a repeated key keeps the
          // later value.
          case 3: builder.styleInfo.putAll(styleInfo.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Tags that never appeared leave id and type null; DEFAULT_ID and DEFAULT_TYPE are not
      // substituted.
      return builder.build();
    }

    @Override
    public EnhanceStyle redact(EnhanceStyle value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields; id, type and styleInfo are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
