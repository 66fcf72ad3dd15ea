package com.heytap.video.pb.list;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.RepeatedFieldBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the video page list message types; the VideoDrawer descriptor is kept in a
 * static field and returned by VideoDrawer.getDescriptor().
 */
public final class PbVideoPageList {
	private static com.google.protobuf.Descriptors.Descriptor
			internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor;
	/**
	 * Read view of a sort option: a name with its byte form, plus an int type. Each has a
	 * has-method so an unset field can be told apart from a default value.
	 */
	public interface SortTypeOrBuilder extends
			com.google.protobuf.MessageOrBuilder {

		boolean hasSortName();
		java.lang.String getSortName();
		com.google.protobuf.ByteString getSortNameBytes();
		boolean hasSortType();
		int getSortType();
	}
	/**
	 * Immutable parsed drawer message. Presence of each optional field is tracked by one bit in
	 * bitField0_, or in bitField1_ once the 32 bits of bitField0_ are used up.
	 */
	public static final class VideoDrawer extends
			com.google.protobuf.GeneratedMessage
			implements VideoDrawerOrBuilder {

		/**
		 * Used only for the default instance. No fields are parsed, and unknown fields start as
		 * the shared empty set.
		 */
		private VideoDrawer(boolean noInit) {
			this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
		}

		private static final VideoDrawer defaultInstance = new VideoDrawer(true);
		public static VideoDrawer getDefaultInstance() {
			return defaultInstance;
		}

		private final com.google.protobuf.UnknownFieldSet unknownFields;
		@Override
		public final com.google.protobuf.UnknownFieldSet
			getUnknownFields() {
			return this.unknownFields;
		}
		/**
		 * Parses one message from the stream until it reaches end of input or an end-group tag.
		 * Each tag is (field number << 3) | wire type. For example, 10 is field 1
		 * length-delimited, 32 is field 4 varint, and 282 is field 35 length-delimited.
		 */
		private VideoDrawer(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			initFields();
			// This local bit set only records which repeated lists were freshly allocated during
			// this parse. It is separate from bitField0_, so bit 0x40000000 here means the sort
			// list, not favoriteStatus.
			int mutable_bitField0_ = 0;
			com.google.protobuf.UnknownFieldSet.Builder unknownFields =
					com.google.protobuf.UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						// Tag 0 means the input has ended.
						case 0:
							done = true;
							break;
						default: {
							// Unrecognised tags are kept in unknownFields so they survive
							// re-serialisation. A false return means an end-group tag, which ends
							// this message.
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						// Repeated field: the list is allocated once, on the first element, and
						// each later tag 10 appends. A message with no contents therefore never
						// replaces contents_.
						case 10: {
							if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
								contents_ = new java.util.ArrayList<VideoDrawerItem>();
								mutable_bitField0_ |= 0x00000001;
							}
							contents_.add(input.readMessage(VideoDrawerItem.PARSER, extensionRegistry));
							break;
						}
						case 18: {
							// Singular fields: if a tag appears more than once, the last
							// occurrence wins. Setting the bit is what makes hasCode() true, even
							// for an empty value.
							bitField0_ |= 0x00000001;
							code_ = input.readBytes();
							break;
						}
						case 26: {
							bitField0_ |= 0x00000002;
							title_ = input.readBytes();
							break;
						}
						case 32: {
							bitField0_ |= 0x00000004;
							aiSource_ = input.readInt32();
							break;
						}
						case 42: {
							bitField0_ |= 0x00000008;
							dataType_ = input.readBytes();
							break;
						}
						case 50: {
							bitField0_ |= 0x00000010;
							transparent_ = input.readBytes();
							break;
						}
						case 56: {
							bitField0_ |= 0x00000020;
							nextPageIndex_ = input.readInt32();
							break;
						}
						case 64: {
							bitField0_ |= 0x00000040;
							showTitle_ = input.readBool();
							break;
						}
						case 72: {
							bitField0_ |= 0x00000080;
							isShowOperationPosition_ = input.readBool();
							break;
						}
						case 80: {
							bitField0_ |= 0x00000100;
							operationPositionType_ = input.readInt32();
							break;
						}
						case 90: {
							bitField0_ |= 0x00000200;
							operationPositionName_ = input.readBytes();
							break;
						}
						case 98: {
							bitField0_ |= 0x00000400;
							operationPositionLinkValue_ = input.readBytes();
							break;
						}
						case 104: {
							bitField0_ |= 0x00000800;
							operationPositionLinkType_ = input.readInt32();
							break;
						}
						case 114: {
							bitField0_ |= 0x00001000;
							operationPositionDpLink_ = input.readBytes();
							break;
						}
						case 122: {
							bitField0_ |= 0x00002000;
							layoutImgUrl_ = input.readBytes();
							break;
						}
						case 128: {
							bitField0_ |= 0x00004000;
							layoutImageLinkType_ = input.readInt32();
							break;
						}
						case 138: {
							bitField0_ |= 0x00008000;
							layoutImageLinkValue_ = input.readBytes();
							break;
						}
						case 146: {
							bitField0_ |= 0x00010000;
							layoutTitle_ = input.readBytes();
							break;
						}
						case 154: {
							bitField0_ |= 0x00020000;
							layoutSubTitle_ = input.readBytes();
							break;
						}
						case 162: {
							bitField0_ |= 0x00040000;
							contentTemplateCode_ = input.readBytes();
							break;
						}
						case 168: {
							bitField0_ |= 0x00080000;
							contentTemplateAutoMatch_ = input.readInt32();
							break;
						}
						case 178: {
							bitField0_ |= 0x00100000;
							deepLink_ = input.readBytes();
							break;
						}
						case 186: {
							bitField0_ |= 0x00200000;
							memberType_ = input.readBytes();
							break;
						}
						case 194: {
							bitField0_ |= 0x00400000;
							memberChannelId_ = input.readBytes();
							break;
						}
						case 202: {
							bitField0_ |= 0x00800000;
							hitStrategyId_ = input.readBytes();
							break;
						}
						// Field 26 is read as int64, so cacheTime_ keeps the full 64-bit range.
						case 208: {
							bitField0_ |= 0x01000000;
							cacheTime_ = input.readInt64();
							break;
						}
						case 216: {
							bitField0_ |= 0x02000000;
							showLine_ = input.readInt32();
							break;
						}
						case 224: {
							bitField0_ |= 0x04000000;
							immerseSwitch_ = input.readInt32();
							break;
						}
						case 234: {
							bitField0_ |= 0x08000000;
							programTypes_ = input.readBytes();
							break;
						}
						case 240: {
							bitField0_ |= 0x10000000;
							imageSwitch_ = input.readInt32();
							break;
						}
						// The sort list uses the same allocate-once pattern as contents, flagged
						// by bit 0x40000000 of the local mutable set.
						case 250: {
							if (!((mutable_bitField0_ & 0x40000000) == 0x40000000)) {
								sortTypeList_ = new java.util.ArrayList<SortType>();
								mutable_bitField0_ |= 0x40000000;
							}
							sortTypeList_.add(input.readMessage(SortType.PARSER, extensionRegistry));
							break;
						}
						case 256: {
							bitField0_ |= 0x20000000;
							hasMore_ = input.readBool();
							break;
						}
						case 264: {
							bitField0_ |= 0x40000000;
							favoriteStatus_ = input.readInt32();
							break;
						}
						// Bit 0x80000000 is the last bit of bitField0_, so the next field moves to
						// bitField1_.
						case 274: {
							bitField0_ |= 0x80000000;
							relatedDrawerType_ = input.readBytes();
							break;
						}
						case 282: {
							bitField1_ |= 0x00000001;
							relatedDrawerCode_ = input.readBytes();
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Attaches the partly filled message so callers can inspect what was read before
				// the failure.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				// Other I/O errors are wrapped so the parser only ever throws
				// InvalidProtocolBufferException.
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			} finally {
				if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
					contents_ = java.util.Collections.unmodifiableList(contents_);
				}
				if (((mutable_bitField0_ & 0x40000000) == 0x40000000)) {
					sortTypeList_ = java.util.Collections.unmodifiableList(sortTypeList_);
				}
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		public static final com.google.protobuf.Descriptors.Descriptor
				getDescriptor() {
			return PbVideoPageList.internal_static_com_heytap_video_pb_list_VideoDrawer_descriptor;
		}

		/**
		 * Every parseFrom overload goes through this parser, which calls the private stream
		 * constructor.
		 */
		public static com.google.protobuf.Parser<VideoDrawer> PARSER =
				new com.google.protobuf.AbstractParser<VideoDrawer>() {
					@Override
					public VideoDrawer parsePartialFrom(
							com.google.protobuf.CodedInputStream input,
							com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws com.google.protobuf.InvalidProtocolBufferException {
						return new VideoDrawer(input, extensionRegistry);
					}
				};

		@Override
		public com.google.protobuf.Parser<VideoDrawer> getParserForType() {
			return PARSER;
		}

		public static VideoDrawer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static VideoDrawer parseFrom(InputStream input) throws IOException {
			return PARSER.parseFrom(input);
		}

		public static VideoDrawer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static VideoDrawer parseFrom(CodedInputStream input) throws IOException {
			return PARSER.parseFrom(input);
		}

		public static VideoDrawer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		private int bitField0_;
		private int bitField1_;
		private java.util.List<VideoDrawerItem> contents_;
        /**
         * Returns the internal list directly. After parsing it is unmodifiable whenever elements
         * were read.
         */
        public java.util.List<VideoDrawerItem> getContentsList() {
			return contents_;
        }
        
        public java.util.List<? extends VideoDrawerItemOrBuilder> 
            getContentsOrBuilderList() {
			return contents_;
        }
        public int getContentsCount() {
			return contents_.size();
        }
        public VideoDrawerItem getContents(int index) {
			return contents_.get(index);
        }
        public VideoDrawerItemOrBuilder getContentsOrBuilder(
                int index) {
			return contents_.get(index);
        }

        /**
         * Holds the value as read from the wire (a ByteString) when set by parsing. In the builder
         * it defaults to "".
         */
        private java.lang.Object code_;
        public boolean hasCode() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        private java.lang.Object title_;
        public boolean hasTitle() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        private int aiSource_;
        public boolean hasAiSource() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public int getAiSource() {
          return aiSource_;
        }

        private java.lang.Object dataType_;
        public boolean hasDataType() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        private java.lang.Object transparent_;
        public boolean hasTransparent() {
          return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        private int nextPageIndex_;
        public boolean hasNextPageIndex() {
          return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public int getNextPageIndex() {
          return nextPageIndex_;
        }

        private boolean showTitle_;
        public boolean hasShowTitle() {
          return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        public boolean getShowTitle() {
          return showTitle_;
        }

        private boolean isShowOperationPosition_;
        public boolean hasIsShowOperationPosition() {
          return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        public boolean getIsShowOperationPosition() {
          return isShowOperationPosition_;
        }

        private int operationPositionType_;
        public boolean hasOperationPositionType() {
          return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        public int getOperationPositionType() {
          return operationPositionType_;
        }

        private java.lang.Object operationPositionName_;
        public boolean hasOperationPositionName() {
          return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        private java.lang.Object operationPositionLinkValue_;
        public boolean hasOperationPositionLinkValue() {
          return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        private int operationPositionLinkType_;
        public boolean hasOperationPositionLinkType() {
          return ((bitField0_ & 0x00000800) == 0x00000800);
        }
        public int getOperationPositionLinkType() {
          return operationPositionLinkType_;
        }

        private java.lang.Object operationPositionDpLink_;
        public boolean hasOperationPositionDpLink() {
          return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        private java.lang.Object layoutImgUrl_;
        public boolean hasLayoutImgUrl() {
          return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        private int layoutImageLinkType_;
        public boolean hasLayoutImageLinkType() {
          return ((bitField0_ & 0x00004000) == 0x00004000);
        }
        public int getLayoutImageLinkType() {
          return layoutImageLinkType_;
        }

        private java.lang.Object layoutImageLinkValue_;
        public boolean hasLayoutImageLinkValue() {
          return ((bitField0_ & 0x00008000) == 0x00008000);
        }

        private java.lang.Object layoutTitle_;
        public boolean hasLayoutTitle() {
          return ((bitField0_ & 0x00010000) == 0x00010000);
        }

        private java.lang.Object layoutSubTitle_;
        public boolean hasLayoutSubTitle() {
          return ((bitField0_ & 0x00020000) == 0x00020000);
        }

        private java.lang.Object contentTemplateCode_;
        public boolean hasContentTemplateCode() {
          return ((bitField0_ & 0x00040000) == 0x00040000);
        }

        private int contentTemplateAutoMatch_;
        public boolean hasContentTemplateAutoMatch() {
          return ((bitField0_ & 0x00080000) == 0x00080000);
        }
        public int getContentTemplateAutoMatch() {
          return contentTemplateAutoMatch_;
        }

        private java.lang.Object deepLink_;
        public boolean hasDeepLink() {
          return ((bitField0_ & 0x00100000) == 0x00100000);
        }

        private java.lang.Object memberType_;
        public boolean hasMemberType() {
          return ((bitField0_ & 0x00200000) == 0x00200000);
        }

        private java.lang.Object memberChannelId_;
        public boolean hasMemberChannelId() {
          return ((bitField0_ & 0x00400000) == 0x00400000);
        }

        private java.lang.Object hitStrategyId_;
        public boolean hasHitStrategyId() {
          return ((bitField0_ & 0x00800000) == 0x00800000);
        }

        private long cacheTime_;
        public boolean hasCacheTime() {
          return ((bitField0_ & 0x01000000) == 0x01000000);
        }
        public long getCacheTime() {
          return cacheTime_;
        }

        private int showLine_;
        public boolean hasShowLine() {
          return ((bitField0_ & 0x02000000) == 0x02000000);
        }
        public int getShowLine() {
          return showLine_;
        }

        private int immerseSwitch_;
        public boolean hasImmerseSwitch() {
          return ((bitField0_ & 0x04000000) == 0x04000000);
        }
        public int getImmerseSwitch() {
          return immerseSwitch_;
        }

        private java.lang.Object programTypes_;
        public boolean hasProgramTypes() {
          return ((bitField0_ & 0x08000000) == 0x08000000);
        }

        private int imageSwitch_;
        public boolean hasImageSwitch() {
          return ((bitField0_ & 0x10000000) == 0x10000000);
        }
        public int getImageSwitch() {
          return imageSwitch_;
        }

        private java.util.List<SortType> sortTypeList_;
        public java.util.List<SortType> getSortTypeListList() {
			return sortTypeList_;
        }
        
        public java.util.List<? extends SortTypeOrBuilder>
            getSortTypeListOrBuilderList() {
			return sortTypeList_;
        }
        public int getSortTypeListCount() {
			return sortTypeList_.size();
        }
        public SortType getSortTypeList(int index) {
			return sortTypeList_.get(index);
        }
        public SortTypeOrBuilder getSortTypeListOrBuilder(
                int index) {
			return sortTypeList_.get(index);
        }

        private boolean hasMore_;
        public boolean hasHasMore() {
          return ((bitField0_ & 0x20000000) == 0x20000000);
        }
        public boolean getHasMore() {
          return hasMore_;
        }

        private int favoriteStatus_;
        public boolean hasFavoriteStatus() {
          return ((bitField0_ & 0x40000000) == 0x40000000);
        }
        public int getFavoriteStatus() {
          return favoriteStatus_;
        }

        private java.lang.Object relatedDrawerType_;
        public boolean hasRelatedDrawerType() {
          // Tests the sign bit; 0x80000000 is a negative int, but the masked equality still
          // compares correctly.
          return ((bitField0_ & 0x80000000) == 0x80000000);
        }

        private java.lang.Object relatedDrawerCode_;
        public boolean hasRelatedDrawerCode() {
          return ((bitField1_ & 0x00000001) == 0x00000001);
        }

		@Override
		public Builder newBuilderForType() { return newBuilder(); }

		@Override
		public Builder newBuilderForType(
				BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		@Override
		public Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Mutable builder. Each repeated field lives either in a plain list or in a
		 * RepeatedFieldBuilder, never both at once. Once the field builder exists, every change
		 * goes through it.
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder>
				implements VideoDrawerOrBuilder {
			/**
			 * Builder presence and mutability bits are its own and do not share meaning with the
			 * message's bitField0_.
			 */
			private int aiSource_;
			private int bitField0_;
			private int bitField1_;
			private long cacheTime_;
			private int contentTemplateAutoMatch_;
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
			 * Lists start as the shared immutable empty list and are copied before the first
			 * write.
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
			 * When the runtime forces field builders, both repeated field builders are created up
			 * front, so the list branches below are skipped.
			 */
			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
					getContentsFieldBuilder();
					getSortTypeListFieldBuilder();
				}
			}

			private RepeatedFieldBuilder<SortType, SortType.Builder, SortTypeOrBuilder> sortTypeListBuilder_;
			/**
			 * Copies the current list into a new ArrayList the first time it is written to. This
			 * keeps a shared or immutable list, such as the empty default, from being mutated. Bit
			 * 0x00000001 marks that the copy is owned.
			 */
			private void ensureContentsIsMutable() {
				if (!((bitField0_ & 0x00000001) == 0x00000001)) {
					contents_ = new java.util.ArrayList<VideoDrawerItem>(contents_);
					bitField0_ |= 0x00000001;
				}
	        }

	        private com.google.protobuf.RepeatedFieldBuilder<VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> contentsBuilder_;


			public Builder addAllContents(
					java.lang.Iterable<? extends VideoDrawerItem> values) {
				// With no field builder yet, values are appended to the owned list and listeners
				// are notified. Otherwise the field builder takes the values.
				if (contentsBuilder_ == null) {
					ensureContentsIsMutable();
					super.addAll(values, contents_);
					onChanged();
				} else {
					contentsBuilder_.addAllMessages(values);
				}
				return this;
			}
            /**
             * Same copy-on-first-write rule as contents, using bit 0x40000000 of the builder's
             * bitField0_.
             */
            private void ensureSortTypeListIsMutable() {
				if (!((bitField0_ & 0x40000000) == 0x40000000)) {
					sortTypeList_ = new java.util.ArrayList<SortType>(sortTypeList_);
					bitField0_ |= 0x40000000;
				}
            }

			/**
			 * Created lazily. Ownership of the current list passes to the field builder: contents_
			 * is nulled so it cannot be used alongside it. The mutability bit tells the field
			 * builder whether it may change that list in place.
			 */
			private com.google.protobuf.RepeatedFieldBuilder<
				VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder> getContentsFieldBuilder() {
				if (contentsBuilder_ == null) {
					contentsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
							VideoDrawerItem, VideoDrawerItem.Builder, VideoDrawerItemOrBuilder>(
							contents_, ((bitField0_ & 0x00000001) == 0x00000001), getParentForChildren(), isClean());
					contents_ = null;
				}
				return contentsBuilder_;
            }
            /**
             * Same hand-over as for contents. After this call, sortTypeList_ is null and every
             * access must go through sortTypeListBuilder_.
             */
            private com.google.protobuf.RepeatedFieldBuilder<
				SortType, SortType.Builder, SortTypeOrBuilder> getSortTypeListFieldBuilder() {
				if (sortTypeListBuilder_ == null) {
					sortTypeListBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
							SortType, SortType.Builder, SortTypeOrBuilder>(
							sortTypeList_, ((bitField0_ & 0x40000000) == 0x40000000), getParentForChildren(), isClean());
					sortTypeList_ = null;
				}
				return sortTypeListBuilder_;
            }            public Builder addAllSortTypeList(
                    java.lang.Iterable<? extends SortType> values) {
                if (sortTypeListBuilder_ == null) {
                    ensureSortTypeListIsMutable();
                    super.addAll(values, sortTypeList_);
                    onChanged();
                } else {
                    sortTypeListBuilder_.addAllMessages(values);
                }
                return this;
            }            public Builder addContents(VideoDrawerItem value) {
                // Null is rejected explicitly on the list path. On the field builder path, the
                // check is left to addMessage.
                if (contentsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureContentsIsMutable();
                    contents_.add(value);
                    onChanged();
                } else {
                    contentsBuilder_.addMessage(value);
                }
                return this;
            }            public VideoDrawerItem.Builder addContentsBuilder() {
                return getContentsFieldBuilder().addBuilder(
                        VideoDrawerItem.getDefaultInstance());
            }

            public Builder addSortTypeList(SortType value) {
                // Mirrors addContents: an explicit null check on the list path, otherwise the
                // field builder adds the element.
                if (sortTypeListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSortTypeListIsMutable();
                    sortTypeList_.add(value);
                    onChanged();
                } else {
                    sortTypeListBuilder_.addMessage(value);
                }
                return this;
            }
		}

    }

}
