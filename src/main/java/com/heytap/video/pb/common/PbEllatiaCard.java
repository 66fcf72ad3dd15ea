/*
 * Defines an immutable protobuf message that holds a list of EllatiaVO messages and an optional
 * URL string, together with its mutable Builder and the descriptor wiring that reflection needs.
 * Parsing goes through the static PARSER into a private stream constructor, which reads tags until
 * the input ends. Serialization writes the same fields in field-number order through writeTo and
 * the memoized getSerializedSize. The Builder keeps the list either as a plain copy-on-write List
 * or, once nested builders are requested, inside a RepeatedFieldBuilder, and buildPartial freezes
 * whichever one is live into a new message. The outer class's static block fills the descriptor
 * and accessor table that both classes read for reflection.
 */
package com.heytap.video.pb.common;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.heytap.video.pb.common.PbEllatia.EllatiaVO;
import com.heytap.video.pb.common.PbEllatia.EllatiaVOOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the generated protobuf message EllatiaCardVO: a repeated EllatiaVO field (number 1)
 * and an optional string showMoreUrl (number 2).
 */
public final class PbEllatiaCard {
  /**
   * No instances; the outer class only carries static descriptor state and the nested types.
   */
  private PbEllatiaCard() {}
  /**
   * Leaves the registry unchanged, since the body adds nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so callers can read either one without
   * knowing which they hold.
   */
  public interface EllatiaCardVOOrBuilder extends
      MessageOrBuilder {

    List<EllatiaVO> 
        getEllatiaVOsList();
    EllatiaVO getEllatiaVOs(int index);
    int getEllatiaVOsCount();
    List<? extends EllatiaVOOrBuilder> 
        getEllatiaVOsOrBuilderList();
    EllatiaVOOrBuilder getEllatiaVOsOrBuilder(
        int index);

    boolean hasShowMoreUrl();
    String getShowMoreUrl();
    ByteString
        getShowMoreUrlBytes();
  }
  public static final class EllatiaCardVO extends
      GeneratedMessage implements
      EllatiaCardVOOrBuilder {
    /**
     * Only the unknown fields are taken from the builder here; buildPartial assigns the other
     * fields right after construction.
     */
    private EllatiaCardVO(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance. The flag is ignored, and the fields are filled by
     * initFields in the static block at the end of the class.
     */
    private EllatiaCardVO(boolean noInit) {this.unknownFields = UnknownFieldSet.getDefaultInstance();}

    private static final EllatiaCardVO defaultInstance;
    public static EllatiaCardVO getDefaultInstance() {
      return defaultInstance;
    }

    public EllatiaCardVO getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * initFields runs first so that absent fields keep their defaults (an empty list and "").
     * mutable_bitField0_ records whether this parse replaced the shared empty list with its own
     * ArrayList.
     */
    private EllatiaCardVO(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognised tags are kept in unknownFields so they round-trip through writeTo;
              // parseUnknownField returns false for an end-group tag, which also stops the loop.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Each occurrence adds one EllatiaVO,
            // so repeated elements keep their wire order.
            case 10: {
              if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                ellatiaVOs_ = new ArrayList<EllatiaVO>();
                mutable_bitField0_ |= 0x00000001;
              }
              ellatiaVOs_.add(input.readMessage(EllatiaVO.PARSER, extensionRegistry));
              break;
            }
            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2). The raw bytes are stored without
            // UTF-8 decoding, and setting the bit makes hasShowMoreUrl true even for an empty
            // string. If the tag appears twice, the last value wins.
            case 18: {
              bitField0_ |= 0x00000001;
              showMoreUrl_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message is attached to the exception so that Builder.mergeFrom can still
        // merge the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rethrown as InvalidProtocolBufferException carrying the partial
        // message as well.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike. The list is frozen only if this parse created it;
        // otherwise it stays the shared empty list from initFields.
        if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
          ellatiaVOs_ = Collections.unmodifiableList(ellatiaVOs_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PbEllatiaCard.internal_static_common_EllatiaCardVO_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PbEllatiaCard.internal_static_common_EllatiaCardVO_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              EllatiaCardVO.class, EllatiaCardVO.Builder.class);
    }

    /**
     * Every parse creates a new message through the stream constructor. parsePartialFrom skips the
     * initialization check, which AbstractParser's parseFrom variants run afterwards.
     */
    public static Parser<EllatiaCardVO> PARSER =
        new AbstractParser<EllatiaCardVO>() {
      public EllatiaCardVO parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new EllatiaCardVO(input, extensionRegistry);
      }
    };

