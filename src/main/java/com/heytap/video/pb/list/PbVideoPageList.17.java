package com.heytap.video.pb.list;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Outer holder class for the page-list protobuf messages; it is never instantiated and only groups
 * the nested types.
 */
public final class PbVideoPageList {

    /**
     * Read access shared by a SortType message and its builder. Each has* method reports whether
     * that optional field was explicitly set, as opposed to holding its default.
     */
    public interface SortTypeOrBuilder extends MessageOrBuilder {
        String getSortName();

        ByteString getSortNameBytes();

        int getSortType();

        boolean hasSortName();

        boolean hasSortType();
    }

    /**
     * Immutable drawer message. Presence of singular fields is tracked in bitField0_ and
     * bitField1_, which buildPartial fills from the builder's bits shifted down by one.
     */
    public static final class VideoDrawer extends GeneratedMessage implements VideoDrawerOrBuilder {
        private int bitField1_;
        private Object relatedDrawerCode_;
        private int bitField0_;
        private Object relatedDrawerType_;
        private int favoriteStatus_;
        private boolean hasMore_;
        private List<SortType> sortTypeList_;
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
        private List<VideoDrawerItem> contents_;

        /**
         * Mutable builder for VideoDrawer. Bit 0x1 of bitField0_ means contents_ is a private
         * mutable copy, and bit 0x40000000 means the same for sortTypeList_. Every other bit
         * records field presence.
         */
        public static final class Builder extends GeneratedMessage.Builder<VideoDrawer.Builder>
                implements VideoDrawerOrBuilder {
            private int aiSource_;
            private int bitField0_;
            private int bitField1_;
            private long cacheTime_;
            private int contentTemplateAutoMatch_;
            /**
             * Stays null until a nested-builder view of contents is requested. Once it exists,
             * every contents operation goes through it instead of contents_.
             */
            private RepeatedFieldBuilder<VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> contentsBuilder_;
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
            /**
             * Same rule as contentsBuilder_: once created, this replaces sortTypeList_ as the
             * source of truth for the sort type list.
             */
            private RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder_;
            /**
             * Starts as the shared immutable empty list, so it must be copied before the first add
             * or set.
             */
            private List<VideoDrawerItem> contents_ = Collections.emptyList();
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
            private List<SortType> sortTypeList_ = Collections.emptyList();
            private Object relatedDrawerType_ = "";
            private Object relatedDrawerCode_ = "";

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
        }
    }
}
