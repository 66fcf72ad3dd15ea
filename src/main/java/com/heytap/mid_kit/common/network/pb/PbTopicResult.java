/*
 * Holds the protocol buffer binding for one message type, SpecialTopicList. The message carries
 * five required strings, a repeated list of Article messages from PbArticle, optional jump and
 * share strings, an int offset and a hasMore flag. A static initializer builds the file descriptor
 * from serialized descriptor data plus PbArticle's descriptor. It then records the message
 * descriptor and a reflection accessor table, which every getDescriptor and
 * internalGetFieldAccessorTable call reads. Parsing goes through PARSER into a private stream
 * constructor that fills fields and a presence bitmask; the Builder collects values under its own
 * bitmask layout, and buildPartial remaps that into the message's layout. The message has no
 * setters, and serialization writes only the singular fields whose presence bit is set, plus every
 * article.
 */
package com.heytap.mid_kit.common.network.pb;

/**
 * Holder class that is never instantiated; it owns the file descriptor and the static descriptor
 * and accessor table that SpecialTopicList and its Builder read.
 */
public final class PbTopicResult {
  /**
   * Descriptor of the SpecialTopicList message type; it is assigned once, inside the assigner
   * callback in the static block, and read by both the message's and the Builder's getDescriptor.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_com_heytap_mid_kit_common_network_pb_SpecialTopicList_descriptor;
  /**
   * Reflection table that maps the fifteen field names to accessor methods on SpecialTopicList and
   * its Builder; it is built in the assigner and finished lazily by
   * ensureFieldAccessorsInitialized.
   */
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_heytap_mid_kit_common_network_pb_SpecialTopicList_fieldAccessorTable;

  /**
   * Returns the file descriptor that the static block's assigner stores; the assigner itself calls
   * this method to reach the message list right after storing it.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Written only once, by the assigner callback below.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the schema file, split into string pieces that Java concatenates;
    // it is treated as opaque data and handed whole to internalBuildGeneratedFileFrom.
    java.lang.String[] descriptorData = {
      "\n\025pb_topic_result.proto\022$com.heytap.mid_" +
      "kit.common.network.pb\032\020pb_article.proto\"" +
      "\210\003\n\020SpecialTopicList\022\030\n\020specialTopicName" +
      "\030\001 \002(\t\022\026\n\016specialTopicId\030\002 \002(\t\022\031\n\021specia" +
      "lTopicTitle\030\003 \002(\t\022\030\n\020specialTopicDesc\030\004 " +
      "\002(\t\022?\n\barticles\030\005 \003(\0132-.com.heytap.mid_k" +
      "it.common.network.pb.Article\022\032\n\022specialT" +
      "opicPicUrl\030\006 \002(\t\022\024\n\014endJumpTitle\030\007 \001(\t\022\024" +
      "\n\014endJumpColor\030\010 \001(\t\022\023\n\013endJumpType\030\t \001(" +
      "\t\022\024\n\014endJumpValue\030\n \001(\t\022\020\n\010shareUrl\030\013 \001(" +
      "\t\022\020\n\010sharePic\030\014 \001(\t\022\024\n\014shareSummary\030\r \001(" +
      "\t\022\016\n\006offset\030\016 \001(\005\022\017\n\007hasMore\030\017 \001(\b"
    };
    // Callback that the library runs once the descriptor is built; it is the only place that fills
    // descriptor and the two static fields above, so any reader of those fields depends on this
    // class's static initialization having finished.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Stored before the next statement, because that statement reaches the message list
          // through getDescriptor(), which reads this field.
          descriptor = root;
          // Index 0 picks the first message type in the file; SpecialTopicList is the only message
          // this class binds.
          internal_static_com_heytap_mid_kit_common_network_pb_SpecialTopicList_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The name array follows field-number order, 1 through 15, and uses the stems of the
          // accessor methods, because the table resolves getX, setX and hasX by reflection from
          // these strings; for example "HasMore" resolves to getHasMore and hasHasMore.
          internal_static_com_heytap_mid_kit_common_network_pb_SpecialTopicList_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_com_heytap_mid_kit_common_network_pb_SpecialTopicList_descriptor,
              new java.lang.String[] { "SpecialTopicName", "SpecialTopicId", "SpecialTopicTitle", "SpecialTopicDesc", "Articles", "SpecialTopicPicUrl", "EndJumpTitle", "EndJumpColor", "EndJumpType", "EndJumpValue", "ShareUrl", "SharePic", "ShareSummary", "Offset", "HasMore", });
          // Returning null supplies no extension registry for re-parsing; registerAllExtensions
          // below is empty, so there are no extensions to resolve.
          return null;
        }
      };
    // Builds the FileDescriptor from the serialized data and the dependency array, then invokes
    // the assigner; PbArticle's descriptor is listed because the articles field is typed by its
    // Article message.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.heytap.mid_kit.common.network.pb.PbArticle.getDescriptor(),
        }, assigner);
  }

  /**
   * The private constructor keeps the holder from being instantiated.
   */
  private PbTopicResult() {}

