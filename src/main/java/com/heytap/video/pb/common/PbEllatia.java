package com.heytap.video.pb.common;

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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// source: proto/common/pb_ellatia.proto

public final class PbEllatia {
  private static Descriptors.FileDescriptor descriptor;
  private static Descriptors.Descriptor internal_static_common_EllatiaVO_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_common_EllatiaVO_fieldAccessorTable;

  static {
    String[] descriptorData = {"\n\u001dproto/common/pb_playlet.proto\u0012\u0006common\u001a proto/common/pb_image_info.proto\"\u00cd\u0001\n\tPlayletVO\u0012\n\n\u0002id\u0018\u0001 \u0001(\t\u0012\r\n\u0005title\u0018\u0002 \u0001(\t\u0012(\n\u000ecoverImageList\u0018\u0003 \u0003(\u000b2\u0010.common.ImageObj\u0012\r\n\u0005total\u0018\u0004 \u0001(\u0005\u0012\u000e\n\u0006status\u0018\u0005 \u0001(\u0005\u0012\u0010\n\btraceLog\u0018\u0006 \u0001(\t\u0012\r\n\u0005index\u0018\u0007 \u0001(\u0005\u0012\u0016\n\u000efavoriteStatus\u0018\b \u0001(\u0005\u0012\u0015\n\rfavoriteCount\u0018\t \u0001(\u0003\u0012\f\n\u0004desc\u0018\n \u0001(\tB\u001c\n\u001acom.heytap.video.pb.common"};
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
      @Override
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        PbEllatia.descriptor = root;
        PbEllatia.internal_static_common_EllatiaVO_descriptor =
            PbEllatia.getDescriptor().getMessageTypes().get(0);
        PbEllatia.internal_static_common_EllatiaVO_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
            PbEllatia.internal_static_common_EllatiaVO_descriptor,
            new String[] { "Id", "Title", "CoverImageList", "Total", "Status", "TraceLog", "Index", "FavoriteStatus", "FavoriteCount", "Desc" });
        return null;
      }
    };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] { PbImageInfo.getDescriptor() }, assigner);
  }

  private PbEllatia() {}

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
  }

  public interface EllatiaVOOrBuilder extends MessageOrBuilder {

    /**
     * <code>optional string id = 1;</code>
     */
    boolean hasId();
    String getId();
    ByteString getIdBytes();

    /**
     * <code>optional string title = 2;</code>
     */
    boolean hasTitle();
    String getTitle();
    ByteString getTitleBytes();

    /**
     * <code>repeated .common.ImageObj coverImageList = 3;</code>
     */
    List<PbImageInfo.ImageObj> getCoverImageListList();
    PbImageInfo.ImageObj getCoverImageList(int index);
    int getCoverImageListCount();
    List<? extends PbImageInfo.ImageObjOrBuilder> getCoverImageListOrBuilderList();
    PbImageInfo.ImageObjOrBuilder getCoverImageListOrBuilder(int index);

    /**
     * <code>optional int32 total = 4;</code>
     */
    boolean hasTotal();
    int getTotal();

    /**
     * <code>optional int32 status = 5;</code>
     */
    boolean hasStatus();
    int getStatus();

    /**
     * <code>optional string traceLog = 6;</code>
     */
    boolean hasTraceLog();
    String getTraceLog();
    ByteString getTraceLogBytes();

    /**
     * <code>optional int32 index = 7;</code>
     */
    boolean hasIndex();
    int getIndex();

    /**
     * <code>optional int32 favoriteStatus = 8;</code>
     */
    boolean hasFavoriteStatus();
    int getFavoriteStatus();

    /**
     * <code>optional int64 favoriteCount = 9;</code>
     */
    boolean hasFavoriteCount();
    long getFavoriteCount();

    /**
     * <code>optional string desc = 10;</code>
     */
    boolean hasDesc();
    String getDesc();
    ByteString getDescBytes();
  }

  /**
   * Protobuf type {@code common.EllatiaVO}
   */
  public static final class EllatiaVO extends GeneratedMessage implements EllatiaVOOrBuilder {
    public static final int COVERIMAGELIST_FIELD_NUMBER = 3;
    public static final int DESC_FIELD_NUMBER = 10;
    public static final int FAVORITECOUNT_FIELD_NUMBER = 9;
    public static final int FAVORITESTATUS_FIELD_NUMBER = 8;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int INDEX_FIELD_NUMBER = 7;
    public static final int STATUS_FIELD_NUMBER = 5;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int TOTAL_FIELD_NUMBER = 4;
    public static final int TRACELOG_FIELD_NUMBER = 6;
    private static final long serialVersionUID = 0L;
    public static Parser<EllatiaVO> PARSER = new AbstractParser<EllatiaVO>() {
      @Override
      public EllatiaVO parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new EllatiaVO(input, extensionRegistry);
      }
    };
    private static final EllatiaVO defaultInstance = new EllatiaVO(true);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private int bitField0_;
    private Object desc_;
    private long favoriteCount_;
    private int favoriteStatus_;
    private int index_;
    private Object traceLog_;
    private int status_;
    private int total_;
    private List<PbImageInfo.ImageObj> coverImageList_;
    private Object title_;
    private Object id_;
    private final UnknownFieldSet unknownFields;

    static {
      defaultInstance.initFields();
    }

    // Use EllatiaVO.newBuilder() to construct.
    private EllatiaVO(GeneratedMessage.Builder<?> builder) {
      super(builder);
      unknownFields = builder.getUnknownFields();
    }

    private EllatiaVO(boolean noInit) {
      unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private EllatiaVO(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;
      int mutableBitField0_ = 0;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
              bitField0_ |= 0x00000001;
              id_ = input.readBytes();
              break;
            case 18:
              bitField0_ |= 0x00000002;
              title_ = input.readBytes();
              break;
            case 26: {
              if ((mutableBitField0_ & 0x00000004) != 0x00000004) {
                coverImageList_ = new ArrayList<>();
                mutableBitField0_ |= 0x00000004;
              }
              coverImageList_.add(input.readMessage(PbImageInfo.ImageObj.PARSER, extensionRegistry));
              break;
            }
            case 32:
              bitField0_ |= 0x00000004;
              total_ = input.readInt32();
              break;
            case 40:
              bitField0_ |= 0x00000008;
              status_ = input.readInt32();
              break;
            case 50:
              bitField0_ |= 0x00000010;
              traceLog_ = input.readBytes();
              break;
            case 56:
              bitField0_ |= 0x00000020;
              index_ = input.readInt32();
              break;
            case 64:
              bitField0_ |= 0x00000040;
              favoriteStatus_ = input.readInt32();
              break;
            case 72:
              bitField0_ |= 0x00000080;
              favoriteCount_ = input.readInt64();
              break;
            case 82:
              bitField0_ |= 0x00000100;
              desc_ = input.readBytes();
              break;
            default:
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        if ((mutableBitField0_ & 0x00000004) == 0x00000004) {
          coverImageList_ = Collections.unmodifiableList(coverImageList_);
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    private void initFields() {
      id_ = "";
      title_ = "";
      coverImageList_ = Collections.emptyList();
      total_ = 0;
      status_ = 0;
      traceLog_ = "";
      index_ = 0;
      favoriteStatus_ = 0;
      favoriteCount_ = 0L;
      desc_ = "";
    }

    public static EllatiaVO getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public EllatiaVO getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return PbEllatia.internal_static_common_EllatiaVO_descriptor;
    }

    @Override
    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PbEllatia.internal_static_common_EllatiaVO_fieldAccessorTable
          .ensureFieldAccessorsInitialized(EllatiaVO.class, EllatiaVO.Builder.class);
    }

    @Override
    public Parser<EllatiaVO> getParserForType() {
      return PARSER;
    }

    @Override
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    @Override
    public String getId() {
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }

    @Override
    public ByteString getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    @Override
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

    @Override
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

    @Override
    public List<PbImageInfo.ImageObj> getCoverImageListList() {
      return coverImageList_;
    }

    @Override
    public List<? extends PbImageInfo.ImageObjOrBuilder> getCoverImageListOrBuilderList() {
      return coverImageList_;
    }

    @Override
    public int getCoverImageListCount() {
      return coverImageList_.size();
    }

    @Override
    public PbImageInfo.ImageObj getCoverImageList(int index) {
      return coverImageList_.get(index);
    }

    @Override
    public PbImageInfo.ImageObjOrBuilder getCoverImageListOrBuilder(int index) {
      return coverImageList_.get(index);
    }

    @Override
    public boolean hasTotal() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    @Override
    public int getTotal() {
      return total_;
    }

    @Override
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    @Override
    public int getStatus() {
      return status_;
    }

    @Override
    public boolean hasTraceLog() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    @Override
    public String getTraceLog() {
      Object ref = traceLog_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          traceLog_ = s;
        }
        return s;
      }
    }

    @Override
    public ByteString getTraceLogBytes() {
      Object ref = traceLog_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        traceLog_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public boolean hasIndex() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    @Override
    public int getIndex() {
      return index_;
    }

    @Override
    public boolean hasFavoriteStatus() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    @Override
    public int getFavoriteStatus() {
      return favoriteStatus_;
    }

    @Override
    public boolean hasFavoriteCount() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    @Override
    public long getFavoriteCount() {
      return favoriteCount_;
    }

    @Override
    public boolean hasDesc() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    @Override
    public String getDesc() {
      Object ref = desc_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          desc_ = s;
        }
        return s;
      }
    }

    @Override
    public ByteString getDescBytes() {
      Object ref = desc_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        desc_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTitleBytes());
      }
      for (int i = 0; i < coverImageList_.size(); i++) {
        output.writeMessage(3, coverImageList_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(4, total_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(5, status_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(6, getTraceLogBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(7, index_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(8, favoriteStatus_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt64(9, favoriteCount_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(10, getDescBytes());
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeBytesSize(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeBytesSize(2, getTitleBytes());
      }
      for (int i = 0; i < coverImageList_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(3, coverImageList_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeInt32Size(4, total_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeInt32Size(5, status_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.computeBytesSize(6, getTraceLogBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream.computeInt32Size(7, index_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream.computeInt32Size(8, favoriteStatus_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream.computeInt64Size(9, favoriteCount_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream.computeBytesSize(10, getDescBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    public static EllatiaVO parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EllatiaVO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EllatiaVO parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EllatiaVO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EllatiaVO parseFrom(InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static EllatiaVO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static EllatiaVO parseDelimitedFrom(InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static EllatiaVO parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static EllatiaVO parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }
    public static EllatiaVO parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(EllatiaVO prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    public Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Protobuf type {@code common.EllatiaVO}
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements EllatiaVOOrBuilder {
      private int bitField0_;
      private RepeatedFieldBuilder<PbImageInfo.ImageObj, PbImageInfo.ImageObj.Builder, PbImageInfo.ImageObjOrBuilder> coverImageListBuilder_;
      private long favoriteCount_;
      private int favoriteStatus_;
      private int index_;
      private int status_;
      private int total_;
      private Object id_ = "";
      private Object title_ = "";
      private List<PbImageInfo.ImageObj> coverImageList_ = Collections.emptyList();
      private Object traceLog_ = "";
      private Object desc_ = "";

      public static final Descriptors.Descriptor getDescriptor() {
        return PbEllatia.internal_static_common_EllatiaVO_descriptor;
      }

      @Override
      public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PbEllatia.internal_static_common_EllatiaVO_fieldAccessorTable
            .ensureFieldAccessorsInitialized(EllatiaVO.class, EllatiaVO.Builder.class);
      }

      // Construct using EllatiaVO.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getCoverImageListFieldBuilder();
        }
      }

      private static Builder create() {
        return new Builder();
      }

      @Override
      public Builder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        if (coverImageListBuilder_ == null) {
          coverImageList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          coverImageListBuilder_.clear();
        }
        total_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        status_ = 0;
        traceLog_ = "";
        index_ = 0;
        favoriteStatus_ = 0;
        favoriteCount_ = 0L;
        desc_ = "";
        bitField0_ = (bitField0_ & ~0x00000010 & ~0x00000020 & ~0x00000040 & ~0x00000080 & ~0x00000100 & ~0x00000200);
        return this;
      }

      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return PbEllatia.internal_static_common_EllatiaVO_descriptor;
      }

      @Override
      public EllatiaVO getDefaultInstanceForType() {
        return EllatiaVO.getDefaultInstance();
      }

      @Override
      public EllatiaVO build() {
        EllatiaVO result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public EllatiaVO buildPartial() {
        EllatiaVO result = new EllatiaVO(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Builder bits are shifted by one above the repeated field's bit
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.title_ = title_;
        if (coverImageListBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            coverImageList_ = Collections.unmodifiableList(coverImageList_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.coverImageList_ = coverImageList_;
        } else {
          result.coverImageList_ = coverImageListBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.total_ = total_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.traceLog_ = traceLog_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.index_ = index_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        result.favoriteStatus_ = favoriteStatus_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        result.favoriteCount_ = favoriteCount_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000100;
        }
        result.desc_ = desc_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof EllatiaVO) {
          return mergeFrom((EllatiaVO) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(EllatiaVO other) {
        if (other == EllatiaVO.getDefaultInstance()) return this;
        if (other.hasId()) {
          id_ = other.id_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (other.hasTitle()) {
          title_ = other.title_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (coverImageListBuilder_ == null) {
          if (!other.coverImageList_.isEmpty()) {
            if (coverImageList_.isEmpty()) {
              coverImageList_ = other.coverImageList_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureCoverImageListIsMutable();
              coverImageList_.addAll(other.coverImageList_);
            }
            onChanged();
          }
        } else {
          if (!other.coverImageList_.isEmpty()) {
            if (coverImageListBuilder_.isEmpty()) {
              coverImageListBuilder_.dispose();
              coverImageListBuilder_ = null;
              coverImageList_ = other.coverImageList_;
              bitField0_ = (bitField0_ & ~0x00000004);
              coverImageListBuilder_ =
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getCoverImageListFieldBuilder() : null;
            } else {
              coverImageListBuilder_.addAllMessages(other.coverImageList_);
            }
          }
        }
        if (other.hasTotal()) {
          setTotal(other.getTotal());
        }
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasTraceLog()) {
          traceLog_ = other.traceLog_;
          bitField0_ |= 0x00000020;
          onChanged();
        }
        if (other.hasIndex()) {
          setIndex(other.getIndex());
        }
        if (other.hasFavoriteStatus()) {
          setFavoriteStatus(other.getFavoriteStatus());
        }
        if (other.hasFavoriteCount()) {
          setFavoriteCount(other.getFavoriteCount());
        }
        if (other.hasDesc()) {
          desc_ = other.desc_;
          bitField0_ |= 0x00000200;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        EllatiaVO parsedMessage = null;
        try {
          parsedMessage = EllatiaVO.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EllatiaVO) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      public String getId() {
        Object ref = id_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setId(String value) {
        if (value == null) { throw new NullPointerException(); }
        id_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      public Builder clearId() {
        id_ = getDefaultInstance().getId();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      public Builder setIdBytes(ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        id_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      public boolean hasTitle() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      public String getTitle() {
        Object ref = title_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          title_ = s;
          return s;
        } else {
          return (String) ref;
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

      public Builder setTitle(String value) {
        if (value == null) { throw new NullPointerException(); }
        title_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      public Builder clearTitle() {
        title_ = getDefaultInstance().getTitle();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }

      public Builder setTitleBytes(ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        title_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      private void ensureCoverImageListIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          coverImageList_ = new ArrayList<PbImageInfo.ImageObj>(coverImageList_);
          bitField0_ |= 0x00000004;
        }
      }

      public List<PbImageInfo.ImageObj> getCoverImageListList() {
        if (coverImageListBuilder_ == null) {
          return Collections.unmodifiableList(coverImageList_);
        } else {
          return coverImageListBuilder_.getMessageList();
        }
      }

      public int getCoverImageListCount() {
        if (coverImageListBuilder_ == null) {
          return coverImageList_.size();
        } else {
          return coverImageListBuilder_.getCount();
        }
      }

      public PbImageInfo.ImageObj getCoverImageList(int index) {
        if (coverImageListBuilder_ == null) {
          return coverImageList_.get(index);
        } else {
          return coverImageListBuilder_.getMessage(index);
        }
      }

      public Builder setCoverImageList(int index, PbImageInfo.ImageObj value) {
        if (coverImageListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCoverImageListIsMutable();
          coverImageList_.set(index, value);
          onChanged();
        } else {
          coverImageListBuilder_.setMessage(index, value);
        }
        return this;
      }

      public Builder setCoverImageList(int index, PbImageInfo.ImageObj.Builder builderForValue) {
        if (coverImageListBuilder_ == null) {
          ensureCoverImageListIsMutable();
          coverImageList_.set(index, builderForValue.build());
          onChanged();
        } else {
          coverImageListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addCoverImageList(PbImageInfo.ImageObj value) {
        if (coverImageListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCoverImageListIsMutable();
          coverImageList_.add(value);
          onChanged();
        } else {
          coverImageListBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addCoverImageList(int index, PbImageInfo.ImageObj value) {
        if (coverImageListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCoverImageListIsMutable();
          coverImageList_.add(index, value);
          onChanged();
        } else {
          coverImageListBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addCoverImageList(PbImageInfo.ImageObj.Builder builderForValue) {
        if (coverImageListBuilder_ == null) {
          ensureCoverImageListIsMutable();
          coverImageList_.add(builderForValue.build());
          onChanged();
        } else {
          coverImageListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addCoverImageList(int index, PbImageInfo.ImageObj.Builder builderForValue) {
        if (coverImageListBuilder_ == null) {
          ensureCoverImageListIsMutable();
          coverImageList_.add(index, builderForValue.build());
          onChanged();
        } else {
          coverImageListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addAllCoverImageList(Iterable<? extends PbImageInfo.ImageObj> values) {
        if (coverImageListBuilder_ == null) {
          ensureCoverImageListIsMutable();
          AbstractMessageLite.Builder.addAll(values, coverImageList_);
          onChanged();
        } else {
          coverImageListBuilder_.addAllMessages(values);
        }
        return this;
      }

      public Builder clearCoverImageList() {
        if (coverImageListBuilder_ == null) {
          coverImageList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          coverImageListBuilder_.clear();
        }
        return this;
      }

      public Builder removeCoverImageList(int index) {
        if (coverImageListBuilder_ == null) {
          ensureCoverImageListIsMutable();
          coverImageList_.remove(index);
          onChanged();
        } else {
          coverImageListBuilder_.remove(index);
        }
        return this;
      }

      public PbImageInfo.ImageObj.Builder getCoverImageListBuilder(int index) {
        return getCoverImageListFieldBuilder().getBuilder(index);
      }

      public PbImageInfo.ImageObjOrBuilder getCoverImageListOrBuilder(int index) {
        if (coverImageListBuilder_ == null) {
          return coverImageList_.get(index);
        } else {
          return coverImageListBuilder_.getMessageOrBuilder(index);
        }
      }

      public List<? extends PbImageInfo.ImageObjOrBuilder> getCoverImageListOrBuilderList() {
        if (coverImageListBuilder_ != null) {
          return coverImageListBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(coverImageList_);
        }
      }

      public PbImageInfo.ImageObj.Builder addCoverImageListBuilder() {
        return getCoverImageListFieldBuilder().addBuilder(
            PbImageInfo.ImageObj.getDefaultInstance());
      }

      public PbImageInfo.ImageObj.Builder addCoverImageListBuilder(int index) {
        return getCoverImageListFieldBuilder().addBuilder(
            index, PbImageInfo.ImageObj.getDefaultInstance());
      }

      public List<PbImageInfo.ImageObj.Builder> getCoverImageListBuilderList() {
        return getCoverImageListFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilder<PbImageInfo.ImageObj, PbImageInfo.ImageObj.Builder, PbImageInfo.ImageObjOrBuilder>
          getCoverImageListFieldBuilder() {
        if (coverImageListBuilder_ == null) {
          coverImageListBuilder_ = new RepeatedFieldBuilder<
              PbImageInfo.ImageObj, PbImageInfo.ImageObj.Builder, PbImageInfo.ImageObjOrBuilder>(
                  coverImageList_,
                  ((bitField0_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          coverImageList_ = null;
        }
        return coverImageListBuilder_;
      }

      public boolean hasTotal() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }

      public int getTotal() {
        return total_;
      }

      public Builder setTotal(int value) {
        total_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      public Builder clearTotal() {
        bitField0_ = (bitField0_ & ~0x00000008);
        total_ = 0;
        onChanged();
        return this;
      }

      public boolean hasStatus() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }

      public int getStatus() {
        return status_;
      }

      public Builder setStatus(int value) {
        status_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000010);
        status_ = 0;
        onChanged();
        return this;
      }

      public boolean hasTraceLog() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }

      public String getTraceLog() {
        Object ref = traceLog_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          traceLog_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString getTraceLogBytes() {
        Object ref = traceLog_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          traceLog_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setTraceLog(String value) {
        if (value == null) { throw new NullPointerException(); }
        traceLog_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      public Builder clearTraceLog() {
        traceLog_ = getDefaultInstance().getTraceLog();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }

      public Builder setTraceLogBytes(ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        traceLog_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      public boolean hasIndex() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }

      public int getIndex() {
        return index_;
      }

      public Builder setIndex(int value) {
        index_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      public Builder clearIndex() {
        bitField0_ = (bitField0_ & ~0x00000040);
        index_ = 0;
        onChanged();
        return this;
      }

      public boolean hasFavoriteStatus() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }

      public int getFavoriteStatus() {
        return favoriteStatus_;
      }

      public Builder setFavoriteStatus(int value) {
        favoriteStatus_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      public Builder clearFavoriteStatus() {
        bitField0_ = (bitField0_ & ~0x00000080);
        favoriteStatus_ = 0;
        onChanged();
        return this;
      }

      public boolean hasFavoriteCount() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }

      public long getFavoriteCount() {
        return favoriteCount_;
      }

      public Builder setFavoriteCount(long value) {
        favoriteCount_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      public Builder clearFavoriteCount() {
        bitField0_ = (bitField0_ & ~0x00000100);
        favoriteCount_ = 0L;
        onChanged();
        return this;
      }

      public boolean hasDesc() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }

      public String getDesc() {
        Object ref = desc_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          desc_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString getDescBytes() {
        Object ref = desc_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          desc_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setDesc(String value) {
        if (value == null) { throw new NullPointerException(); }
        desc_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      public Builder clearDesc() {
        desc_ = getDefaultInstance().getDesc();
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }

      public Builder setDescBytes(ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        desc_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
    }
  }
}
