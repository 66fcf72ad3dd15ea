/*
 * Defines two protobuf messages with builders and static parse entry points: a response that holds
 * a repeated list of items, and the item itself with an optional string id, an int32 status and an
 * int64 count. Bytes enter through each type's PARSER, whose parsePartialFrom runs a private
 * constructor that reads tags until the input ends and keeps unrecognized tags aside; the response
 * constructor decodes each list entry with the item's PARSER. Builders collect field values plus
 * has-bits, and buildPartial copies them into a new message that is not changed afterwards. The
 * static block at the end builds the file descriptor and fills the shared descriptor and
 * accessor-table statics, which every getDescriptor and internalGetFieldAccessorTable call reads.
 */
package com.heytap.video.user.model.favorite;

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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.ObjectStreamException;

/**
 * Holder class with a private constructor; it only groups the nested message types and the static
 * descriptor state those types share.
 */
public final class PbFavoriteInfo {

    /**
     * Read-only view implemented by both FavoriteInfoResponse and its Builder, so code can read
     * the item list from a built message or from a builder still being edited.
     */
    public interface FavoriteInfoResponseOrBuilder extends MessageOrBuilder {

        /**
         * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
         */
        java.util.List<FavoriteInfoItem>
                getFavoriteInfoItemListList();
        /**
         * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
         */
        FavoriteInfoItem getFavoriteInfoItemList(int index);
        /**
         * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
         */
        int getFavoriteInfoItemListCount();
        /**
         * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
         */
        java.util.List<? extends FavoriteInfoItemOrBuilder>
                getFavoriteInfoItemListOrBuilderList();
        /**
         * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
         */
        FavoriteInfoItemOrBuilder getFavoriteInfoItemListOrBuilder(
                int index);
    }