  /**
   * Intentionally empty; a caller may pass a registry, but nothing is added to it.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }

  /**
   * Message value with no setters; instances come from newBuilder, the parse methods or
   * getDefaultInstance. Presence of each singular field is tracked in bitField0_, while the
   * presence of articles is simply whether the list is non-empty.
   */
  public static final class SpecialTopicList extends
      com.google.protobuf.GeneratedMessage
      implements com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicListOrBuilder {
    // Use SpecialTopicList.newBuilder() to construct.
    private SpecialTopicList(Builder builder) {
      // The GeneratedMessage base keeps whatever builder state it needs; the fields themselves are
      // filled afterwards by Builder.buildPartial.
      super(builder);
      // Unknown fields gathered by the builder are carried into the message, so writeTo emits them
      // again.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance in the static block at the end; it skips field setup,
     * which that block performs afterwards with initFields.
     */
    private SpecialTopicList(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty instance: all strings are "", articles is an empty list, offset is 0, hasMore
     * is false, and no presence bits are set.
     */
    private static final SpecialTopicList defaultInstance;
    /**
     * Returns the same object on every call; Builder.mergeFrom compares against it by identity to
     * skip no-op merges.
     */
    public static SpecialTopicList getDefaultInstance() {
      return defaultInstance;
    }

    public SpecialTopicList getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields read off the wire whose tags match none of the fifteen known cases; assigned exactly
     * once per constructor.
     */
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor, reached only through PARSER.parsePartialFrom; it reads tags until end
     * of input or until parseUnknownField signals a stop, storing each known field and setting its
     * presence bit.
     */
    private SpecialTopicList(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Sets every default first, so fields absent from the input read as "", an empty list, 0 or
      // false rather than null.
      initFields();
      // Local flag, separate from bitField0_, that records whether articles_ has been replaced by
      // a fresh ArrayList during this parse; bit 0x10 here means the list is mutable, not that a
      // field is present.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input; otherwise a tag is (fieldNumber << 3) | wireType,
          // so field 1 with the length-delimited wire type 2 gives 8 + 2 = 10.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 ends the loop normally, because the input is exhausted.
            case 0:
              done = true;
              break;
            // Java matches case labels regardless of their order, so this default still receives
            // only unmatched tags; parseUnknownField keeps them in unknownFields, and when it
            // returns false the loop also stops.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Presence bit 0x1 marks field 1, so hasSpecialTopicName is true even when the value
              // is the empty string.
              bitField0_ |= 0x00000001;
              // Kept as a raw ByteString; the String getter decodes it lazily as UTF-8.
              specialTopicName_ = input.readBytes();
              break;
            }
            // 18 = (2 << 3) | 2, which is field 2 with length-delimited wire type; presence bit
            // 0x2.
            case 18: {
              bitField0_ |= 0x00000002;
              specialTopicId_ = input.readBytes();
              break;
            }
            // 26 = (3 << 3) | 2, which is field 3; presence bit 0x4.
            case 26: {
              bitField0_ |= 0x00000004;
              specialTopicTitle_ = input.readBytes();
              break;
            }
            // 34 = (4 << 3) | 2, which is field 4; presence bit 0x8.
            case 34: {
              bitField0_ |= 0x00000008;
              specialTopicDesc_ = input.readBytes();
              break;
            }
            // 42 = (5 << 3) | 2; each occurrence appends one Article, so repeated tags accumulate
            // in wire order even when other fields appear between them.
            case 42: {
              // On the first article, this replaces the shared empty list from initFields with a
              // new ArrayList; later articles reuse that list.
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                articles_ = new java.util.ArrayList<com.heytap.mid_kit.common.network.pb.PbArticle.Article>();
                mutable_bitField0_ |= 0x00000010;
              }
              // Reads one length-prefixed Article with that type's own PARSER; a failure inside it
              // propagates as InvalidProtocolBufferException to the catch below.
              articles_.add(input.readMessage(com.heytap.mid_kit.common.network.pb.PbArticle.Article.PARSER, extensionRegistry));
              break;
            }
            // 50 = (6 << 3) | 2. In the message, field 6 takes presence bit 0x10 because articles
            // has no presence bit; the Builder uses 0x20 for the same field, and buildPartial
            // translates between the two.
            case 50: {
              bitField0_ |= 0x00000010;
              specialTopicPicUrl_ = input.readBytes();
              break;
            }
            // 58 = (7 << 3) | 2; field 7 uses message bit 0x20.
            case 58: {
              bitField0_ |= 0x00000020;
              endJumpTitle_ = input.readBytes();
              break;
            }
            // 66 = (8 << 3) | 2; field 8 uses message bit 0x40.
            case 66: {
              bitField0_ |= 0x00000040;
              endJumpColor_ = input.readBytes();
              break;
            }
            // 74 = (9 << 3) | 2; field 9 uses message bit 0x80.
            case 74: {
              bitField0_ |= 0x00000080;
              endJumpType_ = input.readBytes();
              break;
            }
            // 82 = (10 << 3) | 2; field 10 uses message bit 0x100.
            case 82: {
              bitField0_ |= 0x00000100;
              endJumpValue_ = input.readBytes();
              break;
            }
            // 90 = (11 << 3) | 2; field 11 uses message bit 0x200.
            case 90: {
              bitField0_ |= 0x00000200;
              shareUrl_ = input.readBytes();
              break;
            }
            // 98 = (12 << 3) | 2; field 12 uses message bit 0x400.
            case 98: {
              bitField0_ |= 0x00000400;
              sharePic_ = input.readBytes();
              break;
            }
            // 106 = (13 << 3) | 2; field 13 uses message bit 0x800.
            case 106: {
              bitField0_ |= 0x00000800;
              shareSummary_ = input.readBytes();
              break;
            }
            // 112 = (14 << 3) | 0 is the varint wire type; readInt32 decodes offset as a signed
            // 32-bit value, and the field uses message bit 0x1000.
            case 112: {
              bitField0_ |= 0x00001000;
              offset_ = input.readInt32();
              break;
            }
            // 120 = (15 << 3) | 0; a varint read as a boolean, with message bit 0x2000.
            case 120: {
              bitField0_ |= 0x00002000;
              hasMore_ = input.readBool();
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches this half-filled object, so a caller such as Builder.mergeFrom can recover the
        // fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rewrapped as InvalidProtocolBufferException with the same
        // message, again with the partial object attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure. A list created during this parse is wrapped as
        // unmodifiable, so the finished message cannot be edited through getArticlesList; the
        // empty list from initFields needs no wrapping.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          articles_ = java.util.Collections.unmodifiableList(articles_);
        }
        // The unknown fields are frozen into an immutable set even on error, so a partial message
        // is still internally consistent.
        this.unknownFields = unknownFields.build();
        // Part of the GeneratedMessage finishing step after parsing; it sits inside finally so
        // that it runs on error too.
        makeExtensionsImmutable();
      }
    }
    /**
     * Static access to the message descriptor stored by the outer class's assigner.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.heytap.mid_kit.common.network.pb.PbTopicResult.internal_static_com_heytap_mid_kit_common_network_pb_SpecialTopicList_descriptor;
    }

    /**
     * Reflection table, completed on first use with the message and Builder classes so the library
     * can bind accessor methods by name.
     */
    public com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.heytap.mid_kit.common.network.pb.PbTopicResult.internal_static_com_heytap_mid_kit_common_network_pb_SpecialTopicList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList.class, com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList.Builder.class);
    }

    /**
     * Shared parser. parsePartialFrom builds a message without checking required fields, whereas
     * the inherited parseFrom variants used by the static methods below also reject a result whose
     * isInitialized is false.
     */
    public static com.google.protobuf.Parser<SpecialTopicList> PARSER =
        new com.google.protobuf.AbstractParser<SpecialTopicList>() {
      public SpecialTopicList parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Delegates to the stream constructor; on failure the thrown exception carries the partial
        // message.
        return new SpecialTopicList(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public com.google.protobuf.Parser<SpecialTopicList> getParserForType() {
      // Every instance returns the same PARSER.
      return PARSER;
    }

    /**
     * Message-layout presence bits for the 14 singular fields: 0x1 name, 0x2 id, 0x4 title, 0x8
     * desc, 0x10 picUrl, then 0x20 through 0x2000 for fields 7 to 15 in order.
     */
    private int bitField0_;
    // required string specialTopicName = 1;
    public static final int SPECIALTOPICNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a ByteString, after parsing, or a String, after a getter decoded it or a
     * builder supplied one; the two getters below switch the cached form.
     */
    private java.lang.Object specialTopicName_;
    /**
     * <code>required string specialTopicName = 1;</code>
     */
    public boolean hasSpecialTopicName() {
      // True only when bit 0x1 is set; a required field that was absent leaves this false and
      // makes isInitialized fail.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string specialTopicName = 1;</code>
     */
    public java.lang.String getSpecialTopicName() {
      // The field is read once into a local, so the type check and the cast see the same object
      // even if a concurrent getter swaps the field.
      java.lang.Object ref = specialTopicName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // The bytes are decoded before their validity is checked; the String is returned either
        // way.
        java.lang.String s = bs.toStringUtf8();
        // The decoded String is cached only when the bytes are valid UTF-8; otherwise the
        // ByteString stays in place, so getSpecialTopicNameBytes and writeTo still see the exact
        // original bytes.
        if (bs.isValidUtf8()) {
          specialTopicName_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string specialTopicName = 1;</code>
     */
    public com.google.protobuf.ByteString
        getSpecialTopicNameBytes() {
      // Inverse cache: a String value is encoded to UTF-8 once and the ByteString stored, which
      // writeTo and getSerializedSize then reuse.
      java.lang.Object ref = specialTopicName_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        // Replacing the String with its bytes does not hurt the String getter, which decodes and
        // caches again on demand.
        specialTopicName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string specialTopicId = 2;
    public static final int SPECIALTOPICID_FIELD_NUMBER = 2;
    /**
     * Same String or ByteString dual storage as the name field, with presence bit 0x2.
     */
    private java.lang.Object specialTopicId_;
    /**
     * <code>required string specialTopicId = 2;</code>
     */
    public boolean hasSpecialTopicId() {
      // Bit 0x2; this field is required and is checked by isInitialized.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string specialTopicId = 2;</code>
     */
    public java.lang.String getSpecialTopicId() {
      java.lang.Object ref = specialTopicId_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // As with the name, only valid UTF-8 is cached back, and an invalid id keeps its raw bytes
        // for round-tripping.
        if (bs.isValidUtf8()) {
          specialTopicId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string specialTopicId = 2;</code>
     */
    public com.google.protobuf.ByteString
        getSpecialTopicIdBytes() {
      java.lang.Object ref = specialTopicId_;
      // Encodes a cached String back to bytes the first time serialization needs them.
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        specialTopicId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string specialTopicTitle = 3;
    public static final int SPECIALTOPICTITLE_FIELD_NUMBER = 3;
    /**
     * Dual storage for field 3, with presence bit 0x4.
     */
    private java.lang.Object specialTopicTitle_;
    /**
     * <code>required string specialTopicTitle = 3;</code>
     */
    public boolean hasSpecialTopicTitle() {
      // Bit 0x4; required.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string specialTopicTitle = 3;</code>
     */
    public java.lang.String getSpecialTopicTitle() {
      java.lang.Object ref = specialTopicTitle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Valid-only caching, the same as for fields 1 and 2.
        if (bs.isValidUtf8()) {
          specialTopicTitle_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string specialTopicTitle = 3;</code>
     */
    public com.google.protobuf.ByteString
        getSpecialTopicTitleBytes() {
      java.lang.Object ref = specialTopicTitle_;
      // A title that a Builder supplied as a String is encoded here on the first byte access.
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        specialTopicTitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string specialTopicDesc = 4;
    public static final int SPECIALTOPICDESC_FIELD_NUMBER = 4;
    /**
     * Dual storage for field 4, with presence bit 0x8.
     */
    private java.lang.Object specialTopicDesc_;
    /**
     * <code>required string specialTopicDesc = 4;</code>
     */
    public boolean hasSpecialTopicDesc() {
      // Bit 0x8; the last of the four consecutive required strings.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required string specialTopicDesc = 4;</code>
     */
    public java.lang.String getSpecialTopicDesc() {
      java.lang.Object ref = specialTopicDesc_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // A description with invalid UTF-8 is decoded again on every call, because nothing is
        // cached for it.
        if (bs.isValidUtf8()) {
          specialTopicDesc_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string specialTopicDesc = 4;</code>
     */
    public com.google.protobuf.ByteString
        getSpecialTopicDescBytes() {
      java.lang.Object ref = specialTopicDesc_;
      // A String form is converted once and then served as bytes.
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        specialTopicDesc_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;
    public static final int ARTICLES_FIELD_NUMBER = 5;
    /**
     * Article list with no presence bit, so an empty list means the field is absent. After parsing
     * it is either an unmodifiable ArrayList or the empty list from initFields.
     */
    private java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article> articles_;
    /**
     * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
     */
    public java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article> getArticlesList() {
      // Returns the stored list itself, not a copy.
      return articles_;
    }
    /**
     * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
     */
    public java.util.List<? extends com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder> 
        getArticlesOrBuilderList() {
      // The same list object, typed as ArticleOrBuilder, because each Article also implements that
      // interface.
      return articles_;
    }
    /**
     * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
     */
    public int getArticlesCount() {
      // Returns 0 when no articles were present.
      return articles_.size();
    }
    /**
     * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
     */
    public com.heytap.mid_kit.common.network.pb.PbArticle.Article getArticles(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count - 1.
      return articles_.get(index);
    }
    /**
     * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
     */
    public com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder getArticlesOrBuilder(
        int index) {
      return articles_.get(index);
    }

    // required string specialTopicPicUrl = 6;
    public static final int SPECIALTOPICPICURL_FIELD_NUMBER = 6;
    /**
     * Dual storage for field 6; it uses message presence bit 0x10, the position articles would
     * take if it had a bit.
     */
    private java.lang.Object specialTopicPicUrl_;
    /**
     * <code>required string specialTopicPicUrl = 6;</code>
     */
    public boolean hasSpecialTopicPicUrl() {
      // Bit 0x10 in the message and 0x20 in the Builder; required.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>required string specialTopicPicUrl = 6;</code>
     */
    public java.lang.String getSpecialTopicPicUrl() {
      java.lang.Object ref = specialTopicPicUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Only valid UTF-8 replaces the stored bytes.
        if (bs.isValidUtf8()) {
          specialTopicPicUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string specialTopicPicUrl = 6;</code>
     */
    public com.google.protobuf.ByteString
        getSpecialTopicPicUrlBytes() {
      java.lang.Object ref = specialTopicPicUrl_;
      // Encodes a String value to bytes and keeps them for serialization.
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        specialTopicPicUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string endJumpTitle = 7;
    public static final int ENDJUMPTITLE_FIELD_NUMBER = 7;
    /**
     * Optional field 7 with bit 0x20; when absent it reads as "".
     */
    private java.lang.Object endJumpTitle_;
    /**
     * <code>optional string endJumpTitle = 7;</code>
     */
    public boolean hasEndJumpTitle() {
      // An unset optional field does not affect isInitialized; callers use this to tell an empty
      // value from no value.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string endJumpTitle = 7;</code>
     */
    public java.lang.String getEndJumpTitle() {
      java.lang.Object ref = endJumpTitle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Same valid-only caching rule as the required strings.
        if (bs.isValidUtf8()) {
          endJumpTitle_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string endJumpTitle = 7;</code>
     */
    public com.google.protobuf.ByteString
        getEndJumpTitleBytes() {
      java.lang.Object ref = endJumpTitle_;
      // Encodes and caches the bytes when the field holds a String.
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        endJumpTitle_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string endJumpColor = 8;
    public static final int ENDJUMPCOLOR_FIELD_NUMBER = 8;
    /**
     * Optional field 8, with message bit 0x40.
     */
    private java.lang.Object endJumpColor_;
    /**
     * <code>optional string endJumpColor = 8;</code>
     */
    public boolean hasEndJumpColor() {
      // Bit 0x40; false when the field was not sent.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string endJumpColor = 8;</code>
     */
    public java.lang.String getEndJumpColor() {
      java.lang.Object ref = endJumpColor_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Caches the decoded String only for valid UTF-8.
        if (bs.isValidUtf8()) {
          endJumpColor_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string endJumpColor = 8;</code>
     */
    public com.google.protobuf.ByteString
        getEndJumpColorBytes() {
      java.lang.Object ref = endJumpColor_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        endJumpColor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string endJumpType = 9;
    public static final int ENDJUMPTYPE_FIELD_NUMBER = 9;
    /**
     * Optional field 9, with message bit 0x80.
     */
    private java.lang.Object endJumpType_;
    /**
     * <code>optional string endJumpType = 9;</code>
     */
    public boolean hasEndJumpType() {
      // Bit 0x80.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional string endJumpType = 9;</code>
     */
    public java.lang.String getEndJumpType() {
      java.lang.Object ref = endJumpType_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Invalid bytes stay stored as a ByteString and are decoded again on each call.
        if (bs.isValidUtf8()) {
          endJumpType_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string endJumpType = 9;</code>
     */
    public com.google.protobuf.ByteString
        getEndJumpTypeBytes() {
      java.lang.Object ref = endJumpType_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        endJumpType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string endJumpValue = 10;
    public static final int ENDJUMPVALUE_FIELD_NUMBER = 10;
    /**
     * Optional field 10, with message bit 0x100.
     */
    private java.lang.Object endJumpValue_;
    /**
     * <code>optional string endJumpValue = 10;</code>
     */
    public boolean hasEndJumpValue() {
      // Bit 0x100.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional string endJumpValue = 10;</code>
     */
    public java.lang.String getEndJumpValue() {
      java.lang.Object ref = endJumpValue_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Valid UTF-8 is cached as a String.
        if (bs.isValidUtf8()) {
          endJumpValue_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string endJumpValue = 10;</code>
     */
    public com.google.protobuf.ByteString
        getEndJumpValueBytes() {
      java.lang.Object ref = endJumpValue_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        endJumpValue_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string shareUrl = 11;
    public static final int SHAREURL_FIELD_NUMBER = 11;
    /**
     * Optional field 11, with message bit 0x200.
     */
    private java.lang.Object shareUrl_;
    /**
     * <code>optional string shareUrl = 11;</code>
     */
    public boolean hasShareUrl() {
      // Bit 0x200.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional string shareUrl = 11;</code>
     */
    public java.lang.String getShareUrl() {
      java.lang.Object ref = shareUrl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Valid-only caching.
        if (bs.isValidUtf8()) {
          shareUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string shareUrl = 11;</code>
     */
    public com.google.protobuf.ByteString
        getShareUrlBytes() {
      java.lang.Object ref = shareUrl_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        shareUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string sharePic = 12;
    public static final int SHAREPIC_FIELD_NUMBER = 12;
    /**
     * Optional field 12, with message bit 0x400.
     */
    private java.lang.Object sharePic_;
    /**
     * <code>optional string sharePic = 12;</code>
     */
    public boolean hasSharePic() {
      // Bit 0x400.
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional string sharePic = 12;</code>
     */
    public java.lang.String getSharePic() {
      java.lang.Object ref = sharePic_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Valid-only caching.
        if (bs.isValidUtf8()) {
          sharePic_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string sharePic = 12;</code>
     */
    public com.google.protobuf.ByteString
        getSharePicBytes() {
      java.lang.Object ref = sharePic_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        sharePic_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string shareSummary = 13;
    public static final int SHARESUMMARY_FIELD_NUMBER = 13;
    /**
     * Optional field 13, with message bit 0x800.
     */
    private java.lang.Object shareSummary_;
    /**
     * <code>optional string shareSummary = 13;</code>
     */
    public boolean hasShareSummary() {
      // Bit 0x800.
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional string shareSummary = 13;</code>
     */
    public java.lang.String getShareSummary() {
      java.lang.Object ref = shareSummary_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Valid-only caching.
        if (bs.isValidUtf8()) {
          shareSummary_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string shareSummary = 13;</code>
     */
    public com.google.protobuf.ByteString
        getShareSummaryBytes() {
      java.lang.Object ref = shareSummary_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        shareSummary_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional int32 offset = 14;
    public static final int OFFSET_FIELD_NUMBER = 14;
    /**
     * Plain int that is 0 when absent; hasOffset distinguishes an explicit 0 from absence.
     */
    private int offset_;
    /**
     * <code>optional int32 offset = 14;</code>
     */
    public boolean hasOffset() {
      // Bit 0x1000 in the message, whereas the Builder uses 0x2000.
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional int32 offset = 14;</code>
     */
    public int getOffset() {
      return offset_;
    }

    // optional bool hasMore = 15;
    public static final int HASMORE_FIELD_NUMBER = 15;
    /**
     * False when absent; hasHasMore, with bit 0x2000, separates an explicit false from no value.
     */
    private boolean hasMore_;
    /**
     * <code>optional bool hasMore = 15;</code>
     */
    public boolean hasHasMore() {
      // Bit 0x2000 in the message, whereas the Builder uses 0x4000.
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>optional bool hasMore = 15;</code>
     */
    public boolean getHasMore() {
      return hasMore_;
    }

    /**
     * Default value for every field; called by the parse constructor and for the default instance.
     * The strings start as the String "", so the getters need no decoding for defaults.
     */
    private void initFields() {
      specialTopicName_ = "";
      specialTopicId_ = "";
      specialTopicTitle_ = "";
      specialTopicDesc_ = "";
      articles_ = java.util.Collections.emptyList();
      specialTopicPicUrl_ = "";
      endJumpTitle_ = "";
      endJumpColor_ = "";
      endJumpType_ = "";
      endJumpValue_ = "";
      shareUrl_ = "";
      sharePic_ = "";
      shareSummary_ = "";
      offset_ = 0;
      hasMore_ = false;
    }
    /**
     * Cache for isInitialized, where -1 means not yet computed, 0 means false and 1 means true;
     * caching holds because the message exposes no setters.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // After the first full check, the cached answer is returned directly.
      if (isInitialized != -1) return isInitialized == 1;

      // The five required strings are checked in field order, and the first missing one caches 0.
      if (!hasSpecialTopicName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSpecialTopicId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSpecialTopicTitle()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSpecialTopicDesc()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSpecialTopicPicUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Each nested Article must satisfy its own required fields as well; an empty list passes.
      for (int i = 0; i < getArticlesCount(); i++) {
        if (!getArticles(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached only when all five required fields are present and every article is initialized.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field-number order, skipping singular fields whose presence bit
     * is clear, and then any unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills memoizedSerializedSize here and, through computeMessageSize, in each nested Article,
      // so that writeMessage below can emit length prefixes from sizes that are already cached.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Uses the byte form so a String is encoded once and cached; writeBytes emits tag 10, then
        // a length varint, then the bytes.
        output.writeBytes(1, getSpecialTopicNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSpecialTopicIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getSpecialTopicTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getSpecialTopicDescBytes());
      }
      // Writes one tag-5 entry per article in list order; an empty list writes nothing.
      for (int i = 0; i < articles_.size(); i++) {
        output.writeMessage(5, articles_.get(i));
      }
      // Field 6 is guarded by message bit 0x10, matching where the parse constructor records it.
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(6, getSpecialTopicPicUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(7, getEndJumpTitleBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(8, getEndJumpColorBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(9, getEndJumpTypeBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(10, getEndJumpValueBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(11, getShareUrlBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(12, getSharePicBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(13, getShareSummaryBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        // writeInt32 sign-extends a negative offset into a 10-byte varint, following the standard
        // encoding.
        output.writeInt32(14, offset_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBool(15, hasMore_);
      }
      // Unknown fields go last, so re-serializing a parsed message keeps fields this schema does
      // not know.
      getUnknownFields().writeTo(output);
    }

    /**
     * Holds -1 until the size is first computed; after that the cached value stands, because the
     * message content cannot change.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Returns the cached size on every call after the first.
      if (size != -1) return size;

      // Example: with only name "ab" set, computeBytesSize(1, 2 bytes) = 1 tag byte + 1 length
      // byte + 2 payload bytes = 4.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getSpecialTopicNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getSpecialTopicIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getSpecialTopicTitleBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getSpecialTopicDescBytes());
      }
      // Each article costs its tag, a length varint and its own serialized size.
      for (int i = 0; i < articles_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, articles_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getSpecialTopicPicUrlBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getEndJumpTitleBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getEndJumpColorBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getEndJumpTypeBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getEndJumpValueBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getShareUrlBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getSharePicBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, getShareSummaryBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        // A negative offset counts as 1 tag byte + 10 value bytes = 11 bytes, while a value from 0
        // to 127 takes 2.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(14, offset_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        // The boolean always adds 2 bytes: 1 for tag 120 and 1 for the value.
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(15, hasMore_);
      }
      // Unknown fields are included so the total matches exactly what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      // Stored before returning, so writeTo's warm-up call and any later call reuse it.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fixed serial version for Java serialization of this class.
     */
    private static final long serialVersionUID = 0L;
    /**
     * For Java serialization, this hands off to GeneratedMessage's replacement object instead of
     * serializing the fields directly.
     */
    @java.lang.Override
    public java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Each parseFrom variant feeds PARSER and throws InvalidProtocolBufferException when the bytes
     * are malformed or a required field is missing.
     */
    public static com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * The registry is passed through to the parser; this schema declares no extensions of its own.
     */
    public static com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Same check as above, for a byte array holding exactly one message.
     */
    public static com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream form reads the message up to the end of the stream; an IOException from the
     * stream propagates.
     */
    public static com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can sit
     * back to back on one stream; returns null when the stream is already at its end.
     */
    public static com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from a CodedInputStream already positioned at the start of the message.
     */
    public static com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * A fresh Builder with every field unset.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * A Builder pre-filled from prototype through mergeFrom, so only the fields set in the
     * prototype are set in the builder.
     */
    public static Builder newBuilder(com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * A Builder seeded with this message's values; later changes to the builder leave this message
     * untouched.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used by the library when this message is edited as a nested field; the parent is notified
     * through onChanged.
     */
    @java.lang.Override
    public Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.heytap.mid_kit.common.network.pb.SpecialTopicList}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicListOrBuilder {
      /**
       * Static descriptor access for the Builder; it returns the same object as the message's
       * getDescriptor.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.heytap.mid_kit.common.network.pb.PbTopicResult.internal_static_com_heytap_mid_kit_common_network_pb_SpecialTopicList_descriptor;
      }

      /**
       * The same accessor table the message uses, completed on first call.
       */
      public com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.heytap.mid_kit.common.network.pb.PbTopicResult.internal_static_com_heytap_mid_kit_common_network_pb_SpecialTopicList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList.class, com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList.Builder.class);
      }

      // Construct using com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList.newBuilder()
      private Builder() {
        // Creates the article field builder early only when the library-wide
        // alwaysUseFieldBuilders flag is on; otherwise it is created lazily.
        maybeForceBuilderInitialization();
      }

      /**
       * Child-builder constructor, used by newBuilderForType(parent) so that edits notify that
       * parent.
       */
      private Builder(
          com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // A global library switch; when it is off, articles stay in plain-list mode until a nested
        // builder is requested.
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getArticlesFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field to its default and clears its presence bit, while keeping the Builder
       * object and any parent link for reuse.
       */
      public Builder clear() {
        super.clear();
        specialTopicName_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        specialTopicId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        specialTopicTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        specialTopicDesc_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        // In list mode, the empty list together with the cleared bit 0x10 means the next add
        // copies into a new ArrayList; in field-builder mode, the field builder empties itself.
        if (articlesBuilder_ == null) {
          articles_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          articlesBuilder_.clear();
        }
        // The Builder layout differs from the message: field 6 uses 0x20 here, and each later
        // field sits one bit higher, up to hasMore at 0x4000.
        specialTopicPicUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        endJumpTitle_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        endJumpColor_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        endJumpType_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        endJumpValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        shareUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        sharePic_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        shareSummary_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        offset_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        hasMore_ = false;
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }

      public Builder clone() {
        // Round-trips through buildPartial, which also freezes this builder's article list, so
        // both builders share an unmodifiable list until one of them edits it.
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.heytap.mid_kit.common.network.pb.PbTopicResult.internal_static_com_heytap_mid_kit_common_network_pb_SpecialTopicList_descriptor;
      }

      public com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList getDefaultInstanceForType() {
        return com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList.getDefaultInstance();
      }

      /**
       * Same as buildPartial, but throws an UninitializedMessageException when required field 1,
       * 2, 3, 4 or 6 is missing or any article is incomplete.
       */
      public com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList build() {
        com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies field references into a new message and translates the presence bits from the
       * builder layout to the message layout; it does not check required fields.
       */
      public com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList buildPartial() {
        com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList result = new com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList(this);
        // Example: a builder mask of 0x20 | 0x1, meaning picUrl and name are set, becomes the
        // message mask 0x10 | 0x1.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Values are copied even when unset, so the message holds whatever default the builder
        // carries.
        result.specialTopicName_ = specialTopicName_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.specialTopicId_ = specialTopicId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.specialTopicTitle_ = specialTopicTitle_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.specialTopicDesc_ = specialTopicDesc_;
        // In plain-list mode, a list this builder owns is wrapped as unmodifiable and its mutable
        // bit cleared; the message and the builder then share it, and the builder's next edit
        // makes a fresh copy through ensureArticlesIsMutable.
        if (articlesBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            articles_ = java.util.Collections.unmodifiableList(articles_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.articles_ = articles_;
        } else {
          // In field-builder mode, the RepeatedFieldBuilder supplies the list of built articles.
          result.articles_ = articlesBuilder_.build();
        }
        // Builder bit 0x20 for field 6 maps to message bit 0x10, and each remaining field shifts
        // down by one bit in the same way.
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.specialTopicPicUrl_ = specialTopicPicUrl_;
        // endJumpTitle: builder bit 0x40 becomes message bit 0x20.
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.endJumpTitle_ = endJumpTitle_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        result.endJumpColor_ = endJumpColor_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        result.endJumpType_ = endJumpType_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000100;
        }
        result.endJumpValue_ = endJumpValue_;
        // shareUrl: builder bit 0x400 becomes message bit 0x200.
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000200;
        }
        result.shareUrl_ = shareUrl_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000400;
        }
        result.sharePic_ = sharePic_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00000800;
        }
        result.shareSummary_ = shareSummary_;
        // offset: builder bit 0x2000 becomes message bit 0x1000.
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.offset_ = offset_;
        // hasMore: builder bit 0x4000 becomes message bit 0x2000.
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.hasMore_ = hasMore_;
        // Replaces the message's mask wholesale; the message constructor left it at 0.
        result.bitField0_ = to_bitField0_;
        // Tells the GeneratedMessage.Builder base that a message was built from the current state;
        // later onChanged calls rely on this to notify a parent.
        onBuilt();
        return result;
      }

      /**
       * Dispatches on type: a SpecialTopicList takes the field-aware path below, and any other
       * Message goes to the superclass's reflective merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList) {
          return mergeFrom((com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merge rules: a singular field set in other overwrites ours, a field unset in other leaves
       * ours untouched, other's articles are appended after ours, and unknown fields are combined.
       */
      public Builder mergeFrom(com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList other) {
        // This is only an identity check; a distinct but empty message still runs through the
        // checks and changes nothing.
        if (other == com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList.getDefaultInstance()) return this;
        if (other.hasSpecialTopicName()) {
          bitField0_ |= 0x00000001;
          // Takes other's stored object as it is, ByteString or String, without decoding it.
          specialTopicName_ = other.specialTopicName_;
          // onChanged notifies the parent builder, if there is one, that this nested value
          // changed.
          onChanged();
        }
        if (other.hasSpecialTopicId()) {
          bitField0_ |= 0x00000002;
          specialTopicId_ = other.specialTopicId_;
          onChanged();
        }
        if (other.hasSpecialTopicTitle()) {
          bitField0_ |= 0x00000004;
          specialTopicTitle_ = other.specialTopicTitle_;
          onChanged();
        }
        if (other.hasSpecialTopicDesc()) {
          bitField0_ |= 0x00000008;
          specialTopicDesc_ = other.specialTopicDesc_;
          onChanged();
        }
        // Plain-list mode, with no field builder created yet.
        if (articlesBuilder_ == null) {
          if (!other.articles_.isEmpty()) {
            // When our list is empty, other's list is shared rather than copied, and bit 0x10 is
            // cleared to mark it as not ours to mutate; for example, merging 3 articles into an
            // empty builder stores other's list object itself.
            if (articles_.isEmpty()) {
              articles_ = other.articles_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              // Otherwise our list is made mutable, and copied if it is shared, before other's
              // articles are appended in their order.
              ensureArticlesIsMutable();
              articles_.addAll(other.articles_);
            }
            onChanged();
          }
        } else {
          if (!other.articles_.isEmpty()) {
            // An empty field builder is discarded and other's list adopted directly, the same as
            // in the plain-list branch.
            if (articlesBuilder_.isEmpty()) {
              articlesBuilder_.dispose();
              articlesBuilder_ = null;
              articles_ = other.articles_;
              bitField0_ = (bitField0_ & ~0x00000010);
              // The field builder is recreated at once only when the global flag demands it;
              // otherwise the builder falls back to plain-list mode.
              articlesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getArticlesFieldBuilder() : null;
            } else {
              // For a non-empty field builder, other's articles are appended as messages.
              articlesBuilder_.addAllMessages(other.articles_);
            }
          }
        }
        if (other.hasSpecialTopicPicUrl()) {
          // Builder bit 0x20, not the message's 0x10, marks field 6 here.
          bitField0_ |= 0x00000020;
          specialTopicPicUrl_ = other.specialTopicPicUrl_;
          onChanged();
        }
        if (other.hasEndJumpTitle()) {
          // Builder bit 0x40 for field 7.
          bitField0_ |= 0x00000040;
          endJumpTitle_ = other.endJumpTitle_;
          onChanged();
        }
        if (other.hasEndJumpColor()) {
          bitField0_ |= 0x00000080;
          endJumpColor_ = other.endJumpColor_;
          onChanged();
        }
        if (other.hasEndJumpType()) {
          bitField0_ |= 0x00000100;
          endJumpType_ = other.endJumpType_;
          onChanged();
        }
        if (other.hasEndJumpValue()) {
          bitField0_ |= 0x00000200;
          endJumpValue_ = other.endJumpValue_;
          onChanged();
        }
        if (other.hasShareUrl()) {
          bitField0_ |= 0x00000400;
          shareUrl_ = other.shareUrl_;
          onChanged();
        }
        if (other.hasSharePic()) {
          bitField0_ |= 0x00000800;
          sharePic_ = other.sharePic_;
          onChanged();
        }
        if (other.hasShareSummary()) {
          // Builder bit 0x1000 for field 13.
          bitField0_ |= 0x00001000;
          shareSummary_ = other.shareSummary_;
          onChanged();
        }
        if (other.hasOffset()) {
          // Goes through the setter, which sets builder bit 0x2000 and calls onChanged.
          setOffset(other.getOffset());
        }
        if (other.hasHasMore()) {
          // Likewise, setHasMore sets builder bit 0x4000.
          setHasMore(other.getHasMore());
        }
        // Unknown fields from other are combined with ours.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Applies the same required-field rule as the message's isInitialized, but is not cached,
       * because builder state keeps changing.
       */
      public final boolean isInitialized() {
        if (!hasSpecialTopicName()) {
          
          return false;
        }
        if (!hasSpecialTopicId()) {
          
          return false;
        }
        if (!hasSpecialTopicTitle()) {
          
          return false;
        }
        if (!hasSpecialTopicDesc()) {
          
          return false;
        }
        if (!hasSpecialTopicPicUrl()) {
          
          return false;
        }
        // Each article must be initialized too, in either storage mode.
        for (int i = 0; i < getArticlesCount(); i++) {
          if (!getArticles(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a whole message from the stream and merges it into this builder; fields already set
       * here are overwritten only by fields the input contains.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList parsedMessage = null;
        try {
          // parsePartialFrom skips the required-field check, so incomplete input still merges, and
          // build() rejects it later.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On a parse error, the fields read before the failure are recovered, merged in the
          // finally block, and the exception is then rethrown.
          parsedMessage = (com.heytap.mid_kit.common.network.pb.PbTopicResult.SpecialTopicList) e.getUnfinishedMessage();
          throw e;
        } finally {
          // Null when no partial message was available, in which case nothing is merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits: 0x1 to 0x8 for fields 1 to 4, 0x10 marking a mutable articles list,
       * and 0x20 to 0x4000 for fields 6 to 15.
       */
      private int bitField0_;

      // required string specialTopicName = 1;
      private java.lang.Object specialTopicName_ = "";
      /**
       * <code>required string specialTopicName = 1;</code>
       */
      public boolean hasSpecialTopicName() {
        // Bit 0x1, the same position as in the message.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string specialTopicName = 1;</code>
       */
      public java.lang.String getSpecialTopicName() {
        // Unlike the message getter, the builder always caches the decoded String, even when the
        // bytes are not valid UTF-8.
        java.lang.Object ref = specialTopicName_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          specialTopicName_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string specialTopicName = 1;</code>
       */
      public com.google.protobuf.ByteString
          getSpecialTopicNameBytes() {
        // Encodes a String to bytes and caches them in place of the String.
        java.lang.Object ref = specialTopicName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          specialTopicName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string specialTopicName = 1;</code>
       */
      public Builder setSpecialTopicName(
          java.lang.String value) {
        // Null is rejected; clearSpecialTopicName is the way to unset the field.
        if (value == null) {
    throw new NullPointerException();
  }
  // Marks the field present, so even "" counts as set for build().
  bitField0_ |= 0x00000001;
        specialTopicName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string specialTopicName = 1;</code>
       */
      public Builder clearSpecialTopicName() {
        // Resets to the default instance's value, which is "", and drops the presence bit, so
        // build() fails until the field is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        specialTopicName_ = getDefaultInstance().getSpecialTopicName();
        onChanged();
        return this;
      }
      /**
       * <code>required string specialTopicName = 1;</code>
       */
      public Builder setSpecialTopicNameBytes(
          com.google.protobuf.ByteString value) {
        // Stores the ByteString without validating it; invalid UTF-8 is kept as given and written
        // out byte for byte.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        specialTopicName_ = value;
        onChanged();
        return this;
      }

      // required string specialTopicId = 2;
      private java.lang.Object specialTopicId_ = "";
      /**
       * <code>required string specialTopicId = 2;</code>
       */
      public boolean hasSpecialTopicId() {
        // Bit 0x2.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required string specialTopicId = 2;</code>
       */
      public java.lang.String getSpecialTopicId() {
        java.lang.Object ref = specialTopicId_;
        // Decodes once and replaces the stored bytes with the String.
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          specialTopicId_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string specialTopicId = 2;</code>
       */
      public com.google.protobuf.ByteString
          getSpecialTopicIdBytes() {
        java.lang.Object ref = specialTopicId_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          specialTopicId_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string specialTopicId = 2;</code>
       */
      public Builder setSpecialTopicId(
          java.lang.String value) {
        // Null is rejected with a NullPointerException, leaving the field and its bit unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        specialTopicId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string specialTopicId = 2;</code>
       */
      public Builder clearSpecialTopicId() {
        // Clearing makes the builder fail build() until the id is set again.
        bitField0_ = (bitField0_ & ~0x00000002);
        specialTopicId_ = getDefaultInstance().getSpecialTopicId();
        onChanged();
        return this;
      }
      /**
       * <code>required string specialTopicId = 2;</code>
       */
      public Builder setSpecialTopicIdBytes(
          com.google.protobuf.ByteString value) {
        // Raw bytes are accepted as given.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        specialTopicId_ = value;
        onChanged();
        return this;
      }

      // required string specialTopicTitle = 3;
      private java.lang.Object specialTopicTitle_ = "";
      /**
       * <code>required string specialTopicTitle = 3;</code>
       */
      public boolean hasSpecialTopicTitle() {
        // Bit 0x4.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required string specialTopicTitle = 3;</code>
       */
      public java.lang.String getSpecialTopicTitle() {
        java.lang.Object ref = specialTopicTitle_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          specialTopicTitle_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string specialTopicTitle = 3;</code>
       */
      public com.google.protobuf.ByteString
          getSpecialTopicTitleBytes() {
        java.lang.Object ref = specialTopicTitle_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          specialTopicTitle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string specialTopicTitle = 3;</code>
       */
      public Builder setSpecialTopicTitle(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Presence bit 0x4 for the title.
  bitField0_ |= 0x00000004;
        specialTopicTitle_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string specialTopicTitle = 3;</code>
       */
      public Builder clearSpecialTopicTitle() {
        // Restores "" and clears bit 0x4.
        bitField0_ = (bitField0_ & ~0x00000004);
        specialTopicTitle_ = getDefaultInstance().getSpecialTopicTitle();
        onChanged();
        return this;
      }
      /**
       * <code>required string specialTopicTitle = 3;</code>
       */
      public Builder setSpecialTopicTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        specialTopicTitle_ = value;
        onChanged();
        return this;
      }

      // required string specialTopicDesc = 4;
      private java.lang.Object specialTopicDesc_ = "";
      /**
       * <code>required string specialTopicDesc = 4;</code>
       */
      public boolean hasSpecialTopicDesc() {
        // Bit 0x8.
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>required string specialTopicDesc = 4;</code>
       */
      public java.lang.String getSpecialTopicDesc() {
        java.lang.Object ref = specialTopicDesc_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          specialTopicDesc_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string specialTopicDesc = 4;</code>
       */
      public com.google.protobuf.ByteString
          getSpecialTopicDescBytes() {
        java.lang.Object ref = specialTopicDesc_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          specialTopicDesc_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string specialTopicDesc = 4;</code>
       */
      public Builder setSpecialTopicDesc(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Presence bit 0x8 for the description.
  bitField0_ |= 0x00000008;
        specialTopicDesc_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string specialTopicDesc = 4;</code>
       */
      public Builder clearSpecialTopicDesc() {
        // Restores "" and clears bit 0x8.
        bitField0_ = (bitField0_ & ~0x00000008);
        specialTopicDesc_ = getDefaultInstance().getSpecialTopicDesc();
        onChanged();
        return this;
      }
      /**
       * <code>required string specialTopicDesc = 4;</code>
       */
      public Builder setSpecialTopicDescBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        specialTopicDesc_ = value;
        onChanged();
        return this;
      }

      // repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;
      private java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article> articles_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write guard: when bit 0x10 is clear, the list may be shared, being the empty
       * default, another message's list, or a list frozen by buildPartial, so it is first copied
       * into a new ArrayList that this builder owns.
       */
      private void ensureArticlesIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          articles_ = new java.util.ArrayList<com.heytap.mid_kit.common.network.pb.PbArticle.Article>(articles_);
          bitField0_ |= 0x00000010;
         }
      }

      /**
       * Lazily created nested-builder view of the articles; once it is non-null, articles_ is null
       * and every article operation goes through it.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.heytap.mid_kit.common.network.pb.PbArticle.Article, com.heytap.mid_kit.common.network.pb.PbArticle.Article.Builder, com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder> articlesBuilder_;

      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article> getArticlesList() {
        // In list mode the list is wrapped so callers cannot edit the builder's storage directly.
        if (articlesBuilder_ == null) {
          return java.util.Collections.unmodifiableList(articles_);
        } else {
          return articlesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public int getArticlesCount() {
        // Either mode reports the current number of articles.
        if (articlesBuilder_ == null) {
          return articles_.size();
        } else {
          return articlesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public com.heytap.mid_kit.common.network.pb.PbArticle.Article getArticles(int index) {
        // Throws IndexOutOfBoundsException for an index outside the current range.
        if (articlesBuilder_ == null) {
          return articles_.get(index);
        } else {
          return articlesBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public Builder setArticles(
          int index, com.heytap.mid_kit.common.network.pb.PbArticle.Article value) {
        // Replaces the article at index, which must already exist; null is rejected in list mode.
        if (articlesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureArticlesIsMutable();
          articles_.set(index, value);
          onChanged();
        } else {
          articlesBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public Builder setArticles(
          int index, com.heytap.mid_kit.common.network.pb.PbArticle.Article.Builder builderForValue) {
        // builderForValue.build() takes a snapshot now, so later edits to that builder are not
        // seen here, and it throws if the article lacks required fields.
        if (articlesBuilder_ == null) {
          ensureArticlesIsMutable();
          articles_.set(index, builderForValue.build());
          onChanged();
        } else {
          articlesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public Builder addArticles(com.heytap.mid_kit.common.network.pb.PbArticle.Article value) {
        // Appends at the end after making sure the list is this builder's own copy.
        if (articlesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureArticlesIsMutable();
          articles_.add(value);
          onChanged();
        } else {
          articlesBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public Builder addArticles(
          int index, com.heytap.mid_kit.common.network.pb.PbArticle.Article value) {
        // Inserts and shifts later elements right; index may equal the count, which appends.
        if (articlesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureArticlesIsMutable();
          articles_.add(index, value);
          onChanged();
        } else {
          articlesBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public Builder addArticles(
          com.heytap.mid_kit.common.network.pb.PbArticle.Article.Builder builderForValue) {
        // Builds the given article once and appends the result.
        if (articlesBuilder_ == null) {
          ensureArticlesIsMutable();
          articles_.add(builderForValue.build());
          onChanged();
        } else {
          articlesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public Builder addArticles(
          int index, com.heytap.mid_kit.common.network.pb.PbArticle.Article.Builder builderForValue) {
        // Builds the given article once and inserts it at index.
        if (articlesBuilder_ == null) {
          ensureArticlesIsMutable();
          articles_.add(index, builderForValue.build());
          onChanged();
        } else {
          articlesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public Builder addAllArticles(
          java.lang.Iterable<? extends com.heytap.mid_kit.common.network.pb.PbArticle.Article> values) {
        // Bulk append after ensuring a private mutable copy; the elements are added in iteration
        // order.
        if (articlesBuilder_ == null) {
          ensureArticlesIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, articles_);
          onChanged();
        } else {
          articlesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public Builder clearArticles() {
        // Resets to the shared empty list and marks it not mutable, so the next add allocates a
        // new one.
        if (articlesBuilder_ == null) {
          articles_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
        } else {
          articlesBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public Builder removeArticles(int index) {
        // Removes the element and shifts later elements left; the list is copied first if it is
        // shared.
        if (articlesBuilder_ == null) {
          ensureArticlesIsMutable();
          articles_.remove(index);
          onChanged();
        } else {
          articlesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public com.heytap.mid_kit.common.network.pb.PbArticle.Article.Builder getArticlesBuilder(
          int index) {
        // Switches permanently into field-builder mode and returns a live builder for that
        // article, whose edits flow back into this builder.
        return getArticlesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder getArticlesOrBuilder(
          int index) {
        // Avoids creating a field builder just to read.
        if (articlesBuilder_ == null) {
          return articles_.get(index);  } else {
          return articlesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public java.util.List<? extends com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder> 
           getArticlesOrBuilderList() {
        // Returns live builders' views when a field builder exists, otherwise a read-only wrapper
        // around the plain list.
        if (articlesBuilder_ != null) {
          return articlesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(articles_);
        }
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public com.heytap.mid_kit.common.network.pb.PbArticle.Article.Builder addArticlesBuilder() {
        // Appends a default Article and returns its builder; the new article stays uninitialized
        // until its required fields are set.
        return getArticlesFieldBuilder().addBuilder(
            com.heytap.mid_kit.common.network.pb.PbArticle.Article.getDefaultInstance());
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public com.heytap.mid_kit.common.network.pb.PbArticle.Article.Builder addArticlesBuilder(
          int index) {
        // Inserts a default Article at index and returns its builder.
        return getArticlesFieldBuilder().addBuilder(
            index, com.heytap.mid_kit.common.network.pb.PbArticle.Article.getDefaultInstance());
      }
      /**
       * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
       */
      public java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article.Builder> 
           getArticlesBuilderList() {
        // Live list of per-article builders; calling it forces field-builder mode.
        return getArticlesFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          com.heytap.mid_kit.common.network.pb.PbArticle.Article, com.heytap.mid_kit.common.network.pb.PbArticle.Article.Builder, com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder> 
          getArticlesFieldBuilder() {
        // On first call the current list moves into the RepeatedFieldBuilder, with bit 0x10 passed
        // as the list's mutability flag and the builder's clean state passed along.
        if (articlesBuilder_ == null) {
          articlesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.heytap.mid_kit.common.network.pb.PbArticle.Article, com.heytap.mid_kit.common.network.pb.PbArticle.Article.Builder, com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder>(
                  articles_,
                  ((bitField0_ & 0x00000010) == 0x00000010),
                  getParentForChildren(),
                  isClean());
          // Nulled so that no code path can use the plain list and the field builder at the same
          // time.
          articles_ = null;
        }
        return articlesBuilder_;
      }

      // required string specialTopicPicUrl = 6;
      private java.lang.Object specialTopicPicUrl_ = "";
      /**
       * <code>required string specialTopicPicUrl = 6;</code>
       */
      public boolean hasSpecialTopicPicUrl() {
        // Builder bit 0x20 for field 6, where the message uses 0x10.
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>required string specialTopicPicUrl = 6;</code>
       */
      public java.lang.String getSpecialTopicPicUrl() {
        java.lang.Object ref = specialTopicPicUrl_;
        // Caches the decoded String unconditionally.
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          specialTopicPicUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>required string specialTopicPicUrl = 6;</code>
       */
      public com.google.protobuf.ByteString
          getSpecialTopicPicUrlBytes() {
        java.lang.Object ref = specialTopicPicUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          specialTopicPicUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>required string specialTopicPicUrl = 6;</code>
       */
      public Builder setSpecialTopicPicUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Marks required field 6 present under builder bit 0x20.
  bitField0_ |= 0x00000020;
        specialTopicPicUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string specialTopicPicUrl = 6;</code>
       */
      public Builder clearSpecialTopicPicUrl() {
        // Clears bit 0x20 and restores "", so build() fails until a new URL is set.
        bitField0_ = (bitField0_ & ~0x00000020);
        specialTopicPicUrl_ = getDefaultInstance().getSpecialTopicPicUrl();
        onChanged();
        return this;
      }
      /**
       * <code>required string specialTopicPicUrl = 6;</code>
       */
      public Builder setSpecialTopicPicUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        specialTopicPicUrl_ = value;
        onChanged();
        return this;
      }

      // optional string endJumpTitle = 7;
      private java.lang.Object endJumpTitle_ = "";
      /**
       * <code>optional string endJumpTitle = 7;</code>
       */
      public boolean hasEndJumpTitle() {
        // Builder bit 0x40 for field 7.
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional string endJumpTitle = 7;</code>
       */
      public java.lang.String getEndJumpTitle() {
        java.lang.Object ref = endJumpTitle_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          endJumpTitle_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string endJumpTitle = 7;</code>
       */
      public com.google.protobuf.ByteString
          getEndJumpTitleBytes() {
        java.lang.Object ref = endJumpTitle_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          endJumpTitle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string endJumpTitle = 7;</code>
       */
      public Builder setEndJumpTitle(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Sets optional field 7; its absence never blocks build().
  bitField0_ |= 0x00000040;
        endJumpTitle_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string endJumpTitle = 7;</code>
       */
      public Builder clearEndJumpTitle() {
        // Back to "" and unset.
        bitField0_ = (bitField0_ & ~0x00000040);
        endJumpTitle_ = getDefaultInstance().getEndJumpTitle();
        onChanged();
        return this;
      }
      /**
       * <code>optional string endJumpTitle = 7;</code>
       */
      public Builder setEndJumpTitleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        endJumpTitle_ = value;
        onChanged();
        return this;
      }

      // optional string endJumpColor = 8;
      private java.lang.Object endJumpColor_ = "";
      /**
       * <code>optional string endJumpColor = 8;</code>
       */
      public boolean hasEndJumpColor() {
        // Builder bit 0x80 for field 8.
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional string endJumpColor = 8;</code>
       */
      public java.lang.String getEndJumpColor() {
        java.lang.Object ref = endJumpColor_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          endJumpColor_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string endJumpColor = 8;</code>
       */
      public com.google.protobuf.ByteString
          getEndJumpColorBytes() {
        java.lang.Object ref = endJumpColor_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          endJumpColor_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string endJumpColor = 8;</code>
       */
      public Builder setEndJumpColor(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Presence bit 0x80.
  bitField0_ |= 0x00000080;
        endJumpColor_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string endJumpColor = 8;</code>
       */
      public Builder clearEndJumpColor() {
        // Back to "" and unset.
        bitField0_ = (bitField0_ & ~0x00000080);
        endJumpColor_ = getDefaultInstance().getEndJumpColor();
        onChanged();
        return this;
      }
      /**
       * <code>optional string endJumpColor = 8;</code>
       */
      public Builder setEndJumpColorBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        endJumpColor_ = value;
        onChanged();
        return this;
      }

      // optional string endJumpType = 9;
      private java.lang.Object endJumpType_ = "";
      /**
       * <code>optional string endJumpType = 9;</code>
       */
      public boolean hasEndJumpType() {
        // Builder bit 0x100 for field 9.
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional string endJumpType = 9;</code>
       */
      public java.lang.String getEndJumpType() {
        java.lang.Object ref = endJumpType_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          endJumpType_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string endJumpType = 9;</code>
       */
      public com.google.protobuf.ByteString
          getEndJumpTypeBytes() {
        java.lang.Object ref = endJumpType_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          endJumpType_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string endJumpType = 9;</code>
       */
      public Builder setEndJumpType(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Presence bit 0x100.
  bitField0_ |= 0x00000100;
        endJumpType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string endJumpType = 9;</code>
       */
      public Builder clearEndJumpType() {
        // Back to "" and unset.
        bitField0_ = (bitField0_ & ~0x00000100);
        endJumpType_ = getDefaultInstance().getEndJumpType();
        onChanged();
        return this;
      }
      /**
       * <code>optional string endJumpType = 9;</code>
       */
      public Builder setEndJumpTypeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        endJumpType_ = value;
        onChanged();
        return this;
      }

      // optional string endJumpValue = 10;
      private java.lang.Object endJumpValue_ = "";
      /**
       * <code>optional string endJumpValue = 10;</code>
       */
      public boolean hasEndJumpValue() {
        // Builder bit 0x200 for field 10.
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional string endJumpValue = 10;</code>
       */
      public java.lang.String getEndJumpValue() {
        java.lang.Object ref = endJumpValue_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          endJumpValue_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string endJumpValue = 10;</code>
       */
      public com.google.protobuf.ByteString
          getEndJumpValueBytes() {
        java.lang.Object ref = endJumpValue_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          endJumpValue_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string endJumpValue = 10;</code>
       */
      public Builder setEndJumpValue(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Presence bit 0x200.
  bitField0_ |= 0x00000200;
        endJumpValue_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string endJumpValue = 10;</code>
       */
      public Builder clearEndJumpValue() {
        // Back to "" and unset.
        bitField0_ = (bitField0_ & ~0x00000200);
        endJumpValue_ = getDefaultInstance().getEndJumpValue();
        onChanged();
        return this;
      }
      /**
       * <code>optional string endJumpValue = 10;</code>
       */
      public Builder setEndJumpValueBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        endJumpValue_ = value;
        onChanged();
        return this;
      }

      // optional string shareUrl = 11;
      private java.lang.Object shareUrl_ = "";
      /**
       * <code>optional string shareUrl = 11;</code>
       */
      public boolean hasShareUrl() {
        // Builder bit 0x400 for field 11.
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional string shareUrl = 11;</code>
       */
      public java.lang.String getShareUrl() {
        java.lang.Object ref = shareUrl_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          shareUrl_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string shareUrl = 11;</code>
       */
      public com.google.protobuf.ByteString
          getShareUrlBytes() {
        java.lang.Object ref = shareUrl_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          shareUrl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string shareUrl = 11;</code>
       */
      public Builder setShareUrl(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Presence bit 0x400.
  bitField0_ |= 0x00000400;
        shareUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string shareUrl = 11;</code>
       */
      public Builder clearShareUrl() {
        // Back to "" and unset.
        bitField0_ = (bitField0_ & ~0x00000400);
        shareUrl_ = getDefaultInstance().getShareUrl();
        onChanged();
        return this;
      }
      /**
       * <code>optional string shareUrl = 11;</code>
       */
      public Builder setShareUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        shareUrl_ = value;
        onChanged();
        return this;
      }

      // optional string sharePic = 12;
      private java.lang.Object sharePic_ = "";
      /**
       * <code>optional string sharePic = 12;</code>
       */
      public boolean hasSharePic() {
        // Builder bit 0x800 for field 12.
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <code>optional string sharePic = 12;</code>
       */
      public java.lang.String getSharePic() {
        java.lang.Object ref = sharePic_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          sharePic_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string sharePic = 12;</code>
       */
      public com.google.protobuf.ByteString
          getSharePicBytes() {
        java.lang.Object ref = sharePic_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          sharePic_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string sharePic = 12;</code>
       */
      public Builder setSharePic(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Presence bit 0x800.
  bitField0_ |= 0x00000800;
        sharePic_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string sharePic = 12;</code>
       */
      public Builder clearSharePic() {
        // Back to "" and unset.
        bitField0_ = (bitField0_ & ~0x00000800);
        sharePic_ = getDefaultInstance().getSharePic();
        onChanged();
        return this;
      }
      /**
       * <code>optional string sharePic = 12;</code>
       */
      public Builder setSharePicBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        sharePic_ = value;
        onChanged();
        return this;
      }

      // optional string shareSummary = 13;
      private java.lang.Object shareSummary_ = "";
      /**
       * <code>optional string shareSummary = 13;</code>
       */
      public boolean hasShareSummary() {
        // Builder bit 0x1000 for field 13.
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      /**
       * <code>optional string shareSummary = 13;</code>
       */
      public java.lang.String getShareSummary() {
        java.lang.Object ref = shareSummary_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          shareSummary_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string shareSummary = 13;</code>
       */
      public com.google.protobuf.ByteString
          getShareSummaryBytes() {
        java.lang.Object ref = shareSummary_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          shareSummary_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string shareSummary = 13;</code>
       */
      public Builder setShareSummary(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Presence bit 0x1000.
  bitField0_ |= 0x00001000;
        shareSummary_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string shareSummary = 13;</code>
       */
      public Builder clearShareSummary() {
        // Back to "" and unset.
        bitField0_ = (bitField0_ & ~0x00001000);
        shareSummary_ = getDefaultInstance().getShareSummary();
        onChanged();
        return this;
      }
      /**
       * <code>optional string shareSummary = 13;</code>
       */
      public Builder setShareSummaryBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        shareSummary_ = value;
        onChanged();
        return this;
      }

      // optional int32 offset = 14;
      private int offset_ ;
      /**
       * <code>optional int32 offset = 14;</code>
       */
      public boolean hasOffset() {
        // Builder bit 0x2000, where the message uses 0x1000.
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      /**
       * <code>optional int32 offset = 14;</code>
       */
      public int getOffset() {
        return offset_;
      }
      /**
       * <code>optional int32 offset = 14;</code>
       */
      public Builder setOffset(int value) {
        // Any int is accepted, negatives included, and the field is marked present.
        bitField0_ |= 0x00002000;
        offset_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 offset = 14;</code>
       */
      public Builder clearOffset() {
        bitField0_ = (bitField0_ & ~0x00002000);
        // Sets 0 and clears the bit, so hasOffset is false even though getOffset still returns 0.
        offset_ = 0;
        onChanged();
        return this;
      }

      // optional bool hasMore = 15;
      private boolean hasMore_ ;
      /**
       * <code>optional bool hasMore = 15;</code>
       */
      public boolean hasHasMore() {
        // Builder bit 0x4000, where the message uses 0x2000.
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      /**
       * <code>optional bool hasMore = 15;</code>
       */
      public boolean getHasMore() {
        return hasMore_;
      }
      /**
       * <code>optional bool hasMore = 15;</code>
       */
      public Builder setHasMore(boolean value) {
        // Setting false still marks the field present, so it will be serialized.
        bitField0_ |= 0x00004000;
        hasMore_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool hasMore = 15;</code>
       */
      public Builder clearHasMore() {
        bitField0_ = (bitField0_ & ~0x00004000);
        // Sets false and clears bit 0x4000, so nothing is written for field 15.
        hasMore_ = false;
        onChanged();
        return this;
      }
    }

    static {
      // The default instance is built once at class load with the no-init constructor, so it has
      // no presence bits set.
      defaultInstance = new SpecialTopicList(true);
      // Must follow construction, because the no-init constructor leaves every field except
      // unknownFields null.
      defaultInstance.initFields();
    }
  }

  /**
   * Read-side contract shared by SpecialTopicList and its Builder, so code can accept either;
   * strings are offered as String or ByteString, and articles as messages or OrBuilders.
   */
  public interface SpecialTopicListOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    // required string specialTopicName = 1;
    /**
     * <code>required string specialTopicName = 1;</code>
     */
    boolean hasSpecialTopicName();
    /**
     * <code>required string specialTopicName = 1;</code>
     */
    java.lang.String getSpecialTopicName();
    /**
     * <code>required string specialTopicName = 1;</code>
     */
    com.google.protobuf.ByteString
        getSpecialTopicNameBytes();

    // required string specialTopicId = 2;
    /**
     * <code>required string specialTopicId = 2;</code>
     */
    boolean hasSpecialTopicId();
    /**
     * <code>required string specialTopicId = 2;</code>
     */
    java.lang.String getSpecialTopicId();
    /**
     * <code>required string specialTopicId = 2;</code>
     */
    com.google.protobuf.ByteString
        getSpecialTopicIdBytes();

    // required string specialTopicTitle = 3;
    /**
     * <code>required string specialTopicTitle = 3;</code>
     */
    boolean hasSpecialTopicTitle();
    /**
     * <code>required string specialTopicTitle = 3;</code>
     */
    java.lang.String getSpecialTopicTitle();
    /**
     * <code>required string specialTopicTitle = 3;</code>
     */
    com.google.protobuf.ByteString
        getSpecialTopicTitleBytes();

    // required string specialTopicDesc = 4;
    /**
     * <code>required string specialTopicDesc = 4;</code>
     */
    boolean hasSpecialTopicDesc();
    /**
     * <code>required string specialTopicDesc = 4;</code>
     */
    java.lang.String getSpecialTopicDesc();
    /**
     * <code>required string specialTopicDesc = 4;</code>
     */
    com.google.protobuf.ByteString
        getSpecialTopicDescBytes();

    // repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;
    /**
     * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
     */
    java.util.List<com.heytap.mid_kit.common.network.pb.PbArticle.Article> 
        getArticlesList();
    /**
     * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
     */
    com.heytap.mid_kit.common.network.pb.PbArticle.Article getArticles(int index);
    /**
     * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
     */
    int getArticlesCount();
    /**
     * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
     */
    java.util.List<? extends com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder> 
        getArticlesOrBuilderList();
    /**
     * <code>repeated .com.heytap.mid_kit.common.network.pb.Article articles = 5;</code>
     */
    com.heytap.mid_kit.common.network.pb.PbArticle.ArticleOrBuilder getArticlesOrBuilder(
        int index);

    // required string specialTopicPicUrl = 6;
    /**
     * <code>required string specialTopicPicUrl = 6;</code>
     */
    boolean hasSpecialTopicPicUrl();
    /**
     * <code>required string specialTopicPicUrl = 6;</code>
     */
    java.lang.String getSpecialTopicPicUrl();
    /**
     * <code>required string specialTopicPicUrl = 6;</code>
     */
    com.google.protobuf.ByteString
        getSpecialTopicPicUrlBytes();

    // optional string endJumpTitle = 7;
    /**
     * <code>optional string endJumpTitle = 7;</code>
     */
    boolean hasEndJumpTitle();
    /**
     * <code>optional string endJumpTitle = 7;</code>
     */
    java.lang.String getEndJumpTitle();
    /**
     * <code>optional string endJumpTitle = 7;</code>
     */
    com.google.protobuf.ByteString
        getEndJumpTitleBytes();

    // optional string endJumpColor = 8;
    /**
     * <code>optional string endJumpColor = 8;</code>
     */
    boolean hasEndJumpColor();
    /**
     * <code>optional string endJumpColor = 8;</code>
     */
    java.lang.String getEndJumpColor();
    /**
     * <code>optional string endJumpColor = 8;</code>
     */
    com.google.protobuf.ByteString
        getEndJumpColorBytes();

    // optional string endJumpType = 9;
    /**
     * <code>optional string endJumpType = 9;</code>
     */
    boolean hasEndJumpType();
    /**
     * <code>optional string endJumpType = 9;</code>
     */
    java.lang.String getEndJumpType();
    /**
     * <code>optional string endJumpType = 9;</code>
     */
    com.google.protobuf.ByteString
        getEndJumpTypeBytes();

    // optional string endJumpValue = 10;
    /**
     * <code>optional string endJumpValue = 10;</code>
     */
    boolean hasEndJumpValue();
    /**
     * <code>optional string endJumpValue = 10;</code>
     */
    java.lang.String getEndJumpValue();
    /**
     * <code>optional string endJumpValue = 10;</code>
     */
    com.google.protobuf.ByteString
        getEndJumpValueBytes();

    // optional string shareUrl = 11;
    /**
     * <code>optional string shareUrl = 11;</code>
     */
    boolean hasShareUrl();
    /**
     * <code>optional string shareUrl = 11;</code>
     */
    java.lang.String getShareUrl();
    /**
     * <code>optional string shareUrl = 11;</code>
     */
    com.google.protobuf.ByteString
        getShareUrlBytes();

    // optional string sharePic = 12;
    /**
     * <code>optional string sharePic = 12;</code>
     */
    boolean hasSharePic();
    /**
     * <code>optional string sharePic = 12;</code>
     */
    java.lang.String getSharePic();
    /**
     * <code>optional string sharePic = 12;</code>
     */
    com.google.protobuf.ByteString
        getSharePicBytes();

    // optional string shareSummary = 13;
    /**
     * <code>optional string shareSummary = 13;</code>
     */
    boolean hasShareSummary();
    /**
     * <code>optional string shareSummary = 13;</code>
     */
    java.lang.String getShareSummary();
    /**
     * <code>optional string shareSummary = 13;</code>
     */
    com.google.protobuf.ByteString
        getShareSummaryBytes();

    // optional int32 offset = 14;
    /**
     * <code>optional int32 offset = 14;</code>
     */
    boolean hasOffset();
    /**
     * <code>optional int32 offset = 14;</code>
     */
    int getOffset();

    // optional bool hasMore = 15;
    /**
     * <code>optional bool hasMore = 15;</code>
     */
    boolean hasHasMore();
    /**
     * <code>optional bool hasMore = 15;</code>
     */
    boolean getHasMore();
  }
}
