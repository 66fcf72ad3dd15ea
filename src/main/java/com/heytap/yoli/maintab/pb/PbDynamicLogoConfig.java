/*
 * Defines a protocol-buffers message with ten optional fields, eight int32 values and two strings,
 * and connects it to the protobuf runtime through a descriptor built from a serialized schema. The
 * outer class's static block builds the file descriptor. Its assigner callback then fills the
 * shared static descriptor and field-accessor table, which the message and its Builder read for
 * reflection. Parsing goes from PARSER into the stream constructor, which decodes tags into fields
 * and records which ones were seen in bitField0_. Builder.buildPartial copies values and presence
 * bits into a new message, and serialization writes only the fields whose presence bits are set.
 */
package com.heytap.yoli.maintab.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holds only static descriptor state; the private constructor blocks instantiation, and the static
 * block below fills the fields before any static method can run.
 */
public final class PbDynamicLogoConfig {
  /**
   * Descriptor of the message type, first set by the assigner below and read by both
   * DynamicLogoConfig and its Builder.
   */
  private static Descriptors.Descriptor
    internal_static_com_heytap_yoli_maintab_pb_DynamicLogoConfig_descriptor;
  /**
   * Maps field names to reflective accessors. Each name is the suffix of its accessor methods, so
   * Id binds hasId, getId and setId. The names are matched to the descriptor's fields by position.
   */
  private static GeneratedMessage.FieldAccessorTable
    internal_static_com_heytap_yoli_maintab_pb_DynamicLogoConfig_fieldAccessorTable;

