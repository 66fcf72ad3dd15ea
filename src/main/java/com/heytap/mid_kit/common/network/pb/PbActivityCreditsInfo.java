package com.heytap.mid_kit.common.network.pb;

// Protocol buffer classes for pb_activity_credits_info.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbActivityCreditsInfo.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those the callers read, typed as the callers store them; numbers are in the order listed.
public final class PbActivityCreditsInfo {
  private PbActivityCreditsInfo() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface ActivityCreditsInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasContinuousSignTimes();
    int getContinuousSignTimes();
  }
  public static final class ActivityCreditsInfo extends com.google.protobuf.GeneratedMessage implements ActivityCreditsInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final ActivityCreditsInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int continuousSignTimes_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int CONTINUOUS_SIGN_TIMES_FIELD_NUMBER = 1;

    private ActivityCreditsInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private ActivityCreditsInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static ActivityCreditsInfo getDefaultInstance() {
      return defaultInstance;
    }

    public ActivityCreditsInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private ActivityCreditsInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      long mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              bitField0_ |= 0x1L;
              continuousSignTimes_ = input.readInt32();
              break;
            }
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbActivityCreditsInfo.internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbActivityCreditsInfo.internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(ActivityCreditsInfo.class, ActivityCreditsInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<ActivityCreditsInfo> PARSER = new com.google.protobuf.AbstractParser<ActivityCreditsInfo>() {
      public ActivityCreditsInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new ActivityCreditsInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ActivityCreditsInfo> getParserForType() {
      return PARSER;
    }

    public boolean hasContinuousSignTimes() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getContinuousSignTimes() {
      return continuousSignTimes_;
    }

    private void initFields() {
      continuousSignTimes_ = 0;
    }

    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x1L) == 0x1L)) {
        output.writeInt32(1, continuousSignTimes_);
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if (((bitField0_ & 0x1L) == 0x1L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, continuousSignTimes_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static ActivityCreditsInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActivityCreditsInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ActivityCreditsInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActivityCreditsInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ActivityCreditsInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ActivityCreditsInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ActivityCreditsInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ActivityCreditsInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ActivityCreditsInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ActivityCreditsInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(ActivityCreditsInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements ActivityCreditsInfoOrBuilder {
      private long bitField0_;
      private int continuousSignTimes_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbActivityCreditsInfo.internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbActivityCreditsInfo.internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(ActivityCreditsInfo.class, ActivityCreditsInfo.Builder.class);
      }
      private Builder() {
      }
      private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
      }
      private static Builder create() {
        return new Builder();
      }
      public Builder clear() {
        super.clear();
        continuousSignTimes_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbActivityCreditsInfo.internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsInfo_descriptor;
      }
      public ActivityCreditsInfo getDefaultInstanceForType() {
        return ActivityCreditsInfo.getDefaultInstance();
      }
      public ActivityCreditsInfo build() {
        ActivityCreditsInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public ActivityCreditsInfo buildPartial() {
        ActivityCreditsInfo result = new ActivityCreditsInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.continuousSignTimes_ = continuousSignTimes_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ActivityCreditsInfo) {
          return mergeFrom((ActivityCreditsInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(ActivityCreditsInfo other) {
        if (other == ActivityCreditsInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasContinuousSignTimes()) {
          setContinuousSignTimes(other.getContinuousSignTimes());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        ActivityCreditsInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ActivityCreditsInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasContinuousSignTimes() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getContinuousSignTimes() {
        return continuousSignTimes_;
      }
      public Builder setContinuousSignTimes(int value) {
        bitField0_ |= 0x1L;
        continuousSignTimes_ = value;
        onChanged();
        return this;
      }
      public Builder clearContinuousSignTimes() {
        bitField0_ = (bitField0_ & ~0x1L);
        continuousSignTimes_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new ActivityCreditsInfo(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsInfo_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\036pb_activity_credits_info.proto\022$com.heytap.mid_ki" +
      "t.common.network.pb\"2\012\023ActivityCreditsInfo\022\033\012" +
      "\023continuousSignTimes\030\001 \001(\005"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsInfo_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_ActivityCreditsInfo_descriptor,
                new java.lang.String[] { "ContinuousSignTimes" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {  }, assigner);
  }
}
