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

public final class PbVideoPageList {

  /**
   * This is one entry of a page list. It has a repeated type string, plus up to twenty optional
   * payload messages and a repeated list of slide-rank drawers, under field numbers 2 to 22.
   */
  public static final class VideoDrawerItem extends
      GeneratedMessage implements VideoDrawerItemOrBuilder {
    /**
     * Every static parseFrom and parseDelimitedFrom overload goes through this parser.
     * parsePartialFrom builds the message from the stream without checking that it is initialized.
     */
    public static Parser<VideoDrawerItem> PARSER =
        new AbstractParser<VideoDrawerItem>() {
      @java.lang.Override
      public VideoDrawerItem parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new VideoDrawerItem(input, extensionRegistry);
      }
    };

    private static final VideoDrawerItem defaultInstance;

    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private PbUnionAdSdk.UnionSdkAd unionSdkAd_;
    /**
     * This holds one presence bit per optional singular field, from field 2 at 0x1 up to field 22
     * at 0x80000. The repeated fields 1 and 13 have no bit. A field whose bit is clear is neither
     * sized nor written, whatever its reference holds.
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
    private List<PbLvSlideRankDrawer.LvSlideRankDrawerVO> lvSlideRankDrawerVO_;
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
    // repeated string type = 1;
    private LazyStringList type_;
    private final UnknownFieldSet unknownFields;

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
  }

  private static GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_video_pb_list_VideoDrawerItem_fieldAccessorTable;
}