    @Override
    public Parser<EllatiaCardVO> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits of the built message: 0x1 means showMoreUrl was set. The Builder uses 0x2 for
     * the same field, and buildPartial maps one to the other.
     */
    private int bitField0_;

    public static final int PLAYLETVOS_FIELD_NUMBER = 1;
    /**
     * Always either the shared empty list or an unmodifiable list, so the getters below can hand
     * it out directly.
     */
    private List<EllatiaVO> ellatiaVOs_;

    public List<EllatiaVO> getEllatiaVOsList() {
      return ellatiaVOs_;
    }

    /**
     * The same list object serves here because every EllatiaVO is also an EllatiaVOOrBuilder.
     */
    public List<? extends EllatiaVOOrBuilder>
        getEllatiaVOsOrBuilderList() {
      return ellatiaVOs_;
    }

    public int getEllatiaVOsCount() {
      return ellatiaVOs_.size();
    }

    /**
     * An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
     */
    public EllatiaVO getEllatiaVOs(int index) {
      return ellatiaVOs_.get(index);
    }

    public EllatiaVOOrBuilder getEllatiaVOsOrBuilder(
        int index) {
      return ellatiaVOs_.get(index);
    }

    public static final int SHOWMOREURL_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the two getters below switch between the forms lazily
     * and cache the result.
     */
    private Object showMoreUrl_;

