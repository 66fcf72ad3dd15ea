package com.heytap.video.pb.list;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.heytap.video.pb.ad.PbAdFeeds;
import com.heytap.video.pb.ad.PbAdMix;
import com.heytap.video.pb.ad.PbAdSdk;
import com.heytap.video.pb.ad.PbUnionAdSdk;
import com.heytap.video.pb.common.PbDuanjuHistory;
import com.heytap.video.pb.common.PbInterests;
import com.heytap.video.pb.common.PbEllatia;
import com.heytap.video.pb.common.PbEllatiaCard;
import com.heytap.video.pb.common.PbSlideTopicStyle;
import com.heytap.video.pb.common.PbSowingInfo;
import com.heytap.video.pb.longvideo.PbLvDrawerItem;
import com.heytap.video.pb.longvideo.PbLvOperationCard;
import com.heytap.video.pb.longvideo.PbLvSlideRankDrawer;
import com.heytap.video.pb.longvideo.PbVipChannel;
import com.heytap.video.pb.shortvideo.PbVideoArticle;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class PbVideoPageList {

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
        private LazyStringList type_;

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements VideoDrawerItemOrBuilder {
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
            private PbAdSdk.SdkAd sdkAd_ = PbAdSdk.SdkAd.getDefaultInstance();
            private PbAdMix.MixAd mixAd_ = PbAdMix.MixAd.getDefaultInstance();
            private PbAdFeeds.LiveAd liveAd_ = PbAdFeeds.LiveAd.getDefaultInstance();
            private PbSlideTopicStyle.SlideTopicStyle slideTopic_ = PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance();
            private PbInterests.Interests interests_ = PbInterests.Interests.getDefaultInstance();
            private PbLvDrawerItem.LvDrawerItemVO lvDrawerItemVO_ = PbLvDrawerItem.LvDrawerItemVO.getDefaultInstance();
            private List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_ = Collections.emptyList();
            private PbEllatia.EllatiaVO ellatiaVO_ = PbEllatia.EllatiaVO.getDefaultInstance();
            private PbLvOperationCard.LvOperationCardVO lvOperationCardDrawerVO_ = PbLvOperationCard.LvOperationCardVO.getDefaultInstance();
            private PbEllatiaCard.EllatiaCardVO ellatiaCardVO_ = PbEllatiaCard.EllatiaCardVO.getDefaultInstance();
            private PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_ = PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();

            /**
             * Each single-message setter follows one rule: write into the nested field builder if
             * it exists, otherwise into the plain field and call onChanged, then set the field's
             * presence bit.
             */
            public Builder setInterests(PbInterests.Interests.Builder builder) {
                SingleFieldBuilder<PbInterests.Interests, PbInterests.Interests.Builder, PbInterests.InterestsOrBuilder> singleFieldBuilder = this.interestsBuilder_;
                if (singleFieldBuilder == null) {
                    this.interests_ = builder.build();
                    onChanged();
                } else {
                    // The nested builder sends its own change notice, which is why onChanged is
                    // called only in the plain branch.
                    singleFieldBuilder.setMessage(builder.build());
                }
                // Bit 1024 is the presence bit for interests; it is set in both branches, so
                // has-checks see the field even when it came through the nested builder.
                this.bitField0_ |= 1024;
                return this;
            }

            public Builder setLiveAd(PbAdFeeds.LiveAd.Builder builder) {
                SingleFieldBuilder<PbAdFeeds.LiveAd, PbAdFeeds.LiveAd.Builder, PbAdFeeds.LiveAdOrBuilder> singleFieldBuilder = this.liveAdBuilder_;
                if (singleFieldBuilder == null) {
                    this.liveAd_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder setLvDrawerItemVO(PbLvDrawerItem.LvDrawerItemVO.Builder builder) {
                SingleFieldBuilder<PbLvDrawerItem.LvDrawerItemVO, PbLvDrawerItem.LvDrawerItemVO.Builder, PbLvDrawerItem.LvDrawerItemVOOrBuilder> singleFieldBuilder = this.lvDrawerItemVOBuilder_;
                if (singleFieldBuilder == null) {
                    this.lvDrawerItemVO_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 2048;
                return this;
            }

            public Builder setLvOperationCardDrawerVO(PbLvOperationCard.LvOperationCardVO.Builder builder) {
                SingleFieldBuilder<PbLvOperationCard.LvOperationCardVO, PbLvOperationCard.LvOperationCardVO.Builder, PbLvOperationCard.LvOperationCardVOOrBuilder> singleFieldBuilder = this.lvOperationCardDrawerVOBuilder_;
                if (singleFieldBuilder == null) {
                    this.lvOperationCardDrawerVO_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 32768;
                return this;
            }

            /**
             * Index i must already exist, because set replaces an entry and does not grow the
             * list; an index out of range throws.
             */
            public Builder setLvSlideRankDrawerVO(int i, PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder builder) {
                RepeatedFieldBuilder<PbLvSlideRankDrawer.LvSlideRankDrawerVO, PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> repeatedFieldBuilder = this.lvSlideRankDrawerVOBuilder_;
                if (repeatedFieldBuilder == null) {
                    // The list may still be shared with a message or be the immutable empty list,
                    // so it has to be copied before set writes into it.
                    ensureLvSlideRankDrawerVOIsMutable();
                    this.lvSlideRankDrawerVO_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder setMixAd(PbAdMix.MixAd.Builder builder) {
                SingleFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> singleFieldBuilder = this.mixAdBuilder_;
                if (singleFieldBuilder == null) {
                    this.mixAd_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder setEllatiaCardVO(PbEllatiaCard.EllatiaCardVO.Builder builder) {
                SingleFieldBuilder<PbEllatiaCard.EllatiaCardVO, PbEllatiaCard.EllatiaCardVO.Builder, PbEllatiaCard.EllatiaCardVOOrBuilder> singleFieldBuilder = this.ellatiaCardVOBuilder_;
                if (singleFieldBuilder == null) {
                    this.ellatiaCardVO_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 65536;
                return this;
            }

            public Builder setEllatiaHistoryVo(PbDuanjuHistory.DuanjuHistoryVo.Builder builder) {
                SingleFieldBuilder<PbDuanjuHistory.DuanjuHistoryVo, PbDuanjuHistory.DuanjuHistoryVo.Builder, PbDuanjuHistory.DuanjuHistoryVoOrBuilder> singleFieldBuilder = this.ellatiaHistoryVoBuilder_;
                if (singleFieldBuilder == null) {
                    this.ellatiaHistoryVo_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 262144;
                return this;
            }

            public Builder setEllatiaVO(PbEllatia.EllatiaVO.Builder builder) {
                SingleFieldBuilder<PbEllatia.EllatiaVO, PbEllatia.EllatiaVO.Builder, PbEllatia.EllatiaVOOrBuilder> singleFieldBuilder = this.ellatiaVOBuilder_;
                if (singleFieldBuilder == null) {
                    this.ellatiaVO_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 16384;
                return this;
            }

            public Builder setSdkAd(PbAdSdk.SdkAd.Builder builder) {
                SingleFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> singleFieldBuilder = this.sdkAdBuilder_;
                if (singleFieldBuilder == null) {
                    this.sdkAd_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder setSlideTopic(PbSlideTopicStyle.SlideTopicStyle.Builder builder) {
                SingleFieldBuilder<PbSlideTopicStyle.SlideTopicStyle, PbSlideTopicStyle.SlideTopicStyle.Builder, PbSlideTopicStyle.SlideTopicStyleOrBuilder> singleFieldBuilder = this.slideTopicBuilder_;
                if (singleFieldBuilder == null) {
                    this.slideTopic_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 512;
                return this;
            }

            public Builder setSowingInfo(PbSowingInfo.SowingInfo.Builder builder) {
                SingleFieldBuilder<PbSowingInfo.SowingInfo, PbSowingInfo.SowingInfo.Builder, PbSowingInfo.SowingInfoOrBuilder> singleFieldBuilder = this.sowingInfoBuilder_;
                if (singleFieldBuilder == null) {
                    this.sowingInfo_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 64;
                return this;
            }

            public Builder setUnionSdkAd(PbUnionAdSdk.UnionSdkAd.Builder builder) {
                SingleFieldBuilder<PbUnionAdSdk.UnionSdkAd, PbUnionAdSdk.UnionSdkAd.Builder, PbUnionAdSdk.UnionSdkAdOrBuilder> singleFieldBuilder = this.unionSdkAdBuilder_;
                if (singleFieldBuilder == null) {
                    this.unionSdkAd_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                // Bit 2097152 is the presence bit for unionSdkAd; each setter owns exactly one
                // bit, and bits must not be reused between fields.
                this.bitField0_ |= 2097152;
                return this;
            }

            public Builder setVideoArticle(PbVideoArticle.VideoArticle.Builder builder) {
                SingleFieldBuilder<PbVideoArticle.VideoArticle, PbVideoArticle.VideoArticle.Builder, PbVideoArticle.VideoArticleOrBuilder> singleFieldBuilder = this.videoArticleBuilder_;
                if (singleFieldBuilder == null) {
                    this.videoArticle_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                // Bit 2 is the presence bit for videoArticle, and bit 1 is kept for the mutable
                // state of the type_ list.
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setVipChannelVO(PbVipChannel.VipChannelVO.Builder builder) {
                SingleFieldBuilder<PbVipChannel.VipChannelVO, PbVipChannel.VipChannelVO.Builder, PbVipChannel.VipChannelVOOrBuilder> singleFieldBuilder = this.vipChannelVOBuilder_;
                if (singleFieldBuilder == null) {
                    this.vipChannelVO_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 8192;
                return this;
            }

            public Builder mergeFrom(VideoDrawerItem videoDrawerItem) {
                // Merging the shared default instance cannot change anything, so it returns early
                // and onChanged is not called.
                if (videoDrawerItem == VideoDrawerItem.getDefaultInstance()) {
                    return this;
                }
                // Merging an empty source list must leave this builder's list untouched, so the
                // copy step is skipped and no change is reported to the parent.
                if (!videoDrawerItem.type_.isEmpty()) {
                    if (this.type_.isEmpty()) {
                        // When this side is empty the source list is shared instead of copied, and
                        // the mutable bit is cleared so a later add copies it before writing.
                        this.type_ = videoDrawerItem.type_;
                        // Bit 1 in bitField0_ marks type_ as a private mutable copy, and clearing
                        // it makes ensureTypeIsMutable copy before the next write.
                        this.bitField0_ &= -2;
                    } else {
                        ensureTypeIsMutable();
                        // With both lists non-empty the source entries are appended after this
                        // builder's own, so order is kept and duplicates are not removed.
                        this.type_.addAll(videoDrawerItem.type_);
                    }
                    onChanged();
                }
                if (videoDrawerItem.hasVideoArticle()) {
                    mergeVideoArticle(videoDrawerItem.getVideoArticle());
                }
                if (videoDrawerItem.hasSdkAd()) {
                    mergeSdkAd(videoDrawerItem.getSdkAd());
                }
                if (videoDrawerItem.hasMixAd()) {
                    mergeMixAd(videoDrawerItem.getMixAd());
                }
                if (videoDrawerItem.hasFeedsAd()) {
                    mergeFeedsAd(videoDrawerItem.getFeedsAd());
                }
                if (videoDrawerItem.hasLiveAd()) {
                    mergeLiveAd(videoDrawerItem.getLiveAd());
                }
                if (videoDrawerItem.hasSowingInfo()) {
                    mergeSowingInfo(videoDrawerItem.getSowingInfo());
                }
                if (videoDrawerItem.hasIconGroup()) {
                    mergeIconGroup(videoDrawerItem.getIconGroup());
                }
                if (videoDrawerItem.hasDouyinLive()) {
                    mergeDouyinLive(videoDrawerItem.getDouyinLive());
                }
                if (videoDrawerItem.hasSlideTopic()) {
                    mergeSlideTopic(videoDrawerItem.getSlideTopic());
                }
                if (videoDrawerItem.hasInterests()) {
                    mergeInterests(videoDrawerItem.getInterests());
                }
                if (videoDrawerItem.hasLvDrawerItemVO()) {
                    mergeLvDrawerItemVO(videoDrawerItem.getLvDrawerItemVO());
                }
                // A repeated field lives either in the plain list or in the nested field builder,
                // never both, so each branch must touch only the storage that is active.
                if (this.lvSlideRankDrawerVOBuilder_ == null) {
                    if (!videoDrawerItem.lvSlideRankDrawerVO_.isEmpty()) {
                        if (this.lvSlideRankDrawerVO_.isEmpty()) {
                            // The source list is adopted by reference just as type_ is, and bit
                            // 4096 is cleared so the next edit copies the list first.
                            this.lvSlideRankDrawerVO_ = videoDrawerItem.lvSlideRankDrawerVO_;
                            // 4096 is the mutable bit of lvSlideRankDrawerVO_, and -4097 is its
                            // mask, so this clears only that bit and leaves the single-field
                            // presence bits alone.
                            this.bitField0_ &= -4097;
                        } else {
                            ensureLvSlideRankDrawerVOIsMutable();
                            this.lvSlideRankDrawerVO_.addAll(videoDrawerItem.lvSlideRankDrawerVO_);
                        }
                        onChanged();
                    }
                } else if (!videoDrawerItem.lvSlideRankDrawerVO_.isEmpty()) {
                    // An empty field builder is dropped rather than fed, letting the source list
                    // be adopted without copying each element.
                    if (this.lvSlideRankDrawerVOBuilder_.isEmpty()) {
                        // dispose detaches the old builder from this parent, so stale child
                        // builders can no longer push change events into it.
                        this.lvSlideRankDrawerVOBuilder_.dispose();
                        this.lvSlideRankDrawerVOBuilder_ = null;
                        this.lvSlideRankDrawerVO_ = videoDrawerItem.lvSlideRankDrawerVO_;
                        this.bitField0_ &= -4097;
                        // The field builder is recreated only when alwaysUseFieldBuilders is set;
                        // otherwise storage stays in the plain list until a builder view is asked
                        // for.
                        this.lvSlideRankDrawerVOBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getLvSlideRankDrawerVOFieldBuilder() : null;
                    } else {
                        // A live, non-empty field builder must receive the appended messages
                        // itself, or the elements in it and the list would drift apart.
                        this.lvSlideRankDrawerVOBuilder_.addAllMessages(videoDrawerItem.lvSlideRankDrawerVO_);
                    }
                }
                if (videoDrawerItem.hasVipChannelVO()) {
                    mergeVipChannelVO(videoDrawerItem.getVipChannelVO());
                }
                if (videoDrawerItem.hasEllatiaVO()) {
                    mergeEllatiaVO(videoDrawerItem.getEllatiaVO());
                }
                if (videoDrawerItem.hasLvOperationCardDrawerVO()) {
                    mergeLvOperationCardDrawerVO(videoDrawerItem.getLvOperationCardDrawerVO());
                }
                if (videoDrawerItem.hasEllatiaCardVO()) {
                    mergeEllatiaCardVO(videoDrawerItem.getEllatiaCardVO());
                }
                if (videoDrawerItem.hasDuanjuVo()) {
                    mergeDuanjuVo(videoDrawerItem.getDuanjuVo());
                }
                if (videoDrawerItem.hasEllatiaHistoryVo()) {
                    mergeEllatiaHistoryVo(videoDrawerItem.getEllatiaHistoryVo());
                }
                if (videoDrawerItem.hasDuanjuSlideRankVo()) {
                    mergeDuanjuSlideRankVo(videoDrawerItem.getDuanjuSlideRankVo());
                }
                if (videoDrawerItem.hasCategoryItemVo()) {
                    mergeCategoryItemVo(videoDrawerItem.getCategoryItemVo());
                }
                if (videoDrawerItem.hasUnionSdkAd()) {
                    mergeUnionSdkAd(videoDrawerItem.getUnionSdkAd());
                }
                // Unknown fields are merged last, so they survive a round trip even when this code
                // does not know the field numbers.
                mergeUnknownFields(videoDrawerItem.getUnknownFields());
                return this;
            }

            /**
             * Adds one built element at the end, so the given builder is snapshotted now and later
             * changes to it are not seen here.
             */
            public Builder addLvSlideRankDrawerVO(PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder builder) {
                RepeatedFieldBuilder<PbLvSlideRankDrawer.LvSlideRankDrawerVO, PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> repeatedFieldBuilder = this.lvSlideRankDrawerVOBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureLvSlideRankDrawerVOIsMutable();
                    this.lvSlideRankDrawerVO_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            /**
             * Index i may equal the current size to append at the end; anything larger throws.
             */
            public Builder addLvSlideRankDrawerVO(int i, PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder builder) {
                RepeatedFieldBuilder<PbLvSlideRankDrawer.LvSlideRankDrawerVO, PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> repeatedFieldBuilder = this.lvSlideRankDrawerVOBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureLvSlideRankDrawerVOIsMutable();
                    this.lvSlideRankDrawerVO_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            /**
             * Builders made with a parent report changes upward, which lets an enclosing message
             * builder know its cached build is stale.
             */
            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                // When alwaysUseFieldBuilders is set, the nested field builders are created at
                // once instead of on first access.
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                VideoDrawerItem videoDrawerItem = null;
                try {
                    // parsePartialFrom skips the required-field check, so a message missing
                    // required fields still merges here, and the check runs only at build time.
                    videoDrawerItem = VideoDrawerItem.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the fields read before the failure are taken from the
                    // exception, so the finally block can still merge them before the error goes
                    // up.
                    videoDrawerItem = (VideoDrawerItem) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Keep whatever was parsed, also when parsing stopped early
                    if (videoDrawerItem != null) {
                        // Merging happens in finally, so a stream that breaks halfway still leaves
                        // its earlier fields in this builder while the exception reaches the
                        // caller.
                        mergeFrom(videoDrawerItem);
                    }
                }
                return this;
            }
        }
    }
}
