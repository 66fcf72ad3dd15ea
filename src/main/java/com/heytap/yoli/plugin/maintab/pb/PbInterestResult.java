/*
 * Defines the BoolResult protocol buffer message, which holds a string ret, a boolean result, a
 * string errmsg, an int32 timestamp and a string requestId, each with its own presence bit. A
 * static block builds the file descriptor from serialized descriptor data and wires BoolResult's
 * descriptor and reflective accessor table into static fields. Bytes come in through PARSER, whose
 * parsing constructor fills the fields and keeps unrecognized tags. Messages go out through
 * getSerializedSize and writeTo. New values are assembled in the mutable Builder, and buildPartial
 * copies its presence bits and values into a fresh BoolResult.
 */
package com.heytap.yoli.plugin.maintab.pb;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Outer container for the message type; BoolResult and its Builder share the descriptor state in
 * its static fields, which are set once during class initialization.
 */
public final class PbInterestResult {

    /**
     * Descriptor of the first message type in the file, assigned inside the descriptor assigner
     * callback below and read by BoolResult and Builder.
     */
    private static Descriptors.Descriptor internal_static_com_heytap_yoli_plugin_maintab_pb_BoolResult_descriptor;
    /**
     * Reflection table that maps the message's fields to their hasX/getX/setX methods; it is built
     * in the assigner callback and bound to concrete classes lazily by
     * ensureFieldAccessorsInitialized.
     */
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_yoli_plugin_maintab_pb_BoolResult_fieldAccessorTable;

    /**
     * Never instantiated; the class only carries static state and nested types.
     */
    private PbInterestResult() {
    }

    /**
     * Read-only view implemented by both BoolResult and its Builder, so callers can read field
     * values and presence from either without knowing which one they have.
     */
    public interface BoolResultOrBuilder extends MessageOrBuilder {

        boolean hasRet();
        String getRet();
        ByteString getRetBytes();

        boolean hasResult();
        boolean getResult();

        boolean hasErrmsg();
        String getErrmsg();
        ByteString getErrmsgBytes();

        boolean hasTimestamp();
        int getTimestamp();

        boolean hasRequestId();
        String getRequestId();
        ByteString getRequestIdBytes();
    }

    /**
     * Returns the file descriptor stored by the assigner callback during this class's static
     * initialization.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized form of the file descriptor, split into string pieces that the library joins
        // and parses; it must match the field numbers and types this class reads and writes.
        String[] descriptorData = {
                "\n\030pb_interest_result.proto\022!com.heytap.y"
                        + "oli.plugin.maintab.pb\"_\n\nBoolResult\022\013\n\003ret\030"
                        + "\001 \001(\t\022\016\n\006result\030\002 \001(\010\022\016\n\006errmsg\030\003 \001(\t\022\021\n\tt"
                        + "imestamp\030\004 \001(\005\022\021\n\trequestId\030\005 \001(\t"
        };
        // The library calls this back once the FileDescriptor has been built, so the static fields
        // can be filled from it.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    // Stores the root, takes message type 0 as BoolResult's descriptor and builds
                    // the accessor table. The name array is in field-number order (Ret=1 through
                    // RequestId=5), and the table uses each name to find methods such as getRet
                    // and hasRet by reflection. Returning null tells the library that no extension
                    // registry is needed.
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        internal_static_com_heytap_yoli_plugin_maintab_pb_BoolResult_descriptor = getDescriptor().getMessageTypes().get(0);
                        internal_static_com_heytap_yoli_plugin_maintab_pb_BoolResult_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_heytap_yoli_plugin_maintab_pb_BoolResult_descriptor, new String[]{"Ret", "Result", "Errmsg", "Timestamp", "RequestId",});
                        return null;
                    }
                };
        // Builds the descriptor with an empty dependency array, then runs the assigner above.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{}, assigner);
    }

    /**
     * Does nothing; no extensions are added to the given registry.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Message value whose field contents are fixed once construction finishes. The getters below
     * only swap a string field between its String and ByteString forms, and that swap does not
     * change its bytes.
     */
    public static final class BoolResult extends GeneratedMessage implements BoolResultOrBuilder {

