package com.heytap.video.pb.list;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class PbVideoPageList {

    private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_com_heytap_video_pb_list_VideoDrawer_fieldAccessorTable;

    public static final class VideoDrawer extends GeneratedMessage
        implements VideoDrawerOrBuilder {

        /**
         * parsePartialFrom does not check required fields. Because isInitialized always returns
         * true here, partial and full parses give the same result.
         */
        public static Parser<VideoDrawer> PARSER = new AbstractParser<VideoDrawer>() {
            public VideoDrawer parsePartialFrom(CodedInputStream input, ExtensionRegistryLite ep) throws InvalidProtocolBufferException {
                return new VideoDrawer(input, ep);
            }
        };
        /**
         * Shared immutable default returned by getDefaultInstanceForType. It is created through a
         * separate constructor, so no parsing happens at class load.
         */
        private static final VideoDrawer defaultInstance = new VideoDrawer(true);

        /**
         * Tri-state cache for isInitialized: -1 unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 marks the serialized size as not yet computed. It is filled in by getSerializedSize.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Presence bits for optional fields beyond the 32 that fit in bitField0_. Only bit
         * 0x00000001, for field 35, is used.
         */
        private int bitField1_;
        /**
         * Presence bits for fields 2 to 34 in field-number order, skipping repeated field 31. Bit
         * 0x00000001 is field 2 and bit 0x80000000 is field 34.
         */
        private int bitField0_;
        private int favoriteStatus_;
        private boolean hasMore_;
        private List<SortType> sortTypeList_;
        private int imageSwitch_;
        private int immerseSwitch_;
        private int showLine_;
        private long cacheTime_;
        /**
         * Holds a String or a ByteString, depending on which getter ran last.
         */
        private Object memberType_;
        private int contentTemplateAutoMatch_;
        private int layoutImageLinkType_;
        private int operationPositionLinkType_;
        private Object operationPositionLinkValue_;
        private Object operationPositionName_;
        private int operationPositionType_;
        private boolean isShowOperationPosition_;
        private boolean showTitle_;
        private int nextPageIndex_;
        private Object transparent_;
        private int aiSource_;
        private Object title_;
        private List<VideoDrawerItem> contents_;
        private final UnknownFieldSet unknownFields;

        /**
         * unknownFields is taken from the builder, so fields the builder did not recognize are
         * carried into the built message.
         */
        private VideoDrawer(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        @Override
        public VideoDrawer getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Field accessors are resolved lazily on first reflective use.
         * ensureFieldAccessorsInitialized binds them to this class and its Builder.
         */
        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_heytap_video_pb_list_VideoDrawer_fieldAccessorTable
                .ensureFieldAccessorsInitialized(VideoDrawer.class, VideoDrawer.Builder.class);
        }

        /**
         * Computed once and cached in a byte: -1 means not yet checked, and 1 means initialized.
         * This message has no required fields, so the result is always true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public static VideoDrawer parseFrom(ByteString data,
                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static VideoDrawer parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        /**
         * Reads a varint length prefix followed by that many bytes. This allows several messages
         * to be read back-to-back from one stream.
         */
        public static VideoDrawer parseDelimitedFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Copies every set field of prototype into a fresh builder. The prototype itself is not
         * modified.
         */
        public static Builder newBuilder(VideoDrawer prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * The reverse conversion: a cached String is encoded to UTF-8 once and replaced by the
         * ByteString, so repeated serialization does not re-encode it. This and the String getter
         * may swap the field's representation back and forth, but both forms stand for the same
         * value.
         */
        public ByteString getLayoutSubTitleBytes() {
            Object ref = layoutSubTitle_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                layoutSubTitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object layoutTitle_;

        public ByteString getLayoutTitleBytes() {
            Object ref = layoutTitle_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                layoutTitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object layoutSubTitle_;

        /**
         * Lazy decoding: the field holds either a String or the raw ByteString from the wire. The
         * decoded String is cached only when the bytes are valid UTF-8. For invalid bytes the
         * ByteString is kept and decoded again on every call, so getLayoutTitleBytes still returns
         * the original bytes unchanged.
         */
        public String getLayoutTitle() {
            Object ref = layoutTitle_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    layoutTitle_ = s;
                }
                return s;
            }
        }

        private Object memberChannelId_;

        /**
         * Same lazy String/ByteString caching as getLayoutTitle. Invalid UTF-8 is never cached as
         * a String.
         */
        public String getMemberChannelId() {
            Object ref = memberChannelId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    memberChannelId_ = s;
                }
                return s;
            }
        }

        public ByteString getMemberChannelIdBytes() {
            Object ref = memberChannelId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                memberChannelId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object operationPositionDpLink_;

        public String getMemberType() {
            Object ref = memberType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    memberType_ = s;
                }
                return s;
            }
        }

        public ByteString getMemberTypeBytes() {
            Object ref = memberType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                memberType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object programTypes_;

        public String getOperationPositionDpLink() {
            Object ref = operationPositionDpLink_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    operationPositionDpLink_ = s;
                }
                return s;
            }
        }

        public ByteString getOperationPositionDpLinkBytes() {
            Object ref = operationPositionDpLink_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                operationPositionDpLink_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getOperationPositionLinkValue() {
            Object ref = operationPositionLinkValue_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    operationPositionLinkValue_ = s;
                }
                return s;
            }
        }

        public ByteString getOperationPositionLinkValueBytes() {
            Object ref = operationPositionLinkValue_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                operationPositionLinkValue_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getOperationPositionName() {
            Object ref = operationPositionName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    operationPositionName_ = s;
                }
                return s;
            }
        }

        public ByteString getOperationPositionNameBytes() {
            Object ref = operationPositionName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                operationPositionName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object relatedDrawerType_;

        public String getProgramTypes() {
            Object ref = programTypes_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    programTypes_ = s;
                }
                return s;
            }
        }

        public ByteString getProgramTypesBytes() {
            Object ref = programTypes_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                programTypes_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private Object relatedDrawerCode_;

        public String getRelatedDrawerType() {
            Object ref = relatedDrawerType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    relatedDrawerType_ = s;
                }
                return s;
            }
        }

        public ByteString getRelatedDrawerTypeBytes() {
            Object ref = relatedDrawerType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                relatedDrawerType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getRelatedDrawerCode() {
            Object ref = relatedDrawerCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    relatedDrawerCode_ = s;
                }
                return s;
            }
        }

        public ByteString getRelatedDrawerCodeBytes() {
            Object ref = relatedDrawerCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                relatedDrawerCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same lazy decoding rule. The field keeps whichever form was last produced, so there is
         * no need to assume it holds a String.
         */
        public String getTitle() {
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    title_ = s;
                }
                return s;
            }
        }

        public ByteString getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getTransparent() {
            Object ref = transparent_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    transparent_ = s;
                }
                return s;
            }
        }

        public ByteString getTransparentBytes() {
            Object ref = transparent_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                transparent_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Returns the encoded byte length of this message and memoizes it. writeTo depends on this
         * having run first.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // -1 means the size has not been computed yet. Any real size is 0 or more, so -1 can
            // never collide with a cached value.
            if (size != -1) return size;

            size = 0;
            // Repeated field 1 is sized per element, with a tag and length prefix for each.
            // Because it has no presence bit, an empty list adds nothing.
            for (int i = 0; i < contents_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, contents_.get(i));
            }
            // Each optional scalar or string field counts only when its bit in bitField0_ is set,
            // so a field left at its default is never written. The bit-to-field-number mapping
            // here must match writeTo exactly, or the cached size will disagree with the bytes
            // actually produced.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeBytesSize(2, getCodeBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeBytesSize(3, getTitleBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                    .computeInt32Size(4, aiSource_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                    .computeBytesSize(5, getDataTypeBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                    .computeBytesSize(6, getTransparentBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                    .computeInt32Size(7, nextPageIndex_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                    .computeBoolSize(8, showTitle_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                    .computeBoolSize(9, isShowOperationPosition_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                    .computeInt32Size(10, operationPositionType_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                    .computeBytesSize(11, getOperationPositionNameBytes());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                    .computeBytesSize(12, getOperationPositionLinkValueBytes());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                    .computeInt32Size(13, operationPositionLinkType_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                    .computeBytesSize(14, getOperationPositionDpLinkBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream
                    .computeBytesSize(15, getLayoutImgUrlBytes());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream
                    .computeInt32Size(16, layoutImageLinkType_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += CodedOutputStream
                    .computeBytesSize(17, getLayoutImageLinkValueBytes());
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += CodedOutputStream
                    .computeBytesSize(18, getLayoutTitleBytes());
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += CodedOutputStream
                    .computeBytesSize(19, getLayoutSubTitleBytes());
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                size += CodedOutputStream
                    .computeBytesSize(20, getContentTemplateCodeBytes());
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                size += CodedOutputStream
                    .computeInt32Size(21, contentTemplateAutoMatch_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                size += CodedOutputStream
                    .computeBytesSize(22, getDeepLinkBytes());
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                size += CodedOutputStream
                    .computeBytesSize(23, getMemberTypeBytes());
            }
            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                size += CodedOutputStream
                    .computeBytesSize(24, getMemberChannelIdBytes());
            }
            if (((bitField0_ & 0x00800000) == 0x00800000)) {
                size += CodedOutputStream
                    .computeBytesSize(25, getHitStrategyIdBytes());
            }
            if (((bitField0_ & 0x01000000) == 0x01000000)) {
                size += CodedOutputStream
                    .computeInt64Size(26, cacheTime_);
            }
            if (((bitField0_ & 0x02000000) == 0x02000000)) {
                size += CodedOutputStream
                    .computeInt32Size(27, showLine_);
            }
            if (((bitField0_ & 0x04000000) == 0x04000000)) {
                size += CodedOutputStream
                    .computeInt32Size(28, immerseSwitch_);
            }
            if (((bitField0_ & 0x08000000) == 0x08000000)) {
                size += CodedOutputStream
                    .computeBytesSize(29, getProgramTypesBytes());
            }
            if (((bitField0_ & 0x10000000) == 0x10000000)) {
                size += CodedOutputStream
                    .computeInt32Size(30, imageSwitch_);
            }
            // Repeated field 31 has no presence bit. Each element counts as its own
            // length-delimited entry, so an empty list adds zero bytes. Elements are sized in list
            // order, which is the same order writeTo emits them.
            for (int i = 0; i < sortTypeList_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(31, sortTypeList_.get(i));
            }
            if (((bitField0_ & 0x20000000) == 0x20000000)) {
                size += CodedOutputStream
                    .computeBoolSize(32, hasMore_);
            }
            if (((bitField0_ & 0x40000000) == 0x40000000)) {
                size += CodedOutputStream
                    .computeInt32Size(33, favoriteStatus_);
            }
            // 0x80000000 is the sign bit of the int. The test compares for equality with the mask
            // instead of using "> 0", so it still works when bitField0_ is negative.
            if (((bitField0_ & 0x80000000) == 0x80000000)) {
                size += CodedOutputStream
                    .computeBytesSize(34, getRelatedDrawerTypeBytes());
            }
            // Field 35 is tracked in bitField1_ because bitField0_ has run out of bits. All 32 of
            // its bits, 0x00000001 through 0x80000000, are already used by fields 2 to 34, apart
            // from the two repeated fields. Any field added after 35 must also take a bit in
            // bitField1_.
            if (((bitField1_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeBytesSize(35, getRelatedDrawerCodeBytes());
            }
            // Unknown fields kept from parsing count toward the size and are written back last by
            // writeTo. This lets a message read with a newer schema round-trip without losing
            // data.
            size += getUnknownFields().getSerializedSize();
            // The size is cached once and never recomputed. It stays correct only because the
            // message is immutable after construction. Converting a String field to ByteString
            // does not change its encoded length.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fields go out in ascending field-number order, and unknown fields go last. The presence
         * checks and repeated loops mirror getSerializedSize one to one.
         */
        public void writeTo(CodedOutputStream output)
            throws IOException {
            // Called first so every nested message and the lazy String-to-ByteString conversions
            // have their sizes cached before any bytes go out. Without it, writeMessage would have
            // to compute child sizes mid-stream, and the memoized total would not match what is
            // written.
            getSerializedSize();
            for (int i = 0; i < contents_.size(); i++) {
                output.writeMessage(1, contents_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(2, getCodeBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(3, getTitleBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(4, aiSource_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(5, getDataTypeBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(6, getTransparentBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(7, nextPageIndex_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBool(8, showTitle_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBool(9, isShowOperationPosition_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt32(10, operationPositionType_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeBytes(11, getOperationPositionNameBytes());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBytes(12, getOperationPositionLinkValueBytes());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeInt32(13, operationPositionLinkType_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBytes(14, getOperationPositionDpLinkBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeBytes(15, getLayoutImgUrlBytes());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeInt32(16, layoutImageLinkType_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeBytes(17, getLayoutImageLinkValueBytes());
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeBytes(18, getLayoutTitleBytes());
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeBytes(19, getLayoutSubTitleBytes());
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                output.writeBytes(20, getContentTemplateCodeBytes());
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                output.writeInt32(21, contentTemplateAutoMatch_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                output.writeBytes(22, getDeepLinkBytes());
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                output.writeBytes(23, getMemberTypeBytes());
            }
            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                output.writeBytes(24, getMemberChannelIdBytes());
            }
            if (((bitField0_ & 0x00800000) == 0x00800000)) {
                output.writeBytes(25, getHitStrategyIdBytes());
            }
            if (((bitField0_ & 0x01000000) == 0x01000000)) {
                output.writeInt64(26, cacheTime_);
            }
            if (((bitField0_ & 0x02000000) == 0x02000000)) {
                output.writeInt32(27, showLine_);
            }
            if (((bitField0_ & 0x04000000) == 0x04000000)) {
                output.writeInt32(28, immerseSwitch_);
            }
            if (((bitField0_ & 0x08000000) == 0x08000000)) {
                output.writeBytes(29, getProgramTypesBytes());
            }
            if (((bitField0_ & 0x10000000) == 0x10000000)) {
                output.writeInt32(30, imageSwitch_);
            }
            for (int i = 0; i < sortTypeList_.size(); i++) {
                output.writeMessage(31, sortTypeList_.get(i));
            }
            if (((bitField0_ & 0x20000000) == 0x20000000)) {
                output.writeBool(32, hasMore_);
            }
            if (((bitField0_ & 0x40000000) == 0x40000000)) {
                output.writeInt32(33, favoriteStatus_);
            }
            if (((bitField0_ & 0x80000000) == 0x80000000)) {
                // Shares the sign bit 0x80000000 with the size computation. The equality
                // comparison keeps it correct for negative bitField0_.
                output.writeBytes(34, getRelatedDrawerTypeBytes());
            }
            if (((bitField1_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(35, getRelatedDrawerCodeBytes());
            }
            // Re-emits fields that were not recognized during parsing, so they survive a
            // parse-and-write round trip.
            getUnknownFields().writeTo(output);
        }
    }
}
