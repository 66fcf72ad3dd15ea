/*
 * Defines two protocol buffer message types, SdkAd and RedPacketInfo; an SdkAd carries optional
 * strings, int32 values, byte blobs and one nested RedPacketInfo. Apart from the shared default
 * instance, a message is made either by parsing wire bytes through its PARSER, which runs the
 * private streaming constructor, or by a Builder whose buildPartial copies values and presence
 * bits into a new instance that is not changed afterwards. Both types use the same presence
 * scheme: each field owns one bit of bitField0_, and only fields with a set bit are written or
 * counted in the size. String fields hold either a String or a ByteString and convert lazily to
 * whichever form is asked for. The outer class's static blocks build the file descriptor and the
 * reflection tables that both messages read, so they run before any descriptor or reflective
 * access.
 */
package com.heytap.video.pb.ad;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holder for the two message types and their descriptor state; every member is static.
 */
public final class PbAdSdk {
  /**
   * Private so the holder is never instantiated.
   */
  private PbAdSdk() {
  }

  /**
   * The body is empty, so calling this leaves the registry unchanged; the schema declares no
   * extensions to add.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }

  /**
   * Read-only view implemented by both SdkAd and SdkAd.Builder, so a caller can read fields
   * without knowing which one it holds. Each optional field has a has method that reports presence
   * separately from the value, because an unset field still returns its default: an empty string,
   * 0, or empty bytes.
   */
  public interface SdkAdOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional string id = 1;</code>
     */
    boolean hasId();
    /**
     * <code>optional string id = 1;</code>
     */
    String getId();
    /**
     * <code>optional string id = 1;</code>
     */
    ByteString
        getIdBytes();

    /**
     * <code>optional string adPosId = 2;</code>
     */
    boolean hasAdPosId();
    /**
     * <code>optional string adPosId = 2;</code>
     */
    String getAdPosId();
    /**
     * <code>optional string adPosId = 2;</code>
     */
    ByteString
        getAdPosIdBytes();

    /**
     * <code>optional int32 pos = 3;</code>
     */
    boolean hasPos();
    /**
     * <code>optional int32 pos = 3;</code>
     */
    int getPos();

    /**
     * <code>optional bytes adTransparent = 4;</code>
     */
    boolean hasAdTransparent();
    /**
     * <code>optional bytes adTransparent = 4;</code>
     */
    ByteString getAdTransparent();

    /**
     * <code>optional int32 ecpm = 5;</code>
     */
    boolean hasEcpm();
    /**
     * <code>optional int32 ecpm = 5;</code>
     */
    int getEcpm();

    /**
     * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
     */
    boolean hasRedPacket();
    /**
     * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
     */
    RedPacketInfo getRedPacket();
    /**
     * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
     */
    RedPacketInfoOrBuilder getRedPacketOrBuilder();

    /**
     * <code>optional string adModuleId = 7;</code>
     */
    boolean hasAdModuleId();
    /**
     * <code>optional string adModuleId = 7;</code>
     */
    String getAdModuleId();
    /**
     * <code>optional string adModuleId = 7;</code>
     */
    ByteString
        getAdModuleIdBytes();

    /**
     * <code>optional string adReqId = 8;</code>
     */
    boolean hasAdReqId();
    /**
     * <code>optional string adReqId = 8;</code>
     */
    String getAdReqId();
    /**
     * <code>optional string adReqId = 8;</code>
     */
    ByteString
        getAdReqIdBytes();

    /**
     * <code>optional int32 adMode = 9;</code>
     */
    boolean hasAdMode();
    /**
     * <code>optional int32 adMode = 9;</code>
     */
    int getAdMode();