    public boolean hasShowMoreUrl() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * The first call decodes the bytes, but the String is cached only when the bytes are valid
     * UTF-8. Invalid bytes stay in raw form, so getShowMoreUrlBytes and writeTo keep emitting them
     * unchanged while this method returns the decoded text.
     */
    public String getShowMoreUrl() {
      Object ref = showMoreUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          showMoreUrl_ = s;
        }
        return s;
      }
    }

    /**
     * Encodes once and caches the ByteString, so later calls and serialization reuse it instead of
     * re-encoding.
     */
    public ByteString
        getShowMoreUrlBytes() {
      Object ref = showMoreUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
            (String) ref);
        showMoreUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults shared by the parsing constructor and the default instance.
     */
    private void initFields() {
      ellatiaVOs_ = Collections.emptyList();
      showMoreUrl_ = "";
    }
    /**
     * Tri-state cache: -1 means not yet computed, 1 means true, 0 means false. No field here is
     * required, so the check always settles on 1.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * getSerializedSize is called first so this message's size is memoized before writing. Each
     * list element is then written as field 1 in list order, then the URL if its bit is set (even
     * when it is ""), and then the unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      for (int i = 0; i < ellatiaVOs_.size(); i++) {
        output.writeMessage(1, ellatiaVOs_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(2, getShowMoreUrlBytes());
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Memoizing is valid because a built message's fields do not change after construction.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each element costs a one-byte tag, a varint length and its body. For example, a 20-byte
      // EllatiaVO adds 1 + 1 + 20 = 22, and a URL "abc" adds 1 + 1 + 3 = 5.
      for (int i = 0; i < ellatiaVOs_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, ellatiaVOs_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(2, getShowMoreUrlBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's replacement object rather than through
     * these fields directly.
     */
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload below delegates to PARSER. Malformed input
     * throws InvalidProtocolBufferException, while an uninitialized result cannot occur because
     * isInitialized is always true.
     */
    public static EllatiaCardVO parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EllatiaCardVO parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EllatiaCardVO parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EllatiaCardVO parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EllatiaCardVO parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static EllatiaCardVO parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static EllatiaCardVO parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static EllatiaCardVO parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static EllatiaCardVO parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static EllatiaCardVO parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype into a fresh builder through mergeFrom, so the two share only immutable
     * elements.
     */
    public static Builder newBuilder(EllatiaCardVO prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used when this message is built inside a parent builder, so that changes here mark the
     * parent as changed.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements EllatiaCardVOOrBuilder {

      public static final Descriptors.Descriptor getDescriptor() {
        return PbEllatiaCard.internal_static_common_EllatiaCardVO_descriptor;
      }

      @Override
      public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbEllatiaCard.internal_static_common_EllatiaCardVO_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                EllatiaCardVO.class, EllatiaCardVO.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library flag alwaysUseFieldBuilders is set, the RepeatedFieldBuilder is created
       * at once and the plain-list path is never used.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getEllatiaVOsFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * When the RepeatedFieldBuilder exists, clearing goes through it, because ellatiaVOs_ is
       * then null and no longer in use.
       */
      public Builder clear() {
        super.clear();
        if (ellatiaVOsBuilder_ == null) {
          ellatiaVOs_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ellatiaVOsBuilder_.clear();
        }
        showMoreUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Round-trips through buildPartial, so the clone gets its own list holder while sharing the
       * immutable elements.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return PbEllatiaCard.internal_static_common_EllatiaCardVO_descriptor;
      }

      public EllatiaCardVO getDefaultInstanceForType() {
        return EllatiaCardVO.getDefaultInstance();
      }

      /**
       * Since isInitialized is always true, this never throws and returns the same result as
       * buildPartial.
       */
      public EllatiaCardVO build() {
        EllatiaCardVO result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * The list is frozen and its ownership bit cleared, so a later builder mutation copies it
       * instead of changing the list the result now holds. The Builder's bit 0x2 maps to the
       * message's bit 0x1; for example, from_bitField0_ 0x3 gives to_bitField0_ 0x1.
       */
      public EllatiaCardVO buildPartial() {
        EllatiaCardVO result = new EllatiaCardVO(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (ellatiaVOsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            ellatiaVOs_ = Collections.unmodifiableList(ellatiaVOs_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.ellatiaVOs_ = ellatiaVOs_;
        } else {
          result.ellatiaVOs_ = ellatiaVOsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.showMoreUrl_ = showMoreUrl_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Takes the typed fast path for EllatiaCardVO and falls back to descriptor-based merging for
       * any other message type.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof EllatiaCardVO) {
          return mergeFrom((EllatiaCardVO)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * List elements are appended and the URL is replaced only when other has it set; merging the
       * default instance changes nothing. For example, this [a] merged with other [b, c] gives [a,
       * b, c].
       */
      public Builder mergeFrom(EllatiaCardVO other) {
        if (other == EllatiaCardVO.getDefaultInstance()) return this;
        if (ellatiaVOsBuilder_ == null) {
          if (!other.ellatiaVOs_.isEmpty()) {
            // With an empty local list, other's immutable list is shared rather than copied;
            // clearing the ownership bit makes the next mutation copy it first.
            if (ellatiaVOs_.isEmpty()) {
              ellatiaVOs_ = other.ellatiaVOs_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureEllatiaVOsIsMutable();
              ellatiaVOs_.addAll(other.ellatiaVOs_);
            }
            onChanged();
          }
        } else {
          if (!other.ellatiaVOs_.isEmpty()) {
            if (ellatiaVOsBuilder_.isEmpty()) {
              // An empty field builder is dropped so other's list can be adopted without copying,
              // then it is re-created only if the library flag demands it.
              ellatiaVOsBuilder_.dispose();
              ellatiaVOsBuilder_ = null;
              ellatiaVOs_ = other.ellatiaVOs_;
              bitField0_ = (bitField0_ & ~0x00000001);
              ellatiaVOsBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getEllatiaVOsFieldBuilder() : null;
            } else {
              ellatiaVOsBuilder_.addAllMessages(other.ellatiaVOs_);
            }
          }
        }
        if (other.hasShowMoreUrl()) {
          bitField0_ |= 0x00000002;
          showMoreUrl_ = other.showMoreUrl_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * If parsing fails part-way, the finally block still merges the partial message before the
       * exception propagates, so the builder keeps the fields read before the error.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        EllatiaCardVO parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EllatiaCardVO) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 means ellatiaVOs_ is this builder's own ArrayList and may be mutated in
       * place; 0x2 means showMoreUrl was set.
       */
      private int bitField0_;

      private List<EllatiaVO> ellatiaVOs_ =
        Collections.emptyList();
      /**
       * Copy-on-write: a shared or frozen list is copied into a new ArrayList before the first
       * mutation, and later calls reuse that copy.
       */
      private void ensureEllatiaVOsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          ellatiaVOs_ = new ArrayList<EllatiaVO>(ellatiaVOs_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until nested builders are requested through getEllatiaVOsFieldBuilder.
       */
      private RepeatedFieldBuilder<
          EllatiaVO, EllatiaVO.Builder, EllatiaVOOrBuilder> ellatiaVOsBuilder_;

      /**
       * The plain list is wrapped as unmodifiable so callers cannot change it without going
       * through onChanged.
       */
      public List<EllatiaVO> getEllatiaVOsList() {
        if (ellatiaVOsBuilder_ == null) {
          return Collections.unmodifiableList(ellatiaVOs_);
        } else {
          return ellatiaVOsBuilder_.getMessageList();
        }
      }

      public int getEllatiaVOsCount() {
        if (ellatiaVOsBuilder_ == null) {
          return ellatiaVOs_.size();
        } else {
          return ellatiaVOsBuilder_.getCount();
        }
      }

      public EllatiaVO getEllatiaVOs(int index) {
        if (ellatiaVOsBuilder_ == null) {
          return ellatiaVOs_.get(index);
        } else {
          return ellatiaVOsBuilder_.getMessage(index);
        }
      }

      /**
       * On the plain-list path, a null value is rejected with NullPointerException before any copy
       * is made.
       */
      public Builder setEllatiaVOs(
          int index, EllatiaVO value) {
        if (ellatiaVOsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEllatiaVOsIsMutable();
          ellatiaVOs_.set(index, value);
          onChanged();
        } else {
          ellatiaVOsBuilder_.setMessage(index, value);
        }
        return this;
      }

      /**
       * The element is built at call time, so later edits to builderForValue do not show up in
       * this list.
       */
      public Builder setEllatiaVOs(
          int index, EllatiaVO.Builder builderForValue) {
        if (ellatiaVOsBuilder_ == null) {
          ensureEllatiaVOsIsMutable();
          ellatiaVOs_.set(index, builderForValue.build());
          onChanged();
        } else {
          ellatiaVOsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addEllatiaVOs(EllatiaVO value) {
        if (ellatiaVOsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEllatiaVOsIsMutable();
          ellatiaVOs_.add(value);
          onChanged();
        } else {
          ellatiaVOsBuilder_.addMessage(value);
        }
        return this;
      }

      /**
       * As with List.add, index may range from 0 to the current count inclusive.
       */
      public Builder addEllatiaVOs(
          int index, EllatiaVO value) {
        if (ellatiaVOsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEllatiaVOsIsMutable();
          ellatiaVOs_.add(index, value);
          onChanged();
        } else {
          ellatiaVOsBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addEllatiaVOs(
          EllatiaVO.Builder builderForValue) {
        if (ellatiaVOsBuilder_ == null) {
          ensureEllatiaVOsIsMutable();
          ellatiaVOs_.add(builderForValue.build());
          onChanged();
        } else {
          ellatiaVOsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addEllatiaVOs(
          int index, EllatiaVO.Builder builderForValue) {
        if (ellatiaVOsBuilder_ == null) {
          ensureEllatiaVOsIsMutable();
          ellatiaVOs_.add(index, builderForValue.build());
          onChanged();
        } else {
          ellatiaVOsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * The list is copied first if shared, then every value is appended in iteration order.
       */
      public Builder addAllEllatiaVOs(
          Iterable<? extends EllatiaVO> values) {
        if (ellatiaVOsBuilder_ == null) {
          ensureEllatiaVOsIsMutable();
          AbstractMessageLite.Builder.addAll( values, ellatiaVOs_);
          onChanged();
        } else {
          ellatiaVOsBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Drops back to the shared empty list instead of emptying the owned copy, and clears the
       * ownership bit to match.
       */
      public Builder clearEllatiaVOs() {
        if (ellatiaVOsBuilder_ == null) {
          ellatiaVOs_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          ellatiaVOsBuilder_.clear();
        }
        return this;
      }

      public Builder removeEllatiaVOs(int index) {
        if (ellatiaVOsBuilder_ == null) {
          ensureEllatiaVOsIsMutable();
          ellatiaVOs_.remove(index);
          onChanged();
        } else {
          ellatiaVOsBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Switches the builder to the field-builder form for good, even for a read, so that edits
       * through the returned builder reach the next build.
       */
      public EllatiaVO.Builder getEllatiaVOsBuilder(
          int index) {
        return getEllatiaVOsFieldBuilder().getBuilder(index);
      }

      public EllatiaVOOrBuilder getEllatiaVOsOrBuilder(
          int index) {
        if (ellatiaVOsBuilder_ == null) {
          return ellatiaVOs_.get(index);  } else {
          return ellatiaVOsBuilder_.getMessageOrBuilder(index);
        }
      }

      public List<? extends EllatiaVOOrBuilder>
           getEllatiaVOsOrBuilderList() {
        if (ellatiaVOsBuilder_ != null) {
          return ellatiaVOsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(ellatiaVOs_);
        }
      }

      /**
       * Appends a new element builder seeded from the EllatiaVO default instance; its later edits
       * appear in the next build.
       */
      public EllatiaVO.Builder addEllatiaVOsBuilder() {
        return getEllatiaVOsFieldBuilder().addBuilder(
            EllatiaVO.getDefaultInstance());
      }

      public EllatiaVO.Builder addEllatiaVOsBuilder(
          int index) {
        return getEllatiaVOsFieldBuilder().addBuilder(
            index, EllatiaVO.getDefaultInstance());
      }

      public List<EllatiaVO.Builder>
           getEllatiaVOsBuilderList() {
        return getEllatiaVOsFieldBuilder().getBuilderList();
      }

      /**
       * Creating the field builder moves the list into it. From then on ellatiaVOs_ is null, and
       * every accessor must go through ellatiaVOsBuilder_.
       */
      private RepeatedFieldBuilder<
          EllatiaVO, EllatiaVO.Builder, EllatiaVOOrBuilder>
          getEllatiaVOsFieldBuilder() {
        if (ellatiaVOsBuilder_ == null) {
          ellatiaVOsBuilder_ = new RepeatedFieldBuilder<
              EllatiaVO, EllatiaVO.Builder, EllatiaVOOrBuilder>(
                  ellatiaVOs_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          // Only one of ellatiaVOs_ and ellatiaVOsBuilder_ is live at a time.
          ellatiaVOs_ = null;
        }
        return ellatiaVOsBuilder_;
      }

      /**
       * Same String-or-ByteString scheme as in the message, starting as "".
       */
      private Object showMoreUrl_ = "";

      public boolean hasShowMoreUrl() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      /**
       * Unlike the message getter, this caches the decoded String even when the bytes are not
       * valid UTF-8. A later getShowMoreUrlBytes then re-encodes that String rather than returning
       * the original bytes.
       */
      public String getShowMoreUrl() {
        Object ref = showMoreUrl_;
        if (!(ref instanceof String)) {
          Object tmp = ((ByteString) ref)
              .toStringUtf8();
          showMoreUrl_ = tmp;
          return (String) tmp;
        } else {
          return (String) ref;
        }
      }

      public ByteString
          getShowMoreUrlBytes() {
        Object ref = showMoreUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          showMoreUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Sets the presence bit, so even "" counts as present and is serialized.
       */
      public Builder setShowMoreUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        showMoreUrl_ = value;
        onChanged();
        return this;
      }

      /**
       * Clears the presence bit and restores the default value "" taken from the default instance.
       */
      public Builder clearShowMoreUrl() {
        bitField0_ = (bitField0_ & ~0x00000002);
        showMoreUrl_ = getDefaultInstance().getShowMoreUrl();
        onChanged();
        return this;
      }

      /**
       * The bytes are stored as given and are not checked for valid UTF-8 here.
       */
      public Builder setShowMoreUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        showMoreUrl_ = value;
        onChanged();
        return this;
      }
    }

    static {
      // Runs at class initialization, so getDefaultInstance never returns null once the class is
      // loaded.
      defaultInstance = new EllatiaCardVO(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Both fields are assigned by the assigner callback in the static block below, before any
   * message reflection can use them.
   */
  private static Descriptors.Descriptor
    internal_static_common_EllatiaCardVO_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_common_EllatiaCardVO_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the .proto file. It is built with PbEllatia's file descriptor as a
    // dependency, so that descriptor has to be available first.
    String[] descriptorData = {
      "\n\"proto/common/pb_ellatia_card.proto\022\006co" +
      "mmon\032\035proto/common/pb_ellatia.proto\"K\n\rP" +
      "layletCardVO\022%\n\nellatiaVOs\030\001 \003(\0132\021.commo" +
      "n.EllatiaVO\022\023\n\013showMoreUrl\030\002 \001(\tB\034\n\032com." +
      "heytap.video.pb.common"
    };
    // Called back by internalBuildGeneratedFileFrom once the file descriptor has been built from
    // descriptorData.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            // Index 0 is taken because this message is the first message type declared in the file
            // descriptor.
            internal_static_common_EllatiaCardVO_descriptor =
              getDescriptor().getMessageTypes().get(0);
            // The accessor names must follow the field order in the descriptor: EllatiaVOs, then
            // ShowMoreUrl.
            internal_static_common_EllatiaCardVO_fieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                internal_static_common_EllatiaCardVO_descriptor,
                new String[] { "EllatiaVOs", "ShowMoreUrl", });
            // Returning null means there are no extensions to register for this file.
            return null;
          }
        };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        com.heytap.video.pb.common.PbEllatia.getDescriptor(),
        }, assigner);
  }
}
