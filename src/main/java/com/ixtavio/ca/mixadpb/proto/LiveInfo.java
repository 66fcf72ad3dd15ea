/*
 * Defines a protobuf message with four optional strings (tags 1–4) and two optional int32 values
 * (tags 5 and 6), built on the Wire runtime. Values are immutable and are made through the
 * constructors or the Builder, which the decoder fills field by field before calling build(). The
 * nested ProtoAdapter sizes and writes the fields in tag order and skips null ones. It also
 * appends preserved unknown fields, so those bytes survive a decode-then-encode round trip.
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

public final class LiveInfo extends Message<LiveInfo, LiveInfo.Builder> {
  public static final ProtoAdapter<LiveInfo> ADAPTER = new ProtoAdapter_LiveInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LIVESTREAMURL = "";

  public static final String DEFAULT_LIVESDKTRANSPARENT = "";

  public static final String DEFAULT_OPENROOMID = "";

  public static final String DEFAULT_REQUESTID = "";

  public static final Integer DEFAULT_POSITION = 0;

  /**
   * Reuses the DEFAULT_POSITION object, so both defaults are the same boxed 0.
   */
  public static final Integer DEFAULT_LIVETYPE = DEFAULT_POSITION;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String liveStreamUrl;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String liveSdkTransparent;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String openRoomId;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String requestId;

  /**
   * Boxed so that null can mean "absent": a null position is neither encoded nor counted in the
   * size, while 0 is written explicitly.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer position;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer liveType;

  public LiveInfo(String liveStreamUrl, String liveSdkTransparent, String openRoomId, String requestId,
      Integer position, Integer liveType) {
    this(liveStreamUrl, liveSdkTransparent, openRoomId, requestId, position, liveType, ByteString.EMPTY);
  }

  public LiveInfo(String liveStreamUrl, String liveSdkTransparent, String openRoomId, String requestId,
      Integer position, Integer liveType, ByteString unknownFields) {
    // The adapter passed up is the one Message uses for its own encoding and serialisation, and
    // unknownFields holds the raw bytes of tags this class does not recognise.
    super(ADAPTER, unknownFields);
    this.liveStreamUrl = liveStreamUrl;
    this.liveSdkTransparent = liveSdkTransparent;
    this.openRoomId = openRoomId;
    this.requestId = requestId;
    this.position = position;
    this.liveType = liveType;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.liveStreamUrl = liveStreamUrl;
    builder.liveSdkTransparent = liveSdkTransparent;
    builder.openRoomId = openRoomId;
    builder.requestId = requestId;
    builder.position = position;
    builder.liveType = liveType;
    // Copies every field plus the unknown fields, so newBuilder().build() gives an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LiveInfo)) return false;
    LiveInfo o = (LiveInfo) other;
    // Unknown fields are compared too, so two messages with the same known values but different
    // unrecognised data are not equal, and a null field matches only another null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(liveStreamUrl, o.liveStreamUrl)
        && Internal.equals(liveSdkTransparent, o.liveSdkTransparent)
        && Internal.equals(openRoomId, o.openRoomId)
        && Internal.equals(requestId, o.requestId)
        && Internal.equals(position, o.position)
        && Internal.equals(liveType, o.liveType);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds the fields in declaration order with multiplier 37 and treats null as 0, which keeps
      // the hash consistent with equals. The result is cached in the inherited field.
      result = unknownFields().hashCode();
      result = result * 37 + (liveStreamUrl != null ? liveStreamUrl.hashCode() : 0);
      result = result * 37 + (liveSdkTransparent != null ? liveSdkTransparent.hashCode() : 0);
      result = result * 37 + (openRoomId != null ? openRoomId.hashCode() : 0);
      result = result * 37 + (requestId != null ? requestId.hashCode() : 0);
      result = result * 37 + (position != null ? position.hashCode() : 0);
      result = result * 37 + (liveType != null ? liveType.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (liveStreamUrl != null) builder.append(", liveStreamUrl=").append(liveStreamUrl);
    if (liveSdkTransparent != null) builder.append(", liveSdkTransparent=").append(liveSdkTransparent);
    if (openRoomId != null) builder.append(", openRoomId=").append(openRoomId);
    if (requestId != null) builder.append(", requestId=").append(requestId);
    if (position != null) builder.append(", position=").append(position);
    if (liveType != null) builder.append(", liveType=").append(liveType);
    // Null fields are left out, so a message with only position 3 prints "LiveInfo{position=3}".
    return builder.replace(0, 2, "LiveInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LiveInfo, Builder> {
    public String liveStreamUrl;

    public String liveSdkTransparent;

    public String openRoomId;

    public String requestId;

    public Integer position;

    public Integer liveType;

    public Builder() {
    }

    public Builder liveStreamUrl(String liveStreamUrl) {
      this.liveStreamUrl = liveStreamUrl;
      return this;
    }

    public Builder liveSdkTransparent(String liveSdkTransparent) {
      this.liveSdkTransparent = liveSdkTransparent;
      return this;
    }

    public Builder openRoomId(String openRoomId) {
      this.openRoomId = openRoomId;
      return this;
    }

    public Builder requestId(String requestId) {
      this.requestId = requestId;
      return this;
    }

    public Builder position(Integer position) {
      this.position = position;
      return this;
    }

    public Builder liveType(Integer liveType) {
      this.liveType = liveType;
      return this;
    }

    @Override
    public LiveInfo build() {
      // Attaches any unknown fields gathered while decoding, so they are not lost.
      return new LiveInfo(liveStreamUrl, liveSdkTransparent, openRoomId, requestId, position, liveType, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_LiveInfo extends ProtoAdapter<LiveInfo> {
    public ProtoAdapter_LiveInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, LiveInfo.class);
    }

    @Override
    public int encodedSize(LiveInfo value) {
      // Must match what encode writes byte for byte. For example, position 5 costs 2 bytes (key
      // and one varint byte), but a negative int32 such as -1 is sign-extended to a 10-byte
      // varint, so it costs 11.
      return (value.liveStreamUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveStreamUrl) : 0)
          + (value.liveSdkTransparent != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.liveSdkTransparent) : 0)
          + (value.openRoomId != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.openRoomId) : 0)
          + (value.requestId != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.requestId) : 0)
          + (value.position != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.position) : 0)
          + (value.liveType != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.liveType) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveInfo value) throws IOException {
      if (value.liveStreamUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveStreamUrl);
      if (value.liveSdkTransparent != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveSdkTransparent);
      if (value.openRoomId != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.openRoomId);
      if (value.requestId != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.requestId);
      if (value.position != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.position);
      if (value.liveType != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.liveType);
      // Unknown fields are written last, after the known fields in ascending tag order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of this message's bounds. Tags may arrive in any
      // order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.liveStreamUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.liveSdkTransparent(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.openRoomId(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.requestId(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag calls the setter again, so the last occurrence on the wire wins.
          case 5: builder.position(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.liveType(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any tag other than 1–6 is read in its raw wire encoding and kept on the builder, so
            // it is not discarded.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be paired with the token from beginMessage so the reader returns to the enclosing
      // message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public LiveInfo redact(LiveInfo value) {
      Builder builder = value.newBuilder();
      // Nothing here is marked redacted, so the copy keeps all six fields and drops only the
      // unknown-field bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
