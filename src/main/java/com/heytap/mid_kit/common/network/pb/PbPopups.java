/*
 * Defines two protocol buffer message types, Popups and Page, together with their builders and
 * read-only interfaces, all bound at class load to a file descriptor built from an embedded
 * serialized descriptor. Incoming data flows through the static parseFrom methods into a PARSER,
 * which runs each message's private parsing constructor; outgoing data flows through writeTo,
 * which emits only fields whose presence bit is set. Every message and builder tracks field
 * presence in an int bitField0_, and Builder.buildPartial translates builder bits into message
 * bits. A Popups carries a list of Page messages, and it counts as initialized only when twelve
 * required fields and every nested pageType are present. Built messages do not change their field
 * values; only cached string forms, the validity flag and the wire size are filled in lazily.
 */
package com.heytap.mid_kit.common.network.pb;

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

public final class PbPopups {
    /**
     * Descriptor of the Popups message, taken as message type 0 of the file descriptor inside the
     * static initializer; it is null until that block has run.
     */
    private static Descriptors.Descriptor
            internal_static_com_heytap_mid_kit_common_network_pb_Popups_descriptor;
    /**
     * Reflection table mapping the Popups field names to their accessor methods; created in the
     * static initializer, but bound to concrete classes only on the first
     * ensureFieldAccessorsInitialized call.
     */
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_com_heytap_mid_kit_common_network_pb_Popups_fieldAccessorTable;
    /**
     * Descriptor of the Page message, message type 1 of the same file descriptor.
     */
    private static Descriptors.Descriptor
            internal_static_com_heytap_mid_kit_common_network_pb_Page_descriptor;
    /**
     * Reflection table for Page's three fields, bound lazily the same way as the Popups table.
     */
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_com_heytap_mid_kit_common_network_pb_Page_fieldAccessorTable;

