package com.heytap.video.pb.list;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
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
import java.util.Collections;
import java.util.List;

/**
 * Holder for the generated protobuf messages of the video page list; only the drawer item type and
 * its builder appear here.
 */
public final class PbVideoPageList {

    /**
     * One drawer entry of a page list. Each nested message field has a presence bit in bitField0_,
     * and type_ is a repeated string list.
     */
    public static final class VideoDrawerItem extends
            GeneratedMessage implements
            VideoDrawerItemOrBuilder {

        private PbUnionAdSdk.UnionSdkAd unionSdkAd_;
        private int bitField0_;
        private PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_;
        private PbEllatiaCard.EllatiaCardVO ellatiaCardVO_;
        private PbLvOperationCard.LvOperationCardVO lvOperationCardDrawerVO_;
        private PbEllatia.EllatiaVO ellatiaVO_;
        private List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_;
        private PbSlideTopicStyle.SlideTopicStyle slideTopic_;
        private PbSowingInfo.SowingInfo sowingInfo_;
        private PbAdMix.MixAd mixAd_;
        private PbAdSdk.SdkAd sdkAd_;
        private PbVideoArticle.VideoArticle videoArticle_;
        private LazyStringList type_;

        /**
         * Mutable builder for VideoDrawerItem. Each message field lives either in its plain field
         * or in a lazily created field builder, never both at once: once the field builder exists,
         * the plain field is set to null and every accessor must go through the builder.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<VideoDrawerItem.Builder>
                implements VideoDrawerItemOrBuilder {

            /**
             * Presence and mutability bits for this builder. For example, 0x00000010 marks
             * feedsAd, 0x00000800 marks lvDrawerItemVO, 0x00001000 marks lvSlideRankDrawerVO_ as a
             * private mutable copy, and 0x00100000 marks categoryItemVo.
             */
            private int bitField0_;

            private SingleFieldBuilder<
                    PbLvOperationCard.LvOperationCardVO, PbLvOperationCard.LvOperationCardVO.Builder, PbLvOperationCard.LvOperationCardVOOrBuilder> lvOperationCardDrawerVOBuilder_;
            private RepeatedFieldBuilder<
                    PbLvSlideRankDrawer.LvSlideRankDrawerVO, PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> lvSlideRankDrawerVOBuilder_;
            private SingleFieldBuilder<
                    PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> mixAdBuilder_;
            private SingleFieldBuilder<
                    PbEllatiaCard.EllatiaCardVO, PbEllatiaCard.EllatiaCardVO.Builder, PbEllatiaCard.EllatiaCardVOOrBuilder> ellatiaCardVOBuilder_;
            private SingleFieldBuilder<
                    PbDuanjuHistory.DuanjuHistoryVo, PbDuanjuHistory.DuanjuHistoryVo.Builder, PbDuanjuHistory.DuanjuHistoryVoOrBuilder> ellatiaHistoryVoBuilder_;
            private SingleFieldBuilder<
                    PbEllatia.EllatiaVO, PbEllatia.EllatiaVO.Builder, PbEllatia.EllatiaVOOrBuilder> ellatiaVOBuilder_;
            private SingleFieldBuilder<
                    PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> sdkAdBuilder_;
            private SingleFieldBuilder<
                    PbSlideTopicStyle.SlideTopicStyle, PbSlideTopicStyle.SlideTopicStyle.Builder, PbSlideTopicStyle.SlideTopicStyleOrBuilder> slideTopicBuilder_;
            private SingleFieldBuilder<
                    PbSowingInfo.SowingInfo, PbSowingInfo.SowingInfo.Builder, PbSowingInfo.SowingInfoOrBuilder> sowingInfoBuilder_;
            private SingleFieldBuilder<
                    PbUnionAdSdk.UnionSdkAd, PbUnionAdSdk.UnionSdkAd.Builder, PbUnionAdSdk.UnionSdkAdOrBuilder> unionSdkAdBuilder_;
            private SingleFieldBuilder<
                    PbVideoArticle.VideoArticle, PbVideoArticle.VideoArticle.Builder, PbVideoArticle.VideoArticleOrBuilder> videoArticleBuilder_;

            /**
             * Plain field values start at the shared default instances rather than null, so
             * getters can return them before anything is set.
             */
            private PbVideoArticle.VideoArticle videoArticle_ = PbVideoArticle.VideoArticle.getDefaultInstance();
            private PbAdSdk.SdkAd sdkAd_ = PbAdSdk.SdkAd.getDefaultInstance();
            private PbAdMix.MixAd mixAd_ = PbAdMix.MixAd.getDefaultInstance();
            private PbSowingInfo.SowingInfo sowingInfo_ = PbSowingInfo.SowingInfo.getDefaultInstance();
            private PbSlideTopicStyle.SlideTopicStyle slideTopic_ = PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance();
            /**
             * Starts as the shared immutable empty list. It has to be copied into a private list
             * before the first add, which the mutability bit 0x00001000 tracks.
             */
            private List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_ =
                    Collections.emptyList();
            private PbEllatia.EllatiaVO ellatiaVO_ = PbEllatia.EllatiaVO.getDefaultInstance();
            private PbLvOperationCard.LvOperationCardVO lvOperationCardDrawerVO_ = PbLvOperationCard.LvOperationCardVO.getDefaultInstance();
            private PbEllatiaCard.EllatiaCardVO ellatiaCardVO_ = PbEllatiaCard.EllatiaCardVO.getDefaultInstance();
            private PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_ = PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();
            private PbUnionAdSdk.UnionSdkAd unionSdkAd_ = PbUnionAdSdk.UnionSdkAd.getDefaultInstance();

            /**
             * Lazily wraps the current value in a field builder so that edits to nested builders
             * reach this builder through getParentForChildren(). Nulling the plain field
             * afterwards keeps the builder as the only source of the value.
             */
            private SingleFieldBuilder<
                    PbLvOperationCard.LvOperationCardVO, PbLvOperationCard.LvOperationCardVO.Builder, PbLvOperationCard.LvOperationCardVOOrBuilder> getLvOperationCardDrawerVOFieldBuilder() {
                if (lvOperationCardDrawerVOBuilder_ == null) {
                    lvOperationCardDrawerVOBuilder_ = new SingleFieldBuilder<>(lvOperationCardDrawerVO_,
                            getParentForChildren(), isClean());
                    lvOperationCardDrawerVO_ = null;
                }
                return lvOperationCardDrawerVOBuilder_;
            }

            /**
             * The second argument tells the repeated builder whether the current list is already
             * this builder's own mutable copy (bit 0x00001000). If it is not, the field builder
             * copies the list before changing it instead of altering a shared list.
             */
            private RepeatedFieldBuilder<
                    PbLvSlideRankDrawer.LvSlideRankDrawerVO, PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> getLvSlideRankDrawerVOFieldBuilder() {
                if (lvSlideRankDrawerVOBuilder_ == null) {
                    lvSlideRankDrawerVOBuilder_ = new RepeatedFieldBuilder<>(lvSlideRankDrawerVO_,
                            ((bitField0_ & 0x00001000) == 0x00001000), getParentForChildren(), isClean());
                    // From here on the list belongs to the field builder. Code that reads
                    // lvSlideRankDrawerVO_ directly after this point would hit null.
                    lvSlideRankDrawerVO_ = null;
                }
                return lvSlideRankDrawerVOBuilder_;
            }

            private SingleFieldBuilder<
                    PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> getMixAdFieldBuilder() {
                if (mixAdBuilder_ == null) {
                    mixAdBuilder_ = new SingleFieldBuilder<>(mixAd_, getParentForChildren(), isClean());
                    mixAd_ = null;
                }
                return mixAdBuilder_;
            }

            private SingleFieldBuilder<
                    PbEllatiaCard.EllatiaCardVO, PbEllatiaCard.EllatiaCardVO.Builder, PbEllatiaCard.EllatiaCardVOOrBuilder> getEllatiaCardVOFieldBuilder() {
                if (ellatiaCardVOBuilder_ == null) {
                    ellatiaCardVOBuilder_ = new SingleFieldBuilder<>(ellatiaCardVO_, getParentForChildren(), isClean());
                    ellatiaCardVO_ = null;
                }
                return ellatiaCardVOBuilder_;
            }

            private SingleFieldBuilder<
                    PbDuanjuHistory.DuanjuHistoryVo, PbDuanjuHistory.DuanjuHistoryVo.Builder, PbDuanjuHistory.DuanjuHistoryVoOrBuilder> getEllatiaHistoryVoFieldBuilder() {
                if (ellatiaHistoryVoBuilder_ == null) {
                    ellatiaHistoryVoBuilder_ = new SingleFieldBuilder<>(ellatiaHistoryVo_, getParentForChildren(),
                            isClean());
                    ellatiaHistoryVo_ = null;
                }
                return ellatiaHistoryVoBuilder_;
            }

            private SingleFieldBuilder<
                    PbEllatia.EllatiaVO, PbEllatia.EllatiaVO.Builder, PbEllatia.EllatiaVOOrBuilder> getEllatiaVOFieldBuilder() {
                if (ellatiaVOBuilder_ == null) {
                    ellatiaVOBuilder_ = new SingleFieldBuilder<>(ellatiaVO_, getParentForChildren(), isClean());
                    ellatiaVO_ = null;
                }
                return ellatiaVOBuilder_;
            }

            private SingleFieldBuilder<
                    PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> getSdkAdFieldBuilder() {
                if (sdkAdBuilder_ == null) {
                    sdkAdBuilder_ = new SingleFieldBuilder<>(sdkAd_, getParentForChildren(), isClean());
                    sdkAd_ = null;
                }
                return sdkAdBuilder_;
            }

            private SingleFieldBuilder<
                    PbSlideTopicStyle.SlideTopicStyle, PbSlideTopicStyle.SlideTopicStyle.Builder, PbSlideTopicStyle.SlideTopicStyleOrBuilder> getSlideTopicFieldBuilder() {
                if (slideTopicBuilder_ == null) {
                    slideTopicBuilder_ = new SingleFieldBuilder<>(slideTopic_, getParentForChildren(), isClean());
                    slideTopic_ = null;
                }
                return slideTopicBuilder_;
            }

            private SingleFieldBuilder<
                    PbSowingInfo.SowingInfo, PbSowingInfo.SowingInfo.Builder, PbSowingInfo.SowingInfoOrBuilder> getSowingInfoFieldBuilder() {
                if (sowingInfoBuilder_ == null) {
                    sowingInfoBuilder_ = new SingleFieldBuilder<>(sowingInfo_, getParentForChildren(), isClean());
                    sowingInfo_ = null;
                }
                return sowingInfoBuilder_;
            }

            private SingleFieldBuilder<
                    PbUnionAdSdk.UnionSdkAd, PbUnionAdSdk.UnionSdkAd.Builder, PbUnionAdSdk.UnionSdkAdOrBuilder> getUnionSdkAdFieldBuilder() {
                if (unionSdkAdBuilder_ == null) {
                    unionSdkAdBuilder_ = new SingleFieldBuilder<>(unionSdkAd_, getParentForChildren(), isClean());
                    unionSdkAd_ = null;
                }
                return unionSdkAdBuilder_;
            }

            private SingleFieldBuilder<
                    PbVideoArticle.VideoArticle, PbVideoArticle.VideoArticle.Builder, PbVideoArticle.VideoArticleOrBuilder> getVideoArticleFieldBuilder() {
                if (videoArticleBuilder_ == null) {
                    videoArticleBuilder_ = new SingleFieldBuilder<>(videoArticle_, getParentForChildren(), isClean());
                    videoArticle_ = null;
                }
                return videoArticleBuilder_;
            }

            private SingleFieldBuilder<
                    PbVipChannel.VipChannelVO, PbVipChannel.VipChannelVO.Builder, PbVipChannel.VipChannelVOOrBuilder> getVipChannelVOFieldBuilder() {
                if (vipChannelVOBuilder_ == null) {
                    vipChannelVOBuilder_ = new SingleFieldBuilder<>(vipChannelVO_, getParentForChildren(), isClean());
                    vipChannelVO_ = null;
                }
                return vipChannelVOBuilder_;
            }

            // Creates every nested field builder up front when the runtime asks for it.
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getVideoArticleFieldBuilder();
                    getSdkAdFieldBuilder();
                    getMixAdFieldBuilder();
                    getFeedsAdFieldBuilder();
                    getLiveAdFieldBuilder();
                    getSowingInfoFieldBuilder();
                    getIconGroupFieldBuilder();
                    getDouyinLiveFieldBuilder();
                    getSlideTopicFieldBuilder();
                    getInterestsFieldBuilder();
                    getLvDrawerItemVOFieldBuilder();
                    getLvSlideRankDrawerVOFieldBuilder();
                    getVipChannelVOFieldBuilder();
                    getEllatiaVOFieldBuilder();
                    getLvOperationCardDrawerVOFieldBuilder();
                    getEllatiaCardVOFieldBuilder();
                    getDuanjuVoFieldBuilder();
                    getEllatiaHistoryVoFieldBuilder();
                    getDuanjuSlideRankVoFieldBuilder();
                    getCategoryItemVoFieldBuilder();
                    getUnionSdkAdFieldBuilder();
                }
            }

            /**
             * Appends every element of values, whichever storage is active. In the plain-list path
             * the list is first made mutable and listeners are notified once after the whole
             * batch.
             */
            public Builder addAllLvSlideRankDrawerVO(
                    Iterable<? extends PbLvSlideRankDrawer.LvSlideRankDrawerVO> values) {
                if (lvSlideRankDrawerVOBuilder_ == null) {
                    ensureLvSlideRankDrawerVOIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, lvSlideRankDrawerVO_);
                    onChanged();
                } else {
                    lvSlideRankDrawerVOBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Appends all strings to type_. The list is copied first if it is still shared, then
             * onChanged() is called once for the batch.
             */
            public Builder addAllType(
                    Iterable<String> values) {
                ensureTypeIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, type_);
                onChanged();
                return this;
            }

            /**
             * Null is rejected explicitly only in the plain-list path. In the builder path,
             * addMessage handles the value instead.
             */
            public Builder addLvSlideRankDrawerVO(PbLvSlideRankDrawer.LvSlideRankDrawerVO value) {
                if (lvSlideRankDrawerVOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Must come before add(), because lvSlideRankDrawerVO_ may still be the
                    // immutable emptyList() or a shared list.
                    ensureLvSlideRankDrawerVOIsMutable();
                    lvSlideRankDrawerVO_.add(value);
                    onChanged();
                } else {
                    lvSlideRankDrawerVOBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Always switches the field to builder mode, even when it was not in builder mode
             * before. The new element starts as the default instance, and the returned builder
             * stays linked to this message builder.
             */
            public PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder addLvSlideRankDrawerVOBuilder() {
                return getLvSlideRankDrawerVOFieldBuilder()
                        .addBuilder(PbLvSlideRankDrawer.LvSlideRankDrawerVO.getDefaultInstance());
            }

            /**
             * Null entries are rejected, so type_ never holds null.
             */
            public Builder addType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTypeIsMutable();
                type_.add(value);
                onChanged();
                return this;
            }

            /**
             * Stores the raw bytes in the lazy string list. They are not checked or converted to a
             * String here.
             */
            public Builder addTypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureTypeIsMutable();
                type_.add(value);
                onChanged();
                return this;
            }

            /**
             * Resets the field to its default and clears the presence bit 0x00100000. With a field
             * builder, clear() is used instead, because the plain field is null in that mode.
             */
            public Builder clearCategoryItemVo() {
                if (categoryItemVoBuilder_ == null) {
                    categoryItemVo_ = PbDuanjuCategory.DuanjuCategoryItemVo.getDefaultInstance();
                    onChanged();
                } else {
                    categoryItemVoBuilder_.clear();
                }
                // The presence bit is cleared in both branches, so the field reads as unset
                // whichever storage was active.
                bitField0_ = (bitField0_ & ~0x00100000);
                return this;
            }

            /**
             * Resets douyinLive to its default instance and clears presence bit 0x00000100.
             */
            public Builder clearDouyinLive() {
                if (douyinLiveBuilder_ == null) {
                    douyinLive_ = PbDouyinLive.DouyinLiveRoom.getDefaultInstance();
                    onChanged();
                } else {
                    douyinLiveBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000100);
                return this;
            }

            /**
             * Resets duanjuSlideRankVo to its default instance and clears presence bit 0x00080000.
             */
            public Builder clearDuanjuSlideRankVo() {
                if (duanjuSlideRankVoBuilder_ == null) {
                    duanjuSlideRankVo_ = PbDuanju.DuanjuSlideRankVo.getDefaultInstance();
                    onChanged();
                } else {
                    duanjuSlideRankVoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00080000);
                return this;
            }

            /**
             * Resets duanjuVo to its default instance and clears presence bit 0x00020000.
             */
            public Builder clearDuanjuVo() {
                if (duanjuVoBuilder_ == null) {
                    duanjuVo_ = PbDuanju.DuanjuVo.getDefaultInstance();
                    onChanged();
                } else {
                    duanjuVoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00020000);
                return this;
            }

            /**
             * Resets feedsAd to its default instance and clears presence bit 0x00000010.
             */
            public Builder clearFeedsAd() {
                if (feedsAdBuilder_ == null) {
                    feedsAd_ = PbAdFeeds.FeedsAd.getDefaultInstance();
                    onChanged();
                } else {
                    feedsAdBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            /**
             * Resets iconGroup to its default instance and clears presence bit 0x00000080.
             */
            public Builder clearIconGroup() {
                if (iconGroupBuilder_ == null) {
                    iconGroup_ = PbIconGroup.IconGroup.getDefaultInstance();
                    onChanged();
                } else {
                    iconGroupBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            /**
             * Resets interests to its default instance and clears presence bit 0x00000400.
             */
            public Builder clearInterests() {
                if (interestsBuilder_ == null) {
                    interests_ = PbInterests.Interests.getDefaultInstance();
                    onChanged();
                } else {
                    interestsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000400);
                return this;
            }

            /**
             * Resets liveAd to its default instance and clears presence bit 0x00000020.
             */
            public Builder clearLiveAd() {
                if (liveAdBuilder_ == null) {
                    liveAd_ = PbAdFeeds.LiveAd.getDefaultInstance();
                    onChanged();
                } else {
                    liveAdBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            /**
             * Resets lvDrawerItemVO to its default instance and clears presence bit 0x00000800.
             */
            public Builder clearLvDrawerItemVO() {
                if (lvDrawerItemVOBuilder_ == null) {
                    lvDrawerItemVO_ = PbLvDrawerItem.LvDrawerItemVO.getDefaultInstance();
                    onChanged();
                } else {
                    lvDrawerItemVOBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000800);
                return this;
            }
        }
    }
}
