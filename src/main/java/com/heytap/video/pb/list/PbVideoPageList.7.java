package com.heytap.video.pb.list;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.heytap.video.pb.ad.PbAdFeeds;
import com.heytap.video.pb.ad.PbAdMix;
import com.heytap.video.pb.ad.PbAdSdk;
import com.heytap.video.pb.common.PbDuanjuHistory;
import com.heytap.video.pb.common.PbInterests;
import com.heytap.video.pb.common.PbEllatia;
import com.heytap.video.pb.common.PbEllatiaCard;
import com.heytap.video.pb.common.PbSlideTopicStyle;
import com.heytap.video.pb.common.PbSowingInfo;
import com.heytap.video.pb.longvideo.PbLvDrawerItem;
import com.heytap.video.pb.longvideo.PbLvOperationCard;
import com.heytap.video.pb.longvideo.PbLvSlideRankDrawer;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class for the video page list protobuf messages. Nested message and builder types
 * carry the fields, and this class itself holds no state.
 */
public final class PbVideoPageList {

    /**
     * Immutable message for one drawer item. Each sub-message field is set at most once, and
     * bitField0_ records which optional fields were present.
     */
    public static final class VideoDrawerItem extends GeneratedMessage implements VideoDrawerItemOrBuilder {
        private int bitField0_;
        private PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_;
        private PbEllatiaCard.EllatiaCardVO ellatiaCardVO_;
        private PbLvOperationCard.LvOperationCardVO lvOperationCardDrawerVO_;
        private PbEllatia.EllatiaVO ellatiaVO_;
        private List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_;
        private PbLvDrawerItem.LvDrawerItemVO lvDrawerItemVO_;
        private PbInterests.Interests interests_;
        private PbSlideTopicStyle.SlideTopicStyle slideTopic_;
        private PbSowingInfo.SowingInfo sowingInfo_;
        private PbAdFeeds.LiveAd liveAd_;
        private PbAdMix.MixAd mixAd_;
        private PbAdSdk.SdkAd sdkAd_;

        /**
         * Mutable builder for VideoDrawerItem. Each sub-message lives either in its plain field or
         * in its lazily created field builder, never in both at once. Every accessor checks the
         * builder first because once it exists, it owns the current value and the plain field is
         * stale.
         */
        public static final class Builder extends GeneratedMessage.Builder<VideoDrawerItem.Builder> implements VideoDrawerItemOrBuilder {
            /**
             * Each bit marks one field as explicitly set. The bit positions are fixed per field
             * (for example 0x00000020 for liveAd and 0x00000800 for lvDrawerItemVO), so reusing a
             * position for another field would make has-checks and build report the wrong field.
             */
            private int bitField0_;

            private SingleFieldBuilder<PbInterests.Interests, PbInterests.Interests.Builder, PbInterests.InterestsOrBuilder> interestsBuilder_;
            private SingleFieldBuilder<PbAdFeeds.LiveAd, PbAdFeeds.LiveAd.Builder, PbAdFeeds.LiveAdOrBuilder> liveAdBuilder_;
            private SingleFieldBuilder<PbLvDrawerItem.LvDrawerItemVO, PbLvDrawerItem.LvDrawerItemVO.Builder, PbLvDrawerItem.LvDrawerItemVOOrBuilder> lvDrawerItemVOBuilder_;
            private SingleFieldBuilder<PbLvOperationCard.LvOperationCardVO, PbLvOperationCard.LvOperationCardVO.Builder, PbLvOperationCard.LvOperationCardVOOrBuilder> lvOperationCardDrawerVOBuilder_;
            private RepeatedFieldBuilder<PbLvSlideRankDrawer.LvSlideRankDrawerVO, PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> lvSlideRankDrawerVOBuilder_;
            private SingleFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> mixAdBuilder_;
            private SingleFieldBuilder<PbEllatiaCard.EllatiaCardVO, PbEllatiaCard.EllatiaCardVO.Builder, PbEllatiaCard.EllatiaCardVOOrBuilder> ellatiaCardVOBuilder_;
            private SingleFieldBuilder<PbDuanjuHistory.DuanjuHistoryVo, PbDuanjuHistory.DuanjuHistoryVo.Builder, PbDuanjuHistory.DuanjuHistoryVoOrBuilder> ellatiaHistoryVoBuilder_;
            private SingleFieldBuilder<PbEllatia.EllatiaVO, PbEllatia.EllatiaVO.Builder, PbEllatia.EllatiaVOOrBuilder> ellatiaVOBuilder_;
            private SingleFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> sdkAdBuilder_;
            private SingleFieldBuilder<PbSlideTopicStyle.SlideTopicStyle, PbSlideTopicStyle.SlideTopicStyle.Builder, PbSlideTopicStyle.SlideTopicStyleOrBuilder> slideTopicBuilder_;

