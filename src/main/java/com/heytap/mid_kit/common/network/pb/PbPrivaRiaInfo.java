package com.heytap.mid_kit.common.network.pb;

// Protocol buffer classes for pb_vip_gift_info.proto, written by build/pbgen/pbgen.py from
// build/pbgen/PbPrivaRiaInfo.json in the form of the other Pb* classes here.
// No .proto for this file is in the tree: fields are those the callers read; numbers are in the order listed.
public final class PbPrivaRiaInfo {
  private PbPrivaRiaInfo() {
  }

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface PrivaRiaInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
    boolean hasId();
    long getId();
    boolean hasTag();
    java.lang.String getTag();
    com.google.protobuf.ByteString getTagBytes();
    boolean hasVipType();
    java.lang.String getVipType();
    com.google.protobuf.ByteString getVipTypeBytes();
    boolean hasOpenDays();
    int getOpenDays();
    boolean hasVipToken();
    java.lang.String getVipToken();
    com.google.protobuf.ByteString getVipTokenBytes();
  }
  public static final class PrivaRiaInfo extends com.google.protobuf.GeneratedMessage implements PrivaRiaInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    private static final PrivaRiaInfo defaultInstance;
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    private long bitField0_;
    private long id_;
    private java.lang.Object tag_;
    private java.lang.Object vipType_;
    private int openDays_;
    private java.lang.Object vipToken_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int TAG_FIELD_NUMBER = 2;
    public static final int VIP_TYPE_FIELD_NUMBER = 3;
    public static final int OPEN_DAYS_FIELD_NUMBER = 4;
    public static final int VIP_TOKEN_FIELD_NUMBER = 5;

    private PrivaRiaInfo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private PrivaRiaInfo(boolean noInit) {
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }

    public static PrivaRiaInfo getDefaultInstance() {
      return defaultInstance;
    }

    public PrivaRiaInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private PrivaRiaInfo(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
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
              id_ = input.readInt64();
              break;
            }
            case 18: {
              bitField0_ |= 0x2L;
              tag_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x4L;
              vipType_ = input.readBytes();
              break;
            }
            case 32: {
              bitField0_ |= 0x8L;
              openDays_ = input.readInt32();
              break;
            }
            case 42: {
              bitField0_ |= 0x10L;
              vipToken_ = input.readBytes();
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
      return PbPrivaRiaInfo.internal_static_com_heytap_mid_kit_common_network_pb_PrivaRiaInfo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbPrivaRiaInfo.internal_static_com_heytap_mid_kit_common_network_pb_PrivaRiaInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(PrivaRiaInfo.class, PrivaRiaInfo.Builder.class);
    }

    public static com.google.protobuf.Parser<PrivaRiaInfo> PARSER = new com.google.protobuf.AbstractParser<PrivaRiaInfo>() {
      public PrivaRiaInfo parsePartialFrom(com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new PrivaRiaInfo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<PrivaRiaInfo> getParserForType() {
      return PARSER;
    }

    public boolean hasId() {
      return ((bitField0_ & 0x1L) == 0x1L);
    }
    public long getId() {
      return id_;
    }
    public boolean hasTag() {
      return ((bitField0_ & 0x2L) == 0x2L);
    }
    public java.lang.String getTag() {
      java.lang.Object ref = tag_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        tag_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getTagBytes() {
      java.lang.Object ref = tag_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        tag_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasVipType() {
      return ((bitField0_ & 0x4L) == 0x4L);
    }
    public java.lang.String getVipType() {
      java.lang.Object ref = vipType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        vipType_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getVipTypeBytes() {
      java.lang.Object ref = vipType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        vipType_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }
    public boolean hasOpenDays() {
      return ((bitField0_ & 0x8L) == 0x8L);
    }
    public int getOpenDays() {
      return openDays_;
    }
    public boolean hasVipToken() {
      return ((bitField0_ & 0x10L) == 0x10L);
    }
    public java.lang.String getVipToken() {
      java.lang.Object ref = vipToken_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      }
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        vipToken_ = s;
      }
      return s;
    }
    public com.google.protobuf.ByteString getVipTokenBytes() {
      java.lang.Object ref = vipToken_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        vipToken_ = b;
        return b;
      }
      return (com.google.protobuf.ByteString) ref;
    }

    private void initFields() {
      id_ = 0L;
      tag_ = "";
      vipType_ = "";
      openDays_ = 0;
      vipToken_ = "";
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
        output.writeInt64(1, id_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        output.writeBytes(2, getTagBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        output.writeBytes(3, getVipTypeBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        output.writeInt32(4, openDays_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        output.writeBytes(5, getVipTokenBytes());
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
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, id_);
      }
      if (((bitField0_ & 0x2L) == 0x2L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getTagBytes());
      }
      if (((bitField0_ & 0x4L) == 0x4L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getVipTypeBytes());
      }
      if (((bitField0_ & 0x8L) == 0x8L)) {
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, openDays_);
      }
      if (((bitField0_ & 0x10L) == 0x10L)) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getVipTokenBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    protected java.lang.Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static PrivaRiaInfo parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrivaRiaInfo parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrivaRiaInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrivaRiaInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrivaRiaInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PrivaRiaInfo parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PrivaRiaInfo parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PrivaRiaInfo parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static PrivaRiaInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PrivaRiaInfo parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }
    public Builder newBuilderForType() {
      return newBuilder();
    }
    public static Builder newBuilder(PrivaRiaInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      return newBuilder(this);
    }
    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements PrivaRiaInfoOrBuilder {
      private long bitField0_;
      private long id_;
      private java.lang.Object tag_ = "";
      private java.lang.Object vipType_ = "";
      private int openDays_;
      private java.lang.Object vipToken_ = "";

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PbPrivaRiaInfo.internal_static_com_heytap_mid_kit_common_network_pb_PrivaRiaInfo_descriptor;
      }
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbPrivaRiaInfo.internal_static_com_heytap_mid_kit_common_network_pb_PrivaRiaInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(PrivaRiaInfo.class, PrivaRiaInfo.Builder.class);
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
        id_ = 0L;
        tag_ = "";
        vipType_ = "";
        openDays_ = 0;
        vipToken_ = "";
        bitField0_ = 0;
        return this;
      }
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PbPrivaRiaInfo.internal_static_com_heytap_mid_kit_common_network_pb_PrivaRiaInfo_descriptor;
      }
      public PrivaRiaInfo getDefaultInstanceForType() {
        return PrivaRiaInfo.getDefaultInstance();
      }
      public PrivaRiaInfo build() {
        PrivaRiaInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      public PrivaRiaInfo buildPartial() {
        PrivaRiaInfo result = new PrivaRiaInfo(this);
        long from_bitField0_ = bitField0_;
        long to_bitField0_ = 0;
        if (((from_bitField0_ & 0x1L) == 0x1L)) {
          to_bitField0_ |= 0x1L;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x2L) == 0x2L)) {
          to_bitField0_ |= 0x2L;
        }
        result.tag_ = tag_;
        if (((from_bitField0_ & 0x4L) == 0x4L)) {
          to_bitField0_ |= 0x4L;
        }
        result.vipType_ = vipType_;
        if (((from_bitField0_ & 0x8L) == 0x8L)) {
          to_bitField0_ |= 0x8L;
        }
        result.openDays_ = openDays_;
        if (((from_bitField0_ & 0x10L) == 0x10L)) {
          to_bitField0_ |= 0x10L;
        }
        result.vipToken_ = vipToken_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PrivaRiaInfo) {
          return mergeFrom((PrivaRiaInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public Builder mergeFrom(PrivaRiaInfo other) {
        if (other == PrivaRiaInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasTag()) {
          bitField0_ |= 0x2L;
          tag_ = other.tag_;
          onChanged();
        }
        if (other.hasVipType()) {
          bitField0_ |= 0x4L;
          vipType_ = other.vipType_;
          onChanged();
        }
        if (other.hasOpenDays()) {
          setOpenDays(other.getOpenDays());
        }
        if (other.hasVipToken()) {
          bitField0_ |= 0x10L;
          vipToken_ = other.vipToken_;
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
        PrivaRiaInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PrivaRiaInfo) e.getUnfinishedMessage();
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
      public long getId() {
        return id_;
      }
      public Builder setId(long value) {
        bitField0_ |= 0x1L;
        id_ = value;
        onChanged();
        return this;
      }
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x1L);
        id_ = 0L;
        onChanged();
        return this;
      }
      public boolean hasTag() {
        return ((bitField0_ & 0x2L) == 0x2L);
      }
      public java.lang.String getTag() {
        java.lang.Object ref = tag_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          tag_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getTagBytes() {
        java.lang.Object ref = tag_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          tag_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setTag(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        tag_ = value;
        onChanged();
        return this;
      }
      public Builder setTagBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x2L;
        tag_ = value;
        onChanged();
        return this;
      }
      public Builder clearTag() {
        bitField0_ = (bitField0_ & ~0x2L);
        tag_ = getDefaultInstance().getTag();
        onChanged();
        return this;
      }
      public boolean hasVipType() {
        return ((bitField0_ & 0x4L) == 0x4L);
      }
      public java.lang.String getVipType() {
        java.lang.Object ref = vipType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          vipType_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getVipTypeBytes() {
        java.lang.Object ref = vipType_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          vipType_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setVipType(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        vipType_ = value;
        onChanged();
        return this;
      }
      public Builder setVipTypeBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x4L;
        vipType_ = value;
        onChanged();
        return this;
      }
      public Builder clearVipType() {
        bitField0_ = (bitField0_ & ~0x4L);
        vipType_ = getDefaultInstance().getVipType();
        onChanged();
        return this;
      }
      public boolean hasOpenDays() {
        return ((bitField0_ & 0x8L) == 0x8L);
      }
      public int getOpenDays() {
        return openDays_;
      }
      public Builder setOpenDays(int value) {
        bitField0_ |= 0x8L;
        openDays_ = value;
        onChanged();
        return this;
      }
      public Builder clearOpenDays() {
        bitField0_ = (bitField0_ & ~0x8L);
        openDays_ = 0;
        onChanged();
        return this;
      }
      public boolean hasVipToken() {
        return ((bitField0_ & 0x10L) == 0x10L);
      }
      public java.lang.String getVipToken() {
        java.lang.Object ref = vipToken_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          vipToken_ = s;
          return s;
        }
        return (java.lang.String) ref;
      }
      public com.google.protobuf.ByteString getVipTokenBytes() {
        java.lang.Object ref = vipToken_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
          vipToken_ = b;
          return b;
        }
        return (com.google.protobuf.ByteString) ref;
      }
      public Builder setVipToken(java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        vipToken_ = value;
        onChanged();
        return this;
      }
      public Builder setVipTokenBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x10L;
        vipToken_ = value;
        onChanged();
        return this;
      }
      public Builder clearVipToken() {
        bitField0_ = (bitField0_ & ~0x10L);
        vipToken_ = getDefaultInstance().getVipToken();
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new PrivaRiaInfo(true);
      defaultInstance.initFields();
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor internal_static_com_heytap_mid_kit_common_network_pb_PrivaRiaInfo_descriptor;
  private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_com_heytap_mid_kit_common_network_pb_PrivaRiaInfo_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012\026pb_vip_gift_info.proto\022$com.heytap.mid_kit.common" +
      ".network.pb\"\\\012\014PrivaRiaInfo\022\012\012\002id\030\001" +
      " \001(\003\022\013\012\003tag\030\002 \001(\011\022\017\012\007" +
      "vipType\030\003 \001(\011\022\020\012\010openDays\030\004 \001" +
      "(\005\022\020\012\010vipToken\030\005 \001(\011"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_mid_kit_common_network_pb_PrivaRiaInfo_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_mid_kit_common_network_pb_PrivaRiaInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_mid_kit_common_network_pb_PrivaRiaInfo_descriptor,
                new java.lang.String[] { "Id", "Tag", "VipType", "OpenDays", "VipToken" });
            return null;
          }
        };
    com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {  }, assigner);
  }
}
