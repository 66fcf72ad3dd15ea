/*
 * Defines a protobuf message with one optional int32 field, tag 1, plus a byte string of fields
 * the reader did not recognise. The nested adapter turns instances into wire bytes and back.
 * Decoding fills a Builder and calls build(), and encoding writes the known field and then the
 * saved unknown bytes. Instances can't be changed, so newBuilder() is the way to derive a changed
 * copy.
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

public final class IntentTag extends Message<IntentTag, IntentTag.Builder> {
  public static final ProtoAdapter<IntentTag> ADAPTER = new ProtoAdapter_IntentTag();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_TAGID = 0;

  @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer tagId;

  public IntentTag(Integer tagId) {
    this(tagId, ByteString.EMPTY);
  }

  public IntentTag(Integer tagId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tagId = tagId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tagId = tagId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IntentTag)) return false;
    IntentTag o = (IntentTag) other;
    return Internal.equals(unknownFields(), o.unknownFields())
            && Internal.equals(tagId, o.tagId);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and kept in hashCode; zero means "not yet computed", so a message
    // whose hash works out to 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tagId != null ? tagId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tagId != null) builder.append(", tagId=").append(tagId);
    // Each field is appended with a leading ", ", and replace(0, 2, ...) swaps the first one for
    // the class prefix: tagId 5 gives ", tagId=5" and then "IntentTag{tagId=5}". With tagId null
    // the buffer is empty, replace just inserts the prefix, and the result is "IntentTag{}".
    return builder.replace(0, 2, "IntentTag{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IntentTag, Builder> {
    public Integer tagId;

    public Builder() {
    }

    public Builder tagId(Integer tagId) {
      this.tagId = tagId;
      return this;
    }

    @Override
    public IntentTag build() {
      return new IntentTag(tagId, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_IntentTag extends ProtoAdapter<IntentTag> {
    public ProtoAdapter_IntentTag() {
      super(FieldEncoding.LENGTH_DELIMITED, IntentTag.class);
    }

    @Override
    public int encodedSize(IntentTag value) {
      // The size must match what encode writes byte for byte: a null tagId adds nothing, and the
      // unknown fields count at their raw stored length.
      return (value.tagId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.tagId) : 0)
              + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IntentTag value) throws IOException {
      if (value.tagId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tagId);
      // Unknown fields go out after the known field, so bytes this class could not read still
      // survive a decode–encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IntentTag decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message opened by beginMessage. If tag 1 never
      // appears, tagId stays null.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tagId(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognised tag is read with a raw adapter for its wire encoding and kept as an
            // unknown field, not skipped.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public IntentTag redact(IntentTag value) {
      Builder builder = value.newBuilder();
      // Redaction keeps tagId and drops only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
