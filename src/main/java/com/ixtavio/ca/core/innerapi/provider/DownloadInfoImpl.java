/*
 * Immutable snapshot of one package download's status (state, progress, size, speed, error and
 * operator codes). It can also carry the request that started the download, a restore-app result
 * and the previous snapshot. Instances come from Builder, the public constructor, newBuilder on an
 * existing snapshot, or createFromJson, and toJSONObject writes them back with the same keys. Each
 * snapshot stamps its own creation time. getName, getChannel and getStatTransparent derive their
 * answers from the attached request's native ad when there is one.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.feed.api.params.DownloadInfo;
import com.ixtavio.feed.nativead.AppInfo;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.util.Map;

import org.json.JSONObject;

public class DownloadInfoImpl extends DownloadInfo {

  /**
   * Zero is also the builder's default, so a snapshot built without setErrorCode reports this
   * value.
   */
  public static final int ERROR_CODE_UNDEFINED = 0;
  /**
   * 非Wifi情况请求下载
   */
  public static final int ERROR_CODE_NO_WIFI = 1;
  /**
   * exportToken错误
   */
  public static final int ERROR_CODE_TOKEN_ERROR = 2;
  /**
   * 未定义
   */
  public static final int OPERATOR_UNDEFINED = 0;

  /**
   * Keys shared by toJSONObject and createFromJson; renaming one makes JSON written under the old
   * name unreadable for that field.
   */
  private static final String KEY_PACKAGE_NAME = "packageName";
  private static final String KEY_STATE = "state";
  private static final String KEY_PROGRESS = "progress";
  private static final String KEY_TOTAL_LENGTH = "totalLength";
  private static final String KEY_SPEED = "speed";
  private static final String KEY_CLIENT_TRACE_ID = "clientTraceId";
  private static final String KEY_ERROR_CODE = "errorCode";
  private static final String KEY_EXTRA_MSG = "extraMsg";
  private static final String KEY_OPERATOR = "operator";
  private static final String KEY_REQUEST = "request";
  private static final String KEY_RESTORE_APP_INFO = "restoreAppInfo";
  private final String packageName;
  private final int state;
  private final float progress;
  private final long totalLength;
  private final long speed;
  private final String clientTraceId;
  private final int errorCode;
  private final String extraMsg;
  private final int operator;
  /**
   * Earlier snapshot, only if a caller supplies one; since it is kept as a link, snapshots can
   * form a chain of any length.
   */
  private final DownloadInfoImpl lastDownloadInfo;
  private final AppDownloader.Request request;
  private final RestoreAppInfo restoreAppInfo;
  /**
   * Set when this object is constructed, not when the download event happened. toJSONObject never
   * writes it and createFromJson never reads it, so a parsed or rebuilt snapshot gets a fresh
   * time.
   */
  private final long timeMillis = System.currentTimeMillis();

  /**
   * 开始下载
   */
  public static final int OPERATOR_START_DOWNLOAD = 1;
  /**
   * 暂停下载
   */
  public static final int OPERATOR_PAUSE_DOWNLOAD = 2;
  /**
   * 移除
   */
  public static final int OPERATOR_REMOVE_DOWNLOAD = 3;

  /**
   * Result of a restore-app attempt, immutable and built through its own Builder, with its own
   * JSON keys.
   */
  public static class RestoreAppInfo {


    @Nullable
    public static RestoreAppInfo createFromJson(String jsonString) {
      // Empty or null input yields null. The outer parser hits this case when the restoreAppInfo
      // key is absent, because optString then returns an empty string.
      if (TextUtils.isEmpty(jsonString)) {
        return null;
      }

      try {
        JSONObject jsonObject = new JSONObject(jsonString);

        // Missing keys fall back to false, 0, an empty string and 0 through the opt getters, so
        // any well-formed JSON object parses.
        return new RestoreAppInfo.Builder()
            .setUseRestoreApp(jsonObject.optBoolean(KEY_USE_RESTORE_APP))
            .setErrorCode(jsonObject.optInt(KEY_ERROR_CODE))
            .setErrorMsg(jsonObject.optString(KEY_ERROR_MSG))
            .setCostTime(jsonObject.optLong(KEY_COST_TIME)).build();
      } catch (Exception e) {
        // Malformed JSON is reported as null rather than thrown.
        return null;
      }
    }

    /**
     * 是否使用修复包
     */
    public final boolean useRestoreApp;
    /**
     * 错误码
     */
    public final int errorCode;
    /**
     * 错误信息
     */
    public final String errorMsg;
    /**
     * 耗时
     */
    public final long costTime;

    /**
     * Inside this nested class these keys shadow the outer constants of the same name; errorCode
     * has identical text in both.
     */
    private static final String KEY_USE_RESTORE_APP = "useRestoreApp";
    private static final String KEY_ERROR_CODE = "errorCode";
    private static final String KEY_ERROR_MSG = "errorMsg";
    private static final String KEY_COST_TIME = "costTime";

    @NonNull
    public JSONObject toJSONObject() {
      JSONObject jsonObject = new JSONObject();
      // JSONException is checked, so the catch is required. A null errorMsg makes put remove that
      // key instead of storing JSON null.
      try {
        jsonObject.put(KEY_USE_RESTORE_APP, useRestoreApp);
        jsonObject.put(KEY_ERROR_CODE, errorCode);
        jsonObject.put(KEY_ERROR_MSG, errorMsg);
        jsonObject.put(KEY_COST_TIME, costTime);

      } catch (Exception ignored) {

      }

      return jsonObject;
    }

    private RestoreAppInfo(Builder builder) {
      useRestoreApp = builder.useRestoreApp;
      errorCode = builder.errorCode;
      errorMsg = builder.errorMsg;
      costTime = builder.costTime;
    }

    @Override
    public String toString() {
      final StringBuilder sb = new StringBuilder("RestoreAppInfo{");
      sb.append("errorCode=").append(errorCode);
      sb.append(", errorMsg='").append(errorMsg).append('\'');
      sb.append(", costTime=").append(costTime);
      sb.append(", useRestoreApp=").append(useRestoreApp);
      sb.append('}');
      return sb.toString();
    }

    public static final class Builder {

      private boolean useRestoreApp;
      private int errorCode;
      private String errorMsg;
      private long costTime;

      public Builder setUseRestoreApp(boolean useRestoreApp) {
        this.useRestoreApp = useRestoreApp;
        return this;
      }

      public Builder setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
      }

      public Builder setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
      }

      public Builder setCostTime(long costTime) {
        this.costTime = costTime;
        return this;
      }

      public RestoreAppInfo build() {
        return new RestoreAppInfo(this);
      }
    }
  }

  /**
   * Parses the text that toJSONObject produces. It returns null for empty input, unparsable text,
   * or an object lacking either a non-empty packageName or a state key. Every other field is
   * optional: a missing progress becomes NaN through optDouble, missing numbers become 0 and
   * missing strings become empty. The nested request and restoreAppInfo objects are read back as
   * JSON text with optString and handed to their own parsers. lastDownloadInfo is not restored.
   */
  @Nullable
  public static DownloadInfoImpl createFromJson(String jsonString) {
    if (TextUtils.isEmpty(jsonString)) {
      return null;
    }

    try {
      JSONObject jsonObject = new JSONObject(jsonString);
      String packageName = jsonObject.optString(KEY_PACKAGE_NAME);

      if (!TextUtils.isEmpty(packageName) && jsonObject.has(KEY_STATE)) {
        return new DownloadInfoImpl.Builder().setPackageName(packageName)
            .setState(jsonObject.optInt(KEY_STATE))
            .setProgress((float) jsonObject.optDouble(KEY_PROGRESS))
            .setTotalLength(jsonObject.optLong(KEY_TOTAL_LENGTH))
            .setSpeed(jsonObject.optLong(KEY_SPEED))
            .setClientTraceId(jsonObject.optString(KEY_CLIENT_TRACE_ID))
            .setErrorCode(jsonObject.optInt(KEY_ERROR_CODE))
            .setExtraMsg(jsonObject.optString(KEY_EXTRA_MSG))
            .setOperator(jsonObject.optInt(KEY_OPERATOR))
            .setRequest(AppDownloader.Request.createFromJson(jsonObject.optString(KEY_REQUEST)))
            .setRestoreAppInfo(RestoreAppInfo.createFromJson(jsonObject.optString(KEY_RESTORE_APP_INFO))).build();

      }
      return null;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Prints only four fields of the previous snapshot instead of calling its toString, so toString
   * stays one level deep rather than recursing through every earlier snapshot in the chain.
   */
  @Nullable
  private String getLastDownloadInfoString(){
    String lastDownloadInfoString = null;
    if(lastDownloadInfo != null){
      lastDownloadInfoString = "DownloadInfoImpl{"
          + "packageName='" + lastDownloadInfo.packageName + '\''
          + ", state=" + lastDownloadInfo.state
          + ", progress=" + lastDownloadInfo.progress
          + ", timeMillis=" + lastDownloadInfo.timeMillis
          + '}';
    }

    return lastDownloadInfoString;
  }

  /**
   * 获取apk真实名称
   */
  @Override
  public String getName() {
    //若能检索到FeedAppInfo，则使用FeedAppInfo.getName作为真实名称
    if (request != null) {
      FeedNativeAd feedNativeAd = request.getNativeAd();
      if (feedNativeAd != null) {
        AppInfo appInfo = feedNativeAd.getAppInfo();
        // The ad's app name is used only when its package matches this download's and the name is
        // non-empty. For example, package "com.a.b" with no matching named AppInfo falls through
        // and returns "com.a.b.apk".
        if (appInfo != null && TextUtils.equals(appInfo.getPackageName(), getPackageName())) {
          String appName = appInfo.getName();

          if (!TextUtils.isEmpty(appName)) {
            return appName;
          }
        }
      }
    }

    //默认 {包名}.apk
    return getPackageName() + ".apk";
  }

  @Override
  public String getChannel() {
    // Null when no request is attached.
    return request != null ? request.getChannel() : null;
  }

  @Nullable
  @Override
  public Map<String, String> getStatTransparent() {
    // Stays null unless both a request and its native ad exist.
    Map<String, String> map = null;

    if (request != null) {
      FeedNativeAd nativeAd = request.getNativeAd();

      if (nativeAd != null) {
        map = nativeAd.getExtraInfo().getStatTransparentMap();
      }
    }

    return map;
  }

  /**
   * Copies the current values into a fresh Builder so a caller can change a few and build the next
   * snapshot. The built copy gets its own timeMillis.
   */
  public Builder newBuilder() {
    return new Builder().setPackageName(packageName)
        .setState(state)
        .setProgress(progress)
        .setTotalLength(totalLength)
        .setSpeed(speed)
        .setClientTraceId(clientTraceId)
        .setErrorCode(errorCode)
        .setExtraMsg(extraMsg)
        .setOperator(operator)
        .setRequest(request)
        .setLastDownloadInfo(lastDownloadInfo);
  }

  /**
   * Mutable holder for every constructor value. Unset fields keep Java defaults (null, 0, 0f), so
   * state is 0 and operator is OPERATOR_UNDEFINED unless set.
   */
  public static final class Builder {

    private String packageName;
    private int state;
    private float progress;
    private long totalLength;
    private long speed;
    private String clientTraceId;
    private int errorCode;
    private String extraMsg;
    private int operator;
    private DownloadInfoImpl lastDownloadInfo;
    private AppDownloader.Request request;
    private RestoreAppInfo restoreAppInfo;

    public Builder() {

    }

    public Builder setPackageName(String packageName) {
      this.packageName = packageName;
      return this;
    }

    public Builder setState(int state) {
      this.state = state;
      return this;
    }

    public Builder setProgress(float progress) {
      this.progress = progress;
      return this;
    }

    public Builder setTotalLength(long totalLength) {
      this.totalLength = totalLength;
      return this;
    }

    public Builder setSpeed(long speed) {
      this.speed = speed;
      return this;
    }

    public Builder setClientTraceId(String clientTraceId) {
      this.clientTraceId = clientTraceId;
      return this;
    }

    public Builder setErrorCode(int errorCode) {
      this.errorCode = errorCode;
      return this;
    }

    public Builder setExtraMsg(String extraMsg) {
      this.extraMsg = extraMsg;
      return this;
    }

    public Builder setOperator(int operator) {
      this.operator = operator;
      return this;
    }

    /**
     * The given snapshot becomes the built instance's getLastDownloadInfo and is summarised in its
     * toString.
     */
    public Builder setLastDownloadInfo(DownloadInfoImpl lastDownloadInfo) {
      this.lastDownloadInfo = lastDownloadInfo;
      return this;
    }

    public Builder setRequest(AppDownloader.Request request) {
      this.request = request;
      return this;
    }

    public Builder setRestoreAppInfo(RestoreAppInfo restoreAppInfo) {
      this.restoreAppInfo = restoreAppInfo;
      return this;
    }

    public DownloadInfoImpl build() {
      return new DownloadInfoImpl(this);
    }
  }

  /**
   * needRequest controls whether the attached request is serialized; without it, createFromJson on
   * the output yields a snapshot with no request. A null restoreAppInfo, request or string field
   * makes put drop the key rather than store JSON null, and createFromJson treats that the same as
   * absent. Neither lastDownloadInfo nor timeMillis is written.
   */
  @NonNull
  public JSONObject toJSONObject(boolean needRequest) {
    JSONObject jsonObject = new JSONObject();

    try {
      jsonObject.put(KEY_PACKAGE_NAME, packageName);
      jsonObject.put(KEY_STATE, state);
      jsonObject.put(KEY_PROGRESS, progress);
      jsonObject.put(KEY_TOTAL_LENGTH, totalLength);
      jsonObject.put(KEY_SPEED, speed);
      jsonObject.put(KEY_CLIENT_TRACE_ID, clientTraceId);
      jsonObject.put(KEY_ERROR_CODE, errorCode);
      jsonObject.put(KEY_EXTRA_MSG, extraMsg);
      jsonObject.put(KEY_OPERATOR, operator);
      jsonObject.put(KEY_RESTORE_APP_INFO, restoreAppInfo != null ? restoreAppInfo.toJSONObject() : null);

      if (needRequest) {
        jsonObject.put(KEY_REQUEST, request != null ? request.toJSONObject() : null);
      }
    } catch (Exception e) {
      //ignore
    }

    return jsonObject;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("DownloadInfoImpl{");
    sb.append("packageName='").append(packageName).append('\'');
    sb.append(", state=").append(state);
    sb.append(", progress=").append(progress);
    sb.append(", totalLength=").append(totalLength);
    sb.append(", speed=").append(speed);
    sb.append(", clientTraceId='").append(clientTraceId).append('\'');
    sb.append(", errorCode=").append(errorCode);
    sb.append(", extraMsg='").append(extraMsg).append('\'');
    sb.append(", operator=").append(operator);
    sb.append(", hasRequest=").append(request != null ? "y" : "n");
    // Derived from the request's ad on every call, not stored.
    sb.append(", statTransparent=").append(getStatTransparent());
    sb.append(", lastDownloadInfo='").append(getLastDownloadInfoString()).append('\'');
    sb.append(", restoreAppInfo='").append(restoreAppInfo).append('\'');
    sb.append(", timeMillis=").append(timeMillis);
    sb.append('}');
    return sb.toString();
  }

  /**
   * 包名
   */
  @Override
  public String getPackageName() {
    return packageName;
  }

  /**
   * 状态
   */
  @Override
  public int getState() {
    return state;
  }

  /**
   * 下载进度
   */
  @Override
  public float getProgress() {
    return progress;
  }

  /**
   * 总长度
   */
  @Override
  public long getTotalLength() {
    return totalLength;
  }

  /**
   * 下载速度
   */
  @Override
  public long getSpeed() {
    return speed;
  }

  /**
   * 客户端trace id
   */
  @Nullable
  public String getClientTraceId() {
    return clientTraceId;
  }

  /**
   * Downloads are keyed by package name, so any two snapshots for one package share a key.
   */
  @Override
  public String getDownloadKey() {
    return getPackageName();
  }

  /**
   * 失败原因
   */
  public int getErrorCode() {
    return errorCode;
  }

  /**
   * 额外信息
   */
  public String getExtraMsg() {
    return extraMsg;
  }

  @Override
  @Nullable
  public DownloadInfo getLastDownloadInfo() {
    return lastDownloadInfo;
  }

  /**
   * 操作{@link #OPERATOR_UNDEFINED},{@link #OPERATOR_START_DOWNLOAD}
   */
  public int getOperator() {
    return operator;
  }

  /**
   * 请求信息
   */
  public AppDownloader.Request getRequest() {
    return request;
  }

  public RestoreAppInfo getRestoreAppInfo() {
    return restoreAppInfo;
  }

  /**
   * 创建时间戳
   */
  public long getTimeMillis() {
    return timeMillis;
  }

  /**
   * Convenience form that leaves operator at OPERATOR_UNDEFINED and sets no lastDownloadInfo or
   * restoreAppInfo.
   */
  public DownloadInfoImpl(String packageName, int state, float progress, long totalLength,
      long speed, @Nullable String clientTraceId, int errorCode, @Nullable String extraMsg,
      @Nullable AppDownloader.Request request) {
    this(new Builder().setPackageName(packageName)
        .setState(state)
        .setProgress(progress)
        .setTotalLength(totalLength)
        .setSpeed(speed)
        .setClientTraceId(clientTraceId)
        .setErrorCode(errorCode)
        .setExtraMsg(extraMsg)
        .setRequest(request));
  }

  /**
   * Every construction path, parsing included, ends here, so each final field is assigned exactly
   * once from the builder.
   */
  private DownloadInfoImpl(Builder builder) {
    packageName = builder.packageName;
    state = builder.state;
    progress = builder.progress;
    totalLength = builder.totalLength;
    speed = builder.speed;
    clientTraceId = builder.clientTraceId;
    errorCode = builder.errorCode;
    extraMsg = builder.extraMsg;
    operator = builder.operator;
    request = builder.request;
    restoreAppInfo = builder.restoreAppInfo;
    lastDownloadInfo = builder.lastDownloadInfo;
  }

}
