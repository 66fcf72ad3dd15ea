package com.heytap.video.pb.list;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Outer holder for the generated message classes of this proto file; the static accessor table is
 * set up elsewhere before any reflective access through the builders below.
 */
public final class PbVideoPageList {
    private static GeneratedMessage.FieldAccessorTable internal_static_com_heytap_video_pb_list_VideoDrawer_fieldAccessorTable;

    public interface SortTypeOrBuilder extends MessageOrBuilder {
        String getSortName();

        ByteString getSortNameBytes();

        int getSortType();

        boolean hasSortName();

        boolean hasSortType();
    }

    /**
     * Each optional scalar or string field has one presence bit spread over bitField0_ and
     * bitField1_; a set bit means the field was explicitly given, even when its value equals the
     * default.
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
        private int nextPageIndex_;
        private Object transparent_;
        private Object dataType_;
        private int aiSource_;
        private Object title_;
        private Object code_;
        private List<VideoDrawerItem> contents_;

        /**
         * Builder state mirrors the message: string fields hold either a String or a ByteString,
         * and each repeated field lives either in its plain list or in its RepeatedFieldBuilder,
         * never both at once.
         */
        public static final class Builder extends GeneratedMessage.Builder<VideoDrawer.Builder>
                implements VideoDrawerOrBuilder {
            /**
             * Starts as the shared immutable empty list; ensureContentsIsMutable must replace it
             * with a private copy before any in-place change, or remove/set would throw.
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
            /**
             * Same copy-on-write rule as contents_: the empty list is shared and read-only until
             * ensureSortTypeListIsMutable swaps in a private list.
             */
            private List<SortType> sortTypeList_ = Collections.emptyList();
            private Object relatedDrawerType_ = "";
            private Object relatedDrawerCode_ = "";
            /**
             * Null until nested builders are requested; once non-null it owns the contents, and
             * contents_ is no longer the source of truth.
             */
            private RepeatedFieldBuilder<VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> contentsBuilder_;
            private RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder_;
            private int aiSource_;
            private int bitField0_;
            private int bitField1_;
            private boolean hasMore_;
            private int favoriteStatus_;
            private int nextPageIndex_;
            private boolean isShowOperationPosition_;
            private int operationPositionType_;
            private int operationPositionLinkType_;
            private int layoutImageLinkType_;
            private int contentTemplateAutoMatch_;
            private int immerseSwitch_;
            private long cacheTime_;
            private int imageSwitch_;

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
        }
    }
}
