/*
 * Defines two protocol buffer message types, each with a builder: FastRefresh holds an optional
 * latest-version string and a repeated list of RefreshConfig entries, and each RefreshConfig holds
 * a module string, a 64-bit version, a 32-bit action and an optional module name. A static
 * initializer builds the file descriptor from embedded serialized data, then fills in the
 * per-message descriptors and field accessor tables that the reflection-based methods look up.
 * Parsing goes through each message's PARSER, which calls a private stream constructor that reads
 * tags until end of input. Building goes through a Builder whose buildPartial copies its values
 * and presence bits into a new message. Presence of singular fields is tracked one bit per field
 * in an int named bitField0_.
 */
package com.heytap.config.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Outer holder with only static members and nested types; the private constructor keeps it from
 * being instantiated.
 */
public final class PbFastRefresh {
  private PbFastRefresh() {}
  /**
   * These descriptor and accessor-table fields stay null until the static initializer's assigner
   * callback sets them, so anything reading them relies on this class having been initialized
   * first.
   */
  private static Descriptors.Descriptor
    internal_static_com_heytap_config_proto_FastRefresh_descriptor;
  private static GeneratedMessage.FieldAccessorTable
    internal_static_com_heytap_config_proto_FastRefresh_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_com_heytap_config_proto_RefreshConfig_descriptor;
  private static GeneratedMessage.FieldAccessorTable
    internal_static_com_heytap_config_proto_RefreshConfig_fieldAccessorTable;
  private static Descriptors.FileDescriptor
    descriptor;

