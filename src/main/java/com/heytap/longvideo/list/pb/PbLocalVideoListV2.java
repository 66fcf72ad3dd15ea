package com.heytap.longvideo.list.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The local-video recommendation response: a list of drawers (DrawerVO), each with its header
 * settings and its items (DrawerItemVO: card texts and images, link, video and album details, and
 * an optional ad slot).
 */
public final class PbLocalVideoListV2 {
    private PbLocalVideoListV2() {
    }

    public interface DrawerItemVOOrBuilder extends MessageOrBuilder {
        boolean hasTitle();
        String getTitle();
        boolean hasCode();
        String getCode();
        boolean hasShowSwitch();
        int getShowSwitch();
        boolean hasItemDuration();
        int getItemDuration();
        boolean hasContentType();
        String getContentType();
        boolean hasLinkType();
        int getLinkType();
        boolean hasLinkValue();
        String getLinkValue();
        boolean hasImgUrl();
        String getImgUrl();
        boolean hasDarkImgUrl();
        String getDarkImgUrl();
        boolean hasGifUrl();
        String getGifUrl();
        boolean hasImageSwitch();
        int getImageSwitch();
        boolean hasIsUpdate();
        int getIsUpdate();
        boolean hasDynamicWebpUrl();
        String getDynamicWebpUrl();
        boolean hasStaticImgUrl();
        String getStaticImgUrl();
        boolean hasRecommendInfo();
        String getRecommendInfo();
        boolean hasMarkCodeUrl();
        String getMarkCodeUrl();
        boolean hasVerticalIcon();
        String getVerticalIcon();
        boolean hasHorizontalIcon();
        String getHorizontalIcon();
        boolean hasContentTypeName();
        String getContentTypeName();
        boolean hasShowMsg();
        String getShowMsg();
        boolean hasBaseImgColor();
        String getBaseImgColor();
        List<String> getDislikeReasonsList();
        int getDislikeReasonsCount();
        String getDislikeReasons(int index);
        boolean hasFeatureType();
        int getFeatureType();
        boolean hasPayStatus();
        int getPayStatus();
        boolean hasVipType();
        int getVipType();
        boolean hasSource();
        String getSource();
        boolean hasVideoDetail();
        com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO getVideoDetail();
        boolean hasAlbumDetail();
        com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO getAlbumDetail();
        boolean hasWatchEid();
        String getWatchEid();
        boolean hasWatchTime();
        long getWatchTime();
        boolean hasStartTime();
        String getStartTime();
        boolean hasEndTime();
        String getEndTime();
        boolean hasWatchType();
        int getWatchType();
        boolean hasDeepLink();
        String getDeepLink();
        boolean hasAiSource();
        int getAiSource();
        boolean hasHitStrategyId();
        String getHitStrategyId();
        boolean hasItemHitStrategyId();
        String getItemHitStrategyId();
        boolean hasArea();
        String getArea();
        boolean hasYear();
        int getYear();
        boolean hasRaceId();
        int getRaceId();
        boolean hasRaceItemId();
        int getRaceItemId();
        boolean hasAllowChaseAlbum();
        int getAllowChaseAlbum();
        boolean hasChaseAlbumStatus();
        int getChaseAlbumStatus();
        boolean hasTransAdInfo();
        com.heytap.video.pb.ad.PbAdSdk.SdkAd getTransAdInfo();
    }

