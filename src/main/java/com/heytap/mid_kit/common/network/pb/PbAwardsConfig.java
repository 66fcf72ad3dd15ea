package com.heytap.mid_kit.common.network.pb;

// Protocol buffer classes for pb_awards_config.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbAwardsConfig.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those the callers read, typed as the callers store them; numbers are in the order listed.
public final class PbAwardsConfig {
  private PbAwardsConfig() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface TaskConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasTaskId();
    java.lang.String getTaskId();
    com.google.protobuf.ByteString getTaskIdBytes();
    boolean hasCredits();
    int getCredits();
    boolean hasMinCredits();
    int getMinCredits();
    boolean hasMaxCredits();
    int getMaxCredits();
  }
  public static final class TaskConfig extends com.google.protobuf.GeneratedMessage implements TaskConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final TaskConfig defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object taskId_;
    private int credits_;
    private int minCredits_;
    private int maxCredits_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int TASK_ID_FIELD_NUMBER = 1;
    public static final int CREDITS_FIELD_NUMBER = 2;
    public static final int MIN_CREDITS_FIELD_NUMBER = 3;
    public static final int MAX_CREDITS_FIELD_NUMBER = 4;

    private TaskConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private TaskConfig(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static TaskConfig getDefaultInstance() {
      return defaultInstance;
    }

    public TaskConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private TaskConfig(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
            case 10: {
              bitField0_ |= 0x1L;
              taskId_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x2L;
              credits_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x4L;
              minCredits_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              maxCredits_ = input.readInt32();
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
      return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_TaskConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_TaskConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(TaskConfig.class, TaskConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<TaskConfig> PARSER = new com.google.protobuf.AbstractParser<TaskConfig>() {
      public TaskConfig parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new TaskConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<TaskConfig> getParserForType() {
      return PARSER;
    }

    public boolean hasTaskId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getTaskId() {
      java.lang.Object ref = taskId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        taskId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTaskIdBytes() {
      java.lang.Object ref = taskId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        taskId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasCredits() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public int getCredits() {
      return credits_;
    }
    public boolean hasMinCredits() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public int getMinCredits() {
      return minCredits_;
    }
    public boolean hasMaxCredits() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getMaxCredits() {
      return maxCredits_;
    }

    private void initFields() {
      taskId_ = "";
      credits_ = 0;
      minCredits_ = 0;
      maxCredits_ = 0;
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
        output.writeBytes(1, getTaskIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeInt32(2, credits_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeInt32(3, minCredits_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(4, maxCredits_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getTaskIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, credits_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, minCredits_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, maxCredits_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static TaskConfig parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TaskConfig parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TaskConfig parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TaskConfig parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TaskConfig parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TaskConfig parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static TaskConfig parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TaskConfig parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static TaskConfig parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static TaskConfig parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(TaskConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements TaskConfigOrBuilder {
      private long bitField0_;
      private java.lang.Object taskId_ = "";
      private int credits_;
      private int minCredits_;
      private int maxCredits_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_TaskConfig_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_TaskConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(TaskConfig.class, TaskConfig.Builder.class);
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
        taskId_ = "";
        credits_ = 0;
        minCredits_ = 0;
        maxCredits_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_TaskConfig_descriptor;
      }
      public TaskConfig getDefaultInstanceForType() {
        return TaskConfig.getDefaultInstance();
      }
      public TaskConfig build() {
        TaskConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public TaskConfig buildPartial() {
        TaskConfig result = new TaskConfig(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.taskId_ = taskId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.credits_ = credits_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.minCredits_ = minCredits_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.maxCredits_ = maxCredits_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof TaskConfig) {
          return mergeFrom((TaskConfig) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(TaskConfig other) {
        if (other == TaskConfig.getDefaultInstance()) {
          return this;
        }
        if (other.hasTaskId()) {
          bitField0_ |= 0x1L;
          taskId_ = other.taskId_;
          onChanged();
        }
        if (other.hasCredits()) {
          setCredits(other.getCredits());
        }
        if (other.hasMinCredits()) {
          setMinCredits(other.getMinCredits());
        }
        if (other.hasMaxCredits()) {
          setMaxCredits(other.getMaxCredits());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        TaskConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (TaskConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasTaskId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getTaskId() {
        java.lang.Object ref = taskId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          taskId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTaskIdBytes() {
        java.lang.Object ref = taskId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          taskId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTaskId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        taskId_ = value;
        onChanged();
        return this;
      }
      public Builder setTaskIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        taskId_ = value;
        onChanged();
        return this;
      }
      public Builder clearTaskId() {
        bitField0_ = (bitField0_ & ~0x1L);
        taskId_ = getDefaultInstance().getTaskId();
        onChanged();
        return this;
      }
      public boolean hasCredits() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public int getCredits() {
        return credits_;
      }
      public Builder setCredits(int value) {
        bitField0_ |= 0x2L;
        credits_ = value;
        onChanged();
        return this;
      }
      public Builder clearCredits() {
        bitField0_ = (bitField0_ & ~0x2L);
        credits_ = 0;
        onChanged();
        return this;
      }
      public boolean hasMinCredits() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public int getMinCredits() {
        return minCredits_;
      }
      public Builder setMinCredits(int value) {
        bitField0_ |= 0x4L;
        minCredits_ = value;
        onChanged();
        return this;
      }
      public Builder clearMinCredits() {
        bitField0_ = (bitField0_ & ~0x4L);
        minCredits_ = 0;
        onChanged();
        return this;
      }
      public boolean hasMaxCredits() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getMaxCredits() {
        return maxCredits_;
      }
      public Builder setMaxCredits(int value) {
        bitField0_ |= 0x8L;
        maxCredits_ = value;
        onChanged();
        return this;
      }
      public Builder clearMaxCredits() {
        bitField0_ = (bitField0_ & ~0x8L);
        maxCredits_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new TaskConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface PlayCreditsConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasShortVideoDuration();
    int getShortVideoDuration();
    boolean hasSmallVideoDuration();
    int getSmallVideoDuration();
    boolean hasStartTime();
    int getStartTime();
    boolean hasEndTime();
    int getEndTime();
    boolean hasShortVideoTimes();
    int getShortVideoTimes();
    boolean hasSmallVideoTimes();
    int getSmallVideoTimes();
    java.util.List<TaskConfig> getShortVideoConfigList();
    int getShortVideoConfigCount();
    TaskConfig getShortVideoConfig(int index);
    java.util.List<? extends TaskConfigOrBuilder> getShortVideoConfigOrBuilderList();
    TaskConfigOrBuilder getShortVideoConfigOrBuilder(int index);
    java.util.List<TaskConfig> getSmallVideoConfigList();
    int getSmallVideoConfigCount();
    TaskConfig getSmallVideoConfig(int index);
    java.util.List<? extends TaskConfigOrBuilder> getSmallVideoConfigOrBuilderList();
    TaskConfigOrBuilder getSmallVideoConfigOrBuilder(int index);
    boolean hasActivityUrl();
    java.lang.String getActivityUrl();
    com.google.protobuf.ByteString getActivityUrlBytes();
    boolean hasGuideSwitch();
    boolean getGuideSwitch();
    boolean hasIconImage();
    java.lang.String getIconImage();
    com.google.protobuf.ByteString getIconImageBytes();
    boolean hasPopImage();
    java.lang.String getPopImage();
    com.google.protobuf.ByteString getPopImageBytes();
    boolean hasGuideStartTime();
    int getGuideStartTime();
    boolean hasGuideEndTime();
    int getGuideEndTime();
  }
  public static final class PlayCreditsConfig extends com.google.protobuf.GeneratedMessage implements PlayCreditsConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final PlayCreditsConfig defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int shortVideoDuration_;
    private int smallVideoDuration_;
    private int startTime_;
    private int endTime_;
    private int shortVideoTimes_;
    private int smallVideoTimes_;
    private java.util.List<TaskConfig> shortVideoConfig_;
    private java.util.List<TaskConfig> smallVideoConfig_;
    private java.lang.Object activityUrl_;
    private boolean guideSwitch_;
    private java.lang.Object iconImage_;
    private java.lang.Object popImage_;
    private int guideStartTime_;
    private int guideEndTime_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int SHORT_VIDEO_DURATION_FIELD_NUMBER = 1;
    public static final int SMALL_VIDEO_DURATION_FIELD_NUMBER = 2;
    public static final int START_TIME_FIELD_NUMBER = 3;
    public static final int END_TIME_FIELD_NUMBER = 4;
    public static final int SHORT_VIDEO_TIMES_FIELD_NUMBER = 5;
    public static final int SMALL_VIDEO_TIMES_FIELD_NUMBER = 6;
    public static final int SHORT_VIDEO_CONFIG_FIELD_NUMBER = 7;
    public static final int SMALL_VIDEO_CONFIG_FIELD_NUMBER = 8;
    public static final int ACTIVITY_URL_FIELD_NUMBER = 9;
    public static final int GUIDE_SWITCH_FIELD_NUMBER = 10;
    public static final int ICON_IMAGE_FIELD_NUMBER = 11;
    public static final int POP_IMAGE_FIELD_NUMBER = 12;
    public static final int GUIDE_START_TIME_FIELD_NUMBER = 13;
    public static final int GUIDE_END_TIME_FIELD_NUMBER = 14;

    private PlayCreditsConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private PlayCreditsConfig(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static PlayCreditsConfig getDefaultInstance() {
      return defaultInstance;
    }

    public PlayCreditsConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private PlayCreditsConfig(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              shortVideoDuration_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x2L;
              smallVideoDuration_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x4L;
              startTime_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              endTime_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x10L;
              shortVideoTimes_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x20L;
              smallVideoTimes_ = input.readInt32();
              break;
            }
            case 58: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                shortVideoConfig_ = new java.util.ArrayList<TaskConfig>();
                mutable_bitField0_ |= 0x1L;
              }
              shortVideoConfig_.add(input.readMessage(TaskConfig.PARSER, extensionRegistry));
              break;
            }
            case 66: {
              if ((mutable_bitField0_ & 0x2L) != 0x2L) {
                smallVideoConfig_ = new java.util.ArrayList<TaskConfig>();
                mutable_bitField0_ |= 0x2L;
              }
              smallVideoConfig_.add(input.readMessage(TaskConfig.PARSER, extensionRegistry));
              break;
            }
            case 74: {
              bitField0_ |= 0x40L;
              activityUrl_ = input.readBytes();
              break;
            }
            case 80: {
              bitField0_ |= 0x80L;
              guideSwitch_ = input.readBool();
              break;
            }
            case 90: {
              bitField0_ |= 0x100L;
              iconImage_ = input.readBytes();
              break;
            }
            case 98: {
              bitField0_ |= 0x200L;
              popImage_ = input.readBytes();
              break;
            }
            case 104: {
              bitField0_ |= 0x400L;
              guideStartTime_ = input.readInt32();
              break;
            }
            case 112: {
              bitField0_ |= 0x800L;
              guideEndTime_ = input.readInt32();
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
        if ((mutable_bitField0_ & 0x1L) == 0x1L) {
          shortVideoConfig_ = java.util.Collections.unmodifiableList(shortVideoConfig_);
        }
        if ((mutable_bitField0_ & 0x2L) == 0x2L) {
          smallVideoConfig_ = java.util.Collections.unmodifiableList(smallVideoConfig_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(PlayCreditsConfig.class, PlayCreditsConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<PlayCreditsConfig> PARSER = new com.google.protobuf.AbstractParser<PlayCreditsConfig>() {
      public PlayCreditsConfig parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new PlayCreditsConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<PlayCreditsConfig> getParserForType() {
      return PARSER;
    }

    public boolean hasShortVideoDuration() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getShortVideoDuration() {
      return shortVideoDuration_;
    }
    public boolean hasSmallVideoDuration() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public int getSmallVideoDuration() {
      return smallVideoDuration_;
    }
    public boolean hasStartTime() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public int getStartTime() {
      return startTime_;
    }
    public boolean hasEndTime() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getEndTime() {
      return endTime_;
    }
    public boolean hasShortVideoTimes() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getShortVideoTimes() {
      return shortVideoTimes_;
    }
    public boolean hasSmallVideoTimes() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public int getSmallVideoTimes() {
      return smallVideoTimes_;
    }
    public java.util.List<TaskConfig> getShortVideoConfigList() {
      return shortVideoConfig_;
    }
    public java.util.List<? extends TaskConfigOrBuilder> getShortVideoConfigOrBuilderList() {
      return shortVideoConfig_;
    }
    public int getShortVideoConfigCount() {
      return shortVideoConfig_.size();
    }
    public TaskConfig getShortVideoConfig(int index) {
      return shortVideoConfig_.get(index);
    }
    public TaskConfigOrBuilder getShortVideoConfigOrBuilder(int index) {
      return shortVideoConfig_.get(index);
    }
    public java.util.List<TaskConfig> getSmallVideoConfigList() {
      return smallVideoConfig_;
    }
    public java.util.List<? extends TaskConfigOrBuilder> getSmallVideoConfigOrBuilderList() {
      return smallVideoConfig_;
    }
    public int getSmallVideoConfigCount() {
      return smallVideoConfig_.size();
    }
    public TaskConfig getSmallVideoConfig(int index) {
      return smallVideoConfig_.get(index);
    }
    public TaskConfigOrBuilder getSmallVideoConfigOrBuilder(int index) {
      return smallVideoConfig_.get(index);
    }
    public boolean hasActivityUrl() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public java.lang.String getActivityUrl() {
      java.lang.Object ref = activityUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        activityUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getActivityUrlBytes() {
      java.lang.Object ref = activityUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        activityUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasGuideSwitch() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public boolean getGuideSwitch() {
      return guideSwitch_;
    }
    public boolean hasIconImage() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public java.lang.String getIconImage() {
      java.lang.Object ref = iconImage_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        iconImage_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getIconImageBytes() {
      java.lang.Object ref = iconImage_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        iconImage_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPopImage() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public java.lang.String getPopImage() {
      java.lang.Object ref = popImage_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        popImage_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPopImageBytes() {
      java.lang.Object ref = popImage_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        popImage_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasGuideStartTime() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public int getGuideStartTime() {
      return guideStartTime_;
    }
    public boolean hasGuideEndTime() {
      return ((bitField0_ & 0x800L) == 0x800L);
    }
    public int getGuideEndTime() {
      return guideEndTime_;
    }

    private void initFields() {
      shortVideoDuration_ = 0;
      smallVideoDuration_ = 0;
      startTime_ = 0;
      endTime_ = 0;
      shortVideoTimes_ = 0;
      smallVideoTimes_ = 0;
      shortVideoConfig_ = java.util.Collections.emptyList();
      smallVideoConfig_ = java.util.Collections.emptyList();
      activityUrl_ = "";
      guideSwitch_ = false;
      iconImage_ = "";
      popImage_ = "";
      guideStartTime_ = 0;
      guideEndTime_ = 0;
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
        output.writeInt32(1, shortVideoDuration_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeInt32(2, smallVideoDuration_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeInt32(3, startTime_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(4, endTime_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(5, shortVideoTimes_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeInt32(6, smallVideoTimes_);
      }
      for (int i = 0; i < shortVideoConfig_.size(); i++) {
        output.writeMessage(7, shortVideoConfig_.get(i));
      }
      for (int i = 0; i < smallVideoConfig_.size(); i++) {
        output.writeMessage(8, smallVideoConfig_.get(i));
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(9, getActivityUrlBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeBool(10, guideSwitch_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeBytes(11, getIconImageBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeBytes(12, getPopImageBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeInt32(13, guideStartTime_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeInt32(14, guideEndTime_);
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, shortVideoDuration_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, smallVideoDuration_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, startTime_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, endTime_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, shortVideoTimes_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, smallVideoTimes_);
      }
      for (int i = 0; i < shortVideoConfig_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, shortVideoConfig_.get(i));
      }
      for (int i = 0; i < smallVideoConfig_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, smallVideoConfig_.get(i));
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getActivityUrlBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(10, guideSwitch_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(11, getIconImageBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(12, getPopImageBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(13, guideStartTime_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(14, guideEndTime_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PlayCreditsConfig parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PlayCreditsConfig parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PlayCreditsConfig parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PlayCreditsConfig parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PlayCreditsConfig parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PlayCreditsConfig parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PlayCreditsConfig parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PlayCreditsConfig parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PlayCreditsConfig parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PlayCreditsConfig parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(PlayCreditsConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements PlayCreditsConfigOrBuilder {
      private long bitField0_;
      private int shortVideoDuration_;
      private int smallVideoDuration_;
      private int startTime_;
      private int endTime_;
      private int shortVideoTimes_;
      private int smallVideoTimes_;
      private java.util.List<TaskConfig> shortVideoConfig_ = java.util.Collections.emptyList();
      private java.util.List<TaskConfig> smallVideoConfig_ = java.util.Collections.emptyList();
      private java.util.Map<java.lang.Integer, TaskConfig.Builder> shortVideoConfigBuilders_ = new java.util.HashMap<java.lang.Integer, TaskConfig.Builder>();
      private java.util.Map<java.lang.Integer, TaskConfig.Builder> smallVideoConfigBuilders_ = new java.util.HashMap<java.lang.Integer, TaskConfig.Builder>();
      private java.lang.Object activityUrl_ = "";
      private boolean guideSwitch_;
      private java.lang.Object iconImage_ = "";
      private java.lang.Object popImage_ = "";
      private int guideStartTime_;
      private int guideEndTime_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsConfig_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(PlayCreditsConfig.class, PlayCreditsConfig.Builder.class);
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
        shortVideoDuration_ = 0;
        smallVideoDuration_ = 0;
        startTime_ = 0;
        endTime_ = 0;
        shortVideoTimes_ = 0;
        smallVideoTimes_ = 0;
        shortVideoConfig_ = java.util.Collections.emptyList();
        smallVideoConfig_ = java.util.Collections.emptyList();
        shortVideoConfigBuilders_.clear();
        smallVideoConfigBuilders_.clear();
        activityUrl_ = "";
        guideSwitch_ = false;
        iconImage_ = "";
        popImage_ = "";
        guideStartTime_ = 0;
        guideEndTime_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsConfig_descriptor;
      }
      public PlayCreditsConfig getDefaultInstanceForType() {
        return PlayCreditsConfig.getDefaultInstance();
      }
      public PlayCreditsConfig build() {
        PlayCreditsConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public PlayCreditsConfig buildPartial() {
        PlayCreditsConfig result = new PlayCreditsConfig(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.shortVideoDuration_ = shortVideoDuration_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.smallVideoDuration_ = smallVideoDuration_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.startTime_ = startTime_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.endTime_ = endTime_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.shortVideoTimes_ = shortVideoTimes_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.smallVideoTimes_ = smallVideoTimes_;
        syncShortVideoConfigBuilders();
        syncSmallVideoConfigBuilders();
        if (((bitField0_ & 0x1000L) == 0x1000L)) {
          shortVideoConfig_ = java.util.Collections.unmodifiableList(shortVideoConfig_);
          bitField0_ = (bitField0_ & ~0x1000L);
        }
        result.shortVideoConfig_ = shortVideoConfig_;
        if (((bitField0_ & 0x2000L) == 0x2000L)) {
          smallVideoConfig_ = java.util.Collections.unmodifiableList(smallVideoConfig_);
          bitField0_ = (bitField0_ & ~0x2000L);
        }
        result.smallVideoConfig_ = smallVideoConfig_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.activityUrl_ = activityUrl_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.guideSwitch_ = guideSwitch_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.iconImage_ = iconImage_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.popImage_ = popImage_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.guideStartTime_ = guideStartTime_;
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.guideEndTime_ = guideEndTime_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PlayCreditsConfig) {
          return mergeFrom((PlayCreditsConfig) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(PlayCreditsConfig other) {
        if (other == PlayCreditsConfig.getDefaultInstance()) {
          return this;
        }
        if (other.hasShortVideoDuration()) {
          setShortVideoDuration(other.getShortVideoDuration());
        }
        if (other.hasSmallVideoDuration()) {
          setSmallVideoDuration(other.getSmallVideoDuration());
        }
        if (other.hasStartTime()) {
          setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
          setEndTime(other.getEndTime());
        }
        if (other.hasShortVideoTimes()) {
          setShortVideoTimes(other.getShortVideoTimes());
        }
        if (other.hasSmallVideoTimes()) {
          setSmallVideoTimes(other.getSmallVideoTimes());
        }
        if (!other.shortVideoConfig_.isEmpty()) {
          ensureShortVideoConfigIsMutable();
          shortVideoConfig_.addAll(other.shortVideoConfig_);
          onChanged();
        }
        if (!other.smallVideoConfig_.isEmpty()) {
          ensureSmallVideoConfigIsMutable();
          smallVideoConfig_.addAll(other.smallVideoConfig_);
          onChanged();
        }
        if (other.hasActivityUrl()) {
          bitField0_ |= 0x40L;
          activityUrl_ = other.activityUrl_;
          onChanged();
        }
        if (other.hasGuideSwitch()) {
          setGuideSwitch(other.getGuideSwitch());
        }
        if (other.hasIconImage()) {
          bitField0_ |= 0x100L;
          iconImage_ = other.iconImage_;
          onChanged();
        }
        if (other.hasPopImage()) {
          bitField0_ |= 0x200L;
          popImage_ = other.popImage_;
          onChanged();
        }
        if (other.hasGuideStartTime()) {
          setGuideStartTime(other.getGuideStartTime());
        }
        if (other.hasGuideEndTime()) {
          setGuideEndTime(other.getGuideEndTime());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        PlayCreditsConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PlayCreditsConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasShortVideoDuration() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getShortVideoDuration() {
        return shortVideoDuration_;
      }
      public Builder setShortVideoDuration(int value) {
        bitField0_ |= 0x1L;
        shortVideoDuration_ = value;
        onChanged();
        return this;
      }
      public Builder clearShortVideoDuration() {
        bitField0_ = (bitField0_ & ~0x1L);
        shortVideoDuration_ = 0;
        onChanged();
        return this;
      }
      public boolean hasSmallVideoDuration() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public int getSmallVideoDuration() {
        return smallVideoDuration_;
      }
      public Builder setSmallVideoDuration(int value) {
        bitField0_ |= 0x2L;
        smallVideoDuration_ = value;
        onChanged();
        return this;
      }
      public Builder clearSmallVideoDuration() {
        bitField0_ = (bitField0_ & ~0x2L);
        smallVideoDuration_ = 0;
        onChanged();
        return this;
      }
      public boolean hasStartTime() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public int getStartTime() {
        return startTime_;
      }
      public Builder setStartTime(int value) {
        bitField0_ |= 0x4L;
        startTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearStartTime() {
        bitField0_ = (bitField0_ & ~0x4L);
        startTime_ = 0;
        onChanged();
        return this;
      }
      public boolean hasEndTime() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getEndTime() {
        return endTime_;
      }
      public Builder setEndTime(int value) {
        bitField0_ |= 0x8L;
        endTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearEndTime() {
        bitField0_ = (bitField0_ & ~0x8L);
        endTime_ = 0;
        onChanged();
        return this;
      }
      public boolean hasShortVideoTimes() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getShortVideoTimes() {
        return shortVideoTimes_;
      }
      public Builder setShortVideoTimes(int value) {
        bitField0_ |= 0x10L;
        shortVideoTimes_ = value;
        onChanged();
        return this;
      }
      public Builder clearShortVideoTimes() {
        bitField0_ = (bitField0_ & ~0x10L);
        shortVideoTimes_ = 0;
        onChanged();
        return this;
      }
      public boolean hasSmallVideoTimes() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public int getSmallVideoTimes() {
        return smallVideoTimes_;
      }
      public Builder setSmallVideoTimes(int value) {
        bitField0_ |= 0x20L;
        smallVideoTimes_ = value;
        onChanged();
        return this;
      }
      public Builder clearSmallVideoTimes() {
        bitField0_ = (bitField0_ & ~0x20L);
        smallVideoTimes_ = 0;
        onChanged();
        return this;
      }
      private void ensureShortVideoConfigIsMutable() {
        if (!((bitField0_ & 0x1000L) == 0x1000L)) {
          shortVideoConfig_ = new java.util.ArrayList<TaskConfig>(shortVideoConfig_);
          bitField0_ |= 0x1000L;
        }
      }
      public java.util.List<TaskConfig> getShortVideoConfigList() {
        return java.util.Collections.unmodifiableList(shortVideoConfig_);
      }
      public int getShortVideoConfigCount() {
        return shortVideoConfig_.size();
      }
      public TaskConfig getShortVideoConfig(int index) {
        return shortVideoConfig_.get(index);
      }
      public java.util.List<? extends TaskConfigOrBuilder> getShortVideoConfigOrBuilderList() {
        return java.util.Collections.unmodifiableList(shortVideoConfig_);
      }
      public TaskConfigOrBuilder getShortVideoConfigOrBuilder(int index) {
        return shortVideoConfig_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public TaskConfig.Builder getShortVideoConfigBuilder(int index) {
        return shortVideoConfig_.get(index).toBuilder();
      }
      public TaskConfig.Builder addShortVideoConfigBuilder() {
        TaskConfig.Builder builder = TaskConfig.newBuilder();
        addShortVideoConfig(TaskConfig.getDefaultInstance());
        shortVideoConfigBuilders_.put(shortVideoConfig_.size() - 1, builder);
        return builder;
      }
      private void syncShortVideoConfigBuilders() {
        if (!shortVideoConfigBuilders_.isEmpty()) {
          ensureShortVideoConfigIsMutable();
          for (java.util.Map.Entry<java.lang.Integer, TaskConfig.Builder> e : shortVideoConfigBuilders_.entrySet()) {
            shortVideoConfig_.set(e.getKey(), e.getValue().buildPartial());
          }
        }
      }
      public Builder setShortVideoConfig(int index, TaskConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureShortVideoConfigIsMutable();
        shortVideoConfig_.set(index, value);
        shortVideoConfigBuilders_.remove(index);
        onChanged();
        return this;
      }
      public Builder addShortVideoConfig(TaskConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureShortVideoConfigIsMutable();
        shortVideoConfig_.add(value);
        onChanged();
        return this;
      }
      public Builder addShortVideoConfig(TaskConfig.Builder builderForValue) {
        return addShortVideoConfig(builderForValue.build());
      }
      public Builder addAllShortVideoConfig(java.lang.Iterable<? extends TaskConfig> values) {
        ensureShortVideoConfigIsMutable();
        for (TaskConfig value : values) {
          shortVideoConfig_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearShortVideoConfig() {
        shortVideoConfig_ = java.util.Collections.emptyList();
        shortVideoConfigBuilders_.clear();
        bitField0_ = (bitField0_ & ~0x1000L);
        onChanged();
        return this;
      }
      private void ensureSmallVideoConfigIsMutable() {
        if (!((bitField0_ & 0x2000L) == 0x2000L)) {
          smallVideoConfig_ = new java.util.ArrayList<TaskConfig>(smallVideoConfig_);
          bitField0_ |= 0x2000L;
        }
      }
      public java.util.List<TaskConfig> getSmallVideoConfigList() {
        return java.util.Collections.unmodifiableList(smallVideoConfig_);
      }
      public int getSmallVideoConfigCount() {
        return smallVideoConfig_.size();
      }
      public TaskConfig getSmallVideoConfig(int index) {
        return smallVideoConfig_.get(index);
      }
      public java.util.List<? extends TaskConfigOrBuilder> getSmallVideoConfigOrBuilderList() {
        return java.util.Collections.unmodifiableList(smallVideoConfig_);
      }
      public TaskConfigOrBuilder getSmallVideoConfigOrBuilder(int index) {
        return smallVideoConfig_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public TaskConfig.Builder getSmallVideoConfigBuilder(int index) {
        return smallVideoConfig_.get(index).toBuilder();
      }
      public TaskConfig.Builder addSmallVideoConfigBuilder() {
        TaskConfig.Builder builder = TaskConfig.newBuilder();
        addSmallVideoConfig(TaskConfig.getDefaultInstance());
        smallVideoConfigBuilders_.put(smallVideoConfig_.size() - 1, builder);
        return builder;
      }
      private void syncSmallVideoConfigBuilders() {
        if (!smallVideoConfigBuilders_.isEmpty()) {
          ensureSmallVideoConfigIsMutable();
          for (java.util.Map.Entry<java.lang.Integer, TaskConfig.Builder> e : smallVideoConfigBuilders_.entrySet()) {
            smallVideoConfig_.set(e.getKey(), e.getValue().buildPartial());
          }
        }
      }
      public Builder setSmallVideoConfig(int index, TaskConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSmallVideoConfigIsMutable();
        smallVideoConfig_.set(index, value);
        smallVideoConfigBuilders_.remove(index);
        onChanged();
        return this;
      }
      public Builder addSmallVideoConfig(TaskConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSmallVideoConfigIsMutable();
        smallVideoConfig_.add(value);
        onChanged();
        return this;
      }
      public Builder addSmallVideoConfig(TaskConfig.Builder builderForValue) {
        return addSmallVideoConfig(builderForValue.build());
      }
      public Builder addAllSmallVideoConfig(java.lang.Iterable<? extends TaskConfig> values) {
        ensureSmallVideoConfigIsMutable();
        for (TaskConfig value : values) {
          smallVideoConfig_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearSmallVideoConfig() {
        smallVideoConfig_ = java.util.Collections.emptyList();
        smallVideoConfigBuilders_.clear();
        bitField0_ = (bitField0_ & ~0x2000L);
        onChanged();
        return this;
      }
      public boolean hasActivityUrl() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public java.lang.String getActivityUrl() {
        java.lang.Object ref = activityUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          activityUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getActivityUrlBytes() {
        java.lang.Object ref = activityUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          activityUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setActivityUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        activityUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setActivityUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        activityUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearActivityUrl() {
        bitField0_ = (bitField0_ & ~0x40L);
        activityUrl_ = getDefaultInstance().getActivityUrl();
        onChanged();
        return this;
      }
      public boolean hasGuideSwitch() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public boolean getGuideSwitch() {
        return guideSwitch_;
      }
      public Builder setGuideSwitch(boolean value) {
        bitField0_ |= 0x80L;
        guideSwitch_ = value;
        onChanged();
        return this;
      }
      public Builder clearGuideSwitch() {
        bitField0_ = (bitField0_ & ~0x80L);
        guideSwitch_ = false;
        onChanged();
        return this;
      }
      public boolean hasIconImage() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public java.lang.String getIconImage() {
        java.lang.Object ref = iconImage_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          iconImage_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getIconImageBytes() {
        java.lang.Object ref = iconImage_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          iconImage_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setIconImage(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        iconImage_ = value;
        onChanged();
        return this;
      }
      public Builder setIconImageBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        iconImage_ = value;
        onChanged();
        return this;
      }
      public Builder clearIconImage() {
        bitField0_ = (bitField0_ & ~0x100L);
        iconImage_ = getDefaultInstance().getIconImage();
        onChanged();
        return this;
      }
      public boolean hasPopImage() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public java.lang.String getPopImage() {
        java.lang.Object ref = popImage_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          popImage_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPopImageBytes() {
        java.lang.Object ref = popImage_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          popImage_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPopImage(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        popImage_ = value;
        onChanged();
        return this;
      }
      public Builder setPopImageBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        popImage_ = value;
        onChanged();
        return this;
      }
      public Builder clearPopImage() {
        bitField0_ = (bitField0_ & ~0x200L);
        popImage_ = getDefaultInstance().getPopImage();
        onChanged();
        return this;
      }
      public boolean hasGuideStartTime() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public int getGuideStartTime() {
        return guideStartTime_;
      }
      public Builder setGuideStartTime(int value) {
        bitField0_ |= 0x400L;
        guideStartTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearGuideStartTime() {
        bitField0_ = (bitField0_ & ~0x400L);
        guideStartTime_ = 0;
        onChanged();
        return this;
      }
      public boolean hasGuideEndTime() {
        return ((bitField0_ & 0x800L) == 0x800L);
      }
      public int getGuideEndTime() {
        return guideEndTime_;
      }
      public Builder setGuideEndTime(int value) {
        bitField0_ |= 0x800L;
        guideEndTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearGuideEndTime() {
        bitField0_ = (bitField0_ & ~0x800L);
        guideEndTime_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new PlayCreditsConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface TaskCenterConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    int getId();
    boolean hasUrl();
    java.lang.String getUrl();
    com.google.protobuf.ByteString getUrlBytes();
    boolean hasRuleUrl();
    java.lang.String getRuleUrl();
    com.google.protobuf.ByteString getRuleUrlBytes();
    java.util.List<java.lang.String> getTasksList();
    int getTasksCount();
    java.lang.String getTasks(int index);
    com.google.protobuf.ByteString getTasksBytes(int index);
    boolean hasFloatEntry();
    boolean getFloatEntry();
    boolean hasStartTime();
    int getStartTime();
    boolean hasEndTime();
    int getEndTime();
    boolean hasFloatTips();
    java.lang.String getFloatTips();
    com.google.protobuf.ByteString getFloatTipsBytes();
    boolean hasFloatTipsStatus();
    boolean getFloatTipsStatus();
    boolean hasTaskList();
    java.lang.String getTaskList();
    com.google.protobuf.ByteString getTaskListBytes();
    boolean hasSignPopUpStatus();
    boolean getSignPopUpStatus();
    boolean hasJumpButtonDesc();
    java.lang.String getJumpButtonDesc();
    com.google.protobuf.ByteString getJumpButtonDescBytes();
    boolean hasPopupJumpType();
    java.lang.String getPopupJumpType();
    com.google.protobuf.ByteString getPopupJumpTypeBytes();
    boolean hasJumpType();
    java.lang.String getJumpType();
    com.google.protobuf.ByteString getJumpTypeBytes();
    boolean hasJumpValue();
    java.lang.String getJumpValue();
    com.google.protobuf.ByteString getJumpValueBytes();
  }
  public static final class TaskCenterConfig extends com.google.protobuf.GeneratedMessage implements TaskCenterConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final TaskCenterConfig defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int id_;
    private java.lang.Object url_;
    private java.lang.Object ruleUrl_;
    private java.util.List<java.lang.String> tasks_;
    private boolean floatEntry_;
    private int startTime_;
    private int endTime_;
    private java.lang.Object floatTips_;
    private boolean floatTipsStatus_;
    private java.lang.Object taskList_;
    private boolean signPopUpStatus_;
    private java.lang.Object jumpButtonDesc_;
    private java.lang.Object popupJumpType_;
    private java.lang.Object jumpType_;
    private java.lang.Object jumpValue_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int URL_FIELD_NUMBER = 2;
    public static final int RULE_URL_FIELD_NUMBER = 3;
    public static final int TASKS_FIELD_NUMBER = 4;
    public static final int FLOAT_ENTRY_FIELD_NUMBER = 5;
    public static final int START_TIME_FIELD_NUMBER = 6;
    public static final int END_TIME_FIELD_NUMBER = 7;
    public static final int FLOAT_TIPS_FIELD_NUMBER = 8;
    public static final int FLOAT_TIPS_STATUS_FIELD_NUMBER = 9;
    public static final int TASK_LIST_FIELD_NUMBER = 10;
    public static final int SIGN_POP_UP_STATUS_FIELD_NUMBER = 11;
    public static final int JUMP_BUTTON_DESC_FIELD_NUMBER = 12;
    public static final int POPUP_JUMP_TYPE_FIELD_NUMBER = 13;
    public static final int JUMP_TYPE_FIELD_NUMBER = 14;
    public static final int JUMP_VALUE_FIELD_NUMBER = 15;

    private TaskCenterConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private TaskCenterConfig(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static TaskCenterConfig getDefaultInstance() {
      return defaultInstance;
    }

    public TaskCenterConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private TaskCenterConfig(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              id_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              url_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              ruleUrl_ = input.readBytes();
              break;
            }
            case 34: {
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                tasks_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x1L;
              }
              tasks_.add(input.readBytes().toStringUtf8());
              break;
            }
            case 40: {
              bitField0_ |= 0x8L;
              floatEntry_ = input.readBool();
              break;
            }
            case 48: {
              bitField0_ |= 0x10L;
              startTime_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x20L;
              endTime_ = input.readInt32();
              break;
            }
            case 66: {
              bitField0_ |= 0x40L;
              floatTips_ = input.readBytes();
              break;
            }
            case 72: {
              bitField0_ |= 0x80L;
              floatTipsStatus_ = input.readBool();
              break;
            }
            case 82: {
              bitField0_ |= 0x100L;
              taskList_ = input.readBytes();
              break;
            }
            case 88: {
              bitField0_ |= 0x200L;
              signPopUpStatus_ = input.readBool();
              break;
            }
            case 98: {
              bitField0_ |= 0x400L;
              jumpButtonDesc_ = input.readBytes();
              break;
            }
            case 106: {
              bitField0_ |= 0x800L;
              popupJumpType_ = input.readBytes();
              break;
            }
            case 114: {
              bitField0_ |= 0x1000L;
              jumpType_ = input.readBytes();
              break;
            }
            case 122: {
              bitField0_ |= 0x2000L;
              jumpValue_ = input.readBytes();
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
        if ((mutable_bitField0_ & 0x1L) == 0x1L) {
          tasks_ = java.util.Collections.unmodifiableList(tasks_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_TaskCenterConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_TaskCenterConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(TaskCenterConfig.class, TaskCenterConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<TaskCenterConfig> PARSER = new com.google.protobuf.AbstractParser<TaskCenterConfig>() {
      public TaskCenterConfig parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new TaskCenterConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<TaskCenterConfig> getParserForType() {
      return PARSER;
    }

    public boolean hasId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getId() {
      return id_;
    }
    public boolean hasUrl() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getUrl() {
      java.lang.Object ref = url_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        url_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getUrlBytes() {
      java.lang.Object ref = url_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        url_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasRuleUrl() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getRuleUrl() {
      java.lang.Object ref = ruleUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        ruleUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getRuleUrlBytes() {
      java.lang.Object ref = ruleUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        ruleUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public java.util.List<java.lang.String> getTasksList() {
      return tasks_;
    }
    public int getTasksCount() {
      return tasks_.size();
    }
    public java.lang.String getTasks(int index) {
      return tasks_.get(index);
    }
    public com.google.protobuf.ByteString getTasksBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(tasks_.get(index));
    }
    public boolean hasFloatEntry() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public boolean getFloatEntry() {
      return floatEntry_;
    }
    public boolean hasStartTime() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getStartTime() {
      return startTime_;
    }
    public boolean hasEndTime() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public int getEndTime() {
      return endTime_;
    }
    public boolean hasFloatTips() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public java.lang.String getFloatTips() {
      java.lang.Object ref = floatTips_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        floatTips_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getFloatTipsBytes() {
      java.lang.Object ref = floatTips_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        floatTips_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasFloatTipsStatus() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public boolean getFloatTipsStatus() {
      return floatTipsStatus_;
    }
    public boolean hasTaskList() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public java.lang.String getTaskList() {
      java.lang.Object ref = taskList_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        taskList_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTaskListBytes() {
      java.lang.Object ref = taskList_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        taskList_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSignPopUpStatus() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public boolean getSignPopUpStatus() {
      return signPopUpStatus_;
    }
    public boolean hasJumpButtonDesc() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public java.lang.String getJumpButtonDesc() {
      java.lang.Object ref = jumpButtonDesc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        jumpButtonDesc_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getJumpButtonDescBytes() {
      java.lang.Object ref = jumpButtonDesc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        jumpButtonDesc_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPopupJumpType() {
      return ((bitField0_ & 0x800L) == 0x800L);
    }
    public java.lang.String getPopupJumpType() {
      java.lang.Object ref = popupJumpType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        popupJumpType_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPopupJumpTypeBytes() {
      java.lang.Object ref = popupJumpType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        popupJumpType_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasJumpType() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public java.lang.String getJumpType() {
      java.lang.Object ref = jumpType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        jumpType_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getJumpTypeBytes() {
      java.lang.Object ref = jumpType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        jumpType_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasJumpValue() {
      return ((bitField0_ & 0x2000L) == 0x2000L);
    }
    public java.lang.String getJumpValue() {
      java.lang.Object ref = jumpValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        jumpValue_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getJumpValueBytes() {
      java.lang.Object ref = jumpValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        jumpValue_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      id_ = 0;
      url_ = "";
      ruleUrl_ = "";
      tasks_ = java.util.Collections.emptyList();
      floatEntry_ = false;
      startTime_ = 0;
      endTime_ = 0;
      floatTips_ = "";
      floatTipsStatus_ = false;
      taskList_ = "";
      signPopUpStatus_ = false;
      jumpButtonDesc_ = "";
      popupJumpType_ = "";
      jumpType_ = "";
      jumpValue_ = "";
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
        output.writeInt32(1, id_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getUrlBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getRuleUrlBytes());
      }
      for (int i = 0; i < tasks_.size(); i++) {
        output.writeBytes(4, com.google.protobuf.ByteString.copyFromUtf8(tasks_.get(i)));
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBool(5, floatEntry_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(6, startTime_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeInt32(7, endTime_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(8, getFloatTipsBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeBool(9, floatTipsStatus_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeBytes(10, getTaskListBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeBool(11, signPopUpStatus_);
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeBytes(12, getJumpButtonDescBytes());
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeBytes(13, getPopupJumpTypeBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeBytes(14, getJumpTypeBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        output.writeBytes(15, getJumpValueBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, id_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getUrlBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getRuleUrlBytes());
      }
      for (int i = 0; i < tasks_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, com.google.protobuf.ByteString.copyFromUtf8(tasks_.get(i)));
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(5, floatEntry_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, startTime_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, endTime_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, getFloatTipsBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(9, floatTipsStatus_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getTaskListBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(11, signPopUpStatus_);
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(12, getJumpButtonDescBytes());
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(13, getPopupJumpTypeBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(14, getJumpTypeBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(15, getJumpValueBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static TaskCenterConfig parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TaskCenterConfig parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TaskCenterConfig parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TaskCenterConfig parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TaskCenterConfig parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TaskCenterConfig parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static TaskCenterConfig parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TaskCenterConfig parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static TaskCenterConfig parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static TaskCenterConfig parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(TaskCenterConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements TaskCenterConfigOrBuilder {
      private long bitField0_;
      private int id_;
      private java.lang.Object url_ = "";
      private java.lang.Object ruleUrl_ = "";
      private java.util.List<java.lang.String> tasks_ = java.util.Collections.emptyList();
      private boolean floatEntry_;
      private int startTime_;
      private int endTime_;
      private java.lang.Object floatTips_ = "";
      private boolean floatTipsStatus_;
      private java.lang.Object taskList_ = "";
      private boolean signPopUpStatus_;
      private java.lang.Object jumpButtonDesc_ = "";
      private java.lang.Object popupJumpType_ = "";
      private java.lang.Object jumpType_ = "";
      private java.lang.Object jumpValue_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_TaskCenterConfig_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_TaskCenterConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(TaskCenterConfig.class, TaskCenterConfig.Builder.class);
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
        id_ = 0;
        url_ = "";
        ruleUrl_ = "";
        tasks_ = java.util.Collections.emptyList();
        floatEntry_ = false;
        startTime_ = 0;
        endTime_ = 0;
        floatTips_ = "";
        floatTipsStatus_ = false;
        taskList_ = "";
        signPopUpStatus_ = false;
        jumpButtonDesc_ = "";
        popupJumpType_ = "";
        jumpType_ = "";
        jumpValue_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_TaskCenterConfig_descriptor;
      }
      public TaskCenterConfig getDefaultInstanceForType() {
        return TaskCenterConfig.getDefaultInstance();
      }
      public TaskCenterConfig build() {
        TaskCenterConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public TaskCenterConfig buildPartial() {
        TaskCenterConfig result = new TaskCenterConfig(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.ruleUrl_ = ruleUrl_;
        if (((bitField0_ & 0x4000L) == 0x4000L)) {
          tasks_ = java.util.Collections.unmodifiableList(tasks_);
          bitField0_ = (bitField0_ & ~0x4000L);
        }
        result.tasks_ = tasks_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.floatEntry_ = floatEntry_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.startTime_ = startTime_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.endTime_ = endTime_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.floatTips_ = floatTips_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.floatTipsStatus_ = floatTipsStatus_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.taskList_ = taskList_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.signPopUpStatus_ = signPopUpStatus_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.jumpButtonDesc_ = jumpButtonDesc_;
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.popupJumpType_ = popupJumpType_;
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.jumpType_ = jumpType_;
        if (((from_bitField0_ & 0x2000L) == 0x2000L)) {
          to_bitField0_ |= 0x2000L;
        }
        result.jumpValue_ = jumpValue_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof TaskCenterConfig) {
          return mergeFrom((TaskCenterConfig) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(TaskCenterConfig other) {
        if (other == TaskCenterConfig.getDefaultInstance()) {
          return this;
        }
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x2L;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasRuleUrl()) {
          bitField0_ |= 0x4L;
          ruleUrl_ = other.ruleUrl_;
          onChanged();
        }
        if (!other.tasks_.isEmpty()) {
          ensureTasksIsMutable();
          tasks_.addAll(other.tasks_);
          onChanged();
        }
        if (other.hasFloatEntry()) {
          setFloatEntry(other.getFloatEntry());
        }
        if (other.hasStartTime()) {
          setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
          setEndTime(other.getEndTime());
        }
        if (other.hasFloatTips()) {
          bitField0_ |= 0x40L;
          floatTips_ = other.floatTips_;
          onChanged();
        }
        if (other.hasFloatTipsStatus()) {
          setFloatTipsStatus(other.getFloatTipsStatus());
        }
        if (other.hasTaskList()) {
          bitField0_ |= 0x100L;
          taskList_ = other.taskList_;
          onChanged();
        }
        if (other.hasSignPopUpStatus()) {
          setSignPopUpStatus(other.getSignPopUpStatus());
        }
        if (other.hasJumpButtonDesc()) {
          bitField0_ |= 0x400L;
          jumpButtonDesc_ = other.jumpButtonDesc_;
          onChanged();
        }
        if (other.hasPopupJumpType()) {
          bitField0_ |= 0x800L;
          popupJumpType_ = other.popupJumpType_;
          onChanged();
        }
        if (other.hasJumpType()) {
          bitField0_ |= 0x1000L;
          jumpType_ = other.jumpType_;
          onChanged();
        }
        if (other.hasJumpValue()) {
          bitField0_ |= 0x2000L;
          jumpValue_ = other.jumpValue_;
          onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        TaskCenterConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (TaskCenterConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getId() {
        return id_;
      }
      public Builder setId(int value) {
        bitField0_ |= 0x1L;
        id_ = value;
        onChanged();
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x1L);
        id_ = 0;
        onChanged();
        return this;
      }
      public boolean hasUrl() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getUrl() {
        java.lang.Object ref = url_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          url_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getUrlBytes() {
        java.lang.Object ref = url_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          url_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder setUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        url_ = value;
        onChanged();
        return this;
      }
      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x2L);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
      public boolean hasRuleUrl() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getRuleUrl() {
        java.lang.Object ref = ruleUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          ruleUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getRuleUrlBytes() {
        java.lang.Object ref = ruleUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          ruleUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setRuleUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        ruleUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setRuleUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        ruleUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearRuleUrl() {
        bitField0_ = (bitField0_ & ~0x4L);
        ruleUrl_ = getDefaultInstance().getRuleUrl();
        onChanged();
        return this;
      }
      private void ensureTasksIsMutable() {
        if (!((bitField0_ & 0x4000L) == 0x4000L)) {
          tasks_ = new java.util.ArrayList<java.lang.String>(tasks_);
          bitField0_ |= 0x4000L;
        }
      }
      public java.util.List<java.lang.String> getTasksList() {
        return java.util.Collections.unmodifiableList(tasks_);
      }
      public int getTasksCount() {
        return tasks_.size();
      }
      public java.lang.String getTasks(int index) {
        return tasks_.get(index);
      }
      public com.google.protobuf.ByteString getTasksBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(tasks_.get(index));
      }
      public Builder setTasks(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTasksIsMutable();
        tasks_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addTasks(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTasksIsMutable();
        tasks_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllTasks(java.lang.Iterable<? extends java.lang.String> values) {
        ensureTasksIsMutable();
        for (java.lang.String value : values) {
          tasks_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearTasks() {
        tasks_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x4000L);
        onChanged();
        return this;
      }
      public boolean hasFloatEntry() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public boolean getFloatEntry() {
        return floatEntry_;
      }
      public Builder setFloatEntry(boolean value) {
        bitField0_ |= 0x8L;
        floatEntry_ = value;
        onChanged();
        return this;
      }
      public Builder clearFloatEntry() {
        bitField0_ = (bitField0_ & ~0x8L);
        floatEntry_ = false;
        onChanged();
        return this;
      }
      public boolean hasStartTime() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getStartTime() {
        return startTime_;
      }
      public Builder setStartTime(int value) {
        bitField0_ |= 0x10L;
        startTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearStartTime() {
        bitField0_ = (bitField0_ & ~0x10L);
        startTime_ = 0;
        onChanged();
        return this;
      }
      public boolean hasEndTime() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public int getEndTime() {
        return endTime_;
      }
      public Builder setEndTime(int value) {
        bitField0_ |= 0x20L;
        endTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearEndTime() {
        bitField0_ = (bitField0_ & ~0x20L);
        endTime_ = 0;
        onChanged();
        return this;
      }
      public boolean hasFloatTips() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public java.lang.String getFloatTips() {
        java.lang.Object ref = floatTips_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          floatTips_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getFloatTipsBytes() {
        java.lang.Object ref = floatTips_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          floatTips_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setFloatTips(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        floatTips_ = value;
        onChanged();
        return this;
      }
      public Builder setFloatTipsBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        floatTips_ = value;
        onChanged();
        return this;
      }
      public Builder clearFloatTips() {
        bitField0_ = (bitField0_ & ~0x40L);
        floatTips_ = getDefaultInstance().getFloatTips();
        onChanged();
        return this;
      }
      public boolean hasFloatTipsStatus() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public boolean getFloatTipsStatus() {
        return floatTipsStatus_;
      }
      public Builder setFloatTipsStatus(boolean value) {
        bitField0_ |= 0x80L;
        floatTipsStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearFloatTipsStatus() {
        bitField0_ = (bitField0_ & ~0x80L);
        floatTipsStatus_ = false;
        onChanged();
        return this;
      }
      public boolean hasTaskList() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public java.lang.String getTaskList() {
        java.lang.Object ref = taskList_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          taskList_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTaskListBytes() {
        java.lang.Object ref = taskList_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          taskList_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTaskList(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        taskList_ = value;
        onChanged();
        return this;
      }
      public Builder setTaskListBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        taskList_ = value;
        onChanged();
        return this;
      }
      public Builder clearTaskList() {
        bitField0_ = (bitField0_ & ~0x100L);
        taskList_ = getDefaultInstance().getTaskList();
        onChanged();
        return this;
      }
      public boolean hasSignPopUpStatus() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public boolean getSignPopUpStatus() {
        return signPopUpStatus_;
      }
      public Builder setSignPopUpStatus(boolean value) {
        bitField0_ |= 0x200L;
        signPopUpStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearSignPopUpStatus() {
        bitField0_ = (bitField0_ & ~0x200L);
        signPopUpStatus_ = false;
        onChanged();
        return this;
      }
      public boolean hasJumpButtonDesc() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public java.lang.String getJumpButtonDesc() {
        java.lang.Object ref = jumpButtonDesc_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          jumpButtonDesc_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getJumpButtonDescBytes() {
        java.lang.Object ref = jumpButtonDesc_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          jumpButtonDesc_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setJumpButtonDesc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400L;
        jumpButtonDesc_ = value;
        onChanged();
        return this;
      }
      public Builder setJumpButtonDescBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400L;
        jumpButtonDesc_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpButtonDesc() {
        bitField0_ = (bitField0_ & ~0x400L);
        jumpButtonDesc_ = getDefaultInstance().getJumpButtonDesc();
        onChanged();
        return this;
      }
      public boolean hasPopupJumpType() {
        return ((bitField0_ & 0x800L) == 0x800L);
      }
      public java.lang.String getPopupJumpType() {
        java.lang.Object ref = popupJumpType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          popupJumpType_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPopupJumpTypeBytes() {
        java.lang.Object ref = popupJumpType_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          popupJumpType_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPopupJumpType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        popupJumpType_ = value;
        onChanged();
        return this;
      }
      public Builder setPopupJumpTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        popupJumpType_ = value;
        onChanged();
        return this;
      }
      public Builder clearPopupJumpType() {
        bitField0_ = (bitField0_ & ~0x800L);
        popupJumpType_ = getDefaultInstance().getPopupJumpType();
        onChanged();
        return this;
      }
      public boolean hasJumpType() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public java.lang.String getJumpType() {
        java.lang.Object ref = jumpType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          jumpType_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getJumpTypeBytes() {
        java.lang.Object ref = jumpType_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          jumpType_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setJumpType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        jumpType_ = value;
        onChanged();
        return this;
      }
      public Builder setJumpTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        jumpType_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpType() {
        bitField0_ = (bitField0_ & ~0x1000L);
        jumpType_ = getDefaultInstance().getJumpType();
        onChanged();
        return this;
      }
      public boolean hasJumpValue() {
        return ((bitField0_ & 0x2000L) == 0x2000L);
      }
      public java.lang.String getJumpValue() {
        java.lang.Object ref = jumpValue_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          jumpValue_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getJumpValueBytes() {
        java.lang.Object ref = jumpValue_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          jumpValue_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setJumpValue(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        jumpValue_ = value;
        onChanged();
        return this;
      }
      public Builder setJumpValueBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        jumpValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpValue() {
        bitField0_ = (bitField0_ & ~0x2000L);
        jumpValue_ = getDefaultInstance().getJumpValue();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new TaskCenterConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface ActivityConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasCurTime();
    long getCurTime();
    boolean hasPlayCreditsStatus();
    boolean getPlayCreditsStatus();
    boolean hasPlayCreditsConfig();
    PlayCreditsConfig getPlayCreditsConfig();
    PlayCreditsConfigOrBuilder getPlayCreditsConfigOrBuilder();
    boolean hasTaskCenterStatus();
    boolean getTaskCenterStatus();
    boolean hasTaskCenterConfig();
    TaskCenterConfig getTaskCenterConfig();
    TaskCenterConfigOrBuilder getTaskCenterConfigOrBuilder();
    boolean hasTransparent();
    java.lang.String getTransparent();
    com.google.protobuf.ByteString getTransparentBytes();
    boolean hasAdTaskStatus();
    int getAdTaskStatus();
  }
  public static final class ActivityConfig extends com.google.protobuf.GeneratedMessage implements ActivityConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final ActivityConfig defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private long curTime_;
    private boolean playCreditsStatus_;
    private PlayCreditsConfig playCreditsConfig_;
    private boolean taskCenterStatus_;
    private TaskCenterConfig taskCenterConfig_;
    private java.lang.Object transparent_;
    private int adTaskStatus_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int CUR_TIME_FIELD_NUMBER = 1;
    public static final int PLAY_CREDITS_STATUS_FIELD_NUMBER = 2;
    public static final int PLAY_CREDITS_CONFIG_FIELD_NUMBER = 3;
    public static final int TASK_CENTER_STATUS_FIELD_NUMBER = 4;
    public static final int TASK_CENTER_CONFIG_FIELD_NUMBER = 5;
    public static final int TRANSPARENT_FIELD_NUMBER = 6;
    public static final int AD_TASK_STATUS_FIELD_NUMBER = 7;

    private ActivityConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private ActivityConfig(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static ActivityConfig getDefaultInstance() {
      return defaultInstance;
    }

    public ActivityConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private ActivityConfig(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              curTime_ = input.readInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x2L;
              playCreditsStatus_ = input.readBool();
              break;
            }
            case 26: {
              PlayCreditsConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x4L) == 0x4L)) {
                subBuilder = playCreditsConfig_.toBuilder();
              }
              playCreditsConfig_ = input.readMessage(PlayCreditsConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(playCreditsConfig_);
                playCreditsConfig_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x4L;
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              taskCenterStatus_ = input.readBool();
              break;
            }
            case 42: {
              TaskCenterConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x10L) == 0x10L)) {
                subBuilder = taskCenterConfig_.toBuilder();
              }
              taskCenterConfig_ = input.readMessage(TaskCenterConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(taskCenterConfig_);
                taskCenterConfig_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x10L;
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              transparent_ = input.readBytes();
              break;
            }
            case 56: {
              bitField0_ |= 0x40L;
              adTaskStatus_ = input.readInt32();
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
      return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_ActivityConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_ActivityConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(ActivityConfig.class, ActivityConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<ActivityConfig> PARSER = new com.google.protobuf.AbstractParser<ActivityConfig>() {
      public ActivityConfig parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new ActivityConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ActivityConfig> getParserForType() {
      return PARSER;
    }

    public boolean hasCurTime() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public long getCurTime() {
      return curTime_;
    }
    public boolean hasPlayCreditsStatus() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public boolean getPlayCreditsStatus() {
      return playCreditsStatus_;
    }
    public boolean hasPlayCreditsConfig() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public PlayCreditsConfig getPlayCreditsConfig() {
      return playCreditsConfig_;
    }
    public PlayCreditsConfigOrBuilder getPlayCreditsConfigOrBuilder() {
      return playCreditsConfig_;
    }
    public boolean hasTaskCenterStatus() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public boolean getTaskCenterStatus() {
      return taskCenterStatus_;
    }
    public boolean hasTaskCenterConfig() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public TaskCenterConfig getTaskCenterConfig() {
      return taskCenterConfig_;
    }
    public TaskCenterConfigOrBuilder getTaskCenterConfigOrBuilder() {
      return taskCenterConfig_;
    }
    public boolean hasTransparent() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public java.lang.String getTransparent() {
      java.lang.Object ref = transparent_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        transparent_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTransparentBytes() {
      java.lang.Object ref = transparent_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        transparent_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasAdTaskStatus() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public int getAdTaskStatus() {
      return adTaskStatus_;
    }

    private void initFields() {
      curTime_ = 0L;
      playCreditsStatus_ = false;
      playCreditsConfig_ = PlayCreditsConfig.getDefaultInstance();
      taskCenterStatus_ = false;
      taskCenterConfig_ = TaskCenterConfig.getDefaultInstance();
      transparent_ = "";
      adTaskStatus_ = 0;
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
        output.writeInt64(1, curTime_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBool(2, playCreditsStatus_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeMessage(3, playCreditsConfig_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBool(4, taskCenterStatus_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeMessage(5, taskCenterConfig_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getTransparentBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeInt32(7, adTaskStatus_);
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
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, curTime_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(2, playCreditsStatus_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, playCreditsConfig_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(4, taskCenterStatus_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, taskCenterConfig_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getTransparentBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, adTaskStatus_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static ActivityConfig parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActivityConfig parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ActivityConfig parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ActivityConfig parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ActivityConfig parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ActivityConfig parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ActivityConfig parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ActivityConfig parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ActivityConfig parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ActivityConfig parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(ActivityConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements ActivityConfigOrBuilder {
      private long bitField0_;
      private long curTime_;
      private boolean playCreditsStatus_;
      private PlayCreditsConfig playCreditsConfig_ = PlayCreditsConfig.getDefaultInstance();
      private PlayCreditsConfig.Builder playCreditsConfig_Builder;
      private boolean taskCenterStatus_;
      private TaskCenterConfig taskCenterConfig_ = TaskCenterConfig.getDefaultInstance();
      private TaskCenterConfig.Builder taskCenterConfig_Builder;
      private java.lang.Object transparent_ = "";
      private int adTaskStatus_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_ActivityConfig_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_ActivityConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(ActivityConfig.class, ActivityConfig.Builder.class);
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
        curTime_ = 0L;
        playCreditsStatus_ = false;
        playCreditsConfig_ = PlayCreditsConfig.getDefaultInstance();
        playCreditsConfig_Builder = null;
        taskCenterStatus_ = false;
        taskCenterConfig_ = TaskCenterConfig.getDefaultInstance();
        taskCenterConfig_Builder = null;
        transparent_ = "";
        adTaskStatus_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_ActivityConfig_descriptor;
      }
      public ActivityConfig getDefaultInstanceForType() {
        return ActivityConfig.getDefaultInstance();
      }
      public ActivityConfig build() {
        ActivityConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public ActivityConfig buildPartial() {
        ActivityConfig result = new ActivityConfig(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.curTime_ = curTime_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.playCreditsStatus_ = playCreditsStatus_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.playCreditsConfig_ = playCreditsConfig_Builder == null ? playCreditsConfig_ : playCreditsConfig_Builder.buildPartial();
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.taskCenterStatus_ = taskCenterStatus_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.taskCenterConfig_ = taskCenterConfig_Builder == null ? taskCenterConfig_ : taskCenterConfig_Builder.buildPartial();
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.transparent_ = transparent_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.adTaskStatus_ = adTaskStatus_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ActivityConfig) {
          return mergeFrom((ActivityConfig) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(ActivityConfig other) {
        if (other == ActivityConfig.getDefaultInstance()) {
          return this;
        }
        if (other.hasCurTime()) {
          setCurTime(other.getCurTime());
        }
        if (other.hasPlayCreditsStatus()) {
          setPlayCreditsStatus(other.getPlayCreditsStatus());
        }
        if (other.hasPlayCreditsConfig()) {
          mergePlayCreditsConfig(other.getPlayCreditsConfig());
        }
        if (other.hasTaskCenterStatus()) {
          setTaskCenterStatus(other.getTaskCenterStatus());
        }
        if (other.hasTaskCenterConfig()) {
          mergeTaskCenterConfig(other.getTaskCenterConfig());
        }
        if (other.hasTransparent()) {
          bitField0_ |= 0x20L;
          transparent_ = other.transparent_;
          onChanged();
        }
        if (other.hasAdTaskStatus()) {
          setAdTaskStatus(other.getAdTaskStatus());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        ActivityConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ActivityConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasCurTime() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public long getCurTime() {
        return curTime_;
      }
      public Builder setCurTime(long value) {
        bitField0_ |= 0x1L;
        curTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearCurTime() {
        bitField0_ = (bitField0_ & ~0x1L);
        curTime_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasPlayCreditsStatus() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public boolean getPlayCreditsStatus() {
        return playCreditsStatus_;
      }
      public Builder setPlayCreditsStatus(boolean value) {
        bitField0_ |= 0x2L;
        playCreditsStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearPlayCreditsStatus() {
        bitField0_ = (bitField0_ & ~0x2L);
        playCreditsStatus_ = false;
        onChanged();
        return this;
      }
      public boolean hasPlayCreditsConfig() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public PlayCreditsConfig getPlayCreditsConfig() {
        return playCreditsConfig_Builder == null ? playCreditsConfig_ : playCreditsConfig_Builder.buildPartial();
      }
      public PlayCreditsConfigOrBuilder getPlayCreditsConfigOrBuilder() {
        return playCreditsConfig_Builder == null ? playCreditsConfig_ : playCreditsConfig_Builder;
      }
      public PlayCreditsConfig.Builder getPlayCreditsConfigBuilder() {
        bitField0_ |= 0x4L;
        onChanged();
        if (playCreditsConfig_Builder == null) {
          playCreditsConfig_Builder = playCreditsConfig_.toBuilder();
        }
        return playCreditsConfig_Builder;
      }
      public Builder setPlayCreditsConfig(PlayCreditsConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        playCreditsConfig_ = value;
        playCreditsConfig_Builder = null;
        bitField0_ |= 0x4L;
        onChanged();
        return this;
      }
      public Builder setPlayCreditsConfig(PlayCreditsConfig.Builder builderForValue) {
        return setPlayCreditsConfig(builderForValue.build());
      }
      public Builder mergePlayCreditsConfig(PlayCreditsConfig value) {
        PlayCreditsConfig current = getPlayCreditsConfig();
        if (hasPlayCreditsConfig() && current != PlayCreditsConfig.getDefaultInstance()) {
          value = PlayCreditsConfig.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setPlayCreditsConfig(value);
      }
      public Builder clearPlayCreditsConfig() {
        playCreditsConfig_ = PlayCreditsConfig.getDefaultInstance();
        playCreditsConfig_Builder = null;
        bitField0_ = (bitField0_ & ~0x4L);
        onChanged();
        return this;
      }
      public boolean hasTaskCenterStatus() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public boolean getTaskCenterStatus() {
        return taskCenterStatus_;
      }
      public Builder setTaskCenterStatus(boolean value) {
        bitField0_ |= 0x8L;
        taskCenterStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearTaskCenterStatus() {
        bitField0_ = (bitField0_ & ~0x8L);
        taskCenterStatus_ = false;
        onChanged();
        return this;
      }
      public boolean hasTaskCenterConfig() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public TaskCenterConfig getTaskCenterConfig() {
        return taskCenterConfig_Builder == null ? taskCenterConfig_ : taskCenterConfig_Builder.buildPartial();
      }
      public TaskCenterConfigOrBuilder getTaskCenterConfigOrBuilder() {
        return taskCenterConfig_Builder == null ? taskCenterConfig_ : taskCenterConfig_Builder;
      }
      public TaskCenterConfig.Builder getTaskCenterConfigBuilder() {
        bitField0_ |= 0x10L;
        onChanged();
        if (taskCenterConfig_Builder == null) {
          taskCenterConfig_Builder = taskCenterConfig_.toBuilder();
        }
        return taskCenterConfig_Builder;
      }
      public Builder setTaskCenterConfig(TaskCenterConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        taskCenterConfig_ = value;
        taskCenterConfig_Builder = null;
        bitField0_ |= 0x10L;
        onChanged();
        return this;
      }
      public Builder setTaskCenterConfig(TaskCenterConfig.Builder builderForValue) {
        return setTaskCenterConfig(builderForValue.build());
      }
      public Builder mergeTaskCenterConfig(TaskCenterConfig value) {
        TaskCenterConfig current = getTaskCenterConfig();
        if (hasTaskCenterConfig() && current != TaskCenterConfig.getDefaultInstance()) {
          value = TaskCenterConfig.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setTaskCenterConfig(value);
      }
      public Builder clearTaskCenterConfig() {
        taskCenterConfig_ = TaskCenterConfig.getDefaultInstance();
        taskCenterConfig_Builder = null;
        bitField0_ = (bitField0_ & ~0x10L);
        onChanged();
        return this;
      }
      public boolean hasTransparent() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public java.lang.String getTransparent() {
        java.lang.Object ref = transparent_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          transparent_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTransparentBytes() {
        java.lang.Object ref = transparent_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          transparent_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTransparent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder setTransparentBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        transparent_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparent() {
        bitField0_ = (bitField0_ & ~0x20L);
        transparent_ = getDefaultInstance().getTransparent();
        onChanged();
        return this;
      }
      public boolean hasAdTaskStatus() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public int getAdTaskStatus() {
        return adTaskStatus_;
      }
      public Builder setAdTaskStatus(int value) {
        bitField0_ |= 0x40L;
        adTaskStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdTaskStatus() {
        bitField0_ = (bitField0_ & ~0x40L);
        adTaskStatus_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new ActivityConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface AddCreditsResultOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasCredits();
    int getCredits();
  }
  public static final class AddCreditsResult extends com.google.protobuf.GeneratedMessage implements AddCreditsResultOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final AddCreditsResult defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int credits_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int CREDITS_FIELD_NUMBER = 1;

    private AddCreditsResult(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private AddCreditsResult(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static AddCreditsResult getDefaultInstance() {
      return defaultInstance;
    }

    public AddCreditsResult getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private AddCreditsResult(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              credits_ = input.readInt32();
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
      return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_AddCreditsResult_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_AddCreditsResult_fieldAccessorTable.ensureFieldAccessorsInitialized(AddCreditsResult.class, AddCreditsResult.Builder.class);
    }

    public static com.google.protobuf.Parser<AddCreditsResult> PARSER = new com.google.protobuf.AbstractParser<AddCreditsResult>() {
      public AddCreditsResult parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new AddCreditsResult(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<AddCreditsResult> getParserForType() {
      return PARSER;
    }

    public boolean hasCredits() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getCredits() {
      return credits_;
    }

    private void initFields() {
      credits_ = 0;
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
        output.writeInt32(1, credits_);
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, credits_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static AddCreditsResult parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AddCreditsResult parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AddCreditsResult parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AddCreditsResult parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AddCreditsResult parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AddCreditsResult parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AddCreditsResult parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AddCreditsResult parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AddCreditsResult parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AddCreditsResult parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(AddCreditsResult prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements AddCreditsResultOrBuilder {
      private long bitField0_;
      private int credits_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_AddCreditsResult_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_AddCreditsResult_fieldAccessorTable.ensureFieldAccessorsInitialized(AddCreditsResult.class, AddCreditsResult.Builder.class);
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
        credits_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbAwardsConfig.internal_static_com_heytap_mid_kit_common_network_pb_AddCreditsResult_descriptor;
      }
      public AddCreditsResult getDefaultInstanceForType() {
        return AddCreditsResult.getDefaultInstance();
      }
      public AddCreditsResult build() {
        AddCreditsResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public AddCreditsResult buildPartial() {
        AddCreditsResult result = new AddCreditsResult(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.credits_ = credits_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof AddCreditsResult) {
          return mergeFrom((AddCreditsResult) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(AddCreditsResult other) {
        if (other == AddCreditsResult.getDefaultInstance()) {
          return this;
        }
        if (other.hasCredits()) {
          setCredits(other.getCredits());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        AddCreditsResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (AddCreditsResult) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasCredits() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getCredits() {
        return credits_;
      }
      public Builder setCredits(int value) {
        bitField0_ |= 0x1L;
        credits_ = value;
        onChanged();
        return this;
      }
      public Builder clearCredits() {
        bitField0_ = (bitField0_ & ~0x1L);
        credits_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new AddCreditsResult(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_TaskConfig_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_TaskConfig_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsConfig_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsConfig_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_TaskCenterConfig_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_TaskCenterConfig_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_ActivityConfig_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_ActivityConfig_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_AddCreditsResult_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_AddCreditsResult_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\026pb_awards_config.proto\022$com.heytap.mid_kit.common" +
      ".network.pb\"U\012\012TaskConfig\022\016\012\006taskId\030\001" +
      " \001(\011\022\017\012\007credits\030\002 \001(\005\022\022\012" +
      "\012minCredits\030\003 \001(\005\022\022\012\012maxCredits\030" +
      "\004 \001(\005\"\266\003\012\021PlayCreditsConfig\022\032\012" +
      "\022shortVideoDuration\030\001 \001(\005\022\032\012\022smal" +
      "lVideoDuration\030\002 \001(\005\022\021\012\011startTime\030" +
      "\003 \001(\005\022\017\012\007endTime\030\004 \001(\005\022\027" +
      "\012\017shortVideoTimes\030\005 \001(\005\022\027\012\017sma" +
      "llVideoTimes\030\006 \001(\005\022J\012\020shortVideoConfig\030" +
      "\007 \003(\01320.com.heytap.mid_kit.common.network.pb.TaskCo" +
      "nfig\022J\012\020smallVideoConfig\030\010 \003(\01320.com.he" +
      "ytap.mid_kit.common.network.pb.TaskConfig\022\023\012\013act" +
      "ivityUrl\030\011 \001(\011\022\023\012\013guideSwitch\030\012" +
      " \001(\010\022\021\012\011iconImage\030\013 \001(\011\022\020" +
      "\012\010popImage\030\014 \001(\011\022\026\012\016guideStart" +
      "Time\030\015 \001(\005\022\024\012\014guideEndTime\030\016 \001" +
      "(\005\"\256\002\012\020TaskCenterConfig\022\012\012\002id\030" +
      "\001 \001(\005\022\013\012\003url\030\002 \001(\011\022\017\012" +
      "\007ruleUrl\030\003 \001(\011\022\015\012\005tasks\030\004 \003" +
      "(\011\022\022\012\012floatEntry\030\005 \001(\010\022\021\012" +
      "\011startTime\030\006 \001(\005\022\017\012\007endTime\030\007" +
      " \001(\005\022\021\012\011floatTips\030\010 \001(\011\022\027" +
      "\012\017floatTipsStatus\030\011 \001(\010\022\020\012\010tas" +
      "kList\030\012 \001(\011\022\027\012\017signPopUpStatus\030\013" +
      " \001(\010\022\026\012\016jumpButtonDesc\030\014 \001(\011\022" +
      "\025\012\015popupJumpType\030\015 \001(\011\022\020\012\010j" +
      "umpType\030\016 \001(\011\022\021\012\011jumpValue\030\017 \001" +
      "(\011\"\247\002\012\016ActivityConfig\022\017\012\007curTime" +
      "\030\001 \001(\003\022\031\012\021playCreditsStatus\030\002 " +
      "\001(\010\022R\012\021playCreditsConfig\030\003 \001(\01327." +
      "com.heytap.mid_kit.common.network.pb.PlayCreditsConfig\022\030" +
      "\012\020taskCenterStatus\030\004 \001(\010\022P\012\020taskC" +
      "enterConfig\030\005 \001(\01326.com.heytap.mid_kit.common.ne" +
      "twork.pb.TaskCenterConfig\022\023\012\013transparent\030\006" +
      " \001(\011\022\024\012\014adTaskStatus\030\007 \001(\005\"#\012" +
      "\020AddCreditsResult\022\017\012\007credits\030\001 \001(\005"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_mid_kit_common_network_pb_TaskConfig_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_mid_kit_common_network_pb_TaskConfig_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_TaskConfig_descriptor,
                new java.lang.String[] { "TaskId", "Credits", "MinCredits", "MaxCredits" });
            internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsConfig_descriptor = getDescriptor().getMessageTypes().get(1);
            internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsConfig_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_PlayCreditsConfig_descriptor,
                new java.lang.String[] { "ShortVideoDuration", "SmallVideoDuration", "StartTime", "EndTime", "ShortVideoTimes", "SmallVideoTimes", "ShortVideoConfig", "SmallVideoConfig", "ActivityUrl", "GuideSwitch", "IconImage", "PopImage", "GuideStartTime", "GuideEndTime" });
            internal_static_com_heytap_mid_kit_common_network_pb_TaskCenterConfig_descriptor = getDescriptor().getMessageTypes().get(2);
            internal_static_com_heytap_mid_kit_common_network_pb_TaskCenterConfig_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_TaskCenterConfig_descriptor,
                new java.lang.String[] { "Id", "Url", "RuleUrl", "Tasks", "FloatEntry", "StartTime", "EndTime", "FloatTips", "FloatTipsStatus", "TaskList", "SignPopUpStatus", "JumpButtonDesc", "PopupJumpType", "JumpType", "JumpValue" });
            internal_static_com_heytap_mid_kit_common_network_pb_ActivityConfig_descriptor = getDescriptor().getMessageTypes().get(3);
            internal_static_com_heytap_mid_kit_common_network_pb_ActivityConfig_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_ActivityConfig_descriptor,
                new java.lang.String[] { "CurTime", "PlayCreditsStatus", "PlayCreditsConfig", "TaskCenterStatus", "TaskCenterConfig", "Transparent", "AdTaskStatus" });
            internal_static_com_heytap_mid_kit_common_network_pb_AddCreditsResult_descriptor = getDescriptor().getMessageTypes().get(4);
            internal_static_com_heytap_mid_kit_common_network_pb_AddCreditsResult_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_AddCreditsResult_descriptor,
                new java.lang.String[] { "Credits" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {  }, assigner);
  }
}
