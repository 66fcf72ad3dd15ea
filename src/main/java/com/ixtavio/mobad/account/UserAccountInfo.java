/*
 * Holds a protobuf message with a required string token (field 1) and an optional VipStatus enum
 * (field 2), built on the Wire runtime. Instances are immutable and are changed by copying into a
 * Builder with newBuilder(), calling its setters, then build(), which refuses a null token. The
 * nested adapter turns instances into wire bytes and back. Decode fills a Builder tag by tag,
 * while encode and encodedSize walk the same fields in the same order and then add any unknown
 * fields kept from decoding, so those fields survive a round trip.
 */
package com.ixtavio.mobad.account;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class UserAccountInfo
  extends Message<UserAccountInfo, UserAccountInfo.Builder>
{
  /**
   * Shared adapter passed to the superclass by every constructor call and used for serialising any
   * instance.
   */
  public static final ProtoAdapter<UserAccountInfo> ADAPTER = new UserAccountInfoAdapter();
  
  private static final long serialVersionUID = 0L;
  
  public static final VipStatus DEFAULT_VIP_STATUS = VipStatus.UNKNOWN_STATUS;
  
  public final String token;
  
  public final VipStatus vipStatus;
  
  /**
   * The ByteString holds unknown fields to be written back on encode; the constructor itself does
   * not check token, so only build() enforces it.
   */
  public UserAccountInfo(String paramString, VipStatus paramVipStatus, ByteString paramByteString)
  {
    super(ADAPTER, paramByteString);
    this.token = paramString;
    this.vipStatus = paramVipStatus;
  }
  
  public Builder newBuilder()
  {
    Builder localBuilder = new Builder();
    localBuilder.token = this.token;
    localBuilder.vipStatus = this.vipStatus;
    // Unknown fields are copied too, so building from this builder keeps them.
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
  
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    // The leading ", " is replaced by the class prefix below; token is always appended, so there
    // are always two characters to replace, e.g. token "t" gives "UserAccountInfo{token=t}".
    localStringBuilder.append(", token=");
    localStringBuilder.append(this.token);
    if (this.vipStatus != null)
    {
      localStringBuilder.append(", vipStatus=");
      localStringBuilder.append(this.vipStatus);
    }
    localStringBuilder.replace(0, 2, "UserAccountInfo{");
    localStringBuilder.append('}');
    return localStringBuilder.toString();
  }
  
  public static final class Builder
    extends Message.Builder<UserAccountInfo, Builder>
  {
    public String token;
    
    public VipStatus vipStatus;
    
    public Builder setToken(String paramString)
    {
      this.token = paramString;
      return this;
    }
    
    public Builder setVipStatus(VipStatus paramVipStatus)
    {
      this.vipStatus = paramVipStatus;
      return this;
    }
    
    public UserAccountInfo build()
    {
      // token is required: a null value throws from Internal.missingRequiredFields instead of
      // building, so decode also fails on input that lacks field 1.
      if (this.token != null) {
        return new UserAccountInfo(this.token, this.vipStatus, super.buildUnknownFields());
      }
      throw Internal.missingRequiredFields(this.token, "token");
    }
  }
  
  public static final class UserAccountInfoAdapter
    extends ProtoAdapter<UserAccountInfo>
  {
    public UserAccountInfoAdapter()
    {
      super(FieldEncoding.LENGTH_DELIMITED, UserAccountInfo.class);
    }
    
    public int encodedSize(UserAccountInfo paramUserAccountInfo)
    {
      // Example: token "ab" costs one tag byte, one length byte and two data bytes, 4 in all; this
      // size has to match what encode writes byte for byte.
      int i = ProtoAdapter.STRING.encodedSizeWithTag(1, paramUserAccountInfo.token);
      int j = i;
      if (paramUserAccountInfo.vipStatus != null) {
        j = i + VipStatus.ADAPTER.encodedSizeWithTag(2, paramUserAccountInfo.vipStatus);
      }
      // Unknown fields are stored already encoded, so their raw byte count is added as is.
      return j + paramUserAccountInfo.unknownFields().size();
    }
    
    public void encode(ProtoWriter paramProtoWriter, UserAccountInfo paramUserAccountInfo)
      throws IOException
    {
      ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 1, paramUserAccountInfo.token);
      if (paramUserAccountInfo.vipStatus != null) {
        VipStatus.ADAPTER.encodeWithTag(paramProtoWriter, 2, paramUserAccountInfo.vipStatus);
      }
      paramProtoWriter.writeBytes(paramUserAccountInfo.unknownFields());
    }
    
    public UserAccountInfo decode(ProtoReader paramProtoReader)
      throws IOException
    {
      UserAccountInfo.Builder localBuilder = new UserAccountInfo.Builder();
      // The value from beginMessage must be handed back to endMessage to close this nested
      // message.
      long l = paramProtoReader.beginMessage();
      while (true)
      {
        int i = paramProtoReader.nextTag();
        // -1 marks the end of this message; build() then applies the required-token check.
        if (i == -1)
        {
          paramProtoReader.endMessage(l);
          return localBuilder.build();
        }
        if (i != 1)
        {
          if (i != 2)
          {
            FieldEncoding localFieldEncoding = paramProtoReader.peekFieldEncoding();
            // An unrecognised tag is read with its own wire encoding and stored, so encode writes
            // it back after the known fields.
            localBuilder.addUnknownField(i, localFieldEncoding, localFieldEncoding.rawProtoAdapter().decode(paramProtoReader));
          }
          else
          {
            try
            {
              localBuilder.setVipStatus((VipStatus)VipStatus.ADAPTER.decode(paramProtoReader));
            }
            catch (ProtoAdapter.EnumConstantNotFoundException localEnumConstantNotFoundException)
            {
              // Keep unrecognised enum values as unknown varint fields
              localBuilder.addUnknownField(i, FieldEncoding.VARINT, Long.valueOf(localEnumConstantNotFoundException.value));
            }
          }
        }
        else {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          localBuilder.setToken((String)ProtoAdapter.STRING.decode(paramProtoReader));
        }
      }
    }
    
    public UserAccountInfo redact(UserAccountInfo paramUserAccountInfo)
    {
      UserAccountInfo.Builder localBuilder = paramUserAccountInfo.newBuilder();
      // Redacting here only drops unknown fields; token and vipStatus are kept unchanged.
      localBuilder.clearUnknownFields();
      return localBuilder.build();
    }
  }
}
