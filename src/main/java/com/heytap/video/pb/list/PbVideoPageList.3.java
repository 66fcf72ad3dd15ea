package com.heytap.video.pb.list;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.heytap.video.pb.ad.PbAdFeeds;
import com.heytap.video.pb.ad.PbAdMix;
import com.heytap.video.pb.ad.PbAdSdk;
import com.heytap.video.pb.ad.PbUnionAdSdk;
import com.heytap.video.pb.common.PbDuanju;
import com.heytap.video.pb.common.PbDuanjuCategory;
import com.heytap.video.pb.common.PbDuanjuHistory;
import com.heytap.video.pb.common.PbIconGroup;
import com.heytap.video.pb.common.PbInterests;
import com.heytap.video.pb.common.PbEllatia;
import com.heytap.video.pb.common.PbEllatiaCard;
import com.heytap.video.pb.common.PbSlideTopicStyle;
import com.heytap.video.pb.common.PbSowingInfo;
import com.heytap.video.pb.live.PbDouyinLive;
import com.heytap.video.pb.longvideo.PbLvDrawerItem;
import com.heytap.video.pb.longvideo.PbLvOperationCard;
import com.heytap.video.pb.longvideo.PbLvSlideRankDrawer;
import com.heytap.video.pb.longvideo.PbVipChannel;
import com.heytap.video.pb.shortvideo.PbVideoArticle;

import java.util.List;

/**
 * Outer holder class for the messages of this file; it also keeps the descriptor that
 * VideoDrawerItem reports.
 */
public final class PbVideoPageList {

    /**
     * Static descriptor slot that getDescriptor returns for VideoDrawerItem.
     */
    private static com.google.protobuf.Descriptors.Descriptor
            internal_static_com_heytap_video_pb_list_VideoDrawerItem_descriptor;

    /**
     * Immutable message for one drawer item. It has one repeated string field (type), one repeated
     * message field (lvSlideRankDrawerVO) and many optional sub-messages, each tracked by a
     * presence bit in bitField0_.
     */
    public static final class VideoDrawerItem extends
            com.google.protobuf.GeneratedMessage
            implements VideoDrawerItemOrBuilder {
        /**
         * Entry point for parsing from a stream. parsePartialFrom builds the message straight from
         * the wire through the private stream constructor, without checking required fields.
         */
        public static Parser<VideoDrawerItem> PARSER = new AbstractParser<VideoDrawerItem>() {
            @Override
            public VideoDrawerItem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new VideoDrawerItem(input, extensionRegistry);
            }
        };

        /**
         * Shared empty instance, made by the flag constructor instead of by parsing.
         * getDefaultInstance always returns this same object.
         */
        private static final VideoDrawerItem defaultInstance = new VideoDrawerItem(true);
        public static VideoDrawerItem getDefaultInstance() {
            return defaultInstance;
        }

        private PbUnionAdSdk.UnionSdkAd unionSdkAd_;
        /**
         * Presence bits for the singular sub-message fields, from 0x1 for videoArticle_ up to
         * 0x80000 for unionSdkAd_. This mask is separate from the parse-local mutable_bitField0_,
         * so equal bit values in the two masks do not clash.
         */
        private int bitField0_;
        private PbDuanjuCategory.DuanjuCategoryItemVo categoryItemVo_;
        private PbDuanju.DuanjuSlideRankVo duanjuSlideRankVo_;
        private PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_;
        private PbDuanju.DuanjuVo duanjuVo_;
        private PbEllatiaCard.EllatiaCardVO ellatiaCardVO_;
        private PbLvOperationCard.LvOperationCardVO lvOperationCardDrawerVO_;
        private PbEllatia.EllatiaVO ellatiaVO_;
        private PbVipChannel.VipChannelVO vipChannelVO_;
        private List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_;
        private PbLvDrawerItem.LvDrawerItemVO lvDrawerItemVO_;
        private PbInterests.Interests interests_;
        private PbSlideTopicStyle.SlideTopicStyle slideTopic_;
        private PbDouyinLive.DouyinLiveRoom douyinLive_;
        private PbIconGroup.IconGroup iconGroup_;
        private PbSowingInfo.SowingInfo sowingInfo_;
        private PbAdFeeds.LiveAd liveAd_;
        private PbAdFeeds.FeedsAd feedsAd_;
        private PbAdMix.MixAd mixAd_;
        private PbAdSdk.SdkAd sdkAd_;
        private PbVideoArticle.VideoArticle videoArticle_;
        /**
         * Repeated string field kept as raw bytes. A LazyStringList turns an entry into a String
         * only when it is read.
         */
        private LazyStringList type_;
        /**
         * Fields with tags this class does not know are kept here, so they survive a
         * re-serialization.
         */
        private final com.google.protobuf.UnknownFieldSet unknownFields;

