package com.heytap.video.user.model.favorite;

/**
 * Generated protocol buffer classes of proto/user/pb_favorite_add.proto (package user): FavoriteAddResponse.
 */
public final class PbFavoriteAdd {
  private PbFavoriteAdd() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface FavoriteAddResponseOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasTargetId();
    java.lang.String getTargetId();
    com.google.protobuf.ByteString
        getTargetIdBytes();
    boolean hasFavoriteStatus();
    int getFavoriteStatus();
    boolean hasFavoriteCount();
    long getFavoriteCount();
    boolean hasDeepLink();
    java.lang.String getDeepLink();
    com.google.protobuf.ByteString
        getDeepLinkBytes();
  }
  public static final class FavoriteAddResponse extends
      com.google.protobuf.GeneratedMessage implements
      FavoriteAddResponseOrBuilder {
    private FavoriteAddResponse(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private FavoriteAddResponse(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final FavoriteAddResponse defaultInstance;
    public static FavoriteAddResponse getDefaultInstance() {
      return defaultInstance;
    }

    public FavoriteAddResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private FavoriteAddResponse(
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
              targetId_ = bs;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              favoriteStatus_ = input.readInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              favoriteCount_ = input.readInt64();
              break;
            }
            case 34: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              deepLink_ = bs;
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
      return PbFavoriteAdd.internal_static_user_FavoriteAddResponse_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbFavoriteAdd.internal_static_user_FavoriteAddResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FavoriteAddResponse.class, FavoriteAddResponse.Builder.class);
    }

    public static com.google.protobuf.Parser<FavoriteAddResponse> PARSER =
        new com.google.protobuf.AbstractParser<FavoriteAddResponse>() {
      public FavoriteAddResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new FavoriteAddResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<FavoriteAddResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int TARGETID_FIELD_NUMBER = 1;
    private java.lang.Object targetId_;
    public boolean hasTargetId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getTargetId() {
      java.lang.Object ref = targetId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          targetId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getTargetIdBytes() {
      java.lang.Object ref = targetId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        targetId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int FAVORITESTATUS_FIELD_NUMBER = 2;
    private int favoriteStatus_;
    public boolean hasFavoriteStatus() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getFavoriteStatus() {
      return favoriteStatus_;
    }

    public static final int FAVORITECOUNT_FIELD_NUMBER = 3;
    private long favoriteCount_;
    public boolean hasFavoriteCount() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getFavoriteCount() {
      return favoriteCount_;
    }

    public static final int DEEPLINK_FIELD_NUMBER = 4;
    private java.lang.Object deepLink_;
    public boolean hasDeepLink() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public java.lang.String getDeepLink() {
      java.lang.Object ref = deepLink_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          deepLink_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDeepLinkBytes() {
      java.lang.Object ref = deepLink_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        deepLink_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      targetId_ = "";
      favoriteStatus_ = 0;
      favoriteCount_ = 0L;
      deepLink_ = "";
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
        output.writeBytes(1, getTargetIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, favoriteStatus_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, favoriteCount_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getDeepLinkBytes());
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
          .computeBytesSize(1, getTargetIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, favoriteStatus_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, favoriteCount_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getDeepLinkBytes());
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

    public static FavoriteAddResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FavoriteAddResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FavoriteAddResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FavoriteAddResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FavoriteAddResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static FavoriteAddResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static FavoriteAddResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static FavoriteAddResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static FavoriteAddResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static FavoriteAddResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(FavoriteAddResponse prototype) {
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
        FavoriteAddResponseOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbFavoriteAdd.internal_static_user_FavoriteAddResponse_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbFavoriteAdd.internal_static_user_FavoriteAddResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FavoriteAddResponse.class, FavoriteAddResponse.Builder.class);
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
        targetId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        favoriteStatus_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        favoriteCount_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        deepLink_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbFavoriteAdd.internal_static_user_FavoriteAddResponse_descriptor;
      }

      public FavoriteAddResponse getDefaultInstanceForType() {
        return FavoriteAddResponse.getDefaultInstance();
      }

      public FavoriteAddResponse build() {
        FavoriteAddResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public FavoriteAddResponse buildPartial() {
        FavoriteAddResponse result = new FavoriteAddResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.targetId_ = targetId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.favoriteStatus_ = favoriteStatus_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.favoriteCount_ = favoriteCount_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.deepLink_ = deepLink_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof FavoriteAddResponse) {
          return mergeFrom((FavoriteAddResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(FavoriteAddResponse other) {
        if (other == FavoriteAddResponse.getDefaultInstance()) return this;
        if (other.hasTargetId()) {
          bitField0_ |= 0x00000001;
          targetId_ = other.targetId_;
          onChanged();
        }
        if (other.hasFavoriteStatus()) {
          setFavoriteStatus(other.getFavoriteStatus());
        }
        if (other.hasFavoriteCount()) {
          setFavoriteCount(other.getFavoriteCount());
        }
        if (other.hasDeepLink()) {
          bitField0_ |= 0x00000008;
          deepLink_ = other.deepLink_;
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
        FavoriteAddResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (FavoriteAddResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object targetId_ = "";
      public boolean hasTargetId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getTargetId() {
        java.lang.Object ref = targetId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            targetId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getTargetIdBytes() {
        java.lang.Object ref = targetId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          targetId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setTargetId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        targetId_ = value;
        onChanged();
        return this;
      }
      public Builder clearTargetId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        targetId_ = getDefaultInstance().getTargetId();
        onChanged();
        return this;
      }
      public Builder setTargetIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        targetId_ = value;
        onChanged();
        return this;
      }

      private int favoriteStatus_ ;
      public boolean hasFavoriteStatus() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getFavoriteStatus() {
        return favoriteStatus_;
      }
      public Builder setFavoriteStatus(int value) {
        bitField0_ |= 0x00000002;
        favoriteStatus_ = value;
        onChanged();
        return this;
      }
      public Builder clearFavoriteStatus() {
        bitField0_ = (bitField0_ & ~0x00000002);
        favoriteStatus_ = 0;
        onChanged();
        return this;
      }

      private long favoriteCount_ ;
      public boolean hasFavoriteCount() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getFavoriteCount() {
        return favoriteCount_;
      }
      public Builder setFavoriteCount(long value) {
        bitField0_ |= 0x00000004;
        favoriteCount_ = value;
        onChanged();
        return this;
      }
      public Builder clearFavoriteCount() {
        bitField0_ = (bitField0_ & ~0x00000004);
        favoriteCount_ = 0L;
        onChanged();
        return this;
      }

      private java.lang.Object deepLink_ = "";
      public boolean hasDeepLink() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public java.lang.String getDeepLink() {
        java.lang.Object ref = deepLink_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            deepLink_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDeepLinkBytes() {
        java.lang.Object ref = deepLink_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          deepLink_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setDeepLink(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        deepLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeepLink() {
        bitField0_ = (bitField0_ & ~0x00000008);
        deepLink_ = getDefaultInstance().getDeepLink();
        onChanged();
        return this;
      }
      public Builder setDeepLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        deepLink_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new FavoriteAddResponse(true);
      defaultInstance.initFields();
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_user_FavoriteAddResponse_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_user_FavoriteAddResponse_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012 proto/user/pb_favorite_add.proto\022\004user\"h\012\023Favorite" +
      "AddResponse\022\020\012\010targetId\030\001 \001(\011\022\026\012" +
      "\016favoriteStatus\030\002 \001(\005\022\025\012\015favoriteCount" +
      "\030\003 \001(\003\022\020\012\010deepLink\030\004 \001(\011B5\012$c" +
      "om.heytap.video.user.model.favoriteB\015PbFavoriteAdd"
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
    internal_static_user_FavoriteAddResponse_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_user_FavoriteAddResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_user_FavoriteAddResponse_descriptor,
        new java.lang.String[] { "TargetId", "FavoriteStatus", "FavoriteCount", "DeepLink", });
  }
}
