/*
 * Models a protobuf message with three optional fields, an installed flag (1), a version string
 * (2) and an SDK version string (3), on the Wire runtime. Values are immutable and are changed by
 * copying into a Builder via newBuilder(), setting fields and calling build(), which never rejects
 * input because no field is required. The nested adapter writes each non-null field with its tag,
 * then the kept unknown bytes. Decode rebuilds an instance tag by tag through a Builder. A null
 * field is absent on the wire, and a field absent from the input stays null after decoding.
 */
package com.ixtavio.mobad.account;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class XgameInfo
  extends Message<XgameInfo, XgameInfo.Builder>
{
  public static final ProtoAdapter<XgameInfo> ADAPTER = new XgameInfoAdapter();
  
  private static final long serialVersionUID = 0L;
  
  public static final Boolean DEFAULT_INSTALLED = Boolean.valueOf(false);
  
  /**
   * null means the field is unset; encode skips it in that case.
   */
  public final Boolean installed;
  
  public final String sdkVersion;
  
  public final String version;
  
  /**
   * Argument order is installed, version, sdkVersion, matching tags 1 to 3 rather than the field
   * declaration order.
   */
  public XgameInfo(Boolean paramBoolean, String paramString1, String paramString2, ByteString paramByteString)
  {
    super(ADAPTER, paramByteString);
    this.installed = paramBoolean;
    this.version = paramString1;
    this.sdkVersion = paramString2;
  }
  
  public Builder newBuilder()
  {
    Builder localBuilder = new Builder();
    localBuilder.installed = this.installed;
    localBuilder.version = this.version;
    localBuilder.sdkVersion = this.sdkVersion;
    localBuilder.addUnknownFields(unknownFields());
    return localBuilder;
  }
  
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    if (this.installed != null)
    {
      localStringBuilder.append(", installed=");
      localStringBuilder.append(this.installed);
    }
    if (this.version != null)
    {
      localStringBuilder.append(", version=");
      localStringBuilder.append(this.version);
    }
    if (this.sdkVersion != null)
    {
      localStringBuilder.append(", sdkVersion=");
      localStringBuilder.append(this.sdkVersion);
    }
    // Example: only version "1.2" set gives ", version=1.2", and replacing the first two
    // characters yields "XgameInfo{version=1.2}"; with all fields null, replace clamps its end to
    // the empty length and the result is "XgameInfo{}".
    localStringBuilder.replace(0, 2, "XgameInfo{");
    localStringBuilder.append('}');
    return localStringBuilder.toString();
  }
  
  public static final class Builder
    extends Message.Builder<XgameInfo, Builder>
  {
    public Boolean installed;
    
    public String sdkVersion;
    
    public String version;
    
    public Builder setInstalled(Boolean paramBoolean)
    {
      this.installed = paramBoolean;
      return this;
    }
    
    public Builder setVersion(String paramString)
    {
      this.version = paramString;
      return this;
    }
    
    public Builder setSdkVersion(String paramString)
    {
      this.sdkVersion = paramString;
      return this;
    }
    
    public XgameInfo build()
    {
      // No field is required, so build always succeeds; unknown fields collected in the builder go
      // into the new instance.
      return new XgameInfo(this.installed, this.version, this.sdkVersion, super.buildUnknownFields());
    }
  }
  
  public static final class XgameInfoAdapter
    extends ProtoAdapter<XgameInfo>
  {
    public XgameInfoAdapter()
    {
      super(FieldEncoding.LENGTH_DELIMITED, XgameInfo.class);
    }
    
    public int encodedSize(XgameInfo paramXgameInfo)
    {
      // Each field counts only when non-null, mirroring the checks in encode; e.g. installed=true
      // costs one tag byte plus one value byte, 2 in all.
      int i;
      if (paramXgameInfo.installed != null) {
        i = ProtoAdapter.BOOL.encodedSizeWithTag(1, paramXgameInfo.installed);
      } else {
        i = 0;
      }
      int j = i;
      if (paramXgameInfo.version != null) {
        j = i + ProtoAdapter.STRING.encodedSizeWithTag(2, paramXgameInfo.version);
      }
      i = j;
      if (paramXgameInfo.sdkVersion != null) {
        i = j + ProtoAdapter.STRING.encodedSizeWithTag(3, paramXgameInfo.sdkVersion);
      }
      return i + paramXgameInfo.unknownFields().size();
    }
    
    public void encode(ProtoWriter paramProtoWriter, XgameInfo paramXgameInfo)
      throws IOException
    {
      if (paramXgameInfo.installed != null) {
        ProtoAdapter.BOOL.encodeWithTag(paramProtoWriter, 1, paramXgameInfo.installed);
      }
      if (paramXgameInfo.version != null) {
        ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 2, paramXgameInfo.version);
      }
      if (paramXgameInfo.sdkVersion != null) {
        ProtoAdapter.STRING.encodeWithTag(paramProtoWriter, 3, paramXgameInfo.sdkVersion);
      }
      // Unknown fields from decoding follow the known ones in their original encoded form.
      paramProtoWriter.writeBytes(paramXgameInfo.unknownFields());
    }
    
    public XgameInfo decode(ProtoReader paramProtoReader)
      throws IOException
    {
      XgameInfo.Builder localBuilder = new XgameInfo.Builder();
      // Paired with endMessage below to bound the nested message being read.
      long l = paramProtoReader.beginMessage();
      while (true)
      {
        int i = paramProtoReader.nextTag();
        if (i == -1)
        {
          paramProtoReader.endMessage(l);
          return localBuilder.build();
        }
        if (i != 1)
        {
          if (i != 2)
          {
            if (i != 3)
            {
              // An unrecognised tag is read with the wire encoding it carries and stored, so a
              // later encode keeps it.
              FieldEncoding localFieldEncoding = paramProtoReader.peekFieldEncoding();
              localBuilder.addUnknownField(i, localFieldEncoding, localFieldEncoding.rawProtoAdapter().decode(paramProtoReader));
            }
            else
            {
              localBuilder.setSdkVersion((String)ProtoAdapter.STRING.decode(paramProtoReader));
            }
          }
          else {
            localBuilder.setVersion((String)ProtoAdapter.STRING.decode(paramProtoReader));
          }
        }
        else {
          // Each recognised tag overwrites the builder's field, so when a tag repeats, the last
          // value read wins.
          localBuilder.setInstalled((Boolean)ProtoAdapter.BOOL.decode(paramProtoReader));
        }
      }
    }
    
    public XgameInfo redact(XgameInfo paramXgameInfo)
    {
      // Only unknown fields are cleared; installed, version and sdkVersion stay unchanged.
      XgameInfo.Builder localBuilder = paramXgameInfo.newBuilder();
      localBuilder.clearUnknownFields();
      return localBuilder.build();
    }
  }
}
