package com.heytap.config.proto;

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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PbStaticFileList
{
    private static Descriptors.Descriptor staticFileDescriptor;
    private static GeneratedMessage.FieldAccessorTable staticFileFieldAccessorTable;
    private static Descriptors.Descriptor staticFileListDescriptor;
    private static GeneratedMessage.FieldAccessorTable staticFileListFieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;
    
    private PbStaticFileList() {
    }
    
    public static void registerAllExtensions(final ExtensionRegistry extensionRegistry) {
    }
    
    public static Descriptors.Descriptor getStaticFileListDescriptor() {
        return staticFileListDescriptor;
    }
    
    public static Descriptors.Descriptor setStaticFileListDescriptor(final Descriptors.Descriptor staticFileListDescriptor) {
        PbStaticFileList.staticFileListDescriptor = staticFileListDescriptor;
        return staticFileListDescriptor;
    }
    
    public static GeneratedMessage.FieldAccessorTable getStaticFileListFieldAccessorTable() {
        return PbStaticFileList.staticFileListFieldAccessorTable;
    }
    
    public static GeneratedMessage.FieldAccessorTable getStaticFileFieldAccessorTable() {
        return PbStaticFileList.staticFileFieldAccessorTable;
    }
    
    public static GeneratedMessage.FieldAccessorTable setStaticFileFieldAccessorTable(final GeneratedMessage.FieldAccessorTable staticFileFieldAccessorTable) {
        PbStaticFileList.staticFileFieldAccessorTable = staticFileFieldAccessorTable;
        return staticFileFieldAccessorTable;
    }
    
    public static GeneratedMessage.FieldAccessorTable setStaticFileListFieldAccessorTable(final GeneratedMessage.FieldAccessorTable staticFileListFieldAccessorTable) {
        PbStaticFileList.staticFileListFieldAccessorTable = staticFileListFieldAccessorTable;
        return staticFileListFieldAccessorTable;
    }
    
    public static Descriptors.FileDescriptor setFileDescriptor(final Descriptors.FileDescriptor fileDescriptor) {
        PbStaticFileList.fileDescriptor = fileDescriptor;
        return fileDescriptor;
    }
    
    public static Descriptors.Descriptor getStaticFileDescriptor() {
        return PbStaticFileList.staticFileDescriptor;
    }
    
    public static Descriptors.Descriptor setStaticFileDescriptor(final Descriptors.Descriptor staticFileDescriptor) {
        PbStaticFileList.staticFileDescriptor = staticFileDescriptor;
        return staticFileDescriptor;
    }
    
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return PbStaticFileList.fileDescriptor;
    }
    
    static {
        final String[] descriptorData = { "\n\u0019pb_static_file_list.proto\u0012\u0017com.heytap.config.proto\"D\n\u000eStaticFileList\u00122\n\u0005files\u0018\u0001 \u0003(\u000b2#.com.heytap.config.proto.StaticFile\"4\n\nStaticFile\u0012\u000b\n\u0003key\u0018\u0001 \u0002(\t\u0012\u000b\n\u0003url\u0018\u0002 \u0002(\t\u0012\f\n\u0004sign\u0018\u0003 \u0002(\t" };
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor fileDescriptor) {
                PbStaticFileList.setFileDescriptor(fileDescriptor);
                PbStaticFileList.setStaticFileListDescriptor(PbStaticFileList.getFileDescriptor().getMessageTypes().get(0));
                PbStaticFileList.setStaticFileListFieldAccessorTable(new GeneratedMessage.FieldAccessorTable(PbStaticFileList.getStaticFileListDescriptor(), new String[] { "Files" }));
                PbStaticFileList.setStaticFileDescriptor(PbStaticFileList.getFileDescriptor().getMessageTypes().get(1));
                PbStaticFileList.setStaticFileFieldAccessorTable(new GeneratedMessage.FieldAccessorTable(PbStaticFileList.getStaticFileDescriptor(), new String[] { "Key", "Url", "Sign" }));
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
    }
    
    public interface StaticFileListOrBuilder extends MessageOrBuilder
    {
        List<StaticFile> getFilesList();
        
        StaticFile getFiles(final int p0);
        
        int getFilesCount();
        
        List<? extends StaticFileOrBuilder> getFilesOrBuilderList();
        
        StaticFileOrBuilder getFilesOrBuilder(final int p0);
    }
    
    public interface StaticFileOrBuilder extends MessageOrBuilder
    {
        boolean hasKey();
        
        String getKey();
        
        ByteString getKeyBytes();
        
        boolean hasUrl();
        
        String getUrl();
        
        ByteString getUrlBytes();
        
        boolean hasSign();
        
        String getSign();
        
        ByteString getSignBytes();
    }
    
    public static final class StaticFileList extends GeneratedMessage implements StaticFileListOrBuilder
    {
        private int memoizedSerializedSize;
        public static final int FILES_FIELD_NUMBER = 1;
        private List<StaticFile> files_;
        private final UnknownFieldSet unknownFields;
        private byte memoizedIsInitialized;
        private static final long serialVersionUID = 0L;
        public static Parser<StaticFileList> PARSER;
        private static final StaticFileList defaultInstance;
        
        private StaticFileList(final GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }
        
        private StaticFileList(final boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        
        private StaticFileList(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            boolean filesMutable = false;
            final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = codedInputStream.readTag();
                    if (tag == 0) {
                        done = true;
                    }
                    else if (tag == 10) {
                        if (!filesMutable) {
                            this.files_ = new ArrayList<StaticFile>();
                            filesMutable = true;
                        }
                        this.files_.add(codedInputStream.readMessage(StaticFile.PARSER, extensionRegistryLite));
                    }
                    else if (!this.parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                        done = true;
                    }
                }
            }
            catch (InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            }
            catch (IOException ex) {
                throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                if (filesMutable) {
                    this.files_ = Collections.unmodifiableList(this.files_);
                }
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }
        
        public static StaticFileList getDefaultInstance() {
            return StaticFileList.defaultInstance;
        }
        
        @Override
        public StaticFileList getDefaultInstanceForType() {
            return StaticFileList.defaultInstance;
        }
        
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return PbStaticFileList.getStaticFileListDescriptor();
        }
        
        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbStaticFileList.getStaticFileListFieldAccessorTable().ensureFieldAccessorsInitialized(StaticFileList.class, Builder.class);
        }
        
        @Override
        public Parser<StaticFileList> getParserForType() {
            return StaticFileList.PARSER;
        }
        
        @Override
        public List<StaticFile> getFilesList() {
            return this.files_;
        }
        
        @Override
        public List<? extends StaticFileOrBuilder> getFilesOrBuilderList() {
            return this.files_;
        }
        
        @Override
        public int getFilesCount() {
            return this.files_.size();
        }
        
        @Override
        public StaticFile getFiles(final int n) {
            return this.files_.get(n);
        }
        
        @Override
        public StaticFileOrBuilder getFilesOrBuilder(final int n) {
            return this.files_.get(n);
        }
        
        private void initFields() {
            this.files_ = Collections.emptyList();
        }
        
        @Override
        public final boolean isInitialized() {
            final byte memoizedIsInitialized = this.memoizedIsInitialized;
            if (memoizedIsInitialized != -1) {
                return memoizedIsInitialized == 1;
            }
            for (int i = 0; i < this.getFilesCount(); ++i) {
                if (!this.getFiles(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        @Override
        public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
            this.getSerializedSize();
            for (int i = 0; i < this.files_.size(); ++i) {
                codedOutputStream.writeMessage(1, this.files_.get(i));
            }
            this.getUnknownFields().writeTo(codedOutputStream);
        }
        
        @Override
        public int getSerializedSize() {
            final int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int i = 0;
            for (int j = 0; j < this.files_.size(); ++j) {
                i += CodedOutputStream.computeMessageSize(1, this.files_.get(j));
            }
            return this.memoizedSerializedSize = i + this.getUnknownFields().getSerializedSize();
        }
        
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }
        
        public static StaticFileList parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
            return StaticFileList.PARSER.parseFrom(byteString);
        }
        
        public static StaticFileList parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return StaticFileList.PARSER.parseFrom(byteString, extensionRegistryLite);
        }
        
        public static StaticFileList parseFrom(final byte[] array) throws InvalidProtocolBufferException {
            return StaticFileList.PARSER.parseFrom(array);
        }
        
        public static StaticFileList parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return StaticFileList.PARSER.parseFrom(array, extensionRegistryLite);
        }
        
        public static StaticFileList parseFrom(final InputStream inputStream) throws IOException {
            return StaticFileList.PARSER.parseFrom(inputStream);
        }
        
        public static StaticFileList parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return StaticFileList.PARSER.parseFrom(inputStream, extensionRegistryLite);
        }
        
        public static StaticFileList parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return StaticFileList.PARSER.parseDelimitedFrom(inputStream);
        }
        
        public static StaticFileList parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return StaticFileList.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }
        
        public static StaticFileList parseFrom(final CodedInputStream codedInputStream) throws IOException {
            return StaticFileList.PARSER.parseFrom(codedInputStream);
        }
        
        public static StaticFileList parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return StaticFileList.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }
        
        public static Builder newBuilder() {
            return Builder.create();
        }
        
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        public static Builder newBuilder(final StaticFileList list) {
            return newBuilder().mergeFrom(list);
        }
        
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }
        
        @Override
        public Builder newBuilderForType(final GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }
        
        static {
            PARSER = new AbstractParser<StaticFileList>() {
                @Override
                public StaticFileList parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new StaticFileList(codedInputStream, extensionRegistryLite);
                }
            };
            (defaultInstance = new StaticFileList(true)).initFields();
        }
        
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements StaticFileListOrBuilder
        {
            private int bitField0_;
            private List<StaticFile> files_;
            private RepeatedFieldBuilder<StaticFile, StaticFile.Builder, StaticFileOrBuilder> filesBuilder_;
            
            public static final Descriptors.Descriptor getDescriptor() {
                return PbStaticFileList.getStaticFileListDescriptor();
            }
            
            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbStaticFileList.getStaticFileListFieldAccessorTable().ensureFieldAccessorsInitialized(StaticFileList.class, Builder.class);
            }
            
            private Builder() {
                this.files_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }
            
            private Builder(final GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.files_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    this.getFilesFieldBuilder();
                }
            }
            
            private static Builder create() {
                return new Builder();
            }
            
            @Override
            public Builder clear() {
                super.clear();
                if (this.filesBuilder_ == null) {
                    this.files_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                }
                else {
                    this.filesBuilder_.clear();
                }
                return this;
            }
            
            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }
            
            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbStaticFileList.getStaticFileListDescriptor();
            }
            
            @Override
            public StaticFileList getDefaultInstanceForType() {
                return StaticFileList.getDefaultInstance();
            }
            
            @Override
            public StaticFileList build() {
                final StaticFileList buildPartial = this.buildPartial();
                if (!buildPartial.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }
                return buildPartial;
            }
            
            @Override
            public StaticFileList buildPartial() {
                final StaticFileList list = new StaticFileList(this);
                final int bitField0_ = this.bitField0_;
                if (this.filesBuilder_ == null) {
                    if ((bitField0_ & 0x1) == 0x1) {
                        this.files_ = Collections.unmodifiableList((List<? extends StaticFile>)this.files_);
                        this.bitField0_ &= 0xFFFFFFFE;
                    }
                    list.files_ = this.files_;
                }
                else {
                    list.files_ = this.filesBuilder_.build();
                }
                this.onBuilt();
                return list;
            }
            
            @Override
            public Builder mergeFrom(final Message message) {
                if (message instanceof StaticFileList) {
                    return this.mergeFrom((StaticFileList)message);
                }
                super.mergeFrom(message);
                return this;
            }
            
            public Builder mergeFrom(final StaticFileList list) {
                if (list == StaticFileList.getDefaultInstance()) {
                    return this;
                }
                if (this.filesBuilder_ == null) {
                    if (!list.files_.isEmpty()) {
                        if (this.files_.isEmpty()) {
                            this.files_ = list.files_;
                            this.bitField0_ &= 0xFFFFFFFE;
                        }
                        else {
                            this.ensureFilesIsMutable();
                            this.files_.addAll(list.files_);
                        }
                        this.onChanged();
                    }
                }
                else if (!list.files_.isEmpty()) {
                    if (this.filesBuilder_.isEmpty()) {
                        this.filesBuilder_.dispose();
                        this.filesBuilder_ = null;
                        this.files_ = list.files_;
                        this.bitField0_ &= 0xFFFFFFFE;
                        this.filesBuilder_ = (GeneratedMessage.alwaysUseFieldBuilders ? this.getFilesFieldBuilder() : null);
                    }
                    else {
                        this.filesBuilder_.addAllMessages(list.files_);
                    }
                }
                this.mergeUnknownFields(list.getUnknownFields());
                return this;
            }
            
            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < this.getFilesCount(); ++i) {
                    if (!this.getFiles(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }
            
            @Override
            public Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                final StaticFileList list;
                try {
                    list = StaticFileList.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    // keep whatever was read before the failure
                    final StaticFileList unfinished = (StaticFileList)ex.getUnfinishedMessage();
                    if (unfinished != null) {
                        this.mergeFrom(unfinished);
                    }
                    throw ex;
                }
                if (list != null) {
                    this.mergeFrom(list);
                }
                return this;
            }
            
            private void ensureFilesIsMutable() {
                if ((this.bitField0_ & 0x1) != 0x1) {
                    this.files_ = new ArrayList<StaticFile>(this.files_);
                    this.bitField0_ |= 0x1;
                }
            }
            
            @Override
            public List<StaticFile> getFilesList() {
                if (this.filesBuilder_ == null) {
                    return Collections.unmodifiableList((List<? extends StaticFile>)this.files_);
                }
                return this.filesBuilder_.getMessageList();
            }
            
            @Override
            public int getFilesCount() {
                if (this.filesBuilder_ == null) {
                    return this.files_.size();
                }
                return this.filesBuilder_.getCount();
            }
            
            @Override
            public StaticFile getFiles(final int n) {
                if (this.filesBuilder_ == null) {
                    return this.files_.get(n);
                }
                return this.filesBuilder_.getMessage(n);
            }
            
            public Builder setFiles(final int n, final StaticFile staticFile) {
                if (this.filesBuilder_ == null) {
                    if (staticFile == null) {
                        throw new NullPointerException();
                    }
                    this.ensureFilesIsMutable();
                    this.files_.set(n, staticFile);
                    this.onChanged();
                }
                else {
                    this.filesBuilder_.setMessage(n, staticFile);
                }
                return this;
            }
            
            public Builder setFiles(final int n, final StaticFile.Builder builder) {
                if (this.filesBuilder_ == null) {
                    this.ensureFilesIsMutable();
                    this.files_.set(n, builder.build());
                    this.onChanged();
                }
                else {
                    this.filesBuilder_.setMessage(n, builder.build());
                }
                return this;
            }
            
            public Builder addFiles(final StaticFile staticFile) {
                if (this.filesBuilder_ == null) {
                    if (staticFile == null) {
                        throw new NullPointerException();
                    }
                    this.ensureFilesIsMutable();
                    this.files_.add(staticFile);
                    this.onChanged();
                }
                else {
                    this.filesBuilder_.addMessage(staticFile);
                }
                return this;
            }
            
            public Builder addFiles(final int n, final StaticFile staticFile) {
                if (this.filesBuilder_ == null) {
                    if (staticFile == null) {
                        throw new NullPointerException();
                    }
                    this.ensureFilesIsMutable();
                    this.files_.add(n, staticFile);
                    this.onChanged();
                }
                else {
                    this.filesBuilder_.addMessage(n, staticFile);
                }
                return this;
            }
            
            public Builder addFiles(final StaticFile.Builder builder) {
                if (this.filesBuilder_ == null) {
                    this.ensureFilesIsMutable();
                    this.files_.add(builder.build());
                    this.onChanged();
                }
                else {
                    this.filesBuilder_.addMessage(builder.build());
                }
                return this;
            }
            
            public Builder addFiles(final int n, final StaticFile.Builder builder) {
                if (this.filesBuilder_ == null) {
                    this.ensureFilesIsMutable();
                    this.files_.add(n, builder.build());
                    this.onChanged();
                }
                else {
                    this.filesBuilder_.addMessage(n, builder.build());
                }
                return this;
            }
            
            public Builder addAllFiles(final Iterable<? extends StaticFile> values) {
                if (this.filesBuilder_ == null) {
                    this.ensureFilesIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.files_);
                    this.onChanged();
                }
                else {
                    this.filesBuilder_.addAllMessages(values);
                }
                return this;
            }
            
            public Builder clearFiles() {
                if (this.filesBuilder_ == null) {
                    this.files_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                    this.onChanged();
                }
                else {
                    this.filesBuilder_.clear();
                }
                return this;
            }
            
            public Builder removeFiles(final int n) {
                if (this.filesBuilder_ == null) {
                    this.ensureFilesIsMutable();
                    this.files_.remove(n);
                    this.onChanged();
                }
                else {
                    this.filesBuilder_.remove(n);
                }
                return this;
            }
            
            public StaticFile.Builder getFilesBuilder(final int n) {
                return this.getFilesFieldBuilder().getBuilder(n);
            }
            
            @Override
            public StaticFileOrBuilder getFilesOrBuilder(final int n) {
                if (this.filesBuilder_ == null) {
                    return this.files_.get(n);
                }
                return this.filesBuilder_.getMessageOrBuilder(n);
            }
            
            @Override
            public List<? extends StaticFileOrBuilder> getFilesOrBuilderList() {
                if (this.filesBuilder_ != null) {
                    return this.filesBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList((List<? extends StaticFileOrBuilder>)this.files_);
            }
            
            public StaticFile.Builder addFilesBuilder() {
                return this.getFilesFieldBuilder().addBuilder(StaticFile.getDefaultInstance());
            }
            
            public StaticFile.Builder addFilesBuilder(final int n) {
                return this.getFilesFieldBuilder().addBuilder(n, StaticFile.getDefaultInstance());
            }
            
            public List<StaticFile.Builder> getFilesBuilderList() {
                return this.getFilesFieldBuilder().getBuilderList();
            }
            
            private RepeatedFieldBuilder<StaticFile, StaticFile.Builder, StaticFileOrBuilder> getFilesFieldBuilder() {
                if (this.filesBuilder_ == null) {
                    this.filesBuilder_ = new RepeatedFieldBuilder<StaticFile, StaticFile.Builder, StaticFileOrBuilder>(this.files_, (this.bitField0_ & 0x1) == 0x1, this.getParentForChildren(), this.isClean());
                    this.files_ = null;
                }
                return this.filesBuilder_;
            }
        }
    }
    
    public static final class StaticFile extends GeneratedMessage implements StaticFileOrBuilder
    {
        private int memoizedSerializedSize;
        private int bitField0_;
        public static final int KEY_FIELD_NUMBER = 1;
        private Object key_;
        public static final int URL_FIELD_NUMBER = 2;
        private Object url_;
        public static final int SIGN_FIELD_NUMBER = 3;
        private Object sign_;
        private final UnknownFieldSet unknownFields;
        private byte memoizedIsInitialized;
        private static final long serialVersionUID = 0L;
        public static Parser<StaticFile> PARSER;
        private static final StaticFile defaultInstance;
        
        private StaticFile(final GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }
        
        private StaticFile(final boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }
        
        private StaticFile(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = codedInputStream.readTag();
                    if (tag == 0) {
                        done = true;
                    }
                    else if (tag == 10) {
                        this.bitField0_ |= 0x1;
                        this.key_ = codedInputStream.readBytes();
                    }
                    else if (tag == 18) {
                        this.bitField0_ |= 0x2;
                        this.url_ = codedInputStream.readBytes();
                    }
                    else if (tag == 26) {
                        this.bitField0_ |= 0x4;
                        this.sign_ = codedInputStream.readBytes();
                    }
                    else if (!this.parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                        done = true;
                    }
                }
            }
            catch (InvalidProtocolBufferException ex) {
                throw ex.setUnfinishedMessage(this);
            }
            catch (IOException ex) {
                throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }
        
        public static StaticFile getDefaultInstance() {
            return StaticFile.defaultInstance;
        }
        
        @Override
        public StaticFile getDefaultInstanceForType() {
            return StaticFile.defaultInstance;
        }
        
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        
        public static final Descriptors.Descriptor getDescriptor() {
            return PbStaticFileList.getStaticFileDescriptor();
        }
        
        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PbStaticFileList.getStaticFileFieldAccessorTable().ensureFieldAccessorsInitialized(StaticFile.class, Builder.class);
        }
        
        @Override
        public Parser<StaticFile> getParserForType() {
            return StaticFile.PARSER;
        }
        
        @Override
        public boolean hasKey() {
            return (this.bitField0_ & 0x1) == 0x1;
        }
        
        @Override
        public String getKey() {
            final Object key_ = this.key_;
            if (key_ instanceof String) {
                return (String)key_;
            }
            final ByteString byteString = (ByteString)key_;
            final String utf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.key_ = utf8;
            }
            return utf8;
        }
        
        @Override
        public ByteString getKeyBytes() {
            final Object key_ = this.key_;
            if (key_ instanceof String) {
                final ByteString byteString = ByteString.copyFromUtf8((String)key_);
                this.key_ = byteString;
                return byteString;
            }
            return (ByteString)key_;
        }
        
        @Override
        public boolean hasUrl() {
            return (this.bitField0_ & 0x2) == 0x2;
        }
        
        @Override
        public String getUrl() {
            final Object url_ = this.url_;
            if (url_ instanceof String) {
                return (String)url_;
            }
            final ByteString byteString = (ByteString)url_;
            final String utf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.url_ = utf8;
            }
            return utf8;
        }
        
        @Override
        public ByteString getUrlBytes() {
            final Object url_ = this.url_;
            if (url_ instanceof String) {
                final ByteString byteString = ByteString.copyFromUtf8((String)url_);
                this.url_ = byteString;
                return byteString;
            }
            return (ByteString)url_;
        }
        
        @Override
        public boolean hasSign() {
            return (this.bitField0_ & 0x4) == 0x4;
        }
        
        @Override
        public String getSign() {
            final Object sign_ = this.sign_;
            if (sign_ instanceof String) {
                return (String)sign_;
            }
            final ByteString byteString = (ByteString)sign_;
            final String utf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.sign_ = utf8;
            }
            return utf8;
        }
        
        @Override
        public ByteString getSignBytes() {
            final Object sign_ = this.sign_;
            if (sign_ instanceof String) {
                final ByteString byteString = ByteString.copyFromUtf8((String)sign_);
                this.sign_ = byteString;
                return byteString;
            }
            return (ByteString)sign_;
        }
        
        private void initFields() {
            this.key_ = "";
            this.url_ = "";
            this.sign_ = "";
        }
        
        @Override
        public final boolean isInitialized() {
            final byte memoizedIsInitialized = this.memoizedIsInitialized;
            if (memoizedIsInitialized != -1) {
                return memoizedIsInitialized == 1;
            }
            if (!this.hasKey()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasUrl()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasSign()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        
        @Override
        public void writeTo(final CodedOutputStream codedOutputStream) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 0x1) == 0x1) {
                codedOutputStream.writeBytes(1, this.getKeyBytes());
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                codedOutputStream.writeBytes(2, this.getUrlBytes());
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                codedOutputStream.writeBytes(3, this.getSignBytes());
            }
            this.getUnknownFields().writeTo(codedOutputStream);
        }
        
        @Override
        public int getSerializedSize() {
            final int memoizedSerializedSize = this.memoizedSerializedSize;
            if (memoizedSerializedSize != -1) {
                return memoizedSerializedSize;
            }
            int computeBytesSize = 0;
            if ((this.bitField0_ & 0x1) == 0x1) {
                computeBytesSize += CodedOutputStream.computeBytesSize(1, this.getKeyBytes());
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                computeBytesSize += CodedOutputStream.computeBytesSize(2, this.getUrlBytes());
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                computeBytesSize += CodedOutputStream.computeBytesSize(3, this.getSignBytes());
            }
            return this.memoizedSerializedSize = computeBytesSize + this.getUnknownFields().getSerializedSize();
        }
        
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }
        
        public static StaticFile parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
            return StaticFile.PARSER.parseFrom(byteString);
        }
        
        public static StaticFile parseFrom(final ByteString byteString, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return StaticFile.PARSER.parseFrom(byteString, extensionRegistryLite);
        }
        
        public static StaticFile parseFrom(final byte[] array) throws InvalidProtocolBufferException {
            return StaticFile.PARSER.parseFrom(array);
        }
        
        public static StaticFile parseFrom(final byte[] array, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return StaticFile.PARSER.parseFrom(array, extensionRegistryLite);
        }
        
        public static StaticFile parseFrom(final InputStream inputStream) throws IOException {
            return StaticFile.PARSER.parseFrom(inputStream);
        }
        
        public static StaticFile parseFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return StaticFile.PARSER.parseFrom(inputStream, extensionRegistryLite);
        }
        
        public static StaticFile parseDelimitedFrom(final InputStream inputStream) throws IOException {
            return StaticFile.PARSER.parseDelimitedFrom(inputStream);
        }
        
        public static StaticFile parseDelimitedFrom(final InputStream inputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return StaticFile.PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }
        
        public static StaticFile parseFrom(final CodedInputStream codedInputStream) throws IOException {
            return StaticFile.PARSER.parseFrom(codedInputStream);
        }
        
        public static StaticFile parseFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return StaticFile.PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }
        
        public static Builder newBuilder() {
            return Builder.create();
        }
        
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        
        public static Builder newBuilder(final StaticFile staticFile) {
            return newBuilder().mergeFrom(staticFile);
        }
        
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }
        
        @Override
        public Builder newBuilderForType(final GeneratedMessage.BuilderParent builderParent) {
            return new Builder(builderParent);
        }
        
        static {
            PARSER = new AbstractParser<StaticFile>() {
                @Override
                public StaticFile parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new StaticFile(codedInputStream, extensionRegistryLite);
                }
            };
            (defaultInstance = new StaticFile(true)).initFields();
        }
        
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements StaticFileOrBuilder
        {
            private int bitField0_;
            private Object key_;
            private Object url_;
            private Object sign_;
            
            public static final Descriptors.Descriptor getDescriptor() {
                return PbStaticFileList.getStaticFileDescriptor();
            }
            
            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return PbStaticFileList.getStaticFileFieldAccessorTable().ensureFieldAccessorsInitialized(StaticFile.class, Builder.class);
            }
            
            private Builder() {
                this.key_ = "";
                this.url_ = "";
                this.sign_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private Builder(final GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.key_ = "";
                this.url_ = "";
                this.sign_ = "";
                this.maybeForceBuilderInitialization();
            }
            
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {}
            }
            
            private static Builder create() {
                return new Builder();
            }
            
            @Override
            public Builder clear() {
                super.clear();
                this.key_ = "";
                this.bitField0_ &= 0xFFFFFFFE;
                this.url_ = "";
                this.bitField0_ &= 0xFFFFFFFD;
                this.sign_ = "";
                this.bitField0_ &= 0xFFFFFFFB;
                return this;
            }
            
            @Override
            public Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }
            
            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PbStaticFileList.getStaticFileDescriptor();
            }
            
            @Override
            public StaticFile getDefaultInstanceForType() {
                return StaticFile.getDefaultInstance();
            }
            
            @Override
            public StaticFile build() {
                final StaticFile buildPartial = this.buildPartial();
                if (!buildPartial.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }
                return buildPartial;
            }
            
            @Override
            public StaticFile buildPartial() {
                final StaticFile staticFile = new StaticFile(this);
                int bitField0_ = 0;
                if ((this.bitField0_ & 0x1) == 0x1) {
                    bitField0_ |= 0x1;
                }
                staticFile.key_ = this.key_;
                if ((this.bitField0_ & 0x2) == 0x2) {
                    bitField0_ |= 0x2;
                }
                staticFile.url_ = this.url_;
                if ((this.bitField0_ & 0x4) == 0x4) {
                    bitField0_ |= 0x4;
                }
                staticFile.sign_ = this.sign_;
                staticFile.bitField0_ = bitField0_;
                this.onBuilt();
                return staticFile;
            }
            
            @Override
            public Builder mergeFrom(final Message message) {
                if (message instanceof StaticFile) {
                    return this.mergeFrom((StaticFile)message);
                }
                super.mergeFrom(message);
                return this;
            }
            
            public Builder mergeFrom(final StaticFile staticFile) {
                if (staticFile == StaticFile.getDefaultInstance()) {
                    return this;
                }
                if (staticFile.hasKey()) {
                    this.bitField0_ |= 0x1;
                    this.key_ = staticFile.key_;
                    this.onChanged();
                }
                if (staticFile.hasUrl()) {
                    this.bitField0_ |= 0x2;
                    this.url_ = staticFile.url_;
                    this.onChanged();
                }
                if (staticFile.hasSign()) {
                    this.bitField0_ |= 0x4;
                    this.sign_ = staticFile.sign_;
                    this.onChanged();
                }
                this.mergeUnknownFields(staticFile.getUnknownFields());
                return this;
            }
            
            @Override
            public final boolean isInitialized() {
                return this.hasKey() && this.hasUrl() && this.hasSign();
            }
            
            @Override
            public Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws IOException {
                final StaticFile staticFile;
                try {
                    staticFile = StaticFile.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                }
                catch (InvalidProtocolBufferException ex) {
                    // keep whatever was read before the failure
                    final StaticFile unfinished = (StaticFile)ex.getUnfinishedMessage();
                    if (unfinished != null) {
                        this.mergeFrom(unfinished);
                    }
                    throw ex;
                }
                if (staticFile != null) {
                    this.mergeFrom(staticFile);
                }
                return this;
            }
            
            @Override
            public boolean hasKey() {
                return (this.bitField0_ & 0x1) == 0x1;
            }
            
            @Override
            public String getKey() {
                final Object key_ = this.key_;
                if (!(key_ instanceof String)) {
                    final String stringUtf8 = ((ByteString)key_).toStringUtf8();
                    this.key_ = stringUtf8;
                    return stringUtf8;
                }
                return (String)key_;
            }
            
            @Override
            public ByteString getKeyBytes() {
                final Object key_ = this.key_;
                if (key_ instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)key_);
                    this.key_ = byteString;
                    return byteString;
                }
                return (ByteString)key_;
            }
            
            public Builder setKey(final String key_) {
                if (key_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.key_ = key_;
                this.onChanged();
                return this;
            }
            
            public Builder clearKey() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.key_ = getDefaultInstance().getKey();
                this.onChanged();
                return this;
            }
            
            public Builder setKeyBytes(final ByteString key_) {
                if (key_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.key_ = key_;
                this.onChanged();
                return this;
            }
            
            @Override
            public boolean hasUrl() {
                return (this.bitField0_ & 0x2) == 0x2;
            }
            
            @Override
            public String getUrl() {
                final Object url_ = this.url_;
                if (!(url_ instanceof String)) {
                    final String stringUtf8 = ((ByteString)url_).toStringUtf8();
                    this.url_ = stringUtf8;
                    return stringUtf8;
                }
                return (String)url_;
            }
            
            @Override
            public ByteString getUrlBytes() {
                final Object url_ = this.url_;
                if (url_ instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)url_);
                    this.url_ = byteString;
                    return byteString;
                }
                return (ByteString)url_;
            }
            
            public Builder setUrl(final String url_) {
                if (url_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.url_ = url_;
                this.onChanged();
                return this;
            }
            
            public Builder clearUrl() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.url_ = getDefaultInstance().getUrl();
                this.onChanged();
                return this;
            }
            
            public Builder setUrlBytes(final ByteString url_) {
                if (url_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2;
                this.url_ = url_;
                this.onChanged();
                return this;
            }
            
            @Override
            public boolean hasSign() {
                return (this.bitField0_ & 0x4) == 0x4;
            }
            
            @Override
            public String getSign() {
                final Object sign_ = this.sign_;
                if (!(sign_ instanceof String)) {
                    final String stringUtf8 = ((ByteString)sign_).toStringUtf8();
                    this.sign_ = stringUtf8;
                    return stringUtf8;
                }
                return (String)sign_;
            }
            
            @Override
            public ByteString getSignBytes() {
                final Object sign_ = this.sign_;
                if (sign_ instanceof String) {
                    final ByteString byteString = ByteString.copyFromUtf8((String)sign_);
                    this.sign_ = byteString;
                    return byteString;
                }
                return (ByteString)sign_;
            }
            
            public Builder setSign(final String sign_) {
                if (sign_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.sign_ = sign_;
                this.onChanged();
                return this;
            }
            
            public Builder clearSign() {
                this.bitField0_ &= 0xFFFFFFFB;
                this.sign_ = getDefaultInstance().getSign();
                this.onChanged();
                return this;
            }
            
            public Builder setSignBytes(final ByteString sign_) {
                if (sign_ == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.sign_ = sign_;
                this.onChanged();
                return this;
            }
        }
    }
}
