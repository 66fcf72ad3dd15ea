package com.heytap.video.pb.list;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.SingleFieldBuilder;
import com.heytap.video.pb.ad.PbAdFeeds;
import com.heytap.video.pb.ad.PbAdMix;
import com.heytap.video.pb.ad.PbUnionAdSdk;
import com.heytap.video.pb.common.PbDuanju;
import com.heytap.video.pb.common.PbDuanjuCategory;
import com.heytap.video.pb.common.PbIconGroup;
import com.heytap.video.pb.common.PbInterests;
import com.heytap.video.pb.common.PbSowingInfo;
import com.heytap.video.pb.live.PbDouyinLive;
import com.heytap.video.pb.longvideo.PbLvDrawerItem;
import com.heytap.video.pb.longvideo.PbLvOperationCard;
import com.heytap.video.pb.longvideo.PbVipChannel;
import com.heytap.video.pb.shortvideo.PbVideoArticle;

public final class PbVideoPageList {
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_video_pb_list_VideoDrawerItem_fieldAccessorTable;

  /**
   * Protobuf type {@code com.heytap.video.pb.list.VideoDrawerItem}
   */
  public static final class VideoDrawerItem extends
      com.google.protobuf.GeneratedMessage
      implements VideoDrawerItemOrBuilder {
    private PbUnionAdSdk.UnionSdkAd unionSdkAd_;
    /**
     * Each bit records whether one optional message field was set; presence is read from this, not
     * from the field being non-default.
     */
    private int bitField0_;
    private PbDuanjuCategory.DuanjuCategoryItemVo categoryItemVo_;
    private PbDuanju.DuanjuSlideRankVo duanjuSlideRankVo_;
    private PbDuanju.DuanjuVo duanjuVo_;
    private PbVipChannel.VipChannelVO vipChannelVO_;
    private PbInterests.Interests interests_;
    private PbDouyinLive.DouyinLiveRoom douyinLive_;
    private PbIconGroup.IconGroup iconGroup_;
    private PbSowingInfo.SowingInfo sowingInfo_;
    private PbAdFeeds.LiveAd liveAd_;
    private PbAdFeeds.FeedsAd feedsAd_;
    private PbAdMix.MixAd mixAd_;
    private PbVideoArticle.VideoArticle videoArticle_;

    /**
     * Protobuf type {@code com.heytap.video.pb.list.VideoDrawerItem}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements VideoDrawerItemOrBuilder {
      private int bitField0_;
      private SingleFieldBuilder<PbDuanjuCategory.DuanjuCategoryItemVo, PbDuanjuCategory.DuanjuCategoryItemVo.Builder, PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder> categoryItemVoBuilder_;
      private SingleFieldBuilder<PbDouyinLive.DouyinLiveRoom, PbDouyinLive.DouyinLiveRoom.Builder, PbDouyinLive.DouyinLiveRoomOrBuilder> douyinLiveBuilder_;
      private SingleFieldBuilder<PbDuanju.DuanjuSlideRankVo, PbDuanju.DuanjuSlideRankVo.Builder, PbDuanju.DuanjuSlideRankVoOrBuilder> duanjuSlideRankVoBuilder_;
      private SingleFieldBuilder<PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> duanjuVoBuilder_;
      private SingleFieldBuilder<PbAdFeeds.FeedsAd, PbAdFeeds.FeedsAd.Builder, PbAdFeeds.FeedsAdOrBuilder> feedsAdBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbIconGroup.IconGroup, com.heytap.video.pb.common.PbIconGroup.IconGroup.Builder, com.heytap.video.pb.common.PbIconGroup.IconGroupOrBuilder> iconGroupBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbInterests.Interests, com.heytap.video.pb.common.PbInterests.Interests.Builder, com.heytap.video.pb.common.PbInterests.InterestsOrBuilder> interestsBuilder_;
      private SingleFieldBuilder<PbSowingInfo.SowingInfo, PbSowingInfo.SowingInfo.Builder, PbSowingInfo.SowingInfoOrBuilder> sowingInfoBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd, com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.Builder, com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAdOrBuilder> unionSdkAdBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle, com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.Builder, com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticleOrBuilder> videoArticleBuilder_;
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO, com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.Builder, com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVOOrBuilder> vipChannelVOBuilder_;
      /**
       * Builder fields start at the default instances, not null, so getters never return null
       * before anything is set.
       */
      private com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle videoArticle_ = com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.getDefaultInstance();
      private PbAdFeeds.FeedsAd feedsAd_ = PbAdFeeds.FeedsAd.getDefaultInstance();
      private PbSowingInfo.SowingInfo sowingInfo_ = PbSowingInfo.SowingInfo.getDefaultInstance();
      private com.heytap.video.pb.common.PbIconGroup.IconGroup iconGroup_ = com.heytap.video.pb.common.PbIconGroup.IconGroup.getDefaultInstance();
      private PbDouyinLive.DouyinLiveRoom douyinLive_ = PbDouyinLive.DouyinLiveRoom.getDefaultInstance();
      private com.heytap.video.pb.common.PbInterests.Interests interests_ = com.heytap.video.pb.common.PbInterests.Interests.getDefaultInstance();
      private com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO vipChannelVO_ = com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.getDefaultInstance();
      private PbDuanju.DuanjuVo duanjuVo_ = PbDuanju.DuanjuVo.getDefaultInstance();
      private PbDuanju.DuanjuSlideRankVo duanjuSlideRankVo_ = PbDuanju.DuanjuSlideRankVo.getDefaultInstance();
      private PbDuanjuCategory.DuanjuCategoryItemVo categoryItemVo_ = PbDuanjuCategory.DuanjuCategoryItemVo.getDefaultInstance();
      private com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd unionSdkAd_ = com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.getDefaultInstance();

      @Override
      public PbSowingInfo.SowingInfoOrBuilder getSowingInfoOrBuilder() {
        // Reads prefer the nested builder when one exists, because after it is created the plain
        // field may hold a stale value.
        if (sowingInfoBuilder_ != null) {
          return sowingInfoBuilder_.getMessageOrBuilder();
        } else {
          return sowingInfo_;
        }
      }

      public com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd getUnionSdkAd() {
        // Until a nested builder is requested, the plain field is authoritative; it starts as the
        // default instance, so this never returns null.
        if (unionSdkAdBuilder_ == null) {
          return unionSdkAd_;
        } else {
          return unionSdkAdBuilder_.getMessage();
        }
      }

      public com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.Builder getUnionSdkAdBuilder() {
        // Requesting a nested builder marks the field present and notifies listeners before
        // returning, since the caller may edit the returned builder without another call into this
        // one; 0x00200000 is this field's has-bit.
        bitField0_ |= 0x00200000;
        onChanged();
        // The field builder is created lazily on first request; from then on getters read through
        // it instead of the plain field.
        return getUnionSdkAdFieldBuilder().getBuilder();
      }

      public com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAdOrBuilder getUnionSdkAdOrBuilder() {
        if (unionSdkAdBuilder_ != null) {
          return unionSdkAdBuilder_.getMessageOrBuilder();
        } else {
          return unionSdkAd_;
        }
      }

      public com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle getVideoArticle() {
        if (videoArticleBuilder_ == null) {
          return videoArticle_;
        } else {
          return videoArticleBuilder_.getMessage();
        }
      }

      public com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.Builder getVideoArticleBuilder() {
        // Same rule as the other builder accessors: bit 0x00000002 is set first so an edited
        // nested message is serialized even if left unchanged.
        bitField0_ |= 0x00000002;
        onChanged();
        return getVideoArticleFieldBuilder().getBuilder();
      }

      public com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticleOrBuilder getVideoArticleOrBuilder() {
        if (videoArticleBuilder_ != null) {
          return videoArticleBuilder_.getMessageOrBuilder();
        } else {
          return videoArticle_;
        }
      }

      public com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO getVipChannelVO() {
        if (vipChannelVOBuilder_ == null) {
          return vipChannelVO_;
        } else {
          return vipChannelVOBuilder_.getMessage();
        }
      }

      public com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.Builder getVipChannelVOBuilder() {
        bitField0_ |= 0x00002000;
        onChanged();
        return getVipChannelVOFieldBuilder().getBuilder();
      }

      public com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVOOrBuilder getVipChannelVOOrBuilder() {
        if (vipChannelVOBuilder_ != null) {
          return vipChannelVOBuilder_.getMessageOrBuilder();
        } else {
          return vipChannelVO_;
        }
      }

      /**
       * Reflection over this builder goes through the shared table, which binds its accessors to
       * the message and builder classes on first use.
       */
      public com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_com_heytap_video_pb_list_VideoDrawerItem_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VideoDrawerItem.class, VideoDrawerItem.Builder.class);
      }

      /**
       * Merging never mutates a message already held: when a non-default value is present, a fresh
       * builder copies it, merges the argument on top, and the result replaces the field, so
       * earlier references stay unchanged.
       */
      public Builder mergeCategoryItemVo(PbDuanjuCategory.DuanjuCategoryItemVo value) {
        if (categoryItemVoBuilder_ == null) {
          // The has-bit must be tested as well as the default-instance identity check, because a
          // field explicitly set to the default must be replaced rather than merged; the mask
          // 0x00100000 equals 1048576, so the comparison is true only when that single bit is set.
          if (((bitField0_ & 0x00100000) == 1048576) &&
              categoryItemVo_ != PbDuanjuCategory.DuanjuCategoryItemVo.getDefaultInstance()) {
            categoryItemVo_ =
              PbDuanjuCategory.DuanjuCategoryItemVo.newBuilder(categoryItemVo_).mergeFrom(value).buildPartial();
          } else {
            categoryItemVo_ = value;
          }
          onChanged();
        } else {
          categoryItemVoBuilder_.mergeFrom(value);
        }
        // The has-bit is set on both paths, so after any merge, even of an empty message, the
        // field counts as present.
        bitField0_ |= 0x00100000;
        return this;
      }

      public Builder mergeDouyinLive(PbDouyinLive.DouyinLiveRoom value) {
        if (douyinLiveBuilder_ == null) {
          // 0x00000100 is 256; merging happens only when the field was marked set and holds
          // something other than the default instance, otherwise the value is simply stored.
          if (((bitField0_ & 0x00000100) == 256) &&
              douyinLive_ != PbDouyinLive.DouyinLiveRoom.getDefaultInstance()) {
            douyinLive_ =
              PbDouyinLive.DouyinLiveRoom.newBuilder(douyinLive_).mergeFrom(value).buildPartial();
          } else {
            douyinLive_ = value;
          }
          onChanged();
        } else {
          douyinLiveBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }

      public Builder mergeDuanjuSlideRankVo(PbDuanju.DuanjuSlideRankVo value) {
        if (duanjuSlideRankVoBuilder_ == null) {
          // 0x00080000 is 524288; the same set-and-non-default test decides between a copy-merge
          // and plain assignment.
          if (((bitField0_ & 0x00080000) == 524288) &&
              duanjuSlideRankVo_ != PbDuanju.DuanjuSlideRankVo.getDefaultInstance()) {
            duanjuSlideRankVo_ =
              PbDuanju.DuanjuSlideRankVo.newBuilder(duanjuSlideRankVo_).mergeFrom(value).buildPartial();
          } else {
            duanjuSlideRankVo_ = value;
          }
          onChanged();
        } else {
          duanjuSlideRankVoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00080000;
        return this;
      }

      public Builder mergeDuanjuVo(PbDuanju.DuanjuVo value) {
        if (duanjuVoBuilder_ == null) {
          // 0x00020000 is 131072; see the category merge for the rule.
          if (((bitField0_ & 0x00020000) == 131072) &&
              duanjuVo_ != PbDuanju.DuanjuVo.getDefaultInstance()) {
            duanjuVo_ =
              PbDuanju.DuanjuVo.newBuilder(duanjuVo_).mergeFrom(value).buildPartial();
          } else {
            duanjuVo_ = value;
          }
          onChanged();
        } else {
          duanjuVoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00020000;
        return this;
      }

      public Builder mergeFeedsAd(PbAdFeeds.FeedsAd value) {
        if (feedsAdBuilder_ == null) {
          // 0x00000010 is 16; each field has its own bit, so masks across these methods must not
          // overlap.
          if (((bitField0_ & 0x00000010) == 16) &&
              feedsAd_ != PbAdFeeds.FeedsAd.getDefaultInstance()) {
            feedsAd_ =
              PbAdFeeds.FeedsAd.newBuilder(feedsAd_).mergeFrom(value).buildPartial();
          } else {
            feedsAd_ = value;
          }
          onChanged();
        } else {
          feedsAdBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }

      public Builder mergeIconGroup(PbIconGroup.IconGroup value) {
        if (iconGroupBuilder_ == null) {
          // 0x00000080 is 128; the mask and the literal must change together, or the branch would
          // never be taken.
          if (((bitField0_ & 0x00000080) == 128) &&
              iconGroup_ != PbIconGroup.IconGroup.getDefaultInstance()) {
            iconGroup_ =
              PbIconGroup.IconGroup.newBuilder(iconGroup_).mergeFrom(value).buildPartial();
          } else {
            iconGroup_ = value;
          }
          onChanged();
        } else {
          iconGroupBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }

      public Builder mergeInterests(PbInterests.Interests value) {
        if (interestsBuilder_ == null) {
          // 0x00000400 is 1024; assignment without merge also stores the argument itself, so the
          // builder then shares that instance.
          if (((bitField0_ & 0x00000400) == 1024) &&
              interests_ != PbInterests.Interests.getDefaultInstance()) {
            interests_ =
              PbInterests.Interests.newBuilder(interests_).mergeFrom(value).buildPartial();
          } else {
            interests_ = value;
          }
          onChanged();
        } else {
          interestsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }

      public Builder mergeLiveAd(PbAdFeeds.LiveAd value) {
        if (liveAdBuilder_ == null) {
          // 0x00000020 is 32; same rule as the other merges.
          if (((bitField0_ & 0x00000020) == 32) &&
              liveAd_ != PbAdFeeds.LiveAd.getDefaultInstance()) {
            liveAd_ =
              PbAdFeeds.LiveAd.newBuilder(liveAd_).mergeFrom(value).buildPartial();
          } else {
            liveAd_ = value;
          }
          onChanged();
        } else {
          liveAdBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }

      public Builder mergeLvDrawerItemVO(PbLvDrawerItem.LvDrawerItemVO value) {
        if (lvDrawerItemVOBuilder_ == null) {
          // 0x00000800 is 2048; same rule as the other merges.
          if (((bitField0_ & 0x00000800) == 2048) &&
              lvDrawerItemVO_ != PbLvDrawerItem.LvDrawerItemVO.getDefaultInstance()) {
            lvDrawerItemVO_ =
              PbLvDrawerItem.LvDrawerItemVO.newBuilder(lvDrawerItemVO_).mergeFrom(value).buildPartial();
          } else {
            lvDrawerItemVO_ = value;
          }
          onChanged();
        } else {
          lvDrawerItemVOBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }

      public Builder mergeLvOperationCardDrawerVO(PbLvOperationCard.LvOperationCardVO value) {
        if (lvOperationCardDrawerVOBuilder_ == null) {
          // 0x00008000 is 32768; same rule as the other merges.
          if (((bitField0_ & 0x00008000) == 32768) &&
              lvOperationCardDrawerVO_ != PbLvOperationCard.LvOperationCardVO.getDefaultInstance()) {
            lvOperationCardDrawerVO_ =
              PbLvOperationCard.LvOperationCardVO.newBuilder(lvOperationCardDrawerVO_).mergeFrom(value).buildPartial();
          } else {
            lvOperationCardDrawerVO_ = value;
          }
          onChanged();
        } else {
          lvOperationCardDrawerVOBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00008000;
        return this;
      }

      public Builder mergeMixAd(com.heytap.video.pb.ad.PbAdMix.MixAd value) {
        if (mixAdBuilder_ == null) {
          // 0x00000008 is 8; same rule as the other merges.
          if (((bitField0_ & 0x00000008) == 8) &&
              mixAd_ != com.heytap.video.pb.ad.PbAdMix.MixAd.getDefaultInstance()) {
            mixAd_ =
              com.heytap.video.pb.ad.PbAdMix.MixAd.newBuilder(mixAd_).mergeFrom(value).buildPartial();
          } else {
            mixAd_ = value;
          }
          onChanged();
        } else {
          mixAdBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }

    }
  }

}
