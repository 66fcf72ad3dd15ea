package com.heytap.video.pb.list;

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

public final class PbVideoPageList {

  public static final class VideoDrawerItem extends
      com.google.protobuf.GeneratedMessage
      implements VideoDrawerItemOrBuilder {
    private PbUnionAdSdk.UnionSdkAd unionSdkAd_;
    private int bitField0_;
    private PbDuanjuCategory.DuanjuCategoryItemVo categoryItemVo_;
    private PbDuanju.DuanjuSlideRankVo duanjuSlideRankVo_;
    private PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_;
    private PbDuanju.DuanjuVo duanjuVo_;
    private PbEllatiaCard.EllatiaCardVO ellatiaCardVO_;
    private PbLvOperationCard.LvOperationCardVO lvOperationCardDrawerVO_;
    private PbEllatia.EllatiaVO ellatiaVO_;
    private PbVipChannel.VipChannelVO vipChannelVO_;
    private java.util.List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_;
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
    private com.google.protobuf.LazyStringList type_;

    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<VideoDrawerItem.Builder>
        implements VideoDrawerItemOrBuilder {

      private int bitField0_;

      private com.google.protobuf.LazyStringList type_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      private com.google.protobuf.SingleFieldBuilder<
          PbDuanjuCategory.DuanjuCategoryItemVo, PbDuanjuCategory.DuanjuCategoryItemVo.Builder, PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder> categoryItemVoBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          PbDuanju.DuanjuSlideRankVo, PbDuanju.DuanjuSlideRankVo.Builder, PbDuanju.DuanjuSlideRankVoOrBuilder> duanjuSlideRankVoBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          PbDuanjuHistory.DuanjuHistoryVo, PbDuanjuHistory.DuanjuHistoryVo.Builder, PbDuanjuHistory.DuanjuHistoryVoOrBuilder> ellatiaHistoryVoBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> duanjuVoBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          PbEllatiaCard.EllatiaCardVO, PbEllatiaCard.EllatiaCardVO.Builder, PbEllatiaCard.EllatiaCardVOOrBuilder> ellatiaCardVOBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          PbLvOperationCard.LvOperationCardVO, PbLvOperationCard.LvOperationCardVO.Builder, PbLvOperationCard.LvOperationCardVOOrBuilder> lvOperationCardDrawerVOBuilder_;
      private com.google.protobuf.RepeatedFieldBuilder<
          PbLvSlideRankDrawer.LvSlideRankDrawerVO, PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> lvSlideRankDrawerVOBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          PbLvDrawerItem.LvDrawerItemVO, PbLvDrawerItem.LvDrawerItemVO.Builder, PbLvDrawerItem.LvDrawerItemVOOrBuilder> lvDrawerItemVOBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          PbInterests.Interests, PbInterests.Interests.Builder, PbInterests.InterestsOrBuilder> interestsBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          PbDouyinLive.DouyinLiveRoom, PbDouyinLive.DouyinLiveRoom.Builder, PbDouyinLive.DouyinLiveRoomOrBuilder> douyinLiveBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          PbIconGroup.IconGroup, PbIconGroup.IconGroup.Builder, PbIconGroup.IconGroupOrBuilder> iconGroupBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          PbAdFeeds.LiveAd, PbAdFeeds.LiveAd.Builder, PbAdFeeds.LiveAdOrBuilder> liveAdBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          PbAdFeeds.FeedsAd, PbAdFeeds.FeedsAd.Builder, PbAdFeeds.FeedsAdOrBuilder> feedsAdBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> mixAdBuilder_;

      /**
       * Copies the builder's state into a new message without checking required fields. The
       * builder and the message number their presence bits differently. In the builder, bit 0x1
       * marks that type_ is a private, mutable list, and the singular fields start at bit 0x2. The
       * message has no bit for type_, so each singular field's bit moves down one place, e.g.
       * builder 0x4 (sdkAd) becomes message 0x2.
       */
      public PbVideoPageList.VideoDrawerItem buildPartial() {
        PbVideoPageList.VideoDrawerItem result = new PbVideoPageList.VideoDrawerItem(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Bit 0x1 set means type_ is this builder's own mutable list. It is wrapped as
        // unmodifiable and the bit cleared, so the built message and the builder share one frozen
        // list. A later edit on the builder must copy it before changing it, or the message would
        // change too.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          type_ = new com.google.protobuf.UnmodifiableLazyStringList(
              type_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.type_ = type_;
        // Presence of videoArticle moves from builder bit 0x2 to message bit 0x1. The value below
        // is copied whether or not the bit is set, so only the bit tells a reader that the field
        // was set.
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        // While a nested builder exists it holds the current value, and the plain field may be
        // stale. That is why the built value is taken from the builder when there is one.
        if (videoArticleBuilder_ == null) {
          result.videoArticle_ = videoArticle_;
        } else {
          result.videoArticle_ = videoArticleBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        if (sdkAdBuilder_ == null) {
          result.sdkAd_ = sdkAd_;
        } else {
          result.sdkAd_ = sdkAdBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        if (mixAdBuilder_ == null) {
          result.mixAd_ = mixAd_;
        } else {
          result.mixAd_ = mixAdBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        if (feedsAdBuilder_ == null) {
          result.feedsAd_ = feedsAd_;
        } else {
          result.feedsAd_ = feedsAdBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        if (liveAdBuilder_ == null) {
          result.liveAd_ = liveAd_;
        } else {
          result.liveAd_ = liveAdBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        if (sowingInfoBuilder_ == null) {
          result.sowingInfo_ = sowingInfo_;
        } else {
          result.sowingInfo_ = sowingInfoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        if (iconGroupBuilder_ == null) {
          result.iconGroup_ = iconGroup_;
        } else {
          result.iconGroup_ = iconGroupBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        if (douyinLiveBuilder_ == null) {
          result.douyinLive_ = douyinLive_;
        } else {
          result.douyinLive_ = douyinLiveBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000100;
        }
        if (slideTopicBuilder_ == null) {
          result.slideTopic_ = slideTopic_;
        } else {
          result.slideTopic_ = slideTopicBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000200;
        }
        if (interestsBuilder_ == null) {
          result.interests_ = interests_;
        } else {
          result.interests_ = interestsBuilder_.build();
        }
        // Builder bit 0x800 (lvDrawerItemVO) becomes message bit 0x400. The list handled next
        // takes builder bit 0x1000 but has no message bit. So from here on the shift is two
        // places, e.g. builder 0x2000 becomes message 0x800.
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000400;
        }
        if (lvDrawerItemVOBuilder_ == null) {
          result.lvDrawerItemVO_ = lvDrawerItemVO_;
        } else {
          result.lvDrawerItemVO_ = lvDrawerItemVOBuilder_.build();
        }
        // Bit 0x1000 marks the repeated list as this builder's mutable copy, not a presence bit.
        // Freezing it and clearing the bit follows the same sharing rule as type_. Without the
        // clear, later adds would write into the list the message now holds.
        if (lvSlideRankDrawerVOBuilder_ == null) {
          if (((bitField0_ & 0x00001000) == 0x00001000)) {
            lvSlideRankDrawerVO_ = java.util.Collections.unmodifiableList(lvSlideRankDrawerVO_);
            bitField0_ = (bitField0_ & ~0x00001000);
          }
          result.lvSlideRankDrawerVO_ = lvSlideRankDrawerVO_;
        } else {
          result.lvSlideRankDrawerVO_ = lvSlideRankDrawerVOBuilder_.build();
        }
        // Builder bit 0x2000 (vipChannelVO) maps to message 0x800. This two-place shift holds for
        // every field after the list, up to builder 0x200000, which becomes message 0x80000.
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00000800;
        }
        if (vipChannelVOBuilder_ == null) {
          result.vipChannelVO_ = vipChannelVO_;
        } else {
          result.vipChannelVO_ = vipChannelVOBuilder_.build();
        }
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00001000;
        }
        if (ellatiaVOBuilder_ == null) {
          result.ellatiaVO_ = ellatiaVO_;
        } else {
          result.ellatiaVO_ = ellatiaVOBuilder_.build();
        }
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00002000;
        }
        if (lvOperationCardDrawerVOBuilder_ == null) {
          result.lvOperationCardDrawerVO_ = lvOperationCardDrawerVO_;
        } else {
          result.lvOperationCardDrawerVO_ = lvOperationCardDrawerVOBuilder_.build();
        }
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00004000;
        }
        if (ellatiaCardVOBuilder_ == null) {
          result.ellatiaCardVO_ = ellatiaCardVO_;
        } else {
          result.ellatiaCardVO_ = ellatiaCardVOBuilder_.build();
        }
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00008000;
        }
        if (duanjuVoBuilder_ == null) {
          result.duanjuVo_ = duanjuVo_;
        } else {
          result.duanjuVo_ = duanjuVoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00010000;
        }
        if (ellatiaHistoryVoBuilder_ == null) {
          result.ellatiaHistoryVo_ = ellatiaHistoryVo_;
        } else {
          result.ellatiaHistoryVo_ = ellatiaHistoryVoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00020000;
        }
        if (duanjuSlideRankVoBuilder_ == null) {
          result.duanjuSlideRankVo_ = duanjuSlideRankVo_;
        } else {
          result.duanjuSlideRankVo_ = duanjuSlideRankVoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00040000;
        }
        if (categoryItemVoBuilder_ == null) {
          result.categoryItemVo_ = categoryItemVo_;
        } else {
          result.categoryItemVo_ = categoryItemVoBuilder_.build();
        }
        // Last singular field: builder bit 0x200000 becomes message bit 0x80000. A new field added
        // after this must take the next free bit on both sides and keep the same mapping.
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00080000;
        }
        if (unionSdkAdBuilder_ == null) {
          result.unionSdkAd_ = unionSdkAd_;
        } else {
          result.unionSdkAd_ = unionSdkAdBuilder_.build();
        }
        // The message keeps only the translated presence bits. Bits for unset fields stay 0 even
        // when a default object was copied in.
        result.bitField0_ = to_bitField0_;
        // Tells the builder base that a message was produced from this state, so a parent builder
        // that owns this one is told of later changes.
        onBuilt();
        return result;
      }

      /**
       * The empty message of this type. Its has-bits are all zero and its lists are empty.
       */
      public PbVideoPageList.VideoDrawerItem getDefaultInstanceForType() {
        return PbVideoPageList.VideoDrawerItem.getDefaultInstance();
      }

      /**
       * Inserts an empty element at index and returns its builder for in-place edits. This forces
       * the repeated field into builder mode, so the plain list is no longer used. An index
       * outside 0..size is expected to throw from the underlying list insert.
       */
      public PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder addLvSlideRankDrawerVOBuilder(
          int index) {
        return getLvSlideRankDrawerVOFieldBuilder().addBuilder(
            index, PbLvSlideRankDrawer.LvSlideRankDrawerVO.getDefaultInstance());
      }
    }
  }
}
