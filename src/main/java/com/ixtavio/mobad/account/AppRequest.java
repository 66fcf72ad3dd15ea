/*
 * Defines an immutable protobuf request message, built with the Wire library, that carries an
 * app's identity and SDK version plus optional nested device, market, local, account and ads
 * sub-messages. Callers fill an AppRequestBuilder and call build or buildRequest, which rejects a
 * request lacking appId, packageName, platform or sdkVerCode. AppRequestAdapter converts instances
 * to and from bytes under field numbers 1 to 14, and sizeOf, encodeMessage and decodeMessage must
 * agree on each field's number. Tags the adapter does not recognise are kept as unknown fields and
 * written back after the known ones.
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

/**
 * Instances are only meant to change by copying into a builder with toBuilder and building a new
 * message.
 */
public final class AppRequest extends Message<AppRequest, AppRequest.AppRequestBuilder> {
  /**
   * Shared by every instance through the constructor's super call, and used by nested and outer
   * code to encode, decode and redact this type.
   */
  public static final ProtoAdapter<AppRequest> ADAPTER = new AppRequestAdapter();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_PLATFORM = 0;

  /**
   * Reuses DEFAULT_PLATFORM, so the SDK version default is the same Integer value 0.
   */
  public static final Integer DEFAULT_SDK_VER_CODE = DEFAULT_PLATFORM;

  public static final Long DEFAULT_LONG = 0L;

  /**
   * Holds the same Long value 0 as DEFAULT_LONG.
   */
  public static final Long DEFAULT_LONG_COPY = DEFAULT_LONG;

  public final String appId;

  /**
   * 包名
   */
  public final String packageName;

  public final Integer platform;

  /**
   * sdk版本号
   */
  public final Integer sdkVerCode;

  /**
   * 首次激活时间
   */
  public final Long firstActiveTime;

  /**
   * 平台包名
   */
  public final String platformPkgName;

  /**
   * 设备信息
   */
  public final DevInfo devInfo;

  /**
   * 市场信息
   */
  public final MarketInfo marketInfo;

  /**
   * 快应用信息
   */
  public final InstantInfo instantInfo;

  public final XgameInfo xgameInfo;

  /**
   * 本地信息
   */
  public final LocalInfo localInfo;

  /**
   * 当前策略版本号
   */
  public final Long curStrategyVersionCode;

  /**
   * 用户账户信息
   */
  public final UserAccountInfo userAccountInfo;

  /**
   * Encoded under field number 14 with ApkInfo2.ADAPTER.
   */
  public final ApkInfo2 adsInfo;

  /**
   * Stores each argument as given with no null checks; only the builder's buildRequest enforces
   * the four required fields, so a direct call can create a message whose required fields are
   * null.
   */
  public AppRequest(String appId, String packageName, Integer platform, Integer sdkVerCode,
      Long firstActiveTime, String platformPkgName, DevInfo devInfo, MarketInfo marketInfo,
      InstantInfo instantInfo, XgameInfo xgameInfo, LocalInfo localInfo,
      Long curStrategyVersionCode, UserAccountInfo userAccountInfo, ApkInfo2 adsInfo,
      ByteString unknownFields) {
    // Hands the unknown-field bytes to the Wire base class, which is where unknownFields() later
    // reads them from.
    super(ADAPTER, unknownFields);
    this.appId = appId;
    this.packageName = packageName;
    this.platform = platform;
    this.sdkVerCode = sdkVerCode;
    this.firstActiveTime = firstActiveTime;
    this.platformPkgName = platformPkgName;
    this.devInfo = devInfo;
    this.marketInfo = marketInfo;
    this.instantInfo = instantInfo;
    this.xgameInfo = xgameInfo;
    this.localInfo = localInfo;
    this.curStrategyVersionCode = curStrategyVersionCode;
    this.userAccountInfo = userAccountInfo;
    this.adsInfo = adsInfo;
  }

  /**
   * Copies every field into a fresh builder; nested messages are copied by reference, so the
   * builder and this message share them until a setter replaces one.
   */
  public AppRequest.AppRequestBuilder toBuilder() {
      AppRequestBuilder builder = new AppRequestBuilder();
      builder.appId = this.appId;
      builder.packageName = this.packageName;
      builder.platform = this.platform;
      builder.sdkVerCode = this.sdkVerCode;
      builder.firstActiveTime = this.firstActiveTime;
      builder.platformPkgName = this.platformPkgName;
      builder.devInfo = this.devInfo;
      builder.marketInfo = this.marketInfo;
      builder.instantInfo = this.instantInfo;
      builder.xgameInfo = this.xgameInfo;
      builder.localInfo = this.localInfo;
      builder.curStrategyVersionCode = this.curStrategyVersionCode;
      builder.userAccountInfo = this.userAccountInfo;
      builder.adsInfo = this.adsInfo;
      // Carries unrecognised fields over so a message rebuilt from this builder re-encodes them.
      builder.addUnknownFields(this.unknownFields());
      return builder;
  }

