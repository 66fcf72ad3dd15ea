package com.heytap.video.pb.list;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.LazyStringArrayList;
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
import com.heytap.video.pb.longvideo.PbLvOperationCard;
import com.heytap.video.pb.longvideo.PbLvSlideRankDrawer;
import com.heytap.video.pb.longvideo.PbVipChannel;
import com.heytap.video.pb.shortvideo.PbVideoArticle;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the page-list message types; each nested class is a protobuf message with its
 * own Builder.
 */
public final class PbVideoPageList {
  /**
   * Immutable drawer entry carrying a string list of types plus optional sub-messages; each
   * presence bit in bitField0_ records whether a field was set.
   */
  public static final class VideoDrawerItem extends GeneratedMessage implements VideoDrawerItemOrBuilder {
    private int bitField0_;

    private LazyStringList type_;

    private PbUnionAdSdk.UnionSdkAd unionSdkAd_;
    private PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_;
    private PbEllatiaCard.EllatiaCardVO ellatiaCardVO_;
    private PbLvOperationCard.LvOperationCardVO lvOperationCardDrawerVO_;
    private List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_;
    private PbEllatia.EllatiaVO ellatiaVO_;
    private PbInterests.Interests interests_;
    private PbSlideTopicStyle.SlideTopicStyle slideTopic_;
    private PbSowingInfo.SowingInfo sowingInfo_;
    private PbAdMix.MixAd mixAd_;
    private PbAdSdk.SdkAd sdkAd_;
    private PbVideoArticle.VideoArticle videoArticle_;

    /**
     * Mutable builder for VideoDrawerItem. Each message field is held either directly in its plain
     * field or, once a nested builder has been requested, inside its SingleFieldBuilder; only one
     * of the two is authoritative at a time.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder>
       implements com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItemOrBuilder {
      /**
       * Presence bits, one per field, so a field set to its default value can still be told apart
       * from one never set.
       */
      private int bitField0_;

      /**
       * Starts as the shared empty list, so it must be replaced by a private copy before any
       * element is added.
       */
      private LazyStringList type_ = LazyStringArrayList.EMPTY;
      private SingleFieldBuilder<PbSowingInfo.SowingInfo, PbSowingInfo.SowingInfo.Builder, PbSowingInfo.SowingInfoOrBuilder> sowingInfoBuilder_;
      private PbAdMix.MixAd mixAd_ = PbAdMix.MixAd.getDefaultInstance();
      private SingleFieldBuilder<PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> mixAdBuilder_;
      private SingleFieldBuilder<PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> sdkAdBuilder_;
      private SingleFieldBuilder<PbUnionAdSdk.UnionSdkAd, PbUnionAdSdk.UnionSdkAd.Builder, PbUnionAdSdk.UnionSdkAdOrBuilder> unionSdkAdBuilder_;
      private SingleFieldBuilder<PbDuanjuHistory.DuanjuHistoryVo, PbDuanjuHistory.DuanjuHistoryVo.Builder, PbDuanjuHistory.DuanjuHistoryVoOrBuilder> ellatiaHistoryVoBuilder_;
      private SingleFieldBuilder<PbVideoArticle.VideoArticle, PbVideoArticle.VideoArticle.Builder, PbVideoArticle.VideoArticleOrBuilder> videoArticleBuilder_;
      private SingleFieldBuilder<PbEllatiaCard.EllatiaCardVO, PbEllatiaCard.EllatiaCardVO.Builder, PbEllatiaCard.EllatiaCardVOOrBuilder> ellatiaCardVOBuilder_;
      private SingleFieldBuilder<PbLvOperationCard.LvOperationCardVO, PbLvOperationCard.LvOperationCardVO.Builder, PbLvOperationCard.LvOperationCardVOOrBuilder> lvOperationCardDrawerVOBuilder_;
      private SingleFieldBuilder<PbEllatia.EllatiaVO, PbEllatia.EllatiaVO.Builder, PbEllatia.EllatiaVOOrBuilder> ellatiaVOBuilder_;
      private SingleFieldBuilder<PbSlideTopicStyle.SlideTopicStyle, PbSlideTopicStyle.SlideTopicStyle.Builder, PbSlideTopicStyle.SlideTopicStyleOrBuilder> slideTopicBuilder_;
      /**
       * Repeated-field counterpart of the single builders; while non-null it owns the list and
       * lvSlideRankDrawerVO_ is not consulted.
       */
      private RepeatedFieldBuilder<PbLvSlideRankDrawer.LvSlideRankDrawerVO, PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> lvSlideRankDrawerVOBuilder_;
      private PbAdSdk.SdkAd sdkAd_ = PbAdSdk.SdkAd.getDefaultInstance();
      private PbSowingInfo.SowingInfo sowingInfo_ = PbSowingInfo.SowingInfo.getDefaultInstance();
      private PbSlideTopicStyle.SlideTopicStyle slideTopic_ = PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance();
      /**
       * Immutable empty list; it has to be swapped for a mutable copy before elements can be added
       * directly.
       */
      private List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_ = Collections.emptyList();
      private PbEllatia.EllatiaVO ellatiaVO_ = PbEllatia.EllatiaVO.getDefaultInstance();
      private PbLvOperationCard.LvOperationCardVO  lvOperationCardDrawerVO_ = PbLvOperationCard.LvOperationCardVO.getDefaultInstance();
      private PbEllatiaCard.EllatiaCardVO  ellatiaCardVO_ = PbEllatiaCard.EllatiaCardVO.getDefaultInstance();
      private PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_ = PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();
      private PbUnionAdSdk.UnionSdkAd unionSdkAd_ = PbUnionAdSdk.UnionSdkAd.getDefaultInstance();

