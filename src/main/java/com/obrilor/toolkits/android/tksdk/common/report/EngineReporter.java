/*
 * Sends the engine's start and completion events for one run. Each event carries the app version
 * from the engine's config and the old and new module versions. Either module may be null, in
 * which case an empty version is sent.
 */
package com.obrilor.toolkits.android.tksdk.common.report;

import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.tksdk.common.config.AppInfo2;
import com.obrilor.toolkits.android.tksdk.common.model.client.ClientInfo;
import com.obrilor.toolkits.android.tksdk.engine.SdkEngine;

public class EngineReporter {

  private final @Nullable ClientInfo.SdkInfo newModule;
  private final @Nullable ClientInfo.SdkInfo oldModule;
  private final SdkEngine env;

  public EngineReporter(SdkEngine env, @Nullable ClientInfo.SdkInfo oldModule, @Nullable ClientInfo.SdkInfo newModule) {
    this.env = env;
    this.oldModule = oldModule;
    this.newModule = newModule;
  }

  public void reportStart() {
    new ReportRequest()
        .setEvent(ReportEvent.EngineStartWork)
        .setConfigVersion(getPackageInfo().version)
        .send(env, oldModule, newModule);
  }

  public void reportComplete() {
    new ReportRequest()
        .setEvent(ReportEvent.EngineWorkComplete)
        .setConfigVersion(getPackageInfo().version)
        .send(env, oldModule, newModule);
  }

  private AppInfo2 getPackageInfo() {
    // The engine's config is the AppInfo2 whose version becomes configver.
    return env.config;
  }
}
