package com.heytap.video.pb.list;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Parser;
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
import java.util.ArrayList;

/**
 * Outer holder for the page-list message types; VideoDrawerItem is one drawer entry that can carry
 * any of the nested content, ad or card messages below.
 */
public final class PbVideoPageList {

  /**
   * Immutable drawer item. Presence of each single message field is tracked in bitField0_, one bit
   * per field, so a has method can be false while the getter still returns a value.
   */
  public static final class VideoDrawerItem extends
      GeneratedMessage
      implements VideoDrawerItemOrBuilder {
    /**
     * Shared parser. parsePartialFrom builds the item straight from the stream, so a result may
     * lack required fields; callers that need complete messages must check for that themselves.
     */
    public static Parser<VideoDrawerItem> PARSER = new AbstractParser<VideoDrawerItem>() {
      @java.lang.Override
      public VideoDrawerItem parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
          throws InvalidProtocolBufferException {
        return new VideoDrawerItem(stream, lite);
      }
    };

    private PbUnionAdSdk.UnionSdkAd unionSdkAd_;
    /**
     * Presence bits, one per message field: videoArticle 0x1, sdkAd 0x2, mixAd 0x4, feedsAd 0x8,
     * liveAd 0x10, sowingInfo 0x20, iconGroup 0x40, douyinLive 0x80, slideTopic 0x100, interests
     * 0x200, lvDrawerItemVO 0x400, vipChannelVO 0x800, ellatiaVO 0x1000, lvOperationCardDrawerVO
     * 0x2000, ellatiaCardVO 0x4000, duanjuVo 0x8000, ellatiaHistoryVo 0x10000, duanjuSlideRankVo
     * 0x20000, categoryItemVo 0x40000, unionSdkAd 0x80000. The repeated fields type_ and
     * lvSlideRankDrawerVO_ have no bit here.
     */
    private int bitField0_;
    private PbDuanjuCategory.DuanjuCategoryItemVo categoryItemVo_;
    private PbDuanju.DuanjuSlideRankVo duanjuSlideRankVo_;
    private PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_;
    private PbDuanju.DuanjuVo duanjuVo_;
    private PbEllatiaCard.EllatiaCardVO ellatiaCardVO_;
    private PbEllatia.EllatiaVO ellatiaVO_;
    private PbVipChannel.VipChannelVO vipChannelVO_;
    /**
     * Repeated field; it has no presence bit, so an empty list and an unset field look the same.
     */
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
    /**
     * Repeated string field. Each entry can be read as a String or as raw bytes through
     * getTypeBytes.
     */
    private com.google.protobuf.LazyStringList type_;
    private final com.google.protobuf.UnknownFieldSet unknownFields;

    @java.lang.Override
    public java.util.List<? extends PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder>
    getLvSlideRankDrawerVOOrBuilderList() {
      // Returns the message list itself. Every element already implements the OrBuilder view, so
      // no conversion is needed.
      return lvSlideRankDrawerVO_;
    }

    @java.lang.Override
    public PbAdMix.MixAd getMixAd() {
      return mixAd_;
    }

    @java.lang.Override
    public PbAdMix.MixAdOrBuilder getMixAdOrBuilder() {
      return mixAd_;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<VideoDrawerItem> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public PbEllatiaCard.EllatiaCardVO getEllatiaCardVO() {
      return ellatiaCardVO_;
    }

    @java.lang.Override
    public PbEllatiaCard.EllatiaCardVOOrBuilder getEllatiaCardVOOrBuilder() {
      return ellatiaCardVO_;
    }

    @java.lang.Override
    public PbDuanjuHistory.DuanjuHistoryVo getEllatiaHistoryVo() {
      return ellatiaHistoryVo_;
    }

    @java.lang.Override
    public PbDuanjuHistory.DuanjuHistoryVoOrBuilder getEllatiaHistoryVoOrBuilder() {
      return ellatiaHistoryVo_;
    }

    @java.lang.Override
    public PbEllatia.EllatiaVO getEllatiaVO() {
      return ellatiaVO_;
    }

    @java.lang.Override
    public PbEllatia.EllatiaVOOrBuilder getEllatiaVOOrBuilder() {
      return ellatiaVO_;
    }

    @java.lang.Override
    public PbAdSdk.SdkAd getSdkAd() {
      return sdkAd_;
    }

    @java.lang.Override
    public PbAdSdk.SdkAdOrBuilder getSdkAdOrBuilder() {
      return sdkAd_;
    }

    @java.lang.Override
    public PbSlideTopicStyle.SlideTopicStyle getSlideTopic() {
      return slideTopic_;
    }

    @java.lang.Override
    public PbSlideTopicStyle.SlideTopicStyleOrBuilder getSlideTopicOrBuilder() {
      return slideTopic_;
    }

    @java.lang.Override
    public PbSowingInfo.SowingInfo getSowingInfo() {
      return sowingInfo_;
    }

    @java.lang.Override
    public PbSowingInfo.SowingInfoOrBuilder getSowingInfoOrBuilder() {
      return sowingInfo_;
    }

    @java.lang.Override
    public String getType(int index) {
      // Throws IndexOutOfBoundsException when index is outside 0 to getTypeCount() - 1.
      return type_.get(index);
    }

    @java.lang.Override
    public ByteString getTypeBytes(int index) {
      return type_.getByteString(index);
    }

    @java.lang.Override
    public int getTypeCount() {
      return type_.size();
    }

    @java.lang.Override
    public java.util.List<String> getTypeList() {
      // Hands back the stored list rather than a copy.
      return type_;
    }

    @java.lang.Override
    public PbUnionAdSdk.UnionSdkAd getUnionSdkAd() {
      return unionSdkAd_;
    }

    @java.lang.Override
    public PbUnionAdSdk.UnionSdkAdOrBuilder getUnionSdkAdOrBuilder() {
      return unionSdkAd_;
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }

    @java.lang.Override
    public PbVideoArticle.VideoArticle getVideoArticle() {
      return videoArticle_;
    }

    @java.lang.Override
    public PbVideoArticle.VideoArticleOrBuilder getVideoArticleOrBuilder() {
      return videoArticle_;
    }

    @java.lang.Override
    public PbVipChannel.VipChannelVO getVipChannelVO() {
      return vipChannelVO_;
    }

    @java.lang.Override
    public PbVipChannel.VipChannelVOOrBuilder getVipChannelVOOrBuilder() {
      return vipChannelVO_;
    }

    /**
     * Each has method masks one bit and compares it with the same value written in decimal. For
     * example, 0x40000 is 262144, so the result is true only when that single bit is set. Keep the
     * mask and the constant equal if a bit is ever moved.
     */
    @java.lang.Override
    public boolean hasCategoryItemVo() {
      return (bitField0_ & 0x40000) == 262144;
    }

    @java.lang.Override
    public boolean hasDouyinLive() {
      return (bitField0_ & 0x80) == 128;
    }

    @java.lang.Override
    public boolean hasDuanjuSlideRankVo() {
      return (bitField0_ & 0x20000) == 131072;
    }

    @java.lang.Override
    public boolean hasDuanjuVo() {
      return (bitField0_ & 0x8000) == 32768;
    }

    @java.lang.Override
    public boolean hasFeedsAd() {
      return (bitField0_ & 8) == 8;
    }

    @java.lang.Override
    public boolean hasIconGroup() {
      return (bitField0_ & 0x40) == 64;
    }

    @java.lang.Override
    public boolean hasInterests() {
      return (bitField0_ & 0x200) == 512;
    }

    @java.lang.Override
    public boolean hasLiveAd() {
      return (bitField0_ & 0x10) == 16;
    }

    @java.lang.Override
    public boolean hasLvDrawerItemVO() {
      return (bitField0_ & 0x400) == 1024;
    }

    /**
     * Only the presence bit is stored on this class; the lvOperationCardDrawerVO value itself is
     * held by the Builder.
     */
    @java.lang.Override
    public boolean hasLvOperationCardDrawerVO() {
      return (bitField0_ & 0x2000) == 8192;
    }

    @java.lang.Override
    public boolean hasMixAd() {
      return (bitField0_ & 4) == 4;
    }

    @java.lang.Override
    public boolean hasEllatiaCardVO() {
      return (bitField0_ & 0x4000) == 16384;
    }

    @java.lang.Override
    public boolean hasEllatiaHistoryVo() {
      return (bitField0_ & 0x10000) == 65536;
    }

    @java.lang.Override
    public boolean hasEllatiaVO() {
      return (bitField0_ & 0x1000) == 4096;
    }

    @java.lang.Override
    public boolean hasSdkAd() {
      return (bitField0_ & 2) == 2;
    }

    @java.lang.Override
    public boolean hasSlideTopic() {
      return (bitField0_ & 0x100) == 256;
    }

    @java.lang.Override
    public boolean hasSowingInfo() {
      return (bitField0_ & 0x20) == 32;
    }

    @java.lang.Override
    public boolean hasUnionSdkAd() {
      return (bitField0_ & 0x80000) == 524288;
    }

    @java.lang.Override
    public boolean hasVideoArticle() {
      return (bitField0_ & 1) == 1;
    }

    @java.lang.Override
    public boolean hasVipChannelVO() {
      return (bitField0_ & 0x800) == 2048;
    }

    /**
     * Serialization goes through the superclass replacement object, not through this class's
     * fields.
     */
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Mutable builder for VideoDrawerItem. Its bitField0_ uses a different layout from the
     * message: bit 0x1 marks type_ as privately owned, and bit 0x1000 marks lvSlideRankDrawerVO_
     * as privately owned. Bits must not be copied across between the two classes without remapping
     * them.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>   implements VideoDrawerItemOrBuilder {
      private int bitField0_;

      /**
       * Starts as the shared empty instance. ensureTypeIsMutable must run before any write, or the
       * write would reach the shared list.
       */
      private com.google.protobuf.LazyStringList type_ = com.google.protobuf.LazyStringArrayList.EMPTY;

      /**
       * Every single message field starts as its type's default instance, so a getter never
       * returns null before a value is set. Once the matching field builder exists, the builder
       * holds the value instead.
       */
      private PbVideoArticle.VideoArticle videoArticle_ = PbVideoArticle.VideoArticle.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbVideoArticle.VideoArticle, PbVideoArticle.VideoArticle.Builder, PbVideoArticle.VideoArticleOrBuilder> videoArticleBuilder_;

      private PbAdSdk.SdkAd sdkAd_ = PbAdSdk.SdkAd.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbAdSdk.SdkAd, PbAdSdk.SdkAd.Builder, PbAdSdk.SdkAdOrBuilder> sdkAdBuilder_;

      private PbAdMix.MixAd mixAd_ = PbAdMix.MixAd.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> mixAdBuilder_;

      private PbAdFeeds.FeedsAd feedsAd_ = PbAdFeeds.FeedsAd.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbAdFeeds.FeedsAd, PbAdFeeds.FeedsAd.Builder, PbAdFeeds.FeedsAdOrBuilder> feedsAdBuilder_;

      private PbAdFeeds.LiveAd liveAd_ = PbAdFeeds.LiveAd.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbAdFeeds.LiveAd, PbAdFeeds.LiveAd.Builder, PbAdFeeds.LiveAdOrBuilder> liveAdBuilder_;

      private PbSowingInfo.SowingInfo sowingInfo_ = PbSowingInfo.SowingInfo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbSowingInfo.SowingInfo, PbSowingInfo.SowingInfo.Builder, PbSowingInfo.SowingInfoOrBuilder> sowingInfoBuilder_;

      private PbIconGroup.IconGroup iconGroup_ = PbIconGroup.IconGroup.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbIconGroup.IconGroup, PbIconGroup.IconGroup.Builder, PbIconGroup.IconGroupOrBuilder> iconGroupBuilder_;

      private PbDouyinLive.DouyinLiveRoom douyinLive_ = PbDouyinLive.DouyinLiveRoom.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbDouyinLive.DouyinLiveRoom, PbDouyinLive.DouyinLiveRoom.Builder, PbDouyinLive.DouyinLiveRoomOrBuilder> douyinLiveBuilder_;

      private PbSlideTopicStyle.SlideTopicStyle slideTopic_ = PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbSlideTopicStyle.SlideTopicStyle, PbSlideTopicStyle.SlideTopicStyle.Builder, PbSlideTopicStyle.SlideTopicStyleOrBuilder> slideTopicBuilder_;

      private PbInterests.Interests interests_ = PbInterests.Interests.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbInterests.Interests, PbInterests.Interests.Builder, PbInterests.InterestsOrBuilder> interestsBuilder_;

      private PbLvDrawerItem.LvDrawerItemVO lvDrawerItemVO_ = PbLvDrawerItem.LvDrawerItemVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbLvDrawerItem.LvDrawerItemVO, PbLvDrawerItem.LvDrawerItemVO.Builder, PbLvDrawerItem.LvDrawerItemVOOrBuilder> lvDrawerItemVOBuilder_;

      /**
       * Starts as the shared immutable empty list. Adding to it directly would throw, so
       * ensureLvSlideRankDrawerVOIsMutable must run first.
       */
      private java.util.List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_ =
          java.util.Collections.emptyList();
      /**
       * When this repeated builder exists, it owns the elements and lvSlideRankDrawerVO_ is no
       * longer the source of truth.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          PbLvSlideRankDrawer.LvSlideRankDrawerVO, PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> lvSlideRankDrawerVOBuilder_;

      private PbVipChannel.VipChannelVO vipChannelVO_ = PbVipChannel.VipChannelVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbVipChannel.VipChannelVO, PbVipChannel.VipChannelVO.Builder, PbVipChannel.VipChannelVOOrBuilder> vipChannelVOBuilder_;

      private PbEllatia.EllatiaVO ellatiaVO_ = PbEllatia.EllatiaVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbEllatia.EllatiaVO, PbEllatia.EllatiaVO.Builder, PbEllatia.EllatiaVOOrBuilder> ellatiaVOBuilder_;

      private PbLvOperationCard.LvOperationCardVO lvOperationCardDrawerVO_ = PbLvOperationCard.LvOperationCardVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbLvOperationCard.LvOperationCardVO, PbLvOperationCard.LvOperationCardVO.Builder, PbLvOperationCard.LvOperationCardVOOrBuilder> lvOperationCardDrawerVOBuilder_;

      private PbEllatiaCard.EllatiaCardVO ellatiaCardVO_ = PbEllatiaCard.EllatiaCardVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbEllatiaCard.EllatiaCardVO, PbEllatiaCard.EllatiaCardVO.Builder, PbEllatiaCard.EllatiaCardVOOrBuilder> ellatiaCardVOBuilder_;

      private PbDuanju.DuanjuVo duanjuVo_ = PbDuanju.DuanjuVo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> duanjuVoBuilder_;

      private PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_ = PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbDuanjuHistory.DuanjuHistoryVo, PbDuanjuHistory.DuanjuHistoryVo.Builder, PbDuanjuHistory.DuanjuHistoryVoOrBuilder> ellatiaHistoryVoBuilder_;

      private PbDuanju.DuanjuSlideRankVo duanjuSlideRankVo_ = PbDuanju.DuanjuSlideRankVo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbDuanju.DuanjuSlideRankVo, PbDuanju.DuanjuSlideRankVo.Builder, PbDuanju.DuanjuSlideRankVoOrBuilder> duanjuSlideRankVoBuilder_;

      private PbDuanjuCategory.DuanjuCategoryItemVo categoryItemVo_ = PbDuanjuCategory.DuanjuCategoryItemVo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbDuanjuCategory.DuanjuCategoryItemVo, PbDuanjuCategory.DuanjuCategoryItemVo.Builder, PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder> categoryItemVoBuilder_;

      private PbUnionAdSdk.UnionSdkAd unionSdkAd_ = PbUnionAdSdk.UnionSdkAd.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbUnionAdSdk.UnionSdkAd, PbUnionAdSdk.UnionSdkAd.Builder, PbUnionAdSdk.UnionSdkAdOrBuilder> unionSdkAdBuilder_;

      // Copies the shared list into a private one before the first change.
      private void ensureLvSlideRankDrawerVOIsMutable() {
        // In this builder, bit 0x1000 means the list is already a private copy. It is not the
        // ellatiaVO presence bit that the message uses.
        if ((bitField0_ & 0x1000) != 4096) {
          // The copy happens only once. Later calls see the bit set and reuse the same list, so
          // earlier additions are kept.
          lvSlideRankDrawerVO_ = new ArrayList<>(lvSlideRankDrawerVO_);
          bitField0_ |= 0x1000;
        }
      }

      // Copies the shared list into a private one before the first change.
      private void ensureTypeIsMutable() {
        // Bit 0x1 guards the type_ copy. Clearing this bit without resetting type_ would make the
        // next write copy the list again.
        if ((bitField0_ & 1) != 1) {
          type_ = new LazyStringArrayList(type_);
          bitField0_ |= 1;
        }
      }

      /**
       * Creates the field builder lazily on first use and seeds it with the current value. After
       * this, the builder alone owns the value.
       */
      private SingleFieldBuilder<PbDuanjuCategory.DuanjuCategoryItemVo, PbDuanjuCategory.DuanjuCategoryItemVo.Builder, PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder> getCategoryItemVoFieldBuilder() {
        if (categoryItemVoBuilder_ == null) {
          // getParentForChildren links the child so that its edits mark this builder as changed.
          // isClean() passes on the current clean state.
          categoryItemVoBuilder_ = new SingleFieldBuilder<>(categoryItemVo_, getParentForChildren(),
              isClean());
          // Clears the plain field so the value does not live in two places. After this point,
          // code must read through categoryItemVoBuilder_, since categoryItemVo_ is null.
          categoryItemVo_ = null;
        }
        return categoryItemVoBuilder_;
      }

      /**
       * Same lazy handoff as getCategoryItemVoFieldBuilder: once this has run, douyinLive_ is null
       * and douyinLiveBuilder_ holds the value.
       */
      private SingleFieldBuilder<PbDouyinLive.DouyinLiveRoom, PbDouyinLive.DouyinLiveRoom.Builder, PbDouyinLive.DouyinLiveRoomOrBuilder> getDouyinLiveFieldBuilder() {
        if (douyinLiveBuilder_ == null) {
          douyinLiveBuilder_ = new SingleFieldBuilder<>(douyinLive_, getParentForChildren(), isClean());
          douyinLive_ = null;
        }
        return douyinLiveBuilder_;
      }

      /**
       * Same lazy handoff: once this has run, duanjuSlideRankVo_ is null and all reads go through
       * the builder.
       */
      private SingleFieldBuilder<PbDuanju.DuanjuSlideRankVo, PbDuanju.DuanjuSlideRankVo.Builder, PbDuanju.DuanjuSlideRankVoOrBuilder> getDuanjuSlideRankVoFieldBuilder() {
        if (duanjuSlideRankVoBuilder_ == null) {
          duanjuSlideRankVoBuilder_ = new SingleFieldBuilder<>(duanjuSlideRankVo_, getParentForChildren(),
              isClean());
          duanjuSlideRankVo_ = null;
        }
        return duanjuSlideRankVoBuilder_;
      }

      /**
       * Same lazy handoff: once this has run, duanjuVo_ is null and duanjuVoBuilder_ holds the
       * value.
       */
      private SingleFieldBuilder<PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> getDuanjuVoFieldBuilder() {
        if (duanjuVoBuilder_ == null) {
          duanjuVoBuilder_ = new SingleFieldBuilder<>(duanjuVo_, getParentForChildren(), isClean());
          duanjuVo_ = null;
        }
        return duanjuVoBuilder_;
      }

      /**
       * Same lazy handoff: once this has run, feedsAd_ is null and feedsAdBuilder_ holds the
       * value.
       */
      private SingleFieldBuilder<PbAdFeeds.FeedsAd, PbAdFeeds.FeedsAd.Builder, PbAdFeeds.FeedsAdOrBuilder> getFeedsAdFieldBuilder() {
        if (feedsAdBuilder_ == null) {
          feedsAdBuilder_ = new SingleFieldBuilder<>(feedsAd_, getParentForChildren(), isClean());
          feedsAd_ = null;
        }
        return feedsAdBuilder_;
      }

      /**
       * Same lazy handoff: once this has run, iconGroup_ is null and iconGroupBuilder_ holds the
       * value.
       */
      private SingleFieldBuilder<PbIconGroup.IconGroup, PbIconGroup.IconGroup.Builder, PbIconGroup.IconGroupOrBuilder> getIconGroupFieldBuilder() {
        if (iconGroupBuilder_ == null) {
          iconGroupBuilder_ = new SingleFieldBuilder<>(iconGroup_, getParentForChildren(), isClean());
          iconGroup_ = null;
        }
        return iconGroupBuilder_;
      }

      /**
       * Same lazy handoff: once this has run, interests_ is null and interestsBuilder_ holds the
       * value.
       */
      private SingleFieldBuilder<PbInterests.Interests, PbInterests.Interests.Builder, PbInterests.InterestsOrBuilder> getInterestsFieldBuilder() {
        if (interestsBuilder_ == null) {
          interestsBuilder_ = new SingleFieldBuilder<>(interests_, getParentForChildren(), isClean());
          interests_ = null;
        }
        return interestsBuilder_;
      }

      /**
       * Same lazy handoff: once this has run, liveAd_ is null and liveAdBuilder_ holds the value.
       */
      private SingleFieldBuilder<PbAdFeeds.LiveAd, PbAdFeeds.LiveAd.Builder, PbAdFeeds.LiveAdOrBuilder> getLiveAdFieldBuilder() {
        if (liveAdBuilder_ == null) {
          liveAdBuilder_ = new SingleFieldBuilder<>(liveAd_, getParentForChildren(), isClean());
          liveAd_ = null;
        }
        return liveAdBuilder_;
      }

      /**
       * Same lazy handoff: once this has run, lvDrawerItemVO_ is null and lvDrawerItemVOBuilder_
       * holds the value.
       */
      private SingleFieldBuilder<PbLvDrawerItem.LvDrawerItemVO, PbLvDrawerItem.LvDrawerItemVO.Builder, PbLvDrawerItem.LvDrawerItemVOOrBuilder> getLvDrawerItemVOFieldBuilder() {
        if (lvDrawerItemVOBuilder_ == null) {
          lvDrawerItemVOBuilder_ = new SingleFieldBuilder<>(lvDrawerItemVO_, getParentForChildren(),
              isClean());
          lvDrawerItemVO_ = null;
        }
        return lvDrawerItemVOBuilder_;
      }
    }
  }

}
