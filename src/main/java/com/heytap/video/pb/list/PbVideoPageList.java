package com.heytap.video.pb.list;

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
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_video_pb_list_VideoDrawer_fieldAccessorTable;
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
}