            /**
             * Unset sub-messages start as their default instances rather than null, so getters
             * return an empty message instead of failing when nothing was assigned.
             */
            private PbAdSdk.SdkAd sdkAd_ = PbAdSdk.SdkAd.getDefaultInstance();
            private PbAdMix.MixAd mixAd_ = PbAdMix.MixAd.getDefaultInstance();
            private PbAdFeeds.LiveAd liveAd_ = PbAdFeeds.LiveAd.getDefaultInstance();
            private PbSlideTopicStyle.SlideTopicStyle slideTopic_ = PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance();
            private PbInterests.Interests interests_ = PbInterests.Interests.getDefaultInstance();
            private PbLvDrawerItem.LvDrawerItemVO lvDrawerItemVO_ = PbLvDrawerItem.LvDrawerItemVO.getDefaultInstance();
            /**
             * Starts as the shared immutable empty list. Returned views wrap it with
             * unmodifiableList, so callers cannot alter the builder's list through a getter.
             */
            private List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_ = Collections.emptyList();
            private PbEllatia.EllatiaVO ellatiaVO_ = PbEllatia.EllatiaVO.getDefaultInstance();
            private PbLvOperationCard.LvOperationCardVO lvOperationCardDrawerVO_ = PbLvOperationCard.LvOperationCardVO.getDefaultInstance();
            private PbEllatiaCard.EllatiaCardVO ellatiaCardVO_ = PbEllatiaCard.EllatiaCardVO.getDefaultInstance();
            private PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_ = PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();

            @Override
            public PbInterests.InterestsOrBuilder getInterestsOrBuilder() {
                return interestsBuilder_ == null ? interests_ : interestsBuilder_.getMessageOrBuilder();
            }

            @Override
            public PbAdFeeds.LiveAd getLiveAd() {
                return liveAdBuilder_ == null ? liveAd_ : liveAdBuilder_.getMessage();
            }

            /**
             * Requesting the nested builder counts as setting the field. The bit is raised before
             * the builder is handed out, so the field is emitted even if the caller never changes
             * it. onChanged lets any parent builder know its cached message is out of date.
             */
            public PbAdFeeds.LiveAd.Builder getLiveAdBuilder() {
                bitField0_ |= 0x00000020;
                onChanged();
                return getLiveAdFieldBuilder().getBuilder();
            }

            @Override
            public PbAdFeeds.LiveAdOrBuilder getLiveAdOrBuilder() {
                return liveAdBuilder_ == null ? liveAd_ : liveAdBuilder_.getMessageOrBuilder();
            }

            @Override
            public PbLvDrawerItem.LvDrawerItemVO getLvDrawerItemVO() {
                return lvDrawerItemVOBuilder_ == null ? lvDrawerItemVO_ : lvDrawerItemVOBuilder_.getMessage();
            }

            /**
             * Same contract as getLiveAdBuilder. It sets bit 0x00000800 and hands back the
             * builder, which becomes the owner of the value from then on.
             */
            public PbLvDrawerItem.LvDrawerItemVO.Builder getLvDrawerItemVOBuilder() {
                bitField0_ |= 0x00000800;
                onChanged();
                return getLvDrawerItemVOFieldBuilder().getBuilder();
            }

            @Override
            public PbLvDrawerItem.LvDrawerItemVOOrBuilder getLvDrawerItemVOOrBuilder() {
                return lvDrawerItemVOBuilder_ == null ? lvDrawerItemVO_ : lvDrawerItemVOBuilder_.getMessageOrBuilder();
            }

