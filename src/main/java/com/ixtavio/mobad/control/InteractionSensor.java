/*
 * Defines an immutable protobuf message that holds thresholds for shake, tilt and forward
 * gestures, using the Wire runtime. It has six int32 fields and one bool, with tags 1 to 7 in
 * declaration order. InteractionSensorAdapter decodes bytes into an InteractionSensorBuilder, then
 * builds the final instance. It encodes non-null fields in tag order followed by any unknown
 * bytes. The DEFAULT_ constants are published alongside the fields, but nothing here fills them
 * in, so absent fields arrive as null.
 */
package com.ixtavio.mobad.control;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class InteractionSensor extends Message<InteractionSensor, InteractionSensor.InteractionSensorBuilder> {
  public static final ProtoAdapter<InteractionSensor> ADAPTER = new InteractionSensorAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are only declared. Neither buildInteractionSensor nor decode substitutes them
   * for a null field.
   */
  public static final Integer DEFAULT_SHAKE_SENSOR_TIME = 3000;

  public static final Integer DEFAULT_SHAKE_SENSOR_DIFF = 15000;

  public static final Integer DEFAULT_TILT_ANGLE = 30;

  public static final Integer DEFAULT_TILT_TIME = 2000;

  public static final Boolean DEFAULT_IS_BIDIRECTIONAL_TILT = Boolean.TRUE;

  /**
   * This shares the value 30 with DEFAULT_TILT_ANGLE. Changing the tilt default therefore changes
   * this one too.
   */
  public static final Integer DEFAULT_FORWARD_ANGLE = DEFAULT_TILT_ANGLE;

  public static final Integer DEFAULT_FORWARD_TIME = 1000;

  public final Integer shakeSensorTime;

  public final Integer shakeSensorDiff;

  public final Integer tiltAngle;

  public final Integer tiltTime;

  /**
   * This is the only bool field (tag 5). Like the others it may be null, which is different from
   * false.
   */
  public final Boolean isBidirectionalTilt;

  public final Integer forwardAngle;

  public final Integer forwardTime;

  /**
   * The arguments follow tag order 1 to 7, with unknown-field bytes last. The same order must hold
   * in buildInteractionSensor.
   */
  public InteractionSensor(Integer shakeSensorTime, Integer shakeSensorDiff, Integer tiltAngle, Integer tiltTime, Boolean isBidirectionalTilt, Integer forwardAngle, Integer forwardTime, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.shakeSensorTime = shakeSensorTime;
    this.shakeSensorDiff = shakeSensorDiff;
    this.tiltAngle = tiltAngle;
    this.tiltTime = tiltTime;
    this.isBidirectionalTilt = isBidirectionalTilt;
    this.forwardAngle = forwardAngle;
    this.forwardTime = forwardTime;
  }

  /**
   * The copy includes unknown fields, so a message rebuilt from this builder re-encodes them
   * unchanged.
   */
  public InteractionSensorBuilder toBuilder() {
    InteractionSensorBuilder builder = new InteractionSensorBuilder();
    builder.shakeSensorTime = shakeSensorTime;
    builder.shakeSensorDiff = shakeSensorDiff;
    builder.tiltAngle = tiltAngle;
    builder.tiltTime = tiltTime;
    builder.isBidirectionalTilt = isBidirectionalTilt;
    builder.forwardAngle = forwardAngle;
    builder.forwardTime = forwardTime;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public InteractionSensorBuilder newBuilder() {
    return toBuilder();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (shakeSensorTime != null) builder.append(", shakeSensorTime=").append(shakeSensorTime);
    if (shakeSensorDiff != null) builder.append(", shakeSensorDiff=").append(shakeSensorDiff);
    if (tiltAngle != null) builder.append(", tiltAngle=").append(tiltAngle);
    if (tiltTime != null) builder.append(", tiltTime=").append(tiltTime);
    if (isBidirectionalTilt != null) builder.append(", isBidirectionalTilt=").append(isBidirectionalTilt);
    if (forwardAngle != null) builder.append(", forwardAngle=").append(forwardAngle);
    if (forwardTime != null) builder.append(", forwardTime=").append(forwardTime);
    // Every appended field starts with ", ", and replace turns the first one into the prefix. With
    // tiltAngle 30 alone, the result is "InteractionSensor{tiltAngle=30}". With nothing set, it is
    // "InteractionSensor{}".
    return builder.replace(0, 2, "InteractionSensor{").append('}').toString();
  }

  public static final class InteractionSensorBuilder extends Message.Builder<InteractionSensor, InteractionSensorBuilder> {
    public Integer shakeSensorTime;

    public Integer shakeSensorDiff;

    public Integer tiltAngle;

    public Integer tiltTime;

    public Boolean isBidirectionalTilt;

    public Integer forwardAngle;

    public Integer forwardTime;

    public InteractionSensorBuilder() {
    }

    /**
     * The setters only store the value and return the builder so calls can be chained. They do no
     * range checks, so any int, including a negative one, is accepted.
     */
    public InteractionSensorBuilder setIsBidirectionalTilt(Boolean isBidirectionalTilt) {
      this.isBidirectionalTilt = isBidirectionalTilt;
      return this;
    }

    public InteractionSensorBuilder setShakeSensorTime(Integer shakeSensorTime) {
      this.shakeSensorTime = shakeSensorTime;
      return this;
    }

    /**
     * Build the {@link InteractionSensor}.
     */
    public InteractionSensor buildInteractionSensor() {
      // Fields that were never set stay null in the built message rather than taking the DEFAULT_
      // values.
      return new InteractionSensor(shakeSensorTime,
              shakeSensorDiff,
              tiltAngle,
              tiltTime,
              isBidirectionalTilt,
              forwardAngle,
              forwardTime,
              super.buildUnknownFields());
    }

    public InteractionSensorBuilder setShakeSensorDiff(Integer shakeSensorDiff) {
      this.shakeSensorDiff = shakeSensorDiff;
      return this;
    }

    @Override
    public InteractionSensor build() {
      return buildInteractionSensor();
    }

    public InteractionSensorBuilder setTiltAngle(Integer tiltAngle) {
      this.tiltAngle = tiltAngle;
      return this;
    }

    public InteractionSensorBuilder setTiltTime(Integer tiltTime) {
      this.tiltTime = tiltTime;
      return this;
    }

    public InteractionSensorBuilder setForwardAngle(Integer forwardAngle) {
      this.forwardAngle = forwardAngle;
      return this;
    }

    public InteractionSensorBuilder setForwardTime(Integer forwardTime) {
      this.forwardTime = forwardTime;
      return this;
    }
  }

  public static final class InteractionSensorAdapter extends ProtoAdapter<InteractionSensor> {
    public InteractionSensorAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, InteractionSensor.class);
    }

    @Override
    public int encodedSize(InteractionSensor value) {
      // Each INT32 field is a one-byte tag plus a varint. shakeSensorTime 3000 takes 1 + 2 = 3
      // bytes and tiltAngle 30 takes 1 + 1 = 2. A negative value is sign-extended to ten varint
      // bytes, 11 in total.
      return (value.shakeSensorTime != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.shakeSensorTime) : 0)
          + (value.shakeSensorDiff != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.shakeSensorDiff) : 0)
          + (value.tiltAngle != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.tiltAngle) : 0)
          + (value.tiltTime != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.tiltTime) : 0)
          + (value.isBidirectionalTilt != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.isBidirectionalTilt) : 0)
          + (value.forwardAngle != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.forwardAngle) : 0)
          + (value.forwardTime != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.forwardTime) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InteractionSensor value) throws IOException {
      // The order here matches encodedSize. If a field were written here but not counted there, an
      // enclosing message's length prefix would be wrong.
      if (value.shakeSensorTime != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.shakeSensorTime);
      if (value.shakeSensorDiff != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.shakeSensorDiff);
      if (value.tiltAngle != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.tiltAngle);
      if (value.tiltTime != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.tiltTime);
      if (value.isBidirectionalTilt != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isBidirectionalTilt);
      if (value.forwardAngle != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.forwardAngle);
      if (value.forwardTime != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.forwardTime);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InteractionSensor decode(ProtoReader reader) throws IOException {
      InteractionSensorBuilder builder = new InteractionSensorBuilder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1 at the end of this message's bytes. A repeated tag
      // overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setShakeSensorTime(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.setShakeSensorDiff(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.setTiltAngle(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.setTiltTime(ProtoAdapter.INT32.decode(reader)); break;
          // Tag 5 is read as a bool varint, where any non-zero value decodes as true under the
          // standard protobuf rule.
          case 5: builder.setIsBidirectionalTilt(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.setForwardAngle(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.setForwardTime(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Tags above 7, or ones this version does not know, are kept raw so encode can write
            // them back.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.buildInteractionSensor();
    }

    @Override
    public InteractionSensor redact(InteractionSensor value) {
      // redact only removes unknown fields. All seven known values pass through unchanged.
      InteractionSensorBuilder builder = value.toBuilder();
      builder.clearUnknownFields();
      return builder.buildInteractionSensor();
    }
  }
}
