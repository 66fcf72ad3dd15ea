/*
 * Describes an app, with an id, a package name, a version name and a map from permission string to
 * int, as an immutable Wire protobuf message. Adapter writes the three strings as tags 1 to 3 and
 * the map as tag 4 through a map adapter for string keys and int32 values. decode merges map
 * entries into the Builder's mutable map and build passes it to the constructor, which stores the
 * result of Internal.immutableCopyOf. newBuilder gives the Builder the result of Internal.copyOf
 * instead of the message's own map, and unrecognized tags are kept as unknown fields until redact
 * clears them.
 */
package com.ixtavio.mobad.control;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

public final class AppInfo2 extends Message<AppInfo2, AppInfo2.Builder> {
  /**
   * app信息
   */
  public static final ProtoAdapter<AppInfo2> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  /**
   * 广告appid
   */
  public final String appId;

  /**
   * apk包名
   */
  public final String pkgName;

  /**
   * 版本名
   */
  public final String verName;

  /**
   * 权限列表
   */
  public final Map<String, Integer> permissionMap;

  public AppInfo2(String appId, String pkgName, String verName, Map<String, Integer> permissionMap, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.appId = appId;
    this.pkgName = pkgName;
    this.verName = verName;
    // The message keeps the value returned by Internal.immutableCopyOf, not the builder's map
    // object, so later builder edits do not reach it.
    this.permissionMap = Internal.immutableCopyOf("permissionMap", permissionMap);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.appId = appId;
    builder.pkgName = pkgName;
    builder.verName = verName;
    builder.permissionMap = Internal.copyOf("permissionMap", permissionMap);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (appId != null) builder.append(", appId=").append(appId);
    if (pkgName != null) builder.append(", pkgName=").append(pkgName);
    if (verName != null) builder.append(", verName=").append(verName);
    // The map is tested for emptiness rather than null, so an empty map adds nothing to the
    // output.
    if (!permissionMap.isEmpty()) builder.append(", permissionMap=").append(permissionMap);
    return builder.replace(0, 2, "AppInfo{").append('}').toString();
  }

  public static final class Adapter extends ProtoAdapter<AppInfo2> {
    /**
     * Created once per Adapter and shared by encodedSize, encode and decode; under protobuf map
     * rules each entry is a separate tag-4 field.
     */
    private final ProtoAdapter<Map<String, Integer>> permissionMapAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.INT32);

    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, AppInfo2.class);
    }

    @Override
    public int encodedSize(AppInfo2 value) {
      return (value.appId != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.appId) : 0)
          + (value.pkgName != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.pkgName) : 0)
          + (value.verName != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.verName) : 0)
          + permissionMapAdapter.encodedSizeWithTag(4, value.permissionMap)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppInfo2 value) throws IOException {
      if (value.appId != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appId);
      if (value.pkgName != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pkgName);
      if (value.verName != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.verName);
      // Writes one tag-4 field per entry, so an empty map writes nothing and decodes back to an
      // empty map.
      permissionMapAdapter.encodeWithTag(writer, 4, value.permissionMap);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppInfo2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setAppId(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.setPkgName(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setVerName(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-4 field is merged into the builder's map with putAll, so a repeated key keeps
          // the later value: entries ("CAMERA", 1) then ("CAMERA", 2) leave 2.
          case 4: builder.permissionMap.putAll(permissionMapAdapter.decode(reader)); break;
          default: {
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
    public AppInfo2 redact(AppInfo2 value) {
      // Only unknown fields are dropped; the map and strings pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AppInfo2, AppInfo2.Builder> {
    public String appId;

    public String pkgName;

    /**
     * Starts as an empty mutable map so decode can merge entries without a setter call first.
     */
    public Map<String, Integer> permissionMap = Internal.newMutableMap();

    public String verName;

    @Override
    public AppInfo2 build() {
      return new AppInfo2(appId, pkgName, verName, permissionMap, super.buildUnknownFields());
    }

    public Builder setAppId(String appId) {
      this.appId = appId; return this;
    }

    public Builder setPkgName(String pkgName) {
      this.pkgName = pkgName; return this;
    }

    public Builder setPermissionMap(Map<String, Integer> permissionMap) {
      // After the element check the builder keeps the caller's map object itself, so later merges
      // by decode or other edits go into that same map.
      Internal.checkElementsNotNull(permissionMap); this.permissionMap = permissionMap; return this;
    }

    public Builder setVerName(String verName) {
      this.verName = verName; return this;
    }
  }
}
