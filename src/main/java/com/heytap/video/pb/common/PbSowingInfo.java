/*
 * Defines two protocol buffer message types: SowingItem, a flat record of string, int32, int64 and
 * nested AppInfo fields, and SowingInfo, which holds a repeated list of SowingItem plus a bannerId
 * string and a strategyId number. Each message type parses the wire format in a private
 * constructor reached through its static PARSER, writes it back in writeTo, and keeps a bit mask
 * of which optional fields were present. Messages expose no setters; changes go through each
 * type's nested Builder, whose buildPartial copies values and presence bits into a new message.
 * The outer static initializer builds the file descriptor and reflection tables that the nested
 * getDescriptor and internalGetFieldAccessorTable methods read, and it links against PbAppInfo's
 * descriptor.
 */
package com.heytap.video.pb.common;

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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Container that is never instantiated; its static fields hold the file descriptor and the
 * per-type descriptors and accessor tables that SowingItem and SowingInfo look up for reflection.
 */
public final class PbSowingInfo {
    /**
     * Private and empty so no instance can be created; every member is reached statically.
     */
    private PbSowingInfo() {

    }

    /**
     * Has an empty body, so calling it leaves the passed registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    /**
     * Protobuf type {@code common.SowingItem}
     */
    public static final class SowingItem extends GeneratedMessage implements
        SowingItemOrBuilder {

        // Use SowingItem.newBuilder() to construct.
        private SowingItem(GeneratedMessage.Builder<?> builder) {
            // Used by Builder.buildPartial, which assigns every field and the presence mask right
            // after this returns. Taking the builder's unknown-field set keeps tags this type does
            // not decode, so writeTo emits them again.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Builds the shared default instance without assigning any field; the fields stay null
         * until the static initializer at the end of this class calls initFields.
         */
        private SowingItem(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Single shared empty message. Builder.mergeFrom compares against it by identity to skip
         * work, and the builder clear methods for string fields read their default values from it.
         */
        private static final SowingItem defaultInstance = new SowingItem(true);

        /**
         * Returns the same object on each call; its presence mask is zero, so every has method
         * returns false and every getter returns the default set by initFields.
         */
        public static SowingItem getDefaultInstance() {
            return defaultInstance;
        }

        public SowingItem getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Tags the parsing constructor could not match to a known field; writeTo reproduces them
         * after the known fields and getSerializedSize counts them.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream. Fields are assigned directly because the object is
         * not yet visible to anyone else. Each recognised tag sets its presence bit and overwrites
         * the value, so a scalar or string field that appears twice keeps the last value, while
         * appInfo occurrences are merged.
         */
        private SowingItem(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry
        ) throws InvalidProtocolBufferException {
            // Sets defaults first, so fields absent from the input read as empty strings, zero, or
            // the AppInfo default instance rather than null.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag yields 0 once the input is exhausted, which ends the loop through
                    // the case just below.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // Any tag not listed, including a known field number arriving with a
                        // different wire type, is stored in the unknown-field set instead of being
                        // rejected.
                        default: {
                            // parseUnknownField returns false when the tag ends a group, which
                            // stops parsing this message.
                            if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tags combine field number and wire type as (number << 3) | type: 10 is
                        // field 1 with type 2, a length-delimited value.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            // Keeps the raw bytes; decoding to text happens lazily in getSowingId,
                            // so this step does not inspect the UTF-8 content.
                            sowingId_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            picUrl_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            picType_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            picValue_ = input.readBytes();
                            break;
                        }
                        // 40 is field 5 with wire type 0, a varint, read as a 32-bit int.
                        case 40: {
                            bitField0_ |= 0x00000010;
                            picOrder_ = input.readInt32();
                            break;
                        }
                        case 50: {
                            bitField0_ |= 0x00000020;
                            status_ = input.readBytes();
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000040;
                            // 56 is field 7 as a varint, read into a 64-bit long; 64 below is
                            // field 8 the same way.
                            startTime_ = input.readInt64();
                            break;
                        }
                        case 64: {
                            bitField0_ |= 0x00000080;
                            endTime_ = input.readInt64();
                            break;
                        }
                        case 74: {
                            bitField0_ |= 0x00000100;
                            sowingName_ = input.readBytes();
                            break;
                        }
                        // 82 is field 10, length-delimited. When appInfo was already read earlier
                        // in the same input, the new occurrence is merged onto the earlier value
                        // rather than replacing it: fields present in the later copy win and the
                        // rest are kept.
                        case 82: {
                            PbAppInfo.AppInfo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                                subBuilder = appInfo_.toBuilder();
                            }
                            appInfo_ = input.readMessage(PbAppInfo.AppInfo.PARSER,
                                extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(appInfo_);
                                appInfo_ = subBuilder.buildPartial();
                            }
                            // The presence bit is set only after the nested read returns, so if
                            // reading AppInfo throws, hasAppInfo on the unfinished message stays
                            // false unless an earlier occurrence set it.
                            bitField0_ |= 0x00000200;
                            break;
                        }
                        case 88: {
                            // 88 is field 11 as a varint.
                            bitField0_ |= 0x00000400;
                            showButton_ = input.readInt32();
                            break;
                        }
                        case 98: {
                            // 98 and 106 are fields 12 and 13, both length-delimited strings kept
                            // as raw bytes like the other string fields.
                            bitField0_ |= 0x00000800;
                            buttonTextColor_ = input.readBytes();
                            break;
                        }
                        case 106: {
                            bitField0_ |= 0x00001000;
                            buttonBgColor_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so Builder.mergeFrom can
                // still merge whatever was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are rewrapped keeping only their message text, so callers of
                // PARSER see one exception type that also carries the unfinished message.
                throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so a message handed out with an exception
                // already has its unknown-field set built.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Reads the descriptor stored by the outer class's static initializer; reading that static
         * field forces the outer initializer to run first.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return PbSowingInfo.internal_static_common_SowingItem_descriptor;
        }

        /**
         * Returns the reflection table built by the outer initializer;
         * ensureFieldAccessorsInitialized binds its field names to this class's and Builder's
         * accessor methods on first use.
         */
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PbSowingInfo.internal_static_common_SowingItem_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    PbSowingInfo.SowingItem.class, PbSowingInfo.SowingItem.Builder.class);
        }

        /**
         * Shared parser behind every static parseFrom overload and Builder.mergeFrom.
         * parsePartialFrom just runs the parsing constructor; AbstractParser's non-partial entry
         * points add an isInitialized check, which always passes for this type. The field is
         * public, static and not final, so assigning it changes parsing for all of those callers.
         */
        public static Parser<SowingItem> PARSER =
            new AbstractParser<SowingItem>() {
                public SowingItem parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                    return new SowingItem(input, extensionRegistry);
                }
            };

        @Override
        public Parser<SowingItem> getParserForType() {
            return PARSER;
        }

        /**
         * Presence mask: bit value 1 << (n - 1) marks field n as set, from 0x1 for sowingId to
         * 0x1000 for buttonBgColor. writeTo and getSerializedSize emit only fields whose bit is
         * on, so a field explicitly set to its default value is still written.
         */
        private int bitField0_;
        public static final int SOWINGID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; the two getters below convert between the forms
         * and store the converted one back here.
         */
        private Object sowingId_;