  /**
   * The body is empty, so the given registry is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  /**
   * Returns the file descriptor that the assigner callback stored while the static initializer
   * ran.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  static {
    // Serialized file descriptor, split into concatenated string pieces. The assigner below takes
    // message type 0 as FastRefresh and type 1 as RefreshConfig, so the order of messages in this
    // data must stay in step with those indexes.
    String[] descriptorData = {
      "\n\025pb_fast_refresh.proto\022\027com.heytap.conf" +
      "ig.proto\"d\n\013FastRefresh\022\025\n\rlatestVersion" +
      "\030\001 \001(\t\022>\n\016refreshConfigs\030\002 \003(\0132&.com.hey" +
      "tap.config.proto.RefreshConfig\"T\n\rRefres" +
      "hConfig\022\016\n\006module\030\001 \002(\t\022\017\n\007version\030\002 \002(\003" +
      "\022\016\n\006action\030\003 \002(\005\022\022\n\nmoduleName\030\004 \001(\t"
    };
    // Callback run once the file descriptor has been built from the data above; it stores the root
    // and derives each message's descriptor and accessor table from it.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_com_heytap_config_proto_FastRefresh_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The accessor-table names are camel-cased field names; reflection finds methods such as
          // getLatestVersion and getRefreshConfigsList by them, so renaming those accessors breaks
          // reflective access.
          internal_static_com_heytap_config_proto_FastRefresh_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_heytap_config_proto_FastRefresh_descriptor,
              new String[] { "LatestVersion", "RefreshConfigs", });
          internal_static_com_heytap_config_proto_RefreshConfig_descriptor =
            getDescriptor().getMessageTypes().get(1);
          // Four names, in field-number order, matching the four accessor groups on RefreshConfig
          // and its Builder.
          internal_static_com_heytap_config_proto_RefreshConfig_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_heytap_config_proto_RefreshConfig_descriptor,
              new String[] { "Module", "Version", "Action", "ModuleName", });
          // Returning null means no extension registry is produced for this file.
          return null;
        }
      };
    // The empty array passes no dependency files to the build.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }

  /**
   * Immutable message with four singular fields; only module, version and action must be present
   * for isInitialized to return true, while moduleName may be absent.
   */
  public static final class RefreshConfig extends
      GeneratedMessage implements RefreshConfigOrBuilder {
    // Use RefreshConfig.newBuilder() to construct.
    private RefreshConfig(GeneratedMessage.Builder<?> builder) {
      // Field values are copied in by the builder's buildPartial after this constructor returns;
      // here only the base state and unknown fields are taken from the builder.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create the default instance; fields keep Java defaults until initFields runs in
     * the static block.
     */
    private RefreshConfig(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message set in the static block; Builder.mergeFrom compares against it by
     * identity to skip merging.
     */
    private static final RefreshConfig defaultInstance;
    public static RefreshConfig getDefaultInstance() {
      return defaultInstance;
    }

    public RefreshConfig getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds every tag that the parser did not recognize, so writeTo and getSerializedSize can emit
     * them again and a round trip keeps them.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until end of input or an end-group tag. Each tag is field number shifted left by
     * three, OR the wire type: 10 is field 1 length-delimited, 16 is field 2 varint, 24 is field 3
     * varint, 34 is field 4 length-delimited. A repeated singular field overwrites the earlier
     * value, so the last occurrence wins.
     */
    private RefreshConfig(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults go in first so that any field missing from the input reads as an empty string or
      // zero.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 is what readTag returns at the end of input.
            case 0:
              done = true;
              break;
            default: {
              // Unrecognized tags are kept in unknownFields; a false return, such as for an
              // end-group tag, stops the loop.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // The presence bit is set together with the value so hasModule reports the field as
              // present even when its value is empty.
              bitField0_ |= 0x00000001;
              // The raw bytes are stored as read; decoding to a String is deferred until getModule
              // is called.
              module_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // readInt64 reads a varint, so a negative version occupies ten bytes on the wire.
              version_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              action_ = input.readInt32();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              moduleName_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this partly filled message lets Builder.mergeFrom recover the fields read
        // before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O errors are turned into the protocol exception type, again with the partial
        // message attached.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so even a partial message has its unknown fields in
        // place.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PbFastRefresh.internal_static_com_heytap_config_proto_RefreshConfig_descriptor;
    }

    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbFastRefresh.internal_static_com_heytap_config_proto_RefreshConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RefreshConfig.class, Builder.class);
    }

    /**
     * Every static parseFrom variant routes through this parser. parsePartialFrom does not check
     * required fields, but the inherited parseFrom methods of AbstractParser reject a result whose
     * isInitialized is false.
     */
    public static Parser<RefreshConfig> PARSER =
        new AbstractParser<RefreshConfig>() {
      public RefreshConfig parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RefreshConfig(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RefreshConfig> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 module, 0x2 version, 0x4 action, 0x8 moduleName. For example, a message
     * with only module and action set holds 0x5.
     */
    private int bitField0_;
    public static final int MODULE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the two getters below convert between them on demand
     * and keep the converted form.
     */
    private Object module_;
    public boolean hasModule() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes the bytes to a String, but stores that String back only when the bytes are valid
     * UTF-8; invalid bytes stay in raw form, so getModuleBytes still returns the original bytes.
     */
    public String getModule() {
      Object ref = module_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          module_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String to UTF-8 once and keeps the ByteString, so later calls from
     * getSerializedSize and writeTo reuse the same bytes.
     */
    public ByteString getModuleBytes() {
      Object ref = module_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        module_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int VERSION_FIELD_NUMBER = 2;
    private long version_;
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns 0 when the field is absent; use hasVersion to tell an absent version from an
     * explicit 0.
     */
    public long getVersion() {
      return version_;
    }

    public static final int ACTION_FIELD_NUMBER = 3;
    private int action_;
    public boolean hasAction() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Returns 0 when absent, the same as an explicit 0; hasAction tells the two apart.
     */
    public int getAction() {
      return action_;
    }

    public static final int MODULENAME_FIELD_NUMBER = 4;
    private Object moduleName_;
    public boolean hasModuleName() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Same lazy decoding as getModule: the String is kept only when the stored bytes are valid
     * UTF-8.
     */
    public String getModuleName() {
      Object ref = moduleName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          moduleName_ = s;
        }
        return s;
      }
    }
    /**
     * Same lazy encoding as getModuleBytes, caching the UTF-8 bytes in place of the String.
     */
    public ByteString getModuleNameBytes() {
      Object ref = moduleName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        moduleName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Sets default values only; presence bits are untouched, so every has method still returns
     * false.
     */
    private void initFields() {
      module_ = "";
      version_ = 0L;
      action_ = 0;
      moduleName_ = "";
    }
    /**
     * Cache of the isInitialized result: -1 not yet computed, 0 false, 1 true. Presence bits do
     * not change after construction, so a cached answer stays valid.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // A missing module, version or action makes the message incomplete. For example, a message
      // with module and version but no action returns false here, and Builder.build would throw
      // for it.
      if (!hasModule()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasVersion()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAction()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Computes and caches the size first, then writes the present fields in field-number order 1
     * to 4, followed by the unknown fields; an absent field writes nothing, not even a default.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getModuleBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, version_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, action_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getModuleNameBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums tag, length and value bytes for each present field. For example, module "ab" gives 1
     * tag + 1 length + 2 = 4, version 1 gives 2 and action 3 gives 2, for a total of 8 plus any
     * unknown fields. A negative action costs 11 bytes, because int32 varints are sign-extended.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // The message is immutable, so the first computed size is reused; -1 means not yet computed.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getModuleBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, version_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, action_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getModuleNameBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization uses the replacement object produced by the superclass instead of this
     * instance's fields.
     */
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a complete message from bytes and throws InvalidProtocolBufferException when module,
     * version or action is missing.
     */
    public static RefreshConfig parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RefreshConfig parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RefreshConfig parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RefreshConfig parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RefreshConfig parseFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RefreshConfig parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then that many bytes. Returns null if the stream is already at
     * its end before the prefix.
     */
    public static RefreshConfig parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RefreshConfig parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * The CodedInputStream variants read from the stream's current position rather than from a
     * fresh buffer.
     */
    public static RefreshConfig parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RefreshConfig parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts a builder holding copies of the prototype's present fields and unknown fields.
     */
    public static Builder newBuilder(RefreshConfig prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a new builder seeded from this message; changes to it leave this message untouched.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder linked to a parent builder, used when this message is edited as a nested part of
     * another message.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.heytap.config.proto.RefreshConfig}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RefreshConfigOrBuilder {
      /**
       * Static descriptor lookup, the same one the message class returns.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PbFastRefresh.internal_static_com_heytap_config_proto_RefreshConfig_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbFastRefresh.internal_static_com_heytap_config_proto_RefreshConfig_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RefreshConfig.class, Builder.class);
      }

      // Construct using com.heytap.config.proto.PbFastRefresh.RefreshConfig.newBuilder()
      private Builder() {
        // No field of this type has a nested builder, so forced builder initialization does
        // nothing here.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Entry point used by newBuilder; the new builder starts with all fields at their defaults
       * and no presence bits set.
       */
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each value to its default and clears its presence bit, so a cleared builder matches
       * the default instance.
       */
      public Builder clear() {
        super.clear();
        module_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        version_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        action_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        moduleName_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Copies through buildPartial, so the clone gets the present fields even when required ones
       * are missing.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return PbFastRefresh.internal_static_com_heytap_config_proto_RefreshConfig_descriptor;
      }

      public RefreshConfig getDefaultInstanceForType() {
        return RefreshConfig.getDefaultInstance();
      }

      /**
       * Same copy as buildPartial, but throws when module, version or action is missing.
       */
      public RefreshConfig build() {
        RefreshConfig result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Values are copied whether or not they are present, while only the set bits are carried
       * over; absent fields therefore hold their defaults in the result.
       */
      public RefreshConfig buildPartial() {
        RefreshConfig result = new RefreshConfig(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The String or ByteString reference is shared, since both kinds are immutable.
        result.module_ = module_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.version_ = version_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.action_ = action_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.moduleName_ = moduleName_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * A message of another type is merged through the reflective path in the superclass.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof RefreshConfig) {
          return mergeFrom((RefreshConfig)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Fields present in other overwrite this builder's values; absent ones leave them alone. For
       * example, a builder with version 5 merged with a message that has only action 2 ends with
       * version 5 and action 2.
       */
      public Builder mergeFrom(RefreshConfig other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == RefreshConfig.getDefaultInstance()) return this;
        if (other.hasModule()) {
          bitField0_ |= 0x00000001;
          // The raw representation is copied directly, avoiding a String and ByteString
          // conversion.
          module_ = other.module_;
          onChanged();
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        if (other.hasAction()) {
          setAction(other.getAction());
        }
        if (other.hasModuleName()) {
          bitField0_ |= 0x00000008;
          moduleName_ = other.moduleName_;
          onChanged();
        }
        // Unknown fields from other are added to this builder's set.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Not cached, because the builder's presence bits can change between calls.
       */
      public final boolean isInitialized() {
        if (!hasModule()) {
          return false;
        }
        if (!hasVersion()) {
          return false;
        }
        if (!hasAction()) {
          return false;
        }
        return true;
      }

      /**
       * On a parse error, the partial message is merged before the exception is rethrown, so
       * fields read before the error stay in the builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        RefreshConfig parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RefreshConfig) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message's bitField0_: 0x1 module, 0x2 version, 0x4 action, 0x8
       * moduleName.
       */
      private int bitField0_;

      private Object module_ = "";
      public boolean hasModule() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message's getter, this one always stores the decoded String in place of the
       * bytes, whether or not they were valid UTF-8.
       */
      public String getModule() {
        Object ref = module_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          module_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getModuleBytes() {
        Object ref = module_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          module_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null with NullPointerException and marks the field present, including for an empty
       * string.
       */
      public Builder setModule(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        module_ = value;
        onChanged();
        return this;
      }
      /**
       * Stores raw bytes; they are decoded only when getModule is called.
       */
      public Builder setModuleBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        module_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the default instance's value, an empty string, and clears the presence bit.
       */
      public Builder clearModule() {
        bitField0_ = (bitField0_ & ~0x00000001);
        module_ = getDefaultInstance().getModule();
        onChanged();
        return this;
      }

      private long version_ ;
      public boolean hasVersion() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getVersion() {
        return version_;
      }
      /**
       * Any long is accepted, and 0 still counts as present.
       */
      public Builder setVersion(long value) {
        bitField0_ |= 0x00000002;
        version_ = value;
        onChanged();
        return this;
      }
      /**
       * Resets to 0 and clears the bit, so hasVersion becomes false and build will throw until the
       * version is set again.
       */
      public Builder clearVersion() {
        bitField0_ = (bitField0_ & ~0x00000002);
        version_ = 0L;
        onChanged();
        return this;
      }

      private int action_ ;
      public boolean hasAction() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getAction() {
        return action_;
      }
      /**
       * Marks the action present; because it is a required field, build stays blocked until this
       * or a merge sets it.
       */
      public Builder setAction(int value) {
        bitField0_ |= 0x00000004;
        action_ = value;
        onChanged();
        return this;
      }
      public Builder clearAction() {
        bitField0_ = (bitField0_ & ~0x00000004);
        action_ = 0;
        onChanged();
        return this;
      }

      private Object moduleName_ = "";
      public boolean hasModuleName() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * Same unconditional decode-and-store behaviour as the builder's getModule.
       */
      public String getModuleName() {
        Object ref = moduleName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          moduleName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getModuleNameBytes() {
        Object ref = moduleName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          moduleName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected; since moduleName is optional, leaving it unset does not block build.
       */
      public Builder setModuleName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        moduleName_ = value;
        onChanged();
        return this;
      }
      public Builder setModuleNameBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        moduleName_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the default empty string and clears the presence bit 0x8.
       */
      public Builder clearModuleName() {
        bitField0_ = (bitField0_ & ~0x00000008);
        moduleName_ = getDefaultInstance().getModuleName();
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.heytap.config.proto.RefreshConfig)
    }

    static {
      // The default instance is built without a builder, then given default values; its presence
      // bits are zero, so every has method on it returns false.
      defaultInstance = new RefreshConfig(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.heytap.config.proto.RefreshConfig)
  }

  /**
   * Read-only view implemented by both the message and its builder, so callers can read either
   * without caring which one they hold.
   */
  public interface RefreshConfigOrBuilder
      extends MessageOrBuilder {

    boolean hasModule();
    String getModule();
    ByteString
        getModuleBytes();

    boolean hasVersion();
    long getVersion();

    boolean hasAction();
    int getAction();

    boolean hasModuleName();
    String getModuleName();
    ByteString
        getModuleNameBytes();
  }
  /**
   * Immutable message with an optional latest-version string and a repeated list of RefreshConfig
   * entries; it counts as initialized only when every entry does.
   */
  public static final class FastRefresh extends
      GeneratedMessage implements FastRefreshOrBuilder {
    // Use FastRefresh.newBuilder() to construct.
    private FastRefresh(GeneratedMessage.Builder<?> builder) {
      // Values, including the list, are filled in afterwards by the builder's buildPartial.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance, whose fields are set by initFields in the static block.
     */
    private FastRefresh(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final FastRefresh defaultInstance;
    public static FastRefresh getDefaultInstance() {
      return defaultInstance;
    }

    public FastRefresh getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * The local mutable_bitField0_ records whether the list has already been replaced by a private
     * ArrayList during this parse; its 0x2 bit is unrelated to the message's bitField0_.
     */
    private FastRefresh(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // initFields leaves the list as the shared empty list, which cannot be added to, so the
      // first entry must allocate a new list.
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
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
            // Tag 10 is field 1, length-delimited; a repeated occurrence overwrites the earlier
            // one.
            case 10: {
              bitField0_ |= 0x00000001;
              latestVersion_ = input.readBytes();
              break;
            }
            // Tag 18 is field 2, length-delimited. Each occurrence appends one entry in input
            // order, so three occurrences produce a list of three.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                refreshConfigs_ = new ArrayList<RefreshConfig>();
                mutable_bitField0_ |= 0x00000002;
              }
              // readMessage reads the entry's length prefix and parses it with
              // RefreshConfig.PARSER's partial parse, so an entry missing its required fields is
              // still added here; FastRefresh.isInitialized catches that case.
              refreshConfigs_.add(input.readMessage(RefreshConfig.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs even after an error, so the list of a partial message is also made unmodifiable.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          refreshConfigs_ = Collections.unmodifiableList(refreshConfigs_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PbFastRefresh.internal_static_com_heytap_config_proto_FastRefresh_descriptor;
    }

    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbFastRefresh.internal_static_com_heytap_config_proto_FastRefresh_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FastRefresh.class, Builder.class);
    }

    public static Parser<FastRefresh> PARSER =
        new AbstractParser<FastRefresh>() {
      public FastRefresh parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new FastRefresh(input, extensionRegistry);
      }
    };

    @Override
    public Parser<FastRefresh> getParserForType() {
      return PARSER;
    }

    /**
     * Only bit 0x1 is used, for latestVersion; the repeated field has no presence bit, and an
     * empty list means no entries.
     */
    private int bitField0_;
    public static final int LATESTVERSION_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString, converted lazily by the getters below in the same way as
     * RefreshConfig's string fields.
     */
    private Object latestVersion_;
    public boolean hasLatestVersion() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * The decoded String is stored back only when the bytes are valid UTF-8.
     */
    public String getLatestVersion() {
      Object ref = latestVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          latestVersion_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 encoding so size computation and writing share the same bytes.
     */
    public ByteString getLatestVersionBytes() {
      Object ref = latestVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        latestVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int REFRESHCONFIGS_FIELD_NUMBER = 2;
    /**
     * Never null after construction; it is either the shared empty list or an unmodifiable list.
     */
    private List<RefreshConfig> refreshConfigs_;
    /**
     * Returns the stored list itself; it cannot be modified, so callers cannot change this message
     * through it.
     */
    public List<RefreshConfig> getRefreshConfigsList() {
      return refreshConfigs_;
    }
    public List<? extends RefreshConfigOrBuilder>
        getRefreshConfigsOrBuilderList() {
      return refreshConfigs_;
    }
    public int getRefreshConfigsCount() {
      return refreshConfigs_.size();
    }
    /**
     * An index outside the range 0 to count minus 1 throws IndexOutOfBoundsException.
     */
    public RefreshConfig getRefreshConfigs(int index) {
      return refreshConfigs_.get(index);
    }
    public RefreshConfigOrBuilder getRefreshConfigsOrBuilder(
        int index) {
      return refreshConfigs_.get(index);
    }

    /**
     * Defaults: an empty version string and the shared empty list; the latestVersion presence bit
     * stays clear.
     */
    private void initFields() {
      latestVersion_ = "";
      refreshConfigs_ = Collections.emptyList();
    }
    /**
     * Cache of the isInitialized result: -1 not computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * An empty list returns true, since latestVersion is not required. For example, a list of
     * three entries whose second lacks an action returns false.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getRefreshConfigsCount(); i++) {
        if (!getRefreshConfigs(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Computes sizes first, so each entry's size is already cached when writeMessage writes its
     * length prefix. Entries are written in list order, each with tag 18 and a length prefix.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getLatestVersionBytes());
      }
      for (int i = 0; i < refreshConfigs_.size(); i++) {
        output.writeMessage(2, refreshConfigs_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * For example, latestVersion "1.0" costs 1 + 1 + 3 = 5 bytes, and one 8-byte entry costs 1 tag
     * + 1 length + 8 = 10 bytes, giving 15 plus any unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getLatestVersionBytes());
      }
      for (int i = 0; i < refreshConfigs_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, refreshConfigs_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * All parseFrom variants delegate to PARSER and reject a result in which any entry lacks
     * module, version or action.
     */
    public static FastRefresh parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FastRefresh parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FastRefresh parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FastRefresh parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FastRefresh parseFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static FastRefresh parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the message body; returns null at a clean end of stream.
     */
    public static FastRefresh parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static FastRefresh parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static FastRefresh parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static FastRefresh parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts a builder from the prototype; its list is shared, not copied, until the builder first
     * changes it.
     */
    public static Builder newBuilder(FastRefresh prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder tied to a parent builder, which is told of changes when this one is nested inside
     * another message's builder.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.heytap.config.proto.FastRefresh}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements FastRefreshOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PbFastRefresh.internal_static_com_heytap_config_proto_FastRefresh_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbFastRefresh.internal_static_com_heytap_config_proto_FastRefresh_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FastRefresh.class, Builder.class);
      }

      // Construct using com.heytap.config.proto.PbFastRefresh.FastRefresh.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library-wide flag is set, the list moves into a RepeatedFieldBuilder right away
       * instead of on first nested-builder access.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getRefreshConfigsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Each of the two list storage modes is cleared in its own way: the plain list is swapped
       * for the shared empty list with its ownership bit cleared, while the field builder is
       * cleared in place.
       */
      public Builder clear() {
        super.clear();
        latestVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        if (refreshConfigsBuilder_ == null) {
          refreshConfigs_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          refreshConfigsBuilder_.clear();
        }
        return this;
      }

      /**
       * Copies through buildPartial, which freezes this builder's list; the next change on either
       * side then works on a copy.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return PbFastRefresh.internal_static_com_heytap_config_proto_FastRefresh_descriptor;
      }

      public FastRefresh getDefaultInstanceForType() {
        return FastRefresh.getDefaultInstance();
      }

      /**
       * Throws when any entry is incomplete; latestVersion may be absent.
       */
      public FastRefresh build() {
        FastRefresh result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * In plain-list mode the list is frozen and the builder gives up ownership of it, so later
       * edits on this builder copy it first instead of changing the built message's list.
       */
      public FastRefresh buildPartial() {
        FastRefresh result = new FastRefresh(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.latestVersion_ = latestVersion_;
        if (refreshConfigsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            refreshConfigs_ = Collections.unmodifiableList(refreshConfigs_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.refreshConfigs_ = refreshConfigs_;
        } else {
          // In field-builder mode the list is built from the field builder's current entries.
          result.refreshConfigs_ = refreshConfigsBuilder_.build();
        }
        // The message only knows bit 0x1; the builder's list-ownership bit 0x2 is never passed on.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Messages of other types are merged through the superclass's reflective path.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof FastRefresh) {
          return mergeFrom((FastRefresh)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * latestVersion is overwritten when present in other, while entries are appended. For
       * example, a builder holding [a] merged with [b, c] ends with [a, b, c].
       */
      public Builder mergeFrom(FastRefresh other) {
        if (other == FastRefresh.getDefaultInstance()) return this;
        if (other.hasLatestVersion()) {
          bitField0_ |= 0x00000001;
          latestVersion_ = other.latestVersion_;
          onChanged();
        }
        if (refreshConfigsBuilder_ == null) {
          if (!other.refreshConfigs_.isEmpty()) {
            // An empty builder list simply shares the other's immutable list and drops ownership,
            // so the first later edit copies it.
            if (refreshConfigs_.isEmpty()) {
              refreshConfigs_ = other.refreshConfigs_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureRefreshConfigsIsMutable();
              refreshConfigs_.addAll(other.refreshConfigs_);
            }
            onChanged();
          }
        } else {
          if (!other.refreshConfigs_.isEmpty()) {
            if (refreshConfigsBuilder_.isEmpty()) {
              // An empty field builder is discarded and the other's list is shared instead; a new
              // field builder is created only when the library-wide flag requires one.
              refreshConfigsBuilder_.dispose();
              refreshConfigsBuilder_ = null;
              refreshConfigs_ = other.refreshConfigs_;
              bitField0_ = (bitField0_ & ~0x00000002);
              refreshConfigsBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getRefreshConfigsFieldBuilder() : null;
            } else {
              // A non-empty field builder receives the other's entries appended at the end.
              refreshConfigsBuilder_.addAllMessages(other.refreshConfigs_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Checks each entry every time without caching, since the builder's contents can change.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getRefreshConfigsCount(); i++) {
          if (!getRefreshConfigs(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * A partial message from a failed parse is merged before the exception propagates, so the
       * entries read before the error are kept.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        FastRefresh parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (FastRefresh) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 marks latestVersion as present; bit 0x2 means refreshConfigs_ is an ArrayList
       * owned by this builder that may be changed in place.
       */
      private int bitField0_;

      private Object latestVersion_ = "";
      public boolean hasLatestVersion() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Stores the decoded String in place of the bytes whether or not they were valid UTF-8.
       */
      public String getLatestVersion() {
        Object ref = latestVersion_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          latestVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getLatestVersionBytes() {
        Object ref = latestVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          latestVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks the field present, even for an empty string.
       */
      public Builder setLatestVersion(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        latestVersion_ = value;
        onChanged();
        return this;
      }
      public Builder setLatestVersionBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        latestVersion_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the default empty string and clears bit 0x1.
       */
      public Builder clearLatestVersion() {
        bitField0_ = (bitField0_ & ~0x00000001);
        latestVersion_ = getDefaultInstance().getLatestVersion();
        onChanged();
        return this;
      }

      /**
       * Starts as the shared empty list. Once the field builder takes over, this becomes null and
       * the field builder is used instead.
       */
      private List<RefreshConfig> refreshConfigs_ =
        Collections.emptyList();
      /**
       * Copy-on-write: for example, after buildPartial freezes a list of two entries, the next add
       * copies both into a new ArrayList, sets bit 0x2 and then adds the third entry there.
       */
      private void ensureRefreshConfigsIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          refreshConfigs_ = new ArrayList<RefreshConfig>(refreshConfigs_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Null until a nested entry builder is asked for or the library-wide flag forces it. While
       * it is non-null, every list operation goes through it.
       */
      private RepeatedFieldBuilder<
          RefreshConfig, RefreshConfig.Builder, RefreshConfigOrBuilder> refreshConfigsBuilder_;

      /**
       * In plain-list mode this returns an unmodifiable view, so callers must use the add, set and
       * remove methods to change the list.
       */
      public List<RefreshConfig> getRefreshConfigsList() {
        if (refreshConfigsBuilder_ == null) {
          return Collections.unmodifiableList(refreshConfigs_);
        } else {
          return refreshConfigsBuilder_.getMessageList();
        }
      }
      public int getRefreshConfigsCount() {
        if (refreshConfigsBuilder_ == null) {
          return refreshConfigs_.size();
        } else {
          return refreshConfigsBuilder_.getCount();
        }
      }
      public RefreshConfig getRefreshConfigs(int index) {
        if (refreshConfigsBuilder_ == null) {
          return refreshConfigs_.get(index);
        } else {
          return refreshConfigsBuilder_.getMessage(index);
        }
      }
      /**
       * The null check only runs in plain-list mode; in field-builder mode the value goes straight
       * to setMessage.
       */
      public Builder setRefreshConfigs(
          int index, RefreshConfig value) {
        if (refreshConfigsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRefreshConfigsIsMutable();
          refreshConfigs_.set(index, value);
          onChanged();
        } else {
          refreshConfigsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * builderForValue.build() throws if that entry lacks module, version or action, and the list
       * is then left unchanged.
       */
      public Builder setRefreshConfigs(
          int index, RefreshConfig.Builder builderForValue) {
        if (refreshConfigsBuilder_ == null) {
          ensureRefreshConfigsIsMutable();
          refreshConfigs_.set(index, builderForValue.build());
          onChanged();
        } else {
          refreshConfigsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends to the end; in plain-list mode the list is copied first if the builder does not
       * own it.
       */
      public Builder addRefreshConfigs(RefreshConfig value) {
        if (refreshConfigsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRefreshConfigsIsMutable();
          refreshConfigs_.add(value);
          onChanged();
        } else {
          refreshConfigsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at the index and shifts later entries right; an index outside 0 to size throws.
       */
      public Builder addRefreshConfigs(
          int index, RefreshConfig value) {
        if (refreshConfigsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRefreshConfigsIsMutable();
          refreshConfigs_.add(index, value);
          onChanged();
        } else {
          refreshConfigsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * Builds the given entry builder at once, so later changes to that builder do not reach this
       * list.
       */
      public Builder addRefreshConfigs(
          RefreshConfig.Builder builderForValue) {
        if (refreshConfigsBuilder_ == null) {
          ensureRefreshConfigsIsMutable();
          refreshConfigs_.add(builderForValue.build());
          onChanged();
        } else {
          refreshConfigsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addRefreshConfigs(
          int index, RefreshConfig.Builder builderForValue) {
        if (refreshConfigsBuilder_ == null) {
          ensureRefreshConfigsIsMutable();
          refreshConfigs_.add(index, builderForValue.build());
          onChanged();
        } else {
          refreshConfigsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends all values in iteration order after making sure this builder owns the list.
       */
      public Builder addAllRefreshConfigs(
          Iterable<? extends RefreshConfig> values) {
        if (refreshConfigsBuilder_ == null) {
          ensureRefreshConfigsIsMutable();
          AbstractMessageLite.Builder.addAll(values, refreshConfigs_);
          onChanged();
        } else {
          refreshConfigsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * In plain-list mode the list is replaced by the shared empty list and ownership is dropped.
       */
      public Builder clearRefreshConfigs() {
        if (refreshConfigsBuilder_ == null) {
          refreshConfigs_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          refreshConfigsBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes the entry at the index, shifting later ones left; an out-of-range index throws.
       */
      public Builder removeRefreshConfigs(int index) {
        if (refreshConfigsBuilder_ == null) {
          ensureRefreshConfigsIsMutable();
          refreshConfigs_.remove(index);
          onChanged();
        } else {
          refreshConfigsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Asking for a nested builder switches this builder to field-builder mode for the rest of
       * its life.
       */
      public RefreshConfig.Builder getRefreshConfigsBuilder(
          int index) {
        return getRefreshConfigsFieldBuilder().getBuilder(index);
      }
      /**
       * In plain-list mode this returns the stored entry; in field-builder mode it may return a
       * live builder instead.
       */
      public RefreshConfigOrBuilder getRefreshConfigsOrBuilder(
          int index) {
        if (refreshConfigsBuilder_ == null) {
          return refreshConfigs_.get(index);  } else {
          return refreshConfigsBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends RefreshConfigOrBuilder>
           getRefreshConfigsOrBuilderList() {
        if (refreshConfigsBuilder_ != null) {
          return refreshConfigsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(refreshConfigs_);
        }
      }
      /**
       * The appended builder starts from the default instance, so it must get module, version and
       * action before the outer build succeeds.
       */
      public RefreshConfig.Builder addRefreshConfigsBuilder() {
        return getRefreshConfigsFieldBuilder().addBuilder(
            RefreshConfig.getDefaultInstance());
      }
      /**
       * Inserts a builder for a new default entry at the given position, moving later entries back
       * by one.
       */
      public RefreshConfig.Builder addRefreshConfigsBuilder(
          int index) {
        return getRefreshConfigsFieldBuilder().addBuilder(
            index, RefreshConfig.getDefaultInstance());
      }
      public List<RefreshConfig.Builder> 
           getRefreshConfigsBuilderList() {
        return getRefreshConfigsFieldBuilder().getBuilderList();
      }
      /**
       * Created lazily from the current list. The ownership bit tells the field builder whether it
       * may change that list or must copy it. refreshConfigs_ is then set to null, so only one
       * storage is live.
       */
      private RepeatedFieldBuilder<
          RefreshConfig, RefreshConfig.Builder, RefreshConfigOrBuilder>
          getRefreshConfigsFieldBuilder() {
        if (refreshConfigsBuilder_ == null) {
          refreshConfigsBuilder_ = new RepeatedFieldBuilder<
              RefreshConfig, RefreshConfig.Builder, RefreshConfigOrBuilder>(
                  refreshConfigs_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          refreshConfigs_ = null;
        }
        return refreshConfigsBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:com.heytap.config.proto.FastRefresh)
    }

    static {
      // The default instance gets an empty version string and an empty list, with no presence bits
      // set.
      defaultInstance = new FastRefresh(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.heytap.config.proto.FastRefresh)
  }

  /**
   * Read-only view shared by the message and its builder; the OrBuilder accessors may return live
   * entry builders when read from a builder.
   */
  public interface FastRefreshOrBuilder
      extends MessageOrBuilder {

    boolean hasLatestVersion();
    String getLatestVersion();
    ByteString
        getLatestVersionBytes();

    List<RefreshConfig> 
        getRefreshConfigsList();
    RefreshConfig getRefreshConfigs(int index);
    int getRefreshConfigsCount();
    List<? extends RefreshConfigOrBuilder> 
        getRefreshConfigsOrBuilderList();
    RefreshConfigOrBuilder getRefreshConfigsOrBuilder(
        int index);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
