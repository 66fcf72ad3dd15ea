/*
 * Defines the immutable Wire protobuf response message, holding a result code, an optional text
 * msg, an optional nested ResponseInfo and a deadLineTime value. AppResponseBuilder collects
 * values and buildResponse insists on code and deadLineTime. AppResponseAdapter encodes fields 1
 * to 4 and keeps unrecognised tags as unknown fields, so sizeOf, encodeMessage and decodeMessage
 * must agree on each field's number.
 */
package com.ixtavio.mobad.account;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class AppResponse extends Message<AppResponse, AppResponse.AppResponseBuilder> {
  public static final ProtoAdapter<AppResponse> ADAPTER = new AppResponseAdapter();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_CODE = 0;

  public static final Long DEFAULT_DEAD_LINE_TIME = 0L;

  public final Integer code;

  public final String msg;

  /**
   * 响应内容
   */
  public final ResponseInfo responseInfo;

  public final Long deadLineTime;

  /**
   * Stores arguments without checks; only buildResponse enforces that code and deadLineTime are
   * present.
   */
  public AppResponse(Integer code, String msg, ResponseInfo responseInfo, Long deadLineTime,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code = code;
    this.msg = msg;
    this.responseInfo = responseInfo;
    this.deadLineTime = deadLineTime;
  }

  /**
   * Copies all four fields and the unknown-field bytes; responseInfo is shared by reference with
   * the new builder.
   */
  public AppResponse.AppResponseBuilder toBuilder() {
    AppResponseBuilder builder = new AppResponseBuilder();
    builder.code = this.code;
    builder.msg = this.msg;
    builder.responseInfo = this.responseInfo;
    builder.deadLineTime = this.deadLineTime;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }

  @Override
  public Message.Builder newBuilder() {
    return toBuilder();
  }

  public static final class AppResponseBuilder extends Message.Builder<AppResponse, AppResponseBuilder> {
    public Integer code;

    public String msg;

    public ResponseInfo responseInfo;

    public Long deadLineTime;

    public AppResponseBuilder setCode(Integer code) {
      this.code = code;
      return this;
    }

    public AppResponseBuilder setMsg(String msg) {
      this.msg = msg;
      return this;
    }

      /**
       * 响应内容
       */
    public AppResponseBuilder setResponseInfo(ResponseInfo responseInfo) {
      this.responseInfo = responseInfo;
      return this;
    }

    public AppResponseBuilder setDeadLineTime(Long deadLineTime) {
      this.deadLineTime = deadLineTime;
      return this;
    }

    /**
     * Throws the exception from Internal.missingRequiredFields naming whichever of code and
     * deadLineTime is null, while msg and responseInfo may stay null.
     */
    public AppResponse buildResponse() {
      if (code == null
          || deadLineTime == null) {
        throw Internal.missingRequiredFields(code, "code", deadLineTime, "deadLineTime");
      }
      return new AppResponse(code, msg, responseInfo, deadLineTime, super.buildUnknownFields());
    }

    @Override
    public AppResponse build() {
        return buildResponse();
    }
  }

  public static final class AppResponseAdapter extends ProtoAdapter {
    public AppResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, AppResponse.class);
    }

    /**
     * Matches encodeMessage byte for byte: code and deadLineTime are sized unconditionally, msg
     * and responseInfo only when non-null, plus the unknown-field bytes appended at the end.
     */
    public int sizeOf(AppResponse value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
          + (value.msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg) : 0)
          + (value.responseInfo != null ? ResponseInfo.ADAPTER.encodedSizeWithTag(3, value.responseInfo) : 0)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.deadLineTime)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in number order with deadLineTime last among the known ones, followed by the
     * preserved unknown-field bytes.
     */
    public void encodeMessage(ProtoWriter writer, AppResponse value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
      if (value.msg != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg);
      }
      if (value.responseInfo != null) {
        ResponseInfo.ADAPTER.encodeWithTag(writer, 3, value.responseInfo);
      }
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.deadLineTime);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Repeated tags overwrite earlier values through the setters, unknown tags are kept, and
     * buildResponse rejects input lacking tag 1 or tag 4.
     */
    public AppResponse decodeMessage(ProtoReader reader) throws IOException {
      AppResponseBuilder builder = new AppResponseBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setCode(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setMsg(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setResponseInfo(ResponseInfo.ADAPTER.decode(reader)); break;
          case 4: builder.setDeadLineTime(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.buildResponse();
    }

    /**
     * Only the nested responseInfo is redacted; code, msg and deadLineTime are copied unchanged
     * and unknown fields are dropped before rebuilding, which reapplies the required-field check.
     */
    public AppResponse redactMessage(AppResponse value) {
      AppResponse.AppResponseBuilder builder = value.toBuilder();
      if (builder.responseInfo != null) builder.responseInfo = ResponseInfo.ADAPTER.redact(builder.responseInfo);
      builder.clearUnknownFields();
      return builder.buildResponse();
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
      return decodeMessage(reader);
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
      encodeMessage(writer, (AppResponse) value);
    }

    @Override
    public int encodedSize(Object value) {
      return sizeOf((AppResponse) value);
    }

    @Override
    public Object redact(Object value) {
      return redactMessage((AppResponse) value);
    }
  }

  /**
   * Uses the same prefix replacement as the request: code is always appended first, so replacing
   * its leading comma and space turns code 0 and deadLineTime 5 alone into Response{code=0,
   * deadLineTime=5}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", code=").append(code);
    if (msg != null) builder.append(", msg=").append(msg);
    if (responseInfo != null) builder.append(", responseInfo=").append(responseInfo);
    builder.append(", deadLineTime=").append(deadLineTime);
    return builder.replace(0, 2, "Response{").append('}').toString();
  }
}
