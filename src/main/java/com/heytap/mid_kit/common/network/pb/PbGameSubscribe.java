package com.heytap.mid_kit.common.network.pb;

// Protocol buffer classes for pb_game_subscribe.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbGameSubscribe.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those the callers read (AppInfo as in proto/common/pb_app_info.proto); other numbers are in the order listed.
public final class PbGameSubscribe {
  private PbGameSubscribe() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface AppInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasAppId();
    long getAppId();
    boolean hasAppName();
    java.lang.String getAppName();
    com.google.protobuf.ByteString getAppNameBytes();
    boolean hasPkgName();
    java.lang.String getPkgName();
    com.google.protobuf.ByteString getPkgNameBytes();
    boolean hasSize();
    long getSize();
    boolean hasGrade();
    int getGrade();
    boolean hasPrivacyJump();
    java.lang.String getPrivacyJump();
    com.google.protobuf.ByteString getPrivacyJumpBytes();
    boolean hasPermissionJump();
    java.lang.String getPermissionJump();
    com.google.protobuf.ByteString getPermissionJumpBytes();
    boolean hasVersionName();
    java.lang.String getVersionName();
    com.google.protobuf.ByteString getVersionNameBytes();
    boolean hasDeveloper();
    java.lang.String getDeveloper();
    com.google.protobuf.ByteString getDeveloperBytes();
    boolean hasPkgPermiss();
    java.lang.String getPkgPermiss();
    com.google.protobuf.ByteString getPkgPermissBytes();
    boolean hasIconUrl();
    java.lang.String getIconUrl();
    com.google.protobuf.ByteString getIconUrlBytes();
    boolean hasStatus();
    int getStatus();
    boolean hasShortDesc();
    java.lang.String getShortDesc();
    com.google.protobuf.ByteString getShortDescBytes();
    boolean hasDesc();
    java.lang.String getDesc();
    com.google.protobuf.ByteString getDescBytes();
    boolean hasBookStatus();
    int getBookStatus();
    boolean hasToken();
    java.lang.String getToken();
    com.google.protobuf.ByteString getTokenBytes();
    boolean hasAppDescUrl();
    java.lang.String getAppDescUrl();
    com.google.protobuf.ByteString getAppDescUrlBytes();
  }
  public static final class AppInfo extends com.google.protobuf.GeneratedMessage implements AppInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final AppInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private long appId_;
    private java.lang.Object appName_;
    private java.lang.Object pkgName_;
    private long size_;
    private int grade_;
    private java.lang.Object privacyJump_;
    private java.lang.Object permissionJump_;
    private java.lang.Object versionName_;
    private java.lang.Object developer_;
    private java.lang.Object pkgPermiss_;
    private java.lang.Object iconUrl_;
    private int status_;
    private java.lang.Object shortDesc_;
    private java.lang.Object desc_;
    private int bookStatus_;
    private java.lang.Object token_;
    private java.lang.Object appDescUrl_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int APP_ID_FIELD_NUMBER = 1;
    public static final int APP_NAME_FIELD_NUMBER = 2;
    public static final int PKG_NAME_FIELD_NUMBER = 3;
    public static final int SIZE_FIELD_NUMBER = 4;
    public static final int GRADE_FIELD_NUMBER = 5;
    public static final int PRIVACY_JUMP_FIELD_NUMBER = 6;
    public static final int PERMISSION_JUMP_FIELD_NUMBER = 7;
    public static final int VERSION_NAME_FIELD_NUMBER = 8;
    public static final int DEVELOPER_FIELD_NUMBER = 9;
    public static final int PKG_PERMISS_FIELD_NUMBER = 10;
    public static final int ICON_URL_FIELD_NUMBER = 11;
    public static final int STATUS_FIELD_NUMBER = 12;
    public static final int SHORT_DESC_FIELD_NUMBER = 13;
    public static final int DESC_FIELD_NUMBER = 14;
    public static final int BOOK_STATUS_FIELD_NUMBER = 15;
    public static final int TOKEN_FIELD_NUMBER = 16;
    public static final int APP_DESC_URL_FIELD_NUMBER = 17;

    private AppInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private AppInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static AppInfo getDefaultInstance() {
      return defaultInstance;
    }

    public AppInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private AppInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              appId_ = input.readInt64();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              appName_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              pkgName_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              size_ = input.readInt64();
              break;
            }
            case 40: {
              bitField0_ |= 0x10L;
              grade_ = input.readInt32();
              break;
            }
            case 50: {
              bitField0_ |= 0x20L;
              privacyJump_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x40L;
              permissionJump_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x80L;
              versionName_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x100L;
              developer_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x200L;
              pkgPermiss_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x400L;
              iconUrl_ = input.readBytes();
              break;
            }
            case 96: {
              bitField0_ |= 0x800L;
              status_ = input.readInt32();
              break;
            }
            case 106: {
              bitField0_ |= 0x1000L;
              shortDesc_ = input.readBytes();
              break;
            }
            case 114: {
              bitField0_ |= 0x2000L;
              desc_ = input.readBytes();
              break;
            }
            case 120: {
              bitField0_ |= 0x4000L;
              bookStatus_ = input.readInt32();
              break;
            }
            case 130: {
              bitField0_ |= 0x8000L;
              token_ = input.readBytes();
              break;
            }
            case 138: {
              bitField0_ |= 0x10000L;
              appDescUrl_ = input.readBytes();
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
      return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AppInfo.class, AppInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<AppInfo> PARSER = new com.google.protobuf.AbstractParser<AppInfo>() {
      public AppInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new AppInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<AppInfo> getParserForType() {
      return PARSER;
    }

    public boolean hasAppId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public long getAppId() {
      return appId_;
    }
    public boolean hasAppName() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getAppName() {
      java.lang.Object ref = appName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        appName_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAppNameBytes() {
      java.lang.Object ref = appName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        appName_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPkgName() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getPkgName() {
      java.lang.Object ref = pkgName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        pkgName_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPkgNameBytes() {
      java.lang.Object ref = pkgName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        pkgName_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasSize() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public long getSize() {
      return size_;
    }
    public boolean hasGrade() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public int getGrade() {
      return grade_;
    }
    public boolean hasPrivacyJump() {
      return ((bitField0_ & 0x20L) == 0x20L);
    }
    public java.lang.String getPrivacyJump() {
      java.lang.Object ref = privacyJump_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        privacyJump_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPrivacyJumpBytes() {
      java.lang.Object ref = privacyJump_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        privacyJump_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPermissionJump() {
      return ((bitField0_ & 0x40L) == 0x40L);
    }
    public java.lang.String getPermissionJump() {
      java.lang.Object ref = permissionJump_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        permissionJump_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPermissionJumpBytes() {
      java.lang.Object ref = permissionJump_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        permissionJump_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasVersionName() {
      return ((bitField0_ & 0x80L) == 0x80L);
    }
    public java.lang.String getVersionName() {
      java.lang.Object ref = versionName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        versionName_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getVersionNameBytes() {
      java.lang.Object ref = versionName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        versionName_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDeveloper() {
      return ((bitField0_ & 0x100L) == 0x100L);
    }
    public java.lang.String getDeveloper() {
      java.lang.Object ref = developer_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        developer_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDeveloperBytes() {
      java.lang.Object ref = developer_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        developer_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasPkgPermiss() {
      return ((bitField0_ & 0x200L) == 0x200L);
    }
    public java.lang.String getPkgPermiss() {
      java.lang.Object ref = pkgPermiss_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        pkgPermiss_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getPkgPermissBytes() {
      java.lang.Object ref = pkgPermiss_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        pkgPermiss_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasIconUrl() {
      return ((bitField0_ & 0x400L) == 0x400L);
    }
    public java.lang.String getIconUrl() {
      java.lang.Object ref = iconUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        iconUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getIconUrlBytes() {
      java.lang.Object ref = iconUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        iconUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasStatus() {
      return ((bitField0_ & 0x800L) == 0x800L);
    }
    public int getStatus() {
      return status_;
    }
    public boolean hasShortDesc() {
      return ((bitField0_ & 0x1000L) == 0x1000L);
    }
    public java.lang.String getShortDesc() {
      java.lang.Object ref = shortDesc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        shortDesc_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getShortDescBytes() {
      java.lang.Object ref = shortDesc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        shortDesc_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasDesc() {
      return ((bitField0_ & 0x2000L) == 0x2000L);
    }
    public java.lang.String getDesc() {
      java.lang.Object ref = desc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        desc_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getDescBytes() {
      java.lang.Object ref = desc_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        desc_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasBookStatus() {
      return ((bitField0_ & 0x4000L) == 0x4000L);
    }
    public int getBookStatus() {
      return bookStatus_;
    }
    public boolean hasToken() {
      return ((bitField0_ & 0x8000L) == 0x8000L);
    }
    public java.lang.String getToken() {
      java.lang.Object ref = token_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        token_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTokenBytes() {
      java.lang.Object ref = token_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        token_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasAppDescUrl() {
      return ((bitField0_ & 0x10000L) == 0x10000L);
    }
    public java.lang.String getAppDescUrl() {
      java.lang.Object ref = appDescUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        appDescUrl_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getAppDescUrlBytes() {
      java.lang.Object ref = appDescUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        appDescUrl_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      appId_ = 0L;
      appName_ = "";
      pkgName_ = "";
      size_ = 0L;
      grade_ = 0;
      privacyJump_ = "";
      permissionJump_ = "";
      versionName_ = "";
      developer_ = "";
      pkgPermiss_ = "";
      iconUrl_ = "";
      status_ = 0;
      shortDesc_ = "";
      desc_ = "";
      bookStatus_ = 0;
      token_ = "";
      appDescUrl_ = "";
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
        output.writeInt64(1, appId_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getAppNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getPkgNameBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt64(4, size_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeInt32(5, grade_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        output.writeBytes(6, getPrivacyJumpBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        output.writeBytes(7, getPermissionJumpBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        output.writeBytes(8, getVersionNameBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        output.writeBytes(9, getDeveloperBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        output.writeBytes(10, getPkgPermissBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        output.writeBytes(11, getIconUrlBytes());
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        output.writeInt32(12, status_);
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        output.writeBytes(13, getShortDescBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        output.writeBytes(14, getDescBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        output.writeInt32(15, bookStatus_);
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        output.writeBytes(16, getTokenBytes());
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        output.writeBytes(17, getAppDescUrlBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, appId_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getAppNameBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getPkgNameBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, size_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(5, grade_);
      }
      if (((bitField0_ & 0x20L) == 0x20L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getPrivacyJumpBytes());
      }
      if (((bitField0_ & 0x40L) == 0x40L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getPermissionJumpBytes());
      }
      if (((bitField0_ & 0x80L) == 0x80L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, getVersionNameBytes());
      }
      if (((bitField0_ & 0x100L) == 0x100L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getDeveloperBytes());
      }
      if (((bitField0_ & 0x200L) == 0x200L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getPkgPermissBytes());
      }
      if (((bitField0_ & 0x400L) == 0x400L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(11, getIconUrlBytes());
      }
      if (((bitField0_ & 0x800L) == 0x800L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(12, status_);
      }
      if (((bitField0_ & 0x1000L) == 0x1000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(13, getShortDescBytes());
      }
      if (((bitField0_ & 0x2000L) == 0x2000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(14, getDescBytes());
      }
      if (((bitField0_ & 0x4000L) == 0x4000L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(15, bookStatus_);
      }
      if (((bitField0_ & 0x8000L) == 0x8000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(16, getTokenBytes());
      }
      if (((bitField0_ & 0x10000L) == 0x10000L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(17, getAppDescUrlBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static AppInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AppInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AppInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AppInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AppInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AppInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(AppInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements AppInfoOrBuilder {
      private long bitField0_;
      private long appId_;
      private java.lang.Object appName_ = "";
      private java.lang.Object pkgName_ = "";
      private long size_;
      private int grade_;
      private java.lang.Object privacyJump_ = "";
      private java.lang.Object permissionJump_ = "";
      private java.lang.Object versionName_ = "";
      private java.lang.Object developer_ = "";
      private java.lang.Object pkgPermiss_ = "";
      private java.lang.Object iconUrl_ = "";
      private int status_;
      private java.lang.Object shortDesc_ = "";
      private java.lang.Object desc_ = "";
      private int bookStatus_;
      private java.lang.Object token_ = "";
      private java.lang.Object appDescUrl_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AppInfo.class, AppInfo.Builder.class);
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
        appId_ = 0L;
        appName_ = "";
        pkgName_ = "";
        size_ = 0L;
        grade_ = 0;
        privacyJump_ = "";
        permissionJump_ = "";
        versionName_ = "";
        developer_ = "";
        pkgPermiss_ = "";
        iconUrl_ = "";
        status_ = 0;
        shortDesc_ = "";
        desc_ = "";
        bookStatus_ = 0;
        token_ = "";
        appDescUrl_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_descriptor;
      }
      public AppInfo getDefaultInstanceForType() {
        return AppInfo.getDefaultInstance();
      }
      public AppInfo build() {
        AppInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public AppInfo buildPartial() {
        AppInfo result = new AppInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.appName_ = appName_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.pkgName_ = pkgName_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.size_ = size_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.grade_ = grade_;
        if (((from_bitField0_ & 0x20L) == 0x20L)) {
          to_bitField0_ |= 0x20L;
        }
        result.privacyJump_ = privacyJump_;
        if (((from_bitField0_ & 0x40L) == 0x40L)) {
          to_bitField0_ |= 0x40L;
        }
        result.permissionJump_ = permissionJump_;
        if (((from_bitField0_ & 0x80L) == 0x80L)) {
          to_bitField0_ |= 0x80L;
        }
        result.versionName_ = versionName_;
        if (((from_bitField0_ & 0x100L) == 0x100L)) {
          to_bitField0_ |= 0x100L;
        }
        result.developer_ = developer_;
        if (((from_bitField0_ & 0x200L) == 0x200L)) {
          to_bitField0_ |= 0x200L;
        }
        result.pkgPermiss_ = pkgPermiss_;
        if (((from_bitField0_ & 0x400L) == 0x400L)) {
          to_bitField0_ |= 0x400L;
        }
        result.iconUrl_ = iconUrl_;
        if (((from_bitField0_ & 0x800L) == 0x800L)) {
          to_bitField0_ |= 0x800L;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x1000L) == 0x1000L)) {
          to_bitField0_ |= 0x1000L;
        }
        result.shortDesc_ = shortDesc_;
        if (((from_bitField0_ & 0x2000L) == 0x2000L)) {
          to_bitField0_ |= 0x2000L;
        }
        result.desc_ = desc_;
        if (((from_bitField0_ & 0x4000L) == 0x4000L)) {
          to_bitField0_ |= 0x4000L;
        }
        result.bookStatus_ = bookStatus_;
        if (((from_bitField0_ & 0x8000L) == 0x8000L)) {
          to_bitField0_ |= 0x8000L;
        }
        result.token_ = token_;
        if (((from_bitField0_ & 0x10000L) == 0x10000L)) {
          to_bitField0_ |= 0x10000L;
        }
        result.appDescUrl_ = appDescUrl_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof AppInfo) {
          return mergeFrom((AppInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(AppInfo other) {
        if (other == AppInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasAppId()) {
          setAppId(other.getAppId());
        }
        if (other.hasAppName()) {
          bitField0_ |= 0x2L;
          appName_ = other.appName_;
          onChanged();
        }
        if (other.hasPkgName()) {
          bitField0_ |= 0x4L;
          pkgName_ = other.pkgName_;
          onChanged();
        }
        if (other.hasSize()) {
          setSize(other.getSize());
        }
        if (other.hasGrade()) {
          setGrade(other.getGrade());
        }
        if (other.hasPrivacyJump()) {
          bitField0_ |= 0x20L;
          privacyJump_ = other.privacyJump_;
          onChanged();
        }
        if (other.hasPermissionJump()) {
          bitField0_ |= 0x40L;
          permissionJump_ = other.permissionJump_;
          onChanged();
        }
        if (other.hasVersionName()) {
          bitField0_ |= 0x80L;
          versionName_ = other.versionName_;
          onChanged();
        }
        if (other.hasDeveloper()) {
          bitField0_ |= 0x100L;
          developer_ = other.developer_;
          onChanged();
        }
        if (other.hasPkgPermiss()) {
          bitField0_ |= 0x200L;
          pkgPermiss_ = other.pkgPermiss_;
          onChanged();
        }
        if (other.hasIconUrl()) {
          bitField0_ |= 0x400L;
          iconUrl_ = other.iconUrl_;
          onChanged();
        }
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasShortDesc()) {
          bitField0_ |= 0x1000L;
          shortDesc_ = other.shortDesc_;
          onChanged();
        }
        if (other.hasDesc()) {
          bitField0_ |= 0x2000L;
          desc_ = other.desc_;
          onChanged();
        }
        if (other.hasBookStatus()) {
          setBookStatus(other.getBookStatus());
        }
        if (other.hasToken()) {
          bitField0_ |= 0x8000L;
          token_ = other.token_;
          onChanged();
        }
        if (other.hasAppDescUrl()) {
          bitField0_ |= 0x10000L;
          appDescUrl_ = other.appDescUrl_;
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
        AppInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (AppInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasAppId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public long getAppId() {
        return appId_;
      }
      public Builder setAppId(long value) {
        bitField0_ |= 0x1L;
        appId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x1L);
        appId_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasAppName() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getAppName() {
        java.lang.Object ref = appName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          appName_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAppNameBytes() {
        java.lang.Object ref = appName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          appName_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAppName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        appName_ = value;
        onChanged();
        return this;
      }
      public Builder setAppNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        appName_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppName() {
        bitField0_ = (bitField0_ & ~0x2L);
        appName_ = getDefaultInstance().getAppName();
        onChanged();
        return this;
      }
      public boolean hasPkgName() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getPkgName() {
        java.lang.Object ref = pkgName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          pkgName_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPkgNameBytes() {
        java.lang.Object ref = pkgName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          pkgName_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPkgName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        pkgName_ = value;
        onChanged();
        return this;
      }
      public Builder setPkgNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        pkgName_ = value;
        onChanged();
        return this;
      }
      public Builder clearPkgName() {
        bitField0_ = (bitField0_ & ~0x4L);
        pkgName_ = getDefaultInstance().getPkgName();
        onChanged();
        return this;
      }
      public boolean hasSize() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public long getSize() {
        return size_;
      }
      public Builder setSize(long value) {
        bitField0_ |= 0x8L;
        size_ = value;
        onChanged();
        return this;
      }
      public Builder clearSize() {
        bitField0_ = (bitField0_ & ~0x8L);
        size_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasGrade() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public int getGrade() {
        return grade_;
      }
      public Builder setGrade(int value) {
        bitField0_ |= 0x10L;
        grade_ = value;
        onChanged();
        return this;
      }
      public Builder clearGrade() {
        bitField0_ = (bitField0_ & ~0x10L);
        grade_ = 0;
        onChanged();
        return this;
      }
      public boolean hasPrivacyJump() {
        return ((bitField0_ & 0x20L) == 0x20L);
      }
      public java.lang.String getPrivacyJump() {
        java.lang.Object ref = privacyJump_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          privacyJump_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPrivacyJumpBytes() {
        java.lang.Object ref = privacyJump_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          privacyJump_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPrivacyJump(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        privacyJump_ = value;
        onChanged();
        return this;
      }
      public Builder setPrivacyJumpBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x20L;
        privacyJump_ = value;
        onChanged();
        return this;
      }
      public Builder clearPrivacyJump() {
        bitField0_ = (bitField0_ & ~0x20L);
        privacyJump_ = getDefaultInstance().getPrivacyJump();
        onChanged();
        return this;
      }
      public boolean hasPermissionJump() {
        return ((bitField0_ & 0x40L) == 0x40L);
      }
      public java.lang.String getPermissionJump() {
        java.lang.Object ref = permissionJump_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          permissionJump_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPermissionJumpBytes() {
        java.lang.Object ref = permissionJump_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          permissionJump_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPermissionJump(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        permissionJump_ = value;
        onChanged();
        return this;
      }
      public Builder setPermissionJumpBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x40L;
        permissionJump_ = value;
        onChanged();
        return this;
      }
      public Builder clearPermissionJump() {
        bitField0_ = (bitField0_ & ~0x40L);
        permissionJump_ = getDefaultInstance().getPermissionJump();
        onChanged();
        return this;
      }
      public boolean hasVersionName() {
        return ((bitField0_ & 0x80L) == 0x80L);
      }
      public java.lang.String getVersionName() {
        java.lang.Object ref = versionName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          versionName_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getVersionNameBytes() {
        java.lang.Object ref = versionName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          versionName_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setVersionName(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        versionName_ = value;
        onChanged();
        return this;
      }
      public Builder setVersionNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x80L;
        versionName_ = value;
        onChanged();
        return this;
      }
      public Builder clearVersionName() {
        bitField0_ = (bitField0_ & ~0x80L);
        versionName_ = getDefaultInstance().getVersionName();
        onChanged();
        return this;
      }
      public boolean hasDeveloper() {
        return ((bitField0_ & 0x100L) == 0x100L);
      }
      public java.lang.String getDeveloper() {
        java.lang.Object ref = developer_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          developer_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDeveloperBytes() {
        java.lang.Object ref = developer_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          developer_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDeveloper(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        developer_ = value;
        onChanged();
        return this;
      }
      public Builder setDeveloperBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x100L;
        developer_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeveloper() {
        bitField0_ = (bitField0_ & ~0x100L);
        developer_ = getDefaultInstance().getDeveloper();
        onChanged();
        return this;
      }
      public boolean hasPkgPermiss() {
        return ((bitField0_ & 0x200L) == 0x200L);
      }
      public java.lang.String getPkgPermiss() {
        java.lang.Object ref = pkgPermiss_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          pkgPermiss_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getPkgPermissBytes() {
        java.lang.Object ref = pkgPermiss_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          pkgPermiss_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setPkgPermiss(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        pkgPermiss_ = value;
        onChanged();
        return this;
      }
      public Builder setPkgPermissBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x200L;
        pkgPermiss_ = value;
        onChanged();
        return this;
      }
      public Builder clearPkgPermiss() {
        bitField0_ = (bitField0_ & ~0x200L);
        pkgPermiss_ = getDefaultInstance().getPkgPermiss();
        onChanged();
        return this;
      }
      public boolean hasIconUrl() {
        return ((bitField0_ & 0x400L) == 0x400L);
      }
      public java.lang.String getIconUrl() {
        java.lang.Object ref = iconUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          iconUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getIconUrlBytes() {
        java.lang.Object ref = iconUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          iconUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setIconUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400L;
        iconUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setIconUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x400L;
        iconUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearIconUrl() {
        bitField0_ = (bitField0_ & ~0x400L);
        iconUrl_ = getDefaultInstance().getIconUrl();
        onChanged();
        return this;
      }
      public boolean hasStatus() {
        return ((bitField0_ & 0x800L) == 0x800L);
      }
      public int getStatus() {
        return status_;
      }
      public Builder setStatus(int value) {
        bitField0_ |= 0x800L;
        status_ = value;
        onChanged();
        return this;
      }
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x800L);
        status_ = 0;
        onChanged();
        return this;
      }
      public boolean hasShortDesc() {
        return ((bitField0_ & 0x1000L) == 0x1000L);
      }
      public java.lang.String getShortDesc() {
        java.lang.Object ref = shortDesc_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          shortDesc_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getShortDescBytes() {
        java.lang.Object ref = shortDesc_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          shortDesc_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setShortDesc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        shortDesc_ = value;
        onChanged();
        return this;
      }
      public Builder setShortDescBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1000L;
        shortDesc_ = value;
        onChanged();
        return this;
      }
      public Builder clearShortDesc() {
        bitField0_ = (bitField0_ & ~0x1000L);
        shortDesc_ = getDefaultInstance().getShortDesc();
        onChanged();
        return this;
      }
      public boolean hasDesc() {
        return ((bitField0_ & 0x2000L) == 0x2000L);
      }
      public java.lang.String getDesc() {
        java.lang.Object ref = desc_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          desc_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getDescBytes() {
        java.lang.Object ref = desc_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          desc_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setDesc(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder setDescBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2000L;
        desc_ = value;
        onChanged();
        return this;
      }
      public Builder clearDesc() {
        bitField0_ = (bitField0_ & ~0x2000L);
        desc_ = getDefaultInstance().getDesc();
        onChanged();
        return this;
      }
      public boolean hasBookStatus() {
        return ((bitField0_ & 0x4000L) == 0x4000L);
      }
      public int getBookStatus() {
        return bookStatus_;
      }
      public Builder setBookStatus(int value) {
        bitField0_ |= 0x4000L;
        bookStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearBookStatus() {
        bitField0_ = (bitField0_ & ~0x4000L);
        bookStatus_ = 0;
        onChanged();
        return this;
      }
      public boolean hasToken() {
        return ((bitField0_ & 0x8000L) == 0x8000L);
      }
      public java.lang.String getToken() {
        java.lang.Object ref = token_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          token_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTokenBytes() {
        java.lang.Object ref = token_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          token_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setToken(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000L;
        token_ = value;
        onChanged();
        return this;
      }
      public Builder setTokenBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x8000L;
        token_ = value;
        onChanged();
        return this;
      }
      public Builder clearToken() {
        bitField0_ = (bitField0_ & ~0x8000L);
        token_ = getDefaultInstance().getToken();
        onChanged();
        return this;
      }
      public boolean hasAppDescUrl() {
        return ((bitField0_ & 0x10000L) == 0x10000L);
      }
      public java.lang.String getAppDescUrl() {
        java.lang.Object ref = appDescUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          appDescUrl_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getAppDescUrlBytes() {
        java.lang.Object ref = appDescUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          appDescUrl_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setAppDescUrl(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000L;
        appDescUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setAppDescUrlBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10000L;
        appDescUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppDescUrl() {
        bitField0_ = (bitField0_ & ~0x10000L);
        appDescUrl_ = getDefaultInstance().getAppDescUrl();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new AppInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface GameInfoListOrBuilder extends com.google.protobuf.MessageOrBuilder {
    java.util.List<AppInfo> getListList();
    int getListCount();
    AppInfo getList(int index);
    java.util.List<? extends AppInfoOrBuilder> getListOrBuilderList();
    AppInfoOrBuilder getListOrBuilder(int index);
  }
  public static final class GameInfoList extends com.google.protobuf.GeneratedMessage implements GameInfoListOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final GameInfoList defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.util.List<AppInfo> list_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int LIST_FIELD_NUMBER = 1;

    private GameInfoList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private GameInfoList(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static GameInfoList getDefaultInstance() {
      return defaultInstance;
    }

    public GameInfoList getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private GameInfoList(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                list_ = new java.util.ArrayList<AppInfo>();
                mutable_bitField0_ |= 0x1L;
              }
              list_.add(input.readMessage(AppInfo.PARSER, extensionRegistry));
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
          list_ = java.util.Collections.unmodifiableList(list_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameInfoList_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameInfoList_fieldAccessorTable.ensureFieldAccessorsInitialized(GameInfoList.class, GameInfoList.Builder.class);
    }

    public static com.google.protobuf.Parser<GameInfoList> PARSER = new com.google.protobuf.AbstractParser<GameInfoList>() {
      public GameInfoList parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new GameInfoList(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GameInfoList> getParserForType() {
      return PARSER;
    }

    public java.util.List<AppInfo> getListList() {
      return list_;
    }
    public java.util.List<? extends AppInfoOrBuilder> getListOrBuilderList() {
      return list_;
    }
    public int getListCount() {
      return list_.size();
    }
    public AppInfo getList(int index) {
      return list_.get(index);
    }
    public AppInfoOrBuilder getListOrBuilder(int index) {
      return list_.get(index);
    }

    private void initFields() {
      list_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < list_.size(); i++) {
        output.writeMessage(1, list_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      for (int i = 0; i < list_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, list_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static GameInfoList parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GameInfoList parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GameInfoList parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GameInfoList parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GameInfoList parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GameInfoList parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static GameInfoList parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GameInfoList parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static GameInfoList parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static GameInfoList parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(GameInfoList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements GameInfoListOrBuilder {
      private long bitField0_;
      private java.util.List<AppInfo> list_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameInfoList_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameInfoList_fieldAccessorTable.ensureFieldAccessorsInitialized(GameInfoList.class, GameInfoList.Builder.class);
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
        list_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameInfoList_descriptor;
      }
      public GameInfoList getDefaultInstanceForType() {
        return GameInfoList.getDefaultInstance();
      }
      public GameInfoList build() {
        GameInfoList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public GameInfoList buildPartial() {
        GameInfoList result = new GameInfoList(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((bitField0_ & 0x1L) == 0x1L)) {
          list_ = java.util.Collections.unmodifiableList(list_);
          bitField0_ = (bitField0_ & ~0x1L);
        }
        result.list_ = list_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof GameInfoList) {
          return mergeFrom((GameInfoList) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(GameInfoList other) {
        if (other == GameInfoList.getDefaultInstance()) {
          return this;
        }
        if (!other.list_.isEmpty()) {
          ensureListIsMutable();
          list_.addAll(other.list_);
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
        GameInfoList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (GameInfoList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private void ensureListIsMutable() {
        if (!((bitField0_ & 0x1L) == 0x1L)) {
          list_ = new java.util.ArrayList<AppInfo>(list_);
          bitField0_ |= 0x1L;
        }
      }
      public java.util.List<AppInfo> getListList() {
        return java.util.Collections.unmodifiableList(list_);
      }
      public int getListCount() {
        return list_.size();
      }
      public AppInfo getList(int index) {
        return list_.get(index);
      }
      public java.util.List<? extends AppInfoOrBuilder> getListOrBuilderList() {
        return java.util.Collections.unmodifiableList(list_);
      }
      public AppInfoOrBuilder getListOrBuilder(int index) {
        return list_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public AppInfo.Builder getListBuilder(int index) {
        return list_.get(index).toBuilder();
      }
      public AppInfo.Builder addListBuilder() {
        return AppInfo.newBuilder();
      }
      public Builder setList(int index, AppInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureListIsMutable();
        list_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addList(AppInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureListIsMutable();
        list_.add(value);
        onChanged();
        return this;
      }
      public Builder addList(AppInfo.Builder builderForValue) {
        return addList(builderForValue.build());
      }
      public Builder addAllList(java.lang.Iterable<? extends AppInfo> values) {
        ensureListIsMutable();
        for (AppInfo value : values) {
          list_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearList() {
        list_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x1L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new GameInfoList(true);
      defaultInstance.initFields();
    }
  }

  public interface GameBookResultOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasAppId();
    long getAppId();
    boolean hasStatus();
    int getStatus();
  }
  public static final class GameBookResult extends com.google.protobuf.GeneratedMessage implements GameBookResultOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final GameBookResult defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private long appId_;
    private int status_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int APP_ID_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 2;

    private GameBookResult(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private GameBookResult(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static GameBookResult getDefaultInstance() {
      return defaultInstance;
    }

    public GameBookResult getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private GameBookResult(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              appId_ = input.readInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x2L;
              status_ = input.readInt32();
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
      return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameBookResult_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameBookResult_fieldAccessorTable.ensureFieldAccessorsInitialized(GameBookResult.class, GameBookResult.Builder.class);
    }

    public static com.google.protobuf.Parser<GameBookResult> PARSER = new com.google.protobuf.AbstractParser<GameBookResult>() {
      public GameBookResult parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new GameBookResult(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GameBookResult> getParserForType() {
      return PARSER;
    }

    public boolean hasAppId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public long getAppId() {
      return appId_;
    }
    public boolean hasStatus() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public int getStatus() {
      return status_;
    }

    private void initFields() {
      appId_ = 0L;
      status_ = 0;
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
        output.writeInt64(1, appId_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeInt32(2, status_);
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
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, appId_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, status_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static GameBookResult parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GameBookResult parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GameBookResult parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GameBookResult parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GameBookResult parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GameBookResult parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static GameBookResult parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GameBookResult parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static GameBookResult parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static GameBookResult parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(GameBookResult prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements GameBookResultOrBuilder {
      private long bitField0_;
      private long appId_;
      private int status_;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameBookResult_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameBookResult_fieldAccessorTable.ensureFieldAccessorsInitialized(GameBookResult.class, GameBookResult.Builder.class);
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
        appId_ = 0L;
        status_ = 0;
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameBookResult_descriptor;
      }
      public GameBookResult getDefaultInstanceForType() {
        return GameBookResult.getDefaultInstance();
      }
      public GameBookResult build() {
        GameBookResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public GameBookResult buildPartial() {
        GameBookResult result = new GameBookResult(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.status_ = status_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof GameBookResult) {
          return mergeFrom((GameBookResult) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(GameBookResult other) {
        if (other == GameBookResult.getDefaultInstance()) {
          return this;
        }
        if (other.hasAppId()) {
          setAppId(other.getAppId());
        }
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      public final boolean isInitialized() {
        return true;
      }
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        GameBookResult parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (GameBookResult) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasAppId() {
        return ((bitField0_ & 0x1L) == 0x1L);
      }
      public long getAppId() {
        return appId_;
      }
      public Builder setAppId(long value) {
        bitField0_ |= 0x1L;
        appId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x1L);
        appId_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasStatus() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public int getStatus() {
        return status_;
      }
      public Builder setStatus(int value) {
        bitField0_ |= 0x2L;
        status_ = value;
        onChanged();
        return this;
      }
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x2L);
        status_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new GameBookResult(true);
      defaultInstance.initFields();
    }
  }

  public interface GameBookResultListOrBuilder extends com.google.protobuf.MessageOrBuilder {
    java.util.List<GameBookResult> getGameBookResultsList();
    int getGameBookResultsCount();
    GameBookResult getGameBookResults(int index);
    java.util.List<? extends GameBookResultOrBuilder> getGameBookResultsOrBuilderList();
    GameBookResultOrBuilder getGameBookResultsOrBuilder(int index);
  }
  public static final class GameBookResultList extends com.google.protobuf.GeneratedMessage implements GameBookResultListOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final GameBookResultList defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.util.List<GameBookResult> gameBookResults_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int GAME_BOOK_RESULTS_FIELD_NUMBER = 1;

    private GameBookResultList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private GameBookResultList(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static GameBookResultList getDefaultInstance() {
      return defaultInstance;
    }

    public GameBookResultList getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private GameBookResultList(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                gameBookResults_ = new java.util.ArrayList<GameBookResult>();
                mutable_bitField0_ |= 0x1L;
              }
              gameBookResults_.add(input.readMessage(GameBookResult.PARSER, extensionRegistry));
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
          gameBookResults_ = java.util.Collections.unmodifiableList(gameBookResults_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameBookResultList_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameBookResultList_fieldAccessorTable.ensureFieldAccessorsInitialized(GameBookResultList.class, GameBookResultList.Builder.class);
    }

    public static com.google.protobuf.Parser<GameBookResultList> PARSER = new com.google.protobuf.AbstractParser<GameBookResultList>() {
      public GameBookResultList parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new GameBookResultList(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<GameBookResultList> getParserForType() {
      return PARSER;
    }

    public java.util.List<GameBookResult> getGameBookResultsList() {
      return gameBookResults_;
    }
    public java.util.List<? extends GameBookResultOrBuilder> getGameBookResultsOrBuilderList() {
      return gameBookResults_;
    }
    public int getGameBookResultsCount() {
      return gameBookResults_.size();
    }
    public GameBookResult getGameBookResults(int index) {
      return gameBookResults_.get(index);
    }
    public GameBookResultOrBuilder getGameBookResultsOrBuilder(int index) {
      return gameBookResults_.get(index);
    }

    private void initFields() {
      gameBookResults_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < gameBookResults_.size(); i++) {
        output.writeMessage(1, gameBookResults_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      for (int i = 0; i < gameBookResults_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, gameBookResults_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static GameBookResultList parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GameBookResultList parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GameBookResultList parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static GameBookResultList parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GameBookResultList parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GameBookResultList parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static GameBookResultList parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static GameBookResultList parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static GameBookResultList parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static GameBookResultList parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(GameBookResultList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements GameBookResultListOrBuilder {
      private long bitField0_;
      private java.util.List<GameBookResult> gameBookResults_ = java.util.Collections.emptyList();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameBookResultList_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameBookResultList_fieldAccessorTable.ensureFieldAccessorsInitialized(GameBookResultList.class, GameBookResultList.Builder.class);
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
        gameBookResults_ = java.util.Collections.emptyList();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbGameSubscribe.internal_static_com_heytap_mid_kit_common_network_pb_GameBookResultList_descriptor;
      }
      public GameBookResultList getDefaultInstanceForType() {
        return GameBookResultList.getDefaultInstance();
      }
      public GameBookResultList build() {
        GameBookResultList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public GameBookResultList buildPartial() {
        GameBookResultList result = new GameBookResultList(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((bitField0_ & 0x1L) == 0x1L)) {
          gameBookResults_ = java.util.Collections.unmodifiableList(gameBookResults_);
          bitField0_ = (bitField0_ & ~0x1L);
        }
        result.gameBookResults_ = gameBookResults_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof GameBookResultList) {
          return mergeFrom((GameBookResultList) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(GameBookResultList other) {
        if (other == GameBookResultList.getDefaultInstance()) {
          return this;
        }
        if (!other.gameBookResults_.isEmpty()) {
          ensureGameBookResultsIsMutable();
          gameBookResults_.addAll(other.gameBookResults_);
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
        GameBookResultList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (GameBookResultList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private void ensureGameBookResultsIsMutable() {
        if (!((bitField0_ & 0x1L) == 0x1L)) {
          gameBookResults_ = new java.util.ArrayList<GameBookResult>(gameBookResults_);
          bitField0_ |= 0x1L;
        }
      }
      public java.util.List<GameBookResult> getGameBookResultsList() {
        return java.util.Collections.unmodifiableList(gameBookResults_);
      }
      public int getGameBookResultsCount() {
        return gameBookResults_.size();
      }
      public GameBookResult getGameBookResults(int index) {
        return gameBookResults_.get(index);
      }
      public java.util.List<? extends GameBookResultOrBuilder> getGameBookResultsOrBuilderList() {
        return java.util.Collections.unmodifiableList(gameBookResults_);
      }
      public GameBookResultOrBuilder getGameBookResultsOrBuilder(int index) {
        return gameBookResults_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public GameBookResult.Builder getGameBookResultsBuilder(int index) {
        return gameBookResults_.get(index).toBuilder();
      }
      public GameBookResult.Builder addGameBookResultsBuilder() {
        return GameBookResult.newBuilder();
      }
      public Builder setGameBookResults(int index, GameBookResult value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGameBookResultsIsMutable();
        gameBookResults_.set(index, value);
        onChanged();
        return this;
      }
      public Builder addGameBookResults(GameBookResult value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGameBookResultsIsMutable();
        gameBookResults_.add(value);
        onChanged();
        return this;
      }
      public Builder addGameBookResults(GameBookResult.Builder builderForValue) {
        return addGameBookResults(builderForValue.build());
      }
      public Builder addAllGameBookResults(java.lang.Iterable<? extends GameBookResult> values) {
        ensureGameBookResultsIsMutable();
        for (GameBookResult value : values) {
          gameBookResults_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearGameBookResults() {
        gameBookResults_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x1L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new GameBookResultList(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_GameInfoList_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_GameInfoList_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_GameBookResult_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_GameBookResult_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_GameBookResultList_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_GameBookResultList_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\027pb_game_subscribe.proto\022$com.heytap.mid_kit.commo" +
      "n.network.pb\"\271\002\012\007AppInfo\022\015\012\005appId\030" +
      "\001 \001(\003\022\017\012\007appName\030\002 \001(\011\022\017" +
      "\012\007pkgName\030\003 \001(\011\022\014\012\004size\030\004" +
      " \001(\003\022\015\012\005grade\030\005 \001(\005\022\023\012" +
      "\013privacyJump\030\006 \001(\011\022\026\012\016permissionJ" +
      "ump\030\007 \001(\011\022\023\012\013versionName\030\010 \001" +
      "(\011\022\021\012\011developer\030\011 \001(\011\022\022\012" +
      "\012pkgPermiss\030\012 \001(\011\022\017\012\007iconUrl\030\013" +
      " \001(\011\022\016\012\006status\030\014 \001(\005\022\021\012" +
      "\011shortDesc\030\015 \001(\011\022\014\012\004desc\030\016 " +
      "\001(\011\022\022\012\012bookStatus\030\017 \001(\005\022\015" +
      "\012\005token\030\020 \001(\011\022\022\012\012appDescUrl\030" +
      "\021 \001(\011\"K\012\014GameInfoList\022;\012\004list\030\001" +
      " \003(\0132-.com.heytap.mid_kit.common.network.pb.AppInfo\"/" +
      "\012\016GameBookResult\022\015\012\005appId\030\001 \001(\003" +
      "\022\016\012\006status\030\002 \001(\005\"c\012\022GameBookR" +
      "esultList\022M\012\017gameBookResults\030\001 \003(\01324.co" +
      "m.heytap.mid_kit.common.network.pb.GameBookResult"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_AppInfo_descriptor,
                new java.lang.String[] { "AppId", "AppName", "PkgName", "Size", "Grade", "PrivacyJump", "PermissionJump", "VersionName", "Developer", "PkgPermiss", "IconUrl", "Status", "ShortDesc", "Desc", "BookStatus", "Token", "AppDescUrl" });
            internal_static_com_heytap_mid_kit_common_network_pb_GameInfoList_descriptor = getDescriptor().getMessageTypes().get(1);
            internal_static_com_heytap_mid_kit_common_network_pb_GameInfoList_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_GameInfoList_descriptor,
                new java.lang.String[] { "List" });
            internal_static_com_heytap_mid_kit_common_network_pb_GameBookResult_descriptor = getDescriptor().getMessageTypes().get(2);
            internal_static_com_heytap_mid_kit_common_network_pb_GameBookResult_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_GameBookResult_descriptor,
                new java.lang.String[] { "AppId", "Status" });
            internal_static_com_heytap_mid_kit_common_network_pb_GameBookResultList_descriptor = getDescriptor().getMessageTypes().get(3);
            internal_static_com_heytap_mid_kit_common_network_pb_GameBookResultList_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_GameBookResultList_descriptor,
                new java.lang.String[] { "GameBookResults" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {  }, assigner);
  }
}
