package com.heytap.video.pb.ad;

/**
 * Generated protocol buffer classes of proto/ad/pb_union_ad_sdk.proto (package ad): UnionSdkAd.
 */
public final class PbUnionAdSdk {
  private PbUnionAdSdk() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface UnionSdkAdOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasAdPosId();
    java.lang.String getAdPosId();
    com.google.protobuf.ByteString
        getAdPosIdBytes();
    boolean hasPos();
    int getPos();
    boolean hasBidding();
    java.lang.String getBidding();
    com.google.protobuf.ByteString
        getBiddingBytes();
    boolean hasEcpm();
    int getEcpm();
    boolean hasAdModuleId();
    java.lang.String getAdModuleId();
    com.google.protobuf.ByteString
        getAdModuleIdBytes();
  }
  public static final class UnionSdkAd extends
      com.google.protobuf.GeneratedMessage implements
      UnionSdkAdOrBuilder {
    private UnionSdkAd(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private UnionSdkAd(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final UnionSdkAd defaultInstance;
    public static UnionSdkAd getDefaultInstance() {
      return defaultInstance;
    }

    public UnionSdkAd getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private UnionSdkAd(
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
              adPosId_ = bs;
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              pos_ = input.readInt32();
              break;
            }
            case 26: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              bidding_ = bs;
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              ecpm_ = input.readInt32();
              break;
            }
            case 42: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              adModuleId_ = bs;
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
      return PbUnionAdSdk.internal_static_ad_UnionSdkAd_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbUnionAdSdk.internal_static_ad_UnionSdkAd_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              UnionSdkAd.class, UnionSdkAd.Builder.class);
    }

    public static com.google.protobuf.Parser<UnionSdkAd> PARSER =
        new com.google.protobuf.AbstractParser<UnionSdkAd>() {
      public UnionSdkAd parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new UnionSdkAd(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<UnionSdkAd> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int ADPOSID_FIELD_NUMBER = 1;
    private java.lang.Object adPosId_;
    public boolean hasAdPosId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public java.lang.String getAdPosId() {
      java.lang.Object ref = adPosId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adPosId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAdPosIdBytes() {
      java.lang.Object ref = adPosId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        adPosId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int POS_FIELD_NUMBER = 2;
    private int pos_;
    public boolean hasPos() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getPos() {
      return pos_;
    }

    public static final int BIDDING_FIELD_NUMBER = 3;
    private java.lang.Object bidding_;
    public boolean hasBidding() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public java.lang.String getBidding() {
      java.lang.Object ref = bidding_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          bidding_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBiddingBytes() {
      java.lang.Object ref = bidding_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        bidding_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int ECPM_FIELD_NUMBER = 4;
    private int ecpm_;
    public boolean hasEcpm() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getEcpm() {
      return ecpm_;
    }

    public static final int ADMODULEID_FIELD_NUMBER = 5;
    private java.lang.Object adModuleId_;
    public boolean hasAdModuleId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public java.lang.String getAdModuleId() {
      java.lang.Object ref = adModuleId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adModuleId_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAdModuleIdBytes() {
      java.lang.Object ref = adModuleId_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        adModuleId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      adPosId_ = "";
      pos_ = 0;
      bidding_ = "";
      ecpm_ = 0;
      adModuleId_ = "";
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
        output.writeBytes(1, getAdPosIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, pos_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getBiddingBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, ecpm_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getAdModuleIdBytes());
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
          .computeBytesSize(1, getAdPosIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, pos_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getBiddingBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, ecpm_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getAdModuleIdBytes());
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

    public static UnionSdkAd parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UnionSdkAd parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UnionSdkAd parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static UnionSdkAd parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UnionSdkAd parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static UnionSdkAd parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static UnionSdkAd parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static UnionSdkAd parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static UnionSdkAd parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static UnionSdkAd parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(UnionSdkAd prototype) {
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
        UnionSdkAdOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbUnionAdSdk.internal_static_ad_UnionSdkAd_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbUnionAdSdk.internal_static_ad_UnionSdkAd_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                UnionSdkAd.class, UnionSdkAd.Builder.class);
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
        adPosId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        pos_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        bidding_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        ecpm_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        adModuleId_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbUnionAdSdk.internal_static_ad_UnionSdkAd_descriptor;
      }

      public UnionSdkAd getDefaultInstanceForType() {
        return UnionSdkAd.getDefaultInstance();
      }

      public UnionSdkAd build() {
        UnionSdkAd result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public UnionSdkAd buildPartial() {
        UnionSdkAd result = new UnionSdkAd(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.adPosId_ = adPosId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.pos_ = pos_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.bidding_ = bidding_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.ecpm_ = ecpm_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.adModuleId_ = adModuleId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof UnionSdkAd) {
          return mergeFrom((UnionSdkAd)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(UnionSdkAd other) {
        if (other == UnionSdkAd.getDefaultInstance()) return this;
        if (other.hasAdPosId()) {
          bitField0_ |= 0x00000001;
          adPosId_ = other.adPosId_;
          onChanged();
        }
        if (other.hasPos()) {
          setPos(other.getPos());
        }
        if (other.hasBidding()) {
          bitField0_ |= 0x00000004;
          bidding_ = other.bidding_;
          onChanged();
        }
        if (other.hasEcpm()) {
          setEcpm(other.getEcpm());
        }
        if (other.hasAdModuleId()) {
          bitField0_ |= 0x00000010;
          adModuleId_ = other.adModuleId_;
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
        UnionSdkAd parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (UnionSdkAd) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.lang.Object adPosId_ = "";
      public boolean hasAdPosId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public java.lang.String getAdPosId() {
        java.lang.Object ref = adPosId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            adPosId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAdPosIdBytes() {
        java.lang.Object ref = adPosId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          adPosId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAdPosId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        adPosId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdPosId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        adPosId_ = getDefaultInstance().getAdPosId();
        onChanged();
        return this;
      }
      public Builder setAdPosIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        adPosId_ = value;
        onChanged();
        return this;
      }

      private int pos_ ;
      public boolean hasPos() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getPos() {
        return pos_;
      }
      public Builder setPos(int value) {
        bitField0_ |= 0x00000002;
        pos_ = value;
        onChanged();
        return this;
      }
      public Builder clearPos() {
        bitField0_ = (bitField0_ & ~0x00000002);
        pos_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object bidding_ = "";
      public boolean hasBidding() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public java.lang.String getBidding() {
        java.lang.Object ref = bidding_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            bidding_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBiddingBytes() {
        java.lang.Object ref = bidding_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          bidding_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setBidding(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        bidding_ = value;
        onChanged();
        return this;
      }
      public Builder clearBidding() {
        bitField0_ = (bitField0_ & ~0x00000004);
        bidding_ = getDefaultInstance().getBidding();
        onChanged();
        return this;
      }
      public Builder setBiddingBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        bidding_ = value;
        onChanged();
        return this;
      }

      private int ecpm_ ;
      public boolean hasEcpm() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getEcpm() {
        return ecpm_;
      }
      public Builder setEcpm(int value) {
        bitField0_ |= 0x00000008;
        ecpm_ = value;
        onChanged();
        return this;
      }
      public Builder clearEcpm() {
        bitField0_ = (bitField0_ & ~0x00000008);
        ecpm_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object adModuleId_ = "";
      public boolean hasAdModuleId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public java.lang.String getAdModuleId() {
        java.lang.Object ref = adModuleId_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            adModuleId_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAdModuleIdBytes() {
        java.lang.Object ref = adModuleId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          adModuleId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setAdModuleId(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        adModuleId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAdModuleId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        adModuleId_ = getDefaultInstance().getAdModuleId();
        onChanged();
        return this;
      }
      public Builder setAdModuleIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        adModuleId_ = value;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new UnionSdkAd(true);
      defaultInstance.initFields();
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ad_UnionSdkAd_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ad_UnionSdkAd_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\036proto/ad/pb_union_ad_sdk.proto\022\002ad\"]\012\012UnionSdkA" +
      "d\022\017\012\007adPosId\030\001 \001(\011\022\013\012\003pos\030" +
      "\002 \001(\005\022\017\012\007bidding\030\003 \001(\011\022\014\012" +
      "\004ecpm\030\004 \001(\005\022\022\012\012adModuleId\030\005 \001(" +
      "\011B&\012\026com.heytap.video.pb.adB\014PbUnionAdSdk"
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
    internal_static_ad_UnionSdkAd_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_ad_UnionSdkAd_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ad_UnionSdkAd_descriptor,
        new java.lang.String[] { "AdPosId", "Pos", "Bidding", "Ecpm", "AdModuleId", });
  }
}
