/*
 * Defines one protocol buffer message, DetailPageResource, which holds two optional embedded
 * messages: a VideoAdList in field 1 and a PrivaRiaInfo in field 3. Bytes enter through PARSER,
 * which calls the stream constructor to fill an immutable message. The Builder collects values and
 * copies them into a new message in buildPartial. Both classes use the same bitField0_ layout to
 * record which fields are present. The static block at the end builds the file descriptor and the
 * field accessor table, and getDescriptor and internalGetFieldAccessorTable depend on that block
 * having run.
 */
package com.heytap.mid_kit.common.network.pb;

/**
 * Only a holder for the message types and their descriptor statics; the private constructor keeps
 * it from being instantiated.
 */
public final class PbDetailPageResource {
  private PbDetailPageResource() {}
  /**
   * Left empty because this file declares no extensions, so it has nothing to add to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Read-only view that both the message and its Builder implement, so code that only reads fields
   * can take either one.
   */
  public interface DetailPageResourceOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.heytap.mid_kit.common.network.pb.DetailPageResource)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
     */
    boolean hasAds();
    /**
     * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
     */
    com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList getAds();
    /**
     * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
     */
    com.heytap.common.ad.pbbean.PbVideoAd.VideoAdListOrBuilder getAdsOrBuilder();

    /**
     * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
     */
    boolean hasPrivaRiaInfo();
    /**
     * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
     */
    com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo getPrivaRiaInfo();
    /**
     * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
     */
    com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfoOrBuilder getPrivaRiaInfoOrBuilder();
  }
  /**
   * Protobuf type {@code com.heytap.mid_kit.common.network.pb.DetailPageResource}
   */
  public static final class DetailPageResource extends
      com.google.protobuf.GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:com.heytap.mid_kit.common.network.pb.DetailPageResource)
      DetailPageResourceOrBuilder {
    // Use DetailPageResource.newBuilder() to construct.
    private DetailPageResource(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // The message takes the builder's unknown fields, so wire data it did not recognise goes
      // with it into the built message.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block that makes defaultInstance; fields stay unset until that block
     * calls initFields.
     */
    private DetailPageResource(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message returned by getDefaultInstance; Builder.mergeFrom compares against it
     * by identity to skip empty merges.
     */
    private static final DetailPageResource defaultInstance;
    public static DetailPageResource getDefaultInstance() {
      return defaultInstance;
    }

    public DetailPageResource getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Keeps wire fields that have no case in the parser, for example field 2. writeTo writes them
     * out again and getSerializedSize counts them.
     */
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until the stream ends, stores known fields, and keeps every other field as
     * unknown. PARSER calls this for each parse.
     */
    private DetailPageResource(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Sets both fields to their default instances first, so a field missing from the input reads
      // as an empty message and not as null.
      initFields();
      // This local shadows the unknownFields field; the finally block copies it into the field.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, and case 0 handles that.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField returns false when it reaches an end-group tag, which also ends
              // this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
            case 10: {
              com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.Builder subBuilder = null;
              // If ads has already been read, the new occurrence is merged into the earlier value
              // instead of replacing it. This follows the protobuf rule that repeated occurrences
              // of a singular embedded message combine.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = ads_.toBuilder();
              }
              ads_ = input.readMessage(com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(ads_);
                ads_ = subBuilder.buildPartial();
              }
              // The presence bit is set here, after the value is stored, and hasAds reads it.
              bitField0_ |= 0x00000001;
              break;
            }
            // Same rule for privaRiaInfo: (3 << 3) | 2 = 26. Field number 2 has no case and falls
            // through to the unknown-field path.
            case 26: {
              com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = privaRiaInfo_.toBuilder();
              }
              privaRiaInfo_ = input.readMessage(com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(privaRiaInfo_);
                privaRiaInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception so a caller such as
        // Builder.mergeFrom can still keep the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped in the protobuf exception type, with the partial message
        // attached the same way.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so unknown fields read before an error are kept and the
        // message ends up in a finished state.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor that the outer class's assigner stores; it is null until the outer
     * static block has run.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.heytap.mid_kit.common.network.pb.PbDetailPageResource.internal_static_com_heytap_mid_kit_common_network_pb_DetailPageResource_descriptor;
    }

    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Links the table to the accessor methods of this class and of Builder, so reflective get
      // and set work on either one.
      return com.heytap.mid_kit.common.network.pb.PbDetailPageResource.internal_static_com_heytap_mid_kit_common_network_pb_DetailPageResource_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource.class, com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource.Builder.class);
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload below goes through this parser. Its
     * parsePartialFrom builds the message directly through the stream constructor.
     */
    public static com.google.protobuf.Parser<DetailPageResource> PARSER =
        new com.google.protobuf.AbstractParser<DetailPageResource>() {
      public DetailPageResource parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new DetailPageResource(input, extensionRegistry);
      }
    };

    @Override
    public com.google.protobuf.Parser<DetailPageResource> getParserForType() {
      return PARSER;
    }

    /**
     * Bit 0x1 marks ads as present and bit 0x2 marks privaRiaInfo. hasAds and hasPrivaRiaInfo read
     * only these bits, not the field values.
     */
    private int bitField0_;
    /**
     * Field numbers as they appear on the wire, matching the tags read in the parser and the
     * numbers passed to writeMessage.
     */
    public static final int ADS_FIELD_NUMBER = 1;
    private com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList ads_;
    /**
     * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
     */
    public boolean hasAds() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
     */
    public com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList getAds() {
      // Returns the default instance when the field is absent, so only hasAds can tell an absent
      // field from an empty one.
      return ads_;
    }
    /**
     * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
     */
    public com.heytap.common.ad.pbbean.PbVideoAd.VideoAdListOrBuilder getAdsOrBuilder() {
      return ads_;
    }

    /**
     * Holds 3, the wire number of the privaRiaInfo field. The constant keeps its name as written.
     */
    public static final int VIPGIFTINFO_FIELD_NUMBER = 3;
    private com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo privaRiaInfo_;
    /**
     * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
     */
    public boolean hasPrivaRiaInfo() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
     */
    public com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo getPrivaRiaInfo() {
      // As with getAds, an absent field gives the default PrivaRiaInfo, not null.
      return privaRiaInfo_;
    }
    /**
     * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
     */
    public com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfoOrBuilder getPrivaRiaInfoOrBuilder() {
      return privaRiaInfo_;
    }

    /**
     * Sets both message fields to their default instances. The parsing constructor and the static
     * block call this before anything else.
     */
    private void initFields() {
      ads_ = com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.getDefaultInstance();
      privaRiaInfo_ = com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo.getDefaultInstance();
    }
    /**
     * Caches the result: -1 means not computed yet, 1 means true, 0 means false. The only path
     * below stores 1, so every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Calls getSerializedSize first so the size is cached before writing. Fields go out in number
     * order, 1 then 3, and only when their presence bit is set. Unknown fields are written last.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, ads_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, privaRiaInfo_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means the size has not been computed. The message does not change after it is built, so
     * the cached value stays valid.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeMessageSize counts the tag, the length prefix and the nested message's own bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, ads_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, privaRiaInfo_);
      }
      // Unknown fields are counted so the size matches what writeTo actually writes.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Java serialization goes through writeReplace, which hands the work to the superclass.
     */
    private static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      // The superclass writeReplace is used unchanged for this message.
      return super.writeReplace();
    }

    /**
     * Each of these static overloads only forwards its input, and the registry when given, to
     * PARSER.
     */
    public static com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * The delimited forms read a varint length first and parse only that many bytes, so several
     * messages can be read one after another from one stream.
     */
    public static com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * newBuilder(prototype) starts from an empty builder and merges the prototype into it.
     * toBuilder uses that path, so a builder from toBuilder starts with the message's current
     * fields.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used when this message is built inside a parent builder; the parent is told through
     * onChanged when this child changes.
     */
    @java.lang.Override
    public Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.heytap.mid_kit.common.network.pb.DetailPageResource}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.heytap.mid_kit.common.network.pb.DetailPageResource)
        com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResourceOrBuilder {
      /**
       * Same descriptor that the message class returns, read from the outer class's static field.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.heytap.mid_kit.common.network.pb.PbDetailPageResource.internal_static_com_heytap_mid_kit_common_network_pb_DetailPageResource_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.heytap.mid_kit.common.network.pb.PbDetailPageResource.internal_static_com_heytap_mid_kit_common_network_pb_DetailPageResource_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource.class, com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource.Builder.class);
      }

      // Construct using com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource.newBuilder()
      private Builder() {
        // Both constructors finish by checking the global flag that decides whether the field
        // builders are created at once.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the GeneratedMessage flag is set, both field builders are created right away and
        // take over the stored values. After that, reads go through the field builders.
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getAdsFieldBuilder();
          getPrivaRiaInfoFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Each field is reset wherever its value is currently held, the plain field or its field
       * builder. Then its presence bit is cleared, so both has methods return false.
       */
      public Builder clear() {
        super.clear();
        if (adsBuilder_ == null) {
          ads_ = com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.getDefaultInstance();
        } else {
          adsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (privaRiaInfoBuilder_ == null) {
          privaRiaInfo_ = com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo.getDefaultInstance();
        } else {
          privaRiaInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        // Makes a message snapshot with buildPartial and merges it into a new builder, so the copy
        // shares no nested builder with this one.
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.heytap.mid_kit.common.network.pb.PbDetailPageResource.internal_static_com_heytap_mid_kit_common_network_pb_DetailPageResource_descriptor;
      }

      public com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource getDefaultInstanceForType() {
        return com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource.getDefaultInstance();
      }

      /**
       * Would throw for missing required fields. isInitialized always returns true here, so build
       * gives the same result as buildPartial.
       */
      public com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource build() {
        com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each presence bit on its own but always copies the value. An absent field therefore
       * carries whatever the builder holds, which is normally the default instance. onBuilt is
       * called at the end.
       */
      public com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource buildPartial() {
        com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource result = new com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (adsBuilder_ == null) {
          result.ads_ = ads_;
        } else {
          // When a field builder exists, it holds the value, so the nested message is built from
          // it.
          result.ads_ = adsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        if (privaRiaInfoBuilder_ == null) {
          result.privaRiaInfo_ = privaRiaInfo_;
        } else {
          result.privaRiaInfo_ = privaRiaInfoBuilder_.build();
        }
        // The result's bits are written once, after both fields, from the to_bitField0_ value
        // built up above.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * A DetailPageResource goes to the typed merge below; any other message is merged by the
       * superclass using descriptors.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource) {
          return mergeFrom((com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource other) {
        // The default instance has no fields set and no unknown fields, so merging it would change
        // nothing and it returns at once.
        if (other == com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource.getDefaultInstance()) return this;
        // Only fields present in other are merged. A field absent from other leaves this builder's
        // value and bit unchanged.
        if (other.hasAds()) {
          mergeAds(other.getAds());
        }
        if (other.hasPrivaRiaInfo()) {
          mergePrivaRiaInfo(other.getPrivaRiaInfo());
        }
        // Unknown fields from other are added to this builder's unknown fields, so they survive
        // into the built message.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * The message has no required fields, so the builder always counts as complete.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses into a temporary message, then merges it into this builder. On a parse error the
       * finally block first merges the partial message attached to the exception and then rethrows
       * it, so fields read before the failure are kept.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (com.heytap.mid_kit.common.network.pb.PbDetailPageResource.DetailPageResource) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Uses the same bit layout as the message: 0x1 for ads and 0x2 for privaRiaInfo.
       */
      private int bitField0_;

      /**
       * Holds the value only while adsBuilder_ is null; getAdsFieldBuilder sets it to null when it
       * moves the value into the field builder.
       */
      private com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList ads_ = com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.getDefaultInstance();
      /**
       * Null until getAdsFieldBuilder or getAdsBuilder is called. Once it exists it owns the
       * value, and every accessor checks it before reading ads_.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList, com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.Builder, com.heytap.common.ad.pbbean.PbVideoAd.VideoAdListOrBuilder> adsBuilder_;
      /**
       * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
       */
      public boolean hasAds() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
       */
      public com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList getAds() {
        // Reads from whichever of ads_ or adsBuilder_ currently holds the value.
        if (adsBuilder_ == null) {
          return ads_;
        } else {
          return adsBuilder_.getMessage();
        }
      }
      /**
       * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
       */
      public Builder setAds(com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList value) {
        // On the plain path null is rejected here; otherwise the value is passed to the field
        // builder. Either way the presence bit is set after the value is stored.
        if (adsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ads_ = value;
          // onChanged tells a parent builder, if there is one, that this builder has changed.
          onChanged();
        } else {
          adsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
       */
      public Builder setAds(
          com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.Builder builderForValue) {
        // Builds builderForValue at once, so later changes to that builder do not reach this
        // field.
        if (adsBuilder_ == null) {
          ads_ = builderForValue.build();
          onChanged();
        } else {
          adsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
       */
      public Builder mergeAds(com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList value) {
        // Merges only when ads is already set and is not the default instance; otherwise the value
        // given replaces it. For example, with ads unset, mergeAds(x) stores x itself. With ads
        // set to y, it stores y merged with x under the protobuf merge rules.
        if (adsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              ads_ != com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.getDefaultInstance()) {
            ads_ =
              com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.newBuilder(ads_).mergeFrom(value).buildPartial();
          } else {
            ads_ = value;
          }
          onChanged();
        } else {
          adsBuilder_.mergeFrom(value);
        }
        // The bit is set even when the merged value is empty, so hasAds becomes true after any
        // mergeAds.
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
       */
      public Builder clearAds() {
        // Resets the value wherever it is held, then clears bit 0x1 so hasAds returns false and
        // writeTo skips field 1.
        if (adsBuilder_ == null) {
          ads_ = com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.getDefaultInstance();
          onChanged();
        } else {
          adsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
       */
      public com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.Builder getAdsBuilder() {
        // Marks ads as present before returning the nested builder, so calling this only to read
        // still causes field 1 to be written.
        bitField0_ |= 0x00000001;
        onChanged();
        return getAdsFieldBuilder().getBuilder();
      }
      /**
       * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
       */
      public com.heytap.common.ad.pbbean.PbVideoAd.VideoAdListOrBuilder getAdsOrBuilder() {
        // Returns the live nested builder when there is one, so reading does not build a snapshot
        // message.
        if (adsBuilder_ != null) {
          return adsBuilder_.getMessageOrBuilder();
        } else {
          return ads_;
        }
      }
      /**
       * <code>optional.com.heytap.common.ad.pbbean.VideoAdList ads = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList, com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.Builder, com.heytap.common.ad.pbbean.PbVideoAd.VideoAdListOrBuilder>
          getAdsFieldBuilder() {
        // Seeds the field builder with the current value and links it to this builder's parent, so
        // nested edits trigger onChanged. ads_ is then nulled so the field builder is the only
        // holder of the value.
        if (adsBuilder_ == null) {
          adsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList, com.heytap.common.ad.pbbean.PbVideoAd.VideoAdList.Builder, com.heytap.common.ad.pbbean.PbVideoAd.VideoAdListOrBuilder>(
                  getAds(),
                  getParentForChildren(),
                  isClean());
          ads_ = null;
        }
        return adsBuilder_;
      }

      /**
       * Works the same way as ads_: it holds the value only until privaRiaInfoBuilder_ is created.
       */
      private com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo privaRiaInfo_ = com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo, com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo.Builder, com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfoOrBuilder> privaRiaInfoBuilder_;
      /**
       * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
       */
      public boolean hasPrivaRiaInfo() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
       */
      public com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo getPrivaRiaInfo() {
        // Reads from whichever of privaRiaInfo_ or privaRiaInfoBuilder_ currently holds the value.
        if (privaRiaInfoBuilder_ == null) {
          return privaRiaInfo_;
        } else {
          return privaRiaInfoBuilder_.getMessage();
        }
      }
      /**
       * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
       */
      public Builder setPrivaRiaInfo(com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo value) {
        // On the plain path null is rejected here; otherwise the value goes to the field builder.
        // Either way bit 0x2 is then set.
        if (privaRiaInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          privaRiaInfo_ = value;
          onChanged();
        } else {
          privaRiaInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
       */
      public Builder setPrivaRiaInfo(
          com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo.Builder builderForValue) {
        // Takes a snapshot of builderForValue through build(); later edits to that builder are not
        // seen here.
        if (privaRiaInfoBuilder_ == null) {
          privaRiaInfo_ = builderForValue.build();
          onChanged();
        } else {
          privaRiaInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
       */
      public Builder mergePrivaRiaInfo(com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo value) {
        // Merges into the current value only when the field is set and is not the default
        // instance; otherwise the value given is stored as it is. Bit 0x2 ends up set in every
        // case.
        if (privaRiaInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002) &&
              privaRiaInfo_ != com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo.getDefaultInstance()) {
            privaRiaInfo_ =
              com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo.newBuilder(privaRiaInfo_).mergeFrom(value).buildPartial();
          } else {
            privaRiaInfo_ = value;
          }
          onChanged();
        } else {
          privaRiaInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
       */
      public Builder clearPrivaRiaInfo() {
        // The value is reset in whichever holder owns it, the plain field or privaRiaInfoBuilder_.
        if (privaRiaInfoBuilder_ == null) {
          privaRiaInfo_ = com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo.getDefaultInstance();
          onChanged();
        } else {
          privaRiaInfoBuilder_.clear();
        }
        // Clearing resets the presence bit as well as the value, so hasPrivaRiaInfo() becomes
        // false.
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
       */
      public com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo.Builder getPrivaRiaInfoBuilder() {
        // Getting the nested builder sets the presence bit for privaRiaInfo by itself.
        bitField0_ |= 0x00000002;
        onChanged();
        return getPrivaRiaInfoFieldBuilder().getBuilder();
      }
      /**
       * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
       */
      public com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfoOrBuilder getPrivaRiaInfoOrBuilder() {
        // When the nested builder exists, its live view is returned, and later edits through it
        // show up in the result.
        if (privaRiaInfoBuilder_ != null) {
          return privaRiaInfoBuilder_.getMessageOrBuilder();
        } else {
          return privaRiaInfo_;
        }
      }
      /**
       * <code>optional.com.heytap.mid_kit.common.network.pb.PrivaRiaInfo privaRiaInfo = 3;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo, com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo.Builder, com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfoOrBuilder>
          getPrivaRiaInfoFieldBuilder() {
        // After this, privaRiaInfoBuilder_ holds the value and privaRiaInfo_ is null, so reads must
        // go through the builder.
        if (privaRiaInfoBuilder_ == null) {
          privaRiaInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo, com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfo.Builder, com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.PrivaRiaInfoOrBuilder>(
                  getPrivaRiaInfo(),
                  getParentForChildren(),
                  isClean());
          privaRiaInfo_ = null;
        }
        return privaRiaInfoBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:com.heytap.mid_kit.common.network.pb.DetailPageResource)
    }

    static {
      // The default instance is made in the static initializer, so getDefaultInstance never
      // returns null after class loading. initFields gives it default nested messages.
      defaultInstance = new DetailPageResource(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.heytap.mid_kit.common.network.pb.DetailPageResource)
  }

  /**
   * Both are set only inside the assigner below; until it runs, the descriptor getters return
   * null.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_heytap_mid_kit_common_network_pb_DetailPageResource_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_mid_kit_common_network_pb_DetailPageResource_fieldAccessorTable;

  /**
   * Gives the descriptor of the whole file; other files that import this one can use it as a
   * dependency.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The file's serialized descriptor, split into string pieces. internalBuildGeneratedFileFrom
    // parses it; the bytes must stay exactly as they are.
    java.lang.String[] descriptorData = {
      "\n\035pb_detail_page_resource.proto\022$com.heyt" +
      "ap.mid_kit.common.network.pb\032\021pb_video_ad" +
      ".proto\032\026pb_vip_gift_info.proto\"\223\001\n\022Detail" +
      "PageResource\0225\n\003ads\030\001 \001(\0132(.com.heytap.c" +
      "ommon.ad.pbbean.VideoAdList\022F\n\013vipGiftIn" +
      "fo\030\003 \001(\01321.com.heytap.mid_kit.common.net" +
      "work.pb.PrivaRiaInfo"
    };
    // Called once the file descriptor is built. It stores the root and takes message type 0 as
    // DetailPageResource. The accessor names "Ads" and "PrivaRiaInfo" must match the get, has, set
    // and clear method names, because the table finds those methods by those names. It returns
    // null because there are no extensions to register.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public com.google.protobuf.ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_com_heytap_mid_kit_common_network_pb_DetailPageResource_descriptor =
              getDescriptor().getMessageTypes().get(0);
            internal_static_com_heytap_mid_kit_common_network_pb_DetailPageResource_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_com_heytap_mid_kit_common_network_pb_DetailPageResource_descriptor,
                new java.lang.String[] { "Ads", "PrivaRiaInfo", });
            return null;
          }
        };
    // The two imported files' descriptors are passed as dependencies. Calling their getDescriptor
    // runs their static setup first, so the nested message types resolve.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.heytap.common.ad.pbbean.PbVideoAd.getDescriptor(),
          com.heytap.mid_kit.common.network.pb.PbPrivaRiaInfo.getDescriptor(),
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