        /**
         * <pre>
         * 投放id
         * </pre>
         * <p>
         * <code>optional string sowingId = 1;</code>
         */
        public boolean hasSowingId() {
            // True only when the field came from parsed input or a builder setter, even if its
            // value is the empty string.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <pre>
         * 投放id
         * </pre>
         * <p>
         * <code>optional string sowingId = 1;</code>
         */
        public String getSowingId() {
            // Returns a stored String directly; otherwise decodes the stored bytes on this call.
            Object ref = sowingId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // Stores the decoded text only when the bytes are valid UTF-8, so invalid input
                // keeps its original bytes for getSowingIdBytes and writeTo instead of a
                // re-encoding of the decoded text.
                if (bs.isValidUtf8()) {
                    sowingId_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 投放id
         * </pre>
         * <p>
         * <code>optional string sowingId = 1;</code>
         */
        public ByteString
        getSowingIdBytes() {
            // Inverse of getSowingId: encodes a stored String once and keeps the ByteString in its
            // place; writeTo and getSerializedSize read the field through this method.
            Object ref = sowingId_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                sowingId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PICURL_FIELD_NUMBER = 2;
        private Object picUrl_;

        /**
         * <pre>
         * 图片地址
         * </pre>
         * <p>
         * <code>optional string picUrl = 2;</code>
         */
        public boolean hasPicUrl() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <pre>
         * 图片地址
         * </pre>
         * <p>
         * <code>optional string picUrl = 2;</code>
         */
        public String getPicUrl() {
            // Same lazy decoding as getSowingId: text is stored back only when the bytes are valid
            // UTF-8.
            Object ref = picUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    picUrl_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 图片地址
         * </pre>
         * <p>
         * <code>optional string picUrl = 2;</code>
         */
        public ByteString
        getPicUrlBytes() {
            // Encodes a stored String once and keeps the bytes; writeTo reads field 2 through
            // here.
            Object ref = picUrl_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                picUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PICTYPE_FIELD_NUMBER = 3;
        private Object picType_;

        /**
         * <pre>
         * 图片类型
         * </pre>
         * <p>
         * <code>optional string picType = 3;</code>
         */
        public boolean hasPicType() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <pre>
         * 图片类型
         * </pre>
         * <p>
         * <code>optional string picType = 3;</code>
         */
        public String getPicType() {
            // Decodes on demand and keeps the text only for valid UTF-8, leaving invalid bytes
            // intact for writeTo.
            Object ref = picType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    picType_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 图片类型
         * </pre>
         * <p>
         * <code>optional string picType = 3;</code>
         */
        public ByteString
        getPicTypeBytes() {
            // Encoded form used by writeTo and getSerializedSize for field 3.
            Object ref = picType_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                picType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PICVALUE_FIELD_NUMBER = 4;
        private Object picValue_;

        /**
         * <pre>
         * 图片关联字段
         * </pre>
         * <p>
         * <code>optional string picValue = 4;</code>
         */
        public boolean hasPicValue() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <pre>
         * 图片关联字段
         * </pre>
         * <p>
         * <code>optional string picValue = 4;</code>
         */
        public String getPicValue() {
            // Same String/ByteString caching rule as the other string getters, applied to field 4.
            Object ref = picValue_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    picValue_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 图片关联字段
         * </pre>
         * <p>
         * <code>optional string picValue = 4;</code>
         */
        public ByteString
        getPicValueBytes() {
            Object ref = picValue_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                picValue_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PICORDER_FIELD_NUMBER = 5;
        /**
         * Defaults to 0; hasPicOrder tells an explicit 0 apart from absence.
         */
        private int picOrder_;

        /**
         * <code>optional int32 picOrder = 5;</code>
         */
        public boolean hasPicOrder() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <code>optional int32 picOrder = 5;</code>
         */
        public int getPicOrder() {
            // Returns 0 when the field is absent.
            return picOrder_;
        }

        public static final int STATUS_FIELD_NUMBER = 6;
        private Object status_;

        /**
         * <pre>
         * 投放状态
         * </pre>
         * <p>
         * <code>optional string status = 6;</code>
         */
        public boolean hasStatus() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * <pre>
         * 投放状态
         * </pre>
         * <p>
         * <code>optional string status = 6;</code>
         */
        public String getStatus() {
            // Decodes field 6 lazily, storing the text only when the bytes are valid UTF-8.
            Object ref = status_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    status_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 投放状态
         * </pre>
         * <p>
         * <code>optional string status = 6;</code>
         */
        public ByteString
        getStatusBytes() {
            Object ref = status_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                status_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int STARTTIME_FIELD_NUMBER = 7;
        /**
         * Signed 64-bit value written as a plain varint, so a negative value takes ten bytes after
         * its tag.
         */
        private long startTime_;

        /**
         * <pre>
         * 开始时间
         * </pre>
         * <p>
         * <code>optional int64 startTime = 7;</code>
         */
        public boolean hasStartTime() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * <pre>
         * 开始时间
         * </pre>
         * <p>
         * <code>optional int64 startTime = 7;</code>
         */
        public long getStartTime() {
            // Returns 0L when the field is absent; hasStartTime distinguishes the two cases.
            return startTime_;
        }

        public static final int ENDTIME_FIELD_NUMBER = 8;
        private long endTime_;

        /**
         * <pre>
         * 结束时间
         * </pre>
         * <p>
         * <code>optional int64 endTime = 8;</code>
         */
        public boolean hasEndTime() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * <pre>
         * 结束时间
         * </pre>
         * <p>
         * <code>optional int64 endTime = 8;</code>
         */
        public long getEndTime() {
            // Returns 0L when absent, like getStartTime.
            return endTime_;
        }

        public static final int SOWINGNAME_FIELD_NUMBER = 9;
        private Object sowingName_;

        /**
         * <pre>
         * 投放文案
         * </pre>
         * <p>
         * <code>optional string sowingName = 9;</code>
         */
        public boolean hasSowingName() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * <pre>
         * 投放文案
         * </pre>
         * <p>
         * <code>optional string sowingName = 9;</code>
         */
        public String getSowingName() {
            // Decodes field 9 on demand and caches the text only if the bytes are valid UTF-8.
            Object ref = sowingName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    sowingName_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 投放文案
         * </pre>
         * <p>
         * <code>optional string sowingName = 9;</code>
         */
        public ByteString
        getSowingNameBytes() {
            Object ref = sowingName_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                sowingName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int APPINFO_FIELD_NUMBER = 10;
        /**
         * Never null on a message: initFields stores the AppInfo default instance, and
         * buildPartial copies either the builder's value or the field builder's build.
         */
        private PbAppInfo.AppInfo appInfo_;

        /**
         * <pre>
         * 应用详情
         * </pre>
         * <p>
         * <code>optional .common.AppInfo appInfo = 10;</code>
         */
        public boolean hasAppInfo() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        /**
         * <pre>
         * 应用详情
         * </pre>
         * <p>
         * <code>optional .common.AppInfo appInfo = 10;</code>
         */
        public PbAppInfo.AppInfo getAppInfo() {
            // Returns the AppInfo default instance when absent; use hasAppInfo to tell absence
            // from an empty nested message.
            return appInfo_;
        }

        /**
         * <pre>
         * 应用详情
         * </pre>
         * <p>
         * <code>optional .common.AppInfo appInfo = 10;</code>
         */
        public PbAppInfo.AppInfoOrBuilder getAppInfoOrBuilder() {
            // A message holds no nested builder, so this returns the same value as getAppInfo.
            return appInfo_;
        }

        public static final int SHOWBUTTON_FIELD_NUMBER = 11;
        /**
         * Defaults to 0; presence is tracked by bit 0x400.
         */
        private int showButton_;

        /**
         * <pre>
         * 投放按钮
         * </pre>
         * <p>
         * <code>optional int32 showButton = 11;</code>
         */
        public boolean hasShowButton() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        /**
         * <pre>
         * 投放按钮
         * </pre>
         * <p>
         * <code>optional int32 showButton = 11;</code>
         */
        public int getShowButton() {
            return showButton_;
        }

        public static final int BUTTONTEXTCOLOR_FIELD_NUMBER = 12;
        private Object buttonTextColor_;

        /**
         * <pre>
         * 投放按钮文字色
         * </pre>
         * <p>
         * <code>optional string buttonTextColor = 12;</code>
         */
        public boolean hasButtonTextColor() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        /**
         * <pre>
         * 投放按钮文字色
         * </pre>
         * <p>
         * <code>optional string buttonTextColor = 12;</code>
         */
        public String getButtonTextColor() {
            // Same lazy decoding as the other string getters, applied to field 12.
            Object ref = buttonTextColor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    buttonTextColor_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 投放按钮文字色
         * </pre>
         * <p>
         * <code>optional string buttonTextColor = 12;</code>
         */
        public ByteString
        getButtonTextColorBytes() {
            Object ref = buttonTextColor_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                buttonTextColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int BUTTONBGCOLOR_FIELD_NUMBER = 13;
        private Object buttonBgColor_;

        /**
         * <pre>
         * 投放按钮底色
         * </pre>
         * <p>
         * <code>optional string buttonBgColor = 13;</code>
         */
        public boolean hasButtonBgColor() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        /**
         * <pre>
         * 投放按钮底色
         * </pre>
         * <p>
         * <code>optional string buttonBgColor = 13;</code>
         */
        public String getButtonBgColor() {
            // Same lazy decoding, applied to field 13.
            Object ref = buttonBgColor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    buttonBgColor_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 投放按钮底色
         * </pre>
         * <p>
         * <code>optional string buttonBgColor = 13;</code>
         */
        public ByteString
        getButtonBgColorBytes() {
            Object ref = buttonBgColor_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                buttonBgColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Defaults used by the parsing constructor and, through the static initializer, by the
         * default instance. Strings start as empty String objects, so the first getXxxBytes call
         * on such a field encodes and stores the empty ByteString.
         */
        private void initFields() {
            sowingId_ = "";
            picUrl_ = "";
            picType_ = "";
            picValue_ = "";
            picOrder_ = 0;
            status_ = "";
            startTime_ = 0L;
            endTime_ = 0L;
            sowingName_ = "";
            appInfo_ = PbAppInfo.AppInfo.getDefaultInstance();
            showButton_ = 0;
            buttonTextColor_ = "";
            buttonBgColor_ = "";
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // No field of this type is required, so the first call stores 1 and every call returns
            // true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) { return true; }
            if (isInitialized == 0) { return false; }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
            // Computes and caches sizes before writing: writeMessage for appInfo writes its length
            // prefix from the nested message's getSerializedSize, so those sizes are settled
            // before any bytes go out.
            getSerializedSize();
            // Fields are written in ascending field-number order, each only when its presence bit
            // is set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getSowingIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getPicUrlBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getPicTypeBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getPicValueBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, picOrder_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getStatusBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt64(7, startTime_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt64(8, endTime_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(9, getSowingNameBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                // Writes tag 82, then the nested message's byte length, then its contents.
                output.writeMessage(10, appInfo_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeInt32(11, showButton_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeBytes(12, getButtonTextColorBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBytes(13, getButtonBgColorBytes());
            }
            // Unknown fields follow all known ones, so a round trip keeps data this type does not
            // decode, though appended at the end rather than at its original position.
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 marks the size as not yet computed. A message has no setters, so once computed the
         * size stays valid.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) { return size; }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // computeBytesSize counts the tag, the length varint and the data: a sowingId of
                // "abc" adds 1 + 1 + 3 = 5 bytes.
                size += CodedOutputStream
                    .computeBytesSize(1, getSowingIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeBytesSize(2, getPicUrlBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                    .computeBytesSize(3, getPicTypeBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                    .computeBytesSize(4, getPicValueBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // computeInt32Size counts the tag and the varint: picOrder 300 adds 1 + 2 = 3
                // bytes, while a negative value is sign-extended to ten varint bytes and adds 11.
                size += CodedOutputStream
                    .computeInt32Size(5, picOrder_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                    .computeBytesSize(6, getStatusBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                // startTime 1000000 needs three varint bytes, so it adds 1 + 3 = 4.
                size += CodedOutputStream
                    .computeInt64Size(7, startTime_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                    .computeInt64Size(8, endTime_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                    .computeBytesSize(9, getSowingNameBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                // Counts the tag, the length prefix and AppInfo's own serialized size.
                size += CodedOutputStream
                    .computeMessageSize(10, appInfo_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                    .computeInt32Size(11, showButton_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                    .computeBytesSize(12, getButtonTextColorBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                    .computeBytesSize(13, getButtonBgColorBytes());
            }
            // Adds the unknown fields, matching what writeTo emits after the known fields.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fixed Java serialization version for this class.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Java serialization calls writeReplace to substitute another object; this override
         * forwards to GeneratedMessage, which supplies that replacement.
         */
        @Override
        public Object writeReplace()
            throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each static parse method delegates to PARSER; the overloads differ only in input source
         * and whether an extension registry is passed. Malformed data raises
         * InvalidProtocolBufferException.
         */
        public static SowingItem parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SowingItem parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Treats the whole array as one message; bytes from two concatenated messages would be
         * read as fields of a single message, with later scalar values overwriting earlier ones.
         */
        public static SowingItem parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SowingItem parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message; use parseDelimitedFrom when several
         * messages share one stream.
         */
        public static SowingItem parseFrom(java.io.InputStream input)
            throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static SowingItem parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so messages can follow
         * one another in a stream; AbstractParser returns null when the stream is already at its
         * end.
         */
        public static SowingItem parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static SowingItem parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from an existing CodedInputStream, leaving its position just after this message's
         * data.
         */
        public static SowingItem parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static SowingItem parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts a Builder whose fields hold defaults and whose presence mask is zero.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype by merging it into a fresh builder, so only fields the prototype
         * marks present are carried over.
         */
        public static Builder newBuilder(SowingItem prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Returns a builder pre-filled from this message; edits to it never change this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Creates a builder attached to a parent, which it notifies through onChanged when it is
         * modified.
         */
        @Override
        public Builder newBuilderForType(
            BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code common.SowingItem}
         */
        public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            SowingItemOrBuilder {
            /**
             * Mutable counterpart of SowingItem: setters store values and presence bits, and build
             * or buildPartial copy them into a new message. This returns the same descriptor as
             * SowingItem.getDescriptor.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PbSowingInfo.internal_static_common_SowingItem_descriptor;
            }

            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PbSowingInfo.internal_static_common_SowingItem_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        PbSowingInfo.SowingItem.class,
                        PbSowingInfo.SowingItem.Builder.class);
            }

            // Construct using PbSowingInfo.SowingItem.newBuilder()
            private Builder() {
                // Used by create(); maybeForceBuilderInitialization may put appInfo into
                // field-builder mode right away.
                maybeForceBuilderInitialization();
            }

            private Builder(
                BuilderParent parent) {
                // A builder with a parent reports its changes upward through onChanged.
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When the library flag alwaysUseFieldBuilders is on, creates the AppInfo field
                // builder now instead of on first demand.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getAppInfoFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each field to its default and clears every presence bit. If the AppInfo field
             * builder exists it is cleared in place, so nested builders already handed out stay
             * attached.
             */
            public Builder clear() {
                super.clear();
                sowingId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                picUrl_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                picType_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                picValue_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                picOrder_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                status_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                startTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000040);
                endTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000080);
                sowingName_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                // Without a field builder the plain value is reset; with one, the field builder
                // owns the value and appInfo_ is null.
                if (appInfoBuilder_ == null) {
                    appInfo_ = PbAppInfo.AppInfo.getDefaultInstance();
                } else {
                    appInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000200);
                showButton_ = 0;
                bitField0_ = (bitField0_ & ~0x00000400);
                buttonTextColor_ = "";
                bitField0_ = (bitField0_ & ~0x00000800);
                buttonBgColor_ = "";
                bitField0_ = (bitField0_ & ~0x00001000);
                return this;
            }

            /**
             * Copies by building a partial message and merging it into a new builder, so the clone
             * shares no mutable state with this one.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return PbSowingInfo.internal_static_common_SowingItem_descriptor;
            }

            public SowingItem getDefaultInstanceForType() {
                return PbSowingInfo.SowingItem.getDefaultInstance();
            }

            /**
             * Builds and then checks isInitialized; SowingItem has no required fields, so the
             * check always passes and build returns the same as buildPartial.
             */
            public SowingItem build() {
                SowingItem result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every field value into a new message regardless of presence and sets only the
             * bits that are on here. Bits map one to one: a builder with sowingId and picOrder set
             * (0x11) gives a message mask of 0x11, and writeTo then emits only fields 1 and 5.
             */
            public SowingItem buildPartial() {
                PbSowingInfo.SowingItem result = new PbSowingInfo.SowingItem(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.sowingId_ = sowingId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.picUrl_ = picUrl_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.picType_ = picType_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.picValue_ = picValue_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.picOrder_ = picOrder_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.status_ = status_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.startTime_ = startTime_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.endTime_ = endTime_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.sowingName_ = sowingName_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                // In field-builder mode the value comes from appInfoBuilder_, because appInfo_ was
                // set to null when that builder was created.
                if (appInfoBuilder_ == null) {
                    result.appInfo_ = appInfo_;
                } else {
                    result.appInfo_ = appInfoBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.showButton_ = showButton_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.buttonTextColor_ = buttonTextColor_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.buttonBgColor_ = buttonBgColor_;
                result.bitField0_ = to_bitField0_;
                // onBuilt lets the base class reset its change tracking toward a parent builder
                // after a message is produced.
                onBuilt();
                return result;
            }

            /**
             * Merges a SowingItem through the typed overload; any other message type goes to the
             * reflection-based merge in the base class.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof PbSowingInfo.SowingItem) {
                    return mergeFrom((PbSowingInfo.SowingItem) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies each field that other marks present, overwriting this builder's value. String
             * fields are copied as stored, String or ByteString, without decoding. appInfo is
             * merged instead of replaced, and other's unknown fields are merged into this
             * builder's.
             */
            public Builder mergeFrom(PbSowingInfo.SowingItem other) {
                // Identity check against the shared default, which has no fields set. A different
                // but empty message still runs through the checks and only merges its unknown
                // fields.
                if (other == PbSowingInfo.SowingItem.getDefaultInstance()) {
                    return this;
                }
                if (other.hasSowingId()) {
                    bitField0_ |= 0x00000001;
                    sowingId_ = other.sowingId_;
                    onChanged();
                }
                if (other.hasPicUrl()) {
                    bitField0_ |= 0x00000002;
                    picUrl_ = other.picUrl_;
                    onChanged();
                }
                if (other.hasPicType()) {
                    bitField0_ |= 0x00000004;
                    picType_ = other.picType_;
                    onChanged();
                }
                if (other.hasPicValue()) {
                    bitField0_ |= 0x00000008;
                    picValue_ = other.picValue_;
                    onChanged();
                }
                // Uses the setter, which sets bit 0x10 and calls onChanged.
                if (other.hasPicOrder()) {
                    setPicOrder(other.getPicOrder());
                }
                if (other.hasStatus()) {
                    bitField0_ |= 0x00000020;
                    status_ = other.status_;
                    onChanged();
                }
                if (other.hasStartTime()) {
                    setStartTime(other.getStartTime());
                }
                if (other.hasEndTime()) {
                    setEndTime(other.getEndTime());
                }
                if (other.hasSowingName()) {
                    bitField0_ |= 0x00000100;
                    sowingName_ = other.sowingName_;
                    onChanged();
                }
                // Goes through mergeAppInfo, so a nested value already present is combined with
                // other's.
                if (other.hasAppInfo()) {
                    mergeAppInfo(other.getAppInfo());
                }
                if (other.hasShowButton()) {
                    setShowButton(other.getShowButton());
                }
                if (other.hasButtonTextColor()) {
                    bitField0_ |= 0x00000800;
                    buttonTextColor_ = other.buttonTextColor_;
                    onChanged();
                }
                if (other.hasButtonBgColor()) {
                    bitField0_ |= 0x00001000;
                    buttonBgColor_ = other.buttonBgColor_;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Always true: SowingItem declares no required fields.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses from the stream and merges the result into this builder.
             */
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
                PbSowingInfo.SowingItem parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is taken from the exception; the
                    // finally block merges it before the exception propagates, so this builder
                    // keeps whatever was read.
                    parsedMessage = (PbSowingInfo.SowingItem) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence mask with the same bit layout as the message's, 0x1 for sowingId
             * through 0x1000 for buttonBgColor.
             */
            private int bitField0_;

            /**
             * String or ByteString, starting as an empty String.
             */
            private Object sowingId_ = "";

            /**
             * <pre>
             * 投放id
             * </pre>
             * <p>
             * <code>optional string sowingId = 1;</code>
             */
            public boolean hasSowingId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <pre>
             * 投放id
             * </pre>
             * <p>
             * <code>optional string sowingId = 1;</code>
             */
            public String getSowingId() {
                // Unlike the message getter, this decodes and stores the String without a UTF-8
                // validity check, so after this call getSowingIdBytes and buildPartial use the
                // re-encoded text instead of the original bytes.
                Object ref = sowingId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                        .toStringUtf8();
                    sowingId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 投放id
             * </pre>
             * <p>
             * <code>optional string sowingId = 1;</code>
             */
            public ByteString
            getSowingIdBytes() {
                // Encodes a stored String and keeps the bytes in its place; alternating calls to
                // this and getSowingId convert the value back and forth each time.
                Object ref = sowingId_;
                if (ref instanceof String) {
                    ByteString b =
                        ByteString.copyFromUtf8(
                            (String) ref);
                    sowingId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 投放id
             * </pre>
             * <p>
             * <code>optional string sowingId = 1;</code>
             */
            public Builder setSowingId(
                String value) {
                // Null is rejected; use clearSowingId to unset the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                sowingId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 投放id
             * </pre>
             * <p>
             * <code>optional string sowingId = 1;</code>
             */
            public Builder clearSowingId() {
                // Clears the presence bit and restores the default instance's value, the empty
                // string set by initFields.
                bitField0_ = (bitField0_ & ~0x00000001);
                sowingId_ = getDefaultInstance().getSowingId();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 投放id
             * </pre>
             * <p>
             * <code>optional string sowingId = 1;</code>
             */
            public Builder setSowingIdBytes(
                ByteString value) {
                // Stores the bytes without checking UTF-8; the built message's getSowingId decodes
                // them later and caches text only if they are valid.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                sowingId_ = value;
                onChanged();
                return this;
            }

            private Object picUrl_ = "";

            /**
             * <pre>
             * 图片地址
             * </pre>
             * <p>
             * <code>optional string picUrl = 2;</code>
             */
            public boolean hasPicUrl() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <pre>
             * 图片地址
             * </pre>
             * <p>
             * <code>optional string picUrl = 2;</code>
             */
            public String getPicUrl() {
                // Decodes and stores text unconditionally, as getSowingId does here.
                Object ref = picUrl_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                        .toStringUtf8();
                    picUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 图片地址
             * </pre>
             * <p>
             * <code>optional string picUrl = 2;</code>
             */
            public ByteString
            getPicUrlBytes() {
                Object ref = picUrl_;
                if (ref instanceof String) {
                    ByteString b =
                        ByteString.copyFromUtf8(
                            (String) ref);
                    picUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 图片地址
             * </pre>
             * <p>
             * <code>optional string picUrl = 2;</code>
             */
            public Builder setPicUrl(
                String value) {
                // Rejects null, sets bit 0x2 and notifies a parent builder through onChanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                picUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 图片地址
             * </pre>
             * <p>
             * <code>optional string picUrl = 2;</code>
             */
            public Builder clearPicUrl() {
                // Unsets field 2 and restores the empty default.
                bitField0_ = (bitField0_ & ~0x00000002);
                picUrl_ = getDefaultInstance().getPicUrl();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 图片地址
             * </pre>
             * <p>
             * <code>optional string picUrl = 2;</code>
             */
            public Builder setPicUrlBytes(
                ByteString value) {
                // Stores raw bytes for field 2 without UTF-8 validation.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                picUrl_ = value;
                onChanged();
                return this;
            }

            private Object picType_ = "";

            /**
             * <pre>
             * 图片类型
             * </pre>
             * <p>
             * <code>optional string picType = 3;</code>
             */
            public boolean hasPicType() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <pre>
             * 图片类型
             * </pre>
             * <p>
             * <code>optional string picType = 3;</code>
             */
            public String getPicType() {
                // Decodes and stores the text without a validity check, like the other builder
                // string getters.
                Object ref = picType_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                        .toStringUtf8();
                    picType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 图片类型
             * </pre>
             * <p>
             * <code>optional string picType = 3;</code>
             */
            public ByteString
            getPicTypeBytes() {
                Object ref = picType_;
                if (ref instanceof String) {
                    ByteString b =
                        ByteString.copyFromUtf8(
                            (String) ref);
                    picType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 图片类型
             * </pre>
             * <p>
             * <code>optional string picType = 3;</code>
             */
            public Builder setPicType(
                String value) {
                // Rejects null and marks field 3 present with bit 0x4.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                picType_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 图片类型
             * </pre>
             * <p>
             * <code>optional string picType = 3;</code>
             */
            public Builder clearPicType() {
                // Clears bit 0x4 and restores the empty string from the default instance.
                bitField0_ = (bitField0_ & ~0x00000004);
                picType_ = getDefaultInstance().getPicType();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 图片类型
             * </pre>
             * <p>
             * <code>optional string picType = 3;</code>
             */
            public Builder setPicTypeBytes(
                ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                picType_ = value;
                onChanged();
                return this;
            }

            private Object picValue_ = "";

            /**
             * <pre>
             * 图片关联字段
             * </pre>
             * <p>
             * <code>optional string picValue = 4;</code>
             */
            public boolean hasPicValue() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <pre>
             * 图片关联字段
             * </pre>
             * <p>
             * <code>optional string picValue = 4;</code>
             */
            public String getPicValue() {
                // Decodes and stores text unconditionally for field 4.
                Object ref = picValue_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                        .toStringUtf8();
                    picValue_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 图片关联字段
             * </pre>
             * <p>
             * <code>optional string picValue = 4;</code>
             */
            public ByteString
            getPicValueBytes() {
                Object ref = picValue_;
                if (ref instanceof String) {
                    ByteString b =
                        ByteString.copyFromUtf8(
                            (String) ref);
                    picValue_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 图片关联字段
             * </pre>
             * <p>
             * <code>optional string picValue = 4;</code>
             */
            public Builder setPicValue(
                String value) {
                // Rejects null and marks field 4 present with bit 0x8.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                picValue_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 图片关联字段
             * </pre>
             * <p>
             * <code>optional string picValue = 4;</code>
             */
            public Builder clearPicValue() {
                bitField0_ = (bitField0_ & ~0x00000008);
                picValue_ = getDefaultInstance().getPicValue();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 图片关联字段
             * </pre>
             * <p>
             * <code>optional string picValue = 4;</code>
             */
            public Builder setPicValueBytes(
                ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                picValue_ = value;
                onChanged();
                return this;
            }

            /**
             * Primitive field, so no null check applies; clearPicOrder resets it to 0.
             */
            private int picOrder_;

            /**
             * <code>optional int32 picOrder = 5;</code>
             */
            public boolean hasPicOrder() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * <code>optional int32 picOrder = 5;</code>
             */
            public int getPicOrder() {
                return picOrder_;
            }

            /**
             * <code>optional int32 picOrder = 5;</code>
             */
            public Builder setPicOrder(int value) {
                // Any int is accepted, including 0; the presence bit makes an explicit 0 get
                // written.
                bitField0_ |= 0x00000010;
                picOrder_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 picOrder = 5;</code>
             */
            public Builder clearPicOrder() {
                // Clears bit 0x10, so the field is omitted from output even if its value was
                // nonzero.
                bitField0_ = (bitField0_ & ~0x00000010);
                picOrder_ = 0;
                onChanged();
                return this;
            }

            private Object status_ = "";

            /**
             * <pre>
             * 投放状态
             * </pre>
             * <p>
             * <code>optional string status = 6;</code>
             */
            public boolean hasStatus() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * <pre>
             * 投放状态
             * </pre>
             * <p>
             * <code>optional string status = 6;</code>
             */
            public String getStatus() {
                // Decodes and stores text unconditionally for field 6.
                Object ref = status_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                        .toStringUtf8();
                    status_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 投放状态
             * </pre>
             * <p>
             * <code>optional string status = 6;</code>
             */
            public ByteString
            getStatusBytes() {
                Object ref = status_;
                if (ref instanceof String) {
                    ByteString b =
                        ByteString.copyFromUtf8(
                            (String) ref);
                    status_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 投放状态
             * </pre>
             * <p>
             * <code>optional string status = 6;</code>
             */
            public Builder setStatus(
                String value) {
                // Rejects null and marks field 6 present with bit 0x20.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                status_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 投放状态
             * </pre>
             * <p>
             * <code>optional string status = 6;</code>
             */
            public Builder clearStatus() {
                bitField0_ = (bitField0_ & ~0x00000020);
                status_ = getDefaultInstance().getStatus();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 投放状态
             * </pre>
             * <p>
             * <code>optional string status = 6;</code>
             */
            public Builder setStatusBytes(
                ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                status_ = value;
                onChanged();
                return this;
            }

            private long startTime_;

            /**
             * <pre>
             * 开始时间
             * </pre>
             * <p>
             * <code>optional int64 startTime = 7;</code>
             */
            public boolean hasStartTime() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * <pre>
             * 开始时间
             * </pre>
             * <p>
             * <code>optional int64 startTime = 7;</code>
             */
            public long getStartTime() {
                return startTime_;
            }

            /**
             * <pre>
             * 开始时间
             * </pre>
             * <p>
             * <code>optional int64 startTime = 7;</code>
             */
            public Builder setStartTime(long value) {
                // Stores the value and marks field 7 present with bit 0x40.
                bitField0_ |= 0x00000040;
                startTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 开始时间
             * </pre>
             * <p>
             * <code>optional int64 startTime = 7;</code>
             */
            public Builder clearStartTime() {
                // Clears bit 0x40 and resets the value to 0L.
                bitField0_ = (bitField0_ & ~0x00000040);
                startTime_ = 0L;
                onChanged();
                return this;
            }

            private long endTime_;

            /**
             * <pre>
             * 结束时间
             * </pre>
             * <p>
             * <code>optional int64 endTime = 8;</code>
             */
            public boolean hasEndTime() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * <pre>
             * 结束时间
             * </pre>
             * <p>
             * <code>optional int64 endTime = 8;</code>
             */
            public long getEndTime() {
                return endTime_;
            }

            /**
             * <pre>
             * 结束时间
             * </pre>
             * <p>
             * <code>optional int64 endTime = 8;</code>
             */
            public Builder setEndTime(long value) {
                // Stores the value and marks field 8 present with bit 0x80.
                bitField0_ |= 0x00000080;
                endTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 结束时间
             * </pre>
             * <p>
             * <code>optional int64 endTime = 8;</code>
             */
            public Builder clearEndTime() {
                bitField0_ = (bitField0_ & ~0x00000080);
                endTime_ = 0L;
                onChanged();
                return this;
            }

            private Object sowingName_ = "";

            /**
             * <pre>
             * 投放文案
             * </pre>
             * <p>
             * <code>optional string sowingName = 9;</code>
             */
            public boolean hasSowingName() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            /**
             * <pre>
             * 投放文案
             * </pre>
             * <p>
             * <code>optional string sowingName = 9;</code>
             */
            public String getSowingName() {
                // Decodes and stores text unconditionally for field 9.
                Object ref = sowingName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                        .toStringUtf8();
                    sowingName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 投放文案
             * </pre>
             * <p>
             * <code>optional string sowingName = 9;</code>
             */
            public ByteString
            getSowingNameBytes() {
                Object ref = sowingName_;
                if (ref instanceof String) {
                    ByteString b =
                        ByteString.copyFromUtf8(
                            (String) ref);
                    sowingName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 投放文案
             * </pre>
             * <p>
             * <code>optional string sowingName = 9;</code>
             */
            public Builder setSowingName(
                String value) {
                // Rejects null and marks field 9 present with bit 0x100.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                sowingName_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 投放文案
             * </pre>
             * <p>
             * <code>optional string sowingName = 9;</code>
             */
            public Builder clearSowingName() {
                bitField0_ = (bitField0_ & ~0x00000100);
                sowingName_ = getDefaultInstance().getSowingName();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 投放文案
             * </pre>
             * <p>
             * <code>optional string sowingName = 9;</code>
             */
            public Builder setSowingNameBytes(
                ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                sowingName_ = value;
                onChanged();
                return this;
            }

            /**
             * Holds the nested value until a field builder is created; after that it is null and
             * appInfoBuilder_ owns the value.
             */
            private PbAppInfo.AppInfo appInfo_ = PbAppInfo.AppInfo.getDefaultInstance();
            /**
             * Created lazily by getAppInfoFieldBuilder; while non-null, every appInfo accessor
             * routes through it.
             */
            private SingleFieldBuilder<
                PbAppInfo.AppInfo, PbAppInfo.AppInfo.Builder, PbAppInfo.AppInfoOrBuilder> appInfoBuilder_;

            /**
             * <pre>
             * 应用详情
             * </pre>
             * <p>
             * <code>optional .common.AppInfo appInfo = 10;</code>
             */
            public boolean hasAppInfo() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            /**
             * <pre>
             * 应用详情
             * </pre>
             * <p>
             * <code>optional .common.AppInfo appInfo = 10;</code>
             */
            public PbAppInfo.AppInfo getAppInfo() {
                // Picks the source according to which of appInfo_ and appInfoBuilder_ currently
                // owns the value.
                if (appInfoBuilder_ == null) {
                    return appInfo_;
                } else {
                    return appInfoBuilder_.getMessage();
                }
            }

            /**
             * <pre>
             * 应用详情
             * </pre>
             * <p>
             * <code>optional .common.AppInfo appInfo = 10;</code>
             */
            public Builder setAppInfo(PbAppInfo.AppInfo value) {
                // Replaces the whole nested value. Without a field builder null is rejected here;
                // with one, the value is handed to the field builder.
                if (appInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    appInfo_ = value;
                    onChanged();
                } else {
                    appInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000200;
                return this;
            }

            /**
             * <pre>
             * 应用详情
             * </pre>
             * <p>
             * <code>optional .common.AppInfo appInfo = 10;</code>
             */
            public Builder setAppInfo(
                PbAppInfo.AppInfo.Builder builderForValue) {
                // Builds the passed builder immediately, so later changes to that builder do not
                // reach this field.
                if (appInfoBuilder_ == null) {
                    appInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    appInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000200;
                return this;
            }

            /**
             * <pre>
             * 应用详情
             * </pre>
             * <p>
             * <code>optional .common.AppInfo appInfo = 10;</code>
             */
            public Builder mergeAppInfo(PbAppInfo.AppInfo value) {
                // Merges only when a non-default value is already marked present; otherwise value
                // is stored as it is. Merging into an unset field therefore stores value itself,
                // while merging into a set field combines both, with fields present in value
                // winning.
                if (appInfoBuilder_ == null) {
                    if (((bitField0_ & 0x00000200) == 0x00000200) &&
                        appInfo_ != PbAppInfo.AppInfo.getDefaultInstance()) {
                        appInfo_ =
                            PbAppInfo.AppInfo.newBuilder(appInfo_).mergeFrom(value).buildPartial();
                    } else {
                        appInfo_ = value;
                    }
                    onChanged();
                } else {
                    // In field-builder mode the field builder merges value into its current
                    // message or builder.
                    appInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000200;
                return this;
            }

            /**
             * <pre>
             * 应用详情
             * </pre>
             * <p>
             * <code>optional .common.AppInfo appInfo = 10;</code>
             */
            public Builder clearAppInfo() {
                // Restores the AppInfo default and clears the presence bit; an existing field
                // builder is cleared in place.
                if (appInfoBuilder_ == null) {
                    appInfo_ = PbAppInfo.AppInfo.getDefaultInstance();
                    onChanged();
                } else {
                    appInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000200);
                return this;
            }

            /**
             * <pre>
             * 应用详情
             * </pre>
             * <p>
             * <code>optional .common.AppInfo appInfo = 10;</code>
             */
            public PbAppInfo.AppInfo.Builder getAppInfoBuilder() {
                // Marks appInfo present even if the caller never edits the returned builder, and
                // puts this field in field-builder mode from then on.
                bitField0_ |= 0x00000200;
                onChanged();
                return getAppInfoFieldBuilder().getBuilder();
            }

            /**
             * <pre>
             * 应用详情
             * </pre>
             * <p>
             * <code>optional .common.AppInfo appInfo = 10;</code>
             */
            public PbAppInfo.AppInfoOrBuilder getAppInfoOrBuilder() {
                // Returns the field builder's view when one exists, so readers see edits that have
                // not been built yet.
                if (appInfoBuilder_ != null) {
                    return appInfoBuilder_.getMessageOrBuilder();
                } else {
                    return appInfo_;
                }
            }

            /**
             * <pre>
             * 应用详情
             * </pre>
             * <p>
             * <code>optional .common.AppInfo appInfo = 10;</code>
             */
            private SingleFieldBuilder<
                PbAppInfo.AppInfo, PbAppInfo.AppInfo.Builder, PbAppInfo.AppInfoOrBuilder>
            getAppInfoFieldBuilder() {
                // Creates the field builder from the current value, with this builder as parent
                // and the current clean state.
                if (appInfoBuilder_ == null) {
                    appInfoBuilder_ = new SingleFieldBuilder<
                        PbAppInfo.AppInfo, PbAppInfo.AppInfo.Builder, PbAppInfo.AppInfoOrBuilder>(
                        appInfo_,
                        getParentForChildren(),
                        isClean());
                    // Hands ownership to the field builder; every accessor checks appInfoBuilder_
                    // first, so appInfo_ is not read while the field builder exists.
                    appInfo_ = null;
                }
                return appInfoBuilder_;
            }

            private int showButton_;

            /**
             * <pre>
             * 投放按钮
             * </pre>
             * <p>
             * <code>optional int32 showButton = 11;</code>
             */
            public boolean hasShowButton() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            /**
             * <pre>
             * 投放按钮
             * </pre>
             * <p>
             * <code>optional int32 showButton = 11;</code>
             */
            public int getShowButton() {
                return showButton_;
            }

            /**
             * <pre>
             * 投放按钮
             * </pre>
             * <p>
             * <code>optional int32 showButton = 11;</code>
             */
            public Builder setShowButton(int value) {
                // Stores the value and marks field 11 present with bit 0x400.
                bitField0_ |= 0x00000400;
                showButton_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 投放按钮
             * </pre>
             * <p>
             * <code>optional int32 showButton = 11;</code>
             */
            public Builder clearShowButton() {
                bitField0_ = (bitField0_ & ~0x00000400);
                showButton_ = 0;
                onChanged();
                return this;
            }

            private Object buttonTextColor_ = "";

            /**
             * <pre>
             * 投放按钮文字色
             * </pre>
             * <p>
             * <code>optional string buttonTextColor = 12;</code>
             */
            public boolean hasButtonTextColor() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }

            /**
             * <pre>
             * 投放按钮文字色
             * </pre>
             * <p>
             * <code>optional string buttonTextColor = 12;</code>
             */
            public String getButtonTextColor() {
                // Decodes and stores text unconditionally for field 12.
                Object ref = buttonTextColor_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                        .toStringUtf8();
                    buttonTextColor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 投放按钮文字色
             * </pre>
             * <p>
             * <code>optional string buttonTextColor = 12;</code>
             */
            public ByteString
            getButtonTextColorBytes() {
                Object ref = buttonTextColor_;
                if (ref instanceof String) {
                    ByteString b =
                        ByteString.copyFromUtf8(
                            (String) ref);
                    buttonTextColor_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 投放按钮文字色
             * </pre>
             * <p>
             * <code>optional string buttonTextColor = 12;</code>
             */
            public Builder setButtonTextColor(
                String value) {
                // Rejects null and marks field 12 present with bit 0x800.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000800;
                buttonTextColor_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 投放按钮文字色
             * </pre>
             * <p>
             * <code>optional string buttonTextColor = 12;</code>
             */
            public Builder clearButtonTextColor() {
                bitField0_ = (bitField0_ & ~0x00000800);
                buttonTextColor_ = getDefaultInstance().getButtonTextColor();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 投放按钮文字色
             * </pre>
             * <p>
             * <code>optional string buttonTextColor = 12;</code>
             */
            public Builder setButtonTextColorBytes(
                ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000800;
                buttonTextColor_ = value;
                onChanged();
                return this;
            }

            private Object buttonBgColor_ = "";

            /**
             * <pre>
             * 投放按钮底色
             * </pre>
             * <p>
             * <code>optional string buttonBgColor = 13;</code>
             */
            public boolean hasButtonBgColor() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }

            /**
             * <pre>
             * 投放按钮底色
             * </pre>
             * <p>
             * <code>optional string buttonBgColor = 13;</code>
             */
            public String getButtonBgColor() {
                // Decodes and stores text unconditionally for field 13.
                Object ref = buttonBgColor_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                        .toStringUtf8();
                    buttonBgColor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 投放按钮底色
             * </pre>
             * <p>
             * <code>optional string buttonBgColor = 13;</code>
             */
            public ByteString
            getButtonBgColorBytes() {
                Object ref = buttonBgColor_;
                if (ref instanceof String) {
                    ByteString b =
                        ByteString.copyFromUtf8(
                            (String) ref);
                    buttonBgColor_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 投放按钮底色
             * </pre>
             * <p>
             * <code>optional string buttonBgColor = 13;</code>
             */
            public Builder setButtonBgColor(
                String value) {
                // Rejects null and marks field 13 present with bit 0x1000.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00001000;
                buttonBgColor_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 投放按钮底色
             * </pre>
             * <p>
             * <code>optional string buttonBgColor = 13;</code>
             */
            public Builder clearButtonBgColor() {
                bitField0_ = (bitField0_ & ~0x00001000);
                buttonBgColor_ = getDefaultInstance().getButtonBgColor();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 投放按钮底色
             * </pre>
             * <p>
             * <code>optional string buttonBgColor = 13;</code>
             */
            public Builder setButtonBgColorBytes(
                ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00001000;
                buttonBgColor_ = value;
                onChanged();
                return this;
            }
        }

        static {
            // Static initializers run in textual order, so defaultInstance already exists here;
            // this fills its null fields with the defaults that the builder clear methods read
            // back.
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view implemented by both SowingItem and its Builder, so code that only reads
     * fields can accept either.
     */
    public interface SowingItemOrBuilder extends
        MessageOrBuilder {

        /**
         * <pre>
         * 投放id
         * </pre>
         * <p>
         * <code>optional string sowingId = 1;</code>
         */
        boolean hasSowingId();

        /**
         * <pre>
         * 投放id
         * </pre>
         * <p>
         * <code>optional string sowingId = 1;</code>
         */
        String getSowingId();

        /**
         * <pre>
         * 投放id
         * </pre>
         * <p>
         * <code>optional string sowingId = 1;</code>
         */
        ByteString
        getSowingIdBytes();

        /**
         * <pre>
         * 图片地址
         * </pre>
         * <p>
         * <code>optional string picUrl = 2;</code>
         */
        boolean hasPicUrl();

        /**
         * <pre>
         * 图片地址
         * </pre>
         * <p>
         * <code>optional string picUrl = 2;</code>
         */
        String getPicUrl();

        /**
         * <pre>
         * 图片地址
         * </pre>
         * <p>
         * <code>optional string picUrl = 2;</code>
         */
        ByteString
        getPicUrlBytes();

        /**
         * <pre>
         * 图片类型
         * </pre>
         * <p>
         * <code>optional string picType = 3;</code>
         */
        boolean hasPicType();

        /**
         * <pre>
         * 图片类型
         * </pre>
         * <p>
         * <code>optional string picType = 3;</code>
         */
        String getPicType();

        /**
         * <pre>
         * 图片类型
         * </pre>
         * <p>
         * <code>optional string picType = 3;</code>
         */
        ByteString
        getPicTypeBytes();

        /**
         * <pre>
         * 图片关联字段
         * </pre>
         * <p>
         * <code>optional string picValue = 4;</code>
         */
        boolean hasPicValue();

        /**
         * <pre>
         * 图片关联字段
         * </pre>
         * <p>
         * <code>optional string picValue = 4;</code>
         */
        String getPicValue();

        /**
         * <pre>
         * 图片关联字段
         * </pre>
         * <p>
         * <code>optional string picValue = 4;</code>
         */
        ByteString
        getPicValueBytes();

        /**
         * <code>optional int32 picOrder = 5;</code>
         */
        boolean hasPicOrder();

        /**
         * <code>optional int32 picOrder = 5;</code>
         */
        int getPicOrder();

        /**
         * <pre>
         * 投放状态
         * </pre>
         * <p>
         * <code>optional string status = 6;</code>
         */
        boolean hasStatus();

        /**
         * <pre>
         * 投放状态
         * </pre>
         * <p>
         * <code>optional string status = 6;</code>
         */
        String getStatus();

        /**
         * <pre>
         * 投放状态
         * </pre>
         * <p>
         * <code>optional string status = 6;</code>
         */
        ByteString
        getStatusBytes();

        /**
         * <pre>
         * 开始时间
         * </pre>
         * <p>
         * <code>optional int64 startTime = 7;</code>
         */
        boolean hasStartTime();

        /**
         * <pre>
         * 开始时间
         * </pre>
         * <p>
         * <code>optional int64 startTime = 7;</code>
         */
        long getStartTime();

        /**
         * <pre>
         * 结束时间
         * </pre>
         * <p>
         * <code>optional int64 endTime = 8;</code>
         */
        boolean hasEndTime();

        /**
         * <pre>
         * 结束时间
         * </pre>
         * <p>
         * <code>optional int64 endTime = 8;</code>
         */
        long getEndTime();

        /**
         * <pre>
         * 投放文案
         * </pre>
         * <p>
         * <code>optional string sowingName = 9;</code>
         */
        boolean hasSowingName();

        /**
         * <pre>
         * 投放文案
         * </pre>
         * <p>
         * <code>optional string sowingName = 9;</code>
         */
        String getSowingName();

        /**
         * <pre>
         * 投放文案
         * </pre>
         * <p>
         * <code>optional string sowingName = 9;</code>
         */
        ByteString
        getSowingNameBytes();

        /**
         * <pre>
         * 应用详情
         * </pre>
         * <p>
         * <code>optional .common.AppInfo appInfo = 10;</code>
         */
        boolean hasAppInfo();

        /**
         * <pre>
         * 应用详情
         * </pre>
         * <p>
         * <code>optional .common.AppInfo appInfo = 10;</code>
         */
        PbAppInfo.AppInfo getAppInfo();

        /**
         * <pre>
         * 应用详情
         * </pre>
         * <p>
         * <code>optional .common.AppInfo appInfo = 10;</code>
         */
        PbAppInfo.AppInfoOrBuilder getAppInfoOrBuilder();

        /**
         * <pre>
         * 投放按钮
         * </pre>
         * <p>
         * <code>optional int32 showButton = 11;</code>
         */
        boolean hasShowButton();

        /**
         * <pre>
         * 投放按钮
         * </pre>
         * <p>
         * <code>optional int32 showButton = 11;</code>
         */
        int getShowButton();

        /**
         * <pre>
         * 投放按钮文字色
         * </pre>
         * <p>
         * <code>optional string buttonTextColor = 12;</code>
         */
        boolean hasButtonTextColor();

        /**
         * <pre>
         * 投放按钮文字色
         * </pre>
         * <p>
         * <code>optional string buttonTextColor = 12;</code>
         */
        String getButtonTextColor();

        /**
         * <pre>
         * 投放按钮文字色
         * </pre>
         * <p>
         * <code>optional string buttonTextColor = 12;</code>
         */
        ByteString
        getButtonTextColorBytes();

        /**
         * <pre>
         * 投放按钮底色
         * </pre>
         * <p>
         * <code>optional string buttonBgColor = 13;</code>
         */
        boolean hasButtonBgColor();

        /**
         * <pre>
         * 投放按钮底色
         * </pre>
         * <p>
         * <code>optional string buttonBgColor = 13;</code>
         */
        String getButtonBgColor();

        /**
         * <pre>
         * 投放按钮底色
         * </pre>
         * <p>
         * <code>optional string buttonBgColor = 13;</code>
         */
        ByteString
        getButtonBgColorBytes();
    }

    /**
     * Protobuf type {@code common.SowingInfo}
     */
    public static final class SowingInfo extends GeneratedMessage implements
        SowingInfoOrBuilder {

        // Use SowingInfo.newBuilder() to construct.
        private SowingInfo(GeneratedMessage.Builder<?> builder) {
            // Used by Builder.buildPartial, which assigns the item list, bannerId, strategyId and
            // presence mask afterwards; unknown fields come from the builder.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Creates the default instance with no fields assigned; the static initializer at the end
         * of this class fills them.
         */
        private SowingInfo(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared empty SowingInfo; Builder.mergeFrom skips it by identity.
         */
        private static final SowingInfo defaultInstance = new SowingInfo(true);

        public static SowingInfo getDefaultInstance() {
            return defaultInstance;
        }

        public SowingInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Tags not decoded by the parsing constructor, written back after the known fields.
         */
        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one SowingInfo. Each tag-10 record becomes one more SowingItem in wire order,
         * while bannerId and strategyId keep the last value seen.
         */
        private SowingInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry
        ) throws InvalidProtocolBufferException {
            initFields();
            // Local flag whose bit 0x1 means this constructor has replaced the shared empty list
            // with its own ArrayList; it decides both when to allocate and whether to wrap the
            // list in the finally block.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // Allocates on the first element only, so a message with no items
                            // keeps the shared empty list from initFields.
                            if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                                sowingItemList_ = new ArrayList<SowingItem>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Each element is parsed by SowingItem.PARSER from its own
                            // length-delimited record; three tag-10 records give a list of three
                            // items in the order received.
                            sowingItemList_.add(input.readMessage(SowingItem.PARSER, extensionRegistry));
                            break;
                        }
                        case 18: {
                            // 18 is field 2 (2 << 3 | 2), kept as raw bytes; 24 below is field 3
                            // (3 << 3 | 0) read as a varint.
                            bitField0_ |= 0x00000001;
                            bannerId_ = input.readBytes();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000002;
                            strategyId_ = input.readInt64();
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
                // Wraps the list as unmodifiable even when parsing failed, so the unfinished
                // message attached to the exception cannot be changed through its getters.
                if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                    sowingItemList_ = Collections.unmodifiableList(sowingItemList_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PbSowingInfo.internal_static_common_SowingInfo_descriptor;
        }

        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return PbSowingInfo.internal_static_common_SowingInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    PbSowingInfo.SowingInfo.class, PbSowingInfo.SowingInfo.Builder.class);
        }

        /**
         * Parser shared by every static parse method and Builder.mergeFrom; like SowingItem.PARSER
         * it is public, static and not final.
         */
        public static Parser<SowingInfo> PARSER =
            new AbstractParser<SowingInfo>() {
                public SowingInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                    return new SowingInfo(input, extensionRegistry);
                }
            };

        @Override
        public Parser<SowingInfo> getParserForType() {
            return PARSER;
        }

        /**
         * Message presence mask: 0x1 for bannerId, 0x2 for strategyId. The item list has no bit;
         * its presence is its size.
         */
        private int bitField0_;
        public static final int SOWINGITEMLIST_FIELD_NUMBER = 1;
        /**
         * An unmodifiable or empty list on every message, never null.
         */
        private List<SowingItem> sowingItemList_;

        /**
         * <code>repeated .common.SowingItem sowingItemList = 1;</code>
         */
        public List<SowingItem> getSowingItemListList() {
            // Returns the stored list itself; its contents cannot be modified through this
            // reference.
            return sowingItemList_;
        }

        /**
         * <code>repeated .common.SowingItem sowingItemList = 1;</code>
         */
        public List<? extends SowingItemOrBuilder>
        getSowingItemListOrBuilderList() {
            return sowingItemList_;
        }

        /**
         * <code>repeated .common.SowingItem sowingItemList = 1;</code>
         */
        public int getSowingItemListCount() {
            // Returns 0 for a message with no items.
            return sowingItemList_.size();
        }

        /**
         * <code>repeated .common.SowingItem sowingItemList = 1;</code>
         */
        public SowingItem getSowingItemList(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to count minus one.
            return sowingItemList_.get(index);
        }

        /**
         * <code>repeated .common.SowingItem sowingItemList = 1;</code>
         */
        public SowingItemOrBuilder getSowingItemListOrBuilder(
            int index) {
            return sowingItemList_.get(index);
        }

        public static final int BANNERID_FIELD_NUMBER = 2;
        /**
         * String or ByteString, converted and cached like SowingItem's string fields.
         */
        private Object bannerId_;

        /**
         * <pre>
         * 投放id
         * </pre>
         * <p>
         * <code>optional string bannerId = 2;</code>
         */
        public boolean hasBannerId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <pre>
         * 投放id
         * </pre>
         * <p>
         * <code>optional string bannerId = 2;</code>
         */
        public String getBannerId() {
            // Decodes lazily and stores the text only when the bytes are valid UTF-8.
            Object ref = bannerId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    bannerId_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 投放id
         * </pre>
         * <p>
         * <code>optional string bannerId = 2;</code>
         */
        public ByteString
        getBannerIdBytes() {
            // Encoded form used by writeTo and getSerializedSize for field 2.
            Object ref = bannerId_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                bannerId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int STRATEGYID_FIELD_NUMBER = 3;
        /**
         * Defaults to 0L; hasStrategyId tells an explicit 0 from absence.
         */
        private long strategyId_;

        /**
         * <pre>
         * 策略id
         * </pre>
         * <p>
         * <code>optional int64 strategyId = 3;</code>
         */
        public boolean hasStrategyId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <pre>
         * 策略id
         * </pre>
         * <p>
         * <code>optional int64 strategyId = 3;</code>
         */
        public long getStrategyId() {
            return strategyId_;
        }

        /**
         * Defaults for parsing and for the default instance: the shared empty list, an empty
         * String and 0L.
         */
        private void initFields() {
            sowingItemList_ = Collections.emptyList();
            bannerId_ = "";
            strategyId_ = 0L;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // No required fields here either, so the first call stores 1 and every call returns
            // true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) { return true; }
            if (isInitialized == 0) { return false; }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
            // Fills the size caches of this message and every item before writing, since each
            // item's length prefix comes from its getSerializedSize.
            getSerializedSize();
            // Items go out one record per element with field number 1, in list order, ahead of
            // bannerId and strategyId.
            for (int i = 0; i < sowingItemList_.size(); i++) {
                output.writeMessage(1, sowingItemList_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(2, getBannerIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(3, strategyId_);
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) { return size; }

            size = 0;
            // Each item costs its tag, its length varint and its own size: an item of 5 bytes adds
            // 1 + 1 + 5 = 7, and a strategyId of 1 adds 1 + 1 = 2, so a message with only those
            // totals 9 bytes.
            for (int i = 0; i < sowingItemList_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(1, sowingItemList_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeBytesSize(2, getBannerIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeInt64Size(3, strategyId_);
            }
            // Adds the unknown fields, matching what writeTo emits last.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Forwards Java serialization's substitution to GeneratedMessage.
         */
        @Override
        public Object writeReplace()
            throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Static parse methods delegating to PARSER, with the same input variants as SowingItem's.
         */
        public static SowingInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SowingInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SowingInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SowingInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SowingInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static SowingInfo parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and that many bytes; AbstractParser returns null when the
         * stream is already at its end.
         */
        public static SowingInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static SowingInfo parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static SowingInfo parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static SowingInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts a builder with the shared empty list, an empty bannerId and 0L, and a zero mask.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype by merging it into a fresh builder; the prototype's list is adopted
         * without copying because the new builder's list is empty.
         */
        public static Builder newBuilder(SowingInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType(
            BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code common.SowingInfo}
         */
        public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            SowingInfoOrBuilder {
            /**
             * Mutable counterpart of SowingInfo. Its mask uses 0x1 to mean the builder owns a
             * private ArrayList of items, 0x2 for bannerId and 0x4 for strategyId, which
             * buildPartial shifts to the message's layout.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PbSowingInfo.internal_static_common_SowingInfo_descriptor;
            }

            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return PbSowingInfo.internal_static_common_SowingInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                        PbSowingInfo.SowingInfo.class,
                        PbSowingInfo.SowingInfo.Builder.class);
            }

            // Construct using PbSowingInfo.SowingInfo.newBuilder()
            private Builder() {
                // Used by create(); may put the item list into field-builder mode right away.
                maybeForceBuilderInitialization();
            }

            private Builder(
                BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // With alwaysUseFieldBuilders on, switches the item list to RepeatedFieldBuilder
                // mode at construction.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getSowingItemListFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets the list, bannerId and strategyId. In list-builder mode the
             * RepeatedFieldBuilder is emptied in place rather than dropped.
             */
            public Builder clear() {
                super.clear();
                if (sowingItemListBuilder_ == null) {
                    sowingItemList_ = Collections.emptyList();
                    // Back to the shared empty list, so bit 0x1 is cleared: the next in-place edit
                    // copies into a new ArrayList first.
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    sowingItemListBuilder_.clear();
                }
                bannerId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                strategyId_ = 0L;
                // Bit 0x4 is strategyId's presence in the builder layout, not the message's.
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Copies via a partial build and a merge into a new builder; the clone then shares the
             * built list, and each side copies it before its own edits.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return PbSowingInfo.internal_static_common_SowingInfo_descriptor;
            }

            public SowingInfo getDefaultInstanceForType() {
                return PbSowingInfo.SowingInfo.getDefaultInstance();
            }

            /**
             * build never throws for this type because SowingInfo.isInitialized always returns
             * true.
             */
            public SowingInfo build() {
                SowingInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Moves values into a new message, remapping presence bits: builder 0x2 (bannerId)
             * becomes message 0x1 and builder 0x4 (strategyId) becomes message 0x2. A builder mask
             * of 0x7 therefore yields a message mask of 0x3.
             */
            public SowingInfo buildPartial() {
                PbSowingInfo.SowingInfo result = new PbSowingInfo.SowingInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (sowingItemListBuilder_ == null) {
                    // If the builder owns a mutable ArrayList it is wrapped and the ownership bit
                    // cleared; message and builder then share the wrapped list, and the next
                    // builder edit copies it first, so the built message never changes.
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        sowingItemList_ = Collections.unmodifiableList(sowingItemList_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.sowingItemList_ = sowingItemList_;
                } else {
                    // In list-builder mode the RepeatedFieldBuilder assembles the message's list,
                    // building any item builders handed out.
                    result.sowingItemList_ = sowingItemListBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.bannerId_ = bannerId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.strategyId_ = strategyId_;
                result.bitField0_ = to_bitField0_;
                // Lets the base class reset its change tracking toward a parent builder.
                onBuilt();
                return result;
            }

            /**
             * Merges a SowingInfo through the typed overload; any other message type goes to the
             * reflection-based merge in the base class.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof PbSowingInfo.SowingInfo) {
                    return mergeFrom((PbSowingInfo.SowingInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's items after this builder's, takes other's bannerId and strategyId
             * when present, and merges its unknown fields.
             */
            public Builder mergeFrom(PbSowingInfo.SowingInfo other) {
                if (other == PbSowingInfo.SowingInfo.getDefaultInstance()) {
                    return this;
                }
                if (sowingItemListBuilder_ == null) {
                    if (!other.sowingItemList_.isEmpty()) {
                        // If this builder has no items, it adopts other's immutable list without
                        // copying and clears the ownership bit. Example: an empty builder merging
                        // an other with 2 items shares that list; a following addSowingItemList
                        // copies the 2 items and appends, giving 3.
                        if (sowingItemList_.isEmpty()) {
                            sowingItemList_ = other.sowingItemList_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            // Otherwise makes sure the builder owns a mutable copy, then appends
                            // all of other's items in their order.
                            ensureSowingItemListIsMutable();
                            sowingItemList_.addAll(other.sowingItemList_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.sowingItemList_.isEmpty()) {
                        // An empty list builder is discarded so other's list can be adopted
                        // directly; a list builder is recreated at once only when
                        // alwaysUseFieldBuilders is set.
                        if (sowingItemListBuilder_.isEmpty()) {
                            sowingItemListBuilder_.dispose();
                            sowingItemListBuilder_ = null;
                            sowingItemList_ = other.sowingItemList_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            sowingItemListBuilder_ =
                                GeneratedMessage.alwaysUseFieldBuilders ?
                                    getSowingItemListFieldBuilder() : null;
                        } else {
                            // A non-empty list builder appends other's items itself.
                            sowingItemListBuilder_.addAllMessages(other.sowingItemList_);
                        }
                    }
                }
                if (other.hasBannerId()) {
                    // Copies the stored form, String or ByteString, and sets builder bit 0x2.
                    bitField0_ |= 0x00000002;
                    bannerId_ = other.bannerId_;
                    onChanged();
                }
                // Goes through setStrategyId, which sets builder bit 0x4.
                if (other.hasStrategyId()) {
                    setStrategyId(other.getStrategyId());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Always true: SowingInfo declares no required fields.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses and merges like SowingItem.Builder.mergeFrom: on a parse error the partly
             * read message is still merged before the exception propagates.
             */
            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
                PbSowingInfo.SowingInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PbSowingInfo.SowingInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder mask: 0x1 list ownership, 0x2 bannerId, 0x4 strategyId.
             */
            private int bitField0_;

            /**
             * Starts as the shared immutable empty list; bit 0x1 stays clear until
             * ensureSowingItemListIsMutable replaces it with an owned ArrayList.
             */
            private List<SowingItem> sowingItemList_ =
                Collections.emptyList();

            /**
             * Copy-on-write guard called before each in-place list edit: it copies the current
             * list once and sets bit 0x1, so lists shared with built messages or adopted from
             * other messages are never modified.
             */
            private void ensureSowingItemListIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    sowingItemList_ = new ArrayList<SowingItem>(sowingItemList_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Created lazily by getSowingItemListFieldBuilder; while non-null it owns the items
             * and sowingItemList_ is null.
             */
            private RepeatedFieldBuilder<
                SowingItem, SowingItem.Builder, SowingItemOrBuilder> sowingItemListBuilder_;

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public List<SowingItem> getSowingItemListList() {
                // Wraps the list as unmodifiable so callers cannot edit it without going through
                // ensureSowingItemListIsMutable.
                if (sowingItemListBuilder_ == null) {
                    return Collections.unmodifiableList(sowingItemList_);
                } else {
                    return sowingItemListBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public int getSowingItemListCount() {
                if (sowingItemListBuilder_ == null) {
                    return sowingItemList_.size();
                } else {
                    return sowingItemListBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public SowingItem getSowingItemList(int index) {
                if (sowingItemListBuilder_ == null) {
                    return sowingItemList_.get(index);
                } else {
                    return sowingItemListBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public Builder setSowingItemList(
                int index, SowingItem value) {
                // Replaces the item at index; an index outside the list throws
                // IndexOutOfBoundsException from List.set.
                if (sowingItemListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSowingItemListIsMutable();
                    sowingItemList_.set(index, value);
                    onChanged();
                } else {
                    sowingItemListBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public Builder setSowingItemList(
                int index, SowingItem.Builder builderForValue) {
                // Builds the passed builder now, so later edits to it do not reach this list.
                if (sowingItemListBuilder_ == null) {
                    ensureSowingItemListIsMutable();
                    sowingItemList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    sowingItemListBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public Builder addSowingItemList(SowingItem value) {
                // Appends one item after copying the list into an owned ArrayList if needed; null
                // is rejected.
                if (sowingItemListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSowingItemListIsMutable();
                    sowingItemList_.add(value);
                    onChanged();
                } else {
                    sowingItemListBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public Builder addSowingItemList(
                int index, SowingItem value) {
                // Inserts at index and shifts later items right; an index equal to the count
                // appends.
                if (sowingItemListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSowingItemListIsMutable();
                    sowingItemList_.add(index, value);
                    onChanged();
                } else {
                    sowingItemListBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public Builder addSowingItemList(
                SowingItem.Builder builderForValue) {
                // Builds the passed builder and appends the resulting item.
                if (sowingItemListBuilder_ == null) {
                    ensureSowingItemListIsMutable();
                    sowingItemList_.add(builderForValue.build());
                    onChanged();
                } else {
                    sowingItemListBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public Builder addSowingItemList(
                int index, SowingItem.Builder builderForValue) {
                if (sowingItemListBuilder_ == null) {
                    ensureSowingItemListIsMutable();
                    sowingItemList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    sowingItemListBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public Builder addAllSowingItemList(
                Iterable<? extends SowingItem> values) {
                // Appends every value in iteration order after making sure the list is owned.
                if (sowingItemListBuilder_ == null) {
                    ensureSowingItemListIsMutable();
                    AbstractMessageLite.Builder.addAll(
                        values, sowingItemList_);
                    onChanged();
                } else {
                    sowingItemListBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public Builder clearSowingItemList() {
                // Returns to the shared empty list and clears the ownership bit; in list-builder
                // mode the field builder is emptied instead.
                if (sowingItemListBuilder_ == null) {
                    sowingItemList_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    sowingItemListBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public Builder removeSowingItemList(int index) {
                // Removes the item at index and shifts later items left.
                if (sowingItemListBuilder_ == null) {
                    ensureSowingItemListIsMutable();
                    sowingItemList_.remove(index);
                    onChanged();
                } else {
                    sowingItemListBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public SowingItem.Builder getSowingItemListBuilder(
                int index) {
                // Forces list-builder mode, after which the items live only in the
                // RepeatedFieldBuilder; the returned builder edits that item in place.
                return getSowingItemListFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public SowingItemOrBuilder getSowingItemListOrBuilder(
                int index) {
                // Returns the plain item, or in list-builder mode whichever of item or item
                // builder the field builder holds.
                if (sowingItemListBuilder_ == null) {
                    return sowingItemList_.get(index);
                } else {
                    return sowingItemListBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public List<? extends SowingItemOrBuilder>
            getSowingItemListOrBuilderList() {
                // In list-builder mode the view reflects item builders that have not been built
                // yet.
                if (sowingItemListBuilder_ != null) {
                    return sowingItemListBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(sowingItemList_);
                }
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public SowingItem.Builder addSowingItemListBuilder() {
                // Appends an empty item and returns its builder, switching the list to
                // field-builder mode.
                return getSowingItemListFieldBuilder().addBuilder(
                    SowingItem.getDefaultInstance());
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public SowingItem.Builder addSowingItemListBuilder(
                int index) {
                // Inserts an empty item at index and returns its builder.
                return getSowingItemListFieldBuilder().addBuilder(
                    index, SowingItem.getDefaultInstance());
            }

            /**
             * <code>repeated .common.SowingItem sowingItemList = 1;</code>
             */
            public List<SowingItem.Builder>
            getSowingItemListBuilderList() {
                // Forces list-builder mode and returns builders for every item.
                return getSowingItemListFieldBuilder().getBuilderList();
            }

            /**
             * Creates the RepeatedFieldBuilder from the current list, telling it through bit 0x1
             * whether it may modify that list directly or must copy it first, then sets
             * sowingItemList_ to null so only the field builder holds the items.
             */
            private RepeatedFieldBuilder<
                SowingItem, SowingItem.Builder, SowingItemOrBuilder>
            getSowingItemListFieldBuilder() {
                if (sowingItemListBuilder_ == null) {
                    sowingItemListBuilder_ = new RepeatedFieldBuilder<
                        SowingItem, SowingItem.Builder, SowingItemOrBuilder>(
                        sowingItemList_,
                        ((bitField0_ & 0x00000001) == 0x00000001),
                        getParentForChildren(),
                        isClean());
                    sowingItemList_ = null;
                }
                return sowingItemListBuilder_;
            }

            /**
             * String or ByteString, starting as an empty String.
             */
            private Object bannerId_ = "";

            /**
             * <pre>
             * 投放id
             * </pre>
             * <p>
             * <code>optional string bannerId = 2;</code>
             */
            public boolean hasBannerId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <pre>
             * 投放id
             * </pre>
             * <p>
             * <code>optional string bannerId = 2;</code>
             */
            public String getBannerId() {
                // Decodes and stores text without a UTF-8 validity check, unlike the message's
                // getBannerId.
                Object ref = bannerId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref)
                        .toStringUtf8();
                    bannerId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 投放id
             * </pre>
             * <p>
             * <code>optional string bannerId = 2;</code>
             */
            public ByteString
            getBannerIdBytes() {
                // Encodes a stored String and keeps the bytes; alternating with getBannerId
                // converts each time.
                Object ref = bannerId_;
                if (ref instanceof String) {
                    ByteString b =
                        ByteString.copyFromUtf8(
                            (String) ref);
                    bannerId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 投放id
             * </pre>
             * <p>
             * <code>optional string bannerId = 2;</code>
             */
            public Builder setBannerId(
                String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Sets builder bit 0x2, which buildPartial maps to message bit 0x1.
                bitField0_ |= 0x00000002;
                bannerId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 投放id
             * </pre>
             * <p>
             * <code>optional string bannerId = 2;</code>
             */
            public Builder clearBannerId() {
                // Clears builder bit 0x2 and restores the empty string from the default instance.
                bitField0_ = (bitField0_ & ~0x00000002);
                bannerId_ = getDefaultInstance().getBannerId();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 投放id
             * </pre>
             * <p>
             * <code>optional string bannerId = 2;</code>
             */
            public Builder setBannerIdBytes(
                ByteString value) {
                // Stores raw bytes for bannerId without UTF-8 validation.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                bannerId_ = value;
                onChanged();
                return this;
            }

            private long strategyId_;

            /**
             * <pre>
             * 策略id
             * </pre>
             * <p>
             * <code>optional int64 strategyId = 3;</code>
             */
            public boolean hasStrategyId() {
                // Builder bit 0x4, mapped to message bit 0x2 by buildPartial.
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <pre>
             * 策略id
             * </pre>
             * <p>
             * <code>optional int64 strategyId = 3;</code>
             */
            public long getStrategyId() {
                return strategyId_;
            }

            /**
             * <pre>
             * 策略id
             * </pre>
             * <p>
             * <code>optional int64 strategyId = 3;</code>
             */
            public Builder setStrategyId(long value) {
                // Stores the value and sets builder bit 0x4; an explicit 0 is still written.
                bitField0_ |= 0x00000004;
                strategyId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 策略id
             * </pre>
             * <p>
             * <code>optional int64 strategyId = 3;</code>
             */
            public Builder clearStrategyId() {
                // Clears builder bit 0x4 and resets the value to 0L.
                bitField0_ = (bitField0_ & ~0x00000004);
                strategyId_ = 0L;
                onChanged();
                return this;
            }
        }

        static {
            // Runs after defaultInstance is created above and fills its fields with the shared
            // empty list, an empty bannerId and 0L.
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only view implemented by both SowingInfo and its Builder, so code that only reads can
     * accept either.
     */
    public interface SowingInfoOrBuilder extends
        MessageOrBuilder {

        /**
         * <code>repeated .common.SowingItem sowingItemList = 1;</code>
         */
        List<SowingItem> getSowingItemListList();

        /**
         * <code>repeated .common.SowingItem sowingItemList = 1;</code>
         */
        SowingItem getSowingItemList(int index);

        /**
         * <code>repeated .common.SowingItem sowingItemList = 1;</code>
         */
        int getSowingItemListCount();

        /**
         * <code>repeated .common.SowingItem sowingItemList = 1;</code>
         */
        List<? extends SowingItemOrBuilder>
        getSowingItemListOrBuilderList();

        /**
         * <code>repeated .common.SowingItem sowingItemList = 1;</code>
         */
        SowingItemOrBuilder getSowingItemListOrBuilder(
            int index);

        /**
         * <pre>
         * 投放id
         * </pre>
         * <p>
         * <code>optional string bannerId = 2;</code>
         */
        boolean hasBannerId();

        /**
         * <pre>
         * 投放id
         * </pre>
         * <p>
         * <code>optional string bannerId = 2;</code>
         */
        String getBannerId();

        /**
         * <pre>
         * 投放id
         * </pre>
         * <p>
         * <code>optional string bannerId = 2;</code>
         */
        ByteString
        getBannerIdBytes();

        /**
         * <pre>
         * 策略id
         * </pre>
         * <p>
         * <code>optional int64 strategyId = 3;</code>
         */
        boolean hasStrategyId();

        /**
         * <pre>
         * 策略id
         * </pre>
         * <p>
         * <code>optional int64 strategyId = 3;</code>
         */
        long getStrategyId();
    }

    /**
     * Descriptors and reflection tables for both message types, assigned once by the assigner in
     * the static block below and read by the nested getDescriptor and
     * internalGetFieldAccessorTable methods.
     */
    private static Descriptors.Descriptor internal_static_common_SowingInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_common_SowingInfo_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_common_SowingItem_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_common_SowingItem_fieldAccessorTable;

    /**
     * Returns the file descriptor set by the assigner during the static initializer.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
        descriptor;

    static {
        // Serialized file descriptor split across concatenated literals;
        // internalBuildGeneratedFileFrom parses it below, and the assigner then reads message
        // types from it by index.
        String[] descriptorData = {
            "\n!proto/common/pb_sowing_info.proto\022\006com"
                + "mon\032\036proto/common/pb_app_info.proto\"^\n\nSow"
                + "ingInfo\022*\n\016sowingItemList\030\001 \003(\0132\022.common"
                + ".SowingItem\022\020\n\010bannerId\030\002 \001(\t\022\022\n\nstrategy"
                + "Id\030\003 \001(\003\"\221\002\n\nSowingItem\022\020\n\010sowingId\030\001 \001("
                + "\t\022\016\n\006picUrl\030\002 \001(\t\022\017\n\007picType\030\003 \001(\t\022\020\n\010pic"
                + "Value\030\004 \001(\t\022\020\n\010picOrder\030\005 \001(\005\022\016\n\006status\030\006"
                + " \001(\t\022\021\n\tstartTime\030\007 \001(\003\022\017\n\007endTime\030\010 \001(\003\022"
                + "\022\n\nsowingName\030\t \001(\t\022 \n\007appInfo\030\n \001(\0132\017.co"
                + "mmon.AppInfo\022\022\n\nshowButton\030\013 \001(\005\022\027\n\017butt"
                + "onTextColor\030\014 \001(\t\022\025\n\rbuttonBgColor\030\r \001(\t"
                + "B\034\n\032com.heytap.video.pb.common"
        };
        // Callback run once the descriptor is built; it stores the root and derives the per-type
        // descriptors and accessor tables.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                    // Stores the root first, because the lines below reach message types through
                    // getDescriptor.
                    descriptor = root;
                    // Message types are taken by position: index 0 is used as SowingInfo and index
                    // 1 as SowingItem.
                    internal_static_common_SowingInfo_descriptor =
                        getDescriptor().getMessageTypes().get(0);
                    // The names list the fields in descriptor order; reflection derives accessor
                    // names from each, so "BannerId" binds to getBannerId, hasBannerId and
                    // setBannerId.
                    internal_static_common_SowingInfo_fieldAccessorTable = new
                        GeneratedMessage.FieldAccessorTable(
                        internal_static_common_SowingInfo_descriptor,
                        new String[]{"SowingItemList", "BannerId", "StrategyId",});
                    internal_static_common_SowingItem_descriptor =
                        getDescriptor().getMessageTypes().get(1);
                    // Thirteen names for SowingItem's thirteen fields, in the same order as its
                    // field numbers.
                    internal_static_common_SowingItem_fieldAccessorTable = new
                        GeneratedMessage.FieldAccessorTable(
                        internal_static_common_SowingItem_descriptor,
                        new String[]{"SowingId", "PicUrl", "PicType", "PicValue", "PicOrder",
                            "Status", "StartTime", "EndTime", "SowingName", "AppInfo",
                            "ShowButton", "ButtonTextColor", "ButtonBgColor",});
                    // Returns null, so no extension registry is handed back to the descriptor
                    // builder.
                    return null;
                }
            };
        // Parses the serialized data, links it against PbAppInfo's descriptor, which SowingItem's
        // appInfo field refers to, and then calls the assigner above.
        Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                    PbAppInfo.getDescriptor(),
                }, assigner);
    }

}