    public static final class DrawerItemVO extends GeneratedMessage implements DrawerItemVOOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final DrawerItemVO DEFAULT_INSTANCE = new DrawerItemVO();
        public static final Parser<DrawerItemVO> PARSER = new AbstractParser<DrawerItemVO>() {
            @Override
            public DrawerItemVO parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DrawerItemVO(input, extensionRegistry);
            }
        };

        private int bitField0_;
        private String title_ = "";
        private String code_ = "";
        private int showSwitch_ = 0;
        private int itemDuration_ = 0;
        private String contentType_ = "";
        private int linkType_ = 0;
        private String linkValue_ = "";
        private String imgUrl_ = "";
        private String darkImgUrl_ = "";
        private String gifUrl_ = "";
        private int imageSwitch_ = 0;
        private int isUpdate_ = 0;
        private String dynamicWebpUrl_ = "";
        private String staticImgUrl_ = "";
        private String recommendInfo_ = "";
        private String markCodeUrl_ = "";
        private String verticalIcon_ = "";
        private String horizontalIcon_ = "";
        private String contentTypeName_ = "";
        private String showMsg_ = "";
        private String baseImgColor_ = "";
        private List<String> dislikeReasons_ = Collections.emptyList();
        private int featureType_ = 0;
        private int payStatus_ = 0;
        private int vipType_ = 0;
        private String source_ = "";
        private com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO videoDetail_ = null;
        private com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO albumDetail_ = null;
        private String watchEid_ = "";
        private long watchTime_ = 0L;
        private String startTime_ = "";
        private String endTime_ = "";
        private int watchType_ = 0;
        private String deepLink_ = "";
        private int aiSource_ = 0;
        private String hitStrategyId_ = "";
        private String itemHitStrategyId_ = "";
        private String area_ = "";
        private int year_ = 0;
        private int raceId_ = 0;
        private int raceItemId_ = 0;
        private int allowChaseAlbum_ = 0;
        private int chaseAlbumStatus_ = 0;
        private com.heytap.video.pb.ad.PbAdSdk.SdkAd transAdInfo_ = null;

        private DrawerItemVO() {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private DrawerItemVO(Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DrawerItemVO(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            title_ = input.readStringRequireUtf8();
                            hasTitle_ = true;
                            break;
                        }
                        case 18: {
                            code_ = input.readStringRequireUtf8();
                            hasCode_ = true;
                            break;
                        }
                        case 24: {
                            showSwitch_ = input.readInt32();
                            hasShowSwitch_ = true;
                            break;
                        }
                        case 32: {
                            itemDuration_ = input.readInt32();
                            hasItemDuration_ = true;
                            break;
                        }
                        case 42: {
                            contentType_ = input.readStringRequireUtf8();
                            hasContentType_ = true;
                            break;
                        }
                        case 48: {
                            linkType_ = input.readInt32();
                            hasLinkType_ = true;
                            break;
                        }
                        case 58: {
                            linkValue_ = input.readStringRequireUtf8();
                            hasLinkValue_ = true;
                            break;
                        }
                        case 66: {
                            imgUrl_ = input.readStringRequireUtf8();
                            hasImgUrl_ = true;
                            break;
                        }
                        case 74: {
                            darkImgUrl_ = input.readStringRequireUtf8();
                            hasDarkImgUrl_ = true;
                            break;
                        }
                        case 82: {
                            gifUrl_ = input.readStringRequireUtf8();
                            hasGifUrl_ = true;
                            break;
                        }
                        case 88: {
                            imageSwitch_ = input.readInt32();
                            hasImageSwitch_ = true;
                            break;
                        }
                        case 96: {
                            isUpdate_ = input.readInt32();
                            hasIsUpdate_ = true;
                            break;
                        }
                        case 106: {
                            dynamicWebpUrl_ = input.readStringRequireUtf8();
                            hasDynamicWebpUrl_ = true;
                            break;
                        }
                        case 114: {
                            staticImgUrl_ = input.readStringRequireUtf8();
                            hasStaticImgUrl_ = true;
                            break;
                        }
                        case 122: {
                            recommendInfo_ = input.readStringRequireUtf8();
                            hasRecommendInfo_ = true;
                            break;
                        }
                        case 130: {
                            markCodeUrl_ = input.readStringRequireUtf8();
                            hasMarkCodeUrl_ = true;
                            break;
                        }
                        case 138: {
                            verticalIcon_ = input.readStringRequireUtf8();
                            hasVerticalIcon_ = true;
                            break;
                        }
                        case 146: {
                            horizontalIcon_ = input.readStringRequireUtf8();
                            hasHorizontalIcon_ = true;
                            break;
                        }
                        case 154: {
                            contentTypeName_ = input.readStringRequireUtf8();
                            hasContentTypeName_ = true;
                            break;
                        }
                        case 162: {
                            showMsg_ = input.readStringRequireUtf8();
                            hasShowMsg_ = true;
                            break;
                        }
                        case 170: {
                            baseImgColor_ = input.readStringRequireUtf8();
                            hasBaseImgColor_ = true;
                            break;
                        }
                        case 178: {
                            if (dislikeReasons_.isEmpty()) {
                                dislikeReasons_ = new ArrayList<>();
                            }
                            dislikeReasons_.add(input.readStringRequireUtf8());
                            break;
                        }
                        case 184: {
                            featureType_ = input.readInt32();
                            hasFeatureType_ = true;
                            break;
                        }
                        case 192: {
                            payStatus_ = input.readInt32();
                            hasPayStatus_ = true;
                            break;
                        }
                        case 200: {
                            vipType_ = input.readInt32();
                            hasVipType_ = true;
                            break;
                        }
                        case 210: {
                            source_ = input.readStringRequireUtf8();
                            hasSource_ = true;
                            break;
                        }
                        case 218: {
                            com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO value = input.readMessage(com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO.PARSER, extensionRegistry);
                            videoDetail_ = videoDetail_ != null ? videoDetail_.toBuilder().mergeFrom(value).buildPartial() : value;
                            hasVideoDetail_ = true;
                            break;
                        }
                        case 226: {
                            com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO value = input.readMessage(com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO.PARSER, extensionRegistry);
                            albumDetail_ = albumDetail_ != null ? albumDetail_.toBuilder().mergeFrom(value).buildPartial() : value;
                            hasAlbumDetail_ = true;
                            break;
                        }
                        case 234: {
                            watchEid_ = input.readStringRequireUtf8();
                            hasWatchEid_ = true;
                            break;
                        }
                        case 240: {
                            watchTime_ = input.readInt64();
                            hasWatchTime_ = true;
                            break;
                        }
                        case 250: {
                            startTime_ = input.readStringRequireUtf8();
                            hasStartTime_ = true;
                            break;
                        }
                        case 258: {
                            endTime_ = input.readStringRequireUtf8();
                            hasEndTime_ = true;
                            break;
                        }
                        case 264: {
                            watchType_ = input.readInt32();
                            hasWatchType_ = true;
                            break;
                        }
                        case 274: {
                            deepLink_ = input.readStringRequireUtf8();
                            hasDeepLink_ = true;
                            break;
                        }
                        case 280: {
                            aiSource_ = input.readInt32();
                            hasAiSource_ = true;
                            break;
                        }
                        case 290: {
                            hitStrategyId_ = input.readStringRequireUtf8();
                            hasHitStrategyId_ = true;
                            break;
                        }
                        case 298: {
                            itemHitStrategyId_ = input.readStringRequireUtf8();
                            hasItemHitStrategyId_ = true;
                            break;
                        }
                        case 306: {
                            area_ = input.readStringRequireUtf8();
                            hasArea_ = true;
                            break;
                        }
                        case 312: {
                            year_ = input.readInt32();
                            hasYear_ = true;
                            break;
                        }
                        case 320: {
                            raceId_ = input.readInt32();
                            hasRaceId_ = true;
                            break;
                        }
                        case 328: {
                            raceItemId_ = input.readInt32();
                            hasRaceItemId_ = true;
                            break;
                        }
                        case 336: {
                            allowChaseAlbum_ = input.readInt32();
                            hasAllowChaseAlbum_ = true;
                            break;
                        }
                        case 344: {
                            chaseAlbumStatus_ = input.readInt32();
                            hasChaseAlbumStatus_ = true;
                            break;
                        }
                        case 354: {
                            com.heytap.video.pb.ad.PbAdSdk.SdkAd value = input.readMessage(com.heytap.video.pb.ad.PbAdSdk.SdkAd.PARSER, extensionRegistry);
                            transAdInfo_ = transAdInfo_ != null ? transAdInfo_.toBuilder().mergeFrom(value).buildPartial() : value;
                            hasTransAdInfo_ = true;
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                dislikeReasons_ = Collections.unmodifiableList(dislikeReasons_);
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private boolean hasTitle_;
        private boolean hasCode_;
        private boolean hasShowSwitch_;
        private boolean hasItemDuration_;
        private boolean hasContentType_;
        private boolean hasLinkType_;
        private boolean hasLinkValue_;
        private boolean hasImgUrl_;
        private boolean hasDarkImgUrl_;
        private boolean hasGifUrl_;
        private boolean hasImageSwitch_;
        private boolean hasIsUpdate_;
        private boolean hasDynamicWebpUrl_;
        private boolean hasStaticImgUrl_;
        private boolean hasRecommendInfo_;
        private boolean hasMarkCodeUrl_;
        private boolean hasVerticalIcon_;
        private boolean hasHorizontalIcon_;
        private boolean hasContentTypeName_;
        private boolean hasShowMsg_;
        private boolean hasBaseImgColor_;
        private boolean hasFeatureType_;
        private boolean hasPayStatus_;
        private boolean hasVipType_;
        private boolean hasSource_;
        private boolean hasVideoDetail_;
        private boolean hasAlbumDetail_;
        private boolean hasWatchEid_;
        private boolean hasWatchTime_;
        private boolean hasStartTime_;
        private boolean hasEndTime_;
        private boolean hasWatchType_;
        private boolean hasDeepLink_;
        private boolean hasAiSource_;
        private boolean hasHitStrategyId_;
        private boolean hasItemHitStrategyId_;
        private boolean hasArea_;
        private boolean hasYear_;
        private boolean hasRaceId_;
        private boolean hasRaceItemId_;
        private boolean hasAllowChaseAlbum_;
        private boolean hasChaseAlbumStatus_;
        private boolean hasTransAdInfo_;

        public static Descriptors.Descriptor getDescriptor() {
            return PbLocalVideoListV2.internal_DrawerItemVO_descriptor;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return PbLocalVideoListV2.internal_DrawerItemVO_fieldAccessorTable.ensureFieldAccessorsInitialized(DrawerItemVO.class, DrawerItemVO.Builder.class);
        }

        @Override
        public boolean hasTitle() {
            return hasTitle_;
        }

        @Override
        public String getTitle() {
            return title_;
        }

        public com.google.protobuf.ByteString getTitleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(title_);
        }

        @Override
        public boolean hasCode() {
            return hasCode_;
        }

        @Override
        public String getCode() {
            return code_;
        }

        public com.google.protobuf.ByteString getCodeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(code_);
        }

        @Override
        public boolean hasShowSwitch() {
            return hasShowSwitch_;
        }

        @Override
        public int getShowSwitch() {
            return showSwitch_;
        }

        @Override
        public boolean hasItemDuration() {
            return hasItemDuration_;
        }

        @Override
        public int getItemDuration() {
            return itemDuration_;
        }

        @Override
        public boolean hasContentType() {
            return hasContentType_;
        }

        @Override
        public String getContentType() {
            return contentType_;
        }

        public com.google.protobuf.ByteString getContentTypeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(contentType_);
        }

        @Override
        public boolean hasLinkType() {
            return hasLinkType_;
        }

        @Override
        public int getLinkType() {
            return linkType_;
        }

        @Override
        public boolean hasLinkValue() {
            return hasLinkValue_;
        }

        @Override
        public String getLinkValue() {
            return linkValue_;
        }

        public com.google.protobuf.ByteString getLinkValueBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(linkValue_);
        }

        @Override
        public boolean hasImgUrl() {
            return hasImgUrl_;
        }

        @Override
        public String getImgUrl() {
            return imgUrl_;
        }

        public com.google.protobuf.ByteString getImgUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(imgUrl_);
        }

        @Override
        public boolean hasDarkImgUrl() {
            return hasDarkImgUrl_;
        }

        @Override
        public String getDarkImgUrl() {
            return darkImgUrl_;
        }

        public com.google.protobuf.ByteString getDarkImgUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(darkImgUrl_);
        }

        @Override
        public boolean hasGifUrl() {
            return hasGifUrl_;
        }

        @Override
        public String getGifUrl() {
            return gifUrl_;
        }

        public com.google.protobuf.ByteString getGifUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(gifUrl_);
        }

        @Override
        public boolean hasImageSwitch() {
            return hasImageSwitch_;
        }

        @Override
        public int getImageSwitch() {
            return imageSwitch_;
        }

        @Override
        public boolean hasIsUpdate() {
            return hasIsUpdate_;
        }

        @Override
        public int getIsUpdate() {
            return isUpdate_;
        }

        @Override
        public boolean hasDynamicWebpUrl() {
            return hasDynamicWebpUrl_;
        }

        @Override
        public String getDynamicWebpUrl() {
            return dynamicWebpUrl_;
        }

        public com.google.protobuf.ByteString getDynamicWebpUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(dynamicWebpUrl_);
        }

        @Override
        public boolean hasStaticImgUrl() {
            return hasStaticImgUrl_;
        }

        @Override
        public String getStaticImgUrl() {
            return staticImgUrl_;
        }

        public com.google.protobuf.ByteString getStaticImgUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(staticImgUrl_);
        }

        @Override
        public boolean hasRecommendInfo() {
            return hasRecommendInfo_;
        }

        @Override
        public String getRecommendInfo() {
            return recommendInfo_;
        }

        public com.google.protobuf.ByteString getRecommendInfoBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(recommendInfo_);
        }

        @Override
        public boolean hasMarkCodeUrl() {
            return hasMarkCodeUrl_;
        }

        @Override
        public String getMarkCodeUrl() {
            return markCodeUrl_;
        }

        public com.google.protobuf.ByteString getMarkCodeUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(markCodeUrl_);
        }

        @Override
        public boolean hasVerticalIcon() {
            return hasVerticalIcon_;
        }

        @Override
        public String getVerticalIcon() {
            return verticalIcon_;
        }

        public com.google.protobuf.ByteString getVerticalIconBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(verticalIcon_);
        }

        @Override
        public boolean hasHorizontalIcon() {
            return hasHorizontalIcon_;
        }

        @Override
        public String getHorizontalIcon() {
            return horizontalIcon_;
        }

        public com.google.protobuf.ByteString getHorizontalIconBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(horizontalIcon_);
        }

        @Override
        public boolean hasContentTypeName() {
            return hasContentTypeName_;
        }

        @Override
        public String getContentTypeName() {
            return contentTypeName_;
        }

        public com.google.protobuf.ByteString getContentTypeNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(contentTypeName_);
        }

        @Override
        public boolean hasShowMsg() {
            return hasShowMsg_;
        }

        @Override
        public String getShowMsg() {
            return showMsg_;
        }

        public com.google.protobuf.ByteString getShowMsgBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(showMsg_);
        }

        @Override
        public boolean hasBaseImgColor() {
            return hasBaseImgColor_;
        }

        @Override
        public String getBaseImgColor() {
            return baseImgColor_;
        }

        public com.google.protobuf.ByteString getBaseImgColorBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(baseImgColor_);
        }

        @Override
        public List<String> getDislikeReasonsList() {
            return dislikeReasons_;
        }

        @Override
        public int getDislikeReasonsCount() {
            return dislikeReasons_.size();
        }

        @Override
        public String getDislikeReasons(int index) {
            return dislikeReasons_.get(index);
        }

        public com.google.protobuf.ByteString getDislikeReasonsBytes(int index) {
            return com.google.protobuf.ByteString.copyFromUtf8(dislikeReasons_.get(index));
        }

        @Override
        public boolean hasFeatureType() {
            return hasFeatureType_;
        }

        @Override
        public int getFeatureType() {
            return featureType_;
        }

        @Override
        public boolean hasPayStatus() {
            return hasPayStatus_;
        }

        @Override
        public int getPayStatus() {
            return payStatus_;
        }

        @Override
        public boolean hasVipType() {
            return hasVipType_;
        }

        @Override
        public int getVipType() {
            return vipType_;
        }

        @Override
        public boolean hasSource() {
            return hasSource_;
        }

        @Override
        public String getSource() {
            return source_;
        }

        public com.google.protobuf.ByteString getSourceBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(source_);
        }

        @Override
        public boolean hasVideoDetail() {
            return hasVideoDetail_;
        }

        @Override
        public com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO getVideoDetail() {
            return videoDetail_ == null ? com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO.getDefaultInstance() : videoDetail_;
        }

        @Override
        public boolean hasAlbumDetail() {
            return hasAlbumDetail_;
        }

        @Override
        public com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO getAlbumDetail() {
            return albumDetail_ == null ? com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO.getDefaultInstance() : albumDetail_;
        }

        @Override
        public boolean hasWatchEid() {
            return hasWatchEid_;
        }

        @Override
        public String getWatchEid() {
            return watchEid_;
        }

        public com.google.protobuf.ByteString getWatchEidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(watchEid_);
        }

        @Override
        public boolean hasWatchTime() {
            return hasWatchTime_;
        }

        @Override
        public long getWatchTime() {
            return watchTime_;
        }

        @Override
        public boolean hasStartTime() {
            return hasStartTime_;
        }

        @Override
        public String getStartTime() {
            return startTime_;
        }

        public com.google.protobuf.ByteString getStartTimeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(startTime_);
        }

        @Override
        public boolean hasEndTime() {
            return hasEndTime_;
        }

        @Override
        public String getEndTime() {
            return endTime_;
        }

        public com.google.protobuf.ByteString getEndTimeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(endTime_);
        }

        @Override
        public boolean hasWatchType() {
            return hasWatchType_;
        }

        @Override
        public int getWatchType() {
            return watchType_;
        }

        @Override
        public boolean hasDeepLink() {
            return hasDeepLink_;
        }

        @Override
        public String getDeepLink() {
            return deepLink_;
        }

        public com.google.protobuf.ByteString getDeepLinkBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(deepLink_);
        }

        @Override
        public boolean hasAiSource() {
            return hasAiSource_;
        }

        @Override
        public int getAiSource() {
            return aiSource_;
        }

        @Override
        public boolean hasHitStrategyId() {
            return hasHitStrategyId_;
        }

        @Override
        public String getHitStrategyId() {
            return hitStrategyId_;
        }

        public com.google.protobuf.ByteString getHitStrategyIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(hitStrategyId_);
        }

        @Override
        public boolean hasItemHitStrategyId() {
            return hasItemHitStrategyId_;
        }

        @Override
        public String getItemHitStrategyId() {
            return itemHitStrategyId_;
        }

        public com.google.protobuf.ByteString getItemHitStrategyIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(itemHitStrategyId_);
        }

        @Override
        public boolean hasArea() {
            return hasArea_;
        }

        @Override
        public String getArea() {
            return area_;
        }

        public com.google.protobuf.ByteString getAreaBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(area_);
        }

        @Override
        public boolean hasYear() {
            return hasYear_;
        }

        @Override
        public int getYear() {
            return year_;
        }

        @Override
        public boolean hasRaceId() {
            return hasRaceId_;
        }

        @Override
        public int getRaceId() {
            return raceId_;
        }

        @Override
        public boolean hasRaceItemId() {
            return hasRaceItemId_;
        }

        @Override
        public int getRaceItemId() {
            return raceItemId_;
        }

        @Override
        public boolean hasAllowChaseAlbum() {
            return hasAllowChaseAlbum_;
        }

        @Override
        public int getAllowChaseAlbum() {
            return allowChaseAlbum_;
        }

        @Override
        public boolean hasChaseAlbumStatus() {
            return hasChaseAlbumStatus_;
        }

        @Override
        public int getChaseAlbumStatus() {
            return chaseAlbumStatus_;
        }

        @Override
        public boolean hasTransAdInfo() {
            return hasTransAdInfo_;
        }

        @Override
        public com.heytap.video.pb.ad.PbAdSdk.SdkAd getTransAdInfo() {
            return transAdInfo_ == null ? com.heytap.video.pb.ad.PbAdSdk.SdkAd.getDefaultInstance() : transAdInfo_;
        }

        private int memoizedSize = -1;

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasTitle_) {
                output.writeString(1, title_);
            }
            if (hasCode_) {
                output.writeString(2, code_);
            }
            if (hasShowSwitch_) {
                output.writeInt32(3, showSwitch_);
            }
            if (hasItemDuration_) {
                output.writeInt32(4, itemDuration_);
            }
            if (hasContentType_) {
                output.writeString(5, contentType_);
            }
            if (hasLinkType_) {
                output.writeInt32(6, linkType_);
            }
            if (hasLinkValue_) {
                output.writeString(7, linkValue_);
            }
            if (hasImgUrl_) {
                output.writeString(8, imgUrl_);
            }
            if (hasDarkImgUrl_) {
                output.writeString(9, darkImgUrl_);
            }
            if (hasGifUrl_) {
                output.writeString(10, gifUrl_);
            }
            if (hasImageSwitch_) {
                output.writeInt32(11, imageSwitch_);
            }
            if (hasIsUpdate_) {
                output.writeInt32(12, isUpdate_);
            }
            if (hasDynamicWebpUrl_) {
                output.writeString(13, dynamicWebpUrl_);
            }
            if (hasStaticImgUrl_) {
                output.writeString(14, staticImgUrl_);
            }
            if (hasRecommendInfo_) {
                output.writeString(15, recommendInfo_);
            }
            if (hasMarkCodeUrl_) {
                output.writeString(16, markCodeUrl_);
            }
            if (hasVerticalIcon_) {
                output.writeString(17, verticalIcon_);
            }
            if (hasHorizontalIcon_) {
                output.writeString(18, horizontalIcon_);
            }
            if (hasContentTypeName_) {
                output.writeString(19, contentTypeName_);
            }
            if (hasShowMsg_) {
                output.writeString(20, showMsg_);
            }
            if (hasBaseImgColor_) {
                output.writeString(21, baseImgColor_);
            }
            for (int i = 0; i < dislikeReasons_.size(); i++) {
                output.writeString(22, dislikeReasons_.get(i));
            }
            if (hasFeatureType_) {
                output.writeInt32(23, featureType_);
            }
            if (hasPayStatus_) {
                output.writeInt32(24, payStatus_);
            }
            if (hasVipType_) {
                output.writeInt32(25, vipType_);
            }
            if (hasSource_) {
                output.writeString(26, source_);
            }
            if (hasVideoDetail_) {
                output.writeMessage(27, getVideoDetail());
            }
            if (hasAlbumDetail_) {
                output.writeMessage(28, getAlbumDetail());
            }
            if (hasWatchEid_) {
                output.writeString(29, watchEid_);
            }
            if (hasWatchTime_) {
                output.writeInt64(30, watchTime_);
            }
            if (hasStartTime_) {
                output.writeString(31, startTime_);
            }
            if (hasEndTime_) {
                output.writeString(32, endTime_);
            }
            if (hasWatchType_) {
                output.writeInt32(33, watchType_);
            }
            if (hasDeepLink_) {
                output.writeString(34, deepLink_);
            }
            if (hasAiSource_) {
                output.writeInt32(35, aiSource_);
            }
            if (hasHitStrategyId_) {
                output.writeString(36, hitStrategyId_);
            }
            if (hasItemHitStrategyId_) {
                output.writeString(37, itemHitStrategyId_);
            }
            if (hasArea_) {
                output.writeString(38, area_);
            }
            if (hasYear_) {
                output.writeInt32(39, year_);
            }
            if (hasRaceId_) {
                output.writeInt32(40, raceId_);
            }
            if (hasRaceItemId_) {
                output.writeInt32(41, raceItemId_);
            }
            if (hasAllowChaseAlbum_) {
                output.writeInt32(42, allowChaseAlbum_);
            }
            if (hasChaseAlbumStatus_) {
                output.writeInt32(43, chaseAlbumStatus_);
            }
            if (hasTransAdInfo_) {
                output.writeMessage(44, getTransAdInfo());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasTitle_) {
                size += CodedOutputStream.computeStringSize(1, title_);
            }
            if (hasCode_) {
                size += CodedOutputStream.computeStringSize(2, code_);
            }
            if (hasShowSwitch_) {
                size += CodedOutputStream.computeInt32Size(3, showSwitch_);
            }
            if (hasItemDuration_) {
                size += CodedOutputStream.computeInt32Size(4, itemDuration_);
            }
            if (hasContentType_) {
                size += CodedOutputStream.computeStringSize(5, contentType_);
            }
            if (hasLinkType_) {
                size += CodedOutputStream.computeInt32Size(6, linkType_);
            }
            if (hasLinkValue_) {
                size += CodedOutputStream.computeStringSize(7, linkValue_);
            }
            if (hasImgUrl_) {
                size += CodedOutputStream.computeStringSize(8, imgUrl_);
            }
            if (hasDarkImgUrl_) {
                size += CodedOutputStream.computeStringSize(9, darkImgUrl_);
            }
            if (hasGifUrl_) {
                size += CodedOutputStream.computeStringSize(10, gifUrl_);
            }
            if (hasImageSwitch_) {
                size += CodedOutputStream.computeInt32Size(11, imageSwitch_);
            }
            if (hasIsUpdate_) {
                size += CodedOutputStream.computeInt32Size(12, isUpdate_);
            }
            if (hasDynamicWebpUrl_) {
                size += CodedOutputStream.computeStringSize(13, dynamicWebpUrl_);
            }
            if (hasStaticImgUrl_) {
                size += CodedOutputStream.computeStringSize(14, staticImgUrl_);
            }
            if (hasRecommendInfo_) {
                size += CodedOutputStream.computeStringSize(15, recommendInfo_);
            }
            if (hasMarkCodeUrl_) {
                size += CodedOutputStream.computeStringSize(16, markCodeUrl_);
            }
            if (hasVerticalIcon_) {
                size += CodedOutputStream.computeStringSize(17, verticalIcon_);
            }
            if (hasHorizontalIcon_) {
                size += CodedOutputStream.computeStringSize(18, horizontalIcon_);
            }
            if (hasContentTypeName_) {
                size += CodedOutputStream.computeStringSize(19, contentTypeName_);
            }
            if (hasShowMsg_) {
                size += CodedOutputStream.computeStringSize(20, showMsg_);
            }
            if (hasBaseImgColor_) {
                size += CodedOutputStream.computeStringSize(21, baseImgColor_);
            }
            for (int i = 0; i < dislikeReasons_.size(); i++) {
                size += CodedOutputStream.computeStringSize(22, dislikeReasons_.get(i));
            }
            if (hasFeatureType_) {
                size += CodedOutputStream.computeInt32Size(23, featureType_);
            }
            if (hasPayStatus_) {
                size += CodedOutputStream.computeInt32Size(24, payStatus_);
            }
            if (hasVipType_) {
                size += CodedOutputStream.computeInt32Size(25, vipType_);
            }
            if (hasSource_) {
                size += CodedOutputStream.computeStringSize(26, source_);
            }
            if (hasVideoDetail_) {
                size += CodedOutputStream.computeMessageSize(27, getVideoDetail());
            }
            if (hasAlbumDetail_) {
                size += CodedOutputStream.computeMessageSize(28, getAlbumDetail());
            }
            if (hasWatchEid_) {
                size += CodedOutputStream.computeStringSize(29, watchEid_);
            }
            if (hasWatchTime_) {
                size += CodedOutputStream.computeInt64Size(30, watchTime_);
            }
            if (hasStartTime_) {
                size += CodedOutputStream.computeStringSize(31, startTime_);
            }
            if (hasEndTime_) {
                size += CodedOutputStream.computeStringSize(32, endTime_);
            }
            if (hasWatchType_) {
                size += CodedOutputStream.computeInt32Size(33, watchType_);
            }
            if (hasDeepLink_) {
                size += CodedOutputStream.computeStringSize(34, deepLink_);
            }
            if (hasAiSource_) {
                size += CodedOutputStream.computeInt32Size(35, aiSource_);
            }
            if (hasHitStrategyId_) {
                size += CodedOutputStream.computeStringSize(36, hitStrategyId_);
            }
            if (hasItemHitStrategyId_) {
                size += CodedOutputStream.computeStringSize(37, itemHitStrategyId_);
            }
            if (hasArea_) {
                size += CodedOutputStream.computeStringSize(38, area_);
            }
            if (hasYear_) {
                size += CodedOutputStream.computeInt32Size(39, year_);
            }
            if (hasRaceId_) {
                size += CodedOutputStream.computeInt32Size(40, raceId_);
            }
            if (hasRaceItemId_) {
                size += CodedOutputStream.computeInt32Size(41, raceItemId_);
            }
            if (hasAllowChaseAlbum_) {
                size += CodedOutputStream.computeInt32Size(42, allowChaseAlbum_);
            }
            if (hasChaseAlbumStatus_) {
                size += CodedOutputStream.computeInt32Size(43, chaseAlbumStatus_);
            }
            if (hasTransAdInfo_) {
                size += CodedOutputStream.computeMessageSize(44, getTransAdInfo());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public static DrawerItemVO parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DrawerItemVO parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DrawerItemVO parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static DrawerItemVO parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static DrawerItemVO getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DrawerItemVO> parser() {
            return PARSER;
        }

        @Override
        public Parser<DrawerItemVO> getParserForType() {
            return PARSER;
        }

        @Override
        public DrawerItemVO getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DrawerItemVO prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements DrawerItemVOOrBuilder {
            private String title_ = "";
            private boolean hasTitle_;
            private String code_ = "";
            private boolean hasCode_;
            private int showSwitch_ = 0;
            private boolean hasShowSwitch_;
            private int itemDuration_ = 0;
            private boolean hasItemDuration_;
            private String contentType_ = "";
            private boolean hasContentType_;
            private int linkType_ = 0;
            private boolean hasLinkType_;
            private String linkValue_ = "";
            private boolean hasLinkValue_;
            private String imgUrl_ = "";
            private boolean hasImgUrl_;
            private String darkImgUrl_ = "";
            private boolean hasDarkImgUrl_;
            private String gifUrl_ = "";
            private boolean hasGifUrl_;
            private int imageSwitch_ = 0;
            private boolean hasImageSwitch_;
            private int isUpdate_ = 0;
            private boolean hasIsUpdate_;
            private String dynamicWebpUrl_ = "";
            private boolean hasDynamicWebpUrl_;
            private String staticImgUrl_ = "";
            private boolean hasStaticImgUrl_;
            private String recommendInfo_ = "";
            private boolean hasRecommendInfo_;
            private String markCodeUrl_ = "";
            private boolean hasMarkCodeUrl_;
            private String verticalIcon_ = "";
            private boolean hasVerticalIcon_;
            private String horizontalIcon_ = "";
            private boolean hasHorizontalIcon_;
            private String contentTypeName_ = "";
            private boolean hasContentTypeName_;
            private String showMsg_ = "";
            private boolean hasShowMsg_;
            private String baseImgColor_ = "";
            private boolean hasBaseImgColor_;
            private List<String> dislikeReasons_ = new ArrayList<>();
            private int featureType_ = 0;
            private boolean hasFeatureType_;
            private int payStatus_ = 0;
            private boolean hasPayStatus_;
            private int vipType_ = 0;
            private boolean hasVipType_;
            private String source_ = "";
            private boolean hasSource_;
            private com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO videoDetail_ = null;
            private boolean hasVideoDetail_;
            private com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO.Builder videoDetailBuilder_;
            private com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO albumDetail_ = null;
            private boolean hasAlbumDetail_;
            private com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO.Builder albumDetailBuilder_;
            private String watchEid_ = "";
            private boolean hasWatchEid_;
            private long watchTime_ = 0L;
            private boolean hasWatchTime_;
            private String startTime_ = "";
            private boolean hasStartTime_;
            private String endTime_ = "";
            private boolean hasEndTime_;
            private int watchType_ = 0;
            private boolean hasWatchType_;
            private String deepLink_ = "";
            private boolean hasDeepLink_;
            private int aiSource_ = 0;
            private boolean hasAiSource_;
            private String hitStrategyId_ = "";
            private boolean hasHitStrategyId_;
            private String itemHitStrategyId_ = "";
            private boolean hasItemHitStrategyId_;
            private String area_ = "";
            private boolean hasArea_;
            private int year_ = 0;
            private boolean hasYear_;
            private int raceId_ = 0;
            private boolean hasRaceId_;
            private int raceItemId_ = 0;
            private boolean hasRaceItemId_;
            private int allowChaseAlbum_ = 0;
            private boolean hasAllowChaseAlbum_;
            private int chaseAlbumStatus_ = 0;
            private boolean hasChaseAlbumStatus_;
            private com.heytap.video.pb.ad.PbAdSdk.SdkAd transAdInfo_ = null;
            private boolean hasTransAdInfo_;
            private com.heytap.video.pb.ad.PbAdSdk.SdkAd.Builder transAdInfoBuilder_;

            private Builder() {
            }

            private Builder(BuilderParent parent) {
                super(parent);
            }

            public static Descriptors.Descriptor getDescriptor() {
                return PbLocalVideoListV2.internal_DrawerItemVO_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return PbLocalVideoListV2.internal_DrawerItemVO_fieldAccessorTable.ensureFieldAccessorsInitialized(DrawerItemVO.class, DrawerItemVO.Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                title_ = "";
                hasTitle_ = false;
                code_ = "";
                hasCode_ = false;
                showSwitch_ = 0;
                hasShowSwitch_ = false;
                itemDuration_ = 0;
                hasItemDuration_ = false;
                contentType_ = "";
                hasContentType_ = false;
                linkType_ = 0;
                hasLinkType_ = false;
                linkValue_ = "";
                hasLinkValue_ = false;
                imgUrl_ = "";
                hasImgUrl_ = false;
                darkImgUrl_ = "";
                hasDarkImgUrl_ = false;
                gifUrl_ = "";
                hasGifUrl_ = false;
                imageSwitch_ = 0;
                hasImageSwitch_ = false;
                isUpdate_ = 0;
                hasIsUpdate_ = false;
                dynamicWebpUrl_ = "";
                hasDynamicWebpUrl_ = false;
                staticImgUrl_ = "";
                hasStaticImgUrl_ = false;
                recommendInfo_ = "";
                hasRecommendInfo_ = false;
                markCodeUrl_ = "";
                hasMarkCodeUrl_ = false;
                verticalIcon_ = "";
                hasVerticalIcon_ = false;
                horizontalIcon_ = "";
                hasHorizontalIcon_ = false;
                contentTypeName_ = "";
                hasContentTypeName_ = false;
                showMsg_ = "";
                hasShowMsg_ = false;
                baseImgColor_ = "";
                hasBaseImgColor_ = false;
                dislikeReasons_ = new ArrayList<>();
                featureType_ = 0;
                hasFeatureType_ = false;
                payStatus_ = 0;
                hasPayStatus_ = false;
                vipType_ = 0;
                hasVipType_ = false;
                source_ = "";
                hasSource_ = false;
                videoDetail_ = null;
                hasVideoDetail_ = false;
                videoDetailBuilder_ = null;
                albumDetail_ = null;
                hasAlbumDetail_ = false;
                albumDetailBuilder_ = null;
                watchEid_ = "";
                hasWatchEid_ = false;
                watchTime_ = 0L;
                hasWatchTime_ = false;
                startTime_ = "";
                hasStartTime_ = false;
                endTime_ = "";
                hasEndTime_ = false;
                watchType_ = 0;
                hasWatchType_ = false;
                deepLink_ = "";
                hasDeepLink_ = false;
                aiSource_ = 0;
                hasAiSource_ = false;
                hitStrategyId_ = "";
                hasHitStrategyId_ = false;
                itemHitStrategyId_ = "";
                hasItemHitStrategyId_ = false;
                area_ = "";
                hasArea_ = false;
                year_ = 0;
                hasYear_ = false;
                raceId_ = 0;
                hasRaceId_ = false;
                raceItemId_ = 0;
                hasRaceItemId_ = false;
                allowChaseAlbum_ = 0;
                hasAllowChaseAlbum_ = false;
                chaseAlbumStatus_ = 0;
                hasChaseAlbumStatus_ = false;
                transAdInfo_ = null;
                hasTransAdInfo_ = false;
                transAdInfoBuilder_ = null;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbLocalVideoListV2.internal_DrawerItemVO_descriptor;
            }

            @Override
            public DrawerItemVO getDefaultInstanceForType() {
                return DrawerItemVO.getDefaultInstance();
            }

            @Override
            public DrawerItemVO build() {
                DrawerItemVO result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DrawerItemVO buildPartial() {
                DrawerItemVO result = new DrawerItemVO(this);
                result.title_ = title_;
                result.hasTitle_ = hasTitle_;
                result.code_ = code_;
                result.hasCode_ = hasCode_;
                result.showSwitch_ = showSwitch_;
                result.hasShowSwitch_ = hasShowSwitch_;
                result.itemDuration_ = itemDuration_;
                result.hasItemDuration_ = hasItemDuration_;
                result.contentType_ = contentType_;
                result.hasContentType_ = hasContentType_;
                result.linkType_ = linkType_;
                result.hasLinkType_ = hasLinkType_;
                result.linkValue_ = linkValue_;
                result.hasLinkValue_ = hasLinkValue_;
                result.imgUrl_ = imgUrl_;
                result.hasImgUrl_ = hasImgUrl_;
                result.darkImgUrl_ = darkImgUrl_;
                result.hasDarkImgUrl_ = hasDarkImgUrl_;
                result.gifUrl_ = gifUrl_;
                result.hasGifUrl_ = hasGifUrl_;
                result.imageSwitch_ = imageSwitch_;
                result.hasImageSwitch_ = hasImageSwitch_;
                result.isUpdate_ = isUpdate_;
                result.hasIsUpdate_ = hasIsUpdate_;
                result.dynamicWebpUrl_ = dynamicWebpUrl_;
                result.hasDynamicWebpUrl_ = hasDynamicWebpUrl_;
                result.staticImgUrl_ = staticImgUrl_;
                result.hasStaticImgUrl_ = hasStaticImgUrl_;
                result.recommendInfo_ = recommendInfo_;
                result.hasRecommendInfo_ = hasRecommendInfo_;
                result.markCodeUrl_ = markCodeUrl_;
                result.hasMarkCodeUrl_ = hasMarkCodeUrl_;
                result.verticalIcon_ = verticalIcon_;
                result.hasVerticalIcon_ = hasVerticalIcon_;
                result.horizontalIcon_ = horizontalIcon_;
                result.hasHorizontalIcon_ = hasHorizontalIcon_;
                result.contentTypeName_ = contentTypeName_;
                result.hasContentTypeName_ = hasContentTypeName_;
                result.showMsg_ = showMsg_;
                result.hasShowMsg_ = hasShowMsg_;
                result.baseImgColor_ = baseImgColor_;
                result.hasBaseImgColor_ = hasBaseImgColor_;
                result.dislikeReasons_ = Collections.unmodifiableList(new ArrayList<>(dislikeReasons_));
                result.featureType_ = featureType_;
                result.hasFeatureType_ = hasFeatureType_;
                result.payStatus_ = payStatus_;
                result.hasPayStatus_ = hasPayStatus_;
                result.vipType_ = vipType_;
                result.hasVipType_ = hasVipType_;
                result.source_ = source_;
                result.hasSource_ = hasSource_;
                result.videoDetail_ = videoDetailBuilder_ != null ? videoDetailBuilder_.buildPartial() : videoDetail_;
                result.hasVideoDetail_ = hasVideoDetail_;
                result.albumDetail_ = albumDetailBuilder_ != null ? albumDetailBuilder_.buildPartial() : albumDetail_;
                result.hasAlbumDetail_ = hasAlbumDetail_;
                result.watchEid_ = watchEid_;
                result.hasWatchEid_ = hasWatchEid_;
                result.watchTime_ = watchTime_;
                result.hasWatchTime_ = hasWatchTime_;
                result.startTime_ = startTime_;
                result.hasStartTime_ = hasStartTime_;
                result.endTime_ = endTime_;
                result.hasEndTime_ = hasEndTime_;
                result.watchType_ = watchType_;
                result.hasWatchType_ = hasWatchType_;
                result.deepLink_ = deepLink_;
                result.hasDeepLink_ = hasDeepLink_;
                result.aiSource_ = aiSource_;
                result.hasAiSource_ = hasAiSource_;
                result.hitStrategyId_ = hitStrategyId_;
                result.hasHitStrategyId_ = hasHitStrategyId_;
                result.itemHitStrategyId_ = itemHitStrategyId_;
                result.hasItemHitStrategyId_ = hasItemHitStrategyId_;
                result.area_ = area_;
                result.hasArea_ = hasArea_;
                result.year_ = year_;
                result.hasYear_ = hasYear_;
                result.raceId_ = raceId_;
                result.hasRaceId_ = hasRaceId_;
                result.raceItemId_ = raceItemId_;
                result.hasRaceItemId_ = hasRaceItemId_;
                result.allowChaseAlbum_ = allowChaseAlbum_;
                result.hasAllowChaseAlbum_ = hasAllowChaseAlbum_;
                result.chaseAlbumStatus_ = chaseAlbumStatus_;
                result.hasChaseAlbumStatus_ = hasChaseAlbumStatus_;
                result.transAdInfo_ = transAdInfoBuilder_ != null ? transAdInfoBuilder_.buildPartial() : transAdInfo_;
                result.hasTransAdInfo_ = hasTransAdInfo_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof DrawerItemVO) {
                    return mergeFrom((DrawerItemVO) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DrawerItemVO other) {
                if (other == DrawerItemVO.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTitle()) {
                    setTitle(other.getTitle());
                }
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (other.hasShowSwitch()) {
                    setShowSwitch(other.getShowSwitch());
                }
                if (other.hasItemDuration()) {
                    setItemDuration(other.getItemDuration());
                }
                if (other.hasContentType()) {
                    setContentType(other.getContentType());
                }
                if (other.hasLinkType()) {
                    setLinkType(other.getLinkType());
                }
                if (other.hasLinkValue()) {
                    setLinkValue(other.getLinkValue());
                }
                if (other.hasImgUrl()) {
                    setImgUrl(other.getImgUrl());
                }
                if (other.hasDarkImgUrl()) {
                    setDarkImgUrl(other.getDarkImgUrl());
                }
                if (other.hasGifUrl()) {
                    setGifUrl(other.getGifUrl());
                }
                if (other.hasImageSwitch()) {
                    setImageSwitch(other.getImageSwitch());
                }
                if (other.hasIsUpdate()) {
                    setIsUpdate(other.getIsUpdate());
                }
                if (other.hasDynamicWebpUrl()) {
                    setDynamicWebpUrl(other.getDynamicWebpUrl());
                }
                if (other.hasStaticImgUrl()) {
                    setStaticImgUrl(other.getStaticImgUrl());
                }
                if (other.hasRecommendInfo()) {
                    setRecommendInfo(other.getRecommendInfo());
                }
                if (other.hasMarkCodeUrl()) {
                    setMarkCodeUrl(other.getMarkCodeUrl());
                }
                if (other.hasVerticalIcon()) {
                    setVerticalIcon(other.getVerticalIcon());
                }
                if (other.hasHorizontalIcon()) {
                    setHorizontalIcon(other.getHorizontalIcon());
                }
                if (other.hasContentTypeName()) {
                    setContentTypeName(other.getContentTypeName());
                }
                if (other.hasShowMsg()) {
                    setShowMsg(other.getShowMsg());
                }
                if (other.hasBaseImgColor()) {
                    setBaseImgColor(other.getBaseImgColor());
                }
                if (!other.dislikeReasons_.isEmpty()) {
                    dislikeReasons_.addAll(other.dislikeReasons_);
                    onChanged();
                }
                if (other.hasFeatureType()) {
                    setFeatureType(other.getFeatureType());
                }
                if (other.hasPayStatus()) {
                    setPayStatus(other.getPayStatus());
                }
                if (other.hasVipType()) {
                    setVipType(other.getVipType());
                }
                if (other.hasSource()) {
                    setSource(other.getSource());
                }
                if (other.hasVideoDetail()) {
                    mergeVideoDetail(other.getVideoDetail());
                }
                if (other.hasAlbumDetail()) {
                    mergeAlbumDetail(other.getAlbumDetail());
                }
                if (other.hasWatchEid()) {
                    setWatchEid(other.getWatchEid());
                }
                if (other.hasWatchTime()) {
                    setWatchTime(other.getWatchTime());
                }
                if (other.hasStartTime()) {
                    setStartTime(other.getStartTime());
                }
                if (other.hasEndTime()) {
                    setEndTime(other.getEndTime());
                }
                if (other.hasWatchType()) {
                    setWatchType(other.getWatchType());
                }
                if (other.hasDeepLink()) {
                    setDeepLink(other.getDeepLink());
                }
                if (other.hasAiSource()) {
                    setAiSource(other.getAiSource());
                }
                if (other.hasHitStrategyId()) {
                    setHitStrategyId(other.getHitStrategyId());
                }
                if (other.hasItemHitStrategyId()) {
                    setItemHitStrategyId(other.getItemHitStrategyId());
                }
                if (other.hasArea()) {
                    setArea(other.getArea());
                }
                if (other.hasYear()) {
                    setYear(other.getYear());
                }
                if (other.hasRaceId()) {
                    setRaceId(other.getRaceId());
                }
                if (other.hasRaceItemId()) {
                    setRaceItemId(other.getRaceItemId());
                }
                if (other.hasAllowChaseAlbum()) {
                    setAllowChaseAlbum(other.getAllowChaseAlbum());
                }
                if (other.hasChaseAlbumStatus()) {
                    setChaseAlbumStatus(other.getChaseAlbumStatus());
                }
                if (other.hasTransAdInfo()) {
                    mergeTransAdInfo(other.getTransAdInfo());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                DrawerItemVO parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DrawerItemVO) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasTitle() {
                return hasTitle_;
            }

            @Override
            public String getTitle() {
                return title_;
            }

            public Builder setTitle(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                title_ = value;
                hasTitle_ = true;
                onChanged();
                return this;
            }

            public Builder clearTitle() {
                title_ = DrawerItemVO.getDefaultInstance().getTitle();
                hasTitle_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getTitleBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(title_);
            }

            public Builder setTitleBytes(com.google.protobuf.ByteString value) {
                return setTitle(value.toStringUtf8());
            }

            @Override
            public boolean hasCode() {
                return hasCode_;
            }

            @Override
            public String getCode() {
                return code_;
            }

            public Builder setCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                code_ = value;
                hasCode_ = true;
                onChanged();
                return this;
            }

            public Builder clearCode() {
                code_ = DrawerItemVO.getDefaultInstance().getCode();
                hasCode_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getCodeBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(code_);
            }

            public Builder setCodeBytes(com.google.protobuf.ByteString value) {
                return setCode(value.toStringUtf8());
            }

            @Override
            public boolean hasShowSwitch() {
                return hasShowSwitch_;
            }

            @Override
            public int getShowSwitch() {
                return showSwitch_;
            }

            public Builder setShowSwitch(int value) {
                showSwitch_ = value;
                hasShowSwitch_ = true;
                onChanged();
                return this;
            }

            public Builder clearShowSwitch() {
                showSwitch_ = DrawerItemVO.getDefaultInstance().getShowSwitch();
                hasShowSwitch_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasItemDuration() {
                return hasItemDuration_;
            }

            @Override
            public int getItemDuration() {
                return itemDuration_;
            }

            public Builder setItemDuration(int value) {
                itemDuration_ = value;
                hasItemDuration_ = true;
                onChanged();
                return this;
            }

            public Builder clearItemDuration() {
                itemDuration_ = DrawerItemVO.getDefaultInstance().getItemDuration();
                hasItemDuration_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasContentType() {
                return hasContentType_;
            }

            @Override
            public String getContentType() {
                return contentType_;
            }

            public Builder setContentType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentType_ = value;
                hasContentType_ = true;
                onChanged();
                return this;
            }

            public Builder clearContentType() {
                contentType_ = DrawerItemVO.getDefaultInstance().getContentType();
                hasContentType_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getContentTypeBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(contentType_);
            }

            public Builder setContentTypeBytes(com.google.protobuf.ByteString value) {
                return setContentType(value.toStringUtf8());
            }

            @Override
            public boolean hasLinkType() {
                return hasLinkType_;
            }

            @Override
            public int getLinkType() {
                return linkType_;
            }

            public Builder setLinkType(int value) {
                linkType_ = value;
                hasLinkType_ = true;
                onChanged();
                return this;
            }

            public Builder clearLinkType() {
                linkType_ = DrawerItemVO.getDefaultInstance().getLinkType();
                hasLinkType_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasLinkValue() {
                return hasLinkValue_;
            }

            @Override
            public String getLinkValue() {
                return linkValue_;
            }

            public Builder setLinkValue(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                linkValue_ = value;
                hasLinkValue_ = true;
                onChanged();
                return this;
            }

            public Builder clearLinkValue() {
                linkValue_ = DrawerItemVO.getDefaultInstance().getLinkValue();
                hasLinkValue_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getLinkValueBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(linkValue_);
            }

            public Builder setLinkValueBytes(com.google.protobuf.ByteString value) {
                return setLinkValue(value.toStringUtf8());
            }

            @Override
            public boolean hasImgUrl() {
                return hasImgUrl_;
            }

            @Override
            public String getImgUrl() {
                return imgUrl_;
            }

            public Builder setImgUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                imgUrl_ = value;
                hasImgUrl_ = true;
                onChanged();
                return this;
            }

            public Builder clearImgUrl() {
                imgUrl_ = DrawerItemVO.getDefaultInstance().getImgUrl();
                hasImgUrl_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getImgUrlBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(imgUrl_);
            }

            public Builder setImgUrlBytes(com.google.protobuf.ByteString value) {
                return setImgUrl(value.toStringUtf8());
            }

            @Override
            public boolean hasDarkImgUrl() {
                return hasDarkImgUrl_;
            }

            @Override
            public String getDarkImgUrl() {
                return darkImgUrl_;
            }

            public Builder setDarkImgUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                darkImgUrl_ = value;
                hasDarkImgUrl_ = true;
                onChanged();
                return this;
            }

            public Builder clearDarkImgUrl() {
                darkImgUrl_ = DrawerItemVO.getDefaultInstance().getDarkImgUrl();
                hasDarkImgUrl_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getDarkImgUrlBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(darkImgUrl_);
            }

            public Builder setDarkImgUrlBytes(com.google.protobuf.ByteString value) {
                return setDarkImgUrl(value.toStringUtf8());
            }

            @Override
            public boolean hasGifUrl() {
                return hasGifUrl_;
            }

            @Override
            public String getGifUrl() {
                return gifUrl_;
            }

            public Builder setGifUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                gifUrl_ = value;
                hasGifUrl_ = true;
                onChanged();
                return this;
            }

            public Builder clearGifUrl() {
                gifUrl_ = DrawerItemVO.getDefaultInstance().getGifUrl();
                hasGifUrl_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getGifUrlBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(gifUrl_);
            }

            public Builder setGifUrlBytes(com.google.protobuf.ByteString value) {
                return setGifUrl(value.toStringUtf8());
            }

            @Override
            public boolean hasImageSwitch() {
                return hasImageSwitch_;
            }

            @Override
            public int getImageSwitch() {
                return imageSwitch_;
            }

            public Builder setImageSwitch(int value) {
                imageSwitch_ = value;
                hasImageSwitch_ = true;
                onChanged();
                return this;
            }

            public Builder clearImageSwitch() {
                imageSwitch_ = DrawerItemVO.getDefaultInstance().getImageSwitch();
                hasImageSwitch_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasIsUpdate() {
                return hasIsUpdate_;
            }

            @Override
            public int getIsUpdate() {
                return isUpdate_;
            }

            public Builder setIsUpdate(int value) {
                isUpdate_ = value;
                hasIsUpdate_ = true;
                onChanged();
                return this;
            }

            public Builder clearIsUpdate() {
                isUpdate_ = DrawerItemVO.getDefaultInstance().getIsUpdate();
                hasIsUpdate_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDynamicWebpUrl() {
                return hasDynamicWebpUrl_;
            }

            @Override
            public String getDynamicWebpUrl() {
                return dynamicWebpUrl_;
            }

            public Builder setDynamicWebpUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                dynamicWebpUrl_ = value;
                hasDynamicWebpUrl_ = true;
                onChanged();
                return this;
            }

            public Builder clearDynamicWebpUrl() {
                dynamicWebpUrl_ = DrawerItemVO.getDefaultInstance().getDynamicWebpUrl();
                hasDynamicWebpUrl_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getDynamicWebpUrlBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(dynamicWebpUrl_);
            }

            public Builder setDynamicWebpUrlBytes(com.google.protobuf.ByteString value) {
                return setDynamicWebpUrl(value.toStringUtf8());
            }

            @Override
            public boolean hasStaticImgUrl() {
                return hasStaticImgUrl_;
            }

            @Override
            public String getStaticImgUrl() {
                return staticImgUrl_;
            }

            public Builder setStaticImgUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                staticImgUrl_ = value;
                hasStaticImgUrl_ = true;
                onChanged();
                return this;
            }

            public Builder clearStaticImgUrl() {
                staticImgUrl_ = DrawerItemVO.getDefaultInstance().getStaticImgUrl();
                hasStaticImgUrl_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getStaticImgUrlBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(staticImgUrl_);
            }

            public Builder setStaticImgUrlBytes(com.google.protobuf.ByteString value) {
                return setStaticImgUrl(value.toStringUtf8());
            }

            @Override
            public boolean hasRecommendInfo() {
                return hasRecommendInfo_;
            }

            @Override
            public String getRecommendInfo() {
                return recommendInfo_;
            }

            public Builder setRecommendInfo(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                recommendInfo_ = value;
                hasRecommendInfo_ = true;
                onChanged();
                return this;
            }

            public Builder clearRecommendInfo() {
                recommendInfo_ = DrawerItemVO.getDefaultInstance().getRecommendInfo();
                hasRecommendInfo_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getRecommendInfoBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(recommendInfo_);
            }

            public Builder setRecommendInfoBytes(com.google.protobuf.ByteString value) {
                return setRecommendInfo(value.toStringUtf8());
            }

            @Override
            public boolean hasMarkCodeUrl() {
                return hasMarkCodeUrl_;
            }

            @Override
            public String getMarkCodeUrl() {
                return markCodeUrl_;
            }

            public Builder setMarkCodeUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                markCodeUrl_ = value;
                hasMarkCodeUrl_ = true;
                onChanged();
                return this;
            }

            public Builder clearMarkCodeUrl() {
                markCodeUrl_ = DrawerItemVO.getDefaultInstance().getMarkCodeUrl();
                hasMarkCodeUrl_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getMarkCodeUrlBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(markCodeUrl_);
            }

            public Builder setMarkCodeUrlBytes(com.google.protobuf.ByteString value) {
                return setMarkCodeUrl(value.toStringUtf8());
            }

            @Override
            public boolean hasVerticalIcon() {
                return hasVerticalIcon_;
            }

            @Override
            public String getVerticalIcon() {
                return verticalIcon_;
            }

            public Builder setVerticalIcon(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                verticalIcon_ = value;
                hasVerticalIcon_ = true;
                onChanged();
                return this;
            }

            public Builder clearVerticalIcon() {
                verticalIcon_ = DrawerItemVO.getDefaultInstance().getVerticalIcon();
                hasVerticalIcon_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getVerticalIconBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(verticalIcon_);
            }

            public Builder setVerticalIconBytes(com.google.protobuf.ByteString value) {
                return setVerticalIcon(value.toStringUtf8());
            }

            @Override
            public boolean hasHorizontalIcon() {
                return hasHorizontalIcon_;
            }

            @Override
            public String getHorizontalIcon() {
                return horizontalIcon_;
            }

            public Builder setHorizontalIcon(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                horizontalIcon_ = value;
                hasHorizontalIcon_ = true;
                onChanged();
                return this;
            }

            public Builder clearHorizontalIcon() {
                horizontalIcon_ = DrawerItemVO.getDefaultInstance().getHorizontalIcon();
                hasHorizontalIcon_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getHorizontalIconBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(horizontalIcon_);
            }

            public Builder setHorizontalIconBytes(com.google.protobuf.ByteString value) {
                return setHorizontalIcon(value.toStringUtf8());
            }

            @Override
            public boolean hasContentTypeName() {
                return hasContentTypeName_;
            }

            @Override
            public String getContentTypeName() {
                return contentTypeName_;
            }

            public Builder setContentTypeName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentTypeName_ = value;
                hasContentTypeName_ = true;
                onChanged();
                return this;
            }

            public Builder clearContentTypeName() {
                contentTypeName_ = DrawerItemVO.getDefaultInstance().getContentTypeName();
                hasContentTypeName_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getContentTypeNameBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(contentTypeName_);
            }

            public Builder setContentTypeNameBytes(com.google.protobuf.ByteString value) {
                return setContentTypeName(value.toStringUtf8());
            }

            @Override
            public boolean hasShowMsg() {
                return hasShowMsg_;
            }

            @Override
            public String getShowMsg() {
                return showMsg_;
            }

            public Builder setShowMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                showMsg_ = value;
                hasShowMsg_ = true;
                onChanged();
                return this;
            }

            public Builder clearShowMsg() {
                showMsg_ = DrawerItemVO.getDefaultInstance().getShowMsg();
                hasShowMsg_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getShowMsgBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(showMsg_);
            }

            public Builder setShowMsgBytes(com.google.protobuf.ByteString value) {
                return setShowMsg(value.toStringUtf8());
            }

            @Override
            public boolean hasBaseImgColor() {
                return hasBaseImgColor_;
            }

            @Override
            public String getBaseImgColor() {
                return baseImgColor_;
            }

            public Builder setBaseImgColor(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                baseImgColor_ = value;
                hasBaseImgColor_ = true;
                onChanged();
                return this;
            }

            public Builder clearBaseImgColor() {
                baseImgColor_ = DrawerItemVO.getDefaultInstance().getBaseImgColor();
                hasBaseImgColor_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getBaseImgColorBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(baseImgColor_);
            }

            public Builder setBaseImgColorBytes(com.google.protobuf.ByteString value) {
                return setBaseImgColor(value.toStringUtf8());
            }

            @Override
            public List<String> getDislikeReasonsList() {
                return Collections.unmodifiableList(dislikeReasons_);
            }

            @Override
            public int getDislikeReasonsCount() {
                return dislikeReasons_.size();
            }

            @Override
            public String getDislikeReasons(int index) {
                return dislikeReasons_.get(index);
            }

            public Builder setDislikeReasons(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                dislikeReasons_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addDislikeReasons(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                dislikeReasons_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllDislikeReasons(Iterable<? extends String> values) {
                for (String value : values) {
                    addDislikeReasons(value);
                }
                return this;
            }

            public Builder clearDislikeReasons() {
                dislikeReasons_ = new ArrayList<>();
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getDislikeReasonsBytes(int index) {
                return com.google.protobuf.ByteString.copyFromUtf8(dislikeReasons_.get(index));
            }

            public Builder addDislikeReasonsBytes(com.google.protobuf.ByteString value) {
                return addDislikeReasons(value.toStringUtf8());
            }

            @Override
            public boolean hasFeatureType() {
                return hasFeatureType_;
            }

            @Override
            public int getFeatureType() {
                return featureType_;
            }

            public Builder setFeatureType(int value) {
                featureType_ = value;
                hasFeatureType_ = true;
                onChanged();
                return this;
            }

            public Builder clearFeatureType() {
                featureType_ = DrawerItemVO.getDefaultInstance().getFeatureType();
                hasFeatureType_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasPayStatus() {
                return hasPayStatus_;
            }

            @Override
            public int getPayStatus() {
                return payStatus_;
            }

            public Builder setPayStatus(int value) {
                payStatus_ = value;
                hasPayStatus_ = true;
                onChanged();
                return this;
            }

            public Builder clearPayStatus() {
                payStatus_ = DrawerItemVO.getDefaultInstance().getPayStatus();
                hasPayStatus_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVipType() {
                return hasVipType_;
            }

            @Override
            public int getVipType() {
                return vipType_;
            }

            public Builder setVipType(int value) {
                vipType_ = value;
                hasVipType_ = true;
                onChanged();
                return this;
            }

            public Builder clearVipType() {
                vipType_ = DrawerItemVO.getDefaultInstance().getVipType();
                hasVipType_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSource() {
                return hasSource_;
            }

            @Override
            public String getSource() {
                return source_;
            }

            public Builder setSource(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                source_ = value;
                hasSource_ = true;
                onChanged();
                return this;
            }

            public Builder clearSource() {
                source_ = DrawerItemVO.getDefaultInstance().getSource();
                hasSource_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getSourceBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(source_);
            }

            public Builder setSourceBytes(com.google.protobuf.ByteString value) {
                return setSource(value.toStringUtf8());
            }

            @Override
            public boolean hasVideoDetail() {
                return hasVideoDetail_;
            }

            @Override
            public com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO getVideoDetail() {
                if (videoDetailBuilder_ != null) {
                    return videoDetailBuilder_.build();
                }
                return videoDetail_ == null ? com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO.getDefaultInstance() : videoDetail_;
            }

            public Builder setVideoDetail(com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                videoDetail_ = value;
                videoDetailBuilder_ = null;
                hasVideoDetail_ = true;
                onChanged();
                return this;
            }

            public Builder setVideoDetail(com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO.Builder builderForValue) {
                return setVideoDetail(builderForValue.build());
            }

            public Builder mergeVideoDetail(com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO value) {
                if (hasVideoDetail_) {
                    return setVideoDetail(getVideoDetail().toBuilder().mergeFrom(value).buildPartial());
                }
                return setVideoDetail(value);
            }

            public Builder clearVideoDetail() {
                videoDetail_ = null;
                videoDetailBuilder_ = null;
                hasVideoDetail_ = false;
                onChanged();
                return this;
            }

            public com.heytap.longvideo.pb.common.PbDrawerVideoDetail.VideoDetailVO.Builder getVideoDetailBuilder() {
                if (videoDetailBuilder_ == null) {
                    videoDetailBuilder_ = getVideoDetail().toBuilder();
                }
                hasVideoDetail_ = true;
                onChanged();
                return videoDetailBuilder_;
            }

            @Override
            public boolean hasAlbumDetail() {
                return hasAlbumDetail_;
            }

            @Override
            public com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO getAlbumDetail() {
                if (albumDetailBuilder_ != null) {
                    return albumDetailBuilder_.build();
                }
                return albumDetail_ == null ? com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO.getDefaultInstance() : albumDetail_;
            }

            public Builder setAlbumDetail(com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                albumDetail_ = value;
                albumDetailBuilder_ = null;
                hasAlbumDetail_ = true;
                onChanged();
                return this;
            }

            public Builder setAlbumDetail(com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO.Builder builderForValue) {
                return setAlbumDetail(builderForValue.build());
            }

            public Builder mergeAlbumDetail(com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO value) {
                if (hasAlbumDetail_) {
                    return setAlbumDetail(getAlbumDetail().toBuilder().mergeFrom(value).buildPartial());
                }
                return setAlbumDetail(value);
            }

            public Builder clearAlbumDetail() {
                albumDetail_ = null;
                albumDetailBuilder_ = null;
                hasAlbumDetail_ = false;
                onChanged();
                return this;
            }

            public com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.AlbumDetailVO.Builder getAlbumDetailBuilder() {
                if (albumDetailBuilder_ == null) {
                    albumDetailBuilder_ = getAlbumDetail().toBuilder();
                }
                hasAlbumDetail_ = true;
                onChanged();
                return albumDetailBuilder_;
            }

            @Override
            public boolean hasWatchEid() {
                return hasWatchEid_;
            }

            @Override
            public String getWatchEid() {
                return watchEid_;
            }

            public Builder setWatchEid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                watchEid_ = value;
                hasWatchEid_ = true;
                onChanged();
                return this;
            }

            public Builder clearWatchEid() {
                watchEid_ = DrawerItemVO.getDefaultInstance().getWatchEid();
                hasWatchEid_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getWatchEidBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(watchEid_);
            }

            public Builder setWatchEidBytes(com.google.protobuf.ByteString value) {
                return setWatchEid(value.toStringUtf8());
            }

            @Override
            public boolean hasWatchTime() {
                return hasWatchTime_;
            }

            @Override
            public long getWatchTime() {
                return watchTime_;
            }

            public Builder setWatchTime(long value) {
                watchTime_ = value;
                hasWatchTime_ = true;
                onChanged();
                return this;
            }

            public Builder clearWatchTime() {
                watchTime_ = DrawerItemVO.getDefaultInstance().getWatchTime();
                hasWatchTime_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasStartTime() {
                return hasStartTime_;
            }

            @Override
            public String getStartTime() {
                return startTime_;
            }

            public Builder setStartTime(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                startTime_ = value;
                hasStartTime_ = true;
                onChanged();
                return this;
            }

            public Builder clearStartTime() {
                startTime_ = DrawerItemVO.getDefaultInstance().getStartTime();
                hasStartTime_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getStartTimeBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(startTime_);
            }

            public Builder setStartTimeBytes(com.google.protobuf.ByteString value) {
                return setStartTime(value.toStringUtf8());
            }

            @Override
            public boolean hasEndTime() {
                return hasEndTime_;
            }

            @Override
            public String getEndTime() {
                return endTime_;
            }

            public Builder setEndTime(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                endTime_ = value;
                hasEndTime_ = true;
                onChanged();
                return this;
            }

            public Builder clearEndTime() {
                endTime_ = DrawerItemVO.getDefaultInstance().getEndTime();
                hasEndTime_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getEndTimeBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(endTime_);
            }

            public Builder setEndTimeBytes(com.google.protobuf.ByteString value) {
                return setEndTime(value.toStringUtf8());
            }

            @Override
            public boolean hasWatchType() {
                return hasWatchType_;
            }

            @Override
            public int getWatchType() {
                return watchType_;
            }

            public Builder setWatchType(int value) {
                watchType_ = value;
                hasWatchType_ = true;
                onChanged();
                return this;
            }

            public Builder clearWatchType() {
                watchType_ = DrawerItemVO.getDefaultInstance().getWatchType();
                hasWatchType_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDeepLink() {
                return hasDeepLink_;
            }

            @Override
            public String getDeepLink() {
                return deepLink_;
            }

            public Builder setDeepLink(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                deepLink_ = value;
                hasDeepLink_ = true;
                onChanged();
                return this;
            }

            public Builder clearDeepLink() {
                deepLink_ = DrawerItemVO.getDefaultInstance().getDeepLink();
                hasDeepLink_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getDeepLinkBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(deepLink_);
            }

            public Builder setDeepLinkBytes(com.google.protobuf.ByteString value) {
                return setDeepLink(value.toStringUtf8());
            }

            @Override
            public boolean hasAiSource() {
                return hasAiSource_;
            }

            @Override
            public int getAiSource() {
                return aiSource_;
            }

            public Builder setAiSource(int value) {
                aiSource_ = value;
                hasAiSource_ = true;
                onChanged();
                return this;
            }

            public Builder clearAiSource() {
                aiSource_ = DrawerItemVO.getDefaultInstance().getAiSource();
                hasAiSource_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasHitStrategyId() {
                return hasHitStrategyId_;
            }

            @Override
            public String getHitStrategyId() {
                return hitStrategyId_;
            }

            public Builder setHitStrategyId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                hitStrategyId_ = value;
                hasHitStrategyId_ = true;
                onChanged();
                return this;
            }

            public Builder clearHitStrategyId() {
                hitStrategyId_ = DrawerItemVO.getDefaultInstance().getHitStrategyId();
                hasHitStrategyId_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getHitStrategyIdBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(hitStrategyId_);
            }

            public Builder setHitStrategyIdBytes(com.google.protobuf.ByteString value) {
                return setHitStrategyId(value.toStringUtf8());
            }

            @Override
            public boolean hasItemHitStrategyId() {
                return hasItemHitStrategyId_;
            }

            @Override
            public String getItemHitStrategyId() {
                return itemHitStrategyId_;
            }

            public Builder setItemHitStrategyId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                itemHitStrategyId_ = value;
                hasItemHitStrategyId_ = true;
                onChanged();
                return this;
            }

            public Builder clearItemHitStrategyId() {
                itemHitStrategyId_ = DrawerItemVO.getDefaultInstance().getItemHitStrategyId();
                hasItemHitStrategyId_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getItemHitStrategyIdBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(itemHitStrategyId_);
            }

            public Builder setItemHitStrategyIdBytes(com.google.protobuf.ByteString value) {
                return setItemHitStrategyId(value.toStringUtf8());
            }

            @Override
            public boolean hasArea() {
                return hasArea_;
            }

            @Override
            public String getArea() {
                return area_;
            }

            public Builder setArea(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                area_ = value;
                hasArea_ = true;
                onChanged();
                return this;
            }

            public Builder clearArea() {
                area_ = DrawerItemVO.getDefaultInstance().getArea();
                hasArea_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getAreaBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(area_);
            }

            public Builder setAreaBytes(com.google.protobuf.ByteString value) {
                return setArea(value.toStringUtf8());
            }

            @Override
            public boolean hasYear() {
                return hasYear_;
            }

            @Override
            public int getYear() {
                return year_;
            }

            public Builder setYear(int value) {
                year_ = value;
                hasYear_ = true;
                onChanged();
                return this;
            }

            public Builder clearYear() {
                year_ = DrawerItemVO.getDefaultInstance().getYear();
                hasYear_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRaceId() {
                return hasRaceId_;
            }

            @Override
            public int getRaceId() {
                return raceId_;
            }

            public Builder setRaceId(int value) {
                raceId_ = value;
                hasRaceId_ = true;
                onChanged();
                return this;
            }

            public Builder clearRaceId() {
                raceId_ = DrawerItemVO.getDefaultInstance().getRaceId();
                hasRaceId_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRaceItemId() {
                return hasRaceItemId_;
            }

            @Override
            public int getRaceItemId() {
                return raceItemId_;
            }

            public Builder setRaceItemId(int value) {
                raceItemId_ = value;
                hasRaceItemId_ = true;
                onChanged();
                return this;
            }

            public Builder clearRaceItemId() {
                raceItemId_ = DrawerItemVO.getDefaultInstance().getRaceItemId();
                hasRaceItemId_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAllowChaseAlbum() {
                return hasAllowChaseAlbum_;
            }

            @Override
            public int getAllowChaseAlbum() {
                return allowChaseAlbum_;
            }

            public Builder setAllowChaseAlbum(int value) {
                allowChaseAlbum_ = value;
                hasAllowChaseAlbum_ = true;
                onChanged();
                return this;
            }

            public Builder clearAllowChaseAlbum() {
                allowChaseAlbum_ = DrawerItemVO.getDefaultInstance().getAllowChaseAlbum();
                hasAllowChaseAlbum_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasChaseAlbumStatus() {
                return hasChaseAlbumStatus_;
            }

            @Override
            public int getChaseAlbumStatus() {
                return chaseAlbumStatus_;
            }

            public Builder setChaseAlbumStatus(int value) {
                chaseAlbumStatus_ = value;
                hasChaseAlbumStatus_ = true;
                onChanged();
                return this;
            }

            public Builder clearChaseAlbumStatus() {
                chaseAlbumStatus_ = DrawerItemVO.getDefaultInstance().getChaseAlbumStatus();
                hasChaseAlbumStatus_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasTransAdInfo() {
                return hasTransAdInfo_;
            }

            @Override
            public com.heytap.video.pb.ad.PbAdSdk.SdkAd getTransAdInfo() {
                if (transAdInfoBuilder_ != null) {
                    return transAdInfoBuilder_.build();
                }
                return transAdInfo_ == null ? com.heytap.video.pb.ad.PbAdSdk.SdkAd.getDefaultInstance() : transAdInfo_;
            }

            public Builder setTransAdInfo(com.heytap.video.pb.ad.PbAdSdk.SdkAd value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                transAdInfo_ = value;
                transAdInfoBuilder_ = null;
                hasTransAdInfo_ = true;
                onChanged();
                return this;
            }

            public Builder setTransAdInfo(com.heytap.video.pb.ad.PbAdSdk.SdkAd.Builder builderForValue) {
                return setTransAdInfo(builderForValue.build());
            }

            public Builder mergeTransAdInfo(com.heytap.video.pb.ad.PbAdSdk.SdkAd value) {
                if (hasTransAdInfo_) {
                    return setTransAdInfo(getTransAdInfo().toBuilder().mergeFrom(value).buildPartial());
                }
                return setTransAdInfo(value);
            }

            public Builder clearTransAdInfo() {
                transAdInfo_ = null;
                transAdInfoBuilder_ = null;
                hasTransAdInfo_ = false;
                onChanged();
                return this;
            }

            public com.heytap.video.pb.ad.PbAdSdk.SdkAd.Builder getTransAdInfoBuilder() {
                if (transAdInfoBuilder_ == null) {
                    transAdInfoBuilder_ = getTransAdInfo().toBuilder();
                }
                hasTransAdInfo_ = true;
                onChanged();
                return transAdInfoBuilder_;
            }

        }
    }

    public interface DrawerVOOrBuilder extends MessageOrBuilder {
        boolean hasTitle();
        String getTitle();
        boolean hasCode();
        String getCode();
        boolean hasIsShowTitle();
        int getIsShowTitle();
        boolean hasIsShowOperationPosition();
        int getIsShowOperationPosition();
        boolean hasOperationPositionType();
        int getOperationPositionType();
        boolean hasOperationPositionName();
        String getOperationPositionName();
        boolean hasOperationPositionLinkType();
        int getOperationPositionLinkType();
        boolean hasOperationPositionLinkValue();
        String getOperationPositionLinkValue();
        boolean hasOperationPositionDpLink();
        String getOperationPositionDpLink();
        boolean hasContentTemplateCode();
        String getContentTemplateCode();
        boolean hasNextPageIndex();
        int getNextPageIndex();
        boolean hasDataType();
        String getDataType();
        boolean hasImageSwitch();
        int getImageSwitch();
        boolean hasLayoutImgUrl();
        String getLayoutImgUrl();
        boolean hasLayoutImageLinkType();
        int getLayoutImageLinkType();
        boolean hasLayoutImageLinkValue();
        String getLayoutImageLinkValue();
        boolean hasLayoutTitle();
        String getLayoutTitle();
        boolean hasLayoutSubTitle();
        String getLayoutSubTitle();
        boolean hasMemberChannelId();
        String getMemberChannelId();
        boolean hasMemberType();
        String getMemberType();
        boolean hasDeepLink();
        String getDeepLink();
        boolean hasTransparent();
        String getTransparent();
        boolean hasAiSource();
        int getAiSource();
        boolean hasHitStrategyId();
        String getHitStrategyId();
        List<DrawerItemVO> getContentsList();
        int getContentsCount();
        DrawerItemVO getContents(int index);
    }

    public static final class DrawerVO extends GeneratedMessage implements DrawerVOOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final DrawerVO DEFAULT_INSTANCE = new DrawerVO();
        public static final Parser<DrawerVO> PARSER = new AbstractParser<DrawerVO>() {
            @Override
            public DrawerVO parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DrawerVO(input, extensionRegistry);
            }
        };

        private int bitField0_;
        private String title_ = "";
        private String code_ = "";
        private int isShowTitle_ = 0;
        private int isShowOperationPosition_ = 0;
        private int operationPositionType_ = 0;
        private String operationPositionName_ = "";
        private int operationPositionLinkType_ = 0;
        private String operationPositionLinkValue_ = "";
        private String operationPositionDpLink_ = "";
        private String contentTemplateCode_ = "";
        private int nextPageIndex_ = 0;
        private String dataType_ = "";
        private int imageSwitch_ = 0;
        private String layoutImgUrl_ = "";
        private int layoutImageLinkType_ = 0;
        private String layoutImageLinkValue_ = "";
        private String layoutTitle_ = "";
        private String layoutSubTitle_ = "";
        private String memberChannelId_ = "";
        private String memberType_ = "";
        private String deepLink_ = "";
        private String transparent_ = "";
        private int aiSource_ = 0;
        private String hitStrategyId_ = "";
        private List<DrawerItemVO> contents_ = Collections.emptyList();

        private DrawerVO() {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private DrawerVO(Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DrawerVO(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            title_ = input.readStringRequireUtf8();
                            hasTitle_ = true;
                            break;
                        }
                        case 18: {
                            code_ = input.readStringRequireUtf8();
                            hasCode_ = true;
                            break;
                        }
                        case 24: {
                            isShowTitle_ = input.readInt32();
                            hasIsShowTitle_ = true;
                            break;
                        }
                        case 32: {
                            isShowOperationPosition_ = input.readInt32();
                            hasIsShowOperationPosition_ = true;
                            break;
                        }
                        case 40: {
                            operationPositionType_ = input.readInt32();
                            hasOperationPositionType_ = true;
                            break;
                        }
                        case 50: {
                            operationPositionName_ = input.readStringRequireUtf8();
                            hasOperationPositionName_ = true;
                            break;
                        }
                        case 56: {
                            operationPositionLinkType_ = input.readInt32();
                            hasOperationPositionLinkType_ = true;
                            break;
                        }
                        case 66: {
                            operationPositionLinkValue_ = input.readStringRequireUtf8();
                            hasOperationPositionLinkValue_ = true;
                            break;
                        }
                        case 74: {
                            operationPositionDpLink_ = input.readStringRequireUtf8();
                            hasOperationPositionDpLink_ = true;
                            break;
                        }
                        case 82: {
                            contentTemplateCode_ = input.readStringRequireUtf8();
                            hasContentTemplateCode_ = true;
                            break;
                        }
                        case 88: {
                            nextPageIndex_ = input.readInt32();
                            hasNextPageIndex_ = true;
                            break;
                        }
                        case 98: {
                            dataType_ = input.readStringRequireUtf8();
                            hasDataType_ = true;
                            break;
                        }
                        case 104: {
                            imageSwitch_ = input.readInt32();
                            hasImageSwitch_ = true;
                            break;
                        }
                        case 114: {
                            layoutImgUrl_ = input.readStringRequireUtf8();
                            hasLayoutImgUrl_ = true;
                            break;
                        }
                        case 120: {
                            layoutImageLinkType_ = input.readInt32();
                            hasLayoutImageLinkType_ = true;
                            break;
                        }
                        case 130: {
                            layoutImageLinkValue_ = input.readStringRequireUtf8();
                            hasLayoutImageLinkValue_ = true;
                            break;
                        }
                        case 138: {
                            layoutTitle_ = input.readStringRequireUtf8();
                            hasLayoutTitle_ = true;
                            break;
                        }
                        case 146: {
                            layoutSubTitle_ = input.readStringRequireUtf8();
                            hasLayoutSubTitle_ = true;
                            break;
                        }
                        case 154: {
                            memberChannelId_ = input.readStringRequireUtf8();
                            hasMemberChannelId_ = true;
                            break;
                        }
                        case 162: {
                            memberType_ = input.readStringRequireUtf8();
                            hasMemberType_ = true;
                            break;
                        }
                        case 170: {
                            deepLink_ = input.readStringRequireUtf8();
                            hasDeepLink_ = true;
                            break;
                        }
                        case 178: {
                            transparent_ = input.readStringRequireUtf8();
                            hasTransparent_ = true;
                            break;
                        }
                        case 184: {
                            aiSource_ = input.readInt32();
                            hasAiSource_ = true;
                            break;
                        }
                        case 194: {
                            hitStrategyId_ = input.readStringRequireUtf8();
                            hasHitStrategyId_ = true;
                            break;
                        }
                        case 202: {
                            if (contents_.isEmpty()) {
                                contents_ = new ArrayList<>();
                            }
                            contents_.add(input.readMessage(DrawerItemVO.PARSER, extensionRegistry));
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                contents_ = Collections.unmodifiableList(contents_);
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        private boolean hasTitle_;
        private boolean hasCode_;
        private boolean hasIsShowTitle_;
        private boolean hasIsShowOperationPosition_;
        private boolean hasOperationPositionType_;
        private boolean hasOperationPositionName_;
        private boolean hasOperationPositionLinkType_;
        private boolean hasOperationPositionLinkValue_;
        private boolean hasOperationPositionDpLink_;
        private boolean hasContentTemplateCode_;
        private boolean hasNextPageIndex_;
        private boolean hasDataType_;
        private boolean hasImageSwitch_;
        private boolean hasLayoutImgUrl_;
        private boolean hasLayoutImageLinkType_;
        private boolean hasLayoutImageLinkValue_;
        private boolean hasLayoutTitle_;
        private boolean hasLayoutSubTitle_;
        private boolean hasMemberChannelId_;
        private boolean hasMemberType_;
        private boolean hasDeepLink_;
        private boolean hasTransparent_;
        private boolean hasAiSource_;
        private boolean hasHitStrategyId_;

        public static Descriptors.Descriptor getDescriptor() {
            return PbLocalVideoListV2.internal_DrawerVO_descriptor;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return PbLocalVideoListV2.internal_DrawerVO_fieldAccessorTable.ensureFieldAccessorsInitialized(DrawerVO.class, DrawerVO.Builder.class);
        }

        @Override
        public boolean hasTitle() {
            return hasTitle_;
        }

        @Override
        public String getTitle() {
            return title_;
        }

        public com.google.protobuf.ByteString getTitleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(title_);
        }

        @Override
        public boolean hasCode() {
            return hasCode_;
        }

        @Override
        public String getCode() {
            return code_;
        }

        public com.google.protobuf.ByteString getCodeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(code_);
        }

        @Override
        public boolean hasIsShowTitle() {
            return hasIsShowTitle_;
        }

        @Override
        public int getIsShowTitle() {
            return isShowTitle_;
        }

        @Override
        public boolean hasIsShowOperationPosition() {
            return hasIsShowOperationPosition_;
        }

        @Override
        public int getIsShowOperationPosition() {
            return isShowOperationPosition_;
        }

        @Override
        public boolean hasOperationPositionType() {
            return hasOperationPositionType_;
        }

        @Override
        public int getOperationPositionType() {
            return operationPositionType_;
        }

        @Override
        public boolean hasOperationPositionName() {
            return hasOperationPositionName_;
        }

        @Override
        public String getOperationPositionName() {
            return operationPositionName_;
        }

        public com.google.protobuf.ByteString getOperationPositionNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(operationPositionName_);
        }

        @Override
        public boolean hasOperationPositionLinkType() {
            return hasOperationPositionLinkType_;
        }

        @Override
        public int getOperationPositionLinkType() {
            return operationPositionLinkType_;
        }

        @Override
        public boolean hasOperationPositionLinkValue() {
            return hasOperationPositionLinkValue_;
        }

        @Override
        public String getOperationPositionLinkValue() {
            return operationPositionLinkValue_;
        }

        public com.google.protobuf.ByteString getOperationPositionLinkValueBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(operationPositionLinkValue_);
        }

        @Override
        public boolean hasOperationPositionDpLink() {
            return hasOperationPositionDpLink_;
        }

        @Override
        public String getOperationPositionDpLink() {
            return operationPositionDpLink_;
        }

        public com.google.protobuf.ByteString getOperationPositionDpLinkBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(operationPositionDpLink_);
        }

        @Override
        public boolean hasContentTemplateCode() {
            return hasContentTemplateCode_;
        }

        @Override
        public String getContentTemplateCode() {
            return contentTemplateCode_;
        }

        public com.google.protobuf.ByteString getContentTemplateCodeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(contentTemplateCode_);
        }

        @Override
        public boolean hasNextPageIndex() {
            return hasNextPageIndex_;
        }

        @Override
        public int getNextPageIndex() {
            return nextPageIndex_;
        }

        @Override
        public boolean hasDataType() {
            return hasDataType_;
        }

        @Override
        public String getDataType() {
            return dataType_;
        }

        public com.google.protobuf.ByteString getDataTypeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(dataType_);
        }

        @Override
        public boolean hasImageSwitch() {
            return hasImageSwitch_;
        }

        @Override
        public int getImageSwitch() {
            return imageSwitch_;
        }

        @Override
        public boolean hasLayoutImgUrl() {
            return hasLayoutImgUrl_;
        }

        @Override
        public String getLayoutImgUrl() {
            return layoutImgUrl_;
        }

        public com.google.protobuf.ByteString getLayoutImgUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(layoutImgUrl_);
        }

        @Override
        public boolean hasLayoutImageLinkType() {
            return hasLayoutImageLinkType_;
        }

        @Override
        public int getLayoutImageLinkType() {
            return layoutImageLinkType_;
        }

        @Override
        public boolean hasLayoutImageLinkValue() {
            return hasLayoutImageLinkValue_;
        }

        @Override
        public String getLayoutImageLinkValue() {
            return layoutImageLinkValue_;
        }

        public com.google.protobuf.ByteString getLayoutImageLinkValueBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(layoutImageLinkValue_);
        }

        @Override
        public boolean hasLayoutTitle() {
            return hasLayoutTitle_;
        }

        @Override
        public String getLayoutTitle() {
            return layoutTitle_;
        }

        public com.google.protobuf.ByteString getLayoutTitleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(layoutTitle_);
        }

        @Override
        public boolean hasLayoutSubTitle() {
            return hasLayoutSubTitle_;
        }

        @Override
        public String getLayoutSubTitle() {
            return layoutSubTitle_;
        }

        public com.google.protobuf.ByteString getLayoutSubTitleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(layoutSubTitle_);
        }

        @Override
        public boolean hasMemberChannelId() {
            return hasMemberChannelId_;
        }

        @Override
        public String getMemberChannelId() {
            return memberChannelId_;
        }

        public com.google.protobuf.ByteString getMemberChannelIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(memberChannelId_);
        }

        @Override
        public boolean hasMemberType() {
            return hasMemberType_;
        }

        @Override
        public String getMemberType() {
            return memberType_;
        }

        public com.google.protobuf.ByteString getMemberTypeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(memberType_);
        }

        @Override
        public boolean hasDeepLink() {
            return hasDeepLink_;
        }

        @Override
        public String getDeepLink() {
            return deepLink_;
        }

        public com.google.protobuf.ByteString getDeepLinkBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(deepLink_);
        }

        @Override
        public boolean hasTransparent() {
            return hasTransparent_;
        }

        @Override
        public String getTransparent() {
            return transparent_;
        }

        public com.google.protobuf.ByteString getTransparentBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(transparent_);
        }

        @Override
        public boolean hasAiSource() {
            return hasAiSource_;
        }

        @Override
        public int getAiSource() {
            return aiSource_;
        }

        @Override
        public boolean hasHitStrategyId() {
            return hasHitStrategyId_;
        }

        @Override
        public String getHitStrategyId() {
            return hitStrategyId_;
        }

        public com.google.protobuf.ByteString getHitStrategyIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(hitStrategyId_);
        }

        @Override
        public List<DrawerItemVO> getContentsList() {
            return contents_;
        }

        @Override
        public int getContentsCount() {
            return contents_.size();
        }

        @Override
        public DrawerItemVO getContents(int index) {
            return contents_.get(index);
        }

        private int memoizedSize = -1;

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (hasTitle_) {
                output.writeString(1, title_);
            }
            if (hasCode_) {
                output.writeString(2, code_);
            }
            if (hasIsShowTitle_) {
                output.writeInt32(3, isShowTitle_);
            }
            if (hasIsShowOperationPosition_) {
                output.writeInt32(4, isShowOperationPosition_);
            }
            if (hasOperationPositionType_) {
                output.writeInt32(5, operationPositionType_);
            }
            if (hasOperationPositionName_) {
                output.writeString(6, operationPositionName_);
            }
            if (hasOperationPositionLinkType_) {
                output.writeInt32(7, operationPositionLinkType_);
            }
            if (hasOperationPositionLinkValue_) {
                output.writeString(8, operationPositionLinkValue_);
            }
            if (hasOperationPositionDpLink_) {
                output.writeString(9, operationPositionDpLink_);
            }
            if (hasContentTemplateCode_) {
                output.writeString(10, contentTemplateCode_);
            }
            if (hasNextPageIndex_) {
                output.writeInt32(11, nextPageIndex_);
            }
            if (hasDataType_) {
                output.writeString(12, dataType_);
            }
            if (hasImageSwitch_) {
                output.writeInt32(13, imageSwitch_);
            }
            if (hasLayoutImgUrl_) {
                output.writeString(14, layoutImgUrl_);
            }
            if (hasLayoutImageLinkType_) {
                output.writeInt32(15, layoutImageLinkType_);
            }
            if (hasLayoutImageLinkValue_) {
                output.writeString(16, layoutImageLinkValue_);
            }
            if (hasLayoutTitle_) {
                output.writeString(17, layoutTitle_);
            }
            if (hasLayoutSubTitle_) {
                output.writeString(18, layoutSubTitle_);
            }
            if (hasMemberChannelId_) {
                output.writeString(19, memberChannelId_);
            }
            if (hasMemberType_) {
                output.writeString(20, memberType_);
            }
            if (hasDeepLink_) {
                output.writeString(21, deepLink_);
            }
            if (hasTransparent_) {
                output.writeString(22, transparent_);
            }
            if (hasAiSource_) {
                output.writeInt32(23, aiSource_);
            }
            if (hasHitStrategyId_) {
                output.writeString(24, hitStrategyId_);
            }
            for (int i = 0; i < contents_.size(); i++) {
                output.writeMessage(25, contents_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (hasTitle_) {
                size += CodedOutputStream.computeStringSize(1, title_);
            }
            if (hasCode_) {
                size += CodedOutputStream.computeStringSize(2, code_);
            }
            if (hasIsShowTitle_) {
                size += CodedOutputStream.computeInt32Size(3, isShowTitle_);
            }
            if (hasIsShowOperationPosition_) {
                size += CodedOutputStream.computeInt32Size(4, isShowOperationPosition_);
            }
            if (hasOperationPositionType_) {
                size += CodedOutputStream.computeInt32Size(5, operationPositionType_);
            }
            if (hasOperationPositionName_) {
                size += CodedOutputStream.computeStringSize(6, operationPositionName_);
            }
            if (hasOperationPositionLinkType_) {
                size += CodedOutputStream.computeInt32Size(7, operationPositionLinkType_);
            }
            if (hasOperationPositionLinkValue_) {
                size += CodedOutputStream.computeStringSize(8, operationPositionLinkValue_);
            }
            if (hasOperationPositionDpLink_) {
                size += CodedOutputStream.computeStringSize(9, operationPositionDpLink_);
            }
            if (hasContentTemplateCode_) {
                size += CodedOutputStream.computeStringSize(10, contentTemplateCode_);
            }
            if (hasNextPageIndex_) {
                size += CodedOutputStream.computeInt32Size(11, nextPageIndex_);
            }
            if (hasDataType_) {
                size += CodedOutputStream.computeStringSize(12, dataType_);
            }
            if (hasImageSwitch_) {
                size += CodedOutputStream.computeInt32Size(13, imageSwitch_);
            }
            if (hasLayoutImgUrl_) {
                size += CodedOutputStream.computeStringSize(14, layoutImgUrl_);
            }
            if (hasLayoutImageLinkType_) {
                size += CodedOutputStream.computeInt32Size(15, layoutImageLinkType_);
            }
            if (hasLayoutImageLinkValue_) {
                size += CodedOutputStream.computeStringSize(16, layoutImageLinkValue_);
            }
            if (hasLayoutTitle_) {
                size += CodedOutputStream.computeStringSize(17, layoutTitle_);
            }
            if (hasLayoutSubTitle_) {
                size += CodedOutputStream.computeStringSize(18, layoutSubTitle_);
            }
            if (hasMemberChannelId_) {
                size += CodedOutputStream.computeStringSize(19, memberChannelId_);
            }
            if (hasMemberType_) {
                size += CodedOutputStream.computeStringSize(20, memberType_);
            }
            if (hasDeepLink_) {
                size += CodedOutputStream.computeStringSize(21, deepLink_);
            }
            if (hasTransparent_) {
                size += CodedOutputStream.computeStringSize(22, transparent_);
            }
            if (hasAiSource_) {
                size += CodedOutputStream.computeInt32Size(23, aiSource_);
            }
            if (hasHitStrategyId_) {
                size += CodedOutputStream.computeStringSize(24, hitStrategyId_);
            }
            for (int i = 0; i < contents_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(25, contents_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public static DrawerVO parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DrawerVO parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DrawerVO parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static DrawerVO parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static DrawerVO getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DrawerVO> parser() {
            return PARSER;
        }

        @Override
        public Parser<DrawerVO> getParserForType() {
            return PARSER;
        }

        @Override
        public DrawerVO getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DrawerVO prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements DrawerVOOrBuilder {
            private String title_ = "";
            private boolean hasTitle_;
            private String code_ = "";
            private boolean hasCode_;
            private int isShowTitle_ = 0;
            private boolean hasIsShowTitle_;
            private int isShowOperationPosition_ = 0;
            private boolean hasIsShowOperationPosition_;
            private int operationPositionType_ = 0;
            private boolean hasOperationPositionType_;
            private String operationPositionName_ = "";
            private boolean hasOperationPositionName_;
            private int operationPositionLinkType_ = 0;
            private boolean hasOperationPositionLinkType_;
            private String operationPositionLinkValue_ = "";
            private boolean hasOperationPositionLinkValue_;
            private String operationPositionDpLink_ = "";
            private boolean hasOperationPositionDpLink_;
            private String contentTemplateCode_ = "";
            private boolean hasContentTemplateCode_;
            private int nextPageIndex_ = 0;
            private boolean hasNextPageIndex_;
            private String dataType_ = "";
            private boolean hasDataType_;
            private int imageSwitch_ = 0;
            private boolean hasImageSwitch_;
            private String layoutImgUrl_ = "";
            private boolean hasLayoutImgUrl_;
            private int layoutImageLinkType_ = 0;
            private boolean hasLayoutImageLinkType_;
            private String layoutImageLinkValue_ = "";
            private boolean hasLayoutImageLinkValue_;
            private String layoutTitle_ = "";
            private boolean hasLayoutTitle_;
            private String layoutSubTitle_ = "";
            private boolean hasLayoutSubTitle_;
            private String memberChannelId_ = "";
            private boolean hasMemberChannelId_;
            private String memberType_ = "";
            private boolean hasMemberType_;
            private String deepLink_ = "";
            private boolean hasDeepLink_;
            private String transparent_ = "";
            private boolean hasTransparent_;
            private int aiSource_ = 0;
            private boolean hasAiSource_;
            private String hitStrategyId_ = "";
            private boolean hasHitStrategyId_;
            private List<DrawerItemVO> contents_ = new ArrayList<>();
            private Map<Integer, DrawerItemVO.Builder> contentsBuilders_ = new HashMap<>();

            private Builder() {
            }

            private Builder(BuilderParent parent) {
                super(parent);
            }

            public static Descriptors.Descriptor getDescriptor() {
                return PbLocalVideoListV2.internal_DrawerVO_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return PbLocalVideoListV2.internal_DrawerVO_fieldAccessorTable.ensureFieldAccessorsInitialized(DrawerVO.class, DrawerVO.Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                title_ = "";
                hasTitle_ = false;
                code_ = "";
                hasCode_ = false;
                isShowTitle_ = 0;
                hasIsShowTitle_ = false;
                isShowOperationPosition_ = 0;
                hasIsShowOperationPosition_ = false;
                operationPositionType_ = 0;
                hasOperationPositionType_ = false;
                operationPositionName_ = "";
                hasOperationPositionName_ = false;
                operationPositionLinkType_ = 0;
                hasOperationPositionLinkType_ = false;
                operationPositionLinkValue_ = "";
                hasOperationPositionLinkValue_ = false;
                operationPositionDpLink_ = "";
                hasOperationPositionDpLink_ = false;
                contentTemplateCode_ = "";
                hasContentTemplateCode_ = false;
                nextPageIndex_ = 0;
                hasNextPageIndex_ = false;
                dataType_ = "";
                hasDataType_ = false;
                imageSwitch_ = 0;
                hasImageSwitch_ = false;
                layoutImgUrl_ = "";
                hasLayoutImgUrl_ = false;
                layoutImageLinkType_ = 0;
                hasLayoutImageLinkType_ = false;
                layoutImageLinkValue_ = "";
                hasLayoutImageLinkValue_ = false;
                layoutTitle_ = "";
                hasLayoutTitle_ = false;
                layoutSubTitle_ = "";
                hasLayoutSubTitle_ = false;
                memberChannelId_ = "";
                hasMemberChannelId_ = false;
                memberType_ = "";
                hasMemberType_ = false;
                deepLink_ = "";
                hasDeepLink_ = false;
                transparent_ = "";
                hasTransparent_ = false;
                aiSource_ = 0;
                hasAiSource_ = false;
                hitStrategyId_ = "";
                hasHitStrategyId_ = false;
                contents_ = new ArrayList<>();
                contentsBuilders_.clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbLocalVideoListV2.internal_DrawerVO_descriptor;
            }

            @Override
            public DrawerVO getDefaultInstanceForType() {
                return DrawerVO.getDefaultInstance();
            }

            @Override
            public DrawerVO build() {
                DrawerVO result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public DrawerVO buildPartial() {
                DrawerVO result = new DrawerVO(this);
                result.title_ = title_;
                result.hasTitle_ = hasTitle_;
                result.code_ = code_;
                result.hasCode_ = hasCode_;
                result.isShowTitle_ = isShowTitle_;
                result.hasIsShowTitle_ = hasIsShowTitle_;
                result.isShowOperationPosition_ = isShowOperationPosition_;
                result.hasIsShowOperationPosition_ = hasIsShowOperationPosition_;
                result.operationPositionType_ = operationPositionType_;
                result.hasOperationPositionType_ = hasOperationPositionType_;
                result.operationPositionName_ = operationPositionName_;
                result.hasOperationPositionName_ = hasOperationPositionName_;
                result.operationPositionLinkType_ = operationPositionLinkType_;
                result.hasOperationPositionLinkType_ = hasOperationPositionLinkType_;
                result.operationPositionLinkValue_ = operationPositionLinkValue_;
                result.hasOperationPositionLinkValue_ = hasOperationPositionLinkValue_;
                result.operationPositionDpLink_ = operationPositionDpLink_;
                result.hasOperationPositionDpLink_ = hasOperationPositionDpLink_;
                result.contentTemplateCode_ = contentTemplateCode_;
                result.hasContentTemplateCode_ = hasContentTemplateCode_;
                result.nextPageIndex_ = nextPageIndex_;
                result.hasNextPageIndex_ = hasNextPageIndex_;
                result.dataType_ = dataType_;
                result.hasDataType_ = hasDataType_;
                result.imageSwitch_ = imageSwitch_;
                result.hasImageSwitch_ = hasImageSwitch_;
                result.layoutImgUrl_ = layoutImgUrl_;
                result.hasLayoutImgUrl_ = hasLayoutImgUrl_;
                result.layoutImageLinkType_ = layoutImageLinkType_;
                result.hasLayoutImageLinkType_ = hasLayoutImageLinkType_;
                result.layoutImageLinkValue_ = layoutImageLinkValue_;
                result.hasLayoutImageLinkValue_ = hasLayoutImageLinkValue_;
                result.layoutTitle_ = layoutTitle_;
                result.hasLayoutTitle_ = hasLayoutTitle_;
                result.layoutSubTitle_ = layoutSubTitle_;
                result.hasLayoutSubTitle_ = hasLayoutSubTitle_;
                result.memberChannelId_ = memberChannelId_;
                result.hasMemberChannelId_ = hasMemberChannelId_;
                result.memberType_ = memberType_;
                result.hasMemberType_ = hasMemberType_;
                result.deepLink_ = deepLink_;
                result.hasDeepLink_ = hasDeepLink_;
                result.transparent_ = transparent_;
                result.hasTransparent_ = hasTransparent_;
                result.aiSource_ = aiSource_;
                result.hasAiSource_ = hasAiSource_;
                result.hitStrategyId_ = hitStrategyId_;
                result.hasHitStrategyId_ = hasHitStrategyId_;
                for (Map.Entry<Integer, DrawerItemVO.Builder> entry : contentsBuilders_.entrySet()) {
                    contents_.set(entry.getKey(), entry.getValue().buildPartial());
                }
                result.contents_ = Collections.unmodifiableList(new ArrayList<>(contents_));
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof DrawerVO) {
                    return mergeFrom((DrawerVO) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DrawerVO other) {
                if (other == DrawerVO.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTitle()) {
                    setTitle(other.getTitle());
                }
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (other.hasIsShowTitle()) {
                    setIsShowTitle(other.getIsShowTitle());
                }
                if (other.hasIsShowOperationPosition()) {
                    setIsShowOperationPosition(other.getIsShowOperationPosition());
                }
                if (other.hasOperationPositionType()) {
                    setOperationPositionType(other.getOperationPositionType());
                }
                if (other.hasOperationPositionName()) {
                    setOperationPositionName(other.getOperationPositionName());
                }
                if (other.hasOperationPositionLinkType()) {
                    setOperationPositionLinkType(other.getOperationPositionLinkType());
                }
                if (other.hasOperationPositionLinkValue()) {
                    setOperationPositionLinkValue(other.getOperationPositionLinkValue());
                }
                if (other.hasOperationPositionDpLink()) {
                    setOperationPositionDpLink(other.getOperationPositionDpLink());
                }
                if (other.hasContentTemplateCode()) {
                    setContentTemplateCode(other.getContentTemplateCode());
                }
                if (other.hasNextPageIndex()) {
                    setNextPageIndex(other.getNextPageIndex());
                }
                if (other.hasDataType()) {
                    setDataType(other.getDataType());
                }
                if (other.hasImageSwitch()) {
                    setImageSwitch(other.getImageSwitch());
                }
                if (other.hasLayoutImgUrl()) {
                    setLayoutImgUrl(other.getLayoutImgUrl());
                }
                if (other.hasLayoutImageLinkType()) {
                    setLayoutImageLinkType(other.getLayoutImageLinkType());
                }
                if (other.hasLayoutImageLinkValue()) {
                    setLayoutImageLinkValue(other.getLayoutImageLinkValue());
                }
                if (other.hasLayoutTitle()) {
                    setLayoutTitle(other.getLayoutTitle());
                }
                if (other.hasLayoutSubTitle()) {
                    setLayoutSubTitle(other.getLayoutSubTitle());
                }
                if (other.hasMemberChannelId()) {
                    setMemberChannelId(other.getMemberChannelId());
                }
                if (other.hasMemberType()) {
                    setMemberType(other.getMemberType());
                }
                if (other.hasDeepLink()) {
                    setDeepLink(other.getDeepLink());
                }
                if (other.hasTransparent()) {
                    setTransparent(other.getTransparent());
                }
                if (other.hasAiSource()) {
                    setAiSource(other.getAiSource());
                }
                if (other.hasHitStrategyId()) {
                    setHitStrategyId(other.getHitStrategyId());
                }
                if (!other.contents_.isEmpty()) {
                    contents_.addAll(other.contents_);
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                DrawerVO parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DrawerVO) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasTitle() {
                return hasTitle_;
            }

            @Override
            public String getTitle() {
                return title_;
            }

            public Builder setTitle(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                title_ = value;
                hasTitle_ = true;
                onChanged();
                return this;
            }

            public Builder clearTitle() {
                title_ = DrawerVO.getDefaultInstance().getTitle();
                hasTitle_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getTitleBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(title_);
            }

            public Builder setTitleBytes(com.google.protobuf.ByteString value) {
                return setTitle(value.toStringUtf8());
            }

            @Override
            public boolean hasCode() {
                return hasCode_;
            }

            @Override
            public String getCode() {
                return code_;
            }

            public Builder setCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                code_ = value;
                hasCode_ = true;
                onChanged();
                return this;
            }

            public Builder clearCode() {
                code_ = DrawerVO.getDefaultInstance().getCode();
                hasCode_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getCodeBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(code_);
            }

            public Builder setCodeBytes(com.google.protobuf.ByteString value) {
                return setCode(value.toStringUtf8());
            }

            @Override
            public boolean hasIsShowTitle() {
                return hasIsShowTitle_;
            }

            @Override
            public int getIsShowTitle() {
                return isShowTitle_;
            }

            public Builder setIsShowTitle(int value) {
                isShowTitle_ = value;
                hasIsShowTitle_ = true;
                onChanged();
                return this;
            }

            public Builder clearIsShowTitle() {
                isShowTitle_ = DrawerVO.getDefaultInstance().getIsShowTitle();
                hasIsShowTitle_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasIsShowOperationPosition() {
                return hasIsShowOperationPosition_;
            }

            @Override
            public int getIsShowOperationPosition() {
                return isShowOperationPosition_;
            }

            public Builder setIsShowOperationPosition(int value) {
                isShowOperationPosition_ = value;
                hasIsShowOperationPosition_ = true;
                onChanged();
                return this;
            }

            public Builder clearIsShowOperationPosition() {
                isShowOperationPosition_ = DrawerVO.getDefaultInstance().getIsShowOperationPosition();
                hasIsShowOperationPosition_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasOperationPositionType() {
                return hasOperationPositionType_;
            }

            @Override
            public int getOperationPositionType() {
                return operationPositionType_;
            }

            public Builder setOperationPositionType(int value) {
                operationPositionType_ = value;
                hasOperationPositionType_ = true;
                onChanged();
                return this;
            }

            public Builder clearOperationPositionType() {
                operationPositionType_ = DrawerVO.getDefaultInstance().getOperationPositionType();
                hasOperationPositionType_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasOperationPositionName() {
                return hasOperationPositionName_;
            }

            @Override
            public String getOperationPositionName() {
                return operationPositionName_;
            }

            public Builder setOperationPositionName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                operationPositionName_ = value;
                hasOperationPositionName_ = true;
                onChanged();
                return this;
            }

            public Builder clearOperationPositionName() {
                operationPositionName_ = DrawerVO.getDefaultInstance().getOperationPositionName();
                hasOperationPositionName_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getOperationPositionNameBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(operationPositionName_);
            }

            public Builder setOperationPositionNameBytes(com.google.protobuf.ByteString value) {
                return setOperationPositionName(value.toStringUtf8());
            }

            @Override
            public boolean hasOperationPositionLinkType() {
                return hasOperationPositionLinkType_;
            }

            @Override
            public int getOperationPositionLinkType() {
                return operationPositionLinkType_;
            }

            public Builder setOperationPositionLinkType(int value) {
                operationPositionLinkType_ = value;
                hasOperationPositionLinkType_ = true;
                onChanged();
                return this;
            }

            public Builder clearOperationPositionLinkType() {
                operationPositionLinkType_ = DrawerVO.getDefaultInstance().getOperationPositionLinkType();
                hasOperationPositionLinkType_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasOperationPositionLinkValue() {
                return hasOperationPositionLinkValue_;
            }

            @Override
            public String getOperationPositionLinkValue() {
                return operationPositionLinkValue_;
            }

            public Builder setOperationPositionLinkValue(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                operationPositionLinkValue_ = value;
                hasOperationPositionLinkValue_ = true;
                onChanged();
                return this;
            }

            public Builder clearOperationPositionLinkValue() {
                operationPositionLinkValue_ = DrawerVO.getDefaultInstance().getOperationPositionLinkValue();
                hasOperationPositionLinkValue_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getOperationPositionLinkValueBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(operationPositionLinkValue_);
            }

            public Builder setOperationPositionLinkValueBytes(com.google.protobuf.ByteString value) {
                return setOperationPositionLinkValue(value.toStringUtf8());
            }

            @Override
            public boolean hasOperationPositionDpLink() {
                return hasOperationPositionDpLink_;
            }

            @Override
            public String getOperationPositionDpLink() {
                return operationPositionDpLink_;
            }

            public Builder setOperationPositionDpLink(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                operationPositionDpLink_ = value;
                hasOperationPositionDpLink_ = true;
                onChanged();
                return this;
            }

            public Builder clearOperationPositionDpLink() {
                operationPositionDpLink_ = DrawerVO.getDefaultInstance().getOperationPositionDpLink();
                hasOperationPositionDpLink_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getOperationPositionDpLinkBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(operationPositionDpLink_);
            }

            public Builder setOperationPositionDpLinkBytes(com.google.protobuf.ByteString value) {
                return setOperationPositionDpLink(value.toStringUtf8());
            }

            @Override
            public boolean hasContentTemplateCode() {
                return hasContentTemplateCode_;
            }

            @Override
            public String getContentTemplateCode() {
                return contentTemplateCode_;
            }

            public Builder setContentTemplateCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contentTemplateCode_ = value;
                hasContentTemplateCode_ = true;
                onChanged();
                return this;
            }

            public Builder clearContentTemplateCode() {
                contentTemplateCode_ = DrawerVO.getDefaultInstance().getContentTemplateCode();
                hasContentTemplateCode_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getContentTemplateCodeBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(contentTemplateCode_);
            }

            public Builder setContentTemplateCodeBytes(com.google.protobuf.ByteString value) {
                return setContentTemplateCode(value.toStringUtf8());
            }

            @Override
            public boolean hasNextPageIndex() {
                return hasNextPageIndex_;
            }

            @Override
            public int getNextPageIndex() {
                return nextPageIndex_;
            }

            public Builder setNextPageIndex(int value) {
                nextPageIndex_ = value;
                hasNextPageIndex_ = true;
                onChanged();
                return this;
            }

            public Builder clearNextPageIndex() {
                nextPageIndex_ = DrawerVO.getDefaultInstance().getNextPageIndex();
                hasNextPageIndex_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDataType() {
                return hasDataType_;
            }

            @Override
            public String getDataType() {
                return dataType_;
            }

            public Builder setDataType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                dataType_ = value;
                hasDataType_ = true;
                onChanged();
                return this;
            }

            public Builder clearDataType() {
                dataType_ = DrawerVO.getDefaultInstance().getDataType();
                hasDataType_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getDataTypeBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(dataType_);
            }

            public Builder setDataTypeBytes(com.google.protobuf.ByteString value) {
                return setDataType(value.toStringUtf8());
            }

            @Override
            public boolean hasImageSwitch() {
                return hasImageSwitch_;
            }

            @Override
            public int getImageSwitch() {
                return imageSwitch_;
            }

            public Builder setImageSwitch(int value) {
                imageSwitch_ = value;
                hasImageSwitch_ = true;
                onChanged();
                return this;
            }

            public Builder clearImageSwitch() {
                imageSwitch_ = DrawerVO.getDefaultInstance().getImageSwitch();
                hasImageSwitch_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasLayoutImgUrl() {
                return hasLayoutImgUrl_;
            }

            @Override
            public String getLayoutImgUrl() {
                return layoutImgUrl_;
            }

            public Builder setLayoutImgUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                layoutImgUrl_ = value;
                hasLayoutImgUrl_ = true;
                onChanged();
                return this;
            }

            public Builder clearLayoutImgUrl() {
                layoutImgUrl_ = DrawerVO.getDefaultInstance().getLayoutImgUrl();
                hasLayoutImgUrl_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getLayoutImgUrlBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(layoutImgUrl_);
            }

            public Builder setLayoutImgUrlBytes(com.google.protobuf.ByteString value) {
                return setLayoutImgUrl(value.toStringUtf8());
            }

            @Override
            public boolean hasLayoutImageLinkType() {
                return hasLayoutImageLinkType_;
            }

            @Override
            public int getLayoutImageLinkType() {
                return layoutImageLinkType_;
            }

            public Builder setLayoutImageLinkType(int value) {
                layoutImageLinkType_ = value;
                hasLayoutImageLinkType_ = true;
                onChanged();
                return this;
            }

            public Builder clearLayoutImageLinkType() {
                layoutImageLinkType_ = DrawerVO.getDefaultInstance().getLayoutImageLinkType();
                hasLayoutImageLinkType_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasLayoutImageLinkValue() {
                return hasLayoutImageLinkValue_;
            }

            @Override
            public String getLayoutImageLinkValue() {
                return layoutImageLinkValue_;
            }

            public Builder setLayoutImageLinkValue(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                layoutImageLinkValue_ = value;
                hasLayoutImageLinkValue_ = true;
                onChanged();
                return this;
            }

            public Builder clearLayoutImageLinkValue() {
                layoutImageLinkValue_ = DrawerVO.getDefaultInstance().getLayoutImageLinkValue();
                hasLayoutImageLinkValue_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getLayoutImageLinkValueBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(layoutImageLinkValue_);
            }

            public Builder setLayoutImageLinkValueBytes(com.google.protobuf.ByteString value) {
                return setLayoutImageLinkValue(value.toStringUtf8());
            }

            @Override
            public boolean hasLayoutTitle() {
                return hasLayoutTitle_;
            }

            @Override
            public String getLayoutTitle() {
                return layoutTitle_;
            }

            public Builder setLayoutTitle(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                layoutTitle_ = value;
                hasLayoutTitle_ = true;
                onChanged();
                return this;
            }

            public Builder clearLayoutTitle() {
                layoutTitle_ = DrawerVO.getDefaultInstance().getLayoutTitle();
                hasLayoutTitle_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getLayoutTitleBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(layoutTitle_);
            }

            public Builder setLayoutTitleBytes(com.google.protobuf.ByteString value) {
                return setLayoutTitle(value.toStringUtf8());
            }

            @Override
            public boolean hasLayoutSubTitle() {
                return hasLayoutSubTitle_;
            }

            @Override
            public String getLayoutSubTitle() {
                return layoutSubTitle_;
            }

            public Builder setLayoutSubTitle(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                layoutSubTitle_ = value;
                hasLayoutSubTitle_ = true;
                onChanged();
                return this;
            }

            public Builder clearLayoutSubTitle() {
                layoutSubTitle_ = DrawerVO.getDefaultInstance().getLayoutSubTitle();
                hasLayoutSubTitle_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getLayoutSubTitleBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(layoutSubTitle_);
            }

            public Builder setLayoutSubTitleBytes(com.google.protobuf.ByteString value) {
                return setLayoutSubTitle(value.toStringUtf8());
            }

            @Override
            public boolean hasMemberChannelId() {
                return hasMemberChannelId_;
            }

            @Override
            public String getMemberChannelId() {
                return memberChannelId_;
            }

            public Builder setMemberChannelId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                memberChannelId_ = value;
                hasMemberChannelId_ = true;
                onChanged();
                return this;
            }

            public Builder clearMemberChannelId() {
                memberChannelId_ = DrawerVO.getDefaultInstance().getMemberChannelId();
                hasMemberChannelId_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getMemberChannelIdBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(memberChannelId_);
            }

            public Builder setMemberChannelIdBytes(com.google.protobuf.ByteString value) {
                return setMemberChannelId(value.toStringUtf8());
            }

            @Override
            public boolean hasMemberType() {
                return hasMemberType_;
            }

            @Override
            public String getMemberType() {
                return memberType_;
            }

            public Builder setMemberType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                memberType_ = value;
                hasMemberType_ = true;
                onChanged();
                return this;
            }

            public Builder clearMemberType() {
                memberType_ = DrawerVO.getDefaultInstance().getMemberType();
                hasMemberType_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getMemberTypeBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(memberType_);
            }

            public Builder setMemberTypeBytes(com.google.protobuf.ByteString value) {
                return setMemberType(value.toStringUtf8());
            }

            @Override
            public boolean hasDeepLink() {
                return hasDeepLink_;
            }

            @Override
            public String getDeepLink() {
                return deepLink_;
            }

            public Builder setDeepLink(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                deepLink_ = value;
                hasDeepLink_ = true;
                onChanged();
                return this;
            }

            public Builder clearDeepLink() {
                deepLink_ = DrawerVO.getDefaultInstance().getDeepLink();
                hasDeepLink_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getDeepLinkBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(deepLink_);
            }

            public Builder setDeepLinkBytes(com.google.protobuf.ByteString value) {
                return setDeepLink(value.toStringUtf8());
            }

            @Override
            public boolean hasTransparent() {
                return hasTransparent_;
            }

            @Override
            public String getTransparent() {
                return transparent_;
            }

            public Builder setTransparent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                transparent_ = value;
                hasTransparent_ = true;
                onChanged();
                return this;
            }

            public Builder clearTransparent() {
                transparent_ = DrawerVO.getDefaultInstance().getTransparent();
                hasTransparent_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getTransparentBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(transparent_);
            }

            public Builder setTransparentBytes(com.google.protobuf.ByteString value) {
                return setTransparent(value.toStringUtf8());
            }

            @Override
            public boolean hasAiSource() {
                return hasAiSource_;
            }

            @Override
            public int getAiSource() {
                return aiSource_;
            }

            public Builder setAiSource(int value) {
                aiSource_ = value;
                hasAiSource_ = true;
                onChanged();
                return this;
            }

            public Builder clearAiSource() {
                aiSource_ = DrawerVO.getDefaultInstance().getAiSource();
                hasAiSource_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasHitStrategyId() {
                return hasHitStrategyId_;
            }

            @Override
            public String getHitStrategyId() {
                return hitStrategyId_;
            }

            public Builder setHitStrategyId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                hitStrategyId_ = value;
                hasHitStrategyId_ = true;
                onChanged();
                return this;
            }

            public Builder clearHitStrategyId() {
                hitStrategyId_ = DrawerVO.getDefaultInstance().getHitStrategyId();
                hasHitStrategyId_ = false;
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getHitStrategyIdBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(hitStrategyId_);
            }

            public Builder setHitStrategyIdBytes(com.google.protobuf.ByteString value) {
                return setHitStrategyId(value.toStringUtf8());
            }

            @Override
            public List<DrawerItemVO> getContentsList() {
                return Collections.unmodifiableList(contents_);
            }

            @Override
            public int getContentsCount() {
                return contents_.size();
            }

            @Override
            public DrawerItemVO getContents(int index) {
                return contents_.get(index);
            }

            public Builder setContents(int index, DrawerItemVO value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contents_.set(index, value);
                contentsBuilders_.remove(index);
                onChanged();
                return this;
            }

            public Builder addContents(DrawerItemVO value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                contents_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllContents(Iterable<? extends DrawerItemVO> values) {
                for (DrawerItemVO value : values) {
                    addContents(value);
                }
                return this;
            }

            public Builder clearContents() {
                contents_ = new ArrayList<>();
                contentsBuilders_.clear();
                onChanged();
                return this;
            }

            public Builder setContents(int index, DrawerItemVO.Builder builderForValue) {
                return setContents(index, builderForValue.build());
            }

            public Builder addContents(DrawerItemVO.Builder builderForValue) {
                return addContents(builderForValue.build());
            }

            /** A builder over a copy of the element at index; put the result back with setContents(index, builder). */
            public DrawerItemVO.Builder getContentsBuilder(int index) {
                return contents_.get(index).toBuilder();
            }

            public DrawerItemVO.Builder addContentsBuilder() {
                DrawerItemVO.Builder builder = DrawerItemVO.newBuilder();
                contents_.add(DrawerItemVO.getDefaultInstance());
                contentsBuilders_.put(contents_.size() - 1, builder);
                onChanged();
                return builder;
            }

        }
    }

    public interface LocalVideoPageResponseV2OrBuilder extends MessageOrBuilder {
        List<DrawerVO> getElementsList();
        int getElementsCount();
        DrawerVO getElements(int index);
    }

    public static final class LocalVideoPageResponseV2 extends GeneratedMessage implements LocalVideoPageResponseV2OrBuilder {
        private static final long serialVersionUID = 0L;
        private static final LocalVideoPageResponseV2 DEFAULT_INSTANCE = new LocalVideoPageResponseV2();
        public static final Parser<LocalVideoPageResponseV2> PARSER = new AbstractParser<LocalVideoPageResponseV2>() {
            @Override
            public LocalVideoPageResponseV2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new LocalVideoPageResponseV2(input, extensionRegistry);
            }
        };

        private int bitField0_;
        private List<DrawerVO> elements_ = Collections.emptyList();

        private LocalVideoPageResponseV2() {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private LocalVideoPageResponseV2(Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private LocalVideoPageResponseV2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            if (elements_.isEmpty()) {
                                elements_ = new ArrayList<>();
                            }
                            elements_.add(input.readMessage(DrawerVO.PARSER, extensionRegistry));
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                elements_ = Collections.unmodifiableList(elements_);
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }


        public static Descriptors.Descriptor getDescriptor() {
            return PbLocalVideoListV2.internal_LocalVideoPageResponseV2_descriptor;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return PbLocalVideoListV2.internal_LocalVideoPageResponseV2_fieldAccessorTable.ensureFieldAccessorsInitialized(LocalVideoPageResponseV2.class, LocalVideoPageResponseV2.Builder.class);
        }

        @Override
        public List<DrawerVO> getElementsList() {
            return elements_;
        }

        @Override
        public int getElementsCount() {
            return elements_.size();
        }

        @Override
        public DrawerVO getElements(int index) {
            return elements_.get(index);
        }

        private int memoizedSize = -1;

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < elements_.size(); i++) {
                output.writeMessage(1, elements_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < elements_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, elements_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public static LocalVideoPageResponseV2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LocalVideoPageResponseV2 parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LocalVideoPageResponseV2 parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static LocalVideoPageResponseV2 parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static LocalVideoPageResponseV2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LocalVideoPageResponseV2> parser() {
            return PARSER;
        }

        @Override
        public Parser<LocalVideoPageResponseV2> getParserForType() {
            return PARSER;
        }

        @Override
        public LocalVideoPageResponseV2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(LocalVideoPageResponseV2 prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements LocalVideoPageResponseV2OrBuilder {
            private List<DrawerVO> elements_ = new ArrayList<>();
            private Map<Integer, DrawerVO.Builder> elementsBuilders_ = new HashMap<>();

            private Builder() {
            }

            private Builder(BuilderParent parent) {
                super(parent);
            }

            public static Descriptors.Descriptor getDescriptor() {
                return PbLocalVideoListV2.internal_LocalVideoPageResponseV2_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return PbLocalVideoListV2.internal_LocalVideoPageResponseV2_fieldAccessorTable.ensureFieldAccessorsInitialized(LocalVideoPageResponseV2.class, LocalVideoPageResponseV2.Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                elements_ = new ArrayList<>();
                elementsBuilders_.clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbLocalVideoListV2.internal_LocalVideoPageResponseV2_descriptor;
            }

            @Override
            public LocalVideoPageResponseV2 getDefaultInstanceForType() {
                return LocalVideoPageResponseV2.getDefaultInstance();
            }

            @Override
            public LocalVideoPageResponseV2 build() {
                LocalVideoPageResponseV2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public LocalVideoPageResponseV2 buildPartial() {
                LocalVideoPageResponseV2 result = new LocalVideoPageResponseV2(this);
                for (Map.Entry<Integer, DrawerVO.Builder> entry : elementsBuilders_.entrySet()) {
                    elements_.set(entry.getKey(), entry.getValue().buildPartial());
                }
                result.elements_ = Collections.unmodifiableList(new ArrayList<>(elements_));
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof LocalVideoPageResponseV2) {
                    return mergeFrom((LocalVideoPageResponseV2) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(LocalVideoPageResponseV2 other) {
                if (other == LocalVideoPageResponseV2.getDefaultInstance()) {
                    return this;
                }
                if (!other.elements_.isEmpty()) {
                    elements_.addAll(other.elements_);
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                LocalVideoPageResponseV2 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LocalVideoPageResponseV2) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public List<DrawerVO> getElementsList() {
                return Collections.unmodifiableList(elements_);
            }

            @Override
            public int getElementsCount() {
                return elements_.size();
            }

            @Override
            public DrawerVO getElements(int index) {
                return elements_.get(index);
            }

            public Builder setElements(int index, DrawerVO value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                elements_.set(index, value);
                elementsBuilders_.remove(index);
                onChanged();
                return this;
            }

            public Builder addElements(DrawerVO value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                elements_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllElements(Iterable<? extends DrawerVO> values) {
                for (DrawerVO value : values) {
                    addElements(value);
                }
                return this;
            }

            public Builder clearElements() {
                elements_ = new ArrayList<>();
                elementsBuilders_.clear();
                onChanged();
                return this;
            }

            public Builder setElements(int index, DrawerVO.Builder builderForValue) {
                return setElements(index, builderForValue.build());
            }

            public Builder addElements(DrawerVO.Builder builderForValue) {
                return addElements(builderForValue.build());
            }

            /** A builder over a copy of the element at index; put the result back with setElements(index, builder). */
            public DrawerVO.Builder getElementsBuilder(int index) {
                return elements_.get(index).toBuilder();
            }

            public DrawerVO.Builder addElementsBuilder() {
                DrawerVO.Builder builder = DrawerVO.newBuilder();
                elements_.add(DrawerVO.getDefaultInstance());
                elementsBuilders_.put(elements_.size() - 1, builder);
                onChanged();
                return builder;
            }

        }
    }

    private static Descriptors.Descriptor internal_DrawerItemVO_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_DrawerItemVO_fieldAccessorTable;
    private static Descriptors.Descriptor internal_DrawerVO_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_DrawerVO_fieldAccessorTable;
    private static Descriptors.Descriptor internal_LocalVideoPageResponseV2_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_LocalVideoPageResponseV2_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The descriptor is assembled from the field list above (proto2, optional and repeated
        // fields); numbers and types match the parse and write code of each message.
        DescriptorProtos.FileDescriptorProto.Builder file = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("proto/list/pb_local_video_list_v2.proto")
                .setPackage("localvideo")
                .setOptions(DescriptorProtos.FileOptions.newBuilder().setJavaPackage("com.heytap.longvideo.list.pb").setJavaOuterClassname("PbLocalVideoListV2"));
        file.addDependency(com.heytap.longvideo.pb.common.PbDrawerVideoDetail.getFileDescriptor().getName());
        file.addDependency(com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.getDescriptor().getName());
        file.addDependency(com.heytap.video.pb.ad.PbAdSdk.getDescriptor().getName());
        file.addMessageType(DescriptorProtos.DescriptorProto.newBuilder().setName("DrawerItemVO")
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("title").setNumber(1).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("code").setNumber(2).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("showSwitch").setNumber(3).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("itemDuration").setNumber(4).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("contentType").setNumber(5).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("linkType").setNumber(6).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("linkValue").setNumber(7).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("imgUrl").setNumber(8).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("darkImgUrl").setNumber(9).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("gifUrl").setNumber(10).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("imageSwitch").setNumber(11).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("isUpdate").setNumber(12).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("dynamicWebpUrl").setNumber(13).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("staticImgUrl").setNumber(14).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("recommendInfo").setNumber(15).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("markCodeUrl").setNumber(16).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("verticalIcon").setNumber(17).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("horizontalIcon").setNumber(18).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("contentTypeName").setNumber(19).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("showMsg").setNumber(20).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("baseImgColor").setNumber(21).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("dislikeReasons").setNumber(22).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("featureType").setNumber(23).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("payStatus").setNumber(24).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("vipType").setNumber(25).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("source").setNumber(26).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("videoDetail").setNumber(27).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(".common.VideoDetailVO"))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("albumDetail").setNumber(28).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(".common.AlbumDetailVO"))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("watchEid").setNumber(29).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("watchTime").setNumber(30).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT64))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("startTime").setNumber(31).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("endTime").setNumber(32).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("watchType").setNumber(33).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("deepLink").setNumber(34).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("aiSource").setNumber(35).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("hitStrategyId").setNumber(36).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("itemHitStrategyId").setNumber(37).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("area").setNumber(38).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("year").setNumber(39).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("raceId").setNumber(40).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("raceItemId").setNumber(41).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("allowChaseAlbum").setNumber(42).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("chaseAlbumStatus").setNumber(43).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("transAdInfo").setNumber(44).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(".ad.SdkAd"))
        );
        file.addMessageType(DescriptorProtos.DescriptorProto.newBuilder().setName("DrawerVO")
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("title").setNumber(1).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("code").setNumber(2).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("isShowTitle").setNumber(3).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("isShowOperationPosition").setNumber(4).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("operationPositionType").setNumber(5).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("operationPositionName").setNumber(6).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("operationPositionLinkType").setNumber(7).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("operationPositionLinkValue").setNumber(8).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("operationPositionDpLink").setNumber(9).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("contentTemplateCode").setNumber(10).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("nextPageIndex").setNumber(11).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("dataType").setNumber(12).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("imageSwitch").setNumber(13).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("layoutImgUrl").setNumber(14).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("layoutImageLinkType").setNumber(15).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("layoutImageLinkValue").setNumber(16).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("layoutTitle").setNumber(17).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("layoutSubTitle").setNumber(18).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("memberChannelId").setNumber(19).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("memberType").setNumber(20).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("deepLink").setNumber(21).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("transparent").setNumber(22).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("aiSource").setNumber(23).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("hitStrategyId").setNumber(24).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING))
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("contents").setNumber(25).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(".localvideo.DrawerItemVO"))
        );
        file.addMessageType(DescriptorProtos.DescriptorProto.newBuilder().setName("LocalVideoPageResponseV2")
                .addField(DescriptorProtos.FieldDescriptorProto.newBuilder().setName("elements").setNumber(1).setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED).setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(".localvideo.DrawerVO"))
        );
        try {
            descriptor = Descriptors.FileDescriptor.buildFrom(file.build(), new Descriptors.FileDescriptor[]{com.heytap.longvideo.pb.common.PbDrawerVideoDetail.getFileDescriptor(), com.heytap.longvideo.pb.common.PbDrawerAlbumDetail.getDescriptor(), com.heytap.video.pb.ad.PbAdSdk.getDescriptor()});
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
        internal_DrawerItemVO_descriptor = descriptor.getMessageTypes().get(0);
        internal_DrawerItemVO_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_DrawerItemVO_descriptor, new String[]{"Title", "Code", "ShowSwitch", "ItemDuration", "ContentType", "LinkType", "LinkValue", "ImgUrl", "DarkImgUrl", "GifUrl", "ImageSwitch", "IsUpdate", "DynamicWebpUrl", "StaticImgUrl", "RecommendInfo", "MarkCodeUrl", "VerticalIcon", "HorizontalIcon", "ContentTypeName", "ShowMsg", "BaseImgColor", "DislikeReasons", "FeatureType", "PayStatus", "VipType", "Source", "VideoDetail", "AlbumDetail", "WatchEid", "WatchTime", "StartTime", "EndTime", "WatchType", "DeepLink", "AiSource", "HitStrategyId", "ItemHitStrategyId", "Area", "Year", "RaceId", "RaceItemId", "AllowChaseAlbum", "ChaseAlbumStatus", "TransAdInfo"});
        internal_DrawerVO_descriptor = descriptor.getMessageTypes().get(1);
        internal_DrawerVO_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_DrawerVO_descriptor, new String[]{"Title", "Code", "IsShowTitle", "IsShowOperationPosition", "OperationPositionType", "OperationPositionName", "OperationPositionLinkType", "OperationPositionLinkValue", "OperationPositionDpLink", "ContentTemplateCode", "NextPageIndex", "DataType", "ImageSwitch", "LayoutImgUrl", "LayoutImageLinkType", "LayoutImageLinkValue", "LayoutTitle", "LayoutSubTitle", "MemberChannelId", "MemberType", "DeepLink", "Transparent", "AiSource", "HitStrategyId", "Contents"});
        internal_LocalVideoPageResponseV2_descriptor = descriptor.getMessageTypes().get(2);
        internal_LocalVideoPageResponseV2_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_LocalVideoPageResponseV2_descriptor, new String[]{"Elements"});
    }
}
