/*
 * Defines a protobuf message with an optional int32 type, tag 1, and a string-to-string map, tag
 * 2, plus any unrecognised fields kept as raw bytes. The nested adapter encodes and decodes it.
 * Decoding starts from a Builder whose map is ready for merging, puts each decoded map entry into
 * it, and then builds the message. Instances can't be changed, so newBuilder() is how a changed
 * copy is made.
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

public final class Interactive extends Message<Interactive, Interactive.Builder> {
  public static final ProtoAdapter<Interactive> ADAPTER = new ProtoAdapter_Interactive();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_TYPE = 0;

  @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer type;

  @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          keyAdapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final Map<String, String> data;

  public Interactive(Integer type, Map<String, String> data) {
    this(type, data, ByteString.EMPTY);
  }

  public Interactive(Integer type, Map<String, String> data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.data = Internal.immutableCopyOf("data", data);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.data = Internal.copyOf("data", data);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Interactive)) return false;
    Interactive o = (Interactive) other;
    return Internal.equals(unknownFields(), o.unknownFields())
            && Internal.equals(type, o.type)
            && data.equals(o.data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      // Unlike type, data is hashed with no null check, as in equals and toString.
      result = result * 37 + data.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    // An empty map is left out of the text, so a message with neither field set prints
    // "Interactive{}".
    if (!data.isEmpty()) builder.append(", data=").append(data);
    return builder.replace(0, 2, "Interactive{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Interactive, Builder> {
    public Integer type;

    public Map<String, String> data;

    public Builder() {
      // The map starts empty and can be changed, because decode merges entries straight into
      // builder.data rather than calling data().
      data = Internal.newMutableMap();
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder data(Map<String, String> data) {
      // The check runs before the map is replaced, and the map given is stored as passed.
      Internal.checkElementsNotNull(data);
      this.data = data;
      return this;
    }

    @Override
    public Interactive build() {
      return new Interactive(type, data, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Interactive extends ProtoAdapter<Interactive> {
    /**
     * The map adapter writes the map as repeated tag-2 entries, each holding one string key and
     * one string value.
     */
    private final ProtoAdapter<Map<String, String>> data = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    public ProtoAdapter_Interactive() {
      super(FieldEncoding.LENGTH_DELIMITED, Interactive.class);
    }

    @Override
    public int encodedSize(Interactive value) {
      // The map's size is always added, because its adapter handles the empty case; only type
      // needs a null guard.
      return (value.type != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.type) : 0)
              + data.encodedSizeWithTag(2, value.data)
              + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Interactive value) throws IOException {
      if (value.type != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type);
      data.encodeWithTag(writer, 2, value.data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Interactive decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.type(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-2 record adds its entries through putAll, so a repeated key keeps the later
          // value. For example, entries ("a","1") then ("a","2") leave data as {a=2}.
          case 2: builder.data.putAll(data.decode(reader)); break;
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
    public Interactive redact(Interactive value) {
      Builder builder = value.newBuilder();
      // Redaction keeps type and every map entry and removes only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