      /**
       * Each clear method follows the same pattern: with no nested builder, reset the plain field
       * and call onChanged() so parent builders are notified; with one, clear it instead, since
       * the field builder reports its own change. The presence bit is dropped in both cases.
       */
      public com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder clearLvOperationCardDrawerVO() {
        if (lvOperationCardDrawerVOBuilder_ == null) {
          lvOperationCardDrawerVO_ = PbLvOperationCard.LvOperationCardVO.getDefaultInstance();
          onChanged();
        } else {
          lvOperationCardDrawerVOBuilder_.clear();
        }
        // Clears only bit 0x00008000; changing this mask would leave the field reported as present
        // after clearing, or clear an unrelated field's bit.
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
      }

      /**
       * Unlike the single fields, the bit here is dropped only in the plain-list branch; when the
       * repeated builder owns the list, its own clear() tracks mutability.
       */
      public com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder clearLvSlideRankDrawerVO() {
        if (lvSlideRankDrawerVOBuilder_ == null) {
          lvSlideRankDrawerVO_ = Collections.emptyList();
          // Bit 0x00001000 marks the list as a private mutable copy rather than as field presence,
          // so after this reset any later add must copy again.
          bitField0_ = (bitField0_ & ~0x00001000);
          onChanged();
        } else {
          lvSlideRankDrawerVOBuilder_.clear();
        }
        return this;
      }

