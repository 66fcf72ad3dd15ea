/*
 * Carries the download details of an app, namely a link, a digest, a package name and a display
 * name, as an immutable Wire protobuf message. Adapter maps tags 1 to 4 to url, md5, pkgName and
 * appName in that order, which follows the constructor arguments rather than the field
 * declarations. decode fills a Builder and build creates the message, keeping unrecognized tags as
 * unknown fields. newBuilder copies the values back into a Builder for editing and for redaction.
 */
package com.ixtavio.mobad.control;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class AppDownInfo extends Message<AppDownInfo, AppDownInfo.Builder> {
  /**
   * 应用下载信息
   */
  public static final ProtoAdapter<AppDownInfo> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  public final String appName;

  /**
   * apk md5
   */
  public final String md5;

  /**
   * apk包名
   */
  public final String pkgName;

  /**
   * apk下载链接
   */
  public final String url;

  /**
   * Arguments run url, md5, pkgName, appName, matching tags 1 to 4 and not the order of the fields
   * above; there is no overload without unknownFields.
   */
  public AppDownInfo(String url, String md5, String pkgName, String appName, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.md5 = md5;
    this.pkgName = pkgName;
    this.appName = appName;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.md5 = md5;
    builder.pkgName = pkgName;
    builder.appName = appName;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Same scheme as the other messages: each present field gets a leading ", " that the final
    // replace turns into "AppDownInfo{", and all-null fields give "AppDownInfo{}".
    if (url != null) builder.append(", url=").append(url);
    if (md5 != null) builder.append(", md5=").append(md5);
    if (pkgName != null) builder.append(", pkgName=").append(pkgName);
    if (appName != null) builder.append(", appName=").append(appName);
    return builder.replace(0, 2, "AppDownInfo{").append('}').toString();
  }

  public static final class Adapter extends ProtoAdapter<AppDownInfo> {
    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, AppDownInfo.class);
    }

    @Override
    public int encodedSize(AppDownInfo value) {
      // Sums only non-null fields; for example, with only url "ab" set the size is one tag byte,
      // one length byte and two UTF-8 bytes, 4 in all, plus any unknown field bytes.
      return (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) : 0)
          + (value.md5 != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.md5) : 0)
          + (value.pkgName != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.pkgName) : 0)
          + (value.appName != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.appName) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppDownInfo value) throws IOException {
      // Fields go out in tag order, and a null field writes nothing, so decoding those bytes
      // leaves it null.
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      if (value.md5 != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.md5);
      if (value.pkgName != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pkgName);
      if (value.appName != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.appName);
      // Unknown fields already carry their own tags and are appended unchanged after the known
      // ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppDownInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Setters overwrite, so a repeated tag keeps its last value.
          case 1: builder.setUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.setMd5(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setPkgName(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.setAppName(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is decoded according to its wire type and kept rather than skipped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AppDownInfo redact(AppDownInfo value) {
      // Clearing unknown fields is all redaction does here, since no field is marked for removal.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AppDownInfo, AppDownInfo.Builder> {
    /**
     * Builder fields are public and start null, and build passes them straight to the constructor,
     * so any mix, including all null, builds.
     */
    public String appName;

    public String md5;

    public String pkgName;

    public String url;

    @Override
    public AppDownInfo build() {
      return new AppDownInfo(url, md5, pkgName, appName, super.buildUnknownFields());
    }

    public Builder setAppName(String appName) {
      this.appName = appName; return this;
    }

    public Builder setMd5(String md5) {
      this.md5 = md5; return this;
    }

    public Builder setPkgName(String pkgName) {
      this.pkgName = pkgName; return this;
    }

    public Builder setUrl(String url) {
      this.url = url; return this;
    }
  }
}
