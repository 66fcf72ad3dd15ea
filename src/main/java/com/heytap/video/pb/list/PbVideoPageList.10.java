package com.heytap.video.pb.list;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.GeneratedMessage;
import com.heytap.video.pb.ad.PbAdMix;
import com.heytap.video.pb.ad.PbAdSdk;
import com.heytap.video.pb.ad.PbUnionAdSdk;
import com.heytap.video.pb.common.PbDuanjuHistory;
import com.heytap.video.pb.common.PbEllatia;
import com.heytap.video.pb.common.PbEllatiaCard;
import com.heytap.video.pb.common.PbSlideTopicStyle;
import com.heytap.video.pb.common.PbSowingInfo;
import com.heytap.video.pb.longvideo.PbLvOperationCard;
import com.heytap.video.pb.longvideo.PbLvSlideRankDrawer;
import com.heytap.video.pb.shortvideo.PbVideoArticle;
import java.util.List;

public final class PbVideoPageList {

    /**
     * A protobuf message for one drawer item. It holds many optional sub-messages such as ads,
     * ellatia cards, a slide topic and sowing info, plus a repeated rank drawer list and string
     * types. Presence is tracked per field in bitField0_.
     */
    public static final class VideoDrawerItem extends
            GeneratedMessage
            implements VideoDrawerItemOrBuilder {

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

        private com.google.protobuf.LazyStringList type_;

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder>
                implements VideoDrawerItemOrBuilder {

            /**
             * Presence bits for the builder's single message fields. Each field has its own fixed
             * mask, for example mixAd 0x00000008, sdkAd 0x00000004, videoArticle 0x00000002 and
             * unionSdkAd 0x00200000. Reusing a mask would make two fields report each other's
             * presence.
             */
            private int bitField0_;

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO, com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.Builder, com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVOOrBuilder> lvOperationCardDrawerVOBuilder_;

            private com.google.protobuf.RepeatedFieldBuilder<com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> lvSlideRankDrawerVOBuilder_;

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.ad.PbAdMix.MixAd, com.heytap.video.pb.ad.PbAdMix.MixAd.Builder, com.heytap.video.pb.ad.PbAdMix.MixAdOrBuilder> mixAdBuilder_;

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO, com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.Builder, com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVOOrBuilder> ellatiaCardVOBuilder_;

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo, com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.Builder, com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVoOrBuilder> ellatiaHistoryVoBuilder_;

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.common.PbEllatia.EllatiaVO, com.heytap.video.pb.common.PbEllatia.EllatiaVO.Builder, com.heytap.video.pb.common.PbEllatia.EllatiaVOOrBuilder> ellatiaVOBuilder_;

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.ad.PbAdSdk.SdkAd, com.heytap.video.pb.ad.PbAdSdk.SdkAd.Builder, com.heytap.video.pb.ad.PbAdSdk.SdkAdOrBuilder> sdkAdBuilder_;

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle, com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.Builder, com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyleOrBuilder> slideTopicBuilder_;

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.common.PbSowingInfo.SowingInfo, com.heytap.video.pb.common.PbSowingInfo.SowingInfo.Builder, com.heytap.video.pb.common.PbSowingInfo.SowingInfoOrBuilder> sowingInfoBuilder_;

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd, com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.Builder, com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAdOrBuilder> unionSdkAdBuilder_;

            /**
             * Shared immutable empty list. It is swapped for a mutable copy on the first write, so
             * no allocation happens until the field is used.
             */
            private com.google.protobuf.LazyStringList type_ = com.google.protobuf.LazyStringArrayList.EMPTY;

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle, com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.Builder, com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticleOrBuilder> videoArticleBuilder_;

            /**
             * These fields start at the default instance instead of null, so getters never return
             * null. Whether a field is set depends only on its presence bit, not on whether the
             * value differs from the default.
             */
            private com.heytap.video.pb.ad.PbAdSdk.SdkAd sdkAd_ = com.heytap.video.pb.ad.PbAdSdk.SdkAd.getDefaultInstance();

            private com.heytap.video.pb.ad.PbAdMix.MixAd mixAd_ = com.heytap.video.pb.ad.PbAdMix.MixAd.getDefaultInstance();

            private com.heytap.video.pb.common.PbSowingInfo.SowingInfo sowingInfo_ = com.heytap.video.pb.common.PbSowingInfo.SowingInfo.getDefaultInstance();

            private com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle slideTopic_ = com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance();

            /**
             * Starts as the immutable emptyList, so appends and sets must first make a private
             * copy.
             */
            private java.util.List<com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_ = java.util.Collections.emptyList();

            private com.heytap.video.pb.common.PbEllatia.EllatiaVO ellatiaVO_ = com.heytap.video.pb.common.PbEllatia.EllatiaVO.getDefaultInstance();


            private com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO lvOperationCardDrawerVO_ = com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.getDefaultInstance();

            private com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO ellatiaCardVO_ = com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.getDefaultInstance();

            private com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_ = com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();

            private com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd unionSdkAd_ = com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.getDefaultInstance();

            /**
             * Private so instances come only from the message's factory methods.
             * maybeForceBuilderInitialization can create the nested field builders eagerly, and
             * after that every setter takes its builder branch.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }


            /**
             * Once a nested field builder exists it owns the value, so the setter forwards to it.
             * Writing the plain field instead would be hidden by whatever the builder holds. A
             * null value is rejected up front only on the direct path. On the builder path, null
             * handling is left to the SingleFieldBuilder.
             */
            public Builder setLvOperationCardDrawerVO(com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO value) {
                if (lvOperationCardDrawerVOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    lvOperationCardDrawerVO_ = value;
                    onChanged();
                } else {
                    lvOperationCardDrawerVOBuilder_.setMessage(value);
                }
                // Each set bit marks this single message field as explicitly set, so it is
                // serialized and reported by its has-method even when the value equals the default
                // instance. Clearing a field must drop the same bit, or a stale mask will keep
                // emitting it.
                bitField0_ |= 0x00008000;

                return this;
            }

            /**
             * Unlike the single field setters, this one sets no presence bit. A repeated field's
             * presence is its element count, so replacing one element leaves that count unchanged.
             */
            public Builder setLvSlideRankDrawerVO(
                    int index, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO value) {
                if (lvSlideRankDrawerVOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // The list starts as the shared immutable emptyList or a list taken from a
                    // built message. It must be copied to a private mutable list before set,
                    // otherwise set throws or alters data shared with other messages.
                    ensureLvSlideRankDrawerVOIsMutable();
                    // The index must already exist. List.set replaces an element and never
                    // appends, so an index equal to the current size throws
                    // IndexOutOfBoundsException rather than growing the list.
                    lvSlideRankDrawerVO_.set(index, value);
                    onChanged();
                } else {
                    lvSlideRankDrawerVOBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setMixAd(com.heytap.video.pb.ad.PbAdMix.MixAd value) {
                if (mixAdBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    mixAd_ = value;
                    onChanged();
                } else {
                    mixAdBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000008;

                return this;
            }

            public Builder setEllatiaCardVO(com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO value) {
                if (ellatiaCardVOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ellatiaCardVO_ = value;
                    onChanged();
                } else {
                    ellatiaCardVOBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00010000;

                return this;
            }

            public Builder setEllatiaHistoryVo(com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo value) {
                if (ellatiaHistoryVoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ellatiaHistoryVo_ = value;
                    onChanged();
                } else {
                    ellatiaHistoryVoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00040000;

                return this;
            }

            public Builder setEllatiaVO(com.heytap.video.pb.common.PbEllatia.EllatiaVO value) {
                if (ellatiaVOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ellatiaVO_ = value;
                    onChanged();
                } else {
                    ellatiaVOBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00004000;

                return this;
            }

            public Builder setSdkAd(com.heytap.video.pb.ad.PbAdSdk.SdkAd value) {
                if (sdkAdBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    sdkAd_ = value;
                    onChanged();
                } else {
                    sdkAdBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;

                return this;
            }

            public Builder setSlideTopic(com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle value) {
                if (slideTopicBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    slideTopic_ = value;
                    onChanged();
                } else {
                    slideTopicBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000200;

                return this;
            }

            public Builder setSowingInfo(com.heytap.video.pb.common.PbSowingInfo.SowingInfo value) {
                if (sowingInfoBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    sowingInfo_ = value;
                    onChanged();
                } else {
                    sowingInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000040;

                return this;
            }

            /**
             * Only replaces an existing element of the repeated string field, so the index must be
             * below the current count. A null value is refused before the list is copied, which
             * leaves the builder unchanged on that error.
             */
            public Builder setType(
                    int index, java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // type_ starts as the shared LazyStringArrayList.EMPTY. It has to be replaced by a
                // private mutable copy before set, or the write would fail or leak into every
                // builder still holding EMPTY.
                ensureTypeIsMutable();
                type_.set(index, value);
                onChanged();

                return this;
            }

            public Builder setUnionSdkAd(com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd value) {
                if (unionSdkAdBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    unionSdkAd_ = value;
                    onChanged();
                } else {
                    unionSdkAdBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00200000;

                return this;
            }

            public Builder setVideoArticle(com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle value) {
                if (videoArticleBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    videoArticle_ = value;
                    onChanged();
                } else {
                    videoArticleBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;

                return this;
            }

            /**
             * Follows the same pattern as the other single message setters. Mask 0x00002000
             * belongs to this field alone.
             */
            public Builder setVipChannelVO(com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO value) {
                if (vipChannelVOBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    vipChannelVO_ = value;
                    onChanged();
                } else {
                    vipChannelVOBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00002000;

                return this;
            }

            /**
             * Fails fast when a required field anywhere in the tree is missing. buildPartial skips
             * this check, so callers that can accept incomplete data should call it directly.
             */
            @Override
            public VideoDrawerItem build() {
                com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem result = buildPartial();
                if (!result.isInitialized()) {
                    // The exception lists the missing field paths of the partial result. The
                    // partially built message is discarded rather than returned.
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }
        }

    }
}