            @Override
            public PbLvOperationCard.LvOperationCardVO getLvOperationCardDrawerVO() {
                return lvOperationCardDrawerVOBuilder_ == null ? lvOperationCardDrawerVO_ : lvOperationCardDrawerVOBuilder_.getMessage();
            }

            /**
             * Sets bit 0x00008000 so lvOperationCardDrawerVO counts as present as soon as the
             * builder is requested.
             */
            public PbLvOperationCard.LvOperationCardVO.Builder getLvOperationCardDrawerVOBuilder() {
                bitField0_ |= 0x00008000;
                onChanged();
                return getLvOperationCardDrawerVOFieldBuilder().getBuilder();
            }

            @Override
            public PbLvOperationCard.LvOperationCardVOOrBuilder getLvOperationCardDrawerVOOrBuilder() {
                return lvOperationCardDrawerVOBuilder_ == null ? lvOperationCardDrawerVO_
                        : lvOperationCardDrawerVOBuilder_.getMessageOrBuilder();
            }

            /**
             * index must be within 0 to count minus 1. An out-of-range index throws from the
             * underlying list or repeated builder, and there is no default returned.
             */
            @Override
            public PbLvSlideRankDrawer.LvSlideRankDrawerVO getLvSlideRankDrawerVO(int index) {
                return lvSlideRankDrawerVOBuilder_ == null ? lvSlideRankDrawerVO_.get(index) : lvSlideRankDrawerVOBuilder_.getMessage(index);
            }

            @Override
            public int getLvSlideRankDrawerVOCount() {
                return lvSlideRankDrawerVOBuilder_ == null ? lvSlideRankDrawerVO_.size() : lvSlideRankDrawerVOBuilder_.getCount();
            }

            /**
             * Without a repeated builder this returns a read-only view of the plain list, not a
             * copy, so later additions show up through an earlier returned view.
             */
            @Override
            public List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> getLvSlideRankDrawerVOList() {
                return lvSlideRankDrawerVOBuilder_ == null ? Collections.unmodifiableList(lvSlideRankDrawerVO_)
                        : lvSlideRankDrawerVOBuilder_.getMessageList();
            }

            @Override
            public PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder getLvSlideRankDrawerVOOrBuilder(int index) {
                return lvSlideRankDrawerVOBuilder_ == null ? lvSlideRankDrawerVO_.get(index)
                        : lvSlideRankDrawerVOBuilder_.getMessageOrBuilder(index);
            }

            /**
             * Prefers the repeated builder's view once it exists, because items may then be live
             * builders rather than finished messages.
             */
            @Override
            public List<? extends PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> getLvSlideRankDrawerVOOrBuilderList() {
                if (lvSlideRankDrawerVOBuilder_ != null) {
                    return lvSlideRankDrawerVOBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(lvSlideRankDrawerVO_);
                }
            }

            @Override
            public PbAdMix.MixAd getMixAd() {
                return mixAdBuilder_ == null ? mixAd_ : mixAdBuilder_.getMessage();
            }

            /**
             * Sets bit 0x00000008 before exposing the builder, so mixAd is marked present even
             * when left at its defaults.
             */
            public PbAdMix.MixAd.Builder getMixAdBuilder() {
                bitField0_ |= 0x00000008;
                onChanged();
                return getMixAdFieldBuilder().getBuilder();
            }

            @Override
            public PbAdMix.MixAdOrBuilder getMixAdOrBuilder() {
                return mixAdBuilder_ == null ? mixAd_ : mixAdBuilder_.getMessageOrBuilder();
            }

            @Override
            public PbEllatiaCard.EllatiaCardVO getEllatiaCardVO() {
                return ellatiaCardVOBuilder_ == null ? ellatiaCardVO_ : ellatiaCardVOBuilder_.getMessage();
            }

            /**
             * Sets bit 0x00010000 so ellatiaCardVO is marked present once its builder is taken.
             */
            public PbEllatiaCard.EllatiaCardVO.Builder getEllatiaCardVOBuilder() {
                bitField0_ |= 0x00010000;
                onChanged();
                return getEllatiaCardVOFieldBuilder().getBuilder();
            }

