package com.heytap.mid_kit.common.network.pb;

// Protocol buffer classes for pb_awards_result.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbAwardsResult.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those the callers read, typed as the callers store them; numbers are in the order listed.
public final class PbAwardsResult {
  private PbAwardsResult() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface TaskOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    int getId();
    boolean hasTaskId();
    java.lang.String getTaskId();
    com.google.protobuf.ByteString getTaskIdBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString getTitleBytes();
    boolean hasDescription();
    java.lang.String getDescription();
    com.google.protobuf.ByteString getDescriptionBytes();
    boolean hasIcon();
    java.lang.String getIcon();
    com.google.protobuf.ByteString getIconBytes();
    boolean hasEventType();
    int getEventType();
    boolean hasCondition();
    int getCondition();
    boolean hasRewardType();
    int getRewardType();
    boolean hasCredits();
    int getCredits();
    boolean hasEffectAt();
    int getEffectAt();
    boolean hasExpireAt();
    int getExpireAt();
    boolean hasJumpType();
    java.lang.String getJumpType();
    com.google.protobuf.ByteString getJumpTypeBytes();
    boolean hasDeeplink();
    java.lang.String getDeeplink();
    com.google.protobuf.ByteString getDeeplinkBytes();
    boolean hasUndoneText();
    java.lang.String getUndoneText();
    com.google.protobuf.ByteString getUndoneTextBytes();
    boolean hasDoneText();
    java.lang.String getDoneText();
    com.google.protobuf.ByteString getDoneTextBytes();
    boolean hasGoText();
    java.lang.String getGoText();
    com.google.protobuf.ByteString getGoTextBytes();
    boolean hasDoneToast();
    java.lang.String getDoneToast();
    com.google.protobuf.ByteString getDoneToastBytes();
    boolean hasProgress();
    java.lang.String getProgress();
    com.google.protobuf.ByteString getProgressBytes();
    boolean hasDone();
    java.lang.String getDone();
    com.google.protobuf.ByteString getDoneBytes();
    boolean hasCategory();
    java.lang.String getCategory();
    com.google.protobuf.ByteString getCategoryBytes();
    boolean hasClassTag();
    java.lang.String getClassTag();
    com.google.protobuf.ByteString getClassTagBytes();
    boolean hasExt();
    java.lang.String getExt();
    com.google.protobuf.ByteString getExtBytes();
  }
  public static final class Task extends com.google.protobuf.GeneratedMessage implements TaskOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Task defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int id_;
    private java.lang.Object taskId_;
    private java.lang.Object title_;
    private java.lang.Object description_;
    private java.lang.Object icon_;
    private int eventType_;
    private int condition_;
    private int rewardType_;
    private int credits_;
    private int effectAt_;
    private int expireAt_;
    private java.lang.Object jumpType_;
    private java.lang.Object deeplink_;
    private java.lang.Object undoneText_;
    private java.lang.Object doneText_;
    private java.lang.Object goText_;
    private java.lang.Object doneToast_;
    private java.lang.Object progress_;
    private java.lang.Object done_;
    private java.lang.Object category_;
    private java.lang.Object classTag_;
    private java.lang.Object ext_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int TASK_ID_FIELD_NUMBER = 2;
    public static final int TITLE_FIELD_NUMBER = 3;
    public static final int DESCRIPTION_FIELD_NUMBER = 4;
    public static final int ICON_FIELD_NUMBER = 5;
    public static final int EVENT_TYPE_FIELD_NUMBER = 6;
    public static final int CONDITION_FIELD_NUMBER = 7;
    public static final int REWARD_TYPE_FIELD_NUMBER = 8;
    public static final int CREDITS_FIELD_NUMBER = 9;
    public static final int EFFECT_AT_FIELD_NUMBER = 10;
    public static final int EXPIRE_AT_FIELD_NUMBER = 11;
    public static final int JUMP_TYPE_FIELD_NUMBER = 12;
    public static final int DEEPLINK_FIELD_NUMBER = 13;
    public static final int UNDONE_TEXT_FIELD_NUMBER = 14;
    public static final int DONE_TEXT_FIELD_NUMBER = 15;
    public static final int GO_TEXT_FIELD_NUMBER = 16;
    public static final int DONE_TOAST_FIELD_NUMBER = 17;
    public static final int PROGRESS_FIELD_NUMBER = 18;
    public static final int DONE_FIELD_NUMBER = 19;
    public static final int CATEGORY_FIELD_NUMBER = 20;
    public static final int CLASS_TAG_FIELD_NUMBER = 21;
    public static final int EXT_FIELD_NUMBER = 22;

    private Task(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Task(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Task getDefaultInstance() {
      return defaultInstance;
    }

    public Task getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Task(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              taskId_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              title_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              description_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              icon_ = input.readBytes();
              break;
            }
            case 48: {
              bitField0_ |= 0x20L;
              eventType_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x40L;
              condition_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x80L;
              rewardType_ = input.readInt32();
              break;
            }
            case 72: {
              bitField0_ |= 0x100L;
              credits_ = input.readInt32();
              break;
            }
            case 80: {
              bitField0_ |= 0x200L;
              effectAt_ = input.readInt32();
              break;
            }
            case 88: {
              bitField0_ |= 0x400L;
              expireAt_ = input.readInt32();
              break;
            }
            case 98: {
              bitField0_ |= 0x800L;
              jumpType_ = input.readBytes();
              break;
            }
            case 106: {
              bitField0_ |= 0x1000L;
              deeplink_ = input.readBytes();
              break;
            }
            case 114: {
              bitField0_ |= 0x2000L;
              undoneText_ = input.readBytes();
              break;
            }
            case 122: {
              bitField0_ |= 0x4000L;
              doneText_ = input.readBytes();
              break;
            }
            case 130: {
              bitField0_ |= 0x8000L;
              goText_ = input.readBytes();
              break;
            }
            case 138: {
              bitField0_ |= 0x10000L;
              doneToast_ = input.readBytes();
              break;
            }
            case 146: {
              bitField0_ |= 0x20000L;
              progress_ = input.readBytes();
              break;
            }
            case 154: {
              bitField0_ |= 0x40000L;
              done_ = input.readBytes();
              break;
            }
            case 162: {
              bitField0_ |= 0x80000L;
              category_ = input.readBytes();
              break;
            }
            case 170: {
              bitField0_ |= 0x100000L;
              classTag_ = input.readBytes();
              break;
            }
            case 178: {
              bitField0_ |= 0x200000L;
              ext_ = input.readBytes();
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
      return PbAwardsResult.internal_static_com_heytap_mid_kit_common_network_pb_Task_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbAwardsResult.internal_static_com_heytap_mid_kit_common_network_pb_Task_fieldAccessorTable.ensureFieldAccessorsInitialized(Task.class, Task.Builder.class);
    }

    public static com.google.protobuf.Parser<Task> PARSER = new com.google.protobuf.AbstractParser<Task>() {
      public Task parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Task(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Task> getParserForType() {
      return PARSER;
    }

    public boolean hasId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getId() {
      return id_;
    }
    public boolean hasTaskId() {
      return ((bitField0_ & 0x2L) == 0x2L);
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
    public boolean hasTitle() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getTitle() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        title_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTitleBytes() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        title_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDescription() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public java.lang.String getDescription() {
      java.lang.Object ref = description_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        description_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDescriptionBytes() {
      java.lang.Object ref = description_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        description_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasIcon() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getIcon() {
      java.lang.Object ref = icon_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        icon_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getIconBytes() {
      java.lang.Object ref = icon_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        icon_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasEventType() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public int getEventType() {
      return eventType_;
    }
    public boolean hasCondition() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public int getCondition() {
      return condition_;
    }
    public boolean hasRewardType() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public int getRewardType() {
      return rewardType_;
    }
    public boolean hasCredits() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public int getCredits() {
      return credits_;
    }
    public boolean hasEffectAt() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public int getEffectAt() {
      return effectAt_;
    }
    public boolean hasExpireAt() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public int getExpireAt() {
      return expireAt_;
    }
    public boolean hasJumpType() {
      return ((bitField0_ & 0x800L) == 0x800L);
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
    public boolean hasDeeplink() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public java.lang.String getDeeplink() {
      java.lang.Object ref = deeplink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        deeplink_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDeeplinkBytes() {
      java.lang.Object ref = deeplink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        deeplink_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasUndoneText() {
      return ((bitField0_ & 0x2000L) == 0x2000L);
    }
    public java.lang.String getUndoneText() {
      java.lang.Object ref = undoneText_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        undoneText_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getUndoneTextBytes() {
      java.lang.Object ref = undoneText_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        undoneText_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDoneText() {
      return ((bitField0_ & 0x4000L) == 0x4000L);
    }
    public java.lang.String getDoneText() {
      java.lang.Object ref = doneText_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        doneText_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDoneTextBytes() {
      java.lang.Object ref = doneText_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        doneText_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasGoText() {
      return ((bitField0_ & 0x8000L) == 0x8000L);
    }
    public java.lang.String getGoText() {
      java.lang.Object ref = goText_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        goText_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getGoTextBytes() {
      java.lang.Object ref = goText_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        goText_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDoneToast() {
      return ((bitField0_ & 0x10000L) == 0x10000L);
    }
    public java.lang.String getDoneToast() {
      java.lang.Object ref = doneToast_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        doneToast_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDoneToastBytes() {
      java.lang.Object ref = doneToast_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        doneToast_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasProgress() {
      return ((bitField0_ & 0x20000L) == 0x20000L);
    }
    public java.lang.String getProgress() {
      java.lang.Object ref = progress_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        progress_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getProgressBytes() {
      java.lang.Object ref = progress_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        progress_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDone() {
      return ((bitField0_ & 0x40000L) == 0x40000L);
    }
    public java.lang.String getDone() {
      java.lang.Object ref = done_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        done_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDoneBytes() {
      java.lang.Object ref = done_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        done_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasCategory() {
      return ((bitField0_ & 0x80000L) == 0x80000L);
    }
    public java.lang.String getCategory() {
      java.lang.Object ref = category_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        category_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getCategoryBytes() {
      java.lang.Object ref = category_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        category_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasClassTag() {
      return ((bitField0_ & 0x100000L) == 0x100000L);
    }
    public java.lang.String getClassTag() {
      java.lang.Object ref = classTag_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        classTag_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getClassTagBytes() {
      java.lang.Object ref = classTag_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        classTag_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasExt() {
      return ((bitField0_ & 0x200000L) == 0x200000L);
    }
    public java.lang.String getExt() {
      java.lang.Object ref = ext_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        ext_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getExtBytes() {
      java.lang.Object ref = ext_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        ext_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      id_ = 0;
      taskId_ = "";
      title_ = "";
      description_ = "";
      icon_ = "";
      eventType_ = 0;
      condition_ = 0;
      rewardType_ = 0;
      credits_ = 0;
      effectAt_ = 0;
      expireAt_ = 0;
      jumpType_ = "";
      deeplink_ = "";
      undoneText_ = "";
      doneText_ = "";
      goText_ = "";
      doneToast_ = "";
      progress_ = "";
      done_ = "";
      category_ = "";
      classTag_ = "";
      ext_ = "";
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
        output.writeBytes(2, getTaskIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getTitleBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getDescriptionBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getIconBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeInt32(6, eventType_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeInt32(7, condition_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeInt32(8, rewardType_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeInt32(9, credits_);
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeInt32(10, effectAt_);
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeInt32(11, expireAt_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeBytes(12, getJumpTypeBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeBytes(13, getDeeplinkBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        output.writeBytes(14, getUndoneTextBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        output.writeBytes(15, getDoneTextBytes());
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        output.writeBytes(16, getGoTextBytes());
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        output.writeBytes(17, getDoneToastBytes());
      }
      if (((bitField0_ & 0x20000L) == 0x20000L)) {
        output.writeBytes(18, getProgressBytes());
      }
      if (((bitField0_ & 0x40000L) == 0x40000L)) {
        output.writeBytes(19, getDoneBytes());
      }
      if (((bitField0_ & 0x80000L) == 0x80000L)) {
        output.writeBytes(20, getCategoryBytes());
      }
      if (((bitField0_ & 0x100000L) == 0x100000L)) {
        output.writeBytes(21, getClassTagBytes());
      }
      if (((bitField0_ & 0x200000L) == 0x200000L)) {
        output.writeBytes(22, getExtBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getTaskIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getTitleBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getDescriptionBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getIconBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, eventType_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, condition_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(8, rewardType_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(9, credits_);
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(10, effectAt_);
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(11, expireAt_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(12, getJumpTypeBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(13, getDeeplinkBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(14, getUndoneTextBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(15, getDoneTextBytes());
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(16, getGoTextBytes());
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(17, getDoneToastBytes());
      }
      if (((bitField0_ & 0x20000L) == 0x20000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(18, getProgressBytes());
      }
      if (((bitField0_ & 0x40000L) == 0x40000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(19, getDoneBytes());
      }
      if (((bitField0_ & 0x80000L) == 0x80000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(20, getCategoryBytes());
      }
      if (((bitField0_ & 0x100000L) == 0x100000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(21, getClassTagBytes());
      }
      if (((bitField0_ & 0x200000L) == 0x200000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(22, getExtBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Task parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Task parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Task parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Task parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Task parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Task parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Task parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Task parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Task parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Task parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Task prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements TaskOrBuilder {
      private long bitField0_;
      private int id_;
      private java.lang.Object taskId_ = "";
      private java.lang.Object title_ = "";
      private java.lang.Object description_ = "";
      private java.lang.Object icon_ = "";
      private int eventType_;
      private int condition_;
      private int rewardType_;
      private int credits_;
      private int effectAt_;
      private int expireAt_;
      private java.lang.Object jumpType_ = "";
      private java.lang.Object deeplink_ = "";
      private java.lang.Object undoneText_ = "";
      private java.lang.Object doneText_ = "";
      private java.lang.Object goText_ = "";
      private java.lang.Object doneToast_ = "";
      private java.lang.Object progress_ = "";
      private java.lang.Object done_ = "";
      private java.lang.Object category_ = "";
      private java.lang.Object classTag_ = "";
      private java.lang.Object ext_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbAwardsResult.internal_static_com_heytap_mid_kit_common_network_pb_Task_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbAwardsResult.internal_static_com_heytap_mid_kit_common_network_pb_Task_fieldAccessorTable.ensureFieldAccessorsInitialized(Task.class, Task.Builder.class);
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
        taskId_ = "";
        title_ = "";
        description_ = "";
        icon_ = "";
        eventType_ = 0;
        condition_ = 0;
        rewardType_ = 0;
        credits_ = 0;
        effectAt_ = 0;
        expireAt_ = 0;
        jumpType_ = "";
        deeplink_ = "";
        undoneText_ = "";
        doneText_ = "";
        goText_ = "";
        doneToast_ = "";
        progress_ = "";
        done_ = "";
        category_ = "";
        classTag_ = "";
        ext_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbAwardsResult.internal_static_com_heytap_mid_kit_common_network_pb_Task_descriptor;
      }
      public Task getDefaultInstanceForType() {
        return Task.getDefaultInstance();
      }
      public Task build() {
        Task result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Task buildPartial() {
        Task result = new Task(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.taskId_ = taskId_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.description_ = description_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.icon_ = icon_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.eventType_ = eventType_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.condition_ = condition_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.rewardType_ = rewardType_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.credits_ = credits_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.effectAt_ = effectAt_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.expireAt_ = expireAt_;
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.jumpType_ = jumpType_;
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.deeplink_ = deeplink_;
        if (((from_bitField0_ & 0x2000L) == 0x2000L)) {
          to_bitField0_ |= 0x2000L;
        }
        result.undoneText_ = undoneText_;
        if (((from_bitField0_ & 0x4000L) == 0x4000L)) {
          to_bitField0_ |= 0x4000L;
        }
        result.doneText_ = doneText_;
        if (((from_bitField0_ & 0x8000L) == 0x8000L)) {
          to_bitField0_ |= 0x8000L;
        }
        result.goText_ = goText_;
        if (((from_bitField0_ & 0x10000L) == 0x10000L)) {
          to_bitField0_ |= 0x10000L;
        }
        result.doneToast_ = doneToast_;
        if (((from_bitField0_ & 0x20000L) == 0x20000L)) {
          to_bitField0_ |= 0x20000L;
        }
        result.progress_ = progress_;
        if (((from_bitField0_ & 0x40000L) == 0x40000L)) {
          to_bitField0_ |= 0x40000L;
        }
        result.done_ = done_;
        if (((from_bitField0_ & 0x80000L) == 0x80000L)) {
          to_bitField0_ |= 0x80000L;
        }
        result.category_ = category_;
        if (((from_bitField0_ & 0x100000L) == 0x100000L)) {
          to_bitField0_ |= 0x100000L;
        }
        result.classTag_ = classTag_;
        if (((from_bitField0_ & 0x200000L) == 0x200000L)) {
          to_bitField0_ |= 0x200000L;
        }
        result.ext_ = ext_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Task) {
          return mergeFrom((Task) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Task other) {
        if (other == Task.getDefaultInstance()) {
          return this;
        }
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasTaskId()) {
          bitField0_ |= 0x2L;
          taskId_ = other.taskId_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x4L;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasDescription()) {
          bitField0_ |= 0x8L;
          description_ = other.description_;
          onChanged();
        }
        if (other.hasIcon()) {
          bitField0_ |= 0x10L;
          icon_ = other.icon_;
          onChanged();
        }
        if (other.hasEventType()) {
          setEventType(other.getEventType());
        }
        if (other.hasCondition()) {
          setCondition(other.getCondition());
        }
        if (other.hasRewardType()) {
          setRewardType(other.getRewardType());
        }
        if (other.hasCredits()) {
          setCredits(other.getCredits());
        }
        if (other.hasEffectAt()) {
          setEffectAt(other.getEffectAt());
        }
        if (other.hasExpireAt()) {
          setExpireAt(other.getExpireAt());
        }
        if (other.hasJumpType()) {
          bitField0_ |= 0x800L;
          jumpType_ = other.jumpType_;
          onChanged();
        }
        if (other.hasDeeplink()) {
          bitField0_ |= 0x1000L;
          deeplink_ = other.deeplink_;
          onChanged();
        }
        if (other.hasUndoneText()) {
          bitField0_ |= 0x2000L;
          undoneText_ = other.undoneText_;
          onChanged();
        }
        if (other.hasDoneText()) {
          bitField0_ |= 0x4000L;
          doneText_ = other.doneText_;
          onChanged();
        }
        if (other.hasGoText()) {
          bitField0_ |= 0x8000L;
          goText_ = other.goText_;
          onChanged();
        }
        if (other.hasDoneToast()) {
          bitField0_ |= 0x10000L;
          doneToast_ = other.doneToast_;
          onChanged();
        }
        if (other.hasProgress()) {
          bitField0_ |= 0x20000L;
          progress_ = other.progress_;
          onChanged();
        }
        if (other.hasDone()) {
          bitField0_ |= 0x40000L;
          done_ = other.done_;
          onChanged();
        }
        if (other.hasCategory()) {
          bitField0_ |= 0x80000L;
          category_ = other.category_;
          onChanged();
        }
        if (other.hasClassTag()) {
          bitField0_ |= 0x100000L;
          classTag_ = other.classTag_;
          onChanged();
        }
        if (other.hasExt()) {
          bitField0_ |= 0x200000L;
          ext_ = other.ext_;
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
        Task parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Task) e.getUnfinishedMessage();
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
      public boolean hasTaskId() {
        return ((bitField0_ & 0x2L) == 0x2L);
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
        bitField0_ |= 0x2L;
        taskId_ = value;
        onChanged();
        return this;
      }
      public Builder setTaskIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        taskId_ = value;
        onChanged();
        return this;
      }
      public Builder clearTaskId() {
        bitField0_ = (bitField0_ & ~0x2L);
        taskId_ = getDefaultInstance().getTaskId();
        onChanged();
        return this;
      }
      public boolean hasTitle() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getTitle() {
        java.lang.Object ref = title_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          title_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTitleBytes() {
        java.lang.Object ref = title_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          title_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTitle(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        title_ = value;
        onChanged();
        return this;
      }
      public Builder setTitleBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        title_ = value;
        onChanged();
        return this;
      }
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x4L);
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }
      public boolean hasDescription() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public java.lang.String getDescription() {
        java.lang.Object ref = description_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          description_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDescriptionBytes() {
        java.lang.Object ref = description_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          description_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDescription(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        description_ = value;
        onChanged();
        return this;
      }
      public Builder setDescriptionBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        description_ = value;
        onChanged();
        return this;
      }
      public Builder clearDescription() {
        bitField0_ = (bitField0_ & ~0x8L);
        description_ = getDefaultInstance().getDescription();
        onChanged();
        return this;
      }
      public boolean hasIcon() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getIcon() {
        java.lang.Object ref = icon_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          icon_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getIconBytes() {
        java.lang.Object ref = icon_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          icon_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setIcon(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        icon_ = value;
        onChanged();
        return this;
      }
      public Builder setIconBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        icon_ = value;
        onChanged();
        return this;
      }
      public Builder clearIcon() {
        bitField0_ = (bitField0_ & ~0x10L);
        icon_ = getDefaultInstance().getIcon();
        onChanged();
        return this;
      }
      public boolean hasEventType() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public int getEventType() {
        return eventType_;
      }
      public Builder setEventType(int value) {
        bitField0_ |= 0x20L;
        eventType_ = value;
        onChanged();
        return this;
      }
      public Builder clearEventType() {
        bitField0_ = (bitField0_ & ~0x20L);
        eventType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasCondition() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public int getCondition() {
        return condition_;
      }
      public Builder setCondition(int value) {
        bitField0_ |= 0x40L;
        condition_ = value;
        onChanged();
        return this;
      }
      public Builder clearCondition() {
        bitField0_ = (bitField0_ & ~0x40L);
        condition_ = 0;
        onChanged();
        return this;
      }
      public boolean hasRewardType() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public int getRewardType() {
        return rewardType_;
      }
      public Builder setRewardType(int value) {
        bitField0_ |= 0x80L;
        rewardType_ = value;
        onChanged();
        return this;
      }
      public Builder clearRewardType() {
        bitField0_ = (bitField0_ & ~0x80L);
        rewardType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasCredits() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public int getCredits() {
        return credits_;
      }
      public Builder setCredits(int value) {
        bitField0_ |= 0x100L;
        credits_ = value;
        onChanged();
        return this;
      }
      public Builder clearCredits() {
        bitField0_ = (bitField0_ & ~0x100L);
        credits_ = 0;
        onChanged();
        return this;
      }
      public boolean hasEffectAt() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public int getEffectAt() {
        return effectAt_;
      }
      public Builder setEffectAt(int value) {
        bitField0_ |= 0x200L;
        effectAt_ = value;
        onChanged();
        return this;
      }
      public Builder clearEffectAt() {
        bitField0_ = (bitField0_ & ~0x200L);
        effectAt_ = 0;
        onChanged();
        return this;
      }
      public boolean hasExpireAt() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public int getExpireAt() {
        return expireAt_;
      }
      public Builder setExpireAt(int value) {
        bitField0_ |= 0x400L;
        expireAt_ = value;
        onChanged();
        return this;
      }
      public Builder clearExpireAt() {
        bitField0_ = (bitField0_ & ~0x400L);
        expireAt_ = 0;
        onChanged();
        return this;
      }
      public boolean hasJumpType() {
        return ((bitField0_ & 0x800L) == 0x800L);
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
        bitField0_ |= 0x800L;
        jumpType_ = value;
        onChanged();
        return this;
      }
      public Builder setJumpTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        jumpType_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpType() {
        bitField0_ = (bitField0_ & ~0x800L);
        jumpType_ = getDefaultInstance().getJumpType();
        onChanged();
        return this;
      }
      public boolean hasDeeplink() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public java.lang.String getDeeplink() {
        java.lang.Object ref = deeplink_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          deeplink_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDeeplinkBytes() {
        java.lang.Object ref = deeplink_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          deeplink_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDeeplink(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        deeplink_ = value;
        onChanged();
        return this;
      }
      public Builder setDeeplinkBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        deeplink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeeplink() {
        bitField0_ = (bitField0_ & ~0x1000L);
        deeplink_ = getDefaultInstance().getDeeplink();
        onChanged();
        return this;
      }
      public boolean hasUndoneText() {
        return ((bitField0_ & 0x2000L) == 0x2000L);
      }
      public java.lang.String getUndoneText() {
        java.lang.Object ref = undoneText_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          undoneText_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getUndoneTextBytes() {
        java.lang.Object ref = undoneText_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          undoneText_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setUndoneText(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        undoneText_ = value;
        onChanged();
        return this;
      }
      public Builder setUndoneTextBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        undoneText_ = value;
        onChanged();
        return this;
      }
      public Builder clearUndoneText() {
        bitField0_ = (bitField0_ & ~0x2000L);
        undoneText_ = getDefaultInstance().getUndoneText();
        onChanged();
        return this;
      }
      public boolean hasDoneText() {
        return ((bitField0_ & 0x4000L) == 0x4000L);
      }
      public java.lang.String getDoneText() {
        java.lang.Object ref = doneText_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          doneText_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDoneTextBytes() {
        java.lang.Object ref = doneText_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          doneText_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDoneText(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4000L;
        doneText_ = value;
        onChanged();
        return this;
      }
      public Builder setDoneTextBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4000L;
        doneText_ = value;
        onChanged();
        return this;
      }
      public Builder clearDoneText() {
        bitField0_ = (bitField0_ & ~0x4000L);
        doneText_ = getDefaultInstance().getDoneText();
        onChanged();
        return this;
      }
      public boolean hasGoText() {
        return ((bitField0_ & 0x8000L) == 0x8000L);
      }
      public java.lang.String getGoText() {
        java.lang.Object ref = goText_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          goText_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getGoTextBytes() {
        java.lang.Object ref = goText_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          goText_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setGoText(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000L;
        goText_ = value;
        onChanged();
        return this;
      }
      public Builder setGoTextBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000L;
        goText_ = value;
        onChanged();
        return this;
      }
      public Builder clearGoText() {
        bitField0_ = (bitField0_ & ~0x8000L);
        goText_ = getDefaultInstance().getGoText();
        onChanged();
        return this;
      }
      public boolean hasDoneToast() {
        return ((bitField0_ & 0x10000L) == 0x10000L);
      }
      public java.lang.String getDoneToast() {
        java.lang.Object ref = doneToast_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          doneToast_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDoneToastBytes() {
        java.lang.Object ref = doneToast_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          doneToast_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDoneToast(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000L;
        doneToast_ = value;
        onChanged();
        return this;
      }
      public Builder setDoneToastBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000L;
        doneToast_ = value;
        onChanged();
        return this;
      }
      public Builder clearDoneToast() {
        bitField0_ = (bitField0_ & ~0x10000L);
        doneToast_ = getDefaultInstance().getDoneToast();
        onChanged();
        return this;
      }
      public boolean hasProgress() {
        return ((bitField0_ & 0x20000L) == 0x20000L);
      }
      public java.lang.String getProgress() {
        java.lang.Object ref = progress_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          progress_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getProgressBytes() {
        java.lang.Object ref = progress_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          progress_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setProgress(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20000L;
        progress_ = value;
        onChanged();
        return this;
      }
      public Builder setProgressBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20000L;
        progress_ = value;
        onChanged();
        return this;
      }
      public Builder clearProgress() {
        bitField0_ = (bitField0_ & ~0x20000L);
        progress_ = getDefaultInstance().getProgress();
        onChanged();
        return this;
      }
      public boolean hasDone() {
        return ((bitField0_ & 0x40000L) == 0x40000L);
      }
      public java.lang.String getDone() {
        java.lang.Object ref = done_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          done_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDoneBytes() {
        java.lang.Object ref = done_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          done_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDone(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40000L;
        done_ = value;
        onChanged();
        return this;
      }
      public Builder setDoneBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40000L;
        done_ = value;
        onChanged();
        return this;
      }
      public Builder clearDone() {
        bitField0_ = (bitField0_ & ~0x40000L);
        done_ = getDefaultInstance().getDone();
        onChanged();
        return this;
      }
      public boolean hasCategory() {
        return ((bitField0_ & 0x80000L) == 0x80000L);
      }
      public java.lang.String getCategory() {
        java.lang.Object ref = category_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          category_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getCategoryBytes() {
        java.lang.Object ref = category_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          category_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setCategory(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80000L;
        category_ = value;
        onChanged();
        return this;
      }
      public Builder setCategoryBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80000L;
        category_ = value;
        onChanged();
        return this;
      }
      public Builder clearCategory() {
        bitField0_ = (bitField0_ & ~0x80000L);
        category_ = getDefaultInstance().getCategory();
        onChanged();
        return this;
      }
      public boolean hasClassTag() {
        return ((bitField0_ & 0x100000L) == 0x100000L);
      }
      public java.lang.String getClassTag() {
        java.lang.Object ref = classTag_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          classTag_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getClassTagBytes() {
        java.lang.Object ref = classTag_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          classTag_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setClassTag(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100000L;
        classTag_ = value;
        onChanged();
        return this;
      }
      public Builder setClassTagBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100000L;
        classTag_ = value;
        onChanged();
        return this;
      }
      public Builder clearClassTag() {
        bitField0_ = (bitField0_ & ~0x100000L);
        classTag_ = getDefaultInstance().getClassTag();
        onChanged();
        return this;
      }
      public boolean hasExt() {
        return ((bitField0_ & 0x200000L) == 0x200000L);
      }
      public java.lang.String getExt() {
        java.lang.Object ref = ext_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          ext_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getExtBytes() {
        java.lang.Object ref = ext_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          ext_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setExt(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200000L;
        ext_ = value;
        onChanged();
        return this;
      }
      public Builder setExtBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200000L;
        ext_ = value;
        onChanged();
        return this;
      }
      public Builder clearExt() {
        bitField0_ = (bitField0_ & ~0x200000L);
        ext_ = getDefaultInstance().getExt();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Task(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Task_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Task_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\026pb_awards_result.proto\022$com.heytap.mid_kit.common" +
      ".network.pb\"\201\003\012\004Task\022\012\012\002id\030\001 " +
      "\001(\005\022\016\012\006taskId\030\002 \001(\011\022\015\012" +
      "\005title\030\003 \001(\011\022\023\012\013description\030\004" +
      " \001(\011\022\014\012\004icon\030\005 \001(\011\022\021\012" +
      "\011eventType\030\006 \001(\005\022\021\012\011condition\030" +
      "\007 \001(\005\022\022\012\012rewardType\030\010 \001(\005\022" +
      "\017\012\007credits\030\011 \001(\005\022\020\012\010effectA" +
      "t\030\012 \001(\005\022\020\012\010expireAt\030\013 \001(\005" +
      "\022\020\012\010jumpType\030\014 \001(\011\022\020\012\010de" +
      "eplink\030\015 \001(\011\022\022\012\012undoneText\030\016 \001" +
      "(\011\022\020\012\010doneText\030\017 \001(\011\022\016\012\006" +
      "goText\030\020 \001(\011\022\021\012\011doneToast\030\021 \001" +
      "(\011\022\020\012\010progress\030\022 \001(\011\022\014\012\004" +
      "done\030\023 \001(\011\022\020\012\010category\030\024 \001(" +
      "\011\022\020\012\010classTag\030\025 \001(\011\022\013\012\003" +
      "ext\030\026 \001(\011"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_mid_kit_common_network_pb_Task_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_mid_kit_common_network_pb_Task_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Task_descriptor,
                new java.lang.String[] { "Id", "TaskId", "Title", "Description", "Icon", "EventType", "Condition", "RewardType", "Credits", "EffectAt", "ExpireAt", "JumpType", "Deeplink", "UndoneText", "DoneText", "GoText", "DoneToast", "Progress", "Done", "Category", "ClassTag", "Ext" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {  }, assigner);
  }
}
