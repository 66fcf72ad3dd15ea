package com.heytap.video.pb.common;

/**
 * Generated protocol buffer classes of proto/common/pb_duanju_category.proto (package common): SubDuanjuCategoryItemVo, DuanjuCategoryItemVo.
 */
public final class PbDuanjuCategory {
  private PbDuanjuCategory() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface SubDuanjuCategoryItemVoOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasCategoryId();
    int getCategoryId();
    boolean hasOppoCategory();
    java.lang.String getOppoCategory();
    com.google.protobuf.ByteString
        getOppoCategoryBytes();
    boolean hasVersion();
    int getVersion();
  }
  public static final class SubDuanjuCategoryItemVo extends
      com.google.protobuf.GeneratedMessage implements
      SubDuanjuCategoryItemVoOrBuilder {
    private SubDuanjuCategoryItemVo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private SubDuanjuCategoryItemVo(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final SubDuanjuCategoryItemVo defaultInstance;
    public static SubDuanjuCategoryItemVo getDefaultInstance() {
      return defaultInstance;
    }

    public SubDuanjuCategoryItemVo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private SubDuanjuCategoryItemVo(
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
              categoryId_ = input.readInt32();
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              oppoCategory_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              version_ = input.readInt32();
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
      return PbDuanjuCategory.internal_static_common_SubDuanjuCategoryItemVo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbDuanjuCategory.internal_static_common_SubDuanjuCategoryItemVo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SubDuanjuCategoryItemVo.class, SubDuanjuCategoryItemVo.Builder.class);
    }

    public static com.google.protobuf.Parser<SubDuanjuCategoryItemVo> PARSER =
        new com.google.protobuf.AbstractParser<SubDuanjuCategoryItemVo>() {
      public SubDuanjuCategoryItemVo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new SubDuanjuCategoryItemVo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<SubDuanjuCategoryItemVo> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int CATEGORYID_FIELD_NUMBER = 1;
    private int categoryId_;
    public boolean hasCategoryId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getCategoryId() {
      return categoryId_;
    }

    public static final int OPPOCATEGORY_FIELD_NUMBER = 2;
    private java.lang.Object oppoCategory_;
    public boolean hasOppoCategory() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getOppoCategory() {
      java.lang.Object ref = oppoCategory_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          oppoCategory_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getOppoCategoryBytes() {
      java.lang.Object ref = oppoCategory_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        oppoCategory_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getVersion() {
      return version_;
    }

    private void initFields() {
      categoryId_ = 0;
      oppoCategory_ = "";
      version_ = 0;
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
        output.writeInt32(1, categoryId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getOppoCategoryBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, version_);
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
          .computeInt32Size(1, categoryId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getOppoCategoryBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, version_);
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

    public static SubDuanjuCategoryItemVo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SubDuanjuCategoryItemVo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SubDuanjuCategoryItemVo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SubDuanjuCategoryItemVo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SubDuanjuCategoryItemVo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SubDuanjuCategoryItemVo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static SubDuanjuCategoryItemVo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SubDuanjuCategoryItemVo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SubDuanjuCategoryItemVo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static SubDuanjuCategoryItemVo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SubDuanjuCategoryItemVo prototype) {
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
        SubDuanjuCategoryItemVoOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbDuanjuCategory.internal_static_common_SubDuanjuCategoryItemVo_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbDuanjuCategory.internal_static_common_SubDuanjuCategoryItemVo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SubDuanjuCategoryItemVo.class, SubDuanjuCategoryItemVo.Builder.class);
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
        categoryId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        oppoCategory_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        version_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbDuanjuCategory.internal_static_common_SubDuanjuCategoryItemVo_descriptor;
      }

      public SubDuanjuCategoryItemVo getDefaultInstanceForType() {
        return SubDuanjuCategoryItemVo.getDefaultInstance();
      }

      public SubDuanjuCategoryItemVo build() {
        SubDuanjuCategoryItemVo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public SubDuanjuCategoryItemVo buildPartial() {
        SubDuanjuCategoryItemVo result = new SubDuanjuCategoryItemVo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.categoryId_ = categoryId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.oppoCategory_ = oppoCategory_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.version_ = version_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SubDuanjuCategoryItemVo) {
          return mergeFrom((SubDuanjuCategoryItemVo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(SubDuanjuCategoryItemVo other) {
        if (other == SubDuanjuCategoryItemVo.getDefaultInstance()) return this;
        if (other.hasCategoryId()) {
          setCategoryId(other.getCategoryId());
        }
        if (other.hasOppoCategory()) {
          bitField0_ |= 0x00000002;
          oppoCategory_ = other.oppoCategory_;
          onChanged();
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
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
        SubDuanjuCategoryItemVo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (SubDuanjuCategoryItemVo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int categoryId_ ;
      public boolean hasCategoryId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getCategoryId() {
        return categoryId_;
      }
      public Builder setCategoryId(int value) {
        bitField0_ |= 0x00000001;
        categoryId_ = value;
        onChanged();
        return this;
      }
      public Builder clearCategoryId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        categoryId_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object oppoCategory_ = "";
      public boolean hasOppoCategory() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getOppoCategory() {
        java.lang.Object ref = oppoCategory_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            oppoCategory_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getOppoCategoryBytes() {
        java.lang.Object ref = oppoCategory_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          oppoCategory_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setOppoCategory(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        oppoCategory_ = value;
        onChanged();
        return this;
      }
      public Builder clearOppoCategory() {
        bitField0_ = (bitField0_ & ~0x00000002);
        oppoCategory_ = getDefaultInstance().getOppoCategory();
        onChanged();
        return this;
      }
      public Builder setOppoCategoryBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        oppoCategory_ = value;
        onChanged();
        return this;
      }

      private int version_ ;
      public boolean hasVersion() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getVersion() {
        return version_;
      }
      public Builder setVersion(int value) {
        bitField0_ |= 0x00000004;
        version_ = value;
        onChanged();
        return this;
      }
      public Builder clearVersion() {
        bitField0_ = (bitField0_ & ~0x00000004);
        version_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      defaultInstance = new SubDuanjuCategoryItemVo(true);
      defaultInstance.initFields();
    }
  }

  public interface DuanjuCategoryItemVoOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasCategoryId();
    int getCategoryId();
    boolean hasOppoCategory();
    java.lang.String getOppoCategory();
    com.google.protobuf.ByteString
        getOppoCategoryBytes();
    boolean hasVersion();
    int getVersion();
    java.util.List<SubDuanjuCategoryItemVo> 
        getSubCategoriesList();
    SubDuanjuCategoryItemVo getSubCategories(int index);
    int getSubCategoriesCount();
    java.util.List<? extends SubDuanjuCategoryItemVoOrBuilder> 
        getSubCategoriesOrBuilderList();
    SubDuanjuCategoryItemVoOrBuilder getSubCategoriesOrBuilder(
        int index);
  }
  public static final class DuanjuCategoryItemVo extends
      com.google.protobuf.GeneratedMessage implements
      DuanjuCategoryItemVoOrBuilder {
    private DuanjuCategoryItemVo(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private DuanjuCategoryItemVo(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final DuanjuCategoryItemVo defaultInstance;
    public static DuanjuCategoryItemVo getDefaultInstance() {
      return defaultInstance;
    }

    public DuanjuCategoryItemVo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private DuanjuCategoryItemVo(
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
              categoryId_ = input.readInt32();
              break;
            }
            case 18: {
              com.google.protobuf.ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              oppoCategory_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              version_ = input.readInt32();
              break;
            }
            case 34: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                subCategories_ = new java.util.ArrayList<SubDuanjuCategoryItemVo>();
                mutable_bitField0_ |= 0x00000008;
              }
              subCategories_.add(input.readMessage(SubDuanjuCategoryItemVo.PARSER, extensionRegistry));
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
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          subCategories_ = java.util.Collections.unmodifiableList(subCategories_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbDuanjuCategory.internal_static_common_DuanjuCategoryItemVo_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbDuanjuCategory.internal_static_common_DuanjuCategoryItemVo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DuanjuCategoryItemVo.class, DuanjuCategoryItemVo.Builder.class);
    }

    public static com.google.protobuf.Parser<DuanjuCategoryItemVo> PARSER =
        new com.google.protobuf.AbstractParser<DuanjuCategoryItemVo>() {
      public DuanjuCategoryItemVo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DuanjuCategoryItemVo(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<DuanjuCategoryItemVo> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int CATEGORYID_FIELD_NUMBER = 1;
    private int categoryId_;
    public boolean hasCategoryId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getCategoryId() {
      return categoryId_;
    }

    public static final int OPPOCATEGORY_FIELD_NUMBER = 2;
    private java.lang.Object oppoCategory_;
    public boolean hasOppoCategory() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public java.lang.String getOppoCategory() {
      java.lang.Object ref = oppoCategory_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          oppoCategory_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getOppoCategoryBytes() {
      java.lang.Object ref = oppoCategory_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        oppoCategory_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getVersion() {
      return version_;
    }

    public static final int SUBCATEGORIES_FIELD_NUMBER = 4;
    private java.util.List<SubDuanjuCategoryItemVo> subCategories_;
    public java.util.List<SubDuanjuCategoryItemVo> getSubCategoriesList() {
      return subCategories_;
    }
    public java.util.List<? extends SubDuanjuCategoryItemVoOrBuilder> 
        getSubCategoriesOrBuilderList() {
      return subCategories_;
    }
    public int getSubCategoriesCount() {
      return subCategories_.size();
    }
    public SubDuanjuCategoryItemVo getSubCategories(int index) {
      return subCategories_.get(index);
    }
    public SubDuanjuCategoryItemVoOrBuilder getSubCategoriesOrBuilder(
        int index) {
      return subCategories_.get(index);
    }

    private void initFields() {
      categoryId_ = 0;
      oppoCategory_ = "";
      version_ = 0;
      subCategories_ = java.util.Collections.emptyList();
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
        output.writeInt32(1, categoryId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getOppoCategoryBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, version_);
      }
      for (int i = 0; i < subCategories_.size(); i++) {
        output.writeMessage(4, subCategories_.get(i));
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
          .computeInt32Size(1, categoryId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getOppoCategoryBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, version_);
      }
      for (int i = 0; i < subCategories_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, subCategories_.get(i));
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

    public static DuanjuCategoryItemVo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuCategoryItemVo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuCategoryItemVo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuCategoryItemVo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuCategoryItemVo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuCategoryItemVo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static DuanjuCategoryItemVo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static DuanjuCategoryItemVo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static DuanjuCategoryItemVo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuCategoryItemVo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DuanjuCategoryItemVo prototype) {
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
        DuanjuCategoryItemVoOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbDuanjuCategory.internal_static_common_DuanjuCategoryItemVo_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbDuanjuCategory.internal_static_common_DuanjuCategoryItemVo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DuanjuCategoryItemVo.class, DuanjuCategoryItemVo.Builder.class);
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
          getSubCategoriesFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        categoryId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        oppoCategory_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        version_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        if (subCategoriesBuilder_ == null) {
          subCategories_ = java.util.Collections.emptyList();
        } else {
          subCategoriesBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbDuanjuCategory.internal_static_common_DuanjuCategoryItemVo_descriptor;
      }

      public DuanjuCategoryItemVo getDefaultInstanceForType() {
        return DuanjuCategoryItemVo.getDefaultInstance();
      }

      public DuanjuCategoryItemVo build() {
        DuanjuCategoryItemVo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public DuanjuCategoryItemVo buildPartial() {
        DuanjuCategoryItemVo result = new DuanjuCategoryItemVo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.categoryId_ = categoryId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.oppoCategory_ = oppoCategory_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.version_ = version_;
        if (subCategoriesBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            subCategories_ = java.util.Collections.unmodifiableList(subCategories_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.subCategories_ = subCategories_;
        } else {
          result.subCategories_ = subCategoriesBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DuanjuCategoryItemVo) {
          return mergeFrom((DuanjuCategoryItemVo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DuanjuCategoryItemVo other) {
        if (other == DuanjuCategoryItemVo.getDefaultInstance()) return this;
        if (other.hasCategoryId()) {
          setCategoryId(other.getCategoryId());
        }
        if (other.hasOppoCategory()) {
          bitField0_ |= 0x00000002;
          oppoCategory_ = other.oppoCategory_;
          onChanged();
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        if (subCategoriesBuilder_ == null) {
          if (!other.subCategories_.isEmpty()) {
            if (subCategories_.isEmpty()) {
              subCategories_ = other.subCategories_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureSubCategoriesIsMutable();
              subCategories_.addAll(other.subCategories_);
            }
            onChanged();
          }
        } else {
          if (!other.subCategories_.isEmpty()) {
            if (subCategoriesBuilder_.isEmpty()) {
              subCategoriesBuilder_.dispose();
              subCategoriesBuilder_ = null;
              subCategories_ = other.subCategories_;
              bitField0_ = (bitField0_ & ~0x00000008);
              subCategoriesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getSubCategoriesFieldBuilder() : null;
            } else {
              subCategoriesBuilder_.addAllMessages(other.subCategories_);
            }
          }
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
        DuanjuCategoryItemVo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (DuanjuCategoryItemVo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int categoryId_ ;
      public boolean hasCategoryId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getCategoryId() {
        return categoryId_;
      }
      public Builder setCategoryId(int value) {
        bitField0_ |= 0x00000001;
        categoryId_ = value;
        onChanged();
        return this;
      }
      public Builder clearCategoryId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        categoryId_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object oppoCategory_ = "";
      public boolean hasOppoCategory() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public java.lang.String getOppoCategory() {
        java.lang.Object ref = oppoCategory_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            oppoCategory_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getOppoCategoryBytes() {
        java.lang.Object ref = oppoCategory_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          oppoCategory_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setOppoCategory(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        oppoCategory_ = value;
        onChanged();
        return this;
      }
      public Builder clearOppoCategory() {
        bitField0_ = (bitField0_ & ~0x00000002);
        oppoCategory_ = getDefaultInstance().getOppoCategory();
        onChanged();
        return this;
      }
      public Builder setOppoCategoryBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        oppoCategory_ = value;
        onChanged();
        return this;
      }

      private int version_ ;
      public boolean hasVersion() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getVersion() {
        return version_;
      }
      public Builder setVersion(int value) {
        bitField0_ |= 0x00000004;
        version_ = value;
        onChanged();
        return this;
      }
      public Builder clearVersion() {
        bitField0_ = (bitField0_ & ~0x00000004);
        version_ = 0;
        onChanged();
        return this;
      }

      private java.util.List<SubDuanjuCategoryItemVo> subCategories_ =
        java.util.Collections.emptyList();
      private void ensureSubCategoriesIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          subCategories_ = new java.util.ArrayList<SubDuanjuCategoryItemVo>(subCategories_);
          bitField0_ |= 0x00000008;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          SubDuanjuCategoryItemVo, SubDuanjuCategoryItemVo.Builder, SubDuanjuCategoryItemVoOrBuilder> subCategoriesBuilder_;

      public java.util.List<SubDuanjuCategoryItemVo> getSubCategoriesList() {
        if (subCategoriesBuilder_ == null) {
          return java.util.Collections.unmodifiableList(subCategories_);
        } else {
          return subCategoriesBuilder_.getMessageList();
        }
      }
      public int getSubCategoriesCount() {
        if (subCategoriesBuilder_ == null) {
          return subCategories_.size();
        } else {
          return subCategoriesBuilder_.getCount();
        }
      }
      public SubDuanjuCategoryItemVo getSubCategories(int index) {
        if (subCategoriesBuilder_ == null) {
          return subCategories_.get(index);
        } else {
          return subCategoriesBuilder_.getMessage(index);
        }
      }
      public Builder setSubCategories(
          int index, SubDuanjuCategoryItemVo value) {
        if (subCategoriesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSubCategoriesIsMutable();
          subCategories_.set(index, value);
          onChanged();
        } else {
          subCategoriesBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setSubCategories(
          int index, SubDuanjuCategoryItemVo.Builder builderForValue) {
        if (subCategoriesBuilder_ == null) {
          ensureSubCategoriesIsMutable();
          subCategories_.set(index, builderForValue.build());
          onChanged();
        } else {
          subCategoriesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addSubCategories(SubDuanjuCategoryItemVo value) {
        if (subCategoriesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSubCategoriesIsMutable();
          subCategories_.add(value);
          onChanged();
        } else {
          subCategoriesBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addSubCategories(
          int index, SubDuanjuCategoryItemVo value) {
        if (subCategoriesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSubCategoriesIsMutable();
          subCategories_.add(index, value);
          onChanged();
        } else {
          subCategoriesBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addSubCategories(
          SubDuanjuCategoryItemVo.Builder builderForValue) {
        if (subCategoriesBuilder_ == null) {
          ensureSubCategoriesIsMutable();
          subCategories_.add(builderForValue.build());
          onChanged();
        } else {
          subCategoriesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addSubCategories(
          int index, SubDuanjuCategoryItemVo.Builder builderForValue) {
        if (subCategoriesBuilder_ == null) {
          ensureSubCategoriesIsMutable();
          subCategories_.add(index, builderForValue.build());
          onChanged();
        } else {
          subCategoriesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllSubCategories(
          java.lang.Iterable<? extends SubDuanjuCategoryItemVo> values) {
        if (subCategoriesBuilder_ == null) {
          ensureSubCategoriesIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, subCategories_);
          onChanged();
        } else {
          subCategoriesBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearSubCategories() {
        if (subCategoriesBuilder_ == null) {
          subCategories_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          subCategoriesBuilder_.clear();
        }
        return this;
      }
      public Builder removeSubCategories(int index) {
        if (subCategoriesBuilder_ == null) {
          ensureSubCategoriesIsMutable();
          subCategories_.remove(index);
          onChanged();
        } else {
          subCategoriesBuilder_.remove(index);
        }
        return this;
      }
      public SubDuanjuCategoryItemVo.Builder getSubCategoriesBuilder(
          int index) {
        return getSubCategoriesFieldBuilder().getBuilder(index);
      }
      public SubDuanjuCategoryItemVoOrBuilder getSubCategoriesOrBuilder(
          int index) {
        if (subCategoriesBuilder_ == null) {
          return subCategories_.get(index);  } else {
          return subCategoriesBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends SubDuanjuCategoryItemVoOrBuilder> 
           getSubCategoriesOrBuilderList() {
        if (subCategoriesBuilder_ != null) {
          return subCategoriesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(subCategories_);
        }
      }
      public SubDuanjuCategoryItemVo.Builder addSubCategoriesBuilder() {
        return getSubCategoriesFieldBuilder().addBuilder(
            SubDuanjuCategoryItemVo.getDefaultInstance());
      }
      public SubDuanjuCategoryItemVo.Builder addSubCategoriesBuilder(
          int index) {
        return getSubCategoriesFieldBuilder().addBuilder(
            index, SubDuanjuCategoryItemVo.getDefaultInstance());
      }
      public java.util.List<SubDuanjuCategoryItemVo.Builder> 
           getSubCategoriesBuilderList() {
        return getSubCategoriesFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          SubDuanjuCategoryItemVo, SubDuanjuCategoryItemVo.Builder, SubDuanjuCategoryItemVoOrBuilder> 
          getSubCategoriesFieldBuilder() {
        if (subCategoriesBuilder_ == null) {
          subCategoriesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              SubDuanjuCategoryItemVo, SubDuanjuCategoryItemVo.Builder, SubDuanjuCategoryItemVoOrBuilder>(
                  subCategories_,
                  ((bitField0_ & 0x00000008) == 0x00000008),
                  getParentForChildren(),
                  isClean());
          subCategories_ = null;
        }
        return subCategoriesBuilder_;
      }
    }

    static {
      defaultInstance = new DuanjuCategoryItemVo(true);
      defaultInstance.initFields();
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_SubDuanjuCategoryItemVo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_SubDuanjuCategoryItemVo_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_DuanjuCategoryItemVo_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_DuanjuCategoryItemVo_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012%proto/common/pb_duanju_category.proto\022\006common\"T\012\027S" +
      "ubDuanjuCategoryItemVo\022\022\012\012categoryId\030\001 \001(\005" +
      "\022\024\012\014oppoCategory\030\002 \001(\011\022\017\012\007versio" +
      "n\030\003 \001(\005\"\211\001\012\024DuanjuCategoryItemVo\022\022" +
      "\012\012categoryId\030\001 \001(\005\022\024\012\014oppoCategory\030" +
      "\002 \001(\011\022\017\012\007version\030\003 \001(\005\0226\012\015" +
      "subCategories\030\004 \003(\0132\037.common.SubDuanjuCategoryItemVoB" +
      ".\012\032com.heytap.video.pb.commonB\020PbDuanjuCategory"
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
    internal_static_common_SubDuanjuCategoryItemVo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_common_SubDuanjuCategoryItemVo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_SubDuanjuCategoryItemVo_descriptor,
        new java.lang.String[] { "CategoryId", "OppoCategory", "Version", });
    internal_static_common_DuanjuCategoryItemVo_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_common_DuanjuCategoryItemVo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_DuanjuCategoryItemVo_descriptor,
        new java.lang.String[] { "CategoryId", "OppoCategory", "Version", "SubCategories", });
  }
}
