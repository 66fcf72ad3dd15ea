package com.heytap.video.pb.longvideo;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO;
import com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVOOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PbLvOperationCard {
   private static Descriptor internal_static_longvideo_LvOperationCardVO_descriptor;
   private static FieldAccessorTable internal_static_longvideo_LvOperationCardVO_fieldAccessorTable;
   private static FileDescriptor descriptor;

   private PbLvOperationCard() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
   }

   public static FileDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      String[] descriptorData = new String[]{"\n*proto/longvideo/pb_lv_operation_card.proto\u0012\tlongvideo\u001a'proto/longvideo/pb_lv_drawer_item.proto\"\u00ab\u0001\n\u0011LvOperationCardVO\u0012\r\n\u0005title\u0018\u0001 \u0001(\t\u0012\u0010\n\bdeepLink\u0018\u0002 \u0001(\t\u0012\f\n\u0004code\u0018\u0003 \u0001(\t\u0012\u0015\n\rhitStrategyId\u0018\u0004 \u0001(\t\u0012\u0010\n\blinkType\u0018\u0005 \u0001(\u0005\u0012\u0011\n\tlinkValue\u0018\u0006 \u0001(\t\u0012+\n\bcontents\u0018\u0007 \u0003(\u000b2\u0019.longvideo.LvDrawerItemVOB\u001f\n\u001dcom.heytap.video.pb.longvideo"};
      InternalDescriptorAssigner assigner = new InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(FileDescriptor root) {
            PbLvOperationCard.descriptor = root;
            PbLvOperationCard.internal_static_longvideo_LvOperationCardVO_descriptor = (Descriptor)PbLvOperationCard.getDescriptor().getMessageTypes().get(0);
            PbLvOperationCard.internal_static_longvideo_LvOperationCardVO_fieldAccessorTable = new FieldAccessorTable(PbLvOperationCard.internal_static_longvideo_LvOperationCardVO_descriptor, new String[]{"Title", "DeepLink", "Code", "HitStrategyId", "LinkType", "LinkValue", "Contents"});
            return null;
         }
      };
      FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{PbLvDrawerItem.getDescriptor()}, assigner);
   }

   public static final class LvOperationCardVO extends GeneratedMessage implements PbLvOperationCard.LvOperationCardVOOrBuilder {
      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int TITLE_FIELD_NUMBER = 1;
      private Object title_;
      public static final int DEEPLINK_FIELD_NUMBER = 2;
      private Object deepLink_;
      public static final int CODE_FIELD_NUMBER = 3;
      private Object code_;
      public static final int HITSTRATEGYID_FIELD_NUMBER = 4;
      private Object hitStrategyId_;
      public static final int LINKTYPE_FIELD_NUMBER = 5;
      private int linkType_;
      public static final int LINKVALUE_FIELD_NUMBER = 6;
      private Object linkValue_;
      public static final int CONTENTS_FIELD_NUMBER = 7;
      private List<LvDrawerItemVO> contents_;
      private final UnknownFieldSet unknownFields;
      public static Parser<PbLvOperationCard.LvOperationCardVO> PARSER = new AbstractParser<PbLvOperationCard.LvOperationCardVO>() {
         public PbLvOperationCard.LvOperationCardVO parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new PbLvOperationCard.LvOperationCardVO(input, extensionRegistry);
         }
      };
      private byte memoizedIsInitialized;
      private int memoizedSerializedSize;
      private static final PbLvOperationCard.LvOperationCardVO defaultInstance = new PbLvOperationCard.LvOperationCardVO(true);

      static {
         defaultInstance.initFields();
      }

      private LvOperationCardVO(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = builder.getUnknownFields();
      }

      private LvOperationCardVO(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static PbLvOperationCard.LvOperationCardVO getDefaultInstance() {
         return defaultInstance;
      }

      public PbLvOperationCard.LvOperationCardVO getDefaultInstanceForType() {
         return defaultInstance;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private LvOperationCardVO(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.initFields();
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(true) {
               while(!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        this.bitField0_ |= 1;
                        this.title_ = input.readBytes();
                        break;
                     case 18:
                        this.bitField0_ |= 2;
                        this.deepLink_ = input.readBytes();
                        break;
                     case 26:
                        this.bitField0_ |= 4;
                        this.code_ = input.readBytes();
                        break;
                     case 34:
                        this.bitField0_ |= 8;
                        this.hitStrategyId_ = input.readBytes();
                        break;
                     case 40:
                        this.bitField0_ |= 16;
                        this.linkType_ = input.readInt32();
                        break;
                     case 50:
                        this.bitField0_ |= 32;
                        this.linkValue_ = input.readBytes();
                        break;
                     case 58:
                        if ((mutable_bitField0_ & 64) != 64) {
                           this.contents_ = new ArrayList<>();
                           mutable_bitField0_ |= 64;
                        }

                        this.contents_.add(input.readMessage(LvDrawerItemVO.PARSER, extensionRegistry));
                        break;
                     default:
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               }

               return;
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
         } finally {
            if ((mutable_bitField0_ & 64) == 64) {
               this.contents_ = Collections.unmodifiableList(this.contents_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptor getDescriptor() {
         return PbLvOperationCard.internal_static_longvideo_LvOperationCardVO_descriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return PbLvOperationCard.internal_static_longvideo_LvOperationCardVO_fieldAccessorTable.ensureFieldAccessorsInitialized(PbLvOperationCard.LvOperationCardVO.class, PbLvOperationCard.LvOperationCardVO.Builder.class);
      }

      public Parser<PbLvOperationCard.LvOperationCardVO> getParserForType() {
         return PARSER;
      }

      public boolean hasTitle() {
         return (this.bitField0_ & 1) == 1;
      }

      public String getTitle() {
         Object ref = this.title_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.title_ = s;
            }

            return s;
         }
      }

      public ByteString getTitleBytes() {
         Object ref = this.title_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.title_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasDeepLink() {
         return (this.bitField0_ & 2) == 2;
      }

      public String getDeepLink() {
         Object ref = this.deepLink_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.deepLink_ = s;
            }

            return s;
         }
      }

      public ByteString getDeepLinkBytes() {
         Object ref = this.deepLink_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.deepLink_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasCode() {
         return (this.bitField0_ & 4) == 4;
      }

      public String getCode() {
         Object ref = this.code_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.code_ = s;
            }

            return s;
         }
      }

      public ByteString getCodeBytes() {
         Object ref = this.code_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.code_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasHitStrategyId() {
         return (this.bitField0_ & 8) == 8;
      }

      public String getHitStrategyId() {
         Object ref = this.hitStrategyId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.hitStrategyId_ = s;
            }

            return s;
         }
      }

      public ByteString getHitStrategyIdBytes() {
         Object ref = this.hitStrategyId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.hitStrategyId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasLinkType() {
         return (this.bitField0_ & 16) == 16;
      }

      public int getLinkType() {
         return this.linkType_;
      }

      public boolean hasLinkValue() {
         return (this.bitField0_ & 32) == 32;
      }

      public String getLinkValue() {
         Object ref = this.linkValue_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.linkValue_ = s;
            }

            return s;
         }
      }

      public ByteString getLinkValueBytes() {
         Object ref = this.linkValue_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.linkValue_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public List<LvDrawerItemVO> getContentsList() {
         return this.contents_;
      }

      public List<? extends LvDrawerItemVOOrBuilder> getContentsOrBuilderList() {
         return this.contents_;
      }

      public int getContentsCount() {
         return this.contents_.size();
      }

      public LvDrawerItemVO getContents(int index) {
         return (LvDrawerItemVO)this.contents_.get(index);
      }

      public LvDrawerItemVOOrBuilder getContentsOrBuilder(int index) {
         return (LvDrawerItemVOOrBuilder)this.contents_.get(index);
      }

      private void initFields() {
         this.title_ = "";
         this.deepLink_ = "";
         this.code_ = "";
         this.hitStrategyId_ = "";
         this.linkType_ = 0;
         this.linkValue_ = "";
         this.contents_ = Collections.emptyList();
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, this.getTitleBytes());
         }

         if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, this.getDeepLinkBytes());
         }

         if ((this.bitField0_ & 4) == 4) {
            output.writeBytes(3, this.getCodeBytes());
         }

         if ((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, this.getHitStrategyIdBytes());
         }

         if ((this.bitField0_ & 16) == 16) {
            output.writeInt32(5, this.linkType_);
         }

         if ((this.bitField0_ & 32) == 32) {
            output.writeBytes(6, this.getLinkValueBytes());
         }

         for(int i = 0; i < this.contents_.size(); ++i) {
            output.writeMessage(7, this.contents_.get(i));
         }

         this.getUnknownFields().writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeBytesSize(1, this.getTitleBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeBytesSize(2, this.getDeepLinkBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeBytesSize(3, this.getCodeBytes());
            }

            if ((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.computeBytesSize(4, this.getHitStrategyIdBytes());
            }

            if ((this.bitField0_ & 16) == 16) {
               size += CodedOutputStream.computeInt32Size(5, this.linkType_);
            }

            if ((this.bitField0_ & 32) == 32) {
               size += CodedOutputStream.computeBytesSize(6, this.getLinkValueBytes());
            }

            for(int i = 0; i < this.contents_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(7, this.contents_.get(i));
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      public Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static PbLvOperationCard.LvOperationCardVO parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (PbLvOperationCard.LvOperationCardVO)PARSER.parseFrom(data);
      }

      public static PbLvOperationCard.LvOperationCardVO parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PbLvOperationCard.LvOperationCardVO)PARSER.parseFrom(data, extensionRegistry);
      }

      public static PbLvOperationCard.LvOperationCardVO parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (PbLvOperationCard.LvOperationCardVO)PARSER.parseFrom(data);
      }

      public static PbLvOperationCard.LvOperationCardVO parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PbLvOperationCard.LvOperationCardVO)PARSER.parseFrom(data, extensionRegistry);
      }

      public static PbLvOperationCard.LvOperationCardVO parseFrom(InputStream input) throws IOException {
         return (PbLvOperationCard.LvOperationCardVO)PARSER.parseFrom(input);
      }

      public static PbLvOperationCard.LvOperationCardVO parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (PbLvOperationCard.LvOperationCardVO)PARSER.parseFrom(input, extensionRegistry);
      }

      public static PbLvOperationCard.LvOperationCardVO parseDelimitedFrom(InputStream input) throws IOException {
         return (PbLvOperationCard.LvOperationCardVO)PARSER.parseDelimitedFrom(input);
      }

      public static PbLvOperationCard.LvOperationCardVO parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (PbLvOperationCard.LvOperationCardVO)PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static PbLvOperationCard.LvOperationCardVO parseFrom(CodedInputStream input) throws IOException {
         return (PbLvOperationCard.LvOperationCardVO)PARSER.parseFrom(input);
      }

      public static PbLvOperationCard.LvOperationCardVO parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (PbLvOperationCard.LvOperationCardVO)PARSER.parseFrom(input, extensionRegistry);
      }

      public static PbLvOperationCard.LvOperationCardVO.Builder newBuilder() {
         return PbLvOperationCard.LvOperationCardVO.Builder.create();
      }

      public PbLvOperationCard.LvOperationCardVO.Builder newBuilderForType() {
         return newBuilder();
      }

      public static PbLvOperationCard.LvOperationCardVO.Builder newBuilder(PbLvOperationCard.LvOperationCardVO prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      public PbLvOperationCard.LvOperationCardVO.Builder toBuilder() {
         return newBuilder(this);
      }

      public PbLvOperationCard.LvOperationCardVO.Builder newBuilderForType(BuilderParent parent) {
         PbLvOperationCard.LvOperationCardVO.Builder builder = new PbLvOperationCard.LvOperationCardVO.Builder(parent);
         return builder;
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<PbLvOperationCard.LvOperationCardVO.Builder> implements PbLvOperationCard.LvOperationCardVOOrBuilder {
         private int bitField0_;
         private Object title_;
         private Object deepLink_;
         private Object code_;
         private Object hitStrategyId_;
         private int linkType_;
         private Object linkValue_;
         private List<LvDrawerItemVO> contents_;
         private RepeatedFieldBuilder<LvDrawerItemVO, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder, LvDrawerItemVOOrBuilder> contentsBuilder_;

         public static final Descriptor getDescriptor() {
            return PbLvOperationCard.internal_static_longvideo_LvOperationCardVO_descriptor;
         }

         public FieldAccessorTable internalGetFieldAccessorTable() {
            return PbLvOperationCard.internal_static_longvideo_LvOperationCardVO_fieldAccessorTable.ensureFieldAccessorsInitialized(PbLvOperationCard.LvOperationCardVO.class, PbLvOperationCard.LvOperationCardVO.Builder.class);
         }

         private Builder() {
            this.title_ = "";
            this.deepLink_ = "";
            this.code_ = "";
            this.hitStrategyId_ = "";
            this.linkValue_ = "";
            this.contents_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private Builder(BuilderParent parent) {
            super(parent);
            this.title_ = "";
            this.deepLink_ = "";
            this.code_ = "";
            this.hitStrategyId_ = "";
            this.linkValue_ = "";
            this.contents_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
               this.getContentsFieldBuilder();
            }

         }

         private static PbLvOperationCard.LvOperationCardVO.Builder create() {
            return new PbLvOperationCard.LvOperationCardVO.Builder();
         }

         public PbLvOperationCard.LvOperationCardVO.Builder clear() {
            super.clear();
            this.title_ = "";
            this.bitField0_ &= -2;
            this.deepLink_ = "";
            this.code_ = "";
            this.hitStrategyId_ = "";
            this.linkType_ = 0;
            this.linkValue_ = "";
            this.bitField0_ &= -3;
            this.bitField0_ &= -5;
            this.bitField0_ &= -9;
            this.bitField0_ &= -17;
            this.bitField0_ &= -33;
            if (this.contentsBuilder_ == null) {
               this.contents_ = Collections.emptyList();
               this.bitField0_ &= -65;
            } else {
               this.contentsBuilder_.clear();
            }

            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public Descriptor getDescriptorForType() {
            return PbLvOperationCard.internal_static_longvideo_LvOperationCardVO_descriptor;
         }

         public PbLvOperationCard.LvOperationCardVO getDefaultInstanceForType() {
            return PbLvOperationCard.LvOperationCardVO.getDefaultInstance();
         }

         public PbLvOperationCard.LvOperationCardVO build() {
            PbLvOperationCard.LvOperationCardVO result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public PbLvOperationCard.LvOperationCardVO buildPartial() {
            PbLvOperationCard.LvOperationCardVO result = new PbLvOperationCard.LvOperationCardVO(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.title_ = this.title_;
            if ((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            result.deepLink_ = this.deepLink_;
            if ((from_bitField0_ & 4) == 4) {
               to_bitField0_ |= 4;
            }

            result.code_ = this.code_;
            if ((from_bitField0_ & 8) == 8) {
               to_bitField0_ |= 8;
            }

            result.hitStrategyId_ = this.hitStrategyId_;
            if ((from_bitField0_ & 16) == 16) {
               to_bitField0_ |= 16;
            }

            result.linkType_ = this.linkType_;
            if ((from_bitField0_ & 32) == 32) {
               to_bitField0_ |= 32;
            }

            result.linkValue_ = this.linkValue_;
            if (this.contentsBuilder_ == null) {
               if ((this.bitField0_ & 64) == 64) {
                  this.contents_ = Collections.unmodifiableList(this.contents_);
                  this.bitField0_ &= -65;
               }

               result.contents_ = this.contents_;
            } else {
               result.contents_ = this.contentsBuilder_.build();
            }

            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder mergeFrom(Message other) {
            if (other instanceof PbLvOperationCard.LvOperationCardVO) {
               return this.mergeFrom((PbLvOperationCard.LvOperationCardVO)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public PbLvOperationCard.LvOperationCardVO.Builder mergeFrom(PbLvOperationCard.LvOperationCardVO other) {
            if (other == PbLvOperationCard.LvOperationCardVO.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasTitle()) {
                  this.bitField0_ |= 1;
                  this.title_ = other.title_;
                  this.onChanged();
               }

               if (other.hasDeepLink()) {
                  this.bitField0_ |= 2;
                  this.deepLink_ = other.deepLink_;
                  this.onChanged();
               }

               if (other.hasCode()) {
                  this.bitField0_ |= 4;
                  this.code_ = other.code_;
                  this.onChanged();
               }

               if (other.hasHitStrategyId()) {
                  this.bitField0_ |= 8;
                  this.hitStrategyId_ = other.hitStrategyId_;
                  this.onChanged();
               }

               if (other.hasLinkType()) {
                  this.setLinkType(other.getLinkType());
               }

               if (other.hasLinkValue()) {
                  this.bitField0_ |= 32;
                  this.linkValue_ = other.linkValue_;
                  this.onChanged();
               }

               if (this.contentsBuilder_ == null) {
                  if (!other.contents_.isEmpty()) {
                     if (this.contents_.isEmpty()) {
                        this.contents_ = other.contents_;
                        this.bitField0_ &= -65;
                     } else {
                        this.ensureContentsIsMutable();
                        this.contents_.addAll(other.contents_);
                     }

                     this.onChanged();
                  }
               } else if (!other.contents_.isEmpty()) {
                  if (this.contentsBuilder_.isEmpty()) {
                     this.contentsBuilder_.dispose();
                     this.contentsBuilder_ = null;
                     this.contents_ = other.contents_;
                     this.bitField0_ &= -65;
                     this.contentsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? this.getContentsFieldBuilder() : null;
                  } else {
                     this.contentsBuilder_.addAllMessages(other.contents_);
                  }
               }

               this.mergeUnknownFields(other.getUnknownFields());
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PbLvOperationCard.LvOperationCardVO parsedMessage = null;

            try {
               parsedMessage = (PbLvOperationCard.LvOperationCardVO)PbLvOperationCard.LvOperationCardVO.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (PbLvOperationCard.LvOperationCardVO)e.getUnfinishedMessage();
               throw e;
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasTitle() {
            return (this.bitField0_ & 1) == 1;
         }

         public String getTitle() {
            Object ref = this.title_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.title_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getTitleBytes() {
            Object ref = this.title_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.title_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public PbLvOperationCard.LvOperationCardVO.Builder setTitle(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.title_ = value;
               this.onChanged();
               return this;
            }
         }

         public PbLvOperationCard.LvOperationCardVO.Builder clearTitle() {
            this.bitField0_ &= -2;
            this.title_ = PbLvOperationCard.LvOperationCardVO.getDefaultInstance().getTitle();
            this.onChanged();
            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder setTitleBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.title_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasDeepLink() {
            return (this.bitField0_ & 2) == 2;
         }

         public String getDeepLink() {
            Object ref = this.deepLink_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.deepLink_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getDeepLinkBytes() {
            Object ref = this.deepLink_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.deepLink_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public PbLvOperationCard.LvOperationCardVO.Builder setDeepLink(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.deepLink_ = value;
               this.onChanged();
               return this;
            }
         }

         public PbLvOperationCard.LvOperationCardVO.Builder clearDeepLink() {
            this.bitField0_ &= -3;
            this.deepLink_ = PbLvOperationCard.LvOperationCardVO.getDefaultInstance().getDeepLink();
            this.onChanged();
            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder setDeepLinkBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.deepLink_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasCode() {
            return (this.bitField0_ & 4) == 4;
         }

         public String getCode() {
            Object ref = this.code_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.code_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getCodeBytes() {
            Object ref = this.code_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.code_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public PbLvOperationCard.LvOperationCardVO.Builder setCode(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 4;
               this.code_ = value;
               this.onChanged();
               return this;
            }
         }

         public PbLvOperationCard.LvOperationCardVO.Builder clearCode() {
            this.bitField0_ &= -5;
            this.code_ = PbLvOperationCard.LvOperationCardVO.getDefaultInstance().getCode();
            this.onChanged();
            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder setCodeBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 4;
               this.code_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasHitStrategyId() {
            return (this.bitField0_ & 8) == 8;
         }

         public String getHitStrategyId() {
            Object ref = this.hitStrategyId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.hitStrategyId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getHitStrategyIdBytes() {
            Object ref = this.hitStrategyId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.hitStrategyId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public PbLvOperationCard.LvOperationCardVO.Builder setHitStrategyId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 8;
               this.hitStrategyId_ = value;
               this.onChanged();
               return this;
            }
         }

         public PbLvOperationCard.LvOperationCardVO.Builder clearHitStrategyId() {
            this.bitField0_ &= -9;
            this.hitStrategyId_ = PbLvOperationCard.LvOperationCardVO.getDefaultInstance().getHitStrategyId();
            this.onChanged();
            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder setHitStrategyIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 8;
               this.hitStrategyId_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasLinkType() {
            return (this.bitField0_ & 16) == 16;
         }

         public int getLinkType() {
            return this.linkType_;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder setLinkType(int value) {
            this.bitField0_ |= 16;
            this.linkType_ = value;
            this.onChanged();
            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder clearLinkType() {
            this.bitField0_ &= -17;
            this.linkType_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasLinkValue() {
            return (this.bitField0_ & 32) == 32;
         }

         public String getLinkValue() {
            Object ref = this.linkValue_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.linkValue_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getLinkValueBytes() {
            Object ref = this.linkValue_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.linkValue_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public PbLvOperationCard.LvOperationCardVO.Builder setLinkValue(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 32;
               this.linkValue_ = value;
               this.onChanged();
               return this;
            }
         }

         public PbLvOperationCard.LvOperationCardVO.Builder clearLinkValue() {
            this.bitField0_ &= -33;
            this.linkValue_ = PbLvOperationCard.LvOperationCardVO.getDefaultInstance().getLinkValue();
            this.onChanged();
            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder setLinkValueBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 32;
               this.linkValue_ = value;
               this.onChanged();
               return this;
            }
         }

         private void ensureContentsIsMutable() {
            if ((this.bitField0_ & 64) != 64) {
               this.contents_ = new ArrayList<>(this.contents_);
               this.bitField0_ |= 64;
            }

         }

         public List<LvDrawerItemVO> getContentsList() {
            return this.contentsBuilder_ == null ? Collections.unmodifiableList(this.contents_) : this.contentsBuilder_.getMessageList();
         }

         public int getContentsCount() {
            return this.contentsBuilder_ == null ? this.contents_.size() : this.contentsBuilder_.getCount();
         }

         public LvDrawerItemVO getContents(int index) {
            return this.contentsBuilder_ == null ? (LvDrawerItemVO)this.contents_.get(index) : (LvDrawerItemVO)this.contentsBuilder_.getMessage(index);
         }

         public PbLvOperationCard.LvOperationCardVO.Builder setContents(int index, LvDrawerItemVO value) {
            if (this.contentsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureContentsIsMutable();
               this.contents_.set(index, value);
               this.onChanged();
            } else {
               this.contentsBuilder_.setMessage(index, value);
            }

            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder setContents(int index, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder builderForValue) {
            if (this.contentsBuilder_ == null) {
               this.ensureContentsIsMutable();
               this.contents_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.contentsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder addContents(LvDrawerItemVO value) {
            if (this.contentsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureContentsIsMutable();
               this.contents_.add(value);
               this.onChanged();
            } else {
               this.contentsBuilder_.addMessage(value);
            }

            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder addContents(int index, LvDrawerItemVO value) {
            if (this.contentsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureContentsIsMutable();
               this.contents_.add(index, value);
               this.onChanged();
            } else {
               this.contentsBuilder_.addMessage(index, value);
            }

            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder addContents(com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder builderForValue) {
            if (this.contentsBuilder_ == null) {
               this.ensureContentsIsMutable();
               this.contents_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.contentsBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder addContents(int index, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder builderForValue) {
            if (this.contentsBuilder_ == null) {
               this.ensureContentsIsMutable();
               this.contents_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.contentsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder addAllContents(Iterable<? extends LvDrawerItemVO> values) {
            if (this.contentsBuilder_ == null) {
               this.ensureContentsIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.contents_);
               this.onChanged();
            } else {
               this.contentsBuilder_.addAllMessages(values);
            }

            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder clearContents() {
            if (this.contentsBuilder_ == null) {
               this.contents_ = Collections.emptyList();
               this.bitField0_ &= -65;
               this.onChanged();
            } else {
               this.contentsBuilder_.clear();
            }

            return this;
         }

         public PbLvOperationCard.LvOperationCardVO.Builder removeContents(int index) {
            if (this.contentsBuilder_ == null) {
               this.ensureContentsIsMutable();
               this.contents_.remove(index);
               this.onChanged();
            } else {
               this.contentsBuilder_.remove(index);
            }

            return this;
         }

         public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder getContentsBuilder(int index) {
            return (com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder)this.getContentsFieldBuilder().getBuilder(index);
         }

         public LvDrawerItemVOOrBuilder getContentsOrBuilder(int index) {
            return this.contentsBuilder_ == null ? (LvDrawerItemVOOrBuilder)this.contents_.get(index) : (LvDrawerItemVOOrBuilder)this.contentsBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends LvDrawerItemVOOrBuilder> getContentsOrBuilderList() {
            return this.contentsBuilder_ != null ? this.contentsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.contents_);
         }

         public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder addContentsBuilder() {
            return (com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder)this.getContentsFieldBuilder().addBuilder(LvDrawerItemVO.getDefaultInstance());
         }

         public com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder addContentsBuilder(int index) {
            return (com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder)this.getContentsFieldBuilder().addBuilder(index, LvDrawerItemVO.getDefaultInstance());
         }

         public List<com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder> getContentsBuilderList() {
            return this.getContentsFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilder<LvDrawerItemVO, com.heytap.video.pb.longvideo.PbLvDrawerItem.LvDrawerItemVO.Builder, LvDrawerItemVOOrBuilder> getContentsFieldBuilder() {
            if (this.contentsBuilder_ == null) {
               this.contentsBuilder_ = new RepeatedFieldBuilder<>(this.contents_, (this.bitField0_ & 64) == 64, this.getParentForChildren(), this.isClean());
               this.contents_ = null;
            }

            return this.contentsBuilder_;
         }
      }
   }

   public interface LvOperationCardVOOrBuilder extends MessageOrBuilder {
      boolean hasTitle();

      String getTitle();

      ByteString getTitleBytes();

      boolean hasDeepLink();

      String getDeepLink();

      ByteString getDeepLinkBytes();

      boolean hasCode();

      String getCode();

      ByteString getCodeBytes();

      boolean hasHitStrategyId();

      String getHitStrategyId();

      ByteString getHitStrategyIdBytes();

      boolean hasLinkType();

      int getLinkType();

      boolean hasLinkValue();

      String getLinkValue();

      ByteString getLinkValueBytes();

      List<LvDrawerItemVO> getContentsList();

      LvDrawerItemVO getContents(int index);

      int getContentsCount();

      List<? extends LvDrawerItemVOOrBuilder> getContentsOrBuilderList();

      LvDrawerItemVOOrBuilder getContentsOrBuilder(int index);
   }
}