            @Override
            public PbEllatiaCard.EllatiaCardVOOrBuilder getEllatiaCardVOOrBuilder() {
                return ellatiaCardVOBuilder_ == null ? ellatiaCardVO_ : ellatiaCardVOBuilder_.getMessageOrBuilder();
            }

            @Override
            public PbDuanjuHistory.DuanjuHistoryVo getEllatiaHistoryVo() {
                return ellatiaHistoryVoBuilder_ == null ? ellatiaHistoryVo_ : ellatiaHistoryVoBuilder_.getMessage();
            }

            /**
             * Sets bit 0x00040000, the highest bit used here, to mark ellatiaHistoryVo as present.
             */
            public PbDuanjuHistory.DuanjuHistoryVo.Builder getEllatiaHistoryVoBuilder() {
                bitField0_ |= 0x00040000;
                onChanged();
                return getEllatiaHistoryVoFieldBuilder().getBuilder();
            }

            @Override
            public PbDuanjuHistory.DuanjuHistoryVoOrBuilder getEllatiaHistoryVoOrBuilder() {
                return ellatiaHistoryVoBuilder_ == null ? ellatiaHistoryVo_ : ellatiaHistoryVoBuilder_.getMessageOrBuilder();
            }

            @Override
            public PbEllatia.EllatiaVO getEllatiaVO() {
                return ellatiaVOBuilder_ == null ? ellatiaVO_ : ellatiaVOBuilder_.getMessage();
            }

            /**
             * Sets bit 0x00004000 so ellatiaVO is marked present when its builder is requested.
             */
            public PbEllatia.EllatiaVO.Builder getEllatiaVOBuilder() {
                bitField0_ |= 0x00004000;
                onChanged();
                return getEllatiaVOFieldBuilder().getBuilder();
            }

            @Override
            public PbEllatia.EllatiaVOOrBuilder getEllatiaVOOrBuilder() {
                return ellatiaVOBuilder_ == null ? ellatiaVO_ : ellatiaVOBuilder_.getMessageOrBuilder();
            }

            @Override
            public PbAdSdk.SdkAd getSdkAd() {
                return sdkAdBuilder_ == null ? sdkAd_ : sdkAdBuilder_.getMessage();
            }

            /**
             * Sets bit 0x00000004 so sdkAd is marked present when its builder is requested.
             */
            public PbAdSdk.SdkAd.Builder getSdkAdBuilder() {
                bitField0_ |= 0x00000004;
                onChanged();
                return getSdkAdFieldBuilder().getBuilder();
            }

            @Override
            public PbAdSdk.SdkAdOrBuilder getSdkAdOrBuilder() {
                return sdkAdBuilder_ == null ? sdkAd_ : sdkAdBuilder_.getMessageOrBuilder();
            }

            @Override
            public PbSlideTopicStyle.SlideTopicStyle getSlideTopic() {
                return slideTopicBuilder_ == null ? slideTopic_ : slideTopicBuilder_.getMessage();
            }

            /**
             * Sets bit 0x00000200 so slideTopic is marked present once its builder is taken.
             */
            public PbSlideTopicStyle.SlideTopicStyle.Builder getSlideTopicBuilder() {
                bitField0_ |= 0x00000200;
                onChanged();
                return getSlideTopicFieldBuilder().getBuilder();
            }

            @Override
            public PbSlideTopicStyle.SlideTopicStyleOrBuilder getSlideTopicOrBuilder() {
                return slideTopicBuilder_ == null ? slideTopic_ : slideTopicBuilder_.getMessageOrBuilder();
            }

            /**
             * Reads from sowingInfoBuilder_ once it exists, otherwise from the plain sowingInfo_
             * field.
             */
            @Override
            public PbSowingInfo.SowingInfo getSowingInfo() {
                return sowingInfoBuilder_ == null ? sowingInfo_ : sowingInfoBuilder_.getMessage();
            }

            /**
             * Sets bit 0x00000040 to mark sowingInfo as present, then returns the builder that
             * owns the value from then on.
             */
            public PbSowingInfo.SowingInfo.Builder getSowingInfoBuilder() {
                bitField0_ |= 0x00000040;
                onChanged();
                return getSowingInfoFieldBuilder().getBuilder();
            }
        }
    }
}
