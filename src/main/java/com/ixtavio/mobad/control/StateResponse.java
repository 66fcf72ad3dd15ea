/*
 * Models a reply carrying a code and a validTime as an immutable Wire protobuf message whose two
 * fields are both required. The Builder will not build unless both are set, and decode goes
 * through the same build(), so bytes that lack tag 1 or tag 10 fail to decode. The adapter writes
 * code under tag 1 and validTime under tag 10 without a null check, then appends any unknown
 * fields.
 */
package com.ixtavio.mobad.control;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * 应答的消息体
 */
public final class StateResponse extends Message<StateResponse, StateResponse.Builder> {

  public static final ProtoAdapter<StateResponse> ADAPTER = new ProtoAdapter_StateResponse();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_CODE = 0;

  public static final Integer DEFAULT_VALID_TIME = 0;

  public final Integer code;

  public final Integer validTime;

  public StateResponse(Integer code, Integer validTime, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.validTime = validTime;
  }

  public Builder toBuilder() {
    Builder builder = new Builder();
    builder.code = code;
    builder.validTime = validTime;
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
    // Both fields are appended without a null check, so the leading ", " that replace strips is
    // always there.
    builder.append(", code=").append(code);
    builder.append(", validTime=").append(validTime);
    return builder.replace(0, 2, "StateResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StateResponse, Builder> {
    public Integer code;

    public Integer validTime;

    public Builder() {
    }

    public Builder setCode(Integer code) {
      this.code = code;
      return this;
    }

    public Builder setValidTime(Integer validTime) {
      this.validTime = validTime;
      return this;
    }

    @Override
    public StateResponse build() {
      // Both required fields are checked here, and the exception is built from the value and name
      // pairs so that it can report which ones are still null.
      if (code == null
          || validTime == null) {
        throw Internal.missingRequiredFields(code, "code",
            validTime, "validTime");
      }
      return new StateResponse(code, validTime, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_StateResponse extends ProtoAdapter<StateResponse> {
    public ProtoAdapter_StateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, StateResponse.class);
    }

    @Override
    public int encodedSize(StateResponse value) {
      // No null check is made because build() guarantees both values; the key for tag 10 is 80,
      // which fits in one byte, so code 0 and validTime 3600 take 1+1 plus 1+2 = 5 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
          + ProtoAdapter.INT32.encodedSizeWithTag(10, value.validTime)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StateResponse value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
      ProtoAdapter.INT32.encodeWithTag(writer, 10, value.validTime);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StateResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value; any other tag is kept as an unknown field
      // instead of being rejected.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setCode(ProtoAdapter.INT32.decode(reader)); break;
          case 10: builder.setValidTime(ProtoAdapter.INT32.decode(reader)); break;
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
    public StateResponse redact(StateResponse value) {
      // toBuilder copies both required values, so this build() does not fail for a message that
      // build() created.
      Builder builder = value.toBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
