package com.heytap.common.ad.pbbean;

// Protocol buffer classes for pb_app_download_info.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbAppDownloadInfo.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those the callers read (DownloadTokenRepo), typed as the callers store them; numbers are in the order listed.
public final class PbAppDownloadInfo {
  private PbAppDownloadInfo() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface AppTokenInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasPkgName();
    java.lang.String getPkgName();
    com.google.protobuf.ByteString getPkgNameBytes();
    boolean hasToken();
    java.lang.String getToken();
    com.google.protobuf.ByteString getTokenBytes();
  }
  public static final class AppTokenInfo extends com.google.protobuf.GeneratedMessage implements AppTokenInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final AppTokenInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.lang.Object pkgName_;
    private java.lang.Object token_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int PKG_NAME_FIELD_NUMBER = 1;
    public static final int TOKEN_FIELD_NUMBER = 2;

    private AppTokenInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private AppTokenInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static AppTokenInfo getDefaultInstance() {
      return defaultInstance;
    }

    public AppTokenInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private AppTokenInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              pkgName_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              token_ = input.readBytes();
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
      return PbAppDownloadInfo.internal_static_com_heytap_common_ad_pbbean_AppTokenInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbAppDownloadInfo.internal_static_com_heytap_common_ad_pbbean_AppTokenInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AppTokenInfo.class, AppTokenInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<AppTokenInfo> PARSER = new com.google.protobuf.AbstractParser<AppTokenInfo>() {
      public AppTokenInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new AppTokenInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<AppTokenInfo> getParserForType() {
      return PARSER;
    }

    public boolean hasPkgName() {
      return ((bitField0_ & 0x1L) == 0x1L);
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
    public boolean hasToken() {
      return ((bitField0_ & 0x2L) == 0x2L);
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

    private void initFields() {
      pkgName_ = "";
      token_ = "";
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
        output.writeBytes(1, getPkgNameBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getTokenBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getPkgNameBytes());
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getTokenBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static AppTokenInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppTokenInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppTokenInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppTokenInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppTokenInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AppTokenInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AppTokenInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AppTokenInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AppTokenInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AppTokenInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(AppTokenInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements AppTokenInfoOrBuilder {
      private long bitField0_;
      private java.lang.Object pkgName_ = "";
      private java.lang.Object token_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbAppDownloadInfo.internal_static_com_heytap_common_ad_pbbean_AppTokenInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbAppDownloadInfo.internal_static_com_heytap_common_ad_pbbean_AppTokenInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AppTokenInfo.class, AppTokenInfo.Builder.class);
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
        pkgName_ = "";
        token_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbAppDownloadInfo.internal_static_com_heytap_common_ad_pbbean_AppTokenInfo_descriptor;
      }
      public AppTokenInfo getDefaultInstanceForType() {
        return AppTokenInfo.getDefaultInstance();
      }
      public AppTokenInfo build() {
        AppTokenInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public AppTokenInfo buildPartial() {
        AppTokenInfo result = new AppTokenInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.pkgName_ = pkgName_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.token_ = token_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof AppTokenInfo) {
          return mergeFrom((AppTokenInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(AppTokenInfo other) {
        if (other == AppTokenInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasPkgName()) {
          bitField0_ |= 0x1L;
          pkgName_ = other.pkgName_;
          onChanged();
        }
        if (other.hasToken()) {
          bitField0_ |= 0x2L;
          token_ = other.token_;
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
        AppTokenInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (AppTokenInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasPkgName() {
        return ((bitField0_ & 0x1L) == 0x1L);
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
        bitField0_ |= 0x1L;
        pkgName_ = value;
        onChanged();
        return this;
      }
      public Builder setPkgNameBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x1L;
        pkgName_ = value;
        onChanged();
        return this;
      }
      public Builder clearPkgName() {
        bitField0_ = (bitField0_ & ~0x1L);
        pkgName_ = getDefaultInstance().getPkgName();
        onChanged();
        return this;
      }
      public boolean hasToken() {
        return ((bitField0_ & 0x2L) == 0x2L);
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
        bitField0_ |= 0x2L;
        token_ = value;
        onChanged();
        return this;
      }
      public Builder setTokenBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        token_ = value;
        onChanged();
        return this;
      }
      public Builder clearToken() {
        bitField0_ = (bitField0_ & ~0x2L);
        token_ = getDefaultInstance().getToken();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new AppTokenInfo(true);
      defaultInstance.initFields();
    }
  }

  public interface AppDownloadInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    java.util.List<AppTokenInfo> getInfoList();
    int getInfoCount();
    AppTokenInfo getInfo(int index);
    java.util.List<? extends AppTokenInfoOrBuilder> getInfoOrBuilderList();
    AppTokenInfoOrBuilder getInfoOrBuilder(int index);
  }
  public static final class AppDownloadInfo extends com.google.protobuf.GeneratedMessage implements AppDownloadInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final AppDownloadInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private java.util.List<AppTokenInfo> info_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int INFO_FIELD_NUMBER = 1;

    private AppDownloadInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private AppDownloadInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static AppDownloadInfo getDefaultInstance() {
      return defaultInstance;
    }

    public AppDownloadInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private AppDownloadInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
                info_ = new java.util.ArrayList<AppTokenInfo>();
                mutable_bitField0_ |= 0x1L;
              }
              info_.add(input.readMessage(AppTokenInfo.PARSER, extensionRegistry));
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
          info_ = java.util.Collections.unmodifiableList(info_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return PbAppDownloadInfo.internal_static_com_heytap_common_ad_pbbean_AppDownloadInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbAppDownloadInfo.internal_static_com_heytap_common_ad_pbbean_AppDownloadInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AppDownloadInfo.class, AppDownloadInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<AppDownloadInfo> PARSER = new com.google.protobuf.AbstractParser<AppDownloadInfo>() {
      public AppDownloadInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new AppDownloadInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<AppDownloadInfo> getParserForType() {
      return PARSER;
    }

    public java.util.List<AppTokenInfo> getInfoList() {
      return info_;
    }
    public java.util.List<? extends AppTokenInfoOrBuilder> getInfoOrBuilderList() {
      return info_;
    }
    public int getInfoCount() {
      return info_.size();
    }
    public AppTokenInfo getInfo(int index) {
      return info_.get(index);
    }
    public AppTokenInfoOrBuilder getInfoOrBuilder(int index) {
      return info_.get(index);
    }

    private void initFields() {
      info_ = java.util.Collections.emptyList();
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
      for (int i = 0; i < info_.size(); i++) {
        output.writeMessage(1, info_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      for (int i = 0; i < info_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, info_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static AppDownloadInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppDownloadInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppDownloadInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AppDownloadInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AppDownloadInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AppDownloadInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AppDownloadInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static AppDownloadInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static AppDownloadInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static AppDownloadInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(AppDownloadInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements AppDownloadInfoOrBuilder {
      private long bitField0_;
      private java.util.List<AppTokenInfo> info_ = java.util.Collections.emptyList();
      private java.util.Map<java.lang.Integer, AppTokenInfo.Builder> infoBuilders_ = new java.util.HashMap<java.lang.Integer, AppTokenInfo.Builder>();

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbAppDownloadInfo.internal_static_com_heytap_common_ad_pbbean_AppDownloadInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbAppDownloadInfo.internal_static_com_heytap_common_ad_pbbean_AppDownloadInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(AppDownloadInfo.class, AppDownloadInfo.Builder.class);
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
        info_ = java.util.Collections.emptyList();
        infoBuilders_.clear();
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbAppDownloadInfo.internal_static_com_heytap_common_ad_pbbean_AppDownloadInfo_descriptor;
      }
      public AppDownloadInfo getDefaultInstanceForType() {
        return AppDownloadInfo.getDefaultInstance();
      }
      public AppDownloadInfo build() {
        AppDownloadInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public AppDownloadInfo buildPartial() {
        flushInfoBuilders();
        AppDownloadInfo result = new AppDownloadInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((bitField0_ & 0x1L) == 0x1L)) {
          info_ = java.util.Collections.unmodifiableList(info_);
          bitField0_ = (bitField0_ & ~0x1L);
        }
        result.info_ = info_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof AppDownloadInfo) {
          return mergeFrom((AppDownloadInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(AppDownloadInfo other) {
        if (other == AppDownloadInfo.getDefaultInstance()) {
          return this;
        }
        if (!other.info_.isEmpty()) {
          ensureInfoIsMutable();
          info_.addAll(other.info_);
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
        AppDownloadInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (AppDownloadInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private void ensureInfoIsMutable() {
        if (!((bitField0_ & 0x1L) == 0x1L)) {
          info_ = new java.util.ArrayList<AppTokenInfo>(info_);
          bitField0_ |= 0x1L;
        }
      }
      private void flushInfoBuilders() {
        for (java.util.Map.Entry<java.lang.Integer, AppTokenInfo.Builder> entry : infoBuilders_.entrySet()) {
          ensureInfoIsMutable();
          info_.set(entry.getKey(), entry.getValue().buildPartial());
        }
      }
      public java.util.List<AppTokenInfo> getInfoList() {
        flushInfoBuilders();
        return java.util.Collections.unmodifiableList(info_);
      }
      public int getInfoCount() {
        return info_.size();
      }
      public AppTokenInfo getInfo(int index) {
        flushInfoBuilders();
        return info_.get(index);
      }
      public java.util.List<? extends AppTokenInfoOrBuilder> getInfoOrBuilderList() {
        flushInfoBuilders();
        return java.util.Collections.unmodifiableList(info_);
      }
      public AppTokenInfoOrBuilder getInfoOrBuilder(int index) {
        flushInfoBuilders();
        return info_.get(index);
      }
      /** A builder seeded from the element; build it and set it back to change the element. */
      public AppTokenInfo.Builder getInfoBuilder(int index) {
        flushInfoBuilders();
        return info_.get(index).toBuilder();
      }
      public AppTokenInfo.Builder addInfoBuilder() {
        AppTokenInfo.Builder builder = AppTokenInfo.newBuilder();
        addInfo(AppTokenInfo.getDefaultInstance());
        infoBuilders_.put(info_.size() - 1, builder);
        return builder;
      }
      public Builder setInfo(int index, AppTokenInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureInfoIsMutable();
        info_.set(index, value);
        infoBuilders_.remove(index);
        onChanged();
        return this;
      }
      public Builder addInfo(AppTokenInfo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureInfoIsMutable();
        info_.add(value);
        onChanged();
        return this;
      }
      public Builder addInfo(AppTokenInfo.Builder builderForValue) {
        return addInfo(builderForValue.build());
      }
      public Builder addAllInfo(java.lang.Iterable<? extends AppTokenInfo> values) {
        ensureInfoIsMutable();
        for (AppTokenInfo value : values) {
          info_.add(value);
        }
        onChanged();
        return this;
      }
      public Builder clearInfo() {
        info_ = java.util.Collections.emptyList();
        infoBuilders_.clear();
        bitField0_ = (bitField0_ & ~0x1L);
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new AppDownloadInfo(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_common_ad_pbbean_AppTokenInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_common_ad_pbbean_AppTokenInfo_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_common_ad_pbbean_AppDownloadInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_common_ad_pbbean_AppDownloadInfo_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\032pb_app_download_info.proto\022\033com.heytap.common." +
      "ad.pbbean\".\012\014AppTokenInfo\022\017\012\007pkgName\030\001" +
      " \001(\011\022\015\012\005token\030\002 \001(\011\"J\012\017" +
      "AppDownloadInfo\0227\012\004info\030\001 \003(\0132).com.hey" +
      "tap.common.ad.pbbean.AppTokenInfo"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_common_ad_pbbean_AppTokenInfo_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_common_ad_pbbean_AppTokenInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_common_ad_pbbean_AppTokenInfo_descriptor,
                new java.lang.String[] { "PkgName", "Token" });
            internal_static_com_heytap_common_ad_pbbean_AppDownloadInfo_descriptor = getDescriptor().getMessageTypes().get(1);
            internal_static_com_heytap_common_ad_pbbean_AppDownloadInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_common_ad_pbbean_AppDownloadInfo_descriptor,
                new java.lang.String[] { "Info" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {  }, assigner);
  }
}
