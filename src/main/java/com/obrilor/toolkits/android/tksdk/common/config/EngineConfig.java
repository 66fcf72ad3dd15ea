/*
 * Builds the engine configuration. A Builder collects context, app info, channel info, data
 * directory and options; build then validates them, fills in default names, and passes everything
 * to the SdkEngine base and to this class's fields. The private constructor reads the builder
 * through its static getters, so build is the only way to create an instance.
 */
package com.obrilor.toolkits.android.tksdk.common.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obrilor.toolkits.android.tksdk.common.io.SettingsFile;
import com.obrilor.toolkits.android.tksdk.engine.SdkEngine;

@SuppressWarnings({"WeakerAccess", "unused"})
public class EngineConfig extends SdkEngine {

  // Not final, unlike cacheEnabled, so it can be toggled after the config is built.
  public boolean loggable;
  public final boolean cacheEnabled;
  private final String preferenceName;
  private final String taskRootDir;
  private @NonNull final String tag;
  private SettingsFile settings = null;

  @NonNull
  @Override
  public String toString() {
    // config and options come from SdkEngine; the tag, the flags and the data directory are not
    // included.
    return String.format("engine[%s], config[%s], preferenceName[%s], task_root_dir[%s]",
        config.toString(), options.toString(), preferenceName, taskRootDir);
  }

  private EngineConfig(Builder b) {
    // The base class receives context, app info, channel info and data directory; build does not
    // check dataDir, so it may be null.
    super(Builder.getContext(b), Builder.getPackageInfo(b), Builder.getChannelInfo(b), Builder.getDataDir(b));
    this.cacheEnabled = Builder.isCacheEnabled(b);
    this.loggable = Builder.isLoggable(b);
    this.preferenceName = Builder.getPreferenceName(b);
    this.taskRootDir = Builder.getTaskRootDir(b);
    this.tag = Builder.getTag(b);
  }

  public static class Builder {

    private Context context = null;
    private String dataDir;
    private ChannelInfo channelInfo = null;
    private String preferenceName = null;
    private boolean loggable = false;
    private boolean cacheEnabled = false;
    private String taskRootDir = null;
    /**
     * Starts empty, which build rejects, so setTag must be called with a non-empty value.
     */
    private @NonNull String tag = "";
    private AppInfo2 appInfo;

    public Builder(AppInfo2 appInfo) {
      this.appInfo = appInfo;
    }

    public static Context getContext(Builder b) {
      return b.context;
    }

    public static AppInfo2 getPackageInfo(Builder b) {
      return b.appInfo;
    }

    public Builder setTag(String tag) {
      // Empty or null input is ignored and the previous tag is kept.
      if (TextUtils.isEmpty(tag)) return this;
      this.tag = tag;
      return this;
    }

    public EngineConfig build() {
      // Throws unless context, channel info and app info are set and a tag was given.
      if (context == null || channelInfo == null || appInfo == null || TextUtils.isEmpty(tag)) {
        throw new IllegalArgumentException("invalid env");
      }
      // Defaults are written back into the builder, so a later build reuses them. With package
      // com.obrilor.toolkits.android and name core, the task root becomes
      // com.obrilor.toolkits.android_core_taskroot and the preference name becomes
      // com.obrilor.toolkits.android_core.
      if (TextUtils.isEmpty(taskRootDir)) {
        taskRootDir = String.format("%s_%s_taskroot", appInfo.packageName, appInfo.name);
      }
      if (TextUtils.isEmpty(preferenceName)) {
        preferenceName = String.format("%s_%s", appInfo.packageName, appInfo.name);
      }
      return new EngineConfig(this);
    }

    public Builder setChannelInfo(ChannelInfo channelInfo) {
      this.channelInfo = channelInfo;
      return this;
    }

    public Builder setCacheEnabled(boolean cacheEnabled) {
      this.cacheEnabled = cacheEnabled;
      return this;
    }

    public Builder setLoggable(boolean loggable) {
      this.loggable = loggable;
      return this;
    }

    public static ChannelInfo getChannelInfo(Builder b) {
      return b.channelInfo;
    }

    public static String getDataDir(Builder b) {
      return b.dataDir;
    }

    public static boolean isCacheEnabled(Builder b) {
      return b.cacheEnabled;
    }

    public static boolean isLoggable(Builder b) {
      return b.loggable;
    }

    public static String getPreferenceName(Builder b) {
      return b.preferenceName;
    }

    public static String getTaskRootDir(Builder b) {
      return b.taskRootDir;
    }

    public static String getTag(Builder b) {
      return b.tag;
    }

    public Builder setDataDir(String dataDir) {
      this.dataDir = dataDir;
      return this;
    }

    public Builder setPreferenceName(String preferenceName) {
      this.preferenceName = preferenceName;
      return this;
    }

    public Builder setTaskRootDir(String taskRootDir) {
      this.taskRootDir = taskRootDir;
      return this;
    }

    public Builder setContext(Context context) {
      this.context = context;
      return this;
    }
  }
}
