package com.heytap.video.pb.list;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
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
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.SingleFieldBuilder;
import java.util.ArrayList;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.RepeatedFieldBuilder;
import java.util.Collections;
import com.google.protobuf.AbstractMessage;
import java.io.ObjectStreamException;
import com.google.protobuf.MessageOrBuilder;
import java.util.Objects;
import com.google.protobuf.Message;
import com.google.protobuf.Descriptors;


// Generated protobuf holder class. It sets up the file descriptor and the message
// descriptor and accessor tables for its message types.
public final class PbVideoPageList {
  private PbVideoPageList() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_video_pb_list_VideoPageListV3_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor;

    private static com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internal_static_com_heytap_video_pb_list_VideoDrawer_fieldAccessorTable;

    /**
     * Static descriptor slot that getDescriptor returns for VideoDrawerItem.
     */
    private static com.google.protobuf.Descriptors.Descriptor
            internal_static_com_heytap_video_pb_list_VideoDrawerItem_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_video_pb_list_VideoDrawerItem_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_heytap_video_pb_list_SortType_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_video_pb_list_SortType_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\n#proto/list/pb_video_page_list.proto\u0012\u0018com.heytap.video.pb.list\u001a'proto/longvideo/pb_lv_drawer_item.proto\u001a-proto/longvideo/pb_lv_slide_rank_drawer.proto\u001a$proto/longvideo/pb_vip_channel.proto\u001a*proto/longvideo/pb_lv_operation_card.proto\u001a'proto/shortvideo/pb_video_article.proto\u001a\u001aproto/ad/pb_ad_feeds.proto\u001a\u0018proto/ad/pb_ad_mix.proto\u001a\u0018proto/ad/pb_ad_sdk.proto\u001a\u001eproto/ad/pb_union_ad_sdk.proto\u001a\"proto/common",
      "/pb_ellatia_card.proto\u001a\u001fproto/live/pb_douyin_live.proto\u001a!proto/common/pb_sowing_info.proto\u001a proto/common/pb_icon_group.proto\u001a'proto/common/pb_slide_topic_style.proto\u001a\u001fproto/common/pb_interests.proto\u001a\u001dproto/common/pb_ellatia.proto\u001a\u001cproto/common/pb_duanju.proto\u001a$proto/common/pb_duanju_history.proto\u001a%proto/common/pb_duanju_category.proto\"\u00c2\u0001\n\u000fVideoPageListV3\u0012\f\n\u0004code\u0018\u0001 \u0001(\t\u0012\r\n\u0005title\u0018\u0002 \u0001(\t\u0012\u0010\n\blinkType\u0018\u0003 ",
      "\u0001(\u0005\u0012\u0011\n\tlinkValue\u0018\u0004 \u0001(\t\u00127\n\belements\u0018\u0005 \u0003(\u000b2%.com.heytap.video.pb.list.VideoDrawer\u0012\u000e\n\u0006offset\u0018\u0006 \u0001(\u0005\u0012\u0013\n\u000btransparent\u0018\u0007 \u0001(\t\u0012\u000f\n\u0007hasMore\u0018\b \u0001(\b\"\u00a4\u0007\n\u000bVideoDrawer\u0012;\n\bcontents\u0018\u0001 \u0003(\u000b2).com.heytap.video.pb.list.VideoDrawerItem\u0012\f\n\u0004code\u0018\u0002 \u0001(\t\u0012\r\n\u0005title\u0018\u0003 \u0001(\t\u0012\u0010\n\baiSource\u0018\u0004 \u0001(\u0005\u0012\u0010\n\bdataType\u0018\u0005 \u0001(\t\u0012\u0013\n\u000btransparent\u0018\u0006 \u0001(\t\u0012\u0015\n\rnextPageIndex\u0018\u0007 \u0001(\u0005\u0012\u0011\n\tshowTitle\u0018\b \u0001(\b\u0012\u001f\n\u0017isShowOperationPosition\u0018\t \u0001(\b\u0012\u001d\n\u0015operationPositionType\u0018\n \u0001",
      "(\u0005\u0012\u001d\n\u0015operationPositionName\u0018\u000b \u0001(\t\u0012\"\n\u001aoperationPositionLinkValue\u0018\f \u0001(\t\u0012!\n\u0019operationPositionLinkType\u0018\r \u0001(\u0005\u0012\u001f\n\u0017operationPositionDpLink\u0018\u000e \u0001(\t\u0012\u0014\n\flayoutImgUrl\u0018\u000f \u0001(\t\u0012\u001b\n\u0013layoutImageLinkType\u0018\u0010 \u0001(\u0005\u0012\u001c\n\u0014layoutImageLinkValue\u0018\u0011 \u0001(\t\u0012\u0013\n\u000blayoutTitle\u0018\u0012 \u0001(\t\u0012\u0016\n\u000elayoutSubTitle\u0018\u0013 \u0001(\t\u0012\u001b\n\u0013contentTemplateCode\u0018\u0014 \u0001(\t\u0012 \n\u0018contentTemplateAutoMatch\u0018\u0015 \u0001(\u0005\u0012\u0010\n\bdeepLink\u0018\u0016 \u0001(\t\u0012\u0012\n\nmemberType\u0018\u0017 \u0001(\t\u0012\u0017\n\u000fmemberChannelId\u0018\u0018 \u0001(\t\u0012\u0015\n\rhitStra",
      "tegyId\u0018\u0019 \u0001(\t\u0012\u0011\n\tcacheTime\u0018\u001a \u0001(\u0003\u0012\u0010\n\bshowLine\u0018\u001b \u0001(\u0005\u0012\u0015\n\rimmerseSwitch\u0018\u001c \u0001(\u0005\u0012\u0014\n\fprogramTypes\u0018\u001d \u0001(\t\u0012\u0013\n\u000bimageSwitch\u0018\u001e \u0001(\u0005\u00128\n\fsortTypeList\u0018\u001f \u0003(\u000b2\".com.heytap.video.pb.list.SortType\u0012\u000f\n\u0007hasMore\u0018  \u0001(\b\u0012\u0016\n\u000efavoriteStatus\u0018! \u0001(\u0005\u0012\u0019\n\u0011relatedDrawerType\u0018\" \u0001(\t\u0012\u0019\n\u0011relatedDrawerCode\u0018# \u0001(\t\"\u00a1\u0007\n\u000fVideoDrawerItem\u0012\f\n\u0004type\u0018\u0001 \u0003(\t\u0012.\n\fvideoArticle\u0018\u0002 \u0001(\u000b2\u0018.shortvideo.VideoArticle\u0012\u0018\n\u0005sdkAd\u0018\u0003 \u0001(\u000b2\t.ad.SdkAd\u0012\u0018\n\u0005mixAd\u0018\u0004 \u0001(\u000b2\t.ad.Mix",
      "Ad\u0012\u001c\n\u0007feedsAd\u0018\u0005 \u0001(\u000b2\u000b.ad.FeedsAd\u0012\u001a\n\u0006liveAd\u0018\u0006 \u0001(\u000b2\n.ad.LiveAd\u0012&\n\nsowingInfo\u0018\u0007 \u0001(\u000b2\u0012.common.SowingInfo\u0012$\n\ticonGroup\u0018\b \u0001(\u000b2\u0011.common.IconGroup\u0012(\n\ndouyinLive\u0018\t \u0001(\u000b2\u0014.live.DouyinLiveRoom\u0012+\n\nslideTopic\u0018\n \u0001(\u000b2\u0017.common.SlideTopicStyle\u0012$\n\tinterests\u0018\u000b \u0001(\u000b2\u0011.common.Interests\u00121\n\u000elvDrawerItemVO\u0018\f \u0001(\u000b2\u0019.longvideo.LvDrawerItemVO\u0012;\n\u0013lvSlideRankDrawerVO\u0018\r \u0003(\u000b2\u001e.longvideo.LvSlideRankDrawerVO\u0012-\n\fvipChannelVO\u0018\u000e \u0001(\u000b2\u0017.",
      "longvideo.VipChannelVO\u0012$\n\tplayletVO\u0018\u000f \u0001(\u000b2\u0011.common.PlayletVO\u0012=\n\u0017lvOperationCardDrawerVO\u0018\u0010 \u0001(\u000b2\u001c.longvideo.LvOperationCardVO\u0012,\n\rplayletCardVO\u0018\u0011 \u0001(\u000b2\u0015.common.PlayletCardVO\u0012\"\n\bduanjuVo\u0018\u0012 \u0001(\u000b2\u0010.common.DuanjuVo\u00121\n\u0010playletHistoryVo\u0018\u0013 \u0001(\u000b2\u0017.common.DuanjuHistoryVo\u00124\n\u0011duanjuSlideRankVo\u0018\u0014 \u0001(\u000b2\u0019.common.DuanjuSlideRankVo\u00124\n\u000ecategoryItemVo\u0018\u0015 \u0001(\u000b2\u001c.common.DuanjuCategoryItemVo\u0012\"\n\nunionSdkAd\u0018\u0016 \u0001(\u000b2\u000e.ad.UnionSdkAd",
      "\".\n\bSortType\u0012\u0010\n\bsortType\u0018\u0001 \u0001(\u0005\u0012\u0010\n\bsortName\u0018\u0002 \u0001(\t"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor =
            getDescriptor().getMessageTypes().get(0);
          internal_static_com_heytap_video_pb_list_VideoPageListV3_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor,
              new java.lang.String[] { "Code", "Title", "LinkType", "LinkValue", "Elements", "Offset", "Transparent", "HasMore", });
          internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_com_heytap_video_pb_list_VideoDrawer_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor,
              new java.lang.String[] { "Contents", "Code", "Title", "AiSource", "DataType", "Transparent", "NextPageIndex", "ShowTitle", "IsShowOperationPosition", "OperationPositionType", "OperationPositionName", "OperationPositionLinkValue", "OperationPositionLinkType", "OperationPositionDpLink", "LayoutImgUrl", "LayoutImageLinkType", "LayoutImageLinkValue", "LayoutTitle", "LayoutSubTitle", "ContentTemplateCode", "ContentTemplateAutoMatch", "DeepLink", "MemberType", "MemberChannelId", "HitStrategyId", "CacheTime", "ShowLine", "ImmerseSwitch", "ProgramTypes", "ImageSwitch", "SortTypeList", "HasMore", "FavoriteStatus", "RelatedDrawerType", "RelatedDrawerCode", });
          internal_static_com_heytap_video_pb_list_VideoDrawerItem_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_com_heytap_video_pb_list_VideoDrawerItem_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_com_heytap_video_pb_list_VideoDrawerItem_descriptor,
              new java.lang.String[] { "Type", "VideoArticle", "SdkAd", "MixAd", "FeedsAd", "LiveAd", "SowingInfo", "IconGroup", "DouyinLive", "SlideTopic", "Interests", "LvDrawerItemVO", "LvSlideRankDrawerVO", "VipChannelVO", "EllatiaVO", "LvOperationCardDrawerVO", "EllatiaCardVO", "DuanjuVo", "EllatiaHistoryVo", "DuanjuSlideRankVo", "CategoryItemVo", "UnionSdkAd", });
          internal_static_com_heytap_video_pb_list_SortType_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_com_heytap_video_pb_list_SortType_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_com_heytap_video_pb_list_SortType_descriptor,
              new java.lang.String[] { "SortType", "SortName", });
          return null;
        }
      };
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.heytap.video.pb.longvideo.PbLvDrawerItem.getDescriptor(),
          com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.getDescriptor(),
          com.heytap.video.pb.longvideo.PbVipChannel.getDescriptor(),
          com.heytap.video.pb.longvideo.PbLvOperationCard.getDescriptor(),
          com.heytap.video.pb.shortvideo.PbVideoArticle.getDescriptor(),
          com.heytap.video.pb.ad.PbAdFeeds.getDescriptor(),
          com.heytap.video.pb.ad.PbAdMix.getDescriptor(),
          com.heytap.video.pb.ad.PbAdSdk.getDescriptor(),
          com.heytap.video.pb.ad.PbUnionAdSdk.getDescriptor(),
          com.heytap.video.pb.common.PbEllatiaCard.getDescriptor(),
          com.heytap.video.pb.live.PbDouyinLive.getDescriptor(),
          com.heytap.video.pb.common.PbSowingInfo.getDescriptor(),
          com.heytap.video.pb.common.PbIconGroup.getDescriptor(),
          com.heytap.video.pb.common.PbSlideTopicStyle.getDescriptor(),
          com.heytap.video.pb.common.PbInterests.getDescriptor(),
          com.heytap.video.pb.common.PbEllatia.getDescriptor(),
          com.heytap.video.pb.common.PbDuanju.getDescriptor(),
          com.heytap.video.pb.common.PbDuanjuHistory.getDescriptor(),
          com.heytap.video.pb.common.PbDuanjuCategory.getDescriptor(),
        }, assigner);
  }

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

    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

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
    // optional VideoArticle videoArticle = 2;
    private PbVideoArticle.VideoArticle videoArticle_;
    /**
     * Repeated string field. Each entry can be read as a String or as raw bytes through
     * getTypeBytes.
     */
    private com.google.protobuf.LazyStringList type_;
        /**
         * Fields with tags this class does not know are kept here, so they survive a
         * re-serialization.
         */
        private final com.google.protobuf.UnknownFieldSet unknownFields;

    @java.lang.Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. The cached value is only valid
      // because a built message does not change; any path that mutated fields after this point
      // would leave a stale length here.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      int dataSize = 0;
      for (int i = 0; i < type_.size(); i++) {
        dataSize += CodedOutputStream.computeBytesSizeNoTag(type_.getByteString(i));
      }
      // Each element of the repeated string field 1 costs one tag byte, because field number 1
      // with wire type 2 encodes as a single byte. So two strings "ab" and "c" come to (1+2) +
      // (1+1) data bytes plus 2 tag bytes, 7 in all.
      size = dataSize + 1 * getTypeList().size();
      if ((bitField0_ & 0x00000001) == 0x00000001) {
        size += CodedOutputStream.computeMessageSize(2, videoArticle_);
      }
      if ((bitField0_ & 0x00000002) == 0x00000002) {
        size += CodedOutputStream.computeMessageSize(3, sdkAd_);
      }
      if ((bitField0_ & 0x00000004) == 0x00000004) {
        size += CodedOutputStream.computeMessageSize(4, mixAd_);
      }
      if ((bitField0_ & 0x00000008) == 0x00000008) {
        size += CodedOutputStream.computeMessageSize(5, feedsAd_);
      }
      if ((bitField0_ & 0x00000010) == 0x00000010) {
        size += CodedOutputStream.computeMessageSize(6, liveAd_);
      }
      if ((bitField0_ & 0x00000020) == 0x00000020) {
        size += CodedOutputStream.computeMessageSize(7, sowingInfo_);
      }
      if ((bitField0_ & 0x00000040) == 0x00000040) {
        size += CodedOutputStream.computeMessageSize(8, iconGroup_);
      }
      if ((bitField0_ & 0x00000080) == 0x00000080) {
        size += CodedOutputStream.computeMessageSize(9, douyinLive_);
      }
      if ((bitField0_ & 0x00000100) == 0x00000100) {
        size += CodedOutputStream.computeMessageSize(10, slideTopic_);
      }
      if ((bitField0_ & 0x00000200) == 0x00000200) {
        size += CodedOutputStream.computeMessageSize(11, interests_);
      }
      if ((bitField0_ & 0x00000400) == 0x00000400) {
        size += CodedOutputStream.computeMessageSize(12, lvDrawerItemVO_);
      }
      // The repeated field 13 has no presence bit; every element is counted with its own tag and
      // length, and an empty list adds nothing.
      for (int i = 0; i < lvSlideRankDrawerVO_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(13, lvSlideRankDrawerVO_.get(i));
      }
      // The presence bits skip over field 13, so from here on bit n no longer matches field n+2.
      // Field 14 uses bit 0x800, and field 22 uses bit 0x80000.
      if ((bitField0_ & 0x00000800) == 0x00000800) {
        size += CodedOutputStream.computeMessageSize(14, vipChannelVO_);
      }
      if ((bitField0_ & 0x00001000) == 0x00001000) {
        size += CodedOutputStream.computeMessageSize(15, ellatiaVO_);
      }
      if ((bitField0_ & 0x00002000) == 0x00002000) {
        size += CodedOutputStream.computeMessageSize(16, lvOperationCardDrawerVO_);
      }
      if ((bitField0_ & 0x00004000) == 0x00004000) {
        size += CodedOutputStream.computeMessageSize(17, ellatiaCardVO_);
      }
      if ((bitField0_ & 0x00008000) == 0x00008000) {
        size += CodedOutputStream.computeMessageSize(18, duanjuVo_);
      }
      if ((bitField0_ & 0x00010000) == 0x00010000) {
        size += CodedOutputStream.computeMessageSize(19, ellatiaHistoryVo_);
      }
      if ((bitField0_ & 0x00020000) == 0x00020000) {
        size += CodedOutputStream.computeMessageSize(20, duanjuSlideRankVo_);
      }
      if ((bitField0_ & 0x00040000) == 0x00040000) {
        size += CodedOutputStream.computeMessageSize(21, categoryItemVo_);
      }
      if ((bitField0_ & 0x00080000) == 0x00080000) {
        size += CodedOutputStream.computeMessageSize(22, unionSdkAd_);
      }
      // Fields that came in on the wire but are not declared here are kept in unknownFields. They
      // are counted and written again after the known fields, so a round trip keeps them.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @java.lang.Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table is filled in lazily on first reflective use. The static field must
      // already be assigned by the time this runs, or the call has no table to work on.
      return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawerItem_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VideoDrawerItem.class, VideoDrawerItem.Builder.class);
    }

    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // There are no required fields at any level this method checks, so the answer is always
      // true. It is cached as 1 so later calls return early.
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The total is computed before any bytes go out so that the sizes of every nested message
      // are memoized. writeMessage then reads those cached lengths for the length prefixes instead
      // of walking each submessage again.
      getSerializedSize();
      // Fields are written in ascending field number, the same order getSerializedSize adds them
      // up. Both methods must test the same bits, or the written byte count will not match the
      // computed size.
      for (int i = 0; i < type_.size(); i++) {
        output.writeBytes(1, type_.getByteString(i));
      }
      if ((bitField0_ & 0x00000001) == 0x00000001) {
        output.writeMessage(2, videoArticle_);
      }
      if ((bitField0_ & 0x00000002) == 0x00000002) {
        output.writeMessage(3, sdkAd_);
      }
      if ((bitField0_ & 0x00000004) == 0x00000004) {
        output.writeMessage(4, mixAd_);
      }
      if ((bitField0_ & 0x00000008) == 0x00000008) {
        output.writeMessage(5, feedsAd_);
      }
      if ((bitField0_ & 0x00000010) == 0x00000010) {
        output.writeMessage(6, liveAd_);
      }
      if ((bitField0_ & 0x00000020) == 0x00000020) {
        output.writeMessage(7, sowingInfo_);
      }
      if ((bitField0_ & 0x00000040) == 0x00000040) {
        output.writeMessage(8, iconGroup_);
      }
      if ((bitField0_ & 0x00000080) == 0x00000080) {
        output.writeMessage(9, douyinLive_);
      }
      if ((bitField0_ & 0x00000100) == 0x00000100) {
        output.writeMessage(10, slideTopic_);
      }
      if ((bitField0_ & 0x00000200) == 0x00000200) {
        output.writeMessage(11, interests_);
      }
      if ((bitField0_ & 0x00000400) == 0x00000400) {
        output.writeMessage(12, lvDrawerItemVO_);
      }
      for (int i = 0; i < lvSlideRankDrawerVO_.size(); i++) {
        output.writeMessage(13, lvSlideRankDrawerVO_.get(i));
      }
      if ((bitField0_ & 0x00000800) == 0x00000800) {
        output.writeMessage(14, vipChannelVO_);
      }
      if ((bitField0_ & 0x00001000) == 0x00001000) {
        output.writeMessage(15, ellatiaVO_);
      }
      if ((bitField0_ & 0x00002000) == 0x00002000) {
        output.writeMessage(16, lvOperationCardDrawerVO_);
      }
      if ((bitField0_ & 0x00004000) == 0x00004000) {
        output.writeMessage(17, ellatiaCardVO_);
      }
      if ((bitField0_ & 0x00008000) == 0x00008000) {
        output.writeMessage(18, duanjuVo_);
      }
      if ((bitField0_ & 0x00010000) == 0x00010000) {
        output.writeMessage(19, ellatiaHistoryVo_);
      }
      if ((bitField0_ & 0x00020000) == 0x00020000) {
        output.writeMessage(20, duanjuSlideRankVo_);
      }
      if ((bitField0_ & 0x00040000) == 0x00040000) {
        output.writeMessage(21, categoryItemVo_);
      }
      if ((bitField0_ & 0x00080000) == 0x00080000) {
        output.writeMessage(22, unionSdkAd_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * This copies the prototype's set fields into a fresh builder, so changes to the builder leave
     * the prototype untouched.
     */
    public static Builder newBuilder(VideoDrawerItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    /**
     * The stream must start with a varint length prefix, and only that many bytes are consumed, so
     * several messages can be read from one stream in sequence.
     */
    public static VideoDrawerItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static VideoDrawerItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    // Use VideoDrawerItem.newBuilder() to construct.
    private VideoDrawerItem(GeneratedMessage.Builder<?> builder) {
      super(builder);
      // The unknown fields the builder gathered become part of the immutable message.
      this.unknownFields = builder.getUnknownFields();
    }

    public static VideoDrawerItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    @java.lang.Override
    public VideoDrawerItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    @java.lang.Override
    public Builder toBuilder() { return newBuilder(this); }

    public static VideoDrawerItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }

    public static VideoDrawerItem parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static VideoDrawerItem parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * This is used only for the shared default instance. Its field references are left unset, so
     * it must not be serialized or read through these fields directly.
     */
    private VideoDrawerItem(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    public static VideoDrawerItem parseFrom(CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }

    public static VideoDrawerItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    static {
      // The default instance is created once, when the class is loaded, and
      // getDefaultInstanceForType returns it.
      defaultInstance = new VideoDrawerItem(true);
    }
        public static VideoDrawerItem getDefaultInstance() {
            return defaultInstance;
        }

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
     * Mutable builder for VideoDrawerItem. Each message field is held either directly in its plain
     * field or, once a nested builder has been requested, inside its SingleFieldBuilder; only one
     * of the two is authoritative at a time.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem.Builder>
       implements com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItemOrBuilder {

            /**
             * Presence and mutability bits for this builder. For example, 0x00000010 marks
             * feedsAd, 0x00000800 marks lvDrawerItemVO, 0x00001000 marks lvSlideRankDrawerVO_ as a
             * private mutable copy, and 0x00100000 marks categoryItemVo.
             */
            private int bitField0_;

            /**
             * Shared immutable empty list. It is swapped for a mutable copy on the first write, so
             * no allocation happens until the field is used.
             */
            private com.google.protobuf.LazyStringList type_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Builder fields start at the default instances, not null, so getters never return null
       * before anything is set.
       */
      private com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle videoArticle_ = com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle, com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticle.Builder, com.heytap.video.pb.shortvideo.PbVideoArticle.VideoArticleOrBuilder> videoArticleBuilder_;

            /**
             * These fields start at the default instance instead of null, so getters never return
             * null. Whether a field is set depends only on its presence bit, not on whether the
             * value differs from the default.
             */
            private com.heytap.video.pb.ad.PbAdSdk.SdkAd sdkAd_ = com.heytap.video.pb.ad.PbAdSdk.SdkAd.getDefaultInstance();

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.ad.PbAdSdk.SdkAd, com.heytap.video.pb.ad.PbAdSdk.SdkAd.Builder, com.heytap.video.pb.ad.PbAdSdk.SdkAdOrBuilder> sdkAdBuilder_;

            private com.heytap.video.pb.ad.PbAdMix.MixAd mixAd_ = com.heytap.video.pb.ad.PbAdMix.MixAd.getDefaultInstance();

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.ad.PbAdMix.MixAd, com.heytap.video.pb.ad.PbAdMix.MixAd.Builder, com.heytap.video.pb.ad.PbAdMix.MixAdOrBuilder> mixAdBuilder_;

      private PbAdFeeds.FeedsAd feedsAd_ = PbAdFeeds.FeedsAd.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbAdFeeds.FeedsAd, PbAdFeeds.FeedsAd.Builder, PbAdFeeds.FeedsAdOrBuilder> feedsAdBuilder_;
            private PbAdFeeds.LiveAd liveAd_ = PbAdFeeds.LiveAd.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbAdFeeds.LiveAd, PbAdFeeds.LiveAd.Builder, PbAdFeeds.LiveAdOrBuilder> liveAdBuilder_;

            private com.heytap.video.pb.common.PbSowingInfo.SowingInfo sowingInfo_ = com.heytap.video.pb.common.PbSowingInfo.SowingInfo.getDefaultInstance();

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.common.PbSowingInfo.SowingInfo, com.heytap.video.pb.common.PbSowingInfo.SowingInfo.Builder, com.heytap.video.pb.common.PbSowingInfo.SowingInfoOrBuilder> sowingInfoBuilder_;
      private com.heytap.video.pb.common.PbIconGroup.IconGroup iconGroup_ = com.heytap.video.pb.common.PbIconGroup.IconGroup.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbIconGroup.IconGroup, com.heytap.video.pb.common.PbIconGroup.IconGroup.Builder, com.heytap.video.pb.common.PbIconGroup.IconGroupOrBuilder> iconGroupBuilder_;

      private PbDouyinLive.DouyinLiveRoom douyinLive_ = PbDouyinLive.DouyinLiveRoom.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbDouyinLive.DouyinLiveRoom, PbDouyinLive.DouyinLiveRoom.Builder, PbDouyinLive.DouyinLiveRoomOrBuilder> douyinLiveBuilder_;

            private com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle slideTopic_ = com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.getDefaultInstance();

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle, com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyle.Builder, com.heytap.video.pb.common.PbSlideTopicStyle.SlideTopicStyleOrBuilder> slideTopicBuilder_;
      private com.heytap.video.pb.common.PbInterests.Interests interests_ = com.heytap.video.pb.common.PbInterests.Interests.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.common.PbInterests.Interests, com.heytap.video.pb.common.PbInterests.Interests.Builder, com.heytap.video.pb.common.PbInterests.InterestsOrBuilder> interestsBuilder_;
            private PbLvDrawerItem.LvDrawerItemVO lvDrawerItemVO_ = PbLvDrawerItem.LvDrawerItemVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbLvDrawerItem.LvDrawerItemVO, PbLvDrawerItem.LvDrawerItemVO.Builder, PbLvDrawerItem.LvDrawerItemVOOrBuilder> lvDrawerItemVOBuilder_;

            /**
             * Starts as the immutable emptyList, so appends and sets must first make a private
             * copy.
             */
            private java.util.List<com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_ = java.util.Collections.emptyList();

            private com.google.protobuf.RepeatedFieldBuilder<com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVO.Builder, com.heytap.video.pb.longvideo.PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> lvSlideRankDrawerVOBuilder_;
      private com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO vipChannelVO_ = com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO, com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVO.Builder, com.heytap.video.pb.longvideo.PbVipChannel.VipChannelVOOrBuilder> vipChannelVOBuilder_;

            private com.heytap.video.pb.common.PbEllatia.EllatiaVO ellatiaVO_ = com.heytap.video.pb.common.PbEllatia.EllatiaVO.getDefaultInstance();

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.common.PbEllatia.EllatiaVO, com.heytap.video.pb.common.PbEllatia.EllatiaVO.Builder, com.heytap.video.pb.common.PbEllatia.EllatiaVOOrBuilder> ellatiaVOBuilder_;


            private com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO lvOperationCardDrawerVO_ = com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.getDefaultInstance();

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO, com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVO.Builder, com.heytap.video.pb.longvideo.PbLvOperationCard.LvOperationCardVOOrBuilder> lvOperationCardDrawerVOBuilder_;

            private com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO ellatiaCardVO_ = com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.getDefaultInstance();

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO, com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVO.Builder, com.heytap.video.pb.common.PbEllatiaCard.EllatiaCardVOOrBuilder> ellatiaCardVOBuilder_;

      private PbDuanju.DuanjuVo duanjuVo_ = PbDuanju.DuanjuVo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbDuanju.DuanjuVo, PbDuanju.DuanjuVo.Builder, PbDuanju.DuanjuVoOrBuilder> duanjuVoBuilder_;

            private com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo ellatiaHistoryVo_ = com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.getDefaultInstance();

            private com.google.protobuf.SingleFieldBuilder<com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo, com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVo.Builder, com.heytap.video.pb.common.PbDuanjuHistory.DuanjuHistoryVoOrBuilder> ellatiaHistoryVoBuilder_;

      private PbDuanju.DuanjuSlideRankVo duanjuSlideRankVo_ = PbDuanju.DuanjuSlideRankVo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          PbDuanju.DuanjuSlideRankVo, PbDuanju.DuanjuSlideRankVo.Builder, PbDuanju.DuanjuSlideRankVoOrBuilder> duanjuSlideRankVoBuilder_;

      private PbDuanjuCategory.DuanjuCategoryItemVo categoryItemVo_ = PbDuanjuCategory.DuanjuCategoryItemVo.getDefaultInstance();

            private SingleFieldBuilder<
                    PbDuanjuCategory.DuanjuCategoryItemVo, PbDuanjuCategory.DuanjuCategoryItemVo.Builder, PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder>
                    categoryItemVoBuilder_;

            private com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd unionSdkAd_ = com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd, com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAd.Builder, com.heytap.video.pb.ad.PbUnionAdSdk.UnionSdkAdOrBuilder> unionSdkAdBuilder_;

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
	/**
	 * Immutable parsed drawer message. Presence of each optional field is tracked by one bit in
	 * bitField0_, or in bitField1_ once the 32 bits of bitField0_ are used up.
	 */
	public static final class VideoDrawer extends
			com.google.protobuf.GeneratedMessage
			implements VideoDrawerOrBuilder {

		/**
		 * Every parseFrom overload goes through this parser, which calls the private stream
		 * constructor.
		 */
		public static com.google.protobuf.Parser<VideoDrawer> PARSER =
				new com.google.protobuf.AbstractParser<VideoDrawer>() {
					@Override
					public VideoDrawer parsePartialFrom(
							com.google.protobuf.CodedInputStream input,
							com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws com.google.protobuf.InvalidProtocolBufferException {
						return new VideoDrawer(input, extensionRegistry);
					}
				};
        /**
         * Shared immutable default returned by getDefaultInstanceForType. It is created through a
         * separate constructor, so no parsing happens at class load.
         */
        private static final VideoDrawer defaultInstance = new VideoDrawer(true);

        /**
         * Tri-state cache for isInitialized: -1 unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 marks the serialized size as not yet computed. It is filled in by getSerializedSize.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Presence bits for optional fields beyond the 32 that fit in bitField0_. Only bit
         * 0x00000001, for field 35, is used.
         */
        private int bitField1_;
        /**
         * Presence bits for fields 2 to 34 in field-number order, skipping repeated field 31. Bit
         * 0x00000001 is field 2 and bit 0x80000000 is field 34.
         */
        private int bitField0_;

        private int favoriteStatus_;

        private boolean hasMore_;
        private List<PbVideoPageList.SortType> sortTypeList_;

        private int imageSwitch_;

        private int immerseSwitch_;

        private int showLine_;

        private long cacheTime_;

        private java.lang.Object memberType_;

        private int contentTemplateAutoMatch_;

        private int layoutImageLinkType_;

        private int operationPositionLinkType_;

        private java.lang.Object operationPositionLinkValue_;

        private java.lang.Object operationPositionName_;

        private int operationPositionType_;

        private boolean isShowOperationPosition_;

        private boolean showTitle_;

        private int nextPageIndex_;

        private java.lang.Object transparent_;

        private int aiSource_;

        private java.lang.Object title_;
        private List<PbVideoPageList.VideoDrawerItem> contents_;

		private final com.google.protobuf.UnknownFieldSet unknownFields;

        /**
         * unknownFields is taken from the builder, so fields the builder did not recognize are
         * carried into the built message.
         */
        private VideoDrawer(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        @Override
        public VideoDrawer getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Field accessors are resolved lazily on first reflective use.
         * ensureFieldAccessorsInitialized binds them to this class and its Builder.
         */
        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_heytap_video_pb_list_VideoDrawer_fieldAccessorTable
                .ensureFieldAccessorsInitialized(VideoDrawer.class, VideoDrawer.Builder.class);
        }

        /**
         * Computed once and cached in a byte: -1 means not yet checked, and 1 means initialized.
         * This message has no required fields, so the result is always true.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public static VideoDrawer parseFrom(ByteString data,
                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static VideoDrawer parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        /**
         * Reads a varint length prefix followed by that many bytes. This allows several messages
         * to be read back-to-back from one stream.
         */
        public static VideoDrawer parseDelimitedFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Copies every set field of prototype into a fresh builder. The prototype itself is not
         * modified.
         */
        public static Builder newBuilder(VideoDrawer prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * The reverse conversion: a cached String is encoded to UTF-8 once and replaced by the
         * ByteString, so repeated serialization does not re-encode it. This and the String getter
         * may swap the field's representation back and forth, but both forms stand for the same
         * value.
         */
        public ByteString getLayoutSubTitleBytes() {
            Object ref = layoutSubTitle_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                layoutSubTitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private java.lang.Object layoutTitle_;

        public ByteString getLayoutTitleBytes() {
            Object ref = layoutTitle_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                layoutTitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private java.lang.Object layoutSubTitle_;

        /**
         * Lazy decoding: the field holds either a String or the raw ByteString from the wire. The
         * decoded String is cached only when the bytes are valid UTF-8. For invalid bytes the
         * ByteString is kept and decoded again on every call, so getLayoutTitleBytes still returns
         * the original bytes unchanged.
         */
        public String getLayoutTitle() {
            Object ref = layoutTitle_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    layoutTitle_ = s;
                }
                return s;
            }
        }

        private java.lang.Object memberChannelId_;

        /**
         * Same lazy String/ByteString caching as getLayoutTitle. Invalid UTF-8 is never cached as
         * a String.
         */
        public String getMemberChannelId() {
            Object ref = memberChannelId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    memberChannelId_ = s;
                }
                return s;
            }
        }

        public ByteString getMemberChannelIdBytes() {
            Object ref = memberChannelId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                memberChannelId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private java.lang.Object operationPositionDpLink_;

        public String getMemberType() {
            Object ref = memberType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    memberType_ = s;
                }
                return s;
            }
        }

        public ByteString getMemberTypeBytes() {
            Object ref = memberType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                memberType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private java.lang.Object programTypes_;

        public String getOperationPositionDpLink() {
            Object ref = operationPositionDpLink_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    operationPositionDpLink_ = s;
                }
                return s;
            }
        }

        public ByteString getOperationPositionDpLinkBytes() {
            Object ref = operationPositionDpLink_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                operationPositionDpLink_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getOperationPositionLinkValue() {
            Object ref = operationPositionLinkValue_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    operationPositionLinkValue_ = s;
                }
                return s;
            }
        }

        public ByteString getOperationPositionLinkValueBytes() {
            Object ref = operationPositionLinkValue_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                operationPositionLinkValue_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getOperationPositionName() {
            Object ref = operationPositionName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    operationPositionName_ = s;
                }
                return s;
            }
        }

        public ByteString getOperationPositionNameBytes() {
            Object ref = operationPositionName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                operationPositionName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private java.lang.Object relatedDrawerType_;

        public String getProgramTypes() {
            Object ref = programTypes_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    programTypes_ = s;
                }
                return s;
            }
        }

        public ByteString getProgramTypesBytes() {
            Object ref = programTypes_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                programTypes_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private java.lang.Object relatedDrawerCode_;

        public String getRelatedDrawerType() {
            Object ref = relatedDrawerType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    relatedDrawerType_ = s;
                }
                return s;
            }
        }

        public ByteString getRelatedDrawerTypeBytes() {
            Object ref = relatedDrawerType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                relatedDrawerType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getRelatedDrawerCode() {
            Object ref = relatedDrawerCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    relatedDrawerCode_ = s;
                }
                return s;
            }
        }

        public ByteString getRelatedDrawerCodeBytes() {
            Object ref = relatedDrawerCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                relatedDrawerCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same lazy decoding rule. The field keeps whichever form was last produced, so there is
         * no need to assume it holds a String.
         */
        public String getTitle() {
            Object ref = title_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    title_ = s;
                }
                return s;
            }
        }

        public ByteString getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getTransparent() {
            Object ref = transparent_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    transparent_ = s;
                }
                return s;
            }
        }

        public ByteString getTransparentBytes() {
            Object ref = transparent_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                transparent_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Returns the encoded byte length of this message and memoizes it. writeTo depends on this
         * having run first.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // -1 means the size has not been computed yet. Any real size is 0 or more, so -1 can
            // never collide with a cached value.
            if (size != -1) return size;

            size = 0;
            // Repeated field 1 is sized per element, with a tag and length prefix for each.
            // Because it has no presence bit, an empty list adds nothing.
            for (int i = 0; i < contents_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, contents_.get(i));
            }
            // Each optional scalar or string field counts only when its bit in bitField0_ is set,
            // so a field left at its default is never written. The bit-to-field-number mapping
            // here must match writeTo exactly, or the cached size will disagree with the bytes
            // actually produced.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeBytesSize(2, getCodeBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeBytesSize(3, getTitleBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                    .computeInt32Size(4, aiSource_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                    .computeBytesSize(5, getDataTypeBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                    .computeBytesSize(6, getTransparentBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                    .computeInt32Size(7, nextPageIndex_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                    .computeBoolSize(8, showTitle_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                    .computeBoolSize(9, isShowOperationPosition_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                    .computeInt32Size(10, operationPositionType_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                    .computeBytesSize(11, getOperationPositionNameBytes());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                    .computeBytesSize(12, getOperationPositionLinkValueBytes());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                    .computeInt32Size(13, operationPositionLinkType_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                    .computeBytesSize(14, getOperationPositionDpLinkBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream
                    .computeBytesSize(15, getLayoutImgUrlBytes());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream
                    .computeInt32Size(16, layoutImageLinkType_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += CodedOutputStream
                    .computeBytesSize(17, getLayoutImageLinkValueBytes());
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += CodedOutputStream
                    .computeBytesSize(18, getLayoutTitleBytes());
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += CodedOutputStream
                    .computeBytesSize(19, getLayoutSubTitleBytes());
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                size += CodedOutputStream
                    .computeBytesSize(20, getContentTemplateCodeBytes());
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                size += CodedOutputStream
                    .computeInt32Size(21, contentTemplateAutoMatch_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                size += CodedOutputStream
                    .computeBytesSize(22, getDeepLinkBytes());
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                size += CodedOutputStream
                    .computeBytesSize(23, getMemberTypeBytes());
            }
            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                size += CodedOutputStream
                    .computeBytesSize(24, getMemberChannelIdBytes());
            }
            if (((bitField0_ & 0x00800000) == 0x00800000)) {
                size += CodedOutputStream
                    .computeBytesSize(25, getHitStrategyIdBytes());
            }
            if (((bitField0_ & 0x01000000) == 0x01000000)) {
                size += CodedOutputStream
                    .computeInt64Size(26, cacheTime_);
            }
            if (((bitField0_ & 0x02000000) == 0x02000000)) {
                size += CodedOutputStream
                    .computeInt32Size(27, showLine_);
            }
            if (((bitField0_ & 0x04000000) == 0x04000000)) {
                size += CodedOutputStream
                    .computeInt32Size(28, immerseSwitch_);
            }
            if (((bitField0_ & 0x08000000) == 0x08000000)) {
                size += CodedOutputStream
                    .computeBytesSize(29, getProgramTypesBytes());
            }
            if (((bitField0_ & 0x10000000) == 0x10000000)) {
                size += CodedOutputStream
                    .computeInt32Size(30, imageSwitch_);
            }
            // Repeated field 31 has no presence bit. Each element counts as its own
            // length-delimited entry, so an empty list adds zero bytes. Elements are sized in list
            // order, which is the same order writeTo emits them.
            for (int i = 0; i < sortTypeList_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(31, sortTypeList_.get(i));
            }
            if (((bitField0_ & 0x20000000) == 0x20000000)) {
                size += CodedOutputStream
                    .computeBoolSize(32, hasMore_);
            }
            if (((bitField0_ & 0x40000000) == 0x40000000)) {
                size += CodedOutputStream
                    .computeInt32Size(33, favoriteStatus_);
            }
            // 0x80000000 is the sign bit of the int. The test compares for equality with the mask
            // instead of using "> 0", so it still works when bitField0_ is negative.
            if (((bitField0_ & 0x80000000) == 0x80000000)) {
                size += CodedOutputStream
                    .computeBytesSize(34, getRelatedDrawerTypeBytes());
            }
            // Field 35 is tracked in bitField1_ because bitField0_ has run out of bits. All 32 of
            // its bits, 0x00000001 through 0x80000000, are already used by fields 2 to 34, apart
            // from the two repeated fields. Any field added after 35 must also take a bit in
            // bitField1_.
            if (((bitField1_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeBytesSize(35, getRelatedDrawerCodeBytes());
            }
            // Unknown fields kept from parsing count toward the size and are written back last by
            // writeTo. This lets a message read with a newer schema round-trip without losing
            // data.
            size += getUnknownFields().getSerializedSize();
            // The size is cached once and never recomputed. It stays correct only because the
            // message is immutable after construction. Converting a String field to ByteString
            // does not change its encoded length.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fields go out in ascending field-number order, and unknown fields go last. The presence
         * checks and repeated loops mirror getSerializedSize one to one.
         */
        public void writeTo(CodedOutputStream output)
            throws IOException {
            // Called first so every nested message and the lazy String-to-ByteString conversions
            // have their sizes cached before any bytes go out. Without it, writeMessage would have
            // to compute child sizes mid-stream, and the memoized total would not match what is
            // written.
            getSerializedSize();
            for (int i = 0; i < contents_.size(); i++) {
                output.writeMessage(1, contents_.get(i));
            }
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(2, getCodeBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(3, getTitleBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(4, aiSource_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(5, getDataTypeBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(6, getTransparentBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(7, nextPageIndex_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBool(8, showTitle_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBool(9, isShowOperationPosition_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt32(10, operationPositionType_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeBytes(11, getOperationPositionNameBytes());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeBytes(12, getOperationPositionLinkValueBytes());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeInt32(13, operationPositionLinkType_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBytes(14, getOperationPositionDpLinkBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeBytes(15, getLayoutImgUrlBytes());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeInt32(16, layoutImageLinkType_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeBytes(17, getLayoutImageLinkValueBytes());
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeBytes(18, getLayoutTitleBytes());
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeBytes(19, getLayoutSubTitleBytes());
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                output.writeBytes(20, getContentTemplateCodeBytes());
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                output.writeInt32(21, contentTemplateAutoMatch_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                output.writeBytes(22, getDeepLinkBytes());
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                output.writeBytes(23, getMemberTypeBytes());
            }
            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                output.writeBytes(24, getMemberChannelIdBytes());
            }
            if (((bitField0_ & 0x00800000) == 0x00800000)) {
                output.writeBytes(25, getHitStrategyIdBytes());
            }
            if (((bitField0_ & 0x01000000) == 0x01000000)) {
                output.writeInt64(26, cacheTime_);
            }
            if (((bitField0_ & 0x02000000) == 0x02000000)) {
                output.writeInt32(27, showLine_);
            }
            if (((bitField0_ & 0x04000000) == 0x04000000)) {
                output.writeInt32(28, immerseSwitch_);
            }
            if (((bitField0_ & 0x08000000) == 0x08000000)) {
                output.writeBytes(29, getProgramTypesBytes());
            }
            if (((bitField0_ & 0x10000000) == 0x10000000)) {
                output.writeInt32(30, imageSwitch_);
            }
            for (int i = 0; i < sortTypeList_.size(); i++) {
                output.writeMessage(31, sortTypeList_.get(i));
            }
            if (((bitField0_ & 0x20000000) == 0x20000000)) {
                output.writeBool(32, hasMore_);
            }
            if (((bitField0_ & 0x40000000) == 0x40000000)) {
                output.writeInt32(33, favoriteStatus_);
            }
            if (((bitField0_ & 0x80000000) == 0x80000000)) {
                // Shares the sign bit 0x80000000 with the size computation. The equality
                // comparison keeps it correct for negative bitField0_.
                output.writeBytes(34, getRelatedDrawerTypeBytes());
            }
            if (((bitField1_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(35, getRelatedDrawerCodeBytes());
            }
            // Re-emits fields that were not recognized during parsing, so they survive a
            // parse-and-write round trip.
            getUnknownFields().writeTo(output);
        }

		/**
		 * Used only for the default instance. No fields are parsed, and unknown fields start as
		 * the shared empty set.
		 */
		private VideoDrawer(boolean noInit) {
			this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
		}
		public static VideoDrawer getDefaultInstance() {
			return defaultInstance;
		}
		@Override
		public final com.google.protobuf.UnknownFieldSet
			getUnknownFields() {
			return this.unknownFields;
		}
		/**
		 * Parses one message from the stream until it reaches end of input or an end-group tag.
		 * Each tag is (field number << 3) | wire type. For example, 10 is field 1
		 * length-delimited, 32 is field 4 varint, and 282 is field 35 length-delimited.
		 */
		private VideoDrawer(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			initFields();
			// This local bit set only records which repeated lists were freshly allocated during
			// this parse. It is separate from bitField0_, so bit 0x40000000 here means the sort
			// list, not favoriteStatus.
			int mutable_bitField0_ = 0;
			com.google.protobuf.UnknownFieldSet.Builder unknownFields =
					com.google.protobuf.UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						// Tag 0 means the input has ended.
						case 0:
							done = true;
							break;
						default: {
							// Unrecognised tags are kept in unknownFields so they survive
							// re-serialisation. A false return means an end-group tag, which ends
							// this message.
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						// Repeated field: the list is allocated once, on the first element, and
						// each later tag 10 appends. A message with no contents therefore never
						// replaces contents_.
						case 10: {
							if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
								contents_ = new java.util.ArrayList<VideoDrawerItem>();
								mutable_bitField0_ |= 0x00000001;
							}
							contents_.add(input.readMessage(VideoDrawerItem.PARSER, extensionRegistry));
							break;
						}
						case 18: {
							// Singular fields: if a tag appears more than once, the last
							// occurrence wins. Setting the bit is what makes hasCode() true, even
							// for an empty value.
							bitField0_ |= 0x00000001;
							code_ = input.readBytes();
							break;
						}
						case 26: {
							bitField0_ |= 0x00000002;
							title_ = input.readBytes();
							break;
						}
						case 32: {
							bitField0_ |= 0x00000004;
							aiSource_ = input.readInt32();
							break;
						}
						case 42: {
							bitField0_ |= 0x00000008;
							dataType_ = input.readBytes();
							break;
						}
						case 50: {
							bitField0_ |= 0x00000010;
							transparent_ = input.readBytes();
							break;
						}
						case 56: {
							bitField0_ |= 0x00000020;
							nextPageIndex_ = input.readInt32();
							break;
						}
						case 64: {
							bitField0_ |= 0x00000040;
							showTitle_ = input.readBool();
							break;
						}
						case 72: {
							bitField0_ |= 0x00000080;
							isShowOperationPosition_ = input.readBool();
							break;
						}
						case 80: {
							bitField0_ |= 0x00000100;
							operationPositionType_ = input.readInt32();
							break;
						}
						case 90: {
							bitField0_ |= 0x00000200;
							operationPositionName_ = input.readBytes();
							break;
						}
						case 98: {
							bitField0_ |= 0x00000400;
							operationPositionLinkValue_ = input.readBytes();
							break;
						}
						case 104: {
							bitField0_ |= 0x00000800;
							operationPositionLinkType_ = input.readInt32();
							break;
						}
						case 114: {
							bitField0_ |= 0x00001000;
							operationPositionDpLink_ = input.readBytes();
							break;
						}
						case 122: {
							bitField0_ |= 0x00002000;
							layoutImgUrl_ = input.readBytes();
							break;
						}
						case 128: {
							bitField0_ |= 0x00004000;
							layoutImageLinkType_ = input.readInt32();
							break;
						}
						case 138: {
							bitField0_ |= 0x00008000;
							layoutImageLinkValue_ = input.readBytes();
							break;
						}
						case 146: {
							bitField0_ |= 0x00010000;
							layoutTitle_ = input.readBytes();
							break;
						}
						case 154: {
							bitField0_ |= 0x00020000;
							layoutSubTitle_ = input.readBytes();
							break;
						}
						case 162: {
							bitField0_ |= 0x00040000;
							contentTemplateCode_ = input.readBytes();
							break;
						}
						case 168: {
							bitField0_ |= 0x00080000;
							contentTemplateAutoMatch_ = input.readInt32();
							break;
						}
						case 178: {
							bitField0_ |= 0x00100000;
							deepLink_ = input.readBytes();
							break;
						}
						case 186: {
							bitField0_ |= 0x00200000;
							memberType_ = input.readBytes();
							break;
						}
						case 194: {
							bitField0_ |= 0x00400000;
							memberChannelId_ = input.readBytes();
							break;
						}
						case 202: {
							bitField0_ |= 0x00800000;
							hitStrategyId_ = input.readBytes();
							break;
						}
						// Field 26 is read as int64, so cacheTime_ keeps the full 64-bit range.
						case 208: {
							bitField0_ |= 0x01000000;
							cacheTime_ = input.readInt64();
							break;
						}
						case 216: {
							bitField0_ |= 0x02000000;
							showLine_ = input.readInt32();
							break;
						}
						case 224: {
							bitField0_ |= 0x04000000;
							immerseSwitch_ = input.readInt32();
							break;
						}
						case 234: {
							bitField0_ |= 0x08000000;
							programTypes_ = input.readBytes();
							break;
						}
						case 240: {
							bitField0_ |= 0x10000000;
							imageSwitch_ = input.readInt32();
							break;
						}
						// The sort list uses the same allocate-once pattern as contents, flagged
						// by bit 0x40000000 of the local mutable set.
						case 250: {
							if (!((mutable_bitField0_ & 0x40000000) == 0x40000000)) {
								sortTypeList_ = new java.util.ArrayList<SortType>();
								mutable_bitField0_ |= 0x40000000;
							}
							sortTypeList_.add(input.readMessage(SortType.PARSER, extensionRegistry));
							break;
						}
						case 256: {
							bitField0_ |= 0x20000000;
							hasMore_ = input.readBool();
							break;
						}
						case 264: {
							bitField0_ |= 0x40000000;
							favoriteStatus_ = input.readInt32();
							break;
						}
						// Bit 0x80000000 is the last bit of bitField0_, so the next field moves to
						// bitField1_.
						case 274: {
							bitField0_ |= 0x80000000;
							relatedDrawerType_ = input.readBytes();
							break;
						}
						case 282: {
							bitField1_ |= 0x00000001;
							relatedDrawerCode_ = input.readBytes();
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Attaches the partly filled message so callers can inspect what was read before
				// the failure.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				// Other I/O errors are wrapped so the parser only ever throws
				// InvalidProtocolBufferException.
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			} finally {
				if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
					contents_ = java.util.Collections.unmodifiableList(contents_);
				}
				if (((mutable_bitField0_ & 0x40000000) == 0x40000000)) {
					sortTypeList_ = java.util.Collections.unmodifiableList(sortTypeList_);
				}
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		public static final com.google.protobuf.Descriptors.Descriptor
				getDescriptor() {
			return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor;
		}

		@Override
		public com.google.protobuf.Parser<VideoDrawer> getParserForType() {
			return PARSER;
		}

		public static VideoDrawer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static VideoDrawer parseFrom(InputStream input) throws IOException {
			return PARSER.parseFrom(input);
		}

		public static VideoDrawer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static VideoDrawer parseFrom(CodedInputStream input) throws IOException {
			return PARSER.parseFrom(input);
		}

		public static VideoDrawer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
        /**
         * Returns the internal list directly. After parsing it is unmodifiable whenever elements
         * were read.
         */
        public java.util.List<VideoDrawerItem> getContentsList() {
			return contents_;
        }
        
        public java.util.List<? extends VideoDrawerItemOrBuilder> 
            getContentsOrBuilderList() {
			return contents_;
        }
        public int getContentsCount() {
			return contents_.size();
        }
        public VideoDrawerItem getContents(int index) {
			return contents_.get(index);
        }
        public VideoDrawerItemOrBuilder getContentsOrBuilder(
                int index) {
			return contents_.get(index);
        }

        /**
         * Holds the value as read from the wire (a ByteString) when set by parsing. In the builder
         * it defaults to "".
         */
        private java.lang.Object code_;
        public boolean hasCode() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public boolean hasTitle() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public boolean hasAiSource() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public int getAiSource() {
          return aiSource_;
        }

        private java.lang.Object dataType_;
        public boolean hasDataType() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public boolean hasTransparent() {
          return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public boolean hasNextPageIndex() {
          return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public int getNextPageIndex() {
          return nextPageIndex_;
        }
        public boolean hasShowTitle() {
          return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        public boolean getShowTitle() {
          return showTitle_;
        }
        public boolean hasIsShowOperationPosition() {
          return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        public boolean getIsShowOperationPosition() {
          return isShowOperationPosition_;
        }
        public boolean hasOperationPositionType() {
          return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        public int getOperationPositionType() {
          return operationPositionType_;
        }
        public boolean hasOperationPositionName() {
          return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        public boolean hasOperationPositionLinkValue() {
          return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        public boolean hasOperationPositionLinkType() {
          return ((bitField0_ & 0x00000800) == 0x00000800);
        }
        public int getOperationPositionLinkType() {
          return operationPositionLinkType_;
        }
        public boolean hasOperationPositionDpLink() {
          return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        private java.lang.Object layoutImgUrl_;
        public boolean hasLayoutImgUrl() {
          return ((bitField0_ & 0x00002000) == 0x00002000);
        }
        public boolean hasLayoutImageLinkType() {
          return ((bitField0_ & 0x00004000) == 0x00004000);
        }
        public int getLayoutImageLinkType() {
          return layoutImageLinkType_;
        }

        private java.lang.Object layoutImageLinkValue_;
        public boolean hasLayoutImageLinkValue() {
          return ((bitField0_ & 0x00008000) == 0x00008000);
        }
        public boolean hasLayoutTitle() {
          return ((bitField0_ & 0x00010000) == 0x00010000);
        }
        public boolean hasLayoutSubTitle() {
          return ((bitField0_ & 0x00020000) == 0x00020000);
        }

        private java.lang.Object contentTemplateCode_;
        public boolean hasContentTemplateCode() {
          return ((bitField0_ & 0x00040000) == 0x00040000);
        }
        public boolean hasContentTemplateAutoMatch() {
          return ((bitField0_ & 0x00080000) == 0x00080000);
        }
        public int getContentTemplateAutoMatch() {
          return contentTemplateAutoMatch_;
        }

        private java.lang.Object deepLink_;
        public boolean hasDeepLink() {
          return ((bitField0_ & 0x00100000) == 0x00100000);
        }
        public boolean hasMemberType() {
          return ((bitField0_ & 0x00200000) == 0x00200000);
        }
        public boolean hasMemberChannelId() {
          return ((bitField0_ & 0x00400000) == 0x00400000);
        }

        private java.lang.Object hitStrategyId_;
        public boolean hasHitStrategyId() {
          return ((bitField0_ & 0x00800000) == 0x00800000);
        }
        public boolean hasCacheTime() {
          return ((bitField0_ & 0x01000000) == 0x01000000);
        }
        public long getCacheTime() {
          return cacheTime_;
        }
        public boolean hasShowLine() {
          return ((bitField0_ & 0x02000000) == 0x02000000);
        }
        public int getShowLine() {
          return showLine_;
        }
        public boolean hasImmerseSwitch() {
          return ((bitField0_ & 0x04000000) == 0x04000000);
        }
        public int getImmerseSwitch() {
          return immerseSwitch_;
        }
        public boolean hasProgramTypes() {
          return ((bitField0_ & 0x08000000) == 0x08000000);
        }
        public boolean hasImageSwitch() {
          return ((bitField0_ & 0x10000000) == 0x10000000);
        }
        public int getImageSwitch() {
          return imageSwitch_;
        }
        public java.util.List<SortType> getSortTypeListList() {
			return sortTypeList_;
        }
        
        public java.util.List<? extends SortTypeOrBuilder>
            getSortTypeListOrBuilderList() {
			return sortTypeList_;
        }
        public int getSortTypeListCount() {
			return sortTypeList_.size();
        }
        public SortType getSortTypeList(int index) {
			return sortTypeList_.get(index);
        }
        public SortTypeOrBuilder getSortTypeListOrBuilder(
                int index) {
			return sortTypeList_.get(index);
        }
        public boolean hasHasMore() {
          return ((bitField0_ & 0x20000000) == 0x20000000);
        }
        public boolean getHasMore() {
          return hasMore_;
        }
        public boolean hasFavoriteStatus() {
          return ((bitField0_ & 0x40000000) == 0x40000000);
        }
        public int getFavoriteStatus() {
          return favoriteStatus_;
        }
        public boolean hasRelatedDrawerType() {
          // Tests the sign bit; 0x80000000 is a negative int, but the masked equality still
          // compares correctly.
          return ((bitField0_ & 0x80000000) == 0x80000000);
        }
        public boolean hasRelatedDrawerCode() {
          return ((bitField1_ & 0x00000001) == 0x00000001);
        }

		@Override
		public Builder newBuilderForType() { return newBuilder(); }

		@Override
		public Builder newBuilderForType(
				BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		@Override
		public Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

        public static final class Builder extends GeneratedMessage.Builder<PbVideoPageList.VideoDrawer.Builder>
                implements PbVideoPageList.VideoDrawerOrBuilder {
            private int aiSource_;
      /**
       * Presence bits for most fields. Bit 0x80000000 is the sign bit, but the code only uses it
       * as a mask, so negative values cause no trouble.
       */
      private int bitField0_;
      /**
       * Second presence word, used by favoriteStatus_ (0x1), relatedDrawerType_ (0x2) and
       * relatedDrawerCode_ (0x4).
       */
      private int bitField1_;
            private long cacheTime_;
            private int contentTemplateAutoMatch_;
            private int favoriteStatus_;
            private boolean hasMore_;
            private int imageSwitch_;
            private int immerseSwitch_;
            private boolean isShowOperationPosition_;
            private int layoutImageLinkType_;
            private int nextPageIndex_;
            private int operationPositionLinkType_;
            private int operationPositionType_;
            private int showLine_;
            private boolean showTitle_;
            private List<PbVideoPageList.VideoDrawerItem> contents_ = Collections.emptyList();


      /**
       * Each string field holds either a String or a ByteString. The getters convert it on demand
       * and store the result, so later reads of the same form skip the conversion.
       */
      private Object code_ = "";
            private Object title_ = "";
            private Object dataType_ = "";
            private Object transparent_ = "";
            private Object operationPositionName_ = "";
            private Object operationPositionLinkValue_ = "";
            private Object operationPositionDpLink_ = "";
            private Object layoutImgUrl_ = "";
            private Object layoutImageLinkValue_ = "";
            private Object layoutTitle_ = "";
            private Object layoutSubTitle_ = "";

            private Object contentTemplateCode_ = "";
            private Object deepLink_ = "";
            private Object memberType_ = "";
            private Object memberChannelId_ = "";
            private Object hitStrategyId_ = "";
            private Object programTypes_ = "";
            private List<PbVideoPageList.SortType> sortTypeList_ = Collections.emptyList();
            private Object relatedDrawerType_ = "";
            private Object relatedDrawerCode_ = "";

			/**
			 * When the runtime forces field builders, both repeated field builders are created up
			 * front, so the list branches below are skipped.
			 */
			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
					getContentsFieldBuilder();
					getSortTypeListFieldBuilder();
				}
			}
            private RepeatedFieldBuilder<PbVideoPageList.SortType, PbVideoPageList.SortType.Builder, PbVideoPageList.SortTypeOrBuilder> sortTypeListBuilder_;
			/**
			 * Copies the current list into a new ArrayList the first time it is written to. This
			 * keeps a shared or immutable list, such as the empty default, from being mutated. Bit
			 * 0x00000001 marks that the copy is owned.
			 */
			private void ensureContentsIsMutable() {
				if (!((bitField0_ & 0x00000001) == 0x00000001)) {
					contents_ = new java.util.ArrayList<VideoDrawerItem>(contents_);
					bitField0_ |= 0x00000001;
				}
	        }
            private RepeatedFieldBuilder<PbVideoPageList.VideoDrawerItem, PbVideoPageList.VideoDrawerItem.Builder, PbVideoPageList.VideoDrawerItemOrBuilder> contentsBuilder_;


			public Builder addAllContents(
					java.lang.Iterable<? extends VideoDrawerItem> values) {
				// With no field builder yet, values are appended to the owned list and listeners
				// are notified. Otherwise the field builder takes the values.
				if (contentsBuilder_ == null) {
					ensureContentsIsMutable();
					super.addAll(values, contents_);
					onChanged();
				} else {
					contentsBuilder_.addAllMessages(values);
				}
				return this;
			}
            /**
             * Same copy-on-first-write rule as contents, using bit 0x40000000 of the builder's
             * bitField0_.
             */
            private void ensureSortTypeListIsMutable() {
				if (!((bitField0_ & 0x40000000) == 0x40000000)) {
					sortTypeList_ = new java.util.ArrayList<SortType>(sortTypeList_);
					bitField0_ |= 0x40000000;
				}
            }

			/**
			 * Created lazily. Ownership of the current list passes to the field builder: contents_
			 * is nulled so it cannot be used alongside it. The mutability bit tells the field
			 * builder whether it may change that list in place.
			 */
			private com.google.protobuf.RepeatedFieldBuilder<
				VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> getContentsFieldBuilder() {
				if (contentsBuilder_ == null) {
					contentsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
							VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder>(
							contents_, ((bitField0_ & 0x00000001) == 0x00000001), getParentForChildren(), isClean());
					contents_ = null;
				}
				return contentsBuilder_;
            }
            /**
             * Same hand-over as for contents. After this call, sortTypeList_ is null and every
             * access must go through sortTypeListBuilder_.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
				SortType, SortType.Builder, SortTypeOrBuilder> getSortTypeListFieldBuilder() {
				if (sortTypeListBuilder_ == null) {
					sortTypeListBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
							SortType, SortType.Builder, SortTypeOrBuilder>(
							sortTypeList_, ((bitField0_ & 0x40000000) == 0x40000000), getParentForChildren(), isClean());
					sortTypeList_ = null;
				}
				return sortTypeListBuilder_;
            }            public Builder addAllSortTypeList(
                    java.lang.Iterable<? extends SortType> values) {
                if (sortTypeListBuilder_ == null) {
                    ensureSortTypeListIsMutable();
                    super.addAll(values, sortTypeList_);
                    onChanged();
                } else {
                    sortTypeListBuilder_.addAllMessages(values);
                }
                return this;
            }            public Builder addContents(VideoDrawerItem value) {
                // Null is rejected explicitly on the list path. On the field builder path, the
                // check is left to addMessage.
                if (contentsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureContentsIsMutable();
                    contents_.add(value);
                    onChanged();
                } else {
                    contentsBuilder_.addMessage(value);
                }
                return this;
            }            public VideoDrawerItem.Builder addContentsBuilder() {
                return getContentsFieldBuilder().addBuilder(
                        VideoDrawerItem.getDefaultInstance());
            }

            public Builder addSortTypeList(SortType value) {
                // Mirrors addContents: an explicit null check on the list path, otherwise the
                // field builder adds the element.
                if (sortTypeListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSortTypeListIsMutable();
                    sortTypeList_.add(value);
                    onChanged();
                } else {
                    sortTypeListBuilder_.addMessage(value);
                }
                return this;
            }

      /**
       * Returns the text form. If the field holds a ByteString, it is decoded as UTF-8 and the
       * String replaces it in the field.
       */
      @Override
      public String getCode() {
        Object ref = code_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          code_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * Returns the UTF-8 bytes. A String value is encoded once and the ByteString is stored, so
       * the next call returns it directly.
       */
      @Override
      public ByteString getCodeBytes() {
        Object ref = code_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          code_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Drops presence bit 0x2 and resets the value to the default instance's code. Every clear
       * method calls onChanged() so a parent builder sees the change.
       */
      public Builder clearCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        code_ = getDefaultInstance().getCode();
        onChanged();
        return this;
      }

      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000004);
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }

      public Builder clearShowLine() {
        // showLine_ uses bit 0x04000000, far from its neighbours, so keep this mask paired with
        // the field and not with its position.
        bitField0_ = (bitField0_ & ~0x04000000);
        showLine_ = 0;
        onChanged();
        return this;
      }

      /**
       * Same lazy String/ByteString caching as getCode(). The field's type flips with whichever
       * form was read last.
       */
      @Override
      public String getDataType() {
        Object ref = dataType_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          dataType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getDataTypeBytes() {
        Object ref = dataType_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          dataType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder clearDataType() {
        // dataType_ uses bit 0x10, while aiSource_ below uses 0x8. The masks are not in field
        // order.
        bitField0_ = (bitField0_ & ~0x00000010);
        dataType_ = getDefaultInstance().getDataType();
        onChanged();
        return this;
      }

      public Builder clearTransparent() {
        bitField0_ = (bitField0_ & ~0x00000020);
        transparent_ = getDefaultInstance().getTransparent();
        onChanged();
        return this;
      }

      public Builder clearAiSource() {
        // aiSource_ takes bit 0x8, which sits between title_ (0x4) and dataType_ (0x10).
        bitField0_ = (bitField0_ & ~0x00000008);
        aiSource_ = 0;
        onChanged();
        return this;
      }

      public Builder clearNextPageIndex() {
        bitField0_ = (bitField0_ & ~0x00000040);
        nextPageIndex_ = 0;
        onChanged();
        return this;
      }

      public Builder clearShowTitle() {
        bitField0_ = (bitField0_ & ~0x00000080);
        showTitle_ = false;
        onChanged();
        return this;
      }

      public Builder clearIsShowOperationPosition() {
        bitField0_ = (bitField0_ & ~0x00000100);
        isShowOperationPosition_ = false;
        onChanged();
        return this;
      }

      public Builder clearOperationPositionType() {
        bitField0_ = (bitField0_ & ~0x00000200);
        operationPositionType_ = 0;
        onChanged();
        return this;
      }

      public Builder clearOperationPositionName() {
        bitField0_ = (bitField0_ & ~0x00000400);
        operationPositionName_ = getDefaultInstance().getOperationPositionName();
        onChanged();
        return this;
      }

      @Override
      public String getOperationPositionLinkValue() {
        Object ref = operationPositionLinkValue_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          operationPositionLinkValue_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getOperationPositionLinkValueBytes() {
        Object ref = operationPositionLinkValue_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          operationPositionLinkValue_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder clearOperationPositionLinkValue() {
        bitField0_ = (bitField0_ & ~0x00000800);
        operationPositionLinkValue_ = getDefaultInstance().getOperationPositionLinkValue();
        onChanged();
        return this;
      }

      public Builder clearOperationPositionLinkType() {
        bitField0_ = (bitField0_ & ~0x00001000);
        operationPositionLinkType_ = 0;
        onChanged();
        return this;
      }

      @Override
      public String getOperationPositionDpLink() {
        Object ref = operationPositionDpLink_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          operationPositionDpLink_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getOperationPositionDpLinkBytes() {
        Object ref = operationPositionDpLink_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          operationPositionDpLink_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder clearOperationPositionDpLink() {
        bitField0_ = (bitField0_ & ~0x00002000);
        operationPositionDpLink_ = getDefaultInstance().getOperationPositionDpLink();
        onChanged();
        return this;
      }

      @Override
      public String getLayoutImgUrl() {
        Object ref = layoutImgUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          layoutImgUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getLayoutImgUrlBytes() {
        Object ref = layoutImgUrl_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          layoutImgUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder clearLayoutImgUrl() {
        bitField0_ = (bitField0_ & ~0x00004000);
        layoutImgUrl_ = getDefaultInstance().getLayoutImgUrl();
        onChanged();
        return this;
      }

      public Builder clearLayoutImageLinkType() {
        bitField0_ = (bitField0_ & ~0x00008000);
        layoutImageLinkType_ = 0;
        onChanged();
        return this;
      }

      @Override
      public String getLayoutImageLinkValue() {
        Object ref = layoutImageLinkValue_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          layoutImageLinkValue_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getLayoutImageLinkValueBytes() {
        Object ref = layoutImageLinkValue_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          layoutImageLinkValue_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder clearLayoutImageLinkValue() {
        bitField0_ = (bitField0_ & ~0x00010000);
        layoutImageLinkValue_ = getDefaultInstance().getLayoutImageLinkValue();
        onChanged();
        return this;
      }

      @Override
      public String getLayoutTitle() {
        Object ref = layoutTitle_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          layoutTitle_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getLayoutTitleBytes() {
        Object ref = layoutTitle_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          layoutTitle_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder clearLayoutTitle() {
        bitField0_ = (bitField0_ & ~0x00020000);
        layoutTitle_ = getDefaultInstance().getLayoutTitle();
        onChanged();
        return this;
      }

      @Override
      public String getLayoutSubTitle() {
        Object ref = layoutSubTitle_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          layoutSubTitle_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getLayoutSubTitleBytes() {
        Object ref = layoutSubTitle_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          layoutSubTitle_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder clearLayoutSubTitle() {
        bitField0_ = (bitField0_ & ~0x00040000);
        layoutSubTitle_ = getDefaultInstance().getLayoutSubTitle();
        onChanged();
        return this;
      }

      @Override
      public String getContentTemplateCode() {
        Object ref = contentTemplateCode_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          contentTemplateCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getContentTemplateCodeBytes() {
        Object ref = contentTemplateCode_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          contentTemplateCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder clearContentTemplateCode() {
        bitField0_ = (bitField0_ & ~0x00080000);
        contentTemplateCode_ = getDefaultInstance().getContentTemplateCode();
        onChanged();
        return this;
      }

      public Builder clearContentTemplateAutoMatch() {
        bitField0_ = (bitField0_ & ~0x00100000);
        contentTemplateAutoMatch_ = 0;
        onChanged();
        return this;
      }

      @Override
      public String getDeepLink() {
        Object ref = deepLink_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          deepLink_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getDeepLinkBytes() {
        Object ref = deepLink_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          deepLink_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder clearDeepLink() {
        bitField0_ = (bitField0_ & ~0x00200000);
        deepLink_ = getDefaultInstance().getDeepLink();
        onChanged();
        return this;
      }

      @Override
      public String getMemberType() {
        Object ref = memberType_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          memberType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getMemberTypeBytes() {
        Object ref = memberType_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          memberType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder clearMemberType() {
        bitField0_ = (bitField0_ & ~0x00400000);
        memberType_ = getDefaultInstance().getMemberType();
        onChanged();
        return this;
      }

      @Override
      public String getMemberChannelId() {
        Object ref = memberChannelId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          memberChannelId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getMemberChannelIdBytes() {
        Object ref = memberChannelId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          memberChannelId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder clearMemberChannelId() {
        bitField0_ = (bitField0_ & ~0x00800000);
        memberChannelId_ = getDefaultInstance().getMemberChannelId();
        onChanged();
        return this;
      }

      @Override
      public String getHitStrategyId() {
        Object ref = hitStrategyId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          hitStrategyId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getHitStrategyIdBytes() {
        Object ref = hitStrategyId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          hitStrategyId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder clearHitStrategyId() {
        bitField0_ = (bitField0_ & ~0x01000000);
        hitStrategyId_ = getDefaultInstance().getHitStrategyId();
        onChanged();
        return this;
      }

      public Builder clearProgramTypes() {
        // programTypes_ uses bit 0x10000000, which is not next to the hitStrategyId_ bit
        // 0x01000000.
        bitField0_ = (bitField0_ & ~0x10000000);
        programTypes_ = getDefaultInstance().getProgramTypes();
        onChanged();
        return this;
      }


      /**
       * Clears whichever store is active. On the plain-list path, the list goes back to the shared
       * empty list and bit 0x40000000 is dropped. On the builder path, the field builder does the
       * clearing.
       */
      public Builder clearSortTypeList() {
        if (sortTypeListBuilder_ == null) {
          sortTypeList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x40000000);
          onChanged();
        } else {
          sortTypeListBuilder_.clear();
        }
        return this;
      }

      /**
       * Appends a default SortType and returns its builder for in-place editing. This goes through
       * getSortTypeListFieldBuilder(), so from then on the list lives in sortTypeListBuilder_.
       */
      public SortType.Builder addSortTypeListBuilder() {
        return getSortTypeListFieldBuilder().addBuilder(
            SortType.getDefaultInstance());
      }

      public Builder clearRelatedDrawerType() {
        // relatedDrawerType_ is tracked in bitField1_, not bitField0_, so its mask 0x2 applies to
        // the second word.
        bitField1_ = (bitField1_ & ~0x00000002);
        relatedDrawerType_ = getDefaultInstance().getRelatedDrawerType();
        onChanged();
        return this;
      }

      public Builder clearRelatedDrawerCode() {
        bitField1_ = (bitField1_ & ~0x00000004);
        relatedDrawerCode_ = getDefaultInstance().getRelatedDrawerCode();
        onChanged();
        return this;
      }

      public Builder clearFavoriteStatus() {
        // favoriteStatus_ takes bit 0x1 of bitField1_. It is reset to 0, the int default.
        bitField1_ = (bitField1_ & ~0x00000001);
        favoriteStatus_ = 0;
        onChanged();
        return this;
      }

      /**
       * Every contents accessor checks contentsBuilder_ first, because only one of the two stores
       * holds the current elements.
       */
      @Override
      public int getContentsCount() {
        if (contentsBuilder_ == null) {
          return contents_.size();
        } else {
          return contentsBuilder_.getCount();
        }
      }

      /**
       * An index out of range throws from the list or the field builder. Nothing here checks the
       * bounds.
       */
      @Override
      public VideoDrawerItem getContents(int index) {
        if (contentsBuilder_ == null) {
          return contents_.get(index);
        } else {
          return contentsBuilder_.getMessage(index);
        }
      }

      /**
       * On the plain-list path the caller gets an unmodifiable view, so contents_ cannot be
       * changed through the returned list.
       */
      @Override
      public List<VideoDrawerItem> getContentsList() {
        if (contentsBuilder_ == null) {
          return Collections.unmodifiableList(contents_);
        } else {
          return contentsBuilder_.getMessageList();
        }
      }

      @Override
      public VideoDrawerItemOrBuilder getContentsOrBuilder(int index) {
        if (contentsBuilder_ == null) {
          return contents_.get(index);
        } else {
          return contentsBuilder_.getMessageOrBuilder(index);
        }
      }

      /**
       * Same choice of store as getContentsList(), with the null check written the other way
       * round. Both branches return a read-only view.
       */
      @Override
      public List<? extends VideoDrawerItemOrBuilder> getContentsOrBuilderList() {
        if (contentsBuilder_ != null) {
          return contentsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(contents_);
        }
      }

      /**
       * On the plain-list path this resets to the empty list and drops bit 0x1, the lowest bit of
       * bitField0_, which belongs to contents. On the builder path it delegates to
       * contentsBuilder_.clear().
       */
      public Builder clearContents() {
        if (contentsBuilder_ == null) {
          contents_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          contentsBuilder_.clear();
        }
        return this;
      }

      public Builder clearCacheTime() {
        // cacheTime_ is a long, so its default is 0L. Its presence bit is 0x02000000.
        bitField0_ = (bitField0_ & ~0x02000000);
        cacheTime_ = 0L;
        onChanged();
        return this;
      }

      public Builder clearImageSwitch() {
        // imageSwitch_ uses bit 0x20000000. Clearing resets it to 0, which is the same value an
        // unset field reports.
        bitField0_ = (bitField0_ & ~0x20000000);
        imageSwitch_ = 0;
        onChanged();
        return this;
      }

      public Builder clearHasMore() {
        // hasMore_ owns the top bit, 0x80000000. ~0x80000000 is 0x7FFFFFFF, so this clears only
        // that bit and keeps all the others.
        bitField0_ = (bitField0_ & ~0x80000000);
        hasMore_ = false;
        onChanged();
        return this;
      }

      public Builder clearImmerseSwitch() {
        // immerseSwitch_ uses bit 0x08000000, which lies between the showLine_ bit (0x04000000)
        // and the programTypes_ bit (0x10000000).
        bitField0_ = (bitField0_ & ~0x08000000);
        immerseSwitch_ = 0;
        onChanged();
        return this;
      }

            /**
             * Lazily converts a ByteString to a String on first read and caches it in place, so
             * later reads skip the UTF-8 decode; the field is never null because the setters
             * reject null.
             */
            @Override
            public String getOperationPositionName() {
                Object operationPositionName_ = this.operationPositionName_;
                if (!(operationPositionName_ instanceof String)) {
                    String operationPositionName = ((ByteString) operationPositionName_).toStringUtf8();
                    this.operationPositionName_ = operationPositionName;
                    return operationPositionName;
                }

                return (String) operationPositionName_;
            }

            @Override
            public ByteString getOperationPositionNameBytes() {
                Object operationPositionName_ = this.operationPositionName_;
                if ((operationPositionName_ instanceof String)) {
                    ByteString operationPositionName = ByteString.copyFromUtf8((String) operationPositionName_);
                    this.operationPositionName_ = operationPositionName;
                    return operationPositionName;
                }

                return (ByteString) operationPositionName_;
            }

            @Override
            public String getProgramTypes() {
                Object programTypes_ = this.programTypes_;
                if (!(programTypes_ instanceof String)) {
                    String programTypes = ((ByteString) programTypes_).toStringUtf8();
                    this.programTypes_ = programTypes;
                    return programTypes;
                }

                return (String) programTypes_;
            }

            @Override
            public ByteString getProgramTypesBytes() {
                Object programTypes_ = this.programTypes_;
                if ((programTypes_ instanceof String)) {
                    ByteString programTypes = ByteString.copyFromUtf8((String) programTypes_);
                    this.programTypes_ = programTypes;
                    return programTypes;
                }

                return (ByteString) programTypes_;
            }

            @Override
            public String getRelatedDrawerCode() {
                Object relatedDrawerCode_ = this.relatedDrawerCode_;
                if (!(relatedDrawerCode_ instanceof String)) {
                    String relatedDrawerCode = ((ByteString) relatedDrawerCode_).toStringUtf8();
                    this.relatedDrawerCode_ = relatedDrawerCode;
                    return relatedDrawerCode;
                }

                return (String) relatedDrawerCode_;
            }

            @Override
            public ByteString getRelatedDrawerCodeBytes() {
                Object relatedDrawerCode_ = this.relatedDrawerCode_;
                if ((relatedDrawerCode_ instanceof String)) {
                    ByteString relatedDrawerCode = ByteString.copyFromUtf8((String) relatedDrawerCode_);
                    this.relatedDrawerCode_ = relatedDrawerCode;
                    return relatedDrawerCode;
                }

                return (ByteString) relatedDrawerCode_;
            }

            @Override
            public String getRelatedDrawerType() {
                Object relatedDrawerType_ = this.relatedDrawerType_;
                if (!(relatedDrawerType_ instanceof String)) {
                    String relatedDrawerType = ((ByteString) relatedDrawerType_).toStringUtf8();
                    this.relatedDrawerType_ = relatedDrawerType;
                    return relatedDrawerType;
                }

                return (String) relatedDrawerType_;
            }

            @Override
            public ByteString getRelatedDrawerTypeBytes() {
                Object relatedDrawerType_ = this.relatedDrawerType_;
                if ((relatedDrawerType_ instanceof String)) {
                    ByteString relatedDrawerType = ByteString.copyFromUtf8((String) relatedDrawerType_);
                    this.relatedDrawerType_ = relatedDrawerType;
                    return relatedDrawerType;
                }

                return (ByteString) relatedDrawerType_;
            }

            @Override
            public SortType getSortTypeList(int index) {
                RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder = this.sortTypeListBuilder_;
                if (sortTypeListBuilder == null) {
                    return sortTypeList_.get(index);
                }

                return sortTypeListBuilder.getMessage(index);
            }

            @Override
            public int getSortTypeListCount() {
                RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder = this.sortTypeListBuilder_;
                if (sortTypeListBuilder == null) {
                    return sortTypeList_.size();
                }

                return sortTypeListBuilder.getCount();
            }

            @Override
            public List<SortType> getSortTypeListList() {
                RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder = this.sortTypeListBuilder_;
                if (sortTypeListBuilder == null) {
                    return Collections.unmodifiableList(sortTypeList_);
                }

                return sortTypeListBuilder.getMessageList();
            }

            @Override
            public SortTypeOrBuilder getSortTypeListOrBuilder(int index) {
                RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder = this.sortTypeListBuilder_;
                if (sortTypeListBuilder == null) {
                    return sortTypeList_.get(index);
                }

                return sortTypeListBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends SortTypeOrBuilder> getSortTypeListOrBuilderList() {
                RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder = this.sortTypeListBuilder_;
                if (sortTypeListBuilder != null) {
                    return sortTypeListBuilder.getMessageOrBuilderList();
                }

                return Collections.unmodifiableList(sortTypeList_);
            }

            @Override
            public String getTitle() {
                Object title_ = this.title_;
                if (!(title_ instanceof String)) {
                    String title = ((ByteString) title_).toStringUtf8();
                    this.title_ = title;
                    return title;
                }

                return (String) title_;
            }

            @Override
            public ByteString getTitleBytes() {
                Object title_ = this.title_;
                if ((title_ instanceof String)) {
                    ByteString title = ByteString.copyFromUtf8((String) title_);
                    this.title_ = title;
                    return title;
                }

                return (ByteString) title_;
            }

            @Override
            public String getTransparent() {
                Object transparent_ = this.transparent_;
                if (!(transparent_ instanceof String)) {
                    String transparent = ((ByteString) transparent_).toStringUtf8();
                    this.transparent_ = transparent;
                    return transparent;
                }

                return (String) transparent_;
            }

            @Override
            public ByteString getTransparentBytes() {
                Object transparent_ = this.transparent_;
                if ((transparent_ instanceof String)) {
                    ByteString transparent = ByteString.copyFromUtf8((String) transparent_);
                    this.transparent_ = transparent;
                    return transparent;
                }

                return (ByteString) transparent_;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawer_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(VideoDrawer.class, VideoDrawer.Builder.class);
            }

            /**
             * Removing shifts later elements down by one; with the plain list, onChanged is called
             * here because no nested builder does it for us.
             */
            public VideoDrawer.Builder removeContents(int index) {
                // Reads the field once into a local so the null check and the use see the same
                // builder.
                RepeatedFieldBuilder<VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> contentsBuilder = this.contentsBuilder_;
                if (contentsBuilder == null) {
                    ensureContentsIsMutable();
                    contents_.remove(index);
                    onChanged();
                } else {
                    contentsBuilder.remove(index);
                }

                return this;
            }

            /**
             * Same ownership rule as removeContents; an out-of-range index throws and leaves the
             * list unchanged.
             */
            public VideoDrawer.Builder removeSortTypeList(int index) {
                RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder = this.sortTypeListBuilder_;
                if (sortTypeListBuilder == null) {
                    ensureSortTypeListIsMutable();
                    sortTypeList_.remove(index);
                    onChanged();
                } else {
                    sortTypeListBuilder.remove(index);
                }

                return this;
            }

            /**
             * Every setter follows one pattern: mark the presence bit, store the value, then
             * onChanged so a parent builder learns of the change.
             */
            public VideoDrawer.Builder setAiSource(int value) {
                bitField0_ |= 8;
                aiSource_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setCacheTime(long value) {
                // 33554432 is bit 25 of bitField0_; the same constant must be used wherever
                // cacheTime presence is tested or cleared.
                bitField0_ |= 33554432;
                cacheTime_ = value;
                onChanged();
                return this;
            }

            /**
             * Null is rejected before the presence bit is set, so a failed call leaves the builder
             * unchanged.
             */
            public VideoDrawer.Builder setCode(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 2;
                code_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given without checking UTF-8; the String getter decodes them
             * later, and bits 2 match setCode since both forms fill one field.
             */
            public VideoDrawer.Builder setCodeBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 2;
                code_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setContentTemplateAutoMatch(int value) {
                // 1048576 is bit 20; contentTemplateAutoMatch and contentTemplateCode (524288, bit
                // 19) use neighbouring bits, so their masks must not be swapped.
                bitField0_ |= 1048576;
                contentTemplateAutoMatch_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setContentTemplateCode(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 524288;
                contentTemplateCode_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setContentTemplateCodeBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 524288;
                contentTemplateCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Replaces an existing slot only; to grow the list an add method is needed, and an
             * index equal to the count throws.
             */
            public VideoDrawer.Builder setContents(int index, VideoDrawerItem value) {
                RepeatedFieldBuilder<VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> contentsBuilder = this.contentsBuilder_;
                // The null check applies only on the plain-list path; with a nested builder the
                // builder's own setMessage handles the value.
                if (contentsBuilder == null) {
                    Objects.requireNonNull(value);

                    ensureContentsIsMutable();
                    contents_.set(index, value);
                    onChanged();
                } else {
                    contentsBuilder.setMessage(index, value);
                }

                return this;
            }

            public VideoDrawer.Builder setDataType(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 16;
                dataType_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setDataTypeBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 16;
                dataType_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setDeepLink(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 2097152;
                deepLink_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setDeepLinkBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 2097152;
                deepLink_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setFavoriteStatus(int value) {
                // bitField1_ bit 0; presence here is kept separately from bitField0_, so clear and
                // build logic must read both words.
                bitField1_ |= 1;
                favoriteStatus_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setHasMore(boolean value) {
                // -2147483648 is 0x80000000, the sign bit, so hasMore takes the last of the 32
                // presence bits in bitField0_; any further flag has to spill into bitField1_,
                // which is why favoriteStatus and relatedDrawerCode set bits there.
                bitField0_ |= -2147483648;
                hasMore_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setHitStrategyId(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 16777216;
                hitStrategyId_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setHitStrategyIdBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 16777216;
                hitStrategyId_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setImageSwitch(int value) {
                bitField0_ |= 536870912;
                imageSwitch_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setImmerseSwitch(int value) {
                bitField0_ |= 134217728;
                immerseSwitch_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setIsShowOperationPosition(boolean value) {
                // 256 is bit 8 of bitField0_.
                bitField0_ |= 256;
                isShowOperationPosition_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setLayoutImageLinkType(int value) {
                // 32768 is bit 15; layoutImageLinkType and layoutImageLinkValue (65536, bit 16)
                // are separate fields with their own bits.
                bitField0_ |= 32768;
                layoutImageLinkType_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setLayoutImageLinkValue(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 65536;
                layoutImageLinkValue_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setLayoutImageLinkValueBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 65536;
                layoutImageLinkValue_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setLayoutImgUrl(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 16384;
                layoutImgUrl_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setLayoutImgUrlBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 16384;
                layoutImgUrl_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setLayoutSubTitle(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 262144;
                layoutSubTitle_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setLayoutSubTitleBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 262144;
                layoutSubTitle_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setLayoutTitle(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 131072;
                layoutTitle_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setLayoutTitleBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 131072;
                layoutTitle_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setMemberChannelId(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 8388608;
                memberChannelId_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setMemberChannelIdBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 8388608;
                memberChannelId_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setMemberType(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 4194304;
                memberType_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setMemberTypeBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 4194304;
                memberType_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setNextPageIndex(int value) {
                // 64 is bit 6 of bitField0_; setting it marks nextPageIndex as present even when
                // the value is 0.
                bitField0_ |= 64;
                nextPageIndex_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setOperationPositionDpLink(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 8192;
                operationPositionDpLink_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setOperationPositionDpLinkBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 8192;
                operationPositionDpLink_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setOperationPositionLinkType(int value) {
                // 4096 is bit 12, while the link value uses 2048 (bit 11) and the deep link 8192
                // (bit 13); each field keeps its own mask.
                bitField0_ |= 4096;
                operationPositionLinkType_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setOperationPositionLinkValue(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 2048;
                operationPositionLinkValue_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setOperationPositionLinkValueBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 2048;
                operationPositionLinkValue_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setOperationPositionName(String value) {
                Objects.requireNonNull(value);

                bitField0_ |= 1024;
                operationPositionName_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setOperationPositionNameBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 1024;
                operationPositionName_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setOperationPositionType(int value) {
                // 512 is bit 9 of bitField0_.
                bitField0_ |= 512;
                operationPositionType_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setProgramTypes(String value) {
                Objects.requireNonNull(value);

                // 268435456 is bit 28 of bitField0_, shared by both the String and ByteString
                // setters.
                bitField0_ |= 268435456;
                programTypes_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setProgramTypesBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField0_ |= 268435456;
                programTypes_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setRelatedDrawerCode(String value) {
                Objects.requireNonNull(value);

                // bitField1_ bit 2; bit 1 of that word is not set by any setter here.
                bitField1_ |= 4;
                relatedDrawerCode_ = value;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setRelatedDrawerCodeBytes(ByteString value) {
                Objects.requireNonNull(value);

                bitField1_ |= 4;
                relatedDrawerCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Presence for relatedDrawerType lives in bitField1_ bit 0x2 because bitField0_ is
             * already full. A null argument throws before any state changes.
             */
            public VideoDrawer.Builder setRelatedDrawerType(String relatedDrawerType_) {
                Objects.requireNonNull(relatedDrawerType_);
                bitField1_ |= 2;
                this.relatedDrawerType_ = relatedDrawerType_;
                onChanged();
                return this;
            }

            /**
             * Stores the raw bytes unchanged and shares presence bit 0x2 of bitField1_ with the
             * String setter, so whichever setter runs last wins.
             */
            public VideoDrawer.Builder setRelatedDrawerTypeBytes(ByteString relatedDrawerType_) {
                Objects.requireNonNull(relatedDrawerType_);
                bitField1_ |= 2;
                this.relatedDrawerType_ = relatedDrawerType_;
                onChanged();
                return this;
            }

            /**
             * Bit 0x4000000 is the showLine presence bit in the builder. buildPartial maps it to
             * 0x2000000 in the message.
             */
            public VideoDrawer.Builder setShowLine(int showLine_) {
                bitField0_ |= 0x4000000;
                this.showLine_ = showLine_;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setShowTitle(boolean showTitle_) {
                bitField0_ |= 0x80;
                this.showTitle_ = showTitle_;
                onChanged();
                return this;
            }

            /**
             * Replaces an existing element, so index must already be within the list. The null
             * check applies only on the plain-list path; the nested builder handles its own
             * arguments.
             */
            public VideoDrawer.Builder setSortTypeList(int index, SortType type) {
                RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder_ = this.sortTypeListBuilder_;
                if (sortTypeListBuilder_ == null) {
                    Objects.requireNonNull(type);
                    ensureSortTypeListIsMutable();
                    sortTypeList_.set(index, type);
                    onChanged();
                } else {
                    sortTypeListBuilder_.setMessage(index, type);
                }
                return this;
            }

            public VideoDrawer.Builder setTitle(String title_) {
                Objects.requireNonNull(title_);
                bitField0_ |= 4;
                this.title_ = title_;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setTitleBytes(ByteString title_) {
                Objects.requireNonNull(title_);
                bitField0_ |= 4;
                this.title_ = title_;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setTransparent(String transparent_) {
                Objects.requireNonNull(transparent_);
                bitField0_ |= 0x20;
                this.transparent_ = transparent_;
                onChanged();
                return this;
            }

            public VideoDrawer.Builder setTransparentBytes(ByteString transparent_) {
                Objects.requireNonNull(transparent_);
                bitField0_ |= 0x20;
                this.transparent_ = transparent_;
                onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Adds a check on top of buildPartial. An uninitialized result throws here instead of
             * being returned.
             */
            @Override
            public VideoDrawer build() {
                VideoDrawer drawer = buildPartial();
                if (!drawer.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(drawer);
                }
                return drawer;
            }

            /**
             * Copies every field into a new message and maps presence bits: builder bit n+1
             * becomes message bit n. For example, builder 0x4 (title) becomes message 0x2. The
             * check for each field comes right before that field's assignment, so the order of the
             * blocks pairs each bit with its field.
             */
            @Override
            public VideoDrawer buildPartial() {
                VideoDrawer drawer = new VideoDrawer(this);
                int bitField0_ = this.bitField0_;
                int bitField1_ = this.bitField1_;
                RepeatedFieldBuilder<VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> contentsBuilder_ = this.contentsBuilder_;
                // Message bitField1_ bit 0x1 is the relatedDrawerCode presence bit, fed from
                // builder bitField1_ bit 0x4.
                int relatedDrawerCodeBit = 1;
                if (contentsBuilder_ == null) {
                    // Wraps the list read-only and clears the mutability bit. The built message
                    // and this builder then share one frozen list, and the builder's next write
                    // makes a fresh copy instead of changing the message.
                    if ((bitField0_ & 1) == 1) {
                        contents_ = Collections.unmodifiableList(contents_);
                        this.bitField0_ &= ~1;
                    }
                    drawer.contents_ = contents_;
                } else {
                    drawer.contents_ = contentsBuilder_.build();
                }
                // The builder's presence bits are shifted down by one in the message, since the
                // repeated contents field has no presence bit there.
                int builtBits;
                if ((bitField0_ & 2) == 2) {
                    builtBits = 1;
                } else {
                    builtBits = 0;
                }
                drawer.code_ = code_;
                if ((bitField0_ & 4) == 4) {
                    builtBits |= 2;
                }
                drawer.title_ = title_;
                if ((bitField0_ & 8) == 8) {
                    builtBits |= 4;
                }
                drawer.aiSource_ = aiSource_;
                if ((bitField0_ & 0x10) == 16) {
                    builtBits |= 8;
                }
                drawer.dataType_ = dataType_;
                if ((bitField0_ & 0x20) == 32) {
                    builtBits |= 0x10;
                }
                drawer.transparent_ = transparent_;
                if ((bitField0_ & 0x40) == 64) {
                    builtBits |= 0x20;
                }
                drawer.nextPageIndex_ = nextPageIndex_;
                if ((bitField0_ & 0x80) == 128) {
                    builtBits |= 0x40;
                }
                drawer.showTitle_ = showTitle_;
                if ((bitField0_ & 0x100) == 256) {
                    builtBits |= 0x80;
                }
                drawer.isShowOperationPosition_ = isShowOperationPosition_;
                if ((bitField0_ & 0x200) == 512) {
                    builtBits |= 0x100;
                }
                drawer.operationPositionType_ = operationPositionType_;
                if ((bitField0_ & 0x400) == 1024) {
                    builtBits |= 0x200;
                }
                drawer.operationPositionName_ = operationPositionName_;
                if ((bitField0_ & 0x800) == 2048) {
                    builtBits |= 0x400;
                }
                drawer.operationPositionLinkValue_ = operationPositionLinkValue_;
                if ((bitField0_ & 0x1000) == 4096) {
                    builtBits |= 0x800;
                }
                drawer.operationPositionLinkType_ = operationPositionLinkType_;
                if ((bitField0_ & 0x2000) == 8192) {
                    builtBits |= 0x1000;
                }
                drawer.operationPositionDpLink_ = operationPositionDpLink_;
                if ((bitField0_ & 0x4000) == 16384) {
                    builtBits |= 0x2000;
                }
                drawer.layoutImgUrl_ = layoutImgUrl_;
                if ((bitField0_ & 0x8000) == 32768) {
                    builtBits |= 0x4000;
                }
                drawer.layoutImageLinkType_ = layoutImageLinkType_;
                if ((bitField0_ & 0x10000) == 65536) {
                    builtBits |= 0x8000;
                }
                drawer.layoutImageLinkValue_ = layoutImageLinkValue_;
                if ((bitField0_ & 0x20000) == 131072) {
                    builtBits |= 0x10000;
                }
                drawer.layoutTitle_ = layoutTitle_;
                if ((bitField0_ & 0x40000) == 262144) {
                    builtBits |= 0x20000;
                }
                drawer.layoutSubTitle_ = layoutSubTitle_;
                if ((bitField0_ & 0x80000) == 524288) {
                    builtBits |= 0x40000;
                }
                drawer.contentTemplateCode_ = contentTemplateCode_;
                if ((bitField0_ & 0x100000) == 1048576) {
                    builtBits |= 0x80000;
                }
                drawer.contentTemplateAutoMatch_ = contentTemplateAutoMatch_;
                if ((bitField0_ & 0x200000) == 2097152) {
                    builtBits |= 0x100000;
                }
                drawer.deepLink_ = deepLink_;
                if ((0x400000 & bitField0_) == 4194304) {
                    builtBits |= 0x200000;
                }
                drawer.memberType_ = memberType_;
                if ((0x800000 & bitField0_) == 8388608) {
                    builtBits |= 0x400000;
                }
                drawer.memberChannelId_ = memberChannelId_;
                if ((0x1000000 & bitField0_) == 16777216) {
                    builtBits |= 0x800000;
                }
                drawer.hitStrategyId_ = hitStrategyId_;
                if ((0x2000000 & bitField0_) == 33554432) {
                    builtBits |= 0x1000000;
                }
                drawer.cacheTime_ = cacheTime_;
                if ((0x4000000 & bitField0_) == 67108864) {
                    builtBits |= 0x2000000;
                }
                drawer.showLine_ = showLine_;
                if ((0x8000000 & bitField0_) == 134217728) {
                    builtBits |= 0x4000000;
                }
                drawer.immerseSwitch_ = immerseSwitch_;
                if ((0x10000000 & bitField0_) == 268435456) {
                    builtBits |= 0x8000000;
                }
                drawer.programTypes_ = programTypes_;
                if ((0x20000000 & bitField0_) == 536870912) {
                    builtBits |= 0x10000000;
                }
                drawer.imageSwitch_ = imageSwitch_;
                RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder_ = this.sortTypeListBuilder_;
                if (sortTypeListBuilder_ == null) {
                    // Reads this.bitField0_ rather than the local copy, to match the ownership bit
                    // that may have been set after the copy was taken. Freezing the list and
                    // clearing the bit here keeps the built message from seeing later edits.
                    if ((this.bitField0_ & 0x40000000) == 1073741824) {
                        sortTypeList_ = Collections.unmodifiableList(sortTypeList_);
                        this.bitField0_ &= 0xbfffffff;
                    }
                    drawer.sortTypeList_ = sortTypeList_;
                } else {
                    drawer.sortTypeList_ = sortTypeListBuilder_.build();
                }
                // Builder bit 0x80000000 (hasMore) maps to message bit 0x20000000. The equality
                // test uses Integer.MIN_VALUE because that constant is the sign bit as an int.
                if ((bitField0_ & 0x80000000) == Integer.MIN_VALUE) {
                    builtBits |= 0x20000000;
                }
                drawer.hasMore_ = hasMore_;
                // favoriteStatus presence moves from builder bitField1_ bit 0x1 into message
                // bitField0_ bit 0x40000000.
                if ((bitField1_ & 1) == 1) {
                    builtBits |= 0x40000000;
                }
                drawer.favoriteStatus_ = favoriteStatus_;
                // relatedDrawerType presence moves from builder bitField1_ bit 0x2 into the top
                // bit of message bitField0_, which fills all 32 bits of that word.
                int bitsWithRelatedType = (bitField1_ & 2) == 2 ? builtBits | 0x80000000 : builtBits;
                drawer.relatedDrawerType_ = relatedDrawerType_;
                int bitField1Out = (bitField1_ & 4) != 4 ? 0 : relatedDrawerCodeBit;
                drawer.relatedDrawerCode_ = relatedDrawerCode_;
                // Presence words are written last, after every field value has been copied into
                // the message.
                drawer.bitField0_ = bitsWithRelatedType;
                drawer.bitField1_ = bitField1Out;
                // Lets the parent builder drop its dirty state now that a message reflects the
                // current contents.
                onBuilt();
                return drawer;
            }

            @Override
            public VideoDrawer getDefaultInstanceForType() {
                return VideoDrawer.getDefaultInstance();
            }

            /**
             * Inserts a default item at index and returns its nested builder. Edits to that
             * builder show up in this drawer's contents. This call forces the switch to
             * contentsBuilder_.
             */
            public VideoDrawerItem.Builder addContentsBuilder(int index) {
                return (VideoDrawerItem.Builder) getContentsFieldBuilder()
                        .addBuilder(index, VideoDrawerItem.getDefaultInstance());
            }

            /**
             * Same as addContentsBuilder, applied to the sort type list.
             */
            public SortType.Builder addSortTypeListBuilder(int index) {
                return (SortType.Builder) getSortTypeListFieldBuilder().addBuilder(index, SortType.getDefaultInstance());
            }

            /**
             * Resets every field to its default and clears every presence bit, including the two
             * list ownership bits. After this, even the has* checks report unset.
             */
            @Override
            public VideoDrawer.Builder clear() {
                super.clear();
                RepeatedFieldBuilder<VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> contentsBuilder_ = this.contentsBuilder_;
                if (contentsBuilder_ == null) {
                    contents_ = Collections.emptyList();
                    bitField0_ &= ~1;
                } else {
                    contentsBuilder_.clear();
                }
                code_ = "";
                // Bit 0x2 is code's presence bit. The rest are cleared in one mask after all
                // values have been reset.
                int kept = bitField0_ & ~2;
                title_ = "";
                aiSource_ = 0;
                dataType_ = "";
                transparent_ = "";
                nextPageIndex_ = 0;
                showTitle_ = false;
                isShowOperationPosition_ = false;
                operationPositionType_ = 0;
                operationPositionName_ = "";
                operationPositionLinkValue_ = "";
                operationPositionLinkType_ = 0;
                operationPositionDpLink_ = "";
                layoutImgUrl_ = "";
                layoutImageLinkType_ = 0;
                layoutImageLinkValue_ = "";
                layoutTitle_ = "";
                layoutSubTitle_ = "";
                contentTemplateCode_ = "";
                contentTemplateAutoMatch_ = 0;
                deepLink_ = "";
                memberType_ = "";
                memberChannelId_ = "";
                hitStrategyId_ = "";
                cacheTime_ = 0L;
                showLine_ = 0;
                immerseSwitch_ = 0;
                programTypes_ = "";
                imageSwitch_ = 0;
                // Clears presence bits 0x4 through 0x20000000. Bit 0x40000000 is handled with the
                // sort type list and bit 0x80000000 with hasMore below.
                bitField0_ = kept & ~4 & ~8 & ~0x10 & ~0x20 & ~0x40 & ~0x80 & ~0x100 & ~0x200 & ~0x400 & ~0x800 & ~0x1000
                        & ~0x2000 & ~0x4000 & ~0x8000 & ~0x10000 & ~0x20000 & ~0x40000 & ~0x80000 & ~0x100000
                        & ~0x200000 & ~0x400000 & ~0x800000 & 0xfeffffff & 0xfdffffff & 0xfbffffff & 0xf7ffffff
                        & 0xefffffff & 0xdfffffff;
                RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder_ = this.sortTypeListBuilder_;
                if (sortTypeListBuilder_ == null) {
                    sortTypeList_ = Collections.emptyList();
                    // The list is back to the shared empty list, so the ownership bit must be
                    // cleared. Otherwise the next write would change the shared empty list in
                    // place.
                    bitField0_ &= 0xbfffffff;
                } else {
                    sortTypeListBuilder_.clear();
                }
                hasMore_ = false;
                // Clears the sign bit, which is hasMore's presence bit.
                bitField0_ &= 0x7fffffff;
                favoriteStatus_ = 0;
                int keptBitField1 = bitField1_ & ~1;
                relatedDrawerType_ = "";
                relatedDrawerCode_ = "";
                // Clears all three bitField1_ flags (favoriteStatus, relatedDrawerType,
                // relatedDrawerCode) once their values are reset.
                bitField1_ = keptBitField1 & ~2 & ~4;
                return this;
            }

            /**
             * Inserts at index, which may range from 0 to the current size. On the plain-list path
             * a null item throws before the list is copied.
             */
            public VideoDrawer.Builder addContents(int index, VideoDrawerItem item) {
                RepeatedFieldBuilder<VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> contentsBuilder_ = this.contentsBuilder_;
                if (contentsBuilder_ == null) {
                    Objects.requireNonNull(item);
                    ensureContentsIsMutable();
                    contents_.add(index, item);
                    onChanged();
                } else {
                    contentsBuilder_.addMessage(index, item);
                }
                return this;
            }

            public VideoDrawer.Builder addSortTypeList(int index, SortType type) {
                RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder_ = this.sortTypeListBuilder_;
                if (sortTypeListBuilder_ == null) {
                    Objects.requireNonNull(type);
                    ensureSortTypeListIsMutable();
                    sortTypeList_.add(index, type);
                    onChanged();
                } else {
                    sortTypeListBuilder_.addMessage(index, type);
                }
                return this;
            }

            /**
             * Builds a partial message and merges it into a fresh builder. Because buildPartial
             * freezes the lists, this builder copies them again on its next write instead of
             * sharing edits with the clone.
             */
            @Override
            public VideoDrawer.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Takes the typed merge when the message is a VideoDrawer. Any other message type
             * falls back to the parent's generic merge.
             */
            @Override
            public VideoDrawer.Builder mergeFrom(Message message) {
                if (message instanceof VideoDrawer) {
                    return mergeFrom((VideoDrawer) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Builds the given builder immediately, so later edits to that builder do not affect
             * this list.
             */
            public VideoDrawer.Builder setContents(int index, VideoDrawerItem.Builder builder) {
                RepeatedFieldBuilder<VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> contentsBuilder_ = this.contentsBuilder_;
                if (contentsBuilder_ == null) {
                    ensureContentsIsMutable();
                    contents_.set(index, builder.build());
                    onChanged();
                } else {
                    contentsBuilder_.setMessage(index, builder.build());
                }
                return this;
            }

            /**
             * Like the SortType overload, but the element is a snapshot built from the builder at
             * call time.
             */
            public VideoDrawer.Builder setSortTypeList(int index, SortType.Builder builder) {
                RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder_ = this.sortTypeListBuilder_;
                if (sortTypeListBuilder_ == null) {
                    ensureSortTypeListIsMutable();
                    sortTypeList_.set(index, builder.build());
                    onChanged();
                } else {
                    sortTypeListBuilder_.setMessage(index, builder.build());
                }
                return this;
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                // Creates the nested field builders early when the runtime flag asks for it, so
                // that changes reach the parent builder.
                maybeForceBuilderInitialization();
            }

            @Override
            public PbVideoPageList.VideoDrawer.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
                // Parses into a separate message and then merges it, so repeated fields are
                // appended and set scalars are overwritten, not cleared first.
                PbVideoPageList.VideoDrawer drawer = null;
                try {
                    drawer = PbVideoPageList.VideoDrawer.PARSER.parsePartialFrom(stream, lite);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message is still kept, so the finally block
                    // can merge whatever fields arrived before the failure; the exception is then
                    // rethrown to the caller.
                    drawer = (PbVideoPageList.VideoDrawer) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // drawer stays null if parsing fails before any message object exists;
                    // skipping the merge then leaves this builder unchanged.
                    if (drawer != null) {
                        mergeFrom(drawer);
                    }
                }
                return this;
            }


            /**
             * Asking for builder views creates the field builder, after which all list edits go
             * through it.
             */
            public List<PbVideoPageList.VideoDrawerItem.Builder> getContentsBuilderList() {
                return getContentsFieldBuilder().getBuilderList();
            }

            public PbVideoPageList.VideoDrawerItem.Builder getContentsBuilder(int index) {
                // The index must point to an existing element; the returned builder edits that
                // element in place.
                return (PbVideoPageList.VideoDrawerItem.Builder) getContentsFieldBuilder().getBuilder(index);
            }

            public List<PbVideoPageList.SortType.Builder> getSortTypeListBuilderList() {
                return getSortTypeListFieldBuilder().getBuilderList();
            }

            public PbVideoPageList.SortType.Builder getSortTypeListBuilder(int index) {
                return (PbVideoPageList.SortType.Builder) getSortTypeListFieldBuilder().getBuilder(index);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor;
            }

            @Override
            public boolean hasCode() {
                // Presence bits in bitField0_ start at 0x2 because 0x1 is the contents_ ownership
                // bit; for example, code uses 0x2 and title uses 0x4.
                return (this.bitField0_ & 0x2) == 2;
            }

            @Override
            public boolean hasTitle() {
                return (this.bitField0_ & 0x4) == 4;
            }

            @Override
            public int getAiSource() {
                return this.aiSource_;
            }

            @Override
            public boolean hasAiSource() {
                return (this.bitField0_ & 0x8) == 8;
            }

            @Override
            public int getImmerseSwitch() {
                return this.immerseSwitch_;
            }

            @Override
            public boolean hasImmerseSwitch() {
                // Bit 0x8000000 (134217728) is immerseSwitch. Each has-method compares the masked
                // value with its own bit, so a mask and its constant must always be changed
                // together.
                return (this.bitField0_ & 0x8000000) == 134217728;
            }

            @Override
            public int getShowLine() {
                return this.showLine_;
            }

            @Override
            public boolean hasShowLine() {
                return (this.bitField0_ & 0x4000000) == 67108864;
            }

            @Override
            public int getImageSwitch() {
                return this.imageSwitch_;
            }

            @Override
            public boolean hasImageSwitch() {
                return (this.bitField0_ & 0x20000000) == 536870912;
            }

            @Override
            public long getCacheTime() {
                return this.cacheTime_;
            }

            @Override
            public boolean hasCacheTime() {
                return (this.bitField0_ & 0x2000000) == 33554432;
            }

            @Override
            public boolean hasHitStrategyId() {
                return (this.bitField0_ & 0x1000000) == 16777216;
            }

            @Override
            public int getContentTemplateAutoMatch() {
                return this.contentTemplateAutoMatch_;
            }

            @Override
            public boolean hasDeepLink() {
                return (this.bitField0_ & 0x200000) == 2097152;
            }

            @Override
            public boolean hasContentTemplateAutoMatch() {
                return (this.bitField0_ & 0x100000) == 1048576;
            }

            @Override
            public boolean hasMemberType() {
                return (this.bitField0_ & 0x400000) == 4194304;
            }

            @Override
            public boolean hasMemberChannelId() {
                return (this.bitField0_ & 0x800000) == 8388608;
            }

            @Override
            public boolean hasContentTemplateCode() {
                return (this.bitField0_ & 0x80000) == 524288;
            }

            @Override
            public boolean hasLayoutSubTitle() {
                return (this.bitField0_ & 0x40000) == 262144;
            }

            @Override
            public boolean hasLayoutTitle() {
                return (this.bitField0_ & 0x20000) == 131072;
            }

            @Override
            public boolean hasLayoutImageLinkValue() {
                return (this.bitField0_ & 0x10000) == 65536;
            }

            @Override
            public int getLayoutImageLinkType() {
                return this.layoutImageLinkType_;
            }

            @Override
            public boolean hasLayoutImageLinkType() {
                return (this.bitField0_ & 0x8000) == 32768;
            }

            @Override
            public boolean hasLayoutImgUrl() {
                return (this.bitField0_ & 0x4000) == 16384;
            }

            @Override
            public boolean hasOperationPositionDpLink() {
                return (this.bitField0_ & 0x2000) == 8192;
            }

            @Override
            public boolean hasOperationPositionLinkType() {
                return (this.bitField0_ & 0x1000) == 4096;
            }

            @Override
            public int getOperationPositionType() {
                return this.operationPositionType_;
            }

            @Override
            public boolean hasOperationPositionType() {
                return (this.bitField0_ & 0x200) == 512;
            }

            @Override
            public int getOperationPositionLinkType() {
                return this.operationPositionLinkType_;
            }

            @Override
            public boolean hasOperationPositionLinkValue() {
                return (this.bitField0_ & 0x800) == 2048;
            }

            @Override
            public boolean hasOperationPositionName() {
                return (this.bitField0_ & 0x400) == 1024;
            }

            @Override
            public boolean getIsShowOperationPosition() {
                return this.isShowOperationPosition_;
            }

            @Override
            public boolean hasIsShowOperationPosition() {
                return (this.bitField0_ & 0x100) == 256;
            }

            @Override
            public boolean getShowTitle() {
                return this.showTitle_;
            }

            @Override
            public boolean hasShowTitle() {
                return (this.bitField0_ & 0x80) == 128;
            }

            @Override
            public int getNextPageIndex() {
                return this.nextPageIndex_;
            }

            @Override
            public boolean hasNextPageIndex() {
                return (this.bitField0_ & 0x40) == 64;
            }

            @Override
            public boolean hasTransparent() {
                return (this.bitField0_ & 0x20) == 32;
            }

            @Override
            public boolean hasDataType() {
                return (this.bitField0_ & 0x10) == 16;
            }

            @Override
            public boolean getHasMore() {
                return this.hasMore_;
            }

            @Override
            public boolean hasHasMore() {
                // The has-bit for hasMore is the sign bit of bitField0_, so the masked value is
                // compared with Integer.MIN_VALUE; testing it with "> 0" would always be false.
                return (this.bitField0_ & 0x80000000) == Integer.MIN_VALUE;
            }

            @Override
            public int getFavoriteStatus() {
                return this.favoriteStatus_;
            }

            @Override
            public boolean hasFavoriteStatus() {
                // Once bitField0_ has used all 32 bits, the remaining presence flags go into
                // bitField1_: favoriteStatus 0x1, relatedDrawerType 0x2, relatedDrawerCode 0x4.
                return (this.bitField1_ & 0x1) == 1;
            }

            @Override
            public boolean hasProgramTypes() {
                return (this.bitField0_ & 0x10000000) == 268435456;
            }

            @Override
            public boolean hasRelatedDrawerCode() {
                return (this.bitField1_ & 0x4) == 4;
            }

            @Override
            public boolean hasRelatedDrawerType() {
                return (this.bitField1_ & 0x2) == 2;
            }

            private static PbVideoPageList.VideoDrawer.Builder create() {
                return new PbVideoPageList.VideoDrawer.Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor;
            }

            /**
             * Only fields the source has set are copied; a field set to its default value still
             * counts as set and overwrites the current one. Repeated fields are appended, never
             * replaced.
             */
            public PbVideoPageList.VideoDrawer.Builder mergeFrom(PbVideoPageList.VideoDrawer drawer) {
                // Merging the shared default instance would change nothing, so it returns early
                // and skips the per-field checks.
                if (drawer == PbVideoPageList.VideoDrawer.getDefaultInstance()) {
                    return this;
                }
                if (this.contentsBuilder_ == null) {
                    // An empty source list is skipped so that merging does not call onChanged or
                    // make a copy for no reason.
                    if (!drawer.contents_.isEmpty()) {
                        // When this list is empty it takes the source list by reference rather
                        // than copying its elements.
                        if (this.contents_.isEmpty()) {
                            this.contents_ = drawer.contents_;
                            // Bit 0x1 marks contents_ as a private mutable copy; clearing it
                            // records that the list is now shared with the merged message, so the
                            // next add must copy it first instead of changing the other message's
                            // list.
                            this.bitField0_ &= 0xFFFFFFFE;
                        } else {
                            // A non-empty list may be shared or immutable, so it is made private
                            // before elements are added.
                            ensureContentsIsMutable();
                            this.contents_.addAll(drawer.contents_);
                        }
                        onChanged();
                    }
                } else if (!drawer.contents_.isEmpty()) {
                    if (this.contentsBuilder_.isEmpty()) {
                        // An empty field builder is thrown away so the source list can be adopted
                        // without copying; it is rebuilt just below only when
                        // useContentsFieldBuilder() asks for it.
                        this.contentsBuilder_.dispose();
                        this.contentsBuilder_ = null;
                        this.contents_ = drawer.contents_;
                        // Same rule as the plain-list path: the adopted list belongs to the source
                        // message, so the ownership bit is cleared before any later change.
                        this.bitField0_ &= 0xFFFFFFFE;
                        // Rebuilding here wraps the adopted list in a fresh field builder, so
                        // callers holding the old builder never see it change.
                        this.contentsBuilder_ = (PbVideoPageList.VideoDrawer.useContentsFieldBuilder() ? getContentsFieldBuilder() : null);
                    } else {
                        this.contentsBuilder_.addAllMessages(drawer.contents_);
                    }
                }
                if (drawer.hasCode()) {
                    this.bitField0_ |= 2;
                    // String fields copy the stored Object, which may be a String or a ByteString,
                    // so no UTF-8 conversion takes place during a merge.
                    this.code_ = drawer.code_;
                    onChanged();
                }
                if (drawer.hasTitle()) {
                    this.bitField0_ |= 4;
                    this.title_ = drawer.title_;
                    onChanged();
                }
                if (drawer.hasAiSource()) {
                    // Scalar fields go through their setters, which set the has-bit and notify the
                    // parent in one step.
                    setAiSource(drawer.getAiSource());
                }
                if (drawer.hasDataType()) {
                    this.bitField0_ |= 16;
                    this.dataType_ = drawer.dataType_;
                    onChanged();
                }
                if (drawer.hasTransparent()) {
                    this.bitField0_ |= 32;
                    this.transparent_ = drawer.transparent_;
                    onChanged();
                }
                if (drawer.hasNextPageIndex()) {
                    setNextPageIndex(drawer.getNextPageIndex());
                }
                if (drawer.hasShowTitle()) {
                    setShowTitle(drawer.getShowTitle());
                }
                if (drawer.hasIsShowOperationPosition()) {
                    setIsShowOperationPosition(drawer.getIsShowOperationPosition());
                }
                if (drawer.hasOperationPositionType()) {
                    setOperationPositionType(drawer.getOperationPositionType());
                }
                if (drawer.hasOperationPositionName()) {
                    this.bitField0_ |= 0x400;
                    this.operationPositionName_ = drawer.operationPositionName_;
                    onChanged();
                }
                if (drawer.hasOperationPositionLinkValue()) {
                    this.bitField0_ |= 0x800;
                    this.operationPositionLinkValue_ = drawer.operationPositionLinkValue_;
                    onChanged();
                }
                if (drawer.hasOperationPositionLinkType()) {
                    setOperationPositionLinkType(drawer.getOperationPositionLinkType());
                }
                if (drawer.hasOperationPositionDpLink()) {
                    this.bitField0_ |= 0x2000;
                    this.operationPositionDpLink_ = drawer.operationPositionDpLink_;
                    onChanged();
                }
                if (drawer.hasLayoutImgUrl()) {
                    this.bitField0_ |= 0x4000;
                    this.layoutImgUrl_ = drawer.layoutImgUrl_;
                    onChanged();
                }
                if (drawer.hasLayoutImageLinkType()) {
                    setLayoutImageLinkType(drawer.getLayoutImageLinkType());
                }
                if (drawer.hasLayoutImageLinkValue()) {
                    this.bitField0_ |= 0x10000;
                    this.layoutImageLinkValue_ = drawer.layoutImageLinkValue_;
                    onChanged();
                }
                if (drawer.hasLayoutTitle()) {
                    this.bitField0_ |= 0x20000;
                    this.layoutTitle_ = drawer.layoutTitle_;
                    onChanged();
                }
                if (drawer.hasLayoutSubTitle()) {
                    this.bitField0_ |= 0x40000;
                    this.layoutSubTitle_ = drawer.layoutSubTitle_;
                    onChanged();
                }
                if (drawer.hasContentTemplateCode()) {
                    this.bitField0_ |= 0x80000;
                    this.contentTemplateCode_ = drawer.contentTemplateCode_;
                    onChanged();
                }
                if (drawer.hasContentTemplateAutoMatch()) {
                    setContentTemplateAutoMatch(drawer.getContentTemplateAutoMatch());
                }
                if (drawer.hasDeepLink()) {
                    this.bitField0_ |= 0x200000;
                    this.deepLink_ = drawer.deepLink_;
                    onChanged();
                }
                if (drawer.hasMemberType()) {
                    this.bitField0_ |= 0x400000;
                    this.memberType_ = drawer.memberType_;
                    onChanged();
                }
                if (drawer.hasMemberChannelId()) {
                    this.bitField0_ |= 0x800000;
                    this.memberChannelId_ = drawer.memberChannelId_;
                    onChanged();
                }
                if (drawer.hasHitStrategyId()) {
                    this.bitField0_ |= 0x1000000;
                    this.hitStrategyId_ = drawer.hitStrategyId_;
                    onChanged();
                }
                if (drawer.hasCacheTime()) {
                    setCacheTime(drawer.getCacheTime());
                }
                if (drawer.hasShowLine()) {
                    setShowLine(drawer.getShowLine());
                }
                if (drawer.hasImmerseSwitch()) {
                    setImmerseSwitch(drawer.getImmerseSwitch());
                }
                if (drawer.hasProgramTypes()) {
                    this.bitField0_ |= 0x10000000;
                    this.programTypes_ = drawer.programTypes_;
                    onChanged();
                }
                if (drawer.hasImageSwitch()) {
                    setImageSwitch(drawer.getImageSwitch());
                }
                if (this.sortTypeListBuilder_ == null) {
                    if (!drawer.sortTypeList_.isEmpty()) {
                        if (this.sortTypeList_.isEmpty()) {
                            this.sortTypeList_ = drawer.sortTypeList_;
                            // Bit 0x40000000 (mask 0xBFFFFFFF) is the ownership bit for
                            // sortTypeList_, working the same way as bit 0x1 for contents_; the
                            // two list bits must stay distinct from every has-bit.
                            this.bitField0_ &= 0xBFFFFFFF;
                        } else {
                            ensureSortTypeListIsMutable();
                            this.sortTypeList_.addAll(drawer.sortTypeList_);
                        }
                        onChanged();
                    }
                } else if (!drawer.sortTypeList_.isEmpty()) {
                    if (this.sortTypeListBuilder_.isEmpty()) {
                        this.sortTypeListBuilder_.dispose();
                        this.sortTypeListBuilder_ = null;
                        this.sortTypeList_ = drawer.sortTypeList_;
                        // Clears the sortTypeList_ ownership bit after adopting the source list,
                        // as on the plain-list path.
                        this.bitField0_ &= 0xBFFFFFFF;
                        this.sortTypeListBuilder_ = (PbVideoPageList.VideoDrawer.useSortTypeListFieldBuilder() ? getSortTypeListFieldBuilder() : null);
                    } else {
                        this.sortTypeListBuilder_.addAllMessages(drawer.sortTypeList_);
                    }
                }
                if (drawer.hasHasMore()) {
                    setHasMore(drawer.getHasMore());
                }
                if (drawer.hasFavoriteStatus()) {
                    setFavoriteStatus(drawer.getFavoriteStatus());
                }
                if (drawer.hasRelatedDrawerType()) {
                    this.bitField1_ |= 0x2;
                    this.relatedDrawerType_ = drawer.relatedDrawerType_;
                    onChanged();
                }
                if (drawer.hasRelatedDrawerCode()) {
                    this.bitField1_ |= 0x4;
                    this.relatedDrawerCode_ = drawer.relatedDrawerCode_;
                    onChanged();
                }
                // Unknown fields are merged last, so tags this version cannot read survive a merge
                // and are written back out on serialization.
                mergeUnknownFields(drawer.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Nothing is marked as required in this message, so a builder is complete in any
                // state and build() never fails the initialization check.
                return true;
            }

            /**
             * The nested builder is built now, so later edits to that builder do not show up in
             * this list.
             */
            public PbVideoPageList.VideoDrawer.Builder addContents(PbVideoPageList.VideoDrawerItem.Builder builder) {
                if (this.contentsBuilder_ == null) {
                    ensureContentsIsMutable();
                    // Without a field builder, elements go into the plain list after making sure
                    // this builder owns it.
                    this.contents_.add(builder.build());
                    onChanged();
                } else {
                    // Once a field builder exists it owns the list, and writing to contents_
                    // directly would be ignored or overwritten.
                    this.contentsBuilder_.addMessage(builder.build());
                }
                return this;
            }

            public PbVideoPageList.VideoDrawer.Builder addSortTypeList(PbVideoPageList.SortType.Builder builder) {
                if (this.sortTypeListBuilder_ == null) {
                    ensureSortTypeListIsMutable();
                    // Same ownership rule as addContents: sortTypeList_ is copied before its first
                    // change.
                    this.sortTypeList_.add(builder.build());
                    onChanged();
                } else {
                    this.sortTypeListBuilder_.addMessage(builder.build());
                }
                return this;
            }

            public PbVideoPageList.VideoDrawer.Builder addContents(int index, PbVideoPageList.VideoDrawerItem.Builder builder) {
                if (this.contentsBuilder_ == null) {
                    ensureContentsIsMutable();
                    // The index must lie between 0 and the current size; otherwise the list throws
                    // IndexOutOfBoundsException.
                    this.contents_.add(index, builder.build());
                    onChanged();
                } else {
                    this.contentsBuilder_.addMessage(index, builder.build());
                }
                return this;
            }

            public PbVideoPageList.VideoDrawer.Builder addSortTypeList(int index, PbVideoPageList.SortType.Builder builder) {
                if (this.sortTypeListBuilder_ == null) {
                    ensureSortTypeListIsMutable();
                    // The same index range applies here: 0 to the current size, inclusive.
                    this.sortTypeList_.add(index, builder.build());
                    onChanged();
                } else {
                    this.sortTypeListBuilder_.addMessage(index, builder.build());
                }
                return this;
            }
		}
    }
	/**
	 * Read view of a sort option: a name with its byte form, plus an int type. Each has a
	 * has-method so an unset field can be told apart from a default value.
	 */
	public interface SortTypeOrBuilder extends
			com.google.protobuf.MessageOrBuilder {

        boolean hasSortName();
		java.lang.String getSortName();
		com.google.protobuf.ByteString getSortNameBytes();

        boolean hasSortType();

        int getSortType();
	}

    public interface VideoPageListV3OrBuilder
            extends MessageOrBuilder {

        String getCode();

        ByteString getCodeBytes();

        VideoDrawer getElements(int index);

        int getElementsCount();

        List<VideoDrawer> getElementsList();

        VideoDrawerOrBuilder getElementsOrBuilder(int index);

        List<? extends VideoDrawerOrBuilder> getElementsOrBuilderList();

        boolean getHasMore();

        int getLinkType();

        String getLinkValue();

        ByteString getLinkValueBytes();

        int getOffset();

        String getTitle();

        ByteString getTitleBytes();

        String getTransparent();

        ByteString getTransparentBytes();

        boolean hasCode();

        boolean hasHasMore();

        boolean hasLinkType();

        boolean hasLinkValue();

        boolean hasOffset();

        boolean hasTitle();

        boolean hasTransparent();
    }

    public interface VideoDrawerOrBuilder
            extends MessageOrBuilder {

        int getAiSource();

        long getCacheTime();

        String getCode();

        ByteString getCodeBytes();

        int getContentTemplateAutoMatch();

        String getContentTemplateCode();

        ByteString getContentTemplateCodeBytes();

        VideoDrawerItem getContents(int index);

        int getContentsCount();

        List<VideoDrawerItem> getContentsList();

        VideoDrawerItemOrBuilder getContentsOrBuilder(int index);

        List<? extends VideoDrawerItemOrBuilder> getContentsOrBuilderList();

        String getDataType();

        ByteString getDataTypeBytes();

        String getDeepLink();

        ByteString getDeepLinkBytes();

        int getFavoriteStatus();

        boolean getHasMore();

        String getHitStrategyId();

        ByteString getHitStrategyIdBytes();

        int getImageSwitch();

        int getImmerseSwitch();

        boolean getIsShowOperationPosition();

        int getLayoutImageLinkType();

        String getLayoutImageLinkValue();

        ByteString getLayoutImageLinkValueBytes();

        String getLayoutImgUrl();

        ByteString getLayoutImgUrlBytes();

        String getLayoutSubTitle();

        ByteString getLayoutSubTitleBytes();

        String getLayoutTitle();

        ByteString getLayoutTitleBytes();

        String getMemberChannelId();

        ByteString getMemberChannelIdBytes();

        String getMemberType();

        ByteString getMemberTypeBytes();

        int getNextPageIndex();

        String getOperationPositionDpLink();

        ByteString getOperationPositionDpLinkBytes();

        int getOperationPositionLinkType();

        String getOperationPositionLinkValue();

        ByteString getOperationPositionLinkValueBytes();

        String getOperationPositionName();

        ByteString getOperationPositionNameBytes();

        int getOperationPositionType();

        String getProgramTypes();

        ByteString getProgramTypesBytes();

        String getRelatedDrawerCode();

        ByteString getRelatedDrawerCodeBytes();

        String getRelatedDrawerType();

        ByteString getRelatedDrawerTypeBytes();

        int getShowLine();

        boolean getShowTitle();

        SortType getSortTypeList(int index);

        int getSortTypeListCount();

        List<SortType> getSortTypeListList();

        SortTypeOrBuilder getSortTypeListOrBuilder(int index);

        List<? extends SortTypeOrBuilder> getSortTypeListOrBuilderList();

        String getTitle();

        ByteString getTitleBytes();

        String getTransparent();

        ByteString getTransparentBytes();

        boolean hasAiSource();

        boolean hasCacheTime();

        boolean hasCode();

        boolean hasContentTemplateAutoMatch();

        boolean hasContentTemplateCode();

        boolean hasDataType();

        boolean hasDeepLink();

        boolean hasFavoriteStatus();

        boolean hasHasMore();

        boolean hasHitStrategyId();

        boolean hasImageSwitch();

        boolean hasImmerseSwitch();

        boolean hasIsShowOperationPosition();

        boolean hasLayoutImageLinkType();

        boolean hasLayoutImageLinkValue();

        boolean hasLayoutImgUrl();

        boolean hasLayoutSubTitle();

        boolean hasLayoutTitle();

        boolean hasMemberChannelId();

        boolean hasMemberType();

        boolean hasNextPageIndex();

        boolean hasOperationPositionDpLink();

        boolean hasOperationPositionLinkType();

        boolean hasOperationPositionLinkValue();

        boolean hasOperationPositionName();

        boolean hasOperationPositionType();

        boolean hasProgramTypes();

        boolean hasRelatedDrawerCode();

        boolean hasRelatedDrawerType();

        boolean hasShowLine();

        boolean hasShowTitle();

        boolean hasTitle();

        boolean hasTransparent();
    }

    public static final class VideoPageListV3 extends GeneratedMessage implements VideoPageListV3OrBuilder {
        /**
         * These are the protobuf field numbers used on the wire. They are not the presence bit
         * values in bitField0_.
         */
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int ELEMENTS_FIELD_NUMBER = 5;
        public static final int HASMORE_FIELD_NUMBER = 8;
        public static final int LINKTYPE_FIELD_NUMBER = 3;
        public static final int LINKVALUE_FIELD_NUMBER = 4;
        public static final int OFFSET_FIELD_NUMBER = 6;
        public static final int TITLE_FIELD_NUMBER = 2;
        public static final int TRANSPARENT_FIELD_NUMBER = 7;
        private static final long serialVersionUID = 0;
        /**
         * Every parseFrom and parseDelimitedFrom overload goes through this parser, which builds
         * the message through the private stream constructor.
         */
        public static Parser<VideoPageListV3> PARSER = new com.google.protobuf.AbstractParser<VideoPageListV3>() {
            @Override
            public VideoPageListV3 parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new VideoPageListV3(codedInputStream, extensionRegistryLite);
            }
        };
        /**
         * PARSER is declared above this line, so it is already assigned when the default instance
         * is built during class initialisation.
         */
        private static final VideoPageListV3 defaultInstance = new VideoPageListV3(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        /**
         * Bits 1, 2, 4, 8, 16, 32 and 64 mark code, title, linkType, linkValue, offset,
         * transparent and hasMore as present in the message. The builder uses a different layout.
         */
        private int bitField0_;
        private boolean hasMore_;
        private Object transparent_;
        private int offset_;
        private List<VideoDrawer> elements_;
        private Object linkValue_;
        private int linkType_;
        private Object title_;
        private Object code_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        /**
         * The builder's unknown fields are taken as they are. Field values and presence bits are
         * not set in this constructor.
         */
        private VideoPageListV3(GeneratedMessage.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = (byte) -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        /**
         * This constructor is used only for the default instance. Its fields are filled by the
         * static block rather than here.
         */
        private VideoPageListV3(boolean noInit) {
            memoizedIsInitialized = (byte) -1;
            memoizedSerializedSize = -1;
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Scalars reset to 0 or false and text fields reset to the empty string. elements_ points
         * at the shared immutable empty list until something is added.
         */
        private void initFields() {
            code_ = "";
            title_ = "";
            linkType_ = 0;
            linkValue_ = "";
            elements_ = Collections.emptyList();
            offset_ = 0;
            transparent_ = "";
            hasMore_ = false;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static VideoPageListV3 getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Reads a length prefix and then that many bytes, so several messages can be read one
         * after another from one stream.
         */
        public static VideoPageListV3 parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static VideoPageListV3 parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static VideoPageListV3 parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static VideoPageListV3 parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static VideoPageListV3 parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static VideoPageListV3 parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static VideoPageListV3 parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static VideoPageListV3 parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        /**
         * Text fields hold either a String or the raw ByteString read from the wire. Decoding
         * happens on first access. The String is cached only when the bytes are valid UTF-8, so
         * malformed input keeps its original bytes for a later serialisation instead of being
         * replaced by the lossy decoding.
         */
        @Override
        public String getCode() {
            Object object = code_;
            if (object instanceof String) {
                return (String) object;
            }
            ByteString byteString = (ByteString) object;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                code_ = stringUtf8;
            }
            return stringUtf8;
        }

        /**
         * Encodes the String once and stores the ByteString, so repeated size and write passes
         * reuse the same bytes. The field may switch between String and ByteString forms over its
         * lifetime, and both getters must accept either.
         */
        @Override
        public ByteString getCodeBytes() {
            Object object = code_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) object);
            code_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor;
        }

        @Override
        public String getLinkValue() {
            Object object = linkValue_;
            if (object instanceof String) {
                return (String) object;
            }
            ByteString byteString = (ByteString) object;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                linkValue_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getLinkValueBytes() {
            Object object = linkValue_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) object);
            linkValue_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public VideoPageListV3 getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * The size is computed once and memoised, with -1 meaning "not yet computed". This is only
         * sound because the message cannot change after construction.
         */
        @Override
        public int getSerializedSize() {
            int cachedSize = memoizedSerializedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int computeBytesSize = 0;
            // Scalar and text fields count only when their presence bit is set, so an explicitly
            // set default such as an empty code still takes space. Bits map to fields as follows:
            // 1 is code, 2 title, 4 linkType, 8 linkValue, 16 offset, 32 transparent and 64
            // hasMore.
            if ((bitField0_ & 1) == 1) {
                computeBytesSize = 0 + CodedOutputStream.computeBytesSize(1, getCodeBytes());
            }
            if ((bitField0_ & 2) == 2) {
                computeBytesSize += CodedOutputStream.computeBytesSize(2, getTitleBytes());
            }
            if ((bitField0_ & 4) == 4) {
                computeBytesSize += CodedOutputStream.computeInt32Size(3, linkType_);
            }
            if ((bitField0_ & 8) == 8) {
                computeBytesSize += CodedOutputStream.computeBytesSize(4, getLinkValueBytes());
            }
            // Repeated elements have no presence bit. An empty list adds nothing, and each
            // VideoDrawer adds its tag, its length prefix and its own size.
            for (int index = 0; index < elements_.size(); index++) {
                computeBytesSize += CodedOutputStream.computeMessageSize(5, elements_.get(index));
            }
            if ((bitField0_ & 16) == 16) {
                computeBytesSize += CodedOutputStream.computeInt32Size(6, offset_);
            }
            if ((bitField0_ & 32) == 32) {
                computeBytesSize += CodedOutputStream.computeBytesSize(7, getTransparentBytes());
            }
            if ((bitField0_ & 64) == 64) {
                computeBytesSize += CodedOutputStream.computeBoolSize(8, hasMore_);
            }
            // Unknown fields kept from parsing are counted, so the size matches what writeTo
            // emits.
            int serializedSize = computeBytesSize + getUnknownFields().getSerializedSize();
            memoizedSerializedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public String getTitle() {
            Object object = title_;
            if (object instanceof String) {
                return (String) object;
            }
            ByteString byteString = (ByteString) object;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                title_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getTitleBytes() {
            Object object = title_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) object);
            title_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public String getTransparent() {
            Object object = transparent_;
            if (object instanceof String) {
                return (String) object;
            }
            ByteString byteString = (ByteString) object;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                transparent_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getTransparentBytes() {
            Object object = transparent_;
            if (!(object instanceof String)) {
                return (ByteString) object;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) object);
            transparent_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoPageListV3.class, Builder.class);
        }

        /**
         * No field is required, so the first call sets the cached flag to 1 and every call returns
         * true.
         */
        @Override
        public final boolean isInitialized() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public Builder newBuilderForType(BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Fields are written in field-number order, which the parser does not require, and
         * elements come between linkValue and offset.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Computing the size first fills the memoised sizes of this message and its nested
            // drawers before writeMessage needs their length prefixes.
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                codedOutputStream.writeBytes(1, getCodeBytes());
            }
            if ((bitField0_ & 2) == 2) {
                codedOutputStream.writeBytes(2, getTitleBytes());
            }
            if ((bitField0_ & 4) == 4) {
                codedOutputStream.writeInt32(3, linkType_);
            }
            if ((bitField0_ & 8) == 8) {
                codedOutputStream.writeBytes(4, getLinkValueBytes());
            }
            for (int index = 0; index < elements_.size(); index++) {
                codedOutputStream.writeMessage(5, elements_.get(index));
            }
            if ((bitField0_ & 16) == 16) {
                codedOutputStream.writeInt32(6, offset_);
            }
            if ((bitField0_ & 32) == 32) {
                codedOutputStream.writeBytes(7, getTransparentBytes());
            }
            if ((bitField0_ & 64) == 64) {
                codedOutputStream.writeBool(8, hasMore_);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        /**
         * Copies every field of the given message into a fresh builder, so edits to the builder
         * never affect that message.
         */
        public static Builder newBuilder(VideoPageListV3 videoPageListV3) {
            return newBuilder().mergeFrom(videoPageListV3);
        }

        public static VideoPageListV3 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static VideoPageListV3 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public VideoDrawer getElements(int index) {
            return elements_.get(index);
        }

        @Override
        public int getElementsCount() {
            return elements_.size();
        }

        /**
         * The returned list is read-only after parsing, because the parse constructor wraps it in
         * unmodifiableList.
         */
        @Override
        public List<VideoDrawer> getElementsList() {
            return elements_;
        }

        @Override
        public VideoDrawerOrBuilder getElementsOrBuilder(int index) {
            return elements_.get(index);
        }

        @Override
        public List<? extends VideoDrawerOrBuilder> getElementsOrBuilderList() {
            return elements_;
        }

        /**
         * Returns false both when hasMore was absent and when it was sent as false. Use hasHasMore
         * to tell the two apart.
         */
        @Override
        public boolean getHasMore() {
            return hasMore_;
        }

        /**
         * A linkType or offset that was absent reads as 0. Check hasLinkType or hasOffset when
         * that difference matters.
         */
        @Override
        public int getLinkType() {
            return linkType_;
        }

        @Override
        public int getOffset() {
            return offset_;
        }

        @Override
        public Parser<VideoPageListV3> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean hasCode() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasHasMore() {
            return (bitField0_ & 64) == 64;
        }

        @Override
        public boolean hasLinkType() {
            return (bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasLinkValue() {
            return (bitField0_ & 8) == 8;
        }

        @Override
        public boolean hasOffset() {
            return (bitField0_ & 16) == 16;
        }

        @Override
        public boolean hasTitle() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasTransparent() {
            return (bitField0_ & 32) == 32;
        }

        /**
         * Java serialisation is handed to the superclass replacement, so the object is written
         * through its protobuf form instead of its fields.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one message from the stream. Each tag is the field number shifted left three
         * bits, ORed with the wire type. For example, 42 is field 5 with wire type 2
         * (length-delimited), so each tag 42 adds one VideoDrawer. 24 is field 3 with wire type 0
         * (varint). A tag of 0 means the input has ended.
         */
        private VideoPageListV3(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            memoizedIsInitialized = (byte) -1;
            memoizedSerializedSize = -1;
            // Defaults must be set before reading, because any field absent from the input keeps
            // the value given here.
            initFields();
            boolean done = false;
            // Tracks which repeated lists this parse has replaced with a private ArrayList. Its
            // bit 16 stands for elements_ and is separate from bit 16 of bitField0_, which marks
            // offset as present.
            int mutableBits = 0;
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            bitField0_ |= 1;
                            code_ = codedInputStream.readBytes();
                        } else if (readTag == 18) {
                            bitField0_ |= 2;
                            title_ = codedInputStream.readBytes();
                        } else if (readTag == 24) {
                            bitField0_ |= 4;
                            linkType_ = codedInputStream.readInt32();
                        } else if (readTag == 34) {
                            bitField0_ |= 8;
                            linkValue_ = codedInputStream.readBytes();
                        } else if (readTag == 42) {
                            // The first element seen swaps the shared empty list for a mutable
                            // one. Later elements append, so repeated tag-42 entries keep their
                            // wire order.
                            if ((mutableBits & 16) != 16) {
                                elements_ = new ArrayList<>();
                                mutableBits |= 16;
                            }
                            elements_.add(codedInputStream.readMessage(VideoDrawer.PARSER, extensionRegistryLite));
                        } else if (readTag == 48) {
                            bitField0_ |= 16;
                            offset_ = codedInputStream.readInt32();
                        } else if (readTag == 58) {
                            bitField0_ |= 32;
                            transparent_ = codedInputStream.readBytes();
                        } else if (readTag == 64) {
                            bitField0_ |= 64;
                            hasMore_ = codedInputStream.readBool();
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly built message is attached so a caller can inspect whatever
                        // was read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Any other I/O failure is rethrown as InvalidProtocolBufferException, so
                        // callers of parsePartialFrom only have to handle that one checked type.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    // On any failure the list and unknown fields are still frozen before
                    // rethrowing. This keeps the unfinished message attached above immutable, like
                    // a fully parsed one.
                    if ((mutableBits & 16) == 16) {
                        elements_ = Collections.unmodifiableList(elements_);
                    }
                    unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            // Once parsing ends, the elements list is read-only whether it holds parsed items or
            // is still the shared empty list.
            if ((mutableBits & 16) == 16) {
                elements_ = Collections.unmodifiableList(elements_);
            }
            unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * The builder keeps elements either in the plain list elements_ or in elementsBuilder_,
         * never in both at once. Every element operation checks which one is active.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements VideoPageListV3OrBuilder {
            /**
             * In the builder, bit 16 of bitField0_ means elements_ is a private mutable copy. It
             * does not mark offset as present, as it does in the message.
             */
            private int bitField0_;
            /**
             * Once this field builder exists, it owns the elements and elements_ is no longer
             * read. Every elements method checks it first.
             */
            private RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> elementsBuilder_;
            private boolean hasMore_;
            private int linkType_;
            private int offset_;
            /**
             * The string fields hold either a String or a ByteString, and each getter swaps in
             * whichever form was last asked for.
             */
            private Object code_ = "";
            private Object title_ = "";
            private Object linkValue_ = "";
            /**
             * The list starts as the shared immutable empty list. It must be copied before any
             * add, set or remove.
             */
            private List<VideoDrawer> elements_ = Collections.emptyList();
            private Object transparent_ = "";

            /**
             * Copy-on-write: the list may still be the shared empty list or one taken from a
             * message, so it is copied once before the first change. For example, a two-item list
             * taken from a parsed message becomes a new ArrayList of two, and later adds do not
             * touch the message.
             */
            private void ensureElementsIsMutable() {
                if ((bitField0_ & 16) != 16) {
                    elements_ = new ArrayList<>(elements_);
                    bitField0_ |= 16;
                }
            }

            /**
             * On first use, the current list and its mutability flag move into the field builder,
             * and elements_ is set to null. From then on, the list branch of the add methods must
             * not run.
             */
            private RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> getElementsFieldBuilder() {
                if (elementsBuilder_ == null) {
                    elementsBuilder_ = new RepeatedFieldBuilder<>(elements_, (bitField0_ & 16) == 16, getParentForChildren(), isClean());
                    elements_ = null;
                }
                return elementsBuilder_;
            }

            /**
             * When the library forces field builders everywhere, the repeated builder is created
             * at once, so the list path is never taken.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getElementsFieldBuilder();
                }
            }

            /**
             * In the list path, the whole batch is appended and listeners are notified once. Null
             * handling for entries is left to the library helper.
             */
            public Builder addAllElements(Iterable<? extends VideoDrawer> iterable) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureElementsIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(iterable, elements_);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            /**
             * A null VideoDrawer is rejected before the list is touched, so a failed call leaves
             * elements_ unchanged. In the field-builder path, null checking is left to
             * RepeatedFieldBuilder.
             */
            public Builder addElements(VideoDrawer videoDrawer) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    Objects.requireNonNull(videoDrawer);
                    ensureElementsIsMutable();
                    elements_.add(videoDrawer);
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(videoDrawer);
                }
                return this;
            }

            public VideoDrawer.Builder addElementsBuilder() {
                // Calling this switches the elements to field builder storage for the rest of this
                // builder's life. The new item starts as a copy of the default VideoDrawer.
                return getElementsFieldBuilder().addBuilder(VideoDrawer.getDefaultInstance());
            }

            public Builder clearCode() {
                // -2 clears only bit 1. The stored value goes back to the default instance's code,
                // which the getter returns as a String.
                this.bitField0_ &= -2;
                this.code_ = VideoPageListV3.getDefaultInstance().getCode();
                onChanged();
                return this;
            }

            public Builder clearElements() {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.elements_ = Collections.emptyList();
                    // -17 clears bit 16. The builder then no longer owns the list, so the next
                    // edit makes a fresh copy.
                    this.bitField0_ &= -17;
                    onChanged();
                } else {
                    // A field builder clears its own contents. The plain list and bit 16 are left
                    // untouched because that builder owns the elements.
                    repeatedFieldBuilder.clear();
                }
                return this;
            }

            public Builder clearHasMore() {
                // -129 clears bit 128, which is hasMore's presence bit in the builder.
                this.bitField0_ &= -129;
                this.hasMore_ = false;
                onChanged();
                return this;
            }

            public Builder clearLinkType() {
                this.bitField0_ &= -5;
                this.linkType_ = 0;
                onChanged();
                return this;
            }

            public Builder clearLinkValue() {
                this.bitField0_ &= -9;
                this.linkValue_ = VideoPageListV3.getDefaultInstance().getLinkValue();
                onChanged();
                return this;
            }

            public Builder clearOffset() {
                // -33 clears bit 32, which is offset's presence bit in the builder. In the built
                // message the same field uses bit 16.
                this.bitField0_ &= -33;
                this.offset_ = 0;
                onChanged();
                return this;
            }

            public Builder clearTitle() {
                this.bitField0_ &= -3;
                this.title_ = VideoPageListV3.getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            public Builder clearTransparent() {
                // -65 clears bit 64, transparent's builder bit.
                this.bitField0_ &= -65;
                this.transparent_ = VideoPageListV3.getDefaultInstance().getTransparent();
                onChanged();
                return this;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public String getCode() {
                // The first call after a ByteString was stored decodes it once and caches the
                // String, so later calls return the same object.
                Object obj = this.code_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.code_ = stringUtf8;
                return stringUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public ByteString getCodeBytes() {
                // This is the reverse of getCode: a String is encoded once to UTF-8 and the bytes
                // replace it in the field.
                Object obj = this.code_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.code_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public VideoDrawer getElements(int i) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.elements_.get(i);
                }
                return repeatedFieldBuilder.getMessage(i);
            }

            public VideoDrawer.Builder getElementsBuilder(int i) {
                return getElementsFieldBuilder().getBuilder(i);
            }

            public List<VideoDrawer.Builder> getElementsBuilderList() {
                return getElementsFieldBuilder().getBuilderList();
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public int getElementsCount() {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.elements_.size();
                }
                return repeatedFieldBuilder.getCount();
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public List<VideoDrawer> getElementsList() {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    // The view is read-only, so callers cannot change the builder's list behind
                    // its back. Changes to the builder may still show through it.
                    return Collections.unmodifiableList(this.elements_);
                }
                return repeatedFieldBuilder.getMessageList();
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public VideoDrawerOrBuilder getElementsOrBuilder(int i) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    return this.elements_.get(i);
                }
                return repeatedFieldBuilder.getMessageOrBuilder(i);
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public List<? extends VideoDrawerOrBuilder> getElementsOrBuilderList() {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder != null) {
                    return repeatedFieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.elements_);
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean getHasMore() {
                return this.hasMore_;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public int getLinkType() {
                return this.linkType_;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public String getLinkValue() {
                Object obj = this.linkValue_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.linkValue_ = stringUtf8;
                return stringUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public ByteString getLinkValueBytes() {
                Object obj = this.linkValue_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.linkValue_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public int getOffset() {
                return this.offset_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_descriptor;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public String getTitle() {
                Object obj = this.title_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.title_ = stringUtf8;
                return stringUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public ByteString getTitleBytes() {
                Object obj = this.title_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.title_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public String getTransparent() {
                Object obj = this.transparent_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.transparent_ = stringUtf8;
                return stringUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public ByteString getTransparentBytes() {
                Object obj = this.transparent_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.transparent_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasCode() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasHasMore() {
                return (this.bitField0_ & 128) == 128;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasLinkType() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasLinkValue() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasOffset() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasTitle() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override // com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3OrBuilder
            public boolean hasTransparent() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                // The accessor table is filled in on first use for this message and builder pair,
                // before any reflective access.
                return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoPageListV3_fieldAccessorTable.ensureFieldAccessorsInitialized(VideoPageListV3.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder removeElements(int i) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    // On the plain-list path, the list is copied first so that the shared or built
                    // list is never changed. An index out of range throws from List.remove.
                    ensureElementsIsMutable();
                    this.elements_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilder.remove(i);
                }
                return this;
            }

            public Builder setCode(String str) {
                // Null is rejected before the bit is set, so a failed call leaves the field and
                // its presence bit unchanged.
                if (str != null) {
                    this.bitField0_ |= 1;
                    this.code_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setCodeBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 1;
                    this.code_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setElements(int i, VideoDrawer videoDrawer) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    // Null is rejected on the plain-list path before the copy is made. On the
                    // field builder path the field builder handles null.
                    if (videoDrawer != null) {
                        ensureElementsIsMutable();
                        this.elements_.set(i, videoDrawer);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.setMessage(i, videoDrawer);
                }
                return this;
            }

            public Builder setElements(int i, VideoDrawer.Builder builder) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureElementsIsMutable();
                    // The element builder is built at the moment of the call. Later changes to
                    // that builder do not reach this list.
                    this.elements_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.setMessage(i, builder.build());
                }
                return this;
            }

            public Builder setHasMore(boolean z) {
                // Setting false still marks hasMore as present, so hasHasMore() becomes true.
                this.bitField0_ |= 128;
                this.hasMore_ = z;
                onChanged();
                return this;
            }

            public Builder setLinkType(int i) {
                this.bitField0_ |= 4;
                this.linkType_ = i;
                onChanged();
                return this;
            }

            public Builder setLinkValue(String str) {
                if (str != null) {
                    this.bitField0_ |= 8;
                    this.linkValue_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setLinkValueBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 8;
                    this.linkValue_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setOffset(int i) {
                // Any int is accepted, including 0 and negative values. Writing it sets presence
                // either way.
                this.bitField0_ |= 32;
                this.offset_ = i;
                onChanged();
                return this;
            }

            public Builder setTitle(String str) {
                if (str != null) {
                    this.bitField0_ |= 2;
                    this.title_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTitleBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 2;
                    this.title_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTransparent(String str) {
                if (str != null) {
                    this.bitField0_ |= 64;
                    this.transparent_ = str;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTransparentBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 64;
                    this.transparent_ = byteString;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * maybeForceBuilderInitialization may create the field builders eagerly when
             * alwaysUseFieldBuilders is set.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public VideoDrawer.Builder addElementsBuilder(int i) {
                return getElementsFieldBuilder().addBuilder(i, VideoDrawer.getDefaultInstance());
            }

            @Override
            public VideoPageListV3 getDefaultInstanceForType() {
                return VideoPageListV3.getDefaultInstance();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.code_ = "";
                int i = this.bitField0_ & -2;
                this.bitField0_ = i;
                this.title_ = "";
                this.linkType_ = 0;
                this.linkValue_ = "";
                // Bits 2, 4 and 8 are cleared together for title, linkType and linkValue. Bit 1
                // was cleared just above.
                this.bitField0_ = i & -3 & -5 & -9;
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    this.elements_ = Collections.emptyList();
                    this.bitField0_ &= -17;
                } else {
                    repeatedFieldBuilder.clear();
                }
                this.offset_ = 0;
                // Bits 32, 64 and 128 are cleared in turn for offset, transparent and hasMore.
                int i2 = this.bitField0_ & -33;
                this.bitField0_ = i2;
                this.transparent_ = "";
                this.bitField0_ = i2 & -65;
                this.hasMore_ = false;
                this.bitField0_ &= -129;
                return this;
            }

            public Builder addElements(int i, VideoDrawer videoDrawer) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    if (videoDrawer != null) {
                        ensureElementsIsMutable();
                        this.elements_.add(i, videoDrawer);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilder.addMessage(i, videoDrawer);
                }
                return this;
            }

            @Override
            public Builder clone() {
                // The copy is taken through buildPartial, so the new builder shares the frozen
                // element list and copies it on its first edit.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Builder mergeFrom(Message message) {
                // A message of this exact type takes the typed merge path. Any other message goes
                // through the reflective merge in the base class.
                if (message instanceof VideoPageListV3) {
                    return mergeFrom((VideoPageListV3) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public VideoPageListV3 build() {
                VideoPageListV3 buildPartial = buildPartial();
                // isInitialized is always true here, so build() never throws for missing fields.
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) buildPartial);
            }

            /**
             * Builder and message number their presence bits differently. The builder keeps bit 16
             * to mean "elements_ is a private mutable copy", so offset, transparent and hasMore
             * sit at 32, 64 and 128 here. In the message they move down one place to 16, 32 and
             * 64. For example, a builder with bitField0_ = 1|32|128 = 161 builds a message with
             * bits 1|16|64 = 81.
             */
            @Override
            public VideoPageListV3 buildPartial() {
                VideoPageListV3 videoPageListV3 = new VideoPageListV3(this);
                // The builder's bits are read into a local once, so clearing bit 16 below does not
                // change how the remaining fields are mapped.
                int i = this.bitField0_;
                int i2 = 1;
                if ((i & 1) != 1) {
                    i2 = 0;
                }
                videoPageListV3.code_ = this.code_;
                if ((i & 2) == 2) {
                    i2 |= 2;
                }
                videoPageListV3.title_ = this.title_;
                if ((i & 4) == 4) {
                    i2 |= 4;
                }
                videoPageListV3.linkType_ = this.linkType_;
                if ((i & 8) == 8) {
                    i2 |= 8;
                }
                videoPageListV3.linkValue_ = this.linkValue_;
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                // Without a field builder, the list is wrapped read-only and bit 16 is dropped.
                // The built message and this builder then share one list, and the next edit
                // through ensureElementsIsMutable copies it instead of changing the message.
                if (repeatedFieldBuilder == null) {
                    if ((this.bitField0_ & 16) == 16) {
                        this.elements_ = Collections.unmodifiableList(this.elements_);
                        this.bitField0_ &= -17;
                    }
                    videoPageListV3.elements_ = this.elements_;
                } else {
                    // With a field builder, the field builder itself produces the message list, so
                    // bit 16 is not consulted on this path.
                    videoPageListV3.elements_ = repeatedFieldBuilder.build();
                }
                if ((i & 32) == 32) {
                    i2 |= 16;
                }
                videoPageListV3.offset_ = this.offset_;
                if ((i & 64) == 64) {
                    i2 |= 32;
                }
                videoPageListV3.transparent_ = this.transparent_;
                if ((i & 128) == 128) {
                    i2 |= 64;
                }
                videoPageListV3.hasMore_ = this.hasMore_;
                // Bit 16 is never copied across as "elements". The message has no presence bit for
                // the repeated field, and it only reports whether the list is empty.
                videoPageListV3.bitField0_ = i2;
                // onBuilt lets a field builder that owns this builder know that a message was
                // produced from it.
                onBuilt();
                return videoPageListV3;
            }

            public Builder addElements(VideoDrawer.Builder builder) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureElementsIsMutable();
                    this.elements_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public Builder addElements(int i, VideoDrawer.Builder builder) {
                RepeatedFieldBuilder<VideoDrawer, VideoDrawer.Builder, VideoDrawerOrBuilder> repeatedFieldBuilder = this.elementsBuilder_;
                if (repeatedFieldBuilder == null) {
                    ensureElementsIsMutable();
                    this.elements_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                VideoPageListV3 videoPageListV3 = null;
                VideoPageListV3 parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = VideoPageListV3.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // The unfinished message is captured here so that the outer handler can
                        // merge it before the exception propagates.
                        videoPageListV3 = (VideoPageListV3) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    // keep whatever was parsed before the failure
                    if (videoPageListV3 != null) {
                        mergeFrom(videoPageListV3);
                    }
                    throw th;
                }
                // A non-null result is merged the same way as any other message, by field
                // presence.
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder mergeFrom(VideoPageListV3 videoPageListV3) {
                // Merging the shared default instance changes nothing, so it returns early before
                // any onChanged call.
                if (videoPageListV3 == VideoPageListV3.getDefaultInstance()) {
                    return this;
                }
                // Only fields the other message marks as present are copied. A present empty
                // string or a present 0 still overwrites this builder's value and sets its bit.
                if (videoPageListV3.hasCode()) {
                    this.bitField0_ |= 1;
                    // The raw field is copied, whether it is a String or a ByteString, so no UTF-8
                    // conversion happens during a merge.
                    this.code_ = videoPageListV3.code_;
                    onChanged();
                }
                if (videoPageListV3.hasTitle()) {
                    this.bitField0_ |= 2;
                    this.title_ = videoPageListV3.title_;
                    onChanged();
                }
                if (videoPageListV3.hasLinkType()) {
                    setLinkType(videoPageListV3.getLinkType());
                }
                if (videoPageListV3.hasLinkValue()) {
                    this.bitField0_ |= 8;
                    this.linkValue_ = videoPageListV3.linkValue_;
                    onChanged();
                }
                // An incoming list is adopted by reference only when this builder holds no
                // elements yet. Bit 16 is cleared so that a later edit copies the list rather than
                // changing the other message's list. Otherwise the incoming items are appended
                // after the existing ones, keeping their order.
                if (this.elementsBuilder_ == null) {
                    if (!videoPageListV3.elements_.isEmpty()) {
                        if (this.elements_.isEmpty()) {
                            this.elements_ = videoPageListV3.elements_;
                            this.bitField0_ &= -17;
                        } else {
                            ensureElementsIsMutable();
                            this.elements_.addAll(videoPageListV3.elements_);
                        }
                        onChanged();
                    }
                } else if (!videoPageListV3.elements_.isEmpty()) {
                    // An empty field builder is thrown away and the incoming list is taken
                    // directly. It is recreated at once only when alwaysUseFieldBuilders is set,
                    // so both storage forms stay consistent.
                    if (this.elementsBuilder_.isEmpty()) {
                        this.elementsBuilder_.dispose();
                        this.elementsBuilder_ = null;
                        this.elements_ = videoPageListV3.elements_;
                        this.bitField0_ &= -17;
                        this.elementsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? getElementsFieldBuilder() : null;
                    } else {
                        this.elementsBuilder_.addAllMessages(videoPageListV3.elements_);
                    }
                }
                if (videoPageListV3.hasOffset()) {
                    setOffset(videoPageListV3.getOffset());
                }
                if (videoPageListV3.hasTransparent()) {
                    this.bitField0_ |= 64;
                    this.transparent_ = videoPageListV3.transparent_;
                    onChanged();
                }
                if (videoPageListV3.hasHasMore()) {
                    setHasMore(videoPageListV3.getHasMore());
                }
                // Unknown fields from the other message are merged in as well, so data this schema
                // does not describe survives a round trip.
                mergeUnknownFields(videoPageListV3.getUnknownFields());
                return this;
            }
        }
    }

    /**
     * Read access shared by VideoDrawerItem and its Builder: the repeated type list and one
     * optional payload message per item kind.
     */
    public interface VideoDrawerItemOrBuilder extends
            com.google.protobuf.MessageOrBuilder {
        PbDuanjuCategory.DuanjuCategoryItemVo getCategoryItemVo();
        PbDuanjuCategory.DuanjuCategoryItemVoOrBuilder getCategoryItemVoOrBuilder();
        PbDouyinLive.DouyinLiveRoom getDouyinLive();
        PbDouyinLive.DouyinLiveRoomOrBuilder getDouyinLiveOrBuilder();
        PbDuanju.DuanjuSlideRankVo getDuanjuSlideRankVo();
        PbDuanju.DuanjuSlideRankVoOrBuilder getDuanjuSlideRankVoOrBuilder();
        PbDuanju.DuanjuVo getDuanjuVo();
        PbDuanju.DuanjuVoOrBuilder getDuanjuVoOrBuilder();
        PbAdFeeds.FeedsAd getFeedsAd();
        PbAdFeeds.FeedsAdOrBuilder getFeedsAdOrBuilder();
        PbIconGroup.IconGroup getIconGroup();
        PbIconGroup.IconGroupOrBuilder getIconGroupOrBuilder();
        PbInterests.Interests getInterests();
        PbInterests.InterestsOrBuilder getInterestsOrBuilder();
        PbAdFeeds.LiveAd getLiveAd();
        PbAdFeeds.LiveAdOrBuilder getLiveAdOrBuilder();
        PbLvDrawerItem.LvDrawerItemVO getLvDrawerItemVO();
        PbLvDrawerItem.LvDrawerItemVOOrBuilder getLvDrawerItemVOOrBuilder();
        PbLvOperationCard.LvOperationCardVO getLvOperationCardDrawerVO();
        PbLvOperationCard.LvOperationCardVOOrBuilder getLvOperationCardDrawerVOOrBuilder();
        PbLvSlideRankDrawer.LvSlideRankDrawerVO getLvSlideRankDrawerVO(int index);
        int getLvSlideRankDrawerVOCount();
        java.util.List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> getLvSlideRankDrawerVOList();
        PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder getLvSlideRankDrawerVOOrBuilder(int index);
        java.util.List<? extends PbLvSlideRankDrawer.LvSlideRankDrawerVOOrBuilder> getLvSlideRankDrawerVOOrBuilderList();
        PbAdMix.MixAd getMixAd();
        PbAdMix.MixAdOrBuilder getMixAdOrBuilder();
        PbEllatiaCard.EllatiaCardVO getEllatiaCardVO();
        PbEllatiaCard.EllatiaCardVOOrBuilder getEllatiaCardVOOrBuilder();
        PbDuanjuHistory.DuanjuHistoryVo getEllatiaHistoryVo();
        PbDuanjuHistory.DuanjuHistoryVoOrBuilder getEllatiaHistoryVoOrBuilder();
        PbEllatia.EllatiaVO getEllatiaVO();
        PbEllatia.EllatiaVOOrBuilder getEllatiaVOOrBuilder();
        PbAdSdk.SdkAd getSdkAd();
        PbAdSdk.SdkAdOrBuilder getSdkAdOrBuilder();
        PbSlideTopicStyle.SlideTopicStyle getSlideTopic();
        PbSlideTopicStyle.SlideTopicStyleOrBuilder getSlideTopicOrBuilder();
        PbSowingInfo.SowingInfo getSowingInfo();
        PbSowingInfo.SowingInfoOrBuilder getSowingInfoOrBuilder();
        String getType(int index);
        ByteString getTypeBytes(int index);
        int getTypeCount();
        java.util.List<String> getTypeList();
        PbUnionAdSdk.UnionSdkAd getUnionSdkAd();
        PbUnionAdSdk.UnionSdkAdOrBuilder getUnionSdkAdOrBuilder();
        PbVideoArticle.VideoArticle getVideoArticle();
        PbVideoArticle.VideoArticleOrBuilder getVideoArticleOrBuilder();
        PbVipChannel.VipChannelVO getVipChannelVO();
        PbVipChannel.VipChannelVOOrBuilder getVipChannelVOOrBuilder();
        boolean hasCategoryItemVo();
        boolean hasDouyinLive();
        boolean hasDuanjuSlideRankVo();
        boolean hasDuanjuVo();
        boolean hasFeedsAd();
        boolean hasIconGroup();
        boolean hasInterests();
        boolean hasLiveAd();
        boolean hasLvDrawerItemVO();
        boolean hasLvOperationCardDrawerVO();
        boolean hasMixAd();
        boolean hasEllatiaCardVO();
        boolean hasEllatiaHistoryVo();
        boolean hasEllatiaVO();
        boolean hasSdkAd();
        boolean hasSlideTopic();
        boolean hasSowingInfo();
        boolean hasUnionSdkAd();
        boolean hasVideoArticle();
        boolean hasVipChannelVO();
    }

    /**
     * One sort option of a drawer: its type code (field 1) and display name (field 2).
     */
    public static final class SortType extends
            com.google.protobuf.GeneratedMessage
            implements SortTypeOrBuilder {

        public static com.google.protobuf.Parser<SortType> PARSER =
                new com.google.protobuf.AbstractParser<SortType>() {
                    @Override
                    public SortType parsePartialFrom(com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new SortType(input, extensionRegistry);
                    }
                };

        private static final SortType defaultInstance = new SortType(true);

        static {
            defaultInstance.initFields();
        }

        private final com.google.protobuf.UnknownFieldSet unknownFields;
        private int bitField0_;
        private int sortType_;
        private java.lang.Object sortName_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private SortType(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private SortType(boolean noInit) {
            this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        private SortType(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            initFields();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            bitField0_ |= 0x00000001;
                            sortType_ = input.readInt32();
                            break;
                        case 18:
                            bitField0_ |= 0x00000002;
                            sortName_ = input.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage())
                        .setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static SortType getDefaultInstance() {
            return defaultInstance;
        }

        public SortType getDefaultInstanceForType() {
            return defaultInstance;
        }

        @java.lang.Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return internal_static_com_heytap_video_pb_list_SortType_descriptor;
        }

        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_heytap_video_pb_list_SortType_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(SortType.class, SortType.Builder.class);
        }

        @java.lang.Override
        public com.google.protobuf.Parser<SortType> getParserForType() {
            return PARSER;
        }

        private void initFields() {
            sortType_ = 0;
            sortName_ = "";
        }

        public boolean hasSortType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getSortType() {
            return sortType_;
        }

        public boolean hasSortName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public java.lang.String getSortName() {
            java.lang.Object ref = sortName_;
            if (ref instanceof java.lang.String) {
                return (java.lang.String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                sortName_ = s;
            }
            return s;
        }

        public com.google.protobuf.ByteString getSortNameBytes() {
            java.lang.Object ref = sortName_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
                sortName_ = b;
                return b;
            }
            return (com.google.protobuf.ByteString) ref;
        }

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
            getSerializedSize();
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeInt32(1, sortType_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeBytes(2, getSortNameBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, sortType_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getSortNameBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static SortType parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SortType parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SortType parseFrom(java.io.InputStream input) throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(SortType prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @java.lang.Override
        protected Builder newBuilderForType(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder>
                implements SortTypeOrBuilder {
            private int bitField0_;
            private int sortType_;
            private java.lang.Object sortName_ = "";

            private Builder() {
            }

            private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
                super(parent);
            }

            private static Builder create() {
                return new Builder();
            }

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return internal_static_com_heytap_video_pb_list_SortType_descriptor;
            }

            protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_heytap_video_pb_list_SortType_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(SortType.class, SortType.Builder.class);
            }

            public Builder clear() {
                super.clear();
                sortType_ = 0;
                sortName_ = "";
                bitField0_ = 0;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_heytap_video_pb_list_SortType_descriptor;
            }

            public SortType getDefaultInstanceForType() {
                return SortType.getDefaultInstance();
            }

            public SortType build() {
                SortType result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public SortType buildPartial() {
                SortType result = new SortType(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) == 0x00000001) {
                    to_bitField0_ |= 0x00000001;
                }
                result.sortType_ = sortType_;
                if ((from_bitField0_ & 0x00000002) == 0x00000002) {
                    to_bitField0_ |= 0x00000002;
                }
                result.sortName_ = sortName_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof SortType) {
                    return mergeFrom((SortType) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(SortType other) {
                if (other == SortType.getDefaultInstance()) return this;
                if (other.hasSortType()) {
                    setSortType(other.getSortType());
                }
                if (other.hasSortName()) {
                    bitField0_ |= 0x00000002;
                    sortName_ = other.sortName_;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                SortType parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (SortType) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasSortType() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public int getSortType() {
                return sortType_;
            }

            public Builder setSortType(int value) {
                bitField0_ |= 0x00000001;
                sortType_ = value;
                onChanged();
                return this;
            }

            public Builder clearSortType() {
                bitField0_ = (bitField0_ & ~0x00000001);
                sortType_ = 0;
                onChanged();
                return this;
            }

            public boolean hasSortName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public java.lang.String getSortName() {
                java.lang.Object ref = sortName_;
                if (!(ref instanceof java.lang.String)) {
                    java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
                    sortName_ = s;
                    return s;
                }
                return (java.lang.String) ref;
            }

            public com.google.protobuf.ByteString getSortNameBytes() {
                java.lang.Object ref = sortName_;
                if (ref instanceof java.lang.String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
                    sortName_ = b;
                    return b;
                }
                return (com.google.protobuf.ByteString) ref;
            }

            public Builder setSortName(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                sortName_ = value;
                onChanged();
                return this;
            }

            public Builder clearSortName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                sortName_ = SortType.getDefaultInstance().getSortName();
                onChanged();
                return this;
            }
        }
    }
}
