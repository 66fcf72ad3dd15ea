/*
 * Holds the Protocol Buffers Java classes for two messages: Response, and EchoCookie, which
 * appears inside a Response as a repeated field. Each message is an immutable GeneratedMessage
 * paired with a mutable Builder. Data arrives either through a Builder's setters followed by
 * build(), or through a message's PARSER, which runs a private constructor that reads tagged
 * fields from a CodedInputStream. Messages and builders both record which fields are set in an int
 * bit mask, but the two masks are laid out differently, so buildPartial() remaps bits when
 * copying. The static block at the end fills the descriptor and accessor-table fields that every
 * getDescriptor() and internalGetFieldAccessorTable() call reads.
 */
package com.heytap.struct.webservice.opb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class OPbResponse {
    /**
     * Private so the holder is never instantiated; it only groups the nested message types and the
     * shared static descriptor state.
     */
    private OPbResponse() {
    }

    /**
     * Leaves the registry unchanged, because none of the messages here declare extensions.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by EchoCookie and EchoCookie.Builder, so code can read a cookie entry
     * whether or not it has been built yet. cookies and expires are required for the entry to
     * count as initialized; domain may hold zero or more strings.
     */
    public static abstract interface EchoCookieOrBuilder
            extends MessageOrBuilder {

        /**
         * <code>repeated string domain = 1;</code>
         */
        java.util.List<String> getDomainList();

        /**
         * <code>repeated string domain = 1;</code>
         */
        int getDomainCount();

        /**
         * <code>repeated string domain = 1;</code>
         */
        String getDomain(int index);

        /**
         * <code>repeated string domain = 1;</code>
         */
        ByteString
        getDomainBytes(int index);

        /**
         * <code>required string cookies = 2;</code>
         */
        boolean hasCookies();

        /**
         * <code>required string cookies = 2;</code>
         */
        String getCookies();

        /**
         * <code>required string cookies = 2;</code>
         */
        ByteString
        getCookiesBytes();

        /**
         * <code>required int64 expires = 3;</code>
         */
        boolean hasExpires();

        /**
         * <code>required int64 expires = 3;</code>
         */
        long getExpires();
    }

    /**
     * Read-only view shared by Response and Response.Builder. ret and version are required; all
     * other scalar fields are optional. getEchoCookieOrBuilderList lets a caller inspect nested
     * entries that may still be builders without forcing them to be built.
     */
    public interface ResponseOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>required int32 ret = 1;</code>
         */
        boolean hasRet();

        /**
         * <code>required int32 ret = 1;</code>
         */
        int getRet();

        /**
         * <code>required int32 version = 2;</code>
         */
        boolean hasVersion();

        /**
         * <code>required int32 version = 2;</code>
         */
        int getVersion();

        /**
         * <code>optional string errmsg = 3;</code>
         */
        boolean hasErrmsg();

        /**
         * <code>optional string errmsg = 3;</code>
         */
        String getErrmsg();

        /**
         * <code>optional string errmsg = 3;</code>
         */
        ByteString
        getErrmsgBytes();

        /**
         * <code>optional bytes result = 4;</code>
         */
        boolean hasResult();

        /**
         * <code>optional bytes result = 4;</code>
         */
        ByteString getResult();

        /**
         * <code>optional string feedssession = 5;</code>
         */
        boolean hasFeedssession();

        /**
         * <code>optional string feedssession = 5;</code>
         */
        String getFeedssession();

        /**
         * <code>optional string feedssession = 5;</code>
         */
        ByteString
        getFeedssessionBytes();

        /**
         * <code>optional int32 reqGap = 6;</code>
         */
        boolean hasReqGap();

        /**
         * <code>optional int32 reqGap = 6;</code>
         */
        int getReqGap();

        /**
         * <code>optional string terminatedReason = 7;</code>
         */
        boolean hasTerminatedReason();

        /**
         * <code>optional string terminatedReason = 7;</code>
         */
        String getTerminatedReason();

        /**
         * <code>optional string terminatedReason = 7;</code>
         */
        ByteString
        getTerminatedReasonBytes();

        /**
         * <code>optional string sign = 8;</code>
         */
        boolean hasSign();

        /**
         * <code>optional string sign = 8;</code>
         */
        String getSign();

        /**
         * <code>optional string sign = 8;</code>
         */
        ByteString
        getSignBytes();

        /**
         * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
         */
        java.util.List<EchoCookie>
        getEchoCookieList();

        /**
         * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
         */
        EchoCookie getEchoCookie(int index);

        /**
         * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
         */
        int getEchoCookieCount();

        /**
         * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
         */
        java.util.List<? extends EchoCookieOrBuilder>
        getEchoCookieOrBuilderList();

        /**
         * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
         */
        EchoCookieOrBuilder getEchoCookieOrBuilder(int index);

        /**
         * <code>optional string requestId = 10;</code>
         */
        boolean hasRequestId();

        /**
         * <code>optional string requestId = 10;</code>
         */
        String getRequestId();

        /**
         * <code>optional string requestId = 10;</code>
         */
        ByteString
        getRequestIdBytes();

        /**
         * <code>optional int64 timestamp = 11;</code>
         */
        boolean hasTimestamp();

        /**
         * <code>optional int64 timestamp = 11;</code>
         */
        long getTimestamp();
    }

    /**
     * Protobuf type {@code com.heytap.struct.webservice.opb.Response}
     */
    public static final class Response extends
            GeneratedMessage implements
            ResponseOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Mutable builder for Response. Its bitField0_ uses 0x1 through 0x80 for presence of ret
         * through sign, 0x200 and 0x400 for requestId and timestamp, and 0x100 to mark that
         * echoCookie_ is a private mutable copy rather than a shared list. Setters call
         * onChanged() so a parent builder, if any, learns about the edit.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements
                ResponseOrBuilder {
            /**
             * Reads the outer static field filled by the static block, so the descriptor is only
             * available once the outer class has been initialized.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_com_heytap_struct_webservice_opb_Response_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                // ensureFieldAccessorsInitialized binds the reflective accessors on first use,
                // looking up the getters and setters on Response and Builder by the names listed
                // in the accessor table.
                return internal_static_com_heytap_struct_webservice_opb_Response_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Response.class, Builder.class);
            }

            private Builder() {
                // Runs in both constructors so that, with alwaysUseFieldBuilders on, the repeated
                // echoCookie field is managed by a RepeatedFieldBuilder from the start.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // The parent receives change notifications when this builder is nested inside
                // another builder.
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // With the library flag alwaysUseFieldBuilders set, the RepeatedFieldBuilder is
                // created now; otherwise the plain list stays in use until a nested builder is
                // first requested.
                if (alwaysUseFieldBuilders) {
                    getEchoCookieFieldBuilder();
                }
            }

            private static Builder create() {
                // Response.newBuilder() gets every fresh top-level builder through this method.
                return new Builder();
            }

            @Override
            public Builder clear() {
                // super.clear() resets the unknown fields. Each field then returns to its default
                // and loses its bit, so every hasX() reports false afterwards.
                super.clear();
                ret_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                version_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                errmsg_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                result_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000008);
                feedssession_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                reqGap_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                terminatedReason_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                sign_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                // In list mode the list is swapped for the shared empty list and the ownership bit
                // is cleared, so the next add copies first. When a field builder exists,
                // echoCookie_ is null and the builder is emptied instead.
                if (echoCookieBuilder_ == null) {
                    echoCookie_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000100);
                } else {
                    echoCookieBuilder_.clear();
                }
                requestId_ = "";
                bitField0_ = (bitField0_ & ~0x00000200);
                timestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000400);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_com_heytap_struct_webservice_opb_Response_descriptor;
            }

            @Override
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public Response build() {
                // buildPartial() does the copying; the required-field check happens afterwards, so
                // a missing ret, ret version, or incomplete nested cookie raises
                // UninitializedMessageException and the builder keeps its state.
                Response result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Response buildPartial() {
                // The message takes this builder's unknown fields in its constructor. Each value
                // below is copied whether or not its bit is set, so the bit alone decides presence
                // and an unset field carries its default value.
                Response result = new Response(
                        this);
                // Worked mask example: a builder mask of 0x603 (ret 0x1, version 0x2, requestId
                // 0x200, timestamp 0x400) produces a message mask of 0x303. Bits 0x1 through 0x80
                // copy unchanged, 0x200 becomes 0x100, and 0x400 becomes 0x200.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.ret_ = ret_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.version_ = version_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.errmsg_ = errmsg_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.result_ = result_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.feedssession_ = feedssession_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.reqGap_ = reqGap_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.terminatedReason_ = terminatedReason_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.sign_ = sign_;
                // In list mode an owned list is wrapped unmodifiable and the ownership bit is
                // dropped, so message and builder share one list. A later builder edit copies the
                // list first through ensureEchoCookieIsMutable, leaving the built message
                // unchanged.
                if (echoCookieBuilder_ == null) {
                    if (((bitField0_ & 0x00000100) == 0x00000100)) {
                        echoCookie_ = java.util.Collections.unmodifiableList(echoCookie_);
                        bitField0_ = (bitField0_ & ~0x00000100);
                    }
                    result.echoCookie_ = echoCookie_;
                } else {
                    // In builder mode the RepeatedFieldBuilder builds each nested entry and
                    // returns the resulting list.
                    result.echoCookie_ = echoCookieBuilder_.build();
                }
                // the builder keeps a bit for the repeated field, so the later bits shift down by one in the message
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.requestId_ = requestId_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.timestamp_ = timestamp_;
                result.bitField0_ = to_bitField0_;
                // onBuilt() lets the base class mark this builder clean, so the next edit notifies
                // the parent again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // Copies by building a partial message and merging it into a new builder. Missing
                // required fields do not throw here. As a side effect this builder's list is
                // frozen and shared, so whichever builder edits it next makes its own copy.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Typed fast path. Any other Message is handed to the base class, which merges by
                // reflection and rejects a message whose descriptor differs.
                if (other instanceof Response) {
                    return mergeFrom((Response) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Response other) {
                // The default instance has nothing set, so merging it would change nothing.
                // Otherwise present singular fields overwrite this builder's values, repeated
                // entries are appended, and absent fields leave existing values alone.
                if (other == Response.getDefaultInstance()) return this;
                if (other.hasRet()) {
                    setRet(other.getRet());
                }
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                // String fields copy the raw reference, which may be a String or a ByteString, so
                // no UTF-8 conversion happens during the merge.
                if (other.hasErrmsg()) {
                    bitField0_ |= 0x00000004;
                    errmsg_ = other.errmsg_;
                    onChanged();
                }
                if (other.hasResult()) {
                    setResult(other.getResult());
                }
                if (other.hasFeedssession()) {
                    bitField0_ |= 0x00000010;
                    feedssession_ = other.feedssession_;
                    onChanged();
                }
                if (other.hasReqGap()) {
                    setReqGap(other.getReqGap());
                }
                if (other.hasTerminatedReason()) {
                    bitField0_ |= 0x00000040;
                    terminatedReason_ = other.terminatedReason_;
                    onChanged();
                }
                if (other.hasSign()) {
                    bitField0_ |= 0x00000080;
                    sign_ = other.sign_;
                    onChanged();
                }
                // List mode: if this builder has no entries, it adopts the other message's list
                // without copying and clears the ownership bit, so a later edit copies it.
                // Otherwise it copies and appends; 2 existing entries plus 3 merged entries give
                // 5, and duplicates are kept.
                if (echoCookieBuilder_ == null) {
                    if (!other.echoCookie_.isEmpty()) {
                        if (echoCookie_.isEmpty()) {
                            echoCookie_ = other.echoCookie_;
                            bitField0_ = (bitField0_ & ~0x00000100);
                        } else {
                            ensureEchoCookieIsMutable();
                            echoCookie_.addAll(other.echoCookie_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.echoCookie_.isEmpty()) {
                        // An empty field builder is disposed so the other list can be adopted
                        // without copying. It is recreated right away only when
                        // alwaysUseFieldBuilders is set; otherwise the builder falls back to list
                        // mode.
                        if (echoCookieBuilder_.isEmpty()) {
                            echoCookieBuilder_.dispose();
                            echoCookieBuilder_ = null;
                            echoCookie_ = other.echoCookie_;
                            bitField0_ = (bitField0_ & ~0x00000100);
                            echoCookieBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getEchoCookieFieldBuilder() : null;
                        } else {
                            // A non-empty field builder appends the merged entries after its own.
                            echoCookieBuilder_.addAllMessages(other.echoCookie_);
                        }
                    }
                }
                if (other.hasRequestId()) {
                    bitField0_ |= 0x00000200;
                    requestId_ = other.requestId_;
                    onChanged();
                }
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                // Unknown fields from the other message are merged too, so tags this code does not
                // recognize survive a merge.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Same rules as Response.isInitialized() but without memoizing, because builder
                // state can change between calls. An empty echoCookie list passes; each present
                // entry must have cookies and expires.
                if (!hasRet()) {
                    return false;
                }
                if (!hasVersion()) {
                    return false;
                }
                for (int i = 0; i < getEchoCookieCount(); i++) {
                    if (!getEchoCookie(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses into a separate message first, then merges it. parsePartialFrom skips the
                // required-field check, so missing required fields are only caught later by
                // build().
                Response parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The constructor attached what it had read before the error, so those fields
                    // are still merged in the finally block before the exception reaches the
                    // caller; the builder can be partly updated after a throw.
                    parsedMessage = (Response) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // parsedMessage stays null only when no partial message is available, in which
                    // case nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder mask layout as described on the class; note that 0x100 here is list
             * ownership, not presence.
             */
            private int bitField0_;

            private int ret_;

            /**
             * <code>required int32 ret = 1;</code>
             */
            @Override
            public boolean hasRet() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required int32 ret = 1;</code>
             */
            @Override
            public int getRet() {
                return ret_;
            }

            /**
             * <code>required int32 ret = 1;</code>
             */
            public Builder setRet(int value) {
                // The bit is set before the value; both are needed, because hasRet() reads only
                // the bit and buildPartial() copies the value unconditionally.
                bitField0_ |= 0x00000001;
                ret_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required int32 ret = 1;</code>
             */
            public Builder clearRet() {
                // Resetting the value to 0 as well as clearing the bit keeps an unset field
                // carrying its default into buildPartial().
                bitField0_ = (bitField0_ & ~0x00000001);
                ret_ = 0;
                onChanged();
                return this;
            }

            /**
             * Like ret, version is required; build() fails while its bit is clear.
             */
            private int version_;

            /**
             * <code>required int32 version = 2;</code>
             */
            @Override
            public boolean hasVersion() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required int32 version = 2;</code>
             */
            @Override
            public int getVersion() {
                return version_;
            }

            /**
             * <code>required int32 version = 2;</code>
             */
            public Builder setVersion(int value) {
                bitField0_ |= 0x00000002;
                version_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required int32 version = 2;</code>
             */
            public Builder clearVersion() {
                bitField0_ = (bitField0_ & ~0x00000002);
                version_ = 0;
                onChanged();
                return this;
            }

            /**
             * Holds either a String or a ByteString. setErrmsg stores a String, while
             * setErrmsgBytes and mergeFrom may store bytes; the two getters below convert and
             * cache the other form.
             */
            private Object errmsg_ = "";

            /**
             * <code>optional string errmsg = 3;</code>
             */
            @Override
            public boolean hasErrmsg() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>optional string errmsg = 3;</code>
             */
            @Override
            public String getErrmsg() {
                // Decodes bytes to a String and always caches it, even if the bytes were not valid
                // UTF-8. After that, getErrmsgBytes() re-encodes the String rather than returning
                // the bytes originally stored.
                Object ref = errmsg_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    errmsg_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string errmsg = 3;</code>
             */
            @Override
            public ByteString
            getErrmsgBytes() {
                // Encodes a String to UTF-8 once and caches the ByteString, so repeated
                // serialization does not encode again.
                Object ref = errmsg_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    errmsg_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string errmsg = 3;</code>
             */
            public Builder setErrmsg(
                    String value) {
                // null is rejected; to make the field absent, call clearErrmsg() instead.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                errmsg_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string errmsg = 3;</code>
             */
            public Builder clearErrmsg() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // The default comes from the default instance, which is the empty string set by
                // initFields().
                errmsg_ = getDefaultInstance().getErrmsg();
                onChanged();
                return this;
            }

            /**
             * <code>optional string errmsg = 3;</code>
             */
            public Builder setErrmsgBytes(
                    ByteString value) {
                // Stores the bytes as given; they are not checked for valid UTF-8 here.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                errmsg_ = value;
                onChanged();
                return this;
            }

            /**
             * Raw bytes with no text conversion; starts as the empty ByteString, and hasResult()
             * tells an explicit empty value from an unset one.
             */
            private ByteString result_ = ByteString.EMPTY;

            /**
             * <code>optional bytes result = 4;</code>
             */
            @Override
            public boolean hasResult() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <code>optional bytes result = 4;</code>
             */
            @Override
            public ByteString getResult() {
                return result_;
            }

            /**
             * <code>optional bytes result = 4;</code>
             */
            public Builder setResult(ByteString value) {
                // null is rejected; an empty ByteString is accepted and still sets the presence
                // bit.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                result_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional bytes result = 4;</code>
             */
            public Builder clearResult() {
                bitField0_ = (bitField0_ & ~0x00000008);
                // Resets to the default instance's value, the empty ByteString.
                result_ = getDefaultInstance().getResult();
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString storage and lazy conversion as errmsg_.
             */
            private Object feedssession_ = "";

            /**
             * <code>optional string feedssession = 5;</code>
             */
            @Override
            public boolean hasFeedssession() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * <code>optional string feedssession = 5;</code>
             */
            @Override
            public String getFeedssession() {
                // Always caches the decoded String, as the builder's errmsg getter does.
                Object ref = feedssession_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    feedssession_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string feedssession = 5;</code>
             */
            @Override
            public ByteString
            getFeedssessionBytes() {
                // Caches the UTF-8 encoding for reuse.
                Object ref = feedssession_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    feedssession_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string feedssession = 5;</code>
             */
            public Builder setFeedssession(
                    String value) {
                // null is rejected; clearFeedssession() removes the value.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                feedssession_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string feedssession = 5;</code>
             */
            public Builder clearFeedssession() {
                bitField0_ = (bitField0_ & ~0x00000010);
                // Falls back to the default instance's empty string.
                feedssession_ = getDefaultInstance().getFeedssession();
                onChanged();
                return this;
            }

            /**
             * <code>optional string feedssession = 5;</code>
             */
            public Builder setFeedssessionBytes(
                    ByteString value) {
                // Stores bytes unchecked, as setErrmsgBytes does.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                feedssession_ = value;
                onChanged();
                return this;
            }

            /**
             * Optional int32; the presence bit tells an explicit 0 from an unset field.
             */
            private int reqGap_;

            /**
             * <code>optional int32 reqGap = 6;</code>
             */
            @Override
            public boolean hasReqGap() {
                // Bit 0x20 in both the builder and message layouts.
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * <code>optional int32 reqGap = 6;</code>
             */
            @Override
            public int getReqGap() {
                return reqGap_;
            }

            /**
             * <code>optional int32 reqGap = 6;</code>
             */
            public Builder setReqGap(int value) {
                // Any int is accepted, including negative values.
                bitField0_ |= 0x00000020;
                reqGap_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 reqGap = 6;</code>
             */
            public Builder clearReqGap() {
                bitField0_ = (bitField0_ & ~0x00000020);
                reqGap_ = 0;
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString storage and lazy conversion as errmsg_.
             */
            private Object terminatedReason_ = "";

            /**
             * <code>optional string terminatedReason = 7;</code>
             */
            @Override
            public boolean hasTerminatedReason() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * <code>optional string terminatedReason = 7;</code>
             */
            @Override
            public String getTerminatedReason() {
                // Always caches the decoded String.
                Object ref = terminatedReason_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    terminatedReason_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string terminatedReason = 7;</code>
             */
            @Override
            public ByteString
            getTerminatedReasonBytes() {
                // Caches the UTF-8 encoding for reuse.
                Object ref = terminatedReason_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    terminatedReason_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string terminatedReason = 7;</code>
             */
            public Builder setTerminatedReason(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                terminatedReason_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string terminatedReason = 7;</code>
             */
            public Builder clearTerminatedReason() {
                bitField0_ = (bitField0_ & ~0x00000040);
                // Falls back to the default instance's empty string.
                terminatedReason_ = getDefaultInstance().getTerminatedReason();
                onChanged();
                return this;
            }

            /**
             * <code>optional string terminatedReason = 7;</code>
             */
            public Builder setTerminatedReasonBytes(
                    ByteString value) {
                // Stores bytes unchecked.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                terminatedReason_ = value;
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString storage and lazy conversion as errmsg_.
             */
            private Object sign_ = "";

            /**
             * <code>optional string sign = 8;</code>
             */
            @Override
            public boolean hasSign() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * <code>optional string sign = 8;</code>
             */
            @Override
            public String getSign() {
                // Always caches the decoded String.
                Object ref = sign_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    sign_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string sign = 8;</code>
             */
            @Override
            public ByteString
            getSignBytes() {
                // Caches the UTF-8 encoding; writeTo calls the message's version of this on each
                // serialization.
                Object ref = sign_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    sign_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string sign = 8;</code>
             */
            public Builder setSign(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                sign_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string sign = 8;</code>
             */
            public Builder clearSign() {
                bitField0_ = (bitField0_ & ~0x00000080);
                // Falls back to the default instance's empty string.
                sign_ = getDefaultInstance().getSign();
                onChanged();
                return this;
            }

            /**
             * <code>optional string sign = 8;</code>
             */
            public Builder setSignBytes(
                    ByteString value) {
                // Stores bytes unchecked.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                sign_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list. Set to null once
             * getEchoCookieFieldBuilder() creates the field builder, after which only
             * echoCookieBuilder_ holds the entries.
             */
            private java.util.List<EchoCookie> echoCookie_ =
                    java.util.Collections.emptyList();

            /**
             * Copy-on-write guard: the list may be the shared empty list, a list shared with a
             * built message, or one adopted from a merged message. Only when bit 0x100 is set does
             * this builder own an ArrayList it may change.
             */
            private void ensureEchoCookieIsMutable() {
                if (!((bitField0_ & 0x00000100) == 0x00000100)) {
                    // Copying here means the list a built message already holds is never changed
                    // by later builder edits.
                    echoCookie_ = new java.util.ArrayList<EchoCookie>(echoCookie_);
                    bitField0_ |= 0x00000100;
                }
            }

            /**
             * Null in list mode. Once created it owns the entries and can hand out nested
             * EchoCookie builders whose edits propagate to this builder.
             */
            private RepeatedFieldBuilder<
                    EchoCookie, EchoCookie.Builder, EchoCookieOrBuilder> echoCookieBuilder_;

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            @Override
            public java.util.List<EchoCookie> getEchoCookieList() {
                // In list mode this returns an unmodifiable wrapper so callers cannot bypass the
                // ownership bit; in builder mode it returns the field builder's message list.
                if (echoCookieBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(echoCookie_);
                } else {
                    return echoCookieBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            @Override
            public int getEchoCookieCount() {
                // Each of these accessors branches on echoCookieBuilder_ because only one of the
                // two stores is live at a time.
                if (echoCookieBuilder_ == null) {
                    return echoCookie_.size();
                } else {
                    return echoCookieBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            @Override
            public EchoCookie getEchoCookie(int index) {
                // An index outside 0 to count-1 throws from the underlying list or field builder.
                if (echoCookieBuilder_ == null) {
                    return echoCookie_.get(index);
                } else {
                    return echoCookieBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            public Builder setEchoCookie(
                    int index, EchoCookie value) {
                // List mode checks for null explicitly; builder mode passes the value to
                // RepeatedFieldBuilder.setMessage.
                if (echoCookieBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEchoCookieIsMutable();
                    // Replaces in place; the list size is unchanged.
                    echoCookie_.set(index, value);
                    onChanged();
                } else {
                    echoCookieBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            public Builder setEchoCookie(
                    int index, EchoCookie.Builder builderForValue) {
                // builderForValue.build() throws if that cookie lacks cookies or expires, so an
                // incomplete entry cannot be stored this way.
                if (echoCookieBuilder_ == null) {
                    ensureEchoCookieIsMutable();
                    // The entry is built once here; later edits to builderForValue do not reach
                    // this list.
                    echoCookie_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    echoCookieBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            public Builder addEchoCookie(EchoCookie value) {
                // Appends at the end; the same cookie may be added more than once.
                if (echoCookieBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEchoCookieIsMutable();
                    echoCookie_.add(value);
                    onChanged();
                } else {
                    echoCookieBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            public Builder addEchoCookie(
                    int index, EchoCookie value) {
                // Inserts at index, shifting later entries; index may equal the current count to
                // append.
                if (echoCookieBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureEchoCookieIsMutable();
                    // An index outside 0 to size throws IndexOutOfBoundsException from the list.
                    echoCookie_.add(index, value);
                    onChanged();
                } else {
                    echoCookieBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            public Builder addEchoCookie(
                    EchoCookie.Builder builderForValue) {
                // As with setEchoCookie, build() throws for an incomplete cookie.
                if (echoCookieBuilder_ == null) {
                    ensureEchoCookieIsMutable();
                    echoCookie_.add(builderForValue.build());
                    onChanged();
                } else {
                    echoCookieBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            public Builder addEchoCookie(
                    int index, EchoCookie.Builder builderForValue) {
                // Builds the entry, then inserts it at index.
                if (echoCookieBuilder_ == null) {
                    ensureEchoCookieIsMutable();
                    echoCookie_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    echoCookieBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            public Builder addAllEchoCookie(
                    Iterable<? extends EchoCookie> values) {
                // The copy is made first, so the shared list is not modified.
                if (echoCookieBuilder_ == null) {
                    ensureEchoCookieIsMutable();
                    // AbstractMessageLite.Builder.addAll appends the values in iteration order.
                    AbstractMessageLite.Builder.addAll(
                            values, echoCookie_);
                    onChanged();
                } else {
                    echoCookieBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            public Builder clearEchoCookie() {
                // List mode resets to the shared empty list and drops ownership; builder mode
                // empties the field builder, which stays in use.
                if (echoCookieBuilder_ == null) {
                    echoCookie_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000100);
                    onChanged();
                } else {
                    // The field builder is kept, so later edits still go through it.
                    echoCookieBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            public Builder removeEchoCookie(int index) {
                // Removes and shifts later entries down by one; an invalid index throws.
                if (echoCookieBuilder_ == null) {
                    ensureEchoCookieIsMutable();
                    echoCookie_.remove(index);
                    onChanged();
                } else {
                    echoCookieBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            public EchoCookie.Builder getEchoCookieBuilder(
                    int index) {
                // Asking for a nested builder switches this builder into builder mode, which it
                // keeps unless a later mergeFrom disposes of an empty field builder.
                return getEchoCookieFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            @Override
            public EchoCookieOrBuilder getEchoCookieOrBuilder(
                    int index) {
                // In list mode the stored message itself serves as the OrBuilder view.
                if (echoCookieBuilder_ == null) {
                    return echoCookie_.get(index);
                } else {
                    return echoCookieBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            @Override
            public java.util.List<? extends EchoCookieOrBuilder>
            getEchoCookieOrBuilderList() {
                // Builder mode returns views that may be live nested builders; list mode returns
                // an unmodifiable wrapper of the messages.
                if (echoCookieBuilder_ != null) {
                    return echoCookieBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(echoCookie_);
                }
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            public EchoCookie.Builder addEchoCookieBuilder() {
                // Appends a builder seeded with the empty default cookie. Until cookies and
                // expires are set on it, Response.build() fails.
                return getEchoCookieFieldBuilder().addBuilder(
                        EchoCookie.getDefaultInstance());
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            public EchoCookie.Builder addEchoCookieBuilder(
                    int index) {
                // Inserts a new empty cookie builder at index instead of appending.
                return getEchoCookieFieldBuilder().addBuilder(
                        index, EchoCookie.getDefaultInstance());
            }

            /**
             * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
             */
            public java.util.List<EchoCookie.Builder>
            getEchoCookieBuilderList() {
                // Forces builder mode and returns the nested builders in list order.
                return getEchoCookieFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<
                    EchoCookie, EchoCookie.Builder, EchoCookieOrBuilder>
            getEchoCookieFieldBuilder() {
                // Lazy creation. The current list is passed along with whether this builder owns
                // it (bit 0x100), so the field builder knows whether it must copy before changing
                // it. getParentForChildren() and isClean() wire nested edits back to this builder.
                if (echoCookieBuilder_ == null) {
                    echoCookieBuilder_ = new RepeatedFieldBuilder<
                            EchoCookie, EchoCookie.Builder, EchoCookieOrBuilder>(
                            echoCookie_,
                            ((bitField0_ & 0x00000100) == 0x00000100),
                            getParentForChildren(),
                            isClean());
                    // Clearing the list reference makes the field builder the only store, and
                    // every accessor checks for that.
                    echoCookie_ = null;
                }
                return echoCookieBuilder_;
            }

            /**
             * Same String-or-ByteString storage as errmsg_; bit 0x200 in the builder layout, 0x100
             * in the message layout.
             */
            private Object requestId_ = "";

            /**
             * <code>optional string requestId = 10;</code>
             */
            @Override
            public boolean hasRequestId() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            /**
             * <code>optional string requestId = 10;</code>
             */
            @Override
            public String getRequestId() {
                // Always caches the decoded String.
                Object ref = requestId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    requestId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string requestId = 10;</code>
             */
            @Override
            public ByteString
            getRequestIdBytes() {
                // Caches the UTF-8 encoding for reuse.
                Object ref = requestId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    requestId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string requestId = 10;</code>
             */
            public Builder setRequestId(
                    String value) {
                // null is rejected; clearRequestId() removes the value.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                requestId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string requestId = 10;</code>
             */
            public Builder clearRequestId() {
                bitField0_ = (bitField0_ & ~0x00000200);
                // Falls back to the default instance's empty string.
                requestId_ = getDefaultInstance().getRequestId();
                onChanged();
                return this;
            }

            /**
             * <code>optional string requestId = 10;</code>
             */
            public Builder setRequestIdBytes(
                    ByteString value) {
                // Stores bytes unchecked.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                requestId_ = value;
                onChanged();
                return this;
            }

            /**
             * Optional int64; bit 0x400 in the builder layout, 0x200 in the message layout.
             */
            private long timestamp_;

            /**
             * <code>optional int64 timestamp = 11;</code>
             */
            @Override
            public boolean hasTimestamp() {
                // Reads builder bit 0x400; the message reads the same field at 0x200.
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            /**
             * <code>optional int64 timestamp = 11;</code>
             */
            @Override
            public long getTimestamp() {
                return timestamp_;
            }

            /**
             * <code>optional int64 timestamp = 11;</code>
             */
            public Builder setTimestamp(long value) {
                // Any long value is accepted, including 0 and negatives; presence comes only from
                // the bit.
                bitField0_ |= 0x00000400;
                timestamp_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 timestamp = 11;</code>
             */
            public Builder clearTimestamp() {
                // Clears the bit and restores 0L.
                bitField0_ = (bitField0_ & ~0x00000400);
                timestamp_ = 0L;
                onChanged();
                return this;
            }
        }

        // Use Response.newBuilder() to construct.
        private Response(GeneratedMessage.Builder<?> builder) {
            // super(builder) keeps the builder's parent link for the base class; the field values
            // themselves are copied by buildPartial() after this returns.
            super(builder);
            // Takes the builder's unknown fields as they are at build time.
            this.unknownFields = builder.getUnknownFields();
        }

        private Response(boolean noInit) {
            // Used only to create the default instance. Fields are left unset here and filled by
            // initFields() in the static block.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Every field is at its default and no presence bit is set. mergeFrom compares against it
         * by identity, and the clearX methods read their defaults from it.
         */
        private static final Response defaultInstance;

        /**
         * One shared instance for the whole process; being immutable, it can be handed to any
         * caller.
         */
        public static Response getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Response getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Final, and set once by whichever constructor runs.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        private Response(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parsing constructor. initFields() first sets every field to its default, so fields
            // absent from the input read as defaults rather than null.
            initFields();
            // A local flag, separate from the presence bits, records whether echoCookie_ has been
            // replaced by a fresh ArrayList that this constructor may add to.
            int mutable_bitField0_ = 0;
            // Unrecognized fields collect here and are frozen in the finally block.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left by three, OR the wire type;
                    // readTag() returns 0 at end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input is used up, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are kept in unknownFields. parseUnknownField returns
                            // false on an end-group tag, which also stops the loop.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 (ret) with varint wire type 0.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            ret_ = input.readInt32();
                            break;
                        }
                        // Tag 16 is field 2 (version), varint.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            version_ = input.readInt32();
                            break;
                        }
                        // Tag 26 is field 3 with length-delimited wire type 2 (3 shifted left by 3
                        // is 24, plus 2). The text is kept as raw bytes and decoded only when
                        // getErrmsg() is called.
                        case 26: {
                            bitField0_ |= 0x00000004;
                            errmsg_ = input.readBytes();
                            break;
                        }
                        // Tag 34 is field 4 (result), length-delimited; the bytes are stored as
                        // they are.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            result_ = input.readBytes();
                            break;
                        }
                        // Tag 42 is field 5 (feedssession), length-delimited.
                        case 42: {
                            bitField0_ |= 0x00000010;
                            feedssession_ = input.readBytes();
                            break;
                        }
                        // Tag 48 is field 6 (reqGap), varint.
                        case 48: {
                            bitField0_ |= 0x00000020;
                            reqGap_ = input.readInt32();
                            break;
                        }
                        // Tag 58 is field 7 (terminatedReason), length-delimited.
                        case 58: {
                            bitField0_ |= 0x00000040;
                            terminatedReason_ = input.readBytes();
                            break;
                        }
                        // Tag 66 is field 8 (sign), length-delimited.
                        case 66: {
                            bitField0_ |= 0x00000080;
                            sign_ = input.readBytes();
                            break;
                        }
                        // Tag 74 is field 9, length-delimited. On the first entry the shared empty
                        // list is replaced by a fresh ArrayList, which the mutable flag records.
                        case 74: {
                            if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                                echoCookie_ = new java.util.ArrayList<EchoCookie>();
                                mutable_bitField0_ |= 0x00000100;
                            }
                            // readMessage reads the nested length prefix and parses that many
                            // bytes with EchoCookie.PARSER's partial parse. A nested cookie
                            // missing cookies or expires is therefore accepted here and only
                            // rejected later by an isInitialized() check.
                            echoCookie_.add(input.readMessage(EchoCookie.PARSER, extensionRegistry));
                            break;
                        }
                        // Tag 82 is field 10 (requestId); in the message layout its presence bit
                        // is 0x100.
                        case 82: {
                            bitField0_ |= 0x00000100;
                            requestId_ = input.readBytes();
                            break;
                        }
                        // Tag 88 is field 11 (timestamp), varint, read as int64; its presence bit
                        // is 0x200.
                        case 88: {
                            bitField0_ |= 0x00000200;
                            timestamp_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partially filled message lets Builder.mergeFrom recover the
                // fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O error is wrapped, so this constructor only ever throws
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs even when parsing fails, so the list in an unfinished message is also
                // read-only.
                if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                    echoCookie_ = java.util.Collections.unmodifiableList(echoCookie_);
                }
                // The unknown fields are frozen into the final field on every path, including
                // errors.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_com_heytap_struct_webservice_opb_Response_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_com_heytap_struct_webservice_opb_Response_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Response.class, Builder.class);
        }

        /**
         * Every static parseFrom and parseDelimitedFrom below goes through this parser.
         * AbstractParser's parseFrom variants call parsePartialFrom and then reject a result whose
         * required fields are missing.
         */
        public static com.google.protobuf.Parser<Response> PARSER =
                new AbstractParser<Response>() {
                    @Override
                    public Response parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        // Each call constructs a new message straight from the stream; no builder
                        // is involved.
                        return new Response(input, extensionRegistry);
                    }
                };

        @Override
        public com.google.protobuf.Parser<Response> getParserForType() {
            return PARSER;
        }

        /**
         * Message mask: 0x1 through 0x80 mark ret through sign, 0x100 requestId and 0x200
         * timestamp; echoCookie has no bit, and an empty list means none were set.
         */
        private int bitField0_;

        /**
         * The *_FIELD_NUMBER constants match the numbers behind the parse tags; for example field
         * 1 with wire type 0 gives tag 8.
         */
        public static final int RET_FIELD_NUMBER = 1;
        private int ret_;

        /**
         * <code>required int32 ret = 1;</code>
         */
        @Override
        public boolean hasRet() {
            // A ret of 0 with this bit clear is unset; with the bit set it is an explicit 0 and is
            // serialized.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required int32 ret = 1;</code>
         */
        @Override
        public int getRet() {
            return ret_;
        }

        public static final int VERSION_FIELD_NUMBER = 2;
        private int version_;

        /**
         * <code>required int32 version = 2;</code>
         */
        @Override
        public boolean hasVersion() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required int32 version = 2;</code>
         */
        @Override
        public int getVersion() {
            return version_;
        }

        public static final int ERRMSG_FIELD_NUMBER = 3;
        /**
         * Holds a String or, after parsing, the raw ByteString; the getters below convert between
         * the two.
         */
        private Object errmsg_;

        /**
         * <code>optional string errmsg = 3;</code>
         */
        @Override
        public boolean hasErrmsg() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>optional string errmsg = 3;</code>
         */
        @Override
        public String getErrmsg() {
            Object ref = errmsg_;
            // The decoded String is cached only when the bytes are valid UTF-8. Otherwise the
            // ByteString stays, so getErrmsgBytes() and writeTo() still emit the exact bytes
            // received, and each call decodes again.
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // The check decides whether the String form can replace the stored bytes without
                // losing them.
                if (bs.isValidUtf8()) {
                    errmsg_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string errmsg = 3;</code>
         */
        @Override
        public ByteString
        getErrmsgBytes() {
            Object ref = errmsg_;
            // Caches the encoded form; messages are immutable, so replacing the stored object with
            // its equivalent does not change the field's value.
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                errmsg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int RESULT_FIELD_NUMBER = 4;
        /**
         * Raw bytes with no text decoding; the reference is returned as stored, and ByteString
         * cannot be modified.
         */
        private ByteString result_;

        /**
         * <code>optional bytes result = 4;</code>
         */
        @Override
        public boolean hasResult() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <code>optional bytes result = 4;</code>
         */
        @Override
        public ByteString getResult() {
            // Returns ByteString.EMPTY when the field is absent; check hasResult() to tell that
            // apart from an explicit empty value.
            return result_;
        }

        public static final int FEEDSSESSION_FIELD_NUMBER = 5;
        /**
         * Same lazy conversion rules as errmsg_.
         */
        private Object feedssession_;

        /**
         * <code>optional string feedssession = 5;</code>
         */
        @Override
        public boolean hasFeedssession() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <code>optional string feedssession = 5;</code>
         */
        @Override
        public String getFeedssession() {
            Object ref = feedssession_;
            // Caches the String only for valid UTF-8 input, as getErrmsg() does.
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    feedssession_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string feedssession = 5;</code>
         */
        @Override
        public ByteString
        getFeedssessionBytes() {
            Object ref = feedssession_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                feedssession_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REQGAP_FIELD_NUMBER = 6;
        /**
         * Returns 0 when absent; hasReqGap() tells the two apart.
         */
        private int reqGap_;

        /**
         * <code>optional int32 reqGap = 6;</code>
         */
        @Override
        public boolean hasReqGap() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * <code>optional int32 reqGap = 6;</code>
         */
        @Override
        public int getReqGap() {
            return reqGap_;
        }

        public static final int TERMINATEDREASON_FIELD_NUMBER = 7;
        /**
         * Same lazy conversion rules as errmsg_.
         */
        private Object terminatedReason_;

        /**
         * <code>optional string terminatedReason = 7;</code>
         */
        @Override
        public boolean hasTerminatedReason() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * <code>optional string terminatedReason = 7;</code>
         */
        @Override
        public String getTerminatedReason() {
            Object ref = terminatedReason_;
            // Caches the String only for valid UTF-8 input.
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    terminatedReason_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string terminatedReason = 7;</code>
         */
        @Override
        public ByteString
        getTerminatedReasonBytes() {
            Object ref = terminatedReason_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                terminatedReason_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SIGN_FIELD_NUMBER = 8;
        /**
         * Same lazy conversion rules as errmsg_.
         */
        private Object sign_;

        /**
         * <code>optional string sign = 8;</code>
         */
        @Override
        public boolean hasSign() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * <code>optional string sign = 8;</code>
         */
        @Override
        public String getSign() {
            Object ref = sign_;
            // Caches the String only for valid UTF-8 input.
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    sign_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string sign = 8;</code>
         */
        @Override
        public ByteString
        getSignBytes() {
            Object ref = sign_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sign_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ECHOCOOKIE_FIELD_NUMBER = 9;
        /**
         * Either the shared empty list or a list frozen during parsing or buildPartial().
         */
        private java.util.List<EchoCookie> echoCookie_;

        /**
         * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
         */
        @Override
        public java.util.List<EchoCookie> getEchoCookieList() {
            // Returns the stored list itself, without copying.
            return echoCookie_;
        }

        /**
         * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
         */
        @Override
        public java.util.List<? extends EchoCookieOrBuilder>
        getEchoCookieOrBuilderList() {
            // The same list serves as the OrBuilder view, because a message is its own read view.
            return echoCookie_;
        }

        /**
         * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
         */
        @Override
        public int getEchoCookieCount() {
            // 0 when none were set; this field has no presence bit.
            return echoCookie_.size();
        }

        /**
         * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
         */
        @Override
        public EchoCookie getEchoCookie(int index) {
            // Throws for an index outside 0 to count-1.
            return echoCookie_.get(index);
        }

        /**
         * <code>repeated .com.heytap.struct.webservice.opb.EchoCookie echoCookie = 9;</code>
         */
        @Override
        public EchoCookieOrBuilder getEchoCookieOrBuilder(
                int index) {
            return echoCookie_.get(index);
        }

        public static final int REQUESTID_FIELD_NUMBER = 10;
        /**
         * Same lazy conversion rules as errmsg_.
         */
        private Object requestId_;

        /**
         * <code>optional string requestId = 10;</code>
         */
        @Override
        public boolean hasRequestId() {
            // Message bit 0x100; the builder keeps requestId at 0x200 because its 0x100 is taken
            // by list ownership.
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * <code>optional string requestId = 10;</code>
         */
        @Override
        public String getRequestId() {
            Object ref = requestId_;
            // Caches the String only for valid UTF-8 input.
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    requestId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string requestId = 10;</code>
         */
        @Override
        public ByteString
        getRequestIdBytes() {
            Object ref = requestId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                requestId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 11;
        /**
         * Returns 0L when absent; hasTimestamp() reads message bit 0x200.
         */
        private long timestamp_;

        /**
         * <code>optional int64 timestamp = 11;</code>
         */
        @Override
        public boolean hasTimestamp() {
            // Message bit 0x200 corresponds to builder bit 0x400.
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        /**
         * <code>optional int64 timestamp = 11;</code>
         */
        @Override
        public long getTimestamp() {
            return timestamp_;
        }

        /**
         * Defaults for the parsing constructor and the default instance; presence bits are not
         * touched here.
         */
        private void initFields() {
            ret_ = 0;
            version_ = 0;
            errmsg_ = "";
            result_ = ByteString.EMPTY;
            feedssession_ = "";
            reqGap_ = 0;
            terminatedReason_ = "";
            sign_ = "";
            echoCookie_ = java.util.Collections.emptyList();
            requestId_ = "";
            timestamp_ = 0L;
        }

        /**
         * -1 means not yet computed, 0 false, 1 true. The message never changes, so the answer is
         * worked out at most once.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // A cached answer returns immediately without checking nested entries again.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // ret and version are the only required top-level fields.
            if (!hasRet()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasVersion()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Each nested entry memoizes its own answer; an empty list passes.
            for (int i = 0; i < getEchoCookieCount(); i++) {
                if (!getEchoCookie(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            // Stored only after every check has passed.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computing the size first fills the memoized size of this message and, through
            // computeMessageSize, of each nested cookie, so the length prefixes written below come
            // from those caches.
            getSerializedSize();
            // Fields are written in field-number order, and only those whose presence bit is set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, ret_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, version_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // getErrmsgBytes() returns the stored bytes or caches the encoded String, so
                // invalid UTF-8 received earlier is written back unchanged.
                output.writeBytes(3, getErrmsgBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, result_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getFeedssessionBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, reqGap_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getTerminatedReasonBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(8, getSignBytes());
            }
            // Each entry is written as its own tag-9 length-delimited record; an empty list writes
            // nothing.
            for (int i = 0; i < echoCookie_.size(); i++) {
                output.writeMessage(9, echoCookie_.get(i));
            }
            // Message bit 0x100 guards requestId here, not the echoCookie list.
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(10, getRequestIdBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeInt64(11, timestamp_);
            }
            // Unknown fields are appended last, so unrecognized data is written back out.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed; an immutable message's size is fixed once computed.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            // Returns the cached size on later calls.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Tag plus varint. For example, ret 0 takes 2 bytes, while ret -1 takes 11 because
                // a negative int32 is sign-extended to a 10-byte varint.
                size += CodedOutputStream
                        .computeInt32Size(1, ret_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, version_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // Tag, length prefix and UTF-8 bytes; a 5-byte string costs 1 + 1 + 5 = 7.
                size += CodedOutputStream
                        .computeBytesSize(3, getErrmsgBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // Same layout for raw bytes; the empty value still costs 2 bytes when present.
                size += CodedOutputStream
                        .computeBytesSize(4, result_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(5, getFeedssessionBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt32Size(6, reqGap_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeBytesSize(7, getTerminatedReasonBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeBytesSize(8, getSignBytes());
            }
            // Each nested entry costs its tag, its length varint and its own serialized size.
            for (int i = 0; i < echoCookie_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(9, echoCookie_.get(i));
            }
            // Presence again comes from message bit 0x100.
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeBytesSize(10, getRequestIdBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeInt64Size(11, timestamp_);
            }
            // Includes any unknown fields, matching what writeTo appends.
            size += getUnknownFields().getSerializedSize();
            // Cached so that later writeTo calls and nested size computations reuse it.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            // Java serialization calls this; the replacement object comes from the base class.
            return super.writeReplace();
        }

        public static Response parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Throws InvalidProtocolBufferException for malformed input or when ret, version, or a
            // nested cookie's required fields are missing.
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Expects exactly one message with no length prefix; reading stops at the end of the
            // array.
            return PARSER.parseFrom(data);
        }

        public static Response parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Response parseFrom(InputStream input)
                throws IOException {
            // Reads the stream to its end as one message.
            return PARSER.parseFrom(input);
        }

        public static Response parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Response parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix first, so several messages can follow each other on one
            // stream; returns null when the stream is already at its end.
            return PARSER.parseDelimitedFrom(input);
        }

        public static Response parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Response parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            // Reads from an existing CodedInputStream, using its current position and limits.
            return PARSER.parseFrom(input);
        }

        public static Response parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Every new builder starts empty, with all fields at their defaults.
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(
                Response prototype) {
            // Copies the prototype's set fields through mergeFrom; the default prototype gives an
            // empty builder.
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The builder starts as a copy; editing it leaves this message unchanged.
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // Used when this message is a nested field inside another builder; edits notify the
            // parent.
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // Built once when Response is initialized. The no-init constructor leaves fields
            // unset, and initFields() then sets the defaults.
            defaultInstance = new Response(true);
            // Without this call the default instance's object fields would be null.
            defaultInstance.initFields();
        }
    }

    /**
     * Declared without an initializer and assigned in the outer static block, so they are null
     * until that block has run.
     */
    private static Descriptors.Descriptor
            internal_static_com_heytap_struct_webservice_opb_Response_descriptor;
    /**
     * Used by internalGetFieldAccessorTable() for reflective access by field name.
     */
    private static GeneratedMessage.FieldAccessorTable
            internal_static_com_heytap_struct_webservice_opb_Response_fieldAccessorTable;
    private static Descriptors.Descriptor
            internal_static_com_heytap_struct_webservice_opb_EchoCookie_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_com_heytap_struct_webservice_opb_EchoCookie_fieldAccessorTable;

    /**
     * Protobuf type {@code com.heytap.struct.webservice.opb.EchoCookie}
     */
    public static final class EchoCookie extends
            GeneratedMessage implements
            EchoCookieOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Mutable builder for EchoCookie. Its bitField0_ uses 0x1 to mark that domain_ is a
         * private mutable copy, and 0x2 and 0x4 for presence of cookies and expires.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements
                EchoCookieOrBuilder {
            /**
             * Reads the outer static descriptor field filled by the static block.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_com_heytap_struct_webservice_opb_EchoCookie_descriptor;
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Binds reflective accessors on first use, matching the names Domain, Cookies and
                // Expires to methods on EchoCookie and Builder.
                return internal_static_com_heytap_struct_webservice_opb_EchoCookie_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                EchoCookie.class, Builder.class);
            }

            private Builder() {
                // EchoCookie has no message-typed fields, so there is no field builder to create
                // early.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * EchoCookie.newBuilder() gets every fresh builder through this method.
             */
            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // The domain list goes back to the shared empty list with ownership cleared;
                // cookies and expires lose their presence bits.
                super.clear();
                domain_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                cookies_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                expires_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_com_heytap_struct_webservice_opb_EchoCookie_descriptor;
            }

            @Override
            public EchoCookie getDefaultInstanceForType() {
                return EchoCookie.getDefaultInstance();
            }

            @Override
            public EchoCookie build() {
                // Throws UninitializedMessageException when cookies or expires is unset; domain
                // may be empty.
                EchoCookie result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public EchoCookie buildPartial() {
                // Values are copied regardless of their bits; the remapped mask alone decides
                // presence.
                EchoCookie result = new EchoCookie(
                        this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // An owned domain list is wrapped read-only and ownership is dropped, so message
                // and builder share it until the builder's next edit copies it.
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    domain_ = new UnmodifiableLazyStringList(
                            domain_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.domain_ = domain_;
                // Worked mask example: builder 0x7 (list owned, cookies, expires) produces message
                // 0x3; builder bit 0x2 becomes 0x1 and 0x4 becomes 0x2, and the ownership bit is
                // not carried over.
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The raw String or ByteString reference is passed on, so no conversion happens
                // during build.
                result.cookies_ = cookies_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.expires_ = expires_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // A partial build plus merge, so missing required fields do not throw; the domain
                // list becomes shared until either side edits it.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Other Message types go through the base class's reflective merge.
                if (other instanceof EchoCookie) {
                    return mergeFrom((EchoCookie) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(EchoCookie other) {
                // Merging the default instance would change nothing, so the method returns early.
                if (other == EchoCookie.getDefaultInstance()) {
                    return this;
                }
                // Domains are appended; for example [a] merged with [b, a] gives [a, b, a].
                // Duplicates are kept.
                if (!other.domain_.isEmpty()) {
                    // When this builder has no domains it adopts the other list without copying
                    // and drops ownership, so a later edit copies it.
                    if (domain_.isEmpty()) {
                        domain_ = other.domain_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // The copy comes before addAll, so a list shared with a built message is
                        // never changed.
                        ensureDomainIsMutable();
                        domain_.addAll(other.domain_);
                    }
                    onChanged();
                }
                // The raw reference is copied, avoiding UTF-8 conversion.
                if (other.hasCookies()) {
                    bitField0_ |= 0x00000002;
                    cookies_ = other.cookies_;
                    onChanged();
                }
                // Present values overwrite; absent values leave the builder's current expires
                // alone.
                if (other.hasExpires()) {
                    setExpires(other.getExpires());
                }
                // Unknown fields survive the merge.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // cookies and expires are required; domain may be empty.
                if (!hasCookies()) {
                    return false;
                }
                if (!hasExpires()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses fully first, then merges; fields read before a parse error are still
                // merged in the finally block.
                EchoCookie parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The constructor attached what it had parsed before the failure, so those
                    // fields are merged before the exception reaches the caller.
                    parsedMessage = (EchoCookie) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder mask layout as described on the class.
             */
            private int bitField0_;

            /**
             * Starts as the shared empty list, which must be copied before any change.
             */
            private LazyStringList domain_ = LazyStringArrayList.EMPTY;

            private void ensureDomainIsMutable() {
                // Copy-on-write guard: only when bit 0x1 is set may the list be changed in place.
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    domain_ = new LazyStringArrayList(domain_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated string domain = 1;</code>
             */
            @Override
            public java.util.List<String> getDomainList() {
                // A read-only wrapper, so callers cannot change the list behind the ownership bit.
                return java.util.Collections.unmodifiableList(domain_);
            }

            /**
             * <code>repeated string domain = 1;</code>
             */
            @Override
            public int getDomainCount() {
                // 0 when no domains have been added.
                return domain_.size();
            }

            /**
             * <code>repeated string domain = 1;</code>
             */
            @Override
            public String getDomain(int index) {
                // LazyStringList returns the String form, decoding a stored ByteString if needed.
                return domain_.get(index);
            }

            /**
             * <code>repeated string domain = 1;</code>
             */
            @Override
            public ByteString
            getDomainBytes(int index) {
                // Returns the bytes form of the element, encoding a stored String if needed.
                return domain_.getByteString(index);
            }

            /**
             * <code>repeated string domain = 1;</code>
             */
            public Builder setDomain(
                    int index, String value) {
                // null is rejected before copying; an index outside the list throws from set.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDomainIsMutable();
                domain_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string domain = 1;</code>
             */
            public Builder addDomain(
                    String value) {
                // Appends after existing entries; duplicates are allowed.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDomainIsMutable();
                domain_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string domain = 1;</code>
             */
            public Builder addAllDomain(
                    Iterable<String> values) {
                // The values are appended in iteration order after the list has been made mutable.
                ensureDomainIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, domain_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string domain = 1;</code>
             */
            public Builder clearDomain() {
                // Resets to the shared empty list and drops ownership, so the next add copies it.
                domain_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string domain = 1;</code>
             */
            public Builder addDomainBytes(
                    ByteString value) {
                // The raw bytes are stored and decoded only when read as a String.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDomainIsMutable();
                domain_.add(value);
                onChanged();
                return this;
            }

            /**
             * Holds a String or a ByteString, like the string fields in Response.Builder.
             */
            private Object cookies_ = "";

            /**
             * <code>required string cookies = 2;</code>
             */
            @Override
            public boolean hasCookies() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required string cookies = 2;</code>
             */
            @Override
            public String getCookies() {
                // Always caches the decoded String, even for invalid UTF-8 bytes.
                Object ref = cookies_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                            .toStringUtf8();
                    cookies_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string cookies = 2;</code>
             */
            @Override
            public ByteString
            getCookiesBytes() {
                // Caches the UTF-8 encoding for reuse.
                Object ref = cookies_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    cookies_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string cookies = 2;</code>
             */
            public Builder setCookies(
                    String value) {
                // null is rejected; clearCookies() removes the value.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                cookies_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string cookies = 2;</code>
             */
            public Builder clearCookies() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Falls back to the default instance's empty string.
                cookies_ = getDefaultInstance().getCookies();
                onChanged();
                return this;
            }

            /**
             * <code>required string cookies = 2;</code>
             */
            public Builder setCookiesBytes(
                    ByteString value) {
                // Stores bytes without checking them for valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                cookies_ = value;
                onChanged();
                return this;
            }

            /**
             * Required int64; 0L with the bit clear still counts as unset for isInitialized().
             */
            private long expires_;

            /**
             * <code>required int64 expires = 3;</code>
             */
            @Override
            public boolean hasExpires() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>required int64 expires = 3;</code>
             */
            @Override
            public long getExpires() {
                return expires_;
            }

            /**
             * <code>required int64 expires = 3;</code>
             */
            public Builder setExpires(long value) {
                // Any long is accepted; setting the bit is what satisfies the required check.
                bitField0_ |= 0x00000004;
                expires_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required int64 expires = 3;</code>
             */
            public Builder clearExpires() {
                // Clearing makes the builder fail build() until expires is set again.
                bitField0_ = (bitField0_ & ~0x00000004);
                expires_ = 0L;
                onChanged();
                return this;
            }
        }

        // Use EchoCookie.newBuilder() to construct.
        private EchoCookie(
                GeneratedMessage.Builder<?> builder) {
            // super(builder) keeps the parent link; buildPartial() copies the field values
            // afterwards.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private EchoCookie(boolean noInit) {
            // Only for the default instance; initFields() in the static block supplies the
            // defaults.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * All defaults and no bits set; used by mergeFrom's identity check, by clearCookies() and
         * by addEchoCookieBuilder() as a seed.
         */
        private static final EchoCookie defaultInstance;

        public static EchoCookie getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public EchoCookie getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Final, and set once by whichever constructor runs.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        private EchoCookie(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults come first so absent fields read as empty values rather than null.
            initFields();
            // Records whether domain_ has been replaced by a fresh list that this constructor may
            // add to.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag() returns 0 at the end of this message's bytes; when parsed as a
                    // nested field, the limit is set by the enclosing length prefix.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognized tags are kept; an end-group tag stops the loop.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 (domain), length-delimited; each occurrence adds one
                        // element.
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                domain_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // The bytes are added as they are; LazyStringArrayList decodes them
                            // when an element is read as a String.
                            domain_.add(input.readBytes());
                            break;
                        }
                        // Tag 18 is field 2 (cookies); its presence bit is 0x1 in the message
                        // layout.
                        case 18: {
                            bitField0_ |= 0x00000001;
                            cookies_ = input.readBytes();
                            break;
                        }
                        // Tag 24 is field 3 (expires), varint; message bit 0x2.
                        case 24: {
                            bitField0_ |= 0x00000002;
                            expires_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message so builders can recover the fields read so far.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped, so parsing only throws
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs even after a failure, so the parsed domain list is read-only.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    domain_ = new UnmodifiableLazyStringList(domain_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_com_heytap_struct_webservice_opb_EchoCookie_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return internal_static_com_heytap_struct_webservice_opb_EchoCookie_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EchoCookie.class, Builder.class);
        }

        /**
         * Response's parser calls this parser's partial parse for each nested entry, so missing
         * required fields are checked only by the outer isInitialized() test.
         */
        public static com.google.protobuf.Parser<EchoCookie> PARSER =
                new AbstractParser<EchoCookie>() {
                    @Override
                    public EchoCookie parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        // Each call builds a new message straight from the stream.
                        return new EchoCookie(input, extensionRegistry);
                    }
                };

        @Override
        public com.google.protobuf.Parser<EchoCookie> getParserForType() {
            return PARSER;
        }

        /**
         * Message mask: 0x1 cookies, 0x2 expires; domain has no bit.
         */
        private int bitField0_;

        /**
         * Field numbers match the parse tags: field 1 with wire type 2 gives tag 10.
         */
        public static final int DOMAIN_FIELD_NUMBER = 1;
        private LazyStringList domain_;

        /**
         * <code>repeated string domain = 1;</code>
         */
        @Override
        public java.util.List<String>
        getDomainList() {
            // Returns the stored list itself, without copying.
            return domain_;
        }

        /**
         * <code>repeated string domain = 1;</code>
         */
        @Override
        public int getDomainCount() {
            // 0 when none were set; an empty list is written as nothing.
            return domain_.size();
        }

        /**
         * <code>repeated string domain = 1;</code>
         */
        @Override
        public String getDomain(int index) {
            // Decodes a stored ByteString element on access.
            return domain_.get(index);
        }

        /**
         * <code>repeated string domain = 1;</code>
         */
        @Override
        public ByteString
        getDomainBytes(int index) {
            // Returns the element's bytes, which writeTo sends as they are.
            return domain_.getByteString(index);
        }

        public static final int COOKIES_FIELD_NUMBER = 2;
        /**
         * Raw ByteString after parsing, until a valid UTF-8 read caches the String.
         */
        private Object cookies_;

        /**
         * <code>required string cookies = 2;</code>
         */
        @Override
        public boolean hasCookies() {
            // Message bit 0x1, not the builder's 0x2.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required string cookies = 2;</code>
         */
        @Override
        public String getCookies() {
            Object ref = cookies_;
            // The String is cached only for valid UTF-8, so invalid bytes are still written back
            // exactly.
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    cookies_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string cookies = 2;</code>
         */
        @Override
        public ByteString
        getCookiesBytes() {
            Object ref = cookies_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                cookies_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int EXPIRES_FIELD_NUMBER = 3;
        private long expires_;

        /**
         * <code>required int64 expires = 3;</code>
         */
        @Override
        public boolean hasExpires() {
            // Message bit 0x2, not the builder's 0x4.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required int64 expires = 3;</code>
         */
        @Override
        public long getExpires() {
            return expires_;
        }

        /**
         * The shared empty domain list and empty defaults; no presence bits are set.
         */
        private void initFields() {
            domain_ = LazyStringArrayList.EMPTY;
            cookies_ = "";
            expires_ = 0L;
        }

        /**
         * -1 not yet computed, 0 false, 1 true; computed at most once for an immutable message.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // Returns a cached answer at once.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Both required fields must be present; domain does not affect the result.
            if (!hasCookies()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasExpires()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the memoized size before writing, as Response.writeTo does.
            getSerializedSize();
            // One tag-1 record per domain element, written as stored bytes; no presence bit
            // applies.
            for (int i = 0; i < domain_.size(); i++) {
                output.writeBytes(1, domain_.getByteString(i));
            }
            // cookies and expires are written only when their message bits are set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(2, getCookiesBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(3, expires_);
            }
            // Unknown fields are written last.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            {
                // Each element costs its length varint plus its bytes, via computeBytesSizeNoTag.
                int dataSize = 0;
                for (int i = 0; i < domain_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(domain_.getByteString(i));
                }
                size += dataSize;
                // One tag byte per element is added separately, because tag 10 fits in a single
                // byte. For example, domains "a" and "bc" give a data size of (1+1)+(1+2) = 5 plus
                // 2 tag bytes, 7 in all.
                size += 1 * getDomainList().size();
            }
            // Tag, length and bytes for cookies, only when it is present.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getCookiesBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(3, expires_);
            }
            // Unknown fields count toward the size because writeTo emits them.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public Object writeReplace()
                throws ObjectStreamException {
            // Java serialization calls this; the replacement object comes from the base class.
            return super.writeReplace();
        }

        public static EchoCookie parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Rejects malformed input and input missing cookies or expires.
            return PARSER.parseFrom(data);
        }

        public static EchoCookie parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EchoCookie parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Expects one whole message, without a length prefix.
            return PARSER.parseFrom(data);
        }

        public static EchoCookie parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EchoCookie parseFrom(InputStream input)
                throws IOException {
            // Reads the stream to its end as one message.
            return PARSER.parseFrom(input);
        }

        public static EchoCookie parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static EchoCookie parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix first; returns null when the stream is already at its
            // end.
            return PARSER.parseDelimitedFrom(input);
        }

        public static EchoCookie parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static EchoCookie parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            // Uses the CodedInputStream's current position and limits.
            return PARSER.parseFrom(input);
        }

        public static EchoCookie parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Every new builder starts empty.
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(
                EchoCookie prototype) {
            // Copies the prototype's set fields and domains through mergeFrom.
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Editing the returned builder leaves this message unchanged.
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // For use as a nested field: Response.Builder's RepeatedFieldBuilder creates cookie
            // builders this way, so their edits reach the parent.
            Builder builder = new Builder(parent);
            return builder;
        }

        static {
            // Built once when EchoCookie is initialized, then given its defaults.
            defaultInstance = new EchoCookie(true);
            defaultInstance.initFields();
        }
    }

    static {
        // The serialized file descriptor from which the library builds both message descriptors at
        // run time. The message indexes and field-name lists in the assigner below must match its
        // contents.
        String[] descriptorData = {
                "\n\023o_pb_response.proto\022 com.heytap.struct" +
                        ".webservice.opb\"\376\001\n\010Response\022\013\n\003ret\030\001 \002(\005\022" +
                        "\017\n\007version\030\002 \002(\005\022\016\n\006errmsg\030\003 \001(\t\022\016\n\006resul" +
                        "t\030\004 \001(\014\022\024\n\014feedssession\030\005 \001(\t\022\016\n\006reqGap\030" +
                        "\006 \001(\005\022\030\n\020terminatedReason\030\007 \001(\t\022\014\n\004sign\030\b" +
                        " \001(\t\022@\n\nechoCookie\030\t \003(\0132,.com.heytap.str" +
                        "uct.webservice.opb.EchoCookie\022\021\n\trequest" +
                        "Id\030\n \001(\t\022\021\n\ttimestamp\030\013 \001(\003\">\n\nEchoCooki" +
                        "e\022\016\n\006domain\030\001 \003(\t\022\017\n\007cookies\030\002 \002(\t\022\017\n\007ex" +
                        "pires\030\003 \002(\003"
        };
        // internalBuildGeneratedFileFrom calls this once the file descriptor has been built, and
        // it fills the static fields that every descriptor and accessor getter reads.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Sets the outer descriptor first, because the lines below reach the
                        // message types through getDescriptor().
                        descriptor = root;
                        // Index 0 is Response, by the order of message types in descriptorData.
                        internal_static_com_heytap_struct_webservice_opb_Response_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // The names are the camel-case field names in field-number order; the
                        // accessor table uses them to find getX, setX, hasX and similar methods by
                        // reflection, so a renamed accessor would break reflective access.
                        internal_static_com_heytap_struct_webservice_opb_Response_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_heytap_struct_webservice_opb_Response_descriptor,
                                new String[]{"Ret", "Version", "Errmsg", "Result", "Feedssession", "ReqGap", "TerminatedReason", "Sign", "EchoCookie", "RequestId", "Timestamp",});
                        // Index 1 is EchoCookie, the second message type in descriptorData.
                        internal_static_com_heytap_struct_webservice_opb_EchoCookie_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        // Domain, Cookies and Expires follow field numbers 1 to 3.
                        internal_static_com_heytap_struct_webservice_opb_EchoCookie_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_heytap_struct_webservice_opb_EchoCookie_descriptor,
                                new String[]{"Domain", "Cookies", "Expires",});
                        // Returning null means there are no extensions to register.
                        return null;
                    }
                };
        // The empty dependency array means the file descriptor depends on no other descriptor.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Null until the static block above has run; it is the root that both message descriptors
        // come from.
        return descriptor;
    }

    /**
     * Having no initializer, this declaration does not overwrite the value the static block
     * assigned earlier in textual order.
     */
    private static Descriptors.FileDescriptor descriptor;
}
