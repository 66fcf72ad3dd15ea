package com.heytap.video.pb.channel;

/**
 * Generated protocol buffer classes of proto/channel/pb_video_channel_list.proto (package channel): PageNavigationEffectData, PageListEffectData, PageBottomTabEffectData, PageImmersionData, PageOperateInfo, LongVideoConfig, ShortVideoConfig, DuanjuConfig, CommonConfig, ChannelV2, ChannelRedHot, VideoPlayerClickConfig, ChannelListV2.
 */
public final class ChannelListV2Entity {
  private ChannelListV2Entity() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface PageNavigationEffectDataOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasPageEffectSwitch();
    int getPageEffectSwitch();
    boolean hasTextDefaultUrl();
    java.lang.String getTextDefaultUrl();
    com.google.protobuf.ByteString
        getTextDefaultUrlBytes();
    boolean hasTextFocusUrl();
    java.lang.String getTextFocusUrl();
    com.google.protobuf.ByteString
        getTextFocusUrlBytes();
    boolean hasDefaultTabImmersiveUrl();
    java.lang.String getDefaultTabImmersiveUrl();
    com.google.protobuf.ByteString
        getDefaultTabImmersiveUrlBytes();
    boolean hasBlackNavigateImage();
    java.lang.String getBlackNavigateImage();
    com.google.protobuf.ByteString
        getBlackNavigateImageBytes();
    boolean hasBlackNavigateImmerseImage();
    java.lang.String getBlackNavigateImmerseImage();
    com.google.protobuf.ByteString
        getBlackNavigateImmerseImageBytes();
    boolean hasBlackNavigateFocusImage();
    java.lang.String getBlackNavigateFocusImage();
    com.google.protobuf.ByteString
        getBlackNavigateFocusImageBytes();
    boolean hasImmersiveBackColor();
    java.lang.String getImmersiveBackColor();
    com.google.protobuf.ByteString
        getImmersiveBackColorBytes();
    boolean hasIconColor();
    boolean getIconColor();
    boolean hasFocusTabColor();
    java.lang.String getFocusTabColor();
    com.google.protobuf.ByteString
        getFocusTabColorBytes();
    boolean hasDefaultTabColor();
    java.lang.String getDefaultTabColor();
    com.google.protobuf.ByteString
        getDefaultTabColorBytes();
    boolean hasUnderlineColor();
    java.lang.String getUnderlineColor();
    com.google.protobuf.ByteString
        getUnderlineColorBytes();
    boolean hasHeadFigUrl();
    java.lang.String getHeadFigUrl();
    com.google.protobuf.ByteString
        getHeadFigUrlBytes();
  }
  public static final class PageNavigationEffectData extends
      com.google.protobuf.GeneratedMessage implements
      PageNavigationEffectDataOrBuilder {
    private PageNavigationEffectData(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private PageNavigationEffectData(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final PageNavigationEffectData defaultInstance;
    public static PageNavigationEffectData getDefaultInstance() {
      return defaultInstance;
    }

    public PageNavigationEffectData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private PageNavigationEffectData(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              pageEffectSwitch_ = input.readInt32();
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              textDefaultUrl_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              textFocusUrl_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              defaultTabImmersiveUrl_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              blackNavigateImage_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              blackNavigateImmerseImage_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              blackNavigateFocusImage_ = bs;
              break;
            }
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              immersiveBackColor_ = bs;
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              iconColor_ = input.readBool();
              break;
            }
            case 82: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000200;
              focusTabColor_ = bs;
              break;
            }
            case 90: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000400;
              defaultTabColor_ = bs;
              break;
            }
            case 98: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000800;
              underlineColor_ = bs;
              break;
            }
            case 106: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00001000;
              headFigUrl_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChannelListV2Entity.internal_static_channel_PageNavigationEffectData_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChannelListV2Entity.internal_static_channel_PageNavigationEffectData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PageNavigationEffectData.class, PageNavigationEffectData.Builder.class);
    }

    public static com.google.protobuf.Parser<PageNavigationEffectData> PARSER =
        new com.google.protobuf.AbstractParser<PageNavigationEffectData>() {
      public PageNavigationEffectData parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PageNavigationEffectData(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<PageNavigationEffectData> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int PAGEEFFECTSWITCH_FIELD_NUMBER = 1;
    private int pageEffectSwitch_;
    public boolean hasPageEffectSwitch() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getPageEffectSwitch() {
      return pageEffectSwitch_;
    }

    public static final int TEXTDEFAULTURL_FIELD_NUMBER = 2;
    private java.lang.Object textDefaultUrl_;
    public boolean hasTextDefaultUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getTextDefaultUrl() {
      java.lang.Object ref = textDefaultUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          textDefaultUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTextDefaultUrlBytes() {
      java.lang.Object ref = textDefaultUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        textDefaultUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TEXTFOCUSURL_FIELD_NUMBER = 3;
    private java.lang.Object textFocusUrl_;
    public boolean hasTextFocusUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getTextFocusUrl() {
      java.lang.Object ref = textFocusUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          textFocusUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTextFocusUrlBytes() {
      java.lang.Object ref = textFocusUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        textFocusUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DEFAULTTABIMMERSIVEURL_FIELD_NUMBER = 4;
    private java.lang.Object defaultTabImmersiveUrl_;
    public boolean hasDefaultTabImmersiveUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getDefaultTabImmersiveUrl() {
      java.lang.Object ref = defaultTabImmersiveUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          defaultTabImmersiveUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDefaultTabImmersiveUrlBytes() {
      java.lang.Object ref = defaultTabImmersiveUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        defaultTabImmersiveUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int BLACKNAVIGATEIMAGE_FIELD_NUMBER = 5;
    private java.lang.Object blackNavigateImage_;
    public boolean hasBlackNavigateImage() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getBlackNavigateImage() {
      java.lang.Object ref = blackNavigateImage_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          blackNavigateImage_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBlackNavigateImageBytes() {
      java.lang.Object ref = blackNavigateImage_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        blackNavigateImage_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int BLACKNAVIGATEIMMERSEIMAGE_FIELD_NUMBER = 6;
    private java.lang.Object blackNavigateImmerseImage_;
    public boolean hasBlackNavigateImmerseImage() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getBlackNavigateImmerseImage() {
      java.lang.Object ref = blackNavigateImmerseImage_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          blackNavigateImmerseImage_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBlackNavigateImmerseImageBytes() {
      java.lang.Object ref = blackNavigateImmerseImage_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        blackNavigateImmerseImage_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int BLACKNAVIGATEFOCUSIMAGE_FIELD_NUMBER = 7;
    private java.lang.Object blackNavigateFocusImage_;
    public boolean hasBlackNavigateFocusImage() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getBlackNavigateFocusImage() {
      java.lang.Object ref = blackNavigateFocusImage_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          blackNavigateFocusImage_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBlackNavigateFocusImageBytes() {
      java.lang.Object ref = blackNavigateFocusImage_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        blackNavigateFocusImage_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int IMMERSIVEBACKCOLOR_FIELD_NUMBER = 8;
    private java.lang.Object immersiveBackColor_;
    public boolean hasImmersiveBackColor() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getImmersiveBackColor() {
      java.lang.Object ref = immersiveBackColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          immersiveBackColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getImmersiveBackColorBytes() {
      java.lang.Object ref = immersiveBackColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        immersiveBackColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ICONCOLOR_FIELD_NUMBER = 9;
    private boolean iconColor_;
    public boolean hasIconColor() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public boolean getIconColor() {
      return iconColor_;
    }

    public static final int FOCUSTABCOLOR_FIELD_NUMBER = 10;
    private java.lang.Object focusTabColor_;
    public boolean hasFocusTabColor() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getFocusTabColor() {
      java.lang.Object ref = focusTabColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          focusTabColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getFocusTabColorBytes() {
      java.lang.Object ref = focusTabColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        focusTabColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DEFAULTTABCOLOR_FIELD_NUMBER = 11;
    private java.lang.Object defaultTabColor_;
    public boolean hasDefaultTabColor() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getDefaultTabColor() {
      java.lang.Object ref = defaultTabColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          defaultTabColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDefaultTabColorBytes() {
      java.lang.Object ref = defaultTabColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        defaultTabColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int UNDERLINECOLOR_FIELD_NUMBER = 12;
    private java.lang.Object underlineColor_;
    public boolean hasUnderlineColor() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getUnderlineColor() {
      java.lang.Object ref = underlineColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          underlineColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getUnderlineColorBytes() {
      java.lang.Object ref = underlineColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        underlineColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int HEADFIGURL_FIELD_NUMBER = 13;
    private java.lang.Object headFigUrl_;
    public boolean hasHeadFigUrl() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public java.lang.String getHeadFigUrl() {
      java.lang.Object ref = headFigUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          headFigUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getHeadFigUrlBytes() {
      java.lang.Object ref = headFigUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        headFigUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      pageEffectSwitch_ = 0;
      textDefaultUrl_ = "";
      textFocusUrl_ = "";
      defaultTabImmersiveUrl_ = "";
      blackNavigateImage_ = "";
      blackNavigateImmerseImage_ = "";
      blackNavigateFocusImage_ = "";
      immersiveBackColor_ = "";
      iconColor_ = false;
      focusTabColor_ = "";
      defaultTabColor_ = "";
      underlineColor_ = "";
      headFigUrl_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, pageEffectSwitch_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTextDefaultUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getTextFocusUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getDefaultTabImmersiveUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getBlackNavigateImageBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getBlackNavigateImmerseImageBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getBlackNavigateFocusImageBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getImmersiveBackColorBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBool(9, iconColor_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getFocusTabColorBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getDefaultTabColorBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getUnderlineColorBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getHeadFigUrlBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, pageEffectSwitch_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getTextDefaultUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getTextFocusUrlBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getDefaultTabImmersiveUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getBlackNavigateImageBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getBlackNavigateImmerseImageBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getBlackNavigateFocusImageBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getImmersiveBackColorBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(9, iconColor_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getFocusTabColorBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getDefaultTabColorBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getUnderlineColorBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, getHeadFigUrlBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PageNavigationEffectData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PageNavigationEffectData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PageNavigationEffectData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PageNavigationEffectData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PageNavigationEffectData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PageNavigationEffectData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PageNavigationEffectData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PageNavigationEffectData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static PageNavigationEffectData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PageNavigationEffectData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PageNavigationEffectData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        PageNavigationEffectDataOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChannelListV2Entity.internal_static_channel_PageNavigationEffectData_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChannelListV2Entity.internal_static_channel_PageNavigationEffectData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PageNavigationEffectData.class, PageNavigationEffectData.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        pageEffectSwitch_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        textDefaultUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        textFocusUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        defaultTabImmersiveUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        blackNavigateImage_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        blackNavigateImmerseImage_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        blackNavigateFocusImage_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        immersiveBackColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        iconColor_ = false;
        bitField0_ = (bitField0_ & ~0x00000100);
        focusTabColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        defaultTabColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        underlineColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        headFigUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChannelListV2Entity.internal_static_channel_PageNavigationEffectData_descriptor;
      }

      public PageNavigationEffectData getDefaultInstanceForType() {
        return PageNavigationEffectData.getDefaultInstance();
      }

      public PageNavigationEffectData build() {
        PageNavigationEffectData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PageNavigationEffectData buildPartial() {
        PageNavigationEffectData result = new PageNavigationEffectData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.pageEffectSwitch_ = pageEffectSwitch_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.textDefaultUrl_ = textDefaultUrl_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.textFocusUrl_ = textFocusUrl_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.defaultTabImmersiveUrl_ = defaultTabImmersiveUrl_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.blackNavigateImage_ = blackNavigateImage_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.blackNavigateImmerseImage_ = blackNavigateImmerseImage_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.blackNavigateFocusImage_ = blackNavigateFocusImage_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.immersiveBackColor_ = immersiveBackColor_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.iconColor_ = iconColor_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.focusTabColor_ = focusTabColor_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.defaultTabColor_ = defaultTabColor_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.underlineColor_ = underlineColor_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.headFigUrl_ = headFigUrl_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PageNavigationEffectData) {
          return mergeFrom((PageNavigationEffectData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PageNavigationEffectData other) {
        if (other == PageNavigationEffectData.getDefaultInstance()) return this;
        if (other.hasPageEffectSwitch()) {
          setPageEffectSwitch(other.getPageEffectSwitch());
        }
        if (other.hasTextDefaultUrl()) {
          bitField0_ |= 0x00000002;
          textDefaultUrl_ = other.textDefaultUrl_;
          onChanged();
        }
        if (other.hasTextFocusUrl()) {
          bitField0_ |= 0x00000004;
          textFocusUrl_ = other.textFocusUrl_;
          onChanged();
        }
        if (other.hasDefaultTabImmersiveUrl()) {
          bitField0_ |= 0x00000008;
          defaultTabImmersiveUrl_ = other.defaultTabImmersiveUrl_;
          onChanged();
        }
        if (other.hasBlackNavigateImage()) {
          bitField0_ |= 0x00000010;
          blackNavigateImage_ = other.blackNavigateImage_;
          onChanged();
        }
        if (other.hasBlackNavigateImmerseImage()) {
          bitField0_ |= 0x00000020;
          blackNavigateImmerseImage_ = other.blackNavigateImmerseImage_;
          onChanged();
        }
        if (other.hasBlackNavigateFocusImage()) {
          bitField0_ |= 0x00000040;
          blackNavigateFocusImage_ = other.blackNavigateFocusImage_;
          onChanged();
        }
        if (other.hasImmersiveBackColor()) {
          bitField0_ |= 0x00000080;
          immersiveBackColor_ = other.immersiveBackColor_;
          onChanged();
        }
        if (other.hasIconColor()) {
          setIconColor(other.getIconColor());
        }
        if (other.hasFocusTabColor()) {
          bitField0_ |= 0x00000200;
          focusTabColor_ = other.focusTabColor_;
          onChanged();
        }
        if (other.hasDefaultTabColor()) {
          bitField0_ |= 0x00000400;
          defaultTabColor_ = other.defaultTabColor_;
          onChanged();
        }
        if (other.hasUnderlineColor()) {
          bitField0_ |= 0x00000800;
          underlineColor_ = other.underlineColor_;
          onChanged();
        }
        if (other.hasHeadFigUrl()) {
          bitField0_ |= 0x00001000;
          headFigUrl_ = other.headFigUrl_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PageNavigationEffectData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PageNavigationEffectData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int pageEffectSwitch_ ;
      public boolean hasPageEffectSwitch() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getPageEffectSwitch() {
        return pageEffectSwitch_;
      }
      public Builder setPageEffectSwitch(int value) {
        bitField0_ |= 0x00000001;
        pageEffectSwitch_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageEffectSwitch() {
        bitField0_ = (bitField0_ & ~0x00000001);
        pageEffectSwitch_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object textDefaultUrl_ = "";
      public boolean hasTextDefaultUrl() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getTextDefaultUrl() {
        java.lang.Object ref = textDefaultUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            textDefaultUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTextDefaultUrlBytes() {
        java.lang.Object ref = textDefaultUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          textDefaultUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTextDefaultUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        textDefaultUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearTextDefaultUrl() {
        bitField0_ = (bitField0_ & ~0x00000002);
        textDefaultUrl_ = getDefaultInstance().getTextDefaultUrl();
        onChanged();
        return this;
      }
      public Builder setTextDefaultUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        textDefaultUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object textFocusUrl_ = "";
      public boolean hasTextFocusUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getTextFocusUrl() {
        java.lang.Object ref = textFocusUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            textFocusUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTextFocusUrlBytes() {
        java.lang.Object ref = textFocusUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          textFocusUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTextFocusUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        textFocusUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearTextFocusUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        textFocusUrl_ = getDefaultInstance().getTextFocusUrl();
        onChanged();
        return this;
      }
      public Builder setTextFocusUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        textFocusUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object defaultTabImmersiveUrl_ = "";
      public boolean hasDefaultTabImmersiveUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getDefaultTabImmersiveUrl() {
        java.lang.Object ref = defaultTabImmersiveUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            defaultTabImmersiveUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDefaultTabImmersiveUrlBytes() {
        java.lang.Object ref = defaultTabImmersiveUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          defaultTabImmersiveUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDefaultTabImmersiveUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        defaultTabImmersiveUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearDefaultTabImmersiveUrl() {
        bitField0_ = (bitField0_ & ~0x00000008);
        defaultTabImmersiveUrl_ = getDefaultInstance().getDefaultTabImmersiveUrl();
        onChanged();
        return this;
      }
      public Builder setDefaultTabImmersiveUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        defaultTabImmersiveUrl_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object blackNavigateImage_ = "";
      public boolean hasBlackNavigateImage() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getBlackNavigateImage() {
        java.lang.Object ref = blackNavigateImage_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            blackNavigateImage_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBlackNavigateImageBytes() {
        java.lang.Object ref = blackNavigateImage_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          blackNavigateImage_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBlackNavigateImage(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        blackNavigateImage_ = value;
        onChanged();
        return this;
      }
      public Builder clearBlackNavigateImage() {
        bitField0_ = (bitField0_ & ~0x00000010);
        blackNavigateImage_ = getDefaultInstance().getBlackNavigateImage();
        onChanged();
        return this;
      }
      public Builder setBlackNavigateImageBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        blackNavigateImage_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object blackNavigateImmerseImage_ = "";
      public boolean hasBlackNavigateImmerseImage() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getBlackNavigateImmerseImage() {
        java.lang.Object ref = blackNavigateImmerseImage_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            blackNavigateImmerseImage_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBlackNavigateImmerseImageBytes() {
        java.lang.Object ref = blackNavigateImmerseImage_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          blackNavigateImmerseImage_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBlackNavigateImmerseImage(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        blackNavigateImmerseImage_ = value;
        onChanged();
        return this;
      }
      public Builder clearBlackNavigateImmerseImage() {
        bitField0_ = (bitField0_ & ~0x00000020);
        blackNavigateImmerseImage_ = getDefaultInstance().getBlackNavigateImmerseImage();
        onChanged();
        return this;
      }
      public Builder setBlackNavigateImmerseImageBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        blackNavigateImmerseImage_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object blackNavigateFocusImage_ = "";
      public boolean hasBlackNavigateFocusImage() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getBlackNavigateFocusImage() {
        java.lang.Object ref = blackNavigateFocusImage_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            blackNavigateFocusImage_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBlackNavigateFocusImageBytes() {
        java.lang.Object ref = blackNavigateFocusImage_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          blackNavigateFocusImage_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBlackNavigateFocusImage(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        blackNavigateFocusImage_ = value;
        onChanged();
        return this;
      }
      public Builder clearBlackNavigateFocusImage() {
        bitField0_ = (bitField0_ & ~0x00000040);
        blackNavigateFocusImage_ = getDefaultInstance().getBlackNavigateFocusImage();
        onChanged();
        return this;
      }
      public Builder setBlackNavigateFocusImageBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        blackNavigateFocusImage_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object immersiveBackColor_ = "";
      public boolean hasImmersiveBackColor() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getImmersiveBackColor() {
        java.lang.Object ref = immersiveBackColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            immersiveBackColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getImmersiveBackColorBytes() {
        java.lang.Object ref = immersiveBackColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          immersiveBackColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setImmersiveBackColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        immersiveBackColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearImmersiveBackColor() {
        bitField0_ = (bitField0_ & ~0x00000080);
        immersiveBackColor_ = getDefaultInstance().getImmersiveBackColor();
        onChanged();
        return this;
      }
      public Builder setImmersiveBackColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        immersiveBackColor_ = value;
        onChanged();
        return this;
      }

      private boolean iconColor_ ;
      public boolean hasIconColor() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public boolean getIconColor() {
        return iconColor_;
      }
      public Builder setIconColor(boolean value) {
        bitField0_ |= 0x00000100;
        iconColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearIconColor() {
        bitField0_ = (bitField0_ & ~0x00000100);
        iconColor_ = false;
        onChanged();
        return this;
      }

      private java.lang.Object focusTabColor_ = "";
      public boolean hasFocusTabColor() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getFocusTabColor() {
        java.lang.Object ref = focusTabColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            focusTabColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getFocusTabColorBytes() {
        java.lang.Object ref = focusTabColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          focusTabColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setFocusTabColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        focusTabColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearFocusTabColor() {
        bitField0_ = (bitField0_ & ~0x00000200);
        focusTabColor_ = getDefaultInstance().getFocusTabColor();
        onChanged();
        return this;
      }
      public Builder setFocusTabColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        focusTabColor_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object defaultTabColor_ = "";
      public boolean hasDefaultTabColor() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public java.lang.String getDefaultTabColor() {
        java.lang.Object ref = defaultTabColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            defaultTabColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDefaultTabColorBytes() {
        java.lang.Object ref = defaultTabColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          defaultTabColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDefaultTabColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        defaultTabColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearDefaultTabColor() {
        bitField0_ = (bitField0_ & ~0x00000400);
        defaultTabColor_ = getDefaultInstance().getDefaultTabColor();
        onChanged();
        return this;
      }
      public Builder setDefaultTabColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        defaultTabColor_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object underlineColor_ = "";
      public boolean hasUnderlineColor() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getUnderlineColor() {
        java.lang.Object ref = underlineColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            underlineColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getUnderlineColorBytes() {
        java.lang.Object ref = underlineColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          underlineColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setUnderlineColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        underlineColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearUnderlineColor() {
        bitField0_ = (bitField0_ & ~0x00000800);
        underlineColor_ = getDefaultInstance().getUnderlineColor();
        onChanged();
        return this;
      }
      public Builder setUnderlineColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        underlineColor_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object headFigUrl_ = "";
      public boolean hasHeadFigUrl() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public java.lang.String getHeadFigUrl() {
        java.lang.Object ref = headFigUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            headFigUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getHeadFigUrlBytes() {
        java.lang.Object ref = headFigUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          headFigUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setHeadFigUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        headFigUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearHeadFigUrl() {
        bitField0_ = (bitField0_ & ~0x00001000);
        headFigUrl_ = getDefaultInstance().getHeadFigUrl();
        onChanged();
        return this;
      }
      public Builder setHeadFigUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        headFigUrl_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new PageNavigationEffectData(true);
      defaultInstance.initFields();
    }
  }

  public interface PageListEffectDataOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasPageEffectSwitch();
    int getPageEffectSwitch();
    boolean hasPageListBackColor();
    java.lang.String getPageListBackColor();
    com.google.protobuf.ByteString
        getPageListBackColorBytes();
    boolean hasPageListIconColor();
    boolean getPageListIconColor();
    boolean hasModuleTitleColor();
    java.lang.String getModuleTitleColor();
    com.google.protobuf.ByteString
        getModuleTitleColorBytes();
    boolean hasProgramTitleColor();
    java.lang.String getProgramTitleColor();
    com.google.protobuf.ByteString
        getProgramTitleColorBytes();
    boolean hasProgramSubTitleColor();
    java.lang.String getProgramSubTitleColor();
    com.google.protobuf.ByteString
        getProgramSubTitleColorBytes();
    boolean hasCardBackgroundColor();
    java.lang.String getCardBackgroundColor();
    com.google.protobuf.ByteString
        getCardBackgroundColorBytes();
    boolean hasCardFallbackColor();
    java.lang.String getCardFallbackColor();
    com.google.protobuf.ByteString
        getCardFallbackColorBytes();
    boolean hasAdKeyNoteColor();
    java.lang.String getAdKeyNoteColor();
    com.google.protobuf.ByteString
        getAdKeyNoteColorBytes();
    boolean hasAdButtonBackgroundColor();
    java.lang.String getAdButtonBackgroundColor();
    com.google.protobuf.ByteString
        getAdButtonBackgroundColorBytes();
  }
  public static final class PageListEffectData extends
      com.google.protobuf.GeneratedMessage implements
      PageListEffectDataOrBuilder {
    private PageListEffectData(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private PageListEffectData(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final PageListEffectData defaultInstance;
    public static PageListEffectData getDefaultInstance() {
      return defaultInstance;
    }

    public PageListEffectData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private PageListEffectData(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              pageEffectSwitch_ = input.readInt32();
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              pageListBackColor_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              pageListIconColor_ = input.readBool();
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              moduleTitleColor_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              programTitleColor_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              programSubTitleColor_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              cardBackgroundColor_ = bs;
              break;
            }
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              cardFallbackColor_ = bs;
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              adKeyNoteColor_ = bs;
              break;
            }
            case 82: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000200;
              adButtonBackgroundColor_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChannelListV2Entity.internal_static_channel_PageListEffectData_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChannelListV2Entity.internal_static_channel_PageListEffectData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PageListEffectData.class, PageListEffectData.Builder.class);
    }

    public static com.google.protobuf.Parser<PageListEffectData> PARSER =
        new com.google.protobuf.AbstractParser<PageListEffectData>() {
      public PageListEffectData parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PageListEffectData(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<PageListEffectData> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int PAGEEFFECTSWITCH_FIELD_NUMBER = 1;
    private int pageEffectSwitch_;
    public boolean hasPageEffectSwitch() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getPageEffectSwitch() {
      return pageEffectSwitch_;
    }

    public static final int PAGELISTBACKCOLOR_FIELD_NUMBER = 2;
    private java.lang.Object pageListBackColor_;
    public boolean hasPageListBackColor() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getPageListBackColor() {
      java.lang.Object ref = pageListBackColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pageListBackColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPageListBackColorBytes() {
      java.lang.Object ref = pageListBackColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        pageListBackColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PAGELISTICONCOLOR_FIELD_NUMBER = 3;
    private boolean pageListIconColor_;
    public boolean hasPageListIconColor() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getPageListIconColor() {
      return pageListIconColor_;
    }

    public static final int MODULETITLECOLOR_FIELD_NUMBER = 4;
    private java.lang.Object moduleTitleColor_;
    public boolean hasModuleTitleColor() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getModuleTitleColor() {
      java.lang.Object ref = moduleTitleColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          moduleTitleColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getModuleTitleColorBytes() {
      java.lang.Object ref = moduleTitleColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        moduleTitleColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PROGRAMTITLECOLOR_FIELD_NUMBER = 5;
    private java.lang.Object programTitleColor_;
    public boolean hasProgramTitleColor() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getProgramTitleColor() {
      java.lang.Object ref = programTitleColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          programTitleColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getProgramTitleColorBytes() {
      java.lang.Object ref = programTitleColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        programTitleColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PROGRAMSUBTITLECOLOR_FIELD_NUMBER = 6;
    private java.lang.Object programSubTitleColor_;
    public boolean hasProgramSubTitleColor() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getProgramSubTitleColor() {
      java.lang.Object ref = programSubTitleColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          programSubTitleColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getProgramSubTitleColorBytes() {
      java.lang.Object ref = programSubTitleColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        programSubTitleColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CARDBACKGROUNDCOLOR_FIELD_NUMBER = 7;
    private java.lang.Object cardBackgroundColor_;
    public boolean hasCardBackgroundColor() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getCardBackgroundColor() {
      java.lang.Object ref = cardBackgroundColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cardBackgroundColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCardBackgroundColorBytes() {
      java.lang.Object ref = cardBackgroundColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        cardBackgroundColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CARDFALLBACKCOLOR_FIELD_NUMBER = 8;
    private java.lang.Object cardFallbackColor_;
    public boolean hasCardFallbackColor() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getCardFallbackColor() {
      java.lang.Object ref = cardFallbackColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cardFallbackColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getCardFallbackColorBytes() {
      java.lang.Object ref = cardFallbackColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        cardFallbackColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ADKEYNOTECOLOR_FIELD_NUMBER = 9;
    private java.lang.Object adKeyNoteColor_;
    public boolean hasAdKeyNoteColor() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getAdKeyNoteColor() {
      java.lang.Object ref = adKeyNoteColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adKeyNoteColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAdKeyNoteColorBytes() {
      java.lang.Object ref = adKeyNoteColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        adKeyNoteColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ADBUTTONBACKGROUNDCOLOR_FIELD_NUMBER = 10;
    private java.lang.Object adButtonBackgroundColor_;
    public boolean hasAdButtonBackgroundColor() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getAdButtonBackgroundColor() {
      java.lang.Object ref = adButtonBackgroundColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adButtonBackgroundColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAdButtonBackgroundColorBytes() {
      java.lang.Object ref = adButtonBackgroundColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        adButtonBackgroundColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      pageEffectSwitch_ = 0;
      pageListBackColor_ = "";
      pageListIconColor_ = false;
      moduleTitleColor_ = "";
      programTitleColor_ = "";
      programSubTitleColor_ = "";
      cardBackgroundColor_ = "";
      cardFallbackColor_ = "";
      adKeyNoteColor_ = "";
      adButtonBackgroundColor_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, pageEffectSwitch_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getPageListBackColorBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, pageListIconColor_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getModuleTitleColorBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getProgramTitleColorBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getProgramSubTitleColorBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getCardBackgroundColorBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getCardFallbackColorBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getAdKeyNoteColorBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getAdButtonBackgroundColorBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, pageEffectSwitch_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getPageListBackColorBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, pageListIconColor_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getModuleTitleColorBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getProgramTitleColorBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getProgramSubTitleColorBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getCardBackgroundColorBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getCardFallbackColorBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getAdKeyNoteColorBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getAdButtonBackgroundColorBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PageListEffectData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PageListEffectData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PageListEffectData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PageListEffectData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PageListEffectData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PageListEffectData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PageListEffectData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PageListEffectData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static PageListEffectData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PageListEffectData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PageListEffectData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        PageListEffectDataOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChannelListV2Entity.internal_static_channel_PageListEffectData_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChannelListV2Entity.internal_static_channel_PageListEffectData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PageListEffectData.class, PageListEffectData.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        pageEffectSwitch_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        pageListBackColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        pageListIconColor_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        moduleTitleColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        programTitleColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        programSubTitleColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        cardBackgroundColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        cardFallbackColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        adKeyNoteColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        adButtonBackgroundColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChannelListV2Entity.internal_static_channel_PageListEffectData_descriptor;
      }

      public PageListEffectData getDefaultInstanceForType() {
        return PageListEffectData.getDefaultInstance();
      }

      public PageListEffectData build() {
        PageListEffectData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PageListEffectData buildPartial() {
        PageListEffectData result = new PageListEffectData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.pageEffectSwitch_ = pageEffectSwitch_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.pageListBackColor_ = pageListBackColor_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.pageListIconColor_ = pageListIconColor_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.moduleTitleColor_ = moduleTitleColor_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.programTitleColor_ = programTitleColor_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.programSubTitleColor_ = programSubTitleColor_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.cardBackgroundColor_ = cardBackgroundColor_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.cardFallbackColor_ = cardFallbackColor_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.adKeyNoteColor_ = adKeyNoteColor_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.adButtonBackgroundColor_ = adButtonBackgroundColor_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PageListEffectData) {
          return mergeFrom((PageListEffectData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PageListEffectData other) {
        if (other == PageListEffectData.getDefaultInstance()) return this;
        if (other.hasPageEffectSwitch()) {
          setPageEffectSwitch(other.getPageEffectSwitch());
        }
        if (other.hasPageListBackColor()) {
          bitField0_ |= 0x00000002;
          pageListBackColor_ = other.pageListBackColor_;
          onChanged();
        }
        if (other.hasPageListIconColor()) {
          setPageListIconColor(other.getPageListIconColor());
        }
        if (other.hasModuleTitleColor()) {
          bitField0_ |= 0x00000008;
          moduleTitleColor_ = other.moduleTitleColor_;
          onChanged();
        }
        if (other.hasProgramTitleColor()) {
          bitField0_ |= 0x00000010;
          programTitleColor_ = other.programTitleColor_;
          onChanged();
        }
        if (other.hasProgramSubTitleColor()) {
          bitField0_ |= 0x00000020;
          programSubTitleColor_ = other.programSubTitleColor_;
          onChanged();
        }
        if (other.hasCardBackgroundColor()) {
          bitField0_ |= 0x00000040;
          cardBackgroundColor_ = other.cardBackgroundColor_;
          onChanged();
        }
        if (other.hasCardFallbackColor()) {
          bitField0_ |= 0x00000080;
          cardFallbackColor_ = other.cardFallbackColor_;
          onChanged();
        }
        if (other.hasAdKeyNoteColor()) {
          bitField0_ |= 0x00000100;
          adKeyNoteColor_ = other.adKeyNoteColor_;
          onChanged();
        }
        if (other.hasAdButtonBackgroundColor()) {
          bitField0_ |= 0x00000200;
          adButtonBackgroundColor_ = other.adButtonBackgroundColor_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PageListEffectData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PageListEffectData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int pageEffectSwitch_ ;
      public boolean hasPageEffectSwitch() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getPageEffectSwitch() {
        return pageEffectSwitch_;
      }
      public Builder setPageEffectSwitch(int value) {
        bitField0_ |= 0x00000001;
        pageEffectSwitch_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageEffectSwitch() {
        bitField0_ = (bitField0_ & ~0x00000001);
        pageEffectSwitch_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object pageListBackColor_ = "";
      public boolean hasPageListBackColor() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getPageListBackColor() {
        java.lang.Object ref = pageListBackColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            pageListBackColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPageListBackColorBytes() {
        java.lang.Object ref = pageListBackColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          pageListBackColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPageListBackColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        pageListBackColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageListBackColor() {
        bitField0_ = (bitField0_ & ~0x00000002);
        pageListBackColor_ = getDefaultInstance().getPageListBackColor();
        onChanged();
        return this;
      }
      public Builder setPageListBackColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        pageListBackColor_ = value;
        onChanged();
        return this;
      }

      private boolean pageListIconColor_ ;
      public boolean hasPageListIconColor() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean getPageListIconColor() {
        return pageListIconColor_;
      }
      public Builder setPageListIconColor(boolean value) {
        bitField0_ |= 0x00000004;
        pageListIconColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageListIconColor() {
        bitField0_ = (bitField0_ & ~0x00000004);
        pageListIconColor_ = false;
        onChanged();
        return this;
      }

      private java.lang.Object moduleTitleColor_ = "";
      public boolean hasModuleTitleColor() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getModuleTitleColor() {
        java.lang.Object ref = moduleTitleColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            moduleTitleColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getModuleTitleColorBytes() {
        java.lang.Object ref = moduleTitleColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          moduleTitleColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setModuleTitleColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        moduleTitleColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearModuleTitleColor() {
        bitField0_ = (bitField0_ & ~0x00000008);
        moduleTitleColor_ = getDefaultInstance().getModuleTitleColor();
        onChanged();
        return this;
      }
      public Builder setModuleTitleColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        moduleTitleColor_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object programTitleColor_ = "";
      public boolean hasProgramTitleColor() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getProgramTitleColor() {
        java.lang.Object ref = programTitleColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            programTitleColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getProgramTitleColorBytes() {
        java.lang.Object ref = programTitleColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          programTitleColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setProgramTitleColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        programTitleColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearProgramTitleColor() {
        bitField0_ = (bitField0_ & ~0x00000010);
        programTitleColor_ = getDefaultInstance().getProgramTitleColor();
        onChanged();
        return this;
      }
      public Builder setProgramTitleColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        programTitleColor_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object programSubTitleColor_ = "";
      public boolean hasProgramSubTitleColor() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getProgramSubTitleColor() {
        java.lang.Object ref = programSubTitleColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            programSubTitleColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getProgramSubTitleColorBytes() {
        java.lang.Object ref = programSubTitleColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          programSubTitleColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setProgramSubTitleColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        programSubTitleColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearProgramSubTitleColor() {
        bitField0_ = (bitField0_ & ~0x00000020);
        programSubTitleColor_ = getDefaultInstance().getProgramSubTitleColor();
        onChanged();
        return this;
      }
      public Builder setProgramSubTitleColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        programSubTitleColor_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object cardBackgroundColor_ = "";
      public boolean hasCardBackgroundColor() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getCardBackgroundColor() {
        java.lang.Object ref = cardBackgroundColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            cardBackgroundColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCardBackgroundColorBytes() {
        java.lang.Object ref = cardBackgroundColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          cardBackgroundColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCardBackgroundColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        cardBackgroundColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearCardBackgroundColor() {
        bitField0_ = (bitField0_ & ~0x00000040);
        cardBackgroundColor_ = getDefaultInstance().getCardBackgroundColor();
        onChanged();
        return this;
      }
      public Builder setCardBackgroundColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        cardBackgroundColor_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object cardFallbackColor_ = "";
      public boolean hasCardFallbackColor() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getCardFallbackColor() {
        java.lang.Object ref = cardFallbackColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            cardFallbackColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getCardFallbackColorBytes() {
        java.lang.Object ref = cardFallbackColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          cardFallbackColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setCardFallbackColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        cardFallbackColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearCardFallbackColor() {
        bitField0_ = (bitField0_ & ~0x00000080);
        cardFallbackColor_ = getDefaultInstance().getCardFallbackColor();
        onChanged();
        return this;
      }
      public Builder setCardFallbackColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        cardFallbackColor_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object adKeyNoteColor_ = "";
      public boolean hasAdKeyNoteColor() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getAdKeyNoteColor() {
        java.lang.Object ref = adKeyNoteColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            adKeyNoteColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAdKeyNoteColorBytes() {
        java.lang.Object ref = adKeyNoteColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          adKeyNoteColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAdKeyNoteColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        adKeyNoteColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdKeyNoteColor() {
        bitField0_ = (bitField0_ & ~0x00000100);
        adKeyNoteColor_ = getDefaultInstance().getAdKeyNoteColor();
        onChanged();
        return this;
      }
      public Builder setAdKeyNoteColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        adKeyNoteColor_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object adButtonBackgroundColor_ = "";
      public boolean hasAdButtonBackgroundColor() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getAdButtonBackgroundColor() {
        java.lang.Object ref = adButtonBackgroundColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            adButtonBackgroundColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAdButtonBackgroundColorBytes() {
        java.lang.Object ref = adButtonBackgroundColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          adButtonBackgroundColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAdButtonBackgroundColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        adButtonBackgroundColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdButtonBackgroundColor() {
        bitField0_ = (bitField0_ & ~0x00000200);
        adButtonBackgroundColor_ = getDefaultInstance().getAdButtonBackgroundColor();
        onChanged();
        return this;
      }
      public Builder setAdButtonBackgroundColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        adButtonBackgroundColor_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new PageListEffectData(true);
      defaultInstance.initFields();
    }
  }

  public interface PageBottomTabEffectDataOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasPageEffectSwitch();
    int getPageEffectSwitch();
    boolean hasPageTabBackColor();
    java.lang.String getPageTabBackColor();
    com.google.protobuf.ByteString
        getPageTabBackColorBytes();
    boolean hasPageTabIconColor();
    boolean getPageTabIconColor();
  }
  public static final class PageBottomTabEffectData extends
      com.google.protobuf.GeneratedMessage implements
      PageBottomTabEffectDataOrBuilder {
    private PageBottomTabEffectData(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private PageBottomTabEffectData(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final PageBottomTabEffectData defaultInstance;
    public static PageBottomTabEffectData getDefaultInstance() {
      return defaultInstance;
    }

    public PageBottomTabEffectData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private PageBottomTabEffectData(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              pageEffectSwitch_ = input.readInt32();
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              pageTabBackColor_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              pageTabIconColor_ = input.readBool();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChannelListV2Entity.internal_static_channel_PageBottomTabEffectData_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChannelListV2Entity.internal_static_channel_PageBottomTabEffectData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PageBottomTabEffectData.class, PageBottomTabEffectData.Builder.class);
    }

    public static com.google.protobuf.Parser<PageBottomTabEffectData> PARSER =
        new com.google.protobuf.AbstractParser<PageBottomTabEffectData>() {
      public PageBottomTabEffectData parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PageBottomTabEffectData(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<PageBottomTabEffectData> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int PAGEEFFECTSWITCH_FIELD_NUMBER = 1;
    private int pageEffectSwitch_;
    public boolean hasPageEffectSwitch() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getPageEffectSwitch() {
      return pageEffectSwitch_;
    }

    public static final int PAGETABBACKCOLOR_FIELD_NUMBER = 2;
    private java.lang.Object pageTabBackColor_;
    public boolean hasPageTabBackColor() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getPageTabBackColor() {
      java.lang.Object ref = pageTabBackColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pageTabBackColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPageTabBackColorBytes() {
      java.lang.Object ref = pageTabBackColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        pageTabBackColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PAGETABICONCOLOR_FIELD_NUMBER = 3;
    private boolean pageTabIconColor_;
    public boolean hasPageTabIconColor() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getPageTabIconColor() {
      return pageTabIconColor_;
    }

    private void initFields() {
      pageEffectSwitch_ = 0;
      pageTabBackColor_ = "";
      pageTabIconColor_ = false;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, pageEffectSwitch_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getPageTabBackColorBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, pageTabIconColor_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, pageEffectSwitch_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getPageTabBackColorBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, pageTabIconColor_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PageBottomTabEffectData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PageBottomTabEffectData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PageBottomTabEffectData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PageBottomTabEffectData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PageBottomTabEffectData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PageBottomTabEffectData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PageBottomTabEffectData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PageBottomTabEffectData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static PageBottomTabEffectData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PageBottomTabEffectData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PageBottomTabEffectData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        PageBottomTabEffectDataOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChannelListV2Entity.internal_static_channel_PageBottomTabEffectData_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChannelListV2Entity.internal_static_channel_PageBottomTabEffectData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PageBottomTabEffectData.class, PageBottomTabEffectData.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        pageEffectSwitch_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        pageTabBackColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        pageTabIconColor_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChannelListV2Entity.internal_static_channel_PageBottomTabEffectData_descriptor;
      }

      public PageBottomTabEffectData getDefaultInstanceForType() {
        return PageBottomTabEffectData.getDefaultInstance();
      }

      public PageBottomTabEffectData build() {
        PageBottomTabEffectData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PageBottomTabEffectData buildPartial() {
        PageBottomTabEffectData result = new PageBottomTabEffectData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.pageEffectSwitch_ = pageEffectSwitch_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.pageTabBackColor_ = pageTabBackColor_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.pageTabIconColor_ = pageTabIconColor_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PageBottomTabEffectData) {
          return mergeFrom((PageBottomTabEffectData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PageBottomTabEffectData other) {
        if (other == PageBottomTabEffectData.getDefaultInstance()) return this;
        if (other.hasPageEffectSwitch()) {
          setPageEffectSwitch(other.getPageEffectSwitch());
        }
        if (other.hasPageTabBackColor()) {
          bitField0_ |= 0x00000002;
          pageTabBackColor_ = other.pageTabBackColor_;
          onChanged();
        }
        if (other.hasPageTabIconColor()) {
          setPageTabIconColor(other.getPageTabIconColor());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PageBottomTabEffectData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PageBottomTabEffectData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int pageEffectSwitch_ ;
      public boolean hasPageEffectSwitch() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getPageEffectSwitch() {
        return pageEffectSwitch_;
      }
      public Builder setPageEffectSwitch(int value) {
        bitField0_ |= 0x00000001;
        pageEffectSwitch_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageEffectSwitch() {
        bitField0_ = (bitField0_ & ~0x00000001);
        pageEffectSwitch_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object pageTabBackColor_ = "";
      public boolean hasPageTabBackColor() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getPageTabBackColor() {
        java.lang.Object ref = pageTabBackColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            pageTabBackColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPageTabBackColorBytes() {
        java.lang.Object ref = pageTabBackColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          pageTabBackColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPageTabBackColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        pageTabBackColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageTabBackColor() {
        bitField0_ = (bitField0_ & ~0x00000002);
        pageTabBackColor_ = getDefaultInstance().getPageTabBackColor();
        onChanged();
        return this;
      }
      public Builder setPageTabBackColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        pageTabBackColor_ = value;
        onChanged();
        return this;
      }

      private boolean pageTabIconColor_ ;
      public boolean hasPageTabIconColor() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean getPageTabIconColor() {
        return pageTabIconColor_;
      }
      public Builder setPageTabIconColor(boolean value) {
        bitField0_ |= 0x00000004;
        pageTabIconColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageTabIconColor() {
        bitField0_ = (bitField0_ & ~0x00000004);
        pageTabIconColor_ = false;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new PageBottomTabEffectData(true);
      defaultInstance.initFields();
    }
  }

  public interface PageImmersionDataOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasHeadFigUrl();
    java.lang.String getHeadFigUrl();
    com.google.protobuf.ByteString
        getHeadFigUrlBytes();
  }
  public static final class PageImmersionData extends
      com.google.protobuf.GeneratedMessage implements
      PageImmersionDataOrBuilder {
    private PageImmersionData(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private PageImmersionData(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final PageImmersionData defaultInstance;
    public static PageImmersionData getDefaultInstance() {
      return defaultInstance;
    }

    public PageImmersionData getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private PageImmersionData(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              headFigUrl_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChannelListV2Entity.internal_static_channel_PageImmersionData_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChannelListV2Entity.internal_static_channel_PageImmersionData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PageImmersionData.class, PageImmersionData.Builder.class);
    }

    public static com.google.protobuf.Parser<PageImmersionData> PARSER =
        new com.google.protobuf.AbstractParser<PageImmersionData>() {
      public PageImmersionData parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PageImmersionData(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<PageImmersionData> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int HEADFIGURL_FIELD_NUMBER = 1;
    private java.lang.Object headFigUrl_;
    public boolean hasHeadFigUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getHeadFigUrl() {
      java.lang.Object ref = headFigUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          headFigUrl_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getHeadFigUrlBytes() {
      java.lang.Object ref = headFigUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        headFigUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      headFigUrl_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getHeadFigUrlBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getHeadFigUrlBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PageImmersionData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PageImmersionData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PageImmersionData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PageImmersionData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PageImmersionData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PageImmersionData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PageImmersionData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PageImmersionData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static PageImmersionData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PageImmersionData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PageImmersionData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        PageImmersionDataOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChannelListV2Entity.internal_static_channel_PageImmersionData_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChannelListV2Entity.internal_static_channel_PageImmersionData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PageImmersionData.class, PageImmersionData.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        headFigUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChannelListV2Entity.internal_static_channel_PageImmersionData_descriptor;
      }

      public PageImmersionData getDefaultInstanceForType() {
        return PageImmersionData.getDefaultInstance();
      }

      public PageImmersionData build() {
        PageImmersionData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PageImmersionData buildPartial() {
        PageImmersionData result = new PageImmersionData(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.headFigUrl_ = headFigUrl_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PageImmersionData) {
          return mergeFrom((PageImmersionData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PageImmersionData other) {
        if (other == PageImmersionData.getDefaultInstance()) return this;
        if (other.hasHeadFigUrl()) {
          bitField0_ |= 0x00000001;
          headFigUrl_ = other.headFigUrl_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PageImmersionData parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PageImmersionData) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object headFigUrl_ = "";
      public boolean hasHeadFigUrl() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getHeadFigUrl() {
        java.lang.Object ref = headFigUrl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            headFigUrl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getHeadFigUrlBytes() {
        java.lang.Object ref = headFigUrl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          headFigUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setHeadFigUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        headFigUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearHeadFigUrl() {
        bitField0_ = (bitField0_ & ~0x00000001);
        headFigUrl_ = getDefaultInstance().getHeadFigUrl();
        onChanged();
        return this;
      }
      public Builder setHeadFigUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        headFigUrl_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new PageImmersionData(true);
      defaultInstance.initFields();
    }
  }

  public interface PageOperateInfoOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasType();
    java.lang.String getType();
    com.google.protobuf.ByteString
        getTypeBytes();
    boolean hasDpLink();
    java.lang.String getDpLink();
    com.google.protobuf.ByteString
        getDpLinkBytes();
    boolean hasTitle();
    java.lang.String getTitle();
    com.google.protobuf.ByteString
        getTitleBytes();
    boolean hasImage();
    java.lang.String getImage();
    com.google.protobuf.ByteString
        getImageBytes();
    boolean hasDarkImage();
    java.lang.String getDarkImage();
    com.google.protobuf.ByteString
        getDarkImageBytes();
    boolean hasIconId();
    int getIconId();
    boolean hasTips();
    java.lang.String getTips();
    com.google.protobuf.ByteString
        getTipsBytes();
    boolean hasVerticalIcon();
    java.lang.String getVerticalIcon();
    com.google.protobuf.ByteString
        getVerticalIconBytes();
  }
  public static final class PageOperateInfo extends
      com.google.protobuf.GeneratedMessage implements
      PageOperateInfoOrBuilder {
    private PageOperateInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private PageOperateInfo(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final PageOperateInfo defaultInstance;
    public static PageOperateInfo getDefaultInstance() {
      return defaultInstance;
    }

    public PageOperateInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private PageOperateInfo(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              type_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              dpLink_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              title_ = bs;
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              image_ = bs;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              darkImage_ = bs;
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              iconId_ = input.readInt32();
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              tips_ = bs;
              break;
            }
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              verticalIcon_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChannelListV2Entity.internal_static_channel_PageOperateInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChannelListV2Entity.internal_static_channel_PageOperateInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PageOperateInfo.class, PageOperateInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<PageOperateInfo> PARSER =
        new com.google.protobuf.AbstractParser<PageOperateInfo>() {
      public PageOperateInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PageOperateInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<PageOperateInfo> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private java.lang.Object type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getType() {
      java.lang.Object ref = type_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          type_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTypeBytes() {
      java.lang.Object ref = type_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        type_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DPLINK_FIELD_NUMBER = 2;
    private java.lang.Object dpLink_;
    public boolean hasDpLink() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getDpLink() {
      java.lang.Object ref = dpLink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          dpLink_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDpLinkBytes() {
      java.lang.Object ref = dpLink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        dpLink_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TITLE_FIELD_NUMBER = 3;
    private java.lang.Object title_;
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getTitle() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          title_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTitleBytes() {
      java.lang.Object ref = title_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        title_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int IMAGE_FIELD_NUMBER = 4;
    private java.lang.Object image_;
    public boolean hasImage() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getImage() {
      java.lang.Object ref = image_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          image_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getImageBytes() {
      java.lang.Object ref = image_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        image_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DARKIMAGE_FIELD_NUMBER = 5;
    private java.lang.Object darkImage_;
    public boolean hasDarkImage() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getDarkImage() {
      java.lang.Object ref = darkImage_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          darkImage_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDarkImageBytes() {
      java.lang.Object ref = darkImage_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        darkImage_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ICONID_FIELD_NUMBER = 6;
    private int iconId_;
    public boolean hasIconId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getIconId() {
      return iconId_;
    }

    public static final int TIPS_FIELD_NUMBER = 7;
    private java.lang.Object tips_;
    public boolean hasTips() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getTips() {
      java.lang.Object ref = tips_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          tips_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTipsBytes() {
      java.lang.Object ref = tips_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        tips_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VERTICALICON_FIELD_NUMBER = 8;
    private java.lang.Object verticalIcon_;
    public boolean hasVerticalIcon() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getVerticalIcon() {
      java.lang.Object ref = verticalIcon_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          verticalIcon_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getVerticalIconBytes() {
      java.lang.Object ref = verticalIcon_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        verticalIcon_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      type_ = "";
      dpLink_ = "";
      title_ = "";
      image_ = "";
      darkImage_ = "";
      iconId_ = 0;
      tips_ = "";
      verticalIcon_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getTypeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getDpLinkBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getImageBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getDarkImageBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, iconId_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getTipsBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getVerticalIconBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getTypeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getDpLinkBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getImageBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getDarkImageBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, iconId_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getTipsBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getVerticalIconBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PageOperateInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PageOperateInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PageOperateInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PageOperateInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PageOperateInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PageOperateInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PageOperateInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PageOperateInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static PageOperateInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PageOperateInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PageOperateInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        PageOperateInfoOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChannelListV2Entity.internal_static_channel_PageOperateInfo_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChannelListV2Entity.internal_static_channel_PageOperateInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PageOperateInfo.class, PageOperateInfo.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        type_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        dpLink_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        image_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        darkImage_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        iconId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        tips_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        verticalIcon_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChannelListV2Entity.internal_static_channel_PageOperateInfo_descriptor;
      }

      public PageOperateInfo getDefaultInstanceForType() {
        return PageOperateInfo.getDefaultInstance();
      }

      public PageOperateInfo build() {
        PageOperateInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public PageOperateInfo buildPartial() {
        PageOperateInfo result = new PageOperateInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.dpLink_ = dpLink_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.image_ = image_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.darkImage_ = darkImage_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.iconId_ = iconId_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.tips_ = tips_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.verticalIcon_ = verticalIcon_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PageOperateInfo) {
          return mergeFrom((PageOperateInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PageOperateInfo other) {
        if (other == PageOperateInfo.getDefaultInstance()) return this;
        if (other.hasType()) {
          bitField0_ |= 0x00000001;
          type_ = other.type_;
          onChanged();
        }
        if (other.hasDpLink()) {
          bitField0_ |= 0x00000002;
          dpLink_ = other.dpLink_;
          onChanged();
        }
        if (other.hasTitle()) {
          bitField0_ |= 0x00000004;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasImage()) {
          bitField0_ |= 0x00000008;
          image_ = other.image_;
          onChanged();
        }
        if (other.hasDarkImage()) {
          bitField0_ |= 0x00000010;
          darkImage_ = other.darkImage_;
          onChanged();
        }
        if (other.hasIconId()) {
          setIconId(other.getIconId());
        }
        if (other.hasTips()) {
          bitField0_ |= 0x00000040;
          tips_ = other.tips_;
          onChanged();
        }
        if (other.hasVerticalIcon()) {
          bitField0_ |= 0x00000080;
          verticalIcon_ = other.verticalIcon_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PageOperateInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PageOperateInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object type_ = "";
      public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getType() {
        java.lang.Object ref = type_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            type_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTypeBytes() {
        java.lang.Object ref = type_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          type_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        type_ = value;
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = getDefaultInstance().getType();
        onChanged();
        return this;
      }
      public Builder setTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        type_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object dpLink_ = "";
      public boolean hasDpLink() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getDpLink() {
        java.lang.Object ref = dpLink_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            dpLink_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDpLinkBytes() {
        java.lang.Object ref = dpLink_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          dpLink_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDpLink(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        dpLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDpLink() {
        bitField0_ = (bitField0_ & ~0x00000002);
        dpLink_ = getDefaultInstance().getDpLink();
        onChanged();
        return this;
      }
      public Builder setDpLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        dpLink_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object title_ = "";
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getTitle() {
        java.lang.Object ref = title_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            title_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTitleBytes() {
        java.lang.Object ref = title_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          title_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTitle(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        title_ = value;
        onChanged();
        return this;
      }
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000004);
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }
      public Builder setTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        title_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object image_ = "";
      public boolean hasImage() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getImage() {
        java.lang.Object ref = image_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            image_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getImageBytes() {
        java.lang.Object ref = image_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          image_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setImage(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        image_ = value;
        onChanged();
        return this;
      }
      public Builder clearImage() {
        bitField0_ = (bitField0_ & ~0x00000008);
        image_ = getDefaultInstance().getImage();
        onChanged();
        return this;
      }
      public Builder setImageBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        image_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object darkImage_ = "";
      public boolean hasDarkImage() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getDarkImage() {
        java.lang.Object ref = darkImage_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            darkImage_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDarkImageBytes() {
        java.lang.Object ref = darkImage_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          darkImage_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDarkImage(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        darkImage_ = value;
        onChanged();
        return this;
      }
      public Builder clearDarkImage() {
        bitField0_ = (bitField0_ & ~0x00000010);
        darkImage_ = getDefaultInstance().getDarkImage();
        onChanged();
        return this;
      }
      public Builder setDarkImageBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        darkImage_ = value;
        onChanged();
        return this;
      }

      private int iconId_ ;
      public boolean hasIconId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getIconId() {
        return iconId_;
      }
      public Builder setIconId(int value) {
        bitField0_ |= 0x00000020;
        iconId_ = value;
        onChanged();
        return this;
      }
      public Builder clearIconId() {
        bitField0_ = (bitField0_ & ~0x00000020);
        iconId_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object tips_ = "";
      public boolean hasTips() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getTips() {
        java.lang.Object ref = tips_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            tips_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTipsBytes() {
        java.lang.Object ref = tips_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          tips_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTips(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        tips_ = value;
        onChanged();
        return this;
      }
      public Builder clearTips() {
        bitField0_ = (bitField0_ & ~0x00000040);
        tips_ = getDefaultInstance().getTips();
        onChanged();
        return this;
      }
      public Builder setTipsBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        tips_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object verticalIcon_ = "";
      public boolean hasVerticalIcon() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getVerticalIcon() {
        java.lang.Object ref = verticalIcon_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            verticalIcon_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getVerticalIconBytes() {
        java.lang.Object ref = verticalIcon_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          verticalIcon_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setVerticalIcon(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        verticalIcon_ = value;
        onChanged();
        return this;
      }
      public Builder clearVerticalIcon() {
        bitField0_ = (bitField0_ & ~0x00000080);
        verticalIcon_ = getDefaultInstance().getVerticalIcon();
        onChanged();
        return this;
      }
      public Builder setVerticalIconBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        verticalIcon_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new PageOperateInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface LongVideoConfigOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasPageEffectType();
    int getPageEffectType();
    boolean hasPageNavigationEffectData();
    PageNavigationEffectData getPageNavigationEffectData();
    PageNavigationEffectDataOrBuilder getPageNavigationEffectDataOrBuilder();
    boolean hasPageListEffectData();
    PageListEffectData getPageListEffectData();
    PageListEffectDataOrBuilder getPageListEffectDataOrBuilder();
    boolean hasPageBottomTabEffectData();
    PageBottomTabEffectData getPageBottomTabEffectData();
    PageBottomTabEffectDataOrBuilder getPageBottomTabEffectDataOrBuilder();
    boolean hasSecondFloorPageDeepLink();
    java.lang.String getSecondFloorPageDeepLink();
    com.google.protobuf.ByteString
        getSecondFloorPageDeepLinkBytes();
    boolean hasSecondFloorPageTitle();
    java.lang.String getSecondFloorPageTitle();
    com.google.protobuf.ByteString
        getSecondFloorPageTitleBytes();
    java.util.List<PageOperateInfo> 
        getPageOperateInfosList();
    PageOperateInfo getPageOperateInfos(int index);
    int getPageOperateInfosCount();
    java.util.List<? extends PageOperateInfoOrBuilder> 
        getPageOperateInfosOrBuilderList();
    PageOperateInfoOrBuilder getPageOperateInfosOrBuilder(
        int index);
    boolean hasPageEffectSwitch();
    int getPageEffectSwitch();
    boolean hasPageImmersionData();
    PageImmersionData getPageImmersionData();
    PageImmersionDataOrBuilder getPageImmersionDataOrBuilder();
    boolean hasChannelCode();
    java.lang.String getChannelCode();
    com.google.protobuf.ByteString
        getChannelCodeBytes();
  }
  public static final class LongVideoConfig extends
      com.google.protobuf.GeneratedMessage implements
      LongVideoConfigOrBuilder {
    private LongVideoConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private LongVideoConfig(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final LongVideoConfig defaultInstance;
    public static LongVideoConfig getDefaultInstance() {
      return defaultInstance;
    }

    public LongVideoConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private LongVideoConfig(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              pageEffectType_ = input.readInt32();
              break;
            }
            case 18: {
              PageNavigationEffectData.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = pageNavigationEffectData_.toBuilder();
              }
              pageNavigationEffectData_ = input.readMessage(PageNavigationEffectData.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(pageNavigationEffectData_);
                pageNavigationEffectData_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              PageListEffectData.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = pageListEffectData_.toBuilder();
              }
              pageListEffectData_ = input.readMessage(PageListEffectData.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(pageListEffectData_);
                pageListEffectData_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 34: {
              PageBottomTabEffectData.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = pageBottomTabEffectData_.toBuilder();
              }
              pageBottomTabEffectData_ = input.readMessage(PageBottomTabEffectData.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(pageBottomTabEffectData_);
                pageBottomTabEffectData_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              secondFloorPageDeepLink_ = bs;
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              secondFloorPageTitle_ = bs;
              break;
            }
            case 58: {
              if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                pageOperateInfos_ = new java.util.ArrayList<PageOperateInfo>();
                mutable_bitField0_ |= 0x00000040;
              }
              pageOperateInfos_.add(input.readMessage(PageOperateInfo.PARSER, extensionRegistry));
              break;
            }
            case 64: {
              bitField0_ |= 0x00000040;
              pageEffectSwitch_ = input.readInt32();
              break;
            }
            case 74: {
              PageImmersionData.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) == 0x00000080)) {
                subBuilder = pageImmersionData_.toBuilder();
              }
              pageImmersionData_ = input.readMessage(PageImmersionData.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(pageImmersionData_);
                pageImmersionData_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
              break;
            }
            case 82: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              channelCode_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
          pageOperateInfos_ = java.util.Collections.unmodifiableList(pageOperateInfos_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChannelListV2Entity.internal_static_channel_LongVideoConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChannelListV2Entity.internal_static_channel_LongVideoConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              LongVideoConfig.class, LongVideoConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<LongVideoConfig> PARSER =
        new com.google.protobuf.AbstractParser<LongVideoConfig>() {
      public LongVideoConfig parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new LongVideoConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<LongVideoConfig> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int PAGEEFFECTTYPE_FIELD_NUMBER = 1;
    private int pageEffectType_;
    public boolean hasPageEffectType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getPageEffectType() {
      return pageEffectType_;
    }

    public static final int PAGENAVIGATIONEFFECTDATA_FIELD_NUMBER = 2;
    private PageNavigationEffectData pageNavigationEffectData_;
    public boolean hasPageNavigationEffectData() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public PageNavigationEffectData getPageNavigationEffectData() {
      return pageNavigationEffectData_;
    }
    public PageNavigationEffectDataOrBuilder getPageNavigationEffectDataOrBuilder() {
      return pageNavigationEffectData_;
    }

    public static final int PAGELISTEFFECTDATA_FIELD_NUMBER = 3;
    private PageListEffectData pageListEffectData_;
    public boolean hasPageListEffectData() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public PageListEffectData getPageListEffectData() {
      return pageListEffectData_;
    }
    public PageListEffectDataOrBuilder getPageListEffectDataOrBuilder() {
      return pageListEffectData_;
    }

    public static final int PAGEBOTTOMTABEFFECTDATA_FIELD_NUMBER = 4;
    private PageBottomTabEffectData pageBottomTabEffectData_;
    public boolean hasPageBottomTabEffectData() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public PageBottomTabEffectData getPageBottomTabEffectData() {
      return pageBottomTabEffectData_;
    }
    public PageBottomTabEffectDataOrBuilder getPageBottomTabEffectDataOrBuilder() {
      return pageBottomTabEffectData_;
    }

    public static final int SECONDFLOORPAGEDEEPLINK_FIELD_NUMBER = 5;
    private java.lang.Object secondFloorPageDeepLink_;
    public boolean hasSecondFloorPageDeepLink() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getSecondFloorPageDeepLink() {
      java.lang.Object ref = secondFloorPageDeepLink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          secondFloorPageDeepLink_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSecondFloorPageDeepLinkBytes() {
      java.lang.Object ref = secondFloorPageDeepLink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        secondFloorPageDeepLink_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SECONDFLOORPAGETITLE_FIELD_NUMBER = 6;
    private java.lang.Object secondFloorPageTitle_;
    public boolean hasSecondFloorPageTitle() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getSecondFloorPageTitle() {
      java.lang.Object ref = secondFloorPageTitle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          secondFloorPageTitle_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSecondFloorPageTitleBytes() {
      java.lang.Object ref = secondFloorPageTitle_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        secondFloorPageTitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PAGEOPERATEINFOS_FIELD_NUMBER = 7;
    private java.util.List<PageOperateInfo> pageOperateInfos_;
    public java.util.List<PageOperateInfo> getPageOperateInfosList() {
      return pageOperateInfos_;
    }
    public java.util.List<? extends PageOperateInfoOrBuilder> 
        getPageOperateInfosOrBuilderList() {
      return pageOperateInfos_;
    }
    public int getPageOperateInfosCount() {
      return pageOperateInfos_.size();
    }
    public PageOperateInfo getPageOperateInfos(int index) {
      return pageOperateInfos_.get(index);
    }
    public PageOperateInfoOrBuilder getPageOperateInfosOrBuilder(
        int index) {
      return pageOperateInfos_.get(index);
    }

    public static final int PAGEEFFECTSWITCH_FIELD_NUMBER = 8;
    private int pageEffectSwitch_;
    public boolean hasPageEffectSwitch() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getPageEffectSwitch() {
      return pageEffectSwitch_;
    }

    public static final int PAGEIMMERSIONDATA_FIELD_NUMBER = 9;
    private PageImmersionData pageImmersionData_;
    public boolean hasPageImmersionData() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public PageImmersionData getPageImmersionData() {
      return pageImmersionData_;
    }
    public PageImmersionDataOrBuilder getPageImmersionDataOrBuilder() {
      return pageImmersionData_;
    }

    public static final int CHANNELCODE_FIELD_NUMBER = 10;
    private java.lang.Object channelCode_;
    public boolean hasChannelCode() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getChannelCode() {
      java.lang.Object ref = channelCode_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          channelCode_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getChannelCodeBytes() {
      java.lang.Object ref = channelCode_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        channelCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      pageEffectType_ = 0;
      pageNavigationEffectData_ = PageNavigationEffectData.getDefaultInstance();
      pageListEffectData_ = PageListEffectData.getDefaultInstance();
      pageBottomTabEffectData_ = PageBottomTabEffectData.getDefaultInstance();
      secondFloorPageDeepLink_ = "";
      secondFloorPageTitle_ = "";
      pageOperateInfos_ = java.util.Collections.emptyList();
      pageEffectSwitch_ = 0;
      pageImmersionData_ = PageImmersionData.getDefaultInstance();
      channelCode_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, pageEffectType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, pageNavigationEffectData_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, pageListEffectData_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, pageBottomTabEffectData_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getSecondFloorPageDeepLinkBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getSecondFloorPageTitleBytes());
      }
      for (int i = 0; i < pageOperateInfos_.size(); i++) {
        output.writeMessage(7, pageOperateInfos_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(8, pageEffectSwitch_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeMessage(9, pageImmersionData_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(10, getChannelCodeBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, pageEffectType_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, pageNavigationEffectData_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, pageListEffectData_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, pageBottomTabEffectData_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getSecondFloorPageDeepLinkBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getSecondFloorPageTitleBytes());
      }
      for (int i = 0; i < pageOperateInfos_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, pageOperateInfos_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, pageEffectSwitch_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, pageImmersionData_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getChannelCodeBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static LongVideoConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LongVideoConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LongVideoConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static LongVideoConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static LongVideoConfig parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LongVideoConfig parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static LongVideoConfig parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static LongVideoConfig parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static LongVideoConfig parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static LongVideoConfig parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(LongVideoConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        LongVideoConfigOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChannelListV2Entity.internal_static_channel_LongVideoConfig_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChannelListV2Entity.internal_static_channel_LongVideoConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                LongVideoConfig.class, LongVideoConfig.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getPageNavigationEffectDataFieldBuilder();
          getPageListEffectDataFieldBuilder();
          getPageBottomTabEffectDataFieldBuilder();
          getPageOperateInfosFieldBuilder();
          getPageImmersionDataFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        pageEffectType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (pageNavigationEffectDataBuilder_ == null) {
          pageNavigationEffectData_ = PageNavigationEffectData.getDefaultInstance();
        } else {
          pageNavigationEffectDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (pageListEffectDataBuilder_ == null) {
          pageListEffectData_ = PageListEffectData.getDefaultInstance();
        } else {
          pageListEffectDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (pageBottomTabEffectDataBuilder_ == null) {
          pageBottomTabEffectData_ = PageBottomTabEffectData.getDefaultInstance();
        } else {
          pageBottomTabEffectDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        secondFloorPageDeepLink_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        secondFloorPageTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        if (pageOperateInfosBuilder_ == null) {
          pageOperateInfos_ = java.util.Collections.emptyList();
        } else {
          pageOperateInfosBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        pageEffectSwitch_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        if (pageImmersionDataBuilder_ == null) {
          pageImmersionData_ = PageImmersionData.getDefaultInstance();
        } else {
          pageImmersionDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        channelCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChannelListV2Entity.internal_static_channel_LongVideoConfig_descriptor;
      }

      public LongVideoConfig getDefaultInstanceForType() {
        return LongVideoConfig.getDefaultInstance();
      }

      public LongVideoConfig build() {
        LongVideoConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LongVideoConfig buildPartial() {
        LongVideoConfig result = new LongVideoConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.pageEffectType_ = pageEffectType_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (pageNavigationEffectDataBuilder_ == null) {
          result.pageNavigationEffectData_ = pageNavigationEffectData_;
        } else {
          result.pageNavigationEffectData_ = pageNavigationEffectDataBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        if (pageListEffectDataBuilder_ == null) {
          result.pageListEffectData_ = pageListEffectData_;
        } else {
          result.pageListEffectData_ = pageListEffectDataBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        if (pageBottomTabEffectDataBuilder_ == null) {
          result.pageBottomTabEffectData_ = pageBottomTabEffectData_;
        } else {
          result.pageBottomTabEffectData_ = pageBottomTabEffectDataBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.secondFloorPageDeepLink_ = secondFloorPageDeepLink_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.secondFloorPageTitle_ = secondFloorPageTitle_;
        if (pageOperateInfosBuilder_ == null) {
          if (((bitField0_ & 0x00000040) == 0x00000040)) {
            pageOperateInfos_ = java.util.Collections.unmodifiableList(pageOperateInfos_);
            bitField0_ = (bitField0_ & ~0x00000040);
          }
          result.pageOperateInfos_ = pageOperateInfos_;
        } else {
          result.pageOperateInfos_ = pageOperateInfosBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        result.pageEffectSwitch_ = pageEffectSwitch_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        if (pageImmersionDataBuilder_ == null) {
          result.pageImmersionData_ = pageImmersionData_;
        } else {
          result.pageImmersionData_ = pageImmersionDataBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000100;
        }
        result.channelCode_ = channelCode_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof LongVideoConfig) {
          return mergeFrom((LongVideoConfig)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(LongVideoConfig other) {
        if (other == LongVideoConfig.getDefaultInstance()) return this;
        if (other.hasPageEffectType()) {
          setPageEffectType(other.getPageEffectType());
        }
        if (other.hasPageNavigationEffectData()) {
          mergePageNavigationEffectData(other.getPageNavigationEffectData());
        }
        if (other.hasPageListEffectData()) {
          mergePageListEffectData(other.getPageListEffectData());
        }
        if (other.hasPageBottomTabEffectData()) {
          mergePageBottomTabEffectData(other.getPageBottomTabEffectData());
        }
        if (other.hasSecondFloorPageDeepLink()) {
          bitField0_ |= 0x00000010;
          secondFloorPageDeepLink_ = other.secondFloorPageDeepLink_;
          onChanged();
        }
        if (other.hasSecondFloorPageTitle()) {
          bitField0_ |= 0x00000020;
          secondFloorPageTitle_ = other.secondFloorPageTitle_;
          onChanged();
        }
        if (pageOperateInfosBuilder_ == null) {
          if (!other.pageOperateInfos_.isEmpty()) {
            if (pageOperateInfos_.isEmpty()) {
              pageOperateInfos_ = other.pageOperateInfos_;
              bitField0_ = (bitField0_ & ~0x00000040);
            } else {
              ensurePageOperateInfosIsMutable();
              pageOperateInfos_.addAll(other.pageOperateInfos_);
            }
            onChanged();
          }
        } else {
          if (!other.pageOperateInfos_.isEmpty()) {
            if (pageOperateInfosBuilder_.isEmpty()) {
              pageOperateInfosBuilder_.dispose();
              pageOperateInfosBuilder_ = null;
              pageOperateInfos_ = other.pageOperateInfos_;
              bitField0_ = (bitField0_ & ~0x00000040);
              pageOperateInfosBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getPageOperateInfosFieldBuilder() : null;
            } else {
              pageOperateInfosBuilder_.addAllMessages(other.pageOperateInfos_);
            }
          }
        }
        if (other.hasPageEffectSwitch()) {
          setPageEffectSwitch(other.getPageEffectSwitch());
        }
        if (other.hasPageImmersionData()) {
          mergePageImmersionData(other.getPageImmersionData());
        }
        if (other.hasChannelCode()) {
          bitField0_ |= 0x00000200;
          channelCode_ = other.channelCode_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        LongVideoConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (LongVideoConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int pageEffectType_ ;
      public boolean hasPageEffectType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getPageEffectType() {
        return pageEffectType_;
      }
      public Builder setPageEffectType(int value) {
        bitField0_ |= 0x00000001;
        pageEffectType_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageEffectType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        pageEffectType_ = 0;
        onChanged();
        return this;
      }

      private PageNavigationEffectData pageNavigationEffectData_ = PageNavigationEffectData.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PageNavigationEffectData, PageNavigationEffectData.Builder, PageNavigationEffectDataOrBuilder> pageNavigationEffectDataBuilder_;
      public boolean hasPageNavigationEffectData() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public PageNavigationEffectData getPageNavigationEffectData() {
        if (pageNavigationEffectDataBuilder_ == null) {
          return pageNavigationEffectData_;
        } else {
          return pageNavigationEffectDataBuilder_.getMessage();
        }
      }
      public Builder setPageNavigationEffectData(PageNavigationEffectData value) {
        if (pageNavigationEffectDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          pageNavigationEffectData_ = value;
          onChanged();
        } else {
          pageNavigationEffectDataBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setPageNavigationEffectData(
          PageNavigationEffectData.Builder builderForValue) {
        if (pageNavigationEffectDataBuilder_ == null) {
          pageNavigationEffectData_ = builderForValue.build();
          onChanged();
        } else {
          pageNavigationEffectDataBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergePageNavigationEffectData(PageNavigationEffectData value) {
        if (pageNavigationEffectDataBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              pageNavigationEffectData_ != PageNavigationEffectData.getDefaultInstance()) {
            pageNavigationEffectData_ =
              PageNavigationEffectData.newBuilder(pageNavigationEffectData_).mergeFrom(value).buildPartial();
          } else {
            pageNavigationEffectData_ = value;
          }
          onChanged();
        } else {
          pageNavigationEffectDataBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearPageNavigationEffectData() {
        if (pageNavigationEffectDataBuilder_ == null) {
          pageNavigationEffectData_ = PageNavigationEffectData.getDefaultInstance();
          onChanged();
        } else {
          pageNavigationEffectDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      public PageNavigationEffectData.Builder getPageNavigationEffectDataBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getPageNavigationEffectDataFieldBuilder().getBuilder();
      }
      public PageNavigationEffectDataOrBuilder getPageNavigationEffectDataOrBuilder() {
        if (pageNavigationEffectDataBuilder_ != null) {
          return pageNavigationEffectDataBuilder_.getMessageOrBuilder();
        } else {
          return pageNavigationEffectData_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          PageNavigationEffectData, PageNavigationEffectData.Builder, PageNavigationEffectDataOrBuilder> 
          getPageNavigationEffectDataFieldBuilder() {
        if (pageNavigationEffectDataBuilder_ == null) {
          pageNavigationEffectDataBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              PageNavigationEffectData, PageNavigationEffectData.Builder, PageNavigationEffectDataOrBuilder>(
                  getPageNavigationEffectData(),
                  getParentForChildren(),
                  isClean());
          pageNavigationEffectData_ = null;
        }
        return pageNavigationEffectDataBuilder_;
      }

      private PageListEffectData pageListEffectData_ = PageListEffectData.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PageListEffectData, PageListEffectData.Builder, PageListEffectDataOrBuilder> pageListEffectDataBuilder_;
      public boolean hasPageListEffectData() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public PageListEffectData getPageListEffectData() {
        if (pageListEffectDataBuilder_ == null) {
          return pageListEffectData_;
        } else {
          return pageListEffectDataBuilder_.getMessage();
        }
      }
      public Builder setPageListEffectData(PageListEffectData value) {
        if (pageListEffectDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          pageListEffectData_ = value;
          onChanged();
        } else {
          pageListEffectDataBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setPageListEffectData(
          PageListEffectData.Builder builderForValue) {
        if (pageListEffectDataBuilder_ == null) {
          pageListEffectData_ = builderForValue.build();
          onChanged();
        } else {
          pageListEffectDataBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergePageListEffectData(PageListEffectData value) {
        if (pageListEffectDataBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              pageListEffectData_ != PageListEffectData.getDefaultInstance()) {
            pageListEffectData_ =
              PageListEffectData.newBuilder(pageListEffectData_).mergeFrom(value).buildPartial();
          } else {
            pageListEffectData_ = value;
          }
          onChanged();
        } else {
          pageListEffectDataBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearPageListEffectData() {
        if (pageListEffectDataBuilder_ == null) {
          pageListEffectData_ = PageListEffectData.getDefaultInstance();
          onChanged();
        } else {
          pageListEffectDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      public PageListEffectData.Builder getPageListEffectDataBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getPageListEffectDataFieldBuilder().getBuilder();
      }
      public PageListEffectDataOrBuilder getPageListEffectDataOrBuilder() {
        if (pageListEffectDataBuilder_ != null) {
          return pageListEffectDataBuilder_.getMessageOrBuilder();
        } else {
          return pageListEffectData_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          PageListEffectData, PageListEffectData.Builder, PageListEffectDataOrBuilder> 
          getPageListEffectDataFieldBuilder() {
        if (pageListEffectDataBuilder_ == null) {
          pageListEffectDataBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              PageListEffectData, PageListEffectData.Builder, PageListEffectDataOrBuilder>(
                  getPageListEffectData(),
                  getParentForChildren(),
                  isClean());
          pageListEffectData_ = null;
        }
        return pageListEffectDataBuilder_;
      }

      private PageBottomTabEffectData pageBottomTabEffectData_ = PageBottomTabEffectData.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PageBottomTabEffectData, PageBottomTabEffectData.Builder, PageBottomTabEffectDataOrBuilder> pageBottomTabEffectDataBuilder_;
      public boolean hasPageBottomTabEffectData() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public PageBottomTabEffectData getPageBottomTabEffectData() {
        if (pageBottomTabEffectDataBuilder_ == null) {
          return pageBottomTabEffectData_;
        } else {
          return pageBottomTabEffectDataBuilder_.getMessage();
        }
      }
      public Builder setPageBottomTabEffectData(PageBottomTabEffectData value) {
        if (pageBottomTabEffectDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          pageBottomTabEffectData_ = value;
          onChanged();
        } else {
          pageBottomTabEffectDataBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder setPageBottomTabEffectData(
          PageBottomTabEffectData.Builder builderForValue) {
        if (pageBottomTabEffectDataBuilder_ == null) {
          pageBottomTabEffectData_ = builderForValue.build();
          onChanged();
        } else {
          pageBottomTabEffectDataBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder mergePageBottomTabEffectData(PageBottomTabEffectData value) {
        if (pageBottomTabEffectDataBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008) &&
              pageBottomTabEffectData_ != PageBottomTabEffectData.getDefaultInstance()) {
            pageBottomTabEffectData_ =
              PageBottomTabEffectData.newBuilder(pageBottomTabEffectData_).mergeFrom(value).buildPartial();
          } else {
            pageBottomTabEffectData_ = value;
          }
          onChanged();
        } else {
          pageBottomTabEffectDataBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder clearPageBottomTabEffectData() {
        if (pageBottomTabEffectDataBuilder_ == null) {
          pageBottomTabEffectData_ = PageBottomTabEffectData.getDefaultInstance();
          onChanged();
        } else {
          pageBottomTabEffectDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      public PageBottomTabEffectData.Builder getPageBottomTabEffectDataBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getPageBottomTabEffectDataFieldBuilder().getBuilder();
      }
      public PageBottomTabEffectDataOrBuilder getPageBottomTabEffectDataOrBuilder() {
        if (pageBottomTabEffectDataBuilder_ != null) {
          return pageBottomTabEffectDataBuilder_.getMessageOrBuilder();
        } else {
          return pageBottomTabEffectData_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          PageBottomTabEffectData, PageBottomTabEffectData.Builder, PageBottomTabEffectDataOrBuilder> 
          getPageBottomTabEffectDataFieldBuilder() {
        if (pageBottomTabEffectDataBuilder_ == null) {
          pageBottomTabEffectDataBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              PageBottomTabEffectData, PageBottomTabEffectData.Builder, PageBottomTabEffectDataOrBuilder>(
                  getPageBottomTabEffectData(),
                  getParentForChildren(),
                  isClean());
          pageBottomTabEffectData_ = null;
        }
        return pageBottomTabEffectDataBuilder_;
      }

      private java.lang.Object secondFloorPageDeepLink_ = "";
      public boolean hasSecondFloorPageDeepLink() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getSecondFloorPageDeepLink() {
        java.lang.Object ref = secondFloorPageDeepLink_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            secondFloorPageDeepLink_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSecondFloorPageDeepLinkBytes() {
        java.lang.Object ref = secondFloorPageDeepLink_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          secondFloorPageDeepLink_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSecondFloorPageDeepLink(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        secondFloorPageDeepLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearSecondFloorPageDeepLink() {
        bitField0_ = (bitField0_ & ~0x00000010);
        secondFloorPageDeepLink_ = getDefaultInstance().getSecondFloorPageDeepLink();
        onChanged();
        return this;
      }
      public Builder setSecondFloorPageDeepLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        secondFloorPageDeepLink_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object secondFloorPageTitle_ = "";
      public boolean hasSecondFloorPageTitle() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getSecondFloorPageTitle() {
        java.lang.Object ref = secondFloorPageTitle_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            secondFloorPageTitle_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSecondFloorPageTitleBytes() {
        java.lang.Object ref = secondFloorPageTitle_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          secondFloorPageTitle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSecondFloorPageTitle(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        secondFloorPageTitle_ = value;
        onChanged();
        return this;
      }
      public Builder clearSecondFloorPageTitle() {
        bitField0_ = (bitField0_ & ~0x00000020);
        secondFloorPageTitle_ = getDefaultInstance().getSecondFloorPageTitle();
        onChanged();
        return this;
      }
      public Builder setSecondFloorPageTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        secondFloorPageTitle_ = value;
        onChanged();
        return this;
      }

      private java.util.List<PageOperateInfo> pageOperateInfos_ =
        java.util.Collections.emptyList();
      private void ensurePageOperateInfosIsMutable() {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          pageOperateInfos_ = new java.util.ArrayList<PageOperateInfo>(pageOperateInfos_);
          bitField0_ |= 0x00000040;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          PageOperateInfo, PageOperateInfo.Builder, PageOperateInfoOrBuilder> pageOperateInfosBuilder_;

      public java.util.List<PageOperateInfo> getPageOperateInfosList() {
        if (pageOperateInfosBuilder_ == null) {
          return java.util.Collections.unmodifiableList(pageOperateInfos_);
        } else {
          return pageOperateInfosBuilder_.getMessageList();
        }
      }
      public int getPageOperateInfosCount() {
        if (pageOperateInfosBuilder_ == null) {
          return pageOperateInfos_.size();
        } else {
          return pageOperateInfosBuilder_.getCount();
        }
      }
      public PageOperateInfo getPageOperateInfos(int index) {
        if (pageOperateInfosBuilder_ == null) {
          return pageOperateInfos_.get(index);
        } else {
          return pageOperateInfosBuilder_.getMessage(index);
        }
      }
      public Builder setPageOperateInfos(
          int index, PageOperateInfo value) {
        if (pageOperateInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePageOperateInfosIsMutable();
          pageOperateInfos_.set(index, value);
          onChanged();
        } else {
          pageOperateInfosBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setPageOperateInfos(
          int index, PageOperateInfo.Builder builderForValue) {
        if (pageOperateInfosBuilder_ == null) {
          ensurePageOperateInfosIsMutable();
          pageOperateInfos_.set(index, builderForValue.build());
          onChanged();
        } else {
          pageOperateInfosBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addPageOperateInfos(PageOperateInfo value) {
        if (pageOperateInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePageOperateInfosIsMutable();
          pageOperateInfos_.add(value);
          onChanged();
        } else {
          pageOperateInfosBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addPageOperateInfos(
          int index, PageOperateInfo value) {
        if (pageOperateInfosBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePageOperateInfosIsMutable();
          pageOperateInfos_.add(index, value);
          onChanged();
        } else {
          pageOperateInfosBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addPageOperateInfos(
          PageOperateInfo.Builder builderForValue) {
        if (pageOperateInfosBuilder_ == null) {
          ensurePageOperateInfosIsMutable();
          pageOperateInfos_.add(builderForValue.build());
          onChanged();
        } else {
          pageOperateInfosBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addPageOperateInfos(
          int index, PageOperateInfo.Builder builderForValue) {
        if (pageOperateInfosBuilder_ == null) {
          ensurePageOperateInfosIsMutable();
          pageOperateInfos_.add(index, builderForValue.build());
          onChanged();
        } else {
          pageOperateInfosBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllPageOperateInfos(
          java.lang.Iterable<? extends PageOperateInfo> values) {
        if (pageOperateInfosBuilder_ == null) {
          ensurePageOperateInfosIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, pageOperateInfos_);
          onChanged();
        } else {
          pageOperateInfosBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearPageOperateInfos() {
        if (pageOperateInfosBuilder_ == null) {
          pageOperateInfos_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000040);
          onChanged();
        } else {
          pageOperateInfosBuilder_.clear();
        }
        return this;
      }
      public Builder removePageOperateInfos(int index) {
        if (pageOperateInfosBuilder_ == null) {
          ensurePageOperateInfosIsMutable();
          pageOperateInfos_.remove(index);
          onChanged();
        } else {
          pageOperateInfosBuilder_.remove(index);
        }
        return this;
      }
      public PageOperateInfo.Builder getPageOperateInfosBuilder(
          int index) {
        return getPageOperateInfosFieldBuilder().getBuilder(index);
      }
      public PageOperateInfoOrBuilder getPageOperateInfosOrBuilder(
          int index) {
        if (pageOperateInfosBuilder_ == null) {
          return pageOperateInfos_.get(index);  } else {
          return pageOperateInfosBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends PageOperateInfoOrBuilder> 
           getPageOperateInfosOrBuilderList() {
        if (pageOperateInfosBuilder_ != null) {
          return pageOperateInfosBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(pageOperateInfos_);
        }
      }
      public PageOperateInfo.Builder addPageOperateInfosBuilder() {
        return getPageOperateInfosFieldBuilder().addBuilder(
            PageOperateInfo.getDefaultInstance());
      }
      public PageOperateInfo.Builder addPageOperateInfosBuilder(
          int index) {
        return getPageOperateInfosFieldBuilder().addBuilder(
            index, PageOperateInfo.getDefaultInstance());
      }
      public java.util.List<PageOperateInfo.Builder> 
           getPageOperateInfosBuilderList() {
        return getPageOperateInfosFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          PageOperateInfo, PageOperateInfo.Builder, PageOperateInfoOrBuilder> 
          getPageOperateInfosFieldBuilder() {
        if (pageOperateInfosBuilder_ == null) {
          pageOperateInfosBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              PageOperateInfo, PageOperateInfo.Builder, PageOperateInfoOrBuilder>(
                  pageOperateInfos_,
                  ((bitField0_ & 0x00000040) == 0x00000040),
                  getParentForChildren(),
                  isClean());
          pageOperateInfos_ = null;
        }
        return pageOperateInfosBuilder_;
      }

      private int pageEffectSwitch_ ;
      public boolean hasPageEffectSwitch() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getPageEffectSwitch() {
        return pageEffectSwitch_;
      }
      public Builder setPageEffectSwitch(int value) {
        bitField0_ |= 0x00000080;
        pageEffectSwitch_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageEffectSwitch() {
        bitField0_ = (bitField0_ & ~0x00000080);
        pageEffectSwitch_ = 0;
        onChanged();
        return this;
      }

      private PageImmersionData pageImmersionData_ = PageImmersionData.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PageImmersionData, PageImmersionData.Builder, PageImmersionDataOrBuilder> pageImmersionDataBuilder_;
      public boolean hasPageImmersionData() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public PageImmersionData getPageImmersionData() {
        if (pageImmersionDataBuilder_ == null) {
          return pageImmersionData_;
        } else {
          return pageImmersionDataBuilder_.getMessage();
        }
      }
      public Builder setPageImmersionData(PageImmersionData value) {
        if (pageImmersionDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          pageImmersionData_ = value;
          onChanged();
        } else {
          pageImmersionDataBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder setPageImmersionData(
          PageImmersionData.Builder builderForValue) {
        if (pageImmersionDataBuilder_ == null) {
          pageImmersionData_ = builderForValue.build();
          onChanged();
        } else {
          pageImmersionDataBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder mergePageImmersionData(PageImmersionData value) {
        if (pageImmersionDataBuilder_ == null) {
          if (((bitField0_ & 0x00000100) == 0x00000100) &&
              pageImmersionData_ != PageImmersionData.getDefaultInstance()) {
            pageImmersionData_ =
              PageImmersionData.newBuilder(pageImmersionData_).mergeFrom(value).buildPartial();
          } else {
            pageImmersionData_ = value;
          }
          onChanged();
        } else {
          pageImmersionDataBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder clearPageImmersionData() {
        if (pageImmersionDataBuilder_ == null) {
          pageImmersionData_ = PageImmersionData.getDefaultInstance();
          onChanged();
        } else {
          pageImmersionDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      public PageImmersionData.Builder getPageImmersionDataBuilder() {
        bitField0_ |= 0x00000100;
        onChanged();
        return getPageImmersionDataFieldBuilder().getBuilder();
      }
      public PageImmersionDataOrBuilder getPageImmersionDataOrBuilder() {
        if (pageImmersionDataBuilder_ != null) {
          return pageImmersionDataBuilder_.getMessageOrBuilder();
        } else {
          return pageImmersionData_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          PageImmersionData, PageImmersionData.Builder, PageImmersionDataOrBuilder> 
          getPageImmersionDataFieldBuilder() {
        if (pageImmersionDataBuilder_ == null) {
          pageImmersionDataBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              PageImmersionData, PageImmersionData.Builder, PageImmersionDataOrBuilder>(
                  getPageImmersionData(),
                  getParentForChildren(),
                  isClean());
          pageImmersionData_ = null;
        }
        return pageImmersionDataBuilder_;
      }

      private java.lang.Object channelCode_ = "";
      public boolean hasChannelCode() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getChannelCode() {
        java.lang.Object ref = channelCode_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            channelCode_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getChannelCodeBytes() {
        java.lang.Object ref = channelCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          channelCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setChannelCode(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        channelCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannelCode() {
        bitField0_ = (bitField0_ & ~0x00000200);
        channelCode_ = getDefaultInstance().getChannelCode();
        onChanged();
        return this;
      }
      public Builder setChannelCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        channelCode_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new LongVideoConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface ShortVideoConfigOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasType();
    java.lang.String getType();
    com.google.protobuf.ByteString
        getTypeBytes();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
    boolean hasColorfulTheme();
    boolean getColorfulTheme();
    boolean hasThemeStartTime();
    long getThemeStartTime();
    boolean hasThemeEndTime();
    long getThemeEndTime();
    boolean hasValue();
    java.lang.String getValue();
    com.google.protobuf.ByteString
        getValueBytes();
    boolean hasAutoPlay();
    java.lang.String getAutoPlay();
    com.google.protobuf.ByteString
        getAutoPlayBytes();
    boolean hasChannelDoodle();
    int getChannelDoodle();
    boolean hasDoodleRegularImg();
    java.lang.String getDoodleRegularImg();
    com.google.protobuf.ByteString
        getDoodleRegularImgBytes();
    boolean hasDoodleSelectedImg();
    java.lang.String getDoodleSelectedImg();
    com.google.protobuf.ByteString
        getDoodleSelectedImgBytes();
    boolean hasDarkDoodleRegularImg();
    java.lang.String getDarkDoodleRegularImg();
    com.google.protobuf.ByteString
        getDarkDoodleRegularImgBytes();
    boolean hasDarkDoodleSelectedImg();
    java.lang.String getDarkDoodleSelectedImg();
    com.google.protobuf.ByteString
        getDarkDoodleSelectedImgBytes();
    boolean hasDoodleStartTime();
    long getDoodleStartTime();
    boolean hasDoodleEndTime();
    long getDoodleEndTime();
    boolean hasDetailPageStyle();
    int getDetailPageStyle();
    boolean hasExt();
    java.lang.String getExt();
    com.google.protobuf.ByteString
        getExtBytes();
    boolean hasPageStyle();
    int getPageStyle();
  }
  public static final class ShortVideoConfig extends
      com.google.protobuf.GeneratedMessage implements
      ShortVideoConfigOrBuilder {
    private ShortVideoConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ShortVideoConfig(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final ShortVideoConfig defaultInstance;
    public static ShortVideoConfig getDefaultInstance() {
      return defaultInstance;
    }

    public ShortVideoConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private ShortVideoConfig(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              type_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              source_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              colorfulTheme_ = input.readBool();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              themeStartTime_ = input.readInt64();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              themeEndTime_ = input.readInt64();
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              value_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              autoPlay_ = bs;
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              channelDoodle_ = input.readInt32();
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              doodleRegularImg_ = bs;
              break;
            }
            case 82: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000200;
              doodleSelectedImg_ = bs;
              break;
            }
            case 90: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000400;
              darkDoodleRegularImg_ = bs;
              break;
            }
            case 98: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000800;
              darkDoodleSelectedImg_ = bs;
              break;
            }
            case 104: {
              bitField0_ |= 0x00001000;
              doodleStartTime_ = input.readInt64();
              break;
            }
            case 112: {
              bitField0_ |= 0x00002000;
              doodleEndTime_ = input.readInt64();
              break;
            }
            case 120: {
              bitField0_ |= 0x00004000;
              detailPageStyle_ = input.readInt32();
              break;
            }
            case 130: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00008000;
              ext_ = bs;
              break;
            }
            case 136: {
              bitField0_ |= 0x00010000;
              pageStyle_ = input.readInt32();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChannelListV2Entity.internal_static_channel_ShortVideoConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChannelListV2Entity.internal_static_channel_ShortVideoConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ShortVideoConfig.class, ShortVideoConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<ShortVideoConfig> PARSER =
        new com.google.protobuf.AbstractParser<ShortVideoConfig>() {
      public ShortVideoConfig parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ShortVideoConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ShortVideoConfig> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private java.lang.Object type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getType() {
      java.lang.Object ref = type_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          type_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTypeBytes() {
      java.lang.Object ref = type_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        type_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SOURCE_FIELD_NUMBER = 2;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getSource() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          source_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceBytes() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        source_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int COLORFULTHEME_FIELD_NUMBER = 3;
    private boolean colorfulTheme_;
    public boolean hasColorfulTheme() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getColorfulTheme() {
      return colorfulTheme_;
    }

    public static final int THEMESTARTTIME_FIELD_NUMBER = 4;
    private long themeStartTime_;
    public boolean hasThemeStartTime() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getThemeStartTime() {
      return themeStartTime_;
    }

    public static final int THEMEENDTIME_FIELD_NUMBER = 5;
    private long themeEndTime_;
    public boolean hasThemeEndTime() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getThemeEndTime() {
      return themeEndTime_;
    }

    public static final int VALUE_FIELD_NUMBER = 6;
    private java.lang.Object value_;
    public boolean hasValue() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getValue() {
      java.lang.Object ref = value_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          value_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getValueBytes() {
      java.lang.Object ref = value_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        value_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int AUTOPLAY_FIELD_NUMBER = 7;
    private java.lang.Object autoPlay_;
    public boolean hasAutoPlay() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getAutoPlay() {
      java.lang.Object ref = autoPlay_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          autoPlay_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAutoPlayBytes() {
      java.lang.Object ref = autoPlay_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        autoPlay_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CHANNELDOODLE_FIELD_NUMBER = 8;
    private int channelDoodle_;
    public boolean hasChannelDoodle() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getChannelDoodle() {
      return channelDoodle_;
    }

    public static final int DOODLEREGULARIMG_FIELD_NUMBER = 9;
    private java.lang.Object doodleRegularImg_;
    public boolean hasDoodleRegularImg() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getDoodleRegularImg() {
      java.lang.Object ref = doodleRegularImg_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          doodleRegularImg_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDoodleRegularImgBytes() {
      java.lang.Object ref = doodleRegularImg_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        doodleRegularImg_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DOODLESELECTEDIMG_FIELD_NUMBER = 10;
    private java.lang.Object doodleSelectedImg_;
    public boolean hasDoodleSelectedImg() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getDoodleSelectedImg() {
      java.lang.Object ref = doodleSelectedImg_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          doodleSelectedImg_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDoodleSelectedImgBytes() {
      java.lang.Object ref = doodleSelectedImg_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        doodleSelectedImg_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DARKDOODLEREGULARIMG_FIELD_NUMBER = 11;
    private java.lang.Object darkDoodleRegularImg_;
    public boolean hasDarkDoodleRegularImg() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getDarkDoodleRegularImg() {
      java.lang.Object ref = darkDoodleRegularImg_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          darkDoodleRegularImg_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDarkDoodleRegularImgBytes() {
      java.lang.Object ref = darkDoodleRegularImg_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        darkDoodleRegularImg_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DARKDOODLESELECTEDIMG_FIELD_NUMBER = 12;
    private java.lang.Object darkDoodleSelectedImg_;
    public boolean hasDarkDoodleSelectedImg() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getDarkDoodleSelectedImg() {
      java.lang.Object ref = darkDoodleSelectedImg_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          darkDoodleSelectedImg_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDarkDoodleSelectedImgBytes() {
      java.lang.Object ref = darkDoodleSelectedImg_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        darkDoodleSelectedImg_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DOODLESTARTTIME_FIELD_NUMBER = 13;
    private long doodleStartTime_;
    public boolean hasDoodleStartTime() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public long getDoodleStartTime() {
      return doodleStartTime_;
    }

    public static final int DOODLEENDTIME_FIELD_NUMBER = 14;
    private long doodleEndTime_;
    public boolean hasDoodleEndTime() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public long getDoodleEndTime() {
      return doodleEndTime_;
    }

    public static final int DETAILPAGESTYLE_FIELD_NUMBER = 15;
    private int detailPageStyle_;
    public boolean hasDetailPageStyle() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public int getDetailPageStyle() {
      return detailPageStyle_;
    }

    public static final int EXT_FIELD_NUMBER = 16;
    private java.lang.Object ext_;
    public boolean hasExt() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public java.lang.String getExt() {
      java.lang.Object ref = ext_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ext_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getExtBytes() {
      java.lang.Object ref = ext_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        ext_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PAGESTYLE_FIELD_NUMBER = 17;
    private int pageStyle_;
    public boolean hasPageStyle() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public int getPageStyle() {
      return pageStyle_;
    }

    private void initFields() {
      type_ = "";
      source_ = "";
      colorfulTheme_ = false;
      themeStartTime_ = 0L;
      themeEndTime_ = 0L;
      value_ = "";
      autoPlay_ = "";
      channelDoodle_ = 0;
      doodleRegularImg_ = "";
      doodleSelectedImg_ = "";
      darkDoodleRegularImg_ = "";
      darkDoodleSelectedImg_ = "";
      doodleStartTime_ = 0L;
      doodleEndTime_ = 0L;
      detailPageStyle_ = 0;
      ext_ = "";
      pageStyle_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getTypeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSourceBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, colorfulTheme_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, themeStartTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt64(5, themeEndTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getValueBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getAutoPlayBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, channelDoodle_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getDoodleRegularImgBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getDoodleSelectedImgBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getDarkDoodleRegularImgBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getDarkDoodleSelectedImgBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeInt64(13, doodleStartTime_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeInt64(14, doodleEndTime_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(15, detailPageStyle_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(16, getExtBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeInt32(17, pageStyle_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getTypeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getSourceBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, colorfulTheme_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, themeStartTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, themeEndTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getValueBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getAutoPlayBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, channelDoodle_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getDoodleRegularImgBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getDoodleSelectedImgBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getDarkDoodleRegularImgBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getDarkDoodleSelectedImgBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(13, doodleStartTime_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(14, doodleEndTime_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(15, detailPageStyle_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(16, getExtBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(17, pageStyle_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static ShortVideoConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ShortVideoConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ShortVideoConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ShortVideoConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ShortVideoConfig parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ShortVideoConfig parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ShortVideoConfig parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ShortVideoConfig parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ShortVideoConfig parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ShortVideoConfig parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ShortVideoConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        ShortVideoConfigOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChannelListV2Entity.internal_static_channel_ShortVideoConfig_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChannelListV2Entity.internal_static_channel_ShortVideoConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ShortVideoConfig.class, ShortVideoConfig.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        type_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        colorfulTheme_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        themeStartTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        themeEndTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        value_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        autoPlay_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        channelDoodle_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        doodleRegularImg_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        doodleSelectedImg_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        darkDoodleRegularImg_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        darkDoodleSelectedImg_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        doodleStartTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00001000);
        doodleEndTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00002000);
        detailPageStyle_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        ext_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        pageStyle_ = 0;
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChannelListV2Entity.internal_static_channel_ShortVideoConfig_descriptor;
      }

      public ShortVideoConfig getDefaultInstanceForType() {
        return ShortVideoConfig.getDefaultInstance();
      }

      public ShortVideoConfig build() {
        ShortVideoConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ShortVideoConfig buildPartial() {
        ShortVideoConfig result = new ShortVideoConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.colorfulTheme_ = colorfulTheme_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.themeStartTime_ = themeStartTime_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.themeEndTime_ = themeEndTime_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.value_ = value_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.autoPlay_ = autoPlay_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.channelDoodle_ = channelDoodle_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.doodleRegularImg_ = doodleRegularImg_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.doodleSelectedImg_ = doodleSelectedImg_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.darkDoodleRegularImg_ = darkDoodleRegularImg_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.darkDoodleSelectedImg_ = darkDoodleSelectedImg_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.doodleStartTime_ = doodleStartTime_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.doodleEndTime_ = doodleEndTime_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.detailPageStyle_ = detailPageStyle_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.ext_ = ext_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.pageStyle_ = pageStyle_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ShortVideoConfig) {
          return mergeFrom((ShortVideoConfig)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ShortVideoConfig other) {
        if (other == ShortVideoConfig.getDefaultInstance()) return this;
        if (other.hasType()) {
          bitField0_ |= 0x00000001;
          type_ = other.type_;
          onChanged();
        }
        if (other.hasSource()) {
          bitField0_ |= 0x00000002;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasColorfulTheme()) {
          setColorfulTheme(other.getColorfulTheme());
        }
        if (other.hasThemeStartTime()) {
          setThemeStartTime(other.getThemeStartTime());
        }
        if (other.hasThemeEndTime()) {
          setThemeEndTime(other.getThemeEndTime());
        }
        if (other.hasValue()) {
          bitField0_ |= 0x00000020;
          value_ = other.value_;
          onChanged();
        }
        if (other.hasAutoPlay()) {
          bitField0_ |= 0x00000040;
          autoPlay_ = other.autoPlay_;
          onChanged();
        }
        if (other.hasChannelDoodle()) {
          setChannelDoodle(other.getChannelDoodle());
        }
        if (other.hasDoodleRegularImg()) {
          bitField0_ |= 0x00000100;
          doodleRegularImg_ = other.doodleRegularImg_;
          onChanged();
        }
        if (other.hasDoodleSelectedImg()) {
          bitField0_ |= 0x00000200;
          doodleSelectedImg_ = other.doodleSelectedImg_;
          onChanged();
        }
        if (other.hasDarkDoodleRegularImg()) {
          bitField0_ |= 0x00000400;
          darkDoodleRegularImg_ = other.darkDoodleRegularImg_;
          onChanged();
        }
        if (other.hasDarkDoodleSelectedImg()) {
          bitField0_ |= 0x00000800;
          darkDoodleSelectedImg_ = other.darkDoodleSelectedImg_;
          onChanged();
        }
        if (other.hasDoodleStartTime()) {
          setDoodleStartTime(other.getDoodleStartTime());
        }
        if (other.hasDoodleEndTime()) {
          setDoodleEndTime(other.getDoodleEndTime());
        }
        if (other.hasDetailPageStyle()) {
          setDetailPageStyle(other.getDetailPageStyle());
        }
        if (other.hasExt()) {
          bitField0_ |= 0x00008000;
          ext_ = other.ext_;
          onChanged();
        }
        if (other.hasPageStyle()) {
          setPageStyle(other.getPageStyle());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ShortVideoConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ShortVideoConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object type_ = "";
      public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getType() {
        java.lang.Object ref = type_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            type_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTypeBytes() {
        java.lang.Object ref = type_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          type_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        type_ = value;
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = getDefaultInstance().getType();
        onChanged();
        return this;
      }
      public Builder setTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        type_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getSource() {
        java.lang.Object ref = source_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            source_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceBytes() {
        java.lang.Object ref = source_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          source_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSource(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x00000002);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        source_ = value;
        onChanged();
        return this;
      }

      private boolean colorfulTheme_ ;
      public boolean hasColorfulTheme() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean getColorfulTheme() {
        return colorfulTheme_;
      }
      public Builder setColorfulTheme(boolean value) {
        bitField0_ |= 0x00000004;
        colorfulTheme_ = value;
        onChanged();
        return this;
      }
      public Builder clearColorfulTheme() {
        bitField0_ = (bitField0_ & ~0x00000004);
        colorfulTheme_ = false;
        onChanged();
        return this;
      }

      private long themeStartTime_ ;
      public boolean hasThemeStartTime() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getThemeStartTime() {
        return themeStartTime_;
      }
      public Builder setThemeStartTime(long value) {
        bitField0_ |= 0x00000008;
        themeStartTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearThemeStartTime() {
        bitField0_ = (bitField0_ & ~0x00000008);
        themeStartTime_ = 0L;
        onChanged();
        return this;
      }

      private long themeEndTime_ ;
      public boolean hasThemeEndTime() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public long getThemeEndTime() {
        return themeEndTime_;
      }
      public Builder setThemeEndTime(long value) {
        bitField0_ |= 0x00000010;
        themeEndTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearThemeEndTime() {
        bitField0_ = (bitField0_ & ~0x00000010);
        themeEndTime_ = 0L;
        onChanged();
        return this;
      }

      private java.lang.Object value_ = "";
      public boolean hasValue() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getValue() {
        java.lang.Object ref = value_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            value_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getValueBytes() {
        java.lang.Object ref = value_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          value_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setValue(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        value_ = value;
        onChanged();
        return this;
      }
      public Builder clearValue() {
        bitField0_ = (bitField0_ & ~0x00000020);
        value_ = getDefaultInstance().getValue();
        onChanged();
        return this;
      }
      public Builder setValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        value_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object autoPlay_ = "";
      public boolean hasAutoPlay() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getAutoPlay() {
        java.lang.Object ref = autoPlay_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            autoPlay_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAutoPlayBytes() {
        java.lang.Object ref = autoPlay_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          autoPlay_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAutoPlay(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        autoPlay_ = value;
        onChanged();
        return this;
      }
      public Builder clearAutoPlay() {
        bitField0_ = (bitField0_ & ~0x00000040);
        autoPlay_ = getDefaultInstance().getAutoPlay();
        onChanged();
        return this;
      }
      public Builder setAutoPlayBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        autoPlay_ = value;
        onChanged();
        return this;
      }

      private int channelDoodle_ ;
      public boolean hasChannelDoodle() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getChannelDoodle() {
        return channelDoodle_;
      }
      public Builder setChannelDoodle(int value) {
        bitField0_ |= 0x00000080;
        channelDoodle_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannelDoodle() {
        bitField0_ = (bitField0_ & ~0x00000080);
        channelDoodle_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object doodleRegularImg_ = "";
      public boolean hasDoodleRegularImg() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getDoodleRegularImg() {
        java.lang.Object ref = doodleRegularImg_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            doodleRegularImg_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDoodleRegularImgBytes() {
        java.lang.Object ref = doodleRegularImg_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          doodleRegularImg_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDoodleRegularImg(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        doodleRegularImg_ = value;
        onChanged();
        return this;
      }
      public Builder clearDoodleRegularImg() {
        bitField0_ = (bitField0_ & ~0x00000100);
        doodleRegularImg_ = getDefaultInstance().getDoodleRegularImg();
        onChanged();
        return this;
      }
      public Builder setDoodleRegularImgBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        doodleRegularImg_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object doodleSelectedImg_ = "";
      public boolean hasDoodleSelectedImg() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getDoodleSelectedImg() {
        java.lang.Object ref = doodleSelectedImg_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            doodleSelectedImg_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDoodleSelectedImgBytes() {
        java.lang.Object ref = doodleSelectedImg_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          doodleSelectedImg_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDoodleSelectedImg(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        doodleSelectedImg_ = value;
        onChanged();
        return this;
      }
      public Builder clearDoodleSelectedImg() {
        bitField0_ = (bitField0_ & ~0x00000200);
        doodleSelectedImg_ = getDefaultInstance().getDoodleSelectedImg();
        onChanged();
        return this;
      }
      public Builder setDoodleSelectedImgBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        doodleSelectedImg_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object darkDoodleRegularImg_ = "";
      public boolean hasDarkDoodleRegularImg() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public java.lang.String getDarkDoodleRegularImg() {
        java.lang.Object ref = darkDoodleRegularImg_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            darkDoodleRegularImg_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDarkDoodleRegularImgBytes() {
        java.lang.Object ref = darkDoodleRegularImg_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          darkDoodleRegularImg_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDarkDoodleRegularImg(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        darkDoodleRegularImg_ = value;
        onChanged();
        return this;
      }
      public Builder clearDarkDoodleRegularImg() {
        bitField0_ = (bitField0_ & ~0x00000400);
        darkDoodleRegularImg_ = getDefaultInstance().getDarkDoodleRegularImg();
        onChanged();
        return this;
      }
      public Builder setDarkDoodleRegularImgBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        darkDoodleRegularImg_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object darkDoodleSelectedImg_ = "";
      public boolean hasDarkDoodleSelectedImg() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getDarkDoodleSelectedImg() {
        java.lang.Object ref = darkDoodleSelectedImg_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            darkDoodleSelectedImg_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDarkDoodleSelectedImgBytes() {
        java.lang.Object ref = darkDoodleSelectedImg_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          darkDoodleSelectedImg_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDarkDoodleSelectedImg(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        darkDoodleSelectedImg_ = value;
        onChanged();
        return this;
      }
      public Builder clearDarkDoodleSelectedImg() {
        bitField0_ = (bitField0_ & ~0x00000800);
        darkDoodleSelectedImg_ = getDefaultInstance().getDarkDoodleSelectedImg();
        onChanged();
        return this;
      }
      public Builder setDarkDoodleSelectedImgBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        darkDoodleSelectedImg_ = value;
        onChanged();
        return this;
      }

      private long doodleStartTime_ ;
      public boolean hasDoodleStartTime() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public long getDoodleStartTime() {
        return doodleStartTime_;
      }
      public Builder setDoodleStartTime(long value) {
        bitField0_ |= 0x00001000;
        doodleStartTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearDoodleStartTime() {
        bitField0_ = (bitField0_ & ~0x00001000);
        doodleStartTime_ = 0L;
        onChanged();
        return this;
      }

      private long doodleEndTime_ ;
      public boolean hasDoodleEndTime() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public long getDoodleEndTime() {
        return doodleEndTime_;
      }
      public Builder setDoodleEndTime(long value) {
        bitField0_ |= 0x00002000;
        doodleEndTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearDoodleEndTime() {
        bitField0_ = (bitField0_ & ~0x00002000);
        doodleEndTime_ = 0L;
        onChanged();
        return this;
      }

      private int detailPageStyle_ ;
      public boolean hasDetailPageStyle() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public int getDetailPageStyle() {
        return detailPageStyle_;
      }
      public Builder setDetailPageStyle(int value) {
        bitField0_ |= 0x00004000;
        detailPageStyle_ = value;
        onChanged();
        return this;
      }
      public Builder clearDetailPageStyle() {
        bitField0_ = (bitField0_ & ~0x00004000);
        detailPageStyle_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object ext_ = "";
      public boolean hasExt() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public java.lang.String getExt() {
        java.lang.Object ref = ext_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            ext_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getExtBytes() {
        java.lang.Object ref = ext_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          ext_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setExt(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        ext_ = value;
        onChanged();
        return this;
      }
      public Builder clearExt() {
        bitField0_ = (bitField0_ & ~0x00008000);
        ext_ = getDefaultInstance().getExt();
        onChanged();
        return this;
      }
      public Builder setExtBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        ext_ = value;
        onChanged();
        return this;
      }

      private int pageStyle_ ;
      public boolean hasPageStyle() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public int getPageStyle() {
        return pageStyle_;
      }
      public Builder setPageStyle(int value) {
        bitField0_ |= 0x00010000;
        pageStyle_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageStyle() {
        bitField0_ = (bitField0_ & ~0x00010000);
        pageStyle_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new ShortVideoConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface DuanjuConfigOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasType();
    java.lang.String getType();
    com.google.protobuf.ByteString
        getTypeBytes();
    boolean hasSource();
    java.lang.String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();
    boolean hasColorfulTheme();
    boolean getColorfulTheme();
    boolean hasThemeStartTime();
    long getThemeStartTime();
    boolean hasThemeEndTime();
    long getThemeEndTime();
    boolean hasValue();
    java.lang.String getValue();
    com.google.protobuf.ByteString
        getValueBytes();
    boolean hasAutoPlay();
    java.lang.String getAutoPlay();
    com.google.protobuf.ByteString
        getAutoPlayBytes();
    boolean hasChannelDoodle();
    int getChannelDoodle();
    boolean hasDoodleRegularImg();
    java.lang.String getDoodleRegularImg();
    com.google.protobuf.ByteString
        getDoodleRegularImgBytes();
    boolean hasDoodleSelectedImg();
    java.lang.String getDoodleSelectedImg();
    com.google.protobuf.ByteString
        getDoodleSelectedImgBytes();
    boolean hasDarkDoodleRegularImg();
    java.lang.String getDarkDoodleRegularImg();
    com.google.protobuf.ByteString
        getDarkDoodleRegularImgBytes();
    boolean hasDarkDoodleSelectedImg();
    java.lang.String getDarkDoodleSelectedImg();
    com.google.protobuf.ByteString
        getDarkDoodleSelectedImgBytes();
    boolean hasDoodleStartTime();
    long getDoodleStartTime();
    boolean hasDoodleEndTime();
    long getDoodleEndTime();
    boolean hasDetailPageStyle();
    int getDetailPageStyle();
    boolean hasExt();
    java.lang.String getExt();
    com.google.protobuf.ByteString
        getExtBytes();
    boolean hasPageStyle();
    int getPageStyle();
  }
  public static final class DuanjuConfig extends
      com.google.protobuf.GeneratedMessage implements
      DuanjuConfigOrBuilder {
    private DuanjuConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private DuanjuConfig(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final DuanjuConfig defaultInstance;
    public static DuanjuConfig getDefaultInstance() {
      return defaultInstance;
    }

    public DuanjuConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private DuanjuConfig(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              type_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              source_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              colorfulTheme_ = input.readBool();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              themeStartTime_ = input.readInt64();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              themeEndTime_ = input.readInt64();
              break;
            }
            case 50: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              value_ = bs;
              break;
            }
            case 58: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              autoPlay_ = bs;
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              channelDoodle_ = input.readInt32();
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              doodleRegularImg_ = bs;
              break;
            }
            case 82: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000200;
              doodleSelectedImg_ = bs;
              break;
            }
            case 90: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000400;
              darkDoodleRegularImg_ = bs;
              break;
            }
            case 98: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000800;
              darkDoodleSelectedImg_ = bs;
              break;
            }
            case 104: {
              bitField0_ |= 0x00001000;
              doodleStartTime_ = input.readInt64();
              break;
            }
            case 112: {
              bitField0_ |= 0x00002000;
              doodleEndTime_ = input.readInt64();
              break;
            }
            case 120: {
              bitField0_ |= 0x00004000;
              detailPageStyle_ = input.readInt32();
              break;
            }
            case 130: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00008000;
              ext_ = bs;
              break;
            }
            case 136: {
              bitField0_ |= 0x00010000;
              pageStyle_ = input.readInt32();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChannelListV2Entity.internal_static_channel_DuanjuConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChannelListV2Entity.internal_static_channel_DuanjuConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DuanjuConfig.class, DuanjuConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<DuanjuConfig> PARSER =
        new com.google.protobuf.AbstractParser<DuanjuConfig>() {
      public DuanjuConfig parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DuanjuConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<DuanjuConfig> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private java.lang.Object type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getType() {
      java.lang.Object ref = type_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          type_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTypeBytes() {
      java.lang.Object ref = type_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        type_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int SOURCE_FIELD_NUMBER = 2;
    private java.lang.Object source_;
    public boolean hasSource() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getSource() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          source_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceBytes() {
      java.lang.Object ref = source_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        source_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int COLORFULTHEME_FIELD_NUMBER = 3;
    private boolean colorfulTheme_;
    public boolean hasColorfulTheme() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getColorfulTheme() {
      return colorfulTheme_;
    }

    public static final int THEMESTARTTIME_FIELD_NUMBER = 4;
    private long themeStartTime_;
    public boolean hasThemeStartTime() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getThemeStartTime() {
      return themeStartTime_;
    }

    public static final int THEMEENDTIME_FIELD_NUMBER = 5;
    private long themeEndTime_;
    public boolean hasThemeEndTime() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getThemeEndTime() {
      return themeEndTime_;
    }

    public static final int VALUE_FIELD_NUMBER = 6;
    private java.lang.Object value_;
    public boolean hasValue() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public java.lang.String getValue() {
      java.lang.Object ref = value_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          value_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getValueBytes() {
      java.lang.Object ref = value_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        value_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int AUTOPLAY_FIELD_NUMBER = 7;
    private java.lang.Object autoPlay_;
    public boolean hasAutoPlay() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public java.lang.String getAutoPlay() {
      java.lang.Object ref = autoPlay_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          autoPlay_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAutoPlayBytes() {
      java.lang.Object ref = autoPlay_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        autoPlay_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CHANNELDOODLE_FIELD_NUMBER = 8;
    private int channelDoodle_;
    public boolean hasChannelDoodle() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getChannelDoodle() {
      return channelDoodle_;
    }

    public static final int DOODLEREGULARIMG_FIELD_NUMBER = 9;
    private java.lang.Object doodleRegularImg_;
    public boolean hasDoodleRegularImg() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getDoodleRegularImg() {
      java.lang.Object ref = doodleRegularImg_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          doodleRegularImg_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDoodleRegularImgBytes() {
      java.lang.Object ref = doodleRegularImg_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        doodleRegularImg_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DOODLESELECTEDIMG_FIELD_NUMBER = 10;
    private java.lang.Object doodleSelectedImg_;
    public boolean hasDoodleSelectedImg() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public java.lang.String getDoodleSelectedImg() {
      java.lang.Object ref = doodleSelectedImg_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          doodleSelectedImg_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDoodleSelectedImgBytes() {
      java.lang.Object ref = doodleSelectedImg_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        doodleSelectedImg_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DARKDOODLEREGULARIMG_FIELD_NUMBER = 11;
    private java.lang.Object darkDoodleRegularImg_;
    public boolean hasDarkDoodleRegularImg() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public java.lang.String getDarkDoodleRegularImg() {
      java.lang.Object ref = darkDoodleRegularImg_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          darkDoodleRegularImg_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDarkDoodleRegularImgBytes() {
      java.lang.Object ref = darkDoodleRegularImg_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        darkDoodleRegularImg_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DARKDOODLESELECTEDIMG_FIELD_NUMBER = 12;
    private java.lang.Object darkDoodleSelectedImg_;
    public boolean hasDarkDoodleSelectedImg() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public java.lang.String getDarkDoodleSelectedImg() {
      java.lang.Object ref = darkDoodleSelectedImg_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          darkDoodleSelectedImg_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDarkDoodleSelectedImgBytes() {
      java.lang.Object ref = darkDoodleSelectedImg_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        darkDoodleSelectedImg_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DOODLESTARTTIME_FIELD_NUMBER = 13;
    private long doodleStartTime_;
    public boolean hasDoodleStartTime() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public long getDoodleStartTime() {
      return doodleStartTime_;
    }

    public static final int DOODLEENDTIME_FIELD_NUMBER = 14;
    private long doodleEndTime_;
    public boolean hasDoodleEndTime() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public long getDoodleEndTime() {
      return doodleEndTime_;
    }

    public static final int DETAILPAGESTYLE_FIELD_NUMBER = 15;
    private int detailPageStyle_;
    public boolean hasDetailPageStyle() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public int getDetailPageStyle() {
      return detailPageStyle_;
    }

    public static final int EXT_FIELD_NUMBER = 16;
    private java.lang.Object ext_;
    public boolean hasExt() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public java.lang.String getExt() {
      java.lang.Object ref = ext_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ext_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getExtBytes() {
      java.lang.Object ref = ext_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        ext_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PAGESTYLE_FIELD_NUMBER = 17;
    private int pageStyle_;
    public boolean hasPageStyle() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public int getPageStyle() {
      return pageStyle_;
    }

    private void initFields() {
      type_ = "";
      source_ = "";
      colorfulTheme_ = false;
      themeStartTime_ = 0L;
      themeEndTime_ = 0L;
      value_ = "";
      autoPlay_ = "";
      channelDoodle_ = 0;
      doodleRegularImg_ = "";
      doodleSelectedImg_ = "";
      darkDoodleRegularImg_ = "";
      darkDoodleSelectedImg_ = "";
      doodleStartTime_ = 0L;
      doodleEndTime_ = 0L;
      detailPageStyle_ = 0;
      ext_ = "";
      pageStyle_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getTypeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSourceBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, colorfulTheme_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, themeStartTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt64(5, themeEndTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getValueBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getAutoPlayBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, channelDoodle_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getDoodleRegularImgBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getDoodleSelectedImgBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getDarkDoodleRegularImgBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getDarkDoodleSelectedImgBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeInt64(13, doodleStartTime_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeInt64(14, doodleEndTime_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(15, detailPageStyle_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(16, getExtBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeInt32(17, pageStyle_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getTypeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getSourceBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, colorfulTheme_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(4, themeStartTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(5, themeEndTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getValueBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getAutoPlayBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, channelDoodle_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getDoodleRegularImgBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getDoodleSelectedImgBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getDarkDoodleRegularImgBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getDarkDoodleSelectedImgBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(13, doodleStartTime_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(14, doodleEndTime_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(15, detailPageStyle_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(16, getExtBytes());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(17, pageStyle_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static DuanjuConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuConfig parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuConfig parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static DuanjuConfig parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static DuanjuConfig parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static DuanjuConfig parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuConfig parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DuanjuConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        DuanjuConfigOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChannelListV2Entity.internal_static_channel_DuanjuConfig_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChannelListV2Entity.internal_static_channel_DuanjuConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DuanjuConfig.class, DuanjuConfig.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        type_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        colorfulTheme_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        themeStartTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        themeEndTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        value_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        autoPlay_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        channelDoodle_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        doodleRegularImg_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        doodleSelectedImg_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        darkDoodleRegularImg_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        darkDoodleSelectedImg_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        doodleStartTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00001000);
        doodleEndTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00002000);
        detailPageStyle_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        ext_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        pageStyle_ = 0;
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChannelListV2Entity.internal_static_channel_DuanjuConfig_descriptor;
      }

      public DuanjuConfig getDefaultInstanceForType() {
        return DuanjuConfig.getDefaultInstance();
      }

      public DuanjuConfig build() {
        DuanjuConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public DuanjuConfig buildPartial() {
        DuanjuConfig result = new DuanjuConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.colorfulTheme_ = colorfulTheme_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.themeStartTime_ = themeStartTime_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.themeEndTime_ = themeEndTime_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.value_ = value_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.autoPlay_ = autoPlay_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.channelDoodle_ = channelDoodle_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.doodleRegularImg_ = doodleRegularImg_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.doodleSelectedImg_ = doodleSelectedImg_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.darkDoodleRegularImg_ = darkDoodleRegularImg_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.darkDoodleSelectedImg_ = darkDoodleSelectedImg_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.doodleStartTime_ = doodleStartTime_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.doodleEndTime_ = doodleEndTime_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.detailPageStyle_ = detailPageStyle_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.ext_ = ext_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.pageStyle_ = pageStyle_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DuanjuConfig) {
          return mergeFrom((DuanjuConfig)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DuanjuConfig other) {
        if (other == DuanjuConfig.getDefaultInstance()) return this;
        if (other.hasType()) {
          bitField0_ |= 0x00000001;
          type_ = other.type_;
          onChanged();
        }
        if (other.hasSource()) {
          bitField0_ |= 0x00000002;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasColorfulTheme()) {
          setColorfulTheme(other.getColorfulTheme());
        }
        if (other.hasThemeStartTime()) {
          setThemeStartTime(other.getThemeStartTime());
        }
        if (other.hasThemeEndTime()) {
          setThemeEndTime(other.getThemeEndTime());
        }
        if (other.hasValue()) {
          bitField0_ |= 0x00000020;
          value_ = other.value_;
          onChanged();
        }
        if (other.hasAutoPlay()) {
          bitField0_ |= 0x00000040;
          autoPlay_ = other.autoPlay_;
          onChanged();
        }
        if (other.hasChannelDoodle()) {
          setChannelDoodle(other.getChannelDoodle());
        }
        if (other.hasDoodleRegularImg()) {
          bitField0_ |= 0x00000100;
          doodleRegularImg_ = other.doodleRegularImg_;
          onChanged();
        }
        if (other.hasDoodleSelectedImg()) {
          bitField0_ |= 0x00000200;
          doodleSelectedImg_ = other.doodleSelectedImg_;
          onChanged();
        }
        if (other.hasDarkDoodleRegularImg()) {
          bitField0_ |= 0x00000400;
          darkDoodleRegularImg_ = other.darkDoodleRegularImg_;
          onChanged();
        }
        if (other.hasDarkDoodleSelectedImg()) {
          bitField0_ |= 0x00000800;
          darkDoodleSelectedImg_ = other.darkDoodleSelectedImg_;
          onChanged();
        }
        if (other.hasDoodleStartTime()) {
          setDoodleStartTime(other.getDoodleStartTime());
        }
        if (other.hasDoodleEndTime()) {
          setDoodleEndTime(other.getDoodleEndTime());
        }
        if (other.hasDetailPageStyle()) {
          setDetailPageStyle(other.getDetailPageStyle());
        }
        if (other.hasExt()) {
          bitField0_ |= 0x00008000;
          ext_ = other.ext_;
          onChanged();
        }
        if (other.hasPageStyle()) {
          setPageStyle(other.getPageStyle());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        DuanjuConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (DuanjuConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object type_ = "";
      public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getType() {
        java.lang.Object ref = type_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            type_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTypeBytes() {
        java.lang.Object ref = type_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          type_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        type_ = value;
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = getDefaultInstance().getType();
        onChanged();
        return this;
      }
      public Builder setTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        type_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getSource() {
        java.lang.Object ref = source_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            source_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceBytes() {
        java.lang.Object ref = source_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          source_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setSource(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        source_ = value;
        onChanged();
        return this;
      }
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x00000002);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        source_ = value;
        onChanged();
        return this;
      }

      private boolean colorfulTheme_ ;
      public boolean hasColorfulTheme() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean getColorfulTheme() {
        return colorfulTheme_;
      }
      public Builder setColorfulTheme(boolean value) {
        bitField0_ |= 0x00000004;
        colorfulTheme_ = value;
        onChanged();
        return this;
      }
      public Builder clearColorfulTheme() {
        bitField0_ = (bitField0_ & ~0x00000004);
        colorfulTheme_ = false;
        onChanged();
        return this;
      }

      private long themeStartTime_ ;
      public boolean hasThemeStartTime() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getThemeStartTime() {
        return themeStartTime_;
      }
      public Builder setThemeStartTime(long value) {
        bitField0_ |= 0x00000008;
        themeStartTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearThemeStartTime() {
        bitField0_ = (bitField0_ & ~0x00000008);
        themeStartTime_ = 0L;
        onChanged();
        return this;
      }

      private long themeEndTime_ ;
      public boolean hasThemeEndTime() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public long getThemeEndTime() {
        return themeEndTime_;
      }
      public Builder setThemeEndTime(long value) {
        bitField0_ |= 0x00000010;
        themeEndTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearThemeEndTime() {
        bitField0_ = (bitField0_ & ~0x00000010);
        themeEndTime_ = 0L;
        onChanged();
        return this;
      }

      private java.lang.Object value_ = "";
      public boolean hasValue() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public java.lang.String getValue() {
        java.lang.Object ref = value_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            value_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getValueBytes() {
        java.lang.Object ref = value_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          value_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setValue(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        value_ = value;
        onChanged();
        return this;
      }
      public Builder clearValue() {
        bitField0_ = (bitField0_ & ~0x00000020);
        value_ = getDefaultInstance().getValue();
        onChanged();
        return this;
      }
      public Builder setValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        value_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object autoPlay_ = "";
      public boolean hasAutoPlay() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public java.lang.String getAutoPlay() {
        java.lang.Object ref = autoPlay_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            autoPlay_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAutoPlayBytes() {
        java.lang.Object ref = autoPlay_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          autoPlay_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAutoPlay(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        autoPlay_ = value;
        onChanged();
        return this;
      }
      public Builder clearAutoPlay() {
        bitField0_ = (bitField0_ & ~0x00000040);
        autoPlay_ = getDefaultInstance().getAutoPlay();
        onChanged();
        return this;
      }
      public Builder setAutoPlayBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        autoPlay_ = value;
        onChanged();
        return this;
      }

      private int channelDoodle_ ;
      public boolean hasChannelDoodle() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public int getChannelDoodle() {
        return channelDoodle_;
      }
      public Builder setChannelDoodle(int value) {
        bitField0_ |= 0x00000080;
        channelDoodle_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannelDoodle() {
        bitField0_ = (bitField0_ & ~0x00000080);
        channelDoodle_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object doodleRegularImg_ = "";
      public boolean hasDoodleRegularImg() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getDoodleRegularImg() {
        java.lang.Object ref = doodleRegularImg_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            doodleRegularImg_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDoodleRegularImgBytes() {
        java.lang.Object ref = doodleRegularImg_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          doodleRegularImg_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDoodleRegularImg(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        doodleRegularImg_ = value;
        onChanged();
        return this;
      }
      public Builder clearDoodleRegularImg() {
        bitField0_ = (bitField0_ & ~0x00000100);
        doodleRegularImg_ = getDefaultInstance().getDoodleRegularImg();
        onChanged();
        return this;
      }
      public Builder setDoodleRegularImgBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        doodleRegularImg_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object doodleSelectedImg_ = "";
      public boolean hasDoodleSelectedImg() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public java.lang.String getDoodleSelectedImg() {
        java.lang.Object ref = doodleSelectedImg_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            doodleSelectedImg_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDoodleSelectedImgBytes() {
        java.lang.Object ref = doodleSelectedImg_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          doodleSelectedImg_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDoodleSelectedImg(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        doodleSelectedImg_ = value;
        onChanged();
        return this;
      }
      public Builder clearDoodleSelectedImg() {
        bitField0_ = (bitField0_ & ~0x00000200);
        doodleSelectedImg_ = getDefaultInstance().getDoodleSelectedImg();
        onChanged();
        return this;
      }
      public Builder setDoodleSelectedImgBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        doodleSelectedImg_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object darkDoodleRegularImg_ = "";
      public boolean hasDarkDoodleRegularImg() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public java.lang.String getDarkDoodleRegularImg() {
        java.lang.Object ref = darkDoodleRegularImg_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            darkDoodleRegularImg_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDarkDoodleRegularImgBytes() {
        java.lang.Object ref = darkDoodleRegularImg_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          darkDoodleRegularImg_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDarkDoodleRegularImg(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        darkDoodleRegularImg_ = value;
        onChanged();
        return this;
      }
      public Builder clearDarkDoodleRegularImg() {
        bitField0_ = (bitField0_ & ~0x00000400);
        darkDoodleRegularImg_ = getDefaultInstance().getDarkDoodleRegularImg();
        onChanged();
        return this;
      }
      public Builder setDarkDoodleRegularImgBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        darkDoodleRegularImg_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object darkDoodleSelectedImg_ = "";
      public boolean hasDarkDoodleSelectedImg() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public java.lang.String getDarkDoodleSelectedImg() {
        java.lang.Object ref = darkDoodleSelectedImg_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            darkDoodleSelectedImg_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDarkDoodleSelectedImgBytes() {
        java.lang.Object ref = darkDoodleSelectedImg_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          darkDoodleSelectedImg_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDarkDoodleSelectedImg(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        darkDoodleSelectedImg_ = value;
        onChanged();
        return this;
      }
      public Builder clearDarkDoodleSelectedImg() {
        bitField0_ = (bitField0_ & ~0x00000800);
        darkDoodleSelectedImg_ = getDefaultInstance().getDarkDoodleSelectedImg();
        onChanged();
        return this;
      }
      public Builder setDarkDoodleSelectedImgBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        darkDoodleSelectedImg_ = value;
        onChanged();
        return this;
      }

      private long doodleStartTime_ ;
      public boolean hasDoodleStartTime() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public long getDoodleStartTime() {
        return doodleStartTime_;
      }
      public Builder setDoodleStartTime(long value) {
        bitField0_ |= 0x00001000;
        doodleStartTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearDoodleStartTime() {
        bitField0_ = (bitField0_ & ~0x00001000);
        doodleStartTime_ = 0L;
        onChanged();
        return this;
      }

      private long doodleEndTime_ ;
      public boolean hasDoodleEndTime() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public long getDoodleEndTime() {
        return doodleEndTime_;
      }
      public Builder setDoodleEndTime(long value) {
        bitField0_ |= 0x00002000;
        doodleEndTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearDoodleEndTime() {
        bitField0_ = (bitField0_ & ~0x00002000);
        doodleEndTime_ = 0L;
        onChanged();
        return this;
      }

      private int detailPageStyle_ ;
      public boolean hasDetailPageStyle() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public int getDetailPageStyle() {
        return detailPageStyle_;
      }
      public Builder setDetailPageStyle(int value) {
        bitField0_ |= 0x00004000;
        detailPageStyle_ = value;
        onChanged();
        return this;
      }
      public Builder clearDetailPageStyle() {
        bitField0_ = (bitField0_ & ~0x00004000);
        detailPageStyle_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object ext_ = "";
      public boolean hasExt() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public java.lang.String getExt() {
        java.lang.Object ref = ext_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            ext_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getExtBytes() {
        java.lang.Object ref = ext_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          ext_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setExt(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        ext_ = value;
        onChanged();
        return this;
      }
      public Builder clearExt() {
        bitField0_ = (bitField0_ & ~0x00008000);
        ext_ = getDefaultInstance().getExt();
        onChanged();
        return this;
      }
      public Builder setExtBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        ext_ = value;
        onChanged();
        return this;
      }

      private int pageStyle_ ;
      public boolean hasPageStyle() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public int getPageStyle() {
        return pageStyle_;
      }
      public Builder setPageStyle(int value) {
        bitField0_ |= 0x00010000;
        pageStyle_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageStyle() {
        bitField0_ = (bitField0_ & ~0x00010000);
        pageStyle_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new DuanjuConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface CommonConfigOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasImmersiveBackColor();
    java.lang.String getImmersiveBackColor();
    com.google.protobuf.ByteString
        getImmersiveBackColorBytes();
    boolean hasFocusTabColor();
    java.lang.String getFocusTabColor();
    com.google.protobuf.ByteString
        getFocusTabColorBytes();
    boolean hasDefaultTabColor();
    java.lang.String getDefaultTabColor();
    com.google.protobuf.ByteString
        getDefaultTabColorBytes();
    boolean hasIconColor();
    boolean getIconColor();
  }
  public static final class CommonConfig extends
      com.google.protobuf.GeneratedMessage implements
      CommonConfigOrBuilder {
    private CommonConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private CommonConfig(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final CommonConfig defaultInstance;
    public static CommonConfig getDefaultInstance() {
      return defaultInstance;
    }

    public CommonConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private CommonConfig(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              immersiveBackColor_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              focusTabColor_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              defaultTabColor_ = bs;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              iconColor_ = input.readBool();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChannelListV2Entity.internal_static_channel_CommonConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChannelListV2Entity.internal_static_channel_CommonConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommonConfig.class, CommonConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<CommonConfig> PARSER =
        new com.google.protobuf.AbstractParser<CommonConfig>() {
      public CommonConfig parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new CommonConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<CommonConfig> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int IMMERSIVEBACKCOLOR_FIELD_NUMBER = 1;
    private java.lang.Object immersiveBackColor_;
    public boolean hasImmersiveBackColor() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getImmersiveBackColor() {
      java.lang.Object ref = immersiveBackColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          immersiveBackColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getImmersiveBackColorBytes() {
      java.lang.Object ref = immersiveBackColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        immersiveBackColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int FOCUSTABCOLOR_FIELD_NUMBER = 2;
    private java.lang.Object focusTabColor_;
    public boolean hasFocusTabColor() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getFocusTabColor() {
      java.lang.Object ref = focusTabColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          focusTabColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getFocusTabColorBytes() {
      java.lang.Object ref = focusTabColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        focusTabColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int DEFAULTTABCOLOR_FIELD_NUMBER = 3;
    private java.lang.Object defaultTabColor_;
    public boolean hasDefaultTabColor() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getDefaultTabColor() {
      java.lang.Object ref = defaultTabColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          defaultTabColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDefaultTabColorBytes() {
      java.lang.Object ref = defaultTabColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        defaultTabColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ICONCOLOR_FIELD_NUMBER = 4;
    private boolean iconColor_;
    public boolean hasIconColor() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getIconColor() {
      return iconColor_;
    }

    private void initFields() {
      immersiveBackColor_ = "";
      focusTabColor_ = "";
      defaultTabColor_ = "";
      iconColor_ = false;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getImmersiveBackColorBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getFocusTabColorBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getDefaultTabColorBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, iconColor_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getImmersiveBackColorBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getFocusTabColorBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getDefaultTabColorBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(4, iconColor_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static CommonConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommonConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommonConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommonConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommonConfig parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static CommonConfig parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CommonConfig parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CommonConfig parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CommonConfig parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static CommonConfig parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CommonConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        CommonConfigOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChannelListV2Entity.internal_static_channel_CommonConfig_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChannelListV2Entity.internal_static_channel_CommonConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CommonConfig.class, CommonConfig.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        immersiveBackColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        focusTabColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        defaultTabColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        iconColor_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChannelListV2Entity.internal_static_channel_CommonConfig_descriptor;
      }

      public CommonConfig getDefaultInstanceForType() {
        return CommonConfig.getDefaultInstance();
      }

      public CommonConfig build() {
        CommonConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public CommonConfig buildPartial() {
        CommonConfig result = new CommonConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.immersiveBackColor_ = immersiveBackColor_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.focusTabColor_ = focusTabColor_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.defaultTabColor_ = defaultTabColor_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.iconColor_ = iconColor_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof CommonConfig) {
          return mergeFrom((CommonConfig)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(CommonConfig other) {
        if (other == CommonConfig.getDefaultInstance()) return this;
        if (other.hasImmersiveBackColor()) {
          bitField0_ |= 0x00000001;
          immersiveBackColor_ = other.immersiveBackColor_;
          onChanged();
        }
        if (other.hasFocusTabColor()) {
          bitField0_ |= 0x00000002;
          focusTabColor_ = other.focusTabColor_;
          onChanged();
        }
        if (other.hasDefaultTabColor()) {
          bitField0_ |= 0x00000004;
          defaultTabColor_ = other.defaultTabColor_;
          onChanged();
        }
        if (other.hasIconColor()) {
          setIconColor(other.getIconColor());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        CommonConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (CommonConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object immersiveBackColor_ = "";
      public boolean hasImmersiveBackColor() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getImmersiveBackColor() {
        java.lang.Object ref = immersiveBackColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            immersiveBackColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getImmersiveBackColorBytes() {
        java.lang.Object ref = immersiveBackColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          immersiveBackColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setImmersiveBackColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        immersiveBackColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearImmersiveBackColor() {
        bitField0_ = (bitField0_ & ~0x00000001);
        immersiveBackColor_ = getDefaultInstance().getImmersiveBackColor();
        onChanged();
        return this;
      }
      public Builder setImmersiveBackColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        immersiveBackColor_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object focusTabColor_ = "";
      public boolean hasFocusTabColor() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getFocusTabColor() {
        java.lang.Object ref = focusTabColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            focusTabColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getFocusTabColorBytes() {
        java.lang.Object ref = focusTabColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          focusTabColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setFocusTabColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        focusTabColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearFocusTabColor() {
        bitField0_ = (bitField0_ & ~0x00000002);
        focusTabColor_ = getDefaultInstance().getFocusTabColor();
        onChanged();
        return this;
      }
      public Builder setFocusTabColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        focusTabColor_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object defaultTabColor_ = "";
      public boolean hasDefaultTabColor() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getDefaultTabColor() {
        java.lang.Object ref = defaultTabColor_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            defaultTabColor_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDefaultTabColorBytes() {
        java.lang.Object ref = defaultTabColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          defaultTabColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDefaultTabColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        defaultTabColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearDefaultTabColor() {
        bitField0_ = (bitField0_ & ~0x00000004);
        defaultTabColor_ = getDefaultInstance().getDefaultTabColor();
        onChanged();
        return this;
      }
      public Builder setDefaultTabColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        defaultTabColor_ = value;
        onChanged();
        return this;
      }

      private boolean iconColor_ ;
      public boolean hasIconColor() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public boolean getIconColor() {
        return iconColor_;
      }
      public Builder setIconColor(boolean value) {
        bitField0_ |= 0x00000008;
        iconColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearIconColor() {
        bitField0_ = (bitField0_ & ~0x00000008);
        iconColor_ = false;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new CommonConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface ChannelV2OrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasChannel();
    java.lang.String getChannel();
    com.google.protobuf.ByteString
        getChannelBytes();
    boolean hasChannelConfigId();
    java.lang.String getChannelConfigId();
    com.google.protobuf.ByteString
        getChannelConfigIdBytes();
    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString
        getNameBytes();
    boolean hasChannelType();
    int getChannelType();
    boolean hasIsDefault();
    int getIsDefault();
    boolean hasHomePage();
    int getHomePage();
    boolean hasLinkType();
    int getLinkType();
    boolean hasLinkValue();
    java.lang.String getLinkValue();
    com.google.protobuf.ByteString
        getLinkValueBytes();
    boolean hasPageId();
    java.lang.String getPageId();
    com.google.protobuf.ByteString
        getPageIdBytes();
    boolean hasCommonConfig();
    CommonConfig getCommonConfig();
    CommonConfigOrBuilder getCommonConfigOrBuilder();
    boolean hasLongVideoConfig();
    LongVideoConfig getLongVideoConfig();
    LongVideoConfigOrBuilder getLongVideoConfigOrBuilder();
    boolean hasShortVideoConfig();
    ShortVideoConfig getShortVideoConfig();
    ShortVideoConfigOrBuilder getShortVideoConfigOrBuilder();
    boolean hasDuanjuConfig();
    DuanjuConfig getDuanjuConfig();
    DuanjuConfigOrBuilder getDuanjuConfigOrBuilder();
  }
  public static final class ChannelV2 extends
      com.google.protobuf.GeneratedMessage implements
      ChannelV2OrBuilder {
    private ChannelV2(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ChannelV2(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final ChannelV2 defaultInstance;
    public static ChannelV2 getDefaultInstance() {
      return defaultInstance;
    }

    public ChannelV2 getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private ChannelV2(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              channel_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              channelConfigId_ = bs;
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              name_ = bs;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              channelType_ = input.readInt32();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              isDefault_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              homePage_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              linkType_ = input.readInt32();
              break;
            }
            case 66: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              linkValue_ = bs;
              break;
            }
            case 74: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              pageId_ = bs;
              break;
            }
            case 82: {
              CommonConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x00000200) == 0x00000200)) {
                subBuilder = commonConfig_.toBuilder();
              }
              commonConfig_ = input.readMessage(CommonConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(commonConfig_);
                commonConfig_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000200;
              break;
            }
            case 90: {
              LongVideoConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x00000400) == 0x00000400)) {
                subBuilder = longVideoConfig_.toBuilder();
              }
              longVideoConfig_ = input.readMessage(LongVideoConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(longVideoConfig_);
                longVideoConfig_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000400;
              break;
            }
            case 98: {
              ShortVideoConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x00000800) == 0x00000800)) {
                subBuilder = shortVideoConfig_.toBuilder();
              }
              shortVideoConfig_ = input.readMessage(ShortVideoConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(shortVideoConfig_);
                shortVideoConfig_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000800;
              break;
            }
            case 106: {
              DuanjuConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x00001000) == 0x00001000)) {
                subBuilder = duanjuConfig_.toBuilder();
              }
              duanjuConfig_ = input.readMessage(DuanjuConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(duanjuConfig_);
                duanjuConfig_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00001000;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChannelListV2Entity.internal_static_channel_ChannelV2_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChannelListV2Entity.internal_static_channel_ChannelV2_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ChannelV2.class, ChannelV2.Builder.class);
    }

    public static com.google.protobuf.Parser<ChannelV2> PARSER =
        new com.google.protobuf.AbstractParser<ChannelV2>() {
      public ChannelV2 parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ChannelV2(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ChannelV2> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private java.lang.Object channel_;
    public boolean hasChannel() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getChannel() {
      java.lang.Object ref = channel_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          channel_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getChannelBytes() {
      java.lang.Object ref = channel_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        channel_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CHANNELCONFIGID_FIELD_NUMBER = 2;
    private java.lang.Object channelConfigId_;
    public boolean hasChannelConfigId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getChannelConfigId() {
      java.lang.Object ref = channelConfigId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          channelConfigId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getChannelConfigIdBytes() {
      java.lang.Object ref = channelConfigId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        channelConfigId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private java.lang.Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getName() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getNameBytes() {
      java.lang.Object ref = name_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CHANNELTYPE_FIELD_NUMBER = 4;
    private int channelType_;
    public boolean hasChannelType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getChannelType() {
      return channelType_;
    }

    public static final int ISDEFAULT_FIELD_NUMBER = 5;
    private int isDefault_;
    public boolean hasIsDefault() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getIsDefault() {
      return isDefault_;
    }

    public static final int HOMEPAGE_FIELD_NUMBER = 6;
    private int homePage_;
    public boolean hasHomePage() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getHomePage() {
      return homePage_;
    }

    public static final int LINKTYPE_FIELD_NUMBER = 7;
    private int linkType_;
    public boolean hasLinkType() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getLinkType() {
      return linkType_;
    }

    public static final int LINKVALUE_FIELD_NUMBER = 8;
    private java.lang.Object linkValue_;
    public boolean hasLinkValue() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public java.lang.String getLinkValue() {
      java.lang.Object ref = linkValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          linkValue_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLinkValueBytes() {
      java.lang.Object ref = linkValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        linkValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int PAGEID_FIELD_NUMBER = 9;
    private java.lang.Object pageId_;
    public boolean hasPageId() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public java.lang.String getPageId() {
      java.lang.Object ref = pageId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pageId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getPageIdBytes() {
      java.lang.Object ref = pageId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        pageId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int COMMONCONFIG_FIELD_NUMBER = 10;
    private CommonConfig commonConfig_;
    public boolean hasCommonConfig() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public CommonConfig getCommonConfig() {
      return commonConfig_;
    }
    public CommonConfigOrBuilder getCommonConfigOrBuilder() {
      return commonConfig_;
    }

    public static final int LONGVIDEOCONFIG_FIELD_NUMBER = 11;
    private LongVideoConfig longVideoConfig_;
    public boolean hasLongVideoConfig() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public LongVideoConfig getLongVideoConfig() {
      return longVideoConfig_;
    }
    public LongVideoConfigOrBuilder getLongVideoConfigOrBuilder() {
      return longVideoConfig_;
    }

    public static final int SHORTVIDEOCONFIG_FIELD_NUMBER = 12;
    private ShortVideoConfig shortVideoConfig_;
    public boolean hasShortVideoConfig() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public ShortVideoConfig getShortVideoConfig() {
      return shortVideoConfig_;
    }
    public ShortVideoConfigOrBuilder getShortVideoConfigOrBuilder() {
      return shortVideoConfig_;
    }

    public static final int DUANJUCONFIG_FIELD_NUMBER = 13;
    private DuanjuConfig duanjuConfig_;
    public boolean hasDuanjuConfig() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public DuanjuConfig getDuanjuConfig() {
      return duanjuConfig_;
    }
    public DuanjuConfigOrBuilder getDuanjuConfigOrBuilder() {
      return duanjuConfig_;
    }

    private void initFields() {
      channel_ = "";
      channelConfigId_ = "";
      name_ = "";
      channelType_ = 0;
      isDefault_ = 0;
      homePage_ = 0;
      linkType_ = 0;
      linkValue_ = "";
      pageId_ = "";
      commonConfig_ = CommonConfig.getDefaultInstance();
      longVideoConfig_ = LongVideoConfig.getDefaultInstance();
      shortVideoConfig_ = ShortVideoConfig.getDefaultInstance();
      duanjuConfig_ = DuanjuConfig.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getChannelBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getChannelConfigIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, channelType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, isDefault_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, homePage_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, linkType_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getLinkValueBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getPageIdBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeMessage(10, commonConfig_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeMessage(11, longVideoConfig_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeMessage(12, shortVideoConfig_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeMessage(13, duanjuConfig_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getChannelBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getChannelConfigIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, channelType_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(5, isDefault_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, homePage_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, linkType_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getLinkValueBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getPageIdBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(10, commonConfig_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, longVideoConfig_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, shortVideoConfig_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(13, duanjuConfig_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static ChannelV2 parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChannelV2 parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChannelV2 parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChannelV2 parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChannelV2 parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ChannelV2 parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ChannelV2 parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ChannelV2 parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ChannelV2 parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ChannelV2 parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ChannelV2 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        ChannelV2OrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChannelListV2Entity.internal_static_channel_ChannelV2_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChannelListV2Entity.internal_static_channel_ChannelV2_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ChannelV2.class, ChannelV2.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getCommonConfigFieldBuilder();
          getLongVideoConfigFieldBuilder();
          getShortVideoConfigFieldBuilder();
          getDuanjuConfigFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        channel_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        channelConfigId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        channelType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        isDefault_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        homePage_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        linkType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        linkValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        pageId_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        if (commonConfigBuilder_ == null) {
          commonConfig_ = CommonConfig.getDefaultInstance();
        } else {
          commonConfigBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        if (longVideoConfigBuilder_ == null) {
          longVideoConfig_ = LongVideoConfig.getDefaultInstance();
        } else {
          longVideoConfigBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        if (shortVideoConfigBuilder_ == null) {
          shortVideoConfig_ = ShortVideoConfig.getDefaultInstance();
        } else {
          shortVideoConfigBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        if (duanjuConfigBuilder_ == null) {
          duanjuConfig_ = DuanjuConfig.getDefaultInstance();
        } else {
          duanjuConfigBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChannelListV2Entity.internal_static_channel_ChannelV2_descriptor;
      }

      public ChannelV2 getDefaultInstanceForType() {
        return ChannelV2.getDefaultInstance();
      }

      public ChannelV2 build() {
        ChannelV2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ChannelV2 buildPartial() {
        ChannelV2 result = new ChannelV2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.channel_ = channel_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.channelConfigId_ = channelConfigId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.channelType_ = channelType_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.isDefault_ = isDefault_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.homePage_ = homePage_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.linkType_ = linkType_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.linkValue_ = linkValue_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.pageId_ = pageId_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        if (commonConfigBuilder_ == null) {
          result.commonConfig_ = commonConfig_;
        } else {
          result.commonConfig_ = commonConfigBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        if (longVideoConfigBuilder_ == null) {
          result.longVideoConfig_ = longVideoConfig_;
        } else {
          result.longVideoConfig_ = longVideoConfigBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        if (shortVideoConfigBuilder_ == null) {
          result.shortVideoConfig_ = shortVideoConfig_;
        } else {
          result.shortVideoConfig_ = shortVideoConfigBuilder_.build();
        }
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        if (duanjuConfigBuilder_ == null) {
          result.duanjuConfig_ = duanjuConfig_;
        } else {
          result.duanjuConfig_ = duanjuConfigBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ChannelV2) {
          return mergeFrom((ChannelV2)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ChannelV2 other) {
        if (other == ChannelV2.getDefaultInstance()) return this;
        if (other.hasChannel()) {
          bitField0_ |= 0x00000001;
          channel_ = other.channel_;
          onChanged();
        }
        if (other.hasChannelConfigId()) {
          bitField0_ |= 0x00000002;
          channelConfigId_ = other.channelConfigId_;
          onChanged();
        }
        if (other.hasName()) {
          bitField0_ |= 0x00000004;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasChannelType()) {
          setChannelType(other.getChannelType());
        }
        if (other.hasIsDefault()) {
          setIsDefault(other.getIsDefault());
        }
        if (other.hasHomePage()) {
          setHomePage(other.getHomePage());
        }
        if (other.hasLinkType()) {
          setLinkType(other.getLinkType());
        }
        if (other.hasLinkValue()) {
          bitField0_ |= 0x00000080;
          linkValue_ = other.linkValue_;
          onChanged();
        }
        if (other.hasPageId()) {
          bitField0_ |= 0x00000100;
          pageId_ = other.pageId_;
          onChanged();
        }
        if (other.hasCommonConfig()) {
          mergeCommonConfig(other.getCommonConfig());
        }
        if (other.hasLongVideoConfig()) {
          mergeLongVideoConfig(other.getLongVideoConfig());
        }
        if (other.hasShortVideoConfig()) {
          mergeShortVideoConfig(other.getShortVideoConfig());
        }
        if (other.hasDuanjuConfig()) {
          mergeDuanjuConfig(other.getDuanjuConfig());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ChannelV2 parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ChannelV2) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object channel_ = "";
      public boolean hasChannel() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getChannel() {
        java.lang.Object ref = channel_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            channel_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getChannelBytes() {
        java.lang.Object ref = channel_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          channel_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setChannel(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        channel_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannel() {
        bitField0_ = (bitField0_ & ~0x00000001);
        channel_ = getDefaultInstance().getChannel();
        onChanged();
        return this;
      }
      public Builder setChannelBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        channel_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object channelConfigId_ = "";
      public boolean hasChannelConfigId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getChannelConfigId() {
        java.lang.Object ref = channelConfigId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            channelConfigId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getChannelConfigIdBytes() {
        java.lang.Object ref = channelConfigId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          channelConfigId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setChannelConfigId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        channelConfigId_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannelConfigId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        channelConfigId_ = getDefaultInstance().getChannelConfigId();
        onChanged();
        return this;
      }
      public Builder setChannelConfigIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        channelConfigId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getName() {
        java.lang.Object ref = name_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            name_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getNameBytes() {
        java.lang.Object ref = name_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          name_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        name_ = value;
        onChanged();
        return this;
      }
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000004);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        name_ = value;
        onChanged();
        return this;
      }

      private int channelType_ ;
      public boolean hasChannelType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getChannelType() {
        return channelType_;
      }
      public Builder setChannelType(int value) {
        bitField0_ |= 0x00000008;
        channelType_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannelType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        channelType_ = 0;
        onChanged();
        return this;
      }

      private int isDefault_ ;
      public boolean hasIsDefault() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getIsDefault() {
        return isDefault_;
      }
      public Builder setIsDefault(int value) {
        bitField0_ |= 0x00000010;
        isDefault_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsDefault() {
        bitField0_ = (bitField0_ & ~0x00000010);
        isDefault_ = 0;
        onChanged();
        return this;
      }

      private int homePage_ ;
      public boolean hasHomePage() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getHomePage() {
        return homePage_;
      }
      public Builder setHomePage(int value) {
        bitField0_ |= 0x00000020;
        homePage_ = value;
        onChanged();
        return this;
      }
      public Builder clearHomePage() {
        bitField0_ = (bitField0_ & ~0x00000020);
        homePage_ = 0;
        onChanged();
        return this;
      }

      private int linkType_ ;
      public boolean hasLinkType() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getLinkType() {
        return linkType_;
      }
      public Builder setLinkType(int value) {
        bitField0_ |= 0x00000040;
        linkType_ = value;
        onChanged();
        return this;
      }
      public Builder clearLinkType() {
        bitField0_ = (bitField0_ & ~0x00000040);
        linkType_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object linkValue_ = "";
      public boolean hasLinkValue() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public java.lang.String getLinkValue() {
        java.lang.Object ref = linkValue_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            linkValue_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getLinkValueBytes() {
        java.lang.Object ref = linkValue_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          linkValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLinkValue(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        linkValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearLinkValue() {
        bitField0_ = (bitField0_ & ~0x00000080);
        linkValue_ = getDefaultInstance().getLinkValue();
        onChanged();
        return this;
      }
      public Builder setLinkValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        linkValue_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object pageId_ = "";
      public boolean hasPageId() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public java.lang.String getPageId() {
        java.lang.Object ref = pageId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            pageId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getPageIdBytes() {
        java.lang.Object ref = pageId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          pageId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setPageId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        pageId_ = value;
        onChanged();
        return this;
      }
      public Builder clearPageId() {
        bitField0_ = (bitField0_ & ~0x00000100);
        pageId_ = getDefaultInstance().getPageId();
        onChanged();
        return this;
      }
      public Builder setPageIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        pageId_ = value;
        onChanged();
        return this;
      }

      private CommonConfig commonConfig_ = CommonConfig.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CommonConfig, CommonConfig.Builder, CommonConfigOrBuilder> commonConfigBuilder_;
      public boolean hasCommonConfig() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public CommonConfig getCommonConfig() {
        if (commonConfigBuilder_ == null) {
          return commonConfig_;
        } else {
          return commonConfigBuilder_.getMessage();
        }
      }
      public Builder setCommonConfig(CommonConfig value) {
        if (commonConfigBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          commonConfig_ = value;
          onChanged();
        } else {
          commonConfigBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      public Builder setCommonConfig(
          CommonConfig.Builder builderForValue) {
        if (commonConfigBuilder_ == null) {
          commonConfig_ = builderForValue.build();
          onChanged();
        } else {
          commonConfigBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      public Builder mergeCommonConfig(CommonConfig value) {
        if (commonConfigBuilder_ == null) {
          if (((bitField0_ & 0x00000200) == 0x00000200) &&
              commonConfig_ != CommonConfig.getDefaultInstance()) {
            commonConfig_ =
              CommonConfig.newBuilder(commonConfig_).mergeFrom(value).buildPartial();
          } else {
            commonConfig_ = value;
          }
          onChanged();
        } else {
          commonConfigBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      public Builder clearCommonConfig() {
        if (commonConfigBuilder_ == null) {
          commonConfig_ = CommonConfig.getDefaultInstance();
          onChanged();
        } else {
          commonConfigBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }
      public CommonConfig.Builder getCommonConfigBuilder() {
        bitField0_ |= 0x00000200;
        onChanged();
        return getCommonConfigFieldBuilder().getBuilder();
      }
      public CommonConfigOrBuilder getCommonConfigOrBuilder() {
        if (commonConfigBuilder_ != null) {
          return commonConfigBuilder_.getMessageOrBuilder();
        } else {
          return commonConfig_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CommonConfig, CommonConfig.Builder, CommonConfigOrBuilder> 
          getCommonConfigFieldBuilder() {
        if (commonConfigBuilder_ == null) {
          commonConfigBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CommonConfig, CommonConfig.Builder, CommonConfigOrBuilder>(
                  getCommonConfig(),
                  getParentForChildren(),
                  isClean());
          commonConfig_ = null;
        }
        return commonConfigBuilder_;
      }

      private LongVideoConfig longVideoConfig_ = LongVideoConfig.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          LongVideoConfig, LongVideoConfig.Builder, LongVideoConfigOrBuilder> longVideoConfigBuilder_;
      public boolean hasLongVideoConfig() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public LongVideoConfig getLongVideoConfig() {
        if (longVideoConfigBuilder_ == null) {
          return longVideoConfig_;
        } else {
          return longVideoConfigBuilder_.getMessage();
        }
      }
      public Builder setLongVideoConfig(LongVideoConfig value) {
        if (longVideoConfigBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          longVideoConfig_ = value;
          onChanged();
        } else {
          longVideoConfigBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder setLongVideoConfig(
          LongVideoConfig.Builder builderForValue) {
        if (longVideoConfigBuilder_ == null) {
          longVideoConfig_ = builderForValue.build();
          onChanged();
        } else {
          longVideoConfigBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder mergeLongVideoConfig(LongVideoConfig value) {
        if (longVideoConfigBuilder_ == null) {
          if (((bitField0_ & 0x00000400) == 0x00000400) &&
              longVideoConfig_ != LongVideoConfig.getDefaultInstance()) {
            longVideoConfig_ =
              LongVideoConfig.newBuilder(longVideoConfig_).mergeFrom(value).buildPartial();
          } else {
            longVideoConfig_ = value;
          }
          onChanged();
        } else {
          longVideoConfigBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder clearLongVideoConfig() {
        if (longVideoConfigBuilder_ == null) {
          longVideoConfig_ = LongVideoConfig.getDefaultInstance();
          onChanged();
        } else {
          longVideoConfigBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }
      public LongVideoConfig.Builder getLongVideoConfigBuilder() {
        bitField0_ |= 0x00000400;
        onChanged();
        return getLongVideoConfigFieldBuilder().getBuilder();
      }
      public LongVideoConfigOrBuilder getLongVideoConfigOrBuilder() {
        if (longVideoConfigBuilder_ != null) {
          return longVideoConfigBuilder_.getMessageOrBuilder();
        } else {
          return longVideoConfig_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          LongVideoConfig, LongVideoConfig.Builder, LongVideoConfigOrBuilder> 
          getLongVideoConfigFieldBuilder() {
        if (longVideoConfigBuilder_ == null) {
          longVideoConfigBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              LongVideoConfig, LongVideoConfig.Builder, LongVideoConfigOrBuilder>(
                  getLongVideoConfig(),
                  getParentForChildren(),
                  isClean());
          longVideoConfig_ = null;
        }
        return longVideoConfigBuilder_;
      }

      private ShortVideoConfig shortVideoConfig_ = ShortVideoConfig.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          ShortVideoConfig, ShortVideoConfig.Builder, ShortVideoConfigOrBuilder> shortVideoConfigBuilder_;
      public boolean hasShortVideoConfig() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public ShortVideoConfig getShortVideoConfig() {
        if (shortVideoConfigBuilder_ == null) {
          return shortVideoConfig_;
        } else {
          return shortVideoConfigBuilder_.getMessage();
        }
      }
      public Builder setShortVideoConfig(ShortVideoConfig value) {
        if (shortVideoConfigBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          shortVideoConfig_ = value;
          onChanged();
        } else {
          shortVideoConfigBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder setShortVideoConfig(
          ShortVideoConfig.Builder builderForValue) {
        if (shortVideoConfigBuilder_ == null) {
          shortVideoConfig_ = builderForValue.build();
          onChanged();
        } else {
          shortVideoConfigBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder mergeShortVideoConfig(ShortVideoConfig value) {
        if (shortVideoConfigBuilder_ == null) {
          if (((bitField0_ & 0x00000800) == 0x00000800) &&
              shortVideoConfig_ != ShortVideoConfig.getDefaultInstance()) {
            shortVideoConfig_ =
              ShortVideoConfig.newBuilder(shortVideoConfig_).mergeFrom(value).buildPartial();
          } else {
            shortVideoConfig_ = value;
          }
          onChanged();
        } else {
          shortVideoConfigBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder clearShortVideoConfig() {
        if (shortVideoConfigBuilder_ == null) {
          shortVideoConfig_ = ShortVideoConfig.getDefaultInstance();
          onChanged();
        } else {
          shortVideoConfigBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      public ShortVideoConfig.Builder getShortVideoConfigBuilder() {
        bitField0_ |= 0x00000800;
        onChanged();
        return getShortVideoConfigFieldBuilder().getBuilder();
      }
      public ShortVideoConfigOrBuilder getShortVideoConfigOrBuilder() {
        if (shortVideoConfigBuilder_ != null) {
          return shortVideoConfigBuilder_.getMessageOrBuilder();
        } else {
          return shortVideoConfig_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          ShortVideoConfig, ShortVideoConfig.Builder, ShortVideoConfigOrBuilder> 
          getShortVideoConfigFieldBuilder() {
        if (shortVideoConfigBuilder_ == null) {
          shortVideoConfigBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              ShortVideoConfig, ShortVideoConfig.Builder, ShortVideoConfigOrBuilder>(
                  getShortVideoConfig(),
                  getParentForChildren(),
                  isClean());
          shortVideoConfig_ = null;
        }
        return shortVideoConfigBuilder_;
      }

      private DuanjuConfig duanjuConfig_ = DuanjuConfig.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          DuanjuConfig, DuanjuConfig.Builder, DuanjuConfigOrBuilder> duanjuConfigBuilder_;
      public boolean hasDuanjuConfig() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public DuanjuConfig getDuanjuConfig() {
        if (duanjuConfigBuilder_ == null) {
          return duanjuConfig_;
        } else {
          return duanjuConfigBuilder_.getMessage();
        }
      }
      public Builder setDuanjuConfig(DuanjuConfig value) {
        if (duanjuConfigBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          duanjuConfig_ = value;
          onChanged();
        } else {
          duanjuConfigBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      public Builder setDuanjuConfig(
          DuanjuConfig.Builder builderForValue) {
        if (duanjuConfigBuilder_ == null) {
          duanjuConfig_ = builderForValue.build();
          onChanged();
        } else {
          duanjuConfigBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      public Builder mergeDuanjuConfig(DuanjuConfig value) {
        if (duanjuConfigBuilder_ == null) {
          if (((bitField0_ & 0x00001000) == 0x00001000) &&
              duanjuConfig_ != DuanjuConfig.getDefaultInstance()) {
            duanjuConfig_ =
              DuanjuConfig.newBuilder(duanjuConfig_).mergeFrom(value).buildPartial();
          } else {
            duanjuConfig_ = value;
          }
          onChanged();
        } else {
          duanjuConfigBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      public Builder clearDuanjuConfig() {
        if (duanjuConfigBuilder_ == null) {
          duanjuConfig_ = DuanjuConfig.getDefaultInstance();
          onChanged();
        } else {
          duanjuConfigBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }
      public DuanjuConfig.Builder getDuanjuConfigBuilder() {
        bitField0_ |= 0x00001000;
        onChanged();
        return getDuanjuConfigFieldBuilder().getBuilder();
      }
      public DuanjuConfigOrBuilder getDuanjuConfigOrBuilder() {
        if (duanjuConfigBuilder_ != null) {
          return duanjuConfigBuilder_.getMessageOrBuilder();
        } else {
          return duanjuConfig_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          DuanjuConfig, DuanjuConfig.Builder, DuanjuConfigOrBuilder> 
          getDuanjuConfigFieldBuilder() {
        if (duanjuConfigBuilder_ == null) {
          duanjuConfigBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              DuanjuConfig, DuanjuConfig.Builder, DuanjuConfigOrBuilder>(
                  getDuanjuConfig(),
                  getParentForChildren(),
                  isClean());
          duanjuConfig_ = null;
        }
        return duanjuConfigBuilder_;
      }
    }

    static {
      defaultInstance = new ChannelV2(true);
      defaultInstance.initFields();
    }
  }

  public interface ChannelRedHotOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasChannelUkId();
    java.lang.String getChannelUkId();
    com.google.protobuf.ByteString
        getChannelUkIdBytes();
    boolean hasLastRedHotShowTime();
    java.lang.String getLastRedHotShowTime();
    com.google.protobuf.ByteString
        getLastRedHotShowTimeBytes();
    boolean hasRemove();
    int getRemove();
    boolean hasRedStyle();
    int getRedStyle();
    boolean hasRedTag();
    java.lang.String getRedTag();
    com.google.protobuf.ByteString
        getRedTagBytes();
  }
  public static final class ChannelRedHot extends
      com.google.protobuf.GeneratedMessage implements
      ChannelRedHotOrBuilder {
    private ChannelRedHot(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ChannelRedHot(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final ChannelRedHot defaultInstance;
    public static ChannelRedHot getDefaultInstance() {
      return defaultInstance;
    }

    public ChannelRedHot getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private ChannelRedHot(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              channelUkId_ = bs;
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              lastRedHotShowTime_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              remove_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              redStyle_ = input.readInt32();
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              redTag_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChannelListV2Entity.internal_static_channel_ChannelRedHot_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChannelListV2Entity.internal_static_channel_ChannelRedHot_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ChannelRedHot.class, ChannelRedHot.Builder.class);
    }

    public static com.google.protobuf.Parser<ChannelRedHot> PARSER =
        new com.google.protobuf.AbstractParser<ChannelRedHot>() {
      public ChannelRedHot parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ChannelRedHot(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ChannelRedHot> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int CHANNELUKID_FIELD_NUMBER = 1;
    private java.lang.Object channelUkId_;
    public boolean hasChannelUkId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getChannelUkId() {
      java.lang.Object ref = channelUkId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          channelUkId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getChannelUkIdBytes() {
      java.lang.Object ref = channelUkId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        channelUkId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int LASTREDHOTSHOWTIME_FIELD_NUMBER = 2;
    private java.lang.Object lastRedHotShowTime_;
    public boolean hasLastRedHotShowTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getLastRedHotShowTime() {
      java.lang.Object ref = lastRedHotShowTime_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          lastRedHotShowTime_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getLastRedHotShowTimeBytes() {
      java.lang.Object ref = lastRedHotShowTime_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        lastRedHotShowTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int REMOVE_FIELD_NUMBER = 3;
    private int remove_;
    public boolean hasRemove() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getRemove() {
      return remove_;
    }

    public static final int REDSTYLE_FIELD_NUMBER = 4;
    private int redStyle_;
    public boolean hasRedStyle() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getRedStyle() {
      return redStyle_;
    }

    public static final int REDTAG_FIELD_NUMBER = 5;
    private java.lang.Object redTag_;
    public boolean hasRedTag() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getRedTag() {
      java.lang.Object ref = redTag_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          redTag_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRedTagBytes() {
      java.lang.Object ref = redTag_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        redTag_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      channelUkId_ = "";
      lastRedHotShowTime_ = "";
      remove_ = 0;
      redStyle_ = 0;
      redTag_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getChannelUkIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getLastRedHotShowTimeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, remove_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, redStyle_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getRedTagBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getChannelUkIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getLastRedHotShowTimeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, remove_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, redStyle_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getRedTagBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static ChannelRedHot parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChannelRedHot parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChannelRedHot parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChannelRedHot parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChannelRedHot parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ChannelRedHot parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ChannelRedHot parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ChannelRedHot parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ChannelRedHot parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ChannelRedHot parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ChannelRedHot prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        ChannelRedHotOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChannelListV2Entity.internal_static_channel_ChannelRedHot_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChannelListV2Entity.internal_static_channel_ChannelRedHot_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ChannelRedHot.class, ChannelRedHot.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        channelUkId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        lastRedHotShowTime_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        remove_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        redStyle_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        redTag_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChannelListV2Entity.internal_static_channel_ChannelRedHot_descriptor;
      }

      public ChannelRedHot getDefaultInstanceForType() {
        return ChannelRedHot.getDefaultInstance();
      }

      public ChannelRedHot build() {
        ChannelRedHot result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ChannelRedHot buildPartial() {
        ChannelRedHot result = new ChannelRedHot(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.channelUkId_ = channelUkId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.lastRedHotShowTime_ = lastRedHotShowTime_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.remove_ = remove_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.redStyle_ = redStyle_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.redTag_ = redTag_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ChannelRedHot) {
          return mergeFrom((ChannelRedHot)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ChannelRedHot other) {
        if (other == ChannelRedHot.getDefaultInstance()) return this;
        if (other.hasChannelUkId()) {
          bitField0_ |= 0x00000001;
          channelUkId_ = other.channelUkId_;
          onChanged();
        }
        if (other.hasLastRedHotShowTime()) {
          bitField0_ |= 0x00000002;
          lastRedHotShowTime_ = other.lastRedHotShowTime_;
          onChanged();
        }
        if (other.hasRemove()) {
          setRemove(other.getRemove());
        }
        if (other.hasRedStyle()) {
          setRedStyle(other.getRedStyle());
        }
        if (other.hasRedTag()) {
          bitField0_ |= 0x00000010;
          redTag_ = other.redTag_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ChannelRedHot parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ChannelRedHot) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object channelUkId_ = "";
      public boolean hasChannelUkId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getChannelUkId() {
        java.lang.Object ref = channelUkId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            channelUkId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getChannelUkIdBytes() {
        java.lang.Object ref = channelUkId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          channelUkId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setChannelUkId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        channelUkId_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannelUkId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        channelUkId_ = getDefaultInstance().getChannelUkId();
        onChanged();
        return this;
      }
      public Builder setChannelUkIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        channelUkId_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object lastRedHotShowTime_ = "";
      public boolean hasLastRedHotShowTime() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getLastRedHotShowTime() {
        java.lang.Object ref = lastRedHotShowTime_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            lastRedHotShowTime_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getLastRedHotShowTimeBytes() {
        java.lang.Object ref = lastRedHotShowTime_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          lastRedHotShowTime_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setLastRedHotShowTime(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lastRedHotShowTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearLastRedHotShowTime() {
        bitField0_ = (bitField0_ & ~0x00000002);
        lastRedHotShowTime_ = getDefaultInstance().getLastRedHotShowTime();
        onChanged();
        return this;
      }
      public Builder setLastRedHotShowTimeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        lastRedHotShowTime_ = value;
        onChanged();
        return this;
      }

      private int remove_ ;
      public boolean hasRemove() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getRemove() {
        return remove_;
      }
      public Builder setRemove(int value) {
        bitField0_ |= 0x00000004;
        remove_ = value;
        onChanged();
        return this;
      }
      public Builder clearRemove() {
        bitField0_ = (bitField0_ & ~0x00000004);
        remove_ = 0;
        onChanged();
        return this;
      }

      private int redStyle_ ;
      public boolean hasRedStyle() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getRedStyle() {
        return redStyle_;
      }
      public Builder setRedStyle(int value) {
        bitField0_ |= 0x00000008;
        redStyle_ = value;
        onChanged();
        return this;
      }
      public Builder clearRedStyle() {
        bitField0_ = (bitField0_ & ~0x00000008);
        redStyle_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object redTag_ = "";
      public boolean hasRedTag() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getRedTag() {
        java.lang.Object ref = redTag_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            redTag_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRedTagBytes() {
        java.lang.Object ref = redTag_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          redTag_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setRedTag(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        redTag_ = value;
        onChanged();
        return this;
      }
      public Builder clearRedTag() {
        bitField0_ = (bitField0_ & ~0x00000010);
        redTag_ = getDefaultInstance().getRedTag();
        onChanged();
        return this;
      }
      public Builder setRedTagBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        redTag_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new ChannelRedHot(true);
      defaultInstance.initFields();
    }
  }

  public interface VideoPlayerClickConfigOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasClickType();
    java.lang.String getClickType();
    com.google.protobuf.ByteString
        getClickTypeBytes();
  }
  public static final class VideoPlayerClickConfig extends
      com.google.protobuf.GeneratedMessage implements
      VideoPlayerClickConfigOrBuilder {
    private VideoPlayerClickConfig(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private VideoPlayerClickConfig(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final VideoPlayerClickConfig defaultInstance;
    public static VideoPlayerClickConfig getDefaultInstance() {
      return defaultInstance;
    }

    public VideoPlayerClickConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private VideoPlayerClickConfig(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              clickType_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChannelListV2Entity.internal_static_channel_VideoPlayerClickConfig_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChannelListV2Entity.internal_static_channel_VideoPlayerClickConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VideoPlayerClickConfig.class, VideoPlayerClickConfig.Builder.class);
    }

    public static com.google.protobuf.Parser<VideoPlayerClickConfig> PARSER =
        new com.google.protobuf.AbstractParser<VideoPlayerClickConfig>() {
      public VideoPlayerClickConfig parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new VideoPlayerClickConfig(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<VideoPlayerClickConfig> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int CLICKTYPE_FIELD_NUMBER = 1;
    private java.lang.Object clickType_;
    public boolean hasClickType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getClickType() {
      java.lang.Object ref = clickType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          clickType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getClickTypeBytes() {
      java.lang.Object ref = clickType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        clickType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      clickType_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getClickTypeBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getClickTypeBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static VideoPlayerClickConfig parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoPlayerClickConfig parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoPlayerClickConfig parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VideoPlayerClickConfig parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VideoPlayerClickConfig parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoPlayerClickConfig parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static VideoPlayerClickConfig parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static VideoPlayerClickConfig parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static VideoPlayerClickConfig parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static VideoPlayerClickConfig parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(VideoPlayerClickConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        VideoPlayerClickConfigOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChannelListV2Entity.internal_static_channel_VideoPlayerClickConfig_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChannelListV2Entity.internal_static_channel_VideoPlayerClickConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VideoPlayerClickConfig.class, VideoPlayerClickConfig.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        clickType_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChannelListV2Entity.internal_static_channel_VideoPlayerClickConfig_descriptor;
      }

      public VideoPlayerClickConfig getDefaultInstanceForType() {
        return VideoPlayerClickConfig.getDefaultInstance();
      }

      public VideoPlayerClickConfig build() {
        VideoPlayerClickConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public VideoPlayerClickConfig buildPartial() {
        VideoPlayerClickConfig result = new VideoPlayerClickConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.clickType_ = clickType_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof VideoPlayerClickConfig) {
          return mergeFrom((VideoPlayerClickConfig)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(VideoPlayerClickConfig other) {
        if (other == VideoPlayerClickConfig.getDefaultInstance()) return this;
        if (other.hasClickType()) {
          bitField0_ |= 0x00000001;
          clickType_ = other.clickType_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        VideoPlayerClickConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (VideoPlayerClickConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object clickType_ = "";
      public boolean hasClickType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getClickType() {
        java.lang.Object ref = clickType_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            clickType_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getClickTypeBytes() {
        java.lang.Object ref = clickType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          clickType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setClickType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        clickType_ = value;
        onChanged();
        return this;
      }
      public Builder clearClickType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        clickType_ = getDefaultInstance().getClickType();
        onChanged();
        return this;
      }
      public Builder setClickTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        clickType_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new VideoPlayerClickConfig(true);
      defaultInstance.initFields();
    }
  }

  public interface ChannelListV2OrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    java.util.List<ChannelV2> 
        getChannelsList();
    ChannelV2 getChannels(int index);
    int getChannelsCount();
    java.util.List<? extends ChannelV2OrBuilder> 
        getChannelsOrBuilderList();
    ChannelV2OrBuilder getChannelsOrBuilder(
        int index);
    boolean hasChannelStrategy();
    java.lang.String getChannelStrategy();
    com.google.protobuf.ByteString
        getChannelStrategyBytes();
    boolean hasChannelRedHot();
    ChannelRedHot getChannelRedHot();
    ChannelRedHotOrBuilder getChannelRedHotOrBuilder();
    boolean hasVideoPlayerClickConfig();
    VideoPlayerClickConfig getVideoPlayerClickConfig();
    VideoPlayerClickConfigOrBuilder getVideoPlayerClickConfigOrBuilder();
  }
  public static final class ChannelListV2 extends
      com.google.protobuf.GeneratedMessage implements
      ChannelListV2OrBuilder {
    private ChannelListV2(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ChannelListV2(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final ChannelListV2 defaultInstance;
    public static ChannelListV2 getDefaultInstance() {
      return defaultInstance;
    }

    public ChannelListV2 getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private ChannelListV2(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                channels_ = new java.util.ArrayList<ChannelV2>();
                mutable_bitField0_ |= 0x00000001;
              }
              channels_.add(input.readMessage(ChannelV2.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              channelStrategy_ = bs;
              break;
            }
            case 26: {
              ChannelRedHot.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = channelRedHot_.toBuilder();
              }
              channelRedHot_ = input.readMessage(ChannelRedHot.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(channelRedHot_);
                channelRedHot_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 34: {
              VideoPlayerClickConfig.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = videoPlayerClickConfig_.toBuilder();
              }
              videoPlayerClickConfig_ = input.readMessage(VideoPlayerClickConfig.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(videoPlayerClickConfig_);
                videoPlayerClickConfig_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          channels_ = java.util.Collections.unmodifiableList(channels_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return ChannelListV2Entity.internal_static_channel_ChannelListV2_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ChannelListV2Entity.internal_static_channel_ChannelListV2_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ChannelListV2.class, ChannelListV2.Builder.class);
    }

    public static com.google.protobuf.Parser<ChannelListV2> PARSER =
        new com.google.protobuf.AbstractParser<ChannelListV2>() {
      public ChannelListV2 parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new ChannelListV2(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<ChannelListV2> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int CHANNELS_FIELD_NUMBER = 1;
    private java.util.List<ChannelV2> channels_;
    public java.util.List<ChannelV2> getChannelsList() {
      return channels_;
    }
    public java.util.List<? extends ChannelV2OrBuilder> 
        getChannelsOrBuilderList() {
      return channels_;
    }
    public int getChannelsCount() {
      return channels_.size();
    }
    public ChannelV2 getChannels(int index) {
      return channels_.get(index);
    }
    public ChannelV2OrBuilder getChannelsOrBuilder(
        int index) {
      return channels_.get(index);
    }

    public static final int CHANNELSTRATEGY_FIELD_NUMBER = 2;
    private java.lang.Object channelStrategy_;
    public boolean hasChannelStrategy() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getChannelStrategy() {
      java.lang.Object ref = channelStrategy_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          channelStrategy_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getChannelStrategyBytes() {
      java.lang.Object ref = channelStrategy_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        channelStrategy_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int CHANNELREDHOT_FIELD_NUMBER = 3;
    private ChannelRedHot channelRedHot_;
    public boolean hasChannelRedHot() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public ChannelRedHot getChannelRedHot() {
      return channelRedHot_;
    }
    public ChannelRedHotOrBuilder getChannelRedHotOrBuilder() {
      return channelRedHot_;
    }

    public static final int VIDEOPLAYERCLICKCONFIG_FIELD_NUMBER = 4;
    private VideoPlayerClickConfig videoPlayerClickConfig_;
    public boolean hasVideoPlayerClickConfig() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public VideoPlayerClickConfig getVideoPlayerClickConfig() {
      return videoPlayerClickConfig_;
    }
    public VideoPlayerClickConfigOrBuilder getVideoPlayerClickConfigOrBuilder() {
      return videoPlayerClickConfig_;
    }

    private void initFields() {
      channels_ = java.util.Collections.emptyList();
      channelStrategy_ = "";
      channelRedHot_ = ChannelRedHot.getDefaultInstance();
      videoPlayerClickConfig_ = VideoPlayerClickConfig.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < channels_.size(); i++) {
        output.writeMessage(1, channels_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(2, getChannelStrategyBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, channelRedHot_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(4, videoPlayerClickConfig_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < channels_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, channels_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getChannelStrategyBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, channelRedHot_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, videoPlayerClickConfig_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static ChannelListV2 parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChannelListV2 parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChannelListV2 parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ChannelListV2 parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ChannelListV2 parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ChannelListV2 parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ChannelListV2 parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ChannelListV2 parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ChannelListV2 parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static ChannelListV2 parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ChannelListV2 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        ChannelListV2OrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return ChannelListV2Entity.internal_static_channel_ChannelListV2_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ChannelListV2Entity.internal_static_channel_ChannelListV2_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ChannelListV2.class, ChannelListV2.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getChannelsFieldBuilder();
          getChannelRedHotFieldBuilder();
          getVideoPlayerClickConfigFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        if (channelsBuilder_ == null) {
          channels_ = java.util.Collections.emptyList();
        } else {
          channelsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        channelStrategy_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        if (channelRedHotBuilder_ == null) {
          channelRedHot_ = ChannelRedHot.getDefaultInstance();
        } else {
          channelRedHotBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (videoPlayerClickConfigBuilder_ == null) {
          videoPlayerClickConfig_ = VideoPlayerClickConfig.getDefaultInstance();
        } else {
          videoPlayerClickConfigBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return ChannelListV2Entity.internal_static_channel_ChannelListV2_descriptor;
      }

      public ChannelListV2 getDefaultInstanceForType() {
        return ChannelListV2.getDefaultInstance();
      }

      public ChannelListV2 build() {
        ChannelListV2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ChannelListV2 buildPartial() {
        ChannelListV2 result = new ChannelListV2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (channelsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            channels_ = java.util.Collections.unmodifiableList(channels_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.channels_ = channels_;
        } else {
          result.channels_ = channelsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.channelStrategy_ = channelStrategy_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        if (channelRedHotBuilder_ == null) {
          result.channelRedHot_ = channelRedHot_;
        } else {
          result.channelRedHot_ = channelRedHotBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        if (videoPlayerClickConfigBuilder_ == null) {
          result.videoPlayerClickConfig_ = videoPlayerClickConfig_;
        } else {
          result.videoPlayerClickConfig_ = videoPlayerClickConfigBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof ChannelListV2) {
          return mergeFrom((ChannelListV2)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ChannelListV2 other) {
        if (other == ChannelListV2.getDefaultInstance()) return this;
        if (channelsBuilder_ == null) {
          if (!other.channels_.isEmpty()) {
            if (channels_.isEmpty()) {
              channels_ = other.channels_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureChannelsIsMutable();
              channels_.addAll(other.channels_);
            }
            onChanged();
          }
        } else {
          if (!other.channels_.isEmpty()) {
            if (channelsBuilder_.isEmpty()) {
              channelsBuilder_.dispose();
              channelsBuilder_ = null;
              channels_ = other.channels_;
              bitField0_ = (bitField0_ & ~0x00000001);
              channelsBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getChannelsFieldBuilder() : null;
            } else {
              channelsBuilder_.addAllMessages(other.channels_);
            }
          }
        }
        if (other.hasChannelStrategy()) {
          bitField0_ |= 0x00000002;
          channelStrategy_ = other.channelStrategy_;
          onChanged();
        }
        if (other.hasChannelRedHot()) {
          mergeChannelRedHot(other.getChannelRedHot());
        }
        if (other.hasVideoPlayerClickConfig()) {
          mergeVideoPlayerClickConfig(other.getVideoPlayerClickConfig());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        ChannelListV2 parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (ChannelListV2) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.util.List<ChannelV2> channels_ =
        java.util.Collections.emptyList();
      private void ensureChannelsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          channels_ = new java.util.ArrayList<ChannelV2>(channels_);
          bitField0_ |= 0x00000001;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          ChannelV2, ChannelV2.Builder, ChannelV2OrBuilder> channelsBuilder_;

      public java.util.List<ChannelV2> getChannelsList() {
        if (channelsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(channels_);
        } else {
          return channelsBuilder_.getMessageList();
        }
      }
      public int getChannelsCount() {
        if (channelsBuilder_ == null) {
          return channels_.size();
        } else {
          return channelsBuilder_.getCount();
        }
      }
      public ChannelV2 getChannels(int index) {
        if (channelsBuilder_ == null) {
          return channels_.get(index);
        } else {
          return channelsBuilder_.getMessage(index);
        }
      }
      public Builder setChannels(
          int index, ChannelV2 value) {
        if (channelsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureChannelsIsMutable();
          channels_.set(index, value);
          onChanged();
        } else {
          channelsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setChannels(
          int index, ChannelV2.Builder builderForValue) {
        if (channelsBuilder_ == null) {
          ensureChannelsIsMutable();
          channels_.set(index, builderForValue.build());
          onChanged();
        } else {
          channelsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addChannels(ChannelV2 value) {
        if (channelsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureChannelsIsMutable();
          channels_.add(value);
          onChanged();
        } else {
          channelsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addChannels(
          int index, ChannelV2 value) {
        if (channelsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureChannelsIsMutable();
          channels_.add(index, value);
          onChanged();
        } else {
          channelsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addChannels(
          ChannelV2.Builder builderForValue) {
        if (channelsBuilder_ == null) {
          ensureChannelsIsMutable();
          channels_.add(builderForValue.build());
          onChanged();
        } else {
          channelsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addChannels(
          int index, ChannelV2.Builder builderForValue) {
        if (channelsBuilder_ == null) {
          ensureChannelsIsMutable();
          channels_.add(index, builderForValue.build());
          onChanged();
        } else {
          channelsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllChannels(
          java.lang.Iterable<? extends ChannelV2> values) {
        if (channelsBuilder_ == null) {
          ensureChannelsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, channels_);
          onChanged();
        } else {
          channelsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearChannels() {
        if (channelsBuilder_ == null) {
          channels_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          channelsBuilder_.clear();
        }
        return this;
      }
      public Builder removeChannels(int index) {
        if (channelsBuilder_ == null) {
          ensureChannelsIsMutable();
          channels_.remove(index);
          onChanged();
        } else {
          channelsBuilder_.remove(index);
        }
        return this;
      }
      public ChannelV2.Builder getChannelsBuilder(
          int index) {
        return getChannelsFieldBuilder().getBuilder(index);
      }
      public ChannelV2OrBuilder getChannelsOrBuilder(
          int index) {
        if (channelsBuilder_ == null) {
          return channels_.get(index);  } else {
          return channelsBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends ChannelV2OrBuilder> 
           getChannelsOrBuilderList() {
        if (channelsBuilder_ != null) {
          return channelsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(channels_);
        }
      }
      public ChannelV2.Builder addChannelsBuilder() {
        return getChannelsFieldBuilder().addBuilder(
            ChannelV2.getDefaultInstance());
      }
      public ChannelV2.Builder addChannelsBuilder(
          int index) {
        return getChannelsFieldBuilder().addBuilder(
            index, ChannelV2.getDefaultInstance());
      }
      public java.util.List<ChannelV2.Builder> 
           getChannelsBuilderList() {
        return getChannelsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          ChannelV2, ChannelV2.Builder, ChannelV2OrBuilder> 
          getChannelsFieldBuilder() {
        if (channelsBuilder_ == null) {
          channelsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              ChannelV2, ChannelV2.Builder, ChannelV2OrBuilder>(
                  channels_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          channels_ = null;
        }
        return channelsBuilder_;
      }

      private java.lang.Object channelStrategy_ = "";
      public boolean hasChannelStrategy() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getChannelStrategy() {
        java.lang.Object ref = channelStrategy_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            channelStrategy_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getChannelStrategyBytes() {
        java.lang.Object ref = channelStrategy_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          channelStrategy_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setChannelStrategy(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        channelStrategy_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannelStrategy() {
        bitField0_ = (bitField0_ & ~0x00000002);
        channelStrategy_ = getDefaultInstance().getChannelStrategy();
        onChanged();
        return this;
      }
      public Builder setChannelStrategyBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        channelStrategy_ = value;
        onChanged();
        return this;
      }

      private ChannelRedHot channelRedHot_ = ChannelRedHot.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          ChannelRedHot, ChannelRedHot.Builder, ChannelRedHotOrBuilder> channelRedHotBuilder_;
      public boolean hasChannelRedHot() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public ChannelRedHot getChannelRedHot() {
        if (channelRedHotBuilder_ == null) {
          return channelRedHot_;
        } else {
          return channelRedHotBuilder_.getMessage();
        }
      }
      public Builder setChannelRedHot(ChannelRedHot value) {
        if (channelRedHotBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          channelRedHot_ = value;
          onChanged();
        } else {
          channelRedHotBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setChannelRedHot(
          ChannelRedHot.Builder builderForValue) {
        if (channelRedHotBuilder_ == null) {
          channelRedHot_ = builderForValue.build();
          onChanged();
        } else {
          channelRedHotBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergeChannelRedHot(ChannelRedHot value) {
        if (channelRedHotBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              channelRedHot_ != ChannelRedHot.getDefaultInstance()) {
            channelRedHot_ =
              ChannelRedHot.newBuilder(channelRedHot_).mergeFrom(value).buildPartial();
          } else {
            channelRedHot_ = value;
          }
          onChanged();
        } else {
          channelRedHotBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearChannelRedHot() {
        if (channelRedHotBuilder_ == null) {
          channelRedHot_ = ChannelRedHot.getDefaultInstance();
          onChanged();
        } else {
          channelRedHotBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      public ChannelRedHot.Builder getChannelRedHotBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getChannelRedHotFieldBuilder().getBuilder();
      }
      public ChannelRedHotOrBuilder getChannelRedHotOrBuilder() {
        if (channelRedHotBuilder_ != null) {
          return channelRedHotBuilder_.getMessageOrBuilder();
        } else {
          return channelRedHot_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          ChannelRedHot, ChannelRedHot.Builder, ChannelRedHotOrBuilder> 
          getChannelRedHotFieldBuilder() {
        if (channelRedHotBuilder_ == null) {
          channelRedHotBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              ChannelRedHot, ChannelRedHot.Builder, ChannelRedHotOrBuilder>(
                  getChannelRedHot(),
                  getParentForChildren(),
                  isClean());
          channelRedHot_ = null;
        }
        return channelRedHotBuilder_;
      }

      private VideoPlayerClickConfig videoPlayerClickConfig_ = VideoPlayerClickConfig.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          VideoPlayerClickConfig, VideoPlayerClickConfig.Builder, VideoPlayerClickConfigOrBuilder> videoPlayerClickConfigBuilder_;
      public boolean hasVideoPlayerClickConfig() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public VideoPlayerClickConfig getVideoPlayerClickConfig() {
        if (videoPlayerClickConfigBuilder_ == null) {
          return videoPlayerClickConfig_;
        } else {
          return videoPlayerClickConfigBuilder_.getMessage();
        }
      }
      public Builder setVideoPlayerClickConfig(VideoPlayerClickConfig value) {
        if (videoPlayerClickConfigBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          videoPlayerClickConfig_ = value;
          onChanged();
        } else {
          videoPlayerClickConfigBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder setVideoPlayerClickConfig(
          VideoPlayerClickConfig.Builder builderForValue) {
        if (videoPlayerClickConfigBuilder_ == null) {
          videoPlayerClickConfig_ = builderForValue.build();
          onChanged();
        } else {
          videoPlayerClickConfigBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder mergeVideoPlayerClickConfig(VideoPlayerClickConfig value) {
        if (videoPlayerClickConfigBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008) &&
              videoPlayerClickConfig_ != VideoPlayerClickConfig.getDefaultInstance()) {
            videoPlayerClickConfig_ =
              VideoPlayerClickConfig.newBuilder(videoPlayerClickConfig_).mergeFrom(value).buildPartial();
          } else {
            videoPlayerClickConfig_ = value;
          }
          onChanged();
        } else {
          videoPlayerClickConfigBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder clearVideoPlayerClickConfig() {
        if (videoPlayerClickConfigBuilder_ == null) {
          videoPlayerClickConfig_ = VideoPlayerClickConfig.getDefaultInstance();
          onChanged();
        } else {
          videoPlayerClickConfigBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      public VideoPlayerClickConfig.Builder getVideoPlayerClickConfigBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getVideoPlayerClickConfigFieldBuilder().getBuilder();
      }
      public VideoPlayerClickConfigOrBuilder getVideoPlayerClickConfigOrBuilder() {
        if (videoPlayerClickConfigBuilder_ != null) {
          return videoPlayerClickConfigBuilder_.getMessageOrBuilder();
        } else {
          return videoPlayerClickConfig_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          VideoPlayerClickConfig, VideoPlayerClickConfig.Builder, VideoPlayerClickConfigOrBuilder> 
          getVideoPlayerClickConfigFieldBuilder() {
        if (videoPlayerClickConfigBuilder_ == null) {
          videoPlayerClickConfigBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              VideoPlayerClickConfig, VideoPlayerClickConfig.Builder, VideoPlayerClickConfigOrBuilder>(
                  getVideoPlayerClickConfig(),
                  getParentForChildren(),
                  isClean());
          videoPlayerClickConfig_ = null;
        }
        return videoPlayerClickConfigBuilder_;
      }
    }

    static {
      defaultInstance = new ChannelListV2(true);
      defaultInstance.initFields();
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_channel_PageNavigationEffectData_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_channel_PageNavigationEffectData_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_channel_PageListEffectData_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_channel_PageListEffectData_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_channel_PageBottomTabEffectData_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_channel_PageBottomTabEffectData_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_channel_PageImmersionData_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_channel_PageImmersionData_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_channel_PageOperateInfo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_channel_PageOperateInfo_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_channel_LongVideoConfig_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_channel_LongVideoConfig_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_channel_ShortVideoConfig_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_channel_ShortVideoConfig_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_channel_DuanjuConfig_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_channel_DuanjuConfig_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_channel_CommonConfig_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_channel_CommonConfig_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_channel_ChannelV2_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_channel_ChannelV2_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_channel_ChannelRedHot_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_channel_ChannelRedHot_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_channel_VideoPlayerClickConfig_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_channel_VideoPlayerClickConfig_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_channel_ChannelListV2_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_channel_ChannelListV2_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012)proto/channel/pb_video_channel_list.proto\022\007channel\"\355" +
      "\002\012\030PageNavigationEffectData\022\030\012\020pageEffectSwitch" +
      "\030\001 \001(\005\022\026\012\016textDefaultUrl\030\002 \001(\011" +
      "\022\024\012\014textFocusUrl\030\003 \001(\011\022\036\012\026defaul" +
      "tTabImmersiveUrl\030\004 \001(\011\022\032\012\022blackNavigateImage" +
      "\030\005 \001(\011\022!\012\031blackNavigateImmerseImage\030\006 " +
      "\001(\011\022\037\012\027blackNavigateFocusImage\030\007 \001(\011" +
      "\022\032\012\022immersiveBackColor\030\010 \001(\011\022\021\012\011" +
      "iconColor\030\011 \001(\010\022\025\012\015focusTabColor\030\012 " +
      "\001(\011\022\027\012\017defaultTabColor\030\013 \001(\011\022\026" +
      "\012\016underlineColor\030\014 \001(\011\022\022\012\012headFigUrl" +
      "\030\015 \001(\011\"\250\002\012\022PageListEffectData\022\030\012" +
      "\020pageEffectSwitch\030\001 \001(\005\022\031\012\021pageListBackCo" +
      "lor\030\002 \001(\011\022\031\012\021pageListIconColor\030\003 \001(" +
      "\010\022\030\012\020moduleTitleColor\030\004 \001(\011\022\031\012" +
      "\021programTitleColor\030\005 \001(\011\022\034\012\024programSubTit" +
      "leColor\030\006 \001(\011\022\033\012\023cardBackgroundColor\030\007" +
      " \001(\011\022\031\012\021cardFallbackColor\030\010 \001(\011\022" +
      "\026\012\016adKeyNoteColor\030\011 \001(\011\022\037\012\027adButton" +
      "BackgroundColor\030\012 \001(\011\"g\012\027PageBottomTabEffectData" +
      "\022\030\012\020pageEffectSwitch\030\001 \001(\005\022\030\012\020pa" +
      "geTabBackColor\030\002 \001(\011\022\030\012\020pageTabIconColor\030" +
      "\003 \001(\010\"'\012\021PageImmersionData\022\022\012\012headFigUrl" +
      "\030\001 \001(\011\"\224\001\012\017PageOperateInfo\022\014\012\004t" +
      "ype\030\001 \001(\011\022\016\012\006dpLink\030\002 \001(\011\022" +
      "\015\012\005title\030\003 \001(\011\022\015\012\005image\030\004 " +
      "\001(\011\022\021\012\011darkImage\030\005 \001(\011\022\016\012\006" +
      "iconId\030\006 \001(\005\022\014\012\004tips\030\007 \001(\011\022" +
      "\024\012\014verticalIcon\030\010 \001(\011\"\303\003\012\017LongVide" +
      "oConfig\022\026\012\016pageEffectType\030\001 \001(\005\022C\012\030" +
      "pageNavigationEffectData\030\002 \001(\0132!.channel.PageNavigationE" +
      "ffectData\0227\012\022pageListEffectData\030\003 \001(\0132\033.chan" +
      "nel.PageListEffectData\022A\012\027pageBottomTabEffectData\030\004 " +
      "\001(\0132 .channel.PageBottomTabEffectData\022\037\012\027secondFlo" +
      "orPageDeepLink\030\005 \001(\011\022\034\012\024secondFloorPageTitle" +
      "\030\006 \001(\011\0222\012\020pageOperateInfos\030\007 \003(\0132" +
      "\030.channel.PageOperateInfo\022\030\012\020pageEffectSwitch\030\010" +
      " \001(\005\0225\012\021pageImmersionData\030\011 \001(\0132\032.chan" +
      "nel.PageImmersionData\022\023\012\013channelCode\030\012 \001(\011\"" +
      "\210\003\012\020ShortVideoConfig\022\014\012\004type\030\001 \001(" +
      "\011\022\016\012\006source\030\002 \001(\011\022\025\012\015colorful" +
      "Theme\030\003 \001(\010\022\026\012\016themeStartTime\030\004 \001(" +
      "\003\022\024\012\014themeEndTime\030\005 \001(\003\022\015\012\005va" +
      "lue\030\006 \001(\011\022\020\012\010autoPlay\030\007 \001(\011\022" +
      "\025\012\015channelDoodle\030\010 \001(\005\022\030\012\020doodleReg" +
      "ularImg\030\011 \001(\011\022\031\012\021doodleSelectedImg\030\012 " +
      "\001(\011\022\034\012\024darkDoodleRegularImg\030\013 \001(\011\022" +
      "\035\012\025darkDoodleSelectedImg\030\014 \001(\011\022\027\012\017d" +
      "oodleStartTime\030\015 \001(\003\022\025\012\015doodleEndTime\030" +
      "\016 \001(\003\022\027\012\017detailPageStyle\030\017 \001(\005\022" +
      "\013\012\003ext\030\020 \001(\011\022\021\012\011pageStyle\030\021 " +
      "\001(\005\"\204\003\012\014DuanjuConfig\022\014\012\004type\030\001 " +
      "\001(\011\022\016\012\006source\030\002 \001(\011\022\025\012\015col" +
      "orfulTheme\030\003 \001(\010\022\026\012\016themeStartTime\030\004 " +
      "\001(\003\022\024\012\014themeEndTime\030\005 \001(\003\022\015\012" +
      "\005value\030\006 \001(\011\022\020\012\010autoPlay\030\007 \001(" +
      "\011\022\025\012\015channelDoodle\030\010 \001(\005\022\030\012\020d" +
      "oodleRegularImg\030\011 \001(\011\022\031\012\021doodleSelectedImg" +
      "\030\012 \001(\011\022\034\012\024darkDoodleRegularImg\030\013 \001(" +
      "\011\022\035\012\025darkDoodleSelectedImg\030\014 \001(\011\022\027" +
      "\012\017doodleStartTime\030\015 \001(\003\022\025\012\015doodleEndTi" +
      "me\030\016 \001(\003\022\027\012\017detailPageStyle\030\017 \001(" +
      "\005\022\013\012\003ext\030\020 \001(\011\022\021\012\011pageStyle" +
      "\030\021 \001(\005\"m\012\014CommonConfig\022\032\012\022immersiveBa" +
      "ckColor\030\001 \001(\011\022\025\012\015focusTabColor\030\002 \001(" +
      "\011\022\027\012\017defaultTabColor\030\003 \001(\011\022\021\012" +
      "\011iconColor\030\004 \001(\010\"\364\002\012\011ChannelV2\022\017" +
      "\012\007channel\030\001 \001(\011\022\027\012\017channelConfigId\030" +
      "\002 \001(\011\022\014\012\004name\030\003 \001(\011\022\023\012\013" +
      "channelType\030\004 \001(\005\022\021\012\011isDefault\030\005 \001(" +
      "\005\022\020\012\010homePage\030\006 \001(\005\022\020\012\010linkTy" +
      "pe\030\007 \001(\005\022\021\012\011linkValue\030\010 \001(\011\022" +
      "\016\012\006pageId\030\011 \001(\011\022+\012\014commonConfig\030" +
      "\012 \001(\0132\025.channel.CommonConfig\0221\012\017longVideoConfig" +
      "\030\013 \001(\0132\030.channel.LongVideoConfig\0223\012\020shortVid" +
      "eoConfig\030\014 \001(\0132\031.channel.ShortVideoConfig\022+\012" +
      "\014duanjuConfig\030\015 \001(\0132\025.channel.DuanjuConfig\"r\012" +
      "\015ChannelRedHot\022\023\012\013channelUkId\030\001 \001(\011\022" +
      "\032\012\022lastRedHotShowTime\030\002 \001(\011\022\016\012\006remo" +
      "ve\030\003 \001(\005\022\020\012\010redStyle\030\004 \001(\005\022" +
      "\016\012\006redTag\030\005 \001(\011\"+\012\026VideoPlayerClickConfi" +
      "g\022\021\012\011clickType\030\001 \001(\011\"\276\001\012\015Channe" +
      "lListV2\022$\012\010channels\030\001 \003(\0132\022.channel.ChannelV" +
      "2\022\027\012\017channelStrategy\030\002 \001(\011\022-\012\015chann" +
      "elRedHot\030\003 \001(\0132\026.channel.ChannelRedHot\022?\012\026vi" +
      "deoPlayerClickConfig\030\004 \001(\0132\037.channel.VideoPlayerClick" +
      "ConfigB2\012\033com.heytap.video.pb.channelB\023ChannelListV2Entity"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
    internal_static_channel_PageNavigationEffectData_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_channel_PageNavigationEffectData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_channel_PageNavigationEffectData_descriptor,
        new java.lang.String[] { "PageEffectSwitch", "TextDefaultUrl", "TextFocusUrl", "DefaultTabImmersiveUrl", "BlackNavigateImage", "BlackNavigateImmerseImage", "BlackNavigateFocusImage", "ImmersiveBackColor", "IconColor", "FocusTabColor", "DefaultTabColor", "UnderlineColor", "HeadFigUrl", });
    internal_static_channel_PageListEffectData_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_channel_PageListEffectData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_channel_PageListEffectData_descriptor,
        new java.lang.String[] { "PageEffectSwitch", "PageListBackColor", "PageListIconColor", "ModuleTitleColor", "ProgramTitleColor", "ProgramSubTitleColor", "CardBackgroundColor", "CardFallbackColor", "AdKeyNoteColor", "AdButtonBackgroundColor", });
    internal_static_channel_PageBottomTabEffectData_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_channel_PageBottomTabEffectData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_channel_PageBottomTabEffectData_descriptor,
        new java.lang.String[] { "PageEffectSwitch", "PageTabBackColor", "PageTabIconColor", });
    internal_static_channel_PageImmersionData_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_channel_PageImmersionData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_channel_PageImmersionData_descriptor,
        new java.lang.String[] { "HeadFigUrl", });
    internal_static_channel_PageOperateInfo_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_channel_PageOperateInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_channel_PageOperateInfo_descriptor,
        new java.lang.String[] { "Type", "DpLink", "Title", "Image", "DarkImage", "IconId", "Tips", "VerticalIcon", });
    internal_static_channel_LongVideoConfig_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_channel_LongVideoConfig_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_channel_LongVideoConfig_descriptor,
        new java.lang.String[] { "PageEffectType", "PageNavigationEffectData", "PageListEffectData", "PageBottomTabEffectData", "SecondFloorPageDeepLink", "SecondFloorPageTitle", "PageOperateInfos", "PageEffectSwitch", "PageImmersionData", "ChannelCode", });
    internal_static_channel_ShortVideoConfig_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_channel_ShortVideoConfig_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_channel_ShortVideoConfig_descriptor,
        new java.lang.String[] { "Type", "Source", "ColorfulTheme", "ThemeStartTime", "ThemeEndTime", "Value", "AutoPlay", "ChannelDoodle", "DoodleRegularImg", "DoodleSelectedImg", "DarkDoodleRegularImg", "DarkDoodleSelectedImg", "DoodleStartTime", "DoodleEndTime", "DetailPageStyle", "Ext", "PageStyle", });
    internal_static_channel_DuanjuConfig_descriptor =
      getDescriptor().getMessageTypes().get(7);
    internal_static_channel_DuanjuConfig_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_channel_DuanjuConfig_descriptor,
        new java.lang.String[] { "Type", "Source", "ColorfulTheme", "ThemeStartTime", "ThemeEndTime", "Value", "AutoPlay", "ChannelDoodle", "DoodleRegularImg", "DoodleSelectedImg", "DarkDoodleRegularImg", "DarkDoodleSelectedImg", "DoodleStartTime", "DoodleEndTime", "DetailPageStyle", "Ext", "PageStyle", });
    internal_static_channel_CommonConfig_descriptor =
      getDescriptor().getMessageTypes().get(8);
    internal_static_channel_CommonConfig_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_channel_CommonConfig_descriptor,
        new java.lang.String[] { "ImmersiveBackColor", "FocusTabColor", "DefaultTabColor", "IconColor", });
    internal_static_channel_ChannelV2_descriptor =
      getDescriptor().getMessageTypes().get(9);
    internal_static_channel_ChannelV2_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_channel_ChannelV2_descriptor,
        new java.lang.String[] { "Channel", "ChannelConfigId", "Name", "ChannelType", "IsDefault", "HomePage", "LinkType", "LinkValue", "PageId", "CommonConfig", "LongVideoConfig", "ShortVideoConfig", "DuanjuConfig", });
    internal_static_channel_ChannelRedHot_descriptor =
      getDescriptor().getMessageTypes().get(10);
    internal_static_channel_ChannelRedHot_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_channel_ChannelRedHot_descriptor,
        new java.lang.String[] { "ChannelUkId", "LastRedHotShowTime", "Remove", "RedStyle", "RedTag", });
    internal_static_channel_VideoPlayerClickConfig_descriptor =
      getDescriptor().getMessageTypes().get(11);
    internal_static_channel_VideoPlayerClickConfig_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_channel_VideoPlayerClickConfig_descriptor,
        new java.lang.String[] { "ClickType", });
    internal_static_channel_ChannelListV2_descriptor =
      getDescriptor().getMessageTypes().get(12);
    internal_static_channel_ChannelListV2_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_channel_ChannelListV2_descriptor,
        new java.lang.String[] { "Channels", "ChannelStrategy", "ChannelRedHot", "VideoPlayerClickConfig", });
  }
}
