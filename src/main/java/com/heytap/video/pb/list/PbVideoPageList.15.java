package com.heytap.video.pb.list;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the video page list message types, with the message and builder classes nested
 * inside it.
 */
public final class PbVideoPageList {

  /**
   * Read view shared by a SortType message and its builder. The has* methods report presence, and
   * the plain getters return the value either way.
   */
  public interface SortTypeOrBuilder extends MessageOrBuilder {
    String getSortName();

    ByteString getSortNameBytes();

    int getSortType();

    boolean hasSortName();

    boolean hasSortType();
  }

  /** Type VideoDrawer */
  public static final class VideoDrawer extends
      GeneratedMessage implements VideoDrawerOrBuilder {

    private int bitField0_;
    private int bitField1_;

    private Object code_;

    private Object title_;

    private int showLine_;

    private Object dataType_;

    private Object transparent_;

    private int aiSource_;

    private int nextPageIndex_;

    private boolean showTitle_;

    private boolean isShowOperationPosition_;

    private int operationPositionType_;

    private Object operationPositionName_;

    private Object operationPositionLinkValue_;

    private int operationPositionLinkType_;

    private Object operationPositionDpLink_;

    private Object layoutImgUrl_;

    private int layoutImageLinkType_;

    private Object layoutImageLinkValue_;

    private Object layoutTitle_;

    private Object layoutSubTitle_;

    private Object contentTemplateCode_;

    private int contentTemplateAutoMatch_;

    private Object deepLink_;

    private Object memberType_;

    private Object memberChannelId_;

    private Object hitStrategyId_;

    private Object programTypes_;

    private List<SortType> sortTypeList_;

    private Object relatedDrawerType_;

    private Object relatedDrawerCode_;

    private int favoriteStatus_;

    private List<VideoDrawerItem> contents_;

    private long cacheTime_;
    private int imageSwitch_;

    private boolean hasMore_;
    private int immerseSwitch_;

    /**
     * Mutable builder for VideoDrawer. Each optional field has a presence bit in bitField0_ or
     * bitField1_. The bits do not follow declaration order, so check the mask in each clear method
     * rather than assuming a sequence.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements VideoDrawerOrBuilder {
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


      /**
       * Each string field holds either a String or a ByteString. The getters convert it on demand
       * and store the result, so later reads of the same form skip the conversion.
       */
      private Object code_ = "";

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

      private Object title_ = "";

      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000004);
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }

      private int showLine_;

      public Builder clearShowLine() {
        // showLine_ uses bit 0x04000000, far from its neighbours, so keep this mask paired with
        // the field and not with its position.
        bitField0_ = (bitField0_ & ~0x04000000);
        showLine_ = 0;
        onChanged();
        return this;
      }

      private Object dataType_ = "";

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

      private Object transparent_ = "";

      public Builder clearTransparent() {
        bitField0_ = (bitField0_ & ~0x00000020);
        transparent_ = getDefaultInstance().getTransparent();
        onChanged();
        return this;
      }

      private int aiSource_;

      public Builder clearAiSource() {
        // aiSource_ takes bit 0x8, which sits between title_ (0x4) and dataType_ (0x10).
        bitField0_ = (bitField0_ & ~0x00000008);
        aiSource_ = 0;
        onChanged();
        return this;
      }

      private int nextPageIndex_;

      public Builder clearNextPageIndex() {
        bitField0_ = (bitField0_ & ~0x00000040);
        nextPageIndex_ = 0;
        onChanged();
        return this;
      }

      private boolean showTitle_;

      public Builder clearShowTitle() {
        bitField0_ = (bitField0_ & ~0x00000080);
        showTitle_ = false;
        onChanged();
        return this;
      }

      private boolean isShowOperationPosition_;

      public Builder clearIsShowOperationPosition() {
        bitField0_ = (bitField0_ & ~0x00000100);
        isShowOperationPosition_ = false;
        onChanged();
        return this;
      }

      private int operationPositionType_;

      public Builder clearOperationPositionType() {
        bitField0_ = (bitField0_ & ~0x00000200);
        operationPositionType_ = 0;
        onChanged();
        return this;
      }

      private Object operationPositionName_ = "";

      public Builder clearOperationPositionName() {
        bitField0_ = (bitField0_ & ~0x00000400);
        operationPositionName_ = getDefaultInstance().getOperationPositionName();
        onChanged();
        return this;
      }

      private Object operationPositionLinkValue_ = "";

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

      private int operationPositionLinkType_;

      public Builder clearOperationPositionLinkType() {
        bitField0_ = (bitField0_ & ~0x00001000);
        operationPositionLinkType_ = 0;
        onChanged();
        return this;
      }

      private Object operationPositionDpLink_ = "";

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

      private Object layoutImgUrl_ = "";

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

      private int layoutImageLinkType_;

      public Builder clearLayoutImageLinkType() {
        bitField0_ = (bitField0_ & ~0x00008000);
        layoutImageLinkType_ = 0;
        onChanged();
        return this;
      }

      private Object layoutImageLinkValue_ = "";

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

      private Object layoutTitle_ = "";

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

      private Object layoutSubTitle_ = "";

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

      private Object contentTemplateCode_ = "";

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

      private int contentTemplateAutoMatch_;

      public Builder clearContentTemplateAutoMatch() {
        bitField0_ = (bitField0_ & ~0x00100000);
        contentTemplateAutoMatch_ = 0;
        onChanged();
        return this;
      }

      private Object deepLink_ = "";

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

      private Object memberType_ = "";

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

      private Object memberChannelId_ = "";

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

      private Object hitStrategyId_ = "";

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

      private Object programTypes_ = "";

      public Builder clearProgramTypes() {
        // programTypes_ uses bit 0x10000000, which is not next to the hitStrategyId_ bit
        // 0x01000000.
        bitField0_ = (bitField0_ & ~0x10000000);
        programTypes_ = getDefaultInstance().getProgramTypes();
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list. Once sortTypeListBuilder_ exists, that builder
       * holds the elements instead of this list.
       */
      private List<SortType> sortTypeList_ =
        Collections.emptyList();
      /**
       * Created lazily. While it is null, the plain list holds the data; once it exists, all reads
       * and writes go through it.
       */
      private RepeatedFieldBuilder<
          SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder_;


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

      private Object relatedDrawerType_ = "";

      public Builder clearRelatedDrawerType() {
        // relatedDrawerType_ is tracked in bitField1_, not bitField0_, so its mask 0x2 applies to
        // the second word.
        bitField1_ = (bitField1_ & ~0x00000002);
        relatedDrawerType_ = getDefaultInstance().getRelatedDrawerType();
        onChanged();
        return this;
      }

      private Object relatedDrawerCode_ = "";

      public Builder clearRelatedDrawerCode() {
        bitField1_ = (bitField1_ & ~0x00000004);
        relatedDrawerCode_ = getDefaultInstance().getRelatedDrawerCode();
        onChanged();
        return this;
      }

      private int favoriteStatus_;

      public Builder clearFavoriteStatus() {
        // favoriteStatus_ takes bit 0x1 of bitField1_. It is reset to 0, the int default.
        bitField1_ = (bitField1_ & ~0x00000001);
        favoriteStatus_ = 0;
        onChanged();
        return this;
      }

      /**
       * Plain store for contents while contentsBuilder_ is null. It starts as the shared immutable
       * empty list.
       */
      private List<VideoDrawerItem> contents_ =
        Collections.emptyList();
      private RepeatedFieldBuilder<
          VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> contentsBuilder_;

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

      private long cacheTime_;

      public Builder clearCacheTime() {
        // cacheTime_ is a long, so its default is 0L. Its presence bit is 0x02000000.
        bitField0_ = (bitField0_ & ~0x02000000);
        cacheTime_ = 0L;
        onChanged();
        return this;
      }
      private int imageSwitch_;

      public Builder clearImageSwitch() {
        // imageSwitch_ uses bit 0x20000000. Clearing resets it to 0, which is the same value an
        // unset field reports.
        bitField0_ = (bitField0_ & ~0x20000000);
        imageSwitch_ = 0;
        onChanged();
        return this;
      }

      private boolean hasMore_;

      public Builder clearHasMore() {
        // hasMore_ owns the top bit, 0x80000000. ~0x80000000 is 0x7FFFFFFF, so this clears only
        // that bit and keeps all the others.
        bitField0_ = (bitField0_ & ~0x80000000);
        hasMore_ = false;
        onChanged();
        return this;
      }
      private int immerseSwitch_;

      public Builder clearImmerseSwitch() {
        // immerseSwitch_ uses bit 0x08000000, which lies between the showLine_ bit (0x04000000)
        // and the programTypes_ bit (0x10000000).
        bitField0_ = (bitField0_ & ~0x08000000);
        immerseSwitch_ = 0;
        onChanged();
        return this;
      }
    }
  }
}