  /**
   * Returns the raw Message.Builder type the base class declares; it is the same builder toBuilder
   * produces.
   */
  @Override
  public Message.Builder newBuilder() {
    return toBuilder();
  }

  /**
   * Mutable holder whose public fields are filled by setters or by direct assignment, as
   * redactMessage does.
   */
  public static final class AppRequestBuilder extends Message.Builder<AppRequest, AppRequestBuilder> {
    public String appId;

    public String packageName;

    public Integer platform;

    public Integer sdkVerCode;

    public Long firstActiveTime;

    public String platformPkgName;

    public DevInfo devInfo;

    public MarketInfo marketInfo;

    public InstantInfo instantInfo;

    public XgameInfo xgameInfo;

    public LocalInfo localInfo;

    public Long curStrategyVersionCode;

    public UserAccountInfo userAccountInfo;

    public ApkInfo2 adsInfo;

    /**
     * Each setter overwrites the previous value and returns this for chaining; because
     * decodeMessage uses the setters, a tag repeated in the input keeps only its last value.
     */
    public AppRequestBuilder setAppId(String appId) {
      this.appId = appId;
      return this;
    }

      /**
       * 包名
       */
    public AppRequestBuilder setPackageName(String packageName) {
      this.packageName = packageName;
      return this;
    }

    public AppRequestBuilder setPlatform(Integer platform) {
      this.platform = platform;
      return this;
    }

      /**
       * sdk版本号
       */
    public AppRequestBuilder setSdkVerCode(Integer sdkVerCode) {
      this.sdkVerCode = sdkVerCode;
      return this;
    }

      /**
       * 首次激活时间
       */
    public AppRequestBuilder setFirstActiveTime(Long firstActiveTime) {
      this.firstActiveTime = firstActiveTime;
      return this;
    }

      /**
       * 平台包名
       */
    public AppRequestBuilder setPlatformPkgName(String platformPkgName) {
      this.platformPkgName = platformPkgName;
      return this;
    }

      /**
       * 设备信息
       */
    public AppRequestBuilder setDevInfo(DevInfo devInfo) {
      this.devInfo = devInfo;
      return this;
    }

      /**
       * 市场信息
       */
    public AppRequestBuilder setMarketInfo(MarketInfo marketInfo) {
      this.marketInfo = marketInfo;
      return this;
    }

      /**
       * 快应用信息
       */
    public AppRequestBuilder setInstantInfo(InstantInfo instantInfo) {
      this.instantInfo = instantInfo;
      return this;
    }

    public AppRequestBuilder setXgameInfo(XgameInfo xgameInfo) {
      this.xgameInfo = xgameInfo;
      return this;
    }

      /**
       * 本地信息
       */
    public AppRequestBuilder setLocalInfo(LocalInfo localInfo) {
      this.localInfo = localInfo;
      return this;
    }

      /**
       * 当前策略版本号
       */
    public AppRequestBuilder setCurStrategyVersionCode(Long curStrategyVersionCode) {
      this.curStrategyVersionCode = curStrategyVersionCode;
      return this;
    }

      /**
       * 用户账户信息
       */
    public AppRequestBuilder setUserAccountInfo(UserAccountInfo userAccountInfo) {
      this.userAccountInfo = userAccountInfo;
      return this;
    }

    public AppRequestBuilder setAdsInfo(ApkInfo2 adsInfo) {
      this.adsInfo = adsInfo;
      return this;
    }

    /**
     * Fails with the exception from Internal.missingRequiredFields when any of appId, packageName,
     * sdkVerCode or platform is null; the value-and-name pairs let it report which ones are
     * absent, so a builder with only appId and packageName set fails naming platform and
     * sdkVerCode.
     */
    public AppRequest buildRequest() {
      if (appId == null
          || packageName == null
          || sdkVerCode == null
          || platform == null) {
        throw Internal.missingRequiredFields(appId, "appId", packageName, "packageName", platform, "platform", sdkVerCode, "sdkVerCode");
      }
      // Optional fields pass through as null, and buildUnknownFields supplies the bytes collected
      // by addUnknownField or addUnknownFields.
      return new AppRequest(appId, packageName, platform, sdkVerCode, firstActiveTime,
          platformPkgName, devInfo, marketInfo, instantInfo, xgameInfo, localInfo,
          curStrategyVersionCode, userAccountInfo, adsInfo, super.buildUnknownFields());
    }