        /**
         * Used by Builder.buildPartial, which then copies the field values and presence bits in
         * directly. The builder's unknown fields are carried over here.
         */
        private BoolResult(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance. It starts with an empty unknown field set, and the
         * static block at the end calls initFields afterward.
         */
        private BoolResult(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static BoolResult getDefaultInstance() {
            return defaultInstance;
        }

        public BoolResult getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Tags that the parser did not recognize, kept so they are written back out by writeTo and
         * counted by getSerializedSize. It is assigned in every constructor, and in the parsing
         * constructor this happens inside finally.
         */
        private final UnknownFieldSet unknownFields;

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream. The loop ends when readTag returns 0 at end of
         * input, or when parseUnknownField reports an end-group tag. If a field number appears
         * more than once, the later value overwrites the earlier one.
         */
        private BoolResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Sets the defaults first, so that fields absent from the input read as "", false or
            // 0.
            this.initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Each tag is (fieldNumber << 3) | wireType. The default label is listed
                    // first, but Java takes it only when no case label matches.
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            // Saves an unrecognized field into the unknown-field builder; a false
                            // return means an end-group tag was read, which ends this message.
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 = (1 << 3) | 2, which is field 1 (ret) as length-delimited bytes. The
                        // raw ByteString is kept, and decoding to a String is left to getRet.
                        case 10: {
                            this.bitField0_ |= 1;
                            this.ret_ = input.readBytes();
                            break;
                        }
                        // 16 = (2 << 3) | 0, which is field 2 (result) as a varint.
                        case 16: {
                            this.bitField0_ |= 2;
                            this.result_ = input.readBool();
                            break;
                        }
                        // 26 = (3 << 3) | 2, which is field 3 (errmsg) as length-delimited bytes.
                        case 26: {
                            this.bitField0_ |= 4;
                            this.errmsg_ = input.readBytes();
                            break;
                        }
                        // 32 = (4 << 3) | 0, which is field 4 (timestamp) as a varint; a negative
                        // int32 arrives as a 10-byte varint.
                        case 32: {
                            this.bitField0_ |= 8;
                            this.timestamp_ = input.readInt32();
                            break;
                        }
                        // 42 = (5 << 3) | 2, which is field 5 (requestId) as length-delimited
                        // bytes.
                        case 42: {
                            this.bitField0_ |= 16;
                            this.requestId_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so that Builder.mergeFrom
                // can still merge what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rethrown as InvalidProtocolBufferException with the
                // partial message attached, so callers deal with only one exception type.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so the final unknownFields field is always
                // assigned, even on the partial message carried by an exception.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbInterestResult.internal_static_com_heytap_yoli_plugin_maintab_pb_BoolResult_descriptor;
        }

        /**
         * Binds the shared accessor table to BoolResult and Builder on first use; later calls
         * return the table that is already bound.
         */
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return PbInterestResult.internal_static_com_heytap_yoli_plugin_maintab_pb_BoolResult_fieldAccessorTable.ensureFieldAccessorsInitialized(BoolResult.class, Builder.class);
        }

        /**
         * Every static parseFrom and parseDelimitedFrom overload delegates here. parsePartialFrom
         * just runs the parsing constructor, and the library's parseFrom also checks
         * isInitialized, which always passes for this message.
         */
        public static Parser<BoolResult> PARSER = new AbstractParser<BoolResult>() {
            public BoolResult parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new BoolResult(input, extensionRegistry);
            }
        };

        public Parser<BoolResult> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 1 is ret, 2 is result, 4 is errmsg, 8 is timestamp and 16 is requestId.
         * They are set by the parsing constructor or copied in by buildPartial.
         */
        private int bitField0_;
        public static final int RET_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. The getters convert between the two on demand and
         * cache the converted form.
         */
        private Object ret_;

        public boolean hasRet() {
            return ((this.bitField0_ & 1) == 1);
        }

        /**
         * Decodes the stored bytes as UTF-8. The String is cached only when the bytes are valid
         * UTF-8; otherwise the ByteString stays, so getRetBytes still returns the exact received
         * bytes and each call decodes again.
         */
        public String getRet() {
            Object ref = this.ret_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.ret_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a cached String once and keeps the ByteString. writeTo and getSerializedSize
         * both read through this method, so they see the same bytes.
         */
        public ByteString getRetBytes() {
            Object ref = this.ret_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.ret_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int RESULT_FIELD_NUMBER = 2;
        private boolean result_;

        public boolean hasResult() {
            return ((this.bitField0_ & 2) == 2);
        }

        /**
         * Returns false both when the field was sent as false and when it is absent; hasResult
         * tells the two apart.
         */
        public boolean getResult() {
            return this.result_;
        }

        public static final int ERRMSG_FIELD_NUMBER = 3;
        private Object errmsg_;

        public boolean hasErrmsg() {
            return ((this.bitField0_ & 4) == 4);
        }

        /**
         * Same lazy decoding and validity-checked caching as getRet, applied to errmsg_.
         */
        public String getErrmsg() {
            Object ref = this.errmsg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.errmsg_ = s;
                }
                return s;
            }
        }

