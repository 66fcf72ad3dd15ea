/*
 * Defines an immutable protobuf message with two optional string fields, origin (tag 1) and secret
 * (tag 2), on top of the Wire runtime. InstantIdsAdapter encodes and decodes the message. Values
 * become instances in one of two ways: decode fills an InstantIdsBuilder, or a caller fills the
 * builder and calls build or buildInstantIds. toBuilder copies an instance back into a builder,
 * which is how redact gets an editable copy. Tags the adapter does not know survive a decode and
 * re-encode as unknown fields.
 */
package com.ixtavio.mobad.control;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class InstantIds extends Message<InstantIds, InstantIds.InstantIdsBuilder> {
  public static final ProtoAdapter<InstantIds> ADAPTER = new InstantIdsAdapter();

  private static final long serialVersionUID = 0L;

  public final String origin;

  public final String secret;

  /**
   * Both strings may be null, which means the field is absent; encode then writes nothing for that
   * field.
   */
  public InstantIds(String origin, String secret, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.origin = origin;
    this.secret = secret;
  }

  /**
   * The builder receives the same string references and the stored unknown-field bytes, so
   * building it unchanged gives an equal message.
   */
  public InstantIdsBuilder toBuilder() {
    InstantIdsBuilder builder = new InstantIdsBuilder();
    builder.origin = origin;
    builder.secret = secret;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public InstantIdsBuilder newBuilder() {
    return toBuilder();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (origin != null) builder.append(", origin=").append(origin);
    if (secret != null) builder.append(", secret=").append(secret);
    // Each present field adds a leading ", ", and replace swaps the first two characters for the
    // prefix. With origin "a" only, ", origin=a" becomes "InstantIds{origin=a}". With both fields
    // null the buffer is empty, replace just inserts the prefix, and the result is "InstantIds{}".
    return builder.replace(0, 2, "InstantIds{").append('}').toString();
  }

  public static final class InstantIdsBuilder extends Message.Builder<InstantIds, InstantIdsBuilder> {
    public String origin;

    public String secret;

    public InstantIdsBuilder() {
    }

    public InstantIdsBuilder setOrigin(String origin) {
      this.origin = origin;
      return this;
    }

    public InstantIdsBuilder setSecret(String secret) {
      this.secret = secret;
      return this;
    }

    /**
     * Build the {@link InstantIds}.
     */
    public InstantIds buildInstantIds() {
      return new InstantIds(origin,
              secret,
              super.buildUnknownFields());
    }

    @Override
    public InstantIds build() {
      return buildInstantIds();
    }
  }

  public static final class InstantIdsAdapter extends ProtoAdapter<InstantIds> {
    public InstantIdsAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, InstantIds.class);
    }

    @Override
    public int encodedSize(InstantIds value) {
      // This must count exactly the bytes encode writes. For origin "ab", the cost is one tag
      // byte, one length byte and two data bytes, so 4.
      return (value.origin != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.origin) : 0)
          + (value.secret != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.secret) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstantIds value) throws IOException {
      if (value.origin != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.origin);
      if (value.secret != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.secret);
      // Unknown fields are written after the known ones, so their original position relative to
      // tags 1 and 2 is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InstantIds decode(ProtoReader reader) throws IOException {
      InstantIdsBuilder builder = new InstantIdsBuilder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounded message. If a tag repeats, the setter keeps
      // the last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setOrigin(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.setSecret(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Fields with other tag numbers are read in their raw wire form and kept, so they are
            // written again on encode.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.buildInstantIds();
    }

    @Override
    public InstantIds redact(InstantIds value) {
      InstantIdsBuilder builder = value.toBuilder();
      // Only unknown fields are dropped; origin and secret are kept as they are.
      builder.clearUnknownFields();
      return builder.buildInstantIds();
    }
  }
}