    /**
     * Protobuf type {@code user.FavoriteInfoResponse}
     */
    public  static final class FavoriteInfoResponse extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:user.FavoriteInfoResponse)
            FavoriteInfoResponseOrBuilder {
    // Use FavoriteInfoResponse.newBuilder() to construct.
    private FavoriteInfoResponse(GeneratedMessage.Builder<?> builder) {
        // Used by buildPartial, which assigns the list field after this returns; the unknown
        // fields are taken from the builder at this point.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance: it skips parsing and field setup, and the static block
     * calls initFields afterwards so the list is an empty list rather than null.
     */
    private FavoriteInfoResponse(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message; mergeFrom compares against it by identity to skip work, and builders
     * return it from getDefaultInstanceForType.
     */
    private static final FavoriteInfoResponse defaultInstance;
    public static FavoriteInfoResponse getDefaultInstance() {
        return defaultInstance;
    }

    public FavoriteInfoResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Tags this type does not recognize, kept so that writeTo and getSerializedSize emit them
     * again unchanged after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private FavoriteInfoResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets the list to the shared empty list first, so a message with no field-1 records still
        // returns a non-null list from its getters.
        initFields();
        // Local flag: bit 0x1 records that the list was replaced by a private ArrayList during
        // this parse, which the finally block uses to decide whether to wrap it as unmodifiable.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is exhausted, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    // Unrecognized tags go into the unknown-field builder; parseUnknownField
                    // returns false for an end-group tag, which also stops the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited embedded
                    // item. Each occurrence appends one item, so three tag-10 records in the input
                    // yield a list of size three in wire order.
                    case 10: {
                        // The first entry swaps the shared empty list for a fresh ArrayList and
                        // sets the flag; later entries append to that same ArrayList.
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            favoriteInfoItemList_ = new java.util.ArrayList<FavoriteInfoItem>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        favoriteInfoItemList_.add(input.readMessage(FavoriteInfoItem.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message so a caller such as Builder.mergeFrom can still
            // merge whatever was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is rethrown as InvalidProtocolBufferException carrying the
            // same partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the list is frozen and the unknown fields
            // are set even on a partial message handed out through an exception.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                favoriteInfoItemList_ = java.util.Collections.unmodifiableList(favoriteInfoItemList_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Delegates to the outer class's descriptor static, which the outer static initializer fills
     * from the serialized file descriptor.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return PbFavoriteInfo.getResponseDescriptor();
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder on the first call; later calls reuse the same table.
        return PbFavoriteInfo.getResponseFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        FavoriteInfoResponse.class, Builder.class);
    }

    /**
     * Entry point for every parseFrom overload; parsePartialFrom builds through the parsing
     * constructor, and AbstractParser's parseFrom variants add the isInitialized check on top of
     * it.
     */
    public static com.google.protobuf.Parser<FavoriteInfoResponse> PARSER =
            new AbstractParser<FavoriteInfoResponse>() {
                @Override
                public FavoriteInfoResponse parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new FavoriteInfoResponse(input, extensionRegistry);
                }
            };

    @Override
    public com.google.protobuf.Parser<FavoriteInfoResponse> getParserForType() {
        return PARSER;
    }

    public static final int FAVORITEINFOITEMLIST_FIELD_NUMBER = 1;
    /**
     * Not changed once construction finishes: the parse constructor wraps it as unmodifiable, and
     * buildPartial hands over a wrapped list or one produced by the field builder.
     */
    private java.util.List<FavoriteInfoItem> favoriteInfoItemList_;
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    @Override
    public java.util.List<FavoriteInfoItem> getFavoriteInfoItemListList() {
        // Returns the stored list itself without copying, so callers must treat it as read-only.
        return favoriteInfoItemList_;
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    @Override
    public java.util.List<? extends FavoriteInfoItemOrBuilder>
    getFavoriteInfoItemListOrBuilderList() {
        // Same stored list, typed as read-only views of the items.
        return favoriteInfoItemList_;
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    @Override
    public int getFavoriteInfoItemListCount() {
        // Size of the stored list; 0 for a message parsed from empty input or the default
        // instance.
        return favoriteInfoItemList_.size();
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    @Override
    public FavoriteInfoItem getFavoriteInfoItemList(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
        return favoriteInfoItemList_.get(index);
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    @Override
    public FavoriteInfoItemOrBuilder getFavoriteInfoItemListOrBuilder(
            int index) {
        return favoriteInfoItemList_.get(index);
    }

    private void initFields() {
        favoriteInfoItemList_ = java.util.Collections.emptyList();
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false; this type declares no
     * required fields, so the check always settles on 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fills the size cache of this message and, through computeMessageSize, of each item
        // before anything is written, so the length prefixes written next come from cached values.
        getSerializedSize();
        // Each item goes out as its own field-1 record in list order, followed by the unknown
        // fields kept from parsing.
        for (int i = 0; i < favoriteInfoItemList_.size(); i++) {
            output.writeMessage(1, favoriteInfoItemList_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 until first computed; caching is valid because the fields of a built message are not
     * changed afterwards.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each item costs its tag, a varint length prefix and its own bytes; for example, one item
        // of 12 bytes adds 1 + 1 + 12 = 14 bytes.
        for (int i = 0; i < favoriteInfoItemList_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, favoriteInfoItemList_.get(i));
        }
        // Unknown fields count toward the size so that writeTo and this total agree.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
            throws ObjectStreamException {
        // Defers Java serialization handling to GeneratedMessage.
        return super.writeReplace();
    }

    /**
     * All parse overloads funnel into PARSER; the ByteString and byte array forms throw
     * InvalidProtocolBufferException on malformed data.
     */
    public static FavoriteInfoResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FavoriteInfoResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FavoriteInfoResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FavoriteInfoResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
     * share a stream.
     */
    public static FavoriteInfoResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static FavoriteInfoResponse parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; at end of stream it returns null.
     */
    public static FavoriteInfoResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static FavoriteInfoResponse parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from the current position of an existing CodedInputStream until it reports tag 0.
     */
    public static FavoriteInfoResponse parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static FavoriteInfoResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder whose list is the shared empty list.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype, taking over its list and unknown
     * fields.
     */
    public static Builder newBuilder(FavoriteInfoResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Used when this message is edited as a nested field, so changes made in the child builder are
     * reported to the parent.
     */
    @Override
    public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code user.FavoriteInfoResponse}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:user.FavoriteInfoResponse)
            FavoriteInfoResponseOrBuilder {
    /**
     * Same descriptor static as the message's getDescriptor, read through the outer class.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return PbFavoriteInfo.getResponseDescriptor();
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return PbFavoriteInfo.getResponseFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        FavoriteInfoResponse.class, Builder.class);
    }

    // Construct using com.heytap.video.user.model.favorite.PbFavoriteInfo.FavoriteInfoResponse.newBuilder()
    private Builder() {
        // Both constructors end here so the field-builder choice is made the same way for
        // top-level and nested builders.
        maybeForceBuilderInitialization();
    }

    private Builder(
            BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        // When GeneratedMessage.alwaysUseFieldBuilders is set, switches to the
        // RepeatedFieldBuilder at once; otherwise the list stays a plain List until a nested
        // builder is requested.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
            getFavoriteInfoItemListFieldBuilder();
        }
    }

    private static Builder create() {
        return new Builder();
    }

    @Override
    public Builder clear() {
        // Resets the unknown fields, then either resets the plain list and drops the mutable bit
        // or clears the field builder, depending on which representation is active.
        super.clear();
        if (favoriteInfoItemListBuilder_ == null) {
            favoriteInfoItemList_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
        } else {
            favoriteInfoItemListBuilder_.clear();
        }
        return this;
    }

    @Override
    public Builder clone() {
        // Copies through buildPartial, so the clone starts from the built list and shares no
        // editable list with this builder.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
        return PbFavoriteInfo.getResponseDescriptor();
    }

    @Override
    public FavoriteInfoResponse getDefaultInstanceForType() {
        return FavoriteInfoResponse.getDefaultInstance();
    }

    @Override
    public FavoriteInfoResponse build() {
        // isInitialized of the response is always true, so build and buildPartial return equal
        // results and the exception branch is not taken.
        FavoriteInfoResponse result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public FavoriteInfoResponse buildPartial() {
        // Hands the current list to the result without copying; the list is first wrapped as
        // unmodifiable and the mutable bit cleared, so a later edit on this builder copies into a
        // new ArrayList instead of changing the built message.
        FavoriteInfoResponse result = new FavoriteInfoResponse(this);
        int from_bitField0_ = bitField0_;
        if (favoriteInfoItemListBuilder_ == null) {
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                favoriteInfoItemList_ = java.util.Collections.unmodifiableList(favoriteInfoItemList_);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.favoriteInfoItemList_ = favoriteInfoItemList_;
        } else {
            // With a field builder active, its build() produces the list, building any nested item
            // builders at this point.
            result.favoriteInfoItemList_ = favoriteInfoItemListBuilder_.build();
        }
        // Lets the base builder record that a message was built, for change notification to a
        // parent.
        onBuilt();
        return result;
    }

    @Override
    public Builder mergeFrom(Message other) {
        // Other message types fall back to the reflective merge of GeneratedMessage.Builder.
        if (other instanceof FavoriteInfoResponse) {
            return mergeFrom((FavoriteInfoResponse)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public Builder mergeFrom(FavoriteInfoResponse other) {
        // Identity check against the default instance, which has nothing to merge.
        if (other == FavoriteInfoResponse.getDefaultInstance()) return this;
        if (favoriteInfoItemListBuilder_ == null) {
            if (!other.favoriteInfoItemList_.isEmpty()) {
                // When this builder's list is empty, the other list is shared instead of copied;
                // the cleared mutable bit makes any later edit copy it first. Otherwise items are
                // appended after the existing ones, so 2 existing and 3 merged give 5.
                if (favoriteInfoItemList_.isEmpty()) {
                    favoriteInfoItemList_ = other.favoriteInfoItemList_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureFavoriteInfoItemListIsMutable();
                    favoriteInfoItemList_.addAll(other.favoriteInfoItemList_);
                }
                onChanged();
            }
        } else {
            if (!other.favoriteInfoItemList_.isEmpty()) {
                // An empty field builder is discarded and the other list adopted directly; a new
                // field builder is created again only under alwaysUseFieldBuilders.
                if (favoriteInfoItemListBuilder_.isEmpty()) {
                    favoriteInfoItemListBuilder_.dispose();
                    favoriteInfoItemListBuilder_ = null;
                    favoriteInfoItemList_ = other.favoriteInfoItemList_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    favoriteInfoItemListBuilder_ =
                            GeneratedMessage.alwaysUseFieldBuilders ?
                                    getFavoriteInfoItemListFieldBuilder() : null;
                } else {
                    favoriteInfoItemListBuilder_.addAllMessages(other.favoriteInfoItemList_);
                }
            }
        }
        // Unknown fields of the other message are merged into this builder's unknown fields.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        // Parses a whole message from the stream and merges it; on a parse error the finally block
        // still merges the unfinished message taken from the exception before the exception
        // propagates, so items read before the failure end up in this builder.
        FavoriteInfoResponse parsedMessage = null;
        try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (FavoriteInfoResponse) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }
    /**
     * Bit 0x1 means favoriteInfoItemList_ is a private ArrayList owned by this builder and may be
     * changed in place.
     */
    private int bitField0_;

    /**
     * Starts as the shared empty list, which is not owned, so the first edit must copy it.
     */
    private java.util.List<FavoriteInfoItem> favoriteInfoItemList_ =
            java.util.Collections.emptyList();
    /**
     * Copy-on-write: copies a shared or unmodifiable list into a new ArrayList the first time an
     * edit needs it, then marks it owned.
     */
    private void ensureFavoriteInfoItemListIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
            favoriteInfoItemList_ = new java.util.ArrayList<FavoriteInfoItem>(favoriteInfoItemList_);
            bitField0_ |= 0x00000001;
        }
    }

    /**
     * Null while the plain list is in use; once created it holds the items and
     * favoriteInfoItemList_ is set to null, so each accessor checks which of the two is active.
     */
    private RepeatedFieldBuilder<FavoriteInfoItem, FavoriteInfoItem.Builder, FavoriteInfoItemOrBuilder> favoriteInfoItemListBuilder_;

    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public java.util.List<FavoriteInfoItem> getFavoriteInfoItemListList() {
        if (favoriteInfoItemListBuilder_ == null) {
            // Wrapped so callers cannot change the builder's list through the returned view; the
            // view still reflects later edits made through this builder.
            return java.util.Collections.unmodifiableList(favoriteInfoItemList_);
        } else {
            return favoriteInfoItemListBuilder_.getMessageList();
        }
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public int getFavoriteInfoItemListCount() {
        if (favoriteInfoItemListBuilder_ == null) {
            return favoriteInfoItemList_.size();
        } else {
            return favoriteInfoItemListBuilder_.getCount();
        }
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public FavoriteInfoItem getFavoriteInfoItemList(int index) {
        if (favoriteInfoItemListBuilder_ == null) {
            // Reads the plain list directly; an index outside the list throws
            // IndexOutOfBoundsException.
            return favoriteInfoItemList_.get(index);
        } else {
            return favoriteInfoItemListBuilder_.getMessage(index);
        }
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public Builder setFavoriteInfoItemList(
            int index, FavoriteInfoItem value) {
        if (favoriteInfoItemListBuilder_ == null) {
            // Null items are rejected before the list is copied or changed.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFavoriteInfoItemListIsMutable();
            favoriteInfoItemList_.set(index, value);
            onChanged();
        } else {
            favoriteInfoItemListBuilder_.setMessage(index, value);
        }
        return this;
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public Builder setFavoriteInfoItemList(
            int index, FavoriteInfoItem.Builder builderForValue) {
        if (favoriteInfoItemListBuilder_ == null) {
            ensureFavoriteInfoItemListIsMutable();
            // The given builder is built immediately, so later changes to builderForValue do not
            // reach this list.
            favoriteInfoItemList_.set(index, builderForValue.build());
            onChanged();
        } else {
            favoriteInfoItemListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public Builder addFavoriteInfoItemList(FavoriteInfoItem value) {
        if (favoriteInfoItemListBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFavoriteInfoItemListIsMutable();
            // Appends at the end; the list is copied first if it is still shared with a built
            // message.
            favoriteInfoItemList_.add(value);
            onChanged();
        } else {
            favoriteInfoItemListBuilder_.addMessage(value);
        }
        return this;
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public Builder addFavoriteInfoItemList(
            int index, FavoriteInfoItem value) {
        if (favoriteInfoItemListBuilder_ == null) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureFavoriteInfoItemListIsMutable();
            // Accepts an index from 0 to the current count; a larger index throws
            // IndexOutOfBoundsException.
            favoriteInfoItemList_.add(index, value);
            onChanged();
        } else {
            favoriteInfoItemListBuilder_.addMessage(index, value);
        }
        return this;
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public Builder addFavoriteInfoItemList(
            FavoriteInfoItem.Builder builderForValue) {
        if (favoriteInfoItemListBuilder_ == null) {
            ensureFavoriteInfoItemListIsMutable();
            favoriteInfoItemList_.add(builderForValue.build());
            onChanged();
        } else {
            favoriteInfoItemListBuilder_.addMessage(builderForValue.build());
        }
        return this;
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public Builder addFavoriteInfoItemList(
            int index, FavoriteInfoItem.Builder builderForValue) {
        if (favoriteInfoItemListBuilder_ == null) {
            ensureFavoriteInfoItemListIsMutable();
            favoriteInfoItemList_.add(index, builderForValue.build());
            onChanged();
        } else {
            favoriteInfoItemListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public Builder addAllFavoriteInfoItemList(
            java.lang.Iterable<? extends FavoriteInfoItem> values) {
        if (favoriteInfoItemListBuilder_ == null) {
            ensureFavoriteInfoItemListIsMutable();
            // Adds each value in order to the owned list; null elements are rejected with
            // NullPointerException.
            AbstractMessageLite.Builder.addAll(
                    values, favoriteInfoItemList_);
            onChanged();
        } else {
            favoriteInfoItemListBuilder_.addAllMessages(values);
        }
        return this;
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public Builder clearFavoriteInfoItemList() {
        if (favoriteInfoItemListBuilder_ == null) {
            // Replaces the list with the shared empty list instead of clearing it, so a list still
            // shared with a built message is left intact.
            favoriteInfoItemList_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
        } else {
            favoriteInfoItemListBuilder_.clear();
        }
        return this;
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public Builder removeFavoriteInfoItemList(int index) {
        if (favoriteInfoItemListBuilder_ == null) {
            ensureFavoriteInfoItemListIsMutable();
            // Removing shifts later items down by one; an index outside the list throws
            // IndexOutOfBoundsException.
            favoriteInfoItemList_.remove(index);
            onChanged();
        } else {
            favoriteInfoItemListBuilder_.remove(index);
        }
        return this;
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public FavoriteInfoItem.Builder getFavoriteInfoItemListBuilder(
            int index) {
        // Switches to the field-builder representation, then returns a builder for the item at
        // that index whose edits are applied when this builder is built.
        return getFavoriteInfoItemListFieldBuilder().getBuilder(index);
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public FavoriteInfoItemOrBuilder getFavoriteInfoItemListOrBuilder(
            int index) {
        if (favoriteInfoItemListBuilder_ == null) {
            // Plain-list path returns the stored item itself, since a built item is already a
            // read-only view.
            return favoriteInfoItemList_.get(index);  } else {
            return favoriteInfoItemListBuilder_.getMessageOrBuilder(index);
        }
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public java.util.List<? extends FavoriteInfoItemOrBuilder>
    getFavoriteInfoItemListOrBuilderList() {
        if (favoriteInfoItemListBuilder_ != null) {
            return favoriteInfoItemListBuilder_.getMessageOrBuilderList();
        } else {
            return java.util.Collections.unmodifiableList(favoriteInfoItemList_);
        }
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public FavoriteInfoItem.Builder addFavoriteInfoItemListBuilder() {
        // Appends a default item and returns its builder; the item takes its final values only at
        // build time.
        return getFavoriteInfoItemListFieldBuilder().addBuilder(
                FavoriteInfoItem.getDefaultInstance());
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public FavoriteInfoItem.Builder addFavoriteInfoItemListBuilder(
            int index) {
        return getFavoriteInfoItemListFieldBuilder().addBuilder(
                index, FavoriteInfoItem.getDefaultInstance());
    }
    /**
     * repeated .user.FavoriteInfoItem favoriteInfoItemList = 1;
     */
    public java.util.List<FavoriteInfoItem.Builder>
    getFavoriteInfoItemListBuilderList() {
        // Forces the field-builder representation so each item can be edited through its own
        // builder.
        return getFavoriteInfoItemListFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilder<FavoriteInfoItem, FavoriteInfoItem.Builder, FavoriteInfoItemOrBuilder>
    getFavoriteInfoItemListFieldBuilder() {
        // Creates the field builder from the current list, passing whether that list is owned so
        // it can be reused, and isClean to tell whether the parent has pending changes; the plain
        // list is then set to null so only the field builder holds the items.
        if (favoriteInfoItemListBuilder_ == null) {
            favoriteInfoItemListBuilder_ = new RepeatedFieldBuilder<FavoriteInfoItem, FavoriteInfoItem.Builder, FavoriteInfoItemOrBuilder>(
                    favoriteInfoItemList_,
                    ((bitField0_ & 0x00000001) == 0x00000001),
                    getParentForChildren(),
                    isClean());
            favoriteInfoItemList_ = null;
        }
        return favoriteInfoItemListBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:user.FavoriteInfoResponse)
}

static {
    // Creates the shared default instance and gives it an empty list; mergeFrom and
    // getDefaultInstanceForType rely on this single object.
    defaultInstance = new FavoriteInfoResponse(true);
    defaultInstance.initFields();
}

    }

    /**
     * Read-only view implemented by FavoriteInfoItem and its Builder; each has method reports
     * whether a field was set, apart from its value.
     */
    public interface FavoriteInfoItemOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>optional string targetId = 1;</code>
         */
        boolean hasTargetId();
        /**
         * <code>optional string targetId = 1;</code>
         */
        String getTargetId();
        /**
         * <code>optional string targetId = 1;</code>
         */
        ByteString
        getTargetIdBytes();

        /**
         * <code>optional int32 favoriteStatus = 2;</code>
         */
        boolean hasFavoriteStatus();
        /**
         * <code>optional int32 favoriteStatus = 2;</code>
         */
        int getFavoriteStatus();

        /**
         * <code>optional int64 favoriteCount = 3;</code>
         */
        boolean hasFavoriteCount();
        /**
         * <code>optional int64 favoriteCount = 3;</code>
         */
        long getFavoriteCount();
    }
    /**
     * Protobuf type {@code user.FavoriteInfoItem}
     */
    public  static final class FavoriteInfoItem extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:user.FavoriteInfoItem)
            FavoriteInfoItemOrBuilder {
    // Use FavoriteInfoItem.newBuilder() to construct.
    private FavoriteInfoItem(GeneratedMessage.Builder<?> builder) {
        // Used by buildPartial, which copies the field values and has-bits after this returns.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance; the static block calls initFields afterwards to set the
     * field defaults.
     */
    private FavoriteInfoItem(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance with no field set; mergeFrom compares against it by identity.
     */
    private static final FavoriteInfoItem defaultInstance;
    public static FavoriteInfoItem getDefaultInstance() {
        return defaultInstance;
    }

    public FavoriteInfoItem getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Tags this type does not recognize, written back after the known fields by writeTo.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private FavoriteInfoItem(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets an empty string id, zero status and zero count, which the getters return when a
        // field is absent from the input.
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
                    // Field 1, wire type 2 (1 << 3 | 2): stored as a raw ByteString and decoded to
                    // a String only when getTargetId is first called.
                    case 10: {
                        // Sets the has-bit, so hasTargetId reports the field present even when the
                        // value read is empty.
                        bitField0_ |= 0x00000001;
                        targetId_ = input.readBytes();
                        break;
                    }
                    // Field 2 as a varint (2 << 3 | 0); if the tag repeats, the later value
                    // overwrites the earlier, so the last occurrence wins.
                    case 16: {
                        bitField0_ |= 0x00000002;
                        favoriteStatus_ = input.readInt32();
                        break;
                    }
                    // Field 3 as a varint (3 << 3 | 0), read as a signed 64-bit count.
                    case 24: {
                        bitField0_ |= 0x00000004;
                        favoriteCount_ = input.readInt64();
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
            // Runs on success and on failure, so the unknown fields are set even on a partial
            // message handed out through an exception.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        // Reads the item descriptor static filled by the outer static block.
        return PbFavoriteInfo.getItemDescriptor();
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return PbFavoriteInfo.getItemFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        FavoriteInfoItem.class, Builder.class);
    }

    /**
     * Also used by the response's parsing constructor to decode each embedded item.
     */
    public static com.google.protobuf.Parser<FavoriteInfoItem> PARSER =
            new AbstractParser<FavoriteInfoItem>() {
                @Override
                public FavoriteInfoItem parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new FavoriteInfoItem(input, extensionRegistry);
                }
            };

    @Override
    public com.google.protobuf.Parser<FavoriteInfoItem> getParserForType() {
        return PARSER;
    }

    /**
     * Has-bits: 0x1 targetId, 0x2 favoriteStatus, 0x4 favoriteCount; writeTo and getSerializedSize
     * emit only the fields whose bit is set.
     */
    private int bitField0_;
    public static final int TARGETID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the two getters convert between them and cache the
     * converted form here.
     */
    private Object targetId_;
    /**
     * <code>optional string targetId = 1;</code>
     */
    @Override
    public boolean hasTargetId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string targetId = 1;</code>
     */
    @Override
    public String getTargetId() {
        // Decodes the bytes as UTF-8 and caches the String only when the bytes are valid UTF-8, so
        // for invalid input the decoding repeats on each call and getTargetIdBytes still returns
        // the original bytes.
        Object ref = targetId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                targetId_ = s;
            }
            return s;
        }
    }
    /**
     * <code>optional string targetId = 1;</code>
     */
    @Override
    public ByteString
    getTargetIdBytes() {
        // Encodes a cached String as UTF-8 and stores the ByteString back, so later serialization
        // reuses the same bytes without encoding again.
        Object ref = targetId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            targetId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int FAVORITESTATUS_FIELD_NUMBER = 2;
    private int favoriteStatus_;
    /**
     * <code>optional int32 favoriteStatus = 2;</code>
     */
    @Override
    public boolean hasFavoriteStatus() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 favoriteStatus = 2;</code>
     */
    @Override
    public int getFavoriteStatus() {
        // Returns 0 when the field is absent; use hasFavoriteStatus to tell an explicit 0 from a
        // missing value.
        return favoriteStatus_;
    }

    public static final int FAVORITECOUNT_FIELD_NUMBER = 3;
    private long favoriteCount_;
    /**
     * <code>optional int64 favoriteCount = 3;</code>
     */
    @Override
    public boolean hasFavoriteCount() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int64 favoriteCount = 3;</code>
     */
    @Override
    public long getFavoriteCount() {
        // Returns 0 when the field is absent; hasFavoriteCount tells an explicit 0 apart.
        return favoriteCount_;
    }

    private void initFields() {
        targetId_ = "";
        favoriteStatus_ = 0;
        favoriteCount_ = 0L;
    }
    /**
     * Cache for isInitialized; no field is required, so the check always settles on 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fills the size cache first, then writes fields in number order 1, 2, 3, each only when
        // its has-bit is set, followed by the unknown fields.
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
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 until first computed; the fields do not change after construction, so the cached size
     * stays valid.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        // Worked example: id "ab" set, status 1, count absent gives (1 + 1 + 2) + (1 + 1) = 6
        // bytes, each field costing its tag plus its encoded value.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getTargetIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // A negative status is sign-extended to 64 bits and costs ten varint bytes plus its
            // tag.
            size += CodedOutputStream
                    .computeInt32Size(2, favoriteStatus_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeInt64Size(3, favoriteCount_);
        }
        // Unknown fields are included so this total matches what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
            throws ObjectStreamException {
        // Defers Java serialization handling to GeneratedMessage.
        return super.writeReplace();
    }

    /**
     * All parse overloads funnel into PARSER; the ByteString and byte array forms throw
     * InvalidProtocolBufferException on malformed data.
     */
    public static FavoriteInfoItem parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FavoriteInfoItem parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FavoriteInfoItem parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FavoriteInfoItem parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FavoriteInfoItem parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static FavoriteInfoItem parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes; at end of stream it returns
     * null.
     */
    public static FavoriteInfoItem parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static FavoriteInfoItem parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static FavoriteInfoItem parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return PARSER.parseFrom(input);
    }
    public static FavoriteInfoItem parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder with all has-bits cleared.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype, copying only the fields it has set.
     */
    public static Builder newBuilder(FavoriteInfoItem prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        // Used when this item is edited inside a parent's field builder, so changes are reported
        // to that parent.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code user.FavoriteInfoItem}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:user.FavoriteInfoItem)
            FavoriteInfoItemOrBuilder {
    public static final Descriptors.Descriptor
    getDescriptor() {
        // Same descriptor static as the message's getDescriptor.
        return PbFavoriteInfo.getItemDescriptor();
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return PbFavoriteInfo.getItemFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                        FavoriteInfoItem.class, Builder.class);
    }

    // Construct using com.heytap.video.user.model.favorite.PbFavoriteInfo.FavoriteInfoItem.newBuilder()
    private Builder() {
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

    private static Builder create() {
        return new Builder();
    }

    @Override
    public Builder clear() {
        // Resets each field to its default and clears its has-bit, so after clear the builder
        // matches the default instance.
        super.clear();
        targetId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        favoriteStatus_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        favoriteCount_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    @Override
    public Builder clone() {
        // Copies through buildPartial into a fresh builder, so the clone keeps the same has-bits
        // and values.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
        return PbFavoriteInfo.getItemDescriptor();
    }

    @Override
    public FavoriteInfoItem getDefaultInstanceForType() {
        return FavoriteInfoItem.getDefaultInstance();
    }

    @Override
    public FavoriteInfoItem build() {
        // isInitialized of the item is always true, so the exception branch is not taken.
        FavoriteInfoItem result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public FavoriteInfoItem buildPartial() {
        // Copies every value to the result but sets each has-bit only if it was set here; with
        // bitField0_ 0x5, the result has targetId and favoriteCount present and favoriteStatus
        // absent even though its value is copied too.
        FavoriteInfoItem result = new FavoriteInfoItem(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        // targetId_ may be a String or a ByteString; it is passed on as is and the message
        // converts it on access.
        result.targetId_ = targetId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        result.favoriteStatus_ = favoriteStatus_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        result.favoriteCount_ = favoriteCount_;
        result.bitField0_ = to_bitField0_;
        // Lets the base builder record that a message was built, for change notification to a
        // parent.
        onBuilt();
        return result;
    }

    @Override
    public Builder mergeFrom(Message other) {
        // Other message types fall back to the reflective merge of GeneratedMessage.Builder.
        if (other instanceof FavoriteInfoItem) {
            return mergeFrom((FavoriteInfoItem)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public Builder mergeFrom(FavoriteInfoItem other) {
        // Identity check against the default instance, which has no field set.
        if (other == FavoriteInfoItem.getDefaultInstance()) return this;
        // Only fields present in other overwrite this builder; absent ones keep their current
        // values. targetId_ is copied raw, String or ByteString, without decoding.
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
        // Unknown fields of the other message are merged into this builder's unknown fields.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        // Parses a whole item from the stream and merges it; on a parse error the unfinished
        // message from the exception is still merged before the exception propagates.
        FavoriteInfoItem parsedMessage = null;
        try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (FavoriteInfoItem) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }
    /**
     * Has-bits for this builder, using the same bit layout as the message.
     */
    private int bitField0_;

    /**
     * Holds a String or a ByteString, like the message field.
     */
    private Object targetId_ = "";
    /**
     * <code>optional string targetId = 1;</code>
     */
    public boolean hasTargetId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string targetId = 1;</code>
     */
    public String getTargetId() {
        // Decodes a ByteString value as UTF-8 and caches the resulting String here for later
        // calls.
        Object ref = targetId_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            targetId_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }
    /**
     * <code>optional string targetId = 1;</code>
     */
    public ByteString
    getTargetIdBytes() {
        // Encodes a String value as UTF-8 and caches the bytes here, so buildPartial passes on
        // bytes.
        Object ref = targetId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            targetId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    /**
     * <code>optional string targetId = 1;</code>
     */
    public Builder setTargetId(
            String value) {
        // Null is rejected before the has-bit is set, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        targetId_ = value;
        onChanged();
        return this;
    }
    /**
     * <code>optional string targetId = 1;</code>
     */
    public Builder clearTargetId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores the default instance's value, an empty string, and clears the has-bit.
        targetId_ = getDefaultInstance().getTargetId();
        onChanged();
        return this;
    }
    /**
     * <code>optional string targetId = 1;</code>
     */
    public Builder setTargetIdBytes(
            ByteString value) {
        // Stores the bytes without checking UTF-8; they are decoded only when getTargetId is
        // called.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        targetId_ = value;
        onChanged();
        return this;
    }

    private int favoriteStatus_ ;
    /**
     * <code>optional int32 favoriteStatus = 2;</code>
     */
    public boolean hasFavoriteStatus() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 favoriteStatus = 2;</code>
     */
    public int getFavoriteStatus() {
        return favoriteStatus_;
    }
    /**
     * <code>optional int32 favoriteStatus = 2;</code>
     */
    public Builder setFavoriteStatus(int value) {
        // Any int is accepted, including 0, and marks the field present so it is written.
        bitField0_ |= 0x00000002;
        favoriteStatus_ = value;
        onChanged();
        return this;
    }
    /**
     * <code>optional int32 favoriteStatus = 2;</code>
     */
    public Builder clearFavoriteStatus() {
        // Clears the has-bit so the field is no longer written, and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000002);
        favoriteStatus_ = 0;
        onChanged();
        return this;
    }

    private long favoriteCount_ ;
    /**
     * <code>optional int64 favoriteCount = 3;</code>
     */
    public boolean hasFavoriteCount() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int64 favoriteCount = 3;</code>
     */
    public long getFavoriteCount() {
        return favoriteCount_;
    }
    /**
     * <code>optional int64 favoriteCount = 3;</code>
     */
    public Builder setFavoriteCount(long value) {
        // Any long is accepted, including 0 and negatives, and marks the field present.
        bitField0_ |= 0x00000004;
        favoriteCount_ = value;
        onChanged();
        return this;
    }
    /**
     * <code>optional int64 favoriteCount = 3;</code>
     */
    public Builder clearFavoriteCount() {
        // Clears the has-bit so the field is no longer written, and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000004);
        favoriteCount_ = 0L;
        onChanged();
        return this;
    }

    // @@protoc_insertion_point(builder_scope:user.FavoriteInfoItem)
}

static {
    // Creates the shared default instance and sets its field defaults; mergeFrom and clearTargetId
    // rely on this object.
    defaultInstance = new FavoriteInfoItem(true);
    defaultInstance.initFields();
}

    }

    /**
     * This file declares no extensions, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }
    /**
     * Descriptor and accessor-table statics are written by the assigner in the static block below
     * and read by both message types and their builders.
     */
    private static Descriptors.Descriptor
            responseDescriptor;
    private static
    GeneratedMessage.FieldAccessorTable responseFieldAccessorTable;
    private static Descriptors.Descriptor
            itemDescriptor;
    private static
    GeneratedMessage.FieldAccessorTable itemFieldAccessorTable;

    public static Descriptors.FileDescriptor
    getFileDescriptor() {
        return fileDescriptor;
    }
    /**
     * Set by the assigner to the root descriptor built from descriptorData.
     */
    private static Descriptors.FileDescriptor
            fileDescriptor;
    static {
        // Serialized file descriptor; its field names, numbers and types must stay consistent with
        // the parsing and writing code above, since reflection and the accessor tables use this
        // schema.
        String[] descriptorData = {
                "\n!proto/user/pb_favorite_info.proto\022\004use" +
                        "r\"L\n\024FavoriteInfoResponse\0224\n\024favoriteInfo" +
                        "ItemList\030\001 \003(\0132\026.user.FavoriteInfoItem\"S" +
                        "\n\020FavoriteInfoItem\022\020\n\010targetId\030\001 \001(\t\022\026\n\016" +
                        "favoriteStatus\030\002 \001(\005\022\025\n\rfavoriteCount\030\003 " +
                        "\001(\003B&\n$com.heytap.video.user.model.favorite"
        };
        // Callback run by internalBuildGeneratedFileFrom once the descriptor is built; message
        // types are fetched by position, 0 for the response and 1 for the item, so their order in
        // descriptorData decides which is which.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        fileDescriptor = root;
                        setResponseDescriptor(getFileDescriptor().getMessageTypes().get(0));
                        // The names list gives, in field order, the camel-case names the accessor
                        // table uses to find methods such as getFavoriteInfoItemListList.
                        setResponseFieldAccessorTable(new
                                GeneratedMessage.FieldAccessorTable(
                                getResponseDescriptor(),
                                new String[] { "FavoriteInfoItemList", }));
                        setItemDescriptor(getFileDescriptor().getMessageTypes().get(1));
                        setItemFieldAccessorTable(new
                                GeneratedMessage.FieldAccessorTable(
                                getItemDescriptor(),
                                new String[] { "TargetId", "FavoriteStatus", "FavoriteCount", }));
                        // Returning null means no extension registry is needed for this file.
                        return null;
                    }
                };
        // The empty array lists no dependency files, so the descriptor is built from
        // descriptorData alone.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
    }

    /**
     * Not instantiable; the class exists only for its nested types and statics.
     */
    private PbFavoriteInfo() {}


    /**
     * Replaces the response descriptor shared by the response message and its builder; the
     * assigner calls it during class initialization.
     */
    public static Descriptors.Descriptor setResponseDescriptor(Descriptors.Descriptor responseDescriptor) {
        PbFavoriteInfo.responseDescriptor = responseDescriptor;
        return responseDescriptor;
    }
    public static Descriptors.Descriptor getResponseDescriptor() {
        return responseDescriptor;
    }


    public static GeneratedMessage.FieldAccessorTable getResponseFieldAccessorTable() {
        return responseFieldAccessorTable;
    }

    public static GeneratedMessage.FieldAccessorTable getItemFieldAccessorTable() {
        return itemFieldAccessorTable;
    }

    /**
     * Replaces the item accessor table that internalGetFieldAccessorTable binds on first use.
     */
    public static GeneratedMessage.FieldAccessorTable setItemFieldAccessorTable(GeneratedMessage.FieldAccessorTable itemFieldAccessorTable) {
        PbFavoriteInfo.itemFieldAccessorTable = itemFieldAccessorTable;
        return itemFieldAccessorTable;
    }

    /**
     * Replaces the response accessor table that internalGetFieldAccessorTable binds on first use.
     */
    public static GeneratedMessage.FieldAccessorTable setResponseFieldAccessorTable(GeneratedMessage.FieldAccessorTable responseFieldAccessorTable) {
        PbFavoriteInfo.responseFieldAccessorTable = responseFieldAccessorTable;
        return responseFieldAccessorTable;
    }

    /**
     * Replaces the file descriptor returned by getFileDescriptor.
     */
    public static Descriptors.FileDescriptor setFileDescriptor(Descriptors.FileDescriptor fileDescriptor) {
        PbFavoriteInfo.fileDescriptor = fileDescriptor;
        return fileDescriptor;
    }

    /**
     * Replaces the item descriptor shared by the item message and its builder; the assigner calls
     * it during class initialization.
     */
    public static Descriptors.Descriptor setItemDescriptor(Descriptors.Descriptor itemDescriptor) {
        PbFavoriteInfo.itemDescriptor = itemDescriptor;
        return itemDescriptor;
    }

    public static Descriptors.Descriptor getItemDescriptor() {
        return itemDescriptor;
    }

}
