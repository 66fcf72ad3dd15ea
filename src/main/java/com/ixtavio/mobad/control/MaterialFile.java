/*
 * Represents a Wire protobuf message with two optional strings, url as field 1 and md5 as field 2,
 * and keeps any unrecognized fields it was decoded with. MaterialFileAdapter decodes by filling a
 * MaterialFileBuilder tag by tag and then building the immutable message. Encoding and size
 * calculation visit the same two fields in the same order, skip null values, and then append the
 * unknown fields as raw bytes. toBuilder copies an instance back into a builder, which the adapter
 * uses to drop unknown fields.
 */
package com.ixtavio.mobad.control;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class MaterialFile
  extends Message<MaterialFile, MaterialFile.MaterialFileBuilder>
{
  public static final ProtoAdapter<MaterialFile> ADAPTER = new MaterialFileAdapter();
  
  private static final long serialVersionUID = 0L;
  
  public final String md5;
  
  public final String url;
  
  public MaterialFile(String url, String md5, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.md5 = md5;
  }
  
  public MaterialFileBuilder toBuilder()
  {
    MaterialFileBuilder builder = new MaterialFileBuilder();
    builder.url = url;
    builder.md5 = md5;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  @Override
  public Message.Builder<MaterialFile, MaterialFileBuilder> newBuilder()
  {
    return toBuilder();
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    if (url != null) {
      builder.append(", url=");
      builder.append(url);
    }
    if (md5 != null) {
      builder.append(", md5=");
      builder.append(md5);
    }
    // Each present field is appended with a leading ", ", so replacing the first two characters
    // turns ", url=a" into "MaterialFile{url=a". When both fields are null the buffer is empty,
    // and the replace only inserts the prefix, giving "MaterialFile{}".
    builder.replace(0, 2, "MaterialFile{");
    builder.append('}');
    return builder.toString();
  }
  
  public static final class MaterialFileAdapter
    extends ProtoAdapter<MaterialFile>
  {
    public MaterialFileAdapter()
    {
      super(FieldEncoding.LENGTH_DELIMITED, MaterialFile.class);
    }
    
    public int computeSize(MaterialFile materialFile)
    {
      String str = materialFile.url;
      int i;
      if (str != null) {
        i = ProtoAdapter.STRING.encodedSizeWithTag(1, str);
      } else {
        i = 0;
      }
      str = materialFile.md5;
      int j;
      if (str != null) {
        j = ProtoAdapter.STRING.encodedSizeWithTag(2, str);
      } else {
        j = 0;
      }
      // A null field adds nothing to the size. For example, url "abc" under tag 1 costs one tag
      // byte, one length byte and three data bytes, which is five bytes.
      return i + j + materialFile.unknownFields().size();
    }
    
    public MaterialFile decodeMessage(ProtoReader reader)
      throws IOException
    {
      MaterialFile.MaterialFileBuilder builder = new MaterialFile.MaterialFileBuilder();
      long l = reader.beginMessage();
      for (;;)
      {
        // nextTag returns -1 once the bounds opened by beginMessage are used up, and that ends the
        // loop.
        int i = reader.nextTag();
        if (i == -1) {
          break;
        }
        if (i != 1)
        {
          if (i != 2)
          {
            // An unrecognized tag is read with the raw adapter for its wire encoding and stored in
            // the builder, so encodeMessage can write it back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(i, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
          else
          {
            // If a tag repeats, the later value replaces the earlier one in the builder, so the
            // last occurrence wins.
            builder.setMd5(ProtoAdapter.STRING.decode(reader));
          }
        }
        else {
          builder.setUrl(ProtoAdapter.STRING.decode(reader));
        }
      }
      // The token from beginMessage must be passed back here so the reader returns to the
      // enclosing message's limits.
      reader.endMessage(l);
      return builder.buildMaterialFile();
    }
    
    public void encodeMessage(ProtoWriter writer, MaterialFile materialFile)
      throws IOException
    {
      String value = materialFile.url;
      if (value != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value);
      }
      value = materialFile.md5;
      if (value != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value);
      }
      // Unknown fields are written as raw bytes after the known fields, matching the order counted
      // in computeSize.
      writer.writeBytes(materialFile.unknownFields());
    }
    
    public MaterialFile withoutUnknownFields(MaterialFile materialFile)
    {
      MaterialFile.MaterialFileBuilder builder = materialFile.toBuilder();
      builder.clearUnknownFields();
      return builder.buildMaterialFile();
    }
    
    @Override
    public MaterialFile decode(ProtoReader reader)
      throws IOException
    {
      return decodeMessage(reader);
    }
    
    @Override
    public void encode(ProtoWriter writer, MaterialFile materialFile)
      throws IOException
    {
      encodeMessage(writer, materialFile);
    }
    
    @Override
    public int encodedSize(MaterialFile materialFile)
    {
      return computeSize(materialFile);
    }
    
    @Override
    public MaterialFile redact(MaterialFile materialFile)
    {
      // Redaction here only strips unknown fields, so url and md5 stay in the returned copy.
      return withoutUnknownFields(materialFile);
    }
  }
  
  public static final class MaterialFileBuilder
    extends Message.Builder<MaterialFile, MaterialFileBuilder>
  {
    public String md5;
    
    public String url;
    
    @Override
    public MaterialFile build()
    {
      return buildMaterialFile();
    }
    
    public MaterialFile buildMaterialFile()
    {
      // Both fields may still be null here, because no field is required before building.
      return new MaterialFile(url, md5, super.buildUnknownFields());
    }
    
    public MaterialFileBuilder setMd5(String md5)
    {
      this.md5 = md5;
      return this;
    }
    
    public MaterialFileBuilder setUrl(String url)
    {
      this.url = url;
      return this;
    }
  }
}