    /**
     * Returns the file-level descriptor stored by the assigner callback in the static initializer;
     * both nested getDescriptor methods depend on the message descriptors pulled out of it.
     */
    public
    static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned exactly once, inside assignDescriptors, which the static block below triggers, so
     * it is populated before code outside this class can reach getDescriptor.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized descriptor of the .proto file, split into string pieces; the protobuf runtime
        // parses it, not code here, and it must stay consistent with the field numbers, wire tags
        // and accessor names used throughout this class.
        String[] descriptorData = {
                "\n\017pb_popups.proto\022$com.heytap.mid_kit.co" +
                        "mmon.network.pb\"\253\003\n\006Popups\022\n\n\002id\030\001 \002(\005\0229\n" +
                        "\005pages\030\002 \003(\0132*.com.heytap.mid_kit.common.n" +
                        "etwork.pb.Page\022\020\n\010position\030\003 \002(\t\022\r\n\005styl" +
                        "e\030\004 \002(\005\022\014\n\004icon\030\005 \001(\t\022\r\n\005title\030\006 \002(\t\022\017\n\007" +
                        "content\030\007 \002(\t\022\022\n\nbuttonText\030\010 \001(\t\022\r\n\005imag" +
                        "e\030\t \001(\t\022\020\n\010jumpType\030\n \002(\t\022\021\n\tjumpValue\030\013" +
                        " \002(\t\022\r\n\005delay\030\014 \002(\003\022\027\n\017autoDismissTime\030\r " +
                        "\002(\003\022\022\n\neffectTime\030\016 \002(\003\022\022\n\nexpireTime\030\017 \002" +
                        "(\003\022\014\n\004type\030\020 \002(\005\022\033\n\023iconAutoDismissTime\030\021" +
                        " \001(\003\022\021\n\tshowImage\030\022 \001(\005\022\021\n\tshowTimes\030\023 \001(" +
                        "\005\022\017\n\007bgColor\030\024 \001(\t\022\021\n\ttextColor\030\025 \001(\t\"=\n\004" +
                        "Page\022\020\n\010pageType\030\001 \002(\t\022\023\n\013pageSubtype\030\002 " +
                        "\001(\t\022\016\n\006pageId\030\003 \001(\t"};
        // Callback the runtime calls once the descriptor bytes are parsed; it has to run before
        // any message descriptor or accessor table is read, since those static fields stay null
        // until it stores them.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    // Stores the built root, then looks up message types by position, so index 0
                    // must remain Popups and index 1 Page. Each name array must follow its
                    // message's field order so the reflection table pairs each field with its getX
                    // and setX methods. Returning null tells the runtime that no extension
                    // registry is needed.
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        internal_static_com_heytap_mid_kit_common_network_pb_Popups_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        internal_static_com_heytap_mid_kit_common_network_pb_Popups_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_heytap_mid_kit_common_network_pb_Popups_descriptor,
                                new String[]{"Id", "Pages", "Position", "Style", "Icon", "Title", "Content", "ButtonText", "Image", "JumpType", "JumpValue", "Delay", "AutoDismissTime", "EffectTime", "ExpireTime", "Type", "IconAutoDismissTime", "ShowImage", "ShowTimes", "BgColor", "TextColor",});
                        internal_static_com_heytap_mid_kit_common_network_pb_Page_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        internal_static_com_heytap_mid_kit_common_network_pb_Page_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_heytap_mid_kit_common_network_pb_Page_descriptor,
                                new String[]{"PageType", "PageSubtype", "PageId",});
                        return null;
                    }
                };
        // Builds the file descriptor from the string pieces with an empty dependency array and
        // hands the result to the assigner above; any failure here surfaces while this class is
        // being initialized.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                }, assigner);
    }

    /**
     * Private constructor: the outer class only groups static members and nested types and is not
     * instantiated.
     */
    private PbPopups() {
    }

    /**
     * Leaves the registry unchanged; the body is empty.
     */
    public
    static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by Page and Page.Builder, so callers can accept either; each string
     * field offers a presence check, a decoded String getter and a raw ByteString getter.
     */
    public
    interface PageOrBuilder extends
            MessageOrBuilder {

        /**
         * required string pageType = 1;
         */
        boolean hasPageType();

        /**
         * required string pageType = 1;
         */
        String getPageType();

        /**
         * required string pageType = 1;
         */
        ByteString
        getPageTypeBytes();

        /**
         * optional string pageSubtype = 2;
         */
        boolean hasPageSubtype();

        /**
         * optional string pageSubtype = 2;
         */
        String getPageSubtype();

        /**
         * optional string pageSubtype = 2;
         */
        ByteString
        getPageSubtypeBytes();

        /**
         * optional string pageId = 3;
         */
        boolean hasPageId();

        /**
         * optional string pageId = 3;
         */
        String getPageId();

        /**
         * optional string pageId = 3;
         */
        ByteString
        getPageIdBytes();
    }

    /**
     * Protobuf type {@code com.heytap.mid_kit.common.network.pb.Page}
     */
    public
    static final class Page extends
            GeneratedMessage implements
            PageOrBuilder {
        // Use Page.newBuilder() to construct.
        private Page(
                GeneratedMessage.Builder<?> builder) {
            // Field values and presence bits are filled in afterwards by Builder.buildPartial;
            // this constructor only adopts the builder's unknown fields.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Page(
                boolean noInit) {
            // Used only for the shared default instance; fields stay unset here until the static
            // block calls initFields, and the unknown field set starts empty.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Field numbers as on the wire. A string field's tag is the number shifted left by three
         * plus wire type 2, so field 1 gives tag 10, field 2 gives 18 and field 3 gives 26, the
         * cases in the parsing constructor.
         */
        public static final int PAGETYPE_FIELD_NUMBER = 1;
        public static final int PAGESUBTYPE_FIELD_NUMBER = 2;
        public static final int PAGEID_FIELD_NUMBER = 3;
        /**
         * Version number for Java serialization, fixed at 0.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty Page returned by getDefaultInstance; Builder.mergeFrom compares against it
         * by identity to skip a merge that would change nothing.
         */
        private static final Page defaultInstance;
        /**
         * Parser behind every parseFrom overload and behind Popups when it reads nested pages.
         * parsePartialFrom itself does not check required fields; the library's parseFrom methods
         * check isInitialized afterwards and reject a Page without pageType.
         */
        public static Parser<Page> PARSER = new AbstractParser<Page>() {
            public Page parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Page(input, extensionRegistry);
            }
        };

        static {
            // The no-init constructor skips initFields, so the default instance must receive its
            // empty strings here before anyone reads it.
            defaultInstance = new Page(true);
            defaultInstance.initFields();
        }

        /**
         * Fields whose tags the parser did not recognize, kept so writeTo can emit them again
         * unchanged.
         */
        private final
        UnknownFieldSet
                unknownFields;
        /**
         * Presence bits: 0x1 pageType, 0x2 pageSubtype, 0x4 pageId. A set bit means the field was
         * read or set, even when its value is the empty string.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString; the getters convert between the two forms on
         * demand and cache the result, so a parsed field stays raw bytes until first read as text.
         */
        private Object pageType_;
        private Object pageSubtype_;
        private Object pageId_;
        /**
         * Cached result of isInitialized: -1 means not computed yet, 0 false, 1 true. Caching
         * holds because a built Page keeps its field values.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached wire size in bytes, -1 until getSerializedSize first runs.
         */
        private int memoizedSerializedSize = -1;
        private
        Page(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws
                InvalidProtocolBufferException {
            // Defaults come first so any field missing from the input reads as an empty string
            // instead of null.
            initFields();
            // Collects every field whose tag has no matching case below, for later
            // re-serialization.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                // Reads tag after tag until readTag returns 0 at end of input or parseUnknownField
                // reports that the message ends.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 is what readTag returns when the input is exhausted.
                        case 0:
                            done = true;
                            break;
                        // Any other tag, including a known field number arriving with an
                        // unexpected wire type, is stored as an unknown field; a false return ends
                        // this message.
                        default: {
                            if (!parseUnknownField(input,
                                    unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2. The bytes are kept raw and decoded
                        // only when getPageType runs; a second occurrence overwrites the first.
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            pageType_ = bs;
                            break;
                        }
                        // Tag 18 is field 2 (pageSubtype), read and stored the same way.
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            pageSubtype_ = bs;
                            break;
                        }
                        // Tag 26 is field 3 (pageId), read and stored the same way.
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            pageId_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so a builder's mergeFrom
                // can still merge whatever was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rewrapped as InvalidProtocolBufferException with the
                // same partial message attached.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even a partial message holds a built unknown
                // field set instead of null.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the shared empty Page; all three presence checks return false on it.
         */
        public
        static
        Page
        getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Descriptor of Page; valid only after the outer class's static initializer has run.
         */
        public static
        final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_com_heytap_mid_kit_common_network_pb_Page_descriptor;
        }

        /**
         * Starts a fresh builder with every field unset.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Parses one whole Page from the bytes; malformed data or a missing pageType throws
         * InvalidProtocolBufferException.
         */
        public static Page parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Same as the ByteString form, but passes an extension registry through to the parser.
         */
        public static Page parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses one whole Page from a byte array, with the same checks as the ByteString form.
         */
        public static Page parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Byte array form with an extension registry passed through.
         */
        public static Page parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads until the stream ends, so the stream must contain exactly one Page and nothing
         * after it.
         */
        public static Page parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        /**
         * Stream form with an extension registry passed through.
         */
        public static Page parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes, so several messages can sit
         * back to back in one stream; returns null when the stream is already at its end.
         */
        public static Page parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        /**
         * Delimited form with an extension registry passed through.
         */
        public static Page parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from the caller's CodedInputStream at its current position until the input or
         * message ends.
         */
        public static Page parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        /**
         * CodedInputStream form with an extension registry passed through.
         */
        public static Page parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Copies a prototype into a new builder through mergeFrom; passing the default instance
         * gives an empty builder.
         */
        public static Builder newBuilder(Page prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Instance-level access to the shared default, for code that holds only an instance.
         */
        public
        Page
        getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns the shared parser, for generic code that has an instance but not the class.
         */
        public
        Parser<Page>
        getParserForType() {
            return PARSER;
        }

        /**
         * Tests presence bit 0x1, not the value: a pageType explicitly set to the empty string
         * still counts as present.
         */
        public boolean hasPageType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the String form if already decoded; otherwise decodes the UTF-8 bytes and caches
         * the String only when the bytes are valid UTF-8, so invalid bytes stay as received and
         * are decoded again on each call.
         */
        public String getPageType() {
            Object ref = pageType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    pageType_ = s;
                }
                return s;
            }
        }

        /**
         * Reverse conversion: encodes a String as UTF-8 once and caches the ByteString in its
         * place; writeTo and getSerializedSize call this, so repeated serialization encodes each
         * string only once.
         */
        public ByteString
        getPageTypeBytes() {
            Object ref = pageType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                pageType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests presence bit 0x2.
         */
        public boolean hasPageSubtype() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Same lazy decode as getPageType, applied to field 2.
         */
        public String getPageSubtype() {
            Object ref = pageSubtype_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    pageSubtype_ = s;
                }
                return s;
            }
        }

        /**
         * Same caching encode as getPageTypeBytes, applied to field 2.
         */
        public ByteString
        getPageSubtypeBytes() {
            Object ref = pageSubtype_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                pageSubtype_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests presence bit 0x4.
         */
        public boolean hasPageId() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Same lazy decode as getPageType, applied to field 3.
         */
        public String getPageId() {
            Object ref = pageId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    pageId_ = s;
                }
                return s;
            }
        }

        /**
         * Same caching encode as getPageTypeBytes, applied to field 3.
         */
        public ByteString
        getPageIdBytes() {
            Object ref = pageId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                pageId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Resets all three fields to empty strings; presence bits are left as they are.
         */
        private void initFields() {
            pageType_ = "";
            pageSubtype_ = "";
            pageId_ = "";
        }

        /**
         * Only pageType is required, and the answer is memoized. A Page parsed from input carrying
         * only tag 18 has bit 0x1 clear, so this returns false and stores 0.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasPageType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Called so the size is computed and memoized before writing; the returned value is
            // not used here.
            getSerializedSize();
            // Writes only fields whose presence bit is set, in field-number order; an absent field
            // costs no bytes.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getPageTypeBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getPageSubtypeBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getPageIdBytes());
            }
            // Unknown fields go last, so data from unrecognized tags survives a parse and write
            // round trip.
            getUnknownFields().writeTo(output);
        }

        /**
         * Sums each present field's tag, length prefix and bytes. Example: pageType "ab" alone
         * costs one tag byte, one length byte and two data bytes, 4 in total.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getPageTypeBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getPageSubtypeBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getPageIdBytes());
            }
            // Adds the size of the retained unknown fields so the total matches what writeTo
            // emits.
            size += getUnknownFields().getSerializedSize();
            // The memo stays correct because field values do not change after construction; the
            // lazy string caches do not alter the encoded bytes.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns the accessor table, binding it to Page and Page.Builder on first call so
         * reflective getField and setField work.
         */
        public
        GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_com_heytap_mid_kit_common_network_pb_Page_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Page.class, Builder.class);
        }

        /**
         * Hands Java serialization to the superclass's replacement object.
         */
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Returns a new empty builder, for generic code working from an instance.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a builder pre-filled with this message's fields; editing it leaves this message
         * unchanged.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Returns a builder tied to a parent builder, so its edits are reported upward; the
         * library's nested field builders call this.
         */
        public Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Returns the unknown field set fixed at construction.
         */
        public final
        UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Protobuf type {@code com.heytap.mid_kit.common.network.pb.Page}
         */
        public
        static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                PageOrBuilder {
            /**
             * Same bit layout as the message: 0x1 pageType, 0x2 pageSubtype, 0x4 pageId;
             * buildPartial copies the bits one for one.
             */
            private int bitField0_;
            /**
             * Each string field holds a String or ByteString and starts as the empty string.
             */
            private Object pageType_ = "";
            private Object pageSubtype_ = "";
            private Object pageId_ = "";

            // Construct using Page.newBuilder()
            private Builder() {
                // Page's maybeForceBuilderInitialization has an empty body, so this call has no
                // effect.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Registers the parent so onChanged reports edits upward.
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Factory behind newBuilder and clone.
             */
            private static Builder create() {
                return new Builder();
            }

            /**
             * Descriptor of Page, the same one the message class returns.
             */
            public static
            final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_com_heytap_mid_kit_common_network_pb_Page_descriptor;
            }

            /**
             * Same accessor table as the message, bound to the message and builder classes on
             * first use.
             */
            public
            GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_com_heytap_mid_kit_common_network_pb_Page_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Page.class, Builder.class);
            }

            /**
             * Resets every field to the empty string and clears its presence bit; super.clear
             * resets the superclass state, including unknown fields.
             */
            public Builder clear() {
                super.clear();
                pageType_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                pageSubtype_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                pageId_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Copies through buildPartial, so cloning works even when pageType is missing; the
             * clone and this builder then change independently.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public
            Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_com_heytap_mid_kit_common_network_pb_Page_descriptor;
            }

            /**
             * Returns the shared empty Page.
             */
            public Page getDefaultInstanceForType() {
                return Page.getDefaultInstance();
            }

            /**
             * Throws through newUninitializedMessageException when pageType is unset; use
             * buildPartial to obtain an incomplete message instead.
             */
            public Page build() {
                Page result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value unconditionally but presence bits only where set, so an unset
             * field carries its empty default with its bit clear. The builder stays usable
             * afterwards.
             */
            public Page buildPartial() {
                Page result = new Page(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.pageType_ = pageType_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.pageSubtype_ = pageSubtype_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.pageId_ = pageId_;
                result.bitField0_ = to_bitField0_;
                // Tells the superclass that a message was produced from this builder.
                onBuilt();
                return result;
            }

            /**
             * Fast path for another Page; any other Message goes through the superclass's merge,
             * which matches fields by descriptor.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof Page) {
                    return mergeFrom((Page) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merging the default instance returns at once. Fields present in other overwrite this
             * builder's values and absent ones leave them alone; the raw String or ByteString is
             * copied, so no UTF-8 conversion happens.
             */
            public Builder mergeFrom(Page other) {
                if (other == Page.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPageType()) {
                    bitField0_ |= 0x00000001;
                    pageType_ = other.pageType_;
                    onChanged();
                }
                if (other.hasPageSubtype()) {
                    bitField0_ |= 0x00000002;
                    pageSubtype_ = other.pageSubtype_;
                    onChanged();
                }
                if (other.hasPageId()) {
                    bitField0_ |= 0x00000004;
                    pageId_ = other.pageId_;
                    onChanged();
                }
                // Combines other's unknown fields with those already held.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Not memoized, because a builder can change between calls.
             */
            public final boolean isInitialized() {
                if (!hasPageType()) {
                    return false;
                }
                return true;
            }

            /**
             * Parses a Page and merges it. On a parse error the partial message is still merged in
             * the finally block before the exception propagates, so the builder keeps whatever was
             * read.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Page parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Page) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Tests builder bit 0x1.
             */
            public boolean hasPageType() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Unlike the message getter, this caches the decoded String without checking UTF-8
             * validity, so the decoded form replaces the stored bytes even when they were not
             * valid UTF-8.
             */
            public String getPageType() {
                Object ref = pageType_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    pageType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a String as UTF-8 once and caches the ByteString in its place.
             */
            public ByteString
            getPageTypeBytes() {
                Object ref = pageType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    pageType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null with NullPointerException, marks pageType present and notifies any
             * parent builder through onChanged.
             */
            public Builder setPageType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                pageType_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given without a UTF-8 check; they are decoded only when read as
             * a String.
             */
            public Builder setPageTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                pageType_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x1 and restores the default instance's value, the empty string.
             */
            public Builder clearPageType() {
                bitField0_ = (bitField0_ & ~0x00000001);
                pageType_ = getDefaultInstance().getPageType();
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x2.
             */
            public boolean hasPageSubtype() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Same decode and cache as getPageType, applied to pageSubtype.
             */
            public String getPageSubtype() {
                Object ref = pageSubtype_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    pageSubtype_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Same encode and cache as getPageTypeBytes, applied to pageSubtype.
             */
            public ByteString
            getPageSubtypeBytes() {
                Object ref = pageSubtype_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    pageSubtype_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null, sets bit 0x2 and notifies any parent builder.
             */
            public Builder setPageSubtype(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                pageSubtype_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes under bit 0x2 without a UTF-8 check.
             */
            public Builder setPageSubtypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                pageSubtype_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x2 and restores the empty default.
             */
            public Builder clearPageSubtype() {
                bitField0_ = (bitField0_ & ~0x00000002);
                pageSubtype_ = getDefaultInstance().getPageSubtype();
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x4.
             */
            public boolean hasPageId() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * Same decode and cache as getPageType, applied to pageId.
             */
            public String getPageId() {
                Object ref = pageId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    pageId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Same encode and cache as getPageTypeBytes, applied to pageId.
             */
            public ByteString
            getPageIdBytes() {
                Object ref = pageId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    pageId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null, sets bit 0x4 and notifies any parent builder.
             */
            public Builder setPageId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                pageId_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes under bit 0x4 without a UTF-8 check.
             */
            public Builder setPageIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                pageId_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x4 and restores the empty default.
             */
            public Builder clearPageId() {
                bitField0_ = (bitField0_ & ~0x00000004);
                pageId_ = getDefaultInstance().getPageId();
                onChanged();
                return this;
            }

            /**
             * Does nothing whether or not the flag is set, since Page holds no nested message
             * fields needing field builders.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }
        }
    }

    /**
     * Read view shared by Popups and Popups.Builder. Besides a presence check and getter per
     * singular field, it exposes the pages both as Page values and as PageOrBuilder views, which a
     * builder may back with live nested builders.
     */
    public
    interface PopupsOrBuilder extends
            MessageOrBuilder {

        /**
         * Presence of the required id; getId returns 0 when it is absent.
         */
        boolean hasId();

        int getId();

        /**
         * Pages in the order they were parsed or added; the list is empty when there are none.
         */
        java.util.List<Page>
        getPagesList();

        /**
         * Index must lie between 0 and getPagesCount() minus one.
         */
        Page getPages(int index);

        int getPagesCount();

        /**
         * Same elements typed as PageOrBuilder, so builder-backed entries can be read without
         * building them.
         */
        java.util.List<? extends PageOrBuilder>
        getPagesOrBuilderList();

        PageOrBuilder getPagesOrBuilder(
                int index);

        boolean hasPosition();

        String getPosition();

        ByteString
        getPositionBytes();

        /**
         * int32 field; presence is tracked separately from the value, so 0 with a set bit differs
         * from absent.
         */
        boolean hasStyle();

        int getStyle();

        boolean hasIcon();

        String getIcon();

        ByteString
        getIconBytes();

        boolean hasTitle();

        String getTitle();

        ByteString
        getTitleBytes();

        boolean hasContent();

        String getContent();

        ByteString
        getContentBytes();

        boolean hasButtonText();

        String getButtonText();

        ByteString
        getButtonTextBytes();

        boolean hasImage();

        String getImage();

        ByteString
        getImageBytes();

        boolean hasJumpType();

        String getJumpType();

        ByteString
        getJumpTypeBytes();

        boolean hasJumpValue();

        String getJumpValue();

        ByteString
        getJumpValueBytes();

        /**
         * The four time-like fields from delay through expireTime are int64 values and all
         * required.
         */
        boolean hasDelay();

        long getDelay();

        boolean hasAutoDismissTime();

        long getAutoDismissTime();

        boolean hasEffectTime();

        long getEffectTime();

        boolean hasExpireTime();

        long getExpireTime();

        boolean hasType();

        int getType();

        /**
         * The remaining numeric fields from here on are optional.
         */
        boolean hasIconAutoDismissTime();

        long getIconAutoDismissTime();

        boolean hasShowImage();

        int getShowImage();

        boolean hasShowTimes();

        int getShowTimes();

        boolean hasBgColor();

        String getBgColor();

        ByteString
        getBgColorBytes();

        boolean hasTextColor();

        String getTextColor();

        ByteString
        getTextColorBytes();
    }

    /**
     * Protobuf type {@code com.heytap.mid_kit.common.network.pb.Popups}
     */
    public
    static final class Popups extends
            GeneratedMessage implements
            PopupsOrBuilder {
        // Use Popups.newBuilder() to construct.
        private Popups(
                GeneratedMessage.Builder<?> builder) {
            // Field values and presence bits are filled in afterwards by Builder.buildPartial;
            // this constructor only adopts the builder's unknown fields.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Popups(
                boolean noInit) {
            // Used only for the default instance; fields are set by initFields in the static
            // block.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        /**
         * Field numbers as on the wire; tag equals number times 8 plus wire type. Varint fields
         * such as id (1) give tag 8, length-delimited ones such as pages (2) give 18, and type
         * (16) gives 128, matching the parser's cases.
         */
        public static final int ID_FIELD_NUMBER = 1;
        public static final int PAGES_FIELD_NUMBER = 2;
        public static final int POSITION_FIELD_NUMBER = 3;
        public static final int STYLE_FIELD_NUMBER = 4;
        public static final int ICON_FIELD_NUMBER = 5;
        public static final int TITLE_FIELD_NUMBER = 6;
        public static final int CONTENT_FIELD_NUMBER = 7;
        public static final int BUTTONTEXT_FIELD_NUMBER = 8;
        public static final int IMAGE_FIELD_NUMBER = 9;
        public static final int JUMPTYPE_FIELD_NUMBER = 10;
        public static final int JUMPVALUE_FIELD_NUMBER = 11;
        public static final int DELAY_FIELD_NUMBER = 12;
        public static final int AUTODISMISSTIME_FIELD_NUMBER = 13;
        public static final int EFFECTTIME_FIELD_NUMBER = 14;
        public static final int EXPIRETIME_FIELD_NUMBER = 15;
        public static final int TYPE_FIELD_NUMBER = 16;
        public static final int ICONAUTODISMISSTIME_FIELD_NUMBER = 17;
        public static final int SHOWIMAGE_FIELD_NUMBER = 18;
        public static final int SHOWTIMES_FIELD_NUMBER = 19;
        public static final int BGCOLOR_FIELD_NUMBER = 20;
        public static final int TEXTCOLOR_FIELD_NUMBER = 21;
        /**
         * Version number for Java serialization, fixed at 0.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty Popups; mergeFrom compares against it by identity to skip work.
         */
        private static final Popups defaultInstance;
        /**
         * Parser behind every parseFrom overload. parsePartialFrom does not check required fields;
         * the library's parseFrom methods check isInitialized afterwards, so a message missing any
         * of the twelve required fields or a nested pageType is rejected.
         */
        public static Parser<Popups> PARSER = new AbstractParser<Popups>() {
            public Popups parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Popups(input, extensionRegistry);
            }
        };

        static {
            // The no-init constructor skips initFields, so defaults are assigned here before the
            // instance is shared.
            defaultInstance = new Popups(true);
            defaultInstance.initFields();
        }

        /**
         * Fields with unrecognized tags, re-emitted unchanged by writeTo.
         */
        private final
        UnknownFieldSet
                unknownFields;
        /**
         * Message presence bits, one per singular field in number order starting at 0x1 for id.
         * Pages has no bit, so position is 0x2 and textColor 0x80000; the builder uses a shifted
         * layout, translated in buildPartial.
         */
        private int bitField0_;
        private int id_;
        /**
         * Nested pages: the empty list by default, wrapped unmodifiable after parsing.
         */
        private java.util.List<Page> pages_;
        /**
         * Each string field holds a String or ByteString and is converted lazily by its getters.
         */
        private Object position_;
        private int style_;
        private Object icon_;
        private Object title_;
        private Object content_;
        private Object buttonText_;
        private Object image_;
        private Object jumpType_;
        private Object jumpValue_;
        /**
         * int64 fields; read with readInt64 and written with writeInt64.
         */
        private long delay_;
        private long autoDismissTime_;
        private long effectTime_;
        private long expireTime_;
        private int type_;
        private long iconAutoDismissTime_;
        private int showImage_;
        private int showTimes_;
        private Object bgColor_;
        private Object textColor_;
        /**
         * Cached validity: -1 not computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached wire size, -1 until first computed.
         */
        private int memoizedSerializedSize = -1;
        private
        Popups(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws
                InvalidProtocolBufferException {
            // Defaults first, so absent fields read as zero, the empty string or the empty list.
            initFields();
            // Local bit 0x2 records that this parse replaced pages_ with a fresh ArrayList; it is
            // separate from bitField0_ and decides whether the list is frozen in finally.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            // Any exception leaves through the catch blocks below with the partial message
            // attached.
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at end of input, which ends the loop.
                        case 0:
                            done = true;
                            break;
                        // Unmatched tags, including a known number with the wrong wire type,
                        // become unknown fields; a false return ends this message.
                        default: {
                            if (!parseUnknownField(input,
                                    unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 as a varint; a repeated occurrence overwrites the
                        // earlier id.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            id_ = input.readInt32();
                            break;
                        }
                        // Tag 18 is field 2. Each occurrence is one Page, read with Page.PARSER
                        // and appended, so three occurrences give three pages in input order. The
                        // list is created on the first occurrence because the default empty list
                        // cannot be added to.
                        case 18: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                pages_ = new java.util.ArrayList<Page>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            pages_.add(
                                    input.readMessage(Page.PARSER, extensionRegistry));
                            break;
                        }
                        // Tag 26 is field 3; it takes message bit 0x2 because pages has no
                        // presence bit.
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            position_ = bs;
                            break;
                        }
                        // Tag 32 is field 4 as a varint.
                        case 32: {
                            bitField0_ |= 0x00000004;
                            style_ = input.readInt32();
                            break;
                        }
                        // Tag 42 is field 5; like every string field here the bytes are kept raw
                        // until read.
                        case 42: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000008;
                            icon_ = bs;
                            break;
                        }
                        case 50: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            title_ = bs;
                            break;
                        }
                        case 58: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000020;
                            content_ = bs;
                            break;
                        }
                        case 66: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000040;
                            buttonText_ = bs;
                            break;
                        }
                        case 74: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000080;
                            image_ = bs;
                            break;
                        }
                        case 82: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000100;
                            jumpType_ = bs;
                            break;
                        }
                        case 90: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000200;
                            jumpValue_ = bs;
                            break;
                        }
                        // Tag 96 is field 12 as a varint, read as a 64-bit value.
                        case 96: {
                            bitField0_ |= 0x00000400;
                            delay_ = input.readInt64();
                            break;
                        }
                        case 104: {
                            bitField0_ |= 0x00000800;
                            autoDismissTime_ = input.readInt64();
                            break;
                        }
                        case 112: {
                            bitField0_ |= 0x00001000;
                            effectTime_ = input.readInt64();
                            break;
                        }
                        case 120: {
                            bitField0_ |= 0x00002000;
                            expireTime_ = input.readInt64();
                            break;
                        }
                        // Tag 128 is field 16 (16 times 8 plus wire type 0).
                        case 128: {
                            bitField0_ |= 0x00004000;
                            type_ = input.readInt32();
                            break;
                        }
                        // Tag 136 is field 17 as a varint.
                        case 136: {
                            bitField0_ |= 0x00008000;
                            iconAutoDismissTime_ = input.readInt64();
                            break;
                        }
                        case 144: {
                            bitField0_ |= 0x00010000;
                            showImage_ = input.readInt32();
                            break;
                        }
                        case 152: {
                            bitField0_ |= 0x00020000;
                            showTimes_ = input.readInt32();
                            break;
                        }
                        // Tag 162 is field 20 (20 times 8 plus wire type 2).
                        case 162: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00040000;
                            bgColor_ = bs;
                            break;
                        }
                        // Tag 170 is field 21, the last one the parser knows.
                        case 170: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00080000;
                            textColor_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so a builder's mergeFrom can merge what was
                // read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rewrapped with the partial message attached.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes the list only if this parse created it; otherwise pages_ is still the
                // empty default. This also runs on failure, so the partial message attached to the
                // exception holds an unmodifiable list.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    pages_ = java.util.Collections.unmodifiableList(pages_);
                }
                // Runs on success and failure, so the unknown field set is never left unbuilt.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the shared empty Popups; every presence check is false on it and isInitialized
         * returns false.
         */
        public
        static
        Popups
        getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Descriptor of Popups; valid only after the outer static initializer has run.
         */
        public static
        final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_com_heytap_mid_kit_common_network_pb_Popups_descriptor;
        }

        /**
         * Starts a fresh builder with every field unset and no pages.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Parses one whole Popups; malformed bytes or a missing required field throw
         * InvalidProtocolBufferException.
         */
        public static Popups parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * ByteString form with an extension registry passed through.
         */
        public static Popups parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Byte array form, with the same checks.
         */
        public static Popups parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Byte array form with an extension registry passed through.
         */
        public static Popups parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Consumes the stream to its end, so it must contain exactly one message.
         */
        public static Popups parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        /**
         * Stream form with an extension registry passed through.
         */
        public static Popups parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length and then that many bytes, allowing several messages in one stream;
         * returns null when the stream is already at its end.
         */
        public static Popups parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        /**
         * Delimited form with an extension registry passed through.
         */
        public static Popups parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from the caller's CodedInputStream at its current position.
         */
        public static Popups parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        /**
         * CodedInputStream form with an extension registry passed through.
         */
        public static Popups parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Copies a prototype into a new builder through mergeFrom.
         */
        public static Builder newBuilder(Popups prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Instance-level access to the shared default.
         */
        public
        Popups
        getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns the shared parser for generic code.
         */
        public
        Parser<Popups>
        getParserForType() {
            return PARSER;
        }

        /**
         * Tests message bit 0x1.
         */
        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns 0 when id is absent; use hasId to tell absence from an explicit zero.
         */
        public int getId() {
            return id_;
        }

        /**
         * Returns the stored list itself, without copying.
         */
        public java.util.List<Page> getPagesList() {
            return pages_;
        }

        /**
         * The same stored list, typed as PageOrBuilder views.
         */
        public
        java.util.List<? extends PageOrBuilder>
        getPagesOrBuilderList() {
            return pages_;
        }

        /**
         * Size of the stored list; 0 when no pages were parsed or set.
         */
        public int getPagesCount() {
            return pages_.size();
        }

        /**
         * An index outside 0 to count minus one throws IndexOutOfBoundsException from the list.
         */
        public Page getPages(int index) {
            return pages_.get(index);
        }

        public PageOrBuilder getPagesOrBuilder(
                int index) {
            return pages_.get(index);
        }

        /**
         * Tests message bit 0x2; the Popups builder keeps position at 0x4.
         */
        public boolean hasPosition() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Returns the cached String, or decodes the bytes and caches the String only when they are
         * valid UTF-8, so invalid bytes are kept for re-serialization.
         */
        public String getPosition() {
            Object ref = position_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    position_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a String as UTF-8 once and caches the bytes in its place.
         */
        public ByteString
        getPositionBytes() {
            Object ref = position_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                position_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests message bit 0x4.
         */
        public boolean hasStyle() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Returns 0 when style is absent.
         */
        public int getStyle() {
            return style_;
        }

        /**
         * Tests message bit 0x8; icon is optional.
         */
        public boolean hasIcon() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Same lazy decode as getPosition, applied to icon.
         */
        public String getIcon() {
            Object ref = icon_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    icon_ = s;
                }
                return s;
            }
        }

        /**
         * Same caching encode as getPositionBytes, applied to icon.
         */
        public ByteString
        getIconBytes() {
            Object ref = icon_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                icon_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests message bit 0x10.
         */
        public boolean hasTitle() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Same lazy decode as getPosition, applied to title.
         */
        public String getTitle() {
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    title_ = s;
                }
                return s;
            }
        }

        /**
         * Same caching encode, applied to title.
         */
        public ByteString
        getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests message bit 0x20.
         */
        public boolean hasContent() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * Same lazy decode, applied to content.
         */
        public String getContent() {
            Object ref = content_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    content_ = s;
                }
                return s;
            }
        }

        /**
         * Same caching encode, applied to content.
         */
        public ByteString
        getContentBytes() {
            Object ref = content_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                content_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests message bit 0x40; buttonText is optional.
         */
        public boolean hasButtonText() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * Same lazy decode, applied to buttonText.
         */
        public String getButtonText() {
            Object ref = buttonText_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    buttonText_ = s;
                }
                return s;
            }
        }

        /**
         * Same caching encode, applied to buttonText.
         */
        public ByteString
        getButtonTextBytes() {
            Object ref = buttonText_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                buttonText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests message bit 0x80; image is optional.
         */
        public boolean hasImage() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * Same lazy decode, applied to image.
         */
        public String getImage() {
            Object ref = image_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    image_ = s;
                }
                return s;
            }
        }

        /**
         * Same caching encode, applied to image.
         */
        public ByteString
        getImageBytes() {
            Object ref = image_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                image_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests message bit 0x100.
         */
        public boolean hasJumpType() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * Same lazy decode, applied to jumpType.
         */
        public String getJumpType() {
            Object ref = jumpType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    jumpType_ = s;
                }
                return s;
            }
        }

        /**
         * Same caching encode, applied to jumpType.
         */
        public ByteString
        getJumpTypeBytes() {
            Object ref = jumpType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                jumpType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests message bit 0x200.
         */
        public boolean hasJumpValue() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        /**
         * Same lazy decode, applied to jumpValue.
         */
        public String getJumpValue() {
            Object ref = jumpValue_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    jumpValue_ = s;
                }
                return s;
            }
        }

        /**
         * Same caching encode, applied to jumpValue.
         */
        public ByteString
        getJumpValueBytes() {
            Object ref = jumpValue_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                jumpValue_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests message bit 0x400.
         */
        public boolean hasDelay() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        /**
         * Returns 0 when delay is absent.
         */
        public long getDelay() {
            return delay_;
        }

        /**
         * Tests message bit 0x800.
         */
        public boolean hasAutoDismissTime() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        /**
         * Returns 0 when autoDismissTime is absent.
         */
        public long getAutoDismissTime() {
            return autoDismissTime_;
        }

        /**
         * Tests message bit 0x1000.
         */
        public boolean hasEffectTime() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        /**
         * Returns 0 when effectTime is absent.
         */
        public long getEffectTime() {
            return effectTime_;
        }

        /**
         * Tests message bit 0x2000.
         */
        public boolean hasExpireTime() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        /**
         * Returns 0 when expireTime is absent.
         */
        public long getExpireTime() {
            return expireTime_;
        }

        /**
         * Tests message bit 0x4000.
         */
        public boolean hasType() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        /**
         * Returns 0 when type is absent.
         */
        public int getType() {
            return type_;
        }

        /**
         * Tests message bit 0x8000; optional.
         */
        public boolean hasIconAutoDismissTime() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }

        /**
         * Returns 0 when iconAutoDismissTime is absent.
         */
        public long getIconAutoDismissTime() {
            return iconAutoDismissTime_;
        }

        /**
         * Tests message bit 0x10000; optional.
         */
        public boolean hasShowImage() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }

        /**
         * Returns 0 when showImage is absent.
         */
        public int getShowImage() {
            return showImage_;
        }

        /**
         * Tests message bit 0x20000; optional.
         */
        public boolean hasShowTimes() {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }

        /**
         * Returns 0 when showTimes is absent.
         */
        public int getShowTimes() {
            return showTimes_;
        }

        /**
         * Tests message bit 0x40000; optional.
         */
        public boolean hasBgColor() {
            return ((bitField0_ & 0x00040000) == 0x00040000);
        }

        /**
         * Same lazy decode, applied to bgColor.
         */
        public String getBgColor() {
            Object ref = bgColor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    bgColor_ = s;
                }
                return s;
            }
        }

        /**
         * Same caching encode, applied to bgColor.
         */
        public ByteString
        getBgColorBytes() {
            Object ref = bgColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                bgColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Tests message bit 0x80000, the highest message bit.
         */
        public boolean hasTextColor() {
            return ((bitField0_ & 0x00080000) == 0x00080000);
        }

        /**
         * Same lazy decode, applied to textColor.
         */
        public String getTextColor() {
            Object ref = textColor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    textColor_ = s;
                }
                return s;
            }
        }

        /**
         * Same caching encode, applied to textColor.
         */
        public ByteString
        getTextColorBytes() {
            Object ref = textColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                textColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets zero, empty-string and empty-list defaults; presence bits are not touched.
         */
        private void initFields() {
            id_ = 0;
            pages_ = java.util.Collections.emptyList();
            position_ = "";
            style_ = 0;
            icon_ = "";
            title_ = "";
            content_ = "";
            buttonText_ = "";
            image_ = "";
            jumpType_ = "";
            jumpValue_ = "";
            delay_ = 0L;
            autoDismissTime_ = 0L;
            effectTime_ = 0L;
            expireTime_ = 0L;
            type_ = 0;
            iconAutoDismissTime_ = 0L;
            showImage_ = 0;
            showTimes_ = 0;
            bgColor_ = "";
            textColor_ = "";
        }

        /**
         * Requires id, position, style, title, content, jumpType, jumpValue, delay,
         * autoDismissTime, effectTime, expireTime and type, then a pageType in each page; the
         * first failure is memoized as 0. Example: all twelve set but one page lacking pageType
         * gives false.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasPosition()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasStyle()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTitle()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasContent()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasJumpType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasJumpValue()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDelay()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAutoDismissTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasEffectTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasExpireTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Nested pages are checked only after every own required field is present; each Page
            // memoizes its own answer.
            for (int i = 0; i < getPagesCount(); i++) {
                if (!getPages(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the size of this message and, through computeMessageSize, of
            // each Page, so writeMessage can emit each length prefix from the cached value.
            getSerializedSize();
            // Present fields are written in field-number order, starting with id.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, id_);
            }
            // Each page is written as its own field-2 entry, between id and position; an empty
            // list writes nothing.
            for (int i = 0; i < pages_.size(); i++) {
                output.writeMessage(2, pages_.get(i));
            }
            // Strings are written from their ByteString form, encoding any String once.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(3, getPositionBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(4, style_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(5, getIconBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(6, getTitleBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(7, getContentBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(8, getButtonTextBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(9, getImageBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(10, getJumpTypeBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeBytes(11, getJumpValueBytes());
            }
            // The int64 fields are written as varints.
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeInt64(12, delay_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeInt64(13, autoDismissTime_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeInt64(14, effectTime_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeInt64(15, expireTime_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeInt32(16, type_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeInt64(17, iconAutoDismissTime_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeInt32(18, showImage_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeInt32(19, showTimes_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                output.writeBytes(20, getBgColorBytes());
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                output.writeBytes(21, getTextColorBytes());
            }
            // Unknown fields last, so unrecognized data survives a round trip.
            getUnknownFields().writeTo(output);
        }

        /**
         * Sums tag and payload sizes of present fields. Example: id 5 costs one tag byte plus one
         * varint byte, 2 in total; a negative id costs 1 plus 10 bytes because negative int32
         * values are sign-extended to 64 bits on the wire.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, id_);
            }
            // Each page costs its tag, a varint length and its own serialized size; the list is
            // walked even when no presence bit exists for it.
            for (int i = 0; i < pages_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, pages_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getPositionBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(4, style_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(5, getIconBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(6, getTitleBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeBytesSize(7, getContentBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeBytesSize(8, getButtonTextBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeBytesSize(9, getImageBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeBytesSize(10, getJumpTypeBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeBytesSize(11, getJumpValueBytes());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                        .computeInt64Size(12, delay_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                        .computeInt64Size(13, autoDismissTime_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                        .computeInt64Size(14, effectTime_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream
                        .computeInt64Size(15, expireTime_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream
                        .computeInt32Size(16, type_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += CodedOutputStream
                        .computeInt64Size(17, iconAutoDismissTime_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += CodedOutputStream
                        .computeInt32Size(18, showImage_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += CodedOutputStream
                        .computeInt32Size(19, showTimes_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                size += CodedOutputStream
                        .computeBytesSize(20, getBgColorBytes());
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                size += CodedOutputStream
                        .computeBytesSize(21, getTextColorBytes());
            }
            // Adds retained unknown fields so the total matches writeTo.
            size += getUnknownFields().getSerializedSize();
            // The memo stays valid because field values do not change after construction.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Returns the accessor table, binding it to Popups and Popups.Builder on first call.
         */
        public
        GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_com_heytap_mid_kit_common_network_pb_Popups_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Popups.class, Builder.class);
        }

        /**
         * Hands Java serialization to the superclass's replacement object.
         */
        public Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Returns a new empty builder.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a builder pre-filled from this message; editing it leaves this message
         * unchanged.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Returns a builder tied to a parent builder so its edits are reported upward.
         */
        public Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Returns the unknown field set fixed at construction.
         */
        public final
        UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Protobuf type {@code com.heytap.mid_kit.common.network.pb.Popups}
         */
        public
        static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                PopupsOrBuilder {
            /**
             * Builder bits are shifted one place from the message: 0x1 id, 0x2 marks pages_ as a
             * private mutable ArrayList rather than presence, then 0x4 position through 0x100000
             * textColor. buildPartial shifts them back, so builder 0x4 becomes message 0x2.
             */
            private int bitField0_;
            private int id_;
            /**
             * Page storage while pagesBuilder_ is null; it may hold a shared immutable list until
             * ensurePagesIsMutable copies it.
             */
            private java.util.List<Page> pages_ =
                    java.util.Collections.emptyList();
            /**
             * Created lazily by getPagesFieldBuilder; once it exists it owns the pages and pages_
             * is null, so every page method checks it first.
             */
            private RepeatedFieldBuilder<Page, Page.Builder, PageOrBuilder> pagesBuilder_;
            /**
             * Each string field holds a String or ByteString and starts as the empty string.
             */
            private Object position_ = "";
            private int style_;
            private Object icon_ = "";
            private Object title_ = "";
            private Object content_ = "";
            private Object buttonText_ = "";
            private Object image_ = "";
            private Object jumpType_ = "";
            private Object jumpValue_ = "";
            private long delay_;
            private long autoDismissTime_;
            private long effectTime_;
            private long expireTime_;
            private int type_;
            private long iconAutoDismissTime_;
            private int showImage_;
            private int showTimes_;
            private Object bgColor_ = "";
            private Object textColor_ = "";

            // Construct using Popups.newBuilder()
            private Builder() {
                // Creates the page field builder at once only when the library's
                // alwaysUseFieldBuilders flag is set.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Registers the parent so onChanged reports edits upward.
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Factory behind newBuilder and clone.
             */
            private static Builder create() {
                return new Builder();
            }

            /**
             * Descriptor of Popups, shared with the message class.
             */
            public static
            final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_com_heytap_mid_kit_common_network_pb_Popups_descriptor;
            }

            /**
             * Same accessor table as the message, bound on first use.
             */
            public
            GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_com_heytap_mid_kit_common_network_pb_Popups_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Popups.class, Builder.class);
            }

            /**
             * Resets every value and clears its builder bit; super.clear resets the superclass
             * state, including unknown fields.
             */
            public Builder clear() {
                super.clear();
                id_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                // Pages return to the empty list, or the field builder is cleared in place if one
                // exists.
                if (pagesBuilder_ == null) {
                    pages_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    pagesBuilder_.clear();
                }
                position_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                style_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                icon_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                title_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                content_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                buttonText_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                image_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                jumpType_ = "";
                bitField0_ = (bitField0_ & ~0x00000200);
                jumpValue_ = "";
                bitField0_ = (bitField0_ & ~0x00000400);
                delay_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000800);
                autoDismissTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00001000);
                effectTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00002000);
                expireTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00004000);
                type_ = 0;
                bitField0_ = (bitField0_ & ~0x00008000);
                iconAutoDismissTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00010000);
                showImage_ = 0;
                bitField0_ = (bitField0_ & ~0x00020000);
                showTimes_ = 0;
                bitField0_ = (bitField0_ & ~0x00040000);
                bgColor_ = "";
                bitField0_ = (bitField0_ & ~0x00080000);
                textColor_ = "";
                bitField0_ = (bitField0_ & ~0x00100000);
                return this;
            }

            /**
             * Copies through buildPartial, which also freezes this builder's page list; the clone
             * and this builder then share it until either copies it on its next edit.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public
            Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_com_heytap_mid_kit_common_network_pb_Popups_descriptor;
            }

            /**
             * Returns the shared empty Popups.
             */
            public Popups getDefaultInstanceForType() {
                return Popups.getDefaultInstance();
            }

            /**
             * Throws through newUninitializedMessageException if any of the twelve required fields
             * or a nested pageType is missing.
             */
            public Popups build() {
                Popups result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value unconditionally and maps each set builder bit one place down to
             * its message bit; the builder stays usable afterwards.
             */
            public Popups buildPartial() {
                Popups result = new Popups(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                // Without a field builder, a mutable pages_ is wrapped unmodifiable and its bit
                // cleared, so the message and this builder share one list and a later edit here
                // copies it first.
                if (pagesBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        pages_ = java.util.Collections.unmodifiableList(pages_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.pages_ = pages_;
                } else {
                    // With a field builder, it builds the list, including any nested Page
                    // builders.
                    result.pages_ = pagesBuilder_.build();
                }
                // Example of the shift: builder bit 0x4 (position) becomes message bit 0x2.
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.position_ = position_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.style_ = style_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.icon_ = icon_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.title_ = title_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.content_ = content_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.buttonText_ = buttonText_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.image_ = image_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.jumpType_ = jumpType_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.jumpValue_ = jumpValue_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.delay_ = delay_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.autoDismissTime_ = autoDismissTime_;
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.effectTime_ = effectTime_;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.expireTime_ = expireTime_;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.type_ = type_;
                if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.iconAutoDismissTime_ = iconAutoDismissTime_;
                if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
                    to_bitField0_ |= 0x00010000;
                }
                result.showImage_ = showImage_;
                if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
                    to_bitField0_ |= 0x00020000;
                }
                result.showTimes_ = showTimes_;
                if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
                    to_bitField0_ |= 0x00040000;
                }
                result.bgColor_ = bgColor_;
                // The last mapping: builder bit 0x100000 (textColor) becomes message bit 0x80000.
                if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
                    to_bitField0_ |= 0x00080000;
                }
                result.textColor_ = textColor_;
                result.bitField0_ = to_bitField0_;
                // Tells the superclass a message was produced from this builder.
                onBuilt();
                return result;
            }

            /**
             * Fast path for another Popups; other messages go through the superclass's
             * descriptor-based merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof Popups) {
                    return mergeFrom((Popups) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merging the default instance returns at once. Present fields in other overwrite this
             * builder's values; numeric fields go through their setters, and string fields copy
             * the raw String or ByteString and set the builder bit directly.
             */
            public Builder mergeFrom(Popups other) {
                if (other == Popups.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    setId(other.getId());
                }
                // List mode: nothing happens when other has no pages.
                if (pagesBuilder_ == null) {
                    if (!other.pages_.isEmpty()) {
                        // An empty builder adopts other's list without copying and clears the
                        // mutable bit, so a later edit copies it first; otherwise other's pages
                        // are appended after the existing ones.
                        if (pages_.isEmpty()) {
                            pages_ = other.pages_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensurePagesIsMutable();
                            pages_.addAll(other.pages_);
                        }
                        onChanged();
                    }
                } else {
                    // Field-builder mode: an empty field builder is discarded and other's list
                    // adopted as in list mode, recreating the field builder only under
                    // alwaysUseFieldBuilders; otherwise the pages are appended through it.
                    if (!other.pages_.isEmpty()) {
                        if (pagesBuilder_.isEmpty()) {
                            pagesBuilder_.dispose();
                            pagesBuilder_ = null;
                            pages_ = other.pages_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            pagesBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getPagesFieldBuilder() : null;
                        } else {
                            pagesBuilder_.addAllMessages(other.pages_);
                        }
                    }
                }
                // Presence is read through the message's hasPosition, but the bit set here is the
                // builder's 0x4.
                if (other.hasPosition()) {
                    bitField0_ |= 0x00000004;
                    position_ = other.position_;
                    onChanged();
                }
                // Numeric fields reuse their setters, which set the bit and call onChanged.
                if (other.hasStyle()) {
                    setStyle(other.getStyle());
                }
                if (other.hasIcon()) {
                    bitField0_ |= 0x00000010;
                    icon_ = other.icon_;
                    onChanged();
                }
                if (other.hasTitle()) {
                    bitField0_ |= 0x00000020;
                    title_ = other.title_;
                    onChanged();
                }
                if (other.hasContent()) {
                    bitField0_ |= 0x00000040;
                    content_ = other.content_;
                    onChanged();
                }
                if (other.hasButtonText()) {
                    bitField0_ |= 0x00000080;
                    buttonText_ = other.buttonText_;
                    onChanged();
                }
                if (other.hasImage()) {
                    bitField0_ |= 0x00000100;
                    image_ = other.image_;
                    onChanged();
                }
                if (other.hasJumpType()) {
                    bitField0_ |= 0x00000200;
                    jumpType_ = other.jumpType_;
                    onChanged();
                }
                if (other.hasJumpValue()) {
                    bitField0_ |= 0x00000400;
                    jumpValue_ = other.jumpValue_;
                    onChanged();
                }
                if (other.hasDelay()) {
                    setDelay(other.getDelay());
                }
                if (other.hasAutoDismissTime()) {
                    setAutoDismissTime(other.getAutoDismissTime());
                }
                if (other.hasEffectTime()) {
                    setEffectTime(other.getEffectTime());
                }
                if (other.hasExpireTime()) {
                    setExpireTime(other.getExpireTime());
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasIconAutoDismissTime()) {
                    setIconAutoDismissTime(other.getIconAutoDismissTime());
                }
                if (other.hasShowImage()) {
                    setShowImage(other.getShowImage());
                }
                if (other.hasShowTimes()) {
                    setShowTimes(other.getShowTimes());
                }
                // bgColor uses builder bit 0x80000, one place above its message bit 0x40000.
                if (other.hasBgColor()) {
                    bitField0_ |= 0x00080000;
                    bgColor_ = other.bgColor_;
                    onChanged();
                }
                // textColor uses builder bit 0x100000.
                if (other.hasTextColor()) {
                    bitField0_ |= 0x00100000;
                    textColor_ = other.textColor_;
                    onChanged();
                }
                // Combines other's unknown fields with those already held.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same twelve required fields and nested pageType checks as the message, but not
             * memoized because the builder can change.
             */
            public final boolean isInitialized() {
                if (!hasId()) {
                    return false;
                }
                if (!hasPosition()) {
                    return false;
                }
                if (!hasStyle()) {
                    return false;
                }
                if (!hasTitle()) {
                    return false;
                }
                if (!hasContent()) {
                    return false;
                }
                if (!hasJumpType()) {
                    return false;
                }
                if (!hasJumpValue()) {
                    return false;
                }
                if (!hasDelay()) {
                    return false;
                }
                if (!hasAutoDismissTime()) {
                    return false;
                }
                if (!hasEffectTime()) {
                    return false;
                }
                if (!hasExpireTime()) {
                    return false;
                }
                if (!hasType()) {
                    return false;
                }
                // Reads pages through getPages, so builder-backed pages are built to check them.
                for (int i = 0; i < getPagesCount(); i++) {
                    if (!getPages(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a Popups and merges it; on a parse error the partial message is still merged
             * in finally before the exception propagates.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Popups parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Popups) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Tests builder bit 0x1.
             */
            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getId() {
                return id_;
            }

            /**
             * Sets builder bit 0x1; any int, including 0, marks id present.
             */
            public Builder setId(int value) {
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears the bit and restores 0.
             */
            public Builder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = 0;
                onChanged();
                return this;
            }

            /**
             * If bit 0x2 is clear, pages_ may be shared or immutable, so it is copied into a new
             * ArrayList and the bit set; later calls reuse that list. Callers reach it only while
             * pagesBuilder_ is null, since pages_ is null afterwards.
             */
            private void ensurePagesIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    pages_ = new java.util.ArrayList<Page>(pages_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * List mode returns an unmodifiable view of pages_; field-builder mode returns the
             * field builder's message list.
             */
            public java.util.List<Page> getPagesList() {
                if (pagesBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(pages_);
                } else {
                    return pagesBuilder_.getMessageList();
                }
            }

            /**
             * Counts from whichever store is active.
             */
            public int getPagesCount() {
                if (pagesBuilder_ == null) {
                    return pages_.size();
                } else {
                    return pagesBuilder_.getCount();
                }
            }

            /**
             * Reads from the active store; an invalid index throws from the underlying list or
             * field builder.
             */
            public Page getPages(int index) {
                if (pagesBuilder_ == null) {
                    return pages_.get(index);
                } else {
                    return pagesBuilder_.getMessage(index);
                }
            }

            /**
             * In list mode a null value throws NullPointerException; the index must name an
             * existing element, which is replaced.
             */
            public Builder setPages(
                    int index,
                    Page value) {
                if (pagesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePagesIsMutable();
                    pages_.set(index, value);
                    onChanged();
                } else {
                    pagesBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * builderForValue.build() runs first and throws if that Page lacks pageType.
             */
            public Builder setPages(
                    int index,
                    Page.Builder builderForValue) {
                if (pagesBuilder_ == null) {
                    ensurePagesIsMutable();
                    pages_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    pagesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end; in list mode null throws NullPointerException.
             */
            public Builder addPages(Page value) {
                if (pagesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePagesIsMutable();
                    pages_.add(value);
                    onChanged();
                } else {
                    pagesBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later pages up by one; in list mode null throws
             * NullPointerException.
             */
            public Builder addPages(
                    int index,
                    Page value) {
                if (pagesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePagesIsMutable();
                    pages_.add(index, value);
                    onChanged();
                } else {
                    pagesBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the given builder first, so a Page without pageType throws before anything is
             * added.
             */
            public Builder addPages(
                    Page.Builder builderForValue) {
                if (pagesBuilder_ == null) {
                    ensurePagesIsMutable();
                    pages_.add(builderForValue.build());
                    onChanged();
                } else {
                    pagesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * Builds the given builder, then inserts at index.
             */
            public Builder addPages(
                    int index,
                    Page.Builder builderForValue) {
                if (pagesBuilder_ == null) {
                    ensurePagesIsMutable();
                    pages_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    pagesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends every element of values in iteration order, into a private copy in list
             * mode.
             */
            public Builder addAllPages(
                    Iterable<? extends Page> values) {
                if (pagesBuilder_ == null) {
                    ensurePagesIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, pages_);
                    onChanged();
                } else {
                    pagesBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * List mode goes back to the shared empty list and clears the mutable bit;
             * field-builder mode clears the field builder.
             */
            public Builder clearPages() {
                if (pagesBuilder_ == null) {
                    pages_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    pagesBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes the page at index and shifts later ones down; an invalid index throws.
             */
            public Builder removePages(int index) {
                if (pagesBuilder_ == null) {
                    ensurePagesIsMutable();
                    pages_.remove(index);
                    onChanged();
                } else {
                    pagesBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches to field-builder mode if needed and returns a live builder for the page at
             * index; edits to it show up in this builder.
             */
            public Page.Builder getPagesBuilder(
                    int index) {
                return getPagesFieldBuilder().getBuilder(index);
            }

            /**
             * Returns the stored Page in list mode or a live view in field-builder mode.
             */
            public PageOrBuilder getPagesOrBuilder(
                    int index) {
                if (pagesBuilder_ == null) {
                    return pages_.get(index);
                } else {
                    return pagesBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * Returns the field builder's views, or an unmodifiable view of pages_ in list mode.
             */
            public
            java.util.List<? extends PageOrBuilder>
            getPagesOrBuilderList() {
                if (pagesBuilder_ != null) {
                    return pagesBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(pages_);
                }
            }

            /**
             * Appends a new empty Page builder; until its pageType is set, build() on this builder
             * fails isInitialized.
             */
            public Page.Builder addPagesBuilder() {
                return getPagesFieldBuilder().addBuilder(
                        Page.getDefaultInstance());
            }

            /**
             * Inserts a new empty Page builder at index.
             */
            public Page.Builder addPagesBuilder(
                    int index) {
                return getPagesFieldBuilder().addBuilder(
                        index, Page.getDefaultInstance());
            }

            /**
             * Returns live builders for all pages, switching to field-builder mode if needed.
             */
            public java.util.List<Page.Builder>
            getPagesBuilderList() {
                return getPagesFieldBuilder().getBuilderList();
            }

            /**
             * Creates the field builder from the current list, passing whether the list is
             * privately owned (bit 0x2) so it can skip copying, plus the parent and clean state,
             * then sets pages_ to null so later page operations go through pagesBuilder_.
             */
            private RepeatedFieldBuilder<Page, Page.Builder, PageOrBuilder>
            getPagesFieldBuilder() {
                if (pagesBuilder_ == null) {
                    pagesBuilder_ = new RepeatedFieldBuilder<Page, Page.Builder, PageOrBuilder>(
                            pages_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    pages_ = null;
                }
                return pagesBuilder_;
            }

            /**
             * Tests builder bit 0x4.
             */
            public boolean hasPosition() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * Decodes and caches the String without checking UTF-8 validity, replacing any stored
             * bytes.
             */
            public String getPosition() {
                Object ref = position_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    position_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a String once and caches the bytes in its place.
             */
            public ByteString
            getPositionBytes() {
                Object ref = position_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    position_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null, sets bit 0x4 and notifies any parent builder.
             */
            public Builder setPosition(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                position_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes under bit 0x4 without a UTF-8 check.
             */
            public Builder setPositionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                position_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x4 and restores the empty default.
             */
            public Builder clearPosition() {
                bitField0_ = (bitField0_ & ~0x00000004);
                position_ = getDefaultInstance().getPosition();
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x8.
             */
            public boolean hasStyle() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public int getStyle() {
                return style_;
            }

            /**
             * Sets bit 0x8; 0 counts as present.
             */
            public Builder setStyle(int value) {
                bitField0_ |= 0x00000008;
                style_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x8 and restores 0.
             */
            public Builder clearStyle() {
                bitField0_ = (bitField0_ & ~0x00000008);
                style_ = 0;
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x10.
             */
            public boolean hasIcon() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * Decode and cache as in getPosition, applied to icon.
             */
            public String getIcon() {
                Object ref = icon_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    icon_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encode and cache, applied to icon.
             */
            public ByteString
            getIconBytes() {
                Object ref = icon_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    icon_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and sets bit 0x10.
             */
            public Builder setIcon(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                icon_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes under bit 0x10.
             */
            public Builder setIconBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                icon_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x10 and restores the empty default.
             */
            public Builder clearIcon() {
                bitField0_ = (bitField0_ & ~0x00000010);
                icon_ = getDefaultInstance().getIcon();
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x20.
             */
            public boolean hasTitle() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * Decode and cache, applied to title.
             */
            public String getTitle() {
                Object ref = title_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    title_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encode and cache, applied to title.
             */
            public ByteString
            getTitleBytes() {
                Object ref = title_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    title_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and sets bit 0x20; title is required.
             */
            public Builder setTitle(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                title_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes under bit 0x20.
             */
            public Builder setTitleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                title_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x20; build() then fails until title is set again.
             */
            public Builder clearTitle() {
                bitField0_ = (bitField0_ & ~0x00000020);
                title_ = getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x40.
             */
            public boolean hasContent() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * Decode and cache, applied to content.
             */
            public String getContent() {
                Object ref = content_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    content_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encode and cache, applied to content.
             */
            public ByteString
            getContentBytes() {
                Object ref = content_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    content_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and sets bit 0x40; content is required.
             */
            public Builder setContent(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                content_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes under bit 0x40.
             */
            public Builder setContentBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                content_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x40; build() then fails until content is set again.
             */
            public Builder clearContent() {
                bitField0_ = (bitField0_ & ~0x00000040);
                content_ = getDefaultInstance().getContent();
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x80.
             */
            public boolean hasButtonText() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * Decode and cache, applied to buttonText.
             */
            public String getButtonText() {
                Object ref = buttonText_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    buttonText_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encode and cache, applied to buttonText.
             */
            public ByteString
            getButtonTextBytes() {
                Object ref = buttonText_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    buttonText_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and sets bit 0x80.
             */
            public Builder setButtonText(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                buttonText_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes under bit 0x80.
             */
            public Builder setButtonTextBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                buttonText_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x80 and restores the empty default.
             */
            public Builder clearButtonText() {
                bitField0_ = (bitField0_ & ~0x00000080);
                buttonText_ = getDefaultInstance().getButtonText();
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x100.
             */
            public boolean hasImage() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            /**
             * Decode and cache, applied to image.
             */
            public String getImage() {
                Object ref = image_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    image_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encode and cache, applied to image.
             */
            public ByteString
            getImageBytes() {
                Object ref = image_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    image_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and sets bit 0x100.
             */
            public Builder setImage(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                image_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes under bit 0x100.
             */
            public Builder setImageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                image_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x100 and restores the empty default.
             */
            public Builder clearImage() {
                bitField0_ = (bitField0_ & ~0x00000100);
                image_ = getDefaultInstance().getImage();
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x200.
             */
            public boolean hasJumpType() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            /**
             * Decode and cache, applied to jumpType.
             */
            public String getJumpType() {
                Object ref = jumpType_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    jumpType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encode and cache, applied to jumpType.
             */
            public ByteString
            getJumpTypeBytes() {
                Object ref = jumpType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    jumpType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and sets bit 0x200; jumpType is required.
             */
            public Builder setJumpType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                jumpType_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes under bit 0x200.
             */
            public Builder setJumpTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                jumpType_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x200; build() then fails until jumpType is set again.
             */
            public Builder clearJumpType() {
                bitField0_ = (bitField0_ & ~0x00000200);
                jumpType_ = getDefaultInstance().getJumpType();
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x400.
             */
            public boolean hasJumpValue() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            /**
             * Decode and cache, applied to jumpValue.
             */
            public String getJumpValue() {
                Object ref = jumpValue_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    jumpValue_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encode and cache, applied to jumpValue.
             */
            public ByteString
            getJumpValueBytes() {
                Object ref = jumpValue_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    jumpValue_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and sets bit 0x400; jumpValue is required.
             */
            public Builder setJumpValue(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                jumpValue_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes under bit 0x400.
             */
            public Builder setJumpValueBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                jumpValue_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x400; build() then fails until jumpValue is set again.
             */
            public Builder clearJumpValue() {
                bitField0_ = (bitField0_ & ~0x00000400);
                jumpValue_ = getDefaultInstance().getJumpValue();
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x800, which becomes message bit 0x400.
             */
            public boolean hasDelay() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }

            /**
             * Returns 0 when delay is unset.
             */
            public long getDelay() {
                return delay_;
            }

            /**
             * Sets bit 0x800; any long, including 0, marks delay present.
             */
            public Builder setDelay(long value) {
                bitField0_ |= 0x00000800;
                delay_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x800 and restores 0.
             */
            public Builder clearDelay() {
                bitField0_ = (bitField0_ & ~0x00000800);
                delay_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x1000.
             */
            public boolean hasAutoDismissTime() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }

            public long getAutoDismissTime() {
                return autoDismissTime_;
            }

            /**
             * Sets bit 0x1000; required for build().
             */
            public Builder setAutoDismissTime(long value) {
                bitField0_ |= 0x00001000;
                autoDismissTime_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x1000 and restores 0.
             */
            public Builder clearAutoDismissTime() {
                bitField0_ = (bitField0_ & ~0x00001000);
                autoDismissTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x2000.
             */
            public boolean hasEffectTime() {
                return ((bitField0_ & 0x00002000) == 0x00002000);
            }

            public long getEffectTime() {
                return effectTime_;
            }

            /**
             * Sets bit 0x2000; required for build().
             */
            public Builder setEffectTime(long value) {
                bitField0_ |= 0x00002000;
                effectTime_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x2000 and restores 0.
             */
            public Builder clearEffectTime() {
                bitField0_ = (bitField0_ & ~0x00002000);
                effectTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x4000.
             */
            public boolean hasExpireTime() {
                return ((bitField0_ & 0x00004000) == 0x00004000);
            }

            public long getExpireTime() {
                return expireTime_;
            }

            /**
             * Sets bit 0x4000; required for build().
             */
            public Builder setExpireTime(long value) {
                bitField0_ |= 0x00004000;
                expireTime_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x4000 and restores 0.
             */
            public Builder clearExpireTime() {
                bitField0_ = (bitField0_ & ~0x00004000);
                expireTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x8000, the last required scalar.
             */
            public boolean hasType() {
                return ((bitField0_ & 0x00008000) == 0x00008000);
            }

            public int getType() {
                return type_;
            }

            /**
             * Sets bit 0x8000; 0 counts as present.
             */
            public Builder setType(int value) {
                bitField0_ |= 0x00008000;
                type_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x8000 and restores 0.
             */
            public Builder clearType() {
                bitField0_ = (bitField0_ & ~0x00008000);
                type_ = 0;
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x10000; optional.
             */
            public boolean hasIconAutoDismissTime() {
                return ((bitField0_ & 0x00010000) == 0x00010000);
            }

            public long getIconAutoDismissTime() {
                return iconAutoDismissTime_;
            }

            /**
             * Sets bit 0x10000.
             */
            public Builder setIconAutoDismissTime(long value) {
                bitField0_ |= 0x00010000;
                iconAutoDismissTime_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x10000 and restores 0.
             */
            public Builder clearIconAutoDismissTime() {
                bitField0_ = (bitField0_ & ~0x00010000);
                iconAutoDismissTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x20000; optional.
             */
            public boolean hasShowImage() {
                return ((bitField0_ & 0x00020000) == 0x00020000);
            }

            public int getShowImage() {
                return showImage_;
            }

            /**
             * Sets bit 0x20000.
             */
            public Builder setShowImage(int value) {
                bitField0_ |= 0x00020000;
                showImage_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x20000 and restores 0.
             */
            public Builder clearShowImage() {
                bitField0_ = (bitField0_ & ~0x00020000);
                showImage_ = 0;
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x40000; optional.
             */
            public boolean hasShowTimes() {
                return ((bitField0_ & 0x00040000) == 0x00040000);
            }

            public int getShowTimes() {
                return showTimes_;
            }

            /**
             * Sets bit 0x40000.
             */
            public Builder setShowTimes(int value) {
                bitField0_ |= 0x00040000;
                showTimes_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x40000 and restores 0.
             */
            public Builder clearShowTimes() {
                bitField0_ = (bitField0_ & ~0x00040000);
                showTimes_ = 0;
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x80000.
             */
            public boolean hasBgColor() {
                return ((bitField0_ & 0x00080000) == 0x00080000);
            }

            /**
             * Decode and cache, applied to bgColor.
             */
            public String getBgColor() {
                Object ref = bgColor_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    bgColor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encode and cache, applied to bgColor.
             */
            public ByteString
            getBgColorBytes() {
                Object ref = bgColor_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    bgColor_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and sets bit 0x80000.
             */
            public Builder setBgColor(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00080000;
                bgColor_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes under bit 0x80000.
             */
            public Builder setBgColorBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00080000;
                bgColor_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x80000 and restores the empty default.
             */
            public Builder clearBgColor() {
                bitField0_ = (bitField0_ & ~0x00080000);
                bgColor_ = getDefaultInstance().getBgColor();
                onChanged();
                return this;
            }

            /**
             * Tests builder bit 0x100000, the highest builder bit.
             */
            public boolean hasTextColor() {
                return ((bitField0_ & 0x00100000) == 0x00100000);
            }

            /**
             * Decode and cache, applied to textColor.
             */
            public String getTextColor() {
                Object ref = textColor_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    textColor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encode and cache, applied to textColor.
             */
            public ByteString
            getTextColorBytes() {
                Object ref = textColor_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    textColor_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and sets bit 0x100000.
             */
            public Builder setTextColor(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00100000;
                textColor_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes under bit 0x100000.
             */
            public Builder setTextColorBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00100000;
                textColor_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 0x100000 and restores the empty default.
             */
            public Builder clearTextColor() {
                bitField0_ = (bitField0_ & ~0x00100000);
                textColor_ = getDefaultInstance().getTextColor();
                onChanged();
                return this;
            }

            /**
             * Under the library's alwaysUseFieldBuilders flag the page field builder is created at
             * construction, so this builder starts in field-builder mode.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getPagesFieldBuilder();
                }
            }
        }
    }
}