  static {
    // Serialized descriptor of pb_dynamic_logo_config.proto
    String[] descriptorData = {
      "\n\034pb_dynamic_logo_config.proto\022\032com.heyt" +
      "ap.yoli.maintab.pb\"\300\001\n\021DynamicLogoConfig" +
      "\022\n\n\002id\030\001 \001(\005\022\021\n\talignment\030\002 \001(\005\022\016\n\006picUr" +
      "l\030\003 \001(\t\022\021\n\tstartTime\030\004 \001(\005\022\017\n\007endTime\030\005" +
      " \001(\005\022\016\n\006status\030\006 \001(\005\022\022\n\ncreateTime\030\007 \001(\005" +
      "\022\022\n\nupdateTime\030\010 \001(\005\022\017\n\007auditor\030\t \001(\t\022\017\n" +
      "\007picSize\030\n \001(\005"
    };
    // Callback the runtime calls after parsing the schema bytes. It is where the static
    // descriptor, accessor table and file descriptor first receive their values.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            // Must be stored before the next line, because getFileDescriptor() reads this field to
            // look up the message type.
            fileDescriptor = root;
            // Index 0 picks the first message type in the file; the accessor table below is built
            // for that same type.
            internal_static_com_heytap_yoli_maintab_pb_DynamicLogoConfig_descriptor =
              getFileDescriptor().getMessageTypes().get(0);
            // The order of these names must follow the field order in the descriptor, because the
            // table pairs them by index.
            internal_static_com_heytap_yoli_maintab_pb_DynamicLogoConfig_fieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                getDynamicLogoConfigDescriptor(),
                new String[] {
                "Id", "Alignment", "PicUrl", "StartTime", "EndTime", "Status",
                "CreateTime", "UpdateTime", "Auditor", "PicSize"});
            // Returning null tells the runtime there are no extensions to register for this file.
            return null;
          }
        };
    // The empty array means the schema depends on no other files; the runtime parses
    // descriptorData and then calls the assigner.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }

  /**
   * The schema declares no extensions, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }

  private PbDynamicLogoConfig() {}

  /**
   * Returns whatever the assigner, or a later setDescriptor call, last stored.
   */
  public static Descriptors.Descriptor getDynamicLogoConfigDescriptor() {
    return internal_static_com_heytap_yoli_maintab_pb_DynamicLogoConfig_descriptor;
  }

  /**
   * Replaces the shared message descriptor read by every getDescriptor call on the message and
   * Builder, and returns the argument unchanged.
   */
  public static Descriptors.Descriptor setDescriptor(
      Descriptors.Descriptor descriptor) {
    internal_static_com_heytap_yoli_maintab_pb_DynamicLogoConfig_descriptor = descriptor;
    return descriptor;
  }

  public static GeneratedMessage.FieldAccessorTable
      getFieldAccessorTable() {
    return internal_static_com_heytap_yoli_maintab_pb_DynamicLogoConfig_fieldAccessorTable;
  }

  /**
   * Replaces the shared accessor table used by internalGetFieldAccessorTable on the message and
   * Builder, and returns the argument unchanged.
   */
  public static GeneratedMessage.FieldAccessorTable
      setFieldAccessorTable(GeneratedMessage.FieldAccessorTable fieldAccessorTable) {
    internal_static_com_heytap_yoli_maintab_pb_DynamicLogoConfig_fieldAccessorTable = fieldAccessorTable;
    return fieldAccessorTable;
  }

  /**
   * Replaces the stored file descriptor and returns the argument unchanged.
   */
  public static Descriptors.FileDescriptor
      setFileDescriptor(Descriptors.FileDescriptor fileDescriptor) {
    PbDynamicLogoConfig.fileDescriptor = fileDescriptor;
    return fileDescriptor;
  }

  public static Descriptors.FileDescriptor
      getFileDescriptor() {
    return fileDescriptor;
  }

  /**
   * Read-only view shared by the immutable message and its Builder, so code can accept either.
   * Each has* method reports presence separately from the value, because an unset field still
   * returns a default of 0 or an empty string.
   */
  public interface DynamicLogoConfigOrBuilder extends MessageOrBuilder {

    boolean hasId();
    int getId();

    boolean hasAlignment();
    int getAlignment();

    /**
     * getPicUrl and getPicUrlBytes expose the same field, either as text or as its UTF-8 bytes.
     */
    boolean hasPicUrl();
    String getPicUrl();
    ByteString getPicUrlBytes();

    boolean hasStartTime();
    int getStartTime();

    boolean hasEndTime();
    int getEndTime();

    boolean hasStatus();
    int getStatus();

    boolean hasCreateTime();
    int getCreateTime();

    boolean hasUpdateTime();
    int getUpdateTime();

    boolean hasAuditor();
    String getAuditor();
    ByteString getAuditorBytes();

    boolean hasPicSize();
    int getPicSize();
  }
  /**
   * Once built or parsed, its values are not reassigned. Internal caches still change: the string
   * fields switch between String and ByteString form, and the serialized size and initialization
   * check are memoized.
   */
  public static final class DynamicLogoConfig
      extends GeneratedMessage
      implements DynamicLogoConfigOrBuilder {
    /**
     * Used by Builder.buildPartial, which then assigns every field and the presence bits directly;
     * only the unknown fields are taken from the builder here.
     */
    private DynamicLogoConfig(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance. The boolean parameter is not read, and field values are
     * set afterwards by initFields in the static block.
     */
    private DynamicLogoConfig(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();}

    /**
     * Shared instance with every field at its default and no presence bits set; Builder.mergeFrom
     * compares against it by identity.
     */
    public static DynamicLogoConfig getDefaultInstance() {
      return defaultInstance;
    }

    public DynamicLogoConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Decodes one message from the stream, field by field, until the input ends or an end-group
     * tag appears. Fields may arrive in any order. A repeated tag overwrites the earlier value, so
     * the last one wins.
     */
    private DynamicLogoConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults go in first, so any field missing from the input reads as 0 or an empty string.
      initFields();
      // Collects fields whose number or wire type this schema does not expect, so writeTo can emit
      // them again.
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and wire type as (number << 3) | type. For example, 8 is
          // field 1 as a varint, 26 is field 3 as length-delimited bytes, and 0 means the input is
          // exhausted.
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            default: {
              // Unexpected tags are stored in unknownFields. A false return signals an end-group
              // tag, which ends this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 as a varint: 1 << 3 | 0 = 8. Each case sets the field's presence bit, here
            // 0x1, before reading the value.
            case 8: {
              bitField0_ |= 0x00000001;
              id_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              alignment_ = input.readInt32();
              break;
            }
            // Field 3, length-delimited: 3 << 3 | 2 = 26. The value is kept as a raw ByteString
            // and decoded to a String only when a getter asks, so invalid UTF-8 does not stop
            // parsing.
            case 26: {
              bitField0_ |= 0x00000004;
              picUrl_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              startTime_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              endTime_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              status_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              createTime_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              updateTime_ = input.readInt32();
              break;
            }
            // Field 9: 9 << 3 | 2 = 74. It is kept as bytes in the same way as picUrl_.
            case 74: {
              bitField0_ |= 0x00000100;
              auditor_ = input.readBytes();
              break;
            }
            // Field 10: 10 << 3 | 0 = 80. Its presence bit is 1 << 9 = 0x200.
            case 80: {
              bitField0_ |= 0x00000200;
              picSize_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message, so Builder.mergeFrom can still merge what was
        // decoded before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are rewrapped, so callers receive every parse error as an
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even a partial message carries the unknown fields
        // read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the outer class's shared descriptor on each call, so it returns whatever was last
     * stored there.
     */
    public static final Descriptors.Descriptor getDescriptor() {
      return PbDynamicLogoConfig.getDynamicLogoConfigDescriptor();
    }

    /**
     * ensureFieldAccessorsInitialized binds the name table to this class's and Builder's methods
     * by reflection before the table is returned.
     */
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbDynamicLogoConfig.getFieldAccessorTable().ensureFieldAccessorsInitialized(
          DynamicLogoConfig.class, Builder.class);
    }

    /**
     * Every static parseFrom overload delegates here. parsePartialFrom builds through the stream
     * constructor, and the AbstractParser wrappers add the isInitialized check, which always
     * passes for this type.
     */
    public static Parser<DynamicLogoConfig> PARSER =
        new AbstractParser<DynamicLogoConfig>() {
      public DynamicLogoConfig parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new DynamicLogoConfig(input, extensionRegistry);
      }
    };

    @Override
    public Parser<DynamicLogoConfig> getParserForType() {
      return PARSER;
    }

    /**
     * One presence bit per field: bit (n - 1) for field number n, from 0x1 for id up to 0x200 for
     * picSize.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getId() {
      return id_;
    }

    public static final int ALIGNMENT_FIELD_NUMBER = 2;
    private int alignment_;
    public boolean hasAlignment() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getAlignment() {
      return alignment_;
    }

    public static final int PICURL_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString. Parsing stores bytes, and the two getters below cache
     * whichever form they produce.
     */
    private Object picUrl_;
    public boolean hasPicUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Decodes the bytes on demand. The decoded String is cached only when the bytes are valid
     * UTF-8. Invalid bytes are decoded again on each call, with replacement characters, and
     * getPicUrlBytes still returns the original bytes.
     */
    public String getPicUrl() {
      Object ref = picUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          picUrl_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a cached String back to UTF-8 and keeps the bytes; writeTo and getSerializedSize
     * both read the field through this method.
     */
    public ByteString
        getPicUrlBytes() {
      Object ref = picUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        picUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int STARTTIME_FIELD_NUMBER = 4;
    private int startTime_;
    public boolean hasStartTime() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getStartTime() {
      return startTime_;
    }

    public static final int ENDTIME_FIELD_NUMBER = 5;
    private int endTime_;
    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getEndTime() {
      return endTime_;
    }

    public static final int STATUS_FIELD_NUMBER = 6;
    private int status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getStatus() {
      return status_;
    }

    public static final int CREATETIME_FIELD_NUMBER = 7;
    private int createTime_;
    public boolean hasCreateTime() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getCreateTime() {
      return createTime_;
    }

    public static final int UPDATETIME_FIELD_NUMBER = 8;
    private int updateTime_;
    public boolean hasUpdateTime() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getUpdateTime() {
      return updateTime_;
    }

    public static final int AUDITOR_FIELD_NUMBER = 9;
    /**
     * Uses the same String-or-ByteString caching as picUrl_.
     */
    private Object auditor_;
    public boolean hasAuditor() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * Caches the decoded String only when the bytes are valid UTF-8, as getPicUrl does.
     */
    public String getAuditor() {
      Object ref = auditor_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          auditor_ = s;
        }
        return s;
      }
    }
    public ByteString
        getAuditorBytes() {
      Object ref = auditor_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        auditor_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PICSIZE_FIELD_NUMBER = 10;
    private int picSize_;
    public boolean hasPicSize() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getPicSize() {
      return picSize_;
    }

    /**
     * Sets the defaults that absent fields report. The stream constructor calls it first, and the
     * static block calls it once for the default instance. The string fields start as empty
     * Strings, not bytes.
     */
    private void initFields() {
      id_ = 0;
      alignment_ = 0;
      picUrl_ = "";
      startTime_ = 0;
      endTime_ = 0;
      status_ = 0;
      createTime_ = 0;
      updateTime_ = 0;
      auditor_ = "";
      picSize_ = 0;
    }
    /**
     * -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // With no required fields nothing can be missing, so the answer is always true and is cached
      // as 1.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in ascending field number, then the unknown fields kept from
     * parsing, so a parsed message is written back with its unknown data intact.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and memoizes the size before writing; the returned value is not used here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, alignment_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Goes through getPicUrlBytes, which may turn the cached String back into bytes as a side
        // effect.
        output.writeBytes(3, getPicUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, startTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, endTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, status_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, createTime_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, updateTime_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getAuditorBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, picSize_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not yet computed. Field values are not reassigned once parsing or
     * buildPartial returns, so the first computed size stays valid.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Example: id_ = 5 costs 1 tag byte plus 1 varint byte, 2 in total. A negative int32 is
        // sign-extended to ten varint bytes, so id_ = -1 costs 11.
        size += CodedOutputStream
          .computeInt32Size(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, alignment_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Counts the tag, a varint length prefix and the bytes themselves; a 20-byte URL costs 1 +
        // 1 + 20 = 22.
        size += CodedOutputStream
          .computeBytesSize(3, getPicUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, startTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, endTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(6, status_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, createTime_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt32Size(8, updateTime_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBytesSize(9, getAuditorBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeInt32Size(10, picSize_);
      }
      // Unknown fields are counted too, matching what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Hands Java serialization to the base class's writeReplace, so object streams write the
     * object that the base class returns.
     */
    @Override
    public Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * These variants pass no registry, so the parser uses an empty one. That is enough here
     * because the schema declares no extensions.
     */
    public static DynamicLogoConfig parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DynamicLogoConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DynamicLogoConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DynamicLogoConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DynamicLogoConfig parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DynamicLogoConfig parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can be read
     * one after another from one stream. Returns null if the stream is already at its end.
     */
    public static DynamicLogoConfig parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static DynamicLogoConfig parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static DynamicLogoConfig parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DynamicLogoConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Builders start empty. newBuilder(prototype) and toBuilder copy only the fields present in
     * the source, plus its unknown fields.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DynamicLogoConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used when this message is built inside a parent builder; the parent is passed on to the base
     * Builder.
     */
    @Override
    public Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart with its own copies of the fields and presence bits. Setters set the bit
     * and call onChanged. Clear methods unset the bit and restore the default. build and
     * buildPartial copy the current state into a new message.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements DynamicLogoConfigOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PbDynamicLogoConfig.getDynamicLogoConfigDescriptor();
      }

      public GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbDynamicLogoConfig.getFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                DynamicLogoConfig.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // This message has no nested message fields to create eagerly.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * super.clear() drops the unknown fields; then each field returns to its default and loses
       * its presence bit.
       */
      public Builder clear() {
        super.clear();
        id_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        alignment_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        picUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        startTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        endTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        status_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        createTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        updateTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        auditor_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        picSize_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }

      /**
       * Copies through buildPartial and mergeFrom, so the clone gets the same present fields and
       * unknown fields.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return PbDynamicLogoConfig.getDynamicLogoConfigDescriptor();
      }

      public DynamicLogoConfig getDefaultInstanceForType() {
        return DynamicLogoConfig.getDefaultInstance();
      }

      /**
       * The message's isInitialized always returns true, so the exception branch is never taken
       * and build returns the same result as buildPartial.
       */
      public DynamicLogoConfig build() {
        DynamicLogoConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every field value whether or not it is present, but carries over only the presence
       * bits that are set. An unset field therefore reports false from has*.
       */
      public DynamicLogoConfig buildPartial() {
        DynamicLogoConfig result = new DynamicLogoConfig(this);
        // Example: after only setId and setPicSize, the bits are 0x001 | 0x200 = 0x201, and the
        // new message gets the same 0x201.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.alignment_ = alignment_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        // The String or ByteString reference is shared with the new message, which is possible
        // because both types are immutable.
        result.picUrl_ = picUrl_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.startTime_ = startTime_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.endTime_ = endTime_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.createTime_ = createTime_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.updateTime_ = updateTime_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.auditor_ = auditor_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.picSize_ = picSize_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Messages of this exact type take the field-by-field path below; any other message goes
       * through the base class's reflective merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof DynamicLogoConfig) {
          return mergeFrom((DynamicLogoConfig)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DynamicLogoConfig other) {
        // Merging the default instance changes nothing, so it returns early on an identity match.
        if (other == DynamicLogoConfig.getDefaultInstance()) return this;
        // Only fields present in other overwrite this builder's values; fields absent there keep
        // their current values.
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasAlignment()) {
          setAlignment(other.getAlignment());
        }
        if (other.hasPicUrl()) {
          // String fields copy the raw String-or-ByteString reference directly, skipping the null
          // check done by setPicUrl and any conversion.
          bitField0_ |= 0x00000004;
          picUrl_ = other.picUrl_;
          onChanged();
        }
        if (other.hasStartTime()) {
          setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
          setEndTime(other.getEndTime());
        }
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasCreateTime()) {
          setCreateTime(other.getCreateTime());
        }
        if (other.hasUpdateTime()) {
          setUpdateTime(other.getUpdateTime());
        }
        if (other.hasAuditor()) {
          bitField0_ |= 0x00000100;
          auditor_ = other.auditor_;
          onChanged();
        }
        if (other.hasPicSize()) {
          setPicSize(other.getPicSize());
        }
        // Unknown fields are merged into the existing set, not substituted for it.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message first and then merges it. On a parse error, the fields decoded
       * before the failure are still merged before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        DynamicLogoConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The stream constructor attached whatever it had decoded; the finally block merges it
          // before the exception leaves.
          parsedMessage = (DynamicLogoConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Uses the same bit layout as the message's bitField0_; buildPartial copies these bits
       * across.
       */
      private int bitField0_;

      private int id_ ;
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getId() {
        return id_;
      }
      /**
       * Setting 0 still marks the field present, so it is serialized even though it equals the
       * default.
       */
      public Builder setId(
            int value) {
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * Unsets presence and restores 0, so the field is left out of serialization.
       */
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = 0;
        onChanged();
        return this;
      }

      private int alignment_ ;
      public boolean hasAlignment() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getAlignment() {
        return alignment_;
      }
      public Builder setAlignment(
            int value) {
        bitField0_ |= 0x00000002;
        alignment_ = value;
        onChanged();
        return this;
      }
      public Builder clearAlignment() {
        bitField0_ = (bitField0_ & ~0x00000002);
        alignment_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as an empty String, matching the message default.
       */
      private Object picUrl_ = "";
      public boolean hasPicUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Unlike the message getter, this caches the decoded String whether or not the bytes were
       * valid UTF-8. A later getPicUrlBytes then re-encodes that String instead of returning the
       * original bytes.
       */
      public String getPicUrl() {
        Object ref = picUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          picUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPicUrlBytes() {
        Object ref = picUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          picUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected, so the field always holds a String or a ByteString. Conversion to UTF-8
       * waits until getPicUrlBytes or serialization.
       */
      public Builder setPicUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        picUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * Takes the default from the default instance, which holds an empty String.
       */
      public Builder clearPicUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        picUrl_ = getDefaultInstance().getPicUrl();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given, with no UTF-8 check; getPicUrl decodes them later.
       */
      public Builder setPicUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        picUrl_ = value;
        onChanged();
        return this;
      }

      private int startTime_ ;
      public boolean hasStartTime() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getStartTime() {
        return startTime_;
      }
      public Builder setStartTime(
            int value) {
        bitField0_ |= 0x00000008;
        startTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearStartTime() {
        bitField0_ = (bitField0_ & ~0x00000008);
        startTime_ = 0;
        onChanged();
        return this;
      }

      private int endTime_ ;
      public boolean hasEndTime() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getEndTime() {
        return endTime_;
      }
      public Builder setEndTime(
            int value) {
        bitField0_ |= 0x00000010;
        endTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearEndTime() {
        bitField0_ = (bitField0_ & ~0x00000010);
        endTime_ = 0;
        onChanged();
        return this;
      }

      private int status_ ;
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getStatus() {
        return status_;
      }
      public Builder setStatus(
            int value) {
        bitField0_ |= 0x00000020;
        status_ = value;
        onChanged();
        return this;
      }
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000020);
        status_ = 0;
        onChanged();
        return this;
      }

      private int createTime_ ;
      public boolean hasCreateTime() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getCreateTime() {
        return createTime_;
      }
      public Builder setCreateTime(
            int value) {
        bitField0_ |= 0x00000040;
        createTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearCreateTime() {
        bitField0_ = (bitField0_ & ~0x00000040);
        createTime_ = 0;
        onChanged();
        return this;
      }

      private int updateTime_ ;
      public boolean hasUpdateTime() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getUpdateTime() {
        return updateTime_;
      }
      public Builder setUpdateTime(
            int value) {
        bitField0_ |= 0x00000080;
        updateTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearUpdateTime() {
        bitField0_ = (bitField0_ & ~0x00000080);
        updateTime_ = 0;
        onChanged();
        return this;
      }

      /**
       * Same String-or-ByteString handling as picUrl_, starting from an empty String.
       */
      private Object auditor_ = "";
      public boolean hasAuditor() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getAuditor() {
        Object ref = auditor_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          auditor_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getAuditorBytes() {
        Object ref = auditor_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          auditor_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks the field present, as setPicUrl does for its own field.
       */
      public Builder setAuditor(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        auditor_ = value;
        onChanged();
        return this;
      }
      public Builder clearAuditor() {
        bitField0_ = (bitField0_ & ~0x00000100);
        auditor_ = getDefaultInstance().getAuditor();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without a UTF-8 check; getAuditor decodes them later.
       */
      public Builder setAuditorBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        auditor_ = value;
        onChanged();
        return this;
      }

      private int picSize_ ;
      public boolean hasPicSize() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public int getPicSize() {
        return picSize_;
      }
      public Builder setPicSize(
            int value) {
        bitField0_ |= 0x00000200;
        picSize_ = value;
        onChanged();
        return this;
      }
      public Builder clearPicSize() {
        bitField0_ = (bitField0_ & ~0x00000200);
        picSize_ = 0;
        onChanged();
        return this;
      }

    }

    /**
     * Created through the boolean constructor in the static block below. getDefaultInstance
     * returns it, and Builder.mergeFrom compares against it by identity.
     */
    private static final DynamicLogoConfig defaultInstance;
    static {
      // Built without a builder and then given the field defaults. Its presence bits stay 0, so
      // every has* method returns false.
      defaultInstance = new DynamicLogoConfig(true);
      defaultInstance.initFields();
    }

    /**
     * Fields the schema does not declare, kept from parsing or merging and written out again by
     * writeTo and getSerializedSize.
     */
    private final UnknownFieldSet unknownFields;
  }

  /**
   * First set by the assigner during the outer class's static initialization and read through
   * getFileDescriptor; setFileDescriptor replaces it.
   */
  private static  Descriptors.FileDescriptor
      fileDescriptor;
}