    /**
     * <code>optional bytes adTransparentByteArray = 10;</code>
     */
    boolean hasAdTransparentByteArray();
    /**
     * <code>optional bytes adTransparentByteArray = 10;</code>
     */
    ByteString getAdTransparentByteArray();
  }
  /**
   * Protobuf type {@code ad.SdkAd}
   */
  public static final class SdkAd extends
      GeneratedMessage implements
      SdkAdOrBuilder {
    /**
     * Shared parser that every static parseFrom and parseDelimitedFrom overload and the Builder's
     * stream merge delegate to. parsePartialFrom runs the streaming constructor and checks no
     * required fields; the library's parseFrom variants then call isInitialized, which is always
     * true for this type.
     */
    public static Parser<SdkAd> PARSER =
          new AbstractParser<SdkAd>() {
        @Override
        public SdkAd parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new SdkAd(input, extensionRegistry);
        }
      };

    /**
     * Reads tags until the end of input (tag 0) or an end-group tag that parseUnknownField
     * refuses. Each known tag is the field number shifted left three bits plus the wire type: 18
     * is 2<<3|2 (adPosId, length-delimited) and 24 is 3<<3|0 (pos, varint). When a scalar tag
     * repeats, the later value overwrites the earlier one, so the last occurrence wins.
     */
    private SdkAd(CodedInputStream input, ExtensionRegistryLite extRegistry)
        throws InvalidProtocolBufferException {
      // Defaults go in before reading so that fields missing from the input read as an empty
      // string, 0 or the default RedPacketInfo instead of null.
      initFields();
      // Fields with numbers this type does not know are collected here rather than dropped, so
      // writeTo emits them again and a parse-then-write round trip keeps them.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // The default branch comes before the numbered cases, but a Java switch matches by
            // value, so it only handles tags that have no case of their own. parseUnknownField
            // returns false for an end-group tag, which ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited. The value is stored as a raw ByteString and
            // decoded only when getId is called, so bytes that are never read as a String are
            // never decoded.
            case 10: {
              bitField0_ |= 0x00000001;
              id_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              adPosId_ = input.readBytes();
              break;
            }
            // A varint int32. A negative value arrives as a ten-byte varint, and readInt32 keeps
            // its low 32 bits.
            case 24: {
              bitField0_ |= 0x00000004;
              pos_ = input.readInt32();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              adTransparent_ = input.readBytes();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              ecpm_ = input.readInt32();
              break;
            }
            // Tag 50 is field 6, length-delimited. If field 6 was already read, the earlier
            // message becomes a builder and the new occurrence is merged into it, so fields set
            // only in the first occurrence survive. The first occurrence is stored as read.
            case 50: {
              RedPacketInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) == 0x00000020)) {
                subBuilder = redPacket_.toBuilder();
              }
              redPacket_ = input.readMessage(RedPacketInfo.PARSER, extRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(redPacket_);
                redPacket_ = subBuilder.buildPartial();
              }
              // The bit is set only after the merge check, so on the first occurrence the test at
              // the top of this case finds it clear.
              bitField0_ |= 0x00000020;
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              adModuleId_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              adReqId_ = input.readBytes();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              adMode_ = input.readInt32();
              break;
            }
            // Tag 82 is 10<<3|2. This second byte field is stored independently of adTransparent_
            // (field 4).
            case 82: {
              bitField0_ |= 0x00000200;
              adTransparentByteArray_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so Builder.mergeFrom can keep the
        // fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors from the stream are rewrapped as InvalidProtocolBufferException, the
        // only checked exception this constructor declares, with the same partial message
        // attached.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs in finally so the unknown fields and extensions are frozen even when parsing fails.
        // This keeps the partial message handed out with the exception consistent.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Used by Builder.buildPartial. Only the unknown fields come from the builder here;
     * buildPartial assigns every field value and the presence bits afterwards.
     */
    private SdkAd(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used once, for the default instance. Field values stay unset until the static block calls
     * initFields. The boolean argument only selects this overload.
     */
    private SdkAd(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance that has no presence bits set. mergeFrom compares against it by identity to
     * skip work, and the Builder's clear methods read their defaults from it.
     */
    private static final SdkAd defaultInstance;
    public static SdkAd getDefaultInstance() {
      return defaultInstance;
    }

    public SdkAd getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown fields from parsing or carried over from a builder. writeTo emits them after the
     * known fields, and getSerializedSize counts them.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PbAdSdk.internal_static_ad_SdkAd_descriptor;
    }

    /**
     * The library binds the table's accessors to SdkAd and Builder on the first call, and
     * reflective field access goes through it afterwards.
     */
    public FieldAccessorTable internalGetFieldAccessorTable() {
      return PbAdSdk.internal_static_ad_SdkAd_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SdkAd.class, Builder.class);
    }

    @Override
    public Parser<SdkAd> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 << (n-1) marks field number n as set. For example, 0x20 is redPacket
     * (field 6) and 0x200 is adTransparentByteArray (field 10). writeTo and getSerializedSize act
     * only on set bits.
     */
    private int bitField0_;
    /**
     * <code>optional string id = 1;</code>
     */
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. getId and getIdBytes convert between the two and
     * cache the result here.
     */
    private Object id_;
    /**
     * <code>optional string id = 1;</code>
     */
    public boolean hasId() {
      // Tests the bit rather than the value, so an explicitly set empty string still counts as
      // present.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string id = 1;</code>
     */
    public String getId() {
      // When the field holds bytes, they are decoded as UTF-8, and the String is cached only if
      // the bytes are valid UTF-8. Invalid bytes stay raw, so getIdBytes keeps returning the exact
      // received bytes, while each call here decodes again and gets replacement characters.
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string id = 1;</code>
     */
    public ByteString
        getIdBytes() {
      // Encodes a cached String to UTF-8 once and stores the ByteString, so later calls from
      // writeTo and getSerializedSize do not encode again.
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>optional string adPosId = 2;</code>
     */
    public static final int ADPOSID_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString cache as id_.
     */
    private Object adPosId_;
    /**
     * <code>optional string adPosId = 2;</code>
     */
    public boolean hasAdPosId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string adPosId = 2;</code>
     */
    public String getAdPosId() {
      // Caches the decoded String only for valid UTF-8, as getId does.
      Object ref = adPosId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adPosId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string adPosId = 2;</code>
     */
    public ByteString
        getAdPosIdBytes() {
      // Encodes once and caches the bytes for serialization.
      Object ref = adPosId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        adPosId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>optional int32 pos = 3;</code>
     */
    public static final int POS_FIELD_NUMBER = 3;
    /**
     * 0 unless set; hasPos tells an explicit 0 apart from an absent field.
     */
    private int pos_;
    /**
     * <code>optional int32 pos = 3;</code>
     */
    public boolean hasPos() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 pos = 3;</code>
     */
    public int getPos() {
      return pos_;
    }

    /**
     * <code>optional bytes adTransparent = 4;</code>
     */
    public static final int ADTRANSPARENT_FIELD_NUMBER = 4;
    /**
     * Opaque bytes returned exactly as received or set; no UTF-8 conversion happens for this
     * field.
     */
    private ByteString adTransparent_;
    /**
     * <code>optional bytes adTransparent = 4;</code>
     */
    public boolean hasAdTransparent() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional bytes adTransparent = 4;</code>
     */
    public ByteString getAdTransparent() {
      return adTransparent_;
    }

    /**
     * <code>optional int32 ecpm = 5;</code>
     */
    public static final int ECPM_FIELD_NUMBER = 5;
    /**
     * 0 unless set; presence is tracked by bit 0x10.
     */
    private int ecpm_;
    /**
     * <code>optional int32 ecpm = 5;</code>
     */
    public boolean hasEcpm() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional int32 ecpm = 5;</code>
     */
    public int getEcpm() {
      return ecpm_;
    }

    /**
     * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
     */
    public static final int REDPACKET_FIELD_NUMBER = 6;
    /**
     * Never null in a parsed or built message. initFields sets the default instance, and
     * buildPartial copies a real message, so getRedPacket returns a message even when hasRedPacket
     * is false.
     */
    private RedPacketInfo redPacket_;
    /**
     * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
     */
    public boolean hasRedPacket() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
     */
    public RedPacketInfo getRedPacket() {
      return redPacket_;
    }
    /**
     * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
     */
    public RedPacketInfoOrBuilder getRedPacketOrBuilder() {
      // The message itself is returned as the read-only view.
      return redPacket_;
    }

    /**
     * <code>optional string adModuleId = 7;</code>
     */
    public static final int ADMODULEID_FIELD_NUMBER = 7;
    /**
     * String-or-ByteString cache, converted on demand like id_.
     */
    private Object adModuleId_;
    /**
     * <code>optional string adModuleId = 7;</code>
     */
    public boolean hasAdModuleId() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string adModuleId = 7;</code>
     */
    public String getAdModuleId() {
      // Caches the decoded String only when the bytes are valid UTF-8.
      Object ref = adModuleId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adModuleId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string adModuleId = 7;</code>
     */
    public ByteString
        getAdModuleIdBytes() {
      Object ref = adModuleId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        adModuleId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>optional string adReqId = 8;</code>
     */
    public static final int ADREQID_FIELD_NUMBER = 8;
    /**
     * String-or-ByteString cache, converted on demand like id_.
     */
    private Object adReqId_;
    /**
     * <code>optional string adReqId = 8;</code>
     */
    public boolean hasAdReqId() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional string adReqId = 8;</code>
     */
    public String getAdReqId() {
      // Caches the decoded String only when the bytes are valid UTF-8.
      Object ref = adReqId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adReqId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string adReqId = 8;</code>
     */
    public ByteString
        getAdReqIdBytes() {
      Object ref = adReqId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        adReqId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>optional int32 adMode = 9;</code>
     */
    public static final int ADMODE_FIELD_NUMBER = 9;
    /**
     * 0 unless set; presence is tracked by bit 0x100.
     */
    private int adMode_;
    /**
     * <code>optional int32 adMode = 9;</code>
     */
    public boolean hasAdMode() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional int32 adMode = 9;</code>
     */
    public int getAdMode() {
      return adMode_;
    }

    /**
     * <code>optional bytes adTransparentByteArray = 10;</code>
     */
    public static final int ADTRANSPARENTBYTEARRAY_FIELD_NUMBER = 10;
    /**
     * Opaque bytes for field 10, separate from adTransparent_ (field 4); each is written only when
     * its own bit is set.
     */
    private ByteString adTransparentByteArray_;
    /**
     * <code>optional bytes adTransparentByteArray = 10;</code>
     */
    public boolean hasAdTransparentByteArray() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional bytes adTransparentByteArray = 10;</code>
     */
    public ByteString getAdTransparentByteArray() {
      return adTransparentByteArray_;
    }

    /**
     * Puts the schema defaults in place without touching bitField0_, so every field starts absent.
     * The streaming constructor calls it before reading, and the static block calls it for the
     * default instance.
     */
    private void initFields() {
      id_ = "";
      adPosId_ = "";
      pos_ = 0;
      adTransparent_ = ByteString.EMPTY;
      ecpm_ = 0;
      redPacket_ = RedPacketInfo.getDefaultInstance();
      adModuleId_ = "";
      adReqId_ = "";
      adMode_ = 0;
      adTransparentByteArray_ = ByteString.EMPTY;
    }
    /**
     * Memo for isInitialized: -1 means not computed, 1 means initialized, 0 means not. Nothing
     * here ever stores 0 because no field is required, so the method always returns true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in ascending field number, each only if its bit is set, then the unknown
     * fields. getSerializedSize runs first so sizes are memoized before writing; writeMessage for
     * redPacket uses the nested message's size as its length prefix.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // String fields are written through their Bytes accessors, which leave the UTF-8 form cached
      // for the next write.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getAdPosIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, pos_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, adTransparent_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, ecpm_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // Written as a length-delimited submessage under field number 6.
        output.writeMessage(6, redPacket_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getAdModuleIdBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getAdReqIdBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, adMode_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, adTransparentByteArray_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed. The cached value stays valid because the message does not change
     * after construction.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: for id "ab", computeBytesSize gives one tag byte (10), one length byte (2) and
      // two data bytes, 4 in all.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getAdPosIdBytes());
      }
      // computeInt32Size sign-extends negative values, so pos = -1 costs one tag byte plus ten
      // varint bytes, 11 in all, while pos = 5 costs 2.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, pos_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, adTransparent_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, ecpm_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // Counts the tag, the nested message's length prefix, and that message's own memoized
        // size.
        size += CodedOutputStream
          .computeMessageSize(6, redPacket_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getAdModuleIdBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getAdReqIdBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeInt32Size(9, adMode_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeBytesSize(10, adTransparentByteArray_);
      }
      // Unknown fields are counted too, so the result equals the number of bytes writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      // Java serialization goes through the superclass's replacement object rather than this
      // object's fields.
      return super.writeReplace();
    }

    /**
     * Parses one complete message from the given data. The overloads differ only in input type and
     * optional extension registry. With no required fields, errors come only from malformed bytes.
     */
    public static SdkAd parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SdkAd parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SdkAd parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static SdkAd parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message.
     */
    public static SdkAd parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SdkAd parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream. Returns null when the stream is already at its end.
     */
    public static SdkAd parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static SdkAd parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static SdkAd parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static SdkAd parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * New empty builder with every field absent.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SdkAd prototype) {
      // Copies only the prototype's set fields into a fresh builder through mergeFrom.
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // Builder tied to a parent builder; it is used when an SdkAd is edited as a nested field of
      // another builder, and its changes are reported to that parent through onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ad.SdkAd}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        SdkAdOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PbAdSdk.internal_static_ad_SdkAd_descriptor;
      }

      /**
       * Same reflection table as the message, bound to both classes on the first call.
       */
      public FieldAccessorTable internalGetFieldAccessorTable() {
        return PbAdSdk.internal_static_ad_SdkAd_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                SdkAd.class, Builder.class);
      }

      // Construct using com.heytap.video.pb.ad.PbAdSdk.SdkAd.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library's alwaysUseFieldBuilders flag is on, creates the redPacket field builder
       * right away instead of on the first getRedPacketBuilder call.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getRedPacketFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to its default and clears its bit. When a field builder exists,
       * redPacket is cleared through it, because redPacket_ is null in that mode.
       */
      public Builder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        adPosId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        pos_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        adTransparent_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        ecpm_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        if (redPacketBuilder_ == null) {
          redPacket_ = RedPacketInfo.getDefaultInstance();
        } else {
          redPacketBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        adModuleId_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        adReqId_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        adMode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        adTransparentByteArray_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }

      public Builder clone() {
        // Snapshots the current state into a message and merges it into a fresh builder, so the
        // copy does not share this builder's nested redPacket builder.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return PbAdSdk.internal_static_ad_SdkAd_descriptor;
      }

      public SdkAd getDefaultInstanceForType() {
        return SdkAd.getDefaultInstance();
      }

      /**
       * Wraps buildPartial with the initialization check. With no required fields, the exception
       * is never thrown.
       */
      public SdkAd build() {
        SdkAd result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each field into a new message and turns the builder's bits into the message's bits
       * one by one. Values are copied even when their bit is clear, so an unset field carries its
       * default. String fields are copied in whichever form they currently hold.
       */
      public SdkAd buildPartial() {
        SdkAd result = new SdkAd(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.adPosId_ = adPosId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.pos_ = pos_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.adTransparent_ = adTransparent_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.ecpm_ = ecpm_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        // Reads the nested value from whichever holder is active: the plain field, or the field
        // builder once it has been created.
        if (redPacketBuilder_ == null) {
          result.redPacket_ = redPacket_;
        } else {
          result.redPacket_ = redPacketBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.adModuleId_ = adModuleId_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.adReqId_ = adReqId_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.adMode_ = adMode_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.adTransparentByteArray_ = adTransparentByteArray_;
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean, so the next change notifies the parent builder again.
        onBuilt();
        return result;
      }

      /**
       * Uses the typed merge when the argument is an SdkAd; any other message goes through the
       * superclass's reflective merge, which matches fields by descriptor.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof SdkAd) {
          return mergeFrom((SdkAd)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies only the fields whose bits are set in other, so absent fields never overwrite
       * values already here. redPacket is merged field by field rather than replaced. Identity
       * with the default instance skips the whole walk, because that instance has no bits set.
       */
      public Builder mergeFrom(SdkAd other) {
        if (other == SdkAd.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          // Copies the raw String-or-ByteString object, so the merge does no UTF-8 conversion.
          id_ = other.id_;
          onChanged();
          
        }
        if (other.hasAdPosId()) {
          bitField0_ |= 0x00000002;
          adPosId_ = other.adPosId_;
          onChanged();
          
        }
        if (other.hasPos()) {
          // Goes through the setter, which sets the bit and calls onChanged.
          setPos(other.getPos());
        }
        if (other.hasAdTransparent()) {
          setAdTransparent(other.getAdTransparent());
        }
        if (other.hasEcpm()) {
          setEcpm(other.getEcpm());
        }
        if (other.hasRedPacket()) {
          // Merges into any redPacket already set here instead of replacing it.
          mergeRedPacket(other.getRedPacket());
        }
        if (other.hasAdModuleId()) {
          bitField0_ |= 0x00000040;
          adModuleId_ = other.adModuleId_;
          onChanged();
          
        }
        if (other.hasAdReqId()) {
          bitField0_ |= 0x00000080;
          adReqId_ = other.adReqId_;
          onChanged();
          
        }
        if (other.hasAdMode()) {
          setAdMode(other.getAdMode());
        }
        if (other.hasAdTransparentByteArray()) {
          setAdTransparentByteArray(other.getAdTransparentByteArray());
        }
        // Unknown fields from other are added to this builder's own unknown fields.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * No field is required, so a builder can always build.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges a message parsed from the stream. On a parse error, finally still merges the partly
       * read message before the exception leaves, so the builder keeps every field read before the
       * failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        SdkAd parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (SdkAd) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits with the same layout as the message's bitField0_. buildPartial copies them
       * bit by bit.
       */
      private int bitField0_;

      /**
       * Builder string fields start as empty strings and, like the message's, hold either a String
       * or a ByteString.
       */
      private Object id_ = "";
      /**
       * <code>optional string id = 1;</code>
       */
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public String getId() {
        // Decodes and caches the String without the UTF-8 validity check that the message accessor
        // makes. After this call the field holds the decoded text, and getIdBytes encodes that
        // text.
        Object ref = id_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public ByteString
          getIdBytes() {
        // Encodes the cached String and keeps the bytes until a String is requested again.
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public Builder setId(
          String value) {
        // Null is rejected before the bit is touched, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Takes the value from the default instance, which is the empty string.
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string id = 1;</code>
       */
      public Builder setIdBytes(
          ByteString value) {
        // Stores the bytes without checking them as UTF-8. The message's getId checks validity
        // only when it decodes them.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }

      /**
       * Same String-or-ByteString holder as id_, with bit 0x2.
       */
      private Object adPosId_ = "";
      /**
       * <code>optional string adPosId = 2;</code>
       */
      public boolean hasAdPosId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string adPosId = 2;</code>
       */
      public String getAdPosId() {
        // Decodes and caches the String without a validity check, as getId does.
        Object ref = adPosId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          adPosId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string adPosId = 2;</code>
       */
      public ByteString
          getAdPosIdBytes() {
        Object ref = adPosId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          adPosId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string adPosId = 2;</code>
       */
      public Builder setAdPosId(
          String value) {
        // Null is rejected before the bit is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        adPosId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string adPosId = 2;</code>
       */
      public Builder clearAdPosId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Takes the value from the default instance, the empty string.
        adPosId_ = getDefaultInstance().getAdPosId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string adPosId = 2;</code>
       */
      public Builder setAdPosIdBytes(
          ByteString value) {
        // The bytes are stored unchecked and decoded only when read as a String.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        adPosId_ = value;
        onChanged();
        return this;
      }

      /**
       * Default 0; hasPos tells apart an explicit 0.
       */
      private int pos_ ;
      /**
       * <code>optional int32 pos = 3;</code>
       */
      public boolean hasPos() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int32 pos = 3;</code>
       */
      public int getPos() {
        return pos_;
      }
      /**
       * <code>optional int32 pos = 3;</code>
       */
      public Builder setPos(int value) {
        // Setting 0 still marks the field present, so it is written on the wire even though it
        // equals the default.
        bitField0_ |= 0x00000004;
        pos_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 pos = 3;</code>
       */
      public Builder clearPos() {
        // Clearing drops the bit, so the field is left out of the wire form, and the value returns
        // to 0.
        bitField0_ = (bitField0_ & ~0x00000004);
        pos_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as empty bytes, like the message default.
       */
      private ByteString adTransparent_ = ByteString.EMPTY;
      /**
       * <code>optional bytes adTransparent = 4;</code>
       */
      public boolean hasAdTransparent() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional bytes adTransparent = 4;</code>
       */
      public ByteString getAdTransparent() {
        return adTransparent_;
      }
      /**
       * <code>optional bytes adTransparent = 4;</code>
       */
      public Builder setAdTransparent(ByteString value) {
        // Null is rejected; empty bytes are accepted and still mark the field present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        adTransparent_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bytes adTransparent = 4;</code>
       */
      public Builder clearAdTransparent() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Takes the value from the default instance, which is empty bytes.
        adTransparent_ = getDefaultInstance().getAdTransparent();
        onChanged();
        return this;
      }

      private int ecpm_ ;
      /**
       * <code>optional int32 ecpm = 5;</code>
       */
      public boolean hasEcpm() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional int32 ecpm = 5;</code>
       */
      public int getEcpm() {
        return ecpm_;
      }
      /**
       * <code>optional int32 ecpm = 5;</code>
       */
      public Builder setEcpm(int value) {
        // Any int32 is accepted, including negatives, which cost ten varint bytes on the wire.
        bitField0_ |= 0x00000010;
        ecpm_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 ecpm = 5;</code>
       */
      public Builder clearEcpm() {
        bitField0_ = (bitField0_ & ~0x00000010);
        ecpm_ = 0;
        onChanged();
        return this;
      }

      /**
       * redPacket has two possible holders: this plain field, used until getRedPacketFieldBuilder
       * runs, and redPacketBuilder_ after that. Only one is in use at a time, because redPacket_
       * is set to null when the switch happens.
       */
      private RedPacketInfo redPacket_ = RedPacketInfo.getDefaultInstance();
      private SingleFieldBuilder<
          RedPacketInfo, RedPacketInfo.Builder, RedPacketInfoOrBuilder> redPacketBuilder_;
      /**
       * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
       */
      public boolean hasRedPacket() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
       */
      public RedPacketInfo getRedPacket() {
        // Reads from whichever holder is active.
        if (redPacketBuilder_ == null) {
          return redPacket_;
        } else {
          return redPacketBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
       */
      public Builder setRedPacket(RedPacketInfo value) {
        // On the plain-field path, null is rejected here. With a field builder active, the value
        // replaces that builder's message instead.
        if (redPacketBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          redPacket_ = value;
          onChanged();
        } else {
          redPacketBuilder_.setMessage(value);
        }
        // The bit is set on both paths, since neither holder tracks presence itself.
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
       */
      public Builder setRedPacket(
          RedPacketInfo.Builder builderForValue) {
        // Builds builderForValue immediately, so later changes to it do not reach this builder.
        if (redPacketBuilder_ == null) {
          redPacket_ = builderForValue.build();
          onChanged();
        } else {
          redPacketBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
       */
      public Builder mergeRedPacket(RedPacketInfo value) {
        // If a redPacket other than the default instance is already set, value is merged into a
        // copy of it, so fields absent from value are kept; otherwise value is stored as is.
        // Example: an existing orderId "a" merged with a value holding only copywriter "x" gives
        // orderId "a" and copywriter "x".
        if (redPacketBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020) &&
              redPacket_ != RedPacketInfo.getDefaultInstance()) {
            redPacket_ =
              RedPacketInfo.newBuilder(redPacket_).mergeFrom(value).buildPartial();
          } else {
            redPacket_ = value;
          }
          onChanged();
        } else {
          redPacketBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
       */
      public Builder clearRedPacket() {
        // Clears through whichever holder is active, then drops the bit.
        if (redPacketBuilder_ == null) {
          redPacket_ = RedPacketInfo.getDefaultInstance();
          onChanged();
        } else {
          redPacketBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
      /**
       * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
       */
      public RedPacketInfo.Builder getRedPacketBuilder() {
        // Marks the field present before returning the nested builder, because edits made through
        // that builder do not pass through these setters. The field stays in builder mode from
        // then on.
        bitField0_ |= 0x00000020;
        onChanged();
        return getRedPacketFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
       */
      public RedPacketInfoOrBuilder getRedPacketOrBuilder() {
        // Returns the live nested builder's view once one exists, otherwise the stored message.
        if (redPacketBuilder_ != null) {
          return redPacketBuilder_.getMessageOrBuilder();
        } else {
          return redPacket_;
        }
      }
      /**
       * <code>optional .ad.RedPacketInfo redPacket = 6;</code>
       */
      private SingleFieldBuilder<
          RedPacketInfo, RedPacketInfo.Builder, RedPacketInfoOrBuilder>
          getRedPacketFieldBuilder() {
        // Created on first use with the current message, this builder as the parent for change
        // notices, and the current clean flag. redPacket_ is then nulled so every later access
        // goes through the field builder.
        if (redPacketBuilder_ == null) {
          redPacketBuilder_ = new SingleFieldBuilder<
              RedPacketInfo, RedPacketInfo.Builder, RedPacketInfoOrBuilder>(
                  redPacket_,
                  getParentForChildren(),
                  isClean());
          redPacket_ = null;
        }
        return redPacketBuilder_;
      }

      /**
       * Same String-or-ByteString holder as id_, with bit 0x40.
       */
      private Object adModuleId_ = "";
      /**
       * <code>optional string adModuleId = 7;</code>
       */
      public boolean hasAdModuleId() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional string adModuleId = 7;</code>
       */
      public String getAdModuleId() {
        // Decodes and caches the String without a validity check.
        Object ref = adModuleId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          adModuleId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string adModuleId = 7;</code>
       */
      public ByteString
          getAdModuleIdBytes() {
        Object ref = adModuleId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          adModuleId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string adModuleId = 7;</code>
       */
      public Builder setAdModuleId(
          String value) {
        // Null is rejected before the bit is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        adModuleId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string adModuleId = 7;</code>
       */
      public Builder clearAdModuleId() {
        bitField0_ = (bitField0_ & ~0x00000040);
        // Takes the value from the default instance, the empty string.
        adModuleId_ = getDefaultInstance().getAdModuleId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string adModuleId = 7;</code>
       */
      public Builder setAdModuleIdBytes(
          ByteString value) {
        // The bytes are stored unchecked.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        adModuleId_ = value;
        onChanged();
        return this;
      }

      /**
       * Same String-or-ByteString holder as id_, with bit 0x80.
       */
      private Object adReqId_ = "";
      /**
       * <code>optional string adReqId = 8;</code>
       */
      public boolean hasAdReqId() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional string adReqId = 8;</code>
       */
      public String getAdReqId() {
        // Decodes and caches the String without a validity check.
        Object ref = adReqId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          adReqId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string adReqId = 8;</code>
       */
      public ByteString
          getAdReqIdBytes() {
        Object ref = adReqId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          adReqId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string adReqId = 8;</code>
       */
      public Builder setAdReqId(
          String value) {
        // Null is rejected before the bit is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        adReqId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string adReqId = 8;</code>
       */
      public Builder clearAdReqId() {
        bitField0_ = (bitField0_ & ~0x00000080);
        // Takes the value from the default instance, the empty string.
        adReqId_ = getDefaultInstance().getAdReqId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string adReqId = 8;</code>
       */
      public Builder setAdReqIdBytes(
          ByteString value) {
        // The bytes are stored unchecked.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        adReqId_ = value;
        onChanged();
        return this;
      }

      /**
       * Default 0; presence is tracked by bit 0x100.
       */
      private int adMode_ ;
      /**
       * <code>optional int32 adMode = 9;</code>
       */
      public boolean hasAdMode() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional int32 adMode = 9;</code>
       */
      public int getAdMode() {
        return adMode_;
      }
      /**
       * <code>optional int32 adMode = 9;</code>
       */
      public Builder setAdMode(int value) {
        // Setting 0 still marks the field present.
        bitField0_ |= 0x00000100;
        adMode_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 adMode = 9;</code>
       */
      public Builder clearAdMode() {
        // Clearing drops the bit and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000100);
        adMode_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as empty bytes; stored separately from adTransparent_.
       */
      private ByteString adTransparentByteArray_ = ByteString.EMPTY;
      /**
       * <code>optional bytes adTransparentByteArray = 10;</code>
       */
      public boolean hasAdTransparentByteArray() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional bytes adTransparentByteArray = 10;</code>
       */
      public ByteString getAdTransparentByteArray() {
        return adTransparentByteArray_;
      }
      /**
       * <code>optional bytes adTransparentByteArray = 10;</code>
       */
      public Builder setAdTransparentByteArray(ByteString value) {
        // Null is rejected; empty bytes still mark the field present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        adTransparentByteArray_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bytes adTransparentByteArray = 10;</code>
       */
      public Builder clearAdTransparentByteArray() {
        bitField0_ = (bitField0_ & ~0x00000200);
        // Takes the value from the default instance, which is empty bytes.
        adTransparentByteArray_ = getDefaultInstance().getAdTransparentByteArray();
        onChanged();
        return this;
      }
    }

    static {
      // The no-init constructor skips the field setup, and initFields then supplies the defaults.
      // bitField0_ stays 0, so every has method on the default instance returns false.
      defaultInstance = new SdkAd(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by RedPacketInfo and its Builder, covering three optional string fields.
   * Each has a has method, because an unset field still reads as the empty string.
   */
  public interface RedPacketInfoOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional string orderId = 1;</code>
     */
    boolean hasOrderId();
    /**
     * <code>optional string orderId = 1;</code>
     */
    String getOrderId();
    /**
     * <code>optional string orderId = 1;</code>
     */
    ByteString
        getOrderIdBytes();

    /**
     * <code>optional string rpBatchNo = 2;</code>
     */
    boolean hasRpBatchNo();
    /**
     * <code>optional string rpBatchNo = 2;</code>
     */
    String getRpBatchNo();
    /**
     * <code>optional string rpBatchNo = 2;</code>
     */
    ByteString
        getRpBatchNoBytes();

    /**
     * <code>optional string copywriter = 3;</code>
     */
    boolean hasCopywriter();
    /**
     * <code>optional string copywriter = 3;</code>
     */
    String getCopywriter();
    /**
     * <code>optional string copywriter = 3;</code>
     */
    ByteString
        getCopywriterBytes();
  }
  /**
   * Protobuf type {@code ad.RedPacketInfo}
   */
  public static final class RedPacketInfo extends
      GeneratedMessage implements
      RedPacketInfoOrBuilder {
    /**
     * Shared parser for RedPacketInfo. SdkAd's streaming constructor uses it for field 6, and the
     * static parse methods below use it too.
     */
    public static Parser<RedPacketInfo> PARSER =
          new AbstractParser<RedPacketInfo>() {
        @Override
        public RedPacketInfo parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new RedPacketInfo(input, extensionRegistry);
        }
      };

    /**
     * Same read loop as SdkAd's, with three known tags: 10, 18 and 26, which are fields 1, 2 and
     * 3, all length-delimited. Any other tag is kept as an unknown field, and a repeated tag
     * overwrites the earlier value.
     */
    private RedPacketInfo(CodedInputStream input, ExtensionRegistryLite extRegistry)
        throws InvalidProtocolBufferException {
      // Defaults first, so absent fields read as empty strings rather than null.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 marks the end of input.
            case 0:
              done = true;
              break;
            // Matched by value despite its position; an end-group tag ends the message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extRegistry, tag)) {
                done = true;
              }
              break;
            }
            // The value is kept as raw bytes until getOrderId decodes it.
            case 10: {
              bitField0_ |= 0x00000001;
              orderId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              rpBatchNo_ = input.readBytes();
              break;
            }
            // 26 is 3<<3|2, so copywriter is read as length-delimited bytes.
            case 26: {
              bitField0_ |= 0x00000004;
              copywriter_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped, with the partial message attached.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs even on failure, so the partial message has its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Used by Builder.buildPartial, which assigns the fields and bits after this constructor runs.
     */
    private RedPacketInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance; initFields runs later in the static block.
     */
    private RedPacketInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance with no bits set. SdkAd uses it as the value of an unset redPacket, and
     * mergeRedPacket compares against it by identity.
     */
    private static final RedPacketInfo defaultInstance;
    public static RedPacketInfo getDefaultInstance() {
      return defaultInstance;
    }

    public RedPacketInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unknown fields kept from parsing or from a builder, and re-emitted after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PbAdSdk.internal_static_ad_RedPacketInfo_descriptor;
    }

    /**
     * Reflection table bound to RedPacketInfo and its Builder on the first call.
     */
    public FieldAccessorTable internalGetFieldAccessorTable() {
      return PbAdSdk.internal_static_ad_RedPacketInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RedPacketInfo.class, Builder.class);
    }

    @Override
    public Parser<RedPacketInfo> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 orderId, 0x2 rpBatchNo, 0x4 copywriter.
     */
    private int bitField0_;
    /**
     * <code>optional string orderId = 1;</code>
     */
    public static final int ORDERID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString and converts on demand.
     */
    private Object orderId_;
    /**
     * <code>optional string orderId = 1;</code>
     */
    public boolean hasOrderId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string orderId = 1;</code>
     */
    public String getOrderId() {
      // Caches the decoded String only if the bytes are valid UTF-8. Otherwise the raw bytes stay,
      // and each call decodes again.
      Object ref = orderId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          orderId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string orderId = 1;</code>
     */
    public ByteString
        getOrderIdBytes() {
      // Encodes once and caches the bytes for writeTo and getSerializedSize.
      Object ref = orderId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        orderId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>optional string rpBatchNo = 2;</code>
     */
    public static final int RPBATCHNO_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString cache as orderId_.
     */
    private Object rpBatchNo_;
    /**
     * <code>optional string rpBatchNo = 2;</code>
     */
    public boolean hasRpBatchNo() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string rpBatchNo = 2;</code>
     */
    public String getRpBatchNo() {
      // Caches only valid UTF-8 decodes.
      Object ref = rpBatchNo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          rpBatchNo_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string rpBatchNo = 2;</code>
     */
    public ByteString
        getRpBatchNoBytes() {
      Object ref = rpBatchNo_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        rpBatchNo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>optional string copywriter = 3;</code>
     */
    public static final int COPYWRITER_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString cache as orderId_.
     */
    private Object copywriter_;
    /**
     * <code>optional string copywriter = 3;</code>
     */
    public boolean hasCopywriter() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string copywriter = 3;</code>
     */
    public String getCopywriter() {
      // Caches only valid UTF-8 decodes.
      Object ref = copywriter_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          copywriter_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string copywriter = 3;</code>
     */
    public ByteString
        getCopywriterBytes() {
      Object ref = copywriter_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        copywriter_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Sets every field to the empty string without touching the bits, so all three start absent.
     */
    private void initFields() {
      orderId_ = "";
      rpBatchNo_ = "";
      copywriter_ = "";
    }
    /**
     * -1 means not computed. Nothing ever stores 0, since no field is required.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Sizes are memoized first, then the set fields are written in field order, then the unknown
     * fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getOrderIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getRpBatchNoBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getCopywriterBytes());
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not computed; the cache holds because the message does not change once built.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: orderId "abc" costs one tag byte, one length byte and three data bytes, 5 in all.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getOrderIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getRpBatchNoBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getCopywriterBytes());
      }
      // Unknown fields are counted so the total matches what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    public Object writeReplace()
        throws ObjectStreamException {
      // Java serialization goes through the superclass's replacement object.
      return super.writeReplace();
    }

    /**
     * Parses one complete message. The overloads differ only in input type and registry.
     */
    public static RedPacketInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RedPacketInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RedPacketInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RedPacketInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RedPacketInfo parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RedPacketInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes. Returns null when the stream is
     * already at its end.
     */
    public static RedPacketInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RedPacketInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RedPacketInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RedPacketInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * New empty builder with all bits clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RedPacketInfo prototype) {
      // Copies only the prototype's set fields into a fresh builder.
      return newBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // Builder that reports changes to a parent builder; SdkAd.Builder's redPacket field builder
      // uses this path.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code ad.RedPacketInfo}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        RedPacketInfoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PbAdSdk.internal_static_ad_RedPacketInfo_descriptor;
      }

      /**
       * Same reflection table as the message.
       */
      public FieldAccessorTable internalGetFieldAccessorTable() {
        return PbAdSdk.internal_static_ad_RedPacketInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RedPacketInfo.class, Builder.class);
      }

      // Construct using com.heytap.video.pb.ad.PbAdSdk.RedPacketInfo.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * This type has no nested message fields, so the flag has nothing to create here.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all three strings and clears their bits.
       */
      public Builder clear() {
        super.clear();
        orderId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        rpBatchNo_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        copywriter_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        // Snapshots into a message and merges it into a fresh builder.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return PbAdSdk.internal_static_ad_RedPacketInfo_descriptor;
      }

      public RedPacketInfo getDefaultInstanceForType() {
        return RedPacketInfo.getDefaultInstance();
      }

      /**
       * With no required fields, the exception is never thrown.
       */
      public RedPacketInfo build() {
        RedPacketInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies values and translates bits one by one. Strings are copied in whichever form they
       * currently hold.
       */
      public RedPacketInfo buildPartial() {
        RedPacketInfo result = new RedPacketInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.orderId_ = orderId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.rpBatchNo_ = rpBatchNo_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.copywriter_ = copywriter_;
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean, so the next change notifies its parent again.
        onBuilt();
        return result;
      }

      /**
       * Typed merge for RedPacketInfo; other message types go through the superclass's reflective
       * merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof RedPacketInfo) {
          return mergeFrom((RedPacketInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies only the fields set in other, as raw String-or-ByteString objects, so the merge
       * does no UTF-8 conversion. The default instance is skipped by identity.
       */
      public Builder mergeFrom(RedPacketInfo other) {
        if (other == RedPacketInfo.getDefaultInstance()) return this;
        if (other.hasOrderId()) {
          bitField0_ |= 0x00000001;
          orderId_ = other.orderId_;
          onChanged();
          
        }
        if (other.hasRpBatchNo()) {
          bitField0_ |= 0x00000002;
          rpBatchNo_ = other.rpBatchNo_;
          onChanged();
          
        }
        if (other.hasCopywriter()) {
          bitField0_ |= 0x00000004;
          copywriter_ = other.copywriter_;
          onChanged();
          
        }
        // Unknown fields from other are added to this builder's own.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * No field is required, so a builder can always build.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * On a parse error, the partly read message is merged in finally before the exception
       * propagates, so fields read before the failure are kept.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RedPacketInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RedPacketInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message: 0x1, 0x2, 0x4.
       */
      private int bitField0_;

      /**
       * Starts as the empty string and holds either a String or a ByteString.
       */
      private Object orderId_ = "";
      /**
       * <code>optional string orderId = 1;</code>
       */
      public boolean hasOrderId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string orderId = 1;</code>
       */
      public String getOrderId() {
        // Decodes and caches without the UTF-8 validity check that the message accessor makes.
        Object ref = orderId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          orderId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string orderId = 1;</code>
       */
      public ByteString
          getOrderIdBytes() {
        // Encodes the cached String and keeps the bytes.
        Object ref = orderId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          orderId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string orderId = 1;</code>
       */
      public Builder setOrderId(
          String value) {
        // Null is rejected before the bit is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        orderId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string orderId = 1;</code>
       */
      public Builder clearOrderId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Takes the value from the default instance, the empty string.
        orderId_ = getDefaultInstance().getOrderId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string orderId = 1;</code>
       */
      public Builder setOrderIdBytes(
          ByteString value) {
        // The bytes are stored unchecked.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        orderId_ = value;
        onChanged();
        return this;
      }

      /**
       * Same String-or-ByteString holder, with bit 0x2.
       */
      private Object rpBatchNo_ = "";
      /**
       * <code>optional string rpBatchNo = 2;</code>
       */
      public boolean hasRpBatchNo() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string rpBatchNo = 2;</code>
       */
      public String getRpBatchNo() {
        // Decodes and caches without a validity check.
        Object ref = rpBatchNo_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          rpBatchNo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string rpBatchNo = 2;</code>
       */
      public ByteString
          getRpBatchNoBytes() {
        Object ref = rpBatchNo_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          rpBatchNo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string rpBatchNo = 2;</code>
       */
      public Builder setRpBatchNo(
          String value) {
        // Null is rejected before the bit is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        rpBatchNo_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string rpBatchNo = 2;</code>
       */
      public Builder clearRpBatchNo() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Takes the value from the default instance, the empty string.
        rpBatchNo_ = getDefaultInstance().getRpBatchNo();
        onChanged();
        return this;
      }
      /**
       * <code>optional string rpBatchNo = 2;</code>
       */
      public Builder setRpBatchNoBytes(
          ByteString value) {
        // The bytes are stored unchecked.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        rpBatchNo_ = value;
        onChanged();
        return this;
      }

      /**
       * Same String-or-ByteString holder, with bit 0x4.
       */
      private Object copywriter_ = "";
      /**
       * <code>optional string copywriter = 3;</code>
       */
      public boolean hasCopywriter() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string copywriter = 3;</code>
       */
      public String getCopywriter() {
        // Decodes and caches without a validity check.
        Object ref = copywriter_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          copywriter_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string copywriter = 3;</code>
       */
      public ByteString
          getCopywriterBytes() {
        Object ref = copywriter_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          copywriter_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string copywriter = 3;</code>
       */
      public Builder setCopywriter(
          String value) {
        // Null is rejected before the bit is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        copywriter_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string copywriter = 3;</code>
       */
      public Builder clearCopywriter() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Takes the value from the default instance, the empty string.
        copywriter_ = getDefaultInstance().getCopywriter();
        onChanged();
        return this;
      }
      /**
       * <code>optional string copywriter = 3;</code>
       */
      public Builder setCopywriterBytes(
          ByteString value) {
        // The bytes are stored unchecked.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        copywriter_ = value;
        onChanged();
        return this;
      }
    }

    static {
      // Built without field setup, then given defaults. Its bits stay 0, so each has method
      // returns false.
      defaultInstance = new RedPacketInfo(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Descriptor and reflection table for each message. The second static block below fills them,
   * and each message's getDescriptor and internalGetFieldAccessorTable read them.
   */
  private static final Descriptors.Descriptor
    internal_static_ad_SdkAd_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_ad_SdkAd_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_ad_RedPacketInfo_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_ad_RedPacketInfo_fieldAccessorTable;

  /**
   * File-level descriptor, set by the assigner callback in the first static block.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the schema, split across string literals.
    // internalBuildGeneratedFileFrom reads the pieces as one byte sequence.
    String[] descriptorData = {
      "\n\030proto/ad/pb_ad_sdk.proto\022\002ad\"\321\001\n\005SdkAd" +
      "\022\n\n\002id\030\001 \001(\t\022\017\n\007adPosId\030\002 \001(\t\022\013\n\003pos\030\003 \001(" +
      "\005\022\025\n\radTransparent\030\004 \001(\014\022\014\n\004ecpm\030\005 \001(\005\022$" +
      "\n\tredPacket\030\006 \001(\0132\021.ad.RedPacketInfo\022\022\n\n" +
      "adModuleId\030\007 \001(\t\022\017\n\007adReqId\030\010 \001(\t\022\016\n\006adMo" +
      "de\030\t \001(\005\022\036\n\026adTransparentByteArray\030\n \001(\014" +
      "\"G\n\rRedPacketInfo\022\017\n\007orderId\030\001 \001(\t\022\021\n\trpB" +
      "atchNo\030\002 \001(\t\022\022\n\ncopywriter\030\003 \001(\tB\030\n\026com." +
      "heytap.video.pb.ad"
    };
    // Receives the built FileDescriptor; storing it in descriptor is what makes getDescriptor
    // work. Returning null means no extension registry is needed.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // No dependency descriptors are passed, so the schema may refer only to its own types.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }

  static {
    // Indexes 0 and 1 follow the order in which the descriptor declares its message types, so
    // SdkAd is first and RedPacketInfo second. This block depends on the previous one having set
    // descriptor, and Java runs static initializers in textual order.
    internal_static_ad_SdkAd_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Camel-case field names in field-number order. The accessor table finds methods such as
    // getId, hasId and setId by these names, so renaming an accessor breaks reflective access.
    internal_static_ad_SdkAd_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_ad_SdkAd_descriptor,
        new String[] { "Id", "AdPosId", "Pos", "AdTransparent", "Ecpm", "RedPacket", "AdModuleId", "AdReqId", "AdMode", "AdTransparentByteArray", });
    internal_static_ad_RedPacketInfo_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Three names matching RedPacketInfo's accessors, in field-number order.
    internal_static_ad_RedPacketInfo_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_ad_RedPacketInfo_descriptor,
        new String[] { "OrderId", "RpBatchNo", "Copywriter", });
  }
}
