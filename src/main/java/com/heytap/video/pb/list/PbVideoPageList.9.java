package com.heytap.video.pb.list;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.heytap.video.pb.ad.PbAdFeeds;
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
import com.heytap.video.pb.longvideo.PbLvSlideRankDrawer;
import com.heytap.video.pb.longvideo.PbVipChannel;
import com.heytap.video.pb.shortvideo.PbVideoArticle;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class; it declares no state of its own and only nests the message types for this
 * page list.
 */
public final class PbVideoPageList {

    /**
     * One item in a drawer list. Each sub-message is tracked by its own bit in bitField0_, so
     * presence stays separate from whether a value equals the default instance.
     */
    public static final class VideoDrawerItem extends
            GeneratedMessage implements
            VideoDrawerItemOrBuilder {
        private PbUnionAdSdk.UnionSdkAd unionSdkAd_;
        private int bitField0_;
        private PbDuanjuCategory.DuanjuCategoryItemVo categoryItemVo_;
        private PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_;
        private PbEllatiaCard.EllatiaCardVO ellatiaCardVO_;
        private PbEllatia.EllatiaVO ellatiaVO_;
        private PbVipChannel.VipChannelVO vipChannelVO_;
        private List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_;
        private PbSlideTopicStyle.SlideTopicStyle slideTopic_;
        private PbDouyinLive.DouyinLiveRoom douyinLive_;
        private PbSowingInfo.SowingInfo sowingInfo_;
        private PbAdSdk.SdkAd sdkAd_;
        private PbVideoArticle.VideoArticle videoArticle_;

        /**
         * Mutable builder for VideoDrawerItem. Every sub-message field is held either as a plain
         * value or, once its nested field builder exists, inside that builder. While a builder is
         * non-null, reads and writes go through it and the plain field is no longer used.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                VideoDrawerItemOrBuilder {

            private int bitField0_;

            private SingleFieldBuilder<
                    PbDuanjuCategory.DuanjuCategoryItemVo, PbDuanjuCategory.DuanjuCategoryItemVo.Builder, PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder>
                    categoryItemVoBuilder_;
            private RepeatedFieldBuilder<
                    PbLvSlideRankDrawer.LvSlideRankDrawerVO, PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder>
                    lvSlideRankDrawerVOBuilder_;
            private SingleFieldBuilder<
                    PbEllatiaCard.EllatiaCardVO, PbEllatiaCard.EllatiaCardVO.Builder, PbEllatiaCard.EllatiaCardVOOrBuilder>
                    ellatiaCardVOBuilder_;
            private SingleFieldBuilder<
                    PbDuanjuHistory.DuanjuHistoryVo, PbDuanjuHistory.DuanjuHistoryVo.Builder, PbDuanjuHistory.DuanjuHistoryVoOrBuilder>
                    ellatiaHistoryVoBuilder_;
            private SingleFieldBuilder<
                    PbEllatia.EllatiaVO, PbEllatia.EllatiaVO.Builder, PbEllatia.EllatiaVOOrBuilder>
                    ellatiaVOBuilder_;
            private SingleFieldBuilder<
                    PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder>
                    sdkAdBuilder_;
            private SingleFieldBuilder<
                    PbSlideTopicStyle.SlideTopicStyle, PbSlideTopicStyle.SlideTopicStyle.Builder, PbSlideTopicStyle.SlideTopicStyleOrBuilder>
                    slideTopicBuilder_;
            private SingleFieldBuilder<
                    PbSowingInfo.SowingInfo, PbSowingInfo.SowingInfo.Builder, PbSowingInfo.SowingInfoOrBuilder>
                    sowingInfoBuilder_;
            private SingleFieldBuilder<
                    PbUnionAdSdk.UnionSdkAd, PbUnionAdSdk.UnionSdkAd.Builder, PbUnionAdSdk.UnionSdkAdOrBuilder>
                    unionSdkAdBuilder_;
            private SingleFieldBuilder<
                    PbVideoArticle.VideoArticle, PbVideoArticle.VideoArticle.Builder, PbVideoArticle.VideoArticleOrBuilder>
                    videoArticleBuilder_;
            private SingleFieldBuilder<
                    PbVipChannel.VipChannelVO, PbVipChannel.VipChannelVO.Builder, PbVipChannel.VipChannelVOOrBuilder>
                    vipChannelVOBuilder_;

            private PbUnionAdSdk.UnionSdkAd unionSdkAd_ = PbUnionAdSdk.UnionSdkAd.getDefaultInstance();

            public Builder mergeUnionSdkAd(com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd value) {
                if (unionSdkAdBuilder_ == null) {
                    // Merge field by field only when a value is already present and differs from
                    // the shared default. Otherwise the incoming value is stored directly. Calling
                    // newBuilder on the default instance would allocate a copy only to reproduce
                    // the incoming value.
                    if (((bitField0_ & 0x00200000) == 0x00200000) &&
                            unionSdkAd_ != com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.getDefaultInstance()) {
                        // buildPartial skips the required-field check, so a merge of incomplete
                        // messages still succeeds here. Any check for missing required fields is
                        // deferred to the final build.
                        unionSdkAd_ =
                                com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.newBuilder(unionSdkAd_).mergeFrom(value).buildPartial();
                    } else {
                        // The reference is stored as given, with no null check on this path. A
                        // null argument is only caught later, when the field is read or written.
                        unionSdkAd_ = value;
                    }
                    // This notifies any parent builder that this one has changed. It is needed
                    // only on the plain-field path, because the nested field builder signals its
                    // own changes.
                    onChanged();
                } else {
                    unionSdkAdBuilder_.mergeFrom(value);
                }
                // The presence bit is set even when the merged value is empty. As a result, the
                // field reads as set after any merge, including a merge of the default instance.
                bitField0_ |= 0x00200000;
                return this;
            }

            private PbVideoArticle.VideoArticle videoArticle_ = PbVideoArticle.VideoArticle.getDefaultInstance();

            public Builder mergeVideoArticle(PbVideoArticle.VideoArticle value) {
                if (videoArticleBuilder_ == null) {
                    // This uses the same merge rule as mergeUnionSdkAd, with presence bit
                    // 0x00000002 for videoArticle.
                    if (((bitField0_ & 0x00000002) == 0x00000002) &&
                            videoArticle_ != PbVideoArticle.VideoArticle.getDefaultInstance()) {
                        videoArticle_ =
                                PbVideoArticle.VideoArticle.newBuilder(videoArticle_).mergeFrom(value).buildPartial();
                    } else {
                        videoArticle_ = value;
                    }
                    onChanged();
                } else {
                    videoArticleBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            private PbAdSdk.SdkAd sdkAd_ = PbAdSdk.SdkAd.getDefaultInstance();

            public Builder mergeSdkAd(PbAdSdk.SdkAd value) {
                if (sdkAdBuilder_ == null) {
                    // This uses the same merge rule as mergeUnionSdkAd, with presence bit
                    // 0x00000004 for sdkAd.
                    if (((bitField0_ & 0x00000004) == 0x00000004) &&
                            sdkAd_ != PbAdSdk.SdkAd.getDefaultInstance()) {
                        sdkAd_ =
                                PbAdSdk.SdkAd.newBuilder(sdkAd_).mergeFrom(value).buildPartial();
                    } else {
                        sdkAd_ = value;
                    }
                    onChanged();
                } else {
                    sdkAdBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            private PbSowingInfo.SowingInfo sowingInfo_ = PbSowingInfo.SowingInfo.getDefaultInstance();

            public Builder mergeSowingInfo(PbSowingInfo.SowingInfo value) {
                if (sowingInfoBuilder_ == null) {
                    // This uses the same merge rule as mergeUnionSdkAd, with presence bit
                    // 0x00000040 for sowingInfo.
                    if (((bitField0_ & 0x00000040) == 0x00000040) &&
                            sowingInfo_ != PbSowingInfo.SowingInfo.getDefaultInstance()) {
                        sowingInfo_ =
                                PbSowingInfo.SowingInfo.newBuilder(sowingInfo_).mergeFrom(value).buildPartial();
                    } else {
                        sowingInfo_ = value;
                    }
                    onChanged();
                } else {
                    sowingInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000040;
                return this;
            }

            private PbSlideTopicStyle.SlideTopicStyle slideTopic_ = PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance();

            public Builder mergeSlideTopic(PbSlideTopicStyle.SlideTopicStyle value) {
                if (slideTopicBuilder_ == null) {
                    // This uses the same merge rule as mergeUnionSdkAd, with presence bit
                    // 0x00000200 for slideTopic.
                    if (((bitField0_ & 0x00000200) == 0x00000200) &&
                            slideTopic_ != PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance()) {
                        slideTopic_ =
                                PbSlideTopicStyle.SlideTopicStyle.newBuilder(slideTopic_).mergeFrom(value).buildPartial();
                    } else {
                        slideTopic_ = value;
                    }
                    onChanged();
                } else {
                    slideTopicBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000200;
                return this;
            }

            /**
             * This starts as the shared immutable empty list. ensureLvSlideRankDrawerVOIsMutable
             * must run before any in-place change, or remove would throw
             * UnsupportedOperationException.
             */
            private List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_ =
                    Collections.emptyList();

            /**
             * This removes the element at index and shifts later elements down by one. An index
             * outside 0..size-1 throws IndexOutOfBoundsException from the list or the field
             * builder. No presence bit is touched, because the repeated field's presence is its
             * size.
             */
            public Builder removeLvSlideRankDrawerVO(int index) {
                if (lvSlideRankDrawerVOBuilder_ == null) {
                    // The copy must happen before the removal, so that the shared list and any
                    // message already built from it are not mutated.
                    ensureLvSlideRankDrawerVOIsMutable();
                    lvSlideRankDrawerVO_.remove(index);
                    onChanged();
                } else {
                    lvSlideRankDrawerVOBuilder_.remove(index);
                }
                return this;
            }

            private PbVipChannel.VipChannelVO vipChannelVO_ = PbVipChannel.VipChannelVO.getDefaultInstance();

            public Builder mergeVipChannelVO(PbVipChannel.VipChannelVO value) {
                if (vipChannelVOBuilder_ == null) {
                    // This uses the same merge rule as mergeUnionSdkAd, with presence bit
                    // 0x00002000 for vipChannelVO.
                    if (((bitField0_ & 0x00002000) == 0x00002000) &&
                            vipChannelVO_ != PbVipChannel.VipChannelVO.getDefaultInstance()) {
                        vipChannelVO_ =
                                PbVipChannel.VipChannelVO.newBuilder(vipChannelVO_).mergeFrom(value).buildPartial();
                    } else {
                        vipChannelVO_ = value;
                    }
                    onChanged();
                } else {
                    vipChannelVOBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00002000;
                return this;
            }

            private PbEllatia.EllatiaVO ellatiaVO_ = PbEllatia.EllatiaVO.getDefaultInstance();

            public Builder mergeEllatiaVO(PbEllatia.EllatiaVO value) {
                if (ellatiaVOBuilder_ == null) {
                    // This uses the same merge rule as mergeUnionSdkAd, with presence bit
                    // 0x00004000 for ellatiaVO.
                    if (((bitField0_ & 0x00004000) == 0x00004000) &&
                            ellatiaVO_ != PbEllatia.EllatiaVO.getDefaultInstance()) {
                        ellatiaVO_ =
                                PbEllatia.EllatiaVO.newBuilder(ellatiaVO_).mergeFrom(value).buildPartial();
                    } else {
                        ellatiaVO_ = value;
                    }
                    onChanged();
                } else {
                    ellatiaVOBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00004000;
                return this;
            }

            private PbEllatiaCard.EllatiaCardVO ellatiaCardVO_ = PbEllatiaCard.EllatiaCardVO.getDefaultInstance();

            public Builder mergeEllatiaCardVO(PbEllatiaCard.EllatiaCardVO value) {
                if (ellatiaCardVOBuilder_ == null) {
                    // This uses the same merge rule as mergeUnionSdkAd, with presence bit
                    // 0x00010000 for ellatiaCardVO.
                    if (((bitField0_ & 0x00010000) == 0x00010000) &&
                            ellatiaCardVO_ != PbEllatiaCard.EllatiaCardVO.getDefaultInstance()) {
                        ellatiaCardVO_ =
                                PbEllatiaCard.EllatiaCardVO.newBuilder(ellatiaCardVO_).mergeFrom(value).buildPartial();
                    } else {
                        ellatiaCardVO_ = value;
                    }
                    onChanged();
                } else {
                    ellatiaCardVOBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00010000;
                return this;
            }

            private PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_ = PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();

            public Builder mergeEllatiaHistoryVo(PbDuanjuHistory.DuanjuHistoryVo value) {
                if (ellatiaHistoryVoBuilder_ == null) {
                    // This uses the same merge rule as mergeUnionSdkAd, with presence bit
                    // 0x00040000 for ellatiaHistoryVo.
                    if (((bitField0_ & 0x00040000) == 0x00040000) &&
                            ellatiaHistoryVo_ != PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance()) {
                        ellatiaHistoryVo_ =
                                PbDuanjuHistory.DuanjuHistoryVo.newBuilder(ellatiaHistoryVo_).mergeFrom(value).buildPartial();
                    } else {
                        ellatiaHistoryVo_ = value;
                    }
                    onChanged();
                } else {
                    ellatiaHistoryVoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00040000;
                return this;
            }

            /**
             * This replaces feedsAd outright instead of merging, and marks it present with bit
             * 0x00000010.
             */
            public Builder setFeedsAd(PbAdFeeds.FeedsAd value) {
                if (feedsAdBuilder_ == null) {
                    // Null is rejected here before any state changes, so a failed call leaves both
                    // the field and its bit unchanged.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    feedsAd_ = value;
                    onChanged();
                } else {
                    // When a nested builder exists, the value is handed to it and this field is
                    // left as is. Which path rejects null then depends on setMessage.
                    feedsAdBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            /**
             * This replaces liveAd outright and marks it present with bit 0x00000020. The null
             * handling is the same as in setFeedsAd.
             */
            public Builder setLiveAd(PbAdFeeds.LiveAd value) {
                if (liveAdBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    liveAd_ = value;
                    onChanged();
                } else {
                    liveAdBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            /**
             * This replaces iconGroup outright and marks it present with bit 0x00000080.
             */
            public Builder setIconGroup(PbIconGroup.IconGroup value) {
                if (iconGroupBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    iconGroup_ = value;
                    onChanged();
                } else {
                    iconGroupBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000080;
                return this;
            }

            /**
             * This replaces douyinLive outright and marks it present with bit 0x00000100.
             */
            public Builder setDouyinLive(PbDouyinLive.DouyinLiveRoom value) {
                if (douyinLiveBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    douyinLive_ = value;
                    onChanged();
                } else {
                    douyinLiveBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000100;
                return this;
            }

            /**
             * This replaces interests outright and marks it present with bit 0x00000400.
             */
            public Builder setInterests(PbInterests.Interests value) {
                if (interestsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    interests_ = value;
                    onChanged();
                } else {
                    interestsBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000400;
                return this;
            }

            /**
             * This replaces lvDrawerItemVO outright and marks it present with bit 0x00000800.
             */
            public Builder setLvDrawerItemVO(PbLvDrawerItem.LvDrawerItemVO value) {
                if (lvDrawerItemVOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    lvDrawerItemVO_ = value;
                    onChanged();
                } else {
                    lvDrawerItemVOBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000800;
                return this;
            }

            /**
             * This replaces duanjuVo outright and marks it present with bit 0x00020000.
             */
            public Builder setDuanjuVo(PbDuanju.DuanjuVo value) {
                if (duanjuVoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    duanjuVo_ = value;
                    onChanged();
                } else {
                    duanjuVoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00020000;
                return this;
            }

            /**
             * This replaces duanjuSlideRankVo outright and marks it present with bit 0x00080000.
             */
            public Builder setDuanjuSlideRankVo(PbDuanju.DuanjuSlideRankVo value) {
                if (duanjuSlideRankVoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    duanjuSlideRankVo_ = value;
                    onChanged();
                } else {
                    duanjuSlideRankVoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00080000;
                return this;
            }

            /**
             * This replaces categoryItemVo outright and marks it present with bit 0x00100000. No
             * two fields shown share a bit, so each setter and merge flips only its own flag.
             */
            public Builder setCategoryItemVo(PbDuanjuCategory.DuanjuCategoryItemVo value) {
                if (categoryItemVoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    categoryItemVo_ = value;
                    onChanged();
                } else {
                    categoryItemVoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00100000;
                return this;
            }
        }

    }

}
