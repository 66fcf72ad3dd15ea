/*
 * Defines three nested protobuf message types and their builders: a RankList holds repeated Rank
 * entries, each Rank holds string fields, repeated RankWord entries and an optional MixAd from
 * PbAdMix, and each RankWord holds strings, numbers and repeated tags. Bytes come in through the
 * static parseFrom methods, which hand off to each type's PARSER and its private stream
 * constructor. They go out through writeTo, after getSerializedSize has cached the size. Builders
 * go the other way: setters record a presence bit in a private bitField0_, buildPartial copies the
 * values and remaps those bits into the message's own layout, and build also rejects messages that
 * lack required fields. The static block at the end must run before any descriptor or field
 * accessor table is used, because it parses the embedded descriptor and fills the static
 * descriptor fields, with PbAdMix's descriptor as a dependency.
 */
package com.heytap.yoli.plugin.searchvideo.pb;

import com.heytap.video.pb.ad.PbAdMix;

/**
 * Outer holder class: it has no instance state and only namespaces the three message types, their
 * OrBuilder interfaces and the static descriptor fields they all read.
 */
public final class PbRankListData {
  /**
   * The private constructor blocks instantiation, because everything useful here is static or
   * nested.
   */
  private PbRankListData() {}
  /**
   * Leaves the registry untouched, since no extensions are declared in this scope; callers can
   * still pass a registry to the parse methods without effect.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Protobuf type {@code com.heytap.yoli.plugin.searchvideo.pb.RankList}
   */
  public static final class RankList extends
      com.google.protobuf.GeneratedMessage
      implements RankListOrBuilder {
    // Use RankList.newBuilder() to construct.
    private RankList(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // The superclass constructor takes the builder's state; the unknown fields are then taken
      // from the builder so that fields this code does not recognise survive a build and are
      // written back out by writeTo.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static initializer to create the default instance. Every other field stays
     * null until that initializer calls initFields, so this constructor must not be used anywhere
     * else.
     */
    private RankList(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message that every getDefaultInstance call returns. Builder.mergeFrom compares
     * against it by identity to skip needless work, so it must stay a single instance.
     */
    private static final RankList defaultInstance;
    public static RankList getDefaultInstance() {
      return defaultInstance;
    }

    public RankList getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields read from the wire that match no known tag. They are kept so that re-serializing a
     * parsed message does not lose data written by a newer schema.
     */
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private RankList(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Sets every field to its empty default before reading, so a field absent from the input
      // reads as an empty list rather than null.
      initFields();
      // Local flags for this parse only: bit 0x1 records that rankList_ has been replaced by a
      // fresh ArrayList, so it is created once and frozen in the finally block. They are separate
      // from any has-bits.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 when the input is exhausted, which is how the loop learns the
          // message ended.
          int tag = input.readTag();
          // The default label is written first, but Java picks a case by label value, so it is
          // reached only when the tag matches none of the explicit cases.
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognised fields are copied into the unknownFields builder. parseUnknownField
              // returns false on an end-group tag, which also ends this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2 = 10. Each
            // occurrence appends one Rank, so the list keeps the wire order of the entries.
            case 10: {
              // On the first Rank the shared empty list from initFields is swapped for a private
              // ArrayList; later Ranks skip this because the local bit is then set.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                rankList_ = new java.util.ArrayList<Rank>();
                mutable_bitField0_ |= 0x00000001;
              }
              rankList_.add(input.readMessage(Rank.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partly read message to the exception, so Builder.mergeFrom can still merge
        // what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rewrapped as InvalidProtocolBufferException, keeping the
        // constructor's declared exception type and also carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike. The list is frozen and the unknown fields built
        // even for a partial message, so that whatever the exception carries is immutable too.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          rankList_ = java.util.Collections.unmodifiableList(rankList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns a static field that the outer class's static block assigns; it is non-null only once
     * that block has run.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankList_descriptor;
    }

    /**
     * Reflection support: binds the camel-case names registered in the outer static block to this
     * class's and Builder's accessor methods, the first time this is called.
     */
    public com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RankList.class, Builder.class);
    }

    /**
     * Every static parseFrom funnels into this parser. parsePartialFrom itself skips the
     * required-field check, while AbstractParser's non-partial parse methods throw
     * InvalidProtocolBufferException when the result fails isInitialized.
     */
    public static com.google.protobuf.Parser<RankList> PARSER =
        new com.google.protobuf.AbstractParser<RankList>() {
      public RankList parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new RankList(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<RankList> getParserForType() {
      return PARSER;
    }

    // repeated .com.heytap.yoli.plugin.searchvideo.pb.Rank rankList = 1;
    public static final int RANKLIST_FIELD_NUMBER = 1;
    /**
     * Never null after construction: it is either the shared empty list or an unmodifiable
     * wrapper, so the getters below can hand it out directly.
     */
    private java.util.List<Rank> rankList_;
    /**
     * Returns the internal list itself; callers cannot change it because the list was frozen
     * during parsing or in buildPartial.
     */
    public java.util.List<Rank> getRankListList() {
      return rankList_;
    }
    public java.util.List<? extends RankOrBuilder> 
        getRankListOrBuilderList() {
      return rankList_;
    }
    /**
     * Count of Rank entries; 0 for a message with none, which is also the default instance.
     */
    public int getRankListCount() {
      return rankList_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count minus 1; there is no
     * has-check for a repeated field.
     */
    public Rank getRankList(int index) {
      return rankList_.get(index);
    }
    public RankOrBuilder getRankListOrBuilder(
        int index) {
      return rankList_.get(index);
    }

    /**
     * Only one field to reset. The empty list is shared, not allocated, which is why code that
     * writes to it must first replace it.
     */
    private void initFields() {
      rankList_ = java.util.Collections.emptyList();
    }
    /**
     * Memoized validity: -1 not yet computed, 0 invalid, 1 valid. Caching is sound because the
     * message's content does not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // RankList has no required fields of its own, so it is valid only if every Rank is. For
      // example, with three Ranks where the second lacks rankName, the loop stops at i = 1, stores
      // 0 and returns false.
      for (int i = 0; i < getRankListCount(); i++) {
        if (!getRankList(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The result is discarded. The call caches memoizedSerializedSize and converts string fields
      // to bytes, which the writes below then reuse instead of computing again.
      getSerializedSize();
      for (int i = 0; i < rankList_.size(); i++) {
        // Each Rank is written as its own field-1 record in list order, and unknown fields come
        // last, so a parse of this output yields the same list.
        output.writeMessage(1, rankList_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not computed yet. No real size is negative, so -1 is never mistaken for a cached
     * value.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // computeMessageSize counts the tag byte, the varint length prefix and the nested Rank's own
      // serialized size, so the total matches exactly what writeTo emits.
      for (int i = 0; i < rankList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, rankList_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Java serialization is routed through writeReplace below, so this constant is not tied to the
     * field layout.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Delegates to the superclass, which swaps this object for a replacement form during Java
     * serialization.
     */
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The parseFrom overloads differ only in input type (ByteString, byte array, InputStream or
     * CodedInputStream) and in whether an extension registry is passed; all go through PARSER.
     */
    public static RankList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RankList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RankList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RankList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RankList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RankList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several RankList messages
     * can share one stream, unlike parseFrom, which reads to the end.
     */
    public static RankList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RankList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RankList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RankList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Each call returns a new, independent, empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype by merging it into an empty builder. Lists are shared until the builder
     * first writes to them.
     */
    public static Builder newBuilder(RankList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * A builder seeded with this message's content; edits to it never affect this message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used when this builder is nested inside a parent's field builder; changes made here are
     * reported to the parent.
     */
    @java.lang.Override
    public Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.heytap.yoli.plugin.searchvideo.pb.RankList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements RankListOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankList_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RankList.class, Builder.class);
      }

      // Construct using PbRankListData.RankList.newBuilder()
      private Builder() {
        // If the library's alwaysUseFieldBuilders flag is set, the list field builder is created
        // at once, so every accessor takes the field-builder branch.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Called from both constructors; without the flag this does nothing, and the plain-list path
       * stays in use until a nested builder is requested.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getRankListFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets to the empty state. In list mode the mutable bit is also cleared, because the
       * shared empty list must be copied before the next add.
       */
      public Builder clear() {
        super.clear();
        // Exactly one of rankList_ and rankListBuilder_ is active: rankListBuilder_ is null in
        // list mode, and rankList_ is null in field-builder mode.
        if (rankListBuilder_ == null) {
          rankList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          rankListBuilder_.clear();
        }
        return this;
      }

      /**
       * Takes a partial snapshot, so required fields are not checked. The copy and the original
       * can then change independently.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankList_descriptor;
      }

      public RankList getDefaultInstanceForType() {
        return RankList.getDefaultInstance();
      }

      /**
       * Throws the library's uninitialized-message exception when any Rank lacks a required field;
       * use buildPartial to get the message anyway.
       */
      public RankList build() {
        RankList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Makes the message without validating it. In list mode the message shares the builder's
       * list instead of copying it.
       */
      public RankList buildPartial() {
        RankList result = new RankList(this);
        int from_bitField0_ = bitField0_;
        if (rankListBuilder_ == null) {
          // If the builder holds a private ArrayList, it is wrapped read-only and the mutable bit
          // cleared, so a later edit to the builder copies first and never changes the built
          // message.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            rankList_ = java.util.Collections.unmodifiableList(rankList_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.rankList_ = rankList_;
        } else {
          // In field-builder mode the field builder produces the immutable list, building any
          // nested Rank builders as it goes.
          result.rankList_ = rankListBuilder_.build();
        }
        // Marks this builder as built, so the next edit notifies a parent builder again.
        onBuilt();
        return result;
      }

      /**
       * A RankList goes to the typed merge below; any other message type goes to the superclass's
       * reflective, descriptor-based merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof RankList) {
          return mergeFrom((RankList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's Rank entries after this builder's own and merges unknown fields. RankList
       * has no singular fields, so nothing is overwritten.
       */
      public Builder mergeFrom(RankList other) {
        // Merging the shared empty instance changes nothing, so it returns at once.
        if (other == RankList.getDefaultInstance()) return this;
        if (rankListBuilder_ == null) {
          if (!other.rankList_.isEmpty()) {
            // With an empty own list, other's frozen list is adopted without copying, and the
            // cleared bit marks it shared. For example, after merging four Ranks into an empty
            // builder, a later addRankList copies the four into an ArrayList and then appends the
            // fifth.
            if (rankList_.isEmpty()) {
              rankList_ = other.rankList_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              // Otherwise the list is made private and other's entries are appended in their
              // order.
              ensureRankListIsMutable();
              rankList_.addAll(other.rankList_);
            }
            onChanged();
          }
        } else {
          if (!other.rankList_.isEmpty()) {
            // An empty field builder is dropped so that other's list can be shared without
            // copying. A new field builder is made only if the library flag demands one.
            if (rankListBuilder_.isEmpty()) {
              rankListBuilder_.dispose();
              rankListBuilder_ = null;
              rankList_ = other.rankList_;
              bitField0_ = (bitField0_ & ~0x00000001);
              rankListBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getRankListFieldBuilder() : null;
            } else {
              // A non-empty field builder receives copies of other's entries appended at the end.
              rankListBuilder_.addAllMessages(other.rankList_);
            }
          }
        }
        // Unknown fields from both sides are combined, so fields this code does not recognise are
        // not lost in the merge.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Not memoized, since the builder can still change. It applies the same per-Rank check as
       * the message.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getRankListCount(); i++) {
          if (!getRankList(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Reads a full message from the stream and merges it into this builder. If parsing fails,
       * the partly read message is merged in the finally block and the exception is then rethrown,
       * so the builder keeps what was read.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        RankList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (RankList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * In this builder, bit 0x1 means rankList_ is a private ArrayList that may be changed in
       * place. It has nothing to do with field presence.
       */
      private int bitField0_;

      // repeated .com.heytap.yoli.plugin.searchvideo.pb.Rank rankList = 1;
      private java.util.List<Rank> rankList_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: when the list may be shared (the empty default, one adopted by mergeFrom,
       * or one handed to a built message), it is copied once into a new ArrayList before the first
       * change.
       */
      private void ensureRankListIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          rankList_ = new java.util.ArrayList<Rank>(rankList_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until a nested builder is requested or the library flag forces it. Once created it
       * owns the elements, and rankList_ is set to null.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          Rank, Rank.Builder, RankOrBuilder> rankListBuilder_;

      /**
       * Read-only view, so callers cannot bypass the copy-on-write rule and change a list that a
       * built message may share.
       */
      public java.util.List<Rank> getRankListList() {
        if (rankListBuilder_ == null) {
          return java.util.Collections.unmodifiableList(rankList_);
        } else {
          return rankListBuilder_.getMessageList();
        }
      }
      public int getRankListCount() {
        if (rankListBuilder_ == null) {
          return rankList_.size();
        } else {
          return rankListBuilder_.getCount();
        }
      }
      public Rank getRankList(int index) {
        if (rankListBuilder_ == null) {
          return rankList_.get(index);
        } else {
          return rankListBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces one entry. The index must already exist, and a null value is rejected in list
       * mode before the list is copied.
       */
      public Builder setRankList(
          int index, Rank value) {
        if (rankListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankListIsMutable();
          rankList_.set(index, value);
          onChanged();
        } else {
          rankListBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Builds the given builder first, which throws if that Rank lacks a required field; only the
       * resulting message is stored, so later edits to builderForValue have no effect here.
       */
      public Builder setRankList(
          int index, Rank.Builder builderForValue) {
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          rankList_.set(index, builderForValue.build());
          onChanged();
        } else {
          rankListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends one Rank after the existing entries. In list mode null is rejected before the list
       * is copied.
       */
      public Builder addRankList(Rank value) {
        if (rankListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankListIsMutable();
          rankList_.add(value);
          onChanged();
        } else {
          rankListBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at index and shifts later entries right; index may equal the count, which appends.
       */
      public Builder addRankList(
          int index, Rank value) {
        if (rankListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankListIsMutable();
          rankList_.add(index, value);
          onChanged();
        } else {
          rankListBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * Builds builderForValue immediately and stores only the result; the passed builder stays
       * independent of this list.
       */
      public Builder addRankList(
          Rank.Builder builderForValue) {
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          rankList_.add(builderForValue.build());
          onChanged();
        } else {
          rankListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addRankList(
          int index, Rank.Builder builderForValue) {
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          rankList_.add(index, builderForValue.build());
          onChanged();
        } else {
          rankListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends every element of values in iteration order after making the list private.
       */
      public Builder addAllRankList(
          java.lang.Iterable<? extends Rank> values) {
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          com.google.protobuf.GeneratedMessage.Builder.addAll(
              values, rankList_);
          onChanged();
        } else {
          rankListBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Drops all entries by going back to the shared empty list; the cleared bit makes the next
       * add copy first.
       */
      public Builder clearRankList() {
        if (rankListBuilder_ == null) {
          rankList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          rankListBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes the entry at index and shifts later entries left; an index out of range throws.
       */
      public Builder removeRankList(int index) {
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          rankList_.remove(index);
          onChanged();
        } else {
          rankListBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Forces field-builder mode for this builder and returns a live builder for the entry; edits
       * made through it appear in the next build.
       */
      public Rank.Builder getRankListBuilder(
          int index) {
        return getRankListFieldBuilder().getBuilder(index);
      }
      /**
       * In list mode this returns the stored message; in field-builder mode it may return a live
       * builder, so the value can change after the call.
       */
      public RankOrBuilder getRankListOrBuilder(
          int index) {
        if (rankListBuilder_ == null) {
          return rankList_.get(index);  } else {
          return rankListBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends RankOrBuilder> 
           getRankListOrBuilderList() {
        if (rankListBuilder_ != null) {
          return rankListBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(rankList_);
        }
      }
      /**
       * Appends an empty Rank and returns its builder. That Rank lacks rankId, rankType and
       * rankName, so build fails until they are set through the returned builder.
       */
      public Rank.Builder addRankListBuilder() {
        return getRankListFieldBuilder().addBuilder(
            Rank.getDefaultInstance());
      }
      public Rank.Builder addRankListBuilder(
          int index) {
        return getRankListFieldBuilder().addBuilder(
            index, Rank.getDefaultInstance());
      }
      /**
       * Forces field-builder mode and returns the builders for all entries, in list order.
       */
      public java.util.List<Rank.Builder> 
           getRankListBuilderList() {
        return getRankListFieldBuilder().getBuilderList();
      }
      /**
       * Switches to field-builder mode on first call: the current list and its mutable flag go to
       * a RepeatedFieldBuilder, which copies on write when the list is shared and reports changes
       * to this builder.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          Rank, Rank.Builder, RankOrBuilder> 
          getRankListFieldBuilder() {
        if (rankListBuilder_ == null) {
          rankListBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              Rank, Rank.Builder, RankOrBuilder>(
                  rankList_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          // The plain list is nulled so no code can read a stale copy; every accessor tests
          // rankListBuilder_ first.
          rankList_ = null;
        }
        return rankListBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:com.heytap.yoli.plugin.searchvideo.pb.RankList)
    }

    static {
      // Builds the shared empty instance once, when the class loads, with every field at its empty
      // default.
      defaultInstance = new RankList(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.heytap.yoli.plugin.searchvideo.pb.RankList)
  }

  /**
   * The read-only view shared by RankList and RankList.Builder, so code can accept either without
   * building first.
   */
  public interface RankListOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // repeated .com.heytap.yoli.plugin.searchvideo.pb.Rank rankList = 1;
    java.util.List<Rank> 
        getRankListList();
    Rank getRankList(int index);
    int getRankListCount();
    java.util.List<? extends RankOrBuilder> 
        getRankListOrBuilderList();
    RankOrBuilder getRankListOrBuilder(
        int index);
  }
  /**
   * Protobuf type {@code com.heytap.yoli.plugin.searchvideo.pb.Rank}
   */
  public static final class Rank extends
      com.google.protobuf.GeneratedMessage
      implements RankOrBuilder {
    // Use Rank.newBuilder() to construct.
    private Rank(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Takes the built state from the builder, including any unknown fields the builder gathered
      // while merging.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * For the default instance only; initFields in the static block supplies the real empty
     * values.
     */
    private Rank(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * The shared empty Rank. It has no required fields set, so isInitialized is false for it.
     */
    private static final Rank defaultInstance;
    public static Rank getDefaultInstance() {
      return defaultInstance;
    }

    public Rank getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private Rank(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Fills every string with "", the list with an empty list and mixAd with MixAd's default
      // instance, so getters never return null whatever fields the input contains.
      initFields();
      // Local bit 0x10 tracks only whether rankWordList_ has been replaced by a private ArrayList
      // during this parse; has-bits go straight into bitField0_.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Tag 0 means the input ended; the loop also stops if parseUnknownField meets an
          // end-group tag.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Unknown tags are kept rather than dropped, so a newer writer's extra fields are
            // written back unchanged.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1, length-delimited: (1 << 3) | 2 = 10. The raw bytes are stored; UTF-8
            // decoding is put off until getRankId runs.
            case 10: {
              bitField0_ |= 0x00000001;
              rankId_ = input.readBytes();
              break;
            }
            // Field 2 gives tag (2 << 3) | 2 = 18. A repeated occurrence of the same field
            // overwrites the earlier value, so the last one wins.
            case 18: {
              bitField0_ |= 0x00000002;
              rankType_ = input.readBytes();
              break;
            }
            // Field 3 gives tag 26; it sets has-bit 0x4, which isInitialized requires.
            case 26: {
              bitField0_ |= 0x00000004;
              rankName_ = input.readBytes();
              break;
            }
            // Field 4 gives tag 34; it sets has-bit 0x8, and backgroundColor is optional.
            case 34: {
              bitField0_ |= 0x00000008;
              backgroundColor_ = input.readBytes();
              break;
            }
            // Field 5 gives tag 42. Each occurrence appends one RankWord, parsed with its own
            // PARSER and the same extension registry.
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                rankWordList_ = new java.util.ArrayList<RankWord>();
                mutable_bitField0_ |= 0x00000010;
              }
              rankWordList_.add(input.readMessage(RankWord.PARSER, extensionRegistry));
              break;
            }
            // Field 6 gives tag 50 but uses has-bit 0x10, because the repeated field 5 takes no
            // has-bit and the message bits move down by one.
            case 50: {
              bitField0_ |= 0x00000010;
              bottomRankName_ = input.readBytes();
              break;
            }
            // Field 7 gives tag 58 with has-bit 0x20; the value stays raw bytes until it is read.
            case 58: {
              bitField0_ |= 0x00000020;
              deepLink_ = input.readBytes();
              break;
            }
            // Field 8 gives tag 66. An embedded message that appears again is merged into the
            // earlier one instead of replacing it.
            case 66: {
              PbAdMix.MixAd.Builder subBuilder = null;
              // Has-bit 0x40 shows a MixAd has already been read, so its contents are saved in a
              // builder before the new one is parsed.
              if (((bitField0_ & 0x00000040) == 0x00000040)) {
                subBuilder = mixAd_.toBuilder();
              }
              mixAd_ = input.readMessage(PbAdMix.MixAd.PARSER, extensionRegistry);
              if (subBuilder != null) {
                // Merges the newly read MixAd over the earlier one: set fields in the new copy
                // win, and the rest carry over.
                subBuilder.mergeFrom(mixAd_);
                mixAd_ = subBuilder.buildPartial();
              }
              // Set after the read, so a MixAd that fails to parse does not mark the field as
              // present.
              bitField0_ |= 0x00000040;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partial Rank travels with the exception, so Builder.mergeFrom can keep whatever
        // fields were read.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes the word list only if this parse created it; otherwise it is still the shared
        // empty list from initFields.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          rankWordList_ = java.util.Collections.unmodifiableList(rankWordList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Rank's descriptor is index 1 of the file's message types, as assigned in the outer static
     * block.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_Rank_descriptor;
    }

    public com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_Rank_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Rank.class, Builder.class);
    }

    /**
     * Rank.PARSER is also used by RankList's parsing constructor for each nested entry.
     */
    public static com.google.protobuf.Parser<Rank> PARSER =
        new com.google.protobuf.AbstractParser<Rank>() {
      public Rank parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Rank(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<Rank> getParserForType() {
      return PARSER;
    }

    /**
     * Message has-bits: 0x1 rankId, 0x2 rankType, 0x4 rankName, 0x8 backgroundColor, 0x10
     * bottomRankName, 0x20 deepLink, 0x40 mixAd. The repeated word list has no bit.
     */
    private int bitField0_;
    // required string rankId = 1;
    public static final int RANKID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The getters below convert between the two on demand
     * and cache the form last asked for.
     */
    private java.lang.Object rankId_;
    /**
     * True only if the field was read or set, even if its value is ""; required-field checks
     * depend on this, not on the value.
     */
    public boolean hasRankId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes stored bytes as UTF-8. The String is cached only when the bytes are valid UTF-8;
     * otherwise the raw bytes are kept, so re-serializing writes the original bytes rather than
     * the decoded text.
     */
    public String getRankId() {
      java.lang.Object ref = rankId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          rankId_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a cached String back to UTF-8 and caches the bytes, so repeated serialization does
     * not encode it again.
     */
    public com.google.protobuf.ByteString
        getRankIdBytes() {
      java.lang.Object ref = rankId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        rankId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string rankType = 2;
    public static final int RANKTYPE_FIELD_NUMBER = 2;
    private java.lang.Object rankType_;
    /**
     * Has-bit 0x2; required, so a Rank without it fails isInitialized.
     */
    public boolean hasRankType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Same lazy decoding as getRankId: the String is cached only if the stored bytes are valid
     * UTF-8.
     */
    public String getRankType() {
      java.lang.Object ref = rankType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          rankType_ = s;
        }
        return s;
      }
    }
    /**
     * Returns the UTF-8 bytes, encoding and caching once when the field holds a String.
     */
    public com.google.protobuf.ByteString
        getRankTypeBytes() {
      java.lang.Object ref = rankType_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        rankType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string rankName = 3;
    public static final int RANKNAME_FIELD_NUMBER = 3;
    private java.lang.Object rankName_;
    /**
     * Has-bit 0x4; the third and last required string of Rank.
     */
    public boolean hasRankName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Returns "" when the field is absent; use hasRankName to tell absent from empty.
     */
    public String getRankName() {
      java.lang.Object ref = rankName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          rankName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getRankNameBytes() {
      java.lang.Object ref = rankName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        rankName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string backgroundColor = 4;
    public static final int BACKGROUNDCOLOR_FIELD_NUMBER = 4;
    private java.lang.Object backgroundColor_;
    /**
     * Has-bit 0x8; optional, so its absence does not affect isInitialized.
     */
    public boolean hasBackgroundColor() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * Decodes lazily and keeps the original bytes when they are not valid UTF-8.
     */
    public String getBackgroundColor() {
      java.lang.Object ref = backgroundColor_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          backgroundColor_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBackgroundColorBytes() {
      java.lang.Object ref = backgroundColor_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        backgroundColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // repeated .com.heytap.yoli.plugin.searchvideo.pb.RankWord rankWordList = 5;
    public static final int RANKWORDLIST_FIELD_NUMBER = 5;
    /**
     * Never null: the shared empty list, or the frozen list from parsing or buildPartial.
     */
    private java.util.List<RankWord> rankWordList_;
    /**
     * Hands out the internal list, which callers cannot change because it was frozen.
     */
    public java.util.List<RankWord> getRankWordListList() {
      return rankWordList_;
    }
    public java.util.List<? extends RankWordOrBuilder> 
        getRankWordListOrBuilderList() {
      return rankWordList_;
    }
    public int getRankWordListCount() {
      return rankWordList_.size();
    }
    /**
     * Index must be in 0 to count minus 1; there is no default for a missing entry.
     */
    public RankWord getRankWordList(int index) {
      return rankWordList_.get(index);
    }
    public RankWordOrBuilder getRankWordListOrBuilder(
        int index) {
      return rankWordList_.get(index);
    }

    // optional string bottomRankName = 6;
    public static final int BOTTOMRANKNAME_FIELD_NUMBER = 6;
    private java.lang.Object bottomRankName_;
    /**
     * Has-bit 0x10 in the message even though the builder uses 0x20 for the same field;
     * buildPartial moves the bit across.
     */
    public boolean hasBottomRankName() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Returns "" when absent; the String is cached only for valid UTF-8.
     */
    public String getBottomRankName() {
      java.lang.Object ref = bottomRankName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          bottomRankName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getBottomRankNameBytes() {
      java.lang.Object ref = bottomRankName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        bottomRankName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string deepLink = 7;
    public static final int DEEPLINK_FIELD_NUMBER = 7;
    private java.lang.Object deepLink_;
    /**
     * Message has-bit 0x20, matching builder bit 0x40 after buildPartial moves it.
     */
    public boolean hasDeepLink() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * Same lazy UTF-8 decoding; invalid bytes are decoded fresh on each call instead of being
     * cached.
     */
    public String getDeepLink() {
      java.lang.Object ref = deepLink_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          deepLink_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDeepLinkBytes() {
      java.lang.Object ref = deepLink_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        deepLink_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .ad.MixAd mixAd = 8;
    public static final int MIXAD_FIELD_NUMBER = 8;
    /**
     * Never null: MixAd's default instance when absent, so getMixAd can be called without a
     * has-check.
     */
    private PbAdMix.MixAd mixAd_;
    /**
     * Has-bit 0x40; this is the only way to tell an absent MixAd from one present but empty.
     */
    public boolean hasMixAd() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * Returns the stored MixAd, which is the default instance when hasMixAd is false.
     */
    public PbAdMix.MixAd getMixAd() {
      return mixAd_;
    }
    public PbAdMix.MixAdOrBuilder getMixAdOrBuilder() {
      return mixAd_;
    }

    /**
     * Resets all eight fields to empty defaults; the parsing constructor and the default instance
     * both rely on it.
     */
    private void initFields() {
      rankId_ = "";
      rankType_ = "";
      rankName_ = "";
      backgroundColor_ = "";
      rankWordList_ = java.util.Collections.emptyList();
      bottomRankName_ = "";
      deepLink_ = "";
      mixAd_ = PbAdMix.MixAd.getDefaultInstance();
    }
    /**
     * Memoized validity, as in RankList: -1 unknown, 0 invalid, 1 valid.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // rankId, rankType and rankName are required, and each RankWord must be valid. For example,
      // a Rank with all three strings set but one RankWord lacking source is invalid. mixAd is not
      // checked here.
      if (!hasRankId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasRankType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasRankName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getRankWordListCount(); i++) {
        if (!getRankWordList(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Called for its side effects: the size is cached and the string fields are cached as bytes
      // before writing.
      getSerializedSize();
      // Fields are written in field-number order, and only when their has-bit is set, so absent
      // optional fields cost no bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getRankIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getRankTypeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getRankNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getBackgroundColorBytes());
      }
      // Every RankWord is written as its own field-5 record, between backgroundColor and
      // bottomRankName.
      for (int i = 0; i < rankWordList_.size(); i++) {
        output.writeMessage(5, rankWordList_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(6, getBottomRankNameBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(7, getDeepLinkBytes());
      }
      // The nested MixAd is written with a length prefix, which uses the size cached inside it.
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(8, mixAd_);
      }
      // Unknown fields go last, after all known fields.
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums the encoded size of each present field, plus unknown fields, and caches it because the
     * message does not change.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Tag, length prefix and bytes. For example, a rankId of "r1" takes 1 tag byte, 1 length
        // byte and 2 data bytes, 4 in all.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getRankIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getRankTypeBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getRankNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getBackgroundColorBytes());
      }
      // Each RankWord adds its tag, a varint length and its own cached size.
      for (int i = 0; i < rankWordList_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, rankWordList_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getBottomRankNameBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getDeepLinkBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, mixAd_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * All Rank parseFrom overloads delegate to PARSER; the non-partial ones throw if rankId,
     * rankType or rankName is missing.
     */
    public static Rank parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Rank parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Rank parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Rank parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Rank parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Rank parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed Rank, so several can be read one after another from one stream.
     */
    public static Rank parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Rank parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Rank parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Rank parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * A new empty builder; building it at once would fail the required-field check.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Seeds a builder by merging the prototype: strings are copied by reference, and the word list
     * is shared until the builder first writes to it.
     */
    public static Builder newBuilder(Rank prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    public Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.heytap.yoli.plugin.searchvideo.pb.Rank}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements RankOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_Rank_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_Rank_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Rank.class, Builder.class);
      }

      // Construct using PbRankListData.Rank.newBuilder()
      private Builder() {
        // With the library flag set, both the word-list and MixAd field builders are created here
        // instead of on first use.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Rank has two message-typed fields, so there are two field builders to create eagerly when
       * the flag is on.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getRankWordListFieldBuilder();
          getMixAdFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field and its builder bit. Builder bits differ from message bits: 0x10 marks
       * a private word list, and bottomRankName, deepLink and mixAd use 0x20, 0x40 and 0x80.
       */
      public Builder clear() {
        super.clear();
        rankId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        rankType_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        rankName_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        backgroundColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        // In list mode the shared empty list comes back and bit 0x10 is cleared, so the next add
        // copies first.
        if (rankWordListBuilder_ == null) {
          rankWordList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          rankWordListBuilder_.clear();
        }
        bottomRankName_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        deepLink_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        // The MixAd field builder, if present, is cleared in place rather than dropped, so
        // builders already handed out stay attached.
        if (mixAdBuilder_ == null) {
          mixAd_ = PbAdMix.MixAd.getDefaultInstance();
        } else {
          mixAdBuilder_.clear();
        }
        // Clears the mixAd presence bit whichever branch ran above.
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      /**
       * A partial snapshot merged into a fresh builder; required fields are not checked.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_Rank_descriptor;
      }

      public Rank getDefaultInstanceForType() {
        return Rank.getDefaultInstance();
      }

      /**
       * Throws the library's uninitialized-message exception when a required string or any
       * RankWord is missing.
       */
      public Rank build() {
        Rank result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the builder's values into a new Rank and works out the message's has-bits from the
       * builder's bits.
       */
      public Rank buildPartial() {
        Rank result = new Rank(this);
        int from_bitField0_ = bitField0_;
        // Starts at zero so that only fields marked present in the builder are marked present in
        // the message.
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The value is copied whether or not the bit is set; an unset field still holds its ""
        // default, so nothing stale carries over.
        result.rankId_ = rankId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.rankType_ = rankType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.rankName_ = rankName_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.backgroundColor_ = backgroundColor_;
        // In list mode a private list is frozen and handed to the message; bit 0x10 is cleared so
        // the builder copies before editing again.
        if (rankWordListBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            rankWordList_ = java.util.Collections.unmodifiableList(rankWordList_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.rankWordList_ = rankWordList_;
        } else {
          result.rankWordList_ = rankWordListBuilder_.build();
        }
        // Builder bit 0x20 (bottomRankName) becomes message bit 0x10. For example, builder bits
        // 0x27 become message bits 0x17.
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.bottomRankName_ = bottomRankName_;
        // Builder bit 0x40 (deepLink) becomes message bit 0x20.
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.deepLink_ = deepLink_;
        // Builder bit 0x80 (mixAd) becomes message bit 0x40.
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        // The field builder, when active, builds the current MixAd, so edits made through
        // getMixAdBuilder are included.
        if (mixAdBuilder_ == null) {
          result.mixAd_ = mixAd_;
        } else {
          result.mixAd_ = mixAdBuilder_.build();
        }
        // Only now are the has-bits set, after every value is in place.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Typed merge for a Rank; any other message type goes through the superclass's
       * descriptor-based merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Rank) {
          return mergeFrom((Rank)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Strings that are present in other overwrite this builder's values, RankWord entries are
       * appended, and MixAd is merged field by field; fields absent in other are left alone.
       */
      public Builder mergeFrom(Rank other) {
        if (other == Rank.getDefaultInstance()) return this;
        // The stored object, String or ByteString, is copied as is, so bytes that are not valid
        // UTF-8 stay unchanged.
        if (other.hasRankId()) {
          bitField0_ |= 0x00000001;
          rankId_ = other.rankId_;
          onChanged();
        }
        if (other.hasRankType()) {
          bitField0_ |= 0x00000002;
          rankType_ = other.rankType_;
          onChanged();
        }
        if (other.hasRankName()) {
          bitField0_ |= 0x00000004;
          rankName_ = other.rankName_;
          onChanged();
        }
        if (other.hasBackgroundColor()) {
          bitField0_ |= 0x00000008;
          backgroundColor_ = other.backgroundColor_;
          onChanged();
        }
        if (rankWordListBuilder_ == null) {
          if (!other.rankWordList_.isEmpty()) {
            // An empty own list adopts other's frozen list without copying, and the cleared bit
            // marks it shared.
            if (rankWordList_.isEmpty()) {
              rankWordList_ = other.rankWordList_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              ensureRankWordListIsMutable();
              rankWordList_.addAll(other.rankWordList_);
            }
            onChanged();
          }
        } else {
          if (!other.rankWordList_.isEmpty()) {
            // An empty field builder is thrown away so that other's list can be shared; another
            // one is made only if the library flag requires it.
            if (rankWordListBuilder_.isEmpty()) {
              rankWordListBuilder_.dispose();
              rankWordListBuilder_ = null;
              rankWordList_ = other.rankWordList_;
              bitField0_ = (bitField0_ & ~0x00000010);
              rankWordListBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getRankWordListFieldBuilder() : null;
            } else {
              rankWordListBuilder_.addAllMessages(other.rankWordList_);
            }
          }
        }
        if (other.hasBottomRankName()) {
          bitField0_ |= 0x00000020;
          bottomRankName_ = other.bottomRankName_;
          onChanged();
        }
        if (other.hasDeepLink()) {
          bitField0_ |= 0x00000040;
          deepLink_ = other.deepLink_;
          onChanged();
        }
        // Goes through mergeMixAd, not setMixAd, so an existing MixAd keeps the fields other does
        // not set.
        if (other.hasMixAd()) {
          mergeMixAd(other.getMixAd());
        }
        // Adds other's unknown fields to this builder's own.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same rules as Rank.isInitialized, evaluated fresh on each call because the builder can
       * change.
       */
      public final boolean isInitialized() {
        if (!hasRankId()) {
          
          return false;
        }
        if (!hasRankType()) {
          
          return false;
        }
        if (!hasRankName()) {
          
          return false;
        }
        for (int i = 0; i < getRankWordListCount(); i++) {
          if (!getRankWordList(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * On a parse error the partial Rank is merged before the exception propagates, so the
       * builder keeps the fields read up to the failure.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Rank parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Rank) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bit layout: 0x1 to 0x8 for the first four strings, 0x10 private word list, 0x20
       * bottomRankName, 0x40 deepLink, 0x80 mixAd.
       */
      private int bitField0_;

      // required string rankId = 1;
      private java.lang.Object rankId_ = "";
      public boolean hasRankId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, this caches the decoded String unconditionally, so afterwards
       * the original bytes are no longer held.
       */
      public String getRankId() {
        java.lang.Object ref = rankId_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          rankId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Encodes and caches the bytes, which buildPartial then passes on to the message.
       */
      public com.google.protobuf.ByteString
          getRankIdBytes() {
        java.lang.Object ref = rankId_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          rankId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
       */
      public Builder setRankId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        rankId_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores "" from the default instance; a later build fails, since
       * rankId is required.
       */
      public Builder clearRankId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        rankId_ = getDefaultInstance().getRankId();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without checking UTF-8; the getters decode them later.
       */
      public Builder setRankIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        rankId_ = value;
        onChanged();
        return this;
      }

      // required string rankType = 2;
      private java.lang.Object rankType_ = "";
      /**
       * Builder bit 0x2, the same value as in the message, because only fields after the repeated
       * list move.
       */
      public boolean hasRankType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getRankType() {
        java.lang.Object ref = rankType_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          rankType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRankTypeBytes() {
        java.lang.Object ref = rankType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          rankType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Marks rankType present; null throws before anything changes.
       */
      public Builder setRankType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        rankType_ = value;
        onChanged();
        return this;
      }
      /**
       * Removes rankType, which makes the builder fail isInitialized until it is set again.
       */
      public Builder clearRankType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        rankType_ = getDefaultInstance().getRankType();
        onChanged();
        return this;
      }
      public Builder setRankTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        rankType_ = value;
        onChanged();
        return this;
      }

      // required string rankName = 3;
      private java.lang.Object rankName_ = "";
      /**
       * Builder bit 0x4, the last required string of Rank.
       */
      public boolean hasRankName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getRankName() {
        java.lang.Object ref = rankName_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          rankName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getRankNameBytes() {
        java.lang.Object ref = rankName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          rankName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Marks rankName present; the three required strings together with valid words let build
       * succeed.
       */
      public Builder setRankName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        rankName_ = value;
        onChanged();
        return this;
      }
      /**
       * Resets to "" and clears the bit, so build rejects the Rank.
       */
      public Builder clearRankName() {
        bitField0_ = (bitField0_ & ~0x00000004);
        rankName_ = getDefaultInstance().getRankName();
        onChanged();
        return this;
      }
      public Builder setRankNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        rankName_ = value;
        onChanged();
        return this;
      }

      // optional string backgroundColor = 4;
      private java.lang.Object backgroundColor_ = "";
      /**
       * Builder bit 0x8; optional.
       */
      public boolean hasBackgroundColor() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getBackgroundColor() {
        java.lang.Object ref = backgroundColor_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          backgroundColor_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBackgroundColorBytes() {
        java.lang.Object ref = backgroundColor_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          backgroundColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Optional field: setting it adds a field-4 record to the output and has no effect on
       * validity.
       */
      public Builder setBackgroundColor(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        backgroundColor_ = value;
        onChanged();
        return this;
      }
      public Builder clearBackgroundColor() {
        bitField0_ = (bitField0_ & ~0x00000008);
        backgroundColor_ = getDefaultInstance().getBackgroundColor();
        onChanged();
        return this;
      }
      public Builder setBackgroundColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        backgroundColor_ = value;
        onChanged();
        return this;
      }

      // repeated .com.heytap.yoli.plugin.searchvideo.pb.RankWord rankWordList = 5;
      private java.util.List<RankWord> rankWordList_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write for the word list: a shared list is copied into a private ArrayList once,
       * and bit 0x10 then records that it is private.
       */
      private void ensureRankWordListIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          rankWordList_ = new java.util.ArrayList<RankWord>(rankWordList_);
          bitField0_ |= 0x00000010;
         }
      }

      /**
       * Null in list mode. Once created, it holds the entries and rankWordList_ becomes null.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          RankWord, RankWord.Builder, RankWordOrBuilder> rankWordListBuilder_;

      /**
       * Read-only view in list mode; the field builder returns its own immutable list.
       */
      public java.util.List<RankWord> getRankWordListList() {
        if (rankWordListBuilder_ == null) {
          return java.util.Collections.unmodifiableList(rankWordList_);
        } else {
          return rankWordListBuilder_.getMessageList();
        }
      }
      public int getRankWordListCount() {
        if (rankWordListBuilder_ == null) {
          return rankWordList_.size();
        } else {
          return rankWordListBuilder_.getCount();
        }
      }
      public RankWord getRankWordList(int index) {
        if (rankWordListBuilder_ == null) {
          return rankWordList_.get(index);
        } else {
          return rankWordListBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces the RankWord at an existing index; in list mode null throws before the list is
       * copied.
       */
      public Builder setRankWordList(
          int index, RankWord value) {
        if (rankWordListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankWordListIsMutable();
          rankWordList_.set(index, value);
          onChanged();
        } else {
          rankWordListBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Builds builderForValue here, which throws if its word or source is missing.
       */
      public Builder setRankWordList(
          int index, RankWord.Builder builderForValue) {
        if (rankWordListBuilder_ == null) {
          ensureRankWordListIsMutable();
          rankWordList_.set(index, builderForValue.build());
          onChanged();
        } else {
          rankWordListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends one RankWord; null is rejected in list mode.
       */
      public Builder addRankWordList(RankWord value) {
        if (rankWordListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankWordListIsMutable();
          rankWordList_.add(value);
          onChanged();
        } else {
          rankWordListBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at index, which may equal the count, and shifts later words right.
       */
      public Builder addRankWordList(
          int index, RankWord value) {
        if (rankWordListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankWordListIsMutable();
          rankWordList_.add(index, value);
          onChanged();
        } else {
          rankWordListBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * Stores the built result, so later edits to builderForValue do not reach this list.
       */
      public Builder addRankWordList(
          RankWord.Builder builderForValue) {
        if (rankWordListBuilder_ == null) {
          ensureRankWordListIsMutable();
          rankWordList_.add(builderForValue.build());
          onChanged();
        } else {
          rankWordListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addRankWordList(
          int index, RankWord.Builder builderForValue) {
        if (rankWordListBuilder_ == null) {
          ensureRankWordListIsMutable();
          rankWordList_.add(index, builderForValue.build());
          onChanged();
        } else {
          rankWordListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends all values in iteration order after making the list private.
       */
      public Builder addAllRankWordList(
          java.lang.Iterable<? extends RankWord> values) {
        if (rankWordListBuilder_ == null) {
          ensureRankWordListIsMutable();
          com.google.protobuf.GeneratedMessage.Builder.addAll(
              values, rankWordList_);
          onChanged();
        } else {
          rankWordListBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Returns to the shared empty list in list mode; a field builder is cleared instead.
       */
      public Builder clearRankWordList() {
        if (rankWordListBuilder_ == null) {
          rankWordList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
        } else {
          rankWordListBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes the word at index and shifts the rest left.
       */
      public Builder removeRankWordList(int index) {
        if (rankWordListBuilder_ == null) {
          ensureRankWordListIsMutable();
          rankWordList_.remove(index);
          onChanged();
        } else {
          rankWordListBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches to field-builder mode and returns a live builder for that word.
       */
      public RankWord.Builder getRankWordListBuilder(
          int index) {
        return getRankWordListFieldBuilder().getBuilder(index);
      }
      /**
       * May return a live builder in field-builder mode, whose contents can change later.
       */
      public RankWordOrBuilder getRankWordListOrBuilder(
          int index) {
        if (rankWordListBuilder_ == null) {
          return rankWordList_.get(index);  } else {
          return rankWordListBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends RankWordOrBuilder> 
           getRankWordListOrBuilderList() {
        if (rankWordListBuilder_ != null) {
          return rankWordListBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(rankWordList_);
        }
      }
      /**
       * Appends an empty RankWord and returns its builder; it lacks word and source until they are
       * set.
       */
      public RankWord.Builder addRankWordListBuilder() {
        return getRankWordListFieldBuilder().addBuilder(
            RankWord.getDefaultInstance());
      }
      public RankWord.Builder addRankWordListBuilder(
          int index) {
        return getRankWordListFieldBuilder().addBuilder(
            index, RankWord.getDefaultInstance());
      }
      public java.util.List<RankWord.Builder> 
           getRankWordListBuilderList() {
        return getRankWordListFieldBuilder().getBuilderList();
      }
      /**
       * First call hands the current list and its private flag to a RepeatedFieldBuilder, with
       * this builder as the parent that receives changes.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          RankWord, RankWord.Builder, RankWordOrBuilder> 
          getRankWordListFieldBuilder() {
        if (rankWordListBuilder_ == null) {
          rankWordListBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              RankWord, RankWord.Builder, RankWordOrBuilder>(
                  rankWordList_,
                  ((bitField0_ & 0x00000010) == 0x00000010),
                  getParentForChildren(),
                  isClean());
          // The plain list is nulled; all word-list accessors check rankWordListBuilder_ first.
          rankWordList_ = null;
        }
        return rankWordListBuilder_;
      }

      // optional string bottomRankName = 6;
      private java.lang.Object bottomRankName_ = "";
      /**
       * Builder bit 0x20 for field 6; buildPartial maps it to message bit 0x10.
       */
      public boolean hasBottomRankName() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getBottomRankName() {
        java.lang.Object ref = bottomRankName_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          bottomRankName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getBottomRankNameBytes() {
        java.lang.Object ref = bottomRankName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          bottomRankName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x20; null throws first.
       */
      public Builder setBottomRankName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        bottomRankName_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x20 and restores "".
       */
      public Builder clearBottomRankName() {
        bitField0_ = (bitField0_ & ~0x00000020);
        bottomRankName_ = getDefaultInstance().getBottomRankName();
        onChanged();
        return this;
      }
      public Builder setBottomRankNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        bottomRankName_ = value;
        onChanged();
        return this;
      }

      // optional string deepLink = 7;
      private java.lang.Object deepLink_ = "";
      /**
       * Builder bit 0x40 for field 7; it becomes message bit 0x20.
       */
      public boolean hasDeepLink() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getDeepLink() {
        java.lang.Object ref = deepLink_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          deepLink_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDeepLinkBytes() {
        java.lang.Object ref = deepLink_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          deepLink_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x40 and stores the String as given.
       */
      public Builder setDeepLink(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        deepLink_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x40 and restores the empty default.
       */
      public Builder clearDeepLink() {
        bitField0_ = (bitField0_ & ~0x00000040);
        deepLink_ = getDefaultInstance().getDeepLink();
        onChanged();
        return this;
      }
      public Builder setDeepLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        deepLink_ = value;
        onChanged();
        return this;
      }

      // optional .ad.MixAd mixAd = 8;
      private PbAdMix.MixAd mixAd_ = PbAdMix.MixAd.getDefaultInstance();
      /**
       * Null until the MixAd builder is requested; once created it holds the value, and mixAd_
       * becomes null.
       */
      private com.google.protobuf.SingleFieldBuilder<
          PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> mixAdBuilder_;
      /**
       * Builder bit 0x80; it is set by the set, merge and getMixAdBuilder calls below.
       */
      public boolean hasMixAd() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * Reads from whichever holder is active, the plain field or the field builder.
       */
      public PbAdMix.MixAd getMixAd() {
        if (mixAdBuilder_ == null) {
          return mixAd_;
        } else {
          return mixAdBuilder_.getMessage();
        }
      }
      /**
       * Replaces the whole MixAd. In plain mode null throws before the bit is set.
       */
      public Builder setMixAd(PbAdMix.MixAd value) {
        if (mixAdBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          mixAd_ = value;
          onChanged();
        } else {
          mixAdBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * Builds builderForValue now, so later edits to it are not seen.
       */
      public Builder setMixAd(
          PbAdMix.MixAd.Builder builderForValue) {
        if (mixAdBuilder_ == null) {
          mixAd_ = builderForValue.build();
          onChanged();
        } else {
          mixAdBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * Combines value with any existing MixAd instead of replacing it; the bit is set afterwards
       * either way.
       */
      public Builder mergeMixAd(PbAdMix.MixAd value) {
        if (mixAdBuilder_ == null) {
          // A field-by-field merge happens only when a MixAd is present and is not the shared
          // default; otherwise value is simply stored, which saves a copy.
          if (((bitField0_ & 0x00000080) == 0x00000080) &&
              mixAd_ != PbAdMix.MixAd.getDefaultInstance()) {
            mixAd_ =
              PbAdMix.MixAd.newBuilder(mixAd_).mergeFrom(value).buildPartial();
          } else {
            mixAd_ = value;
          }
          onChanged();
        } else {
          mixAdBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * Restores the default MixAd and clears bit 0x80, so hasMixAd returns false and nothing is
       * written for field 8.
       */
      public Builder clearMixAd() {
        if (mixAdBuilder_ == null) {
          mixAd_ = PbAdMix.MixAd.getDefaultInstance();
          onChanged();
        } else {
          mixAdBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }
      /**
       * Sets bit 0x80 first, because edits made through the returned builder cannot set it
       * themselves.
       */
      public PbAdMix.MixAd.Builder getMixAdBuilder() {
        bitField0_ |= 0x00000080;
        onChanged();
        return getMixAdFieldBuilder().getBuilder();
      }
      /**
       * Returns the live builder's view when one exists, else the stored message.
       */
      public PbAdMix.MixAdOrBuilder getMixAdOrBuilder() {
        if (mixAdBuilder_ != null) {
          return mixAdBuilder_.getMessageOrBuilder();
        } else {
          return mixAd_;
        }
      }
      /**
       * Creates the SingleFieldBuilder on first use, seeded with the current MixAd and linked to
       * this builder as its parent.
       */
      private com.google.protobuf.SingleFieldBuilder<
          PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder> 
          getMixAdFieldBuilder() {
        if (mixAdBuilder_ == null) {
          mixAdBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              PbAdMix.MixAd, PbAdMix.MixAd.Builder, PbAdMix.MixAdOrBuilder>(
                  mixAd_,
                  getParentForChildren(),
                  isClean());
          // The plain field is nulled so that only the field builder holds the value from now on.
          mixAd_ = null;
        }
        return mixAdBuilder_;
      }

      // @@protoc_insertion_point(builder_scope:com.heytap.yoli.plugin.searchvideo.pb.Rank)
    }

    static {
      // Shared empty Rank; the builders' clear methods read their "" defaults from it.
      defaultInstance = new Rank(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.heytap.yoli.plugin.searchvideo.pb.Rank)
  }

  /**
   * The read-only view shared by Rank and Rank.Builder; it covers all eight fields.
   */
  public interface RankOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // required string rankId = 1;
    boolean hasRankId();
    String getRankId();
    com.google.protobuf.ByteString
        getRankIdBytes();

    // required string rankType = 2;
    boolean hasRankType();
    String getRankType();
    com.google.protobuf.ByteString
        getRankTypeBytes();

    // required string rankName = 3;
    boolean hasRankName();
    String getRankName();
    com.google.protobuf.ByteString
        getRankNameBytes();

    // optional string backgroundColor = 4;
    boolean hasBackgroundColor();
    String getBackgroundColor();
    com.google.protobuf.ByteString
        getBackgroundColorBytes();

    // repeated .com.heytap.yoli.plugin.searchvideo.pb.RankWord rankWordList = 5;
    java.util.List<RankWord> 
        getRankWordListList();
    RankWord getRankWordList(int index);
    int getRankWordListCount();
    java.util.List<? extends RankWordOrBuilder> 
        getRankWordListOrBuilderList();
    RankWordOrBuilder getRankWordListOrBuilder(
        int index);

    // optional string bottomRankName = 6;
    boolean hasBottomRankName();
    String getBottomRankName();
    com.google.protobuf.ByteString
        getBottomRankNameBytes();

    // optional string deepLink = 7;
    boolean hasDeepLink();
    String getDeepLink();
    com.google.protobuf.ByteString
        getDeepLinkBytes();

    // optional .ad.MixAd mixAd = 8;
    boolean hasMixAd();
    PbAdMix.MixAd getMixAd();
    PbAdMix.MixAdOrBuilder getMixAdOrBuilder();
  }
  /**
   * Protobuf type {@code com.heytap.yoli.plugin.searchvideo.pb.RankWord}
   */
  public static final class RankWord extends
      com.google.protobuf.GeneratedMessage
      implements RankWordOrBuilder {
    // Use RankWord.newBuilder() to construct.
    private RankWord(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      // Takes the builder's state, including unknown fields gathered during merges.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance, whose fields initFields fills in the static block.
     */
    private RankWord(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty RankWord; the builder's clear methods restore defaults from it.
     */
    private static final RankWord defaultInstance;
    public static RankWord getDefaultInstance() {
      return defaultInstance;
    }

    public RankWord getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private RankWord(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // All 22 fields get empty defaults first, so absent fields read as "", 0 or an empty tag
      // list.
      initFields();
      // Local bit 0x40000 tracks only whether tags_ has been replaced by a fresh list during this
      // parse; the same value is the deepLink has-bit in bitField0_, which is a separate variable.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Tag 0 means the input is exhausted.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 gives tag 10. wid is optional and stored as raw bytes.
            case 10: {
              bitField0_ |= 0x00000001;
              wid_ = input.readBytes();
              break;
            }
            // Field 2 gives tag 18; word is required by isInitialized.
            case 18: {
              bitField0_ |= 0x00000002;
              word_ = input.readBytes();
              break;
            }
            // Field 3 gives tag 26; source is the second required field.
            case 26: {
              bitField0_ |= 0x00000004;
              source_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              jumpType_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              jumpValue_ = input.readBytes();
              break;
            }
            // Field 6 is a varint: (6 << 3) | 0 = 48. It is read as a signed 32-bit int.
            case 48: {
              bitField0_ |= 0x00000020;
              elementLinkType_ = input.readInt32();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              elementLinkValue_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              elementTitle_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              verticalIcon_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              defaultBrief_ = input.readBytes();
              break;
            }
            // Field 11 is a 32-bit fixed float: (11 << 3) | 5 = 93. It always occupies exactly 4
            // data bytes.
            case 93: {
              bitField0_ |= 0x00000400;
              score_ = input.readFloat();
              break;
            }
            case 98: {
              bitField0_ |= 0x00000800;
              programInfo_ = input.readBytes();
              break;
            }
            // Field 13 is a varint: (13 << 3) | 0 = 104.
            case 104: {
              bitField0_ |= 0x00001000;
              showScore_ = input.readInt32();
              break;
            }
            case 114: {
              bitField0_ |= 0x00002000;
              contentType_ = input.readBytes();
              break;
            }
            // Field 15 is a varint: (15 << 3) | 0 = 120.
            case 120: {
              bitField0_ |= 0x00004000;
              itemDuration_ = input.readInt32();
              break;
            }
            // Field 16 gives tag (16 << 3) | 0 = 128, the first tag here that needs a two-byte
            // varint; readTag returns the decoded value, so the case label is still 128.
            case 128: {
              bitField0_ |= 0x00008000;
              featureType_ = input.readInt32();
              break;
            }
            // Field 17 is a varint: (17 << 3) | 0 = 136.
            case 136: {
              bitField0_ |= 0x00010000;
              year_ = input.readInt32();
              break;
            }
            case 146: {
              bitField0_ |= 0x00020000;
              area_ = input.readBytes();
              break;
            }
            // Field 19 gives tag (19 << 3) | 2 = 154. Each occurrence appends one tag string, so
            // the list keeps wire order.
            case 154: {
              if (!((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
                tags_ = new com.google.protobuf.LazyStringArrayList();
                mutable_bitField0_ |= 0x00040000;
              }
              // Tags are stored as raw bytes in a LazyStringArrayList, which decodes each one only
              // when it is read as a String.
              tags_.add(input.readBytes());
              break;
            }
            // Field 20 gives tag 162 and uses has-bit 0x40000, one bit lower than the field's
            // position, because the repeated tags field takes no has-bit.
            case 162: {
              bitField0_ |= 0x00040000;
              deepLink_ = input.readBytes();
              break;
            }
            // Field 21 gives tag 170, with has-bit 0x80000.
            case 170: {
              bitField0_ |= 0x00080000;
              contentTypeName_ = input.readBytes();
              break;
            }
            // Field 22 gives tag 178, with has-bit 0x100000, the highest bit the message uses.
            case 178: {
              bitField0_ |= 0x00100000;
              markCode_ = input.readBytes();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Wraps the tag list read-only only if this parse created it; otherwise it stays the
        // shared empty list.
        if (((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
          tags_ = new com.google.protobuf.UnmodifiableLazyStringList(tags_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // RankWord's descriptor is index 2 of the file's message types.
      return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankWord_descriptor;
    }

    public com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankWord_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RankWord.class, Builder.class);
    }

    /**
     * Used by Rank's parsing constructor for each nested word and by all RankWord parseFrom
     * methods.
     */
    public static com.google.protobuf.Parser<RankWord> PARSER =
        new com.google.protobuf.AbstractParser<RankWord>() {
      public RankWord parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new RankWord(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<RankWord> getParserForType() {
      return PARSER;
    }

    /**
     * Message has-bits: 0x1 to 0x20000 for fields 1 to 18 in order, then 0x40000 deepLink, 0x80000
     * contentTypeName and 0x100000 markCode. The tags list has no bit.
     */
    private int bitField0_;
    // optional string wid = 1;
    public static final int WID_FIELD_NUMBER = 1;
    /**
     * Either a String or a ByteString; the getters swap between the two forms and cache the last
     * one asked for.
     */
    private java.lang.Object wid_;
    /**
     * Optional, so a RankWord without wid is still valid.
     */
    public boolean hasWid() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Caches the decoded String only when the bytes are valid UTF-8, keeping the original bytes
     * otherwise.
     */
    public String getWid() {
      java.lang.Object ref = wid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          wid_ = s;
        }
        return s;
      }
    }
    /**
     * Converts a String to UTF-8 once and keeps the bytes for writing.
     */
    public com.google.protobuf.ByteString
        getWidBytes() {
      java.lang.Object ref = wid_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        wid_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string word = 2;
    public static final int WORD_FIELD_NUMBER = 2;
    private java.lang.Object word_;
    /**
     * Required: isInitialized fails without it, even when every other field is set.
     */
    public boolean hasWord() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns "" when absent, so test hasWord to spot a missing required value.
     */
    public String getWord() {
      java.lang.Object ref = word_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          word_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getWordBytes() {
      java.lang.Object ref = word_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        word_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string source = 3;
    public static final int SOURCE_FIELD_NUMBER = 3;
    private java.lang.Object source_;
    /**
     * Required along with word; these two are the only required fields of RankWord.
     */
    public boolean hasSource() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getSource() {
      java.lang.Object ref = source_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          source_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getSourceBytes() {
      java.lang.Object ref = source_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        source_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string jumpType = 4;
    public static final int JUMPTYPE_FIELD_NUMBER = 4;
    private java.lang.Object jumpType_;
    /**
     * Optional string for field 4, with has-bit 0x8.
     */
    public boolean hasJumpType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getJumpType() {
      java.lang.Object ref = jumpType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          jumpType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getJumpTypeBytes() {
      java.lang.Object ref = jumpType_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        jumpType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string jumpValue = 5;
    public static final int JUMPVALUE_FIELD_NUMBER = 5;
    private java.lang.Object jumpValue_;
    /**
     * Optional string for field 5, with has-bit 0x10.
     */
    public boolean hasJumpValue() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getJumpValue() {
      java.lang.Object ref = jumpValue_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          jumpValue_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getJumpValueBytes() {
      java.lang.Object ref = jumpValue_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        jumpValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 elementLinkType = 6;
    public static final int ELEMENTLINKTYPE_FIELD_NUMBER = 6;
    /**
     * A primitive, so it defaults to 0 and cannot be null.
     */
    private int elementLinkType_;
    public boolean hasElementLinkType() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * Returns 0 both when the field is unset and when it was sent as 0; hasElementLinkType tells
     * the two apart.
     */
    public int getElementLinkType() {
      return elementLinkType_;
    }

    // optional string elementLinkValue = 7;
    public static final int ELEMENTLINKVALUE_FIELD_NUMBER = 7;
    private java.lang.Object elementLinkValue_;
    /**
     * Has-bit 0x40 for field 7.
     */
    public boolean hasElementLinkValue() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getElementLinkValue() {
      java.lang.Object ref = elementLinkValue_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          elementLinkValue_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getElementLinkValueBytes() {
      java.lang.Object ref = elementLinkValue_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        elementLinkValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string elementTitle = 8;
    public static final int ELEMENTTITLE_FIELD_NUMBER = 8;
    private java.lang.Object elementTitle_;
    /**
     * Has-bit 0x80 for field 8.
     */
    public boolean hasElementTitle() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getElementTitle() {
      java.lang.Object ref = elementTitle_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          elementTitle_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getElementTitleBytes() {
      java.lang.Object ref = elementTitle_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        elementTitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string verticalIcon = 9;
    public static final int VERTICALICON_FIELD_NUMBER = 9;
    private java.lang.Object verticalIcon_;
    /**
     * Has-bit 0x100 for field 9.
     */
    public boolean hasVerticalIcon() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getVerticalIcon() {
      java.lang.Object ref = verticalIcon_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          verticalIcon_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getVerticalIconBytes() {
      java.lang.Object ref = verticalIcon_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        verticalIcon_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string defaultBrief = 10;
    public static final int DEFAULTBRIEF_FIELD_NUMBER = 10;
    private java.lang.Object defaultBrief_;
    /**
     * Has-bit 0x200 for field 10.
     */
    public boolean hasDefaultBrief() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public String getDefaultBrief() {
      java.lang.Object ref = defaultBrief_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          defaultBrief_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDefaultBriefBytes() {
      java.lang.Object ref = defaultBrief_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        defaultBrief_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional float score = 11;
    public static final int SCORE_FIELD_NUMBER = 11;
    /**
     * Stored as a Java float and written as 4 fixed bytes, so no precision is lost on a round
     * trip.
     */
    private float score_;
    /**
     * Has-bit 0x400; use it to tell a real score of 0 from a missing one.
     */
    public boolean hasScore() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public float getScore() {
      return score_;
    }

    // optional string programInfo = 12;
    public static final int PROGRAMINFO_FIELD_NUMBER = 12;
    private java.lang.Object programInfo_;
    /**
     * Has-bit 0x800 for field 12.
     */
    public boolean hasProgramInfo() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public String getProgramInfo() {
      java.lang.Object ref = programInfo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          programInfo_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getProgramInfoBytes() {
      java.lang.Object ref = programInfo_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        programInfo_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 showScore = 13;
    public static final int SHOWSCORE_FIELD_NUMBER = 13;
    private int showScore_;
    /**
     * Has-bit 0x1000; getShowScore returns 0 when the field is unset.
     */
    public boolean hasShowScore() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public int getShowScore() {
      return showScore_;
    }

    // optional string contentType = 14;
    public static final int CONTENTTYPE_FIELD_NUMBER = 14;
    private java.lang.Object contentType_;
    /**
     * Has-bit 0x2000 for field 14.
     */
    public boolean hasContentType() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public String getContentType() {
      java.lang.Object ref = contentType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contentType_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContentTypeBytes() {
      java.lang.Object ref = contentType_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        contentType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 itemDuration = 15;
    public static final int ITEMDURATION_FIELD_NUMBER = 15;
    private int itemDuration_;
    /**
     * Has-bit 0x4000 for field 15; the value is a signed 32-bit int.
     */
    public boolean hasItemDuration() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public int getItemDuration() {
      return itemDuration_;
    }

    // optional int32 featureType = 16;
    public static final int FEATURETYPE_FIELD_NUMBER = 16;
    private int featureType_;
    /**
     * Has-bit 0x8000 for field 16.
     */
    public boolean hasFeatureType() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public int getFeatureType() {
      return featureType_;
    }

    // optional int32 year = 17;
    public static final int YEAR_FIELD_NUMBER = 17;
    private int year_;
    /**
     * Has-bit 0x10000; getYear returns 0 when the field is unset.
     */
    public boolean hasYear() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public int getYear() {
      return year_;
    }

    // optional string area = 18;
    public static final int AREA_FIELD_NUMBER = 18;
    private java.lang.Object area_;
    /**
     * Has-bit 0x20000, the last bit that matches its field's position.
     */
    public boolean hasArea() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public String getArea() {
      java.lang.Object ref = area_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          area_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getAreaBytes() {
      java.lang.Object ref = area_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        area_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // repeated string tags = 19;
    public static final int TAGS_FIELD_NUMBER = 19;
    /**
     * Never null: the shared empty list or a read-only wrapper made during parsing or in
     * buildPartial.
     */
    private com.google.protobuf.LazyStringList tags_;
    /**
     * Returns the internal list; callers cannot change it because it is read-only.
     */
    public java.util.List<String>
        getTagsList() {
      return tags_;
    }
    public int getTagsCount() {
      return tags_.size();
    }
    /**
     * Decodes the entry as UTF-8 through the lazy list; an index out of range throws.
     */
    public String getTags(int index) {
      return tags_.get(index);
    }
    /**
     * Returns the entry's bytes, which writeTo and getSerializedSize both use.
     */
    public com.google.protobuf.ByteString
        getTagsBytes(int index) {
      return tags_.getByteString(index);
    }

    // optional string deepLink = 20;
    public static final int DEEPLINK_FIELD_NUMBER = 20;
    private java.lang.Object deepLink_;
    /**
     * Has-bit 0x40000 in the message, which the builder shifts to 0x80000.
     */
    public boolean hasDeepLink() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public String getDeepLink() {
      java.lang.Object ref = deepLink_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          deepLink_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getDeepLinkBytes() {
      java.lang.Object ref = deepLink_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        deepLink_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string contentTypeName = 21;
    public static final int CONTENTTYPENAME_FIELD_NUMBER = 21;
    private java.lang.Object contentTypeName_;
    /**
     * Has-bit 0x80000 for field 21.
     */
    public boolean hasContentTypeName() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public String getContentTypeName() {
      java.lang.Object ref = contentTypeName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          contentTypeName_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getContentTypeNameBytes() {
      java.lang.Object ref = contentTypeName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        contentTypeName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string markCode = 22;
    public static final int MARKCODE_FIELD_NUMBER = 22;
    private java.lang.Object markCode_;
    /**
     * Has-bit 0x100000 for field 22.
     */
    public boolean hasMarkCode() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    public String getMarkCode() {
      java.lang.Object ref = markCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          markCode_ = s;
        }
        return s;
      }
    }
    public com.google.protobuf.ByteString
        getMarkCodeBytes() {
      java.lang.Object ref = markCode_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        markCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Resets all 22 fields; the tags list becomes the library's shared empty instance, which must
     * be copied before any write.
     */
    private void initFields() {
      wid_ = "";
      word_ = "";
      source_ = "";
      jumpType_ = "";
      jumpValue_ = "";
      elementLinkType_ = 0;
      elementLinkValue_ = "";
      elementTitle_ = "";
      verticalIcon_ = "";
      defaultBrief_ = "";
      score_ = 0F;
      programInfo_ = "";
      showScore_ = 0;
      contentType_ = "";
      itemDuration_ = 0;
      featureType_ = 0;
      year_ = 0;
      area_ = "";
      tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      deepLink_ = "";
      contentTypeName_ = "";
      markCode_ = "";
    }
    /**
     * Tri-state memo: -1 unknown, 0 invalid, 1 valid.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only word and source are checked. For example, a RankWord with wid and score set but no
      // source returns false and caches 0.
      if (!hasWord()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSource()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Caches the total size and the byte forms of the strings before anything is written.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getWidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getWordBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getSourceBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getJumpTypeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getJumpValueBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // writeInt32 writes negative values as 10-byte varints, so a negative elementLinkType
        // costs more than a small positive one.
        output.writeInt32(6, elementLinkType_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getElementLinkValueBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getElementTitleBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getVerticalIconBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getDefaultBriefBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // Always 4 data bytes after the one-byte tag.
        output.writeFloat(11, score_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getProgramInfoBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeInt32(13, showScore_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBytes(14, getContentTypeBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(15, itemDuration_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeInt32(16, featureType_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeInt32(17, year_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeBytes(18, getAreaBytes());
      }
      // Each tag string is written as its own field-19 record; strings cannot be packed, so every
      // entry repeats the tag.
      for (int i = 0; i < tags_.size(); i++) {
        output.writeBytes(19, tags_.getByteString(i));
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeBytes(20, getDeepLinkBytes());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeBytes(21, getContentTypeNameBytes());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeBytes(22, getMarkCodeBytes());
      }
      // Unknown fields are written last.
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each present string adds its tag, its length varint and its UTF-8 bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getWidBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getWordBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getSourceBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getJumpTypeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getJumpValueBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, elementLinkType_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getElementLinkValueBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getElementTitleBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getVerticalIconBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getDefaultBriefBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // A float costs a fixed 5 bytes here: 1 tag byte plus 4 data bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeFloatSize(11, score_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getProgramInfoBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(13, showScore_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(14, getContentTypeBytes());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(15, itemDuration_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(16, featureType_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(17, year_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(18, getAreaBytes());
      }
      {
        // Size of the tag strings without their field tags; the tags are added separately below.
        int dataSize = 0;
        for (int i = 0; i < tags_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(tags_.getByteString(i));
        }
        size += dataSize;
        // The field-19 tag has value 154, which is 128 or more, so its varint takes 2 bytes per
        // entry. For example, tags "a", "bc" and "" give a data size of 2 + 3 + 1 = 6 plus 2 × 3 =
        // 6, 12 bytes in all.
        size += 2 * getTagsList().size();
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        // Field 20's tag is 162, also two bytes; computeBytesSize accounts for that itself.
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(20, getDeepLinkBytes());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(21, getContentTypeNameBytes());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(22, getMarkCodeBytes());
      }
      // The unknown fields' size is included, because writeTo writes them too.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * All RankWord parseFrom overloads delegate to PARSER; the non-partial ones throw if word or
     * source is missing.
     */
    public static RankWord parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RankWord parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RankWord parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RankWord parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RankWord parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RankWord parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static RankWord parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RankWord parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RankWord parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static RankWord parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Each call returns a new, independent builder with no fields set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies a prototype by merging it; the tag list is shared until first written.
     */
    public static Builder newBuilder(RankWord prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    public Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.heytap.yoli.plugin.searchvideo.pb.RankWord}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements RankWordOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankWord_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankWord_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RankWord.class, Builder.class);
      }

      // Construct using PbRankListData.RankWord.newBuilder()
      private Builder() {
        // Runs the shared builder initialization hook, as the other message builders do.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears all fields. Builder bits differ from message bits from 0x40000 up: 0x40000 private
       * tags list, 0x80000 deepLink, 0x100000 contentTypeName, 0x200000 markCode.
       */
      public Builder clear() {
        super.clear();
        wid_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        word_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        source_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        jumpType_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        jumpValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        elementLinkType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        elementLinkValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        elementTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        verticalIcon_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        defaultBrief_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        score_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000400);
        programInfo_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        showScore_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        contentType_ = "";
        bitField0_ = (bitField0_ & ~0x00002000);
        itemDuration_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        featureType_ = 0;
        bitField0_ = (bitField0_ & ~0x00008000);
        year_ = 0;
        bitField0_ = (bitField0_ & ~0x00010000);
        area_ = "";
        bitField0_ = (bitField0_ & ~0x00020000);
        // Returns to the shared empty list; clearing 0x40000 makes the next add copy first.
        tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00040000);
        deepLink_ = "";
        bitField0_ = (bitField0_ & ~0x00080000);
        contentTypeName_ = "";
        bitField0_ = (bitField0_ & ~0x00100000);
        markCode_ = "";
        bitField0_ = (bitField0_ & ~0x00200000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PbRankListData.internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankWord_descriptor;
      }

      public RankWord getDefaultInstanceForType() {
        return RankWord.getDefaultInstance();
      }

      /**
       * Throws when word or source is missing; buildPartial skips that check.
       */
      public RankWord build() {
        RankWord result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value into a new RankWord and converts the builder's bits to the message
       * layout.
       */
      public RankWord buildPartial() {
        RankWord result = new RankWord(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The value is copied even when its bit is unset; it then holds its empty default.
        result.wid_ = wid_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.word_ = word_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.source_ = source_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.jumpType_ = jumpType_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.jumpValue_ = jumpValue_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.elementLinkType_ = elementLinkType_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.elementLinkValue_ = elementLinkValue_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.elementTitle_ = elementTitle_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.verticalIcon_ = verticalIcon_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.defaultBrief_ = defaultBrief_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.score_ = score_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.programInfo_ = programInfo_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.showScore_ = showScore_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.contentType_ = contentType_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.itemDuration_ = itemDuration_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.featureType_ = featureType_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.year_ = year_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.area_ = area_;
        // A private tags list is made read-only and shared with the message; the cleared bit makes
        // the builder copy before its next change.
        if (((bitField0_ & 0x00040000) == 0x00040000)) {
          tags_ = new com.google.protobuf.UnmodifiableLazyStringList(
              tags_);
          bitField0_ = (bitField0_ & ~0x00040000);
        }
        result.tags_ = tags_;
        // Builder bit 0x80000 (deepLink) becomes message bit 0x40000. For example, a builder
        // holding only deepLink and markCode has bits 0x280000, and the message gets 0x140000.
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.deepLink_ = deepLink_;
        // Builder bit 0x100000 (contentTypeName) becomes message bit 0x80000.
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.contentTypeName_ = contentTypeName_;
        // Builder bit 0x200000 (markCode) becomes message bit 0x100000.
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00100000;
        }
        result.markCode_ = markCode_;
        // Has-bits are set once all values are in place.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof RankWord) {
          return mergeFrom((RankWord)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Fields present in other overwrite this builder's values, tags are appended, and fields
       * absent in other are kept.
       */
      public Builder mergeFrom(RankWord other) {
        if (other == RankWord.getDefaultInstance()) return this;
        if (other.hasWid()) {
          bitField0_ |= 0x00000001;
          wid_ = other.wid_;
          onChanged();
        }
        if (other.hasWord()) {
          bitField0_ |= 0x00000002;
          word_ = other.word_;
          onChanged();
        }
        if (other.hasSource()) {
          bitField0_ |= 0x00000004;
          source_ = other.source_;
          onChanged();
        }
        if (other.hasJumpType()) {
          bitField0_ |= 0x00000008;
          jumpType_ = other.jumpType_;
          onChanged();
        }
        if (other.hasJumpValue()) {
          bitField0_ |= 0x00000010;
          jumpValue_ = other.jumpValue_;
          onChanged();
        }
        if (other.hasElementLinkType()) {
          // Primitive fields go through their setters, which set the bit and call onChanged.
          setElementLinkType(other.getElementLinkType());
        }
        if (other.hasElementLinkValue()) {
          bitField0_ |= 0x00000040;
          elementLinkValue_ = other.elementLinkValue_;
          onChanged();
        }
        if (other.hasElementTitle()) {
          bitField0_ |= 0x00000080;
          elementTitle_ = other.elementTitle_;
          onChanged();
        }
        if (other.hasVerticalIcon()) {
          bitField0_ |= 0x00000100;
          verticalIcon_ = other.verticalIcon_;
          onChanged();
        }
        if (other.hasDefaultBrief()) {
          bitField0_ |= 0x00000200;
          defaultBrief_ = other.defaultBrief_;
          onChanged();
        }
        if (other.hasScore()) {
          // The float is copied exactly, with no rounding.
          setScore(other.getScore());
        }
        if (other.hasProgramInfo()) {
          bitField0_ |= 0x00000800;
          programInfo_ = other.programInfo_;
          onChanged();
        }
        if (other.hasShowScore()) {
          setShowScore(other.getShowScore());
        }
        if (other.hasContentType()) {
          bitField0_ |= 0x00002000;
          contentType_ = other.contentType_;
          onChanged();
        }
        if (other.hasItemDuration()) {
          setItemDuration(other.getItemDuration());
        }
        if (other.hasFeatureType()) {
          setFeatureType(other.getFeatureType());
        }
        if (other.hasYear()) {
          setYear(other.getYear());
        }
        if (other.hasArea()) {
          bitField0_ |= 0x00020000;
          area_ = other.area_;
          onChanged();
        }
        // An empty own list adopts other's read-only list without copying; a non-empty one is
        // copied and then extended with other's tags in order.
        if (!other.tags_.isEmpty()) {
          if (tags_.isEmpty()) {
            tags_ = other.tags_;
            bitField0_ = (bitField0_ & ~0x00040000);
          } else {
            ensureTagsIsMutable();
            tags_.addAll(other.tags_);
          }
          onChanged();
        }
        // Message presence bit 0x40000 on other becomes builder bit 0x80000 here.
        if (other.hasDeepLink()) {
          bitField0_ |= 0x00080000;
          deepLink_ = other.deepLink_;
          onChanged();
        }
        if (other.hasContentTypeName()) {
          bitField0_ |= 0x00100000;
          contentTypeName_ = other.contentTypeName_;
          onChanged();
        }
        // Message bit 0x100000 on other becomes builder bit 0x200000.
        if (other.hasMarkCode()) {
          bitField0_ |= 0x00200000;
          markCode_ = other.markCode_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Checked fresh on each call; only word and source matter.
       */
      public final boolean isInitialized() {
        if (!hasWord()) {
          
          return false;
        }
        if (!hasSource()) {
          
          return false;
        }
        return true;
      }

      /**
       * Parses a whole RankWord and merges it; on failure the partial result is merged first and
       * the exception is then rethrown.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        RankWord parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (RankWord) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 to 0x20000 match the message, 0x40000 marks a private tags list, and the
       * last three strings use 0x80000 to 0x200000.
       */
      private int bitField0_;

      // optional string wid = 1;
      private java.lang.Object wid_ = "";
      public boolean hasWid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Caches the decoded String whether or not the bytes were valid UTF-8.
       */
      public String getWid() {
        java.lang.Object ref = wid_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          wid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getWidBytes() {
        java.lang.Object ref = wid_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          wid_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets bit 0x1 after the null check, so a null leaves the builder unchanged.
       */
      public Builder setWid(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        wid_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores "" from the default instance.
       */
      public Builder clearWid() {
        bitField0_ = (bitField0_ & ~0x00000001);
        wid_ = getDefaultInstance().getWid();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without checking UTF-8; decoding happens on read.
       */
      public Builder setWidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        wid_ = value;
        onChanged();
        return this;
      }

      // required string word = 2;
      private java.lang.Object word_ = "";
      public boolean hasWord() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getWord() {
        java.lang.Object ref = word_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          word_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getWordBytes() {
        java.lang.Object ref = word_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          word_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets the required word; build cannot succeed without it.
       */
      public Builder setWord(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        word_ = value;
        onChanged();
        return this;
      }
      /**
       * Removing word makes build throw until it is set again.
       */
      public Builder clearWord() {
        bitField0_ = (bitField0_ & ~0x00000002);
        word_ = getDefaultInstance().getWord();
        onChanged();
        return this;
      }
      public Builder setWordBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        word_ = value;
        onChanged();
        return this;
      }

      // required string source = 3;
      private java.lang.Object source_ = "";
      public boolean hasSource() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getSource() {
        java.lang.Object ref = source_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          source_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getSourceBytes() {
        java.lang.Object ref = source_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          source_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets the second required field; with word, it is enough for build to succeed.
       */
      public Builder setSource(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        source_ = value;
        onChanged();
        return this;
      }
      /**
       * Removing source makes isInitialized return false.
       */
      public Builder clearSource() {
        bitField0_ = (bitField0_ & ~0x00000004);
        source_ = getDefaultInstance().getSource();
        onChanged();
        return this;
      }
      public Builder setSourceBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        source_ = value;
        onChanged();
        return this;
      }

      // optional string jumpType = 4;
      private java.lang.Object jumpType_ = "";
      public boolean hasJumpType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getJumpType() {
        java.lang.Object ref = jumpType_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          jumpType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getJumpTypeBytes() {
        java.lang.Object ref = jumpType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          jumpType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x8 and stores the value.
       */
      public Builder setJumpType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        jumpType_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        jumpType_ = getDefaultInstance().getJumpType();
        onChanged();
        return this;
      }
      public Builder setJumpTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        jumpType_ = value;
        onChanged();
        return this;
      }

      // optional string jumpValue = 5;
      private java.lang.Object jumpValue_ = "";
      public boolean hasJumpValue() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getJumpValue() {
        java.lang.Object ref = jumpValue_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          jumpValue_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getJumpValueBytes() {
        java.lang.Object ref = jumpValue_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          jumpValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x10 and stores the value.
       */
      public Builder setJumpValue(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        jumpValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearJumpValue() {
        bitField0_ = (bitField0_ & ~0x00000010);
        jumpValue_ = getDefaultInstance().getJumpValue();
        onChanged();
        return this;
      }
      public Builder setJumpValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        jumpValue_ = value;
        onChanged();
        return this;
      }

      // optional int32 elementLinkType = 6;
      private int elementLinkType_ ;
      public boolean hasElementLinkType() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getElementLinkType() {
        return elementLinkType_;
      }
      /**
       * Any int is accepted, including 0 and negatives; the bit still marks the field present.
       */
      public Builder setElementLinkType(int value) {
        bitField0_ |= 0x00000020;
        elementLinkType_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x20 and resets the value to 0.
       */
      public Builder clearElementLinkType() {
        bitField0_ = (bitField0_ & ~0x00000020);
        elementLinkType_ = 0;
        onChanged();
        return this;
      }

      // optional string elementLinkValue = 7;
      private java.lang.Object elementLinkValue_ = "";
      public boolean hasElementLinkValue() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getElementLinkValue() {
        java.lang.Object ref = elementLinkValue_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          elementLinkValue_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getElementLinkValueBytes() {
        java.lang.Object ref = elementLinkValue_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          elementLinkValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x40 after the null check.
       */
      public Builder setElementLinkValue(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        elementLinkValue_ = value;
        onChanged();
        return this;
      }
      public Builder clearElementLinkValue() {
        bitField0_ = (bitField0_ & ~0x00000040);
        elementLinkValue_ = getDefaultInstance().getElementLinkValue();
        onChanged();
        return this;
      }
      public Builder setElementLinkValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        elementLinkValue_ = value;
        onChanged();
        return this;
      }

      // optional string elementTitle = 8;
      private java.lang.Object elementTitle_ = "";
      public boolean hasElementTitle() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getElementTitle() {
        java.lang.Object ref = elementTitle_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          elementTitle_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getElementTitleBytes() {
        java.lang.Object ref = elementTitle_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          elementTitle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x80 after the null check.
       */
      public Builder setElementTitle(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        elementTitle_ = value;
        onChanged();
        return this;
      }
      public Builder clearElementTitle() {
        bitField0_ = (bitField0_ & ~0x00000080);
        elementTitle_ = getDefaultInstance().getElementTitle();
        onChanged();
        return this;
      }
      public Builder setElementTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        elementTitle_ = value;
        onChanged();
        return this;
      }

      // optional string verticalIcon = 9;
      private java.lang.Object verticalIcon_ = "";
      public boolean hasVerticalIcon() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getVerticalIcon() {
        java.lang.Object ref = verticalIcon_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          verticalIcon_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getVerticalIconBytes() {
        java.lang.Object ref = verticalIcon_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          verticalIcon_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x100 after the null check.
       */
      public Builder setVerticalIcon(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        verticalIcon_ = value;
        onChanged();
        return this;
      }
      public Builder clearVerticalIcon() {
        bitField0_ = (bitField0_ & ~0x00000100);
        verticalIcon_ = getDefaultInstance().getVerticalIcon();
        onChanged();
        return this;
      }
      public Builder setVerticalIconBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        verticalIcon_ = value;
        onChanged();
        return this;
      }

      // optional string defaultBrief = 10;
      private java.lang.Object defaultBrief_ = "";
      public boolean hasDefaultBrief() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public String getDefaultBrief() {
        java.lang.Object ref = defaultBrief_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          defaultBrief_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDefaultBriefBytes() {
        java.lang.Object ref = defaultBrief_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          defaultBrief_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x200 after the null check.
       */
      public Builder setDefaultBrief(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        defaultBrief_ = value;
        onChanged();
        return this;
      }
      public Builder clearDefaultBrief() {
        bitField0_ = (bitField0_ & ~0x00000200);
        defaultBrief_ = getDefaultInstance().getDefaultBrief();
        onChanged();
        return this;
      }
      public Builder setDefaultBriefBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        defaultBrief_ = value;
        onChanged();
        return this;
      }

      // optional float score = 11;
      private float score_ ;
      public boolean hasScore() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public float getScore() {
        return score_;
      }
      /**
       * Stores any float as given and marks score present with bit 0x400.
       */
      public Builder setScore(float value) {
        bitField0_ |= 0x00000400;
        score_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x400 and resets the value to 0.
       */
      public Builder clearScore() {
        bitField0_ = (bitField0_ & ~0x00000400);
        score_ = 0F;
        onChanged();
        return this;
      }

      // optional string programInfo = 12;
      private java.lang.Object programInfo_ = "";
      public boolean hasProgramInfo() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public String getProgramInfo() {
        java.lang.Object ref = programInfo_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          programInfo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getProgramInfoBytes() {
        java.lang.Object ref = programInfo_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          programInfo_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x800 after the null check.
       */
      public Builder setProgramInfo(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        programInfo_ = value;
        onChanged();
        return this;
      }
      public Builder clearProgramInfo() {
        bitField0_ = (bitField0_ & ~0x00000800);
        programInfo_ = getDefaultInstance().getProgramInfo();
        onChanged();
        return this;
      }
      public Builder setProgramInfoBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        programInfo_ = value;
        onChanged();
        return this;
      }

      // optional int32 showScore = 13;
      private int showScore_ ;
      public boolean hasShowScore() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public int getShowScore() {
        return showScore_;
      }
      /**
       * Marks showScore present even when value is 0, so the field is still written.
       */
      public Builder setShowScore(int value) {
        bitField0_ |= 0x00001000;
        showScore_ = value;
        onChanged();
        return this;
      }
      public Builder clearShowScore() {
        bitField0_ = (bitField0_ & ~0x00001000);
        showScore_ = 0;
        onChanged();
        return this;
      }

      // optional string contentType = 14;
      private java.lang.Object contentType_ = "";
      public boolean hasContentType() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public String getContentType() {
        java.lang.Object ref = contentType_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          contentType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContentTypeBytes() {
        java.lang.Object ref = contentType_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          contentType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x2000 after the null check.
       */
      public Builder setContentType(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        contentType_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentType() {
        bitField0_ = (bitField0_ & ~0x00002000);
        contentType_ = getDefaultInstance().getContentType();
        onChanged();
        return this;
      }
      public Builder setContentTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        contentType_ = value;
        onChanged();
        return this;
      }

      // optional int32 itemDuration = 15;
      private int itemDuration_ ;
      public boolean hasItemDuration() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public int getItemDuration() {
        return itemDuration_;
      }
      /**
       * Any int is accepted; bit 0x4000 marks the field present.
       */
      public Builder setItemDuration(int value) {
        bitField0_ |= 0x00004000;
        itemDuration_ = value;
        onChanged();
        return this;
      }
      public Builder clearItemDuration() {
        bitField0_ = (bitField0_ & ~0x00004000);
        itemDuration_ = 0;
        onChanged();
        return this;
      }

      // optional int32 featureType = 16;
      private int featureType_ ;
      public boolean hasFeatureType() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public int getFeatureType() {
        return featureType_;
      }
      /**
       * Bit 0x8000 marks featureType present, whatever its value.
       */
      public Builder setFeatureType(int value) {
        bitField0_ |= 0x00008000;
        featureType_ = value;
        onChanged();
        return this;
      }
      public Builder clearFeatureType() {
        bitField0_ = (bitField0_ & ~0x00008000);
        featureType_ = 0;
        onChanged();
        return this;
      }

      // optional int32 year = 17;
      private int year_ ;
      public boolean hasYear() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public int getYear() {
        return year_;
      }
      /**
       * Stores the int as given; no range check is applied.
       */
      public Builder setYear(int value) {
        bitField0_ |= 0x00010000;
        year_ = value;
        onChanged();
        return this;
      }
      public Builder clearYear() {
        bitField0_ = (bitField0_ & ~0x00010000);
        year_ = 0;
        onChanged();
        return this;
      }

      // optional string area = 18;
      private java.lang.Object area_ = "";
      public boolean hasArea() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public String getArea() {
        java.lang.Object ref = area_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          area_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getAreaBytes() {
        java.lang.Object ref = area_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          area_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x20000 after the null check.
       */
      public Builder setArea(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        area_ = value;
        onChanged();
        return this;
      }
      public Builder clearArea() {
        bitField0_ = (bitField0_ & ~0x00020000);
        area_ = getDefaultInstance().getArea();
        onChanged();
        return this;
      }
      public Builder setAreaBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        area_ = value;
        onChanged();
        return this;
      }

      // repeated string tags = 19;
      private com.google.protobuf.LazyStringList tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write for tags: a shared list is copied into a new LazyStringArrayList once, and
       * bit 0x40000 records that it is now private.
       */
      private void ensureTagsIsMutable() {
        if (!((bitField0_ & 0x00040000) == 0x00040000)) {
          tags_ = new com.google.protobuf.LazyStringArrayList(tags_);
          bitField0_ |= 0x00040000;
         }
      }
      /**
       * Read-only view, so callers cannot change a list that a built message may share.
       */
      public java.util.List<String>
          getTagsList() {
        return java.util.Collections.unmodifiableList(tags_);
      }
      public int getTagsCount() {
        return tags_.size();
      }
      public String getTags(int index) {
        return tags_.get(index);
      }
      public com.google.protobuf.ByteString
          getTagsBytes(int index) {
        return tags_.getByteString(index);
      }
      /**
       * Replaces the tag at an existing index; null throws before the list is copied.
       */
      public Builder setTags(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTagsIsMutable();
        tags_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * Appends one tag after copying a shared list; null is rejected first.
       */
      public Builder addTags(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTagsIsMutable();
        tags_.add(value);
        onChanged();
        return this;
      }
      /**
       * Appends all values in order through the library's addAll helper.
       */
      public Builder addAllTags(
          java.lang.Iterable<String> values) {
        ensureTagsIsMutable();
        super.addAll(values, tags_);
        onChanged();
        return this;
      }
      /**
       * Returns to the shared empty list and clears the private flag.
       */
      public Builder clearTags() {
        tags_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00040000);
        onChanged();
        return this;
      }
      /**
       * Appends raw bytes without checking UTF-8; they are decoded only on read.
       */
      public Builder addTagsBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureTagsIsMutable();
        tags_.add(value);
        onChanged();
        return this;
      }

      // optional string deepLink = 20;
      private java.lang.Object deepLink_ = "";
      /**
       * Builder bit 0x80000 for field 20; buildPartial moves it to 0x40000.
       */
      public boolean hasDeepLink() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public String getDeepLink() {
        java.lang.Object ref = deepLink_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          deepLink_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getDeepLinkBytes() {
        java.lang.Object ref = deepLink_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          deepLink_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x80000 after the null check.
       */
      public Builder setDeepLink(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00080000;
        deepLink_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeepLink() {
        bitField0_ = (bitField0_ & ~0x00080000);
        deepLink_ = getDefaultInstance().getDeepLink();
        onChanged();
        return this;
      }
      public Builder setDeepLinkBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00080000;
        deepLink_ = value;
        onChanged();
        return this;
      }

      // optional string contentTypeName = 21;
      private java.lang.Object contentTypeName_ = "";
      /**
       * Builder bit 0x100000 for field 21.
       */
      public boolean hasContentTypeName() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      public String getContentTypeName() {
        java.lang.Object ref = contentTypeName_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          contentTypeName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getContentTypeNameBytes() {
        java.lang.Object ref = contentTypeName_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          contentTypeName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x100000 after the null check.
       */
      public Builder setContentTypeName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00100000;
        contentTypeName_ = value;
        onChanged();
        return this;
      }
      public Builder clearContentTypeName() {
        bitField0_ = (bitField0_ & ~0x00100000);
        contentTypeName_ = getDefaultInstance().getContentTypeName();
        onChanged();
        return this;
      }
      public Builder setContentTypeNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00100000;
        contentTypeName_ = value;
        onChanged();
        return this;
      }

      // optional string markCode = 22;
      private java.lang.Object markCode_ = "";
      /**
       * Builder bit 0x200000 for field 22, the highest bit the builder uses.
       */
      public boolean hasMarkCode() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      public String getMarkCode() {
        java.lang.Object ref = markCode_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          markCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public com.google.protobuf.ByteString
          getMarkCodeBytes() {
        java.lang.Object ref = markCode_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (String) ref);
          markCode_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Sets builder bit 0x200000 after the null check.
       */
      public Builder setMarkCode(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        markCode_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x200000 and restores "".
       */
      public Builder clearMarkCode() {
        bitField0_ = (bitField0_ & ~0x00200000);
        markCode_ = getDefaultInstance().getMarkCode();
        onChanged();
        return this;
      }
      public Builder setMarkCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        markCode_ = value;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.heytap.yoli.plugin.searchvideo.pb.RankWord)
    }

    static {
      // Shared empty RankWord; it fails isInitialized because word and source are unset.
      defaultInstance = new RankWord(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:com.heytap.yoli.plugin.searchvideo.pb.RankWord)
  }

  /**
   * The read-only view shared by RankWord and RankWord.Builder, covering all 22 fields.
   */
  public interface RankWordOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // optional string wid = 1;
    boolean hasWid();
    String getWid();
    com.google.protobuf.ByteString
        getWidBytes();

    // required string word = 2;
    boolean hasWord();
    String getWord();
    com.google.protobuf.ByteString
        getWordBytes();

    // required string source = 3;
    boolean hasSource();
    String getSource();
    com.google.protobuf.ByteString
        getSourceBytes();

    // optional string jumpType = 4;
    boolean hasJumpType();
    String getJumpType();
    com.google.protobuf.ByteString
        getJumpTypeBytes();

    // optional string jumpValue = 5;
    boolean hasJumpValue();
    String getJumpValue();
    com.google.protobuf.ByteString
        getJumpValueBytes();

    // optional int32 elementLinkType = 6;
    boolean hasElementLinkType();
    int getElementLinkType();

    // optional string elementLinkValue = 7;
    boolean hasElementLinkValue();
    String getElementLinkValue();
    com.google.protobuf.ByteString
        getElementLinkValueBytes();

    // optional string elementTitle = 8;
    boolean hasElementTitle();
    String getElementTitle();
    com.google.protobuf.ByteString
        getElementTitleBytes();

    // optional string verticalIcon = 9;
    boolean hasVerticalIcon();
    String getVerticalIcon();
    com.google.protobuf.ByteString
        getVerticalIconBytes();

    // optional string defaultBrief = 10;
    boolean hasDefaultBrief();
    String getDefaultBrief();
    com.google.protobuf.ByteString
        getDefaultBriefBytes();

    // optional float score = 11;
    boolean hasScore();
    float getScore();

    // optional string programInfo = 12;
    boolean hasProgramInfo();
    String getProgramInfo();
    com.google.protobuf.ByteString
        getProgramInfoBytes();

    // optional int32 showScore = 13;
    boolean hasShowScore();
    int getShowScore();

    // optional string contentType = 14;
    boolean hasContentType();
    String getContentType();
    com.google.protobuf.ByteString
        getContentTypeBytes();

    // optional int32 itemDuration = 15;
    boolean hasItemDuration();
    int getItemDuration();

    // optional int32 featureType = 16;
    boolean hasFeatureType();
    int getFeatureType();

    // optional int32 year = 17;
    boolean hasYear();
    int getYear();

    // optional string area = 18;
    boolean hasArea();
    String getArea();
    com.google.protobuf.ByteString
        getAreaBytes();

    // repeated string tags = 19;
    java.util.List<String>
        getTagsList();
    int getTagsCount();
    String getTags(int index);
    com.google.protobuf.ByteString
        getTagsBytes(int index);

    // optional string deepLink = 20;
    boolean hasDeepLink();
    String getDeepLink();
    com.google.protobuf.ByteString
        getDeepLinkBytes();

    // optional string contentTypeName = 21;
    boolean hasContentTypeName();
    String getContentTypeName();
    com.google.protobuf.ByteString
        getContentTypeNameBytes();

    // optional string markCode = 22;
    boolean hasMarkCode();
    String getMarkCode();
    com.google.protobuf.ByteString
        getMarkCodeBytes();
  }

  /**
   * Descriptor for RankList, set by the assigner below and read by RankList and its Builder.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankList_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankList_fieldAccessorTable;
  /**
   * Descriptor for Rank, index 1 of the file's message types.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_heytap_yoli_plugin_searchvideo_pb_Rank_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_yoli_plugin_searchvideo_pb_Rank_fieldAccessorTable;
  /**
   * Descriptor for RankWord, index 2 of the file's message types.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankWord_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankWord_fieldAccessorTable;

  /**
   * Returns the file descriptor. It is set when this class's static block runs, which happens
   * before any nested message type can read it.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The file's serialized descriptor, split across string literals; the library reads the pieces
    // together as one descriptor.
    String[] descriptorData = {
      "\n)proto/searchvideo/pb_rank_list_data.pr" +
      "oto\022%com.heytap.yoli.plugin.searchvideo." +
      "pb\032\030proto/ad/pb_ad_mix.proto\"I\n\010RankList" +
      "\022=\n\010rankList\030\001 \003(\0132+.com.heytap.yoli.plu" +
      "gin.searchvideo.pb.Rank\"\336\001\n\004Rank\022\016\n\006ran" +
      "kId\030\001 \002(\t\022\020\n\010rankType\030\002 \002(\t\022\020\n\010rankName" +
      "\030\003 \002(\t\022\027\n\017backgroundColor\030\004 \001(\t\022E\n\014rank" +
      "WordList\030\005 \003(\0132/.com.heytap.yoli.plugin." +
      "searchvideo.pb.RankWord\022\026\n\016bottomRankNam",
      "e\030\006 \001(\t\022\020\n\010deepLink\030\007 \001(\t\022\030\n\005mixAd\030\010 \001(\013" +
      "2\t.ad.MixAd\"\255\003\n\010RankWord\022\013\n\003wid\030\001 \001(\t\022\014\n" +
      "\004word\030\002 \002(\t\022\016\n\006source\030\003 \002(\t\022\020\n\010jumpType" +
      "\030\004 \001(\t\022\021\n\tjumpValue\030\005 \001(\t\022\027\n\017elementLin" +
      "kType\030\006 \001(\005\022\030\n\020elementLinkValue\030\007 \001(\t\022\024\n" +
      "\felementTitle\030\010 \001(\t\022\024\n\014verticalIcon\030\t \001(" +
      "\t\022\024\n\014defaultBrief\030\n \001(\t\022\r\n\005score\030\013 \001(\002\022\023" +
      "\n\013programInfo\030\014 \001(\t\022\021\n\tshowScore\030\r \001(\005\022\023" +
      "\n\013contentType\030\016 \001(\t\022\024\n\014itemDuration\030\017 \001(" +
      "\005\022\023\n\013featureType\030\020 \001(\005\022\014\n\004year\030\021 \001(\005\022\014\n\004a",
      "rea\030\022 \001(\t\022\014\n\004tags\030\023 \003(\t\022\020\n\010deepLink\030\024 \001(" +
      "\t\022\027\n\017contentTypeName\030\025 \001(\t\022\020\n\010markCode\030\026" +
      " \001(\tB\'\n%com.heytap.yoli.plugin.searchvid" +
      "eo.pb"
    };
    // Callback run once the file descriptor is built: it stores the root descriptor and sets up
    // the per-message descriptors and accessor tables.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          // Message types are looked up by position, so indexes 0, 1 and 2 must match the order of
          // the types in the serialized descriptor.
          internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankList_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names map to the accessor methods: "RankList" binds getRankListList,
          // getRankListCount and the like on RankList and its Builder.
          internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankList_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankList_descriptor,
              new String[] { "RankList", });
          internal_static_com_heytap_yoli_plugin_searchvideo_pb_Rank_descriptor =
            getDescriptor().getMessageTypes().get(1);
          // One camel-case name per field, in field order. For example, "RankId" binds hasRankId,
          // getRankId and setRankId; a mismatched name would break reflection.
          internal_static_com_heytap_yoli_plugin_searchvideo_pb_Rank_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_com_heytap_yoli_plugin_searchvideo_pb_Rank_descriptor,
              new String[] { "RankId", "RankType", "RankName", "BackgroundColor", "RankWordList", "BottomRankName", "DeepLink", "MixAd", });
          internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankWord_descriptor =
            getDescriptor().getMessageTypes().get(2);
          // All 22 RankWord fields, in declaration order, matching the field accessor methods on
          // RankWord and its Builder.
          internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankWord_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_com_heytap_yoli_plugin_searchvideo_pb_RankWord_descriptor,
              new String[] { "Wid", "Word", "Source", "JumpType", "JumpValue", "ElementLinkType", "ElementLinkValue", "ElementTitle", "VerticalIcon", "DefaultBrief", "Score", "ProgramInfo", "ShowScore", "ContentType", "ItemDuration", "FeatureType", "Year", "Area", "Tags", "DeepLink", "ContentTypeName", "MarkCode", });
          // Returns null because no extension registry needs to be built for this file.
          return null;
        }
      };
    // Builds the descriptor, resolving cross-file references against PbAdMix's descriptor, which
    // Rank's mixAd field refers to; that class is initialized first as a result.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          PbAdMix.getDescriptor(),
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