    /**
     * Delegates to buildRequest so both entry points apply the same required-field check.
     */
    @Override
    public AppRequest build() {
        return buildRequest();
    }
  }

  /**
   * Extends the raw ProtoAdapter type, so the generic overrides at the end take Object and cast to
   * AppRequest; passing any other type fails with ClassCastException.
   */
  public static final class AppRequestAdapter extends ProtoAdapter {
    public AppRequestAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, AppRequest.class);
    }

    /**
     * Sums the tagged sizes in the same order and with the same null guards as encodeMessage, plus
     * the raw unknown-field bytes, because the total must equal exactly what encodeMessage writes;
     * fields 1 to 4 have no guard, matching their unconditional encoding.
     */
    public int sizeOf(AppRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.appId)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.packageName)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.platform)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.sdkVerCode)
          + (value.firstActiveTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.firstActiveTime) : 0)
          + (value.platformPkgName != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.platformPkgName) : 0)
          + (value.devInfo != null ? DevInfo.ADAPTER.encodedSizeWithTag(7, value.devInfo) : 0)
          + (value.marketInfo != null ? MarketInfo.ADAPTER.encodedSizeWithTag(8, value.marketInfo) : 0)
          + (value.instantInfo != null ? InstantInfo.ADAPTER.encodedSizeWithTag(9, value.instantInfo) : 0)
          + (value.xgameInfo != null ? XgameInfo.ADAPTER.encodedSizeWithTag(10, value.xgameInfo) : 0)
          + (value.localInfo != null ? LocalInfo.ADAPTER.encodedSizeWithTag(11, value.localInfo) : 0)
          + (value.curStrategyVersionCode != null ? ProtoAdapter.INT64.encodedSizeWithTag(12, value.curStrategyVersionCode) : 0)
          + (value.userAccountInfo != null ? UserAccountInfo.ADAPTER.encodedSizeWithTag(13, value.userAccountInfo) : 0)
          + (value.adsInfo != null ? ApkInfo2.ADAPTER.encodedSizeWithTag(14, value.adsInfo) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes known fields in ascending field-number order, 1 to 4 unconditionally and the rest
     * only when non-null.
     */
    public void encodeMessage(ProtoWriter writer, AppRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appId);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.packageName);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.platform);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.sdkVerCode);
      if (value.firstActiveTime != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.firstActiveTime);
      }
      if (value.platformPkgName != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.platformPkgName);
      }
      if (value.devInfo != null) {
        DevInfo.ADAPTER.encodeWithTag(writer, 7, value.devInfo);
      }
      if (value.marketInfo != null) {
        MarketInfo.ADAPTER.encodeWithTag(writer, 8, value.marketInfo);
      }
      if (value.instantInfo != null) {
        InstantInfo.ADAPTER.encodeWithTag(writer, 9, value.instantInfo);
      }
      if (value.xgameInfo != null) {
        XgameInfo.ADAPTER.encodeWithTag(writer, 10, value.xgameInfo);
      }
      if (value.localInfo != null) {
        LocalInfo.ADAPTER.encodeWithTag(writer, 11, value.localInfo);
      }
      if (value.curStrategyVersionCode != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 12, value.curStrategyVersionCode);
      }
      if (value.userAccountInfo != null) {
        UserAccountInfo.ADAPTER.encodeWithTag(writer, 13, value.userAccountInfo);
      }
      if (value.adsInfo != null) {
        ApkInfo2.ADAPTER.encodeWithTag(writer, 14, value.adsInfo);
      }
      // Appends the stored unknown-field bytes unchanged, so fields this class does not know
      // survive a decode and re-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Routes each known field number through its setter and everything else into the builder's
     * unknown fields; the final buildRequest enforces the required fields, so input missing any of
     * tags 1 to 4 fails to decode.
     */
    public AppRequest decodeMessage(ProtoReader reader) throws IOException {
      AppRequestBuilder builder = new AppRequestBuilder();
      // The token from beginMessage must be passed back to endMessage below so the reader returns
      // to the enclosing message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.setAppId(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.setPackageName(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setPlatform(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.setSdkVerCode(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.setFirstActiveTime(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.setPlatformPkgName(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.setDevInfo(DevInfo.ADAPTER.decode(reader)); break;
          case 8: builder.setMarketInfo(MarketInfo.ADAPTER.decode(reader)); break;
          case 9: builder.setInstantInfo(InstantInfo.ADAPTER.decode(reader)); break;
          case 10: builder.setXgameInfo(XgameInfo.ADAPTER.decode(reader)); break;
          case 11: builder.setLocalInfo(LocalInfo.ADAPTER.decode(reader)); break;
          case 12: builder.setCurStrategyVersionCode(ProtoAdapter.INT64.decode(reader)); break;
          case 13: builder.setUserAccountInfo(UserAccountInfo.ADAPTER.decode(reader)); break;
          case 14: builder.setAdsInfo(ApkInfo2.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised field is read with the raw adapter for its wire encoding so its
            // value can be stored and later re-encoded under the same tag.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.buildRequest();
    }

    /**
     * Returns a copy in which each non-null nested message is replaced by its own adapter's
     * redacted form; the string and number fields at this level are kept unchanged.
     */
    public AppRequest redactMessage(AppRequest value) {
      AppRequest.AppRequestBuilder builder = value.toBuilder();
      if (builder.devInfo != null) builder.devInfo = DevInfo.ADAPTER.redact(builder.devInfo);
      if (builder.marketInfo != null) builder.marketInfo = MarketInfo.ADAPTER.redact(builder.marketInfo);
      if (builder.instantInfo != null) builder.instantInfo = InstantInfo.ADAPTER.redact(builder.instantInfo);
      if (builder.xgameInfo != null) builder.xgameInfo = XgameInfo.ADAPTER.redact(builder.xgameInfo);
      if (builder.localInfo != null) builder.localInfo = LocalInfo.ADAPTER.redact(builder.localInfo);
      if (builder.userAccountInfo != null) builder.userAccountInfo = UserAccountInfo.ADAPTER.redact(builder.userAccountInfo);
      if (builder.adsInfo != null) builder.adsInfo = ApkInfo2.ADAPTER.redact(builder.adsInfo);
      // Drops unknown fields so no unrecognised data is carried into the redacted copy.
      builder.clearUnknownFields();
      // Rebuilding through buildRequest reapplies the required-field check, which fails if value
      // itself lacks a required field.
      return builder.buildRequest();
    }

    /**
     * Each of these four overrides bridges an untyped Wire entry point to the typed method above.
     */
    @Override
    public Object decode(ProtoReader reader) throws IOException {
      return decodeMessage(reader);
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
      encodeMessage(writer, (AppRequest) value);
    }

    @Override
    public int encodedSize(Object value) {
      return sizeOf((AppRequest) value);
    }

    @Override
    public Object redact(Object value) {
      return redactMessage((AppRequest) value);
    }
  }

  /**
   * Prefixes every entry with a comma and space, then swaps the first two characters for the
   * opening, which relies on appId always being appended first; for example appId a, packageName
   * p, platform 1 and sdkVerCode 2 with nothing else set give Request{appId=a, packageName=p,
   * platform=1, sdkVerCode=2}, and optional fields appear only when non-null.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", appId=").append(appId);
    builder.append(", packageName=").append(packageName);
    builder.append(", platform=").append(platform);
    builder.append(", sdkVerCode=").append(sdkVerCode);
    if (firstActiveTime != null) builder.append(", firstActiveTime=").append(firstActiveTime);
    if (platformPkgName != null) builder.append(", platformPkgName=").append(platformPkgName);
    if (devInfo != null) builder.append(", devInfo=").append(devInfo);
    if (marketInfo != null) builder.append(", marketInfo=").append(marketInfo);
    if (instantInfo != null) builder.append(", instantInfo=").append(instantInfo);
    if (xgameInfo != null) builder.append(", xgameInfo=").append(xgameInfo);
    if (localInfo != null) builder.append(", localInfo=").append(localInfo);
    if (curStrategyVersionCode != null) builder.append(", curStrategyVersionCode=").append(curStrategyVersionCode);
    if (userAccountInfo != null) builder.append(", userAccountInfo=").append(userAccountInfo);
    if (adsInfo != null) builder.append(", adsInfo=").append(adsInfo);
    return builder.replace(0, 2, "Request{").append('}').toString();
  }
}
