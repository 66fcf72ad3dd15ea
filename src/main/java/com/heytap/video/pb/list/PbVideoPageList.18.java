package com.heytap.video.pb.list;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Holds protobuf message types for a paged video list; the descriptor field below is read by
 * VideoDrawer.Builder and must be set before any descriptor lookup, or those lookups return null.
 */
public final class PbVideoPageList {
    private static Descriptors.Descriptor internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor;

    /**
     * Read-only view shared by SortType and its builder; the has-methods tell an unset field apart
     * from a default value.
     */
    public interface SortTypeOrBuilder extends MessageOrBuilder {
        String getSortName();

        ByteString getSortNameBytes();

        int getSortType();

        boolean hasSortName();

        boolean hasSortType();
    }

    public static final class VideoDrawer extends GeneratedMessage implements VideoDrawerOrBuilder {
        /**
         * Parsing goes through the message's stream constructor; parsePartialFrom does not check
         * whether the message is initialized.
         */
        public static Parser<VideoDrawer> PARSER = new AbstractParser<VideoDrawer>() {
            @Override
            public VideoDrawer parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
                return new VideoDrawer(stream, lite);
            }
        };
        private int bitField1_;
        private Object relatedDrawerCode_;
        private int bitField0_;
        private Object relatedDrawerType_;
        private int favoriteStatus_;
        private boolean hasMore_;
        private List<PbVideoPageList.SortType> sortTypeList_;
        private int imageSwitch_;
        private Object programTypes_;
        private int immerseSwitch_;
        private int showLine_;
        private long cacheTime_;
        private Object hitStrategyId_;
        private Object memberChannelId_;
        private Object memberType_;
        private Object deepLink_;
        private int contentTemplateAutoMatch_;
        private Object contentTemplateCode_;
        private Object layoutSubTitle_;
        private Object layoutTitle_;
        private Object layoutImageLinkValue_;
        private int layoutImageLinkType_;
        private Object layoutImgUrl_;
        private Object operationPositionDpLink_;
        private int operationPositionLinkType_;
        private Object operationPositionLinkValue_;
        private Object operationPositionName_;
        private int operationPositionType_;
        private boolean isShowOperationPosition_;
        private boolean showTitle_;
        private int nextPageIndex_;
        private Object transparent_;
        private Object dataType_;
        private int aiSource_;
        private Object title_;
        private Object code_;
        private List<PbVideoPageList.VideoDrawerItem> contents_;

        public static final class Builder extends GeneratedMessage.Builder<PbVideoPageList.VideoDrawer.Builder>
                implements PbVideoPageList.VideoDrawerOrBuilder {
            private int aiSource_;
            private int bitField0_;
            private int bitField1_;
            private long cacheTime_;
            private RepeatedFieldBuilder<PbVideoPageList.VideoDrawerItem, PbVideoPageList.VideoDrawerItem.Builder, PbVideoPageList.VideoDrawerItemOrBuilder> contentsBuilder_;
            private List<PbVideoPageList.VideoDrawerItem> contents_ = Collections.emptyList();
            private int favoriteStatus_;
            private boolean hasMore_;
            private int imageSwitch_;
            private RepeatedFieldBuilder<PbVideoPageList.SortType, PbVideoPageList.SortType.Builder, PbVideoPageList.SortTypeOrBuilder> sortTypeListBuilder_;
            private List<PbVideoPageList.SortType> sortTypeList_ = Collections.emptyList();
            private Object code_ = "";
            private Object title_ = "";
            private int immerseSwitch_;
            private int showLine_;
            private int contentTemplateAutoMatch_;
            private boolean isShowOperationPosition_;
            private boolean showTitle_;
            private int nextPageIndex_;
            private Object transparent_ = "";
            private Object dataType_ = "";
            private Object operationPositionDpLink_ = "";
            private Object layoutSubTitle_ = "";
            private Object layoutTitle_ = "";
            private Object layoutImageLinkValue_ = "";
            private int layoutImageLinkType_;
            private Object layoutImgUrl_ = "";

            private Object contentTemplateCode_ = "";
            private Object operationPositionName_ = "";
            private int operationPositionType_;
            private int operationPositionLinkType_;
            private Object operationPositionLinkValue_ = "";
            private Object deepLink_ = "";
            private Object memberType_ = "";
            private Object memberChannelId_ = "";
            private Object hitStrategyId_ = "";
            private Object programTypes_ = "";
            private Object relatedDrawerCode_ = "";
            private Object relatedDrawerType_ = "";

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
}
