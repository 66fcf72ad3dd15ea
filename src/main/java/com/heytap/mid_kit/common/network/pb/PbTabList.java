package com.heytap.mid_kit.common.network.pb;

// Protocol buffer classes for pb_tab_list.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbTabList.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those the callers read, typed as the callers store them; numbers are in the order listed.
public final class PbTabList {
  private PbTabList() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface BaseTabOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasEntryId();
    java.lang.String getEntryId();
    com.google.protobuf.ByteString getEntryIdBytes();
    boolean hasEntryName();
    java.lang.String getEntryName();
    com.google.protobuf.ByteString getEntryNameBytes();
    boolean hasEntryPicUrl();
    java.lang.String getEntryPicUrl();
    com.google.protobuf.ByteString getEntryPicUrlBytes();
    boolean hasEntryType();
    java.lang.String getEntryType();
    com.google.protobuf.ByteString getEntryTypeBytes();
    boolean hasEntryValue();
    java.lang.String getEntryValue();
    com.google.protobuf.ByteString getEntryValueBytes();
    boolean hasOrder();
    int getOrder();
    boolean hasStartTime();
    long getStartTime();
    boolean hasEndTime();
    long getEndTime();
    boolean hasUnfocusPicUrl();
    java.lang.String getUnfocusPicUrl();
    com.google.protobuf.ByteString getUnfocusPicUrlBytes();
    boolean hasTransparnetPicUrl();
    java.lang.String getTransparnetPicUrl();
    com.google.protobuf.ByteString getTransparnetPicUrlBytes();
    boolean hasShowBubble();
    int getShowBubble();
    boolean hasBubbleCopywriting();
    java.lang.String getBubbleCopywriting();
    com.google.protobuf.ByteString getBubbleCopywritingBytes();
    boolean hasEntryDplValue();
    java.lang.String getEntryDplValue();
    com.google.protobuf.ByteString getEntryDplValueBytes();
    boolean hasBubblePicUrl();
    java.lang.String getBubblePicUrl();
    com.google.protobuf.ByteString getBubblePicUrlBytes();
    boolean hasBubbleShowMax();
    int getBubbleShowMax();
    boolean hasRedDot();
    int getRedDot();
    boolean hasBrightDynamicPic();
    java.lang.String getBrightDynamicPic();
    com.google.protobuf.ByteString getBrightDynamicPicBytes();
    boolean hasBrightDynamicPicHash();
    java.lang.String getBrightDynamicPicHash();
    com.google.protobuf.ByteString getBrightDynamicPicHashBytes();
    boolean hasDarkDynamicPic();
    java.lang.String getDarkDynamicPic();
    com.google.protobuf.ByteString getDarkDynamicPicBytes();
    boolean hasDarkDynamicPicHash();
    java.lang.String getDarkDynamicPicHash();
    com.google.protobuf.ByteString getDarkDynamicPicHashBytes();
    boolean hasExt();
    java.lang.String getExt();
    com.google.protobuf.ByteString getExtBytes();
    boolean hasPageId();
    java.lang.String getPageId();
    com.google.protobuf.ByteString getPageIdBytes();
    boolean hasBackgroundColorScheme();
    boolean getBackgroundColorScheme();
    boolean hasPlacingStyle();
    int getPlacingStyle();
    boolean hasDarkPicUrl();
    java.lang.String getDarkPicUrl();
    com.google.protobuf.ByteString getDarkPicUrlBytes();
    boolean hasDarkUnfocusPicUrl();
    java.lang.String getDarkUnfocusPicUrl();
    com.google.protobuf.ByteString getDarkUnfocusPicUrlBytes();
  }
  public static final class BaseTab extends com.google.protobuf.GeneratedMessage implements BaseTabOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final BaseTab defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object entryId_;
    private java.lang.Object entryName_;
    private java.lang.Object entryPicUrl_;
    private java.lang.Object entryType_;
    private java.lang.Object entryValue_;
    private int order_;
    private long startTime_;
    private long endTime_;
    private java.lang.Object unfocusPicUrl_;
    private java.lang.Object transparnetPicUrl_;
    private int showBubble_;
    private java.lang.Object bubbleCopywriting_;
    private java.lang.Object entryDplValue_;
    private java.lang.Object bubblePicUrl_;
    private int bubbleShowMax_;
    private int redDot_;
    private java.lang.Object brightDynamicPic_;
    private java.lang.Object brightDynamicPicHash_;
    private java.lang.Object darkDynamicPic_;
    private java.lang.Object darkDynamicPicHash_;
    private java.lang.Object ext_;
    private java.lang.Object pageId_;
    private boolean backgroundColorScheme_;
    private int placingStyle_;
    private java.lang.Object darkPicUrl_;
    private java.lang.Object darkUnfocusPicUrl_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ENTRY_ID_FIELD_NUMBER = 1;
    public static final int ENTRY_NAME_FIELD_NUMBER = 2;
    public static final int ENTRY_PIC_URL_FIELD_NUMBER = 3;
    public static final int ENTRY_TYPE_FIELD_NUMBER = 4;
    public static final int ENTRY_VALUE_FIELD_NUMBER = 5;
    public static final int ORDER_FIELD_NUMBER = 6;
    public static final int START_TIME_FIELD_NUMBER = 7;
    public static final int END_TIME_FIELD_NUMBER = 8;
    public static final int UNFOCUS_PIC_URL_FIELD_NUMBER = 9;
    public static final int TRANSPARNET_PIC_URL_FIELD_NUMBER = 10;
    public static final int SHOW_BUBBLE_FIELD_NUMBER = 11;
    public static final int BUBBLE_COPYWRITING_FIELD_NUMBER = 12;
    public static final int ENTRY_DPL_VALUE_FIELD_NUMBER = 13;
    public static final int BUBBLE_PIC_URL_FIELD_NUMBER = 14;
    public static final int BUBBLE_SHOW_MAX_FIELD_NUMBER = 15;
    public static final int RED_DOT_FIELD_NUMBER = 16;
    public static final int BRIGHT_DYNAMIC_PIC_FIELD_NUMBER = 17;
    public static final int BRIGHT_DYNAMIC_PIC_HASH_FIELD_NUMBER = 18;
    public static final int DARK_DYNAMIC_PIC_FIELD_NUMBER = 19;
    public static final int DARK_DYNAMIC_PIC_HASH_FIELD_NUMBER = 20;
    public static final int EXT_FIELD_NUMBER = 21;
    public static final int PAGE_ID_FIELD_NUMBER = 22;
    public static final int BACKGROUND_COLOR_SCHEME_FIELD_NUMBER = 23;
    public static final int PLACING_STYLE_FIELD_NUMBER = 24;
    public static final int DARK_PIC_URL_FIELD_NUMBER = 25;
    public static final int DARK_UNFOCUS_PIC_URL_FIELD_NUMBER = 26;

    private BaseTab(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private BaseTab(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static BaseTab getDefaultInstance() {
      return defaultInstance;
    }

    public BaseTab getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private BaseTab(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              entryId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              entryName_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              entryPicUrl_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x8L;
              entryType_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              entryValue_ = input.readBytes();
              break;
            }
            case 48: {
              bitField0_ |= 0x20L;
              order_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x40L;
              startTime_ = input.readInt64();
              break;
            }
            case 64: {
              bitField0_ |= 0x80L;
              endTime_ = input.readInt64();
              break;
            }
            case 74: {
              bitField0_ |= 0x100L;
              unfocusPicUrl_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x200L;
              transparnetPicUrl_ = input.readBytes();
              break;
            }
            case 88: {
              bitField0_ |= 0x400L;
              showBubble_ = input.readInt32();
              break;
            }
            case 98: {
              bitField0_ |= 0x800L;
              bubbleCopywriting_ = input.readBytes();
              break;
            }
            case 106: {
              bitField0_ |= 0x1000L;
              entryDplValue_ = input.readBytes();
              break;
            }
            case 114: {
              bitField0_ |= 0x2000L;
              bubblePicUrl_ = input.readBytes();
              break;
            }
            case 120: {
              bitField0_ |= 0x4000L;
              bubbleShowMax_ = input.readInt32();
              break;
            }
            case 128: {
              bitField0_ |= 0x8000L;
              redDot_ = input.readInt32();
              break;
            }
            case 138: {
              bitField0_ |= 0x10000L;
              brightDynamicPic_ = input.readBytes();
              break;
            }
            case 146: {
              bitField0_ |= 0x20000L;
              brightDynamicPicHash_ = input.readBytes();
              break;
            }
            case 154: {
              bitField0_ |= 0x40000L;
              darkDynamicPic_ = input.readBytes();
              break;
            }
            case 162: {
              bitField0_ |= 0x80000L;
              darkDynamicPicHash_ = input.readBytes();
              break;
            }
            case 170: {
              bitField0_ |= 0x100000L;
              ext_ = input.readBytes();
              break;
            }
            case 178: {
              bitField0_ |= 0x200000L;
              pageId_ = input.readBytes();
              break;
            }
            case 184: {
              bitField0_ |= 0x400000L;
              backgroundColorScheme_ = input.readBool();
              break;
            }
            case 192: {
              bitField0_ |= 0x800000L;
              placingStyle_ = input.readInt32();
              break;
            }
            case 202: {
              bitField0_ |= 0x1000000L;
              darkPicUrl_ = input.readBytes();
              break;
            }
            case 210: {
              bitField0_ |= 0x2000000L;
              darkUnfocusPicUrl_ = input.readBytes();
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
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_BaseTab_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_BaseTab_fieldAccessorTable.ensureFieldAccessorsInitialized(BaseTab.class, BaseTab.Builder.class);
    }

    public static com.google.protobuf.Parser<BaseTab> PARSER = new com.google.protobuf.AbstractParser<BaseTab>() {
      public BaseTab parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new BaseTab(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<BaseTab> getParserForType() {
      return PARSER;
    }

    public boolean hasEntryId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getEntryId() {
      java.lang.Object ref = entryId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        entryId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getEntryIdBytes() {
      java.lang.Object ref = entryId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        entryId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasEntryName() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getEntryName() {
      java.lang.Object ref = entryName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        entryName_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getEntryNameBytes() {
      java.lang.Object ref = entryName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        entryName_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasEntryPicUrl() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getEntryPicUrl() {
      java.lang.Object ref = entryPicUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        entryPicUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getEntryPicUrlBytes() {
      java.lang.Object ref = entryPicUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        entryPicUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasEntryType() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public java.lang.String getEntryType() {
      java.lang.Object ref = entryType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        entryType_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getEntryTypeBytes() {
      java.lang.Object ref = entryType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        entryType_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasEntryValue() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getEntryValue() {
      java.lang.Object ref = entryValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        entryValue_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getEntryValueBytes() {
      java.lang.Object ref = entryValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        entryValue_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasOrder() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public int getOrder() {
      return order_;
    }
    public boolean hasStartTime() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public long getStartTime() {
      return startTime_;
    }
    public boolean hasEndTime() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public long getEndTime() {
      return endTime_;
    }
    public boolean hasUnfocusPicUrl() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public java.lang.String getUnfocusPicUrl() {
      java.lang.Object ref = unfocusPicUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        unfocusPicUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getUnfocusPicUrlBytes() {
      java.lang.Object ref = unfocusPicUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        unfocusPicUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTransparnetPicUrl() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public java.lang.String getTransparnetPicUrl() {
      java.lang.Object ref = transparnetPicUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        transparnetPicUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTransparnetPicUrlBytes() {
      java.lang.Object ref = transparnetPicUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        transparnetPicUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasShowBubble() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public int getShowBubble() {
      return showBubble_;
    }
    public boolean hasBubbleCopywriting() {
      return ((bitField0_ & 0x800L) == 0x800L);
    }
    public java.lang.String getBubbleCopywriting() {
      java.lang.Object ref = bubbleCopywriting_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        bubbleCopywriting_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getBubbleCopywritingBytes() {
      java.lang.Object ref = bubbleCopywriting_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        bubbleCopywriting_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasEntryDplValue() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public java.lang.String getEntryDplValue() {
      java.lang.Object ref = entryDplValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        entryDplValue_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getEntryDplValueBytes() {
      java.lang.Object ref = entryDplValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        entryDplValue_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasBubblePicUrl() {
      return ((bitField0_ & 0x2000L) == 0x2000L);
    }
    public java.lang.String getBubblePicUrl() {
      java.lang.Object ref = bubblePicUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        bubblePicUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getBubblePicUrlBytes() {
      java.lang.Object ref = bubblePicUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        bubblePicUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasBubbleShowMax() {
      return ((bitField0_ & 0x4000L) == 0x4000L);
    }
    public int getBubbleShowMax() {
      return bubbleShowMax_;
    }
    public boolean hasRedDot() {
      return ((bitField0_ & 0x8000L) == 0x8000L);
    }
    public int getRedDot() {
      return redDot_;
    }
    public boolean hasBrightDynamicPic() {
      return ((bitField0_ & 0x10000L) == 0x10000L);
    }
    public java.lang.String getBrightDynamicPic() {
      java.lang.Object ref = brightDynamicPic_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        brightDynamicPic_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getBrightDynamicPicBytes() {
      java.lang.Object ref = brightDynamicPic_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        brightDynamicPic_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasBrightDynamicPicHash() {
      return ((bitField0_ & 0x20000L) == 0x20000L);
    }
    public java.lang.String getBrightDynamicPicHash() {
      java.lang.Object ref = brightDynamicPicHash_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        brightDynamicPicHash_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getBrightDynamicPicHashBytes() {
      java.lang.Object ref = brightDynamicPicHash_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        brightDynamicPicHash_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDarkDynamicPic() {
      return ((bitField0_ & 0x40000L) == 0x40000L);
    }
    public java.lang.String getDarkDynamicPic() {
      java.lang.Object ref = darkDynamicPic_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        darkDynamicPic_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDarkDynamicPicBytes() {
      java.lang.Object ref = darkDynamicPic_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        darkDynamicPic_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDarkDynamicPicHash() {
      return ((bitField0_ & 0x80000L) == 0x80000L);
    }
    public java.lang.String getDarkDynamicPicHash() {
      java.lang.Object ref = darkDynamicPicHash_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        darkDynamicPicHash_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDarkDynamicPicHashBytes() {
      java.lang.Object ref = darkDynamicPicHash_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        darkDynamicPicHash_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasExt() {
      return ((bitField0_ & 0x100000L) == 0x100000L);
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
    public boolean hasPageId() {
      return ((bitField0_ & 0x200000L) == 0x200000L);
    }
    public java.lang.String getPageId() {
      java.lang.Object ref = pageId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        pageId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPageIdBytes() {
      java.lang.Object ref = pageId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        pageId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasBackgroundColorScheme() {
      return ((bitField0_ & 0x400000L) == 0x400000L);
    }
    public boolean getBackgroundColorScheme() {
      return backgroundColorScheme_;
    }
    public boolean hasPlacingStyle() {
      return ((bitField0_ & 0x800000L) == 0x800000L);
    }
    public int getPlacingStyle() {
      return placingStyle_;
    }
    public boolean hasDarkPicUrl() {
      return ((bitField0_ & 0x1000000L) == 0x1000000L);
    }
    public java.lang.String getDarkPicUrl() {
      java.lang.Object ref = darkPicUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        darkPicUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDarkPicUrlBytes() {
      java.lang.Object ref = darkPicUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        darkPicUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDarkUnfocusPicUrl() {
      return ((bitField0_ & 0x2000000L) == 0x2000000L);
    }
    public java.lang.String getDarkUnfocusPicUrl() {
      java.lang.Object ref = darkUnfocusPicUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        darkUnfocusPicUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDarkUnfocusPicUrlBytes() {
      java.lang.Object ref = darkUnfocusPicUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        darkUnfocusPicUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      entryId_ = "";
      entryName_ = "";
      entryPicUrl_ = "";
      entryType_ = "";
      entryValue_ = "";
      order_ = 0;
      startTime_ = 0L;
      endTime_ = 0L;
      unfocusPicUrl_ = "";
      transparnetPicUrl_ = "";
      showBubble_ = 0;
      bubbleCopywriting_ = "";
      entryDplValue_ = "";
      bubblePicUrl_ = "";
      bubbleShowMax_ = 0;
      redDot_ = 0;
      brightDynamicPic_ = "";
      brightDynamicPicHash_ = "";
      darkDynamicPic_ = "";
      darkDynamicPicHash_ = "";
      ext_ = "";
      pageId_ = "";
      backgroundColorScheme_ = false;
      placingStyle_ = 0;
      darkPicUrl_ = "";
      darkUnfocusPicUrl_ = "";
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
        output.writeBytes(1, getEntryIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getEntryNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getEntryPicUrlBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeBytes(4, getEntryTypeBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getEntryValueBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeInt32(6, order_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeInt64(7, startTime_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeInt64(8, endTime_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeBytes(9, getUnfocusPicUrlBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeBytes(10, getTransparnetPicUrlBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeInt32(11, showBubble_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeBytes(12, getBubbleCopywritingBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeBytes(13, getEntryDplValueBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        output.writeBytes(14, getBubblePicUrlBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        output.writeInt32(15, bubbleShowMax_);
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        output.writeInt32(16, redDot_);
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        output.writeBytes(17, getBrightDynamicPicBytes());
      }
      if (((bitField0_ & 0x20000L) == 0x20000L)) {
        output.writeBytes(18, getBrightDynamicPicHashBytes());
      }
      if (((bitField0_ & 0x40000L) == 0x40000L)) {
        output.writeBytes(19, getDarkDynamicPicBytes());
      }
      if (((bitField0_ & 0x80000L) == 0x80000L)) {
        output.writeBytes(20, getDarkDynamicPicHashBytes());
      }
      if (((bitField0_ & 0x100000L) == 0x100000L)) {
        output.writeBytes(21, getExtBytes());
      }
      if (((bitField0_ & 0x200000L) == 0x200000L)) {
        output.writeBytes(22, getPageIdBytes());
      }
      if (((bitField0_ & 0x400000L) == 0x400000L)) {
        output.writeBool(23, backgroundColorScheme_);
      }
      if (((bitField0_ & 0x800000L) == 0x800000L)) {
        output.writeInt32(24, placingStyle_);
      }
      if (((bitField0_ & 0x1000000L) == 0x1000000L)) {
        output.writeBytes(25, getDarkPicUrlBytes());
      }
      if (((bitField0_ & 0x2000000L) == 0x2000000L)) {
        output.writeBytes(26, getDarkUnfocusPicUrlBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getEntryIdBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getEntryNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getEntryPicUrlBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getEntryTypeBytes());
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getEntryValueBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, order_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(7, startTime_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, endTime_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getUnfocusPicUrlBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getTransparnetPicUrlBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(11, showBubble_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(12, getBubbleCopywritingBytes());
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(13, getEntryDplValueBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(14, getBubblePicUrlBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(15, bubbleShowMax_);
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(16, redDot_);
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(17, getBrightDynamicPicBytes());
      }
      if (((bitField0_ & 0x20000L) == 0x20000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(18, getBrightDynamicPicHashBytes());
      }
      if (((bitField0_ & 0x40000L) == 0x40000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(19, getDarkDynamicPicBytes());
      }
      if (((bitField0_ & 0x80000L) == 0x80000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(20, getDarkDynamicPicHashBytes());
      }
      if (((bitField0_ & 0x100000L) == 0x100000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(21, getExtBytes());
      }
      if (((bitField0_ & 0x200000L) == 0x200000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(22, getPageIdBytes());
      }
      if (((bitField0_ & 0x400000L) == 0x400000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(23, backgroundColorScheme_);
      }
      if (((bitField0_ & 0x800000L) == 0x800000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(24, placingStyle_);
      }
      if (((bitField0_ & 0x1000000L) == 0x1000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(25, getDarkPicUrlBytes());
      }
      if (((bitField0_ & 0x2000000L) == 0x2000000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(26, getDarkUnfocusPicUrlBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static BaseTab parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BaseTab parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BaseTab parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BaseTab parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BaseTab parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static BaseTab parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BaseTab parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static BaseTab parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BaseTab parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static BaseTab parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(BaseTab prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements BaseTabOrBuilder {
      private long bitField0_;
      private java.lang.Object entryId_ = "";
      private java.lang.Object entryName_ = "";
      private java.lang.Object entryPicUrl_ = "";
      private java.lang.Object entryType_ = "";
      private java.lang.Object entryValue_ = "";
      private int order_;
      private long startTime_;
      private long endTime_;
      private java.lang.Object unfocusPicUrl_ = "";
      private java.lang.Object transparnetPicUrl_ = "";
      private int showBubble_;
      private java.lang.Object bubbleCopywriting_ = "";
      private java.lang.Object entryDplValue_ = "";
      private java.lang.Object bubblePicUrl_ = "";
      private int bubbleShowMax_;
      private int redDot_;
      private java.lang.Object brightDynamicPic_ = "";
      private java.lang.Object brightDynamicPicHash_ = "";
      private java.lang.Object darkDynamicPic_ = "";
      private java.lang.Object darkDynamicPicHash_ = "";
      private java.lang.Object ext_ = "";
      private java.lang.Object pageId_ = "";
      private boolean backgroundColorScheme_;
      private int placingStyle_;
      private java.lang.Object darkPicUrl_ = "";
      private java.lang.Object darkUnfocusPicUrl_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_BaseTab_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_BaseTab_fieldAccessorTable.ensureFieldAccessorsInitialized(BaseTab.class, BaseTab.Builder.class);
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
        entryId_ = "";
        entryName_ = "";
        entryPicUrl_ = "";
        entryType_ = "";
        entryValue_ = "";
        order_ = 0;
        startTime_ = 0L;
        endTime_ = 0L;
        unfocusPicUrl_ = "";
        transparnetPicUrl_ = "";
        showBubble_ = 0;
        bubbleCopywriting_ = "";
        entryDplValue_ = "";
        bubblePicUrl_ = "";
        bubbleShowMax_ = 0;
        redDot_ = 0;
        brightDynamicPic_ = "";
        brightDynamicPicHash_ = "";
        darkDynamicPic_ = "";
        darkDynamicPicHash_ = "";
        ext_ = "";
        pageId_ = "";
        backgroundColorScheme_ = false;
        placingStyle_ = 0;
        darkPicUrl_ = "";
        darkUnfocusPicUrl_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_BaseTab_descriptor;
      }
      public BaseTab getDefaultInstanceForType() {
        return BaseTab.getDefaultInstance();
      }
      public BaseTab build() {
        BaseTab result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public BaseTab buildPartial() {
        BaseTab result = new BaseTab(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.entryId_ = entryId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.entryName_ = entryName_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.entryPicUrl_ = entryPicUrl_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.entryType_ = entryType_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.entryValue_ = entryValue_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.order_ = order_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.startTime_ = startTime_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.endTime_ = endTime_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.unfocusPicUrl_ = unfocusPicUrl_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.transparnetPicUrl_ = transparnetPicUrl_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.showBubble_ = showBubble_;
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.bubbleCopywriting_ = bubbleCopywriting_;
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.entryDplValue_ = entryDplValue_;
        if (((from_bitField0_ & 0x2000L) == 0x2000L)) {
          to_bitField0_ |= 0x2000L;
        }
        result.bubblePicUrl_ = bubblePicUrl_;
        if (((from_bitField0_ & 0x4000L) == 0x4000L)) {
          to_bitField0_ |= 0x4000L;
        }
        result.bubbleShowMax_ = bubbleShowMax_;
        if (((from_bitField0_ & 0x8000L) == 0x8000L)) {
          to_bitField0_ |= 0x8000L;
        }
        result.redDot_ = redDot_;
        if (((from_bitField0_ & 0x10000L) == 0x10000L)) {
          to_bitField0_ |= 0x10000L;
        }
        result.brightDynamicPic_ = brightDynamicPic_;
        if (((from_bitField0_ & 0x20000L) == 0x20000L)) {
          to_bitField0_ |= 0x20000L;
        }
        result.brightDynamicPicHash_ = brightDynamicPicHash_;
        if (((from_bitField0_ & 0x40000L) == 0x40000L)) {
          to_bitField0_ |= 0x40000L;
        }
        result.darkDynamicPic_ = darkDynamicPic_;
        if (((from_bitField0_ & 0x80000L) == 0x80000L)) {
          to_bitField0_ |= 0x80000L;
        }
        result.darkDynamicPicHash_ = darkDynamicPicHash_;
        if (((from_bitField0_ & 0x100000L) == 0x100000L)) {
          to_bitField0_ |= 0x100000L;
        }
        result.ext_ = ext_;
        if (((from_bitField0_ & 0x200000L) == 0x200000L)) {
          to_bitField0_ |= 0x200000L;
        }
        result.pageId_ = pageId_;
        if (((from_bitField0_ & 0x400000L) == 0x400000L)) {
          to_bitField0_ |= 0x400000L;
        }
        result.backgroundColorScheme_ = backgroundColorScheme_;
        if (((from_bitField0_ & 0x800000L) == 0x800000L)) {
          to_bitField0_ |= 0x800000L;
        }
        result.placingStyle_ = placingStyle_;
        if (((from_bitField0_ & 0x1000000L) == 0x1000000L)) {
          to_bitField0_ |= 0x1000000L;
        }
        result.darkPicUrl_ = darkPicUrl_;
        if (((from_bitField0_ & 0x2000000L) == 0x2000000L)) {
          to_bitField0_ |= 0x2000000L;
        }
        result.darkUnfocusPicUrl_ = darkUnfocusPicUrl_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof BaseTab) {
          return mergeFrom((BaseTab) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(BaseTab other) {
        if (other == BaseTab.getDefaultInstance()) {
          return this;
        }
        if (other.hasEntryId()) {
          bitField0_ |= 0x1L;
          entryId_ = other.entryId_;
          onChanged();
        }
        if (other.hasEntryName()) {
          bitField0_ |= 0x2L;
          entryName_ = other.entryName_;
          onChanged();
        }
        if (other.hasEntryPicUrl()) {
          bitField0_ |= 0x4L;
          entryPicUrl_ = other.entryPicUrl_;
          onChanged();
        }
        if (other.hasEntryType()) {
          bitField0_ |= 0x8L;
          entryType_ = other.entryType_;
          onChanged();
        }
        if (other.hasEntryValue()) {
          bitField0_ |= 0x10L;
          entryValue_ = other.entryValue_;
          onChanged();
        }
        if (other.hasOrder()) {
          setOrder(other.getOrder());
        }
        if (other.hasStartTime()) {
          setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
          setEndTime(other.getEndTime());
        }
        if (other.hasUnfocusPicUrl()) {
          bitField0_ |= 0x100L;
          unfocusPicUrl_ = other.unfocusPicUrl_;
          onChanged();
        }
        if (other.hasTransparnetPicUrl()) {
          bitField0_ |= 0x200L;
          transparnetPicUrl_ = other.transparnetPicUrl_;
          onChanged();
        }
        if (other.hasShowBubble()) {
          setShowBubble(other.getShowBubble());
        }
        if (other.hasBubbleCopywriting()) {
          bitField0_ |= 0x800L;
          bubbleCopywriting_ = other.bubbleCopywriting_;
          onChanged();
        }
        if (other.hasEntryDplValue()) {
          bitField0_ |= 0x1000L;
          entryDplValue_ = other.entryDplValue_;
          onChanged();
        }
        if (other.hasBubblePicUrl()) {
          bitField0_ |= 0x2000L;
          bubblePicUrl_ = other.bubblePicUrl_;
          onChanged();
        }
        if (other.hasBubbleShowMax()) {
          setBubbleShowMax(other.getBubbleShowMax());
        }
        if (other.hasRedDot()) {
          setRedDot(other.getRedDot());
        }
        if (other.hasBrightDynamicPic()) {
          bitField0_ |= 0x10000L;
          brightDynamicPic_ = other.brightDynamicPic_;
          onChanged();
        }
        if (other.hasBrightDynamicPicHash()) {
          bitField0_ |= 0x20000L;
          brightDynamicPicHash_ = other.brightDynamicPicHash_;
          onChanged();
        }
        if (other.hasDarkDynamicPic()) {
          bitField0_ |= 0x40000L;
          darkDynamicPic_ = other.darkDynamicPic_;
          onChanged();
        }
        if (other.hasDarkDynamicPicHash()) {
          bitField0_ |= 0x80000L;
          darkDynamicPicHash_ = other.darkDynamicPicHash_;
          onChanged();
        }
        if (other.hasExt()) {
          bitField0_ |= 0x100000L;
          ext_ = other.ext_;
          onChanged();
        }
        if (other.hasPageId()) {
          bitField0_ |= 0x200000L;
          pageId_ = other.pageId_;
          onChanged();
        }
        if (other.hasBackgroundColorScheme()) {
          setBackgroundColorScheme(other.getBackgroundColorScheme());
        }
        if (other.hasPlacingStyle()) {
          setPlacingStyle(other.getPlacingStyle());
        }
        if (other.hasDarkPicUrl()) {
          bitField0_ |= 0x1000000L;
          darkPicUrl_ = other.darkPicUrl_;
          onChanged();
        }
        if (other.hasDarkUnfocusPicUrl()) {
          bitField0_ |= 0x2000000L;
          darkUnfocusPicUrl_ = other.darkUnfocusPicUrl_;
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
        BaseTab parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (BaseTab) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasEntryId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getEntryId() {
        java.lang.Object ref = entryId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          entryId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getEntryIdBytes() {
        java.lang.Object ref = entryId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          entryId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setEntryId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        entryId_ = value;
        onChanged();
        return this;
      }
      public Builder setEntryIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        entryId_ = value;
        onChanged();
        return this;
      }
      public Builder clearEntryId() {
        bitField0_ = (bitField0_ & ~0x1L);
        entryId_ = getDefaultInstance().getEntryId();
        onChanged();
        return this;
      }
      public boolean hasEntryName() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getEntryName() {
        java.lang.Object ref = entryName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          entryName_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getEntryNameBytes() {
        java.lang.Object ref = entryName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          entryName_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setEntryName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        entryName_ = value;
        onChanged();
        return this;
      }
      public Builder setEntryNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        entryName_ = value;
        onChanged();
        return this;
      }
      public Builder clearEntryName() {
        bitField0_ = (bitField0_ & ~0x2L);
        entryName_ = getDefaultInstance().getEntryName();
        onChanged();
        return this;
      }
      public boolean hasEntryPicUrl() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getEntryPicUrl() {
        java.lang.Object ref = entryPicUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          entryPicUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getEntryPicUrlBytes() {
        java.lang.Object ref = entryPicUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          entryPicUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setEntryPicUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        entryPicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setEntryPicUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        entryPicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearEntryPicUrl() {
        bitField0_ = (bitField0_ & ~0x4L);
        entryPicUrl_ = getDefaultInstance().getEntryPicUrl();
        onChanged();
        return this;
      }
      public boolean hasEntryType() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public java.lang.String getEntryType() {
        java.lang.Object ref = entryType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          entryType_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getEntryTypeBytes() {
        java.lang.Object ref = entryType_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          entryType_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setEntryType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        entryType_ = value;
        onChanged();
        return this;
      }
      public Builder setEntryTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8L;
        entryType_ = value;
        onChanged();
        return this;
      }
      public Builder clearEntryType() {
        bitField0_ = (bitField0_ & ~0x8L);
        entryType_ = getDefaultInstance().getEntryType();
        onChanged();
        return this;
      }
      public boolean hasEntryValue() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getEntryValue() {
        java.lang.Object ref = entryValue_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          entryValue_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getEntryValueBytes() {
        java.lang.Object ref = entryValue_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          entryValue_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setEntryValue(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        entryValue_ = value;
        onChanged();
        return this;
      }
      public Builder setEntryValueBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        entryValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearEntryValue() {
        bitField0_ = (bitField0_ & ~0x10L);
        entryValue_ = getDefaultInstance().getEntryValue();
        onChanged();
        return this;
      }
      public boolean hasOrder() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public int getOrder() {
        return order_;
      }
      public Builder setOrder(int value) {
        bitField0_ |= 0x20L;
        order_ = value;
        onChanged();
        return this;
      }
      public Builder clearOrder() {
        bitField0_ = (bitField0_ & ~0x20L);
        order_ = 0;
        onChanged();
        return this;
      }
      public boolean hasStartTime() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public long getStartTime() {
        return startTime_;
      }
      public Builder setStartTime(long value) {
        bitField0_ |= 0x40L;
        startTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearStartTime() {
        bitField0_ = (bitField0_ & ~0x40L);
        startTime_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasEndTime() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public long getEndTime() {
        return endTime_;
      }
      public Builder setEndTime(long value) {
        bitField0_ |= 0x80L;
        endTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearEndTime() {
        bitField0_ = (bitField0_ & ~0x80L);
        endTime_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasUnfocusPicUrl() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public java.lang.String getUnfocusPicUrl() {
        java.lang.Object ref = unfocusPicUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          unfocusPicUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getUnfocusPicUrlBytes() {
        java.lang.Object ref = unfocusPicUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          unfocusPicUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setUnfocusPicUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        unfocusPicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setUnfocusPicUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        unfocusPicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearUnfocusPicUrl() {
        bitField0_ = (bitField0_ & ~0x100L);
        unfocusPicUrl_ = getDefaultInstance().getUnfocusPicUrl();
        onChanged();
        return this;
      }
      public boolean hasTransparnetPicUrl() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public java.lang.String getTransparnetPicUrl() {
        java.lang.Object ref = transparnetPicUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          transparnetPicUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTransparnetPicUrlBytes() {
        java.lang.Object ref = transparnetPicUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          transparnetPicUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTransparnetPicUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        transparnetPicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setTransparnetPicUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        transparnetPicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearTransparnetPicUrl() {
        bitField0_ = (bitField0_ & ~0x200L);
        transparnetPicUrl_ = getDefaultInstance().getTransparnetPicUrl();
        onChanged();
        return this;
      }
      public boolean hasShowBubble() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public int getShowBubble() {
        return showBubble_;
      }
      public Builder setShowBubble(int value) {
        bitField0_ |= 0x400L;
        showBubble_ = value;
        onChanged();
        return this;
      }
      public Builder clearShowBubble() {
        bitField0_ = (bitField0_ & ~0x400L);
        showBubble_ = 0;
        onChanged();
        return this;
      }
      public boolean hasBubbleCopywriting() {
        return ((bitField0_ & 0x800L) == 0x800L);
      }
      public java.lang.String getBubbleCopywriting() {
        java.lang.Object ref = bubbleCopywriting_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          bubbleCopywriting_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getBubbleCopywritingBytes() {
        java.lang.Object ref = bubbleCopywriting_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          bubbleCopywriting_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setBubbleCopywriting(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        bubbleCopywriting_ = value;
        onChanged();
        return this;
      }
      public Builder setBubbleCopywritingBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x800L;
        bubbleCopywriting_ = value;
        onChanged();
        return this;
      }
      public Builder clearBubbleCopywriting() {
        bitField0_ = (bitField0_ & ~0x800L);
        bubbleCopywriting_ = getDefaultInstance().getBubbleCopywriting();
        onChanged();
        return this;
      }
      public boolean hasEntryDplValue() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public java.lang.String getEntryDplValue() {
        java.lang.Object ref = entryDplValue_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          entryDplValue_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getEntryDplValueBytes() {
        java.lang.Object ref = entryDplValue_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          entryDplValue_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setEntryDplValue(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        entryDplValue_ = value;
        onChanged();
        return this;
      }
      public Builder setEntryDplValueBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        entryDplValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearEntryDplValue() {
        bitField0_ = (bitField0_ & ~0x1000L);
        entryDplValue_ = getDefaultInstance().getEntryDplValue();
        onChanged();
        return this;
      }
      public boolean hasBubblePicUrl() {
        return ((bitField0_ & 0x2000L) == 0x2000L);
      }
      public java.lang.String getBubblePicUrl() {
        java.lang.Object ref = bubblePicUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          bubblePicUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getBubblePicUrlBytes() {
        java.lang.Object ref = bubblePicUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          bubblePicUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setBubblePicUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        bubblePicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setBubblePicUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        bubblePicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearBubblePicUrl() {
        bitField0_ = (bitField0_ & ~0x2000L);
        bubblePicUrl_ = getDefaultInstance().getBubblePicUrl();
        onChanged();
        return this;
      }
      public boolean hasBubbleShowMax() {
        return ((bitField0_ & 0x4000L) == 0x4000L);
      }
      public int getBubbleShowMax() {
        return bubbleShowMax_;
      }
      public Builder setBubbleShowMax(int value) {
        bitField0_ |= 0x4000L;
        bubbleShowMax_ = value;
        onChanged();
        return this;
      }
      public Builder clearBubbleShowMax() {
        bitField0_ = (bitField0_ & ~0x4000L);
        bubbleShowMax_ = 0;
        onChanged();
        return this;
      }
      public boolean hasRedDot() {
        return ((bitField0_ & 0x8000L) == 0x8000L);
      }
      public int getRedDot() {
        return redDot_;
      }
      public Builder setRedDot(int value) {
        bitField0_ |= 0x8000L;
        redDot_ = value;
        onChanged();
        return this;
      }
      public Builder clearRedDot() {
        bitField0_ = (bitField0_ & ~0x8000L);
        redDot_ = 0;
        onChanged();
        return this;
      }
      public boolean hasBrightDynamicPic() {
        return ((bitField0_ & 0x10000L) == 0x10000L);
      }
      public java.lang.String getBrightDynamicPic() {
        java.lang.Object ref = brightDynamicPic_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          brightDynamicPic_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getBrightDynamicPicBytes() {
        java.lang.Object ref = brightDynamicPic_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          brightDynamicPic_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setBrightDynamicPic(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000L;
        brightDynamicPic_ = value;
        onChanged();
        return this;
      }
      public Builder setBrightDynamicPicBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000L;
        brightDynamicPic_ = value;
        onChanged();
        return this;
      }
      public Builder clearBrightDynamicPic() {
        bitField0_ = (bitField0_ & ~0x10000L);
        brightDynamicPic_ = getDefaultInstance().getBrightDynamicPic();
        onChanged();
        return this;
      }
      public boolean hasBrightDynamicPicHash() {
        return ((bitField0_ & 0x20000L) == 0x20000L);
      }
      public java.lang.String getBrightDynamicPicHash() {
        java.lang.Object ref = brightDynamicPicHash_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          brightDynamicPicHash_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getBrightDynamicPicHashBytes() {
        java.lang.Object ref = brightDynamicPicHash_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          brightDynamicPicHash_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setBrightDynamicPicHash(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20000L;
        brightDynamicPicHash_ = value;
        onChanged();
        return this;
      }
      public Builder setBrightDynamicPicHashBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20000L;
        brightDynamicPicHash_ = value;
        onChanged();
        return this;
      }
      public Builder clearBrightDynamicPicHash() {
        bitField0_ = (bitField0_ & ~0x20000L);
        brightDynamicPicHash_ = getDefaultInstance().getBrightDynamicPicHash();
        onChanged();
        return this;
      }
      public boolean hasDarkDynamicPic() {
        return ((bitField0_ & 0x40000L) == 0x40000L);
      }
      public java.lang.String getDarkDynamicPic() {
        java.lang.Object ref = darkDynamicPic_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          darkDynamicPic_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDarkDynamicPicBytes() {
        java.lang.Object ref = darkDynamicPic_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          darkDynamicPic_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDarkDynamicPic(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40000L;
        darkDynamicPic_ = value;
        onChanged();
        return this;
      }
      public Builder setDarkDynamicPicBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40000L;
        darkDynamicPic_ = value;
        onChanged();
        return this;
      }
      public Builder clearDarkDynamicPic() {
        bitField0_ = (bitField0_ & ~0x40000L);
        darkDynamicPic_ = getDefaultInstance().getDarkDynamicPic();
        onChanged();
        return this;
      }
      public boolean hasDarkDynamicPicHash() {
        return ((bitField0_ & 0x80000L) == 0x80000L);
      }
      public java.lang.String getDarkDynamicPicHash() {
        java.lang.Object ref = darkDynamicPicHash_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          darkDynamicPicHash_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDarkDynamicPicHashBytes() {
        java.lang.Object ref = darkDynamicPicHash_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          darkDynamicPicHash_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDarkDynamicPicHash(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80000L;
        darkDynamicPicHash_ = value;
        onChanged();
        return this;
      }
      public Builder setDarkDynamicPicHashBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80000L;
        darkDynamicPicHash_ = value;
        onChanged();
        return this;
      }
      public Builder clearDarkDynamicPicHash() {
        bitField0_ = (bitField0_ & ~0x80000L);
        darkDynamicPicHash_ = getDefaultInstance().getDarkDynamicPicHash();
        onChanged();
        return this;
      }
      public boolean hasExt() {
        return ((bitField0_ & 0x100000L) == 0x100000L);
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
        bitField0_ |= 0x100000L;
        ext_ = value;
        onChanged();
        return this;
      }
      public Builder setExtBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100000L;
        ext_ = value;
        onChanged();
        return this;
      }
      public Builder clearExt() {
        bitField0_ = (bitField0_ & ~0x100000L);
        ext_ = getDefaultInstance().getExt();
        onChanged();
        return this;
      }
      public boolean hasPageId() {
        return ((bitField0_ & 0x200000L) == 0x200000L);
      }
      public java.lang.String getPageId() {
        java.lang.Object ref = pageId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          pageId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPageIdBytes() {
        java.lang.Object ref = pageId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          pageId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPageId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200000L;
        pageId_ = value;
        onChanged();
        return this;
      }
      public Builder setPageIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200000L;
        pageId_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageId() {
        bitField0_ = (bitField0_ & ~0x200000L);
        pageId_ = getDefaultInstance().getPageId();
        onChanged();
        return this;
      }
      public boolean hasBackgroundColorScheme() {
        return ((bitField0_ & 0x400000L) == 0x400000L);
      }
      public boolean getBackgroundColorScheme() {
        return backgroundColorScheme_;
      }
      public Builder setBackgroundColorScheme(boolean value) {
        bitField0_ |= 0x400000L;
        backgroundColorScheme_ = value;
        onChanged();
        return this;
      }
      public Builder clearBackgroundColorScheme() {
        bitField0_ = (bitField0_ & ~0x400000L);
        backgroundColorScheme_ = false;
        onChanged();
        return this;
      }
      public boolean hasPlacingStyle() {
        return ((bitField0_ & 0x800000L) == 0x800000L);
      }
      public int getPlacingStyle() {
        return placingStyle_;
      }
      public Builder setPlacingStyle(int value) {
        bitField0_ |= 0x800000L;
        placingStyle_ = value;
        onChanged();
        return this;
      }
      public Builder clearPlacingStyle() {
        bitField0_ = (bitField0_ & ~0x800000L);
        placingStyle_ = 0;
        onChanged();
        return this;
      }
      public boolean hasDarkPicUrl() {
        return ((bitField0_ & 0x1000000L) == 0x1000000L);
      }
      public java.lang.String getDarkPicUrl() {
        java.lang.Object ref = darkPicUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          darkPicUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDarkPicUrlBytes() {
        java.lang.Object ref = darkPicUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          darkPicUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDarkPicUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000000L;
        darkPicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setDarkPicUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000000L;
        darkPicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearDarkPicUrl() {
        bitField0_ = (bitField0_ & ~0x1000000L);
        darkPicUrl_ = getDefaultInstance().getDarkPicUrl();
        onChanged();
        return this;
      }
      public boolean hasDarkUnfocusPicUrl() {
        return ((bitField0_ & 0x2000000L) == 0x2000000L);
      }
      public java.lang.String getDarkUnfocusPicUrl() {
        java.lang.Object ref = darkUnfocusPicUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          darkUnfocusPicUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDarkUnfocusPicUrlBytes() {
        java.lang.Object ref = darkUnfocusPicUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          darkUnfocusPicUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDarkUnfocusPicUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000000L;
        darkUnfocusPicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setDarkUnfocusPicUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000000L;
        darkUnfocusPicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearDarkUnfocusPicUrl() {
        bitField0_ = (bitField0_ & ~0x2000000L);
        darkUnfocusPicUrl_ = getDefaultInstance().getDarkUnfocusPicUrl();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new BaseTab(true);
      defaultInstance.initFields();
    }
  }

  public interface SearchEntranceItemOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasActivityId();
    int getActivityId();
    boolean hasIcon();
    java.lang.String getIcon();
    com.google.protobuf.ByteString getIconBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString getNameBytes();
    boolean hasJumpType();
    int getJumpType();
    boolean hasJumpValue();
    java.lang.String getJumpValue();
    com.google.protobuf.ByteString getJumpValueBytes();
    boolean hasBubbleFrequency();
    int getBubbleFrequency();
    boolean hasBubbleCopywriting();
    java.lang.String getBubbleCopywriting();
    com.google.protobuf.ByteString getBubbleCopywritingBytes();
    boolean hasStartTime();
    long getStartTime();
    boolean hasEndTime();
    long getEndTime();
    boolean hasJumpTypeStr();
    java.lang.String getJumpTypeStr();
    com.google.protobuf.ByteString getJumpTypeStrBytes();
  }
  public static final class SearchEntranceItem extends com.google.protobuf.GeneratedMessage implements SearchEntranceItemOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final SearchEntranceItem defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int activityId_;
    private java.lang.Object icon_;
    private java.lang.Object name_;
    private int jumpType_;
    private java.lang.Object jumpValue_;
    private int bubbleFrequency_;
    private java.lang.Object bubbleCopywriting_;
    private long startTime_;
    private long endTime_;
    private java.lang.Object jumpTypeStr_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ACTIVITY_ID_FIELD_NUMBER = 1;
    public static final int ICON_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 3;
    public static final int JUMP_TYPE_FIELD_NUMBER = 4;
    public static final int JUMP_VALUE_FIELD_NUMBER = 5;
    public static final int BUBBLE_FREQUENCY_FIELD_NUMBER = 6;
    public static final int BUBBLE_COPYWRITING_FIELD_NUMBER = 7;
    public static final int START_TIME_FIELD_NUMBER = 8;
    public static final int END_TIME_FIELD_NUMBER = 9;
    public static final int JUMP_TYPE_STR_FIELD_NUMBER = 10;

    private SearchEntranceItem(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private SearchEntranceItem(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static SearchEntranceItem getDefaultInstance() {
      return defaultInstance;
    }

    public SearchEntranceItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private SearchEntranceItem(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              activityId_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              icon_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              name_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              jumpType_ = input.readInt32();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              jumpValue_ = input.readBytes();
              break;
            }
            case 48: {
              bitField0_ |= 0x20L;
              bubbleFrequency_ = input.readInt32();
              break;
            }
            case 58: {
              bitField0_ |= 0x40L;
              bubbleCopywriting_ = input.readBytes();
              break;
            }
            case 64: {
              bitField0_ |= 0x80L;
              startTime_ = input.readInt64();
              break;
            }
            case 72: {
              bitField0_ |= 0x100L;
              endTime_ = input.readInt64();
              break;
            }
            case 82: {
              bitField0_ |= 0x200L;
              jumpTypeStr_ = input.readBytes();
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
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchEntranceItem_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchEntranceItem_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchEntranceItem.class, SearchEntranceItem.Builder.class);
    }

    public static com.google.protobuf.Parser<SearchEntranceItem> PARSER = new com.google.protobuf.AbstractParser<SearchEntranceItem>() {
      public SearchEntranceItem parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new SearchEntranceItem(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<SearchEntranceItem> getParserForType() {
      return PARSER;
    }

    public boolean hasActivityId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getActivityId() {
      return activityId_;
    }
    public boolean hasIcon() {
      return ((bitField0_ & 0x2L) == 0x2L);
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
    public boolean hasName() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getName() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        name_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getNameBytes() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        name_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasJumpType() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getJumpType() {
      return jumpType_;
    }
    public boolean hasJumpValue() {
      return ((bitField0_ & 0x10L) == 0x10L);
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
    public boolean hasBubbleFrequency() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public int getBubbleFrequency() {
      return bubbleFrequency_;
    }
    public boolean hasBubbleCopywriting() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public java.lang.String getBubbleCopywriting() {
      java.lang.Object ref = bubbleCopywriting_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        bubbleCopywriting_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getBubbleCopywritingBytes() {
      java.lang.Object ref = bubbleCopywriting_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        bubbleCopywriting_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasStartTime() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public long getStartTime() {
      return startTime_;
    }
    public boolean hasEndTime() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public long getEndTime() {
      return endTime_;
    }
    public boolean hasJumpTypeStr() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public java.lang.String getJumpTypeStr() {
      java.lang.Object ref = jumpTypeStr_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        jumpTypeStr_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getJumpTypeStrBytes() {
      java.lang.Object ref = jumpTypeStr_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        jumpTypeStr_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      activityId_ = 0;
      icon_ = "";
      name_ = "";
      jumpType_ = 0;
      jumpValue_ = "";
      bubbleFrequency_ = 0;
      bubbleCopywriting_ = "";
      startTime_ = 0L;
      endTime_ = 0L;
      jumpTypeStr_ = "";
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
        output.writeInt32(1, activityId_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getIconBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getNameBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(4, jumpType_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getJumpValueBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeInt32(6, bubbleFrequency_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(7, getBubbleCopywritingBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeInt64(8, startTime_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeInt64(9, endTime_);
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeBytes(10, getJumpTypeStrBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, activityId_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getIconBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getNameBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, jumpType_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getJumpValueBytes());
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, bubbleFrequency_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getBubbleCopywritingBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, startTime_);
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(9, endTime_);
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getJumpTypeStrBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static SearchEntranceItem parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SearchEntranceItem parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SearchEntranceItem parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SearchEntranceItem parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SearchEntranceItem parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SearchEntranceItem parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SearchEntranceItem parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SearchEntranceItem parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SearchEntranceItem parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SearchEntranceItem parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(SearchEntranceItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements SearchEntranceItemOrBuilder {
      private long bitField0_;
      private int activityId_;
      private java.lang.Object icon_ = "";
      private java.lang.Object name_ = "";
      private int jumpType_;
      private java.lang.Object jumpValue_ = "";
      private int bubbleFrequency_;
      private java.lang.Object bubbleCopywriting_ = "";
      private long startTime_;
      private long endTime_;
      private java.lang.Object jumpTypeStr_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchEntranceItem_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchEntranceItem_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchEntranceItem.class, SearchEntranceItem.Builder.class);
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
        activityId_ = 0;
        icon_ = "";
        name_ = "";
        jumpType_ = 0;
        jumpValue_ = "";
        bubbleFrequency_ = 0;
        bubbleCopywriting_ = "";
        startTime_ = 0L;
        endTime_ = 0L;
        jumpTypeStr_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchEntranceItem_descriptor;
      }
      public SearchEntranceItem getDefaultInstanceForType() {
        return SearchEntranceItem.getDefaultInstance();
      }
      public SearchEntranceItem build() {
        SearchEntranceItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public SearchEntranceItem buildPartial() {
        SearchEntranceItem result = new SearchEntranceItem(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.activityId_ = activityId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.icon_ = icon_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.jumpType_ = jumpType_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.jumpValue_ = jumpValue_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.bubbleFrequency_ = bubbleFrequency_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.bubbleCopywriting_ = bubbleCopywriting_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.startTime_ = startTime_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.endTime_ = endTime_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.jumpTypeStr_ = jumpTypeStr_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SearchEntranceItem) {
          return mergeFrom((SearchEntranceItem) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(SearchEntranceItem other) {
        if (other == SearchEntranceItem.getDefaultInstance()) {
          return this;
        }
        if (other.hasActivityId()) {
          setActivityId(other.getActivityId());
        }
        if (other.hasIcon()) {
          bitField0_ |= 0x2L;
          icon_ = other.icon_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x4L;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasJumpType()) {
          setJumpType(other.getJumpType());
        }
        if (other.hasJumpValue()) {
          bitField0_ |= 0x10L;
          jumpValue_ = other.jumpValue_;
          onChanged();
        }
        if (other.hasBubbleFrequency()) {
          setBubbleFrequency(other.getBubbleFrequency());
        }
        if (other.hasBubbleCopywriting()) {
          bitField0_ |= 0x40L;
          bubbleCopywriting_ = other.bubbleCopywriting_;
          onChanged();
        }
        if (other.hasStartTime()) {
          setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
          setEndTime(other.getEndTime());
        }
        if (other.hasJumpTypeStr()) {
          bitField0_ |= 0x200L;
          jumpTypeStr_ = other.jumpTypeStr_;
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
        SearchEntranceItem parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (SearchEntranceItem) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasActivityId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getActivityId() {
        return activityId_;
      }
      public Builder setActivityId(int value) {
        bitField0_ |= 0x1L;
        activityId_ = value;
        onChanged();
        return this;
      }
      public Builder clearActivityId() {
        bitField0_ = (bitField0_ & ~0x1L);
        activityId_ = 0;
        onChanged();
        return this;
      }
      public boolean hasIcon() {
        return ((bitField0_ & 0x2L) == 0x2L);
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
        bitField0_ |= 0x2L;
        icon_ = value;
        onChanged();
        return this;
      }
      public Builder setIconBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        icon_ = value;
        onChanged();
        return this;
      }
      public Builder clearIcon() {
        bitField0_ = (bitField0_ & ~0x2L);
        icon_ = getDefaultInstance().getIcon();
        onChanged();
        return this;
      }
      public boolean hasName() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getName() {
        java.lang.Object ref = name_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          name_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getNameBytes() {
        java.lang.Object ref = name_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          name_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder setNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x4L);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      public boolean hasJumpType() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getJumpType() {
        return jumpType_;
      }
      public Builder setJumpType(int value) {
        bitField0_ |= 0x8L;
        jumpType_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpType() {
        bitField0_ = (bitField0_ & ~0x8L);
        jumpType_ = 0;
        onChanged();
        return this;
      }
      public boolean hasJumpValue() {
        return ((bitField0_ & 0x10L) == 0x10L);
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
        bitField0_ |= 0x10L;
        jumpValue_ = value;
        onChanged();
        return this;
      }
      public Builder setJumpValueBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        jumpValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpValue() {
        bitField0_ = (bitField0_ & ~0x10L);
        jumpValue_ = getDefaultInstance().getJumpValue();
        onChanged();
        return this;
      }
      public boolean hasBubbleFrequency() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public int getBubbleFrequency() {
        return bubbleFrequency_;
      }
      public Builder setBubbleFrequency(int value) {
        bitField0_ |= 0x20L;
        bubbleFrequency_ = value;
        onChanged();
        return this;
      }
      public Builder clearBubbleFrequency() {
        bitField0_ = (bitField0_ & ~0x20L);
        bubbleFrequency_ = 0;
        onChanged();
        return this;
      }
      public boolean hasBubbleCopywriting() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public java.lang.String getBubbleCopywriting() {
        java.lang.Object ref = bubbleCopywriting_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          bubbleCopywriting_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getBubbleCopywritingBytes() {
        java.lang.Object ref = bubbleCopywriting_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          bubbleCopywriting_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setBubbleCopywriting(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        bubbleCopywriting_ = value;
        onChanged();
        return this;
      }
      public Builder setBubbleCopywritingBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        bubbleCopywriting_ = value;
        onChanged();
        return this;
      }
      public Builder clearBubbleCopywriting() {
        bitField0_ = (bitField0_ & ~0x40L);
        bubbleCopywriting_ = getDefaultInstance().getBubbleCopywriting();
        onChanged();
        return this;
      }
      public boolean hasStartTime() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public long getStartTime() {
        return startTime_;
      }
      public Builder setStartTime(long value) {
        bitField0_ |= 0x80L;
        startTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearStartTime() {
        bitField0_ = (bitField0_ & ~0x80L);
        startTime_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasEndTime() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public long getEndTime() {
        return endTime_;
      }
      public Builder setEndTime(long value) {
        bitField0_ |= 0x100L;
        endTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearEndTime() {
        bitField0_ = (bitField0_ & ~0x100L);
        endTime_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasJumpTypeStr() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public java.lang.String getJumpTypeStr() {
        java.lang.Object ref = jumpTypeStr_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          jumpTypeStr_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getJumpTypeStrBytes() {
        java.lang.Object ref = jumpTypeStr_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          jumpTypeStr_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setJumpTypeStr(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        jumpTypeStr_ = value;
        onChanged();
        return this;
      }
      public Builder setJumpTypeStrBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        jumpTypeStr_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpTypeStr() {
        bitField0_ = (bitField0_ & ~0x200L);
        jumpTypeStr_ = getDefaultInstance().getJumpTypeStr();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new SearchEntranceItem(true);
      defaultInstance.initFields();
    }
  }

  public interface CountdownFloaterConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasCountdownSwitch();
    int getCountdownSwitch();
    boolean hasType();
    int getType();
    boolean hasJumpLink();
    java.lang.String getJumpLink();
    com.google.protobuf.ByteString getJumpLinkBytes();
    boolean hasTimes();
    int getTimes();
  }
  public static final class CountdownFloaterConfig extends com.google.protobuf.GeneratedMessage implements CountdownFloaterConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final CountdownFloaterConfig defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int countdownSwitch_;
    private int type_;
    private java.lang.Object jumpLink_;
    private int times_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int COUNTDOWN_SWITCH_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int JUMP_LINK_FIELD_NUMBER = 3;
    public static final int TIMES_FIELD_NUMBER = 4;

    private CountdownFloaterConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private CountdownFloaterConfig(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static CountdownFloaterConfig getDefaultInstance() {
      return defaultInstance;
    }

    public CountdownFloaterConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private CountdownFloaterConfig(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              countdownSwitch_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x2L;
              type_ = input.readInt32();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              jumpLink_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              times_ = input.readInt32();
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
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_CountdownFloaterConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_CountdownFloaterConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(CountdownFloaterConfig.class, CountdownFloaterConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<CountdownFloaterConfig> PARSER = new com.google.protobuf.AbstractParser<CountdownFloaterConfig>() {
      public CountdownFloaterConfig parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new CountdownFloaterConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<CountdownFloaterConfig> getParserForType() {
      return PARSER;
    }

    public boolean hasCountdownSwitch() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getCountdownSwitch() {
      return countdownSwitch_;
    }
    public boolean hasType() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public int getType() {
      return type_;
    }
    public boolean hasJumpLink() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getJumpLink() {
      java.lang.Object ref = jumpLink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        jumpLink_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getJumpLinkBytes() {
      java.lang.Object ref = jumpLink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        jumpLink_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTimes() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getTimes() {
      return times_;
    }

    private void initFields() {
      countdownSwitch_ = 0;
      type_ = 0;
      jumpLink_ = "";
      times_ = 0;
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
        output.writeInt32(1, countdownSwitch_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeInt32(2, type_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getJumpLinkBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(4, times_);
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, countdownSwitch_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, type_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getJumpLinkBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, times_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static CountdownFloaterConfig parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CountdownFloaterConfig parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CountdownFloaterConfig parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CountdownFloaterConfig parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CountdownFloaterConfig parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static CountdownFloaterConfig parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CountdownFloaterConfig parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static CountdownFloaterConfig parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CountdownFloaterConfig parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CountdownFloaterConfig parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(CountdownFloaterConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements CountdownFloaterConfigOrBuilder {
      private long bitField0_;
      private int countdownSwitch_;
      private int type_;
      private java.lang.Object jumpLink_ = "";
      private int times_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_CountdownFloaterConfig_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_CountdownFloaterConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(CountdownFloaterConfig.class, CountdownFloaterConfig.Builder.class);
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
        countdownSwitch_ = 0;
        type_ = 0;
        jumpLink_ = "";
        times_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_CountdownFloaterConfig_descriptor;
      }
      public CountdownFloaterConfig getDefaultInstanceForType() {
        return CountdownFloaterConfig.getDefaultInstance();
      }
      public CountdownFloaterConfig build() {
        CountdownFloaterConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public CountdownFloaterConfig buildPartial() {
        CountdownFloaterConfig result = new CountdownFloaterConfig(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.countdownSwitch_ = countdownSwitch_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.jumpLink_ = jumpLink_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.times_ = times_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof CountdownFloaterConfig) {
          return mergeFrom((CountdownFloaterConfig) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(CountdownFloaterConfig other) {
        if (other == CountdownFloaterConfig.getDefaultInstance()) {
          return this;
        }
        if (other.hasCountdownSwitch()) {
          setCountdownSwitch(other.getCountdownSwitch());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasJumpLink()) {
          bitField0_ |= 0x4L;
          jumpLink_ = other.jumpLink_;
          onChanged();
        }
        if (other.hasTimes()) {
          setTimes(other.getTimes());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        CountdownFloaterConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (CountdownFloaterConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasCountdownSwitch() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getCountdownSwitch() {
        return countdownSwitch_;
      }
      public Builder setCountdownSwitch(int value) {
        bitField0_ |= 0x1L;
        countdownSwitch_ = value;
        onChanged();
        return this;
      }
      public Builder clearCountdownSwitch() {
        bitField0_ = (bitField0_ & ~0x1L);
        countdownSwitch_ = 0;
        onChanged();
        return this;
      }
      public boolean hasType() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public int getType() {
        return type_;
      }
      public Builder setType(int value) {
        bitField0_ |= 0x2L;
        type_ = value;
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x2L);
        type_ = 0;
        onChanged();
        return this;
      }
      public boolean hasJumpLink() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getJumpLink() {
        java.lang.Object ref = jumpLink_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          jumpLink_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getJumpLinkBytes() {
        java.lang.Object ref = jumpLink_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          jumpLink_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setJumpLink(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        jumpLink_ = value;
        onChanged();
        return this;
      }
      public Builder setJumpLinkBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        jumpLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpLink() {
        bitField0_ = (bitField0_ & ~0x4L);
        jumpLink_ = getDefaultInstance().getJumpLink();
        onChanged();
        return this;
      }
      public boolean hasTimes() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getTimes() {
        return times_;
      }
      public Builder setTimes(int value) {
        bitField0_ |= 0x8L;
        times_ = value;
        onChanged();
        return this;
      }
      public Builder clearTimes() {
        bitField0_ = (bitField0_ & ~0x8L);
        times_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new CountdownFloaterConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface UserLoginInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasIsFirstLogin();
    boolean getIsFirstLogin();
    boolean hasRt();
    long getRt();
  }
  public static final class UserLoginInfo extends com.google.protobuf.GeneratedMessage implements UserLoginInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final UserLoginInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private boolean isFirstLogin_;
    private long rt_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int IS_FIRST_LOGIN_FIELD_NUMBER = 1;
    public static final int RT_FIELD_NUMBER = 2;

    private UserLoginInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private UserLoginInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static UserLoginInfo getDefaultInstance() {
      return defaultInstance;
    }

    public UserLoginInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private UserLoginInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              isFirstLogin_ = input.readBool();
              break;
            }
            case 16: {
              bitField0_ |= 0x2L;
              rt_ = input.readInt64();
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
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_UserLoginInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_UserLoginInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(UserLoginInfo.class, UserLoginInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<UserLoginInfo> PARSER = new com.google.protobuf.AbstractParser<UserLoginInfo>() {
      public UserLoginInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new UserLoginInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<UserLoginInfo> getParserForType() {
      return PARSER;
    }

    public boolean hasIsFirstLogin() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public boolean getIsFirstLogin() {
      return isFirstLogin_;
    }
    public boolean hasRt() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public long getRt() {
      return rt_;
    }

    private void initFields() {
      isFirstLogin_ = false;
      rt_ = 0L;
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
        output.writeBool(1, isFirstLogin_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeInt64(2, rt_);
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
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(1, isFirstLogin_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, rt_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static UserLoginInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UserLoginInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UserLoginInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UserLoginInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UserLoginInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static UserLoginInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static UserLoginInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static UserLoginInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static UserLoginInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static UserLoginInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(UserLoginInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements UserLoginInfoOrBuilder {
      private long bitField0_;
      private boolean isFirstLogin_;
      private long rt_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_UserLoginInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_UserLoginInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(UserLoginInfo.class, UserLoginInfo.Builder.class);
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
        isFirstLogin_ = false;
        rt_ = 0L;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_UserLoginInfo_descriptor;
      }
      public UserLoginInfo getDefaultInstanceForType() {
        return UserLoginInfo.getDefaultInstance();
      }
      public UserLoginInfo build() {
        UserLoginInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public UserLoginInfo buildPartial() {
        UserLoginInfo result = new UserLoginInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.isFirstLogin_ = isFirstLogin_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.rt_ = rt_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof UserLoginInfo) {
          return mergeFrom((UserLoginInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(UserLoginInfo other) {
        if (other == UserLoginInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasIsFirstLogin()) {
          setIsFirstLogin(other.getIsFirstLogin());
        }
        if (other.hasRt()) {
          setRt(other.getRt());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        UserLoginInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (UserLoginInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasIsFirstLogin() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public boolean getIsFirstLogin() {
        return isFirstLogin_;
      }
      public Builder setIsFirstLogin(boolean value) {
        bitField0_ |= 0x1L;
        isFirstLogin_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsFirstLogin() {
        bitField0_ = (bitField0_ & ~0x1L);
        isFirstLogin_ = false;
        onChanged();
        return this;
      }
      public boolean hasRt() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public long getRt() {
        return rt_;
      }
      public Builder setRt(long value) {
        bitField0_ |= 0x2L;
        rt_ = value;
        onChanged();
        return this;
      }
      public Builder clearRt() {
        bitField0_ = (bitField0_ & ~0x2L);
        rt_ = 0L;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new UserLoginInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface SignInEntranceConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasType();
    int getType();
    boolean hasButtonContent();
    java.lang.String getButtonContent();
    com.google.protobuf.ByteString getButtonContentBytes();
    boolean hasJumpLink();
    java.lang.String getJumpLink();
    com.google.protobuf.ByteString getJumpLinkBytes();
  }
  public static final class SignInEntranceConfig extends com.google.protobuf.GeneratedMessage implements SignInEntranceConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final SignInEntranceConfig defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int type_;
    private java.lang.Object buttonContent_;
    private java.lang.Object jumpLink_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int BUTTON_CONTENT_FIELD_NUMBER = 2;
    public static final int JUMP_LINK_FIELD_NUMBER = 3;

    private SignInEntranceConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private SignInEntranceConfig(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static SignInEntranceConfig getDefaultInstance() {
      return defaultInstance;
    }

    public SignInEntranceConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private SignInEntranceConfig(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              type_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              buttonContent_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              jumpLink_ = input.readBytes();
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
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SignInEntranceConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SignInEntranceConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(SignInEntranceConfig.class, SignInEntranceConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<SignInEntranceConfig> PARSER = new com.google.protobuf.AbstractParser<SignInEntranceConfig>() {
      public SignInEntranceConfig parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new SignInEntranceConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<SignInEntranceConfig> getParserForType() {
      return PARSER;
    }

    public boolean hasType() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getType() {
      return type_;
    }
    public boolean hasButtonContent() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getButtonContent() {
      java.lang.Object ref = buttonContent_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        buttonContent_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getButtonContentBytes() {
      java.lang.Object ref = buttonContent_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        buttonContent_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasJumpLink() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getJumpLink() {
      java.lang.Object ref = jumpLink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        jumpLink_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getJumpLinkBytes() {
      java.lang.Object ref = jumpLink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        jumpLink_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      type_ = 0;
      buttonContent_ = "";
      jumpLink_ = "";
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
        output.writeInt32(1, type_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getButtonContentBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getJumpLinkBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, type_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getButtonContentBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getJumpLinkBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static SignInEntranceConfig parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SignInEntranceConfig parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SignInEntranceConfig parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SignInEntranceConfig parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SignInEntranceConfig parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SignInEntranceConfig parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SignInEntranceConfig parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SignInEntranceConfig parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SignInEntranceConfig parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SignInEntranceConfig parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(SignInEntranceConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements SignInEntranceConfigOrBuilder {
      private long bitField0_;
      private int type_;
      private java.lang.Object buttonContent_ = "";
      private java.lang.Object jumpLink_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SignInEntranceConfig_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SignInEntranceConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(SignInEntranceConfig.class, SignInEntranceConfig.Builder.class);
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
        type_ = 0;
        buttonContent_ = "";
        jumpLink_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SignInEntranceConfig_descriptor;
      }
      public SignInEntranceConfig getDefaultInstanceForType() {
        return SignInEntranceConfig.getDefaultInstance();
      }
      public SignInEntranceConfig build() {
        SignInEntranceConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public SignInEntranceConfig buildPartial() {
        SignInEntranceConfig result = new SignInEntranceConfig(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.buttonContent_ = buttonContent_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.jumpLink_ = jumpLink_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SignInEntranceConfig) {
          return mergeFrom((SignInEntranceConfig) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(SignInEntranceConfig other) {
        if (other == SignInEntranceConfig.getDefaultInstance()) {
          return this;
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasButtonContent()) {
          bitField0_ |= 0x2L;
          buttonContent_ = other.buttonContent_;
          onChanged();
        }
        if (other.hasJumpLink()) {
          bitField0_ |= 0x4L;
          jumpLink_ = other.jumpLink_;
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
        SignInEntranceConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (SignInEntranceConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasType() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getType() {
        return type_;
      }
      public Builder setType(int value) {
        bitField0_ |= 0x1L;
        type_ = value;
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x1L);
        type_ = 0;
        onChanged();
        return this;
      }
      public boolean hasButtonContent() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getButtonContent() {
        java.lang.Object ref = buttonContent_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          buttonContent_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getButtonContentBytes() {
        java.lang.Object ref = buttonContent_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          buttonContent_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setButtonContent(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        buttonContent_ = value;
        onChanged();
        return this;
      }
      public Builder setButtonContentBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        buttonContent_ = value;
        onChanged();
        return this;
      }
      public Builder clearButtonContent() {
        bitField0_ = (bitField0_ & ~0x2L);
        buttonContent_ = getDefaultInstance().getButtonContent();
        onChanged();
        return this;
      }
      public boolean hasJumpLink() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getJumpLink() {
        java.lang.Object ref = jumpLink_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          jumpLink_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getJumpLinkBytes() {
        java.lang.Object ref = jumpLink_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          jumpLink_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setJumpLink(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        jumpLink_ = value;
        onChanged();
        return this;
      }
      public Builder setJumpLinkBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        jumpLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpLink() {
        bitField0_ = (bitField0_ & ~0x4L);
        jumpLink_ = getDefaultInstance().getJumpLink();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new SignInEntranceConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface TabAdConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
    java.util.List<java.lang.String> getAdIdsList();
    int getAdIdsCount();
    java.lang.String getAdIds(int index);
    com.google.protobuf.ByteString getAdIdsBytes(int index);
    boolean hasRemoveTabType();
    java.lang.String getRemoveTabType();
    com.google.protobuf.ByteString getRemoveTabTypeBytes();
    boolean hasTimeout();
    int getTimeout();
  }
  public static final class TabAdConfig extends com.google.protobuf.GeneratedMessage implements TabAdConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final TabAdConfig defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.util.List<java.lang.String> adIds_;
    private java.lang.Object removeTabType_;
    private int timeout_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int AD_IDS_FIELD_NUMBER = 1;
    public static final int REMOVE_TAB_TYPE_FIELD_NUMBER = 2;
    public static final int TIMEOUT_FIELD_NUMBER = 3;

    private TabAdConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private TabAdConfig(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static TabAdConfig getDefaultInstance() {
      return defaultInstance;
    }

    public TabAdConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private TabAdConfig(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                adIds_ = new java.util.ArrayList<java.lang.String>();
                mutable_bitField0_ |= 0x1L;
              }
              adIds_.add(input.readBytes().toStringUtf8());
              break;
            }
            case 18: {
              bitField0_ |= 0x1L;
              removeTabType_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x2L;
              timeout_ = input.readInt32();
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
          adIds_ = java.util.Collections.unmodifiableList(adIds_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_TabAdConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_TabAdConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(TabAdConfig.class, TabAdConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<TabAdConfig> PARSER = new com.google.protobuf.AbstractParser<TabAdConfig>() {
      public TabAdConfig parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new TabAdConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<TabAdConfig> getParserForType() {
      return PARSER;
    }

    public java.util.List<java.lang.String> getAdIdsList() {
      return adIds_;
    }
    public int getAdIdsCount() {
      return adIds_.size();
    }
    public java.lang.String getAdIds(int index) {
      return adIds_.get(index);
    }
    public com.google.protobuf.ByteString getAdIdsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(adIds_.get(index));
    }
    public boolean hasRemoveTabType() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getRemoveTabType() {
      java.lang.Object ref = removeTabType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        removeTabType_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getRemoveTabTypeBytes() {
      java.lang.Object ref = removeTabType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        removeTabType_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTimeout() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public int getTimeout() {
      return timeout_;
    }

    private void initFields() {
      adIds_ = java.util.Collections.emptyList();
      removeTabType_ = "";
      timeout_ = 0;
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
      for (int i = 0; i < adIds_.size(); i++) {
        output.writeBytes(1, com.google.protobuf.ByteString.copyFromUtf8(adIds_.get(i)));
      }
      if (((bitField0_ & 0x1L) == 0x1L)) {
        output.writeBytes(2, getRemoveTabTypeBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeInt32(3, timeout_);
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      for (int i = 0; i < adIds_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, com.google.protobuf.ByteString.copyFromUtf8(adIds_.get(i)));
      }
      if (((bitField0_ & 0x1L) == 0x1L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getRemoveTabTypeBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, timeout_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static TabAdConfig parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TabAdConfig parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TabAdConfig parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TabAdConfig parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TabAdConfig parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TabAdConfig parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static TabAdConfig parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static TabAdConfig parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static TabAdConfig parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static TabAdConfig parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(TabAdConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements TabAdConfigOrBuilder {
      private long bitField0_;
      private java.util.List<java.lang.String> adIds_ = java.util.Collections.emptyList();
      private java.lang.Object removeTabType_ = "";
      private int timeout_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_TabAdConfig_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_TabAdConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(TabAdConfig.class, TabAdConfig.Builder.class);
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
        adIds_ = java.util.Collections.emptyList();
        removeTabType_ = "";
        timeout_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_TabAdConfig_descriptor;
      }
      public TabAdConfig getDefaultInstanceForType() {
        return TabAdConfig.getDefaultInstance();
      }
      public TabAdConfig build() {
        TabAdConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public TabAdConfig buildPartial() {
        TabAdConfig result = new TabAdConfig(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((bitField0_ & 0x4L) == 0x4L)) {
          adIds_ = java.util.Collections.unmodifiableList(adIds_);
          bitField0_ = (bitField0_ & ~0x4L);
        }
        result.adIds_ = adIds_;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.removeTabType_ = removeTabType_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.timeout_ = timeout_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof TabAdConfig) {
          return mergeFrom((TabAdConfig) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(TabAdConfig other) {
        if (other == TabAdConfig.getDefaultInstance()) {
          return this;
        }
        if (!other.adIds_.isEmpty()) {
          ensureAdIdsIsMutable();
          adIds_.addAll(other.adIds_);
          onChanged();
        }
        if (other.hasRemoveTabType()) {
          bitField0_ |= 0x1L;
          removeTabType_ = other.removeTabType_;
          onChanged();
        }
        if (other.hasTimeout()) {
          setTimeout(other.getTimeout());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        TabAdConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (TabAdConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private void ensureAdIdsIsMutable() {
        if (!((bitField0_ & 0x4L) == 0x4L)) {
          adIds_ = new java.util.ArrayList<java.lang.String>(adIds_);
          bitField0_ |= 0x4L;
        }
      }
      public java.util.List<java.lang.String> getAdIdsList() {
        return java.util.Collections.unmodifiableList(adIds_);
      }
      public int getAdIdsCount() {
        return adIds_.size();
      }
      public java.lang.String getAdIds(int index) {
        return adIds_.get(index);
      }
      public com.google.protobuf.ByteString getAdIdsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(adIds_.get(index));
      }
      public Builder setAdIds(int index, java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdIdsIsMutable();
        adIds_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addAdIds(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdIdsIsMutable();
        adIds_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllAdIds(java.lang.Iterable<? extends java.lang.String> values) {
        ensureAdIdsIsMutable();
        for (java.lang.String value : values) {
          adIds_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearAdIds() {
        adIds_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x4L);
        onChanged();
        return this;
      }
      public boolean hasRemoveTabType() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getRemoveTabType() {
        java.lang.Object ref = removeTabType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          removeTabType_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getRemoveTabTypeBytes() {
        java.lang.Object ref = removeTabType_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          removeTabType_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setRemoveTabType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        removeTabType_ = value;
        onChanged();
        return this;
      }
      public Builder setRemoveTabTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        removeTabType_ = value;
        onChanged();
        return this;
      }
      public Builder clearRemoveTabType() {
        bitField0_ = (bitField0_ & ~0x1L);
        removeTabType_ = getDefaultInstance().getRemoveTabType();
        onChanged();
        return this;
      }
      public boolean hasTimeout() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public int getTimeout() {
        return timeout_;
      }
      public Builder setTimeout(int value) {
        bitField0_ |= 0x2L;
        timeout_ = value;
        onChanged();
        return this;
      }
      public Builder clearTimeout() {
        bitField0_ = (bitField0_ & ~0x2L);
        timeout_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new TabAdConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface ChannelOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasChannelSource();
    java.lang.String getChannelSource();
    com.google.protobuf.ByteString getChannelSourceBytes();
    boolean hasFromId();
    java.lang.String getFromId();
    com.google.protobuf.ByteString getFromIdBytes();
  }
  public static final class Channel extends com.google.protobuf.GeneratedMessage implements ChannelOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final Channel defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object channelSource_;
    private java.lang.Object fromId_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int CHANNEL_SOURCE_FIELD_NUMBER = 1;
    public static final int FROM_ID_FIELD_NUMBER = 2;

    private Channel(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private Channel(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static Channel getDefaultInstance() {
      return defaultInstance;
    }

    public Channel getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private Channel(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              channelSource_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              fromId_ = input.readBytes();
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
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_Channel_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_Channel_fieldAccessorTable.ensureFieldAccessorsInitialized(Channel.class, Channel.Builder.class);
    }

    public static com.google.protobuf.Parser<Channel> PARSER = new com.google.protobuf.AbstractParser<Channel>() {
      public Channel parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Channel(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Channel> getParserForType() {
      return PARSER;
    }

    public boolean hasChannelSource() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getChannelSource() {
      java.lang.Object ref = channelSource_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        channelSource_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getChannelSourceBytes() {
      java.lang.Object ref = channelSource_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        channelSource_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasFromId() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getFromId() {
      java.lang.Object ref = fromId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        fromId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getFromIdBytes() {
      java.lang.Object ref = fromId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        fromId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      channelSource_ = "";
      fromId_ = "";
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
        output.writeBytes(1, getChannelSourceBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getFromIdBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getChannelSourceBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getFromIdBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Channel parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Channel parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Channel parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Channel parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Channel parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Channel parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Channel parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Channel parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Channel parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Channel parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(Channel prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements ChannelOrBuilder {
      private long bitField0_;
      private java.lang.Object channelSource_ = "";
      private java.lang.Object fromId_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_Channel_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_Channel_fieldAccessorTable.ensureFieldAccessorsInitialized(Channel.class, Channel.Builder.class);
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
        channelSource_ = "";
        fromId_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_Channel_descriptor;
      }
      public Channel getDefaultInstanceForType() {
        return Channel.getDefaultInstance();
      }
      public Channel build() {
        Channel result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public Channel buildPartial() {
        Channel result = new Channel(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.channelSource_ = channelSource_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.fromId_ = fromId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Channel) {
          return mergeFrom((Channel) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(Channel other) {
        if (other == Channel.getDefaultInstance()) {
          return this;
        }
        if (other.hasChannelSource()) {
          bitField0_ |= 0x1L;
          channelSource_ = other.channelSource_;
          onChanged();
        }
        if (other.hasFromId()) {
          bitField0_ |= 0x2L;
          fromId_ = other.fromId_;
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
        Channel parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Channel) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasChannelSource() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getChannelSource() {
        java.lang.Object ref = channelSource_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          channelSource_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getChannelSourceBytes() {
        java.lang.Object ref = channelSource_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          channelSource_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setChannelSource(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        channelSource_ = value;
        onChanged();
        return this;
      }
      public Builder setChannelSourceBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        channelSource_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannelSource() {
        bitField0_ = (bitField0_ & ~0x1L);
        channelSource_ = getDefaultInstance().getChannelSource();
        onChanged();
        return this;
      }
      public boolean hasFromId() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getFromId() {
        java.lang.Object ref = fromId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          fromId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getFromIdBytes() {
        java.lang.Object ref = fromId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          fromId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setFromId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        fromId_ = value;
        onChanged();
        return this;
      }
      public Builder setFromIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        fromId_ = value;
        onChanged();
        return this;
      }
      public Builder clearFromId() {
        bitField0_ = (bitField0_ & ~0x2L);
        fromId_ = getDefaultInstance().getFromId();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new Channel(true);
      defaultInstance.initFields();
    }
  }

  public interface VerticalDetailAdConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
    java.util.List<java.lang.Integer> getPositionsList();
    int getPositionsCount();
    int getPositions(int index);
    java.util.List<Channel> getChannelsList();
    int getChannelsCount();
    Channel getChannels(int index);
    java.util.List<? extends ChannelOrBuilder> getChannelsOrBuilderList();
    ChannelOrBuilder getChannelsOrBuilder(int index);
    boolean hasMaxRefreshTimes();
    int getMaxRefreshTimes();
  }
  public static final class VerticalDetailAdConfig extends com.google.protobuf.GeneratedMessage implements VerticalDetailAdConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final VerticalDetailAdConfig defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.util.List<java.lang.Integer> positions_;
    private java.util.List<Channel> channels_;
    private int maxRefreshTimes_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int POSITIONS_FIELD_NUMBER = 1;
    public static final int CHANNELS_FIELD_NUMBER = 2;
    public static final int MAX_REFRESH_TIMES_FIELD_NUMBER = 3;

    private VerticalDetailAdConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private VerticalDetailAdConfig(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static VerticalDetailAdConfig getDefaultInstance() {
      return defaultInstance;
    }

    public VerticalDetailAdConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private VerticalDetailAdConfig(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                positions_ = new java.util.ArrayList<java.lang.Integer>();
                mutable_bitField0_ |= 0x1L;
              }
              positions_.add(input.readInt32());
              break;
            }
            case 10: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if ((mutable_bitField0_ & 0x1L) != 0x1L && input.getBytesUntilLimit() > 0) {
                positions_ = new java.util.ArrayList<java.lang.Integer>();
                mutable_bitField0_ |= 0x1L;
              }
              while (input.getBytesUntilLimit() > 0) {
                positions_.add(input.readInt32());
              }
              input.popLimit(limit);
              break;
            }
            case 18: {
              if ((mutable_bitField0_ & 0x2L) != 0x2L) {
                channels_ = new java.util.ArrayList<Channel>();
                mutable_bitField0_ |= 0x2L;
              }
              channels_.add(input.readMessage(Channel.PARSER, extensionRegistry));
              break;
            }
            case 24: {
              bitField0_ |= 0x1L;
              maxRefreshTimes_ = input.readInt32();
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
          positions_ = java.util.Collections.unmodifiableList(positions_);
        }
        if ((mutable_bitField0_ & 0x2L) == 0x2L) {
          channels_ = java.util.Collections.unmodifiableList(channels_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_VerticalDetailAdConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_VerticalDetailAdConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(VerticalDetailAdConfig.class, VerticalDetailAdConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<VerticalDetailAdConfig> PARSER = new com.google.protobuf.AbstractParser<VerticalDetailAdConfig>() {
      public VerticalDetailAdConfig parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new VerticalDetailAdConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<VerticalDetailAdConfig> getParserForType() {
      return PARSER;
    }

    public java.util.List<java.lang.Integer> getPositionsList() {
      return positions_;
    }
    public int getPositionsCount() {
      return positions_.size();
    }
    public int getPositions(int index) {
      return positions_.get(index);
    }
    public java.util.List<Channel> getChannelsList() {
      return channels_;
    }
    public java.util.List<? extends ChannelOrBuilder> getChannelsOrBuilderList() {
      return channels_;
    }
    public int getChannelsCount() {
      return channels_.size();
    }
    public Channel getChannels(int index) {
      return channels_.get(index);
    }
    public ChannelOrBuilder getChannelsOrBuilder(int index) {
      return channels_.get(index);
    }
    public boolean hasMaxRefreshTimes() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getMaxRefreshTimes() {
      return maxRefreshTimes_;
    }

    private void initFields() {
      positions_ = java.util.Collections.emptyList();
      channels_ = java.util.Collections.emptyList();
      maxRefreshTimes_ = 0;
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
      for (int i = 0; i < positions_.size(); i++) {
        output.writeInt32(1, positions_.get(i));
      }
      for (int i = 0; i < channels_.size(); i++) {
        output.writeMessage(2, channels_.get(i));
      }
      if (((bitField0_ & 0x1L) == 0x1L)) {
        output.writeInt32(3, maxRefreshTimes_);
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      for (int i = 0; i < positions_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, positions_.get(i));
      }
      for (int i = 0; i < channels_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, channels_.get(i));
      }
      if (((bitField0_ & 0x1L) == 0x1L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, maxRefreshTimes_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static VerticalDetailAdConfig parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VerticalDetailAdConfig parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VerticalDetailAdConfig parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VerticalDetailAdConfig parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VerticalDetailAdConfig parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VerticalDetailAdConfig parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VerticalDetailAdConfig parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VerticalDetailAdConfig parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VerticalDetailAdConfig parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VerticalDetailAdConfig parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(VerticalDetailAdConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements VerticalDetailAdConfigOrBuilder {
      private long bitField0_;
      private java.util.List<java.lang.Integer> positions_ = java.util.Collections.emptyList();
      private java.util.List<Channel> channels_ = java.util.Collections.emptyList();
      private java.util.Map<java.lang.Integer, Channel.Builder> channelsBuilders_ = new java.util.HashMap<java.lang.Integer, Channel.Builder>();
      private int maxRefreshTimes_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_VerticalDetailAdConfig_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_VerticalDetailAdConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(VerticalDetailAdConfig.class, VerticalDetailAdConfig.Builder.class);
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
        positions_ = java.util.Collections.emptyList();
        channels_ = java.util.Collections.emptyList();
        channelsBuilders_.clear();
        maxRefreshTimes_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_VerticalDetailAdConfig_descriptor;
      }
      public VerticalDetailAdConfig getDefaultInstanceForType() {
        return VerticalDetailAdConfig.getDefaultInstance();
      }
      public VerticalDetailAdConfig build() {
        VerticalDetailAdConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public VerticalDetailAdConfig buildPartial() {
        VerticalDetailAdConfig result = new VerticalDetailAdConfig(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((bitField0_ & 0x2L) == 0x2L)) {
          positions_ = java.util.Collections.unmodifiableList(positions_);
          bitField0_ = (bitField0_ & ~0x2L);
        }
        result.positions_ = positions_;
        if (!channelsBuilders_.isEmpty()) {
          ensureChannelsIsMutable();
          for (java.util.Map.Entry<java.lang.Integer, Channel.Builder> e : channelsBuilders_.entrySet()) {
            channels_.set(e.getKey(), e.getValue().buildPartial());
          }
        }
        if (((bitField0_ & 0x4L) == 0x4L)) {
          channels_ = java.util.Collections.unmodifiableList(channels_);
          bitField0_ = (bitField0_ & ~0x4L);
        }
        result.channels_ = channels_;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.maxRefreshTimes_ = maxRefreshTimes_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof VerticalDetailAdConfig) {
          return mergeFrom((VerticalDetailAdConfig) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(VerticalDetailAdConfig other) {
        if (other == VerticalDetailAdConfig.getDefaultInstance()) {
          return this;
        }
        if (!other.positions_.isEmpty()) {
          ensurePositionsIsMutable();
          positions_.addAll(other.positions_);
          onChanged();
        }
        if (!other.channels_.isEmpty()) {
          ensureChannelsIsMutable();
          channels_.addAll(other.channels_);
          onChanged();
        }
        if (other.hasMaxRefreshTimes()) {
          setMaxRefreshTimes(other.getMaxRefreshTimes());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        VerticalDetailAdConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (VerticalDetailAdConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private void ensurePositionsIsMutable() {
        if (!((bitField0_ & 0x2L) == 0x2L)) {
          positions_ = new java.util.ArrayList<java.lang.Integer>(positions_);
          bitField0_ |= 0x2L;
        }
      }
      public java.util.List<java.lang.Integer> getPositionsList() {
        return java.util.Collections.unmodifiableList(positions_);
      }
      public int getPositionsCount() {
        return positions_.size();
      }
      public int getPositions(int index) {
        return positions_.get(index);
      }
      public Builder setPositions(int index, int value) {
        ensurePositionsIsMutable();
        positions_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addPositions(int value) {
        ensurePositionsIsMutable();
        positions_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllPositions(java.lang.Iterable<? extends java.lang.Integer> values) {
        ensurePositionsIsMutable();
        for (java.lang.Integer value : values) {
          positions_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearPositions() {
        positions_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x2L);
        onChanged();
        return this;
      }
      private void ensureChannelsIsMutable() {
        if (!((bitField0_ & 0x4L) == 0x4L)) {
          channels_ = new java.util.ArrayList<Channel>(channels_);
          bitField0_ |= 0x4L;
        }
      }
      public java.util.List<Channel> getChannelsList() {
        return java.util.Collections.unmodifiableList(channels_);
      }
      public int getChannelsCount() {
        return channels_.size();
      }
      public Channel getChannels(int index) {
        return channels_.get(index);
      }
      public java.util.List<? extends ChannelOrBuilder> getChannelsOrBuilderList() {
        return java.util.Collections.unmodifiableList(channels_);
      }
      public ChannelOrBuilder getChannelsOrBuilder(int index) {
        return channels_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public Channel.Builder getChannelsBuilder(int index) {
        return channels_.get(index).toBuilder();
      }
      public Channel.Builder addChannelsBuilder() {
        Channel.Builder builder = Channel.newBuilder();
        addChannels(Channel.getDefaultInstance());
        channelsBuilders_.put(channels_.size() - 1, builder);
        return builder;
      }
      public Builder setChannels(int index, Channel value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChannelsIsMutable();
        channelsBuilders_.remove(index);
        channels_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addChannels(Channel value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChannelsIsMutable();
        channels_.add(value);
        onChanged();
        return this;
      }
      public Builder addChannels(Channel.Builder builderForValue) {
        return addChannels(builderForValue.build());
      }
      public Builder addAllChannels(java.lang.Iterable<? extends Channel> values) {
        ensureChannelsIsMutable();
        for (Channel value : values) {
          channels_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearChannels() {
        channels_ = java.util.Collections.emptyList();
        channelsBuilders_.clear();
        bitField0_ = (bitField0_ & ~0x4L);
        onChanged();
        return this;
      }
      public boolean hasMaxRefreshTimes() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getMaxRefreshTimes() {
        return maxRefreshTimes_;
      }
      public Builder setMaxRefreshTimes(int value) {
        bitField0_ |= 0x1L;
        maxRefreshTimes_ = value;
        onChanged();
        return this;
      }
      public Builder clearMaxRefreshTimes() {
        bitField0_ = (bitField0_ & ~0x1L);
        maxRefreshTimes_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new VerticalDetailAdConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface SearchConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasSearchBoxStyle();
    int getSearchBoxStyle();
  }
  public static final class SearchConfig extends com.google.protobuf.GeneratedMessage implements SearchConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final SearchConfig defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int searchBoxStyle_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int SEARCH_BOX_STYLE_FIELD_NUMBER = 1;

    private SearchConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private SearchConfig(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static SearchConfig getDefaultInstance() {
      return defaultInstance;
    }

    public SearchConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private SearchConfig(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              searchBoxStyle_ = input.readInt32();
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
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchConfig.class, SearchConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<SearchConfig> PARSER = new com.google.protobuf.AbstractParser<SearchConfig>() {
      public SearchConfig parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new SearchConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<SearchConfig> getParserForType() {
      return PARSER;
    }

    public boolean hasSearchBoxStyle() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getSearchBoxStyle() {
      return searchBoxStyle_;
    }

    private void initFields() {
      searchBoxStyle_ = 0;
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
        output.writeInt32(1, searchBoxStyle_);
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, searchBoxStyle_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static SearchConfig parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SearchConfig parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SearchConfig parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SearchConfig parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SearchConfig parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SearchConfig parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SearchConfig parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SearchConfig parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SearchConfig parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SearchConfig parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(SearchConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements SearchConfigOrBuilder {
      private long bitField0_;
      private int searchBoxStyle_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchConfig_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchConfig.class, SearchConfig.Builder.class);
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
        searchBoxStyle_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchConfig_descriptor;
      }
      public SearchConfig getDefaultInstanceForType() {
        return SearchConfig.getDefaultInstance();
      }
      public SearchConfig build() {
        SearchConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public SearchConfig buildPartial() {
        SearchConfig result = new SearchConfig(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.searchBoxStyle_ = searchBoxStyle_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SearchConfig) {
          return mergeFrom((SearchConfig) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(SearchConfig other) {
        if (other == SearchConfig.getDefaultInstance()) {
          return this;
        }
        if (other.hasSearchBoxStyle()) {
          setSearchBoxStyle(other.getSearchBoxStyle());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        SearchConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (SearchConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasSearchBoxStyle() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getSearchBoxStyle() {
        return searchBoxStyle_;
      }
      public Builder setSearchBoxStyle(int value) {
        bitField0_ |= 0x1L;
        searchBoxStyle_ = value;
        onChanged();
        return this;
      }
      public Builder clearSearchBoxStyle() {
        bitField0_ = (bitField0_ & ~0x1L);
        searchBoxStyle_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new SearchConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface SearchConfigV2OrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasShortTab();
    int getShortTab();
    boolean hasFreeShortTab();
    int getFreeShortTab();
    boolean hasFreeLongTab();
    int getFreeLongTab();
  }
  public static final class SearchConfigV2 extends com.google.protobuf.GeneratedMessage implements SearchConfigV2OrBuilder {
    private static final long serialVersionUID = 0L;
    private static final SearchConfigV2 defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private int shortTab_;
    private int freeShortTab_;
    private int freeLongTab_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int SHORT_TAB_FIELD_NUMBER = 1;
    public static final int FREE_SHORT_TAB_FIELD_NUMBER = 2;
    public static final int FREE_LONG_TAB_FIELD_NUMBER = 3;

    private SearchConfigV2(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private SearchConfigV2(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static SearchConfigV2 getDefaultInstance() {
      return defaultInstance;
    }

    public SearchConfigV2 getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private SearchConfigV2(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              shortTab_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x2L;
              freeShortTab_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x4L;
              freeLongTab_ = input.readInt32();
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
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchConfigV2_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchConfigV2_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchConfigV2.class, SearchConfigV2.Builder.class);
    }

    public static com.google.protobuf.Parser<SearchConfigV2> PARSER = new com.google.protobuf.AbstractParser<SearchConfigV2>() {
      public SearchConfigV2 parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new SearchConfigV2(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<SearchConfigV2> getParserForType() {
      return PARSER;
    }

    public boolean hasShortTab() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getShortTab() {
      return shortTab_;
    }
    public boolean hasFreeShortTab() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public int getFreeShortTab() {
      return freeShortTab_;
    }
    public boolean hasFreeLongTab() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public int getFreeLongTab() {
      return freeLongTab_;
    }

    private void initFields() {
      shortTab_ = 0;
      freeShortTab_ = 0;
      freeLongTab_ = 0;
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
        output.writeInt32(1, shortTab_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeInt32(2, freeShortTab_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeInt32(3, freeLongTab_);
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
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, shortTab_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, freeShortTab_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, freeLongTab_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static SearchConfigV2 parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SearchConfigV2 parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SearchConfigV2 parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SearchConfigV2 parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SearchConfigV2 parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SearchConfigV2 parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SearchConfigV2 parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SearchConfigV2 parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SearchConfigV2 parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SearchConfigV2 parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(SearchConfigV2 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements SearchConfigV2OrBuilder {
      private long bitField0_;
      private int shortTab_;
      private int freeShortTab_;
      private int freeLongTab_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchConfigV2_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchConfigV2_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchConfigV2.class, SearchConfigV2.Builder.class);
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
        shortTab_ = 0;
        freeShortTab_ = 0;
        freeLongTab_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_SearchConfigV2_descriptor;
      }
      public SearchConfigV2 getDefaultInstanceForType() {
        return SearchConfigV2.getDefaultInstance();
      }
      public SearchConfigV2 build() {
        SearchConfigV2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public SearchConfigV2 buildPartial() {
        SearchConfigV2 result = new SearchConfigV2(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.shortTab_ = shortTab_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.freeShortTab_ = freeShortTab_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.freeLongTab_ = freeLongTab_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SearchConfigV2) {
          return mergeFrom((SearchConfigV2) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(SearchConfigV2 other) {
        if (other == SearchConfigV2.getDefaultInstance()) {
          return this;
        }
        if (other.hasShortTab()) {
          setShortTab(other.getShortTab());
        }
        if (other.hasFreeShortTab()) {
          setFreeShortTab(other.getFreeShortTab());
        }
        if (other.hasFreeLongTab()) {
          setFreeLongTab(other.getFreeLongTab());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        SearchConfigV2 parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (SearchConfigV2) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasShortTab() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getShortTab() {
        return shortTab_;
      }
      public Builder setShortTab(int value) {
        bitField0_ |= 0x1L;
        shortTab_ = value;
        onChanged();
        return this;
      }
      public Builder clearShortTab() {
        bitField0_ = (bitField0_ & ~0x1L);
        shortTab_ = 0;
        onChanged();
        return this;
      }
      public boolean hasFreeShortTab() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public int getFreeShortTab() {
        return freeShortTab_;
      }
      public Builder setFreeShortTab(int value) {
        bitField0_ |= 0x2L;
        freeShortTab_ = value;
        onChanged();
        return this;
      }
      public Builder clearFreeShortTab() {
        bitField0_ = (bitField0_ & ~0x2L);
        freeShortTab_ = 0;
        onChanged();
        return this;
      }
      public boolean hasFreeLongTab() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public int getFreeLongTab() {
        return freeLongTab_;
      }
      public Builder setFreeLongTab(int value) {
        bitField0_ |= 0x4L;
        freeLongTab_ = value;
        onChanged();
        return this;
      }
      public Builder clearFreeLongTab() {
        bitField0_ = (bitField0_ & ~0x4L);
        freeLongTab_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new SearchConfigV2(true);
      defaultInstance.initFields();
    }
  }

  public interface GlobalConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasAsHotCardUrl();
    java.lang.String getAsHotCardUrl();
    com.google.protobuf.ByteString getAsHotCardUrlBytes();
    boolean hasTabAdConfig();
    TabAdConfig getTabAdConfig();
    TabAdConfigOrBuilder getTabAdConfigOrBuilder();
    boolean hasSearchConfig();
    SearchConfig getSearchConfig();
    SearchConfigOrBuilder getSearchConfigOrBuilder();
    boolean hasSearchConfigV2();
    SearchConfigV2 getSearchConfigV2();
    SearchConfigV2OrBuilder getSearchConfigV2OrBuilder();
    boolean hasVerticalDetailAdConfig();
    VerticalDetailAdConfig getVerticalDetailAdConfig();
    VerticalDetailAdConfigOrBuilder getVerticalDetailAdConfigOrBuilder();
  }
  public static final class GlobalConfig extends com.google.protobuf.GeneratedMessage implements GlobalConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final GlobalConfig defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object asHotCardUrl_;
    private TabAdConfig tabAdConfig_;
    private SearchConfig searchConfig_;
    private SearchConfigV2 searchConfigV2_;
    private VerticalDetailAdConfig verticalDetailAdConfig_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int AS_HOT_CARD_URL_FIELD_NUMBER = 1;
    public static final int TAB_AD_CONFIG_FIELD_NUMBER = 2;
    public static final int SEARCH_CONFIG_FIELD_NUMBER = 3;
    public static final int SEARCH_CONFIG_V2_FIELD_NUMBER = 4;
    public static final int VERTICAL_DETAIL_AD_CONFIG_FIELD_NUMBER = 5;

    private GlobalConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private GlobalConfig(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static GlobalConfig getDefaultInstance() {
      return defaultInstance;
    }

    public GlobalConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private GlobalConfig(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              asHotCardUrl_ = input.readBytes();
              break;
            }
            case 18: {
              TabAdConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x2L) == 0x2L)) {
                subBuilder = tabAdConfig_.toBuilder();
              }
              tabAdConfig_ = input.readMessage(TabAdConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(tabAdConfig_);
                tabAdConfig_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x2L;
              break;
            }
            case 26: {
              SearchConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x4L) == 0x4L)) {
                subBuilder = searchConfig_.toBuilder();
              }
              searchConfig_ = input.readMessage(SearchConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(searchConfig_);
                searchConfig_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x4L;
              break;
            }
            case 34: {
              SearchConfigV2.Builder subBuilder = null;
              if (((bitField0_ & 0x8L) == 0x8L)) {
                subBuilder = searchConfigV2_.toBuilder();
              }
              searchConfigV2_ = input.readMessage(SearchConfigV2.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(searchConfigV2_);
                searchConfigV2_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x8L;
              break;
            }
            case 42: {
              VerticalDetailAdConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x10L) == 0x10L)) {
                subBuilder = verticalDetailAdConfig_.toBuilder();
              }
              verticalDetailAdConfig_ = input.readMessage(VerticalDetailAdConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(verticalDetailAdConfig_);
                verticalDetailAdConfig_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x10L;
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
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_GlobalConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_GlobalConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(GlobalConfig.class, GlobalConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<GlobalConfig> PARSER = new com.google.protobuf.AbstractParser<GlobalConfig>() {
      public GlobalConfig parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new GlobalConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GlobalConfig> getParserForType() {
      return PARSER;
    }

    public boolean hasAsHotCardUrl() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public java.lang.String getAsHotCardUrl() {
      java.lang.Object ref = asHotCardUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        asHotCardUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAsHotCardUrlBytes() {
      java.lang.Object ref = asHotCardUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        asHotCardUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasTabAdConfig() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public TabAdConfig getTabAdConfig() {
      return tabAdConfig_;
    }
    public TabAdConfigOrBuilder getTabAdConfigOrBuilder() {
      return tabAdConfig_;
    }
    public boolean hasSearchConfig() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public SearchConfig getSearchConfig() {
      return searchConfig_;
    }
    public SearchConfigOrBuilder getSearchConfigOrBuilder() {
      return searchConfig_;
    }
    public boolean hasSearchConfigV2() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public SearchConfigV2 getSearchConfigV2() {
      return searchConfigV2_;
    }
    public SearchConfigV2OrBuilder getSearchConfigV2OrBuilder() {
      return searchConfigV2_;
    }
    public boolean hasVerticalDetailAdConfig() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public VerticalDetailAdConfig getVerticalDetailAdConfig() {
      return verticalDetailAdConfig_;
    }
    public VerticalDetailAdConfigOrBuilder getVerticalDetailAdConfigOrBuilder() {
      return verticalDetailAdConfig_;
    }

    private void initFields() {
      asHotCardUrl_ = "";
      tabAdConfig_ = TabAdConfig.getDefaultInstance();
      searchConfig_ = SearchConfig.getDefaultInstance();
      searchConfigV2_ = SearchConfigV2.getDefaultInstance();
      verticalDetailAdConfig_ = VerticalDetailAdConfig.getDefaultInstance();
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
        output.writeBytes(1, getAsHotCardUrlBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeMessage(2, tabAdConfig_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeMessage(3, searchConfig_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeMessage(4, searchConfigV2_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeMessage(5, verticalDetailAdConfig_);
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getAsHotCardUrlBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, tabAdConfig_);
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, searchConfig_);
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, searchConfigV2_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, verticalDetailAdConfig_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static GlobalConfig parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GlobalConfig parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GlobalConfig parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GlobalConfig parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GlobalConfig parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GlobalConfig parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static GlobalConfig parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GlobalConfig parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static GlobalConfig parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static GlobalConfig parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(GlobalConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements GlobalConfigOrBuilder {
      private long bitField0_;
      private java.lang.Object asHotCardUrl_ = "";
      private TabAdConfig tabAdConfig_ = TabAdConfig.getDefaultInstance();
      private TabAdConfig.Builder tabAdConfig_Builder;
      private SearchConfig searchConfig_ = SearchConfig.getDefaultInstance();
      private SearchConfig.Builder searchConfig_Builder;
      private SearchConfigV2 searchConfigV2_ = SearchConfigV2.getDefaultInstance();
      private SearchConfigV2.Builder searchConfigV2_Builder;
      private VerticalDetailAdConfig verticalDetailAdConfig_ = VerticalDetailAdConfig.getDefaultInstance();
      private VerticalDetailAdConfig.Builder verticalDetailAdConfig_Builder;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_GlobalConfig_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_GlobalConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(GlobalConfig.class, GlobalConfig.Builder.class);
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
        asHotCardUrl_ = "";
        tabAdConfig_ = TabAdConfig.getDefaultInstance();
        tabAdConfig_Builder = null;
        searchConfig_ = SearchConfig.getDefaultInstance();
        searchConfig_Builder = null;
        searchConfigV2_ = SearchConfigV2.getDefaultInstance();
        searchConfigV2_Builder = null;
        verticalDetailAdConfig_ = VerticalDetailAdConfig.getDefaultInstance();
        verticalDetailAdConfig_Builder = null;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_GlobalConfig_descriptor;
      }
      public GlobalConfig getDefaultInstanceForType() {
        return GlobalConfig.getDefaultInstance();
      }
      public GlobalConfig build() {
        GlobalConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public GlobalConfig buildPartial() {
        GlobalConfig result = new GlobalConfig(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.asHotCardUrl_ = asHotCardUrl_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.tabAdConfig_ = tabAdConfig_Builder == null ? tabAdConfig_ : tabAdConfig_Builder.buildPartial();
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.searchConfig_ = searchConfig_Builder == null ? searchConfig_ : searchConfig_Builder.buildPartial();
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.searchConfigV2_ = searchConfigV2_Builder == null ? searchConfigV2_ : searchConfigV2_Builder.buildPartial();
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.verticalDetailAdConfig_ = verticalDetailAdConfig_Builder == null ? verticalDetailAdConfig_ : verticalDetailAdConfig_Builder.buildPartial();
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof GlobalConfig) {
          return mergeFrom((GlobalConfig) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(GlobalConfig other) {
        if (other == GlobalConfig.getDefaultInstance()) {
          return this;
        }
        if (other.hasAsHotCardUrl()) {
          bitField0_ |= 0x1L;
          asHotCardUrl_ = other.asHotCardUrl_;
          onChanged();
        }
        if (other.hasTabAdConfig()) {
          mergeTabAdConfig(other.getTabAdConfig());
        }
        if (other.hasSearchConfig()) {
          mergeSearchConfig(other.getSearchConfig());
        }
        if (other.hasSearchConfigV2()) {
          mergeSearchConfigV2(other.getSearchConfigV2());
        }
        if (other.hasVerticalDetailAdConfig()) {
          mergeVerticalDetailAdConfig(other.getVerticalDetailAdConfig());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        GlobalConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (GlobalConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasAsHotCardUrl() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public java.lang.String getAsHotCardUrl() {
        java.lang.Object ref = asHotCardUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          asHotCardUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAsHotCardUrlBytes() {
        java.lang.Object ref = asHotCardUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          asHotCardUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAsHotCardUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        asHotCardUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setAsHotCardUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        asHotCardUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearAsHotCardUrl() {
        bitField0_ = (bitField0_ & ~0x1L);
        asHotCardUrl_ = getDefaultInstance().getAsHotCardUrl();
        onChanged();
        return this;
      }
      public boolean hasTabAdConfig() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public TabAdConfig getTabAdConfig() {
        return tabAdConfig_Builder == null ? tabAdConfig_ : tabAdConfig_Builder.buildPartial();
      }
      public TabAdConfigOrBuilder getTabAdConfigOrBuilder() {
        return tabAdConfig_Builder == null ? tabAdConfig_ : tabAdConfig_Builder;
      }
      public TabAdConfig.Builder getTabAdConfigBuilder() {
        bitField0_ |= 0x2L;
        onChanged();
        if (tabAdConfig_Builder == null) {
          tabAdConfig_Builder = tabAdConfig_.toBuilder();
        }
        return tabAdConfig_Builder;
      }
      public Builder setTabAdConfig(TabAdConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        tabAdConfig_ = value;
        tabAdConfig_Builder = null;
        bitField0_ |= 0x2L;
        onChanged();
        return this;
      }
      public Builder setTabAdConfig(TabAdConfig.Builder builderForValue) {
        return setTabAdConfig(builderForValue.build());
      }
      public Builder mergeTabAdConfig(TabAdConfig value) {
        TabAdConfig current = getTabAdConfig();
        if (hasTabAdConfig() && current != TabAdConfig.getDefaultInstance()) {
          value = TabAdConfig.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setTabAdConfig(value);
      }
      public Builder clearTabAdConfig() {
        tabAdConfig_ = TabAdConfig.getDefaultInstance();
        tabAdConfig_Builder = null;
        bitField0_ = (bitField0_ & ~0x2L);
        onChanged();
        return this;
      }
      public boolean hasSearchConfig() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public SearchConfig getSearchConfig() {
        return searchConfig_Builder == null ? searchConfig_ : searchConfig_Builder.buildPartial();
      }
      public SearchConfigOrBuilder getSearchConfigOrBuilder() {
        return searchConfig_Builder == null ? searchConfig_ : searchConfig_Builder;
      }
      public SearchConfig.Builder getSearchConfigBuilder() {
        bitField0_ |= 0x4L;
        onChanged();
        if (searchConfig_Builder == null) {
          searchConfig_Builder = searchConfig_.toBuilder();
        }
        return searchConfig_Builder;
      }
      public Builder setSearchConfig(SearchConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        searchConfig_ = value;
        searchConfig_Builder = null;
        bitField0_ |= 0x4L;
        onChanged();
        return this;
      }
      public Builder setSearchConfig(SearchConfig.Builder builderForValue) {
        return setSearchConfig(builderForValue.build());
      }
      public Builder mergeSearchConfig(SearchConfig value) {
        SearchConfig current = getSearchConfig();
        if (hasSearchConfig() && current != SearchConfig.getDefaultInstance()) {
          value = SearchConfig.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setSearchConfig(value);
      }
      public Builder clearSearchConfig() {
        searchConfig_ = SearchConfig.getDefaultInstance();
        searchConfig_Builder = null;
        bitField0_ = (bitField0_ & ~0x4L);
        onChanged();
        return this;
      }
      public boolean hasSearchConfigV2() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public SearchConfigV2 getSearchConfigV2() {
        return searchConfigV2_Builder == null ? searchConfigV2_ : searchConfigV2_Builder.buildPartial();
      }
      public SearchConfigV2OrBuilder getSearchConfigV2OrBuilder() {
        return searchConfigV2_Builder == null ? searchConfigV2_ : searchConfigV2_Builder;
      }
      public SearchConfigV2.Builder getSearchConfigV2Builder() {
        bitField0_ |= 0x8L;
        onChanged();
        if (searchConfigV2_Builder == null) {
          searchConfigV2_Builder = searchConfigV2_.toBuilder();
        }
        return searchConfigV2_Builder;
      }
      public Builder setSearchConfigV2(SearchConfigV2 value) {
        if (value == null) {
          throw new NullPointerException();
        }
        searchConfigV2_ = value;
        searchConfigV2_Builder = null;
        bitField0_ |= 0x8L;
        onChanged();
        return this;
      }
      public Builder setSearchConfigV2(SearchConfigV2.Builder builderForValue) {
        return setSearchConfigV2(builderForValue.build());
      }
      public Builder mergeSearchConfigV2(SearchConfigV2 value) {
        SearchConfigV2 current = getSearchConfigV2();
        if (hasSearchConfigV2() && current != SearchConfigV2.getDefaultInstance()) {
          value = SearchConfigV2.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setSearchConfigV2(value);
      }
      public Builder clearSearchConfigV2() {
        searchConfigV2_ = SearchConfigV2.getDefaultInstance();
        searchConfigV2_Builder = null;
        bitField0_ = (bitField0_ & ~0x8L);
        onChanged();
        return this;
      }
      public boolean hasVerticalDetailAdConfig() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public VerticalDetailAdConfig getVerticalDetailAdConfig() {
        return verticalDetailAdConfig_Builder == null ? verticalDetailAdConfig_ : verticalDetailAdConfig_Builder.buildPartial();
      }
      public VerticalDetailAdConfigOrBuilder getVerticalDetailAdConfigOrBuilder() {
        return verticalDetailAdConfig_Builder == null ? verticalDetailAdConfig_ : verticalDetailAdConfig_Builder;
      }
      public VerticalDetailAdConfig.Builder getVerticalDetailAdConfigBuilder() {
        bitField0_ |= 0x10L;
        onChanged();
        if (verticalDetailAdConfig_Builder == null) {
          verticalDetailAdConfig_Builder = verticalDetailAdConfig_.toBuilder();
        }
        return verticalDetailAdConfig_Builder;
      }
      public Builder setVerticalDetailAdConfig(VerticalDetailAdConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        verticalDetailAdConfig_ = value;
        verticalDetailAdConfig_Builder = null;
        bitField0_ |= 0x10L;
        onChanged();
        return this;
      }
      public Builder setVerticalDetailAdConfig(VerticalDetailAdConfig.Builder builderForValue) {
        return setVerticalDetailAdConfig(builderForValue.build());
      }
      public Builder mergeVerticalDetailAdConfig(VerticalDetailAdConfig value) {
        VerticalDetailAdConfig current = getVerticalDetailAdConfig();
        if (hasVerticalDetailAdConfig() && current != VerticalDetailAdConfig.getDefaultInstance()) {
          value = VerticalDetailAdConfig.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setVerticalDetailAdConfig(value);
      }
      public Builder clearVerticalDetailAdConfig() {
        verticalDetailAdConfig_ = VerticalDetailAdConfig.getDefaultInstance();
        verticalDetailAdConfig_Builder = null;
        bitField0_ = (bitField0_ & ~0x10L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new GlobalConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface BaseTabListOrBuilder extends com.google.protobuf.MessageOrBuilder {
    java.util.List<BaseTab> getTabsList();
    int getTabsCount();
    BaseTab getTabs(int index);
    java.util.List<? extends BaseTabOrBuilder> getTabsOrBuilderList();
    BaseTabOrBuilder getTabsOrBuilder(int index);
    boolean hasLinkage();
    int getLinkage();
    boolean hasTabStrategyId();
    java.lang.String getTabStrategyId();
    com.google.protobuf.ByteString getTabStrategyIdBytes();
    boolean hasBackgroundPicUrl();
    java.lang.String getBackgroundPicUrl();
    com.google.protobuf.ByteString getBackgroundPicUrlBytes();
    boolean hasEntity();
    SearchEntranceItem getEntity();
    SearchEntranceItemOrBuilder getEntityOrBuilder();
    boolean hasLeftSearchItem();
    SearchEntranceItem getLeftSearchItem();
    SearchEntranceItemOrBuilder getLeftSearchItemOrBuilder();
    boolean hasDarkwordList();
    com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList getDarkwordList();
    com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder getDarkwordListOrBuilder();
    boolean hasDarkwordEntrance();
    com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance getDarkwordEntrance();
    com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder getDarkwordEntranceOrBuilder();
    boolean hasLongDarkwordEntrance();
    com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance getLongDarkwordEntrance();
    com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder getLongDarkwordEntranceOrBuilder();
    java.util.List<com.heytap.mid_kit.common.network.pb.PbPopups.Popups> getPopupsList();
    int getPopupsCount();
    com.heytap.mid_kit.common.network.pb.PbPopups.Popups getPopups(int index);
    java.util.List<? extends com.heytap.mid_kit.common.network.pb.PbPopups.PopupsOrBuilder> getPopupsOrBuilderList();
    com.heytap.mid_kit.common.network.pb.PbPopups.PopupsOrBuilder getPopupsOrBuilder(int index);
    boolean hasTabMemory();
    int getTabMemory();
    boolean hasCountdownFloaterConfig();
    CountdownFloaterConfig getCountdownFloaterConfig();
    CountdownFloaterConfigOrBuilder getCountdownFloaterConfigOrBuilder();
    boolean hasUserLoginInfo();
    UserLoginInfo getUserLoginInfo();
    UserLoginInfoOrBuilder getUserLoginInfoOrBuilder();
    boolean hasSignInEntranceConfig();
    SignInEntranceConfig getSignInEntranceConfig();
    SignInEntranceConfigOrBuilder getSignInEntranceConfigOrBuilder();
    boolean hasGlobalConfig();
    GlobalConfig getGlobalConfig();
    GlobalConfigOrBuilder getGlobalConfigOrBuilder();
    boolean hasTimeline();
    long getTimeline();
  }
  public static final class BaseTabList extends com.google.protobuf.GeneratedMessage implements BaseTabListOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final BaseTabList defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.util.List<BaseTab> tabs_;
    private int linkage_;
    private java.lang.Object tabStrategyId_;
    private java.lang.Object backgroundPicUrl_;
    private SearchEntranceItem entity_;
    private SearchEntranceItem leftSearchItem_;
    private com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList darkwordList_;
    private com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance darkwordEntrance_;
    private com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance longDarkwordEntrance_;
    private java.util.List<com.heytap.mid_kit.common.network.pb.PbPopups.Popups> popups_;
    private int tabMemory_;
    private CountdownFloaterConfig countdownFloaterConfig_;
    private UserLoginInfo userLoginInfo_;
    private SignInEntranceConfig signInEntranceConfig_;
    private GlobalConfig globalConfig_;
    private long timeline_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int TABS_FIELD_NUMBER = 1;
    public static final int LINKAGE_FIELD_NUMBER = 2;
    public static final int TAB_STRATEGY_ID_FIELD_NUMBER = 3;
    public static final int BACKGROUND_PIC_URL_FIELD_NUMBER = 4;
    public static final int ENTITY_FIELD_NUMBER = 5;
    public static final int LEFT_SEARCH_ITEM_FIELD_NUMBER = 6;
    public static final int DARKWORD_LIST_FIELD_NUMBER = 7;
    public static final int DARKWORD_ENTRANCE_FIELD_NUMBER = 8;
    public static final int LONG_DARKWORD_ENTRANCE_FIELD_NUMBER = 9;
    public static final int POPUPS_FIELD_NUMBER = 10;
    public static final int TAB_MEMORY_FIELD_NUMBER = 11;
    public static final int COUNTDOWN_FLOATER_CONFIG_FIELD_NUMBER = 12;
    public static final int USER_LOGIN_INFO_FIELD_NUMBER = 13;
    public static final int SIGN_IN_ENTRANCE_CONFIG_FIELD_NUMBER = 14;
    public static final int GLOBAL_CONFIG_FIELD_NUMBER = 15;
    public static final int TIMELINE_FIELD_NUMBER = 16;

    private BaseTabList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private BaseTabList(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static BaseTabList getDefaultInstance() {
      return defaultInstance;
    }

    public BaseTabList getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private BaseTabList(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              if ((mutable_bitField0_ & 0x1L) != 0x1L) {
                tabs_ = new java.util.ArrayList<BaseTab>();
                mutable_bitField0_ |= 0x1L;
              }
              tabs_.add(input.readMessage(BaseTab.PARSER, extensionRegistry));
              break;
            }
            case 16: {
              bitField0_ |= 0x1L;
              linkage_ = input.readInt32();
              break;
            }
            case 26: {
              bitField0_ |= 0x2L;
              tabStrategyId_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x4L;
              backgroundPicUrl_ = input.readBytes();
              break;
            }
            case 42: {
              SearchEntranceItem.Builder subBuilder = null;
              if (((bitField0_ & 0x8L) == 0x8L)) {
                subBuilder = entity_.toBuilder();
              }
              entity_ = input.readMessage(SearchEntranceItem.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(entity_);
                entity_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x8L;
              break;
            }
            case 50: {
              SearchEntranceItem.Builder subBuilder = null;
              if (((bitField0_ & 0x10L) == 0x10L)) {
                subBuilder = leftSearchItem_.toBuilder();
              }
              leftSearchItem_ = input.readMessage(SearchEntranceItem.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(leftSearchItem_);
                leftSearchItem_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x10L;
              break;
            }
            case 58: {
              com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList.Builder subBuilder = null;
              if (((bitField0_ & 0x20L) == 0x20L)) {
                subBuilder = darkwordList_.toBuilder();
              }
              darkwordList_ = input.readMessage(com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(darkwordList_);
                darkwordList_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x20L;
              break;
            }
            case 66: {
              com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.Builder subBuilder = null;
              if (((bitField0_ & 0x40L) == 0x40L)) {
                subBuilder = darkwordEntrance_.toBuilder();
              }
              darkwordEntrance_ = input.readMessage(com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(darkwordEntrance_);
                darkwordEntrance_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x40L;
              break;
            }
            case 74: {
              com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.Builder subBuilder = null;
              if (((bitField0_ & 0x80L) == 0x80L)) {
                subBuilder = longDarkwordEntrance_.toBuilder();
              }
              longDarkwordEntrance_ = input.readMessage(com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(longDarkwordEntrance_);
                longDarkwordEntrance_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x80L;
              break;
            }
            case 82: {
              if ((mutable_bitField0_ & 0x2L) != 0x2L) {
                popups_ = new java.util.ArrayList<com.heytap.mid_kit.common.network.pb.PbPopups.Popups>();
                mutable_bitField0_ |= 0x2L;
              }
              popups_.add(input.readMessage(com.heytap.mid_kit.common.network.pb.PbPopups.Popups.PARSER, extensionRegistry));
              break;
            }
            case 88: {
              bitField0_ |= 0x100L;
              tabMemory_ = input.readInt32();
              break;
            }
            case 98: {
              CountdownFloaterConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x200L) == 0x200L)) {
                subBuilder = countdownFloaterConfig_.toBuilder();
              }
              countdownFloaterConfig_ = input.readMessage(CountdownFloaterConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(countdownFloaterConfig_);
                countdownFloaterConfig_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x200L;
              break;
            }
            case 106: {
              UserLoginInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x400L) == 0x400L)) {
                subBuilder = userLoginInfo_.toBuilder();
              }
              userLoginInfo_ = input.readMessage(UserLoginInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(userLoginInfo_);
                userLoginInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x400L;
              break;
            }
            case 114: {
              SignInEntranceConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x800L) == 0x800L)) {
                subBuilder = signInEntranceConfig_.toBuilder();
              }
              signInEntranceConfig_ = input.readMessage(SignInEntranceConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(signInEntranceConfig_);
                signInEntranceConfig_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x800L;
              break;
            }
            case 122: {
              GlobalConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x1000L) == 0x1000L)) {
                subBuilder = globalConfig_.toBuilder();
              }
              globalConfig_ = input.readMessage(GlobalConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(globalConfig_);
                globalConfig_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x1000L;
              break;
            }
            case 128: {
              bitField0_ |= 0x2000L;
              timeline_ = input.readInt64();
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
          tabs_ = java.util.Collections.unmodifiableList(tabs_);
        }
        if ((mutable_bitField0_ & 0x2L) == 0x2L) {
          popups_ = java.util.Collections.unmodifiableList(popups_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_BaseTabList_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_BaseTabList_fieldAccessorTable.ensureFieldAccessorsInitialized(BaseTabList.class, BaseTabList.Builder.class);
    }

    public static com.google.protobuf.Parser<BaseTabList> PARSER = new com.google.protobuf.AbstractParser<BaseTabList>() {
      public BaseTabList parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new BaseTabList(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<BaseTabList> getParserForType() {
      return PARSER;
    }

    public java.util.List<BaseTab> getTabsList() {
      return tabs_;
    }
    public java.util.List<? extends BaseTabOrBuilder> getTabsOrBuilderList() {
      return tabs_;
    }
    public int getTabsCount() {
      return tabs_.size();
    }
    public BaseTab getTabs(int index) {
      return tabs_.get(index);
    }
    public BaseTabOrBuilder getTabsOrBuilder(int index) {
      return tabs_.get(index);
    }
    public boolean hasLinkage() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public int getLinkage() {
      return linkage_;
    }
    public boolean hasTabStrategyId() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getTabStrategyId() {
      java.lang.Object ref = tabStrategyId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        tabStrategyId_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTabStrategyIdBytes() {
      java.lang.Object ref = tabStrategyId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        tabStrategyId_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasBackgroundPicUrl() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getBackgroundPicUrl() {
      java.lang.Object ref = backgroundPicUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        backgroundPicUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getBackgroundPicUrlBytes() {
      java.lang.Object ref = backgroundPicUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        backgroundPicUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasEntity() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public SearchEntranceItem getEntity() {
      return entity_;
    }
    public SearchEntranceItemOrBuilder getEntityOrBuilder() {
      return entity_;
    }
    public boolean hasLeftSearchItem() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public SearchEntranceItem getLeftSearchItem() {
      return leftSearchItem_;
    }
    public SearchEntranceItemOrBuilder getLeftSearchItemOrBuilder() {
      return leftSearchItem_;
    }
    public boolean hasDarkwordList() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList getDarkwordList() {
      return darkwordList_;
    }
    public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder getDarkwordListOrBuilder() {
      return darkwordList_;
    }
    public boolean hasDarkwordEntrance() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance getDarkwordEntrance() {
      return darkwordEntrance_;
    }
    public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder getDarkwordEntranceOrBuilder() {
      return darkwordEntrance_;
    }
    public boolean hasLongDarkwordEntrance() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance getLongDarkwordEntrance() {
      return longDarkwordEntrance_;
    }
    public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder getLongDarkwordEntranceOrBuilder() {
      return longDarkwordEntrance_;
    }
    public java.util.List<com.heytap.mid_kit.common.network.pb.PbPopups.Popups> getPopupsList() {
      return popups_;
    }
    public java.util.List<? extends com.heytap.mid_kit.common.network.pb.PbPopups.PopupsOrBuilder> getPopupsOrBuilderList() {
      return popups_;
    }
    public int getPopupsCount() {
      return popups_.size();
    }
    public com.heytap.mid_kit.common.network.pb.PbPopups.Popups getPopups(int index) {
      return popups_.get(index);
    }
    public com.heytap.mid_kit.common.network.pb.PbPopups.PopupsOrBuilder getPopupsOrBuilder(int index) {
      return popups_.get(index);
    }
    public boolean hasTabMemory() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public int getTabMemory() {
      return tabMemory_;
    }
    public boolean hasCountdownFloaterConfig() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public CountdownFloaterConfig getCountdownFloaterConfig() {
      return countdownFloaterConfig_;
    }
    public CountdownFloaterConfigOrBuilder getCountdownFloaterConfigOrBuilder() {
      return countdownFloaterConfig_;
    }
    public boolean hasUserLoginInfo() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public UserLoginInfo getUserLoginInfo() {
      return userLoginInfo_;
    }
    public UserLoginInfoOrBuilder getUserLoginInfoOrBuilder() {
      return userLoginInfo_;
    }
    public boolean hasSignInEntranceConfig() {
      return ((bitField0_ & 0x800L) == 0x800L);
    }
    public SignInEntranceConfig getSignInEntranceConfig() {
      return signInEntranceConfig_;
    }
    public SignInEntranceConfigOrBuilder getSignInEntranceConfigOrBuilder() {
      return signInEntranceConfig_;
    }
    public boolean hasGlobalConfig() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public GlobalConfig getGlobalConfig() {
      return globalConfig_;
    }
    public GlobalConfigOrBuilder getGlobalConfigOrBuilder() {
      return globalConfig_;
    }
    public boolean hasTimeline() {
      return ((bitField0_ & 0x2000L) == 0x2000L);
    }
    public long getTimeline() {
      return timeline_;
    }

    private void initFields() {
      tabs_ = java.util.Collections.emptyList();
      linkage_ = 0;
      tabStrategyId_ = "";
      backgroundPicUrl_ = "";
      entity_ = SearchEntranceItem.getDefaultInstance();
      leftSearchItem_ = SearchEntranceItem.getDefaultInstance();
      darkwordList_ = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList.getDefaultInstance();
      darkwordEntrance_ = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.getDefaultInstance();
      longDarkwordEntrance_ = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.getDefaultInstance();
      popups_ = java.util.Collections.emptyList();
      tabMemory_ = 0;
      countdownFloaterConfig_ = CountdownFloaterConfig.getDefaultInstance();
      userLoginInfo_ = UserLoginInfo.getDefaultInstance();
      signInEntranceConfig_ = SignInEntranceConfig.getDefaultInstance();
      globalConfig_ = GlobalConfig.getDefaultInstance();
      timeline_ = 0L;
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
      for (int i = 0; i < tabs_.size(); i++) {
        output.writeMessage(1, tabs_.get(i));
      }
      if (((bitField0_ & 0x1L) == 0x1L)) {
        output.writeInt32(2, linkage_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(3, getTabStrategyIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(4, getBackgroundPicUrlBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeMessage(5, entity_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeMessage(6, leftSearchItem_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeMessage(7, darkwordList_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeMessage(8, darkwordEntrance_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeMessage(9, longDarkwordEntrance_);
      }
      for (int i = 0; i < popups_.size(); i++) {
        output.writeMessage(10, popups_.get(i));
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeInt32(11, tabMemory_);
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeMessage(12, countdownFloaterConfig_);
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeMessage(13, userLoginInfo_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeMessage(14, signInEntranceConfig_);
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeMessage(15, globalConfig_);
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        output.writeInt64(16, timeline_);
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      for (int i = 0; i < tabs_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, tabs_.get(i));
      }
      if (((bitField0_ & 0x1L) == 0x1L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, linkage_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getTabStrategyIdBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getBackgroundPicUrlBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, entity_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, leftSearchItem_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, darkwordList_);
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, darkwordEntrance_);
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(9, longDarkwordEntrance_);
      }
      for (int i = 0; i < popups_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(10, popups_.get(i));
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(11, tabMemory_);
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(12, countdownFloaterConfig_);
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(13, userLoginInfo_);
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(14, signInEntranceConfig_);
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(15, globalConfig_);
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(16, timeline_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static BaseTabList parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BaseTabList parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BaseTabList parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BaseTabList parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BaseTabList parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static BaseTabList parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BaseTabList parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static BaseTabList parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BaseTabList parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static BaseTabList parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(BaseTabList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements BaseTabListOrBuilder {
      private long bitField0_;
      private java.util.List<BaseTab> tabs_ = java.util.Collections.emptyList();
      private java.util.Map<java.lang.Integer, BaseTab.Builder> tabsBuilders_ = new java.util.HashMap<java.lang.Integer, BaseTab.Builder>();
      private int linkage_;
      private java.lang.Object tabStrategyId_ = "";
      private java.lang.Object backgroundPicUrl_ = "";
      private SearchEntranceItem entity_ = SearchEntranceItem.getDefaultInstance();
      private SearchEntranceItem.Builder entity_Builder;
      private SearchEntranceItem leftSearchItem_ = SearchEntranceItem.getDefaultInstance();
      private SearchEntranceItem.Builder leftSearchItem_Builder;
      private com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList darkwordList_ = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList.getDefaultInstance();
      private com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList.Builder darkwordList_Builder;
      private com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance darkwordEntrance_ = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.getDefaultInstance();
      private com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.Builder darkwordEntrance_Builder;
      private com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance longDarkwordEntrance_ = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.getDefaultInstance();
      private com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.Builder longDarkwordEntrance_Builder;
      private java.util.List<com.heytap.mid_kit.common.network.pb.PbPopups.Popups> popups_ = java.util.Collections.emptyList();
      private java.util.Map<java.lang.Integer, com.heytap.mid_kit.common.network.pb.PbPopups.Popups.Builder> popupsBuilders_ = new java.util.HashMap<java.lang.Integer, com.heytap.mid_kit.common.network.pb.PbPopups.Popups.Builder>();
      private int tabMemory_;
      private CountdownFloaterConfig countdownFloaterConfig_ = CountdownFloaterConfig.getDefaultInstance();
      private CountdownFloaterConfig.Builder countdownFloaterConfig_Builder;
      private UserLoginInfo userLoginInfo_ = UserLoginInfo.getDefaultInstance();
      private UserLoginInfo.Builder userLoginInfo_Builder;
      private SignInEntranceConfig signInEntranceConfig_ = SignInEntranceConfig.getDefaultInstance();
      private SignInEntranceConfig.Builder signInEntranceConfig_Builder;
      private GlobalConfig globalConfig_ = GlobalConfig.getDefaultInstance();
      private GlobalConfig.Builder globalConfig_Builder;
      private long timeline_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_BaseTabList_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_BaseTabList_fieldAccessorTable.ensureFieldAccessorsInitialized(BaseTabList.class, BaseTabList.Builder.class);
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
        tabs_ = java.util.Collections.emptyList();
        tabsBuilders_.clear();
        linkage_ = 0;
        tabStrategyId_ = "";
        backgroundPicUrl_ = "";
        entity_ = SearchEntranceItem.getDefaultInstance();
        entity_Builder = null;
        leftSearchItem_ = SearchEntranceItem.getDefaultInstance();
        leftSearchItem_Builder = null;
        darkwordList_ = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList.getDefaultInstance();
        darkwordList_Builder = null;
        darkwordEntrance_ = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.getDefaultInstance();
        darkwordEntrance_Builder = null;
        longDarkwordEntrance_ = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.getDefaultInstance();
        longDarkwordEntrance_Builder = null;
        popups_ = java.util.Collections.emptyList();
        popupsBuilders_.clear();
        tabMemory_ = 0;
        countdownFloaterConfig_ = CountdownFloaterConfig.getDefaultInstance();
        countdownFloaterConfig_Builder = null;
        userLoginInfo_ = UserLoginInfo.getDefaultInstance();
        userLoginInfo_Builder = null;
        signInEntranceConfig_ = SignInEntranceConfig.getDefaultInstance();
        signInEntranceConfig_Builder = null;
        globalConfig_ = GlobalConfig.getDefaultInstance();
        globalConfig_Builder = null;
        timeline_ = 0L;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbTabList.internal_static_com_heytap_mid_kit_common_network_pb_BaseTabList_descriptor;
      }
      public BaseTabList getDefaultInstanceForType() {
        return BaseTabList.getDefaultInstance();
      }
      public BaseTabList build() {
        BaseTabList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public BaseTabList buildPartial() {
        BaseTabList result = new BaseTabList(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (!tabsBuilders_.isEmpty()) {
          ensureTabsIsMutable();
          for (java.util.Map.Entry<java.lang.Integer, BaseTab.Builder> e : tabsBuilders_.entrySet()) {
            tabs_.set(e.getKey(), e.getValue().buildPartial());
          }
        }
        if (((bitField0_ & 0x4000L) == 0x4000L)) {
          tabs_ = java.util.Collections.unmodifiableList(tabs_);
          bitField0_ = (bitField0_ & ~0x4000L);
        }
        result.tabs_ = tabs_;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.linkage_ = linkage_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.tabStrategyId_ = tabStrategyId_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.backgroundPicUrl_ = backgroundPicUrl_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.entity_ = entity_Builder == null ? entity_ : entity_Builder.buildPartial();
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.leftSearchItem_ = leftSearchItem_Builder == null ? leftSearchItem_ : leftSearchItem_Builder.buildPartial();
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.darkwordList_ = darkwordList_Builder == null ? darkwordList_ : darkwordList_Builder.buildPartial();
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.darkwordEntrance_ = darkwordEntrance_Builder == null ? darkwordEntrance_ : darkwordEntrance_Builder.buildPartial();
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.longDarkwordEntrance_ = longDarkwordEntrance_Builder == null ? longDarkwordEntrance_ : longDarkwordEntrance_Builder.buildPartial();
        if (!popupsBuilders_.isEmpty()) {
          ensurePopupsIsMutable();
          for (java.util.Map.Entry<java.lang.Integer, com.heytap.mid_kit.common.network.pb.PbPopups.Popups.Builder> e : popupsBuilders_.entrySet()) {
            popups_.set(e.getKey(), e.getValue().buildPartial());
          }
        }
        if (((bitField0_ & 0x8000L) == 0x8000L)) {
          popups_ = java.util.Collections.unmodifiableList(popups_);
          bitField0_ = (bitField0_ & ~0x8000L);
        }
        result.popups_ = popups_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.tabMemory_ = tabMemory_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.countdownFloaterConfig_ = countdownFloaterConfig_Builder == null ? countdownFloaterConfig_ : countdownFloaterConfig_Builder.buildPartial();
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.userLoginInfo_ = userLoginInfo_Builder == null ? userLoginInfo_ : userLoginInfo_Builder.buildPartial();
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.signInEntranceConfig_ = signInEntranceConfig_Builder == null ? signInEntranceConfig_ : signInEntranceConfig_Builder.buildPartial();
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.globalConfig_ = globalConfig_Builder == null ? globalConfig_ : globalConfig_Builder.buildPartial();
        if (((from_bitField0_ & 0x2000L) == 0x2000L)) {
          to_bitField0_ |= 0x2000L;
        }
        result.timeline_ = timeline_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof BaseTabList) {
          return mergeFrom((BaseTabList) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(BaseTabList other) {
        if (other == BaseTabList.getDefaultInstance()) {
          return this;
        }
        if (!other.tabs_.isEmpty()) {
          ensureTabsIsMutable();
          tabs_.addAll(other.tabs_);
          onChanged();
        }
        if (other.hasLinkage()) {
          setLinkage(other.getLinkage());
        }
        if (other.hasTabStrategyId()) {
          bitField0_ |= 0x2L;
          tabStrategyId_ = other.tabStrategyId_;
          onChanged();
        }
        if (other.hasBackgroundPicUrl()) {
          bitField0_ |= 0x4L;
          backgroundPicUrl_ = other.backgroundPicUrl_;
          onChanged();
        }
        if (other.hasEntity()) {
          mergeEntity(other.getEntity());
        }
        if (other.hasLeftSearchItem()) {
          mergeLeftSearchItem(other.getLeftSearchItem());
        }
        if (other.hasDarkwordList()) {
          mergeDarkwordList(other.getDarkwordList());
        }
        if (other.hasDarkwordEntrance()) {
          mergeDarkwordEntrance(other.getDarkwordEntrance());
        }
        if (other.hasLongDarkwordEntrance()) {
          mergeLongDarkwordEntrance(other.getLongDarkwordEntrance());
        }
        if (!other.popups_.isEmpty()) {
          ensurePopupsIsMutable();
          popups_.addAll(other.popups_);
          onChanged();
        }
        if (other.hasTabMemory()) {
          setTabMemory(other.getTabMemory());
        }
        if (other.hasCountdownFloaterConfig()) {
          mergeCountdownFloaterConfig(other.getCountdownFloaterConfig());
        }
        if (other.hasUserLoginInfo()) {
          mergeUserLoginInfo(other.getUserLoginInfo());
        }
        if (other.hasSignInEntranceConfig()) {
          mergeSignInEntranceConfig(other.getSignInEntranceConfig());
        }
        if (other.hasGlobalConfig()) {
          mergeGlobalConfig(other.getGlobalConfig());
        }
        if (other.hasTimeline()) {
          setTimeline(other.getTimeline());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        BaseTabList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (BaseTabList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private void ensureTabsIsMutable() {
        if (!((bitField0_ & 0x4000L) == 0x4000L)) {
          tabs_ = new java.util.ArrayList<BaseTab>(tabs_);
          bitField0_ |= 0x4000L;
        }
      }
      public java.util.List<BaseTab> getTabsList() {
        return java.util.Collections.unmodifiableList(tabs_);
      }
      public int getTabsCount() {
        return tabs_.size();
      }
      public BaseTab getTabs(int index) {
        return tabs_.get(index);
      }
      public java.util.List<? extends BaseTabOrBuilder> getTabsOrBuilderList() {
        return java.util.Collections.unmodifiableList(tabs_);
      }
      public BaseTabOrBuilder getTabsOrBuilder(int index) {
        return tabs_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public BaseTab.Builder getTabsBuilder(int index) {
        return tabs_.get(index).toBuilder();
      }
      public BaseTab.Builder addTabsBuilder() {
        BaseTab.Builder builder = BaseTab.newBuilder();
        addTabs(BaseTab.getDefaultInstance());
        tabsBuilders_.put(tabs_.size() - 1, builder);
        return builder;
      }
      public Builder setTabs(int index, BaseTab value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTabsIsMutable();
        tabsBuilders_.remove(index);
        tabs_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addTabs(BaseTab value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTabsIsMutable();
        tabs_.add(value);
        onChanged();
        return this;
      }
      public Builder addTabs(BaseTab.Builder builderForValue) {
        return addTabs(builderForValue.build());
      }
      public Builder addAllTabs(java.lang.Iterable<? extends BaseTab> values) {
        ensureTabsIsMutable();
        for (BaseTab value : values) {
          tabs_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearTabs() {
        tabs_ = java.util.Collections.emptyList();
        tabsBuilders_.clear();
        bitField0_ = (bitField0_ & ~0x4000L);
        onChanged();
        return this;
      }
      public boolean hasLinkage() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public int getLinkage() {
        return linkage_;
      }
      public Builder setLinkage(int value) {
        bitField0_ |= 0x1L;
        linkage_ = value;
        onChanged();
        return this;
      }
      public Builder clearLinkage() {
        bitField0_ = (bitField0_ & ~0x1L);
        linkage_ = 0;
        onChanged();
        return this;
      }
      public boolean hasTabStrategyId() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getTabStrategyId() {
        java.lang.Object ref = tabStrategyId_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          tabStrategyId_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTabStrategyIdBytes() {
        java.lang.Object ref = tabStrategyId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          tabStrategyId_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTabStrategyId(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        tabStrategyId_ = value;
        onChanged();
        return this;
      }
      public Builder setTabStrategyIdBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        tabStrategyId_ = value;
        onChanged();
        return this;
      }
      public Builder clearTabStrategyId() {
        bitField0_ = (bitField0_ & ~0x2L);
        tabStrategyId_ = getDefaultInstance().getTabStrategyId();
        onChanged();
        return this;
      }
      public boolean hasBackgroundPicUrl() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getBackgroundPicUrl() {
        java.lang.Object ref = backgroundPicUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          backgroundPicUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getBackgroundPicUrlBytes() {
        java.lang.Object ref = backgroundPicUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          backgroundPicUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setBackgroundPicUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        backgroundPicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setBackgroundPicUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        backgroundPicUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearBackgroundPicUrl() {
        bitField0_ = (bitField0_ & ~0x4L);
        backgroundPicUrl_ = getDefaultInstance().getBackgroundPicUrl();
        onChanged();
        return this;
      }
      public boolean hasEntity() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public SearchEntranceItem getEntity() {
        return entity_Builder == null ? entity_ : entity_Builder.buildPartial();
      }
      public SearchEntranceItemOrBuilder getEntityOrBuilder() {
        return entity_Builder == null ? entity_ : entity_Builder;
      }
      public SearchEntranceItem.Builder getEntityBuilder() {
        bitField0_ |= 0x8L;
        onChanged();
        if (entity_Builder == null) {
          entity_Builder = entity_.toBuilder();
        }
        return entity_Builder;
      }
      public Builder setEntity(SearchEntranceItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        entity_ = value;
        entity_Builder = null;
        bitField0_ |= 0x8L;
        onChanged();
        return this;
      }
      public Builder setEntity(SearchEntranceItem.Builder builderForValue) {
        return setEntity(builderForValue.build());
      }
      public Builder mergeEntity(SearchEntranceItem value) {
        SearchEntranceItem current = getEntity();
        if (hasEntity() && current != SearchEntranceItem.getDefaultInstance()) {
          value = SearchEntranceItem.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setEntity(value);
      }
      public Builder clearEntity() {
        entity_ = SearchEntranceItem.getDefaultInstance();
        entity_Builder = null;
        bitField0_ = (bitField0_ & ~0x8L);
        onChanged();
        return this;
      }
      public boolean hasLeftSearchItem() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public SearchEntranceItem getLeftSearchItem() {
        return leftSearchItem_Builder == null ? leftSearchItem_ : leftSearchItem_Builder.buildPartial();
      }
      public SearchEntranceItemOrBuilder getLeftSearchItemOrBuilder() {
        return leftSearchItem_Builder == null ? leftSearchItem_ : leftSearchItem_Builder;
      }
      public SearchEntranceItem.Builder getLeftSearchItemBuilder() {
        bitField0_ |= 0x10L;
        onChanged();
        if (leftSearchItem_Builder == null) {
          leftSearchItem_Builder = leftSearchItem_.toBuilder();
        }
        return leftSearchItem_Builder;
      }
      public Builder setLeftSearchItem(SearchEntranceItem value) {
        if (value == null) {
          throw new NullPointerException();
        }
        leftSearchItem_ = value;
        leftSearchItem_Builder = null;
        bitField0_ |= 0x10L;
        onChanged();
        return this;
      }
      public Builder setLeftSearchItem(SearchEntranceItem.Builder builderForValue) {
        return setLeftSearchItem(builderForValue.build());
      }
      public Builder mergeLeftSearchItem(SearchEntranceItem value) {
        SearchEntranceItem current = getLeftSearchItem();
        if (hasLeftSearchItem() && current != SearchEntranceItem.getDefaultInstance()) {
          value = SearchEntranceItem.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setLeftSearchItem(value);
      }
      public Builder clearLeftSearchItem() {
        leftSearchItem_ = SearchEntranceItem.getDefaultInstance();
        leftSearchItem_Builder = null;
        bitField0_ = (bitField0_ & ~0x10L);
        onChanged();
        return this;
      }
      public boolean hasDarkwordList() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList getDarkwordList() {
        return darkwordList_Builder == null ? darkwordList_ : darkwordList_Builder.buildPartial();
      }
      public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordListOrBuilder getDarkwordListOrBuilder() {
        return darkwordList_Builder == null ? darkwordList_ : darkwordList_Builder;
      }
      public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList.Builder getDarkwordListBuilder() {
        bitField0_ |= 0x20L;
        onChanged();
        if (darkwordList_Builder == null) {
          darkwordList_Builder = darkwordList_.toBuilder();
        }
        return darkwordList_Builder;
      }
      public Builder setDarkwordList(com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList value) {
        if (value == null) {
          throw new NullPointerException();
        }
        darkwordList_ = value;
        darkwordList_Builder = null;
        bitField0_ |= 0x20L;
        onChanged();
        return this;
      }
      public Builder setDarkwordList(com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList.Builder builderForValue) {
        return setDarkwordList(builderForValue.build());
      }
      public Builder mergeDarkwordList(com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList value) {
        com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList current = getDarkwordList();
        if (hasDarkwordList() && current != com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList.getDefaultInstance()) {
          value = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setDarkwordList(value);
      }
      public Builder clearDarkwordList() {
        darkwordList_ = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordList.getDefaultInstance();
        darkwordList_Builder = null;
        bitField0_ = (bitField0_ & ~0x20L);
        onChanged();
        return this;
      }
      public boolean hasDarkwordEntrance() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance getDarkwordEntrance() {
        return darkwordEntrance_Builder == null ? darkwordEntrance_ : darkwordEntrance_Builder.buildPartial();
      }
      public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder getDarkwordEntranceOrBuilder() {
        return darkwordEntrance_Builder == null ? darkwordEntrance_ : darkwordEntrance_Builder;
      }
      public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.Builder getDarkwordEntranceBuilder() {
        bitField0_ |= 0x40L;
        onChanged();
        if (darkwordEntrance_Builder == null) {
          darkwordEntrance_Builder = darkwordEntrance_.toBuilder();
        }
        return darkwordEntrance_Builder;
      }
      public Builder setDarkwordEntrance(com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance value) {
        if (value == null) {
          throw new NullPointerException();
        }
        darkwordEntrance_ = value;
        darkwordEntrance_Builder = null;
        bitField0_ |= 0x40L;
        onChanged();
        return this;
      }
      public Builder setDarkwordEntrance(com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.Builder builderForValue) {
        return setDarkwordEntrance(builderForValue.build());
      }
      public Builder mergeDarkwordEntrance(com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance value) {
        com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance current = getDarkwordEntrance();
        if (hasDarkwordEntrance() && current != com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.getDefaultInstance()) {
          value = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setDarkwordEntrance(value);
      }
      public Builder clearDarkwordEntrance() {
        darkwordEntrance_ = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.getDefaultInstance();
        darkwordEntrance_Builder = null;
        bitField0_ = (bitField0_ & ~0x40L);
        onChanged();
        return this;
      }
      public boolean hasLongDarkwordEntrance() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance getLongDarkwordEntrance() {
        return longDarkwordEntrance_Builder == null ? longDarkwordEntrance_ : longDarkwordEntrance_Builder.buildPartial();
      }
      public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntranceOrBuilder getLongDarkwordEntranceOrBuilder() {
        return longDarkwordEntrance_Builder == null ? longDarkwordEntrance_ : longDarkwordEntrance_Builder;
      }
      public com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.Builder getLongDarkwordEntranceBuilder() {
        bitField0_ |= 0x80L;
        onChanged();
        if (longDarkwordEntrance_Builder == null) {
          longDarkwordEntrance_Builder = longDarkwordEntrance_.toBuilder();
        }
        return longDarkwordEntrance_Builder;
      }
      public Builder setLongDarkwordEntrance(com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance value) {
        if (value == null) {
          throw new NullPointerException();
        }
        longDarkwordEntrance_ = value;
        longDarkwordEntrance_Builder = null;
        bitField0_ |= 0x80L;
        onChanged();
        return this;
      }
      public Builder setLongDarkwordEntrance(com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.Builder builderForValue) {
        return setLongDarkwordEntrance(builderForValue.build());
      }
      public Builder mergeLongDarkwordEntrance(com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance value) {
        com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance current = getLongDarkwordEntrance();
        if (hasLongDarkwordEntrance() && current != com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.getDefaultInstance()) {
          value = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setLongDarkwordEntrance(value);
      }
      public Builder clearLongDarkwordEntrance() {
        longDarkwordEntrance_ = com.heytap.mid_kit.common.network.pb.PbGalbeLix.DarkwordEntrance.getDefaultInstance();
        longDarkwordEntrance_Builder = null;
        bitField0_ = (bitField0_ & ~0x80L);
        onChanged();
        return this;
      }
      private void ensurePopupsIsMutable() {
        if (!((bitField0_ & 0x8000L) == 0x8000L)) {
          popups_ = new java.util.ArrayList<com.heytap.mid_kit.common.network.pb.PbPopups.Popups>(popups_);
          bitField0_ |= 0x8000L;
        }
      }
      public java.util.List<com.heytap.mid_kit.common.network.pb.PbPopups.Popups> getPopupsList() {
        return java.util.Collections.unmodifiableList(popups_);
      }
      public int getPopupsCount() {
        return popups_.size();
      }
      public com.heytap.mid_kit.common.network.pb.PbPopups.Popups getPopups(int index) {
        return popups_.get(index);
      }
      public java.util.List<? extends com.heytap.mid_kit.common.network.pb.PbPopups.PopupsOrBuilder> getPopupsOrBuilderList() {
        return java.util.Collections.unmodifiableList(popups_);
      }
      public com.heytap.mid_kit.common.network.pb.PbPopups.PopupsOrBuilder getPopupsOrBuilder(int index) {
        return popups_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public com.heytap.mid_kit.common.network.pb.PbPopups.Popups.Builder getPopupsBuilder(int index) {
        return popups_.get(index).toBuilder();
      }
      public com.heytap.mid_kit.common.network.pb.PbPopups.Popups.Builder addPopupsBuilder() {
        com.heytap.mid_kit.common.network.pb.PbPopups.Popups.Builder builder = com.heytap.mid_kit.common.network.pb.PbPopups.Popups.newBuilder();
        addPopups(com.heytap.mid_kit.common.network.pb.PbPopups.Popups.getDefaultInstance());
        popupsBuilders_.put(popups_.size() - 1, builder);
        return builder;
      }
      public Builder setPopups(int index, com.heytap.mid_kit.common.network.pb.PbPopups.Popups value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePopupsIsMutable();
        popupsBuilders_.remove(index);
        popups_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addPopups(com.heytap.mid_kit.common.network.pb.PbPopups.Popups value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePopupsIsMutable();
        popups_.add(value);
        onChanged();
        return this;
      }
      public Builder addPopups(com.heytap.mid_kit.common.network.pb.PbPopups.Popups.Builder builderForValue) {
        return addPopups(builderForValue.build());
      }
      public Builder addAllPopups(java.lang.Iterable<? extends com.heytap.mid_kit.common.network.pb.PbPopups.Popups> values) {
        ensurePopupsIsMutable();
        for (com.heytap.mid_kit.common.network.pb.PbPopups.Popups value : values) {
          popups_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearPopups() {
        popups_ = java.util.Collections.emptyList();
        popupsBuilders_.clear();
        bitField0_ = (bitField0_ & ~0x8000L);
        onChanged();
        return this;
      }
      public boolean hasTabMemory() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public int getTabMemory() {
        return tabMemory_;
      }
      public Builder setTabMemory(int value) {
        bitField0_ |= 0x100L;
        tabMemory_ = value;
        onChanged();
        return this;
      }
      public Builder clearTabMemory() {
        bitField0_ = (bitField0_ & ~0x100L);
        tabMemory_ = 0;
        onChanged();
        return this;
      }
      public boolean hasCountdownFloaterConfig() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public CountdownFloaterConfig getCountdownFloaterConfig() {
        return countdownFloaterConfig_Builder == null ? countdownFloaterConfig_ : countdownFloaterConfig_Builder.buildPartial();
      }
      public CountdownFloaterConfigOrBuilder getCountdownFloaterConfigOrBuilder() {
        return countdownFloaterConfig_Builder == null ? countdownFloaterConfig_ : countdownFloaterConfig_Builder;
      }
      public CountdownFloaterConfig.Builder getCountdownFloaterConfigBuilder() {
        bitField0_ |= 0x200L;
        onChanged();
        if (countdownFloaterConfig_Builder == null) {
          countdownFloaterConfig_Builder = countdownFloaterConfig_.toBuilder();
        }
        return countdownFloaterConfig_Builder;
      }
      public Builder setCountdownFloaterConfig(CountdownFloaterConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        countdownFloaterConfig_ = value;
        countdownFloaterConfig_Builder = null;
        bitField0_ |= 0x200L;
        onChanged();
        return this;
      }
      public Builder setCountdownFloaterConfig(CountdownFloaterConfig.Builder builderForValue) {
        return setCountdownFloaterConfig(builderForValue.build());
      }
      public Builder mergeCountdownFloaterConfig(CountdownFloaterConfig value) {
        CountdownFloaterConfig current = getCountdownFloaterConfig();
        if (hasCountdownFloaterConfig() && current != CountdownFloaterConfig.getDefaultInstance()) {
          value = CountdownFloaterConfig.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setCountdownFloaterConfig(value);
      }
      public Builder clearCountdownFloaterConfig() {
        countdownFloaterConfig_ = CountdownFloaterConfig.getDefaultInstance();
        countdownFloaterConfig_Builder = null;
        bitField0_ = (bitField0_ & ~0x200L);
        onChanged();
        return this;
      }
      public boolean hasUserLoginInfo() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public UserLoginInfo getUserLoginInfo() {
        return userLoginInfo_Builder == null ? userLoginInfo_ : userLoginInfo_Builder.buildPartial();
      }
      public UserLoginInfoOrBuilder getUserLoginInfoOrBuilder() {
        return userLoginInfo_Builder == null ? userLoginInfo_ : userLoginInfo_Builder;
      }
      public UserLoginInfo.Builder getUserLoginInfoBuilder() {
        bitField0_ |= 0x400L;
        onChanged();
        if (userLoginInfo_Builder == null) {
          userLoginInfo_Builder = userLoginInfo_.toBuilder();
        }
        return userLoginInfo_Builder;
      }
      public Builder setUserLoginInfo(UserLoginInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        userLoginInfo_ = value;
        userLoginInfo_Builder = null;
        bitField0_ |= 0x400L;
        onChanged();
        return this;
      }
      public Builder setUserLoginInfo(UserLoginInfo.Builder builderForValue) {
        return setUserLoginInfo(builderForValue.build());
      }
      public Builder mergeUserLoginInfo(UserLoginInfo value) {
        UserLoginInfo current = getUserLoginInfo();
        if (hasUserLoginInfo() && current != UserLoginInfo.getDefaultInstance()) {
          value = UserLoginInfo.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setUserLoginInfo(value);
      }
      public Builder clearUserLoginInfo() {
        userLoginInfo_ = UserLoginInfo.getDefaultInstance();
        userLoginInfo_Builder = null;
        bitField0_ = (bitField0_ & ~0x400L);
        onChanged();
        return this;
      }
      public boolean hasSignInEntranceConfig() {
        return ((bitField0_ & 0x800L) == 0x800L);
      }
      public SignInEntranceConfig getSignInEntranceConfig() {
        return signInEntranceConfig_Builder == null ? signInEntranceConfig_ : signInEntranceConfig_Builder.buildPartial();
      }
      public SignInEntranceConfigOrBuilder getSignInEntranceConfigOrBuilder() {
        return signInEntranceConfig_Builder == null ? signInEntranceConfig_ : signInEntranceConfig_Builder;
      }
      public SignInEntranceConfig.Builder getSignInEntranceConfigBuilder() {
        bitField0_ |= 0x800L;
        onChanged();
        if (signInEntranceConfig_Builder == null) {
          signInEntranceConfig_Builder = signInEntranceConfig_.toBuilder();
        }
        return signInEntranceConfig_Builder;
      }
      public Builder setSignInEntranceConfig(SignInEntranceConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        signInEntranceConfig_ = value;
        signInEntranceConfig_Builder = null;
        bitField0_ |= 0x800L;
        onChanged();
        return this;
      }
      public Builder setSignInEntranceConfig(SignInEntranceConfig.Builder builderForValue) {
        return setSignInEntranceConfig(builderForValue.build());
      }
      public Builder mergeSignInEntranceConfig(SignInEntranceConfig value) {
        SignInEntranceConfig current = getSignInEntranceConfig();
        if (hasSignInEntranceConfig() && current != SignInEntranceConfig.getDefaultInstance()) {
          value = SignInEntranceConfig.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setSignInEntranceConfig(value);
      }
      public Builder clearSignInEntranceConfig() {
        signInEntranceConfig_ = SignInEntranceConfig.getDefaultInstance();
        signInEntranceConfig_Builder = null;
        bitField0_ = (bitField0_ & ~0x800L);
        onChanged();
        return this;
      }
      public boolean hasGlobalConfig() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public GlobalConfig getGlobalConfig() {
        return globalConfig_Builder == null ? globalConfig_ : globalConfig_Builder.buildPartial();
      }
      public GlobalConfigOrBuilder getGlobalConfigOrBuilder() {
        return globalConfig_Builder == null ? globalConfig_ : globalConfig_Builder;
      }
      public GlobalConfig.Builder getGlobalConfigBuilder() {
        bitField0_ |= 0x1000L;
        onChanged();
        if (globalConfig_Builder == null) {
          globalConfig_Builder = globalConfig_.toBuilder();
        }
        return globalConfig_Builder;
      }
      public Builder setGlobalConfig(GlobalConfig value) {
        if (value == null) {
          throw new NullPointerException();
        }
        globalConfig_ = value;
        globalConfig_Builder = null;
        bitField0_ |= 0x1000L;
        onChanged();
        return this;
      }
      public Builder setGlobalConfig(GlobalConfig.Builder builderForValue) {
        return setGlobalConfig(builderForValue.build());
      }
      public Builder mergeGlobalConfig(GlobalConfig value) {
        GlobalConfig current = getGlobalConfig();
        if (hasGlobalConfig() && current != GlobalConfig.getDefaultInstance()) {
          value = GlobalConfig.newBuilder(current).mergeFrom(value).buildPartial();
        }
        return setGlobalConfig(value);
      }
      public Builder clearGlobalConfig() {
        globalConfig_ = GlobalConfig.getDefaultInstance();
        globalConfig_Builder = null;
        bitField0_ = (bitField0_ & ~0x1000L);
        onChanged();
        return this;
      }
      public boolean hasTimeline() {
        return ((bitField0_ & 0x2000L) == 0x2000L);
      }
      public long getTimeline() {
        return timeline_;
      }
      public Builder setTimeline(long value) {
        bitField0_ |= 0x2000L;
        timeline_ = value;
        onChanged();
        return this;
      }
      public Builder clearTimeline() {
        bitField0_ = (bitField0_ & ~0x2000L);
        timeline_ = 0L;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new BaseTabList(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_BaseTab_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_BaseTab_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_SearchEntranceItem_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_SearchEntranceItem_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_CountdownFloaterConfig_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_CountdownFloaterConfig_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_UserLoginInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_UserLoginInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_SignInEntranceConfig_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_SignInEntranceConfig_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_TabAdConfig_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_TabAdConfig_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_Channel_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_Channel_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_VerticalDetailAdConfig_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_VerticalDetailAdConfig_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_SearchConfig_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_SearchConfig_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_SearchConfigV2_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_SearchConfigV2_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_GlobalConfig_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_GlobalConfig_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_BaseTabList_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_BaseTabList_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\021pb_tab_list.proto\022$com.heytap.mid_kit.common.netw" +
      "ork.pb\032\023pb_dark_words.proto\032\017pb_popups.proto\"\276" +
      "\004\012\007BaseTab\022\017\012\007entryId\030\001 \001(\011" +
      "\022\021\012\011entryName\030\002 \001(\011\022\023\012\013e" +
      "ntryPicUrl\030\003 \001(\011\022\021\012\011entryType\030\004" +
      " \001(\011\022\022\012\012entryValue\030\005 \001(\011\022\015" +
      "\012\005order\030\006 \001(\005\022\021\012\011startTime\030" +
      "\007 \001(\003\022\017\012\007endTime\030\010 \001(\003\022\025" +
      "\012\015unfocusPicUrl\030\011 \001(\011\022\031\012\021trans" +
      "parnetPicUrl\030\012 \001(\011\022\022\012\012showBubble\030" +
      "\013 \001(\005\022\031\012\021bubbleCopywriting\030\014 \001" +
      "(\011\022\025\012\015entryDplValue\030\015 \001(\011\022\024" +
      "\012\014bubblePicUrl\030\016 \001(\011\022\025\012\015bubble" +
      "ShowMax\030\017 \001(\005\022\016\012\006redDot\030\020 \001" +
      "(\005\022\030\012\020brightDynamicPic\030\021 \001(\011\022\034" +
      "\012\024brightDynamicPicHash\030\022 \001(\011\022\026\012\016" +
      "darkDynamicPic\030\023 \001(\011\022\032\012\022darkDynamicP" +
      "icHash\030\024 \001(\011\022\013\012\003ext\030\025 \001(\011" +
      "\022\016\012\006pageId\030\026 \001(\011\022\035\012\025back" +
      "groundColorScheme\030\027 \001(\010\022\024\012\014placingSt" +
      "yle\030\030 \001(\005\022\022\012\012darkPicUrl\030\031 \001" +
      "(\011\022\031\012\021darkUnfocusPicUrl\030\032 \001(\011\"\326" +
      "\001\012\022SearchEntranceItem\022\022\012\012activityId\030" +
      "\001 \001(\005\022\014\012\004icon\030\002 \001(\011\022\014" +
      "\012\004name\030\003 \001(\011\022\020\012\010jumpType\030\004" +
      " \001(\005\022\021\012\011jumpValue\030\005 \001(\011\022\027" +
      "\012\017bubbleFrequency\030\006 \001(\005\022\031\012\021bub" +
      "bleCopywriting\030\007 \001(\011\022\021\012\011startTime\030" +
      "\010 \001(\003\022\017\012\007endTime\030\011 \001(\003\022\023" +
      "\012\013jumpTypeStr\030\012 \001(\011\"`\012\026CountdownFlo" +
      "aterConfig\022\027\012\017countdownSwitch\030\001 \001(\005\022" +
      "\014\012\004type\030\002 \001(\005\022\020\012\010jumpLink\030" +
      "\003 \001(\011\022\015\012\005times\030\004 \001(\005\"1\012" +
      "\015UserLoginInfo\022\024\012\014isFirstLogin\030\001 \001(\010" +
      "\022\012\012\002rt\030\002 \001(\003\"M\012\024SignInEntranc" +
      "eConfig\022\014\012\004type\030\001 \001(\005\022\025\012\015" +
      "buttonContent\030\002 \001(\011\022\020\012\010jumpLink\030\003" +
      " \001(\011\"D\012\013TabAdConfig\022\015\012\005adIds\030\001" +
      " \003(\011\022\025\012\015removeTabType\030\002 \001(\011\022" +
      "\017\012\007timeout\030\003 \001(\005\"0\012\007Channel\022\025" +
      "\012\015channelSource\030\001 \001(\011\022\016\012\006fromI" +
      "d\030\002 \001(\011\"\205\001\012\026VerticalDetailAdConfig\022" +
      "\021\012\011positions\030\001 \003(\005\022?\012\010channels" +
      "\030\002 \003(\0132-.com.heytap.mid_kit.common.network.pb.Ch" +
      "annel\022\027\012\017maxRefreshTimes\030\003 \001(\005\"&\012" +
      "\014SearchConfig\022\026\012\016searchBoxStyle\030\001 \001(" +
      "\005\"M\012\016SearchConfigV2\022\020\012\010shortTab\030\001" +
      " \001(\005\022\024\012\014freeShortTab\030\002 \001(\005\022" +
      "\023\012\013freeLongTab\030\003 \001(\005\"\342\002\012\014G" +
      "lobalConfig\022\024\012\014asHotCardUrl\030\001 \001(\011\022" +
      "F\012\013tabAdConfig\030\002 \001(\01321.com.heytap.mid_kit." +
      "common.network.pb.TabAdConfig\022H\012\014searchConfig\030\003" +
      " \001(\01322.com.heytap.mid_kit.common.network.pb.SearchConf" +
      "ig\022L\012\016searchConfigV2\030\004 \001(\01324.com.heytap" +
      ".mid_kit.common.network.pb.SearchConfigV2\022\\\012\026verti" +
      "calDetailAdConfig\030\005 \001(\0132<.com.heytap.mid_kit.com" +
      "mon.network.pb.VerticalDetailAdConfig\"\313\007\012\013BaseT" +
      "abList\022;\012\004tabs\030\001 \003(\0132-.com.heytap.mid_k" +
      "it.common.network.pb.BaseTab\022\017\012\007linkage\030\002 " +
      "\001(\005\022\025\012\015tabStrategyId\030\003 \001(\011\022" +
      "\030\012\020backgroundPicUrl\030\004 \001(\011\022H\012\006e" +
      "ntity\030\005 \001(\01328.com.heytap.mid_kit.common.network." +
      "pb.SearchEntranceItem\022P\012\016leftSearchItem\030\006 \001" +
      "(\01328.com.heytap.mid_kit.common.network.pb.SearchEntranceI" +
      "tem\022H\012\014darkwordList\030\007 \001(\01322.com.heytap." +
      "mid_kit.common.network.pb.DarkwordList\022P\012\020darkwordE" +
      "ntrance\030\010 \001(\01326.com.heytap.mid_kit.common.networ" +
      "k.pb.DarkwordEntrance\022T\012\024longDarkwordEntrance\030\011" +
      " \001(\01326.com.heytap.mid_kit.common.network.pb.DarkwordEn" +
      "trance\022<\012\006popups\030\012 \003(\0132,.com.heytap.mid" +
      "_kit.common.network.pb.Popups\022\021\012\011tabMemory\030\013" +
      " \001(\005\022\\\012\026countdownFloaterConfig\030\014 \001(" +
      "\0132<.com.heytap.mid_kit.common.network.pb.CountdownFloater" +
      "Config\022J\012\015userLoginInfo\030\015 \001(\01323.com.hey" +
      "tap.mid_kit.common.network.pb.UserLoginInfo\022X\012\024sign" +
      "InEntranceConfig\030\016 \001(\0132:.com.heytap.mid_kit.comm" +
      "on.network.pb.SignInEntranceConfig\022H\012\014globalConfig\030" +
      "\017 \001(\01322.com.heytap.mid_kit.common.network.pb.Global" +
      "Config\022\020\012\010timeline\030\020 \001(\003"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_mid_kit_common_network_pb_BaseTab_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_mid_kit_common_network_pb_BaseTab_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_BaseTab_descriptor,
                new java.lang.String[] { "EntryId", "EntryName", "EntryPicUrl", "EntryType", "EntryValue", "Order", "StartTime", "EndTime", "UnfocusPicUrl", "TransparnetPicUrl", "ShowBubble", "BubbleCopywriting", "EntryDplValue", "BubblePicUrl", "BubbleShowMax", "RedDot", "BrightDynamicPic", "BrightDynamicPicHash", "DarkDynamicPic", "DarkDynamicPicHash", "Ext", "PageId", "BackgroundColorScheme", "PlacingStyle", "DarkPicUrl", "DarkUnfocusPicUrl" });
            internal_static_com_heytap_mid_kit_common_network_pb_SearchEntranceItem_descriptor = getDescriptor().getMessageTypes().get(1);
            internal_static_com_heytap_mid_kit_common_network_pb_SearchEntranceItem_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_SearchEntranceItem_descriptor,
                new java.lang.String[] { "ActivityId", "Icon", "Name", "JumpType", "JumpValue", "BubbleFrequency", "BubbleCopywriting", "StartTime", "EndTime", "JumpTypeStr" });
            internal_static_com_heytap_mid_kit_common_network_pb_CountdownFloaterConfig_descriptor = getDescriptor().getMessageTypes().get(2);
            internal_static_com_heytap_mid_kit_common_network_pb_CountdownFloaterConfig_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_CountdownFloaterConfig_descriptor,
                new java.lang.String[] { "CountdownSwitch", "Type", "JumpLink", "Times" });
            internal_static_com_heytap_mid_kit_common_network_pb_UserLoginInfo_descriptor = getDescriptor().getMessageTypes().get(3);
            internal_static_com_heytap_mid_kit_common_network_pb_UserLoginInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_UserLoginInfo_descriptor,
                new java.lang.String[] { "IsFirstLogin", "Rt" });
            internal_static_com_heytap_mid_kit_common_network_pb_SignInEntranceConfig_descriptor = getDescriptor().getMessageTypes().get(4);
            internal_static_com_heytap_mid_kit_common_network_pb_SignInEntranceConfig_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_SignInEntranceConfig_descriptor,
                new java.lang.String[] { "Type", "ButtonContent", "JumpLink" });
            internal_static_com_heytap_mid_kit_common_network_pb_TabAdConfig_descriptor = getDescriptor().getMessageTypes().get(5);
            internal_static_com_heytap_mid_kit_common_network_pb_TabAdConfig_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_TabAdConfig_descriptor,
                new java.lang.String[] { "AdIds", "RemoveTabType", "Timeout" });
            internal_static_com_heytap_mid_kit_common_network_pb_Channel_descriptor = getDescriptor().getMessageTypes().get(6);
            internal_static_com_heytap_mid_kit_common_network_pb_Channel_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_Channel_descriptor,
                new java.lang.String[] { "ChannelSource", "FromId" });
            internal_static_com_heytap_mid_kit_common_network_pb_VerticalDetailAdConfig_descriptor = getDescriptor().getMessageTypes().get(7);
            internal_static_com_heytap_mid_kit_common_network_pb_VerticalDetailAdConfig_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_VerticalDetailAdConfig_descriptor,
                new java.lang.String[] { "Positions", "Channels", "MaxRefreshTimes" });
            internal_static_com_heytap_mid_kit_common_network_pb_SearchConfig_descriptor = getDescriptor().getMessageTypes().get(8);
            internal_static_com_heytap_mid_kit_common_network_pb_SearchConfig_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_SearchConfig_descriptor,
                new java.lang.String[] { "SearchBoxStyle" });
            internal_static_com_heytap_mid_kit_common_network_pb_SearchConfigV2_descriptor = getDescriptor().getMessageTypes().get(9);
            internal_static_com_heytap_mid_kit_common_network_pb_SearchConfigV2_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_SearchConfigV2_descriptor,
                new java.lang.String[] { "ShortTab", "FreeShortTab", "FreeLongTab" });
            internal_static_com_heytap_mid_kit_common_network_pb_GlobalConfig_descriptor = getDescriptor().getMessageTypes().get(10);
            internal_static_com_heytap_mid_kit_common_network_pb_GlobalConfig_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_GlobalConfig_descriptor,
                new java.lang.String[] { "AsHotCardUrl", "TabAdConfig", "SearchConfig", "SearchConfigV2", "VerticalDetailAdConfig" });
            internal_static_com_heytap_mid_kit_common_network_pb_BaseTabList_descriptor = getDescriptor().getMessageTypes().get(11);
            internal_static_com_heytap_mid_kit_common_network_pb_BaseTabList_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_BaseTabList_descriptor,
                new java.lang.String[] { "Tabs", "Linkage", "TabStrategyId", "BackgroundPicUrl", "Entity", "LeftSearchItem", "DarkwordList", "DarkwordEntrance", "LongDarkwordEntrance", "Popups", "TabMemory", "CountdownFloaterConfig", "UserLoginInfo", "SignInEntranceConfig", "GlobalConfig", "Timeline" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] { com.heytap.mid_kit.common.network.pb.PbGalbeLix.getDescriptor(), com.heytap.mid_kit.common.network.pb.PbPopups.getDescriptor() }, assigner);
  }
}
