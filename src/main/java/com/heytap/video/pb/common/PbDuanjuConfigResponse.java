package com.heytap.video.pb.common;

/**
 * Generated protocol buffer classes of proto/common/pb_duanju_config_response.proto (package common): DuanjuConfigResponse.
 */
public final class PbDuanjuConfigResponse {
  private PbDuanjuConfigResponse() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  public interface DuanjuConfigResponseOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasHistoryGuide();
    com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide getHistoryGuide();
    com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuideOrBuilder getHistoryGuideOrBuilder();
  }
  public static final class DuanjuConfigResponse extends
      com.google.protobuf.GeneratedMessage implements
      DuanjuConfigResponseOrBuilder {
    private DuanjuConfigResponse(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private DuanjuConfigResponse(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    private static final DuanjuConfigResponse defaultInstance;
    public static DuanjuConfigResponse getDefaultInstance() {
      return defaultInstance;
    }

    public DuanjuConfigResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private DuanjuConfigResponse(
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
              com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = historyGuide_.toBuilder();
              }
              historyGuide_ = input.readMessage(com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(historyGuide_);
                historyGuide_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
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
      return PbDuanjuConfigResponse.internal_static_common_DuanjuConfigResponse_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbDuanjuConfigResponse.internal_static_common_DuanjuConfigResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DuanjuConfigResponse.class, DuanjuConfigResponse.Builder.class);
    }

    public static com.google.protobuf.Parser<DuanjuConfigResponse> PARSER =
        new com.google.protobuf.AbstractParser<DuanjuConfigResponse>() {
      public DuanjuConfigResponse parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DuanjuConfigResponse(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<DuanjuConfigResponse> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int HISTORYGUIDE_FIELD_NUMBER = 1;
    private com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide historyGuide_;
    public boolean hasHistoryGuide() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide getHistoryGuide() {
      return historyGuide_;
    }
    public com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuideOrBuilder getHistoryGuideOrBuilder() {
      return historyGuide_;
    }

    private void initFields() {
      historyGuide_ = com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide.getDefaultInstance();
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
        output.writeMessage(1, historyGuide_);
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
          .computeMessageSize(1, historyGuide_);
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

    public static DuanjuConfigResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuConfigResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuConfigResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static DuanjuConfigResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DuanjuConfigResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuConfigResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static DuanjuConfigResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static DuanjuConfigResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static DuanjuConfigResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static DuanjuConfigResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(DuanjuConfigResponse prototype) {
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
        DuanjuConfigResponseOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbDuanjuConfigResponse.internal_static_common_DuanjuConfigResponse_descriptor;
      }

      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbDuanjuConfigResponse.internal_static_common_DuanjuConfigResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DuanjuConfigResponse.class, DuanjuConfigResponse.Builder.class);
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
          getHistoryGuideFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        if (historyGuideBuilder_ == null) {
          historyGuide_ = com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide.getDefaultInstance();
        } else {
          historyGuideBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbDuanjuConfigResponse.internal_static_common_DuanjuConfigResponse_descriptor;
      }

      public DuanjuConfigResponse getDefaultInstanceForType() {
        return DuanjuConfigResponse.getDefaultInstance();
      }

      public DuanjuConfigResponse build() {
        DuanjuConfigResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public DuanjuConfigResponse buildPartial() {
        DuanjuConfigResponse result = new DuanjuConfigResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (historyGuideBuilder_ == null) {
          result.historyGuide_ = historyGuide_;
        } else {
          result.historyGuide_ = historyGuideBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DuanjuConfigResponse) {
          return mergeFrom((DuanjuConfigResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(DuanjuConfigResponse other) {
        if (other == DuanjuConfigResponse.getDefaultInstance()) return this;
        if (other.hasHistoryGuide()) {
          mergeHistoryGuide(other.getHistoryGuide());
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
        DuanjuConfigResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (DuanjuConfigResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide historyGuide_ = com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide, com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide.Builder, com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuideOrBuilder> historyGuideBuilder_;
      public boolean hasHistoryGuide() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide getHistoryGuide() {
        if (historyGuideBuilder_ == null) {
          return historyGuide_;
        } else {
          return historyGuideBuilder_.getMessage();
        }
      }
      public Builder setHistoryGuide(com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide value) {
        if (historyGuideBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          historyGuide_ = value;
          onChanged();
        } else {
          historyGuideBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setHistoryGuide(
          com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide.Builder builderForValue) {
        if (historyGuideBuilder_ == null) {
          historyGuide_ = builderForValue.build();
          onChanged();
        } else {
          historyGuideBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeHistoryGuide(com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide value) {
        if (historyGuideBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              historyGuide_ != com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide.getDefaultInstance()) {
            historyGuide_ =
              com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide.newBuilder(historyGuide_).mergeFrom(value).buildPartial();
          } else {
            historyGuide_ = value;
          }
          onChanged();
        } else {
          historyGuideBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearHistoryGuide() {
        if (historyGuideBuilder_ == null) {
          historyGuide_ = com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide.getDefaultInstance();
          onChanged();
        } else {
          historyGuideBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      public com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide.Builder getHistoryGuideBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getHistoryGuideFieldBuilder().getBuilder();
      }
      public com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuideOrBuilder getHistoryGuideOrBuilder() {
        if (historyGuideBuilder_ != null) {
          return historyGuideBuilder_.getMessageOrBuilder();
        } else {
          return historyGuide_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide, com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide.Builder, com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuideOrBuilder> 
          getHistoryGuideFieldBuilder() {
        if (historyGuideBuilder_ == null) {
          historyGuideBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide, com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuide.Builder, com.heytap.video.pb.common.PbDuanjuHistoryGuide.DuanjuHistoryGuideOrBuilder>(
                  getHistoryGuide(),
                  getParentForChildren(),
                  isClean());
          historyGuide_ = null;
        }
        return historyGuideBuilder_;
      }
    }

    static {
      defaultInstance = new DuanjuConfigResponse(true);
      defaultInstance.initFields();
    }
  }
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_common_DuanjuConfigResponse_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_common_DuanjuConfigResponse_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\012,proto/common/pb_duanju_config_response.proto\022\006common\032*" +
      "proto/common/pb_duanju_history_guide.proto\"H\012\024DuanjuConfigRes" +
      "ponse\0220\012\014historyGuide\030\001 \001(\0132\032.common.DuanjuH" +
      "istoryGuideB4\012\032com.heytap.video.pb.commonB\026PbDuanjuConfigRe" +
      "sponse"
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
          com.heytap.video.pb.common.PbDuanjuHistoryGuide.getDescriptor(),
        }, assigner);
    internal_static_common_DuanjuConfigResponse_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_common_DuanjuConfigResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_common_DuanjuConfigResponse_descriptor,
        new java.lang.String[] { "HistoryGuide", });
    com.heytap.video.pb.common.PbDuanjuHistoryGuide.getDescriptor();
  }
}
