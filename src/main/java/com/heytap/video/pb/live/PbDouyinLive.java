package com.heytap.video.pb.live;

import com.heytap.video.pb.common.PbReasonInfo;

import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("ALL")
public final class PbDouyinLive {

    private static com.google.protobuf.Descriptors.Descriptor internal_static_live_DouyinLiveRoom_descriptor;
    private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_live_DouyinLiveRoom_fieldAccessorTable;

    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    /**
     * Protobuf type {@code live.DouyinLiveRoom}
     */
    public static final class DouyinLiveRoom extends
            com.google.protobuf.GeneratedMessage
            implements DouyinLiveRoomOrBuilder {
        // Use DouyinLiveRoom.newBuilder() to construct.
        private DouyinLiveRoom(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DouyinLiveRoom(boolean noInit) {
            this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        private static final DouyinLiveRoom defaultInstance;

        public static DouyinLiveRoom getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public DouyinLiveRoom getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final com.google.protobuf.UnknownFieldSet unknownFields;

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DouyinLiveRoom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            // bits of the repeated fields whose lists were created while parsing
            int mutableBits = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder =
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
                            if (!parseUnknownField(input, unknownFieldsBuilder,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
                            roomId_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            title_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            cover_ = input.readBytes();
                            break;
                        }
                        case 34: {
                            bitField0_ |= 0x00000008;
                            count_ = input.readBytes();
                            break;
                        }
                        case 42: {
                            bitField0_ |= 0x00000010;
                            orientation_ = input.readBytes();
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000020;
                            status_ = input.readInt32();
                            break;
                        }
                        case 58: {
                            bitField0_ |= 0x00000040;
                            anchorId_ = input.readBytes();
                            break;
                        }
                        case 66: {
                            bitField0_ |= 0x00000080;
                            nickName_ = input.readBytes();
                            break;
                        }
                        case 74: {
                            bitField0_ |= 0x00000100;
                            avatar_ = input.readBytes();
                            break;
                        }
                        case 80: {
                            bitField0_ |= 0x00000200;
                            fansCount_ = input.readInt64();
                            break;
                        }
                        case 90: {
                            bitField0_ |= 0x00000400;
                            cityName_ = input.readBytes();
                            break;
                        }
                        case 98: {
                            if (!((mutableBits & 0x00000800) == 0x00000800)) {
                                filterWords_ = new ArrayList<PbReasonInfo.ReasonObj>();
                                mutableBits |= 0x00000800;
                            }
                            filterWords_.add(input.readMessage(PbReasonInfo.ReasonObj.PARSER, extensionRegistry));
                            break;
                        }
                        case 104: {
                            bitField0_ |= 0x00000800;
                            position_ = input.readInt32();
                            break;
                        }
                        case 114: {
                            bitField0_ |= 0x00001000;
                            requestId_ = input.readBytes();
                            break;
                        }
                        case 122: {
                            bitField0_ |= 0x00002000;
                            trackExtra_ = input.readBytes();
                            break;
                        }
                        case 130: {
                            if (!((mutableBits & 0x00008000) == 0x00008000)) {
                                multiLevelFilterWords_ = new ArrayList<PbReasonInfo.ReasonObj>();
                                mutableBits |= 0x00008000;
                            }
                            multiLevelFilterWords_.add(input.readMessage(PbReasonInfo.ReasonObj.PARSER, extensionRegistry));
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
                if (((mutableBits & 0x00000800) == 0x00000800)) {
                    filterWords_ = Collections.unmodifiableList(filterWords_);
                }
                if (((mutableBits & 0x00008000) == 0x00008000)) {
                    multiLevelFilterWords_ = Collections.unmodifiableList(multiLevelFilterWords_);
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return PbDouyinLive.internal_static_live_DouyinLiveRoom_descriptor;
        }

        @Override
        public com.google.protobuf.GeneratedMessage.FieldAccessorTable
                internalGetFieldAccessorTable() {
            return PbDouyinLive.internal_static_live_DouyinLiveRoom_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DouyinLiveRoom.class, DouyinLiveRoom.Builder.class);
        }

        public static com.google.protobuf.Parser<DouyinLiveRoom> PARSER =
                new com.google.protobuf.AbstractParser<DouyinLiveRoom>() {
                    @Override
                    public DouyinLiveRoom parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new DouyinLiveRoom(input, extensionRegistry);
                    }
                };

        @Override
        public com.google.protobuf.Parser<DouyinLiveRoom> getParserForType() {
            return PARSER;
        }

        private int bitField0_;
        public static final int ROOMID_FIELD_NUMBER = 1;
        private Object roomId_;

        /**
         * <pre>
         * 房间Id
         * </pre>
         *
         * <code>optional string roomId = 1;</code>
         *
         * @return boolean
         */
        public boolean hasRoomId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <pre>
         * 房间Id
         * </pre>
         *
         * <code>optional string roomId = 1;</code>
         *
         * @return java.lang.String
         */
        public String getRoomId() {
            Object ref = roomId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    roomId_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 房间Id
         * </pre>
         *
         * <code>optional string roomId = 1;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        public com.google.protobuf.ByteString getRoomIdBytes() {
            Object ref = roomId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                roomId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int TITLE_FIELD_NUMBER = 2;
        private Object title_;

        /**
         * <pre>
         * 抖音的标题
         * </pre>
         *
         * <code>optional string title = 2;</code>
         *
         * @return boolean
         */
        public boolean hasTitle() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <pre>
         * 抖音的标题
         * </pre>
         *
         * <code>optional string title = 2;</code>
         *
         * @return java.lang.String
         */
        public String getTitle() {
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    title_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 抖音的标题
         * </pre>
         *
         * <code>optional string title = 2;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        public com.google.protobuf.ByteString getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                title_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int COVER_FIELD_NUMBER = 3;
        private Object cover_;

        /**
         * <pre>
         * 封面
         * </pre>
         *
         * <code>optional string cover = 3;</code>
         *
         * @return boolean
         */
        public boolean hasCover() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <pre>
         * 封面
         * </pre>
         *
         * <code>optional string cover = 3;</code>
         *
         * @return java.lang.String
         */
        public String getCover() {
            Object ref = cover_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    cover_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 封面
         * </pre>
         *
         * <code>optional string cover = 3;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        public com.google.protobuf.ByteString getCoverBytes() {
            Object ref = cover_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                cover_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int COUNT_FIELD_NUMBER = 4;
        private Object count_;

        /**
         * <pre>
         * 数量
         * </pre>
         *
         * <code>optional string count = 4;</code>
         *
         * @return boolean
         */
        public boolean hasCount() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <pre>
         * 数量
         * </pre>
         *
         * <code>optional string count = 4;</code>
         *
         * @return java.lang.String
         */
        public String getCount() {
            Object ref = count_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    count_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 数量
         * </pre>
         *
         * <code>optional string count = 4;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        public com.google.protobuf.ByteString getCountBytes() {
            Object ref = count_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                count_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int ORIENTATION_FIELD_NUMBER = 5;
        private Object orientation_;

        /**
         * <pre>
         * 直播形式
         * </pre>
         *
         * <code>optional string orientation = 5;</code>
         *
         * @return boolean
         */
        public boolean hasOrientation() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <pre>
         * 直播形式
         * </pre>
         *
         * <code>optional string orientation = 5;</code>
         *
         * @return java.lang.String
         */
        public String getOrientation() {
            Object ref = orientation_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    orientation_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 直播形式
         * </pre>
         *
         * <code>optional string orientation = 5;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        public com.google.protobuf.ByteString getOrientationBytes() {
            Object ref = orientation_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                orientation_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int STATUS_FIELD_NUMBER = 6;
        private int status_;

        /**
         * <pre>
         * 直播状态
         * </pre>
         *
         * <code>optional int32 status = 6;</code>
         *
         * @return boolean
         */
        public boolean hasStatus() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * <pre>
         * 直播状态
         * </pre>
         *
         * <code>optional int32 status = 6;</code>
         *
         * @return int
         */
        public int getStatus() {
            return status_;
        }

        public static final int ANCHORID_FIELD_NUMBER = 7;
        private Object anchorId_;

        /**
         * <pre>
         * 主播Id
         * </pre>
         *
         * <code>optional string anchorId = 7;</code>
         *
         * @return boolean
         */
        public boolean hasAnchorId() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * <pre>
         * 主播Id
         * </pre>
         *
         * <code>optional string anchorId = 7;</code>
         *
         * @return java.lang.String
         */
        public String getAnchorId() {
            Object ref = anchorId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    anchorId_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 主播Id
         * </pre>
         *
         * <code>optional string anchorId = 7;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        public com.google.protobuf.ByteString getAnchorIdBytes() {
            Object ref = anchorId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                anchorId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int NICKNAME_FIELD_NUMBER = 8;
        private Object nickName_;

        /**
         * <pre>
         * 主播昵称
         * </pre>
         *
         * <code>optional string nickName = 8;</code>
         *
         * @return boolean
         */
        public boolean hasNickName() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * <pre>
         * 主播昵称
         * </pre>
         *
         * <code>optional string nickName = 8;</code>
         *
         * @return java.lang.String
         */
        public String getNickName() {
            Object ref = nickName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    nickName_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 主播昵称
         * </pre>
         *
         * <code>optional string nickName = 8;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        public com.google.protobuf.ByteString getNickNameBytes() {
            Object ref = nickName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                nickName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int AVATAR_FIELD_NUMBER = 9;
        private Object avatar_;

        /**
         * <pre>
         * 主播头像
         * </pre>
         *
         * <code>optional string avatar = 9;</code>
         *
         * @return boolean
         */
        public boolean hasAvatar() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * <pre>
         * 主播头像
         * </pre>
         *
         * <code>optional string avatar = 9;</code>
         *
         * @return java.lang.String
         */
        public String getAvatar() {
            Object ref = avatar_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    avatar_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 主播头像
         * </pre>
         *
         * <code>optional string avatar = 9;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        public com.google.protobuf.ByteString getAvatarBytes() {
            Object ref = avatar_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                avatar_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int FANSCOUNT_FIELD_NUMBER = 10;
        private long fansCount_;

        /**
         * <pre>
         * 主播粉丝数
         * </pre>
         *
         * <code>optional int64 fansCount = 10;</code>
         *
         * @return boolean
         */
        public boolean hasFansCount() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        /**
         * <pre>
         * 主播粉丝数
         * </pre>
         *
         * <code>optional int64 fansCount = 10;</code>
         *
         * @return long
         */
        public long getFansCount() {
            return fansCount_;
        }

        public static final int CITYNAME_FIELD_NUMBER = 11;
        private Object cityName_;

        /**
         * <pre>
         * 主播所在地 城市名
         * </pre>
         *
         * <code>optional string cityName = 11;</code>
         *
         * @return boolean
         */
        public boolean hasCityName() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        /**
         * <pre>
         * 主播所在地 城市名
         * </pre>
         *
         * <code>optional string cityName = 11;</code>
         *
         * @return java.lang.String
         */
        public String getCityName() {
            Object ref = cityName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    cityName_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 主播所在地 城市名
         * </pre>
         *
         * <code>optional string cityName = 11;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        public com.google.protobuf.ByteString getCityNameBytes() {
            Object ref = cityName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                cityName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int FILTERWORDS_FIELD_NUMBER = 12;
        private List<PbReasonInfo.ReasonObj> filterWords_;

        /**
         * <pre>
         * 原因数据
         * </pre>
         *
         * <code>repeated .common.ReasonObj filterWords = 12;</code>
         */
        public List<PbReasonInfo.ReasonObj> getFilterWordsList() {
            return filterWords_;
        }

        /**
         * <pre>
         * 原因数据
         * </pre>
         *
         * <code>repeated .common.ReasonObj filterWords = 12;</code>
         */
        public List<? extends PbReasonInfo.ReasonObjOrBuilder>
                getFilterWordsOrBuilderList() {
            return filterWords_;
        }

        /**
         * <pre>
         * 原因数据
         * </pre>
         *
         * <code>repeated .common.ReasonObj filterWords = 12;</code>
         */
        public int getFilterWordsCount() {
            return filterWords_.size();
        }

        /**
         * <pre>
         * 原因数据
         * </pre>
         *
         * <code>repeated .common.ReasonObj filterWords = 12;</code>
         */
        public PbReasonInfo.ReasonObj getFilterWords(int index) {
            return filterWords_.get(index);
        }

        /**
         * <pre>
         * 原因数据
         * </pre>
         *
         * <code>repeated .common.ReasonObj filterWords = 12;</code>
         */
        public PbReasonInfo.ReasonObjOrBuilder getFilterWordsOrBuilder(
                int index) {
            return filterWords_.get(index);
        }

        public static final int POSITION_FIELD_NUMBER = 13;
        private int position_;

        /**
         * <pre>
         * 位置
         * </pre>
         *
         * <code>optional int32 position = 13;</code>
         *
         * @return boolean
         */
        public boolean hasPosition() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        /**
         * <pre>
         * 位置
         * </pre>
         *
         * <code>optional int32 position = 13;</code>
         *
         * @return int
         */
        public int getPosition() {
            return position_;
        }

        public static final int REQUESTID_FIELD_NUMBER = 14;
        private Object requestId_;

        /**
         * <pre>
         * 请求Id
         * </pre>
         *
         * <code>optional string requestId = 14;</code>
         *
         * @return boolean
         */
        public boolean hasRequestId() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        /**
         * <pre>
         * 请求Id
         * </pre>
         *
         * <code>optional string requestId = 14;</code>
         *
         * @return java.lang.String
         */
        public String getRequestId() {
            Object ref = requestId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    requestId_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 请求Id
         * </pre>
         *
         * <code>optional string requestId = 14;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        public com.google.protobuf.ByteString getRequestIdBytes() {
            Object ref = requestId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                requestId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int TRACKEXTRA_FIELD_NUMBER = 15;
        private Object trackExtra_;

        /**
         * <pre>
         * 上报数据
         * </pre>
         *
         * <code>optional string trackExtra = 15;</code>
         *
         * @return boolean
         */
        public boolean hasTrackExtra() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        /**
         * <pre>
         * 上报数据
         * </pre>
         *
         * <code>optional string trackExtra = 15;</code>
         *
         * @return java.lang.String
         */
        public String getTrackExtra() {
            Object ref = trackExtra_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    trackExtra_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 上报数据
         * </pre>
         *
         * <code>optional string trackExtra = 15;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        public com.google.protobuf.ByteString getTrackExtraBytes() {
            Object ref = trackExtra_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                trackExtra_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int MULTILEVELFILTERWORDS_FIELD_NUMBER = 16;
        private List<PbReasonInfo.ReasonObj> multiLevelFilterWords_;

        /**
         * <pre>
         * 多级过滤词
         * </pre>
         *
         * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
         */
        public List<PbReasonInfo.ReasonObj> getMultiLevelFilterWordsList() {
            return multiLevelFilterWords_;
        }

        /**
         * <pre>
         * 多级过滤词
         * </pre>
         *
         * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
         */
        public List<? extends PbReasonInfo.ReasonObjOrBuilder>
                getMultiLevelFilterWordsOrBuilderList() {
            return multiLevelFilterWords_;
        }

        /**
         * <pre>
         * 多级过滤词
         * </pre>
         *
         * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
         */
        public int getMultiLevelFilterWordsCount() {
            return multiLevelFilterWords_.size();
        }

        /**
         * <pre>
         * 多级过滤词
         * </pre>
         *
         * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
         */
        public PbReasonInfo.ReasonObj getMultiLevelFilterWords(int index) {
            return multiLevelFilterWords_.get(index);
        }

        /**
         * <pre>
         * 多级过滤词
         * </pre>
         *
         * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
         */
        public PbReasonInfo.ReasonObjOrBuilder getMultiLevelFilterWordsOrBuilder(
                int index) {
            return multiLevelFilterWords_.get(index);
        }

        private void initFields() {
            roomId_ = "";
            title_ = "";
            cover_ = "";
            count_ = "";
            orientation_ = "";
            status_ = 0;
            anchorId_ = "";
            nickName_ = "";
            avatar_ = "";
            fansCount_ = 0L;
            cityName_ = "";
            filterWords_ = Collections.emptyList();
            position_ = 0;
            requestId_ = "";
            trackExtra_ = "";
            multiLevelFilterWords_ = Collections.emptyList();
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getRoomIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getTitleBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getCoverBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getCountBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getOrientationBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, status_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getAnchorIdBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(8, getNickNameBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBytes(9, getAvatarBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeInt64(10, fansCount_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBytes(11, getCityNameBytes());
            }
            for (int i = 0; i < filterWords_.size(); i++) {
                output.writeMessage(12, filterWords_.get(i));
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeInt32(13, position_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBytes(14, getRequestIdBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeBytes(15, getTrackExtraBytes());
            }
            for (int i = 0; i < multiLevelFilterWords_.size(); i++) {
                output.writeMessage(16, multiLevelFilterWords_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(1, getRoomIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(2, getTitleBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(3, getCoverBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, getCountBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, getOrientationBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(6, status_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(7, getAnchorIdBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(8, getNickNameBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(9, getAvatarBytes());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(10, fansCount_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(11, getCityNameBytes());
            }
            for (int i = 0; i < filterWords_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(12, filterWords_.get(i));
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(13, position_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(14, getRequestIdBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(15, getTrackExtraBytes());
            }
            for (int i = 0; i < multiLevelFilterWords_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(16, multiLevelFilterWords_.get(i));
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

        public static DouyinLiveRoom parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DouyinLiveRoom parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DouyinLiveRoom parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DouyinLiveRoom parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DouyinLiveRoom parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static DouyinLiveRoom parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static DouyinLiveRoom parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static DouyinLiveRoom parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static DouyinLiveRoom parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static DouyinLiveRoom parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(DouyinLiveRoom prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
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
         * Protobuf type {@code live.DouyinLiveRoom}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder>
                implements DouyinLiveRoomOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return PbDouyinLive.internal_static_live_DouyinLiveRoom_descriptor;
            }

            @Override
            public FieldAccessorTable
                    internalGetFieldAccessorTable() {
                return PbDouyinLive.internal_static_live_DouyinLiveRoom_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                DouyinLiveRoom.class, DouyinLiveRoom.Builder.class);
            }

            // Construct using com.heytap.video.pb.live.PbDouyinLive.DouyinLiveRoom.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                    getFilterWordsFieldBuilder();
                    getMultiLevelFilterWordsFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                roomId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                title_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                cover_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                count_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                orientation_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                status_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                anchorId_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                nickName_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                avatar_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                fansCount_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000200);
                cityName_ = "";
                bitField0_ = (bitField0_ & ~0x00000400);
                if (filterWordsBuilder_ == null) {
                    filterWords_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000800);
                } else {
                    filterWordsBuilder_.clear();
                }
                position_ = 0;
                bitField0_ = (bitField0_ & ~0x00001000);
                requestId_ = "";
                bitField0_ = (bitField0_ & ~0x00002000);
                trackExtra_ = "";
                bitField0_ = (bitField0_ & ~0x00004000);
                if (multiLevelFilterWordsBuilder_ == null) {
                    multiLevelFilterWords_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00008000);
                } else {
                    multiLevelFilterWordsBuilder_.clear();
                }
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return PbDouyinLive.internal_static_live_DouyinLiveRoom_descriptor;
            }

            @Override
            public DouyinLiveRoom getDefaultInstanceForType() {
                return DouyinLiveRoom.getDefaultInstance();
            }

            @Override
            public DouyinLiveRoom build() {
                DouyinLiveRoom result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DouyinLiveRoom buildPartial() {
                DouyinLiveRoom result = new DouyinLiveRoom(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.roomId_ = roomId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.title_ = title_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.cover_ = cover_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.count_ = count_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.orientation_ = orientation_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.status_ = status_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.anchorId_ = anchorId_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.nickName_ = nickName_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.avatar_ = avatar_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.fansCount_ = fansCount_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.cityName_ = cityName_;
                if (filterWordsBuilder_ == null) {
                    if (((bitField0_ & 0x00000800) == 0x00000800)) {
                        filterWords_ = Collections.unmodifiableList(filterWords_);
                        bitField0_ = (bitField0_ & ~0x00000800);
                    }
                    result.filterWords_ = filterWords_;
                } else {
                    result.filterWords_ = filterWordsBuilder_.build();
                }
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.position_ = position_;
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.requestId_ = requestId_;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.trackExtra_ = trackExtra_;
                if (multiLevelFilterWordsBuilder_ == null) {
                    if (((bitField0_ & 0x00008000) == 0x00008000)) {
                        multiLevelFilterWords_ = Collections.unmodifiableList(multiLevelFilterWords_);
                        bitField0_ = (bitField0_ & ~0x00008000);
                    }
                    result.multiLevelFilterWords_ = multiLevelFilterWords_;
                } else {
                    result.multiLevelFilterWords_ = multiLevelFilterWordsBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof DouyinLiveRoom) {
                    return mergeFrom((DouyinLiveRoom) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(DouyinLiveRoom other) {
                if (other == DouyinLiveRoom.getDefaultInstance()) return this;
                if (other.hasRoomId()) {
                    bitField0_ |= 0x00000001;
                    roomId_ = other.roomId_;
                    onChanged();
                }
                if (other.hasTitle()) {
                    bitField0_ |= 0x00000002;
                    title_ = other.title_;
                    onChanged();
                }
                if (other.hasCover()) {
                    bitField0_ |= 0x00000004;
                    cover_ = other.cover_;
                    onChanged();
                }
                if (other.hasCount()) {
                    bitField0_ |= 0x00000008;
                    count_ = other.count_;
                    onChanged();
                }
                if (other.hasOrientation()) {
                    bitField0_ |= 0x00000010;
                    orientation_ = other.orientation_;
                    onChanged();
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasAnchorId()) {
                    bitField0_ |= 0x00000040;
                    anchorId_ = other.anchorId_;
                    onChanged();
                }
                if (other.hasNickName()) {
                    bitField0_ |= 0x00000080;
                    nickName_ = other.nickName_;
                    onChanged();
                }
                if (other.hasAvatar()) {
                    bitField0_ |= 0x00000100;
                    avatar_ = other.avatar_;
                    onChanged();
                }
                if (other.hasFansCount()) {
                    setFansCount(other.getFansCount());
                }
                if (other.hasCityName()) {
                    bitField0_ |= 0x00000400;
                    cityName_ = other.cityName_;
                    onChanged();
                }
                if (filterWordsBuilder_ == null) {
                    if (!other.filterWords_.isEmpty()) {
                        if (filterWords_.isEmpty()) {
                            filterWords_ = other.filterWords_;
                            bitField0_ = (bitField0_ & ~0x00000800);
                        } else {
                            ensureFilterWordsIsMutable();
                            filterWords_.addAll(other.filterWords_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.filterWords_.isEmpty()) {
                        if (filterWordsBuilder_.isEmpty()) {
                            filterWordsBuilder_.dispose();
                            filterWordsBuilder_ = null;
                            filterWords_ = other.filterWords_;
                            bitField0_ = (bitField0_ & ~0x00000800);
                            filterWordsBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getFilterWordsFieldBuilder() : null;
                        } else {
                            filterWordsBuilder_.addAllMessages(other.filterWords_);
                        }
                    }
                }
                if (other.hasPosition()) {
                    setPosition(other.getPosition());
                }
                if (other.hasRequestId()) {
                    bitField0_ |= 0x00002000;
                    requestId_ = other.requestId_;
                    onChanged();
                }
                if (other.hasTrackExtra()) {
                    bitField0_ |= 0x00004000;
                    trackExtra_ = other.trackExtra_;
                    onChanged();
                }
                if (multiLevelFilterWordsBuilder_ == null) {
                    if (!other.multiLevelFilterWords_.isEmpty()) {
                        if (multiLevelFilterWords_.isEmpty()) {
                            multiLevelFilterWords_ = other.multiLevelFilterWords_;
                            bitField0_ = (bitField0_ & ~0x00008000);
                        } else {
                            ensureMultiLevelFilterWordsIsMutable();
                            multiLevelFilterWords_.addAll(other.multiLevelFilterWords_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.multiLevelFilterWords_.isEmpty()) {
                        if (multiLevelFilterWordsBuilder_.isEmpty()) {
                            multiLevelFilterWordsBuilder_.dispose();
                            multiLevelFilterWordsBuilder_ = null;
                            multiLevelFilterWords_ = other.multiLevelFilterWords_;
                            bitField0_ = (bitField0_ & ~0x00008000);
                            multiLevelFilterWordsBuilder_ =
                                    com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                                            getMultiLevelFilterWordsFieldBuilder() : null;
                        } else {
                            multiLevelFilterWordsBuilder_.addAllMessages(other.multiLevelFilterWords_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                DouyinLiveRoom parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (DouyinLiveRoom) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object roomId_ = "";

            /**
             * <pre>
             * 房间Id
             * </pre>
             *
             * <code>optional string roomId = 1;</code>
             *
             * @return boolean
             */
            public boolean hasRoomId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <pre>
             * 房间Id
             * </pre>
             *
             * <code>optional string roomId = 1;</code>
             *
             * @return java.lang.String
             */
            public String getRoomId() {
                Object ref = roomId_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    roomId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 房间Id
             * </pre>
             *
             * <code>optional string roomId = 1;</code>
             *
             * @return com.google.protobuf.ByteString
             */
            public com.google.protobuf.ByteString
            getRoomIdBytes() {
                Object ref = roomId_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    roomId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <pre>
             * 房间Id
             * </pre>
             *
             * <code>optional string roomId = 1;</code>
             */
            public Builder setRoomId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                roomId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 房间Id
             * </pre>
             *
             * <code>optional string roomId = 1;</code>
             */
            public Builder clearRoomId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                roomId_ = getDefaultInstance().getRoomId();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 房间Id
             * </pre>
             *
             * <code>optional string roomId = 1;</code>
             */
            public Builder setRoomIdBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                roomId_ = value;
                onChanged();
                return this;
            }

            private Object title_ = "";

            /**
             * <pre>
             * 抖音的标题
             * </pre>
             *
             * <code>optional string title = 2;</code>
             *
             * @return boolean
             */
            public boolean hasTitle() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <pre>
             * 抖音的标题
             * </pre>
             *
             * <code>optional string title = 2;</code>
             *
             * @return java.lang.String
             */
            public String getTitle() {
                Object ref = title_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    title_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 抖音的标题
             * </pre>
             *
             * <code>optional string title = 2;</code>
             *
             * @return com.google.protobuf.ByteString
             */
            public com.google.protobuf.ByteString
            getTitleBytes() {
                Object ref = title_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    title_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <pre>
             * 抖音的标题
             * </pre>
             *
             * <code>optional string title = 2;</code>
             */
            public Builder setTitle(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                title_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 抖音的标题
             * </pre>
             *
             * <code>optional string title = 2;</code>
             */
            public Builder clearTitle() {
                bitField0_ = (bitField0_ & ~0x00000002);
                title_ = getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 抖音的标题
             * </pre>
             *
             * <code>optional string title = 2;</code>
             */
            public Builder setTitleBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                title_ = value;
                onChanged();
                return this;
            }

            private Object cover_ = "";

            /**
             * <pre>
             * 封面
             * </pre>
             *
             * <code>optional string cover = 3;</code>
             *
             * @return boolean
             */
            public boolean hasCover() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <pre>
             * 封面
             * </pre>
             *
             * <code>optional string cover = 3;</code>
             *
             * @return java.lang.String
             */
            public String getCover() {
                Object ref = cover_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    cover_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 封面
             * </pre>
             *
             * <code>optional string cover = 3;</code>
             *
             * @return com.google.protobuf.ByteString
             */
            public com.google.protobuf.ByteString
            getCoverBytes() {
                Object ref = cover_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    cover_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <pre>
             * 封面
             * </pre>
             *
             * <code>optional string cover = 3;</code>
             */
            public Builder setCover(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                cover_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 封面
             * </pre>
             *
             * <code>optional string cover = 3;</code>
             */
            public Builder clearCover() {
                bitField0_ = (bitField0_ & ~0x00000004);
                cover_ = getDefaultInstance().getCover();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 封面
             * </pre>
             *
             * <code>optional string cover = 3;</code>
             */
            public Builder setCoverBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                cover_ = value;
                onChanged();
                return this;
            }

            private Object count_ = "";

            /**
             * <pre>
             * 数量
             * </pre>
             *
             * <code>optional string count = 4;</code>
             *
             * @return boolean
             */
            public boolean hasCount() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <pre>
             * 数量
             * </pre>
             *
             * <code>optional string count = 4;</code>
             *
             * @return java.lang.String
             */
            public String getCount() {
                Object ref = count_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    count_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 数量
             * </pre>
             *
             * <code>optional string count = 4;</code>
             *
             * @return com.google.protobuf.ByteString
             */
            public com.google.protobuf.ByteString
            getCountBytes() {
                Object ref = count_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    count_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <pre>
             * 数量
             * </pre>
             *
             * <code>optional string count = 4;</code>
             */
            public Builder setCount(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                count_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 数量
             * </pre>
             *
             * <code>optional string count = 4;</code>
             */
            public Builder clearCount() {
                bitField0_ = (bitField0_ & ~0x00000008);
                count_ = getDefaultInstance().getCount();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 数量
             * </pre>
             *
             * <code>optional string count = 4;</code>
             */
            public Builder setCountBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                count_ = value;
                onChanged();
                return this;
            }

            private Object orientation_ = "";

            /**
             * <pre>
             * 直播形式
             * </pre>
             *
             * <code>optional string orientation = 5;</code>
             *
             * @return boolean
             */
            public boolean hasOrientation() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * <pre>
             * 直播形式
             * </pre>
             *
             * <code>optional string orientation = 5;</code>
             *
             * @return java.lang.String
             */
            public String getOrientation() {
                Object ref = orientation_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    orientation_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 直播形式
             * </pre>
             *
             * <code>optional string orientation = 5;</code>
             *
             * @return com.google.protobuf.ByteString
             */
            public com.google.protobuf.ByteString
            getOrientationBytes() {
                Object ref = orientation_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    orientation_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <pre>
             * 直播形式
             * </pre>
             *
             * <code>optional string orientation = 5;</code>
             */
            public Builder setOrientation(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                orientation_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 直播形式
             * </pre>
             *
             * <code>optional string orientation = 5;</code>
             */
            public Builder clearOrientation() {
                bitField0_ = (bitField0_ & ~0x00000010);
                orientation_ = getDefaultInstance().getOrientation();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 直播形式
             * </pre>
             *
             * <code>optional string orientation = 5;</code>
             */
            public Builder setOrientationBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                orientation_ = value;
                onChanged();
                return this;
            }

            private int status_;

            /**
             * <pre>
             * 直播状态
             * </pre>
             *
             * <code>optional int32 status = 6;</code>
             *
             * @return boolean
             */
            public boolean hasStatus() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * <pre>
             * 直播状态
             * </pre>
             *
             * <code>optional int32 status = 6;</code>
             *
             * @return int
             */
            public int getStatus() {
                return status_;
            }

            /**
             * <pre>
             * 直播状态
             * </pre>
             *
             * <code>optional int32 status = 6;</code>
             */
            public Builder setStatus(int value) {
                bitField0_ |= 0x00000020;
                status_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 直播状态
             * </pre>
             *
             * <code>optional int32 status = 6;</code>
             */
            public Builder clearStatus() {
                bitField0_ = (bitField0_ & ~0x00000020);
                status_ = 0;
                onChanged();
                return this;
            }

            private Object anchorId_ = "";

            /**
             * <pre>
             * 主播Id
             * </pre>
             *
             * <code>optional string anchorId = 7;</code>
             *
             * @return boolean
             */
            public boolean hasAnchorId() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * <pre>
             * 主播Id
             * </pre>
             *
             * <code>optional string anchorId = 7;</code>
             *
             * @return java.lang.String
             */
            public String getAnchorId() {
                Object ref = anchorId_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    anchorId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 主播Id
             * </pre>
             *
             * <code>optional string anchorId = 7;</code>
             *
             * @return com.google.protobuf.ByteString
             */
            public com.google.protobuf.ByteString
            getAnchorIdBytes() {
                Object ref = anchorId_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    anchorId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <pre>
             * 主播Id
             * </pre>
             *
             * <code>optional string anchorId = 7;</code>
             */
            public Builder setAnchorId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                anchorId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 主播Id
             * </pre>
             *
             * <code>optional string anchorId = 7;</code>
             */
            public Builder clearAnchorId() {
                bitField0_ = (bitField0_ & ~0x00000040);
                anchorId_ = getDefaultInstance().getAnchorId();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 主播Id
             * </pre>
             *
             * <code>optional string anchorId = 7;</code>
             */
            public Builder setAnchorIdBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                anchorId_ = value;
                onChanged();
                return this;
            }

            private Object nickName_ = "";

            /**
             * <pre>
             * 主播昵称
             * </pre>
             *
             * <code>optional string nickName = 8;</code>
             *
             * @return boolean
             */
            public boolean hasNickName() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * <pre>
             * 主播昵称
             * </pre>
             *
             * <code>optional string nickName = 8;</code>
             *
             * @return java.lang.String
             */
            public String getNickName() {
                Object ref = nickName_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    nickName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 主播昵称
             * </pre>
             *
             * <code>optional string nickName = 8;</code>
             *
             * @return com.google.protobuf.ByteString
             */
            public com.google.protobuf.ByteString
            getNickNameBytes() {
                Object ref = nickName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    nickName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <pre>
             * 主播昵称
             * </pre>
             *
             * <code>optional string nickName = 8;</code>
             */
            public Builder setNickName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                nickName_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 主播昵称
             * </pre>
             *
             * <code>optional string nickName = 8;</code>
             */
            public Builder clearNickName() {
                bitField0_ = (bitField0_ & ~0x00000080);
                nickName_ = getDefaultInstance().getNickName();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 主播昵称
             * </pre>
             *
             * <code>optional string nickName = 8;</code>
             */
            public Builder setNickNameBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                nickName_ = value;
                onChanged();
                return this;
            }

            private Object avatar_ = "";

            /**
             * <pre>
             * 主播头像
             * </pre>
             *
             * <code>optional string avatar = 9;</code>
             *
             * @return boolean
             */
            public boolean hasAvatar() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            /**
             * <pre>
             * 主播头像
             * </pre>
             *
             * <code>optional string avatar = 9;</code>
             *
             * @return java.lang.String
             */
            public String getAvatar() {
                Object ref = avatar_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    avatar_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 主播头像
             * </pre>
             *
             * <code>optional string avatar = 9;</code>
             *
             * @return com.google.protobuf.ByteString
             */
            public com.google.protobuf.ByteString
            getAvatarBytes() {
                Object ref = avatar_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    avatar_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <pre>
             * 主播头像
             * </pre>
             *
             * <code>optional string avatar = 9;</code>
             */
            public Builder setAvatar(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                avatar_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 主播头像
             * </pre>
             *
             * <code>optional string avatar = 9;</code>
             */
            public Builder clearAvatar() {
                bitField0_ = (bitField0_ & ~0x00000100);
                avatar_ = getDefaultInstance().getAvatar();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 主播头像
             * </pre>
             *
             * <code>optional string avatar = 9;</code>
             */
            public Builder setAvatarBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                avatar_ = value;
                onChanged();
                return this;
            }

            private long fansCount_;

            /**
             * <pre>
             * 主播粉丝数
             * </pre>
             *
             * <code>optional int64 fansCount = 10;</code>
             *
             * @return boolean
             */
            public boolean hasFansCount() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            /**
             * <pre>
             * 主播粉丝数
             * </pre>
             *
             * <code>optional int64 fansCount = 10;</code>
             *
             * @return long
             */
            public long getFansCount() {
                return fansCount_;
            }

            /**
             * <pre>
             * 主播粉丝数
             * </pre>
             *
             * <code>optional int64 fansCount = 10;</code>
             */
            public Builder setFansCount(long value) {
                bitField0_ |= 0x00000200;
                fansCount_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 主播粉丝数
             * </pre>
             *
             * <code>optional int64 fansCount = 10;</code>
             */
            public Builder clearFansCount() {
                bitField0_ = (bitField0_ & ~0x00000200);
                fansCount_ = 0L;
                onChanged();
                return this;
            }

            private Object cityName_ = "";

            /**
             * <pre>
             * 主播所在地 城市名
             * </pre>
             *
             * <code>optional string cityName = 11;</code>
             *
             * @return boolean
             */
            public boolean hasCityName() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            /**
             * <pre>
             * 主播所在地 城市名
             * </pre>
             *
             * <code>optional string cityName = 11;</code>
             *
             * @return java.lang.String
             */
            public String getCityName() {
                Object ref = cityName_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    cityName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 主播所在地 城市名
             * </pre>
             *
             * <code>optional string cityName = 11;</code>
             *
             * @return com.google.protobuf.ByteString
             */
            public com.google.protobuf.ByteString
            getCityNameBytes() {
                Object ref = cityName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    cityName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <pre>
             * 主播所在地 城市名
             * </pre>
             *
             * <code>optional string cityName = 11;</code>
             */
            public Builder setCityName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                cityName_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 主播所在地 城市名
             * </pre>
             *
             * <code>optional string cityName = 11;</code>
             */
            public Builder clearCityName() {
                bitField0_ = (bitField0_ & ~0x00000400);
                cityName_ = getDefaultInstance().getCityName();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 主播所在地 城市名
             * </pre>
             *
             * <code>optional string cityName = 11;</code>
             */
            public Builder setCityNameBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                cityName_ = value;
                onChanged();
                return this;
            }

            private List<PbReasonInfo.ReasonObj> filterWords_ =
                    Collections.emptyList();

            private void ensureFilterWordsIsMutable() {
                if (!((bitField0_ & 0x00000800) == 0x00000800)) {
                    filterWords_ = new ArrayList<PbReasonInfo.ReasonObj>(filterWords_);
                    bitField0_ |= 0x00000800;
                }
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PbReasonInfo.ReasonObj, PbReasonInfo.ReasonObj.Builder, PbReasonInfo.ReasonObjOrBuilder> filterWordsBuilder_;

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public List<PbReasonInfo.ReasonObj> getFilterWordsList() {
                if (filterWordsBuilder_ == null) {
                    return Collections.unmodifiableList(filterWords_);
                } else {
                    return filterWordsBuilder_.getMessageList();
                }
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public int getFilterWordsCount() {
                if (filterWordsBuilder_ == null) {
                    return filterWords_.size();
                } else {
                    return filterWordsBuilder_.getCount();
                }
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public PbReasonInfo.ReasonObj getFilterWords(int index) {
                if (filterWordsBuilder_ == null) {
                    return filterWords_.get(index);
                } else {
                    return filterWordsBuilder_.getMessage(index);
                }
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public Builder setFilterWords(
                    int index, PbReasonInfo.ReasonObj value) {
                if (filterWordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilterWordsIsMutable();
                    filterWords_.set(index, value);
                    onChanged();
                } else {
                    filterWordsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public Builder setFilterWords(
                    int index, PbReasonInfo.ReasonObj.Builder builderForValue) {
                if (filterWordsBuilder_ == null) {
                    ensureFilterWordsIsMutable();
                    filterWords_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    filterWordsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public Builder addFilterWords(PbReasonInfo.ReasonObj value) {
                if (filterWordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilterWordsIsMutable();
                    filterWords_.add(value);
                    onChanged();
                } else {
                    filterWordsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public Builder addFilterWords(
                    int index, PbReasonInfo.ReasonObj value) {
                if (filterWordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureFilterWordsIsMutable();
                    filterWords_.add(index, value);
                    onChanged();
                } else {
                    filterWordsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public Builder addFilterWords(
                    PbReasonInfo.ReasonObj.Builder builderForValue) {
                if (filterWordsBuilder_ == null) {
                    ensureFilterWordsIsMutable();
                    filterWords_.add(builderForValue.build());
                    onChanged();
                } else {
                    filterWordsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public Builder addFilterWords(
                    int index, PbReasonInfo.ReasonObj.Builder builderForValue) {
                if (filterWordsBuilder_ == null) {
                    ensureFilterWordsIsMutable();
                    filterWords_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    filterWordsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public Builder addAllFilterWords(
                    Iterable<? extends PbReasonInfo.ReasonObj> values) {
                if (filterWordsBuilder_ == null) {
                    ensureFilterWordsIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, filterWords_);
                    onChanged();
                } else {
                    filterWordsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public Builder clearFilterWords() {
                if (filterWordsBuilder_ == null) {
                    filterWords_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000800);
                    onChanged();
                } else {
                    filterWordsBuilder_.clear();
                }
                return this;
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public Builder removeFilterWords(int index) {
                if (filterWordsBuilder_ == null) {
                    ensureFilterWordsIsMutable();
                    filterWords_.remove(index);
                    onChanged();
                } else {
                    filterWordsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public PbReasonInfo.ReasonObj.Builder getFilterWordsBuilder(
                    int index) {
                return getFilterWordsFieldBuilder().getBuilder(index);
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public PbReasonInfo.ReasonObjOrBuilder getFilterWordsOrBuilder(
                    int index) {
                if (filterWordsBuilder_ == null) {
                    return filterWords_.get(index);
                } else {
                    return filterWordsBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public List<? extends PbReasonInfo.ReasonObjOrBuilder>
                    getFilterWordsOrBuilderList() {
                if (filterWordsBuilder_ != null) {
                    return filterWordsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(filterWords_);
                }
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public PbReasonInfo.ReasonObj.Builder addFilterWordsBuilder() {
                return getFilterWordsFieldBuilder().addBuilder(
                        PbReasonInfo.ReasonObj.getDefaultInstance());
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public PbReasonInfo.ReasonObj.Builder addFilterWordsBuilder(
                    int index) {
                return getFilterWordsFieldBuilder().addBuilder(
                        index, PbReasonInfo.ReasonObj.getDefaultInstance());
            }

            /**
             * <pre>
             * 原因数据
             * </pre>
             *
             * <code>repeated .common.ReasonObj filterWords = 12;</code>
             */
            public List<PbReasonInfo.ReasonObj.Builder>
                    getFilterWordsBuilderList() {
                return getFilterWordsFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PbReasonInfo.ReasonObj, PbReasonInfo.ReasonObj.Builder, PbReasonInfo.ReasonObjOrBuilder>
                    getFilterWordsFieldBuilder() {
                if (filterWordsBuilder_ == null) {
                    filterWordsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            PbReasonInfo.ReasonObj, PbReasonInfo.ReasonObj.Builder, PbReasonInfo.ReasonObjOrBuilder>(
                            filterWords_,
                            ((bitField0_ & 0x00000800) == 0x00000800),
                            getParentForChildren(),
                            isClean());
                    filterWords_ = null;
                }
                return filterWordsBuilder_;
            }

            private int position_;

            /**
             * <pre>
             * 位置
             * </pre>
             *
             * <code>optional int32 position = 13;</code>
             *
             * @return boolean
             */
            public boolean hasPosition() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }

            /**
             * <pre>
             * 位置
             * </pre>
             *
             * <code>optional int32 position = 13;</code>
             *
             * @return int
             */
            public int getPosition() {
                return position_;
            }

            /**
             * <pre>
             * 位置
             * </pre>
             *
             * <code>optional int32 position = 13;</code>
             */
            public Builder setPosition(int value) {
                bitField0_ |= 0x00001000;
                position_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 位置
             * </pre>
             *
             * <code>optional int32 position = 13;</code>
             */
            public Builder clearPosition() {
                bitField0_ = (bitField0_ & ~0x00001000);
                position_ = 0;
                onChanged();
                return this;
            }

            private Object requestId_ = "";

            /**
             * <pre>
             * 请求Id
             * </pre>
             *
             * <code>optional string requestId = 14;</code>
             *
             * @return boolean
             */
            public boolean hasRequestId() {
                return ((bitField0_ & 0x00002000) == 0x00002000);
            }

            /**
             * <pre>
             * 请求Id
             * </pre>
             *
             * <code>optional string requestId = 14;</code>
             *
             * @return java.lang.String
             */
            public String getRequestId() {
                Object ref = requestId_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    requestId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 请求Id
             * </pre>
             *
             * <code>optional string requestId = 14;</code>
             *
             * @return com.google.protobuf.ByteString
             */
            public com.google.protobuf.ByteString
            getRequestIdBytes() {
                Object ref = requestId_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    requestId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <pre>
             * 请求Id
             * </pre>
             *
             * <code>optional string requestId = 14;</code>
             */
            public Builder setRequestId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00002000;
                requestId_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 请求Id
             * </pre>
             *
             * <code>optional string requestId = 14;</code>
             */
            public Builder clearRequestId() {
                bitField0_ = (bitField0_ & ~0x00002000);
                requestId_ = getDefaultInstance().getRequestId();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 请求Id
             * </pre>
             *
             * <code>optional string requestId = 14;</code>
             */
            public Builder setRequestIdBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00002000;
                requestId_ = value;
                onChanged();
                return this;
            }

            private Object trackExtra_ = "";

            /**
             * <pre>
             * 上报数据
             * </pre>
             *
             * <code>optional string trackExtra = 15;</code>
             *
             * @return boolean
             */
            public boolean hasTrackExtra() {
                return ((bitField0_ & 0x00004000) == 0x00004000);
            }

            /**
             * <pre>
             * 上报数据
             * </pre>
             *
             * <code>optional string trackExtra = 15;</code>
             *
             * @return java.lang.String
             */
            public String getTrackExtra() {
                Object ref = trackExtra_;
                if (!(ref instanceof String)) {
                    String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    trackExtra_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 上报数据
             * </pre>
             *
             * <code>optional string trackExtra = 15;</code>
             *
             * @return com.google.protobuf.ByteString
             */
            public com.google.protobuf.ByteString
            getTrackExtraBytes() {
                Object ref = trackExtra_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                    trackExtra_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <pre>
             * 上报数据
             * </pre>
             *
             * <code>optional string trackExtra = 15;</code>
             */
            public Builder setTrackExtra(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00004000;
                trackExtra_ = value;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 上报数据
             * </pre>
             *
             * <code>optional string trackExtra = 15;</code>
             */
            public Builder clearTrackExtra() {
                bitField0_ = (bitField0_ & ~0x00004000);
                trackExtra_ = getDefaultInstance().getTrackExtra();
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 上报数据
             * </pre>
             *
             * <code>optional string trackExtra = 15;</code>
             */
            public Builder setTrackExtraBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00004000;
                trackExtra_ = value;
                onChanged();
                return this;
            }

            private List<PbReasonInfo.ReasonObj> multiLevelFilterWords_ =
                    Collections.emptyList();

            private void ensureMultiLevelFilterWordsIsMutable() {
                if (!((bitField0_ & 0x00008000) == 0x00008000)) {
                    multiLevelFilterWords_ = new ArrayList<PbReasonInfo.ReasonObj>(multiLevelFilterWords_);
                    bitField0_ |= 0x00008000;
                }
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PbReasonInfo.ReasonObj, PbReasonInfo.ReasonObj.Builder, PbReasonInfo.ReasonObjOrBuilder> multiLevelFilterWordsBuilder_;

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public List<PbReasonInfo.ReasonObj> getMultiLevelFilterWordsList() {
                if (multiLevelFilterWordsBuilder_ == null) {
                    return Collections.unmodifiableList(multiLevelFilterWords_);
                } else {
                    return multiLevelFilterWordsBuilder_.getMessageList();
                }
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public int getMultiLevelFilterWordsCount() {
                if (multiLevelFilterWordsBuilder_ == null) {
                    return multiLevelFilterWords_.size();
                } else {
                    return multiLevelFilterWordsBuilder_.getCount();
                }
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public PbReasonInfo.ReasonObj getMultiLevelFilterWords(int index) {
                if (multiLevelFilterWordsBuilder_ == null) {
                    return multiLevelFilterWords_.get(index);
                } else {
                    return multiLevelFilterWordsBuilder_.getMessage(index);
                }
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public Builder setMultiLevelFilterWords(
                    int index, PbReasonInfo.ReasonObj value) {
                if (multiLevelFilterWordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMultiLevelFilterWordsIsMutable();
                    multiLevelFilterWords_.set(index, value);
                    onChanged();
                } else {
                    multiLevelFilterWordsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public Builder setMultiLevelFilterWords(
                    int index, PbReasonInfo.ReasonObj.Builder builderForValue) {
                if (multiLevelFilterWordsBuilder_ == null) {
                    ensureMultiLevelFilterWordsIsMutable();
                    multiLevelFilterWords_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    multiLevelFilterWordsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public Builder addMultiLevelFilterWords(PbReasonInfo.ReasonObj value) {
                if (multiLevelFilterWordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMultiLevelFilterWordsIsMutable();
                    multiLevelFilterWords_.add(value);
                    onChanged();
                } else {
                    multiLevelFilterWordsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public Builder addMultiLevelFilterWords(
                    int index, PbReasonInfo.ReasonObj value) {
                if (multiLevelFilterWordsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMultiLevelFilterWordsIsMutable();
                    multiLevelFilterWords_.add(index, value);
                    onChanged();
                } else {
                    multiLevelFilterWordsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public Builder addMultiLevelFilterWords(
                    PbReasonInfo.ReasonObj.Builder builderForValue) {
                if (multiLevelFilterWordsBuilder_ == null) {
                    ensureMultiLevelFilterWordsIsMutable();
                    multiLevelFilterWords_.add(builderForValue.build());
                    onChanged();
                } else {
                    multiLevelFilterWordsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public Builder addMultiLevelFilterWords(
                    int index, PbReasonInfo.ReasonObj.Builder builderForValue) {
                if (multiLevelFilterWordsBuilder_ == null) {
                    ensureMultiLevelFilterWordsIsMutable();
                    multiLevelFilterWords_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    multiLevelFilterWordsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public Builder addAllMultiLevelFilterWords(
                    Iterable<? extends PbReasonInfo.ReasonObj> values) {
                if (multiLevelFilterWordsBuilder_ == null) {
                    ensureMultiLevelFilterWordsIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, multiLevelFilterWords_);
                    onChanged();
                } else {
                    multiLevelFilterWordsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public Builder clearMultiLevelFilterWords() {
                if (multiLevelFilterWordsBuilder_ == null) {
                    multiLevelFilterWords_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00008000);
                    onChanged();
                } else {
                    multiLevelFilterWordsBuilder_.clear();
                }
                return this;
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public Builder removeMultiLevelFilterWords(int index) {
                if (multiLevelFilterWordsBuilder_ == null) {
                    ensureMultiLevelFilterWordsIsMutable();
                    multiLevelFilterWords_.remove(index);
                    onChanged();
                } else {
                    multiLevelFilterWordsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public PbReasonInfo.ReasonObj.Builder getMultiLevelFilterWordsBuilder(
                    int index) {
                return getMultiLevelFilterWordsFieldBuilder().getBuilder(index);
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public PbReasonInfo.ReasonObjOrBuilder getMultiLevelFilterWordsOrBuilder(
                    int index) {
                if (multiLevelFilterWordsBuilder_ == null) {
                    return multiLevelFilterWords_.get(index);
                } else {
                    return multiLevelFilterWordsBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public List<? extends PbReasonInfo.ReasonObjOrBuilder>
                    getMultiLevelFilterWordsOrBuilderList() {
                if (multiLevelFilterWordsBuilder_ != null) {
                    return multiLevelFilterWordsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(multiLevelFilterWords_);
                }
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public PbReasonInfo.ReasonObj.Builder addMultiLevelFilterWordsBuilder() {
                return getMultiLevelFilterWordsFieldBuilder().addBuilder(
                        PbReasonInfo.ReasonObj.getDefaultInstance());
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public PbReasonInfo.ReasonObj.Builder addMultiLevelFilterWordsBuilder(
                    int index) {
                return getMultiLevelFilterWordsFieldBuilder().addBuilder(
                        index, PbReasonInfo.ReasonObj.getDefaultInstance());
            }

            /**
             * <pre>
             * 多级过滤词
             * </pre>
             *
             * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
             */
            public List<PbReasonInfo.ReasonObj.Builder>
                    getMultiLevelFilterWordsBuilderList() {
                return getMultiLevelFilterWordsFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilder<
                    PbReasonInfo.ReasonObj, PbReasonInfo.ReasonObj.Builder, PbReasonInfo.ReasonObjOrBuilder>
                    getMultiLevelFilterWordsFieldBuilder() {
                if (multiLevelFilterWordsBuilder_ == null) {
                    multiLevelFilterWordsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            PbReasonInfo.ReasonObj, PbReasonInfo.ReasonObj.Builder, PbReasonInfo.ReasonObjOrBuilder>(
                            multiLevelFilterWords_,
                            ((bitField0_ & 0x00008000) == 0x00008000),
                            getParentForChildren(),
                            isClean());
                    multiLevelFilterWords_ = null;
                }
                return multiLevelFilterWordsBuilder_;
            }
        }

        static {
            defaultInstance = new DouyinLiveRoom(true);
            defaultInstance.initFields();
        }
    }

    public interface DouyinLiveRoomOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * <pre>
         * 房间Id
         * </pre>
         *
         * <code>optional string roomId = 1;</code>
         *
         * @return boolean
         */
        boolean hasRoomId();

        /**
         * <pre>
         * 房间Id
         * </pre>
         *
         * <code>optional string roomId = 1;</code>
         *
         * @return java.lang.String
         */
        String getRoomId();

        /**
         * <pre>
         * 房间Id
         * </pre>
         *
         * <code>optional string roomId = 1;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        com.google.protobuf.ByteString
        getRoomIdBytes();

        /**
         * <pre>
         * 抖音的标题
         * </pre>
         *
         * <code>optional string title = 2;</code>
         *
         * @return boolean
         */
        boolean hasTitle();

        /**
         * <pre>
         * 抖音的标题
         * </pre>
         *
         * <code>optional string title = 2;</code>
         *
         * @return java.lang.String
         */
        String getTitle();

        /**
         * <pre>
         * 抖音的标题
         * </pre>
         *
         * <code>optional string title = 2;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        com.google.protobuf.ByteString
        getTitleBytes();

        /**
         * <pre>
         * 封面
         * </pre>
         *
         * <code>optional string cover = 3;</code>
         *
         * @return boolean
         */
        boolean hasCover();

        /**
         * <pre>
         * 封面
         * </pre>
         *
         * <code>optional string cover = 3;</code>
         *
         * @return java.lang.String
         */
        String getCover();

        /**
         * <pre>
         * 封面
         * </pre>
         *
         * <code>optional string cover = 3;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        com.google.protobuf.ByteString
        getCoverBytes();

        /**
         * <pre>
         * 数量
         * </pre>
         *
         * <code>optional string count = 4;</code>
         *
         * @return boolean
         */
        boolean hasCount();

        /**
         * <pre>
         * 数量
         * </pre>
         *
         * <code>optional string count = 4;</code>
         *
         * @return java.lang.String
         */
        String getCount();

        /**
         * <pre>
         * 数量
         * </pre>
         *
         * <code>optional string count = 4;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        com.google.protobuf.ByteString
        getCountBytes();

        /**
         * <pre>
         * 直播形式
         * </pre>
         *
         * <code>optional string orientation = 5;</code>
         *
         * @return boolean
         */
        boolean hasOrientation();

        /**
         * <pre>
         * 直播形式
         * </pre>
         *
         * <code>optional string orientation = 5;</code>
         *
         * @return java.lang.String
         */
        String getOrientation();

        /**
         * <pre>
         * 直播形式
         * </pre>
         *
         * <code>optional string orientation = 5;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        com.google.protobuf.ByteString
        getOrientationBytes();

        /**
         * <pre>
         * 直播状态
         * </pre>
         *
         * <code>optional int32 status = 6;</code>
         *
         * @return boolean
         */
        boolean hasStatus();

        /**
         * <pre>
         * 直播状态
         * </pre>
         *
         * <code>optional int32 status = 6;</code>
         *
         * @return int
         */
        int getStatus();

        /**
         * <pre>
         * 主播Id
         * </pre>
         *
         * <code>optional string anchorId = 7;</code>
         *
         * @return boolean
         */
        boolean hasAnchorId();

        /**
         * <pre>
         * 主播Id
         * </pre>
         *
         * <code>optional string anchorId = 7;</code>
         *
         * @return java.lang.String
         */
        String getAnchorId();

        /**
         * <pre>
         * 主播Id
         * </pre>
         *
         * <code>optional string anchorId = 7;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        com.google.protobuf.ByteString
        getAnchorIdBytes();

        /**
         * <pre>
         * 主播昵称
         * </pre>
         *
         * <code>optional string nickName = 8;</code>
         *
         * @return boolean
         */
        boolean hasNickName();

        /**
         * <pre>
         * 主播昵称
         * </pre>
         *
         * <code>optional string nickName = 8;</code>
         *
         * @return java.lang.String
         */
        String getNickName();

        /**
         * <pre>
         * 主播昵称
         * </pre>
         *
         * <code>optional string nickName = 8;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        com.google.protobuf.ByteString
        getNickNameBytes();

        /**
         * <pre>
         * 主播头像
         * </pre>
         *
         * <code>optional string avatar = 9;</code>
         *
         * @return boolean
         */
        boolean hasAvatar();

        /**
         * <pre>
         * 主播头像
         * </pre>
         *
         * <code>optional string avatar = 9;</code>
         *
         * @return java.lang.String
         */
        String getAvatar();

        /**
         * <pre>
         * 主播头像
         * </pre>
         *
         * <code>optional string avatar = 9;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        com.google.protobuf.ByteString
        getAvatarBytes();

        /**
         * <pre>
         * 主播粉丝数
         * </pre>
         *
         * <code>optional int64 fansCount = 10;</code>
         *
         * @return boolean
         */
        boolean hasFansCount();

        /**
         * <pre>
         * 主播粉丝数
         * </pre>
         *
         * <code>optional int64 fansCount = 10;</code>
         *
         * @return long
         */
        long getFansCount();

        /**
         * <pre>
         * 主播所在地 城市名
         * </pre>
         *
         * <code>optional string cityName = 11;</code>
         *
         * @return boolean
         */
        boolean hasCityName();

        /**
         * <pre>
         * 主播所在地 城市名
         * </pre>
         *
         * <code>optional string cityName = 11;</code>
         *
         * @return java.lang.String
         */
        String getCityName();

        /**
         * <pre>
         * 主播所在地 城市名
         * </pre>
         *
         * <code>optional string cityName = 11;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        com.google.protobuf.ByteString
        getCityNameBytes();

        /**
         * <pre>
         * 原因数据
         * </pre>
         *
         * <code>repeated .common.ReasonObj filterWords = 12;</code>
         */
        List<PbReasonInfo.ReasonObj> getFilterWordsList();

        /**
         * <pre>
         * 原因数据
         * </pre>
         *
         * <code>repeated .common.ReasonObj filterWords = 12;</code>
         */
        PbReasonInfo.ReasonObj getFilterWords(int index);

        /**
         * <pre>
         * 原因数据
         * </pre>
         *
         * <code>repeated .common.ReasonObj filterWords = 12;</code>
         */
        int getFilterWordsCount();

        /**
         * <pre>
         * 原因数据
         * </pre>
         *
         * <code>repeated .common.ReasonObj filterWords = 12;</code>
         */
        List<? extends PbReasonInfo.ReasonObjOrBuilder>
                getFilterWordsOrBuilderList();

        /**
         * <pre>
         * 原因数据
         * </pre>
         *
         * <code>repeated .common.ReasonObj filterWords = 12;</code>
         */
        PbReasonInfo.ReasonObjOrBuilder getFilterWordsOrBuilder(
                int index);

        /**
         * <pre>
         * 位置
         * </pre>
         *
         * <code>optional int32 position = 13;</code>
         *
         * @return boolean
         */
        boolean hasPosition();

        /**
         * <pre>
         * 位置
         * </pre>
         *
         * <code>optional int32 position = 13;</code>
         *
         * @return int
         */
        int getPosition();

        /**
         * <pre>
         * 请求Id
         * </pre>
         *
         * <code>optional string requestId = 14;</code>
         *
         * @return boolean
         */
        boolean hasRequestId();

        /**
         * <pre>
         * 请求Id
         * </pre>
         *
         * <code>optional string requestId = 14;</code>
         *
         * @return java.lang.String
         */
        String getRequestId();

        /**
         * <pre>
         * 请求Id
         * </pre>
         *
         * <code>optional string requestId = 14;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        com.google.protobuf.ByteString
        getRequestIdBytes();

        /**
         * <pre>
         * 上报数据
         * </pre>
         *
         * <code>optional string trackExtra = 15;</code>
         *
         * @return boolean
         */
        boolean hasTrackExtra();

        /**
         * <pre>
         * 上报数据
         * </pre>
         *
         * <code>optional string trackExtra = 15;</code>
         *
         * @return java.lang.String
         */
        String getTrackExtra();

        /**
         * <pre>
         * 上报数据
         * </pre>
         *
         * <code>optional string trackExtra = 15;</code>
         *
         * @return com.google.protobuf.ByteString
         */
        com.google.protobuf.ByteString
        getTrackExtraBytes();

        /**
         * <pre>
         * 多级过滤词
         * </pre>
         *
         * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
         */
        List<PbReasonInfo.ReasonObj> getMultiLevelFilterWordsList();

        /**
         * <pre>
         * 多级过滤词
         * </pre>
         *
         * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
         */
        PbReasonInfo.ReasonObj getMultiLevelFilterWords(int index);

        /**
         * <pre>
         * 多级过滤词
         * </pre>
         *
         * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
         */
        int getMultiLevelFilterWordsCount();

        /**
         * <pre>
         * 多级过滤词
         * </pre>
         *
         * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
         */
        List<? extends PbReasonInfo.ReasonObjOrBuilder>
                getMultiLevelFilterWordsOrBuilderList();

        /**
         * <pre>
         * 多级过滤词
         * </pre>
         *
         * <code>repeated .common.ReasonObj multiLevelFilterWords = 16;</code>
         */
        PbReasonInfo.ReasonObjOrBuilder getMultiLevelFilterWordsOrBuilder(
                int index);
    }

    static {
        String[] descriptorData = {
                "\n" +
                        "\u001Fproto/live/pb_douyin_live.proto\u0012\u0004live\u001A!proto/common/p" +
                        "b_reason_info.proto\"Þ\u0002\n" +
                        "\u000EDouyinLiveRoom\u0012\u000E\n" +
                        "\u0006roomId\u0018\u0001 \u0001(\t\u0012\r\n" +
                        "\u0005title\u0018\u0002 \u0001(\t\u0012\r\n" +
                        "\u0005cover\u0018\u0003 \u0001(\t\u0012\r\n" +
                        "\u0005count\u0018\u0004 \u0001(\t\u0012\u0013\n" +
                        "\u000Borientation\u0018\u0005 \u0001(\t\u0012\u000E\n" +
                        "\u0006status\u0018\u0006 \u0001(\u0005\u0012\u0010\n" +
                        "\banchorId\u0018\u0007 \u0001(\t\u0012\u0010\n" +
                        "\bnickName\u0018\b \u0001(\t\u0012\u000E\n" +
                        "\u0006avatar\u0018\t \u0001(\t\u0012\u0011\n" +
                        "\tfansCount\u0018\n" +
                        " \u0001(\u0003\u0012\u0010\n" +
                        "\bcityName\u0018\u000B \u0001(\t\u0012&\n" +
                        "\u000BfilterWords\u0018\f" +
                        " \u0003(\u000B2\u0011.common.ReasonObj\u0012\u0010\n" +
                        "\bposition\u0018\r" +
                        " \u0001(\u0005\u0012\u0011\n" +
                        "\trequestId\u0018\u000E" +
                        " \u0001(\t\u0012\u0012\n" +
                        "\n" +
                        "trackExtra\u0018\u000F" +
                        " \u0001(\t\u00120\n" +
                        "\u0015multiLevelFilterWords\u0018\u0010 \u0003(\u000B2\u0011.common." +
                        "ReasonObjB\u001A\n" +
                        "\u0018com.heytap.video.pb.live"
        };
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        internal_static_live_DouyinLiveRoom_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        internal_static_live_DouyinLiveRoom_fieldAccessorTable = new
                                com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                                internal_static_live_DouyinLiveRoom_descriptor,
                                new String[]{"RoomId", "Title", "Cover", "Count", "Orientation", "Status", "AnchorId", "NickName", "Avatar", "FansCount", "CityName", "FilterWords", "Position", "RequestId", "TrackExtra", "MultiLevelFilterWords",});
                        return null;
                    }
                };
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{PbReasonInfo.getDescriptor(),}, assigner);
    }

    private PbDouyinLive() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