      public com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder clearMixAd() {
        if (mixAdBuilder_ == null) {
          mixAd_ = PbAdMix.MixAd.getDefaultInstance();
          onChanged();
        } else {
          mixAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder clearEllatiaCardVO() {
        if (ellatiaCardVOBuilder_ == null) {
          ellatiaCardVO_ = PbEllatiaCard.EllatiaCardVO.getDefaultInstance();
          onChanged();
        } else {
          ellatiaCardVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
      }

      public com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder clearEllatiaHistoryVo() {
        if (ellatiaHistoryVoBuilder_ == null) {
          ellatiaHistoryVo_ = PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();
          onChanged();
        } else {
          ellatiaHistoryVoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
      }

      public com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder clearEllatiaVO() {
        if (ellatiaVOBuilder_ == null) {
          ellatiaVO_ = PbEllatia.EllatiaVO.getDefaultInstance();
          onChanged();
        } else {
          ellatiaVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }

      public com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder clearSdkAd() {
        if (sdkAdBuilder_ == null) {
          sdkAd_ = PbAdSdk.SdkAd.getDefaultInstance();
          onChanged();
        } else {
          sdkAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder clearSlideTopic() {
        if (slideTopicBuilder_ == null) {
          slideTopic_ = PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance();
          onChanged();
        } else {
          slideTopicBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }

      public com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder clearSowingInfo() {
        if (sowingInfoBuilder_ == null) {
          sowingInfo_ = PbSowingInfo.SowingInfo.getDefaultInstance();
          onChanged();
        } else {
          sowingInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      /**
       * There is no nested builder for the string list, so this always resets to the shared empty
       * list and always calls onChanged() itself.
       */
      public com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder clearType() {
        type_ = LazyStringArrayList.EMPTY;
        // Dropping bit 0x00000001 means the next add copies the list instead of writing into the
        // shared empty instance.
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      public com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder clearUnionSdkAd() {
        if (unionSdkAdBuilder_ == null) {
          unionSdkAd_ = PbUnionAdSdk.UnionSdkAd.getDefaultInstance();
          onChanged();
        } else {
          unionSdkAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00200000);
        return this;
      }

      public com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder clearVideoArticle() {
        if (videoArticleBuilder_ == null) {
          videoArticle_ = PbVideoArticle.VideoArticle.getDefaultInstance();
          onChanged();
        } else {
          videoArticleBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder clearVipChannelVO() {
        if (vipChannelVOBuilder_ == null) {
          vipChannelVO_ = PbVipChannel.VipChannelVO.getDefaultInstance();
          onChanged();
        } else {
          vipChannelVOBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
      }

      /**
       * Each getter reads from the nested builder when one exists and from the plain field
       * otherwise, so the result matches whichever copy holds the current state.
       */
      @java.lang.Override
      public com.heytap.video.pb.common.PbDuanjuCategory.DuanjuCategoryItemVo getCategoryItemVo() {
        if (categoryItemVoBuilder_ == null) {
          return categoryItemVo_;
        } else {
          return categoryItemVoBuilder_.getMessage();
        }
      }
      /**
       * Asking for a nested builder marks the field present at once (bit 0x00100000) and notifies
       * parents, even if the returned builder is never modified.
       */
      public PbDuanjuCategory.DuanjuCategoryItemVo.Builder getCategoryItemVoBuilder() {
        bitField0_ |= 0x00100000;
        onChanged();
        // The first call creates the field builder and moves ownership of the value into it; later
        // reads go through the builder instead of categoryItemVo_.
        return (PbDuanjuCategory.DuanjuCategoryItemVo.Builder)getCategoryItemVoFieldBuilder().getBuilder();
      }
      /**
       * Returns the live builder view when one exists, so the result may still change as that
       * builder is edited; getCategoryItemVo() returns a built message instead.
       */
      @java.lang.Override
      public PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder getCategoryItemVoOrBuilder() {
        if (categoryItemVoBuilder_ != null) {
          return categoryItemVoBuilder_.getMessageOrBuilder();
        } else {
          return categoryItemVo_;
        }
      }

      @java.lang.Override
      public PbDouyinLive.DouyinLiveRoom getDouyinLive() {
        if (douyinLiveBuilder_ == null) {
          return douyinLive_;
        } else {
          return douyinLiveBuilder_.getMessage();
        }
      }
      /**
       * Same presence-on-access rule as the other builder getters; the bit 0x00000100 is set
       * before the field builder is created.
       */
      public PbDouyinLive.DouyinLiveRoom.Builder getDouyinLiveBuilder() {
        bitField0_ |= 0x00000100;
        onChanged();
        return (PbDouyinLive.DouyinLiveRoom.Builder)getDouyinLiveFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public PbDouyinLive.DouyinLiveRoomOrBuilder getDouyinLiveOrBuilder() {
        if (douyinLiveBuilder_ != null) {
          return douyinLiveBuilder_.getMessageOrBuilder();
        } else {
          return douyinLive_;
        }
      }

      @java.lang.Override
      public PbDuanju.DuanjuSlideRankVo getDuanjuSlideRankVo() {
        if (duanjuSlideRankVoBuilder_ == null) {
          return duanjuSlideRankVo_;
        } else {
          return duanjuSlideRankVoBuilder_.getMessage();
        }
      }
      /**
       * Sets presence bit 0x00080000 and hands out the nested builder; edits to it become part of
       * this builder's state.
       */
      public PbDuanju.DuanjuSlideRankVo.Builder getDuanjuSlideRankVoBuilder() {
        bitField0_ |= 0x00080000;
        onChanged();
        return (PbDuanju.DuanjuSlideRankVo.Builder)getDuanjuSlideRankVoFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public PbDuanju.DuanjuSlideRankVoOrBuilder getDuanjuSlideRankVoOrBuilder() {
        if (duanjuSlideRankVoBuilder_ != null) {
          return duanjuSlideRankVoBuilder_.getMessageOrBuilder();
        } else {
          return duanjuSlideRankVo_;
        }
      }

      @java.lang.Override
      public PbDuanju.DuanjuVo getDuanjuVo() {
        if (duanjuVoBuilder_ == null) {
          return duanjuVo_;
        } else {
          return duanjuVoBuilder_.getMessage();
        }
      }
      /**
       * Sets presence bit 0x00020000; after this call duanjuVo_ is no longer the authoritative
       * copy.
       */
      public PbDuanju.DuanjuVo.Builder getDuanjuVoBuilder() {
        bitField0_ |= 0x00020000;
        onChanged();
        return (PbDuanju.DuanjuVo.Builder)getDuanjuVoFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public PbDuanju.DuanjuVoOrBuilder getDuanjuVoOrBuilder() {
        if (duanjuVoBuilder_ != null) {
          return duanjuVoBuilder_.getMessageOrBuilder();
        } else {
          return duanjuVo_;
        }
      }

      @java.lang.Override
      public PbAdFeeds.FeedsAd getFeedsAd() {
        if (feedsAdBuilder_ == null) {
          return feedsAd_;
        } else {
          return feedsAdBuilder_.getMessage();
        }
      }
      /**
       * Sets presence bit 0x00000010 and switches the feeds ad to builder ownership.
       */
      public PbAdFeeds.FeedsAd.Builder getFeedsAdBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return (PbAdFeeds.FeedsAd.Builder)getFeedsAdFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public PbAdFeeds.FeedsAdOrBuilder getFeedsAdOrBuilder() {
        if (feedsAdBuilder_ != null) {
          return feedsAdBuilder_.getMessageOrBuilder();
        } else {
          return feedsAd_;
        }
      }

      @java.lang.Override
      public PbIconGroup.IconGroup getIconGroup() {
        if (iconGroupBuilder_ == null) {
          return iconGroup_;
        } else {
          return iconGroupBuilder_.getMessage();
        }
      }
      /**
       * Sets presence bit 0x00000080 and switches the icon group to builder ownership.
       */
      public PbIconGroup.IconGroup.Builder getIconGroupBuilder() {
        bitField0_ |= 0x00000080;
        onChanged();
        return (PbIconGroup.IconGroup.Builder)getIconGroupFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public PbIconGroup.IconGroupOrBuilder getIconGroupOrBuilder() {
        if (iconGroupBuilder_ != null) {
          return iconGroupBuilder_.getMessageOrBuilder();
        } else {
          return iconGroup_;
        }
      }

      @java.lang.Override
      public PbInterests.Interests getInterests() {
        if (interestsBuilder_ == null) {
          return interests_;
        } else {
          return interestsBuilder_.getMessage();
        }
      }
      /**
       * Sets presence bit 0x00000400 and switches the interests field to builder ownership;
       * getInterests() then reads from the builder.
       */
      public PbInterests.Interests.Builder getInterestsBuilder() {
        bitField0_ |= 0x00000400;
        onChanged();
        return (PbInterests.Interests.Builder)getInterestsFieldBuilder().getBuilder();
      }
    }
  }
}