        // Reads the message field by field; repeated fields are made immutable once parsing ends.
        private VideoDrawerItem(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            // Local to this parse. It records which repeated lists were allocated, so each list is
            // created once and wrapped read-only in the finally block. Bit 0x1 is for type_ and
            // bit 0x1000 is for lvSlideRankDrawerVO_.
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is (field number << 3) | wire type. Every case here uses wire type 2
                    // (length-delimited). For example, 10 = 1<<3|2 is field 1, and 178 = 22<<3|2
                    // is field 22.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input is used up, which ends the message normally.
                        case 0:
                            done = true;
                            break;
                        // Unknown tags are copied into unknownFields. A false return means an
                        // end-group tag, which also ends this message. Java matches a case by
                        // value, so putting default before the other cases does not change which
                        // branch runs.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // The list is created only when the first element arrives. Later
                            // occurrences of tag 10 append to the same list, so repeated entries
                            // keep their wire order and duplicates are kept.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                type_ = new com.google.protobuf.LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // The bytes are stored as they are, and UTF-8 decoding is deferred
                            // until the entry is read.
                            type_.add(input.readBytes());
                            break;
                        }
                        case 18: {
                            PbVideoArticle.VideoArticle.Builder subBuilder = null;
                            // If field 2 was already seen earlier in this stream, the new
                            // occurrence is merged into the old value instead of replacing it.
                            // This is the protobuf rule for a singular message field that appears
                            // more than once. Every singular case below repeats this pattern with
                            // its own presence bit.
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = videoArticle_.toBuilder();
                            }
                            // Reads a length-prefixed sub-message. A malformed or truncated body
                            // throws InvalidProtocolBufferException, and that is handled by the
                            // catch below.
                            videoArticle_ = input.readMessage(PbVideoArticle.VideoArticle.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(videoArticle_);
                                // buildPartial is used so a merged value that lacks required
                                // fields does not throw during parsing.
                                videoArticle_ = subBuilder.buildPartial();
                            }
                            // The presence bit is set only after a successful read, so the
                            // has-state follows what was actually decoded.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 26: {
                            PbAdSdk.SdkAd.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = sdkAd_.toBuilder();
                            }
                            sdkAd_ = input.readMessage(PbAdSdk.SdkAd.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(sdkAd_);
                                sdkAd_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        case 34: {
                            PbAdMix.MixAd.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                subBuilder = mixAd_.toBuilder();
                            }
                            mixAd_ = input.readMessage(PbAdMix.MixAd.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(mixAd_);
                                mixAd_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        case 42: {
                            PbAdFeeds.FeedsAd.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                subBuilder = feedsAd_.toBuilder();
                            }
                            feedsAd_ = input.readMessage(PbAdFeeds.FeedsAd.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(feedsAd_);
                                feedsAd_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        case 50: {
                            PbAdFeeds.LiveAd.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                                subBuilder = liveAd_.toBuilder();
                            }
                            liveAd_ = input.readMessage(PbAdFeeds.LiveAd.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(liveAd_);
                                liveAd_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        case 58: {
                            PbSowingInfo.SowingInfo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                                subBuilder = sowingInfo_.toBuilder();
                            }
                            sowingInfo_ = input.readMessage(PbSowingInfo.SowingInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(sowingInfo_);
                                sowingInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        case 66: {
                            PbIconGroup.IconGroup.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                                subBuilder = iconGroup_.toBuilder();
                            }
                            iconGroup_ = input.readMessage(PbIconGroup.IconGroup.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(iconGroup_);
                                iconGroup_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        case 74: {
                            PbDouyinLive.DouyinLiveRoom.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                                subBuilder = douyinLive_.toBuilder();
                            }
                            douyinLive_ = input.readMessage(PbDouyinLive.DouyinLiveRoom.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(douyinLive_);
                                douyinLive_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000080;
                            break;
                        }
                        case 82: {
                            PbSlideTopicStyle.SlideTopicStyle.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                                subBuilder = slideTopic_.toBuilder();
                            }
                            slideTopic_ = input.readMessage(PbSlideTopicStyle.SlideTopicStyle.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(slideTopic_);
                                slideTopic_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000100;
                            break;
                        }
                        case 90: {
                            PbInterests.Interests.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                                subBuilder = interests_.toBuilder();
                            }
                            interests_ = input.readMessage(PbInterests.Interests.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(interests_);
                                interests_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000200;
                            break;
                        }
                        case 98: {
                            PbLvDrawerItem.LvDrawerItemVO.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                                subBuilder = lvDrawerItemVO_.toBuilder();
                            }
                            lvDrawerItemVO_ = input.readMessage(PbLvDrawerItem.LvDrawerItemVO.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(lvDrawerItemVO_);
                                lvDrawerItemVO_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000400;
                            break;
                        }
                        // Field 13 (13<<3|2 = 106) is repeated. Each occurrence adds one element,
                        // and this is the only list that holds sub-messages. Its allocation bit
                        // 0x1000 lives in mutable_bitField0_, not in bitField0_.
                        case 106: {
                            if (!((mutable_bitField0_ & 0x00001000) == 0x00001000)) {
                                lvSlideRankDrawerVO_ = new java.util.ArrayList<PbLvSlideRankDrawer.LvSlideRankDrawerVO>();
                                mutable_bitField0_ |= 0x00001000;
                            }
                            lvSlideRankDrawerVO_.add(input.readMessage(PbLvSlideRankDrawer.LvSlideRankDrawerVO.PARSER, extensionRegistry));
                            break;
                        }
                        case 114: {
                            PbVipChannel.VipChannelVO.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                                subBuilder = vipChannelVO_.toBuilder();
                            }
                            vipChannelVO_ = input.readMessage(PbVipChannel.VipChannelVO.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(vipChannelVO_);
                                vipChannelVO_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000800;
                            break;
                        }
                        case 122: {
                            PbEllatia.EllatiaVO.Builder subBuilder = null;
                            // Presence bit 0x1000 here belongs to bitField0_ and stands for
                            // ellatiaVO_. It has no link to the list bit with the same value in
                            // mutable_bitField0_.
                            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                                subBuilder = ellatiaVO_.toBuilder();
                            }
                            ellatiaVO_ = input.readMessage(PbEllatia.EllatiaVO.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(ellatiaVO_);
                                ellatiaVO_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00001000;
                            break;
                        }
                        // Field 16 and higher need a two-byte varint tag. For example, 130 =
                        // 16<<3|2 is written as 0x82 0x01 on the wire.
                        case 130: {
                            PbLvOperationCard.LvOperationCardVO.Builder subBuilder = null;
                            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                                subBuilder = lvOperationCardDrawerVO_.toBuilder();
                            }
                            lvOperationCardDrawerVO_ = input.readMessage(PbLvOperationCard.LvOperationCardVO.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(lvOperationCardDrawerVO_);
                                lvOperationCardDrawerVO_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00002000;
                            break;
                        }
                        case 138: {
                            PbEllatiaCard.EllatiaCardVO.Builder subBuilder = null;
                            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                                subBuilder = ellatiaCardVO_.toBuilder();
                            }
                            ellatiaCardVO_ = input.readMessage(PbEllatiaCard.EllatiaCardVO.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(ellatiaCardVO_);
                                ellatiaCardVO_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00004000;
                            break;
                        }
                        case 146: {
                            PbDuanju.DuanjuVo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                                subBuilder = duanjuVo_.toBuilder();
                            }
                            duanjuVo_ = input.readMessage(PbDuanju.DuanjuVo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(duanjuVo_);
                                duanjuVo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00008000;
                            break;
                        }
                        case 154: {
                            PbDuanjuHistory.DuanjuHistoryVo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                                subBuilder = ellatiaHistoryVo_.toBuilder();
                            }
                            ellatiaHistoryVo_ = input.readMessage(PbDuanjuHistory.DuanjuHistoryVo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(ellatiaHistoryVo_);
                                ellatiaHistoryVo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00010000;
                            break;
                        }
                        case 162: {
                            PbDuanju.DuanjuSlideRankVo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                                subBuilder = duanjuSlideRankVo_.toBuilder();
                            }
                            duanjuSlideRankVo_ = input.readMessage(PbDuanju.DuanjuSlideRankVo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(duanjuSlideRankVo_);
                                duanjuSlideRankVo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00020000;
                            break;
                        }
                        case 170: {
                            PbDuanjuCategory.DuanjuCategoryItemVo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                                subBuilder = categoryItemVo_.toBuilder();
                            }
                            categoryItemVo_ = input.readMessage(PbDuanjuCategory.DuanjuCategoryItemVo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(categoryItemVo_);
                                categoryItemVo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00040000;
                            break;
                        }
                        // Field 22 (22<<3|2 = 178) is the highest field this parser knows.
                        // Anything above it goes to unknownFields.
                        case 178: {
                            PbUnionAdSdk.UnionSdkAd.Builder subBuilder = null;
                            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                                subBuilder = unionSdkAd_.toBuilder();
                            }
                            unionSdkAd_ = input.readMessage(PbUnionAdSdk.UnionSdkAd.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(unionSdkAd_);
                                unionSdkAd_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00080000;
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception, so a caller can see what
                // was decoded before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure from the stream is rethrown as
                // InvalidProtocolBufferException, so callers deal with one exception type only.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This runs on success and on failure alike, so even a message attached to an
                // exception never exposes a mutable list. A list is wrapped only if this parse
                // allocated it.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    type_ = new com.google.protobuf.UnmodifiableLazyStringList(type_);
                }
                if (((mutable_bitField0_ & 0x00001000) == 0x00001000)) {
                    lvSlideRankDrawerVO_ = java.util.Collections.unmodifiableList(lvSlideRankDrawerVO_);
                }
                // Unknown fields are frozen last, after every tag has been consumed or the loop
                // has stopped.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Returns the static descriptor held by the outer class, the same for every instance.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawerItem_descriptor;
        }

        /**
         * Returns the stored sub-message. It holds the merged result if field 21 occurred more
         * than once.
         */
        @Override
        public PbDuanjuCategory.DuanjuCategoryItemVo getCategoryItemVo() {
            return categoryItemVo_;
        }
        /**
         * An immutable message satisfies its own OrBuilder interface, so each OrBuilder getter
         * returns the same object as the plain getter.
         */
        @Override
        public PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder getCategoryItemVoOrBuilder() {
            return categoryItemVo_;
        }

        @Override
        public PbDouyinLive.DouyinLiveRoom getDouyinLive() {
            return douyinLive_;
        }
        @Override
        public PbDouyinLive.DouyinLiveRoomOrBuilder getDouyinLiveOrBuilder() {
            return douyinLive_;
        }

        @Override
        public PbDuanju.DuanjuSlideRankVo getDuanjuSlideRankVo() {
            return duanjuSlideRankVo_;
        }
        @Override
        public PbDuanju.DuanjuSlideRankVoOrBuilder getDuanjuSlideRankVoOrBuilder() {
            return duanjuSlideRankVo_;
        }

        @Override
        public PbDuanju.DuanjuVo getDuanjuVo() {
            return duanjuVo_;
        }
        @Override
        public PbDuanju.DuanjuVoOrBuilder getDuanjuVoOrBuilder() {
            return duanjuVo_;
        }

        @Override
        public PbAdFeeds.FeedsAd getFeedsAd() {
            return feedsAd_;
        }
        @Override
        public PbAdFeeds.FeedsAdOrBuilder getFeedsAdOrBuilder() {
            return feedsAd_;
        }

        @Override
        public PbIconGroup.IconGroup getIconGroup() {
            return iconGroup_;
        }
        @Override
        public PbIconGroup.IconGroupOrBuilder getIconGroupOrBuilder() {
            return iconGroup_;
        }

        @Override
        public PbInterests.Interests getInterests() {
            return interests_;
        }
        @Override
        public PbInterests.InterestsOrBuilder getInterestsOrBuilder() {
            return interests_;
        }

        @Override
        public PbAdFeeds.LiveAd getLiveAd() {
            return liveAd_;
        }
        @Override
        public PbAdFeeds.LiveAdOrBuilder getLiveAdOrBuilder() {
            return liveAd_;
        }

        @Override
        public PbLvDrawerItem.LvDrawerItemVO getLvDrawerItemVO() {
            return lvDrawerItemVO_;
        }
        @Override
        public PbLvDrawerItem.LvDrawerItemVOOrBuilder getLvDrawerItemVOOrBuilder() {
            return lvDrawerItemVO_;
        }

        @Override
        public PbLvOperationCard.LvOperationCardVO getLvOperationCardDrawerVO() {
            return lvOperationCardDrawerVO_;
        }
        @Override
        public PbLvOperationCard.LvOperationCardVOOrBuilder getLvOperationCardDrawerVOOrBuilder() {
            return lvOperationCardDrawerVO_;
        }

        /**
         * Index-based access to the read-only list. An index outside 0..count-1 throws
         * IndexOutOfBoundsException.
         */
        @Override
        public PbLvSlideRankDrawer.LvSlideRankDrawerVO getLvSlideRankDrawerVO(int index) {
            return lvSlideRankDrawerVO_.get(index);
        }
        @Override
        public int getLvSlideRankDrawerVOCount() {
            return lvSlideRankDrawerVO_.size();
        }
        /**
         * The returned list is unmodifiable when this parse allocated it, so callers cannot add to
         * or remove from the message.
         */
        @Override
        public java.util.List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> getLvSlideRankDrawerVOList() {
            return lvSlideRankDrawerVO_;
        }
        /**
         * Same element as getLvSlideRankDrawerVO(index), returned through the OrBuilder type.
         */
        @Override
        public PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder getLvSlideRankDrawerVOOrBuilder(
                int index) {
            return lvSlideRankDrawerVO_.get(index);
        }
    }
}