        /**
         * Same one-time encoding as getRetBytes, applied to errmsg_.
         */
        public ByteString getErrmsgBytes() {
            Object ref = this.errmsg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.errmsg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        private int timestamp_;

        public boolean hasTimestamp() {
            return ((this.bitField0_ & 8) == 8);
        }

        /**
         * Returns 0 when the field is absent; hasTimestamp tells that apart from an explicit 0.
         */
        public int getTimestamp() {
            return this.timestamp_;
        }

        public static final int REQUESTID_FIELD_NUMBER = 5;
        private Object requestId_;

        public boolean hasRequestId() {
            return ((this.bitField0_ & 16) == 16);
        }

        /**
         * Same lazy decoding and validity-checked caching as getRet, applied to requestId_.
         */
        public String getRequestId() {
            Object ref = this.requestId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.requestId_ = s;
                }
                return s;
            }
        }

        /**
         * Same one-time encoding as getRetBytes, applied to requestId_.
         */
        public ByteString getRequestIdBytes() {
            Object ref = this.requestId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.requestId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Default values that the getters return while a presence bit is clear. Both the parsing
         * constructor and the default instance rely on it.
         */
        private void initFields() {
            this.ret_ = "";
            this.result_ = false;
            this.errmsg_ = "";
            this.timestamp_ = 0;
            this.requestId_ = "";
        }

        /**
         * Cached result of isInitialized: -1 means not checked yet and 1 means checked.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * With no required fields to check, the first call records 1 and every call returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only the fields whose presence bit is set, in field-number order. An unset field
         * is left out even when it has a value, while a set field equal to its default is still
         * written. Unknown fields are appended last, so unrecognized input survives a parse and
         * write round trip.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the serialized size before any bytes are written.
            getSerializedSize();
            if (((this.bitField0_ & 1) == 1)) {
                output.writeBytes(1, this.getRetBytes());
            }
            if (((this.bitField0_ & 2) == 2)) {
                output.writeBool(2, this.result_);
            }
            if (((this.bitField0_ & 4) == 4)) {
                output.writeBytes(3, this.getErrmsgBytes());
            }
            if (((this.bitField0_ & 8) == 8)) {
                output.writeInt32(4, this.timestamp_);
            }
            if (((this.bitField0_ & 16) == 16)) {
                output.writeBytes(5, this.getRequestIdBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * Cached byte size, where -1 means not yet computed. Caching is valid because field
         * contents do not change after construction.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums tag, length and payload sizes for each set field plus the unknown fields. For
         * example, with ret "ok", result true and timestamp 150 set, the size is 4 (1 tag, 1
         * length, 2 bytes) + 2 (tag and bool) + 3 (tag and 2-byte varint) = 9.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;

            if (((this.bitField0_ & 1) == 1)) {
                size += CodedOutputStream.computeBytesSize(1, this.getRetBytes());
            }
            if (((this.bitField0_ & 2) == 2)) {
                size += CodedOutputStream.computeBoolSize(2, this.result_);
            }
            if (((this.bitField0_ & 4) == 4)) {
                size += CodedOutputStream.computeBytesSize(3, this.getErrmsgBytes());
            }
            if (((this.bitField0_ & 8) == 8)) {
                size += CodedOutputStream.computeInt32Size(4, this.timestamp_);
            }
            if (((this.bitField0_ & 16) == 16)) {
                size += CodedOutputStream.computeBytesSize(5, this.getRequestIdBytes());
            }
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Version marker for Java serialization, which writeReplace routes through the superclass.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Hands Java serialization the replacement object produced by GeneratedMessage.
         */
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parseFrom overload passes its input to PARSER. The registry variants pass the
         * registry through, and the parsing constructor uses it only inside parseUnknownField.
         */
        public static BoolResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BoolResult parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BoolResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BoolResult parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BoolResult parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static BoolResult parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages can be read one after another from a single stream.
         */
        public static BoolResult parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static BoolResult parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static BoolResult parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static BoolResult parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts a builder with a copy of every field the prototype has set, plus its unknown
         * fields, by way of Builder.mergeFrom.
         */
        public static Builder newBuilder(BoolResult prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Creates a builder linked to a parent builder, so its onChanged calls reach that parent.
         */
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of BoolResult. It uses the same field storage and the same
         * presence-bit values, and buildPartial takes a snapshot of that state.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements BoolResultOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return PbInterestResult.internal_static_com_heytap_yoli_plugin_maintab_pb_BoolResult_descriptor;
            }

            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbInterestResult.internal_static_com_heytap_yoli_plugin_maintab_pb_BoolResult_fieldAccessorTable.ensureFieldAccessorsInitialized(BoolResult.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Has nothing to set up, because every field is a scalar or a string and none needs a
             * nested field builder.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each field to its default and clears its presence bit. Each mask is the bit's
             * complement, for example 0xFFFFFFFE equals ~1 and clears ret, and 0xFFFFFFEF equals
             * ~16 and clears requestId.
             */
            public Builder clear() {
                super.clear();
                this.ret_ = "";
                this.bitField0_ = (this.bitField0_ & 0xFFFFFFFE);
                this.result_ = false;
                this.bitField0_ = (this.bitField0_ & 0xFFFFFFFD);
                this.errmsg_ = "";
                this.bitField0_ = (this.bitField0_ & 0xFFFFFFFB);
                this.timestamp_ = 0;
                this.bitField0_ = (this.bitField0_ & 0xFFFFFFF7);
                this.requestId_ = "";
                this.bitField0_ = (this.bitField0_ & 0xFFFFFFEF);
                return this;
            }

            /**
             * Copies through a buildPartial snapshot, so the clone and this builder do not share
             * mutable state.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PbInterestResult.internal_static_com_heytap_yoli_plugin_maintab_pb_BoolResult_descriptor;
            }

            public BoolResult getDefaultInstanceForType() {
                return BoolResult.getDefaultInstance();
            }

            /**
             * Returns the same message as buildPartial. The initialization check passes for every
             * BoolResult, because the message has no required fields.
             */
            public BoolResult build() {
                BoolResult result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value whether or not its bit is set, then copies the bits one by one. A
             * builder with ret and errmsg set (bits 1 and 4) gives a message whose bitField0_ is
             * 5. String fields are passed on in whichever form the builder holds them, String or
             * ByteString.
             */
            public BoolResult buildPartial() {
                BoolResult result = new BoolResult(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 1) == 1)) {
                    to_bitField0_ |= 1;
                }
                result.ret_ = this.ret_;
                if (((from_bitField0_ & 2) == 2)) {
                    to_bitField0_ |= 2;
                }
                result.result_ = this.result_;
                if (((from_bitField0_ & 4) == 4)) {
                    to_bitField0_ |= 4;
                }
                result.errmsg_ = this.errmsg_;
                if (((from_bitField0_ & 8) == 8)) {
                    to_bitField0_ |= 8;
                }
                result.timestamp_ = this.timestamp_;
                if (((from_bitField0_ & 16) == 16)) {
                    to_bitField0_ |= 16;
                }
                result.requestId_ = this.requestId_;
                result.bitField0_ = to_bitField0_;
                // Lets the base builder record that a message was built from it.
                this.onBuilt();
                return result;
            }

            /**
             * Takes the typed fast path when the other message is a BoolResult; any other Message
             * goes through the superclass's descriptor-based merge.
             */
            public Builder mergeFrom(Message other) {
                if ((other instanceof BoolResult)) {
                    return this.mergeFrom((BoolResult) other);
                }
                super.mergeFrom(other);

                return this;
            }

            /**
             * Overwrites only the fields that other has set, and adds its unknown fields. The
             * default instance has no bits set, so it returns early. String fields are copied as
             * their raw stored object, so no String/ByteString conversion happens; scalar fields
             * go through their setters, which set the bit.
             */
            public Builder mergeFrom(BoolResult other) {
                if (other == BoolResult.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRet()) {
                    this.bitField0_ |= 1;
                    this.ret_ = other.ret_;
                    this.onChanged();
                }
                if (other.hasResult()) {
                    setResult(other.getResult());
                }
                if (other.hasErrmsg()) {
                    this.bitField0_ |= 4;
                    this.errmsg_ = other.errmsg_;
                    this.onChanged();
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasRequestId()) {
                    this.bitField0_ |= 16;
                    this.requestId_ = other.requestId_;
                    this.onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses from the stream and merges the result. The merge sits in finally, so on
             * malformed input the fields read before the error are still merged into this builder,
             * and then the exception propagates.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                BoolResult parsedMessage = null;
                try {
                    parsedMessage = (BoolResult) BoolResult.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (BoolResult) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Presence bits of the builder, using the same bit values as the message's bitField0_.
             */
            private int bitField0_;
            private Object ret_ = "";

            public boolean hasRet() {
                return ((this.bitField0_ & 1) == 1);
            }

            /**
             * Unlike the message's getter, this caches the decoded String without checking UTF-8
             * validity; a later getRetBytes then encodes from that String.
             */
            public String getRet() {
                Object ref = this.ret_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.ret_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getRetBytes() {
                Object ref = this.ret_;
                if ((ref instanceof String)) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    this.ret_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null, stores the String and sets bit 1.
             */
            public Builder setRet(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.ret_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clears bit 1 and restores the default instance's value, which initFields set to "".
             */
            public Builder clearRet() {
                this.bitField0_ = (this.bitField0_ & 0xFFFFFFFE);
                this.ret_ = BoolResult.getDefaultInstance().getRet();
                this.onChanged();
                return this;
            }

            /**
             * Stores the bytes as given, without any UTF-8 check, and sets bit 1; getRet decodes
             * them later.
             */
            public Builder setRetBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.ret_ = value;
                this.onChanged();
                return this;
            }

            private boolean result_;

            public boolean hasResult() {
                return ((this.bitField0_ & 2) == 2);
            }

            public boolean getResult() {
                return this.result_;
            }

            /**
             * Sets bit 2 as well, so false set explicitly is still written out on serialization.
             */
            public Builder setResult(boolean value) {
                this.bitField0_ |= 2;
                this.result_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clears bit 2 and resets the value to false.
             */
            public Builder clearResult() {
                this.bitField0_ = (this.bitField0_ & 0xFFFFFFFD);
                this.result_ = false;
                this.onChanged();
                return this;
            }

            private Object errmsg_ = "";

            public boolean hasErrmsg() {
                return ((this.bitField0_ & 4) == 4);
            }

            /**
             * Same unconditional caching as the builder's getRet, applied to errmsg_.
             */
            public String getErrmsg() {
                Object ref = this.errmsg_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.errmsg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getErrmsgBytes() {
                Object ref = this.errmsg_;
                if ((ref instanceof String)) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    this.errmsg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null, stores the String and sets bit 4.
             */
            public Builder setErrmsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.errmsg_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clears bit 4 and restores the default "" from the default instance.
             */
            public Builder clearErrmsg() {
                this.bitField0_ = (this.bitField0_ & 0xFFFFFFFB);
                this.errmsg_ = BoolResult.getDefaultInstance().getErrmsg();
                this.onChanged();
                return this;
            }

            /**
             * Stores raw bytes for errmsg without any UTF-8 check and sets bit 4.
             */
            public Builder setErrmsgBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.errmsg_ = value;
                this.onChanged();
                return this;
            }

            private int timestamp_;

            public boolean hasTimestamp() {
                return ((this.bitField0_ & 8) == 8);
            }

            public int getTimestamp() {
                return this.timestamp_;
            }

            /**
             * Sets bit 8, so an explicit 0 is still written out on serialization.
             */
            public Builder setTimestamp(int value) {
                this.bitField0_ |= 8;
                this.timestamp_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clears bit 8 and resets the value to 0.
             */
            public Builder clearTimestamp() {
                this.bitField0_ = (this.bitField0_ & 0xFFFFFFF7);
                this.timestamp_ = 0;
                this.onChanged();
                return this;
            }

            private Object requestId_ = "";

            public boolean hasRequestId() {
                return ((this.bitField0_ & 16) == 16);
            }

            /**
             * Same unconditional caching as the builder's getRet, applied to requestId_.
             */
            public String getRequestId() {
                Object ref = this.requestId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.requestId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getRequestIdBytes() {
                Object ref = this.requestId_;
                if ((ref instanceof String)) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    this.requestId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null, stores the String and sets bit 16.
             */
            public Builder setRequestId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.requestId_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clears bit 16 and restores the default "" from the default instance.
             */
            public Builder clearRequestId() {
                this.bitField0_ = (this.bitField0_ & 0xFFFFFFEF);
                this.requestId_ = BoolResult.getDefaultInstance().getRequestId();
                this.onChanged();
                return this;
            }

            /**
             * Stores raw bytes for requestId without any UTF-8 check and sets bit 16.
             */
            public Builder setRequestIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.requestId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Shared instance with every presence bit clear and every field at its default.
         * getDefaultInstance returns it, and Builder.mergeFrom compares against it by identity.
         */
        private static final BoolResult defaultInstance;

        static {
            // Runs after PARSER is initialized, because static initializers execute in textual
            // order. initFields gives the empty instance the same defaults the getters expect.
            defaultInstance = new BoolResult(true);
            defaultInstance.initFields();
        }
    }

}
